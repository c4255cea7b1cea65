/*
 * Holds the direction-inversion setting of one optical port and path, with defaultvalue as the
 * inversion status. toRowParams produces three params: opticalID, pathID and inverseStatus. equals
 * compares port, path, status and objType. hashCode and compareTo use port, path and status in
 * that order. pathIDList is set by the first constructor or its setter and plays no part in
 * equality, ordering or the printed text.
 */
package com.huawei.nglct.nelist.model.alarm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;

import java.util.ArrayList;

/**
 * Description:告警方向反转数据类.
 */
public class TEAlarmInverse implements Comparable, Cloneable {
    private int portID = 1;

    private int pathID = 1;

    private int defaultvalue = 0;

    /**
     * Filled only by the two-argument constructor or setPathIDList; the three-argument constructor
     * leaves it null.
     */
    private ArrayList pathIDList = null;

    private String objType = null;

    /**
     * 构造函数.
     *
     * @param portID     portID.
     * @param pathIDList pathIDList.
     */
    public TEAlarmInverse(int portID, ArrayList pathIDList) {
        this.portID = portID;
        this.pathIDList = pathIDList;
    }

    /**
     * 构造函数.
     *
     * @param portID       portID.
     * @param pathID       pathID.
     * @param defaultvalue defaultvalue.
     */
    public TEAlarmInverse(int portID, int pathID, int defaultvalue) {
        this.portID = portID;
        this.pathID = pathID;
        this.defaultvalue = defaultvalue;
    }

    /**
     * Gets the default value.
     *
     * @return int.
     */
    public int getDefaultvalue() {
        return defaultvalue;
    }

    /**
     * Set the default value.
     *
     * @param defaultvalue defaultvalue.
     */
    public void setDefaultvalue(int defaultvalue) {
        this.defaultvalue = defaultvalue;
    }

    /**
     * Gets the path ID.
     *
     * @return int.
     */
    public int getPathID() {
        return pathID;
    }

    /**
     * Set the path ID.
     *
     * @param pathID pathID.
     */
    public void setPathID(int pathID) {
        this.pathID = pathID;
    }

    /**
     * Get portID.
     *
     * @return int.
     */
    public int getPortID() {
        return portID;
    }

    /**
     * Set the portID.
     *
     * @param portID portID.
     */
    public void setPortID(int portID) {
        this.portID = portID;
    }

    @Override
    public Object clone() {
        try {
            // super.clone copies the fields shallowly, so the copy shares pathIDList and objType
            // with the original.
            TEAlarmInverse obj = (TEAlarmInverse) super.clone();
            obj.portID = this.portID;
            obj.pathID = this.pathID;
            obj.defaultvalue = this.defaultvalue;
            return obj;
        } catch (CloneNotSupportedException ex) {
            // Not reached in practice, because the class implements Cloneable.
            throw new InternalError();
        }
    }

    @Override
    public String toString() {
        // Prints only port and path; for example, port 2 and path 5 print as "portID:2 pathID:5".
        return "portID:" + portID + " pathID:" + pathID;
    }

    @Override
    public int hashCode() {
        int hashCode = 17;
        // Uses the same fields as compareTo. Two objects that are equal share port, path and
        // status, so their hash codes agree.
        hashCode = 37 * hashCode + portID;
        hashCode = 37 * hashCode + pathID;
        hashCode = 37 * hashCode + defaultvalue;

        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TEAlarmInverse)) {
            return false;
        }
        TEAlarmInverse tEAlarmInverse = (TEAlarmInverse) obj;
        // 列表相等不能视为相等
        if (tEAlarmInverse.portID == this.portID && tEAlarmInverse.pathID == this.pathID
                && tEAlarmInverse.defaultvalue == this.defaultvalue && (null == tEAlarmInverse.objType
                || tEAlarmInverse.objType.equals(this.objType)) && (null != tEAlarmInverse.objType ||
                null == this.objType)) {
            return true;
        }

        return false;
    }

    /**
     * ToRowParams method.
     *
     * @return Param array.
     */
    public Param[] toRowParams() {
        // The param order is fixed: optical port first, then path, then inversion status.
        Param[] params = new Param[3];

        params[0] = new Param();
        params[0].setName("opticalID");
        params[0].setValue("" + this.portID);

        params[1] = new Param();
        params[1].setName("pathID");
        params[1].setValue("" + this.pathID);

        params[2] = new Param();
        params[2].setName("inverseStatus");
        params[2].setValue("" + this.defaultvalue);
        return params;
    }

    @Override
    public int compareTo(Object obj) {
        TEAlarmInverse tEAlarmInverse;
        try {
            // A cast to the wrong type is logged and treated as "greater" by returning 1. A null
            // argument passes the cast and also returns 1.
            tEAlarmInverse = (TEAlarmInverse) obj;
        } catch (ClassCastException ex) {
            TELogFactory.getNormalLogger().error("TEAlarmInverse.compareTo() fail!", ex);
            return 1;
        }
        if (tEAlarmInverse == null) {
            return 1;
        }
        // Ordering is by port, then path, then status, and the raw difference is returned. For
        // example, port 2 against port 5 gives -3 before the paths are examined.
        int portIDDiff = this.portID - tEAlarmInverse.portID;
        if (portIDDiff != 0) {
            return portIDDiff;
        }

        int pathIDDiff = this.pathID - tEAlarmInverse.pathID;
        if (pathIDDiff != 0) {
            return pathIDDiff;
        }

        // Used only when port and path are equal, so objType never affects the ordering.
        return this.defaultvalue - tEAlarmInverse.defaultvalue;
    }

    /**
     * 得到pathID列表.
     *
     * @return ArrayList.
     */
    public ArrayList getPathIDList() {
        return pathIDList;
    }

    /**
     * 设置pathID列表.
     *
     * @param pathIDList pathIDList.
     */
    public void setPathIDList(ArrayList pathIDList) {
        this.pathIDList = pathIDList;
    }

    /**
     * 设置对象类型.
     *
     * @param objType objType.
     */
    public void setObjType(String objType) {
        this.objType = objType;
    }

    /**
     * 得到对象类型.
     *
     * @return String.
     */
    public String getObjType() {
        return this.objType;
    }

}
