/*
 * Click handler of the user-info login/logout control, which picks a dialog from the login string
 * captured at construction. A non-empty string offers logout, which LogoutConfirmListener carries
 * out, and an empty one offers login with three choices.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.UserInfoActivity;

final class UserInfoClickListener implements View.OnClickListener
{
	final UserInfoView parent;
	private String loginstr;
	UserInfoClickListener(UserInfoView userinfoview, UserInfoActivity userinfoactivity, String loginstr)
	{
		parent = userinfoview;
		this.loginstr=loginstr;
	}

	public final void onClick(View v)
	{
		
		// loginstr is a snapshot taken at construction, so a login or logout made afterwards is
		// not seen by this listener.
		if(!loginstr.equals("")){
			new AlertDialog.Builder(parent.activity)
		     .setIcon(R.drawable.logo)//图标
		     .setTitle(R.string.tip)//标题
		     .setMessage(R.string.logout_text)//内容 
		     .setPositiveButton(R.string.dialog_positive_text,new LogoutConfirmListener(this))//确定按钮和监听事件
		     .setNegativeButton(R.string.dialog_negative_text,new LogoutCancelListener(this))//返回按钮和监听事件
		     .show();
		}else{
			String text=parent.activity.getString(R.string.login_dialog_text);
			new AlertDialog.Builder(parent.activity)
		     .setIcon(R.drawable.logo)//图标
		     .setTitle(R.string.tip)//标题
		     .setMessage(text)//内容 
		     .setPositiveButton(R.string.dialog_positive_text2,new LoginDialogPositiveListener(this))
		     .setNeutralButton(R.string.dialog_neutral_text,new LoginDialogNeutralListener(this))
		     .setNegativeButton(R.string.dialog_negative_text2,new LoginDialogNegativeListener(this))
		     .show();
		}
		
	}
}
