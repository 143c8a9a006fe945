/*
 * Handles the overflow button of one row in the videos list by opening a menu dialog with close,
 * rename, delete, share and play actions. Each action reads or edits the adapter's shared items
 * list at the position fixed at construction. After a successful rename or delete it notifies the
 * adapter's observable and asks the media scanner to rescan the affected path. Rename and delete
 * dismiss the menu before opening their own confirmation dialog. Share sends a FileProvider
 * content Uri through a chooser, and play either shows the adapter's static interstitial or starts
 * PlayerActivity directly.
 */
package app.recorder.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.evsanix.screenrecorder.video.recorder.PlayerActivity;
import com.evsanix.screenrecorder.video.recorder.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.recorder.ui.VideosFragment.VideoViewHolder;
import app.recorder.ui.VideosFragment.VideosAdapter;

public class VideoActionListener implements View.OnClickListener {
    public final int position;
    /**
     * The row is read only to prefill the rename box with its displayed name.
     */
    public final VideoViewHolder row;
    /**
     * The adapter supplies the context, the items list, the change observable and the shared
     * itemPosition field.
     */
    public final VideosAdapter adapter;

    /**
     * The position is fixed at bind time, so every action below indexes adapter.items with it. If
     * the list shifts before a dialog button is pressed, the action applies to whatever item now
     * sits at that index.
     */
    public VideoActionListener(VideosAdapter  adapter,VideoViewHolder  row,int position){
        this.adapter=adapter;
        this.row=row;
        this.position=position;


    }

    @Override
    public void onClick(View view) {

        // A new menu dialog is built on every click, so no listener carries state from an earlier
        // menu.
        final ContentDialog menu= new ContentDialog(adapter.context,R.layout.moreaction);
        menu.show();
        menu.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu.dismiss();
            }
        });
        menu.findViewById(R.id.rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.dismiss();

                // The prefill strips every ".mp4" from the shown name. For example, "clip.mp4"
                // becomes "clip".
                final ContentDialog popupDialog = new ContentDialog(adapter.context,R.layout.renamefile);
                popupDialog.show();
                final EditText text = popupDialog.findViewById(R.id.filename);

                ((EditText)popupDialog.findViewById(R.id.filename)).setText(row.nameView.getText().toString().replace(".mp4",""));
                ((EditText)popupDialog.findViewById(R.id.filename)).requestFocus();

                popupDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.dismiss();
                    }
                });

                popupDialog.findViewById(R.id.renamed).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input does nothing and leaves the dialog open. Whitespace alone
                        // passes this check.
                        if(!TextUtils.isEmpty(text.getText().toString())) {
                            File file = new File(adapter.items.get(position).path);

                            // The new file stays in the same folder with ".mp4" appended. For
                            // example, typing "trip" for /x/clip.mp4 gives /x/trip.mp4, while
                            // typing "trip.mp4" gives trip.mp4.mp4.
                            File finalFile = new File(file.getParentFile(),text.getText().toString() + ".mp4");
                            // A taken name fails, as does a rename the folder refuses (renameTo
                            // itself would replace the other file). The list entry is only
                            // updated after the rename on disk succeeds.
                            if (!finalFile.exists() && file.renameTo(finalFile)) {

                                // Both name and path are rewritten, so later actions at this
                                // position find the renamed file.
                                adapter.items.get(position).name = finalFile.getName();
                                adapter.items.get(position).path =  finalFile.getAbsolutePath();
                                popupDialog.dismiss();
                                adapter.mObservable.notifyItemRangeChanged(position,1);
                                adapter.mObservable.notifyChanged();
                                // The new path is scanned so the media store learns about the
                                // renamed file.
                                MediaScannerConnection.scanFile(adapter.context, new String[]{finalFile.getAbsolutePath()},
                                        null, new ScanCompletedListener());


                            } else {
                                popupDialog.dismiss();
                                Toast.makeText(adapter.context, "Rename Failed", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        menu.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.dismiss();
                // The file is captured when Delete is chosen in the menu, before the confirmation
                // dialog opens.
                final File file=new File(adapter.items.get(position).path);
                final ContentDialog deleteDialog = new ContentDialog(adapter.context,R.layout.delete);
                deleteDialog.show();
                deleteDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });

                deleteDialog.findViewById(R.id.deleted).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The list entry is removed only when the file is actually deleted. On
                        // failure a toast shows and the list is unchanged.
                        if(file.delete())
                        {
                            adapter.items.remove(position);
                            adapter.mObservable.notifyItemRangeRemoved(position,1);
                            adapter.mObservable.notifyChanged();
                            deleteDialog.dismiss();
                            // The path is rescanned after deletion so the media store can update
                            // its record of the missing file.
                            MediaScannerConnection.scanFile(adapter.context, new String[]{file.getAbsolutePath()},
                                    null, new ScanCompletedListener());



                        }
                        else
                        {
                            Toast.makeText(adapter.context,"Delete Failed",Toast.LENGTH_SHORT).show();
                            deleteDialog.dismiss();
                        }

                    }
                });
            }
        });
        menu.findViewById(R.id.sharevideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file=new File(adapter.items.get(position).path);
                // The Uri uses the app's provider authority. FileProvider throws
                // IllegalArgumentException for a file outside its configured paths.
                Uri uri = FileProvider.getPathStrategy(adapter.context, "com.evsanix.screenrecorder.video.recorder.provider").getUriForFile(file);
                // The adapter's context must be an Activity. The cast fails otherwise, and
                // requireNonNull throws if it is null.
                Activity hostActivity = (Activity) adapter.context;
                Objects.requireNonNull(hostActivity);
                Intent intent = new Intent().setAction("android.intent.action.SEND");
                // The calling package is written under both the androidx and the legacy support
                // key names, so receivers reading either key find it.
                intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", hostActivity.getPackageName());
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", hostActivity.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                Activity activity = null;
                Context context=hostActivity;
                // The search unwraps ContextWrapper layers until it finds an Activity. Because
                // hostActivity is already an Activity, the first pass breaks at once.
                while (context instanceof ContextWrapper) {
                    if (context instanceof Activity) {                  //If it's the Activity, use it
                        activity = (Activity) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();   //Else, look at next wrapped context
                }
                if (activity != null) {
                    ComponentName componentName = activity.getComponentName();
                    intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                    intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                }
                ArrayList<Uri> arrayList = null;


                // The list is created only if there is a Uri. For example, one file gives a list
                // of size 1, so multiple stays false below.
                if (uri != null) {
                    if (arrayList == null) {
                        arrayList = new ArrayList<>();
                    }
                    arrayList.add(uri);
                }

                intent.setType("video/mp4");
                boolean multiple = arrayList != null && arrayList.size() > 1;
                if (!multiple) {


                    intent.setAction("android.intent.action.SEND");
                    // With no Uri, the stream extra and clip data are removed, so the intent
                    // carries no file.
                    if (arrayList == null || arrayList.isEmpty()) {
                        intent.removeExtra("android.intent.extra.STREAM");
                        intent.setClipData(null);
                        // The read grant is cleared when there is nothing to share.
                        intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        intent.putExtra("android.intent.extra.STREAM", arrayList.get(0));
                        // Moving the stream into ClipData lets the chooser pass read access for
                        // the content Uri to the target app.
                        ShareCompat.migrateExtraStreamToClipData(intent, arrayList);
                    }
                } else {

                    intent.setAction("android.intent.action.SEND_MULTIPLE");
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                    ShareCompat.migrateExtraStreamToClipData(intent, arrayList);
                }
                // The menu is dismissed only after the chooser has started.
                hostActivity.startActivity(Intent.createChooser(intent, "Share video..."));

                menu.dismiss();

            }
        });
        menu.findViewById(R.id.playnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is stored on the adapter before the branch, so the fallback path below
                // reads the same value back.
                adapter.itemPosition = position;
                menu.dismiss();
                InterstitialAd interstitialAd=VideosAdapter.interstitialAd;
                if (interstitialAd != null) {
                    // When an interstitial is loaded it is shown on the fragment instance's
                    // activity, and the player is not started here.
                    interstitialAd.show(VideosFragment.instance.getActivity());

                } else {
                    // With no ad loaded, the player opens at once with the file's absolute path
                    // under the "path" extra.
                    File file = new File(adapter.items.get(adapter.itemPosition).path);

                    Intent i = new Intent(adapter.context, PlayerActivity.class);
                    i.putExtra("path", file.getAbsolutePath());
                    adapter.context.startActivity(i);
                }
            }
        });

    }
}
