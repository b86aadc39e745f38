// Stand-in for the shop's sign-in, which is not part of this app (details in the class comment).
package stubs.signin;

import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.PreferenceUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import stubs.cloud.CloudServer;

/**
 * Stand-in for the shop's sign-in: it saves what a sign-in leaves behind for the app, taken from
 * the cloud stand-in's "shop" entry ({"id","userName","name","address","phone"}, from its data file
 * or a test's put): "user_name" and "ent_id" in "login_info", and the shop's "ent_name",
 * "ent_address", "ent_phone" and the "server_address" of that cloud stand-in in the app's settings.
 */
public class SignInStandIn {

    public static void signIn(CloudServer cloud) {
        JsonObject shop = cloud.map("shop");
        Map<String, String> login = new HashMap<>();
        login.put("user_name", shop.get("userName").getAsString());
        login.put("ent_id", shop.get("id").getAsString());
        new LoginValueUtils().saveInfosByMap(login);
        PreferenceUtils settings = PreferenceUtils.getInstance(GlobalContext.getInstance());
        settings.save("ent_name", shop.get("name").getAsString());
        settings.save("ent_address", shop.get("address").getAsString());
        settings.save("ent_phone", shop.get("phone").getAsString());
        settings.save("server_address", "http://127.0.0.1:" + cloud.getPort());
    }
}
