// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): reads a view's listener field so the SDK can see the listener set on it.
package app.reflect;

import android.view.View;

import java.lang.reflect.Field;

public final class FieldUtils {
    /** Returns the listener held in the named field of the view's class or a superclass, or null. */
    public static Object hookField(String fieldName, View view, Object handler) {
        for (Class type = view.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(view);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
