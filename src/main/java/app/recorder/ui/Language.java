package app.recorder.ui;

/**
 * One entry of the language screen: display name, flag drawable and two-letter code.
 */
public class Language {
    public final String name;
    public final int flagResId;
    public final String code;

    public Language(String name, int flagResId, String code) {
        this.name = name;
        this.flagResId = flagResId;
        this.code = code;
    }
}
