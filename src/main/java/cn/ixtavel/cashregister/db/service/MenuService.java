package cn.ixtavel.cashregister.db.service;

import java.util.List;

import cn.ixtavel.cashregister.bean.BaseInfo;
import cn.ixtavel.cashregister.bean.DishInfo;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.db.greendao.DishInfoDao;
import cn.ixtavel.cashregister.http.QNHttp;
import cn.ixtavel.cashregister.listener.CommonListener;

/**
 * The shop's menu (DISH_INFO), fetched from the cloud server ("/dish/menu") and kept locally.
 */
public class MenuService {

    /**
     * Replaces the stored menu with the server's. The listener gets the stored menu, or null when
     * the server could not be reached (the stored menu is then kept).
     */
    public static void syncMenu(final CommonListener<List<DishInfo>> listener, String httpTag) {
        QNHttp.request("/dish/menu", null, MenuList.class, new CommonListener<MenuList>() {
            @Override
            public void response(MenuList answer) {
                if (answer == null || !"00".equals(answer.getReturnCode()) || answer.dishList == null) {
                    listener.response(null);
                    return;
                }
                DishInfoDao dao = DBManager.getDaoSession().getDishInfoDao();
                dao.deleteAll();
                for (DishInfo dish : answer.dishList) {
                    dish.setId(null);
                }
                dao.insertInTx(answer.dishList);
                listener.response(getMenu());
            }
        }, httpTag);
    }

    /**
     * The stored menu, by dish group and dish id.
     */
    public static List<DishInfo> getMenu() {
        return DBManager.getDaoSession().getDishInfoDao().queryBuilder()
                .orderAsc(DishInfoDao.Properties.DishGroupId, DishInfoDao.Properties.DishId).list();
    }

    static class MenuList extends BaseInfo {
        List<DishInfo> dishList;
    }
}
