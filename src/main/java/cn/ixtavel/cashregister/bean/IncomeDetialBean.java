package cn.ixtavel.cashregister.bean;

/**
 * Takings of one pay way in a shift: its name, the amount in fen and the number of orders.
 */
public class IncomeDetialBean {
    private String payWayName;
    private int amount;
    private int orderCount;

    public IncomeDetialBean() {
    }

    public IncomeDetialBean(String payWayName, int amount, int orderCount) {
        this.payWayName = payWayName;
        this.amount = amount;
        this.orderCount = orderCount;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }
}
