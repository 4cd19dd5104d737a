/*
 * Checks the dock pack end to end under Robolectric. A launcher's image pick resolves to
 * DockPackActivity, tapping a dock returns a DocksProvider URI, and reading that URI yields the
 * same bytes as the drawable itself. A URI with no drawable id must fail to open.
 */
package com.syvotix.adw.christmas.hd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListView;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DockPackActivityTest {
    private final Intent pick = new Intent(Intent.ACTION_PICK).setType("image/*");
    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly set-up activity
     * and resolver.
     */
    private final Activity activity = Robolectric.buildActivity(DockPackActivity.class, pick).setup().get();
    private final ContentResolver resolver = activity.getContentResolver();

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies until read signals the end of the stream with -1, then closes the stream once it
        // is drained.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    @Test
    public void aPickedDockOpensThroughTheProvider() throws IOException {
        List<ResolveInfo> found = activity.getPackageManager().queryIntentActivities(pick, 0);
        assertEquals(1, found.size());
        assertEquals(DockPackActivity.class.getName(), found.get(0).activityInfo.name);

        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // The dock_pack array resolves to two drawables; position 1 is expected to be
        // dockbar_bg_land, whose id becomes the URI's last segment.
        assertEquals(2, list.getCount());
        list.performItemClick(null, 1, list.getItemIdAtPosition(1));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri uri = shadowOf(activity).getResultIntent().getData();
        assertEquals("content://com.syvotix.adw.christmas.hd.DocksProvider/" + R.drawable.dockbar_bg_land, uri.toString());
        assertEquals("image/*", resolver.getType(uri));
        byte[] dock = read(resolver.openInputStream(uri));
        assertTrue(dock.length > 0);
        assertArrayEquals(read(activity.getResources().openRawResource(R.drawable.dockbar_bg_land)), dock);
    }

    @Test(expected = FileNotFoundException.class)
    public void aUriWithNoIdIsNotFound() throws IOException {
        // CONTENT_URI has no path segment, so the provider's parseInt gets null and the failure is
        // rethrown as FileNotFoundException.
        resolver.openInputStream(DocksProvider.CONTENT_URI);
    }
}
