/*
 * Opens the app's store details page through an ACTION_VIEW intent, building the page from the
 * application's own package name.
 */
package click;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/** Mode 11: the prompt dialog's open button opens the app's store listing. */
public final class ContextClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public ContextClickListener(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // If no app can open the store link, the message is shown instead of crashing.
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName());
            // Started from the activity itself, so no new-task flag is needed.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            // When the exception has a null message, the concatenation shows the word null.
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
