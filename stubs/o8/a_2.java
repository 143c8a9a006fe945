// Stand-in for ColorPickerView's ColorEnvelope: a picked colour.
package o8;

public class a_2 {
    public final int a;

    public a_2(int color) {
        a = color;
    }
}
