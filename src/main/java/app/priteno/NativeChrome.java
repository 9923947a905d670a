/*
 * Routes WebView geolocation prompts, page permission requests and file-chooser requests to native
 * code. It hands over the framework's callback or request object, so the answer is given through
 * those objects. It has effect only once set as a WebView's chrome client.
 */
package app.priteno;

import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class NativeChrome extends WebChromeClient {
    public static native void nativeGeo(String origin, GeolocationPermissions.Callback cb);
    public static native void nativePermission(PermissionRequest req);
    public static native boolean nativeFileChooser(ValueCallback cb, FileChooserParams params);

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback cb) {
        nativeGeo(origin, cb);
    }
    @Override
    public void onPermissionRequest(PermissionRequest req) {
        nativePermission(req);
    }
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true tells WebView the callback will be invoked, while false selects its
        // default handling.
        return nativeFileChooser(filePathCallback, fileChooserParams);
    }
}
