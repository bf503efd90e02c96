/*
 * Implemented by whatever shows a list, so that the adapter can ask it for the next page.
 */
package unnamed;

/**
 * What a list adapter is shown in: asked for more rows when the last one is shown.
 */
public interface AdapterHost {

    void loadMore();
}
