/*
 * A reply that carries only the status read by Result.
 */
package unnamed;

/**
 * Reply of /apns/Bind, which binds the device's push token to the user.
 */
public final class ApnsResponse extends Result {

    public ApnsResponse(Response root) {
        super(root);
    }
}
