/*
 * Robolectric tests that open DetailImageActivity through open() and check its starting page and
 * counter, the arrow buttons, the delayed wallpaper set, the share buttons, Up navigation, which
 * image numbers load an interstitial, and the offline dialog. Assertions read views by id, the
 * latest toast, the started-activity queue, and private fields by reflection. UpRecorder's static
 * upIntent is shared state that every navigateUpTo call overwrites, so upReturnsToTheGrid reads it
 * right after its own click.
 */
package com.dalrodex.sunrisewallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrodex.sunrisewallpaper.R;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DetailImageActivityTest {

    /**
     * Position is the zero-based pager index and number is the one-based figure the counter shows.
     * The drawable is always gambar1, and setup() runs create, start and resume before returning.
     */
    private DetailImageActivity open(int position, int number) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailImageActivity.class)
                .putExtra(DetailImageActivity.EXTRA_POSITION, position)
                .putExtra(DetailImageActivity.EXTRA_IMAGE_DRAWABLE, R.drawable.gambar1)
                .putExtra(DetailImageActivity.EXTRA_IMAGE_NUMBER, number);
        return Robolectric.buildActivity(DetailImageActivity.class, intent).setup().get();
    }

    private String counter(DetailImageActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_total_image)).getText().toString();
    }

    @Test
    public void opensAtTheTappedImageWithTitleAndUp() {
        DetailImageActivity activity = open(5, 6);
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        // The counter reads number/total, so with 74 images open(5, 6) gives "6/74".
        assertEquals("6/74", counter(activity));
        ActionBar bar = activity.getSupportActionBar();
        assertEquals("Sunrise Wallpaper", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void arrowsBrowseAndUpdateTheCounter() {
        // From index 72, one right tap reaches index 73, the last page, so the counter reads 74/74
        // and the right arrow hides. Two left taps then land on index 71, showing 72/74 with the
        // right arrow visible again.
        DetailImageActivity activity = open(72, 73);
        activity.findViewById(R.id.ivright).performClick();
        assertEquals("74/74", counter(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.ivright).getVisibility());
        activity.findViewById(R.id.iv_left).performClick();
        activity.findViewById(R.id.iv_left).performClick();
        assertEquals("72/74", counter(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivright).getVisibility());
    }

    @Test
    public void setAsWallpaperUsesThePageShownAfterTheDelay() {
        DetailImageActivity activity = open(0, 1);
        Button button = activity.findViewById(R.id.btn_set_as_wallpaper);
        button.performClick();
        assertEquals("Please wait ...", button.getText().toString());
        assertFalse(button.isEnabled());
        // Moving to the next page while the button waits checks that the wallpaper comes from the
        // page shown when the delay ends, not the one shown at the click.
        activity.findViewById(R.id.ivright).performClick();

        // Advances the main looper's clock by one second, so the posted delayed work runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Set As Wallpaper", button.getText().toString());
        assertTrue(button.isEnabled());
        assertEquals("Set as wallpaper is successfully", ShadowToast.getTextOfLatestToast());
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Decoded from gambar2, the page reached by the right tap, so a match shows gambar1, the
        // page shown at the click, was not used.
        int expected = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gambar2).getPixel(0, 0);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, wallpaper.getWidth());
        assertEquals(expected, wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
    }

    @Test
    public void shareButtonsSendToTheirAppsOrSayItIsMissing() {
        DetailImageActivity activity = open(0, 1);
        activity.findViewById(R.id.iv_sharegmail).performClick();
        // Each button's launch is recorded on the activity's shadow and taken off in order by
        // getNextStartedActivity.
        Intent gmail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, gmail.getAction());
        assertEquals("com.google.android.gm", gmail.getPackage());
        assertTrue(gmail.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));

        activity.findViewById(R.id.iv_sharemore).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));

        // From here on, startActivity throws ActivityNotFoundException for any intent that no
        // installed activity resolves. Neither targeted app is installed in the test environment,
        // so both remaining buttons end in their not-installed toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.iv_sharewa).performClick();
        assertEquals("WhatsApp have not been installed.", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.iv_sharefb).performClick();
        assertEquals("Facebook have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    /** Robolectric runs no activity manager behind Activity.navigateUpTo; this records its call.
     * robolectric.properties installs it for every test, so all run with one shadow map. */
    @Implements(Activity.class)
    public static class UpRecorder extends ShadowActivity {
        /**
         * Static so the test can read it after the click. Each call overwrites it and nothing
         * clears it between tests.
         */
        static Intent upIntent;

        @Implementation
        protected boolean navigateUpTo(Intent upIntent) {
            UpRecorder.upIntent = upIntent;
            return true;
        }
    }

    @Test
    public void upReturnsToTheGrid() {
        DetailImageActivity activity = open(0, 1);
        // The home menu item is the action bar's Up arrow, which the activity answers with
        // navigateUpTo.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(KoleksiActivity.class.getName(), UpRecorder.upIntent.getComponent().getClassName());
    }

    @Test
    public void interstitialLoadsOnlyForTheListedImageNumbers() {
        // The field is private, so it is read by reflection. Image number 3 gets the ad unit id
        // from resources, while number 4 leaves the ad without one.
        InterstitialAd listed = ReflectionHelpers.getField(open(2, 3), "interstitialAd");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.interstitial_full_screen), listed.getAdUnitId());
        InterstitialAd other = ReflectionHelpers.getField(open(3, 4), "interstitialAd");
        assertNull(other.getAdUnitId());
    }

    @Test
    public void withoutConnectionOnlyTheDialogShows() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, isNetworkAvailable returns false, so the activity shows the
        // dialog and leaves the pager without an adapter. Robolectric resets shadows between
        // tests, so the null network stays in this test.
        shadowOf(cm).setActiveNetworkInfo(null);
        DetailImageActivity activity = open(0, 3);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter());
    }
}
