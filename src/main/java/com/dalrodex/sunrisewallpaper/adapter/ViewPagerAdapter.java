/*
 * Pager adapter that builds one center-cropped ImageView per list entry from the entry's drawable
 * id, and removes that view when the pager discards the page. The view itself serves as the page's
 * key object.
 */
package com.dalrodex.sunrisewallpaper.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalrodex.sunrisewallpaper.models.ImageModel;

import java.util.List;

/**
 * One full-screen page per ImageModel, showing its drawable.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<ImageModel> listImage;

    public ViewPagerAdapter(Context context, List<ImageModel> listImage) {
        this.context = context;
        this.listImage = listImage;
    }

    @Override
    public int getCount() {
        return listImage.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough because instantiateItem returns the ImageView itself as
        // the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(listImage.get(position).getImage());
        // The pager only keeps the returned key, so the view has to be attached to the container
        // here for the page to appear.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
