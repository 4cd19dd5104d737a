/*
 * Checks that each constant of every nested class of R matches the id that getIdentifier finds for
 * the same name, using the nested class's simple name as the resource type, so lookups by name
 * such as DrawableAdapter's return the ids the code compiles against.
 */
package com.syvotix.adw.christmas.hd;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void everyNameOfRIsPackagedWithItsId() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null),
                        resources.getIdentifier(field.getName(), type.getSimpleName(), "com.syvotix.adw.christmas.hd"));
            }
        }
    }
}
