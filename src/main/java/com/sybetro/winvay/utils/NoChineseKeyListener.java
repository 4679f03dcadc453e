/*
 * Restricts typing to the printable ASCII range from '!' to '~' and reports a text-password input
 * type. Space lies just below '!', so it is rejected along with every non-ASCII character.
 */
package com.sybetro.winvay.utils;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Key listener for password fields: accepts ASCII letters, digits and symbols only (no CJK, no spaces).
 */
public class NoChineseKeyListener extends NumberKeyListener {

    private static final char[] ACCEPTED;

    static {
        // Sized '~' - '!' + 1 = 94 entries, and each slot holds its own character.
        ACCEPTED = new char['~' - '!' + 1];
        for (char c = '!'; c <= '~'; c++) {
            ACCEPTED[c - '!'] = c;
        }
    }

    @Override
    protected char[] getAcceptedChars() {
        return ACCEPTED;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }
}
