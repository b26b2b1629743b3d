/*
 * Builds the video-list request URL, fetches it over HTTP as UTF-8 text, and parses the JSON array
 * reply into Video objects. The flow is createRequestURL, then doGet on that URL, whose string
 * result feeds responseToListModel; doGet hands stream reading to getStringFromInputStream, which
 * closes the stream.
 */
package vn.melrino.androidapp.utils;

import android.net.http.AndroidHttpClient;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.melrino.androidapp.Constants;
import vn.melrino.androidapp.model.Video;

public class NetUtils {

    private static final String UTF8 = "utf-8";

    private static final String NEWLINE = "\n";

    /**
     * Joins the two parameters as name=value pairs separated by '&', URL-encoded with UTF-8, and
     * appends them to API_URL as is; category 5, page 2 gives the category parameter =5, then '&',
     * then the page parameter =2.
     */
    public static String createRequestURL(int categoryId, int pageNumber) {
        List<NameValuePair> params = new LinkedList<NameValuePair>();

        params.add(new BasicNameValuePair(Constants.CATEGORY_ID_PARAMETER, String.valueOf(categoryId)));
        params.add(new BasicNameValuePair(Constants.PAGE_NUMBER_PARAMETER, String.valueOf(pageNumber)));

        String paramString = URLEncodedUtils.format(params, UTF8);

        return Constants.API_URL + paramString;
    }

    public static String doGet(String url) throws IOException, URISyntaxException {
        String response = null;

        // Use Android's HttpClient
        AndroidHttpClient client = AndroidHttpClient.newInstance("Android");

        try {
            Log.e("DON", "INSIDE doGet ==> STARTED");

            InputStream streamRes = null;

            Log.e("DON", "INSIDE doGet ==> BEFORE EXCUTE STARTED");

            URL requestUrl = new URL(url);
            
            // This is a JVM-wide system property, so it turns off keep-alive for every later
            // HttpURLConnection in the process, not just this one.
            System.setProperty("http.keepAlive", "false");

            HttpURLConnection con = (HttpURLConnection) requestUrl.openConnection();
            con.setUseCaches(false);

            con.setRequestProperty(
                            "User-Agent",
                            "Mozilla/5.0 (Linux; U; Android 1.6; en-us; GenericAndroidDevice) AppleWebKit/528.5+ (KHTML, like Gecko) Version/3.1.2 Mobile Safari/525.20.1");
            con.setRequestProperty("Connection", "close");

            // Six seconds applies only to establishing the connection, not to reading the body.
            con.setConnectTimeout(6000);
            con.setDoOutput(false);
            con.setDoInput(true);
            con.connect();

            // An HTTP error status makes this call throw an IOException, which reaches the caller
            // through the catch blocks below.
            streamRes = con.getInputStream();

            Log.e("DON", "INSIDE doGet ==> AFTER EXCUTE STARTED");

            response = getStringFromInputStream(streamRes);

        } catch (ClientProtocolException cpe) {
            // ClientProtocolException is a subclass of IOException, so its catch must come first;
            // both rethrow the exception unchanged.
            throw cpe;
        } catch (IOException ioe) {
            throw ioe;
        } finally {
            client.close();
        }

        return response;
    }

    public static String getStringFromInputStream(InputStream inputStream)
                    throws IOException {
        String ret = null;
        // A null stream yields null, while an empty stream yields "".
        if (inputStream == null) {
            return ret;
        }

        StringBuilder response = new StringBuilder();

        try {
            BufferedReader buffer = new BufferedReader(new InputStreamReader(
                            inputStream, UTF8));

            String readBuffer;
            // readLine drops line terminators, so NEWLINE follows each line.
            while ((readBuffer = buffer.readLine()) != null) {
                response.append(readBuffer).append(NEWLINE);
            }
            // Because a newline follows every line, a body "a\r\nb" becomes "a\nb\n", so CR-LF is
            // normalized and the result ends with a newline.
            ret = response.toString();
        } finally {
            // Closes the caller's stream even when reading or decoding throws.
            inputStream.close();
        }

        return ret;
    }

    public static List<Video> responseToListModel(String response)
                    throws JSONException {
        // The reply must be a top-level JSON array; an empty array gives an empty list.
        JSONArray jsonArray = new JSONArray(response);
        List<Video> videos = new LinkedList<Video>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.getJSONObject(i);

            // An object missing any of these keys, or with a non-numeric value for an int field,
            // throws JSONException and discards the whole list.
            int id = obj.getInt(Constants.VIDEO_JSON_ID_KEY);
            String title = obj.getString(Constants.VIDEO_JSON_TITLE_KEY);
            String youtubeId = obj.getString(Constants.VIDEO_JSON_YOUTUBE_ID_KEY);
            int catId = obj.getInt(Constants.VIDEO_JSON_CATEGORY_ID_KEY);
            int viewCount = obj.getInt(Constants.VIDEO_JSON_VIEW_COUNT_KEY);
            int commentCount = obj.getInt(Constants.VIDEO_JSON_COMMENT_COUNT_KEY);

            videos.add(new Video(id, title, youtubeId, catId, viewCount, commentCount));
        }

        return videos;
    }
}
