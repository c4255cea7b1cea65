/*
 * Looks up audit message text in two bundled property files, one Chinese and one English, loaded
 * once when the singleton is built during class initialisation. getResource reads the file that
 * matches the system language and getSecondResource reads the other one, so a pair of calls gives
 * the same message in both languages. Both then fill numbered placeholders through MessageFormat.
 * A separate static helper reads the domain name from the request's decrypted token and gives an
 * empty string when there is no token object or decryption fails.
 */
package com.huawei.cloudsop.common.tokenhelper.util.log;

import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.token.CommonTokenManager;
import com.huawei.cloudsop.common.tokenhelper.token.TokenMapObj;
import com.huawei.cloudsop.common.tokenhelper.util.env.SysEnvironment;
import com.huawei.cloudsop.common.tokenhelper.util.file.SafeFileSystem;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * i18n的util
 *
 */
public final class I18nUtilMgr {

    private static final Logger LOGGER = LoggerFactory.getLogger(LogUtil.class);

    // 配置文件路径
    private static final String RESOURCE_FILE_PATH_ZH = "/i18n/tokenhelper_audit_zh_CN.properties";

    private static final String RESOURCE_FILE_PATH_EN = "/i18n/tokenhelper_audit_en_US.properties";

    private static final String ZH_CN = "zh_CN";

    private static final String EN_US = "en_US";

    // 中文
    private static final Properties ZH_PROPERTIES = new Properties();

    // 英文
    private static final Properties EN_PROPERTIES = new Properties();

    /**
     * Must stay declared after the two Properties fields: static fields initialise in textual
     * order, and the constructor loads into them, so moving this line earlier would make init run
     * against null fields.
     */
    private static final I18nUtilMgr I18N = new I18nUtilMgr();

    private I18nUtilMgr() {
        init();
    }

    public static I18nUtilMgr getI18n() {
        return I18N;
    }

    /**
     * <br>
     * 根据token获取域名
     *
     * @param request 请求
     * @return 域名
     */
    public static String getDomainNameByToken(HttpServletRequest request) {
        try {
            TokenMapObj tokenMapObj = CommonTokenManager.getInstanse().decryptToken(request);
            // Returns an empty string when no token object comes back; the domain name itself is
            // returned as the token object gives it.
            return tokenMapObj == null ? "" : tokenMapObj.getDomainName();
        } catch (AuthServiceException e) {
            LOGGER.error("prase Token error.", e);
            return "";
        }

    }

    /**
     * 加载文件 初始化
     */
    private void init() {
        InputStream zhis = null;
        InputStream enis = null;
        try {
            zhis = this.getClass().getResourceAsStream(RESOURCE_FILE_PATH_ZH);
            // A missing resource is skipped, which leaves that table empty, so lookups fall back
            // to the key itself.
            if (zhis != null) {
                ZH_PROPERTIES.load(zhis);
            }
            enis = this.getClass().getResourceAsStream(RESOURCE_FILE_PATH_EN);
            if (enis != null) {
                EN_PROPERTIES.load(enis);
            }
        } catch (IOException e) {
            // An IOException while loading the Chinese file ends the try block before the English
            // file is opened, so the English table stays empty as well.
            LOGGER.warn("load porperties file failed.");
        } finally {
            SafeFileSystem.closeResource(zhis);
            SafeFileSystem.closeResource(enis);
        }

    }

    /**
     * ｉ１８ｎ资源加载
     *
     * @param key      key
     * @param args     占位符参数
     * @return result值
     */
    public String getResource(String key, Object... args) {
        String lang = SysEnvironment.getLanguage();
        // Starts as the key, so a missing key or a language other than zh_CN or en_US yields the
        // key text, which is still passed through MessageFormat.
        String res = key;
        if (ZH_CN.equalsIgnoreCase(lang)) {
            res = ZH_PROPERTIES.getProperty(key, key);
        } else if (EN_US.equalsIgnoreCase(lang)) {
            res = EN_PROPERTIES.getProperty(key, key);
        }
        // For example, a value of "Deleted {0}" with the argument "x" gives "Deleted x"; single
        // quotes in the text act as MessageFormat escapes.
        return MessageFormat.format(res, args);
    }

    /**
     * i18n的第二语言依赖
     *
     * @param key       i18n属性名称
     * @param args      占位符参数
     * @return result值
     */
    public String getSecondResource(String key, Object... args) {
        String lang = SysEnvironment.getLanguage();
        String res = key;
        // Reversed from getResource: en_US reads the Chinese table and zh_CN reads the English
        // one.
        if (EN_US.equalsIgnoreCase(lang)) {
            res = ZH_PROPERTIES.getProperty(key, key);
        } else if (ZH_CN.equalsIgnoreCase(lang)) {
            res = EN_PROPERTIES.getProperty(key, key);
        }
        return MessageFormat.format(res, args);
    }

}
