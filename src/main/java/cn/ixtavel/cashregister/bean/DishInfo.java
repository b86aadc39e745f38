package cn.ixtavel.cashregister.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 菜品 (a dish of the shop's menu), table DISH_INFO, filled from the cloud server's menu
 * (MenuService.syncMenu). price is in fen, per portion or per unit of weight when isWeigh.
 * props: the dish's property groups, "辣度:微辣|中辣;甜度:少糖|正常" (one option of each group is
 * chosen). subDishes: a set dish's dishes, "米饭|例汤|可乐" (empty for a plain dish).
 */
@Entity
public class DishInfo {
    @Id
    private Long id;
    @Unique
    private String dishId;
    private String dishName;
    private String dishGroupId;
    private String dishGroupName;
    private int price;
    private String unit;
    private boolean isWeigh;
    private String props;
    private String subDishes;

    public DishInfo() {
    }

    public DishInfo(Long id, String dishId, String dishName, String dishGroupId, String dishGroupName, int price, String unit, boolean isWeigh, String props, String subDishes) {
        this.id = id;
        this.dishId = dishId;
        this.dishName = dishName;
        this.dishGroupId = dishGroupId;
        this.dishGroupName = dishGroupName;
        this.price = price;
        this.unit = unit;
        this.isWeigh = isWeigh;
        this.props = props;
        this.subDishes = subDishes;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isWeigh() {
        return isWeigh;
    }

    public void setWeigh(boolean isWeigh) {
        this.isWeigh = isWeigh;
    }

    public String getProps() {
        return props;
    }

    public void setProps(String props) {
        this.props = props;
    }

    public String getSubDishes() {
        return subDishes;
    }

    public void setSubDishes(String subDishes) {
        this.subDishes = subDishes;
    }
}
