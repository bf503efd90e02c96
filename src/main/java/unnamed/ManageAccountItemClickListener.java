/*
 * Maps the tapped row in the account settings list to the activity it opens. It then starts that
 * activity with the boolean extra isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2967037.ChangePasswordActivity;
import cn.ralrotra.client2967037.ChangeUsernameActivity;
import cn.ralrotra.client2967037.LoginActivity;
import cn.ralrotra.client2967037.ManageAccountActivity;
import cn.ralrotra.client2967037.UserInfoActivity;

final class ManageAccountItemClickListener implements
		AdapterView.OnItemClickListener {
	private ManageAccountLayout holder;
	
	ManageAccountItemClickListener(
			ManageAccountLayout layout,
			ManageAccountActivity activity) {
		holder = layout;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent();
		// Positions 0 to 3 match the four adapter entries built in ManageAccountLayout, in that
		// order. Any other position leaves the intent with no target class, but startActivity is
		// still called.
		switch(position) {
		case 0:
			intent.setClass(holder.activity, ChangeUsernameActivity.class);
			break;
		case 1:
			intent.setClass(holder.activity, ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(holder.activity, LoginActivity.class);
			break;
		case 3:
			intent.setClass(holder.activity, UserInfoActivity.class);
			break;
		}
		intent.putExtra("isExtends", true);
		holder.activity.startActivity(intent);
	}
}
