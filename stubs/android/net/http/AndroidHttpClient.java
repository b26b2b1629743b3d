// Stand-in for Android's AndroidHttpClient (org.apache.http.legacy), which Robolectric lacks.
// NetUtils only creates and closes it; it holds nothing.
package android.net.http;

public final class AndroidHttpClient {
    public static AndroidHttpClient newInstance(String userAgent) {
        return new AndroidHttpClient();
    }

    public void close() {
    }
}
