package unnamed;

import android.view.View;

/**
 * A tap on the avatar of a chat message: opens its sender's home page.
 */
final class AvatarClickListener3 implements View.OnClickListener {
    private MessageAdapter adapter;
    private ChatMessage message;

    AvatarClickListener3(MessageAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View clicked) {
        ActionItem item = new ActionItem();
        item.type = 200009;
        item.actionParam = "&hpUid=" + this.message.userId;
        ActionLauncher.launch(this.adapter.activity, item, null);
    }
}
