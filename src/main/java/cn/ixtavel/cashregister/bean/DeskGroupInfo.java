/*
 * A greenDAO entity for one desk area. Its stored columns are the local row id, the area key, its
 * name and an int sort value. Its desks are held only in memory.
 */
package cn.ixtavel.cashregister.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.ArrayList;
import java.util.List;

/**
 * 桌位区域 (desk area), table DESK_GROUP_INFO. groupId is the area's key shared with the cloud
 * server; deskList is not stored, ResourceService fills it from DESK_INFO.
 */
@Entity
public class DeskGroupInfo {
    /**
     * Local row key. When left null, greenDAO assigns one on insert, so a new area need not choose
     * it.
     */
    @Id
    private Long id;
    private String groupId;
    private String groupName;
    private int sort;
    @Transient
    private List<DeskInfo> deskList = new ArrayList<>();

    public DeskGroupInfo() {
    }

    /**
     * Takes only the four stored columns, which is what greenDAO uses to rebuild an area from a
     * row. deskList keeps its empty starting list.
     */
    public DeskGroupInfo(Long id, String groupId, String groupName, int sort) {
        this.id = id;
        this.groupId = groupId;
        this.groupName = groupName;
        this.sort = sort;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<DeskInfo> getDeskList() {
        return deskList;
    }

    public void setDeskList(List<DeskInfo> deskList) {
        this.deskList = deskList;
    }
}
