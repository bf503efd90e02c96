package unnamed;

/**
 * Reply of a login or a user name change: the status and the user's login string.
 */
public final class LoginResponse extends Result {

    public String loginString;

    public LoginResponse(Response root) {
        super(root);
        loginString = root.getString("LoginStr");
    }
}
