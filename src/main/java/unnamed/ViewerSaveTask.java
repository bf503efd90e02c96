/*
 * doInBackground downloads the bytes of source with HttpUtil.get. It writes them to a file in the
 * app's external pictures directory, named after the URL's last path segment. It returns either a
 * success message with the path or an error message. onPostExecute, on the UI thread, toasts
 * whichever string came back.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.ralrotra.client2967037.ImageViewerActivity;
import cn.ralrotra.client2967037.R;

/**
 * Saves the viewer's picture into the app's pictures folder off the UI thread, then says where, or
 * why it failed, in a toast.
 */
final class ViewerSaveTask extends AsyncTask
{
  private ImageViewerActivity activity;
  private String source;

  ViewerSaveTask(ImageViewerActivity activity, String source)
  {
    this.activity = activity;
    this.source = source;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    try
    {
      // An existing file with the same name is overwritten, since FileOutputStream truncates it.
      File file = new File(this.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Uri.parse(this.source).getLastPathSegment());
      FileOutputStream out = new FileOutputStream(file);
      out.write(HttpUtil.get(this.source));
      out.close();
      return this.activity.getString(R.string.viewer_saved, file.getPath());
    }
    catch (Exception e)
    {
      // Every failure becomes the common error text followed by the exception message, which reads
      // "null" when the exception carries none.
      return this.activity.getString(R.string.common_error) + ": " + e.getMessage();
    }
  }

  @Override
  protected final void onPostExecute(Object message)
  {
    Toast.makeText(this.activity, (String) message, Toast.LENGTH_LONG).show();
  }
}
