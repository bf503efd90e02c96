package unnamed;

/**
 * The answer to a sent message: its status and the message as the server keeps it.
 */
public final class HttpResponse extends Result {

    public ChatMessage chatMessage;

    public HttpResponse(Response root) {
        super(root);
        chatMessage = new ChatMessage(root.getChild("Message"));
    }
}
