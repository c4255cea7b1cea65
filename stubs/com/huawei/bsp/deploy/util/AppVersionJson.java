// Stand-in for the platform's app conf file model (outside code). The app conf file (setting
// APP_CONF_FILE, see SystemUtil) is JSON:
// {
//   "version": "1.0.0", "dbType": "h2", "udsPathClient": "/path/to/http.sock",
//   "processes": { "<process>": { "local": {"ip": "127.0.0.1", "port": "8443"},
//                                 "wss": {...}, "ir": {...} } },
//   "resources": { "<type>": {"ip": "127.0.0.1", "port": 6379, "uds": "/path/to.sock"} },
//   "databases": { "<db>": [ {"dbName": "<db>", "serverName": ..., "port": ..., ...} ] }
// }
package com.huawei.bsp.deploy.util;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.deploy.exception.DeployException;
import com.huawei.bsp.deploy.model.Database;
import com.huawei.bsp.deploy.model.IpPortPair;
import com.huawei.bsp.deploy.model.ProcessInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppVersionJson {
    private final JsonNode root;

    /**
     * Parses the app conf file.
     *
     * @param path file path
     * @throws DeployException when the file cannot be read or is not JSON
     */
    public AppVersionJson(String path) throws DeployException {
        try {
            root = new ObjectMapper().readTree(new File(path));
        } catch (IOException e) {
            throw new DeployException("cannot read app conf file " + path, e);
        }
        if (root == null || !root.isObject()) {
            throw new DeployException("app conf file is not a JSON object: " + path);
        }
    }

    JsonNode getRoot() {
        return root;
    }

    /**
     * Addresses of a process, keyed by role ("local", "wss", "ir", ...).
     *
     * @param processName process name
     * @return process info
     * @throws DeployException when the process is not listed
     */
    public ProcessInfo getProcessInfo(String processName) throws DeployException {
        JsonNode proc = root.path("processes").get(processName);
        if (proc == null || !proc.isObject()) {
            throw new DeployException("process " + processName + " is not in the app conf file");
        }
        Map<String, IpPortPair> value = new LinkedHashMap<>();
        Iterator<Map.Entry<String, JsonNode>> it = proc.fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> e = it.next();
            value.put(e.getKey(), new IpPortPair(e.getValue().path("ip").asText(null),
                e.getValue().path("port").asText(null)));
        }
        return new ProcessInfo(value);
    }

    /**
     * All database entries of the "databases" node, in file order.
     *
     * @return databases, empty when there are none
     */
    public Collection<Database> getAllDataBase() {
        Collection<Database> value = new ArrayList<>();
        for (JsonNode list : root.path("databases")) {
            for (JsonNode db : list) {
                value.add(new Database(db.path("dbName").asText(null)));
            }
        }
        return value;
    }
}
