/*
 * Reads elevation-overlay settings from the context's theme once, when constructed: whether
 * overlays are on, the overlay and surface colors, and the display density.
 */
package app.theme;

import android.content.Context;

import com.evsanix.screenrecorder.video.recorder.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/** Holds the theme values used for elevation overlays. */
public class ElevationOverlay {
  public final boolean enabled;
  public final int overlayColor;
  public final int surfaceColor;

  public final float displayDensity;

  public ElevationOverlay(Context context) {
    // When an attribute is missing from the theme, the fallback is false for the flag and 0 for
    // each color.
    this.enabled =
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor =
        MaterialColors
            .getColor(context, R.attr.elevationOverlayColor, 0);
    this.surfaceColor =
        MaterialColors
            .getColor(context, R.attr.colorSurface, 0);
    // Density is a scale factor relative to a 160 dpi baseline.
    this.displayDensity = context.getResources().getDisplayMetrics().density;
  }


}
