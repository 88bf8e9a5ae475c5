/*
 * Base activity for the app's screens. isNetworkAvailable reports whether the device has a
 * connected active network. alertDialogInternet shows a one-button dialog whose button only closes
 * it. The nested SwipeRefreshing interface is the contract for screens that drive a refresh
 * spinner.
 */
package com.dalrodex.sunrisewallpaper.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Shared base of the app's screens: the connection check and the no-internet dialog.
 */
public class BaseActivity extends AppCompatActivity {

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network. The && stops before isConnected is
        // called on it, so that case returns false.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void alertDialogInternet() {
        new AlertDialog.Builder(this)
                .setTitle("No Internet Connection")
                .setMessage("There is no internet connection. Please check your connection.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public interface SwipeRefreshing {
        boolean showLoading(boolean isLoading);
    }
}
