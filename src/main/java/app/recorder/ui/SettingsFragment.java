package app.recorder.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentActivity$b;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.d_2$a;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evsanix.screenrecorder.video.recorder.BrushService;
import com.evsanix.screenrecorder.video.recorder.HomeActivity;
import com.evsanix.screenrecorder.video.recorder.R;
import com.evsanix.screenrecorder.video.recorder.ScreenShotService;

public class SettingsFragment extends Fragment {


    public View rootView;
    public ArrayAdapter<String> listAdapter;

    /**
     * Opens a bottom sheet listing the choices for one setting. The title is also the settings
     * key, so it must match the keys loadSettings reads, or the choice is saved but never shown.
     */
    public static void showOptionSheet(SettingsFragment thiz, String title) {
        View view = LayoutInflater.from(thiz.l()).inflate(R.layout.bottomsheet, null);
        String checked = "0";
        // Unknown titles still open the sheet, but without a list
        boolean hasOptions = true;
        switch (title){
            case  "Resolution":
                // The default here must match the default loadSettings uses for the same key, or
                // the checked row and the summary text disagree.
                checked = HomeActivity.getSetting(thiz.l(),title,"0");
                    TextView titlet = view.findViewById(R.id.titlemode);
                    titlet.setText(thiz.C(R.string.resolution));
                    thiz.listAdapter = new ArrayAdapter<>(thiz.l(),
                            R.layout.listsample,R.id.textii,AppConstants.resolutions);

                break;
            case "Frame Rate":
                checked = HomeActivity.getSetting(thiz.l(),title,"0");
                TextView titleFR = view.findViewById(R.id.titlemode);
                titleFR.setText(thiz.C(R.string.framerate));
                thiz.listAdapter = new ArrayAdapter<>(thiz.l(),
                        R.layout.listsample,R.id.textii,AppConstants.frameRates);

                break;
            case "Audio Source":
                checked = HomeActivity.getSetting(thiz.l(),title,"0");
                TextView titleAS = view.findViewById(R.id.titlemode);
                titleAS.setText(thiz.C(R.string.audiosource));
                thiz.listAdapter = new ArrayAdapter<>(thiz.l(),
                        R.layout.listsample,R.id.textii,AppConstants.audioSources);

                break;
            case "Bit Rate":
                checked = HomeActivity.getSetting(thiz.l(),title,"0");
                TextView titleBR = view.findViewById(R.id.titlemode);
                titleBR.setText(thiz.C(R.string.bitrate));
                thiz.listAdapter = new ArrayAdapter<>(thiz.l(),
                        R.layout.listsample,R.id.textii,AppConstants.bitrates);

                break;

            case "Video Encoder":
                // Video Encoder and Output Format default to row 1, not 0, as in loadSettings.
                checked = HomeActivity.getSetting(thiz.l(),title,"1");
                TextView videoEncoder = view.findViewById(R.id.titlemode);
                videoEncoder.setText(thiz.C(R.string.videoencoder));
                thiz.listAdapter = new ArrayAdapter<>(thiz.l(),
                        R.layout.listsample,R.id.textii,AppConstants.videoEncoders);

                break;

            case "Output Format":
                checked = HomeActivity.getSetting(thiz.l(),title,"1");
                TextView outputFormat = view.findViewById(R.id.titlemode);
                outputFormat.setText(thiz.C(R.string.outputformat));
                thiz.listAdapter = new ArrayAdapter<>(thiz.l(),
                        R.layout.listsample,R.id.textii,AppConstants.outputFormats);

                break;

            case "Orientation":
                checked = HomeActivity.getSetting(thiz.l(),title,"0");
                TextView orientation = view.findViewById(R.id.titlemode);
                orientation.setText(thiz.C(R.string.orientation));
                thiz.listAdapter = new ArrayAdapter<>(thiz.l(),
                        R.layout.listsample,R.id.textii,AppConstants.orientations);

                break;

            default:
                hasOptions = false;
                break;

        }

        ListView listView = view.findViewById(R.id.modelist);
        if (hasOptions) {
            listView.setAdapter(thiz.listAdapter);
            // The stored value must be a numeric row index. Anything else makes parseInt throw.
            listView.setItemChecked(Integer.parseInt(checked),true);
        }
        ContentBottomSheet dialog = new ContentBottomSheet(view);
        dialog.contentView(thiz.h().o(), dialog.sheetTag);
        // The title is passed on as the key the tapped row index is saved under.
        listView.setOnItemClickListener(new OptionItemClickListener(thiz,title,dialog));
        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(new DialogCloseListener(thiz, dialog));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request code 1 is the code the "Allow" button registers when it opens the overlay
        // permission screen.
        if (requestCode == 1) {
            // Below API 23 the toggle is saved directly in its listener, so there is no result to
            // handle.
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.canDrawOverlays(l())) { // Permission Granted

                    // The stored flag and the switch follow whether the permission was actually
                    // granted, not what the user tapped.
                    HomeActivity.saveSetting(l(),"iscountdowm",String.valueOf(true));
                    ((Switch)rootView.findViewById(R.id.iscountdowm)).setChecked(true);

                } else { // permission missing

                    HomeActivity.saveSetting(l(),"iscountdowm",String.valueOf(false));
                    ((Switch)rootView.findViewById(R.id.iscountdowm)).setChecked(false);


                }
            }


        }
    }

    public SettingsFragment() {
        // Required empty public constructor
    }


    @Override
    public void I(Bundle savedInstanceState) {
        super.I(savedInstanceState);

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.settings,container,false);

        // Stored values are restored before the listeners are attached. Otherwise restoring the
        // switches would save settings again and start or stop the services.
        loadSettings();

        rootView.findViewById(R.id.audiosource).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionSheet(SettingsFragment.this,"Audio Source");
            }
        });


        ((Switch)rootView.findViewById(R.id.isrecordaudio)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean isChecked) {
                HomeActivity.saveSetting(l(), "isrecordaudio", String.valueOf(isChecked));
            }
        });

        ((Switch) rootView.findViewById(R.id.screenshot)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean isChecked) {


                // The setting is saved first, so the stored flag changes even if the service call
                // fails.
                HomeActivity.saveSetting(l(), "screenshot", String.valueOf(isChecked));
                Activity activity1 = h();
                if (isChecked) {
                    activity1.startService(new Intent(h(), ScreenShotService.class));
                } else {
                    activity1.stopService(new Intent(h(), ScreenShotService.class));
                }

            }
        });

        ((Switch) rootView.findViewById(R.id.brusher)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean isChecked) {


                HomeActivity.saveSetting(l(), "brush", String.valueOf(isChecked));
                Activity activity1 = h();
                if (isChecked) {
                    activity1.startService(new Intent(h(), BrushService.class));
                } else {
                    activity1.stopService(new Intent(h(), BrushService.class));
                }

            }
        });

        ((Switch)rootView.findViewById(R.id.iscountdowm)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean isChecked) {

                // canDrawOverlays exists only from API 23. On older devices the countdown is
                // allowed without asking.
                if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(l())) {


                        ((Switch)rootView.findViewById(R.id.iscountdowm)).setChecked(false);


                        AlertDialog.Builder builder = new AlertDialog.Builder(l());
                        builder.setMessage("Please turn on the Draw over others apps authorization to ensure the proper use of SZ Screen Recorder");
                        // Add the buttons
                        builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                // The "package:" URI opens the overlay settings page for this app
                                // instead of the general list.
                                @SuppressLint("InlinedApi") Intent intent11 =  new Intent(
                                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + l().getPackageName()));

                                // Open the overlay permission screen for a result with request code 1
                                Fragment fragment = SettingsFragment.this;
                                // Launching for a result needs an attached fragment. Without one,
                                // it fails fast.
                                if (fragment.y == null) {
                                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                                }
                                FragmentManager fragmentManager = fragment.t();
                                ActivityResultLauncher<Intent> startForResult = fragmentManager.w;
                                Bundle options = null;
                                if (startForResult == null) {
                                    throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
                                }
                                // Records request code 1 against this fragment, so the result is
                                // routed back to this fragment's onActivityResult.
                                FragmentManager.LaunchedFragmentInfo launchedInfo = new FragmentManager.LaunchedFragmentInfo(fragment.k, 1);
                                fragmentManager.z.addLast(launchedInfo);
                                d_2$a launcher = (d_2$a) fragmentManager.w;
                                launcher.this$0.e.add(launcher.val$a);
                                // A code already registered for this key is reused. Otherwise the
                                // launcher's own code is used.
                                Integer storedCode = launcher.this$0.c.get(launcher.val$a);
                                ActivityResultRegistry registry = launcher.this$0;
                                int resultCode;
                                if (storedCode != null) {
                                    resultCode = storedCode;
                                } else {
                                    resultCode = launcher.val$b;
                                }
                                d.a_2 contract = launcher.val$c;
                                ComponentActivity$b activityRegistry = (ComponentActivity$b) registry;
                                ComponentActivity activity = activityRegistry.this$0;
                                // A contract that can answer at once skips launching. Its result
                                // is posted to the main thread.
                                d.a_2.a_3 synchronousResult = contract.b(activity, intent11);
                                if (synchronousResult != null) {
                                    new Handler(Looper.getMainLooper()).post(new androidx.activity.b_2(activityRegistry, resultCode, synchronousResult));
                                } else {
                                    Intent launchIntent = contract.a(activity, intent11);
                                    // Gives extras a class loader so parcelable values in them can
                                    // be read.
                                    if (launchIntent.getExtras() != null && launchIntent.getExtras().getClassLoader() == null) {
                                        launchIntent.setExtrasClassLoader(activity.getClassLoader());
                                    }
                                    // Launch options travel as an extra. They are taken out and
                                    // passed as real activity options, not forwarded in the
                                    // intent.
                                    if (launchIntent.hasExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")) {
                                        options = launchIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                                        launchIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                                    }
                                    if ("androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
                                            .equals(launchIntent.getAction())) {
                                        String[] permissions = launchIntent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                                        // A missing permission list is treated as empty, not null.
                                        a0.a_2.c(activity, permissions == null ? new String[0] : permissions,
                                                resultCode);
                                    } else if ("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
                                            .equals(launchIntent.getAction())) {
                                        IntentSenderRequest request = (IntentSenderRequest) launchIntent.getParcelableExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST");
                                        try {
                                            IntentSender sender = request.f;
                                            Intent fillInIntent = request.g;
                                            int flagsMask = request.h;
                                            int flagsValues = request.i;
                                            activity.startIntentSenderForResult(sender, resultCode, fillInIntent, flagsMask, flagsValues, 0, options);
                                        } catch (IntentSender.SendIntentException e) {
                                            new Handler(Looper.getMainLooper())
                                                    .post(new androidx.activity.c_2(activityRegistry, resultCode, e));
                                        }
                                    } else {
                                        // Plain intents, such as the overlay settings screen here,
                                        // are started for a result with the chosen code.
                                        activity.startActivityForResult(launchIntent, resultCode, options);
                                    }
                                }
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                            }
                        });
                        builder.show();

                }else{

                        // Reached when the permission is held or not needed, so the switch value
                        // is saved as chosen.
                        HomeActivity.saveSetting(l(), "iscountdowm", String.valueOf(isChecked));
                        ((Switch)rootView.findViewById(R.id.iscountdowm)).setChecked(isChecked);
                }




            }
        });

        rootView.findViewById(R.id.resolution).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionSheet(SettingsFragment.this,"Resolution");
            }
        });

        rootView.findViewById(R.id.bitrate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionSheet(SettingsFragment.this,"Bit Rate");
            }
        });

        rootView.findViewById(R.id.framerate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionSheet(SettingsFragment.this,"Frame Rate");
            }
        });
        rootView.findViewById(R.id.videoencoder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionSheet(SettingsFragment.this,"Video Encoder");
            }
        });

        rootView.findViewById(R.id.orientation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionSheet(SettingsFragment.this,"Orientation");
            }
        });

        rootView.findViewById(R.id.videoformat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionSheet(SettingsFragment.this,"Output Format");
            }
        });

        rootView.findViewById(R.id.entercountdown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bottom sheet for entering the countdown length. The hint shows the current
                // value, "3" by default.
                View view1 = LayoutInflater.from(l()).inflate(R.layout.countdown_dialog,null);
                ContentBottomSheet menuOptionsDialog = new ContentBottomSheet(view1);
                menuOptionsDialog.contentView(h().o(),menuOptionsDialog.sheetTag);

                ((EditText)view1.findViewById(R.id.countdownedit))
                        .setHint(HomeActivity.getSetting(l(),"countdownvalue","3"));
                view1.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        menuOptionsDialog.dismissSheet();
                    }
                });
                view1.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        menuOptionsDialog.dismissSheet();
                    }
                });
                view1.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText countdown = (EditText)view1.findViewById(R.id.countdownedit);
                        // Empty input is ignored and the sheet stays open. Any non-empty text is
                        // stored as it is.
                        if (!countdown.getText().toString().isEmpty()){
                            HomeActivity.saveSetting(l(),"countdownvalue",countdown.getText().toString());
                            menuOptionsDialog.dismissSheet();
                            // Refreshes the summary, e.g. "5" is then shown as "5 seconds".
                            loadSettings();
                        }
                    }
                });

            }
        });






        return rootView;
    }

    /**
     * Shows every stored setting on the screen. List settings are stored as row indexes. For
     * example, a stored Resolution of "2" shows AppConstants.resolutions.get(2). An index outside
     * the list, or a non-numeric value, throws.
     */
    public final void loadSettings(){

        String audiosource = HomeActivity.getSetting(l(), "Audio Source","0");
        ((TextView)rootView.findViewById(R.id.audiosourcevalue))
                .setText(AppConstants.audioSources.get(Integer.parseInt(audiosource)));

        String audiorecor = HomeActivity.getSetting(l(), "isrecordaudio","true");
        ((Switch)rootView.findViewById(R.id.isrecordaudio))
                .setChecked(Boolean.parseBoolean(audiorecor));


        String resolution = HomeActivity.getSetting(l(), "Resolution","0");
        ((TextView)rootView.findViewById(R.id.resolutionvalue))
                .setText(AppConstants.resolutions.get(Integer.parseInt(resolution)));

        String bitrat = HomeActivity.getSetting(l(), "Bit Rate","0");
        ((TextView)rootView.findViewById(R.id.biratevalue))
                .setText(AppConstants.bitrates.get(Integer.parseInt(bitrat)));

        String frateString   = HomeActivity.getSetting(l(), "Frame Rate","0");
        ((TextView)rootView.findViewById(R.id.frameratevalue))
                .setText(AppConstants.frameRates.get(Integer.parseInt(frateString)));

        String venc = HomeActivity.getSetting(l(), "Video Encoder","1");
        ((TextView)rootView.findViewById(R.id.videoencodervalue))
                .setText(AppConstants.videoEncoders.get(Integer.parseInt(venc)));

        String orient = HomeActivity.getSetting(l(), "Orientation","0");
        ((TextView)rootView.findViewById(R.id.orientationvalue))
                .setText(AppConstants.orientations.get(Integer.parseInt(orient)));

        String vform = HomeActivity.getSetting(l(), "Output Format","1");
        ((TextView)rootView.findViewById(R.id.videoformatvalue))
                .setText(AppConstants.outputFormats.get(Integer.parseInt(vform)));

        // The key is spelled "iscountdowm" everywhere it is used. All uses must keep the same
        // spelling.
        String iscountdown = HomeActivity.getSetting(l(), "iscountdowm","false");
        ((Switch) rootView.findViewById(R.id.iscountdowm))
                .setChecked(Boolean.parseBoolean(iscountdown));
        String brush = HomeActivity.getSetting(l(), "brush","false");
        ((Switch) rootView.findViewById(R.id.brusher))
                .setChecked(Boolean.parseBoolean(brush));
        String screenshot = HomeActivity.getSetting(l(), "screenshot","false");
        ((Switch) rootView.findViewById(R.id.screenshot))
                .setChecked(Boolean.parseBoolean(screenshot));


        // The value is shown as stored, followed by " seconds".
        String countdownvalue = HomeActivity.getSetting(l(), "countdownvalue","3");
        ((TextView) rootView.findViewById(R.id.countdownvalue))
                .setText(countdownvalue + " seconds");

    }
}
