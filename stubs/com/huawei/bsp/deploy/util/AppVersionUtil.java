// Stand-in for the platform's app conf file queries (outside code): reads the app conf file
// (setting APP_CONF_FILE; format in AppVersionJson) on each query. A missing or unreadable file, or
// a missing entry, gives null.
package com.huawei.bsp.deploy.util;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.bsp.deploy.exception.DeployException;
import com.huawei.bsp.deploy.model.IpPortPair;
import com.huawei.bsp.deploy.model.ResourceMeta;

import java.io.File;

public final class AppVersionUtil {
    private static final AppVersionUtil INSTANCE = new AppVersionUtil();

    private AppVersionUtil() {
    }

    public static AppVersionUtil getInstance() {
        return INSTANCE;
    }

    public static String getProcessName() {
        return DefaultEnvUtil.getProcessName();
    }

    private static AppVersionJson load() {
        String path = DefaultEnvUtil.getAppConfFile();
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try {
            return new AppVersionJson(path);
        } catch (DeployException e) {
            return null;
        }
    }

    private static IpPortPair address(String processName, String role) {
        AppVersionJson json = load();
        if (json == null) {
            return null;
        }
        try {
            return json.getProcessInfo(processName).getValue().get(role);
        } catch (DeployException e) {
            return null;
        }
    }

    String getText(String field) {
        AppVersionJson json = load();
        JsonNode node = json == null ? null : json.getRoot().get(field);
        return node == null || node.isNull() ? null : node.asText();
    }

    /**
     * @param processName process name
     * @return port of the process's "local" address, or null
     */
    public String getProcessLocalPort(String processName) {
        IpPortPair pair = address(processName, "local");
        return pair == null ? null : pair.getPort();
    }

    /**
     * @param processName process name
     * @return the process's "ir" address, or null
     */
    public IpPortPair getProcessIRAddress(String processName) {
        return address(processName, "ir");
    }

    public String getDbType() {
        return getText("dbType");
    }

    /**
     * @return "udsPathClient" from the conf file, else ${UDS_ROOT}/<process name>/http.sock
     */
    public String getUdsPathClient() {
        String path = getText("udsPathClient");
        return path != null ? path : SystemUtil.getenv("UDS_ROOT") + "/" + getProcessName() + "/http.sock";
    }

    /**
     * @param type resource type
     * @return the resource's address from "resources", or null
     */
    public ResourceMeta getResourceMeta(String type) {
        AppVersionJson json = load();
        JsonNode node = json == null ? null : json.getRoot().path("resources").get(type);
        if (node == null || !node.isObject()) {
            return null;
        }
        return ResourceMeta.builder().ip(node.path("ip").asText(null)).port(node.path("port").asInt())
            .uds(node.path("uds").asText(null)).build();
    }
}
