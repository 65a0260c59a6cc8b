package app.ui.listeners;

import k4.m_2;

import w4.l_2;

import x4.i_2;

public final class EmptyStringCallback implements l_2 {
    @Override
    public final Object i(Object obj) {
        // The value goes only to i_2.f. The result is always m_2.a, and a non-String argument
        // fails the cast.
        String value = (String) obj;
        i_2.f(value, "it");
        return m_2.a;
    }
}
