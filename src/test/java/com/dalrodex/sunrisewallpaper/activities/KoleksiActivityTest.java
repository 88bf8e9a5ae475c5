/*
 * Robolectric tests for KoleksiActivity, the launcher grid. They cover its count of 74 images, the
 * extras a tap sends to DetailImageActivity, the offline dialog that replaces the grid, the banner
 * and exit interstitial across lifecycle calls, and showLoading driving the refresh spinner. Each
 * test builds its own activity with setup(), so create, start and resume have run and the grid is
 * laid out before any lookup.
 */
package com.dalrodex.sunrisewallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.dalrodex.sunrisewallpaper.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class KoleksiActivityTest {

    @Test
    public void launcherShowsTheGridOf74Images() {
        KoleksiActivity activity = Robolectric.buildActivity(KoleksiActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview_koleksi);
        assertEquals(74, grid.getAdapter().getItemCount());
    }

    @Test
    public void tappingAnImageOpensTheDetailScreenAtIt() {
        KoleksiActivity activity = Robolectric.buildActivity(KoleksiActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview_koleksi);
        // View holders exist only for laid-out rows, and after setup() the third item has one. The
        // click goes to the card inside that item.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cardview_image_koleksi).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailImageActivity.class.getName(), intent.getComponent().getClassName());
        // Position 2 is the third item, so it maps to gambar3 and to image number 3, one more than
        // the position.
        assertEquals(2, intent.getIntExtra(DetailImageActivity.EXTRA_POSITION, -1));
        assertEquals(R.drawable.gambar3, intent.getIntExtra(DetailImageActivity.EXTRA_IMAGE_DRAWABLE, -1));
        assertEquals(3, intent.getIntExtra(DetailImageActivity.EXTRA_IMAGE_NUMBER, -1));
        // The list also travels as JSON text, and this check only looks for one title inside it.
        assertTrue(intent.getStringExtra(DetailImageActivity.EXTRA_GSON_IMAGE).contains("Spinner Storage"));
    }

    @Test
    public void withoutConnectionTheDialogShowsInsteadOfTheGridAndClosesWithItsButton() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        KoleksiActivity activity = Robolectric.buildActivity(KoleksiActivity.class).setup().get();

        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerview_koleksi)).getAdapter());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog button's click reaches the dialog through a message posted to the main
        // looper, so the looper must run before the dialog reports itself closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerFollowsTheLifecycleAndTheExitInterstitialIsRequestedWhileTheGridIsOpen() {
        ActivityController<KoleksiActivity> controller = Robolectric.buildActivity(KoleksiActivity.class).setup();
        KoleksiActivity activity = controller.get();
        AdView adView = activity.findViewById(R.id.adView);
        assertTrue(adView.getAdListener() != null);
        InterstitialAd exit = ReflectionHelpers.getField(activity, "interstitialAd");
        assertEquals(activity.getString(R.string.interstitial_full_screen), exit.getAdUnitId());

        // Pause and resume take the ad view through its lifecycle. The back press then finishes
        // the activity, and the last chain runs teardown so the destroy path executes too.
        controller.pause().resume();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void showLoadingDrivesTheRefreshSpinner() {
        KoleksiActivity activity = Robolectric.buildActivity(KoleksiActivity.class).setup().get();
        SwipeRefreshLayout spinner = activity.findViewById(R.id.swipe_refresh_layout);
        // showLoading returns false for both states; only the spinner's refreshing flag follows
        // the argument.
        assertFalse(activity.showLoading(true));
        assertTrue(spinner.isRefreshing());
        assertFalse(activity.showLoading(false));
        assertFalse(spinner.isRefreshing());
    }
}
