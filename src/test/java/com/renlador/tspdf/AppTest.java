/*
 * Checks the built app under Robolectric: one test matches the manifest's package, label, icon and
 * theme against generated ids, and the other walks every nested class of R by reflection and loads
 * each id according to its type.
 */
package com.renlador.tspdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void startsFromItsManifest() {
    ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
    assertEquals("com.renlador.tspdf", info.packageName);
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void everyIdResolvesToItsResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // The fields are static int constants, so no instance is needed.
        int id = field.getInt(null);
        String name = type.getSimpleName() + "/" + field.getName();
        assertEquals(name, type.getSimpleName(), res.getResourceTypeName(id));
        // Resource names may contain dots, which R field names carry as underscores.
        assertEquals(name, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
        switch (type.getSimpleName()) {
          case "string" -> assertNotNull(res.getString(id));
          // The value is discarded; the call fails only if the id does not resolve.
          case "integer" -> res.getInteger(id);
          case "color" -> res.getColor(id, null);
          case "drawable", "mipmap" -> assertNotNull(res.getDrawable(id, null));
          case "raw" -> res.openRawResource(id).close();
          case "style" -> {
            Resources.Theme theme = res.newTheme();
            theme.applyStyle(id, true);
            TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
            // Every style must set colorPrimary to the colorPrimary color; an unset attribute
            // reads as the default 0.
            assertEquals(name, res.getColor(R.color.colorPrimary, null), a.getColor(0, 0));
          }
          // Any R type without a case fails, so a new resource type needs one here.
          default -> throw new AssertionError(name);
        }
      }
    }
  }
}
