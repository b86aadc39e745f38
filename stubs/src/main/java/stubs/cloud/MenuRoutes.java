package stubs.cloud;

/**
 * The cloud stand-in's menu route, answered from the CloudServer store's "menu" (set by the data
 * file or a test's put(..)): [{"dishId","dishName","dishGroupId","dishGroupName","price"(fen),
 * "unit","isWeigh","props" ("辣度:微辣|中辣;甜度:少糖|正常"),"subDishes" ("米饭|例汤")}].
 * <pre>
 * GET /dish/menu → {"dishList": menu}
 * </pre>
 */
public class MenuRoutes {

    static void register(final CloudServer s) {
        s.route("/dish/menu", r -> CloudServer.ok("dishList", s.list("menu")));
    }
}
