/*
 * A region's id and name, built from a server node or rebuilt from a Parcel so it can be passed
 * between components.
 */
package unnamed;

import java.io.Serializable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A region of one level: a province, a city or a district.
 */
public final class City implements Parcelable, Serializable {

    public long id;
    public String name;

    public City(Response node) {
        id = node.getLong("id");
        name = node.getString("name");
    }

    /**
     * Reads in the same order writeToParcel writes, id then name; changing one order without the
     * other corrupts both fields.
     */
    private City(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(name);
    }

    /**
     * Lets Android recreate City instances and arrays from parcels.
     */
    public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
