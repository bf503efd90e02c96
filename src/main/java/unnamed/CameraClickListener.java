/*
 * Starts the system camera to write a photo to a fixed camera.jpg under the app's directory on
 * external storage. The result comes back to the ActionView's activity with request code 1. If
 * external storage isn't mounted, a dialog shows the nosd text followed by the raw storage state
 * instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraClickListener implements View.OnClickListener {

    private ActionView view;

    public CameraClickListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getActivity(view).getPackageName() + "/files/camera.jpg";
            File file = new File(filePath);
            try {
                if (!file.exists()) {
                    // Parents are created first because createNewFile throws if the directory is
                    // missing. A failure here is only logged, and the camera is still started with
                    // this file's Uri.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
            } catch (IOException e) {
                ApiClient.error("AppDebug", "Could not create file.", e);
            }
            ApiClient.debug("AppDebug", filePath);
            Uri uri = Uri.fromFile(file);
            Intent startCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera writes the full image to this Uri instead of returning
            // a thumbnail in the result.
            startCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            ActionView.getActivity(view).startActivityForResult(startCamera, 1);
        } else {
            AlertDialog dialog = new AlertDialog.Builder(ActionView.getActivity(view)).setMessage(ActionView.getActivity(view).getString(R.string.nosd) + state).setCancelable(true).create();
            dialog.show();
        }
    }
}
