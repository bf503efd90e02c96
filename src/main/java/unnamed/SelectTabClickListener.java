package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.BaseActivity;

/**
 * Listener that selects the given index in the activity when clicked.
 */
public final class SelectTabClickListener implements View.OnClickListener {
    
    private BaseActivity activity;
    /**
     * Fixed at construction; this class behaves the same as SelectIndexClickListener.
     */
    private int index;
    
    public SelectTabClickListener(BaseActivity activity, int index) {
    	this.activity = activity;
    	this.index = index;
    }
    
    public void onClick(View view) {
    	activity.selectIndex(index, true);
    }
}
