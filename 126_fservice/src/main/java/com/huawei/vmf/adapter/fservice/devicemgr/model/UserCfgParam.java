/*
 * Holds one configuration item of a subsystem: its subsystem name, item name, current and default
 * values, description, a restart process list, a file name, an upgrade policy and an edit type. It
 * is a serializable bean with no logic. The static constants and their static getters give the
 * field names for the subsystem, item name and value, plus a default subsystem name.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.model;

import java.io.Serializable;

/**
 * 网元配置参数，用于修改NEMGR参数
 */
public class UserCfgParam implements Serializable {
    private static final long   serialVersionUID          = 688074504379452606L;

    /**
     * SUBSYSTEM_NAME, STRITEM_NAME and STRITEM_VALUE spell their field names exactly, so they must
     * change along with those fields; DEFAULT_SUBSYSTEM_NAME is a value, not a field name.
     */
    public static final String  SUBSYSTEM_NAME            = "strSubSystemName";

    public static final String  DEFAULT_SUBSYSTEM_NAME    = "NEMGR_V8PTN";

    public static final String  STRITEM_NAME              = "strItemName";

    public static final String  STRITEM_VALUE             = "strItemValue";

    private String              strSubSystemName;

    private String              strItemName;

    private String              strItemValue;

    private String              strDefaultValue;

    private String              strDescription;

    /**
     * Kept as a single String; any list format inside it is not parsed here.
     */
    private String              strReStartupProcessList;

    private String              strFileName;

    /**
     * intUpgradePolicy and intEditType are boxed, so they read null until set and accept any
     * value.
     */
    private Integer             intUpgradePolicy;

    private Integer             intEditType;

    public String getStrSubSystemName() {
        return strSubSystemName;
    }

    public void setStrSubSystemName(String strSubSystemName) {
        this.strSubSystemName = strSubSystemName;
    }

    public String getStrItemName() {
        return strItemName;
    }

    public void setStrItemName(String strItemName) {
        this.strItemName = strItemName;
    }

    public String getStrItemValue() {
        return strItemValue;
    }

    public void setStrItemValue(String strItemValue) {
        this.strItemValue = strItemValue;
    }

    public String getStrDefaultValue() {
        return strDefaultValue;
    }

    public void setStrDefaultValue(String strDefaultValue) {
        this.strDefaultValue = strDefaultValue;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public String getStrReStartupProcessList() {
        return strReStartupProcessList;
    }

    public void setStrReStartupProcessList(String strReStartupProcessList) {
        this.strReStartupProcessList = strReStartupProcessList;
    }

    public String getStrFileName() {
        return strFileName;
    }

    public void setStrFileName(String strFileName) {
        this.strFileName = strFileName;
    }

    public Integer getIntUpgradePolicy() {
        return intUpgradePolicy;
    }

    public void setIntUpgradePolicy(Integer intUpgradePolicy) {
        this.intUpgradePolicy = intUpgradePolicy;
    }

    public Integer getIntEditType() {
        return intEditType;
    }

    public void setIntEditType(Integer intEditType) {
        this.intEditType = intEditType;
    }

    /**
     * These four static getters only return the constants above and never touch an instance.
     */
    public static String getSubsystemName() {
        return SUBSYSTEM_NAME;
    }

    public static String getDefaultSubsystemName() {
        return DEFAULT_SUBSYSTEM_NAME;
    }

    public static String getStritemName() {
        return STRITEM_NAME;
    }

    public static String getStritemValue() {
        return STRITEM_VALUE;
    }

}
