package cn.ixtavel.cashregister.db.service;

import android.content.Context;

import cn.ixtavel.cashregister.bean.DeskGroupInfo;
import cn.ixtavel.cashregister.bean.DeskInfo;
import cn.ixtavel.cashregister.bean.DeskStatusResponse;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.db.greendao.DeskGroupInfoDao;
import cn.ixtavel.cashregister.db.greendao.DeskInfoDao;
import cn.ixtavel.cashregister.http.httpRequest.OrderHttpRequest;
import cn.ixtavel.cashregister.listener.CommonListener;

import java.util.List;

/**
 * The shop's desk areas and desks in the local store.
 */
public class ResourceService {

    /**
     * The desk areas (by sort) with their desks and statuses. When the device holds none yet they
     * are first fetched from the server and stored. The listener gets a DeskStatusResponse, or null
     * when they could not be fetched.
     */
    public static void getDeskStatusList(Context context, final CommonListener listener, String httpTag) {
        if (DBManager.getDaoSession().getDeskGroupInfoDao().count() > 0) {
            listener.response(readDeskStatus());
            return;
        }
        OrderHttpRequest.getDeskList(new CommonListener<DeskStatusResponse>() {
            @Override
            public void response(DeskStatusResponse answer) {
                if (answer == null || answer.getGroupList() == null) {
                    listener.response(null);
                    return;
                }
                // Bookings are laid over the desks when shown; a new device has nobody dining.
                for (DeskGroupInfo group : answer.getGroupList()) {
                    for (DeskInfo desk : group.getDeskList()) {
                        desk.setStatus(DeskInfo.STATUS_FREE);
                    }
                }
                saveDeskGroups(answer.getGroupList());
                listener.response(readDeskStatus());
            }
        }, httpTag);
    }

    /**
     * Stores desk areas and the desks in their deskList (each desk gets its area's groupId and
     * name).
     */
    public static void saveDeskGroups(List<DeskGroupInfo> groups) {
        for (DeskGroupInfo group : groups) {
            group.setId(null);
            DBManager.getDaoSession().getDeskGroupInfoDao().insert(group);
            for (DeskInfo desk : group.getDeskList()) {
                desk.setId(null);
                desk.setGroupId(group.getGroupId());
                desk.setGroupName(group.getGroupName());
                DBManager.getDaoSession().getDeskInfoDao().insert(desk);
            }
        }
    }

    private static DeskStatusResponse readDeskStatus() {
        List<DeskGroupInfo> groups = DBManager.getDaoSession().getDeskGroupInfoDao().queryBuilder()
                .orderAsc(DeskGroupInfoDao.Properties.Sort, DeskGroupInfoDao.Properties.Id).list();
        for (DeskGroupInfo group : groups) {
            group.setDeskList(DBManager.getDaoSession().getDeskInfoDao().queryBuilder()
                    .where(DeskInfoDao.Properties.GroupId.eq(group.getGroupId()))
                    .orderAsc(DeskInfoDao.Properties.Id).list());
        }
        DeskStatusResponse response = new DeskStatusResponse();
        response.setReturnCode("00");
        response.setGroupList(groups);
        return response;
    }
}
