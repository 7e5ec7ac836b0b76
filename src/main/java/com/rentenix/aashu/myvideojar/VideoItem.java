/*
 * Plain holder for one video's text fields. FavoritesButtonListener fills it from database
 * cursors, and VideoListAdapter and the click listeners read it back. Every field is a String,
 * including the view count and publish time. channel, publishedAt and viewCount are
 * package-visible, while the rest are reachable only through accessors.
 */
package com.rentenix.aashu.myvideojar;

public class VideoItem {
    String channel;
    String publishedAt;
    private String duration;
    private String source;
    private String thumbnailUrl;
    private String title;
    private String videoId;
    /**
     * Kept as text. The adapter appends " Views" and shows nothing extra when it is null.
     */
    String viewCount;

    public String getPublishedAt() {
        return this.publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getViewCount() {
        return this.viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Only a setter exists, so the stored duration cannot be read back through this class.
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * PlayVideoListener compares this value with "youtube" to pick the player activity, and the
     * adapter uses it as the thumbnail's content description.
     */
    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
