/*
 * Typed reply holding three credential strings, each read from the root as an attribute or a
 * child's text.
 */
package unnamed;

/**
 * Reply of /passport/UserRegAuto: the new account's login string, user name and password.
 */
public final class RegResponse extends Result {

    public String loginStr;
    public String userName;
    public String password;

    public RegResponse(Response root) {
        super(root);
        // Each field is "" when the reply lacks it, never null.
        loginStr = root.getString("LoginStr");
        userName = root.getString("UserName");
        password = root.getString("Password");
    }
}
