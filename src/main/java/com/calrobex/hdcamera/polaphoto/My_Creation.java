/*
 * Reads the app's photo folder on external storage once, when the activity is created. It keeps
 * regular files only, sorts their absolute paths and hands the list to SavedPhotosAdapter, which
 * fills the ListView. Photos saved while this screen is open appear only after the activity is
 * created again.
 */
package com.calrobex.hdcamera.polaphoto;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.SavedPhotosAdapter;

/**
 * Lists the photos MainActivity saved in the "Pola Photo Camera" folder, sorted by file name.
 */
public class My_Creation extends Activity {
    ListView photoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        photoList = findViewById(R.id.saved_photos_list);
        photoList.setAdapter(new SavedPhotosAdapter(this, savedPhotoPaths()));
    }

    /**
     * The same folder MainActivity writes to. A missing folder lists nothing.
     */
    private List<String> savedPhotoPaths() {
        List<String> paths = new ArrayList<>();
        File dir = new File(Environment.getExternalStorageDirectory().toString() + "/Pola Photo Camera");
        // listFiles gives null when the path is not a readable directory, including when a plain
        // file has that name. The null check turns that into an empty list.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders are skipped, so only files reach the adapter.
                if (file.isFile()) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        // All paths share the folder, so sorting the paths sorts by file name.
        Collections.sort(paths);
        // The order is String order, compared character by character, so Photo_lab1000.png comes
        // before Photo_lab999.png.
        return paths;
    }
}
