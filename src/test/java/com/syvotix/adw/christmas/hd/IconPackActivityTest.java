/*
 * Checks the icon pack under Robolectric. The themes intent resolves to IconPackActivity, whose
 * grid holds one item for each name in icon_pack, in array order. A tap while picking returns the
 * tapped icon as a bitmap and finishes the activity, while a tap in the themes view does nothing.
 */
package com.syvotix.adw.christmas.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.widget.GridView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconPackActivityTest {
    /**
     * Builds and sets up the activity started with the given action and returns its grid; the
     * grid's context is that activity.
     */
    private static GridView open(String action) {
        Activity activity = Robolectric.buildActivity(IconPackActivity.class, new Intent(action)).setup().get();
        return (GridView) activity.findViewById(R.id.icon_grid);
    }

    @Test
    public void themesOpensTheGridOfEveryIconOfThePack() {
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0);
        assertEquals(1, found.size());
        assertEquals(IconPackActivity.class.getName(), found.get(0).activityInfo.name);

        GridView grid = open("org.adw.launcher.THEMES");
        String[] icons = grid.getResources().getStringArray(R.array.icon_pack);
        // Equal counts mean every name in icon_pack resolved to a drawable, since the adapter
        // drops unknown names.
        assertEquals(icons.length, grid.getCount());
        assertEquals(R.drawable.a5hd, grid.getItemIdAtPosition(0));
        assertEquals(R.drawable.zumas, grid.getItemIdAtPosition(icons.length - 1));
    }

    @Test
    public void aTapWhilePickingReturnsThatIcon() {
        GridView grid = open(IconPackActivity.ACTION_PICK_ICON);
        int position = grid.getCount() - 1;
        grid.performItemClick(null, position, grid.getItemIdAtPosition(position));

        Activity activity = (Activity) grid.getContext();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap icon = shadowOf(activity).getResultIntent().getParcelableExtra("icon");
        // Robolectric's bitmap shadow records the resource the bitmap was decoded from, which ties
        // the returned icon to the tapped drawable.
        assertEquals(R.drawable.zumas, shadowOf(icon).getCreatedFromResId());
    }

    @Test
    public void aTapInTheThemesViewLeavesItOpen() {
        GridView grid = open("org.adw.launcher.THEMES");
        grid.performItemClick(null, 0, grid.getItemIdAtPosition(0));
        assertFalse(((Activity) grid.getContext()).isFinishing());
    }
}
