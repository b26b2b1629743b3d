package vn.melrino.androidapp.utils;

import static org.junit.Assert.*;

import api.ApiServer;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import vn.melrino.androidapp.Constants;
import vn.melrino.androidapp.model.Video;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void requestUrlAndCategoryName() {
        assertEquals(Constants.API_URL + "category_id=3&page=2", NetUtils.createRequestURL(3, 2));
        assertEquals("Music", Utils.getCategoryNameFromId(1));
    }

    @Test
    public void streamKeepsLineBreaks() throws Exception {
        assertEquals("a\nb\n", NetUtils.getStringFromInputStream(new ByteArrayInputStream("a\nb".getBytes())));
        assertNull(NetUtils.getStringFromInputStream(null));
    }

    @Test
    public void doGetGivesPageOrThrows() throws Exception {
        HttpServer server = ApiServer.start(8080);
        try {
            List<Video> videos = NetUtils.responseToListModel(NetUtils.doGet(NetUtils.createRequestURL(1, 2)));
            assertEquals("[Drum Solo]", videos.toString());
            assertThrows(IOException.class, () -> NetUtils.doGet(Constants.API_URL + "category_id=1&page=0"));
        } finally {
            server.stop(0);
        }
    }

    @Test(expected = JSONException.class)
    public void missingKeyThrows() throws Exception {
        NetUtils.responseToListModel("[{\"id\":1,\"title\":\"t\"}]");
    }
}
