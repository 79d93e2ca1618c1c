/*
 * Carries a notification payload across a Parcel: a nested NotificationExtraBean plus title,
 * content, timestamp, type, priority and url. writeToParcel, the Parcel constructor and
 * readFromParcel share one fixed field order: extraBean, title, content, timestamp, type,
 * priority, url. CREATOR passes incoming parcels to that constructor. Parcels carry no field
 * names, so adding or reordering a field means changing all three together; otherwise every later
 * value is misread without an error.
 */
package com.syvetor.business.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.syvetor.vipgift.StringDecoder;

/**
 *  华为HMS通道来传递的extra信息
 */
public class NotificationHmsExtraBean implements Parcelable {

    /**
     * Written with writeParcelable, so a null value round-trips as null. It is read back through
     * NotificationExtraBean's class loader.
     */
    private NotificationExtraBean extraBean;
    private String title;
    private String content;
    private long timestamp;
    private int type;
    private int priority;
    private String url;

    public NotificationExtraBean getExtraBean() {
        return extraBean;
    }

    public void setExtraBean(NotificationExtraBean extraBean) {
        this.extraBean = extraBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Android uses this creator to unparcel single instances and arrays. createFromParcel hands
     * the parcel to the protected constructor.
     */
    public static final Creator<NotificationHmsExtraBean> CREATOR = new Creator<NotificationHmsExtraBean>() {
        @Override
        public NotificationHmsExtraBean createFromParcel(Parcel in) {
            return new NotificationHmsExtraBean(in);
        }

        @Override
        public NotificationHmsExtraBean[] newArray(int size) {
            return new NotificationHmsExtraBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested bean is written first, and the caller's flags are passed on to it.
        dest.writeParcelable(extraBean,flags);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeLong(timestamp);
        dest.writeInt(type);
        dest.writeInt(priority);
        dest.writeString(url);
    }
    public void readFromParcel(Parcel in){
        // The parcel stores the inner object's class name, so the given class loader must be able
        // to load NotificationExtraBean.
        extraBean = in.readParcelable(NotificationExtraBean.class.getClassLoader());
        title = in.readString();
        content = in.readString();
        timestamp = in.readLong();
        type = in.readInt();
        priority = in.readInt();
        url = in.readString();
    }
    public NotificationHmsExtraBean(){

    }
    /**
     * Repeats the body of readFromParcel, so both must change together and keep the order used by
     * writeToParcel.
     */
    protected NotificationHmsExtraBean(Parcel in) {
        extraBean = in.readParcelable(NotificationExtraBean.class.getClassLoader());
        title = in.readString();
        content = in.readString();
        timestamp = in.readLong();
        type = in.readInt();
        priority = in.readInt();
        url = in.readString();

    }
    @Override
    public String toString() {
        // Joins decoded label strings with the field values. A closing quote follows title,
        // content and url, and a closing brace ends the text. extraBean is appended through plain
        // string concatenation, which prints null when it is absent.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + extraBean +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + content + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + type +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + priority +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url + '\'' +
                '}';
    }

}
