/*
 * Lets the user browse the theme's wallpapers as thumbnails in a gallery, preview the selected one
 * at full size, and set it as the system wallpaper with the set button. Two parallel lists carry
 * the state: wallpapers holds full-size ids, and the adapter's drawables holds the matching
 * thumbnail ids, so one gallery position indexes both. Names come from the wallpapers array,
 * followed by extra_wallpapers.
 */
package com.syvotix.adw.christmas.hd;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Sets one of the theme's wallpapers, each NAME shown by its thumbnail NAME_small. */
public class WallpaperChooserActivity extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private static final String TAG = "WallpaperChooser";

    private final List<Integer> wallpapers = new ArrayList<Integer>();
    private DrawableAdapter thumbnails;
    private ImageView wallpaper;
    private Gallery gallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_chooser);
        // Must exist before addWallpapers runs, since that method writes thumbnail ids straight
        // into this adapter's list.
        thumbnails = new DrawableAdapter(this) {
            @Override
            ImageView newView(ViewGroup parent) {
                return (ImageView) getLayoutInflater().inflate(R.layout.wallpaper_item, parent, false);
            }
        };
        addWallpapers(R.array.wallpapers);
        addWallpapers(R.array.extra_wallpapers);

        wallpaper = (ImageView) findViewById(R.id.wallpaper);
        gallery = (Gallery) findViewById(R.id.gallery);
        gallery.setAdapter(thumbnails);
        gallery.setOnItemSelectedListener(this);
        findViewById(R.id.set).setOnClickListener(this);
    }

    private void addWallpapers(int names) {
        for (String name : getResources().getStringArray(names)) {
            int drawable = DrawableAdapter.drawable(this, name);
            int thumbnail = DrawableAdapter.drawable(this, name + "_small");
            // Adding to both lists or to neither keeps them the same length and aligned; a name
            // that lacks either its full image or its _small thumbnail is left out.
            if (drawable != 0 && thumbnail != 0) {
                wallpapers.add(drawable);
                thumbnails.drawables.add(thumbnail);
            }
        }
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        wallpaper.setImageResource(wallpapers.get(position));
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

    public void onClick(View view) {
        try {
            WallpaperManager.getInstance(this).setResource(wallpapers.get(gallery.getSelectedItemPosition()));
            // On IOException no result is set and the screen stays open, so the button can be
            // pressed again.
            setResult(RESULT_OK);
            finish();
        } catch (IOException e) {
            Log.e(TAG, "Cannot set the wallpaper", e);
        }
    }
}
