/*
 * Parcelable record of one grid cell, so cells can be kept in a Bundle or passed with an Intent;
 * writeToParcel and the Parcel constructor must use the same field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cell of the review's picture grid: a picture (type 1, from a file on the device when source is
 * 1, keyed by its id) or the add tile (type 3, last); its upload's status (1 failed) and progress
 * (100 uploaded), and whether it can be removed.
 */
public final class PictureEntry implements Parcelable {

    public int type;
    /**
     * id and path start as empty strings rather than null.
     */
    public String id = "";
    public String path = "";
    public int source;
    public int status;
    public int progress;
    public int removable;

    public PictureEntry() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping two int reads would silently mix
     * up their values.
     */
    private PictureEntry(Parcel in) {
        type = in.readInt();
        id = in.readString();
        path = in.readString();
        source = in.readInt();
        status = in.readInt();
        progress = in.readInt();
        removable = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeString(id);
        out.writeString(path);
        out.writeInt(source);
        out.writeInt(status);
        out.writeInt(progress);
        out.writeInt(removable);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android reads this public static CREATOR field to rebuild entries from a Parcel; newArray
     * supplies typed arrays of the requested size.
     */
    public static final Parcelable.Creator<PictureEntry> CREATOR = new Parcelable.Creator<PictureEntry>() {
        public PictureEntry createFromParcel(Parcel in) {
            return new PictureEntry(in);
        }

        public PictureEntry[] newArray(int size) {
            return new PictureEntry[size];
        }
    };
}
