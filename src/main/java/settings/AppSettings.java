/*
 * Static references that screens set and read instead of passing them along, plus the single place
 * the notes database is built. MainActivity fills activity, mainActivity and alarmCallBack while
 * it is created, and other code reads whichever value is set at that moment. Any field can be null
 * before the first activity exists or after a test clears it.
 */
package settings;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.activities.MainActivity;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.DairyPageFragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Enterence_Fragment;

/**
 * App-wide values shared between screens: the running activity, the note page and entrance screen
 * that MainActivity's Back handling reads, the folder that is open, and the database builder.
 */
public final class AppSettings {
    /** Both are set to the running MainActivity in its onCreate. */
    public static FragmentActivity activity;
    public static MainActivity mainActivity;
    /** The running MainActivity; AlarmReceiver shows its toast through it. */
    public static MainActivity alarmCallBack;
    /** The activity the splash moved on from; the dashboard requires it set. */
    public static FragmentActivity splashCallback;
    /** The note page whose view was created last; MainActivity's Back reads it. */
    public static DairyPageFragment currentFragment;
    /** The entrance (unlock) screen; MainActivity's Back reads it. */
    public static Enterence_Fragment enterenceback;
    /** Name of the folder that is open in the folder-notes screen. */
    public static String selectedFolder = "";

    /**
     * No instances: every member is static.
     */
    private AppSettings() {
    }

    /** Opens the Room database "Notedatabase". */
    public static NotesDatabase buildDatabase(Context context) {
        // The application context is passed, so the database never holds the activity it was
        // given. Each call builds a new database object, so a caller that needs one shared
        // instance keeps the result, as the tests do in NotesDatabase.instance.
        return Room.databaseBuilder(context.getApplicationContext(), NotesDatabase.class, "Notedatabase").build();
    }
}
