/*
 * Looks up localized strings by key in two ini files under the CBB conf/res folder. The folder is
 * chosen by the platform language. Both file URLs are resolved once, at class load, and then
 * reused by every lookup.
 */
package com.huawei.vmf.adapter.common.uflight;

import com.huawei.uflight.platformadapter.SystemUtil;
import com.huawei.uflight.util.ResourceManager;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * class name : VMFResourceManger
 * </p>
 * <p>
 * Description: 资源管理器 VMFResourceManger
 * </p>
 * 
 */
public class VMFResourceManger {

    private VMFResourceManger() {
    }

    private static final String language;
    static {
        String propLang = System.getProperty("language");
        if (propLang == null) {
            language = SystemUtil.getLanguage();
        } else {
            language = propLang;
        }

    }
    /**
     * Static fields initialize in source order. LOGGER must stay above resURL and logResURL,
     * because getURL logs through it while those fields are being initialized.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(VMFResourceManger.class);

    private static final String RES_PATH = VmfCommonContants.CBB_APP_PATH + File.separator + "conf" + File.separator
            + "res" + File.separator + SystemUtil.getLanguage() + File.separator + "vmfres.ini";
    private static final String LOG_RES_PATH = VmfCommonContants.CBB_APP_PATH + File.separator + "conf"
            + File.separator + "res" + File.separator + SystemUtil.getLanguage() + File.separator
            + "vmf_log_config.ini";
    /**
     * If URL creation fails, this field stays null for the life of the class, and getResString
     * passes null on to ResourceManager.
     */
    private static URL resURL = getURL(RES_PATH);
    private static URL logResURL = getURL(LOG_RES_PATH);

    /**
     * <p>
     * 方法说明 ：获取URL
     * </p>
     * 
     * @param fileName fileName
     * @return URL
     */
    public static URL getURL(final String fileName) {
        URL url = null;
        try {
            // Only MalformedURLException is caught. On that path the error is logged with a
            // relative path, and null is returned.
            url = FileGenerator.generate(fileName).toURI().toURL();
        } catch (MalformedURLException e) {
            LOGGER.error("getURL from file name exception, fileName : {} ", CommonUtil.getRelativePath(fileName));
        }
        return url;
    }

    /**
     * <p>
     * 方法说明 ：获取资源字符串
     * </p>
     * 
     * @param key key
     * @return 返回
     */
    public static String getResString(final String key) {
        // Reads the key from vmfres.ini and logs the found value at debug level.
        String result = ResourceManager.getString(resURL, key);
        LOGGER.debug(result);
        return result;
    }

    /**
     * <p>
     * 方法说明 ：获取日志字符串
     * </p>
     * 
     * @param key key
     * @return 返回
     */
    public static String getLogString(final String key) {
        // Same lookup as getResString, but it reads from vmf_log_config.ini.
        String result = ResourceManager.getString(logResURL, key);
        LOGGER.debug(result);
        return result;
    }

}
