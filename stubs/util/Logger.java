// Stand-in for Google Mobile Ads' client log helper (readable name).
package util;

public class Logger extends x5.q0_2 {
    public static void error(String message, Throwable error) {
        g(message, error);
    }
}
