/*
 * Holds compatibility attributes of one device type, with identity defined solely by hwSysOid.
 */
package com.huawei.commextend.frameutil;

public class DevCompatibleInfo {
    private String hwSysOid;

    private String hwVersion;

    private String hwCompatibleSysOid;

    private String hwCompatibleVersion;

    private String hwCompatibleVRCB;

    private String hwProductName;

    /**
     * Hashes only hwSysOid, using 0 when it is null, so it stays consistent with equals.
     */
    @Override
    public int hashCode() {
        if (hwSysOid == null) {
            return 0;
        }
        return hwSysOid.hashCode();
    }

    /**
     * Two instances with the same hwSysOid are equal even when their versions, compatible OIDs or
     * product names differ, so a HashSet or HashMap keeps just one of them. Two null OIDs also
     * compare equal, and subclasses can match through instanceof.
     */
    @Override
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (paramObject instanceof DevCompatibleInfo) {
            DevCompatibleInfo info = (DevCompatibleInfo) paramObject;
            if (hwSysOid == null) {
                return info.getHwSysOid() == null;
            }
            return hwSysOid.equals(info.getHwSysOid());
        }
        return false;
    }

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

    /**
     * Changing hwSysOid while the object sits in a hash-based collection changes its hash and can
     * make it unfindable there.
     */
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
