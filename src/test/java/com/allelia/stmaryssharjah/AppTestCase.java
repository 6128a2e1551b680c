package com.allelia.stmaryssharjah;

import android.app.Application;

import com.allelia.stmaryssharjah.util.CryptLib;
import com.sun.net.httpserver.HttpServer;

import localapi.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

/** A test of the app on the phone (Robolectric) with the local API server up on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected ApiServer api;
    protected Application app;
    private HttpServer failing;

    @Before
    public void startPhoneAndApi() throws IOException {
        api = Phone.startApi(0);
        app = Phone.boot();
    }

    /**
     * Points the app at a server that answers every request with HTTP 500 and no body, or, when
     * {@code answers} is false, closes each connection unanswered; returns its count of requests.
     */
    protected AtomicInteger failingApi(boolean answers) throws IOException {
        stopFailingApi();
        AtomicInteger requests = new AtomicInteger();
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            requests.incrementAndGet();
            if (answers) exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        System.setProperty(CryptLib.API_PROPERTY, "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        return requests;
    }

    @After
    public void stopApi() {
        api.stop();
        stopFailingApi();
    }

    private void stopFailingApi() {
        if (failing != null) failing.stop(0);
    }
}
