// Stand-in for ColorPickerDialog.Builder: an AlertDialog with a ColorPickerView, an alpha bar
// (e) and a brightness bar (f) under it, and two buttons.
package o8;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;

import com.skydoves.colorpickerview.ColorPickerView;

public class e_2 extends AlertDialog.Builder {
    public final AlertController.AlertParams a = new AlertController.AlertParams();
    public final ColorPickerView d;
    public boolean e;
    public boolean f;
    public int g;

    public e_2(Context context) {
        super(context);
        d = new ColorPickerView(context);
    }

    public void a(CharSequence title) {
        setTitle(title);
    }

    @Override
    public AlertDialog create() {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(0, 0, 0, g);
        column.addView(d);
        if (e) {
            column.addView(d.slider(true));
        }
        if (f) {
            column.addView(d.slider(false));
        }
        setView(column);
        setPositiveButton(a.f, a.g);
        setNegativeButton(a.h, a.i);
        return super.create();
    }
}
