/*
 * get and set look the field up only on the given class, not its superclasses, and lift access
 * checks before reading or writing. call instead walks up from the owner's runtime class until it
 * finds the named no-argument method. Reflective failures are caught, so a missing member gives
 * null or no effect.
 */
package app.tasks;

import java.lang.reflect.Field;

/**
 * Reads and writes a field that a library class keeps to itself (a sheet behavior's viewRef and
 * viewDragHelper, ProcessLifecycleOwner's counters, ...), for the library runnables copied into
 * this app that act on those objects.
 */
public final class LibraryFields {
    /** The field's value, or null when the class has no such field. */
    public static Object get(Class type, Object owner, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            // For a static field, owner is ignored.
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static void set(Class type, Object owner, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            // A value of the wrong type makes Field.set throw IllegalArgumentException, which this
            // catch does not handle.
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            // the class has no such field: nothing to set
        }
    }

    /** Calls a no-argument method the owner's class or a superclass keeps to itself; nothing when there is none. */
    public static void call(Object owner, String name) {
        // Walking up lets a method declared privately on a superclass be found from a subclass
        // instance.
        for (Class type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Method method = type.getDeclaredMethod(name);
                method.setAccessible(true);
                method.invoke(owner);
                return;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                // Any other failure, such as the method itself throwing, ends the search without
                // trying further superclasses.
                return;
            }
        }
    }
}
