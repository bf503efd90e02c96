package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.BaseActivity;

/**
 * Generic onClick listener that simply finishes the Activity that
 * registered it.
 */
public final class FinishActivityClickListener implements View.OnClickListener {
	
    private BaseActivity activity;
    
    public FinishActivityClickListener(BaseActivity activity) {
    	this.activity = activity;
    }
    
    /**
     * Finishes the activity passed to the constructor, not the clicked view's owner.
     */
    public void onClick(View view) {
        activity.finish();
    }
}
