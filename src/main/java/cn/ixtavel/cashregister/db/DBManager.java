package cn.ixtavel.cashregister.db;

import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.db.greendao.DaoMaster;
import cn.ixtavel.cashregister.db.greendao.DaoSession;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Opens the app's database "cashregister.db" once (on GlobalContext) and hands out its DaoMaster
 * and one DaoSession. The session keeps no identity scope: every load returns fresh objects, so a
 * flag set on a loaded bean (e.g. DeskInfo.setSelected) never leaks into the next read.
 */
public class DBManager {
    public static final String DB_NAME = "cashregister.db";

    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private static GlobalContext openedFor;

    public static synchronized DaoMaster getDaoMaster() {
        // A new Application instance (as each test run under Robolectric makes) opens its own.
        if (daoMaster == null || openedFor != GlobalContext.getInstance()) {
            if (daoMaster != null) {
                daoMaster.getDatabase().close();
            }
            openedFor = GlobalContext.getInstance();
            daoSession = null;
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(GlobalContext.getInstance(), DB_NAME);
            daoMaster = new DaoMaster(helper.getWritableDb());
        }
        return daoMaster;
    }

    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null || openedFor != GlobalContext.getInstance()) {
            daoSession = getDaoMaster().newSession(IdentityScopeType.None);
        }
        return daoSession;
    }
}
