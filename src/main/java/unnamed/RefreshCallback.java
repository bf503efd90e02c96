/*
 * One-method callback; each implementer decides what showing its state again means.
 */
package unnamed;

/**
 * What the shown page does when its screen asks it to show its state again.
 */
public interface RefreshCallback {

    void onRefresh();
}
