// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): class lookup by name.
package app.reflect;

public final class ReflectUtils {
    /** The class of that name, or null when it is not in the app. */
    public static Class findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
