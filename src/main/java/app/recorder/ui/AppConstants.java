/*
 * Shared, app-wide option tables. A static block fills them once, when the class is first used.
 * Each settings list holds display labels in a fixed order, with a "DEFAULT", "AUTO" or
 * unit-suffixed string at every index. The language list pairs a display name with a flag drawable
 * and a language code.
 */
package app.recorder.ui;

import com.evsanix.screenrecorder.video.recorder.R;

import recording.RecordingConfig;

import java.util.ArrayList;

public class AppConstants {


    /**
     * Each list starts with its "DEFAULT" or "AUTO" entry at index 0. Code that stores or looks up
     * a choice by index depends on this order, so reordering or inserting entries changes what
     * saved indices mean.
     */
    public static ArrayList<String> audioSources = new ArrayList<>();
    public static ArrayList<String> resolutions = new ArrayList<>();
    public static ArrayList<String> bitrates = new ArrayList<>();
    public static ArrayList<String> frameRates = new ArrayList<>();
    public static ArrayList<String> videoEncoders = new ArrayList<>();
    public static ArrayList<String> outputFormats = new ArrayList<>();
    public static ArrayList<String> orientations = new ArrayList<>();

    /**
     * English is the first language entry.
     */
    public static ArrayList<Language> languages = new ArrayList<>();
    /**
     * Not assigned in this class, so it stays null until other code sets it.
     */
    public static RecordingConfig recordingConfig;


    static {


        audioSources.add("DEFAULT");
        audioSources.add("CAMCORDER");
        audioSources.add("MIC");

        resolutions.add("DEFAULT");
        resolutions.add("426x240");
        resolutions.add("640x360");
        resolutions.add("854x480");
        resolutions.add("960x540");
        resolutions.add("1280x720");
        resolutions.add("1920x1080");

        bitrates.add("AUTO");
        bitrates.add("12 Mbps");
        bitrates.add("8 Mbps");
        bitrates.add("7.5 Mbps");
        bitrates.add("5 Mbps");
        bitrates.add("4 Mbps");
        bitrates.add("2.5 Mbps");
        bitrates.add("1.5 Mbps");
        bitrates.add("1 Mbps");

        frameRates.add("AUTO");
        frameRates.add("60 FPS");
        frameRates.add("50 FPS");
        frameRates.add("48 FPS");
        frameRates.add("30 FPS");
        frameRates.add("25 FPS");
        frameRates.add("24 FPS");

        videoEncoders.add("DEFAULT");
        videoEncoders.add("H264");
        videoEncoders.add("H263");
        videoEncoders.add("HEVC");
        videoEncoders.add("MPEG_4_SP");
        videoEncoders.add("VP8");


        outputFormats.add("DEFAULT");
        outputFormats.add("MPEG_4");
        outputFormats.add("THREE_GPP");
        outputFormats.add("WEBM");

        orientations.add("AUTO");
        orientations.add("PORTRAIT");
        orientations.add("LANDSCAPE");

        languages.add(new Language("English", R.drawable.english, "en"));
        languages.add(new Language("Arabic", R.drawable.arabic, "ar"));
        languages.add(new Language("Chinese", R.drawable.china, "zh"));
        languages.add(new Language("French", R.drawable.franca, "fr"));
        languages.add(new Language("Russian", R.drawable.russia, "ru"));
        languages.add(new Language("Spanish", R.drawable.spain, "es"));
        languages.add(new Language("German", R.drawable.german, "de"));
        languages.add(new Language("Portuguese", R.drawable.portuguese, "pt"));


    }

}
