// Stand-in for Google Mobile Ads' InitializationStatus.
package initialization;

public class InitializationStatus extends u5.b_2 {
}
