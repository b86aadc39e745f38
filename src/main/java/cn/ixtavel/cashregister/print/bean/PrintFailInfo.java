package cn.ixtavel.cashregister.print.bean;

/**
 * A print job that could not be sent, kept for reprinting.
 */
public class PrintFailInfo {
    public long id;
    public String printerName;
    public String address;
    public String title;
    public byte[] data;
    public String createTime;
}
