// Stand-in for ColorPickerDialog's positive-button listener: hands the picked colour on.
package o8;

import android.content.DialogInterface;

public class d_2 implements DialogInterface.OnClickListener {
    private final e_2 builder;
    private final q8.a_2 listener;

    public d_2(e_2 builder, q8.a_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.a(new a_2(builder.d.getColor()), true);
    }
}
