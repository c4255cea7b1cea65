package com.beldatra.boot;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.huawei.wrap.WrapUtil;

import java.io.InputStream;
import java.nio.file.Path;

/**
 * What the install writes into the app conf file (APP_CONF_FILE, the router stand-in's) before the start: the shipped
 * databases, the main controller's (MCDB, 060's database mode, TEDBConnMgrTest) and the app's (vmfdb, where 121's
 * MdpSessionImpl buffers the app's reliable events), each with its password written under the install's working key.
 */
public final class AppInstall {
    private AppInstall() {
    }

    /**
     * Replaces the databases in the conf file with the ones shipped in app_version.json and sets
     * each password. APP_CONF_FILE must name an existing file holding a JSON object.
     */
    public static void databases() throws Exception {
        ObjectMapper json = new ObjectMapper();
        Path conf = Path.of(System.getProperty("APP_CONF_FILE"));
        ObjectNode app = (ObjectNode) json.readTree(conf.toFile());
        try (InputStream in = AppInstall.class.getResourceAsStream("/boot/home/app/etc/app_version.json")) {
            app.set("databases", json.readTree(in).get("databases"));
        }
        // One encrypted form of "netmgr" is computed once and written into every database entry.
        String passwd = new String(WrapUtil.encryptByWorkingKey("netmgr".toCharArray()));
        // Each entry is an array whose first element is the object that receives passwd.
        for (JsonNode database : app.get("databases")) {
            ((ObjectNode) database.get(0)).put("passwd", passwd);
        }
        json.writeValue(conf.toFile(), app);
    }
}
