/*
 * NONE is the type a UrlAction holds until another one is set.
 */
package unnamed;

/**
 * The kinds of home web page links.
 */
public enum UrlActionType {
    ACTION, ACTIONGROUP, NONE
}
