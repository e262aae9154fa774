/*
 * Holds one video's metadata as plain strings (a title, several stream URLs, a length and a cover
 * image URL) and implements Parcelable so an instance can be placed in a Bundle or Intent.
 * writeToParcel flattens the seven fields in a fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence, so the two must always change together.
 */
package com.ralrelix.kabegozluk.classes;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoItem implements Parcelable {
    /**
     * None of the fields is validated; Parcel.writeString and readString carry a null through
     * unchanged, so an unset field stays null after unparceling.
     */
    private String title;
    private String videoUrl;
    private String videoUrl1080p;
    private String videoAccesibilityUrl;
    private String videoAccessibilityDeafUrl;
    /**
     * Kept as text rather than a number; no parsing or unit is applied anywhere in this class.
     */
    private String videoLength;
    private String coverImageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public String getVideoUrl1080p() {
        return videoUrl1080p;
    }

    public void setVideoUrl1080p(String videoUrl1080p) {
        this.videoUrl1080p = videoUrl1080p;
    }

    public String getVideoAccesibilityUrl() {
        return videoAccesibilityUrl;
    }

    public void setVideoAccesibilityUrl(String videoAccesibilityUrl) {
        this.videoAccesibilityUrl = videoAccesibilityUrl;
    }

    public String getVideoAccessibilityDeafUrl() {
        return videoAccessibilityDeafUrl;
    }

    public void setVideoAccessibilityDeafUrl(String videoAccessibilityDeafUrl) {
        this.videoAccessibilityDeafUrl = videoAccessibilityDeafUrl;
    }

    @Override
    public int describeContents() {
        // Zero says the flattened data holds no file descriptors, which holds because only strings
        // are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout. Reordering, adding or removing a write without the
        // same edit in VideoItem(Parcel) shifts every later value into the wrong field, for
        // example the 1080p URL landing in videoUrl.
        dest.writeString(this.title);
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoUrl1080p);
        dest.writeString(this.videoAccesibilityUrl);
        dest.writeString(this.videoAccessibilityDeafUrl);
        dest.writeString(this.videoLength);
        dest.writeString(this.coverImageUrl);
    }

    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public VideoItem() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote, one readString per field.
     */
    protected VideoItem(Parcel in) {
        this.title = in.readString();
        this.videoUrl = in.readString();
        this.videoUrl1080p = in.readString();
        this.videoAccesibilityUrl = in.readString();
        this.videoAccessibilityDeafUrl = in.readString();
        this.videoLength = in.readString();
        this.coverImageUrl = in.readString();
    }

    /**
     * Android finds this by the field name CREATOR when unparceling, so it must stay public,
     * static and named this way.
     */
    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel source) {
            return new VideoItem(source);
        }

        @Override
        public VideoItem[] newArray(int size) {
            // Returns an array of the given size filled with nulls, used when a Parcel holds an
            // array of these items.
            return new VideoItem[size];
        }
    };
}
