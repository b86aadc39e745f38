package stubs.cloud;

import com.google.gson.JsonObject;

/**
 * The cloud stand-in's menu route, answered from the CloudServer store's "menu" (set by the data
 * file or a test's put(..)): [{"dishId","dishName","dishGroupId","dishGroupName","price"(fen),
 * "unit","isWeigh","props" ("辣度:微辣|中辣;甜度:少糖|正常"),"subDishes" ("米饭|例汤")}], and the
 * shop's order-remark labels from "orderRemark": {"servingList":[{"id","servingInfo"}],"abstinence":"a|b"}.
 * <pre>
 * GET /dish/menu → {"dishList": menu, "orderRemark": orderRemark}
 * </pre>
 */
public class MenuRoutes {

    static void register(final CloudServer s) {
        s.route("/dish/menu", r -> {
            JsonObject answer = CloudServer.ok("dishList", s.list("menu"));
            answer.add("orderRemark", s.get("orderRemark"));
            return answer;
        });
    }
}
