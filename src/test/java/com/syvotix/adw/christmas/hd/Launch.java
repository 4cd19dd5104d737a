/*
 * Drives the app from the command line through Robolectric. It resolves the action given as a
 * system property to an activity the way a launcher would, starts it, and prints its title, the
 * item count of each item view it finds and, for the themes action, three theme strings. With a
 * tap property it then selects or clicks that item. It prints the result code, whether the
 * activity finished, any returned icon's size, the byte count of any returned URI, and each
 * drawable now set as wallpaper.
 */
package com.syvotix.adw.christmas.hd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app's screen that answers -Daction=ACTION the way a launcher does, with Robolectric standing in
 * for the phone and the launcher, and prints what it shows; -Dtap=N taps item N and prints the result.
 * Run as {@code mvn -q test -Dtest=Launch -Daction=ACTION [-Dtap=N]}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String action = System.getProperty("action");
        Intent intent = new Intent(action);
        if (Intent.ACTION_PICK.equals(action)) {
            intent.setType("image/*");
        }
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            System.out.println("Nothing answers " + action);
            return;
        }
        ActivityInfo info = found.get(0).activityInfo;
        // Only the first match is started; naming its class makes the intent explicit for that
        // activity.
        intent.setClassName(info.packageName, info.name);
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent)
                .setup().get();
        System.out.println(action + " -> " + info.name + " \"" + activity.getTitle() + "\"");
        AdapterView<?> items = null;
        // Each screen holds one of these views; if several were found, the last one found is the
        // one tapped.
        for (int id : new int[] {R.id.icon_grid, R.id.gallery, android.R.id.list}) {
            View view = activity.findViewById(id);
            if (view != null) {
                items = (AdapterView<?>) view;
                System.out.println(activity.getResources().getResourceEntryName(id) + ": " + items.getCount() + " items");
            }
        }
        if ("org.adw.launcher.THEMES".equals(action)) {
            Resources theme = context.getPackageManager().getResourcesForApplication(info.packageName);
            for (String name : new String[] {"theme_title", "authorName", "theme_description"}) {
                System.out.println(name + ": " + theme.getString(theme.getIdentifier(name, "string", info.packageName)));
            }
        }
        if (System.getProperty("tap") == null || items == null) {
            return;
        }
        int tap = Integer.parseInt(System.getProperty("tap"));
        // A gallery is tapped the way the chooser expects: select the position, let the main
        // looper deliver the selection callback, then press set.
        if (items instanceof Gallery) {
            items.setSelection(tap);
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.set).performClick();
        } else {
            items.performItemClick(null, tap, items.getItemIdAtPosition(tap));
        }
        System.out.println("tap " + tap + ": result code " + shadowOf(activity).getResultCode()
                + (activity.isFinishing() ? ", finished" : ", still open"));
        Intent result = shadowOf(activity).getResultIntent();
        if (result != null && result.hasExtra("icon")) {
            Bitmap icon = result.getParcelableExtra("icon");
            System.out.println("icon: " + icon.getWidth() + "x" + icon.getHeight() + " bitmap");
        }
        if (result != null && result.getData() != null) {
            Uri uri = result.getData();
            InputStream in = context.getContentResolver().openInputStream(uri);
            byte[] buffer = new byte[4096];
            int bytes = 0;
            // Only the byte count is kept; the stream is read to its end to measure the returned
            // drawable's size.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes += n;
            }
            in.close();
            System.out.println(uri + ": " + bytes + " bytes");
        }
        // Lists each drawable that hasResourceWallpaper reports as the current wallpaper, which is
        // how a tap in the chooser shows up.
        for (Field drawable : R.drawable.class.getFields()) {
            if (WallpaperManager.getInstance(context).hasResourceWallpaper(drawable.getInt(null))) {
                System.out.println("wallpaper: " + drawable.getName());
            }
        }
    }
}
