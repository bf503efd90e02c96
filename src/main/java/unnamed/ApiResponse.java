package unnamed;

/**
 * A reply that carries only its status.
 */
public final class ApiResponse extends Result {

    public ApiResponse(Response root) {
        super(root);
    }
}
