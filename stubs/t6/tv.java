// Stand-in for Google Mobile Ads' mediation adapter creator.
package t6;

public class tv {
}
