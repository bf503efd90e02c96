/*
 * Lets the user pick a file by walking folders, starting at the external storage root. entries
 * holds the File behind each row, in the same order as the shown names, so a tapped position maps
 * straight to its File. showFolder rebuilds both lists and the list's adapter each time a folder
 * opens.
 */
package cn.ralrotra.client2967037;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Browses the folders of the external storage to pick a file: tapping a folder opens it, ".." goes
 * up, and tapping a file ends the screen with the file's Uri as its result.
 */
public class FileListActivity extends Activity implements AdapterView.OnItemClickListener {

    private List<File> entries = new ArrayList<File>();
    private TextView pathView;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.main_filetitle);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(this);
        layout.addView(pathView);
        listView = new ListView(this);
        listView.setOnItemClickListener(this);
        layout.addView(listView);
        setContentView(layout);
        showFolder(Environment.getExternalStorageDirectory());
    }

    /** Lists a folder: ".." for its parent, then its folders, then its files, each by name. */
    private void showFolder(File folder) {
        File[] files = folder.listFiles();
        // listFiles gives null when the folder can't be read or isn't a folder; the folder is then
        // shown empty apart from "..".
        if (files == null) {
            files = new File[0];
        }
        // Folders come before files, each group sorted by name ignoring case; for example, b/,
        // A.txt and a/ sort as a/, b/, A.txt.
        Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareToIgnoreCase(b.getName()));
        entries.clear();
        List<String> names = new ArrayList<String>();
        // The file system root has no parent, so it gets no ".." row.
        if (folder.getParentFile() != null) {
            entries.add(folder.getParentFile());
            names.add("..");
        }
        for (File file : files) {
            entries.add(file);
            names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
        pathView.setText(folder.getPath());
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File file = entries.get(position);
        if (file.isDirectory()) {
            showFolder(file);
        } else {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        }
    }
}
