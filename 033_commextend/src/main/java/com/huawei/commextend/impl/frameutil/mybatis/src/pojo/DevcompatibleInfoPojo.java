/*
 * Holds six String fields as plain getters and setters with no conversion or validation, so every
 * value is returned exactly as it was set. Fields start as null until a setter or mapper fills
 * them, and nothing in the class relates the compatible fields to the others.
 */
package com.huawei.commextend.impl.frameutil.mybatis.src.pojo;

/**
 * 设备兼容性升级信息表
 * 
 *
 */
public class DevcompatibleInfoPojo {

    private String hwSysOid;

    private String hwVersion;

    private String hwCompatibleSysOid;

    private String hwCompatibleVersion;

    private String hwCompatibleVRCB;

    private String hwProductName;

    public String getHwSysOid() {
        return hwSysOid;
    }

    public String getHwVersion() {
        return hwVersion;
    }

    public String getHwCompatibleSysOid() {
        return hwCompatibleSysOid;
    }

    public String getHwCompatibleVersion() {
        return hwCompatibleVersion;
    }

    public String getHwCompatibleVRCB() {
        return hwCompatibleVRCB;
    }

    public String getHwProductName() {
        return hwProductName;
    }

    public void setHwSysOid(String hwSysOid) {
        this.hwSysOid = hwSysOid;
    }

    public void setHwVersion(String hwVersion) {
        this.hwVersion = hwVersion;
    }

    public void setHwCompatibleSysOid(String hwCompatibleSysOid) {
        this.hwCompatibleSysOid = hwCompatibleSysOid;
    }

    public void setHwCompatibleVersion(String hwCompatibleVersion) {
        this.hwCompatibleVersion = hwCompatibleVersion;
    }

    public void setHwCompatibleVRCB(String hwCompatibleVRCB) {
        this.hwCompatibleVRCB = hwCompatibleVRCB;
    }

    public void setHwProductName(String hwProductName) {
        this.hwProductName = hwProductName;
    }
}
