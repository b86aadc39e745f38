package cn.ixtavel.cashregister.db.service;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.Gson;

import cn.ixtavel.cashregister.bean.BaseInfo;
import cn.ixtavel.cashregister.bean.DishInfo;
import cn.ixtavel.cashregister.bean.RemarkInfo;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.db.greendao.DishInfoDao;
import cn.ixtavel.cashregister.http.QNHttp;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.print.db.QNPrinterDB;
import cn.ixtavel.cashregister.utils.EntInfomationPreferenceUtils;

/**
 * The shop's menu (DISH_INFO), fetched from the cloud server ("/dish/menu") and kept locally,
 * with the shop's order-remark labels that come with it.
 */
public class MenuService {

    /**
     * Replaces the stored menu with the server's, adds its dish groups to the kitchen printers'
     * dish types and saves the order-remark labels ("order_remark"). The listener gets the stored
     * menu, or null when the server could not be reached (the stored menu is then kept).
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
                Set<String> groups = new LinkedHashSet<>();
                for (DishInfo dish : answer.dishList) {
                    dish.setId(null);
                    groups.add(dish.getDishGroupName());
                }
                dao.insertInTx(answer.dishList);
                QNPrinterDB.saveDishTypes(groups);
                if (answer.orderRemark != null) {
                    EntInfomationPreferenceUtils.saveOrderRemarkToLocal("order_remark", new Gson().toJson(answer.orderRemark));
                }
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
        RemarkInfo orderRemark;
    }
}
