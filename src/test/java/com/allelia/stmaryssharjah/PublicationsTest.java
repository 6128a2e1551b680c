/*
 * Checks the publications list and the PDF screen: a listed publication opens a PdfView that
 * downloads its file to external storage. A deleted or failed publication, a missing PDF and a
 * refused storage permission each lead to an empty view, hidden progress or a closed screen. The
 * helper open waits until the screen settles, either on its empty view or with a list adapter set.
 */
package com.allelia.stmaryssharjah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.activities.PdfView;
import com.allelia.stmaryssharjah.activities.Publications;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class PublicationsTest extends AppTestCase {

    private Publications open() {
        Publications screen = Robolectric.buildActivity(Publications.class).setup().get();
        // Either outcome ends loading, so the wait covers both the empty case and the filled case.
        Phone.waitFor(() -> screen.findViewById(R.id.no_publications).getVisibility() == View.VISIBLE
                || ((RecyclerView) screen.findViewById(R.id.rview_publication)).getAdapter() != null);
        return screen;
    }

    @Test
    public void aPublicationOpensItsDownloadedPdf() {
        Publications screen = open();
        RecyclerView list = screen.findViewById(R.id.rview_publication);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Parish Bulletin December", ((TextView) row.findViewById(R.id.publication_title)).getText().toString());
        row.performClick();
        Intent open = shadowOf(screen).peekNextStartedActivity();
        // The PDF link points at the local server's port, so each test reaches its own server.
        assertEquals("http://127.0.0.1:" + api.port() + "/pdf/bulletin.pdf", open.getStringExtra("pdf_url"));
        PdfView pdf = Phone.open(screen, PdfView.class);
        // A hidden progress bar marks the end of the download, whether it succeeded or failed.
        Phone.waitFor(() -> pdf.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // The file is saved under stmaryssharjah/ with the URL's last path segment as its name.
        File file = new File(Environment.getExternalStorageDirectory(), "stmaryssharjah/bulletin.pdf");
        assertTrue(file.length() > 0);
    }

    @Test
    public void noPublicationsShowTheEmptyViewAndAFailedDownloadHidesTheProgress() {
        // With the first stub publication marked deleted, the list is expected to hide and the
        // empty view to show.
        api.data().getAsJsonArray("publications").get(0).getAsJsonObject().addProperty("del_status", "1");
        Publications screen = open();
        assertEquals(View.GONE, screen.findViewById(R.id.rview_publication).getVisibility());

        Intent missing = new Intent(app, PdfView.class).putExtra("pdf_url", "http://127.0.0.1:" + api.port() + "/pdf/missing.pdf")
                .putExtra("title", "Missing");
        PdfView pdf = Robolectric.buildActivity(PdfView.class, missing).setup().get();
        Phone.waitFor(() -> pdf.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // A failed download leaves no file behind.
        assertTrue(!new File(Environment.getExternalStorageDirectory(), "stmaryssharjah/missing.pdf").exists());
    }

    @Test
    public void aStoragePermissionStillRefusedInSettingsClosesThePdfScreen() {
        // Revokes the permission that Phone.boot grants, so PdfView has to ask for it and
        // Phone.refuse can deny it.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent bulletin = new Intent(app, PdfView.class).putExtra("pdf_url", "http://127.0.0.1:" + api.port() + "/pdf/bulletin.pdf")
                .putExtra("title", "Bulletin");
        PdfView forGood = Robolectric.buildActivity(PdfView.class, bulletin).setup().get();
        Phone.refuse(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After the refusal, the app opens the app-details settings screen and waits for a result.
        Intent settings = shadowOf(forGood).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Coming back from settings with CANCELED and the permission still denied closes the PDF
        // screen.
        shadowOf(forGood).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(forGood.isFinishing());
    }

    @Test
    public void aServerErrorOrNoAnswerShowsTheEmptyView() throws Exception {
        // Each failingApi mode, per the test name a server error and no answer, must end on the
        // empty view.
        failingApi(true);
        assertEquals(View.VISIBLE, open().findViewById(R.id.no_publications).getVisibility());
        failingApi(false);
        assertEquals(View.VISIBLE, open().findViewById(R.id.no_publications).getVisibility());
    }
}
