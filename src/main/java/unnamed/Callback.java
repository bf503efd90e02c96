package unnamed;

/**
 * What the shown page does when its screen asks it to load again. Pages answer under one of three
 * names; the screen calls onCallback, which reaches the others.
 */
public interface Callback {

    default void onCallback() {
        onComplete();
    }

    default void onComplete() {
        onUpdate();
    }

    default void onUpdate() {
    }
}
