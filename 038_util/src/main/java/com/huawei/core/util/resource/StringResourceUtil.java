/*
 * Reads localized strings from a file inside a package. The constructor resolves the file's URL
 * once through FileResourceUtil.getFileURLInJar, and getResString looks up each key against that
 * URL through ResourceManager.
 */
package com.huawei.core.util.resource;

import com.huawei.core.util.exception.NemgrException;
import com.huawei.uflight.util.ResourceManager;

import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 国际化资源获取类 <br>
 * 封装含有变量的国际化资源
 *
 */
public class StringResourceUtil {

    private URL url = null;

    private static Logger logger = LoggerFactory
            .getLogger(StringResourceUtil.class);

    public StringResourceUtil(String bundleName, String fileName)
            throws NemgrException {
        // Throws NemgrException when either name is null.
        url = getURL(bundleName, fileName);
    }

    /**
     * 获取本地化配置文件URL
     * <p>
     * 
     * @param bundleName
     * @param fileName
     * @return
     */
    public static URL getURL(String bundleName, String fileName)
            throws NemgrException {
        return FileResourceUtil.getFileURLInJar(bundleName, fileName);
    }

    /**
     * 获取變長的資源字符串
     * <p>
     * 根据名称获取带位置参数占位符的值<br>
     * 
     * @param key
     * @return
     */
    public String getResString(String key) {

        String result = ResourceManager.getString(url, key);
        // Every looked-up value is written to the debug log.
        logger.debug(result);
        return result;
    }
}
