/*
 * Runs MainActivity under Robolectric, once against the local video server on port 8080 and once
 * with nothing listening. The start helper builds and sets up the activity, then polls until the
 * background task has either set a list adapter or shown a toast.
 */
package vn.melrino.androidapp;

import static org.junit.Assert.*;

import android.content.Intent;
import api.ApiServer;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity start(Intent intent) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Polls at most 50 times at 100 ms, about five seconds. Idling the main looper after each
        // sleep runs queued main-thread work such as onPostExecute.
        for (int i = 0; i < 50 && activity.getListAdapter() == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    @Test
    public void listsThePageOfTheCategory() throws Exception {
        HttpServer server = ApiServer.start(8080);
        try {
            MainActivity activity = start(new Intent().putExtra("categoryId", 1).putExtra("pageNumber", 2));
            assertEquals("Music", activity.getTitle().toString());
            // Category 1 has three videos and the server serves two a page, so page 2 holds only
            // the third, Drum Solo.
            assertEquals(1, activity.getListView().getCount());
            assertEquals("Drum Solo", activity.getListAdapter().getItem(0).toString());
        } finally {
            // stop(0) frees port 8080 at once, so later tests can bind it again.
            server.stop(0);
        }
    }

    @Test
    public void showsTheErrorWithoutServer() throws Exception {
        // An empty intent falls back to category 1, page 1. With no server, the connection fails
        // and the toast shows the exception's toString.
        MainActivity activity = start(new Intent());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertEquals(0, activity.getListView().getCount());
    }
}
