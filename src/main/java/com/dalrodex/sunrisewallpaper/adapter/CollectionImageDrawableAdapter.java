/*
 * Binds each ImageModel to a card by loading its drawable id through Glide. On a tap, it hands the
 * registered listener the whole list serialized to JSON, together with the tapped position,
 * drawable id and number. The listener is optional and read at tap time, so taps made before it is
 * set are ignored.
 */
package com.dalrodex.sunrisewallpaper.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dalrodex.sunrisewallpaper.R;
import com.dalrodex.sunrisewallpaper.models.ImageModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class CollectionImageDrawableAdapter extends RecyclerView.Adapter<CollectionImageDrawableAdapter.KoleksiViewHolder> {
    private List<ImageModel> listImage;
    private OnClickListenerKoleksi onClickListenerKoleksi;

    /**
     * Keeps the caller's list object, so items the caller adds before binding are shown; a null
     * list yields zero items.
     */
    public CollectionImageDrawableAdapter(List<ImageModel> pathImages) {
        this.listImage = pathImages;
    }

    public void setOnClickListenerKoleksi(OnClickListenerKoleksi onClickListenerKoleksi) {
        this.onClickListenerKoleksi = onClickListenerKoleksi;
    }

    @Override
    public KoleksiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_koleksi, parent, false);
        return new KoleksiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KoleksiViewHolder holder, final int position) {
        final ImageModel image = listImage.get(position);
        Glide.with(holder.itemView.getContext())
                .load(image.getImage()).into(holder.ivKoleksi);
        // Serializes the entire list, not just this item, on every bind; the string captured here
        // is what the tap sends.
        final String jsonImage = new Gson().toJson(listImage);
        holder.cardViewImageKoleksi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListenerKoleksi != null) {
                    // position is the value passed in at bind time, captured by the click handler
                    // together with this item.
                    onClickListenerKoleksi.onClick(jsonImage, position, image.getImage(), image.getNumber());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listImage == null ? 0 : listImage.size();
    }

    public static class KoleksiViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivKoleksi;
        public TextView tvGagalLoadImage;
        public AVLoadingIndicatorView avLoadingIndicatorView;
        public CardView cardViewImageKoleksi;

        public KoleksiViewHolder(View itemView) {
            super(itemView);
            ivKoleksi = itemView.findViewById(R.id.iv_koleksi);
            tvGagalLoadImage = itemView.findViewById(R.id.tv_gagal_menampilkan_gambar);
            avLoadingIndicatorView = itemView.findViewById(R.id.avi_load);
            cardViewImageKoleksi = itemView.findViewById(R.id.cardview_image_koleksi);
        }
    }

    public interface OnClickListenerKoleksi {
        /**
         * json holds the whole list, position indexes into it, image is the drawable resource id
         * and number is the model's own number.
         */
        void onClick(String json, int position, int image, int number);
    }
}
