/*
 * Shows every drawable named in the icon_pack array in a grid of square cells, each sized to the
 * platform's launcher icon size in pixels. A tap returns the icon as a bitmap only when the
 * activity was started with ACTION_PICK_ICON. Started any other way, as from the themes intent,
 * taps are ignored and the screen stays open.
 */
package com.syvotix.adw.christmas.hd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

/** The icon pack: launchers open it with org.adw.launcher.THEMES, and pick an icon from it with ACTION_PICK_ICON. */
public class IconPackActivity extends Activity implements AdapterView.OnItemClickListener {
    static final String ACTION_PICK_ICON = "org.adw.launcher.icons.ACTION_PICK_ICON";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        final int size = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        GridView grid = (GridView) findViewById(R.id.icon_grid);
        grid.setAdapter(new DrawableAdapter(this, R.array.icon_pack) {
            @Override
            ImageView newView(ViewGroup parent) {
                ImageView view = super.newView(parent);
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                return view;
            }
        });
        grid.setOnItemClickListener(this);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!ACTION_PICK_ICON.equals(getIntent().getAction())) {
            return;
        }
        // id is the drawable id widened by DrawableAdapter.getItemId, so the cast restores it;
        // decodeResource gives null when the resource cannot be decoded into a bitmap, and that
        // case is reported as RESULT_CANCELED.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), (int) id);
        if (icon == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("icon", icon));
        }
        finish();
    }
}
