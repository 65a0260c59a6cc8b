package base;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's plain activities (AlarmDialogActivity). */
public abstract class ActivityBase extends AppCompatActivity {
}
