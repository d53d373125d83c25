/*
 * Adapter for a thumbnail grid that owns its own copy of the photo list. Callers replace the whole
 * list through submit, which triggers a full rebind. Each cell is a center-cropped ImageView built
 * in code with a fixed height from photo_grid_height. Glide fills the cell, and a tap passes the
 * cell's photo to the Consumer given at construction.
 */
package com.soltevik.glitter.presentation.main;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soltevik.glitter.R;
import com.soltevik.glitter.domain.Photo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Grid of photo thumbnails (an album or the favourites); a tap hands the photo to onClick.
 */
public final class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.Holder> {
    /**
     * The adapter owns this copy: submit clears and refills it, so later changes to a caller's
     * list don't appear until the next submit.
     */
    private final List<Photo> photos = new ArrayList<>();
    private final Consumer<Photo> onClick;

    public PhotoGridAdapter(Consumer<Photo> onClick) {
        this.onClick = onClick;
    }

    /**
     * Replaces everything and calls notifyDataSetChanged, so there are no per-item animations, and
     * an empty list leaves an empty grid. Like any adapter notification, this must run on the main
     * thread.
     */
    public void submit(List<Photo> list) {
        photos.clear();
        photos.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new AppCompatImageView(parent.getContext());
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                parent.getResources().getDimensionPixelSize(R.dimen.photo_grid_height)));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Photo photo = photos.get(position);
        Glide.with(holder.image).load(photo.getThumbnail()).into(holder.image);
        // A new listener is set on each bind and captures this position's photo, so a recycled
        // view never reports the photo it showed before.
        holder.image.setOnClickListener(view -> onClick.accept(photo));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
