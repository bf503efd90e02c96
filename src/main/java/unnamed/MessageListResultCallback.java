package unnamed;

/**
 * Told of the result code of each screen that the chat's screen opened.
 */
public interface MessageListResultCallback {

    void onResult(int resultCode);
}
