package unnamed;

/**
 * Told each time the chat has loaded its messages.
 */
public interface MessageListRefreshCallback {

    void onRefresh();
}
