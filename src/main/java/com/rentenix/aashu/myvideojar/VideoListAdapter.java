/*
 * Backs a list view with the given VideoItem list, keeping the reference instead of copying it.
 * getView inflates a row only when no view is passed in. It fills that row from the item and
 * animates it in. The thumbnail, share and like views get the play, share and favourite listeners,
 * which read their data back from the view tags set here.
 */
package com.rentenix.aashu.myvideojar;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoListAdapter extends BaseAdapter {
    /**
     * Each adapter keeps the inflater of the activity that created it.
     */
    private LayoutInflater inflater = null;
    /**
     * Starts at -1, so the row at position 0 is treated as moving forward and slides up from the
     * bottom.
     */
    private int lastPosition = -1;
    private int viewTypes = 1;
    /**
     * The creating activity, which the listeners use to open the database and start activities.
     */
    Context context;
    List<VideoItem> videos;

    public class ViewHolder {
        LinearLayout adContainer;
        TextView title;
        ImageView likeButton;
        TextView viewsCount;
        ImageView thumbnail;
        ImageView shareButton;
    }

    public VideoListAdapter(Activity activity, List<VideoItem> videos) {
        this.context = activity;
        this.videos = videos;
        // The inflater comes from the activity's system services, so rows inflate with the
        // activity's theme.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.videos.size();
    }

    public Object getItem(int position) {
        return this.videos.get(position);
    }

    public long getItemId(int position) {
        // The id is the position, so ids follow the slot and not the item.
        return position;
    }

    // Every position has its own view type, so a recycled view always belongs to the same item.
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * This must exceed the largest value getItemViewType returns. For 5 items the types are 0 to
     * 4, and the count is 5.
     */
    public int getViewTypeCount() {
        return getCount();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View vi = convertView;
        // All binding and listener setup happen only on this fresh-inflate path.
        if (convertView == null) {
            holder = new ViewHolder();
            vi = inflater.inflate(R.layout.video_items, parent, false);
            holder.thumbnail = (ImageView) vi.findViewById(R.id.video_thumbnail);
            holder.title = (TextView) vi.findViewById(R.id.video_title);
            holder.viewsCount = (TextView) vi.findViewById(R.id.viewscount);
            holder.likeButton = (ImageView) vi.findViewById(R.id.likeit);
            holder.shareButton = (ImageView) vi.findViewById(R.id.shareit);
            holder.adContainer = (LinearLayout) vi.findViewById(R.id.listadView);
            vi.setTag(holder);
            // Direction comes from the last inflated position. If the last was 3 and the row is 4,
            // it slides up from the bottom; if the row is 2, it slides down from the top.
            vi.startAnimation(AnimationUtils.loadAnimation(context, position > this.lastPosition ? R.anim.up_from_bottom : R.anim.down_from_top));
            // Updated only when a row is inflated, since recycled rows skip this block.
            this.lastPosition = position;
            VideoItem video = this.videos.get(position);
            // The share button carries "title channel" as a string, which ShareVideoListener puts
            // into the shared text.
            holder.shareButton.setTag(video.getTitle() + " " + video.getChannel());
            // Picasso loads the thumbnail URL into the image view asynchronously.
            Picasso.get().load(video.getThumbnailUrl()).into(holder.thumbnail);
            holder.title.setText(video.getTitle());
            // With a null count, the views text keeps its layout default.
            if (video.getViewCount() != null) {
                holder.viewsCount.setText(video.getViewCount() + " Views");
            }
            holder.thumbnail.setContentDescription(video.getSource());
            // The item itself is tagged onto the thumbnail and the like button, and
            // PlayVideoListener and FavoriteAddListener read it back.
            holder.thumbnail.setTag(video);
            holder.likeButton.setTag(video);
            // Each inflated row gets its own three listener instances, all holding this adapter.
            holder.thumbnail.setOnClickListener(new PlayVideoListener(this));
            holder.shareButton.setOnClickListener(new ShareVideoListener(this));
            holder.likeButton.setOnClickListener(new FavoriteAddListener(this));
        } else {
            // A recycled row is returned as it is. Its holder comes from the tag, and nothing is
            // rebound.
            holder = (ViewHolder) vi.getTag();
        }
        return vi;
    }
}
