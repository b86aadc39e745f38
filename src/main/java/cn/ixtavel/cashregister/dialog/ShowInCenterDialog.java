package cn.ixtavel.cashregister.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

/**
 * Base of the app's dialogs: a plain Dialog shown in the middle of the screen. Subclasses request
 * their window features and set their content in their own constructors.
 */
public class ShowInCenterDialog extends Dialog {
    public ShowInCenterDialog(Context context) {
        super(context);
        getWindow().setGravity(Gravity.CENTER);
    }
}
