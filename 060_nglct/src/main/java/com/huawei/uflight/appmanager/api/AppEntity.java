package com.huawei.uflight.appmanager.api;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * One deployed application: its folder and its start parameters (e.g. UrlProcID, UrlProcHandle).
 */
public class AppEntity {
    private final String appPath;

    private final Map<String, String> appParams;

    public AppEntity(String appPath, Map<String, String> appParams) {
        this.appPath = appPath;
        // Copied, so the caller's later changes to the map don't reach this entity. A null map
        // becomes an empty one, so getAppParam never meets null here.
        this.appParams = null == appParams ? new HashMap<String, String>() : new HashMap<String, String>(appParams);
    }

    public String getAppPath() {
        return appPath;
    }

    /**
     * @param name the parameter's name
     * @param args values of the {0}, {1} ... placeholders in the parameter
     * @return the parameter, or null when the application has none of that name
     */
    public String getAppParam(String name, String... args) {
        String value = appParams.get(name);
        // With no args the value is returned raw. With args, MessageFormat applies: "p{0}" with
        // "7" gives "p7", and single quotes act as escapes.
        if (null == value || null == args || 0 == args.length) {
            return value;
        }
        return MessageFormat.format(value, (Object[]) args);
    }
}
