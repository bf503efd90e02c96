package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2967037.BaseActivity;

/**
 * A background load that the product page starts on each refresh unless
 * MyApplication.itemListDisabled is set, and cancels when it goes. Nothing in the program reads
 * what it would load, so it loads nothing.
 */
public final class ItemListTask extends AsyncTask<Object, Object, Object> {

    public ItemListTask(BaseActivity activity) {
    }

    @Override
    protected Object doInBackground(Object... params) {
        return null;
    }
}
