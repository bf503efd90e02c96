package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.CListFullView;

/**
 * 列表点击监听器
 * @see android.content.DialogInterface.OnClickListener
 */
public final class ItemClickListener implements DialogInterface.OnClickListener {
	
	/**
	 * 列表视图
	 * @see cn.ralrotra.client2967037.view.CListFullView
	 */
	private CListFullView view;
	
	/**
	 * 查询结果
	 */
	private EditNumResult page;
	
	/**
	 * 字符序列
	 */
	private CharSequence[] items;

	/**
	 * 构造方法
	 */
	public ItemClickListener(final CListFullView view, final EditNumResult page, final CharSequence[] items) {
		this.view = view;
		this.page = page;
		this.items = items;
	}

	/**
	 * 实现onClick方法
	 * @see android.content.DialogInterface.OnClickListener
	 */
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// 执行Action
		if (which < page.actions.size()) {
			// An index below the action count launches that action. An index equal to the count
			// reloads only when complete is false, e.g. with 3 actions, which = 3. Higher
			// indices launch nothing.
			ActionLauncher.launch(CListFullView.getActivity(view), page.actions.get(which), null);
		} else if (which == page.actions.size() && !page.complete) {
			(new Thread(CListFullView.getLoadTask(view))).start();
		} else {
			CharSequence[] items = this.items;
		}
	}
	
}
