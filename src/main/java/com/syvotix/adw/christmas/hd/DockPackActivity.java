package com.syvotix.adw.christmas.hd;

import android.app.ListActivity;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

/** The dock pack: a launcher picks a dock with ACTION_PICK on image/*, and gets back a URI of DocksProvider. */
public class DockPackActivity extends ListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new DrawableAdapter(this, R.array.dock_pack));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // The item id is the drawable's resource id, so the URI's last segment is exactly what
        // DocksProvider parses back into a drawable.
        setResult(RESULT_OK, new Intent().setData(ContentUris.withAppendedId(DocksProvider.CONTENT_URI, id)));
        finish();
    }
}
