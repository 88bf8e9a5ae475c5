package com.dalrodex.sunrisewallpaper.activities;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.dalrodex.sunrisewallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KoleksiActivityTest {

    @Test
    public void launcherShowsTheGridOf74Images() {
        KoleksiActivity activity = Robolectric.buildActivity(KoleksiActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview_koleksi);
        assertEquals(74, grid.getAdapter().getItemCount());
    }
}
