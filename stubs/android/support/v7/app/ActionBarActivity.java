// Stand-in for android.support.v7.app.ActionBarActivity.
package android.support.v7.app;

public class ActionBarActivity extends AppCompatActivity {
}
