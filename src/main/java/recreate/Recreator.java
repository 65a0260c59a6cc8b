/*
 * Looks up, once at class load, reflective handles to framework internals: the ActivityThread
 * class, two Activity fields and several ActivityThread methods. Each lookup swallows any
 * Throwable and yields null, so callers must check a handle before use.
 */
package recreate;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.content.res.Configuration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The framework handles an activity is relaunched through below API 28 (androidx.core's
 * ActivityRecreator, package-private there, so written here). A handle the platform lacks is null.
 */
public final class Recreator {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Must stay above the method handles: static fields initialize in textual order, and method()
     * reads this class.
     */
    public static final Class activityThreadClass = find("android.app.ActivityThread");
    /**
     * Fields are looked up on Activity itself and made accessible.
     */
    public static final Field mainThreadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    /**
     * Both stop variants are looked up; either may be null.
     */
    public static final Method altStopMethod = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method stopMethod = method("performStopActivity", IBinder.class, boolean.class);
    /**
     * Looked up only on API 26 and 27 (O and O_MR1); null on every other version.
     */
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
            ? method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private static Class find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class... types) {
        try {
            // If the class lookup failed, activityThreadClass is null and this throws
            // NullPointerException, which the catch turns into a null handle.
            Method method = activityThreadClass.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
