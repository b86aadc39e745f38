package cn.ixtavel.cashregister.http.httpRequest;

import android.content.Context;

import cn.ixtavel.cashregister.bean.BaseInfo;
import cn.ixtavel.cashregister.bean.DeskGroupInfo;
import cn.ixtavel.cashregister.bean.DeskInfo;
import cn.ixtavel.cashregister.bean.DeskStatusResponse;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.http.QNHttp;
import cn.ixtavel.cashregister.listener.CommonListener;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order and desk requests to the cloud server. Answers come on the main thread, null on failure.
 */
public class OrderHttpRequest {

    /**
     * Sends the desks an order is seated at (desksJson: the desks' @Expose fields as a JSON array).
     * Answer: BaseInfo, "00" saved, "03" the order is no longer valid.
     */
    public static void saveSeatInfo(String orderId, String desksJson, Context context,
                                    CommonListener listener, String httpTag) {
        JsonObject body = new JsonObject();
        body.addProperty("orderId", orderId);
        body.add("deskList", JsonParser.parseString(desksJson));
        QNHttp.request("/order/seat", body.toString(), BaseInfo.class, listener, httpTag);
    }

    /**
     * The desk areas and desks as the server holds them (used when the device has none yet).
     */
    public static void getDeskList(CommonListener<DeskStatusResponse> listener, String httpTag) {
        QNHttp.request("/desk/list", null, DeskStatusResponse.class, listener, httpTag);
    }

    /**
     * Asks the server which desks are booked and marks them (status 1002) in deskStatusResponse
     * itself, so a screen already showing its lists shows the change; desks in use keep their
     * status. groupId null takes every area, else only that area. The listener gets the same
     * response, or null on failure.
     */
    public static void getDeskStatusList(final DeskStatusResponse deskStatusResponse, final String groupId,
                                         final CommonListener listener, String httpTag) {
        getDeskList(new CommonListener<DeskStatusResponse>() {
            @Override
            public void response(DeskStatusResponse answer) {
                if (answer == null || answer.getGroupList() == null) {
                    listener.response(null);
                    return;
                }
                Map<String, Integer> remote = new HashMap<>();
                for (DeskGroupInfo group : answer.getGroupList()) {
                    for (DeskInfo desk : group.getDeskList()) {
                        remote.put(desk.getDeskId(), desk.getStatus());
                    }
                }
                for (DeskGroupInfo group : deskStatusResponse.getGroupList()) {
                    if (groupId != null && !groupId.equals(group.getGroupId())) {
                        continue;
                    }
                    for (DeskInfo desk : group.getDeskList()) {
                        Integer status = remote.get(desk.getDeskId());
                        if (desk.getStatus() != DeskInfo.STATUS_DINING && status != null
                                && status == DeskInfo.STATUS_BOOKED) {
                            desk.setStatus(DeskInfo.STATUS_BOOKED);
                        }
                    }
                }
                listener.response(deskStatusResponse);
            }
        }, httpTag);
    }

    /**
     * Guest orders placed online (with their dishes) that this device has not fetched yet.
     */
    public static void getOnlineOrders(final CommonListener<List<OrderInfo>> listener, String httpTag) {
        QNHttp.request("/order/online", "{}", OrderList.class, new CommonListener<OrderList>() {
            @Override
            public void response(OrderList answer) {
                listener.response(answer == null || !"00".equals(answer.getReturnCode()) ? null : answer.orderList);
            }
        }, httpTag);
    }

    /**
     * Uploads orders (with their dishes). Answer: BaseInfo, "00" stored.
     */
    public static void uploadOrders(List<OrderInfo> orders, CommonListener<BaseInfo> listener, String httpTag) {
        Map<String, Object> body = new HashMap<>();
        body.put("orderList", orders);
        QNHttp.request("/sync/upload", body, BaseInfo.class, listener, httpTag);
    }

    static class OrderList extends BaseInfo {
        List<OrderInfo> orderList;
    }
}
