/*
 * A reply with its status (read by Result) and a "data" string.
 */
package unnamed;

/**
 * A reply that carries its status, and for following a user the data the server sends back.
 */
public final class ApiResponse extends Result {

    public String data;

    public ApiResponse(Response root) {
        super(root);
        // Read for every reply of this class, whether or not the server sends a "data" string.
        data = root.getString("data");
    }
}
