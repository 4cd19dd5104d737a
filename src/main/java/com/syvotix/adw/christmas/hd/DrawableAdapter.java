/*
 * Feeds list, grid and gallery views from a list of drawable resource ids, and each item's id is
 * the drawable id itself, so click handlers get the drawable straight from the id argument. The
 * ids are resolved from a string array of names or added to drawables by the owner. Subclasses
 * override newView to size or inflate the item view, and getView only sets the image on it.
 */
package com.syvotix.adw.christmas.hd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import java.util.ArrayList;
import java.util.List;

/** Shows drawables of this package by id; each item's id is its drawable's id. */
class DrawableAdapter extends BaseAdapter {
    final Context context;
    /**
     * Package-visible and mutable because WallpaperChooserActivity fills it directly; positions
     * follow the order ids are added in, and duplicates are kept.
     */
    final List<Integer> drawables = new ArrayList<Integer>();

    DrawableAdapter(Context context) {
        this.context = context;
    }

    /** Holds each name of the string array {@code names} that names a drawable of this package. */
    DrawableAdapter(Context context, int names) {
        this(context);
        for (String name : context.getResources().getStringArray(names)) {
            int drawable = drawable(context, name);
            // getIdentifier returns 0 for an unknown name, so such names are skipped and the rest
            // keep their order.
            if (drawable != 0) {
                drawables.add(drawable);
            }
        }
    }

    static int drawable(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    ImageView newView(ViewGroup parent) {
        return new ImageView(context);
    }

    public int getCount() {
        return drawables.size();
    }

    public Object getItem(int position) {
        return drawables.get(position);
    }

    public long getItemId(int position) {
        // The int id widens to long here; callers cast it back to int to reach the resource.
        return drawables.get(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView == null ? newView(parent) : (ImageView) convertView;
        view.setImageResource(drawables.get(position));
        return view;
    }
}
