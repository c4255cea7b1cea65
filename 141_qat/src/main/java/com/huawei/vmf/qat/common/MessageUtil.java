/*
 * Passes every localized message lookup straight to the shared
 * com.huawei.vmf.common.commonutil.MessageUtil method of the same name and arguments, and returns
 * its result untouched. Lookups are keyed by a resource name, a numeric code or a message key.
 * Overloads with a lang argument name the language explicitly, while the others leave the language
 * choice to the shared class. The class holds no state apart from the OPERDESC_NON constant.
 */
package com.huawei.vmf.qat.common;

import java.util.Map;

public final class MessageUtil {
    /**
     すべての操作没有描述消息
     */
    public static final String OPERDESC_NON = "oper_desc_none";

    public static String getI18NAlarmMsg(String alarmResName, String key) {
        return com.huawei.vmf.common.commonutil.MessageUtil.getI18NAlarmMsg(alarmResName, key);
    }

    /**
     * The command code is a long, while getI18NError takes an int error code, and each is
     * forwarded to its own shared lookup.
     */
    public static String getI18NCmd(long cmdCode) {
        return com.huawei.vmf.common.commonutil.MessageUtil.getI18NCmd(cmdCode);
    }

    public static String getI18NError(int errorCode) {
        return com.huawei.vmf.common.commonutil.MessageUtil.getI18NError(errorCode);
    }

    /**
     * get the infomation of the key point that match the platform default language.
     * @param key String
     * @return String
     * @see String
     */
    public static String getI18NMsg(String key) {
        return com.huawei.vmf.common.commonutil.MessageUtil.getI18NMsg(key);
    }

    /**
     * Get the description of dangerousAction
     * @param key String
     * @return String
     * @see String
     */
    public static String getI18NDangerousActionMsg(String key) {
        return com.huawei.vmf.common.commonutil.MessageUtil.getI18NDangerousActionMsg(key);
    }

    /**
     * Get the description of dangerousAction
     * @param key String
     * @return String
     * @see String
     */
    public static String getI18NAppDangerousActionMsg(String key) {
        return com.huawei.vmf.common.commonutil.MessageUtil.getI18NAppDangerousActionMsg(key);
    }

    /**
     * Explicit-language form of the single-argument getI18NMsg, with lang forwarded unchanged.
     */
    public static String getI18NMsg(String key, String lang) {
        return com.huawei.vmf.common.commonutil.MessageUtil.getI18NMsg(key, lang);
    }

    public static String getI18NSchemaMsg(String schemaResName, String key) {
        return com.huawei.vmf.common.commonutil.MessageUtil.getI18NSchemaMsg(schemaResName, key);
    }

    public static String getI18NSchemaMsg(String schemaResName, String key, String lang) {
        return com.huawei.vmf.common.commonutil.MessageUtil.getI18NSchemaMsg(schemaResName, key, lang);
    }

    /**
     * Returns the map the shared class builds for one schema resource and language; this wrapper
     * neither filters nor adds entries.
     */
    public static Map<String, String> getI18NSchemaMsgCollection(String schemaResName, String lang) {
        return com.huawei.vmf.common.commonutil.MessageUtil.getI18NSchemaMsgCollection(schemaResName, lang);
    }

    /**
     * Same forwarding pattern as getI18NSchemaMsgCollection, but keyed by a tree-info resource
     * name.
     */
    public static Map<String, String> getI18NTreeInfoMsgCollection(String treeInfoResName, String lang) {
        return com.huawei.vmf.common.commonutil.MessageUtil.getI18NTreeInfoMsgCollection(treeInfoResName, lang);
    }

    public static String getI18NTabtitleMsg(String schemaResName, String key, String lang) {
        return com.huawei.vmf.common.commonutil.MessageUtil.getI18NTabtitleMsg(schemaResName, key, lang);
    }

    public static String getI18NNeErrorMsg(String neErrorResName, String key, String lang) {
        return com.huawei.vmf.common.commonutil.MessageUtil.getI18NNeErrorMsg(neErrorResName, key, lang);
    }
}
