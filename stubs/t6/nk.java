// Stand-in for Google Mobile Ads' client singleton: f is the instance, b its factory.
package t6;

public class nk {
    public static final nk f = new nk();
    public final lk b = new lk();
}
