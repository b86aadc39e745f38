/*
 * Holds one order line as a greenDAO entity; the full constructor takes the columns in field
 * order. BaseFormat and KitchenFormat read the name, props, count or weight, unit and price from
 * it to lay out slips.
 */
package cn.ixtavel.cashregister.print.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * 订单菜品 (one dish line of an order), table DISH_DETAIL, joined to ORDER_INFO by orderId.
 * price is the unit price in fen (per portion, or per unit of weight when isWeigh); count is the
 * number of portions, weight the weighed amount (0 when not weighed). batchNo: 0 = the first order,
 * 1, 2... = dishes added to it later (加菜). props is the chosen properties as text ("微辣、少冰").
 * status: 0 normal, 1 refunded (退菜).
 */
@Entity
public class DishDetail {
    /**
     * These are the values for status. writeDish and KitchenFormat print every line they are
     * given, whatever its status.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_REFUNDED = 1;

    /**
     * Boxed so it can be null on a new line; greenDAO then assigns the row id on insert.
     */
    @Id
    private Long id;
    /**
     * Indexed so that queries filtering lines on orderId avoid a full table scan.
     */
    @Index
    private String orderId;
    private String dishId;
    private String dishName;
    /**
     * KitchenFormat groups a slip's lines by dishGroupName, not by this id, so two groups with the
     * same name share one heading.
     */
    private String dishGroupId;
    private String dishGroupName;
    /**
     * Whole fen as an int. In BaseFormat.dishAmount, price 1250 with count 3 gives 3750 fen. A
     * weighed line with price 1250 and weight 0.8 gives round(1250 x 0.8) = 1000 fen.
     */
    private int price;
    private int count;
    /**
     * Printed as the double's text followed by the unit, so 0.5 with unit "kg" shows as "0.5kg".
     */
    private double weight;
    private String unit;
    private String props;
    /**
     * Chooses between count and weight in dishCount and dishAmount. The setter for this flag is
     * named setWeigh.
     */
    private boolean isWeigh;
    private int batchNo;
    private int status;

    public DishDetail() {
    }

    public DishDetail(Long id, String orderId, String dishId, String dishName, String dishGroupId, String dishGroupName, int price, int count, double weight, String unit, String props, boolean isWeigh, int batchNo, int status) {
        this.id = id;
        this.orderId = orderId;
        this.dishId = dishId;
        this.dishName = dishName;
        this.dishGroupId = dishGroupId;
        this.dishGroupName = dishGroupName;
        this.price = price;
        this.count = count;
        this.weight = weight;
        this.unit = unit;
        this.props = props;
        this.isWeigh = isWeigh;
        this.batchNo = batchNo;
        this.status = status;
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

    public String getDishId() {
        return dishId;
    }

    public void setDishId(String dishId) {
        this.dishId = dishId;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public String getDishGroupId() {
        return dishGroupId;
    }

    public void setDishGroupId(String dishGroupId) {
        this.dishGroupId = dishGroupId;
    }

    public String getDishGroupName() {
        return dishGroupName;
    }

    public void setDishGroupName(String dishGroupName) {
        this.dishGroupName = dishGroupName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getProps() {
        return props;
    }

    public void setProps(String props) {
        this.props = props;
    }

    public boolean isWeigh() {
        return isWeigh;
    }

    public void setWeigh(boolean isWeigh) {
        this.isWeigh = isWeigh;
    }

    public int getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(int batchNo) {
        this.batchNo = batchNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
