// Stand-in for Google Mobile Ads' client factory.
package t6;

public class lk {
}
