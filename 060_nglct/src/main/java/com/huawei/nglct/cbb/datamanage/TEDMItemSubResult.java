/*
 * Holds one sub-result of a configuration item operation: an object string, an integer attribute
 * and a return value. The fields are package-private and start as null or 0.
 */
package com.huawei.nglct.cbb.datamanage;

/**
 * 配置项操作的子结果
 *
 */
public class TEDMItemSubResult {

    String m_Object;

    int m_ObjectAttrib;

    TESingleReturn m_ErrCode;

    public void setObject(final String Obj) {
        m_Object = Obj;
    }

    public void setAttrib(final int attrib) {
        m_ObjectAttrib = attrib;
    }

    public void setErrCode(final TESingleReturn errCode) {
        m_ErrCode = errCode;
    }

    public String getObject() {
        return m_Object;
    }

    public int getAttrib() {
        return m_ObjectAttrib;
    }

    public TESingleReturn getErrCode() {
        return m_ErrCode;
    }

}
