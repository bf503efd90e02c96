/*
 * Robolectric tests for the action form. runAction launches action 101 of type 3 from a bare
 * BaseActivity, and the started Intent is opened as a new BaseActivity. The form's fields are
 * reached through ActionView's static accessors, by spec name or by shown text. Submitting starts
 * another screen, which next takes and open builds so the answer's texts can be read. The tests
 * cover field values, server and network errors, per-field options, state across recreation, photo
 * and file attachments, the tab a photo goes to, and a missing SD card.
 */
package cn.ralrotra.client2967037;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.ralrotra.client2967037.view.ActionView;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ActionLauncher;
import unnamed.FormField;
import unnamed.Selection;

public class ActionFormTest extends AppTestBase {

    /**
     * The screen that runAction launches from; it is replaced on every call.
     */
    private BaseActivity host;

    /** Runs the "Contact us" action from a screen, as a home item would, and returns the opened Intent. */
    private Intent runAction() throws Exception {
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionItem item = new ActionItem();
        item.type = 3;
        item.actionId = 101;
        ActionLauncher.launch(host, item, null);
        return next(host);
    }

    private static Intent next(Activity from) throws Exception {
        // Waits because the start happens only after the request completes; getNextStartedActivity
        // then consumes it, so each call returns the next start in order.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static BaseActivity open(Intent intent) {
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    private static View field(BaseActivity form, String name) {
        // Matches a FormField by its spec name and returns its view, or null when the form has no
        // such field yet, which lets waitFor poll until a form is built.
        for (FormField field : ActionView.getFormFields(form.actionView)) {
            if (field.spec.name.equals(name)) {
                return field.view;
            }
        }
        return null;
    }

    /** The visible view under root showing this text. */
    private static View withText(View root, String text) {
        // Depth-first: root is checked before its children, and children in index order, so the
        // first match in layout order wins. It returns null when nothing matches, which assertNull
        // relies on.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String selection(BaseActivity form, String key) {
        // Returns the values string kept for one option field's key, ending in a comma as in
        // "sat,"; null for an unknown key.
        for (Selection selection : ActionView.getSelections(form.actionView)) {
            if (selection.key.equals(key)) {
                return selection.values;
            }
        }
        return null;
    }

    private static String latestMessage() throws Exception {
        // Only a showing message dialog counts, not a LoadingDialog, and not a dismissed earlier
        // message.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof LoadingDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void actionFormOpensAndSubmitOpensAnswer() throws Exception {
        BaseActivity form = open(runAction());
        // The form title, the labels of the text field and spinner, and a checkbox option all
        // appear once the form has loaded.
        assertTrue(visibleTexts(form.actionView).containsAll(asList("Contact us", "Your name", "Topic", "Offers")));
        ((EditText) field(form, "name")).setText("Ann");
        ((Spinner) field(form, "topic")).setSelection(1);
        ((CheckBox) withText(form.actionView, "Offers")).setChecked(true);
        withText(form.actionView, "Submit").performClick();
        BaseActivity answer = open(next(form));
        // Spinner position 1 shows as "The shop" and the checked box as "Send me: Offers" in the
        // answer.
        assertTrue(visibleTexts(answer.actionView).containsAll(asList("Your name: Ann", "Topic: The shop", "Send me: Offers")));
        // The answer screen has no Submit button of its own.
        assertNull(withText(answer.actionView, "Submit"));
    }

    @Test
    public void failedActionShowsServerMessageAndErrorShowsErrorOccurred() throws Exception {
        BaseActivity form = open(runAction());
        withText(form.actionView, "Submit").performClick();
        // Submitting with the name empty brings the server's own message, shown as it is.
        assertEquals("Please fill in Your name", latestMessage());
        // With the server stopped the request fails, and the app shows its errorOccured string
        // instead.
        server.stop();
        // Dismissed so that latestMessage waits for the new dialog instead of returning the old
        // one.
        ShadowDialog.getLatestDialog().dismiss();
        withText(form.actionView, "Submit").performClick();
        assertEquals(form.getString(R.string.errorOccured), latestMessage());
    }

    @Test
    public void optionsKeptPerFieldAndStateSurvivesRotation() throws Exception {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, runAction()).setup();
        BaseActivity form = controller.get();
        ((CheckBox) withText(form.actionView, "News")).setChecked(true);
        ((CheckBox) withText(form.actionView, "Offers")).setChecked(true);
        ((CheckBox) withText(form.actionView, "Saturday")).setChecked(true);
        ((CheckBox) withText(form.actionView, "News")).setChecked(false);
        // Unchecking News removed only its value, so "news" keeps the Offers value "11,", while
        // the day field, kept separately, holds "sat,".
        assertEquals("11,", selection(form, "news"));
        assertEquals("sat,", selection(form, "day"));
        ((EditText) field(form, "name")).setText("Ann");
        ((Spinner) field(form, "topic")).setSelection(1);
        // recreate destroys and rebuilds the activity, so the name and the spinner position must
        // come back through saved state.
        controller.recreate();
        BaseActivity rotated = controller.get();
        assertEquals("Ann", ((EditText) field(rotated, "name")).getText().toString());
        assertEquals(1, ((Spinner) field(rotated, "topic")).getSelectedItemPosition());
    }

    @Test
    public void photoAndFileAttachAndClear() throws Exception {
        // Photos and files need the storage state to be mounted; noSdCardPhotoButtonSaysSo covers
        // the other case.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BaseActivity form = open(runAction());
        ((EditText) field(form, "name")).setText("Ann");
        takePhoto(form);
        ActionView.PhotoHolder holder = ActionView.getPhotoHolder(form.actionView);
        assertNotNull(((BitmapDrawable) holder.image.getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, holder.clearButton.getVisibility());

        File docs = new File(Environment.getExternalStorageDirectory(), "docs");
        // A docs folder with an empty notes.txt for the file list to show.
        docs.mkdirs();
        new FileOutputStream(new File(docs, "notes.txt")).close();
        withText(form.actionView, form.getString(R.string.main_filetitle)).performClick();
        Intent choose = shadowOf(form).getNextStartedActivityForResult().intent;
        FileListActivity files = Robolectric.buildActivity(FileListActivity.class, choose).setup().get();
        // Folders are listed with a trailing slash, so docs/ opens the folder before notes.txt is
        // picked.
        pick(files, "docs/");
        pick(files, "notes.txt");
        // The file list's result Intent is handed back to the form as the answer to its chooser
        // request.
        shadowOf(form).receiveResult(choose, Activity.RESULT_OK, shadowOf(files).getResultIntent());
        assertEquals(View.GONE, ActionView.getFileChooseButton(form.actionView).getVisibility());
        assertTrue(visibleTexts(form.actionView).contains("notes.txt"));

        // The camera and the file list are still among the started screens; the answer comes after them.
        while (shadowOf(form).getNextStartedActivity() != null) {
        }
        withText(form.actionView, "Submit").performClick();
        assertTrue(visibleTexts(open(next(form)).actionView).containsAll(asList("Photo: camera.jpg", "Attachment: notes.txt")));

        // Clearing the photo and then the file empties the image, hides the photo's clear button
        // and brings the choose button back.
        holder.clearButton.performClick();
        assertNull(((BitmapDrawable) holder.image.getDrawable()).getBitmap());
        assertEquals(View.GONE, holder.clearButton.getVisibility());
        withText(ActionView.getFileInfoView(form.actionView), form.getString(R.string.action_clear)).performClick();
        assertEquals(View.VISIBLE, ActionView.getFileChooseButton(form.actionView).getVisibility());
        assertEquals(View.GONE, ActionView.getFileInfoView(form.actionView).getVisibility());
        // With both cleared, the params hold only the text fields and the topic, with empty fields
        // as "key=" and the untouched spinner giving topic=order.
        assertEquals("&name=Ann&phone=&topic=order&message=", ActionView.getParams(form.actionView));
    }

    /** The device's media provider, as far as the camera's Intent asks it below target 30: it names the file by a content URI. */
    public static final class Media extends ContentProvider {
        /**
         * Only call gives an answer, a fixed content URI under EXTRA_STREAM; the other methods
         * return null or 0.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/file/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true tells the platform the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Takes a photo in the shown form: the camera writes the file and comes back. */
    private static void takePhoto(BaseActivity form) throws Exception {
        // The Intent leaves the app as the platform lets it for the manifest's target: a file URI throws from 24.
        if (form.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N) {
            StrictMode.enableDeathOnFileUriExposure();
        }
        // Registered under MediaStore.AUTHORITY so the form's requests to the media provider reach
        // Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        withText(form.actionView, form.getString(R.string.action_take_photo)).performClick();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is faked by writing an 8x8 image to camera.jpg in the app's external files
        // directory, where the form reads it after the result arrives.
        File photo = new File(Environment.getExternalStorageDirectory(), "Android/data/" + form.getPackageName() + "/files/camera.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // No data Intent comes back, so the form must read the photo from the file it named
        // itself.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void photoGoesToTheFormOfTheShownTab() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActionItem share = new ActionItem();
        ActionItem contact = new ActionItem();
        // Two type-3 actions: 900 at tab 0 and the contact form 101 at tab 1.
        share.type = contact.type = 3;
        share.actionId = 900;
        contact.actionId = 101;
        BaseActivity screen = open(groupIntent(share, contact));
        // Showing tab 0 first and then switching checks that the photo goes to the form shown
        // last, not to the first one built.
        screen.selectIndex(0, false);
        waitFor(() -> screen.actionView != null);
        screen.selectIndex(1, false);
        // Waits until the contact form's name field exists, so the switch has finished.
        waitFor(() -> field(screen, "name") != null);
        ((EditText) field(screen, "name")).setText("Ann");
        takePhoto(screen);
        // Drains the earlier starts, the camera among them, so next returns the answer screen.
        while (shadowOf(screen).getNextStartedActivity() != null) {
        }
        withText(screen.actionView, "Submit").performClick();
        assertTrue(visibleTexts(open(next(screen)).actionView).contains("Photo: camera.jpg"));
    }

    private static void pick(FileListActivity files, String name) {
        // Reaches the list by position, as child 1 of the first child of the content view, so the
        // test depends on the file list's layout.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) files.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals(name)) {
                // Passes no view, only the position of the matching entry.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void noSdCardPhotoButtonSaysSo() throws Exception {
        // With storage removed, the photo button shows a message that carries the state string,
        // "removed" being Environment.MEDIA_REMOVED.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        BaseActivity form = open(runAction());
        withText(form.actionView, form.getString(R.string.action_take_photo)).performClick();
        assertEquals("No SD card: removed", latestMessage());
    }
}
