/*
 * Implemented by a shown page, so that its screen can make it load again.
 */
package unnamed;

/**
 * What the shown page does when its screen asks it to load again.
 */
public interface Callback {

    void onComplete();
}
