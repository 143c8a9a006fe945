// Stand-in for Google Mobile Ads' empty loader builder.
package t6;

public class en {
}
