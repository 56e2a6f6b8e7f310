/*
 * Wraps a single String in a final public field.
 */
package com.android.smiles;

public final class TextValue {
    public final String text;

    public TextValue(String text) {
        this.text = text;
    }
}
