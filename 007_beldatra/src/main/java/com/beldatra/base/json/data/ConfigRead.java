/*
 * Loads the application configuration JSON once, when the class is loaded, into one shared
 * instance. It keeps the whole tree for callers such as ConfigTool. It also narrows jsonObject to
 * the first key under "processes" that starts with the PROCESS_NAME environment value. The local,
 * IR and node getters all read from that narrowed object, so they rely on the constructor having
 * finished without error.
 */
package com.beldatra.base.json.data;

import com.alibaba.fastjson.JSONObject;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.deploy.util.SystemUtil;
import com.beldatra.base.framework.log.DSLogger;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Set;

public class ConfigRead {

    private static final DSLogger LOG = DSLogger.getLog(ConfigRead.class);
    private JSONObject jsonObject;
    private JSONObject allObject;
    /**
     * Created eagerly, so the file is read during class initialization; any failure is only
     * logged, which leaves the fields null or partly set.
     */
    private static ConfigRead instance = new ConfigRead();

    public static ConfigRead getInstance() {
        return instance;
    }

    private ConfigRead() {
        // read config
        String processes_ = SystemUtil.getenv("PROCESS_NAME");
        String filepath = DefaultEnvUtil.getAppConfFile();
        try (InputStream in = new FileInputStream(filepath); ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            byte[] b = new byte[1024];
            int len = -1;
            while ((len = in.read(b)) != -1) {
                bos.write(b, 0, len);
            }
            // The whole file is collected before decoding, so a multi-byte UTF-8 character split
            // across two 1024-byte reads still decodes correctly.
            b = bos.toByteArray();
            String info = new String(b, "UTF-8");
            allObject = JSONObject.parseObject(info);
            jsonObject = allObject.getJSONObject("processes");

            // select the entry of the current process
            Set set = jsonObject.keySet();
            String key = "";
            for (Iterator it = set.iterator(); it.hasNext();) {
                key = String.valueOf(it.next());
                // Prefix match: with PROCESS_NAME "svc", a key "svc_1" is chosen; if no key
                // matches, jsonObject stays as the whole processes object.
                if (key.startsWith(processes_)) {
                    jsonObject = jsonObject.getJSONObject(key);
                    break;
                }
            }
        } catch (Exception ex) {
            LOG.error("", ex);
        }

    }

    public JSONObject getJsonObject() {
        return allObject;
    }

    /**
     * get local host of the process
     */
    public String getHost() {
        return jsonObject.getJSONObject("local").getString("ip");
    }

    public int getPort() {
        return jsonObject.getJSONObject("local").getIntValue("port");
    }

    /**
     * get host of the IR
     */
    public String getIRHost() {
        return jsonObject.getJSONObject("IR").getString("ip");
    }

    /**
     * get port of the IR
     */
    public String getIRPort() {
        return jsonObject.getJSONObject("IR").getString("port");
    }

    public String getNodeID() {
        return jsonObject.getString("nodeId");
    }
}
