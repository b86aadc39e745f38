package stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The cloud stand-in's member routes, answered from the CloudServer store:
 * "members" [{"memberId","name","phone","level"}] and "coupons" [{"couponId","couponName","code",
 * "amount"(fen),"minAmount"(fen),"isShare","phone"}] (a coupon held by the member with that phone).
 * <pre>
 * GET /member/query?phone=  → the member's fields and "couponList" (its coupons); "01" when unknown
 * GET /coupon/code?code=    → the coupon's fields; "01" when no coupon has that code
 * </pre>
 */
public class MemberRoutes {

    static void register(final CloudServer s) {
        s.route("/member/query", r -> {
            JsonObject member = find(s.list("members").deepCopy(), "phone", r.query.get("phone"));
            if (member == null) {
                return CloudServer.answer("01");
            }
            JsonArray coupons = new JsonArray();
            for (JsonElement c : s.list("coupons").deepCopy()) {
                if (member.get("phone").equals(c.getAsJsonObject().get("phone"))) {
                    coupons.add(c);
                }
            }
            member.add("couponList", coupons);
            return withCode(member);
        });
        s.route("/coupon/code", r -> {
            JsonObject coupon = find(s.list("coupons").deepCopy(), "code", r.query.get("code"));
            return coupon == null ? CloudServer.answer("01") : withCode(coupon);
        });
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (value != null && v != null && value.equals(v.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject withCode(JsonObject o) {
        JsonObject answer = CloudServer.ok();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            answer.add(e.getKey(), e.getValue());
        }
        return answer;
    }
}
