/*
 * Checks that ElevationOverlay reads its enabled flag, overlay and surface colours from the
 * context's theme and the display density from resources. With the app theme on an xxhdpi screen
 * it is enabled, with black overlay, white surface and density 3. A bare Material theme lacks
 * these attributes, so the defaults apply: disabled and both colours 0.
 */
package app.theme;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.evsanix.screenrecorder.video.recorder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayTest {
    @Test
    @Config(qualifiers = "xxhdpi")
    public void readsThemeValuesAndDensityWithDefaultsForBareTheme() {
        Context app = RuntimeEnvironment.getApplication();
        ElevationOverlay overlay = new ElevationOverlay(new ContextThemeWrapper(app, R.style.AppTheme));
        assertEquals(true, overlay.enabled);
        assertEquals(0xFF000000, overlay.overlayColor);
        assertEquals(0xFFFFFFFF, overlay.surfaceColor);
        assertEquals(3f, overlay.displayDensity, 0f);
        ElevationOverlay bare = new ElevationOverlay(new ContextThemeWrapper(app, android.R.style.Theme_Material));
        assertEquals(false, bare.enabled);
        assertEquals(0, bare.overlayColor);
        assertEquals(0, bare.surfaceColor);
    }
}
