/*
 * Serializable record with two constructors. The empty one leaves every string as "", ready for a
 * new address. The other copies every field from a Receiver node.
 */
package unnamed;

import java.io.Serializable;

/**
 * One receiver address of the user: who receives, how to call them, and where, as region ids and
 * the full address "province city district street".
 */
public final class ReceiverInfo implements Serializable {

    public int id;
    public long provinceId;
    public long cityId;
    public long districtId;
    public String address = "";
    public String receiverName = "";
    public String mobileNumber = "";
    public String postCode = "";
    public String fullAddress = "";
    public String areaCode = "";
    public String phoneNumber = "";
    public String phoneExt = "";
    public boolean isDefault;

    public ReceiverInfo() {
    }

    public ReceiverInfo(Response node) {
        // A number missing from the node reads as 0. A malformed one throws NumberFormatException
        // from Response, and the exception leaves this constructor and the whole reply's parsing.
        id = node.getInt("id");
        provinceId = node.getLong("provinceId");
        cityId = node.getLong("cityId");
        districtId = node.getLong("districtId");
        address = node.getString("address");
        receiverName = node.getString("receiverName");
        mobileNumber = node.getString("mobileNumber");
        postCode = node.getString("postCode");
        fullAddress = node.getString("fullAddress");
        areaCode = node.getString("areaCode");
        phoneNumber = node.getString("phoneNumber");
        phoneExt = node.getString("phoneExt");
        // Only "true" or "1" marks the address as the default; any other text, or none, reads as
        // false.
        isDefault = node.getBoolean("isDefault");
    }
}
