/*
 * Runs MainActivity under Robolectric with a view intent and checks the WebView it shows: the
 * intent's URL loads on start, a new intent's URL loads next, back finishes the activity, and a
 * geolocation prompt asks for fine location and hands the grant to the prompt's callback.
 */
package app.priteno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, brought up to
     * the resumed state by setup().
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(null, Uri.parse("http://a"))).setup().get();
    WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    boolean allowed;

    @Test
    public void start() {
        assertEquals("http://a", shadowOf(web).getLastLoadedUrl());
        activity.onNewIntent(new Intent(null, Uri.parse("http://b")));
        assertEquals("http://b", shadowOf(web).getLastLoadedUrl());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
    @Test
    public void geolocation() {
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("o", (origin, allow, retain) -> allowed = allow);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // new int[1] holds 0, which equals PackageManager.PERMISSION_GRANTED, so the callback
        // should receive true.
        activity.onRequestPermissionsResult(1, new String[1], new int[1]);
        assertTrue(allowed);
    }
}
