package cn.ixtavel.cashregister.view;

/**
 * Receives what a device (cash box, customer display) reports: a line to show, or a short message
 * to toast.
 */
public interface IDeviceView {
    void displayInfo(String info);

    void toast(String msg);
}
