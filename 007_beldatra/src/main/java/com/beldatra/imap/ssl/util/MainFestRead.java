package com.beldatra.imap.ssl.util;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.beldatra.base.framework.log.DSLogger;

import java.io.File;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Reads the store and key passwords of a certificate type's server.p12 from the manifest
 * ${SSL_ROOT}/&lt;type&gt;/manifest.json:
 * <pre>{"filelist": {"server.p12": {"storePass": "...", "keyPass": "..."}}}</pre>
 * The values are returned as stored (working-key encrypted); null when the manifest or the
 * value is missing.
 */
public class MainFestRead {
    private static final DSLogger LOG = DSLogger.getLog(MainFestRead.class);

    private static final String KEY_FILE = "server.p12";

    private JsonNode entry;

    public MainFestRead(String type) {
        // The type is used as a directory name directly under the SSL root.
        File manifest = new File(new File(DefaultEnvUtil.getSslRoot(), type), "manifest.json");
        if (!manifest.isFile()) {
            LOG.warn("ssl manifest not found: " + manifest.getPath());
            return;
        }
        try {
            // path() returns a missing node instead of null. Then entry is non-null and value()
            // returns null.
            entry = new ObjectMapper().readTree(manifest).path("filelist").path(KEY_FILE);
        }
        catch (Exception e) {
            LOG.error("read ssl manifest failed: " + manifest.getPath(), e);
        }
    }

    public char[] getStorePass() {
        return value("storePass");
    }

    public char[] getKeyPass() {
        return value("keyPass");
    }

    private char[] value(String name) {
        // A number or other non-text value is treated as absent.
        if (entry == null || !entry.path(name).isTextual()) {
            return null;
        }
        // Each call returns a new array, so the caller may zero it.
        return entry.path(name).textValue().toCharArray();
    }
}
