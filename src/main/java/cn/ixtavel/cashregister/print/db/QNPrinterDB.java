/*
 * Keeps printers, per-printer dish type choices, known dish types and failed jobs in one SQLite
 * file. Every static method reaches it through db(), which shares a single helper and rebuilds it
 * whenever GlobalContext hands out a different context object. Printer rows and their dish type
 * rows are tied only by printer_id, so savePrinter and deletePrinter touch both tables. An empty
 * dish type set is read back as null, which PrinterInfo treats as printing all types.
 */
package cn.ixtavel.cashregister.print.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.print.bean.DishTypePrintConfig;
import cn.ixtavel.cashregister.print.bean.DishTypePrintConfigResult;
import cn.ixtavel.cashregister.print.bean.PrintFailInfo;
import cn.ixtavel.cashregister.print.bean.PrinterInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The local print database: printers, the dish types and which of them each kitchen printer
 * prints, and failed print jobs.
 */
public class QNPrinterDB extends SQLiteOpenHelper {
    private static QNPrinterDB instance;
    /**
     * Remembers which context built the helper, so db() can tell when GlobalContext has changed.
     */
    private static Context instanceContext;

    private QNPrinterDB(Context context) {
        super(context, "qn_printer.db", null, 1);
    }

    /**
     * Synchronized so that two threads cannot build two helpers at once; the old helper is closed
     * before it is replaced. getWritableDatabase is called each time and returns the helper's
     * already open database after the first call.
     */
    private static synchronized SQLiteDatabase db() {
        if (instance == null || instanceContext != GlobalContext.getInstance()) {
            if (instance != null) {
                instance.close();
            }
            instanceContext = GlobalContext.getInstance();
            instance = new QNPrinterDB(instanceContext);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file is first created. printer_dish_type has no key, so its rows stay
        // unique only because savePrinter deletes a printer's rows before writing them again.
        db.execSQL("CREATE TABLE printer (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, address TEXT,"
                + " type INTEGER, paper INTEGER, kitchen_count INTEGER, custom_count INTEGER,"
                + " takeout_custom_count INTEGER, pre_order INTEGER)");
        db.execSQL("CREATE TABLE printer_dish_type (printer_id INTEGER, dish_type_name TEXT, selected INTEGER)");
        db.execSQL("CREATE TABLE dish_type (name TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE print_fail (_id INTEGER PRIMARY KEY AUTOINCREMENT, printer_name TEXT,"
                + " address TEXT, title TEXT, data BLOB, create_time TEXT)");
    }

    /**
     * onCreate runs only for a new file, so existing files keep the tables they were created with.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static List<PrinterInfo> getPrinters() {
        List<PrinterInfo> list = new ArrayList<>();
        Cursor c = db().rawQuery("SELECT _id, name, address, type, paper, kitchen_count, custom_count,"
                + " takeout_custom_count, pre_order FROM printer ORDER BY _id", null);
        while (c.moveToNext()) {
            PrinterInfo p = new PrinterInfo();
            p.id = c.getLong(0);
            p.name = c.getString(1);
            p.address = c.getString(2);
            p.type = c.getInt(3);
            p.paper = c.getInt(4);
            p.kitchenCount = c.getInt(5);
            p.customCount = c.getInt(6);
            p.takeoutCustomCount = c.getInt(7);
            // savePrinter stores this as 1 or 0; any other value reads as false.
            p.preOrder = c.getInt(8) == 1;
            // This costs one extra query per printer, and gives null when the printer has no dish
            // type rows.
            p.dishTypes = getPrinterDishTypes(p.id);
            list.add(p);
        }
        c.close();
        return list;
    }

    /** Inserts the printer (id 0) or updates it, with its dish types. */
    public static void savePrinter(PrinterInfo p) {
        ContentValues v = new ContentValues();
        v.put("name", p.name);
        v.put("address", p.address);
        v.put("type", p.type);
        v.put("paper", p.paper);
        v.put("kitchen_count", p.kitchenCount);
        v.put("custom_count", p.customCount);
        v.put("takeout_custom_count", p.takeoutCustomCount);
        v.put("pre_order", p.preOrder ? 1 : 0);
        SQLiteDatabase db = db();
        // Id 0 marks a printer that was never saved. The row id from insert is written back, so a
        // second save updates the row instead of inserting a duplicate.
        if (p.id == 0) {
            p.id = db.insert("printer", null, v);
        } else {
            db.update("printer", v, "_id = ?", new String[]{String.valueOf(p.id)});
        }
        // Dish type rows are replaced wholesale: deleted, then written again from p.dishTypes. A
        // null list leaves no rows, so getPrinters reports null.
        db.delete("printer_dish_type", "printer_id = ?", new String[]{String.valueOf(p.id)});
        if (p.dishTypes != null) {
            for (DishTypePrintConfig config : p.dishTypes) {
                db.execSQL("INSERT INTO printer_dish_type VALUES (?, ?, ?)",
                        new Object[]{p.id, config.getDishTypeName(), config.isSelected() ? 1 : 0});
            }
        }
    }

    public static void deletePrinter(long id) {
        db().delete("printer", "_id = ?", new String[]{String.valueOf(id)});
        // Also removes the printer's dish type choices, so no orphan rows remain.
        db().delete("printer_dish_type", "printer_id = ?", new String[]{String.valueOf(id)});
    }

    /** Adds dish types (dish group names) the shop's orders use. */
    public static void saveDishTypes(Collection<String> names) {
        for (String name : names) {
            if (name != null) {
                // name is the primary key, so OR IGNORE turns a repeat into a no-op. Null names
                // are skipped before they reach the insert.
                db().execSQL("INSERT OR IGNORE INTO dish_type VALUES (?)", new Object[]{name});
            }
        }
    }

    /**
     * Every known dish type, all selected; null when none is known.
     */
    public static DishTypePrintConfigResult getPrintDishSettingInfo() {
        ArrayList<DishTypePrintConfig> list = new ArrayList<>();
        // Results are sorted by name, and each returned entry is built as selected.
        Cursor c = db().rawQuery("SELECT name FROM dish_type ORDER BY name", null);
        while (c.moveToNext()) {
            list.add(new DishTypePrintConfig(c.getString(0), true));
        }
        c.close();
        return list.isEmpty() ? null : new DishTypePrintConfigResult(list);
    }

    private static ArrayList<DishTypePrintConfig> getPrinterDishTypes(long printerId) {
        ArrayList<DishTypePrintConfig> list = new ArrayList<>();
        Cursor c = db().rawQuery("SELECT dish_type_name, selected FROM printer_dish_type WHERE printer_id = ?",
                new String[]{String.valueOf(printerId)});
        while (c.moveToNext()) {
            list.add(new DishTypePrintConfig(c.getString(0), c.getInt(1) == 1));
        }
        c.close();
        // Returns null rather than an empty list to match PrinterInfo.dishTypes, where null means
        // every type prints.
        return list.isEmpty() ? null : list;
    }

    public static void addPrintFail(String printerName, String address, String title, byte[] data) {
        ContentValues v = new ContentValues();
        v.put("printer_name", printerName);
        v.put("address", address);
        v.put("title", title);
        v.put("data", data);
        // Records the device's local time as text in a form that sorts in time order.
        v.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        db().insert("print_fail", null, v);
    }

    public static List<PrintFailInfo> getPrintFails() {
        List<PrintFailInfo> list = new ArrayList<>();
        // Ordered by _id, so the oldest failure comes first. data is read back as the stored
        // bytes.
        Cursor c = db().rawQuery("SELECT _id, printer_name, address, title, data, create_time FROM print_fail ORDER BY _id", null);
        while (c.moveToNext()) {
            PrintFailInfo f = new PrintFailInfo();
            f.id = c.getLong(0);
            f.printerName = c.getString(1);
            f.address = c.getString(2);
            f.title = c.getString(3);
            f.data = c.getBlob(4);
            f.createTime = c.getString(5);
            list.add(f);
        }
        c.close();
        return list;
    }

    /**
     * An unknown id deletes nothing and raises no error.
     */
    public static void deletePrintFail(long id) {
        db().delete("print_fail", "_id = ?", new String[]{String.valueOf(id)});
    }
}
