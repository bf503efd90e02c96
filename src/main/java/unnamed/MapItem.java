package unnamed;

import java.io.Serializable;

/**
 * Where a list item is on a map ("" when it is on none), the title of its marker, and the card that
 * its map card shows: picture, name, price, date and phone.
 */
public final class MapItem implements Serializable {

    public String latitude;
    public String longitude;
    public String title;
    public String imageUrl;
    public String name;
    public String price;
    public String date;
    public String phone;

    public MapItem(Response node) {
        latitude = node.getString("latitude");
        longitude = node.getString("longitude");
        title = node.getString("title");
        imageUrl = node.getString("imageUrl");
        name = node.getString("name");
        price = node.getString("price");
        date = node.getString("date");
        phone = node.getString("phone");
    }
}
