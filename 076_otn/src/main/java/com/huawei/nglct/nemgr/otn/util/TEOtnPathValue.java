/*
 * Holds one general value for a port, path and attribute, with the IDs defaulting to 0.
 */
package com.huawei.nglct.nemgr.otn.util;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;

public class TEOtnPathValue {
    private final static int NULL_ID = 0x0;
    // 端口逻辑ID
    private int m_portID;
    // 路径ID
    private int m_pathID;
    // 属性ID
    private int m_attrID;

    private TEGeneralValue m_gValue;

    public TEOtnPathValue() {
        m_portID = NULL_ID;
        m_pathID = NULL_ID;
        m_attrID = NULL_ID;
        m_gValue = new TEGeneralValue();
    }

    /**
     * Shortcut for a port-level value: path and attribute stay 0 and the error code is set to 0
     * alongside the integer value.
     */
    public TEOtnPathValue(int portID, int iValue) {
        m_portID = portID;
        m_pathID = NULL_ID;
        m_attrID = NULL_ID;
        m_gValue = new TEGeneralValue();
        m_gValue.setiValue(iValue);
        m_gValue.setErrCode(0);
    }

    public void setPortID(int portID) {
        m_portID = portID;
    }

    public void setPathID(int pathID) {
        m_pathID = pathID;
    }

    public void setAttrID(int attrID) {
        m_attrID = attrID;
    }

    public int getPortID() {
        return m_portID;
    }

    public int getPathID() {
        return m_pathID;
    }

    public int getAttrID() {
        return m_attrID;
    }

    /**
     * Never null, since both constructors create the object and nothing replaces it; callers
     * change the stored value through this reference.
     */
    public TEGeneralValue getGenValue() {
        return m_gValue;
    }
}
