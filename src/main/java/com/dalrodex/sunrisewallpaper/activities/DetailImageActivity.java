/*
 * Shows a swipeable gallery of bundled drawable images, opening at a page the caller chooses, and
 * lets the user set the shown page as the device wallpaper or share an image with a text and store
 * link. start() packs the extras, onCreate inflates the layout, and initView reads the extras,
 * fills imageList, binds it to the ViewPager through ViewPagerAdapter and wires all listeners, but
 * only when the network check passes. imageList is the shared state: pager positions, the counter
 * label, the arrow visibility and the wallpaper action all index into it, so its order must match
 * page order. A banner ad is requested on every connected start, while an interstitial is
 * requested only for certain image numbers and shows itself once loaded.
 */
package com.dalrodex.sunrisewallpaper.activities;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dalrodex.sunrisewallpaper.R;
import com.dalrodex.sunrisewallpaper.adapter.ViewPagerAdapter;
import com.dalrodex.sunrisewallpaper.models.ImageModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so that a single onClick handles every button and arrow, dispatching
 * on the view id.
 */
public class DetailImageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys written by start() and read back in initView; a missing int extra reads as
     * 0 there.
     */
    public static final String EXTRA_GSON_IMAGE = "EXTRA_GSON_IMAGE";
    public static final String EXTRA_POSITION = "EXTRA_POSITION";
    public static final String EXTRA_IMAGE_DRAWABLE = "EXTRA_IMAGE_DRAWABLE";
    public static final String EXTRA_IMAGE_NUMBER = "EXTRA_IMAGE_NUMBER";

    private AdView adView;
    /**
     * Filled once by setDataImage and handed as the same instance to the adapter; list index i is
     * pager page i.
     */
    private List<ImageModel> imageList = new ArrayList<>();
    private ViewPager viewPager;
    private Button btnSetAsWallpaper;
    private ImageView ivShareGmail,ivShareWa,ivShareFB,ivShareMore;
    /**
     * Drawable resource id read once from EXTRA_IMAGE_DRAWABLE; every share action attaches this
     * image.
     */
    private int imageDrawable;
    /**
     * Page index to open on; it also gives the first counter text before any page change fires.
     */
    private int positionStart;
    /**
     * Checked against the fixed set of values in initView to decide whether an interstitial is
     * requested.
     */
    private int imageNumber;

    /**
     * shareText and shareDownloadLink are joined into EXTRA_TEXT for every share intent.
     */
    private String shareText;
    private String shareDownloadLink;
    private ViewPagerAdapter adapter;


    /**
     * Prefix that initView completes with getPackageName() to build the store link sent with
     * shares.
     */
    private static final String URL_APK = "https://play.google.com/store/apps/details?id=";

    /**
     * Package names given to setPackage, so that intent goes straight to that one app without a
     * chooser.
     */
    private static final String PACKAGE_FB = "com.facebook.katana";
    private static final String PACKAGE_WA = "com.whatsapp";
    private static final String PACKAGE_GMAIL = "com.google.android.gm";
    private static final String PACKAGE_IG = "com.instagram.android";

    private InterstitialAd interstitialAd;
    private ImageView ivLeft,ivRight;
    private TextView tvTotalImage;

    public static void start(Context context, String gsonImage, int position, int drawable, int imageNumber) {
        Intent intent = new Intent(context, DetailImageActivity.class);
        intent.putExtra(EXTRA_GSON_IMAGE, gsonImage);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_IMAGE_DRAWABLE, drawable);
        intent.putExtra(EXTRA_IMAGE_NUMBER,imageNumber);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because each findViewById there would
        // otherwise return null and the later calls on those views would fail.
        setContentView(R.layout.activity_detail_image);
        initView();
    }

    private void initView() {
        viewPager = findViewById(R.id.viewpager);
        btnSetAsWallpaper = findViewById(R.id.btn_set_as_wallpaper);
        ivShareWa = findViewById(R.id.iv_sharewa);
        ivShareFB = findViewById(R.id.iv_sharefb);
        ivShareGmail = findViewById(R.id.iv_sharegmail);
        ivShareMore = findViewById(R.id.iv_sharemore);
        adView = findViewById(R.id.adView);
        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.ivright);
        tvTotalImage = findViewById(R.id.tv_total_image);


        // Created even when offline; it gets an ad unit id and a load request only in
        // setInterStitialAd.
        interstitialAd = new InterstitialAd(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.app_name));

        // When an extra is absent the value is 0, which opens the first page and, for imageNumber,
        // requests no interstitial because 0 is not among the checked values.
        positionStart = getIntent().getIntExtra(EXTRA_POSITION,0);
        imageDrawable = getIntent().getIntExtra(EXTRA_IMAGE_DRAWABLE,0);
        imageNumber = getIntent().getIntExtra(EXTRA_IMAGE_NUMBER,0);
        shareText =  "Hi! this is great and HD wallpaper of sunrise. \n\n";
        shareDownloadLink = "For more, just download the apps from this link : " + URL_APK + getPackageName() ;

        // Data, pager, listeners and ads are all set up inside this branch; when offline the
        // screen keeps an empty pager with no click handlers and only the dialog appears.
        if(isNetworkAvailable(DetailImageActivity.this)){
            // Order matters: the list must be filled before the adapter is built from it, and both
            // before its size is read for the counter.
            setDataImage();
            setupViewPager();

            // positionStart + 1 is int addition done before the string joins, so positionStart 4
            // with 74 images shows "5/74".
            tvTotalImage.setText(positionStart + 1 +"/" + imageList.size());

        // Keeps the arrows and the counter in step with the page; ViewPager calls these methods on
        // the main thread as the user swipes or setCurrentItem runs.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Page 0 hides only the left arrow and leaves the right arrow as it was; with 74
                // images, position 73 gives 74 == size and hides the right arrow; any page in
                // between shows both.
                if(position+1==1){
                    ivLeft.setVisibility(View.GONE);
                } else if(position+1 == imageList.size()){
                    ivRight.setVisibility(View.GONE);
                } else{
                    ivRight.setVisibility(View.VISIBLE);
                    ivLeft.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Same arrow rule as in onPageScrolled, applied once per settled page so the state
                // is right even without scrolling.
                if(position+1==1){
                    ivLeft.setVisibility(View.GONE);
                } else if(position+1 == imageList.size()){
                    ivRight.setVisibility(View.GONE);
                } else{
                    ivRight.setVisibility(View.VISIBLE);
                    ivLeft.setVisibility(View.VISIBLE);

                }

                // The parentheses force numeric addition; without them position 4 would join as
                // "4" then "1", showing "41/74" instead of "5/74".
                tvTotalImage.setText((position+1) +"/" + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // All seven clickable views share this activity as listener; onClick tells them apart by
        // id.
        btnSetAsWallpaper.setOnClickListener(this);
        ivShareWa.setOnClickListener(this);
        ivShareFB.setOnClickListener(this);
        ivShareGmail.setOnClickListener(this);
        ivShareMore.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        ivLeft.setOnClickListener(this);

        setAdMobBanner();

        // check for show ads or not
        if (imageNumber==3 || imageNumber==9 || imageNumber==12 || imageNumber==15 || imageNumber==18 || imageNumber==21 || imageNumber==25 ||
                imageNumber==28 || imageNumber==31 || imageNumber==35 || imageNumber==38 || imageNumber==41 || imageNumber==45 || imageNumber==48 ||
                imageNumber==51 || imageNumber==55 || imageNumber==58 || imageNumber==61 || imageNumber==65 || imageNumber==68 || imageNumber==71 ||
                imageNumber==75 || imageNumber==79 || imageNumber==83 || imageNumber==87 || imageNumber==91 || imageNumber==93 || imageNumber==96 ||
                imageNumber==100 || imageNumber==104 || imageNumber==106 || imageNumber==109 || imageNumber==111 || imageNumber==114 || imageNumber==116) {
            // Reached only when imageNumber equals one of the listed values; every other value,
            // including the default 0, gets only the banner.
            setInterStitialAd();
        }



        } else {
            // Offline path: alertDialogInternet is the only action, and none of the setup above
            // runs.
            alertDialogInternet();
        }
    }

    /**
     * Appends 74 entries with ids 1 to 74 in order, so list index i holds id i + 1 and pager page
     * i shows it. It never clears the list, so a second call would double every page. From id 54
     * on, the drawable suffix runs two ahead of the id, for example id 54 uses gambar56.
     */
    private void setDataImage(){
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
    }

    /**
     * setCurrentItem has to follow setAdapter, since ViewPager ignores a page request while it has
     * no adapter or no pages.
     */
    private void setupViewPager() {
        adapter = new ViewPagerAdapter(this,imageList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(positionStart);
    }


    /**
     * Both overridden callbacks are empty, so a failed banner load or a tap that leaves the app
     * gets no reaction here.
     */
    private void setAdMobBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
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

    /**
     * The ad unit id is set before loadAd, which the InterstitialAd API requires; the load runs in
     * the background and the listener below reacts when it finishes.
     */
    private void setInterStitialAd(){
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // show() is called only when the ad reports itself loaded and this screen has not
                // been left or torn down for a rotation in the meantime.
                if(interstitialAd.isLoaded() && !isFinishing() && !isChangingConfigurations()){
                    interstitialAd.show();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sharewa:
                shareWa();
                break;

            case R.id.iv_sharefb:
                shareFB();
                break;

            case R.id.iv_sharegmail:
                shareImageFormEmail();
                break;

            case R.id.iv_sharemore:
                    shareToSosMed();
                break;

            case R.id.btn_set_as_wallpaper:
                // Disabling and relabelling the button stops repeated taps from queuing more
                // wallpaper jobs; setImageWallpaper restores both when it runs.
                btnSetAsWallpaper.setText("Please wait ...");
                btnSetAsWallpaper.setEnabled(false);
                // The Handler is created on the main thread, so the runnable runs there after 1000
                // ms and the decoding in setImageWallpaper also happens on that thread. The
                // current page is read when the runnable runs, so a swipe during the delay changes
                // which image is used.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setImageWallpaper(imageList.get(viewPager.getCurrentItem()).getImage());
                    }
                }, 1000);
                break;

            case R.id.iv_left:
                // ViewPager clamps an index outside 0 to count - 1, so left on page 0 or right on
                // the last page leaves the page unchanged.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;

            case R.id.ivright:
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;

        }
    }

    /**
     * Opens a chooser over every app that accepts ACTION_SEND with any type, sending the share
     * text plus the image URI as EXTRA_STREAM.
     */
    private void shareToSosMed() {
        Intent intentShareMedia = new Intent(android.content.Intent.ACTION_SEND);
        intentShareMedia.setType("*/*");
        intentShareMedia.putExtra(android.content.Intent.EXTRA_TEXT, shareText + shareDownloadLink);
        intentShareMedia.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentShareMedia.putExtra(android.content.Intent.EXTRA_STREAM, getUriImageUrl(imageDrawable));
        startActivity(Intent.createChooser(intentShareMedia, "Share Via"));
    }

    /**
     * Builds a mail intent with a fixed subject and the same text and image, and sends it directly
     * to the Gmail package instead of offering a chooser.
     */
    private void shareImageFormEmail() {
        final Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("image/*");
        email.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
        email.putExtra(Intent.EXTRA_SUBJECT, "Sunrise wallpaper HD");
        email.putExtra(Intent.EXTRA_TEXT, shareText +  shareDownloadLink );
        email.putExtra(Intent.EXTRA_STREAM, getUriImageUrl(imageDrawable));
        email.setPackage(PACKAGE_GMAIL);
        startActivity(email);
    }

    /**
     * With setPackage set, startActivity throws ActivityNotFoundException when WhatsApp is absent;
     * the catch turns that into a toast instead of a crash.
     */
    private void shareWa() {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("*/*");
        share.putExtra(Intent.EXTRA_TEXT, shareText + shareDownloadLink);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.putExtra(Intent.EXTRA_STREAM, getUriImageUrl(imageDrawable));
        share.setPackage(PACKAGE_WA);

        try {
            startActivity(share);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "WhatsApp have not been installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same shape as shareWa but aimed at the Facebook package, with its own not-installed toast.
     */
    private void shareFB() {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("*/*");
        share.putExtra(Intent.EXTRA_TEXT, shareText + shareDownloadLink);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.putExtra(Intent.EXTRA_STREAM,  getUriImageUrl(imageDrawable));
        share.setPackage(PACKAGE_FB);
        try {
            startActivity(share);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "Facebook have not been installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Restoring the button first means it comes back even when decoding or setting the wallpaper
     * then fails. The bitmap is stretched to the display's exact pixel size, so a 1080 by 1920
     * screen gets a 1080 by 1920 bitmap whatever the image's aspect ratio.
     * setWallpaperOffsetSteps(1, 1) and suggestDesiredDimensions(width, height) ask for a
     * single-screen wallpaper no wider than the display.
     */
    private void setImageWallpaper(int image) {
        try {
            btnSetAsWallpaper.setEnabled(true);
            btnSetAsWallpaper.setText("Set As Wallpaper");

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), image);
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            wallpaperManager.setWallpaperOffsetSteps(1, 1);
            wallpaperManager.suggestDesiredDimensions(width, height);
            wallpaperManager.setBitmap(bitmap);
            Toast.makeText(this, "Set as wallpaper is successfully",Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every call inserts a new copy of the drawable into the shared image store and returns its
     * content URI. Any failure, including a null path from insertImage, yields null, and a toast
     * tells the user that the share goes without the image.
     */
    private Uri getUriImageUrl(int drawableImage) {
        // Stays null when insertImage or Uri.parse throws, and that null is what the caller
        // attaches.
        Uri bmpUri = null;
        try {
            String path = MediaStore.Images.Media.insertImage(
                    getContentResolver(),
                    BitmapFactory.decodeResource(getResources(), drawableImage),
                    null,
                    null);
            bmpUri = Uri.parse(path);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "The image could not be attached.", Toast.LENGTH_SHORT).show();
        }
        return bmpUri;
    }


}
