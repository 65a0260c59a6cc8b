package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyStringCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The value goes only to checkNotNullParameter. The result is always Unit, and a non-String argument
        // fails the cast.
        String value = (String) obj;
        Intrinsics.checkNotNullParameter(value, "it");
        return Unit.INSTANCE;
    }
}
