package stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The cloud stand-in's booking routes: bookings, the three booking SMS templates and the booking
 * hours, kept in the CloudServer store ("bookings", "careSms", "bookTime").
 * <pre>
 * POST /book/add   a booking {"phone","name","sex","personNum","eatTime","deskId","deskNo","remark","isSendSms"}
 *                  → added to "bookings" with a new "bookId"
 * GET  /book/sms   → {"smsList": [{"subType","content","status","remindHour"}]}
 * POST /book/sms   one template → replaces the one of its subType in "careSms"
 * GET  /book/time  → {"startTime","endTime"} ("HH:mm")
 * POST /book/time  {"startTime","endTime"} → "bookTime"
 * </pre>
 */
public class BookingRoutes {

    static void register(final CloudServer s) {
        // Changes are made on a copy that then replaces the stored list, so an answer being
        // written from the store at the same time never sees half a change.
        s.route("/book/add", r -> {
            JsonObject book = r.json();
            synchronized (s) {
                JsonArray bookings = s.list("bookings").deepCopy();
                book.addProperty("bookId", "B" + (bookings.size() + 1));
                bookings.add(book);
                s.put("bookings", bookings);
            }
            return CloudServer.ok("bookId", book.get("bookId"));
        });
        s.route("/book/sms", r -> {
            if ("GET".equals(r.method)) {
                return CloudServer.ok("smsList", s.list("careSms"));
            }
            JsonObject template = r.json();
            synchronized (s) {
                JsonArray sms = new JsonArray();
                for (JsonElement e : s.list("careSms")) {
                    if (!e.getAsJsonObject().get("subType").equals(template.get("subType"))) {
                        sms.add(e);
                    }
                }
                sms.add(template);
                s.put("careSms", sms);
            }
            return CloudServer.ok();
        });
        s.route("/book/time", r -> {
            if ("GET".equals(r.method)) {
                JsonObject answer = CloudServer.ok();
                for (Map.Entry<String, JsonElement> e : s.map("bookTime").entrySet()) {
                    answer.add(e.getKey(), e.getValue());
                }
                return answer;
            }
            s.put("bookTime", r.json());
            return CloudServer.ok();
        });
    }
}
