package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.RegActivity;

public final class RegView extends RelativeLayout {
	final RegActivity activity;

	public RegView(RegActivity regActivity, Context context) {
		super(context);
		activity = regActivity;
		inflate(context, R.layout.activity_reg, this);
		EditText textview = (EditText) findViewById(R.id.RegUsernameEditText);
		EditText textView2 = (EditText) findViewById(R.id.textView2);
		EditText textView3 = (EditText) findViewById(R.id.tvtxtShebeiID);
		EditText textView4 = (EditText) findViewById(R.id.txtEmail);
		TextView textview1 = (TextView) findViewById(R.id.textView1);
		textview1.setOnClickListener(new RegSubmitListener(this, regActivity, textview,
				textView2, textView3, textView4));

		regActivity.setHeaderTitle(getResources().getString(R.string.app_reg), null);
	}
}
