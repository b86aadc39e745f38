/*
 * Leaves beforeTextChanged and afterTextChanged empty and onTextChanged abstract, so every
 * subclass must supply that one callback.
 */
package cn.ixtavel.cashregister.print.iterface;

import android.text.Editable;

/**
 * A TextWatcher whose users override only onTextChanged.
 */
public abstract class TextWatcher implements android.text.TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
