/*
 * Wraps each endpoint in a static helper that builds a Retrofit client, creates the interface
 * proxy and returns an unexecuted Call. The three base URLs are kept encrypted and are decrypted
 * with CryptLib each time a client is built. The decrypt arguments are derived from
 * CommonUtil.generateKey(context), so every helper needs a Context. The songs, main and lectionary
 * builders differ only in which encrypted field they decrypt. Callers run the returned Call
 * themselves, synchronously or with enqueue, and handle failures there.
 */
package com.allelia.stmaryssharjah.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.allelia.stmaryssharjah.model.ChangePassRequest;
import com.allelia.stmaryssharjah.model.ContactRequest;
import com.allelia.stmaryssharjah.model.ContactUsResponse;
import com.allelia.stmaryssharjah.model.LocationData;
import com.allelia.stmaryssharjah.model.OtpVerifyData;
import com.allelia.stmaryssharjah.model.RequestData;
import com.allelia.stmaryssharjah.model.achen_message.AchensMsgResponse;
import com.allelia.stmaryssharjah.model.church_history.HistoryData;
import com.allelia.stmaryssharjah.model.committee.CommitteeData;
import com.allelia.stmaryssharjah.model.directory.DirectoryData;
import com.allelia.stmaryssharjah.model.flashnews.FlashNewsResponse;
import com.allelia.stmaryssharjah.model.login.LoginData;
import com.allelia.stmaryssharjah.model.login.LoginRequestData;
import com.allelia.stmaryssharjah.model.modified.ModifiedData;
import com.allelia.stmaryssharjah.model.news_event.NewsEventResponse;
import com.allelia.stmaryssharjah.model.parish.ParishData;
import com.allelia.stmaryssharjah.model.prayer_meeting.PrayerMeetingResponse;
import com.allelia.stmaryssharjah.model.prayer_unit.PrayerUnitResponse;
import com.allelia.stmaryssharjah.model.publications.PublicationResponse;
import com.allelia.stmaryssharjah.model.song.SongModel;
import com.allelia.stmaryssharjah.model.worshiptime.WorshipTimeResponse;
import com.allelia.stmaryssharjah.requestModel.InitLoadRequest;
import com.allelia.stmaryssharjah.requestModel.ModifiedDateRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;

/**
 * Builds a fresh Gson, OkHttpClient and Retrofit instance on every call. Three base URLs are in
 * use: url_songs for songs, url for most endpoints, and url_lectionary for LastModified and Lectionary.
 */
public class RestManager {


    /**
     * Encrypted base URL for the songs host, read only by getSongsRetrofit. It is public and
     * non-final, so reassigning it changes the host used by every later build.
     */
    public static String url_songs = "5g7eOuxCoBLgELHVxvCIOEkKbZ7c/4wIlLCiTeTrc70=\n";
    /**
     * Encrypted base URL for the main host. The two concatenated pieces, embedded newlines
     * included, form the single string passed to decrypt.
     */
    public static String url = "ChFXVhv3ajyHIACE/COQrK4G88mHtsLPjo1Umn9tgf6f226kF6/7Coere2WqImnVVqb4sLoPY+/I\n" +
            "Q56n0JkxUg==\n";
    /**
     * Unlike the other two fields it is private, so only getLectionaryRetrofit reads it.
     */
    private static String url_lectionary = "7gaZ73MT2hl2mNAK8fbeT5gXEu6++MZ62R6sSFzfO1IFsvpxy7X/C5MoHkMfL6Tu\n";


    /**
     * Sends no body, and the proxy comes from the songs builder.
     */
    public static Call<SongModel> SongRequest(Context context) {
        return getSongsRetrofit(context).create(MyApiEndpointInterface.class)
                .SongRequest();
    }

    /**
     * Retrofit builder for the url_songs base URL.
     */
    public static Retrofit getSongsRetrofit(Context context) {
        // Lenient Gson accepts loosely formed JSON, such as unquoted names or single-quoted
        // strings, that strict parsing would reject.
        Gson gson = new GsonBuilder().setLenient().create();

        // Each call builds a new OkHttpClient with 120-second read and connect timeouts. Because
        // of this, no connection pool is shared between requests.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .build();

        String string = "";
        try {
            CryptLib obj = new CryptLib();
            // The generated key goes through CryptLib.SHA256 for the second argument and is passed
            // unchanged as the third, so the decrypted URL depends on what generateKey returns for
            // this context.
            string = obj.decrypt(url_songs, CryptLib.SHA256(CommonUtil.generateKey(context), 32), CommonUtil.generateKey(context)); //32 bytes = 256 bit String
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every relative @POST path is resolved against the decrypted base URL. The Gson converter
        // serializes request bodies and parses responses.
        return new Retrofit.Builder()
                .baseUrl(string)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    public static Call<JsonObject> UpdateLocation(Context context, @Body LocationData request) {
        return getRetrofit(context).create(MyApiEndpointInterface.class).UpdateLocation(request);
    }

    /**
     * Builds the client for the main host and matches getSongsRetrofit step for step apart from
     * the field it decrypts. A change to timeouts or converters must be repeated in all three
     * builders to keep them consistent.
     */
    public static Retrofit getRetrofit(Context context) {
        Gson gson = new GsonBuilder().setLenient().create();

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .build();

        String string = "";
        try {
            CryptLib obj = new CryptLib();



            // Uses the same decrypt call and arguments as the songs builder, applied to url.
            string = obj.decrypt(url, CryptLib.SHA256(CommonUtil.generateKey(context), 32), CommonUtil.generateKey(context)); //32 bytes = 256 bit String
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Retrofit.Builder()
                .baseUrl(string)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    /**
     * Builds the client for the lectionary host, and only LastModified and Lectionary call it.
     */
    public static Retrofit getLectionaryRetrofit(Context context) {
        Gson gson = new GsonBuilder().setLenient().create();

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .build();


        String string = "";
        try {

            CryptLib obj = new CryptLib();
            string = obj.decrypt(url_lectionary, CryptLib.SHA256(CommonUtil.generateKey(context), 32), CommonUtil.generateKey(context)); //32 bytes = 256 bit String
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Retrofit.Builder()
                .baseUrl(string)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    /**
     * Login and the account calls that follow, ChangePass and otp_verify, all go to the main host
     * from getRetrofit.
     */
    public static Call<LoginData> Loginrequest(Context context, @Body LoginRequestData request) {
        return getRetrofit(context).create(MyApiEndpointInterface.class).Loginrequest(request);
    }

    public static Call<JsonObject> ChangePass(Context context, @Body ChangePassRequest request) {
        return getRetrofit(context).create(MyApiEndpointInterface.class).ChangePass(request);
    }

    public static Call<JsonObject> otp_verify(Context context, @Body OtpVerifyData request) {
        return getRetrofit(context).create(MyApiEndpointInterface.class).otp_verify(request);
    }

    /**
     * Posts the InitLoadRequest to directory.php on the main host and returns the parsed
     * DirectoryData.
     */
    public static Call<DirectoryData> InitLoad(Context context,@Body InitLoadRequest request) {
        return getRetrofit(context).create(MyApiEndpointInterface.class).InitLoad(request);
    }

    /**
     * Uses getLectionaryRetrofit, so updateddateall.php resolves against the lectionary host.
     */
    public static Call<JsonObject> LastModified(Context context) {
        return getLectionaryRetrofit(context).create(MyApiEndpointInterface.class).LastModified();
    }

    /**
     * Sends no body and, like LastModified, goes to the lectionary host rather than the main one.
     */
    public static Call<JsonObject> Lectionary(Context context) {
        return getLectionaryRetrofit(context).create(MyApiEndpointInterface.class).Lectionary();
    }

    /**
     * This wrapper and the content wrappers after it each take a RequestData body and build on the
     * main host.
     */
    public static Call<AchensMsgResponse> AchansMessage(Context context, @Body RequestData request) {
        return getRetrofit(context).create(MyApiEndpointInterface.class).AchansMessage(request);
    }

    public static Call<ContactUsResponse> ContactUs(Context context, @Body RequestData request) {
        return getRetrofit(context).create(MyApiEndpointInterface.class).ContactUs(request);
    }

    public static Call<ParishData> ParishApi(Context context, @Body RequestData request) {
        return getRetrofit(context).create(MyApiEndpointInterface.class).ParishApi(request);
    }

    /**
     * ModifiedDate and checkversion share the ModifiedDateRequest body type but post to different
     * paths and return different types.
     */
    public static Call<ModifiedData> ModifiedDate(Context context, @Body ModifiedDateRequest request) {
        return getRetrofit(context).create(MyApiEndpointInterface.class).ModifiedDate(request);
    }

    public static Call<CommitteeData> Committee_members(Context context,@Body RequestData request) {
        return getRetrofit(context).create(MyApiEndpointInterface.class).Committee_members(request);
    }

    public static Call<PrayerUnitResponse> PrayerUnits(Context context,@Body RequestData request) {
        return getRetrofit(context).create(MyApiEndpointInterface.class).PrayerUnits(request);
    }

    public static Call<PrayerMeetingResponse> PrayerMeeting(Context context,@Body RequestData request) {
        return getRetrofit(context).create(MyApiEndpointInterface.class).PrayerMeeting(request);
    }

    public static Call<HistoryData> ChurchHistory(Context context,@Body RequestData request) {
        return getRetrofit(context).create(MyApiEndpointInterface.class).ChurchHistory(request);
    }

    public static Call<NewsEventResponse> NewsEvents(Context context,@Body RequestData request) {
        return getRetrofit(context).create(MyApiEndpointInterface.class).NewsEvents(request);
    }

    public static Call<FlashNewsResponse> FlashNews(Context context,@Body RequestData request) {
        return getRetrofit(context).create(MyApiEndpointInterface.class).FlashNews(request);
    }

    public static Call<WorshipTimeResponse> WorshipTime(Context context,@Body RequestData request) {
        return getRetrofit(context).create(MyApiEndpointInterface.class).WorshipTime(request);
    }

    public static Call<PublicationResponse> Publications(Context context,@Body RequestData request) {
        return getRetrofit(context).create(MyApiEndpointInterface.class).Publications(request);
    }

    /**
     * Takes a ContactRequest rather than RequestData, matching the interface method it forwards
     * to.
     */
    public static Call<JsonObject> PrayerRequest(Context context, @Body ContactRequest request) {
        return getRetrofit(context).create(MyApiEndpointInterface.class).PrayerRequest(request);
    }

    /**
     * Returns the raw JSON from version.php, so reading any field from it is left to the caller.
     */
    public static Call<JsonObject> checkversion(Context context, @Body ModifiedDateRequest request) {
        return getRetrofit(context).create(MyApiEndpointInterface.class).checkversion(request);
    }

}
