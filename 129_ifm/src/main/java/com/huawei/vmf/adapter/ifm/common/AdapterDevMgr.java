/*
 * Loads a capability table per device type from res.properties in the bundle's conf directory and
 * answers lookups by device type. The first getInstance call initialises the holder class, whose
 * instance constructor runs init to fill the static DEV_CONFIG_MAP. After that, lookups return the
 * stored map for a type, or null for a type the file does not list.
 */
package com.huawei.vmf.adapter.ifm.common;

import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdapterDevMgr {
    public static final String EXCLUDE = "exclude";
    public static final String IF_DEV_CAP_DIR = ProcessInfoHelper.BUNDLE_PATH + File.separator
        + "com.huawei.vmf.adapter.ifm" + File.separator + "conf" + File.separator + "res.properties";
    public static final String SERIAL = "Serial";
    public static final String SUBINTERFACE = "subinterface";

    private static final AdapterDevMgr ADAPTER_DEV_MGR = null;

    private static final Map<String, HashMap<String, Boolean>> DEV_CONFIG_MAP = new HashMap<>();

    private static final Logger LOGGER = LoggerFactory.getLogger(AdapterDevMgr.class);

    private AdapterDevMgr() {
        init();
    }

    /**
     * The nested holder delays construction until getInstance is first called, and class
     * initialisation rules make init run once even when threads race.
     */
    private static class AdapterDevMgrSingleton {
        public static final AdapterDevMgr INSTANCE = new AdapterDevMgr();
    }

    public static AdapterDevMgr getInstance() {
        return AdapterDevMgrSingleton.INSTANCE;
    }

    private static void init() {
        Properties properties = new Properties();
        // The finally block runs even after the catch returns. When the file cannot be read, it
        // iterates whatever keys were loaded, normally none, so the map stays empty.
        try (InputStream inputStream = Files.newInputStream(Paths.get(IF_DEV_CAP_DIR))) {
            properties.load(inputStream);
        } catch (IOException e) {
            LOGGER.debug("config file [{}] doesn't exsit.", CommonUtil.getRelativePath(IF_DEV_CAP_DIR));
            return;
        } finally {
            Set<Object> devTypes = properties.keySet();
            for (Object obj : devTypes) {
                HashMap<String, Boolean> devCap = new HashMap<>();
                String devType = String.valueOf(obj);
                String value = properties.getProperty(devType);
                // Capabilities come from substring matches on the property value:
                // "subinterface,Serial" sets both flags to TRUE. A listed type whose value holds
                // neither word gets an empty map rather than null.
                if (value.contains(SUBINTERFACE)) {
                    devCap.put(SUBINTERFACE, Boolean.TRUE);
                }
                if (value.contains(SERIAL)) {
                    devCap.put(SERIAL, Boolean.TRUE);
                }
                DEV_CONFIG_MAP.put(devType, devCap);
            }
        }
    }

    /**
     * Returns the stored map instance itself, or null for an unlisted type.
     */
    public HashMap<String, Boolean> getDevConfigByType(String devType) {
        return DEV_CONFIG_MAP.get(devType);
    }
}
