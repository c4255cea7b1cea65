/*
 * Plain mutable bean whose equals and hashCode use the same three fields; since setters change
 * those fields, an object changed while stored in a hash set or map may no longer be found there.
 */
package com.huawei.nglct.nemgr.necommon.fault_v2r7c02;

import java.util.Objects;

/**
 * 告警屏蔽对象：对象类型、参数长度及对象参数；三者都相同即为同一对象
 */
public class TEAlarmObject {
    private String objType;

    private int length;

    private String objPara;

    public String getObjType() {
        return objType;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getObjPara() {
        return objPara;
    }

    public void setObjPara(String objPara) {
        this.objPara = objPara;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null and lets subclasses compare equal on the same
        // fields.
        if (!(obj instanceof TEAlarmObject)) {
            return false;
        }
        TEAlarmObject other = (TEAlarmObject) obj;
        // Objects.equals treats two null strings as equal, so two objects with null objPara and
        // equal type and length match.
        return length == other.length && Objects.equals(objType, other.objType)
            && Objects.equals(objPara, other.objPara);
    }

    @Override
    public int hashCode() {
        return Objects.hash(objType, length, objPara);
    }
}
