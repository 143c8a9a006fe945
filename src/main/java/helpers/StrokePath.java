package helpers;

import android.graphics.Path;

/**
 * One stroke of the paint screen with the colour, filters and width it is drawn with.
 */
public class StrokePath {
    public final int color;
    public final boolean emboss;
    public final boolean blur;
    public final int strokeWidth;
    public final Path path;

    public StrokePath(int color, boolean emboss, boolean blur, int strokeWidth, Path path) {
        this.color = color;
        this.emboss = emboss;
        this.blur = blur;
        this.strokeWidth = strokeWidth;
        this.path = path;
    }
}
