package unnamed;

/**
 * What a screen does when it is to refresh, or to submit what it shows.
 */
public interface RefreshCallback {

    void onRefresh();
}
