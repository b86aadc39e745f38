package cn.ixtavel.cashregister.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 订单支付 (one way an order was paid), table ORDER_PAY_INFO, written at checkout: one row per
 * way used. payWay is the name shown at the checkout: "现金", "微信/支付宝", "银行卡", "其他", or
 * "扫码" when the guest scanned the shop's code. amount in fen (cash net of the change given),
 * payTime "yyyy-MM-dd HH:mm:ss".
 */
@Entity
public class OrderPayInfo {
    @Id
    private Long id;
    private String orderId;
    private String payWay;
    private int amount;
    private String payTime;

    public OrderPayInfo() {
    }

    public OrderPayInfo(Long id, String orderId, String payWay, int amount, String payTime) {
        this.id = id;
        this.orderId = orderId;
        this.payWay = payWay;
        this.amount = amount;
        this.payTime = payTime;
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

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
