package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The one base of every screen; listeners hold their screen under this type and cast it back.
 */
public class BaseActivity extends AppCompatActivity {
}
