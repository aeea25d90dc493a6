// Stand-in for Firebase Remote Config (not served by any registry here): ConfigContainer (a the config values)
// and its builder b_2 (a values, b fetch time, c experiments, d_5 personalization metadata).
package d.g.d.w.r;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class f_2 {

    public final JSONObject a;

    public f_2(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization)
            throws JSONException {
        // Fetch time, experiments and personalization are dropped here; Firebase's ConfigContainer
        // keeps them.
        a = new JSONObject(configs.toString());
    }

    public static b_2 b() {
        return new b_2();
    }

    public static class b_2 {

        public JSONObject a = new JSONObject();
        public Date b = new Date(0);
        public JSONArray c = new JSONArray();
        public JSONObject d_5 = new JSONObject();
    }
}
