/*
 * Declares the Retrofit endpoints the app calls, and every method here is an HTTP POST to a
 * relative PHP path. RestManager builds the proxy from one of its three Retrofit instances, which
 * supplies the base URL. Request bodies are serialized and responses parsed by the Gson converter
 * attached there, so the model types must match the server's JSON field names. Methods returning
 * JsonObject leave field parsing to the caller. Each returned Call does nothing until the caller
 * executes or enqueues it.
 */
package com.allelia.stmaryssharjah.util;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MyApiEndpointInterface {

    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path; that base URL
     * must end in a slash for Retrofit to accept it.
     */
    @POST("location_update.php")
    Call<JsonObject> UpdateLocation(@Body LocationData data);

    @POST("login.php")
    Call<LoginData> Loginrequest(@Body LoginRequestData data);

    @POST("change_pass.php")
    Call<JsonObject> ChangePass(@Body ChangePassRequest request);

    @POST("otp_verify.php")
    Call<JsonObject> otp_verify(@Body OtpVerifyData data);

    @POST("directory.php")
    Call<DirectoryData> InitLoad(@Body InitLoadRequest data);

    /**
     * Takes no body. It is called only through getLectionaryRetrofit, so it resolves against the
     * lectionary base URL rather than the main one.
     */
    @POST("updateddateall.php")
    Call<JsonObject> LastModified();

    /**
     * Like LastModified, it sends no body and is built on the lectionary Retrofit instance.
     */
    @POST("lectionary.php")
    Call<JsonObject> Lectionary();

    /**
     * Most endpoints from here through Publications take the same RequestData body and differ only
     * in path and response model.
     */
    @POST("achans_message.php")
    Call<AchensMsgResponse> AchansMessage(@Body RequestData data);

    @POST("contactus.php")
    Call<ContactUsResponse> ContactUs(@Body RequestData data);

    @POST("parish.php")
    Call<ParishData> ParishApi(@Body RequestData data);

    /**
     * Shares the ModifiedDateRequest body type with checkversion, but Gson parses the reply into
     * ModifiedData.
     */
    @POST("modified_date.php")
    Call<ModifiedData> ModifiedDate(@Body ModifiedDateRequest data);

    @POST("committee.php")
    Call<CommitteeData> Committee_members(@Body RequestData data);

    @POST("prayer_unit.php")
    Call<PrayerUnitResponse> PrayerUnits(@Body RequestData data);

    @POST("prayer_meetings.php")
    Call<PrayerMeetingResponse> PrayerMeeting(@Body RequestData data);

    @POST("parish_history.php")
    Call<HistoryData> ChurchHistory(@Body RequestData data);

    @POST("announcement.php")
    Call<NewsEventResponse> NewsEvents(@Body RequestData data);

    @POST("flashnews.php")
    Call<FlashNewsResponse> FlashNews(@Body RequestData data);

    @POST("worshiptime.php")
    Call<WorshipTimeResponse> WorshipTime(@Body RequestData data);

    @POST("publications.php")
    Call<PublicationResponse> Publications(@Body RequestData data);

    /**
     * Sends the same ModifiedDateRequest type as ModifiedDate, but the reply comes back as a raw
     * JsonObject that the caller must read itself.
     */
    @POST("version.php")
    Call<JsonObject> checkversion(@Body ModifiedDateRequest data);


    /**
     * Called only through getSongsRetrofit, so it resolves against the songs base URL.
     */
    @POST("songs.php")
    Call<SongModel> SongRequest();

    /**
     * Takes a ContactRequest body, while ContactUs takes a RequestData, so the two contact-related
     * endpoints expect different payloads.
     */
    @POST("prayer_request.php")
    Call<JsonObject> PrayerRequest(@Body ContactRequest data);
}
