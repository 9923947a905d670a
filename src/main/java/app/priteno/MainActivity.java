/*
 * Forwards lifecycle and result callbacks to the native priteno library, passing this instance so
 * native code can act on the activity. The library loads in onCreate, before any native call. Each
 * other callback except back runs the superclass version first, then passes its arguments on
 * unchanged.
 */
package app.priteno;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Activity whose lifecycle callbacks are forwarded to the "priteno" native library; each native
 * method receives this instance as self.
 */
public class MainActivity extends Activity {

    public static native void nativeCreate(MainActivity self, Bundle savedState);
    public static native void nativeBack(MainActivity self);
    public static native void nativeNewIntent(MainActivity self, Intent intent);
    public static native void nativeActivityResult(MainActivity self, int requestCode, int resultCode, Intent data);
    public static native void nativeRequestPermissionsResult(MainActivity self, int requestCode, String[] permissions, int[] grantResults);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Loading must come before nativeCreate, because calling a native method of this class
        // before its library is loaded throws UnsatisfiedLinkError.
        System.loadLibrary("priteno");
        super.onCreate(savedInstanceState);
        nativeCreate(this, savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so the default finish on back does not happen here, and whether the
        // activity closes depends on native code.
        nativeBack(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        nativeNewIntent(this, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        nativeActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        nativeRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
