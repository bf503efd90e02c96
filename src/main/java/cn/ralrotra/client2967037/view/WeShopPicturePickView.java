/*
 * Lists the regular files of the folder passed as "CoverInfo" in a multi-choice list, pre-ticking
 * each file whose path equals the path of an entry in "SelectedPics". The constructor builds the
 * list and the Done button, and both share the same sorted file array, so list position i always
 * means files[i]. On Done the ticked files are collected in list order. A file that was already
 * selected keeps its existing entry, and any other file gets a fresh one from entry. The result
 * goes back as "SelectedPics" and the activity finishes.
 */
package cn.ralrotra.client2967037.view;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.PictureEntry;

/**
 * The review's picture picker (type 200007): the files of the folder that "CoverInfo" names, those
 * of "SelectedPics" ticked. Done answers 50000 with the ticked pictures, the add tile last.
 */
public class WeShopPicturePickView extends LinearLayout {

    public WeShopPicturePickView(BaseActivity activity, Intent intent) {
        super(activity);
        setOrientation(VERTICAL);
        // The extra must name a directory: listFiles returns null for anything else, and the sort
        // below would then throw. The File::isFile filter drops subfolders.
        File[] files = ((File) intent.getSerializableExtra("CoverInfo")).listFiles(File::isFile);
        // File ordering compares path names, so the list shows files in name order, and names,
        // ticks and picks all use these same indices.
        Arrays.sort(files);
        ArrayList<PictureEntry> selected = intent.getParcelableArrayListExtra("SelectedPics");
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            names[i] = files[i].getName();
        }
        ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < files.length; i++) {
            String path = files[i].getPath();
            // A file is ticked only when an existing selection has exactly the same path string; a
            // different spelling of the same file is not matched.
            list.setItemChecked(i, selected.stream().anyMatch(entry -> entry.path.equals(path)));
        }
        Button done = new Button(activity);
        done.setText(R.string.pick_done);
        done.setOnClickListener(v -> {
            ArrayList<PictureEntry> picked = new ArrayList<PictureEntry>();
            for (int i = 0; i < files.length; i++) {
                if (list.isItemChecked(i)) {
                    // Reusing the earlier entry keeps whatever fields it already carried; only
                    // newly ticked files get new entries.
                    picked.add(entry(selected, files[i].getPath()));
                }
            }
            // The type-3 entry is appended unconditionally, so a Done with nothing ticked still
            // returns a one-element list.
            PictureEntry add = new PictureEntry();
            add.type = 3;
            picked.add(add);
            activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", picked));
            activity.finish();
        });
        // Height 0 with weight 1 makes the list take all the space the button leaves.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(done, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The chosen entry of the file, or a new one to upload. */
    private static PictureEntry entry(List<PictureEntry> selected, String path) {
        for (PictureEntry entry : selected) {
            if (entry.path.equals(path)) {
                return entry;
            }
        }
        // A new file's id and path are both its file path, and type, source and removable are all
        // set to 1.
        PictureEntry entry = new PictureEntry();
        entry.type = 1;
        entry.id = path;
        entry.path = path;
        entry.source = 1;
        entry.removable = 1;
        return entry;
    }
}
