// Stand-in for the native library "priteno", which this repository does not hold; Robolectric runs it.
package app.priteno;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient.FileChooserParams;
import android.webkit.WebView;
import java.util.function.Consumer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(MainActivity.class)
public class Priteno extends ShadowActivity {
    static MainActivity activity;
    static WebView web;
    static Consumer<Boolean> waiting;
    static ValueCallback chooser;

    @Implementation protected static void nativeCreate(MainActivity self, Bundle savedState) {
        activity = self;
        web = new WebView(self);
        web.setWebChromeClient(new NativeChrome());
        web.setDownloadListener(new NativeDownload());
        self.setContentView(web);
        nativeNewIntent(self, self.getIntent());
    }
    @Implementation protected static void nativeBack(MainActivity self) {
        if (web.canGoBack()) web.goBack(); else self.finish();
    }
    @Implementation protected static void nativeNewIntent(MainActivity self, Intent intent) {
        if (intent.getData() != null) web.loadUrl(intent.getDataString());
    }
    @Implementation protected static void nativeActivityResult(MainActivity self, int requestCode, int resultCode, Intent data) {
        chooser.onReceiveValue(resultCode == MainActivity.RESULT_OK && data != null ? new Uri[] {data.getData()} : null);
    }
    @Implementation protected static void nativeRequestPermissionsResult(MainActivity self, int requestCode, String[] permissions, int[] grantResults) {
        if (waiting != null) waiting.accept(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        waiting = null;
    }

    @Implements(NativeChrome.class)
    public static class Chrome {
        @Implementation protected static void nativeGeo(String origin, GeolocationPermissions.Callback cb) {
            waiting = granted -> cb.invoke(origin, granted, false);
            activity.requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
        @Implementation protected static void nativePermission(PermissionRequest req) {
            waiting = granted -> { if (granted) req.grant(req.getResources()); else req.deny(); };
            activity.requestPermissions(new String[] {Manifest.permission.CAMERA}, 1);
        }
        @Implementation protected static boolean nativeFileChooser(ValueCallback cb, FileChooserParams params) {
            chooser = cb;
            activity.startActivityForResult(params.createIntent(), 1);
            return true;
        }
    }

    @Implements(NativeDownload.class)
    public static class Download {
        @Implementation protected static void nativeDownload(String url, String ua, String cd, String mime) {
            activity.getSystemService(DownloadManager.class).enqueue(new DownloadManager.Request(Uri.parse(url))
                    .addRequestHeader("User-Agent", ua).setMimeType(mime));
        }
    }
}
