/*
 * Holds the three values of an activity result plus targetName. Every field is set once in the
 * constructor and has no setter.
 */
package cn.ixtavel.cashregister.bean.EventBusBean;

import android.content.Intent;

/**
 * An activity result passed on to the fragment named by targetName.
 */
public class OnActivityResultEvent {
    private String targetName;
    private int requestCode;
    private int resultCode;
    /**
     * May be null, since an activity result's Intent can be absent.
     */
    private Intent data;

    public OnActivityResultEvent(String targetName, int requestCode, int resultCode, Intent data) {
        this.targetName = targetName;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public String getTargetName() {
        return targetName;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
