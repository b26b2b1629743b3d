/*
 * Checks request URL building, category naming, stream reading, and the fetch-then-parse path
 * against the local server on port 8080.
 */
package vn.melrino.androidapp.utils;

import static org.junit.Assert.*;

import api.ApiServer;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import vn.melrino.androidapp.Constants;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void requestUrlAndCategoryName() {
        assertEquals(Constants.API_URL + "category_id=3&page=2", NetUtils.createRequestURL(3, 2));
        assertEquals("Music", Utils.getCategoryNameFromId(1));
    }

    @Test
    public void streamKeepsLineBreaks() throws Exception {
        // The expected string shows a newline added after every line read, including a last line
        // that had none. A null stream gives null.
        assertEquals("a\nb\n", NetUtils.getStringFromInputStream(new ByteArrayInputStream("a\nb".getBytes())));
        assertNull(NetUtils.getStringFromInputStream(null));
    }

    @Test
    public void getAndParseOrThrow() throws Exception {
        HttpServer server = ApiServer.start(8080);
        try {
            String body = NetUtils.doGet(NetUtils.createRequestURL(1, 2));
            // A list's toString joins its elements' toString, here each Video's title, so the
            // single video on page 2 prints as [Drum Solo].
            assertEquals("[Drum Solo]", NetUtils.responseToListModel(body).toString());
            // Page 0 makes the server answer 400, and doGet is expected to surface that as an
            // IOException.
            assertThrows(IOException.class, () -> NetUtils.doGet(NetUtils.createRequestURL(1, 0)));
        } finally {
            server.stop(0);
        }
        // Parsing runs without the server. A record holding only an id, with its other keys
        // missing, must throw JSONException.
        assertThrows(JSONException.class, () -> NetUtils.responseToListModel("[{\"id\":1}]"));
    }
}
