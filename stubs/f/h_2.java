// Stand-in for androidx.appcompat's AppCompatActivity.
package f;

import androidx.fragment.app.FragmentActivity;

public class h_2 extends FragmentActivity {
}
