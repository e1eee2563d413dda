package com.qm.calendar.news.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A news channel. Gson reads the field names, which are the keys of the raw channel files; the id
 * is also the channel asked of the content SDK.
 */
public class ChannelEntity implements Parcelable {
    private int id;
    private String title;

    protected ChannelEntity(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelEntity> CREATOR = new Creator<ChannelEntity>() {
        @Override
        public ChannelEntity createFromParcel(Parcel in) {
            return new ChannelEntity(in);
        }

        @Override
        public ChannelEntity[] newArray(int size) {
            return new ChannelEntity[size];
        }
    };
}
