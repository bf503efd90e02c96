/*
 * Keeps the state of an order review and hands it to separate listener classes through static
 * accessors, each of which takes the view as its first argument. bind() must run before any of
 * them: it stores the activity and the action, finds the device folders that hold pictures, and
 * wires the text counter, the add-picture button, the submit button, an activity-result listener
 * and the activity's refresh callback. Picked pictures live in selectedPics and their uploads in
 * pictureGroups, which getPictureGroups trims to the pictures still chosen. isContentValid gates
 * the submit on the text length and on finished uploads.
 */
package cn.ralrotra.client2967037.view;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.ActionItem;
import unnamed.AddPictureClickListener;
import unnamed.CharCounterWatcher;
import unnamed.DismissDialogListener;
import unnamed.EvaluationUpdateListener;
import unnamed.PictureEntry;
import unnamed.PictureGridAdapter;
import unnamed.PictureGroup;
import unnamed.PicturePickResultListener;
import unnamed.SubmitEvaluationListener;

/**
 * The review of an order (its action's parameters name the order): a text of up to 140 characters
 * with a counter, pictures of the device, each uploaded once picked, and the submit, which
 * finishes the order; with useApi the review is posted as a comment instead.
 */
public class WeShopEvaluationView extends LinearLayout {

    /**
     * Null until bind(); getInputMethodManager dereferences it, so it must not be called before
     * bind.
     */
    private BaseActivity activity;
    private ActionItem evaluationData;
    /**
     * Starts empty and is replaced by the action's actionParam in setEvaluationData.
     */
    private String sessionParams = "";
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EditText inputView;
    private TextView counterText;
    private View emptyView;
    private GridView pictureList;
    private View pictureContainer;
    private PictureGridAdapter pictureAdapter;
    /**
     * setSelectedPics replaces the list as a whole, so a caller still holding the old list no
     * longer sees the view's current one.
     */
    private ArrayList<PictureEntry> selectedPics = new ArrayList<PictureEntry>();
    /**
     * Kept for the view's whole life and trimmed only when getPictureGroups is read.
     */
    private final List<PictureGroup> pictureGroups = new ArrayList<PictureGroup>();
    /** The picture folders of the device that hold files. */
    private final List<File> coverInfos = new ArrayList<File>();

    public WeShopEvaluationView(Context context) {
        super(context);
        // The lookups below need the inflated layout, which inflate attaches with this view as its
        // root.
        inflate(context, R.layout.weshop_evaluation, this);
        inputView = findViewById(R.id.eval_input);
        counterText = findViewById(R.id.eval_counter);
        emptyView = findViewById(R.id.eval_add);
        pictureList = findViewById(R.id.weshop_eval_pics);
        pictureContainer = findViewById(R.id.eval_bottom);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        setEvaluationData(this, item);
        // Only the Camera folder under DCIM and the public Pictures folder are checked, in that
        // order.
        for (File folder : new File[] { new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) }) {
            // list() returns null for a path that is not a readable directory, so a missing folder
            // is skipped; so is an empty one.
            if (folder.list() != null && folder.list().length > 0) {
                coverInfos.add(folder);
            }
        }
        CharCounterWatcher counter = new CharCounterWatcher(this);
        inputView.addTextChangedListener(counter);
        // Called once by hand so the counter shows the length of any text already in the field
        // before the first keystroke.
        counter.afterTextChanged(inputView.getText());
        emptyView.setOnClickListener(new AddPictureClickListener(this));
        findViewById(R.id.eval_submit).setOnClickListener(new SubmitEvaluationListener(this, item));
        // Each call to bind registers another result listener and appends the folders again.
        activity.addActivityResultListener(new PicturePickResultListener(this));
        // Replaces whatever refresh callback the activity held before, so only the last bound view
        // receives it.
        activity.refreshCallback = new EvaluationUpdateListener(this);
    }

    public static BaseActivity getActivity(WeShopEvaluationView view) {
        return view.activity;
    }

    public static PictureGridAdapter getPictureAdapter(WeShopEvaluationView view) {
        return view.pictureAdapter;
    }

    public static void setPictureAdapter(WeShopEvaluationView view, PictureGridAdapter adapter) {
        view.pictureAdapter = adapter;
    }

    public static TextView getCounterText(WeShopEvaluationView view) {
        return view.counterText;
    }

    public static List<File> getCoverInfos(WeShopEvaluationView view) {
        return view.coverInfos;
    }

    public static View getEmptyView(WeShopEvaluationView view) {
        return view.emptyView;
    }

    public static ActionItem getEvaluationData(WeShopEvaluationView view) {
        return view.evaluationData;
    }

    /** Applies the review's action: its parameters go with the submit. */
    public static void setEvaluationData(WeShopEvaluationView view, ActionItem item) {
        view.evaluationData = item;
        view.sessionParams = item.actionParam;
    }

    /** The file of a picture on the device; entries hold its path. */
    public static String getFilePath(WeShopEvaluationView view, String path) {
        return path;
    }

    public static Handler getHandler(WeShopEvaluationView view) {
        return view.handler;
    }

    public static InputMethodManager getInputMethodManager(WeShopEvaluationView view) {
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EditText getInputView(WeShopEvaluationView view) {
        return view.inputView;
    }

    public static View getPictureContainer(WeShopEvaluationView view) {
        return view.pictureContainer;
    }

    /** The uploads of the pictures still chosen. */
    public static List<PictureGroup> getPictureGroups(WeShopEvaluationView view) {
        // Trims by matching each upload's field to the path of a chosen entry. For example, with
        // uploads for a.jpg and b.jpg and only a.jpg still chosen, the b.jpg upload is removed
        // before the list is returned. The returned list is the view's own.
        view.pictureGroups.removeIf(group -> view.selectedPics.stream().noneMatch(entry -> entry.path.equals(group.field)));
        return view.pictureGroups;
    }

    public static GridView getPictureList(WeShopEvaluationView view) {
        return view.pictureList;
    }

    public static ArrayList<PictureEntry> getSelectedPics(WeShopEvaluationView view) {
        return view.selectedPics;
    }

    public static void setSelectedPics(WeShopEvaluationView view, ArrayList<PictureEntry> pictures) {
        view.selectedPics = pictures;
    }

    public static String getSessionParams(WeShopEvaluationView view) {
        return view.sessionParams;
    }

    /** Whether the text keeps to 140 characters and no picture is still uploading. */
    public static boolean isContentValid(WeShopEvaluationView view) {
        // Entries of type 3 are never counted. Any other entry with status 0 and a progress other
        // than 100 blocks the submit: status 0 at 60 fails, status 0 at 100 passes.
        for (PictureEntry entry : view.selectedPics) {
            if (entry.type != 3 && entry.status == 0 && entry.progress != 100) {
                return false;
            }
        }
        // 140 characters pass and 141 fail; an empty field passes.
        return view.inputView.length() <= 140;
    }

    public static void showError(WeShopEvaluationView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.common_error).setMessage(message)
                .setPositiveButton(R.string.common_ok, new DismissDialogListener(view)).show();
    }
}
