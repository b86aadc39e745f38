package cn.ixtavel.cashregister.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.db.greendao.DishInfoDao;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.print.bean.DishDetail;

/**
 * Helpers shared by the pages.
 */
public class CommonUtils {

    /**
     * 桌台点餐模式 when setting "order_mode" is "1", otherwise 收银台点餐模式.
     */
    public static boolean isDeskOrderMode() {
        return "1".equals(PreferenceUtils.getInstance(GlobalContext.getInstance()).get("order_mode"));
    }

    public static void saveExchangeSetting(String key, String value) {
        PreferenceUtils.getInstance(GlobalContext.getInstance()).save(key, value);
    }

    /**
     * @return the saved setting, "" when absent
     */
    public static String getExchangeSetting(String key) {
        return PreferenceUtils.getInstance(GlobalContext.getInstance()).get(key);
    }

    /**
     * Answers on the main thread whether the menu (DISH_INFO) holds a weighed dish.
     */
    public static void isHaveWeightableDish(final CommonListener<Boolean> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.response(DBManager.getDaoSession().getDishInfoDao().queryBuilder()
                        .where(DishInfoDao.Properties.IsWeigh.eq(true)).count() > 0);
            }
        });
    }

    /**
     * All dishes of the add-on orders in one list. With isMergeSame, lines of the same dish (same
     * dish, properties, price and status, not weighed) become one line whose count is the sum; the
     * orders' own lines are left unchanged.
     */
    public static List<DishDetail> mergeAddOrderDish(List<OrderInfo> addOrderList, boolean isMergeSame) {
        List<DishDetail> result = new ArrayList<>();
        for (OrderInfo order : addOrderList) {
            for (DishDetail dish : order.getOrderDishList()) {
                DishDetail same = null;
                if (isMergeSame && !dish.isWeigh()) {
                    for (DishDetail merged : result) {
                        if (!merged.isWeigh() && TextUtils.equals(merged.getDishId(), dish.getDishId())
                                && TextUtils.equals(merged.getProps(), dish.getProps())
                                && merged.getPrice() == dish.getPrice() && merged.getStatus() == dish.getStatus()) {
                            same = merged;
                            break;
                        }
                    }
                }
                if (same == null) {
                    result.add(isMergeSame ? copy(dish) : dish);
                } else {
                    same.setCount(same.getCount() + dish.getCount());
                }
            }
        }
        return result;
    }

    private static DishDetail copy(DishDetail d) {
        return new DishDetail(d.getId(), d.getOrderId(), d.getDishId(), d.getDishName(), d.getDishGroupId(),
                d.getDishGroupName(), d.getPrice(), d.getCount(), d.getWeight(), d.getUnit(), d.getProps(),
                d.isWeigh(), d.getBatchNo(), d.getStatus());
    }

    /**
     * Whether this app's process is in the foreground.
     */
    public static boolean isForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
