/*
 * Looks up keys in one fixed ptnv8res.ini file under the application root, nemgr, the appName
 * system property, conf/res and the current language. The file URL is built once at class load,
 * and getResString passes it with each key to ResourceManager.getString.
 */
package com.huawei.trans.common.util;

import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.uflight.platformadapter.SystemUtil;
import com.huawei.uflight.util.ResourceManager;
import com.huawei.wrap.WrapUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEResourceManager{
    private static final Logger LOGGER = LoggerFactory.getLogger(TEResourceManager.class);

    private static final String RES_PATH = WrapUtil.getAppRoot() + File.separator
            + "nemgr" + File.separator + System.getProperty("appName") + File.separator
            + "conf" + File.separator
            + "res" + File.separator
            + SystemUtil.getLanguage() + File.separator + "ptnv8res.ini";

    private TEResourceManager() {
    }

    /**
     * Static fields initialise in text order, so RES_PATH must stay above this line, or getURL
     * would receive null.
     */
    private static URL resURL = getURL(RES_PATH);

    public static URL getURL(String fileName) {
        URL url = null;
        try {
            url = new File(TEFileUtil.getPath(fileName)).toURI().toURL();
        } catch (MalformedURLException e) {
            LOGGER.error("getURL exception ", e);
        }
        return url;
    }

    public static String getResString(String key) {
        String result = ResourceManager.getString(resURL, key);
        LOGGER.debug("[TEResourceManager]key is:{},result:{}", key, result);
        return result;
    }
}
