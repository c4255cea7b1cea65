package com.huawei.cloudsop.common.tokenhelper.util.env;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.deploy.util.SystemUtil;

import java.io.File;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SysEnvironment {
    private static final Logger LOGGER = LoggerFactory.getLogger(SysEnvironment.class);
    public static final String ENABLE_SERVICE_IDENTITY = "enableServiceIdentity";
    public static final String ENABLE_SERVICE_IDENTITY_CLIENT = "enableServiceIdentityClient";
    public static final String AUTH_TOKEN_TYPE = "authTokenType";
    /**
     * Read once at class load; later changes to the environment are not seen.
     */
    private static boolean isEnableServiceIdentity =
        Boolean.parseBoolean(SystemUtil.getenv(ENABLE_SERVICE_IDENTITY));
    private static boolean isEnableServiceIdentityClient =
        Boolean.parseBoolean(SystemUtil.getenv(ENABLE_SERVICE_IDENTITY_CLIENT));
    private static final String SERVICE_VOLUME_TYPE = SystemUtil.getenv("SERVICE_VOLUME_TYPE");

    /**
     * Like the flags above, fixed at class load time.
     */
    private static final boolean IS_ENABLE_SAAS = Boolean.parseBoolean(SystemUtil.getenv("enableSaasMode"));

    private static final String DEFAULT_ORG_ID_KEY = "DEFAULT_ORG_ID";

    /**
     * Mutable and not volatile; changes from setDefaultOrgId may not be seen at once by other
     * threads.
     */
    private static String DEFAULT_ORG_ID = "default-organization-id";

    /**
     * Instantiates a new Sys environment.
     */

    private SysEnvironment() {
    }

    /**
     * Get string.
     *
     * @return the string
     */
    public static String getHome() {
        return DefaultEnvUtil.getOssRoot();
    }

    /**
     * Get app name string.
     *
     * @return the string
     */
    public static String getAppName() {
        return DefaultEnvUtil.getAppName();
    }

    /**
     * Get etc path string.
     *
     * @return the string
     */
    public static String getEtcPath() {
        return DefaultEnvUtil.getAppRoot() + File.separator + "etc";
    }

    /**
     * Get auth config path string.
     *
     * @return the string
     */
    public static String getAuthConfigPath() {
        return getEtcPath() + File.separator + "authconf";
    }

    /**
     * Get app root string.
     *
     * @return the string
     */
    public static String getAppRoot() {
        return DefaultEnvUtil.getAppRoot();
    }

    /**
     * Get app path string.
     *
     * @param appName the app name
     * @return the string
     */
    public static String getAppPath(String appName) {
        return getAppRoot() + File.separator + "module" + File.separator + appName;
    }

    /**
     * Get conf path string.
     *
     * @param appName the app name
     * @return the string
     */
    public static String getConfPath(String appName) {
        return getAppPath(appName) + File.separator + "config";
    }

    /**
     * Get var path string.
     *
     * @return the string
     */
    public static String getVarPath() {
        return DefaultEnvUtil.getAppShareDir();
    }

    /**
     * Get language string.
     *
     * @return the string
     */
    public static String getLanguage() {
        return DefaultEnvUtil.getOssLang();
    }

    /**
     * Expects exactly one underscore, e.g. "en_US" gives language "en" and country "US"; "en" or
     * "zh_CN_x" throws.
     */
    public static Locale getLocale() {
        String language = getLanguage();
        String[] split = language.split("_");
        if (split != null && split.length == 2) {
            return new Locale(split[0], split[1]);
        }
        throw new IllegalArgumentException("Invalid language: " + language);
    }

    /**
     * isEnableSIAAuth.
     *
     * @return boolean
     */
    public static boolean isEnableSIAAuth() {
        return isEnableServiceIdentity;
    }

    /**
     * The client flag only adds: if it is false the result falls back to the server-side service
     * identity flag.
     */
    public static boolean isEnableSIAAuthClient() {
        return isEnableServiceIdentityClient ? isEnableServiceIdentityClient : isEnableServiceIdentity;
    }

    /**
     * getAuthTokenType.
     *
     * @return String
     */
    public static String getAuthTokenType() {
        // Read on every call, unlike the cached flags.
        return SystemUtil.getenv(AUTH_TOKEN_TYPE);
    }

    /**
     * getServiceVolumeType
     *
     * @return String
     */
    public static String getServiceVolumeType() {
        return SERVICE_VOLUME_TYPE;
    }

    public static boolean isEnableSaaS() {
        return IS_ENABLE_SAAS;
    }

    /**
     * Get share auth config path string.
     *
     * @return the string
     */
    public static String getShareAuthConfigPath() {
        return DefaultEnvUtil.getAppShareDir() + File.separator + "etc" + File.separator + "authconf";
    }

    /**
     * getDefaultOrgId.
     *
     * @return String
     */
    public static String getDefaultOrgId() {
        // The environment variable wins over any value set through setDefaultOrgId; the stored
        // value is used only when the variable is unset or empty.
        return StringUtils.isEmpty(SystemUtil.getenv(DEFAULT_ORG_ID_KEY)) ? DEFAULT_ORG_ID :
            SystemUtil.getenv(DEFAULT_ORG_ID_KEY);
    }

    /**
     * setDefaultOrgId.
     *
     * @param defaultOrgId the default organization id
     */
    public static void setDefaultOrgId(String defaultOrgId) {
        LOGGER.warn("-------- update defaultOrgId : {} --------", defaultOrgId);
        DEFAULT_ORG_ID = defaultOrgId;
    }

}
