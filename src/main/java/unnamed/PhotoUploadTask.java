package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopEvaluationView;

/**
 * Uploads the one picture of the evaluation view's grid chosen by index. The constructor resets
 * that cell's status and progress to 0. doInBackground reads the file when the entry's source is 1
 * and posts it as a JPEG together with the handler, adapter and entry. It parses the reply into a
 * PictureGroup. A thrown error posts UploadFailureRunnable; on success onPostExecute stores the
 * group and sets the cell's progress to 100.
 */
public final class PhotoUploadTask extends AsyncTask<Void, Void, PictureGroup> {
  private PictureGroup result;
  /**
   * index and view are package-visible so UploadFailureRunnable can mark the same cell.
   */
  int index;
  final WeShopEvaluationView view;

  public PhotoUploadTask(WeShopEvaluationView view, int paramInt) {
    super();
    this.view = view;
    this.index = paramInt;
    // Resetting status to 0 clears a failure that an earlier attempt left on this cell.
    WeShopEvaluationView.getPictureAdapter(view).getEntry(this.index).status = 0;
    WeShopEvaluationView.getPictureAdapter(view).getEntry(this.index).progress = 0;
    WeShopEvaluationView.getPictureAdapter(view).notifyDataSetChanged();
  }

  private PictureGroup uploadPhoto() {
    try {
      byte[] fileBytes = null;
      // Only source 1 reads the file; for any other source the bytes stay null, but the path is
      // still sent.
      if (WeShopEvaluationView.getPictureAdapter(view).getEntry(this.index).source == 1) {
        String str = WeShopEvaluationView.getFilePath(view, WeShopEvaluationView.getPictureAdapter(view).getEntry(this.index).path);
        Bitmap localBitmap = BitmapFactory.decodeFile(str);
        fileBytes = DensityUtil.toBytes(localBitmap, false);
      }
      UploadFileParam uploadFileParam = new UploadFileParam("Camera.jpg", fileBytes, "" + WeShopEvaluationView.getPictureAdapter(view).getEntry(this.index).path, "image/jpeg");
      BaseActivity activity = WeShopEvaluationView.getActivity(view);
      UploadFileParam[] files = {uploadFileParam};
      Handler handler = WeShopEvaluationView.getHandler(view);
      PictureGridAdapter adapter = WeShopEvaluationView.getPictureAdapter(view);
      PictureEntry entry = WeShopEvaluationView.getPictureAdapter(view).getEntry(this.index);
      String url = ServerConfig.getBaseUrl(activity, "/api/PicUpload")
              + "." + ServerConfig.pageExtension;
      // Query text for the post: item id 0, picture type 2, then the shared common parameters.
      String localObject = "itemId=0&picType=" + 2 + ServerConfig.getCommonParams(activity);
      String str = HttpUtil.postFile(activity, url, (String) localObject, files, handler, adapter, entry);
      this.result = new PictureGroup(str);
    } catch (Exception e) {
      e.printStackTrace();
      // The failure is posted to the handler because doInBackground runs off the UI thread; the
      // result stays null.
      WeShopEvaluationView.getHandler(this.view).post(new UploadFailureRunnable(this));
    }
    return this.result;
  }

  @Override
  protected final PictureGroup doInBackground(Void[] paramArrayOfVoid) {
    return uploadPhoto();
  }

  @Override
  protected final void onPostExecute(PictureGroup pictureGroup) {
    // A failed upload adds no group, and its cell keeps showing the failure.
    if (pictureGroup == null) {
      return;
    }
    WeShopEvaluationView.getPictureGroups(this.view).add(pictureGroup);
    WeShopEvaluationView.getPictureAdapter(this.view).getEntry(this.index).progress = 100;
    WeShopEvaluationView.getPictureAdapter(this.view).notifyDataSetChanged();
  }
}
