package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

/**
 * 回复点击事件监听器
 */
final class ReplyMentionListener implements View.OnClickListener {
    /**
     * item所属父类
     */
    private WeShopItemAdapter parent;

    /**
     * 数据项
     */
    private CommentItem item;

    /**
     * 所在位置
     */
    private int index;

    /**
     * 构造器
     *
     * @param parent 所属父类
     * @param item   数据项
     * @param index  行号
     */
    ReplyMentionListener(WeShopItemAdapter parent, CommentItem item, int index) {
        this.parent = parent;
        this.item = item;
        this.index = index;
    }

    /**
     * Fills the reply box with a mention of this comment's author, raises the keyboard, then
     * records the target comment.
     */
    @Override
    public final void onClick(View v) {
        // 激活输入框
        WeShopDetailPageView.getCommentInput(parent.view).setBackgroundResource(2130837578);
        WeShopDetailPageView.getCommentInput(parent.view).requestFocus();

        // 填入内容
        WeShopDetailPageView.setReplyPrefix(parent.view, "@" + item.userName + ":");
        WeShopDetailPageView.getCommentInput(parent.view).setText(WeShopDetailPageView.getReplyPrefix(parent.view));
        // Puts the cursor after the mention. Nickname "ab" gives "@ab:", so position 4 is the
        // nickname length plus 2 for "@" and ":".
        WeShopDetailPageView.getCommentInput(parent.view).setSelection(item.userName.length() + 2);

        // 弹出键盘
        InputMethodManager imm = (InputMethodManager) WeShopDetailPageView.getCommentInput(parent.view).getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(WeShopDetailPageView.getCommentInput(parent.view), 0);

        // 更新状态
        // The id comes from parent.items at index, so index must still be in range when the click
        // fires.
        WeShopDetailPageView.setReplyCommentId(parent.view, ((CommentItem) parent.items.get(index)).id);
    }
}
