/*
 * A greenDAO entity for one desk. The stored columns hold the desk's area key and name, its seat
 * count, its status and the id of the order seated there. The picker flag exists only in memory.
 */
package cn.ixtavel.cashregister.bean;

import com.google.gson.annotations.Expose;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 桌位 (desk), table DESK_INFO. status: 1000 空闲 (free), 1001 就餐中 (dining, orderId is the
 * order seated there), 1002 已预订 (booked). The @Expose fields are what is sent to the server when
 * an order is seated. selected is the desk picker's flag and is not stored.
 */
@Entity
public class DeskInfo {
    /**
     * Codes held in status. A desk built with the no-argument constructor starts at STATUS_FREE.
     */
    public static final int STATUS_FREE = 1000;
    public static final int STATUS_DINING = 1001;
    public static final int STATUS_BOOKED = 1002;

    @Id
    private Long id;
    @Expose
    private String deskId;
    @Expose
    private String deskNo;
    @Expose
    private String groupId;
    @Expose
    private String groupName;
    private int seatNum;
    /**
     * Defaults to free. The full constructor overwrites it with the stored value, so a loaded row
     * keeps its own status.
     */
    private int status = STATUS_FREE;
    /**
     * OrderService.saveSeatInfo sets this together with STATUS_DINING. OrderService.freeDesks sets
     * it back to null together with STATUS_FREE, so the two change as a pair.
     */
    private String orderId;
    @Transient
    private boolean selected;

    public DeskInfo() {
    }

    /**
     * Used to rebuild a row. selected is not among its arguments, so every loaded desk starts
     * unselected.
     */
    public DeskInfo(Long id, String deskId, String deskNo, String groupId, String groupName, int seatNum,
            int status, String orderId) {
        this.id = id;
        this.deskId = deskId;
        this.deskNo = deskNo;
        this.groupId = groupId;
        this.groupName = groupName;
        this.seatNum = seatNum;
        this.status = status;
        this.orderId = orderId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
