/*
 * A plain holder: the constructor stores its four arguments as given, so the byte array is shared
 * with the caller, not copied.
 */
package unnamed;

/**
 * A file to upload: its file name, its bytes, the form field it goes under and its MIME type.
 */
public final class UploadFileParam {

    public String name;
    public byte[] data;
    public String field;
    public String type;

    public UploadFileParam(String name, byte[] data, String field, String type) {
        this.name = name;
        this.data = data;
        this.field = field;
        this.type = type;
    }
}
