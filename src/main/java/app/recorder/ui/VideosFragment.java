/*
 * Lists the recorded video files stored under Movies/<app name> in external storage. onCreateView
 * checks storage permissions. Once read and write are both granted, loadVideos builds one
 * VideoItem per file with size, duration and resolution text. It then installs a fresh
 * VideosAdapter. The adapter binds rows, requests interstitial ads into a static slot and wires
 * row clicks to the player. onMediaReady and the permission listener both re-enter loadVideos.
 */
package app.recorder.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.evsanix.screenrecorder.video.recorder.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class VideosFragment extends Fragment implements NativeAdProvider {
    /**
     * Static reference to the latest created fragment, set in onCreateView.
     */
    public static Fragment instance;
    public View rootView;
    public File videosDir;
    public ArrayList<VideoItem> videoItems = new ArrayList<>();
    public RecyclerView videoList;

    /**
     * Milliseconds are split into hours, minutes and seconds, and the hours part is dropped when
     * it is zero. For example, 3,725,000 ms gives "01:02:05", and 65,000 ms gives "01:05".
     */
    public static String formatDuration(long duration) {
        int millis = (int) duration;
        int hours = (millis / (1000 * 60 * 60));
        int minutes = (millis / (1000 * 60)) % 60;
        int seconds = (millis % (1000 * 60) / 1000);
        String formattedDuration = null;
        if (hours > 0) {
            formattedDuration = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            formattedDuration = String.format("%02d:%02d", minutes, seconds);
        }
        return formattedDuration;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.videos, viewGroup, false);
        this.videoList = this.rootView.findViewById(R.id.videoslist);
        // The check runs before the grant button is wired. When access is already granted, the
        // list loads at once.
        checkPermissions();
        this.rootView.findViewById(R.id.grantpermission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dexter.withContext(rootView.getContext())
                        .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE")
                        .withListener(new PermissionListener(VideosFragment.this)).onSameThread().check();
            }
        });
        // Set on each view creation, so the static field always points at the most recent
        // instance.
        instance = this;
        return this.rootView;
    }

    @Override
    public void onMediaReady() {
        // loadVideos calls getString, which needs the fragment to be attached, so the reload is
        // skipped while it is detached.
        if (getActivity() != null) {
            loadVideos();
        }
    }


    public final void checkPermissions() {
        // If read access is missing, nothing is changed here, and the permission layout keeps
        // whatever visibility it already has. Only read granted without write shows that layout.
        if (ContextCompat.checkSelfPermission(this.rootView.getContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this.rootView.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                this.rootView.findViewById(R.id.permissionlayout).setVisibility(View.GONE);
                loadVideos();
                return;
            }
            this.rootView.findViewById(R.id.permissionlayout).setVisibility(View.VISIBLE);
        }
    }

    public final void loadVideos() {
        // Clearing first keeps each reload from appending to earlier results.
        this.videoItems.clear();
        this.videoList.setVisibility(View.VISIBLE);
        this.videosDir = new File(Environment.getExternalStorageDirectory(), "Movies/" + getString(R.string.app_name));
        // A missing or empty directory shows the empty-media view and returns before any adapter
        // is set.
        if (!this.videosDir.exists() || this.videosDir.listFiles().length == 0) {
            this.rootView.findViewById(R.id.emptymedia).setVisibility(View.VISIBLE);
            return;
        }
        this.rootView.findViewById(R.id.emptymedia).setVisibility(View.GONE);
        for (File videoFile : this.videosDir.listFiles()) {
            Log.e("filepath", videoFile.getPath());
            VideoItem videoItem = new VideoItem();
            videoItem.name = videoFile.getName();
            videoItem.path = videoFile.getPath();
            long length = videoFile.length();
            // Index of the size unit: 1 = K, 2 = M, 3 = G, ...
            int unit = (63 - Long.numberOfLeadingZeros(length)) / 10;
            videoItem.size = length < 1024 ? length + " B" : String.format("%.1f %sB", ((double) length) / (1L << (unit * 10)), " KMGTPE".charAt(unit));
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                // Uri.parse followed by String.valueOf gives back the same path string.
                mediaMetadataRetriever.setDataSource(String.valueOf(Uri.parse(videoFile.getAbsolutePath())));
                // The text shows width x height.
                long durationMs = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                int width = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int height = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                videoItem.resolution = width + " x " + height;
                videoItem.duration = formatDuration(durationMs);
            } catch (Exception e) {
                // A file that cannot be opened, or whose metadata cannot be read, still gets
                // listed, but without a duration or resolution.
                e.printStackTrace();
            } finally {
                // The retriever is released either way.
                try {
                    mediaMetadataRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Adding inside finally means every file in the directory gets a row, whether or
                // not its metadata was read.
                this.videoItems.add(videoItem);
            }
        }
        // The rows appear in the reverse of the order listFiles returned.
        Collections.reverse(this.videoItems);
        // A new adapter is created on every load, sharing this fragment's list instance.
        VideosAdapter adapter = new VideosAdapter(this.rootView.getContext(), this.videoItems);
        this.videoList.setAdapter(adapter);
        // This notifies observers directly, with the same effect as notifyDataSetChanged.
        adapter.mObservable.notifyChanged();
    }

    public static class VideosAdapter extends RecyclerView.Adapter<VideoViewHolder> {
        /**
         * Static, so every adapter instance shares one ad slot. Load callbacks fill it, and
         * failures in loading or showing set it back to null.
         */
        public static InterstitialAd interstitialAd;
        public Context context;
        /**
         * AdShowCallback reads this to choose the video to open after the interstitial closes.
         * Nothing in this class assigns it.
         */
        public int itemPosition;
        public ArrayList<VideoItem> items = new ArrayList<>();

        public VideosAdapter(Context context, ArrayList<VideoItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.video_list_item, viewGroup, false);
            // Each new row holder starts another ad request, and the last successful load replaces
            // the shared ad.
            loadInterstitialAd();
            return new VideoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(VideoViewHolder videoViewHolder, int i) {
            // The ads SDK is initialized again and another interstitial requested on every bind,
            // not only once.
            MobileAds.initialize(this.context, new EmptyInitializationListener(this));
            loadInterstitialAd();
            RequestManager requestManager = Glide.with(this.context);
            String path = this.items.get(i).path;
            // Glide loads the thumbnail straight from the file path into the row's cover image.
            new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                    .load(path).into(videoViewHolder.thumbnail);
            videoViewHolder.durationView.setText(this.items.get(i).duration);
            videoViewHolder.sizeView.setText(this.items.get(i).size);
            videoViewHolder.nameView.setText(this.items.get(i).name);
            videoViewHolder.resolutionView.setText(this.items.get(i).resolution);
            // Each bind attaches new listeners that capture this index, so they replace those from
            // the holder's previous use.
            videoViewHolder.itemView.setOnClickListener(new VideoItemClickListener(this, i));
            videoViewHolder.itemView.findViewById(R.id.more).setOnClickListener(new VideoActionListener(this, videoViewHolder, i));
        }

        public void loadInterstitialAd() {
            // Every loaded ad gets an AdShowCallback bound to this adapter, which opens the player
            // once the ad closes or fails to show.
            InterstitialAd.load(this.context, this.context.getString(R.string.intercitial_ad_unit_id), new AdRequest(new AdRequest.Builder()), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i("Home Activity", loadAdError.message);
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                    Log.i("Home Activity", "onAdLoaded");
                    interstitialAd.setFullScreenContentCallback(new AdShowCallback(VideosAdapter.this));
                }
            });
        }
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView durationView;
        public TextView nameView;
        public TextView resolutionView;
        public TextView sizeView;
        public ImageView thumbnail;

        /**
         * Looks up the row's child views once, so binding does not search the view tree again.
         */
        public VideoViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.coverimage);
            this.nameView = view.findViewById(R.id.name);
            this.sizeView = view.findViewById(R.id.size);
            this.durationView = view.findViewById(R.id.duration);
            this.resolutionView = view.findViewById(R.id.resolution);
        }
    }

    /**
     * Plain holder of display strings for one file. Duration and resolution stay null when
     * metadata cannot be read.
     */
    public static class VideoItem {
        public String duration;
        public String name;
        public String path;
        public String resolution;
        public String size;
    }
}
