package stubs.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/**
 * The cloud stand-in's app-update routes, answered from the CloudServer store: "version"
 * ({"newVersion","forceUpdate","downLoadUrl"}) and "apkFile" (path of the APK file to serve), both
 * set by the data file or a test's put(..).
 * <pre>
 * GET /version/newest → {"newVersion","forceUpdate","downLoadUrl"}; without a downLoadUrl it points
 *                       at /version/apk of this server
 * GET /version/apk    → the bytes of "apkFile" (404 when none is set)
 * </pre>
 */
public class VersionRoutes {

    static void register(final CloudServer s) {
        s.route("/version/newest", r -> {
            JsonObject answer = CloudServer.ok();
            JsonElement version = s.get("version");
            if (version != null) {
                for (Map.Entry<String, JsonElement> e : version.getAsJsonObject().entrySet()) {
                    answer.add(e.getKey(), e.getValue());
                }
            }
            if (!answer.has("downLoadUrl")) {
                answer.addProperty("downLoadUrl", "http://127.0.0.1:" + s.getPort() + "/version/apk");
            }
            return answer;
        });
        s.route("/version/apk", r -> {
            JsonElement path = s.get("apkFile");
            return path == null ? null : Files.readAllBytes(new File(path.getAsString()).toPath());
        });
    }
}
