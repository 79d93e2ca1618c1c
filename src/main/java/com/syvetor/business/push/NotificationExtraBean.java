/*
 * Holds one key/value string pair that travels through an Android Parcel, for example nested
 * inside NotificationHmsExtraBean. The Parcel constructor, readFromParcel and writeToParcel all
 * use the same order, key then value. Any change to that order must be made in all three, or the
 * reading side will get the two values swapped.
 */
package com.syvetor.business.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.syvetor.vipgift.StringDecoder;

/**
 *  普通通知来传递的extra信息
 */
public class NotificationExtraBean implements Parcelable {
    String key;
    String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public NotificationExtraBean(){}

    /**
     * Rebuilds a bean from a parcel written by writeToParcel, so the reads must follow the write
     * order exactly.
     */
    protected NotificationExtraBean(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    public static final Creator<NotificationExtraBean> CREATOR = new Creator<NotificationExtraBean>() {
        @Override
        public NotificationExtraBean createFromParcel(Parcel in) {
            return new NotificationExtraBean(in);
        }

        @Override
        public NotificationExtraBean[] newArray(int size) {
            return new NotificationExtraBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }
    /**
     * Overwrites the fields of an existing instance from a parcel, reading in the same order as
     * the constructor.
     */
    public void readFromParcel(Parcel in){
        key = in.readString();
        value = in.readString();
    }

    /**
     * Returns true only when key equals a decoded constant string.
     */
    public boolean isKeyVerified() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key);
    }

    /**
     * Performs exactly the same comparison as isKeyVerified.
     */
    public boolean isKeyChecked() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key);
    }

}
