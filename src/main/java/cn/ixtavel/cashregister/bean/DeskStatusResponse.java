package cn.ixtavel.cashregister.bean;

import java.util.List;

/**
 * Desk areas with their desks and each desk's status (see DeskInfo).
 */
public class DeskStatusResponse extends BaseInfo {
    private List<DeskGroupInfo> groupList;

    public List<DeskGroupInfo> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<DeskGroupInfo> groupList) {
        this.groupList = groupList;
    }
}
