package com.dalrodex.sunrisewallpaper.utils;

public class Constant {

    /*  for url Collection :
            ingat harus pake / di belakang biar pas ditambah url.jpg hasilnya pakai '/'
    */
    public static final String URL_IMAGE_COLLECTION = "https://wallpaper-host.example/collection/";

    /**
     * Like the collection URL, this must end with "/" so that appending an image file name yields
     * a valid path.
     */
    public static final String URL_IMAGE_GALLERY = "https://wallpaper-host.example/gallery/";

    /**
     * Marks data that came from the server, as opposed to the two dummy-data cases below.
     */
    public static final String DATA_FROM_SERVER= "data-from-server";
    // jika tidak ada internet maka dapat data dummy
    public static final String DATA_FROM_DUMMY_NO_INTER = "data-from-dummy-no-inet";

    // jika ada internet namun server down maka dapat data dummy
    public static final String DATA_FROM_DUMMY_SERVER_DOWN = "data-from-dummy-server-down";

    public static final String DEVICE_ID_TESTER = "YOUR_TEST_DEVICE_ID";

    public static final String ID_ADMOB_DEBUG = "YOUR_ADMOB_APP_ID";
}
