/*
 * Uses Robolectric to check that each generated R class listed here resolves to real resources of
 * the running application. The first test uses reflection to walk every nested type of every R
 * class. For each field, it checks that the id maps back to a resource whose type name matches the
 * nested class and whose entry name matches the field. The other tests read strings and raw files
 * through the shared Resources instance and compare them with expected text, with an AAR on disk,
 * or across R classes.
 */
package app.resources;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.res.Resources;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.zip.ZipFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RClassesTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void everyFieldNamesAResourceOfItsTypeAndName() throws IllegalAccessException {
    Class<?>[] rClasses = {
      com.google.accompanist.drawablepainter.R.class,
      org.chromium.net.cronet_api.R.class,
      ru.ok.tracer.base.R.class,
      ru.ok.tracer.lite.R.class,
      ru.ok.tracer.lite.crash.report.R.class,
      ru.rustore.unitysdk.settings.R.class,
    };
    for (Class<?> r : rClasses) {
      for (Class<?> type : r.getDeclaredClasses()) {
        for (Field field : type.getDeclaredFields()) {
          // A null receiver works here because R fields are static ints; a field of any other type
          // would make getInt throw.
          int id = field.getInt(null);
          // The field's toString is the failure message, so a mismatch names the exact R field
          // whose id resolved to the wrong type or entry.
          assertEquals(field.toString(), type.getSimpleName(), resources.getResourceTypeName(id));
          assertEquals(field.toString(), field.getName(), resources.getResourceEntryName(id));
        }
      }
    }
  }

  @Test
  public void composeStringsReadAndFormat() {
    assertEquals("Close drawer", context.getString(com.google.accompanist.drawablepainter.R.string.close_drawer));
    // The format argument is substituted into the template, so 42 must yield exactly "42 percent".
    assertEquals("42 percent",
        context.getString(com.google.accompanist.drawablepainter.R.string.template_percent, 42));
  }

  @Test
  public void cronetKeepRuleIsTheOneFromItsAar() throws IOException {
    // This path is resolved against the process working directory, so the test depends on where it
    // is run from.
    try (ZipFile aar = new ZipFile("target/aar/cronet-api.aar")) {
      byte[] real = aar.getInputStream(aar.getEntry("res/raw/keep_cronet_api.xml")).readAllBytes();
      assertArrayEquals(real, read(org.chromium.net.cronet_api.R.raw.keep_cronet_api));
    }
  }

  @Test
  public void tracerClassesOpenTheSameRawFiles() throws IOException {
    byte[] keep = read(ru.ok.tracer.base.R.raw.ru_ok_tracer_keep);
    byte[] rootCa = read(ru.ok.tracer.base.R.raw.rootca_ssl_rsa2022);
    // Both files must be non-empty; otherwise the equality checks below could pass on two empty
    // reads.
    assertFalse(keep.length == 0 || rootCa.length == 0);
    assertArrayEquals(keep, read(ru.ok.tracer.lite.R.raw.ru_ok_tracer_keep));
    assertArrayEquals(keep, read(ru.ok.tracer.lite.crash.report.R.raw.ru_ok_tracer_keep));
    assertArrayEquals(rootCa, read(ru.ok.tracer.lite.R.raw.rootca_ssl_rsa2022));
    assertArrayEquals(rootCa, read(ru.ok.tracer.lite.crash.report.R.raw.rootca_ssl_rsa2022));
  }

  @Test
  public void payClientSettingsHaveValues() throws IllegalAccessException {
    for (Field field : ru.rustore.unitysdk.settings.R.string.class.getDeclaredFields()) {
      // Resolves each declared string id and requires a non-empty value, naming the field on
      // failure.
      assertFalse(field.getName(), context.getString(field.getInt(null)).isEmpty());
    }
  }

  private byte[] read(int id) throws IOException {
    // Try-with-resources closes the stream even when the read throws.
    try (InputStream in = resources.openRawResource(id)) {
      return in.readAllBytes();
    }
  }
}
