/*
 * Passes each WebView download start to native code with its URL, user agent, content disposition
 * and MIME type.
 */
package app.priteno;

import android.webkit.DownloadListener;

public class NativeDownload implements DownloadListener {
    public static native void nativeDownload(String url, String ua, String cd, String mime);
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The content length is not forwarded.
        nativeDownload(url, userAgent, contentDisposition, mimetype);
    }
}
