/*
 * Lets the user browse device storage from /storage/ and pick a file, returning the file's folder
 * and name to the calling activity as its result. onCreate shows the start folder through fill,
 * which builds one list of Item rows for FileArrayAdapter. onListItemClick either sets currentDir
 * and calls fill again for a folder row, or hands a file row to onFileClick. currentDir is shared:
 * it is set before each fill and read by onFileClick as the chosen file's folder.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.FileArrayAdapter;
import com.selretra.erp.deendayalian.model.Item;

import java.io.File;
import java.sql.Date;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileChooserListActivity extends ListActivity {
    /**
     * The folder now listed; its path is returned together with the chosen file name.
     */
    private File currentDir;
    private FileArrayAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentDir = new File("/storage/");
        fill(currentDir);
    }

    /**
     * Rows are ordered as sub-folders first, then accepted files, each group sorted by Item's own
     * ordering, with a ".." row put on top except at the storage root.
     */
    private void fill(File f) {
        File[] dirs = f.listFiles();
        this.setTitle("Current Dir: " + f.getName());
        List<Item> dir = new ArrayList<Item>();
        List<Item> fls = new ArrayList<Item>();
        // If listFiles returned null, the for loop throws, the catch logs it and the listing still
        // shows whatever rows were gathered.
        try {
            for (File ff : dirs) {
                Date lastModDate = new Date(ff.lastModified());
                DateFormat formater = DateFormat.getDateTimeInstance();
                String date_modify = formater.format(lastModDate);
                if (ff.isDirectory()) {

                    File[] fbuf = ff.listFiles();
                    int buf = 0;
                    if (fbuf != null) {
                        buf = fbuf.length;
                    } else
                        buf = 0;
                    String num_item = String.valueOf(buf);
                    // Example: an empty folder shows "0 item", one with 3 entries shows "3 items".
                    if (buf == 0)
                        num_item = num_item + " item";
                    else
                        num_item = num_item + " items";

                    dir.add(new Item(ff.getName(), num_item, date_modify, ff.getAbsolutePath(), "directory_icon"));
                } else {
                    ff.getName().split(".");
                    String name_file = "";

                    // Requiring dotPos > 0 means a name such as ".pdf" yields no extension and is
                    // hidden; "Report.PDF" yields "PDF" and is accepted case-insensitively.
                    int dotPos = ff.getName().lastIndexOf('.');
                    if (dotPos > 0) {
                        name_file = ff.getName().substring(dotPos + 1);
                    }

                    if (name_file.equalsIgnoreCase("txt") || name_file.equalsIgnoreCase("docx") || name_file.equalsIgnoreCase("doc") || name_file.equalsIgnoreCase("pdf") || name_file.equalsIgnoreCase("mp3")) {
                        fls.add(new Item(ff.getName(), ff.length() + " Byte", date_modify, ff.getAbsolutePath(), "file_icon"));
                    }
                }
            }
        } catch (Exception e) {
            Log.v("error", e.getMessage());
        }
        Collections.sort(dir);
        Collections.sort(fls);
        dir.addAll(fls);
        // Only the folder name is checked, so any folder named storage gets no parent row.
        if (!f.getName().equalsIgnoreCase("storage"))
            dir.add(0, new Item("..", "Parent Directory", "", f.getParent(), "directory_up"));
        adapter = new FileArrayAdapter(FileChooserListActivity.this, R.layout.file_view, dir);
        this.setListAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        Item o = adapter.getItem(position);

        // The row's image tag is used as its type.
        if (o.getImage().equalsIgnoreCase("directory_icon") || o.getImage().equalsIgnoreCase("directory_up")) {
            currentDir = new File(o.getPath());
            // /storage/emulated is special-cased: going up into it jumps to /storage/, and opening
            // it jumps straight to /storage/emulated/0/.
            if ("/storage/emulated".equalsIgnoreCase(o.getPath())) {
                if (o.getImage().equalsIgnoreCase("directory_up")) {
                    currentDir = new File("/storage/");
                } else
                    currentDir = new File("/storage/emulated/0/");
            }
            fill(currentDir);
        } else {
            onFileClick(o);
        }
    }

    /**
     * Returns RESULT_OK with the extras GetPath and GetFileName, then closes the activity.
     */
    private void onFileClick(Item o) {
        Intent intent = new Intent();
        intent.putExtra("GetPath", currentDir.toString());
        intent.putExtra("GetFileName", o.getName());
        setResult(RESULT_OK, intent);
        finish();
    }


}
