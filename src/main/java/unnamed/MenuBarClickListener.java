/*
 * Forwards a click on the menu button to the listener registered on the holder's menu bar by
 * calling its onMenuClick; when no listener is set, the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.BaseMenuBar;

/**
 * 点击菜单按钮处理器
 * @see android.view.View.OnClickListener
 */
final class MenuBarClickListener implements View.OnClickListener
{
  MenuBarClickListener(MenuBarHolder holder)
  {
    this.holder = holder;
  }

  /**
   * 实现onClick方法
   * @see android.view.View.OnClickListener
   */
  @Override
  public final void onClick(View v)
  {
	  // 触发点击菜单事件
	  if (BaseMenuBar.getListener(holder.menuBar) != null) {
		  BaseMenuBar.getListener(holder.menuBar).onMenuClick();
	  }
  }
  
  /**
   * 持有菜单栏的对象
   */
  private MenuBarHolder holder;
}
