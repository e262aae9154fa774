/*
 * Binds a list of VideoItem objects to RecyclerView rows. The RecyclerView calls
 * onCreateViewHolder to inflate an item_video row and cache its three views in a VideoViewHolder,
 * then onBindViewHolder to fill that row from the item at its position; a tap on a row starts the
 * detail screen with that item. The adapter keeps the caller's list reference, so that list's size
 * and contents decide what is shown, and changes appear only after the RecyclerView is notified.
 */
package com.ralrelix.kabegozluk.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrelix.kabegozluk.R;
import com.ralrelix.kabegozluk.activities.VideoDetailActivity;
import com.ralrelix.kabegozluk.classes.VideoItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Rows of the video list: title, length and cover image. Tapping a row opens VideoDetailActivity
 * with the item as the "VideoToDetail" extra.
 */
public class VideosRecyclerAdapter extends RecyclerView.Adapter<VideosRecyclerAdapter.VideoViewHolder> {

    private final Context context;
    private final ArrayList<VideoItem> videoList;

    public VideosRecyclerAdapter(Context context, ArrayList<VideoItem> videoList) {
        this.context = context;
        this.videoList = videoList;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        VideoItem video = videoList.get(position);
        holder.title.setText(video.getTitle());
        holder.length.setText(video.getVideoLength());
        // Picasso shows the placeholder colour until the cover loads, then scales the image to
        // fill the ImageView and crops the overflow; fit waits for the view's measured size.
        Picasso.get().load(video.getCoverImageUrl())
                .placeholder(R.color.image_place_holder)
                .fit().centerCrop()
                .into(holder.cover);
        // The listener is set on every bind because holders are reused; the lambda captures this
        // bind's item, so a recycled row opens the video it currently shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, VideoDetailActivity.class);
            // Putting the item in the intent requires VideoItem to be Serializable or Parcelable.
            intent.putExtra("VideoToDetail", video);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated, so each bind avoids repeated
     * findViewById calls.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView length;

        VideoViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.video_cover);
            title = itemView.findViewById(R.id.video_title);
            length = itemView.findViewById(R.id.video_length);
        }
    }
}
