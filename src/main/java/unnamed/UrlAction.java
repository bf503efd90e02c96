/*
 * Starts as NONE with an empty value and passThrough false, so an object nobody has filled in asks
 * for nothing.
 */
package unnamed;

/**
 * What a link on the home web page asks for: an action of the page (value: its index), an action
 * group (value: its id), or a page to load in place (passThrough).
 */
public final class UrlAction {

    public UrlActionType type = UrlActionType.NONE;
    public String value = "";
    public boolean passThrough;
}
