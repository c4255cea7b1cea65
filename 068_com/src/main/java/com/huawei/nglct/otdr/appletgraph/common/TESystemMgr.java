/*
 * Lazily creates a single holder of string settings in a static map, where each key can be set
 * only once. It derives the UI language and user name from that map, falling back to defaults.
 */
package com.huawei.nglct.otdr.appletgraph.common;

import java.util.HashMap;

public class TESystemMgr {
    private static TESystemMgr instance = null;

    private static HashMap<String, String> systemConfigMap = null;

    /**
     * The first call creates both the instance and its empty map.
     */
    public static TESystemMgr getInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    private static void initInstance() {
        instance = new TESystemMgr();
        systemConfigMap = new HashMap<String, String>();
    }

    public String getProperty(String key) {
        // The map is null only when an instance was made with new before getInstance ever ran;
        // then every lookup gives null and every set is ignored.
        if (null != systemConfigMap) {
            return systemConfigMap.get(key);
        }
        return null;
    }

    /**
     * Only the first value set for a key is kept; later calls with the same key are ignored, so a
     * setting cannot be overwritten.
     */
    public void setProperty(String key, String value) {
        if (null != systemConfigMap && !systemConfigMap.containsKey(key)) {
            systemConfigMap.put(key, value);
        }
    }

    /**
     * Any value other than zh or en, including null or empty, gives zh: fr becomes zh, while en
     * stays en.
     */
    public String getLanguage() {
        String language = getProperty("language");
        if (null == language || "".equals(language)) {
            language = "zh";
        } else {
            if (!language.equals("zh") && !language.equals("en")) {
                language = "zh";
            }
        }
        return language;
    }

    public String getSysUser() {
        String username = getProperty("username");
        if (null == username || username.equals("")) {
            username = "admin";
        }
        return username;
    }
}
