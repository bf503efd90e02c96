/*
 * Finishes the media player activity when the close view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.MediaPlayerActivity;

public final class MediaCloseListener implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        activity.finish();
    }

    private MediaPlayerActivity activity;

    public MediaCloseListener(MediaPlayerActivity layout)
    {
        activity = layout;
    }
}
