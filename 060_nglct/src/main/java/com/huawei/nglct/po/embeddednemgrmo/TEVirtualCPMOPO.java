/*
 * Carries six attributes of one board entry through Serializable getter and setter pairs with no
 * logic between them; the five ints default to 0 and the name defaults to null.
 */
package com.huawei.nglct.po.embeddednemgrmo;

import java.io.Serializable;

/**
 * Java serialization writes all six fields because none is transient or static, so any type later
 * given to a field must itself be serializable.
 */
public class TEVirtualCPMOPO implements Serializable {
    private int m_TypeID;
    private String m_BrdName;
    private int m_PortType;
    private int m_PortNum;
    private int m_InterfaceLvr;
    private int m_AddibleType;

    /**
     * Accessor names keep the m_ prefix of their fields, as in getM_TypeID.
     */
    public int getM_TypeID() {
        return m_TypeID;
    }

    public void setM_TypeID(int mTypeID) {
        m_TypeID = mTypeID;
    }

    public String getM_BrdName() {
        return m_BrdName;
    }

    public void setM_BrdName(String mBrdName) {
        m_BrdName = mBrdName;
    }

    public int getM_PortType() {
        return m_PortType;
    }

    public void setM_PortType(int mPortType) {
        m_PortType = mPortType;
    }

    public int getM_PortNum() {
        return m_PortNum;
    }

    public void setM_PortNum(int mPortNum) {
        m_PortNum = mPortNum;
    }

    public int getM_InterfaceLvr() {
        return m_InterfaceLvr;
    }

    public void setM_InterfaceLvr(int mInterfaceLvr) {
        m_InterfaceLvr = mInterfaceLvr;
    }

    public int getM_AddibleType() {
        return m_AddibleType;
    }

    public void setM_AddibleType(int mAddibleType) {
        m_AddibleType = mAddibleType;
    }
}
