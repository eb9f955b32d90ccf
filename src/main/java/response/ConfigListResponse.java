/*
 * Holds the config entries returned for the asked types, each one a type code with untyped JSON
 * values.
 */
package response;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** The config entries of the asked types. */
public class ConfigListResponse {

    private List<ConfigItem> list;

    public List<ConfigItem> getList() {
        return list;
    }

    /** One config entry: its type and its values. */
    public static class ConfigItem {

        private int type;

        /**
         * A fastjson JSONObject, so its keys and value types depend on the entry's type.
         */
        private JSONObject values;

        public int getType() {
            return type;
        }

        public JSONObject getValues() {
            return values;
        }
    }
}
