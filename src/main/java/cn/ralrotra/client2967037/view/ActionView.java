/*
 * Builds a server-described form inside a scroll view. bind registers the view as the activity's
 * current form, result listener and save-state callback. It then adds one widget per FieldSpec to
 * a vertical LinearLayout and records each input as a FormField. On submit, getParams reads the
 * widgets back, in form order, into an encoded parameter string, followed by the selections.
 * Camera and file results come in through onActivityResult and set photoUri or fileUri, which
 * getParams then sends as paths.
 */
package cn.ralrotra.client2967037.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.ActionItem;
import unnamed.ActionRequest;
import unnamed.ActionSaveStateCallback;
import unnamed.ActionSubmitListener;
import unnamed.ActivityResultListener;
import unnamed.CameraClickListener;
import unnamed.ClearImageClickListener;
import unnamed.ClearPhotoClickListener;
import unnamed.FieldSpec;
import unnamed.FileChooseClickListener;
import unnamed.FormField;
import unnamed.IgnoreEditorActionListener;
import unnamed.OptionCheckedChangeListener;
import unnamed.OptionEntry;
import unnamed.OptionTag;
import unnamed.Selection;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A form the server sent for an action: text, number and text-area fields, choices, option
 * checkboxes, a photo from the camera, a file from FileListActivity and read-only labels. Its submit
 * button runs the form's target action with the values; the camera (request 1) and the file list
 * (request 3) hand their results back to it.
 */
public class ActionView extends ScrollView implements ActivityResultListener {

    /** The photo field's preview and the button that clears it. */
    public static final class PhotoHolder {
        /**
         * The preview is set by onActivityResult when a photo arrives.
         */
        public ImageView image;
        public View clearButton;
    }

    private BaseActivity activity;
    private LinearLayout form;
    /**
     * Holds one entry per non-label field in the order built; getParams and restoreState walk this
     * order.
     */
    private ArrayList<FormField> formFields = new ArrayList<FormField>();
    /**
     * Never filled in this class; getParams appends each entry after the fields, and getSelections
     * hands the list out.
     */
    private List<Selection> selections = new ArrayList<Selection>();
    /**
     * A single holder, so it keeps the views of the last photo field built.
     */
    private PhotoHolder photoHolder = new PhotoHolder();
    /**
     * Null until the camera returns OK; getParams then sends its path.
     */
    private Uri photoUri;
    private Uri fileUri;
    private View fileChooseButton;
    private View fileInfoView;
    private TextView fileNameView;

    public ActionView(Context context) {
        super(context);
        // All fields go into this one layout, because a ScrollView holds a single child.
        form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        addView(form);
    }

    /** Shows the request's form in the activity, which hands it its results and saved state. */
    public void bind(BaseActivity activity, ActionItem item, ActionRequest request, int shareType) {
        this.activity = activity;
        // onActivityResult compares against this, so only the form shown last accepts results.
        activity.actionView = this;
        activity.addActivityResultListener(this);
        activity.saveStateCallback = new ActionSaveStateCallback(this);
        // An empty title adds no label.
        if (request.title.length() > 0) {
            form.addView(text(request.title));
        }
        for (FieldSpec spec : request.fields) {
            addField(spec);
        }
        // Without a target there is no submit button, so the form only displays.
        if (request.target != null) {
            final ActionSubmitListener submit = new ActionSubmitListener(this, request);
            button(form, R.string.action_submit).setOnClickListener(v -> submit.onRefresh());
        }
    }

    private void addField(FieldSpec spec) {
        View view;
        // A label shows "label: value", has no input and is not recorded, so it sends nothing.
        if (spec.type.equals("label")) {
            form.addView(text(spec.label + ": " + spec.value));
            return;
        }
        form.addView(text(spec.label));
        if (spec.type.equals("choice")) {
            // The spinner shows option labels; getParams maps the chosen position back to that
            // option's value.
            Spinner spinner = new Spinner(getContext());
            List<String> labels = new ArrayList<String>();
            for (OptionTag option : spec.options) {
                labels.add(option.label);
            }
            spinner.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, labels));
            view = spinner;
        } else if (spec.type.equals("option")) {
            LinearLayout boxes = new LinearLayout(getContext());
            boxes.setOrientation(LinearLayout.VERTICAL);
            // One OptionEntry is shared by all the field's boxes, and each box carries its
            // OptionTag as a tag for the listener.
            OptionEntry entry = new OptionEntry(spec.name);
            for (OptionTag option : spec.options) {
                CheckBox box = new CheckBox(getContext());
                box.setText(option.label);
                box.setTag(option);
                box.setOnCheckedChangeListener(new OptionCheckedChangeListener(this, entry));
                boxes.addView(box);
            }
            view = boxes;
        } else if (spec.type.equals("photo")) {
            LinearLayout row = new LinearLayout(getContext());
            button(row, R.string.action_take_photo).setOnClickListener(new CameraClickListener(this));
            photoHolder.image = new ImageView(getContext());
            // The preview is fixed at 120 by 120 pixels.
            row.addView(photoHolder.image, new LinearLayout.LayoutParams(120, 120));
            photoHolder.clearButton = button(row, R.string.action_clear);
            photoHolder.clearButton.setOnClickListener(new ClearPhotoClickListener(this));
            // The clear button stays hidden until a photo arrives.
            photoHolder.clearButton.setVisibility(View.GONE);
            view = row;
        } else if (spec.type.equals("file")) {
            LinearLayout row = new LinearLayout(getContext());
            fileChooseButton = button(row, R.string.main_filetitle);
            fileChooseButton.setOnClickListener(new FileChooseClickListener(this));
            LinearLayout info = new LinearLayout(getContext());
            fileNameView = text("");
            info.addView(fileNameView);
            button(info, R.string.action_clear).setOnClickListener(new ClearImageClickListener(this));
            // The name row stays hidden until a file is chosen; then it replaces the choose
            // button.
            info.setVisibility(View.GONE);
            row.addView(info);
            fileInfoView = info;
            view = row;
        } else {
            // Any type not matched above, including "text" and unknown types, becomes an edit box
            // preset with the spec's value.
            EditText edit = new EditText(getContext());
            edit.setText(spec.value);
            if (spec.type.equals("number")) {
                edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (spec.type.equals("textarea")) {
                edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                edit.setMinLines(3);
            } else {
                edit.setSingleLine();
            }
            edit.setOnEditorActionListener(new IgnoreEditorActionListener(this));
            view = edit;
        }
        form.addView(view);
        formFields.add(new FormField(view, spec));
    }

    private TextView text(String value) {
        TextView view = new TextView(getContext());
        view.setText(value);
        return view;
    }

    private Button button(LinearLayout parent, int textId) {
        Button button = new Button(getContext());
        button.setText(textId);
        parent.addView(button);
        return button;
    }

    /**
     * The camera's photo (request 1) or the chosen file (request 3) goes into the form, if it is the
     * one shown (a group's tabs show one form at a time).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores cancelled results and results that arrive while another form is the activity's
        // current one.
        if (resultCode != Activity.RESULT_OK || activity.actionView != this) {
            return;
        }
        if (requestCode == 1) {
            // The camera wrote to the file that CameraClickListener named.
            File file = new File(Environment.getExternalStorageDirectory(), "Android/data/" + activity.getPackageName() + "/files/camera.jpg");
            photoUri = Uri.fromFile(file);
            // The whole image file is decoded into the preview at full size.
            photoHolder.image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            photoHolder.clearButton.setVisibility(View.VISIBLE);
        } else if (requestCode == 3 && data != null) {
            fileUri = data.getData();
            fileNameView.setText(fileUri.getLastPathSegment());
            fileChooseButton.setVisibility(View.GONE);
            fileInfoView.setVisibility(View.VISIBLE);
        }
    }

    /** The form's values as parameters "&name=value" for the server. */
    public static String getParams(ActionView view) {
        StringBuilder params = new StringBuilder();
        for (FormField field : view.formFields) {
            String value = null;
            // The checks run in order: edit text, then spinner, then photo or file by type. Option
            // boxes match none of them and add nothing here.
            if (field.view instanceof EditText) {
                value = ((EditText) field.view).getText().toString();
            } else if (field.view instanceof Spinner && field.spec.options.size() > 0) {
                // For example, options ("Red","r") and ("Blue","b") with position 1 chosen give
                // "&color=b".
                value = field.spec.options.get(((Spinner) field.view).getSelectedItemPosition()).value;
            } else if (field.spec.type.equals("photo") && view.photoUri != null) {
                value = view.photoUri.getPath();
            } else if (field.spec.type.equals("file") && view.fileUri != null) {
                value = view.fileUri.getPath();
            }
            // Fields with no value, such as an empty photo, are left out entirely.
            if (value != null) {
                // Only the value is URL-encoded; the name goes in as is. For example, a name of
                // "q" with text "a b&c" gives "&q=a+b%26c".
                params.append('&').append(field.spec.name).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
            }
        }
        for (Selection selection : view.selections) {
            // Selections follow all fields, so their keys come last.
            params.append('&').append(selection.key).append('=').append(URLEncoder.encode(selection.values, StandardCharsets.UTF_8));
        }
        return params.toString();
    }

    /** Puts back what ActionSaveStateCallback saved: texts and choices, under the fields' names. */
    public static void restoreState(ActionView view, Bundle state) {
        // Only keys present in the bundle are restored; edit boxes take strings and spinners take
        // positions.
        for (FormField field : view.formFields) {
            if (field.view instanceof EditText && state.containsKey(field.spec.name)) {
                ((EditText) field.view).setText(state.getString(field.spec.name));
            } else if (field.view instanceof Spinner && state.containsKey(field.spec.name)) {
                ((Spinner) field.view).setSelection(state.getInt(field.spec.name));
            }
        }
    }

    public static BaseActivity getActivity(ActionView view) {
        return view.activity;
    }

    public static ArrayList<FormField> getFormFields(ActionView view) {
        return view.formFields;
    }

    public static List<Selection> getSelections(ActionView view) {
        return view.selections;
    }

    public static PhotoHolder getPhotoHolder(ActionView view) {
        return view.photoHolder;
    }

    public static void setPhotoUri(ActionView view, Uri uri) {
        view.photoUri = uri;
    }

    public static void setFileUri(ActionView view, Uri uri) {
        view.fileUri = uri;
    }

    public static View getFileChooseButton(ActionView view) {
        return view.fileChooseButton;
    }

    public static View getFileInfoView(ActionView view) {
        return view.fileInfoView;
    }
}
