// Stand-in for Google Mobile Ads' InitializationStatus (obfuscated name).
package u5;

public class b_2 {
}
