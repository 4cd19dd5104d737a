/*
 * Checks the wallpaper chooser under Robolectric. The gallery lists the eight expected thumbnails
 * in order. Selecting one shows its full-size wallpaper, and set makes it the wallpaper, returns
 * RESULT_OK and finishes.
 */
package com.syvotix.adw.christmas.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperChooserActivityTest {
    /**
     * Built with the set-wallpaper action; like the gallery field, it is created anew for each
     * test.
     */
    private final Activity activity = Robolectric.buildActivity(WallpaperChooserActivity.class,
            new Intent(Intent.ACTION_SET_WALLPAPER)).setup().get();
    private final Gallery gallery = (Gallery) activity.findViewById(R.id.gallery);

    @Test
    public void theGalleryHoldsTheThumbnailsInOrder() {
        // theme_wallpaper comes first and default_wallpaper1 to 7 follow, in the order names are
        // read from the wallpapers and extra_wallpapers arrays.
        int[] thumbnails = {R.drawable.theme_wallpaper_small, R.drawable.default_wallpaper1_small,
                R.drawable.default_wallpaper2_small, R.drawable.default_wallpaper3_small,
                R.drawable.default_wallpaper4_small, R.drawable.default_wallpaper5_small,
                R.drawable.default_wallpaper6_small, R.drawable.default_wallpaper7_small};
        assertEquals(thumbnails.length, gallery.getCount());
        for (int i = 0; i < thumbnails.length; i++) {
            assertEquals(thumbnails[i], gallery.getItemIdAtPosition(i));
        }
    }

    @Test
    public void theSelectedWallpaperIsShownAndSet() {
        // Position 3 holds default_wallpaper3_small, so both the preview and the set wallpaper
        // should be default_wallpaper3; idling the main looper lets the selection callback run
        // before the check.
        gallery.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView wallpaper = (ImageView) activity.findViewById(R.id.wallpaper);
        assertEquals(R.drawable.default_wallpaper3, shadowOf(wallpaper.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.set).performClick();
        assertTrue(WallpaperManager.getInstance(activity).hasResourceWallpaper(R.drawable.default_wallpaper3));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
