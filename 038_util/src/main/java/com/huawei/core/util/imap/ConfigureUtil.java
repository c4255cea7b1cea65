/*
 * Answers configuration lookups by reading JSON files under APP_ROOT on each call through
 * JSONUtil, or by delegating to SysConfReaderUtil, whose values are fixed when that class loads.
 * getProperty checks deployment_env.json, then nodelist.json, then a package file named by
 * packageId. The host name and IP lookups take the first matching key found anywhere in
 * nodelist.json. The exceptions each method catches are logged and returned as an empty string or
 * null.
 */
package com.huawei.core.util.imap;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.core.util.json.JSONUtil;
import com.huawei.core.util.string.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigureUtil {

    private static final Logger logger = LoggerFactory
            .getLogger(ConfigureUtil.class);

    /**
     * Read once when the class loads, and both file paths below are built from it, so a later
     * change to APP_ROOT is not seen.
     */
    static final String APPROOT = System.getenv().get("APP_ROOT");
    static final String NODELIST_JSON = APPROOT
            + "/etc/sysconf/nodelist.json";
    static final String DEPLOYMENTENV_JSON = APPROOT
            + "/etc/sysconf/deployment_env.json";

    static String serviceIP = "";

    /**
     * Returns the first "hostname" key found depth-first anywhere in nodelist.json, or "" when
     * there is none or parsing throws JSONException. The file is read again on every call.
     */
    public static String getLocalHostName() {

        try {

            JSONObject obj = JSONUtil.loadJsonObject(NODELIST_JSON);


            Object hostname = JSONUtil.recurSearchProperty("hostname", obj);

            if (hostname == null) {
                return "";
            }

            return (String) hostname;
        } catch (JSONException e) {
            logger.error("parse file exception:");

            return "";
        }

    }

    /**
     * Slash paths such as "a/b" work as in JSONUtil.getProperty. The first file that gives a
     * non-null value wins, so deployment_env.json overrides nodelist.json, which overrides the
     * package file. Any exception gives null.
     */
    public static Object getProperty(String property) {
        if (property == null || property.isEmpty()) {
            return null;
        }

        try {

            JSONObject deployObj = JSONUtil.loadJsonObject(DEPLOYMENTENV_JSON);
            JSONObject nodelistObj = JSONUtil.loadJsonObject(NODELIST_JSON);

            Object value = JSONUtil.getProperty(property, deployObj);

            if (value != null) {
                return value;
            }

            value = JSONUtil.getProperty(property, nodelistObj);

            if (value != null) {
                return value;
            }

            // For example, a packageId of P leads to $APP_ROOT/etc/sysconf/P.json.
            Object packageId = JSONUtil.getProperty("packageId", deployObj);
            JSONObject serviceObj = JSONUtil.loadJsonObject(APPROOT
                    + "/etc/sysconf/" + packageId + ".json");

            value = JSONUtil.getProperty(property, serviceObj);

            if (value == null) {
                return null;
            }
            return value;

        } catch (Exception e) {

            logger.error("exception happened in searching:", e);

            return null;
        }

    }

    /**
     * Searches the whole of nodelist.json for the first "IP" key rather than a particular node's
     * entry. Returns "" when none is found or any exception occurs, including a value that fails
     * the String cast.
     */
    public static String getLocalServerIP() {
        try {
            JSONObject nodelistJson = JSONUtil.loadJsonObject(NODELIST_JSON);
            String ip = (String) JSONUtil.recurSearchProperty("IP",
                    nodelistJson);

            if (ip == null) {
                return "";
            } else {
                return ip;
            }
        } catch (Exception e) {
            logger.error("exception happened in searching:", e);
            return "";
        }
    }

    public static String getNMSIP() {
        return getLocalServerIP();
    }

    /**
     * Uses String.compareTo, so versions are ordered character by character, not numerically. Null
     * gives false. The four ranges below give true, false, true and false in turn. A version
     * outside all of them, such as one below the first lower bound or one between the second and
     * third ranges, gives true.
     */
    public static boolean IsOnlySupportUTF8(String strNEversion) {
        if (null == strNEversion) {
            return false;
        }

        if (strNEversion.compareTo(StringUtil.concatStringWithDot("5",
                "111", "01", "80")) >= 0
                && strNEversion.compareTo(StringUtil.concatStringWithDot(
                        "5", "111", "02", "35")) < 0) {
            return true;
        }

        if (strNEversion.compareTo(StringUtil.concatStringWithDot("5",
                "111", "02", "35")) >= 0
                && strNEversion.compareTo(StringUtil.concatStringWithDot(
                        "5", "111", "02", "99")) <= 0) {
            return false;
        }

        if (strNEversion.compareTo(StringUtil.concatStringWithDot("5",
                "111", "03", "10")) >= 0
                && strNEversion.compareTo(StringUtil.concatStringWithDot(
                        "5", "111", "03", "11")) <= 0) {
            return true;
        }

        if (strNEversion.compareTo(StringUtil.concatStringWithDot("5",
                "111", "03", "12")) >= 0) {
            return false;
        }

        return true;
    }

    /**
     * Prefers SysConfReaderUtil's Service-usage address, else its IR address. Falls back to the
     * nodelist.json search only when that result is null or empty.
     */
    public static String getLocalServiceIP() {
        String localServerIP = SysConfReaderUtil.getLocalServiceIP();

        if (localServerIP == null || localServerIP.isEmpty()) {
            localServerIP = getLocalServerIP();
        }

        return localServerIP;

    }

    public static String getLocalMaintenanceIP() {
        return SysConfReaderUtil.getLocalMaintenanceIP();
    }

}
