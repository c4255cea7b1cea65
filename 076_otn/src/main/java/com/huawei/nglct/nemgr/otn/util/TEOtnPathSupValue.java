/*
 * Groups an attribute ID and port ID with a list of path IDs and a list of general values; IDs
 * start at 0 and both lists start empty.
 */
package com.huawei.nglct.nemgr.otn.util;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;

import java.util.ArrayList;
import java.util.List;

public class TEOtnPathSupValue {
    private final static int NULL_ID = 0x0;
    // 属性类ID
    private int m_attrID;
    // 端口逻辑ID
    private int m_portID;
    // 路径ID
    List<Integer> m_pathIDList;
    List<TEGeneralValue> m_iValueList;

    public TEOtnPathSupValue() {
        m_attrID = NULL_ID;
        m_portID = NULL_ID;
        m_pathIDList = new ArrayList<Integer>();
        m_iValueList = new ArrayList<TEGeneralValue>();
    }

    public void setPortID(int portID) {
        m_portID = portID;
    }

    public void setAttrID(int attrID) {
        m_attrID = attrID;
    }

    /**
     * Replaces the list with the caller's own instance.
     */
    public void setPathIDList(List<Integer> pathIDList) {
        m_pathIDList = pathIDList;
    }

    /**
     * Appends one value per call rather than replacing the list, so values accumulate in call
     * order.
     */
    public void setValueList(TEGeneralValue value) {
        m_iValueList.add(value);
    }

    public int getPortID() {
        return m_portID;
    }

    public int getAttrID() {
        return m_attrID;
    }

    public List<Integer> getPathIDList() {
        return m_pathIDList;
    }

    public List<TEGeneralValue> getValueList() {
        return m_iValueList;
    }

}
