/*
 * Wraps the booking endpoints of QNHttp: reads pass a null body so they go out as GET, and saves
 * pass an object so they go out as a JSON POST, with every answer reaching the listener on the
 * main thread. The list reads fetch a raw JsonObject and pick out one array, so a missing key ends
 * in the same null answer that a failed request gives.
 */
package cn.ixtavel.cashregister.http.httpRequest;

import cn.ixtavel.cashregister.bean.BaseInfo;
import cn.ixtavel.cashregister.bean.BookInfo;
import cn.ixtavel.cashregister.bean.CareSMSInfo;
import cn.ixtavel.cashregister.http.QNHttp;
import cn.ixtavel.cashregister.listener.CommonListener;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Booking requests to the cloud server.
 */
public class BookingHttpRequest {

    /**
     * The shop's remark tag labels; null on failure.
     */
    public static void getRemarkTag(final CommonListener<List<String>> listener, String httpTag) {
        QNHttp.request("/remark/tags", null, JsonObject.class, new CommonListener<JsonObject>() {
            @Override
            public void response(JsonObject answer) {
                // A failed request (null) and an answer without a tags array both end as null, so
                // callers test one case; the listener is called directly here, so it must not be
                // null.
                if (answer == null || !answer.has("tags")) {
                    listener.response(null);
                    return;
                }
                List<String> tags = new ArrayList<>();
                // Each element is read as a string, keeping the server's order.
                for (JsonElement tag : answer.getAsJsonArray("tags")) {
                    tags.add(tag.getAsString());
                }
                listener.response(tags);
            }
        }, httpTag);
    }

    /**
     * Stores a new booking; the answer's returnCode "00" = stored.
     */
    public static void addBook(BookInfo bookInfo, CommonListener<BaseInfo> listener, String httpTag) {
        QNHttp.request("/book/add", bookInfo, BaseInfo.class, listener, httpTag);
    }

    /**
     * The booking SMS templates the server has (subType 601/602/603); null on failure.
     */
    public static void getCareSMS(final CommonListener<List<CareSMSInfo>> listener, String httpTag) {
        QNHttp.request("/book/sms", null, JsonObject.class, new CommonListener<JsonObject>() {
            @Override
            public void response(JsonObject answer) {
                if (answer == null || !answer.has("smsList")) {
                    listener.response(null);
                    return;
                }
                // The TypeToken subclass carries List<CareSMSInfo> as the generic type, so Gson
                // builds CareSMSInfo objects rather than maps.
                List<CareSMSInfo> list = new Gson().fromJson(answer.get("smsList"),
                        new TypeToken<List<CareSMSInfo>>() {
                        }.getType());
                listener.response(list);
            }
        }, httpTag);
    }

    /**
     * Saves one SMS template in place of the server's one of the same subType.
     */
    public static void saveCareSMS(CareSMSInfo careSMSInfo, CommonListener<BaseInfo> listener, String httpTag) {
        // Same /book/sms path as getCareSMS; the non-null body turns it into a POST.
        QNHttp.request("/book/sms", careSMSInfo, BaseInfo.class, listener, httpTag);
    }

    /**
     * The booking hours: "startTime" and "endTime" ("HH:mm", absent when never set); null on failure.
     */
    public static void getBookTime(CommonListener<Map<String, String>> listener, String httpTag) {
        // Same path as saveBookTime: the null body makes this a GET, while saveBookTime's map
        // makes it a POST.
        QNHttp.request("/book/time", null, new TypeToken<Map<String, String>>() {
        }.getType(), listener, httpTag);
    }

    /**
     * Sends startTime and endTime as a JSON POST to /book/time; the listener gets a BaseInfo, or
     * null on failure.
     */
    public static void saveBookTime(String startTime, String endTime, CommonListener<BaseInfo> listener, String httpTag) {
        Map<String, String> bookTime = new HashMap<>();
        bookTime.put("startTime", startTime);
        bookTime.put("endTime", endTime);
        QNHttp.request("/book/time", bookTime, BaseInfo.class, listener, httpTag);
    }
}
