// Stand-in for ColorPickerView's ColorEnvelopeListener: told the picked colour.
package q8;

public interface a_2 {
    void a(o8.a_2 colorEnvelope, boolean fromUser);
}
