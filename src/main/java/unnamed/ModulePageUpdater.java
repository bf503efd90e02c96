/*
 * Applies the current page's info to the main activity on the UI thread and asks the page renderer
 * to add the page. A non-zero background color is set directly, and a non-empty background URL
 * starts an ImageLoadTask for the content view. The content view and bars are shown, and loading
 * ends, only when addPage returns true.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.main;

/**
 * 模块页面更新类
 *
 */
public final class ModulePageUpdater implements Runnable {

	/**
	 * Activity对象
	 */
	private main activity;

	/**
	 * 构造方法
	 * @param activity 相关Activity对象
	 */
	public ModulePageUpdater(main activity) {
		this.activity = activity;
	}

	/**
	 * 实现Runnable接口方法
	 */
	@Override
	public final void run() {
		// Zero is treated as "no color", so a fully transparent color value cannot be applied
		// through this check.
		if (main.getPage(activity).info.backgroundColor != 0) {
			main.getContentView(activity).setBackgroundColor(main.getPage(activity).info.backgroundColor);
		}

		if (main.getPage(activity).info.backgroundUrl != null
				&& !main.getPage(activity).info.backgroundUrl.equals("")) {
			(new ImageLoadTask(activity, main.getContentView(activity), main.getPage(activity).info.backgroundUrl))
					.execute();
		}

		ApiClient.log("addModulePage          1");

		// When addPage returns false, the loading frame stays visible and the loading flag stays
		// set.
		if (main.getPageRenderer(activity).addPage(main.getPage(activity).info, null)) {
			main.getContentView(activity).setVisibility(View.VISIBLE); // 显示内容
			activity.findViewById(R.id.loadingFrame).setVisibility(View.GONE); // 隐藏加载框
			activity.findViewById(R.id.errorFrame).setVisibility(View.GONE); // 隐藏错误框
			activity.findViewById(R.id.navBar).setVisibility(View.VISIBLE); // 显示导航栏
			activity.findViewById(R.id.topBar).setVisibility(View.VISIBLE); // 显示顶部栏

			main.setLoaded(true);
			main.setLoading(activity, false);
		}
	}
}
