package com.beldatra.boot;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.huawei.wrap.WrapUtil;

import java.io.InputStream;
import java.nio.file.Path;

/**
 * What the install writes into the app conf file (APP_CONF_FILE, the router stand-in's) before the start: the shipped
 * databases, the app's (vmfdb, where 121's MdpSessionImpl buffers the app's reliable events) with its password
 * written under the install's working key.
 */
public final class AppInstall {
    private AppInstall() {
    }

    public static void databases() throws Exception {
        ObjectMapper json = new ObjectMapper();
        Path conf = Path.of(System.getProperty("APP_CONF_FILE"));
        ObjectNode app = (ObjectNode) json.readTree(conf.toFile());
        try (InputStream in = AppInstall.class.getResourceAsStream("/boot/home/app/etc/app_version.json")) {
            app.set("databases", json.readTree(in).get("databases"));
        }
        ((ObjectNode) app.get("databases").get("vmfdb").get(0)).put("passwd",
            new String(WrapUtil.encryptByWorkingKey("netmgr".toCharArray())));
        json.writeValue(conf.toFile(), app);
    }
}
