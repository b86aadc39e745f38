/*
 * Carries everything a slip needs; the caller fills it through setters before a format's
 * formatContent runs. Nothing is checked here, so any field may be null or 0. KitchenFormat reads
 * the order number, the desk type and number, and the first order's create time and remark.
 * firstOrder must therefore be set before a kitchen slip is laid out.
 */
package cn.ixtavel.cashregister.print.bean;

import cn.ixtavel.cashregister.bean.OrderInfo;

import java.util.List;

/**
 * What a receipt prints: the shop, the order (firstOrder holds the first batch of dishes, each
 * add-on batch is one OrderInfo in addOrderList) and the amounts in fen.
 */
public class PrintData {
    private String entName;
    private String entAddress;
    private String entPhone;
    private String orderNo;
    private String deskType;
    private String deskNo;
    /**
     * This is also where the kitchen slip takes createTime and remark from. Remarks on add-on
     * batches are not read there.
     */
    private OrderInfo firstOrder;
    private List<OrderInfo> addOrderList;
    /**
     * Whole fen, so 12.50 yuan is stored as 1250.
     */
    private int summaryPriceByFen;
    private int payDiscount;
    /**
     * writeQRCode encodes this text as GBK bytes, and a null content there becomes an empty code.
     */
    private String QRCodeString;

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getEntAddress() {
        return entAddress;
    }

    public void setEntAddress(String entAddress) {
        this.entAddress = entAddress;
    }

    public String getEntPhone() {
        return entPhone;
    }

    public void setEntPhone(String entPhone) {
        this.entPhone = entPhone;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDeskType() {
        return deskType;
    }

    public void setDeskType(String deskType) {
        this.deskType = deskType;
    }

    public String getDeskNo() {
        return deskNo;
    }

    public void setDeskNo(String deskNo) {
        this.deskNo = deskNo;
    }

    public OrderInfo getFirstOrder() {
        return firstOrder;
    }

    public void setFirstOrder(OrderInfo firstOrder) {
        this.firstOrder = firstOrder;
    }

    public List<OrderInfo> getAddOrderList() {
        return addOrderList;
    }

    public void setAddOrderList(List<OrderInfo> addOrderList) {
        this.addOrderList = addOrderList;
    }

    public int getSummaryPriceByFen() {
        return summaryPriceByFen;
    }

    public void setSummaryPriceByFen(int summaryPriceByFen) {
        this.summaryPriceByFen = summaryPriceByFen;
    }

    public int getPayDiscount() {
        return payDiscount;
    }

    public void setPayDiscount(int payDiscount) {
        this.payDiscount = payDiscount;
    }

    public String getQRCodeString() {
        return QRCodeString;
    }

    public void setQRCodeString(String QRCodeString) {
        this.QRCodeString = QRCodeString;
    }
}
