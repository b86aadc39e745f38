/*
 * Shows short toasts, either on the application context or on a caller's context, and builds a
 * permission dialog that ties a PermissionsDispatcher PermissionRequest to its two buttons. The
 * right button either lets the pending request go on or opens the app's system settings page; the
 * left one cancels the request; either way an optional listener hears the choice after the action
 * is taken.
 */
package cn.ixtavel.cashregister.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.listener.CommonListener;
import permissions.dispatcher.PermissionRequest;

/**
 * Toasts and the permission dialog.
 */
public class UITools {

    /**
     * Uses the application context from GlobalContext, so it can be called where no Activity is at
     * hand.
     */
    public static void Toast(String msg) {
        android.widget.Toast.makeText(GlobalContext.getInstance(), msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void makeToast(String msg, Context context) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Explains why a permission is needed. texts = {message, left button, right button}.
     * The right button proceeds with the request, or with isGoSetting opens the app's system
     * settings; the left one cancels the request. listener (may be null) hears true for the right
     * button and false for the left one.
     */
    public static void showPermissionDialog(final Context context, final PermissionRequest request,
                                            final boolean isGoSetting, final CommonListener<Boolean> listener,
                                            String[] texts, String title) {
        // setCancelable(false) keeps back presses and outside taps from closing it, so the user
        // must pick a button; texts needs at least three entries or an
        // ArrayIndexOutOfBoundsException is thrown.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(texts[0])
                .setCancelable(false)
                .setNegativeButton(texts[1], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // request may be null, e.g. when the dialog only leads to settings; cancel
                        // tells PermissionsDispatcher the user declined.
                        if (request != null) {
                            request.cancel();
                        }
                        if (listener != null) {
                            listener.response(false);
                        }
                    }
                })
                .setPositiveButton(texts[2], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With isGoSetting the request is neither proceeded nor cancelled; the
                        // permission is expected to be granted on the settings page instead.
                        if (isGoSetting) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", context.getPackageName(), null));
                            // Starting an activity from a non-Activity context, such as the
                            // application context, requires FLAG_ACTIVITY_NEW_TASK or Android
                            // throws.
                            if (!(context instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                        } else if (request != null) {
                            request.proceed();
                        }
                        // True here only means the right button was tapped; the permission result
                        // is not known yet.
                        if (listener != null) {
                            listener.response(true);
                        }
                    }
                })
                .show();
    }
}
