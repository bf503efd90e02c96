/*
 * Clears the captured photo by setting the ActionView's photo Uri to null, removing the bitmap
 * from the holder's image and hiding the clear button.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2967037.view.ActionView;

public final class ClearPhotoClickListener implements View.OnClickListener {

    private ActionView view;

    public ClearPhotoClickListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionView.setPhotoUri(view, (Uri) null);
        ActionView.getPhotoHolder(view).image.setImageBitmap(null);
        ActionView.getPhotoHolder(view).clearButton.setVisibility(View.GONE);
    }
}
