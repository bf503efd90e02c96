package unnamed;

/**
 * Reply of a login or a user name change: the status and the user's login string; a login to the
 * shop also names the user.
 */
public final class LoginResponse extends Result {

    public String loginString;
    public UserItem user;

    public LoginResponse(Response root) {
        super(root);
        loginString = root.getString("LoginStr");
        user = new UserItem(root.getChild("User"));
    }
}
