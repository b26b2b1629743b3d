// Stand-in for Android's AndroidHttpClient, which Robolectric lacks; NetUtils only creates and closes it.
package android.net.http;

public final class AndroidHttpClient {
    public static AndroidHttpClient newInstance(String userAgent) {
        return new AndroidHttpClient();
    }

    public void close() {
    }
}
