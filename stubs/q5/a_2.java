// Stand-in for Google Mobile Ads' AdManagerAdView (banner): once loaded it shows a line naming its ad unit.
package q5;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import p5.f_2;
import p5.k_2;
import t6.AdRequestParcel;
import t6.wm;

public class a_2 extends FrameLayout {
    public final Loader f = new Loader();
    private String adUnitId;

    public a_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(f_2... sizes) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(sizes[0].width * density));
        setMinimumHeight(Math.round(sizes[0].height * density));
    }

    public void a() {
        removeAllViews();
    }

    public void b() {
        // the stand-in banner does not refresh, so there is nothing to pause
    }

    public void c() {
        // nor anything to resume
    }

    public class Loader extends y5.b_2<String> {
        public void d(wm request) {
            new AdRequestParcel(getContext()).send(adUnitId, this);
        }

        @Override
        public void a(k_2 error) {
            Log.w("Ads", "Banner failed to load: " + error.b);
        }

        @Override
        public void b(String adUnit) {
            TextView line = new TextView(getContext());
            line.setText("Test ad: " + adUnit);
            removeAllViews();
            addView(line);
        }
    }
}
