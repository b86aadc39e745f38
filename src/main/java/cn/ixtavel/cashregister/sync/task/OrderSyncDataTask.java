package cn.ixtavel.cashregister.sync.task;

import cn.ixtavel.cashregister.bean.BaseInfo;
import cn.ixtavel.cashregister.bean.OrderInfo;
import cn.ixtavel.cashregister.db.service.OrderService;
import cn.ixtavel.cashregister.http.httpRequest.OrderHttpRequest;
import cn.ixtavel.cashregister.listener.CommonListener;

import java.util.List;

/**
 * Uploads the orders not yet uploaded (with their dishes) and marks them uploaded. The request is
 * sent even when there is nothing new, so success also means the server took the call.
 */
public class OrderSyncDataTask {

    /**
     * The listener gets true when the server stored them, false otherwise.
     */
    public void startSync(final CommonListener<Boolean> listener) {
        final List<OrderInfo> orders = OrderService.getNotUploadedOrders();
        OrderHttpRequest.uploadOrders(orders, new CommonListener<BaseInfo>() {
            @Override
            public void response(BaseInfo answer) {
                boolean ok = answer != null && "00".equals(answer.getReturnCode());
                if (ok) {
                    OrderService.setUploaded(orders);
                }
                listener.response(ok);
            }
        }, null);
    }
}
