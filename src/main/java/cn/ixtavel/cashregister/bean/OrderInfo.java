package cn.ixtavel.cashregister.bean;

import cn.ixtavel.cashregister.print.bean.DishDetail;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.annotation.Unique;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单 (order), table ORDER_INFO; its dishes are DishDetail rows with the same orderId.
 * <ul>
 * <li>Money is in fen (int, 1 yuan = 100): summaryPrice = sum of the dishes (price x count, or
 * price x weight for weighed dishes, refunded dishes left out), payDiscount = discount and erased
 * change, payPrice = what was taken (summaryPrice - payDiscount). OrderHelpUtils.formatTotal shows
 * them as "12.50".</li>
 * <li>orderStatus: 0 待确认 (placed, not yet confirmed/seated, e.g. a guest's online order),
 * 1 已确认 (confirmed: seated or accepted), 2 已上菜/待结账 (served, waiting to pay), 3 已结账
 * (paid), 4 已取消 (cancelled).</li>
 * <li>payFlag: "00" not paid, "01" paid (online in advance, or at the till).</li>
 * <li>orderSource: "100" 门店 (placed at the till), "101" 排队 (queue), "102" 线上 (a guest's phone).</li>
 * <li>createTime / payTime: "yyyy-MM-dd HH:mm:ss". uploadFlag: 0 not yet uploaded to the cloud,
 * 1 uploaded; every local change sets it back to 0.</li>
 * <li>cancelReason: why the order was cancelled (status 4), as typed at the till.</li>
 * <li>remark is the remark without the serving text; servingId the chosen serving label's id.</li>
 * </ul>
 * orderDishList is not stored; DishOrderService / OrderService fill it when they need the dishes.
 */
@Entity
public class OrderInfo {
    public static final int STATUS_NEW = 0;
    public static final int STATUS_CONFIRMED = 1;
    public static final int STATUS_SERVED = 2;
    public static final int STATUS_PAID = 3;
    public static final int STATUS_CANCELLED = 4;

    @Id
    private Long id;
    @Unique
    private String orderId;
    private String orderNo;
    private String orderSource;
    private int orderStatus;
    private String payFlag = "00";
    private String deskId;
    private String deskNo;
    private String deskType;
    private int personNum;
    private String remark;
    private String servingId;
    private int summaryPrice;
    private int payDiscount;
    private int payPrice;
    private String payType;
    private String paymentId;
    private String phone;
    private String createTime;
    private String payTime;
    private int uploadFlag;
    private String cancelReason;
    @Transient
    private List<DishDetail> orderDishList = new ArrayList<>();

    public OrderInfo() {
    }

    public OrderInfo(Long id, String orderId, String orderNo, String orderSource, int orderStatus, String payFlag, String deskId, String deskNo, String deskType, int personNum, String remark, String servingId, int summaryPrice, int payDiscount, int payPrice, String payType, String paymentId, String phone, String createTime, String payTime, int uploadFlag, String cancelReason) {
        this.id = id;
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.orderSource = orderSource;
        this.orderStatus = orderStatus;
        this.payFlag = payFlag;
        this.deskId = deskId;
        this.deskNo = deskNo;
        this.deskType = deskType;
        this.personNum = personNum;
        this.remark = remark;
        this.servingId = servingId;
        this.summaryPrice = summaryPrice;
        this.payDiscount = payDiscount;
        this.payPrice = payPrice;
        this.payType = payType;
        this.paymentId = paymentId;
        this.phone = phone;
        this.createTime = createTime;
        this.payTime = payTime;
        this.uploadFlag = uploadFlag;
        this.cancelReason = cancelReason;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(String payFlag) {
        this.payFlag = payFlag;
    }

    public String getDeskId() {
        return deskId;
    }

    public void setDeskId(String deskId) {
        this.deskId = deskId;
    }

    public String getDeskNo() {
        return deskNo;
    }

    public void setDeskNo(String deskNo) {
        this.deskNo = deskNo;
    }

    public String getDeskType() {
        return deskType;
    }

    public void setDeskType(String deskType) {
        this.deskType = deskType;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getServingId() {
        return servingId;
    }

    public void setServingId(String servingId) {
        this.servingId = servingId;
    }

    public int getSummaryPrice() {
        return summaryPrice;
    }

    public void setSummaryPrice(int summaryPrice) {
        this.summaryPrice = summaryPrice;
    }

    public int getPayDiscount() {
        return payDiscount;
    }

    public void setPayDiscount(int payDiscount) {
        this.payDiscount = payDiscount;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getUploadFlag() {
        return uploadFlag;
    }

    public void setUploadFlag(int uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public List<DishDetail> getOrderDishList() {
        return orderDishList;
    }

    public void setOrderDishList(List<DishDetail> orderDishList) {
        this.orderDishList = orderDishList;
    }
}
