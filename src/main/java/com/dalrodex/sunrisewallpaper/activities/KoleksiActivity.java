/*
 * Displays a fixed catalogue of locally bundled images in a two-column staggered grid, with a
 * banner ad and a full-screen ad on exit. onCreate runs initView first, because setAdMobBanner and
 * setInterStitialAd use the adView and interstitialAd fields it assigns. initView fills the grid
 * only when the network check passes, and otherwise raises the internet alert. Back presses,
 * including the toolbar home button, show the exit interstitial if it has loaded, and the screen
 * finishes once that ad closes. Taps on a grid card come back through onClick, which opens
 * DetailImageActivity with the whole list as JSON plus the tapped position, drawable id and
 * number.
 */
package com.dalrodex.sunrisewallpaper.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dalrodex.sunrisewallpaper.R;
import com.dalrodex.sunrisewallpaper.adapter.CollectionImageDrawableAdapter;
import com.dalrodex.sunrisewallpaper.models.ImageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the swipe-refresh target that BaseActivity drives and the click listener that the
 * grid adapter calls back.
 */
public class KoleksiActivity extends BaseActivity implements BaseActivity.SwipeRefreshing,
        CollectionImageDrawableAdapter.OnClickListenerKoleksi {
    private AdView adView;
    private RecyclerView recyclerView;
    private TextView tvNoData;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * interstitialAd is the exit ad; interstitialAdOpen uses a separate ad unit and shows itself
     * as soon as it loads (see setInterStitialAdOpen).
     */
    private InterstitialAd interstitialAd, interstitialAdOpen;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private CollectionImageDrawableAdapter collectionAdapter;
    /**
     * Created empty at construction so setDataImage can append to it at once; the adapter is
     * handed this same list object, so it reads the entries added here.
     */
    private List<ImageModel> imageList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_koleksi);
        initView();
        setAdMobBanner();
        // The exit interstitial is loaded while this screen is open, so that it can show before
        // the screen goes.
        setInterStitialAd();
    }

    private void initView() {
        adView = findViewById(R.id.adView);
        recyclerView = findViewById(R.id.recyclerview_koleksi);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        tvNoData = findViewById(R.id.textview_no_data);
        // Both ads are constructed here so onBackPressed can call isLoaded without a null check;
        // they get their ad unit ids and requests only in their set methods.
        interstitialAd = new InterstitialAd(this);
        interstitialAdOpen = new InterstitialAd(this);

        // With no network the list stays empty and no layout manager or adapter is attached, so
        // the grid shows nothing; the alert itself comes from BaseActivity.
        if (isNetworkAvailable(this)) {
            setDataImage();
        } else {
            alertDialogInternet();
        }

    }

    /**
     * Appends one ImageModel per bundled drawable, numbered 1 to 74 in list order, then wires up
     * the grid. The list is never cleared, so a second call would append every entry again.
     */
    private void setDataImage() {
        imageList.add(new ImageModel(1, "Turtle Magic", R.drawable.gambar1));
        imageList.add(new ImageModel(2, "Bottle Doll", R.drawable.gambar2));
        imageList.add(new ImageModel(3, "Spinner Storage", R.drawable.gambar3));
        imageList.add(new ImageModel(4, "Bottle Flower Chandelier", R.drawable.gambar4));
        imageList.add(new ImageModel(5, "Kiddy Snowmen", R.drawable.gambar5));
        imageList.add(new ImageModel(6, "Piggy Banks", R.drawable.gambar6));
        imageList.add(new ImageModel(7, "Ribbon Dispenser", R.drawable.gambar7));
        imageList.add(new ImageModel(8, "Stick Horse", R.drawable.gambar8));
        imageList.add(new ImageModel(9, "Helicopter", R.drawable.gambar9));
        imageList.add(new ImageModel(10, "Party Chandelier", R.drawable.gambar10));
        imageList.add(new ImageModel(11, "Cannisters", R.drawable.gambar11));
        imageList.add(new ImageModel(12, "DIY Bracelet", R.drawable.gambar12));
        imageList.add(new ImageModel(13, "Creamer Bottle Snowman", R.drawable.gambar13));
        imageList.add(new ImageModel(14, "Give a Hoot Owl", R.drawable.gambar14));
        imageList.add(new ImageModel(15, "Candy Dish", R.drawable.gambar15));
        imageList.add(new ImageModel(16, "Easter Bunny Treat Containers", R.drawable.gambar16));
        imageList.add(new ImageModel(17, "Sumo Wrestler Bowling", R.drawable.gambar17));
        imageList.add(new ImageModel(18, "Flower Wreath", R.drawable.gambar18));
        imageList.add(new ImageModel(19, "Easter Baskets", R.drawable.gambar19));
        imageList.add(new ImageModel(20, "Christmas Angel", R.drawable.gambar20));
        imageList.add(new ImageModel(21, "Glitter Vases", R.drawable.gambar21));
        imageList.add(new ImageModel(22, "Shrinky Dink Bracelet", R.drawable.gambar22));
        imageList.add(new ImageModel(23, "Bottle Bottom Ornaments", R.drawable.gambar23));
        imageList.add(new ImageModel(24, "Woven Bowl", R.drawable.gambar24));
        imageList.add(new ImageModel(25, "Bottle Bank", R.drawable.gambar25));
        imageList.add(new ImageModel(26, "Cookie or Cupcake Packaging", R.drawable.gambar26));
        imageList.add(new ImageModel(27, "Reuse Bottle Caps", R.drawable.gambar27));
        imageList.add(new ImageModel(28, "Pencil Holders", R.drawable.gambar28));
        imageList.add(new ImageModel(29, "Bird Feeders", R.drawable.gambar29));
        imageList.add(new ImageModel(30, "Rainbow Fish", R.drawable.gambar30));
        imageList.add(new ImageModel(31, "Making Beads", R.drawable.gambar31));
        imageList.add(new ImageModel(32, "Flower Pot", R.drawable.gambar32));
        imageList.add(new ImageModel(33, "Fancy Bracelet", R.drawable.gambar33));
        imageList.add(new ImageModel(34, "Monster Men (or Women)", R.drawable.gambar34));
        imageList.add(new ImageModel(35, "Soda Bottle Flower", R.drawable.gambar35));
        imageList.add(new ImageModel(36, "Owl Pocket Holder", R.drawable.gambar36));
        imageList.add(new ImageModel(37, "Cherry Blossom Wall Art", R.drawable.gambar37));
        imageList.add(new ImageModel(38, "Hair Styling Doll", R.drawable.gambar38));
        imageList.add(new ImageModel(39, "Spiders for Halloween", R.drawable.gambar39));
        imageList.add(new ImageModel(40, "Drawer Organizer", R.drawable.gambar40));
        imageList.add(new ImageModel(41, "Planters", R.drawable.gambar41));
        imageList.add(new ImageModel(42, "Fall Treat Containers", R.drawable.gambar42));
        imageList.add(new ImageModel(43, "Bird Feeder", R.drawable.gambar43));
        imageList.add(new ImageModel(44, "Jewelry Stand", R.drawable.gambar44));
        imageList.add(new ImageModel(45, "Water Bottle Flowers", R.drawable.gambar45));
        imageList.add(new ImageModel(46, "Stained Glass Votive Holder", R.drawable.gambar46));
        imageList.add(new ImageModel(47, "Apple For The Teacher", R.drawable.gambar47));
        imageList.add(new ImageModel(48, "Colorful Butterfly", R.drawable.gambar48));
        imageList.add(new ImageModel(49, "Flirty Octopus", R.drawable.gambar49));
        imageList.add(new ImageModel(50, "Water Bottle Flower Container", R.drawable.gambar50));
        imageList.add(new ImageModel(51, "Pet Pots", R.drawable.gambar51));
        imageList.add(new ImageModel(52, "Fancy Bracelets", R.drawable.gambar52));
        imageList.add(new ImageModel(53, "Crystal Crown", R.drawable.gambar53));
        imageList.add(new ImageModel(54, "Beautiful Butterflies", R.drawable.gambar56));
        imageList.add(new ImageModel(55, "Swiss Candy Necklace", R.drawable.gambar57));
        imageList.add(new ImageModel(56, "Puggy Bank", R.drawable.gambar58));
        imageList.add(new ImageModel(57, "Shakers", R.drawable.gambar59));
        imageList.add(new ImageModel(58, "Flower Hair Planters", R.drawable.gambar60));
        imageList.add(new ImageModel(59, "Cuff Bracelets", R.drawable.gambar61));
        imageList.add(new ImageModel(60, "Candle Sleeve Magic", R.drawable.gambar62));
        imageList.add(new ImageModel(61, "Milk Bottle Flower Heart\n", R.drawable.gambar63));
        imageList.add(new ImageModel(62, "Bugs", R.drawable.gambar64));
        imageList.add(new ImageModel(63, "Leaves Chandelier", R.drawable.gambar65));
        imageList.add(new ImageModel(64, "Swan Planter", R.drawable.gambar66));
        imageList.add(new ImageModel(65, "Airplane Bank", R.drawable.gambar67));
        imageList.add(new ImageModel(66, "Parrot Kesha", R.drawable.gambar68));
        imageList.add(new ImageModel(67, "Table Decor", R.drawable.gambar69));
        imageList.add(new ImageModel(68, "Whimsical Spring Wreath", R.drawable.gambar70));
        imageList.add(new ImageModel(69, "Small Trees", R.drawable.gambar71));
        imageList.add(new ImageModel(70, "Small Trees", R.drawable.gambar72));
        imageList.add(new ImageModel(71, "Small Trees", R.drawable.gambar73));
        imageList.add(new ImageModel(72, "Small Trees", R.drawable.gambar74));
        imageList.add(new ImageModel(73, "Small Trees", R.drawable.gambar75));
        imageList.add(new ImageModel(74, "Small Trees", R.drawable.gambar76));

        try {
            // Two columns stacked vertically; GAP_HANDLING_NONE stops the manager from moving
            // items between spans to close gaps when cells differ in height.
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            collectionAdapter = new CollectionImageDrawableAdapter(imageList);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            // The adapter looks up this listener only when a card is tapped, so taps reach onClick
            // at the end of this class.
            collectionAdapter.setOnClickListenerKoleksi(this);
            recyclerView.setAdapter(collectionAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the exit interstitial; onBackPressed shows it if it has loaded, and this screen
     * finishes once the ad is closed.
     */
    private void setInterStitialAd() {
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Finishing here completes the exit the back press started, since onBackPressed
                // shows the ad instead of calling super.
                finish();
            }
        });
    }

    /**
     * Unlike the exit ad, this one is shown from onAdLoaded, the moment its request completes,
     * with no user action.
     */
    private void setInterStitialAdOpen() {
        interstitialAdOpen.setAdUnitId(getString(R.string.interstitial_full_baru_muncul_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAdOpen.loadAd(adRequest);
        interstitialAdOpen.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAdOpen.isLoaded()) {
                    interstitialAdOpen.show();
                }
            }
        });
    }

    /**
     * Maps the loading flag straight onto the swipe indicator; the returned value is false in both
     * branches.
     */
    @Override
    public boolean showLoading(boolean isLoading) {
        if (isLoading) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner follows the activity lifecycle: it is paused here, resumed in onResume and
        // released in onDestroy.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Full-screen ad shown when leaving this screen
        if (interstitialAd.isLoaded()) {
            // This branch makes no super call, so the screen stays open until the ad's onAdClosed
            // calls finish.
            interstitialAd.show();
        } else {
            // Reached when the ad is still loading or its request failed, so leaving is never held
            // up waiting for an ad.
            super.onBackPressed();
        }
    }

    private void setAdMobBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Both callbacks are empty, so a failed banner load leaves the ad area blank and nothing
        // retries it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so it also shows the exit interstitial
        // when one is ready; the item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(String jsonImage, int pos, int image, int number) {
        // The JSON, position, drawable id and number arrive unchanged from the adapter's tap
        // handler.
        DetailImageActivity.start(this, jsonImage, pos, image, number);
    }
}
