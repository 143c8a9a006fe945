/*
 * Shows and edits recording settings, each stored as a string through HomeActivity.getSetting and
 * saveSetting. onCreateView inflates the layout, fills it through loadSettings and then wires
 * every row. Rows for list-style options open a bottom sheet built by showOptionSheet; its
 * OptionItemClickListener saves the chosen index and calls loadSettings again. Switches save their
 * own state, and two of them also start or stop a service. The countdown switch needs overlay
 * permission on API 23 and later. Without it, the switch is turned back off and a dialog can open
 * the system overlay screen with request code 1, whose answer is handled in onActivityResult.
 */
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
import androidx.activity.SendIntentFailureTask;
import androidx.activity.SynchronousResultTask;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evsanix.screenrecorder.video.recorder.BrushService;
import com.evsanix.screenrecorder.video.recorder.HomeActivity;
import com.evsanix.screenrecorder.video.recorder.R;
import com.evsanix.screenrecorder.video.recorder.ScreenShotService;

public class SettingsFragment extends Fragment {


    /**
     * Root of the inflated settings layout, set in onCreateView. loadSettings, the switch
     * listeners and onActivityResult all look up views through it, so none of them may run before
     * onCreateView.
     */
    public View rootView;
    /**
     * Adapter for the option sheet opened last. Each showOptionSheet call with a known title
     * replaces it; an unknown title leaves the previous adapter in place without using it.
     */
    public ArrayAdapter<String> listAdapter;

    /**
     * Builds and shows a bottom sheet listing the choices for one setting. The title is also the
     * storage key, so it must match a key read in loadSettings; OptionItemClickListener saves the
     * tapped row under that same string.
     */
    public static void showOptionSheet(SettingsFragment fragment, String title) {
        View view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.bottomsheet, null);
        // Index of the row to pre-check, held as the stored string; it stays "0" when the title is
        // unknown.
        String checked = "0";
        // Unknown titles still open the sheet, but without a list
        boolean hasOptions = true;
        switch (title){
            case  "Resolution":
                // Each known title reads its stored index, sets the localized heading and builds
                // an adapter over the matching AppConstants list, using the listsample row layout
                // and its textii text view.
                checked = HomeActivity.getSetting(fragment.requireContext(),title,"0");
                    TextView titlet = view.findViewById(R.id.titlemode);
                    titlet.setText(fragment.getString(R.string.resolution));
                    fragment.listAdapter = new ArrayAdapter<>(fragment.requireContext(),
                            R.layout.listsample,R.id.textii,AppConstants.resolutions);

                break;
            case "Frame Rate":
                checked = HomeActivity.getSetting(fragment.requireContext(),title,"0");
                TextView titleFR = view.findViewById(R.id.titlemode);
                titleFR.setText(fragment.getString(R.string.framerate));
                fragment.listAdapter = new ArrayAdapter<>(fragment.requireContext(),
                        R.layout.listsample,R.id.textii,AppConstants.frameRates);

                break;
            case "Audio Source":
                checked = HomeActivity.getSetting(fragment.requireContext(),title,"0");
                TextView titleAS = view.findViewById(R.id.titlemode);
                titleAS.setText(fragment.getString(R.string.audiosource));
                fragment.listAdapter = new ArrayAdapter<>(fragment.requireContext(),
                        R.layout.listsample,R.id.textii,AppConstants.audioSources);

                break;
            case "Bit Rate":
                checked = HomeActivity.getSetting(fragment.requireContext(),title,"0");
                TextView titleBR = view.findViewById(R.id.titlemode);
                titleBR.setText(fragment.getString(R.string.bitrate));
                fragment.listAdapter = new ArrayAdapter<>(fragment.requireContext(),
                        R.layout.listsample,R.id.textii,AppConstants.bitrates);

                break;

            case "Video Encoder":
                // Video Encoder and Output Format default to index "1", the same defaults
                // loadSettings uses, so the row shown on the settings screen and the row checked
                // here agree on a fresh install.
                checked = HomeActivity.getSetting(fragment.requireContext(),title,"1");
                TextView videoEncoder = view.findViewById(R.id.titlemode);
                videoEncoder.setText(fragment.getString(R.string.videoencoder));
                fragment.listAdapter = new ArrayAdapter<>(fragment.requireContext(),
                        R.layout.listsample,R.id.textii,AppConstants.videoEncoders);

                break;

            case "Output Format":
                checked = HomeActivity.getSetting(fragment.requireContext(),title,"1");
                TextView outputFormat = view.findViewById(R.id.titlemode);
                outputFormat.setText(fragment.getString(R.string.outputformat));
                fragment.listAdapter = new ArrayAdapter<>(fragment.requireContext(),
                        R.layout.listsample,R.id.textii,AppConstants.outputFormats);

                break;

            case "Orientation":
                checked = HomeActivity.getSetting(fragment.requireContext(),title,"0");
                TextView orientation = view.findViewById(R.id.titlemode);
                orientation.setText(fragment.getString(R.string.orientation));
                fragment.listAdapter = new ArrayAdapter<>(fragment.requireContext(),
                        R.layout.listsample,R.id.textii,AppConstants.orientations);

                break;

            default:
                hasOptions = false;
                break;

        }

        ListView listView = view.findViewById(R.id.modelist);
        // The stored index must parse as an int, or parseInt throws here. For example, a stored
        // "2" checks the third row.
        if (hasOptions) {
            listView.setAdapter(fragment.listAdapter);
            listView.setItemChecked(Integer.parseInt(checked),true);
        }
        // The sheet is shown on the hosting activity's support FragmentManager under the sheet's
        // own tag, so getActivity() must be non-null and the fragment must be attached.
        ContentBottomSheet dialog = new ContentBottomSheet(view);
        dialog.contentView(fragment.getActivity().getSupportFragmentManager(), dialog.sheetTag);
        // The item listener is set even when there are no options; a list without an adapter has
        // no rows, so it never fires then.
        listView.setOnItemClickListener(new OptionItemClickListener(fragment,title,dialog));
        ImageView close = view.findViewById(R.id.close);
        // The close icon only dismisses the sheet and saves nothing.
        close.setOnClickListener(new DialogCloseListener(fragment, dialog));
    }


    /**
     * Handles the return from the overlay permission screen that the countdown switch's Allow
     * button opens with request code 1. Whatever the user did there, the switch and the stored
     * iscountdowm value both end up matching whether overlay permission is now granted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 1) {
            // Settings.canDrawOverlays exists only from API 23, so below that level this method
            // changes nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(requireContext())) { // Permission Granted

                    // Setting the switch to true also fires its change listener. That listener
                    // finds permission granted and saves true again.
                    HomeActivity.saveSetting(requireContext(),"iscountdowm",String.valueOf(true));
                    ((Switch)rootView.findViewById(R.id.iscountdowm)).setChecked(true);

                } else { // permission missing

                    // If the switch is already off, setChecked(false) fires no listener.
                    HomeActivity.saveSetting(requireContext(),"iscountdowm",String.valueOf(false));
                    ((Switch)rootView.findViewById(R.id.iscountdowm)).setChecked(false);


                }
            }


        }
    }

    public SettingsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.settings,container,false);

        // loadSettings runs before any listener is attached, so its setChecked calls here neither
        // save anything nor start or stop a service.
        loadSettings();

        // Each list-style row opens showOptionSheet with a title that also serves as its settings
        // key.
        rootView.findViewById(R.id.audiosource).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionSheet(SettingsFragment.this,"Audio Source");
            }
        });


        ((Switch)rootView.findViewById(R.id.isrecordaudio)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean isChecked) {
                // Stored as "true" or "false"; loadSettings reads it back with
                // Boolean.parseBoolean and defaults it to true.
                HomeActivity.saveSetting(requireContext(), "isrecordaudio", String.valueOf(isChecked));
            }
        });

        ((Switch) rootView.findViewById(R.id.screenshot)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean isChecked) {


                // The switch stores its state and then starts or stops ScreenShotService with an
                // explicit Intent; stopService for the same component stops the instance started
                // here.
                HomeActivity.saveSetting(requireContext(), "screenshot", String.valueOf(isChecked));
                // getActivity() must be non-null, which holds only while the fragment is attached.
                Activity activity = getActivity();
                if (isChecked) {
                    activity.startService(new Intent(getActivity(), ScreenShotService.class));
                } else {
                    activity.stopService(new Intent(getActivity(), ScreenShotService.class));
                }

            }
        });

        ((Switch) rootView.findViewById(R.id.brusher)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean isChecked) {


                // Same pattern as the screenshot switch, stored under the key "brush" and
                // controlling BrushService.
                HomeActivity.saveSetting(requireContext(), "brush", String.valueOf(isChecked));
                Activity activity = getActivity();
                if (isChecked) {
                    activity.startService(new Intent(getActivity(), BrushService.class));
                } else {
                    activity.stopService(new Intent(getActivity(), BrushService.class));
                }

            }
        });

        ((Switch)rootView.findViewById(R.id.iscountdowm)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean isChecked) {

                // This branch is taken whichever way the switch moved, as long as overlay
                // permission is missing on API 23 or later. The switch is forced off and the user
                // is asked to grant the permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(requireContext())) {


                        ((Switch)rootView.findViewById(R.id.iscountdowm)).setChecked(false);


                        // The dialog's Allow button opens the system overlay settings; Cancel only
                        // closes the dialog and leaves the switch off.
                        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                        builder.setMessage("Please turn on the Draw over others apps authorization to ensure the proper use of SZ Screen Recorder");
                        // Add the buttons
                        builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                // The package: URI points the overlay settings screen at this app.
                                @SuppressLint("InlinedApi") Intent intent =  new Intent(
                                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + requireContext().getPackageName()));

                                // Open the overlay permission screen for a result with request code 1
                                Fragment fragment = SettingsFragment.this;
                                // The launch goes through the parent FragmentManager's result
                                // launcher so that the answer comes back to this fragment's
                                // onActivityResult with request code 1. That requires the fragment
                                // to be attached.
                                if (fragment.mHost == null) {
                                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                                }
                                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                                ActivityResultLauncher<Intent> startForResult = fragmentManager.mStartActivityForResult;
                                Bundle options = null;
                                if (startForResult == null) {
                                    throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
                                }
                                // Queues this fragment's who together with request code 1. When
                                // the result arrives, the FragmentManager uses this entry to find
                                // the fragment and pass 1 to onActivityResult, which is why
                                // onActivityResult checks for 1.
                                FragmentManager.LaunchedFragmentInfo launchedInfo = new FragmentManager.LaunchedFragmentInfo(fragment.mWho, 1);
                                fragmentManager.mLaunchedFragments.addLast(launchedInfo);
                                ActivityResultRegistry.Launcher launcher = (ActivityResultRegistry.Launcher) fragmentManager.mStartActivityForResult;
                                // Marks the launcher's key as launched in the registry, so the
                                // registry delivers the coming result for that key.
                                launcher.registry.mLaunchedKeys.add(launcher.key);
                                // The registry's code for this key wins, and the launcher's own
                                // requestCode is used only when the key has none. This is the code
                                // the activity sees, not the 1 that onActivityResult receives.
                                Integer storedCode = launcher.registry.mKeyToRc.get(launcher.key);
                                ActivityResultRegistry registry = launcher.registry;
                                int requestCode;
                                if (storedCode != null) {
                                    requestCode = storedCode;
                                } else {
                                    requestCode = launcher.requestCode;
                                }
                                ActivityResultContract contract = launcher.contract;
                                // The cast requires the launcher's registry to be the one created
                                // by a ComponentActivity; any other registry throws
                                // ClassCastException here.
                                ComponentActivity.ActivityResultRegistryImpl activityRegistry = (ComponentActivity.ActivityResultRegistryImpl) registry;
                                ComponentActivity activity = activityRegistry.activity;
                                // A contract may answer at once without launching anything. In
                                // that case the answer is posted to the main thread and delivered
                                // through the registry under requestCode, as if it had come back
                                // from an activity.
                                ActivityResultContract.SynchronousResult synchronousResult = contract.getSynchronousResult(activity, intent);
                                if (synchronousResult != null) {
                                    new Handler(Looper.getMainLooper()).post(new SynchronousResultTask(activityRegistry, requestCode, synchronousResult));
                                } else {
                                    // Otherwise the contract turns the input into the intent that
                                    // is actually launched.
                                    Intent launchIntent = contract.createIntent(activity, intent);
                                    // Giving the extras the activity's class loader lets custom
                                    // Parcelable extras be read back.
                                    if (launchIntent.getExtras() != null && launchIntent.getExtras().getClassLoader() == null) {
                                        launchIntent.setExtrasClassLoader(activity.getClassLoader());
                                    }
                                    // An options bundle carried as an extra is pulled out and
                                    // removed, so it is passed to the launch call as its options
                                    // instead of being sent to the target.
                                    if (launchIntent.hasExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")) {
                                        options = launchIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                                        launchIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                                    }
                                    // Only two androidx contract actions get special handling. A
                                    // permission request goes to
                                    // ActivityCompat.requestPermissions, with a missing permission
                                    // list sent as an empty array.
                                    if ("androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
                                            .equals(launchIntent.getAction())) {
                                        String[] permissions = launchIntent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                                        ActivityCompat.requestPermissions(activity, permissions == null ? new String[0] : permissions,
                                                requestCode);
                                    } else if ("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
                                            .equals(launchIntent.getAction())) {
                                        // An IntentSender request is unpacked and sent for a
                                        // result. If sending fails, the failure is posted to the
                                        // main thread and reported through the registry under the
                                        // same code.
                                        IntentSenderRequest request = (IntentSenderRequest) launchIntent.getParcelableExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST");
                                        try {
                                            IntentSender sender = request.mIntentSender;
                                            Intent fillInIntent = request.mFillInIntent;
                                            int flagsMask = request.mFlagsMask;
                                            int flagsValues = request.mFlagsValues;
                                            activity.startIntentSenderForResult(sender, requestCode, fillInIntent, flagsMask, flagsValues, 0, options);
                                        } catch (IntentSender.SendIntentException e) {
                                            new Handler(Looper.getMainLooper())
                                                    .post(new SendIntentFailureTask(activityRegistry, requestCode, e));
                                        }
                                    } else {
                                        // Any other action, including the overlay settings intent
                                        // if the contract passes it through, is started with the
                                        // registry's code and any options found above.
                                        activity.startActivityForResult(launchIntent, requestCode, options);
                                    }
                                }
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                            }
                        });
                        // show() returns at once; the Allow or Cancel handler runs later, on the
                        // main thread.
                        builder.show();

                }else{

                        // When permission is available, or on a device below API 23, the new state
                        // is saved. setChecked with the value the switch already has fires no
                        // listener.
                        HomeActivity.saveSetting(requireContext(), "iscountdowm", String.valueOf(isChecked));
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

        // Opens a bottom sheet for typing the countdown length. The field's hint shows the stored
        // value, or "3" when nothing has been saved.
        rootView.findViewById(R.id.entercountdown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View view1 = LayoutInflater.from(requireContext()).inflate(R.layout.countdown_dialog,null);
                ContentBottomSheet menuOptionsDialog = new ContentBottomSheet(view1);
                menuOptionsDialog.contentView(getActivity().getSupportFragmentManager(),menuOptionsDialog.sheetTag);

                ((EditText)view1.findViewById(R.id.countdownedit))
                        .setHint(HomeActivity.getSetting(requireContext(),"countdownvalue","3"));
                // Close and Cancel both just dismiss the sheet and leave the stored value
                // unchanged.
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
                        EditText countdown = view1.findViewById(R.id.countdownedit);
                        // Empty input is ignored and the sheet stays open. Any other text is
                        // stored as typed and shown by loadSettings, so entering 5 reads as "5
                        // seconds".
                        if (!countdown.getText().toString().isEmpty()){
                            HomeActivity.saveSetting(requireContext(),"countdownvalue",countdown.getText().toString());
                            menuOptionsDialog.dismissSheet();
                            loadSettings();
                        }
                    }
                });

            }
        });






        return rootView;
    }

    /**
     * Pushes every stored setting into the views under rootView, so onCreateView must have run and
     * the fragment must be attached for requireContext. List settings are stored as indexes into
     * the AppConstants lists, switch settings as "true" or "false", and the countdown as text.
     */
    public final void loadSettings(){

        // Each index must parse as an int and be a valid position in its list. For example, a
        // stored "1" shows the second audio source.
        String audiosource = HomeActivity.getSetting(requireContext(), "Audio Source","0");
        ((TextView)rootView.findViewById(R.id.audiosourcevalue))
                .setText(AppConstants.audioSources.get(Integer.parseInt(audiosource)));

        // Boolean.parseBoolean gives true only for "true", ignoring case. Recording audio defaults
        // to on; the other switches default to off.
        String audiorecor = HomeActivity.getSetting(requireContext(), "isrecordaudio","true");
        ((Switch)rootView.findViewById(R.id.isrecordaudio))
                .setChecked(Boolean.parseBoolean(audiorecor));


        String resolution = HomeActivity.getSetting(requireContext(), "Resolution","0");
        ((TextView)rootView.findViewById(R.id.resolutionvalue))
                .setText(AppConstants.resolutions.get(Integer.parseInt(resolution)));

        String bitrat = HomeActivity.getSetting(requireContext(), "Bit Rate","0");
        ((TextView)rootView.findViewById(R.id.biratevalue))
                .setText(AppConstants.bitrates.get(Integer.parseInt(bitrat)));

        String frateString   = HomeActivity.getSetting(requireContext(), "Frame Rate","0");
        ((TextView)rootView.findViewById(R.id.frameratevalue))
                .setText(AppConstants.frameRates.get(Integer.parseInt(frateString)));

        // These defaults must stay equal to the ones in showOptionSheet, so the value shown and
        // the row pre-checked agree.
        String venc = HomeActivity.getSetting(requireContext(), "Video Encoder","1");
        ((TextView)rootView.findViewById(R.id.videoencodervalue))
                .setText(AppConstants.videoEncoders.get(Integer.parseInt(venc)));

        String orient = HomeActivity.getSetting(requireContext(), "Orientation","0");
        ((TextView)rootView.findViewById(R.id.orientationvalue))
                .setText(AppConstants.orientations.get(Integer.parseInt(orient)));

        String vform = HomeActivity.getSetting(requireContext(), "Output Format","1");
        ((TextView)rootView.findViewById(R.id.videoformatvalue))
                .setText(AppConstants.outputFormats.get(Integer.parseInt(vform)));

        // Once listeners are attached, these setChecked calls fire them only when the stored value
        // differs from the switch's current state. When that happens they can start or stop a
        // service or show the overlay dialog.
        String iscountdown = HomeActivity.getSetting(requireContext(), "iscountdowm","false");
        ((Switch) rootView.findViewById(R.id.iscountdowm))
                .setChecked(Boolean.parseBoolean(iscountdown));
        String brush = HomeActivity.getSetting(requireContext(), "brush","false");
        ((Switch) rootView.findViewById(R.id.brusher))
                .setChecked(Boolean.parseBoolean(brush));
        String screenshot = HomeActivity.getSetting(requireContext(), "screenshot","false");
        ((Switch) rootView.findViewById(R.id.screenshot))
                .setChecked(Boolean.parseBoolean(screenshot));


        // The countdown text is shown as stored, with " seconds" appended and no parsing.
        String countdownvalue = HomeActivity.getSetting(requireContext(), "countdownvalue","3");
        ((TextView) rootView.findViewById(R.id.countdownvalue))
                .setText(countdownvalue + " seconds");

    }
}
