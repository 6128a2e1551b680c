package com.allelia.stmaryssharjah;

import android.app.Application;

import localapi.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** A test of the app on the phone (Robolectric) with the local API server up on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected ApiServer api;
    protected Application app;

    @Before
    public void startPhoneAndApi() throws IOException {
        api = Phone.startApi(0);
        app = Phone.boot();
    }

    @After
    public void stopApi() {
        api.stop();
    }
}
