/*
 * Groups the AIS-insertion entries (TEAISTh) for one monitored port and path. isBranchBoard
 * decides whether pathID or portID identifies the object, and getOperationInput, toRowParams and
 * portEqueal all follow that choice. toRowParams builds one row: a "portID" param first, then one
 * param for each entry in the list. equals and hashCode use only portID and pathID, so two
 * instances with different lists count as equal. clone copies each list entry.
 */
package com.huawei.nglct.nelist.model.alarm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

import java.util.ArrayList;

/**
 * Description:告警AIS插入数据类.
 */
public class TEAlarmAISTh implements Cloneable {
    /**
     * Defaults to 1 when the no-argument constructor is used.
     */
    int portID = 1;

    int pathID = 1;

    /**
     * Expected to hold TEAISTh objects, because toRowParams and clone cast each element. It must
     * be non-null before toRowParams is called.
     */
    ArrayList aisThList = null;

    int boardType = 0;

    /**
     * When true, pathID replaces portID as the identifier in every method that reports or compares
     * the port.
     */
    boolean isBranchBoard = false;

    boolean supportInverse = false;

    /**
     * 构造函数.
     */
    public TEAlarmAISTh() {

    }

    /**
     * 构造函数.
     *
     * @param portID    portID.
     * @param pathID    pathID.
     * @param aisThList aisThList.
     */
    public TEAlarmAISTh(int portID, int pathID, ArrayList aisThList) {
        this.portID = portID;
        this.pathID = pathID;
        this.aisThList = aisThList;
    }

    /**
     * 设置是否支持方向相关.
     *
     * @param supportInverse supportInverse.
     */
    public void setSupportInverse(boolean supportInverse) {
        this.supportInverse = supportInverse;
    }

    /**
     * 得到告警的AIS插入列表.
     *
     * @return ArrayList.
     */
    public ArrayList getAisThList() {
        return aisThList;
    }

    /**
     * 得到portID.
     *
     * @return int.
     */
    public int getPortID() {
        return portID;
    }

    /**
     * 得到pathID.
     *
     * @return int.
     */
    public int getPathID() {
        return pathID;
    }

    @Override
    public int hashCode() {
        int hashCode = 17;
        // Combines the same two fields that equals compares. For example, pathID 2 and portID 3
        // give 37*17+2 = 631, then 37*631+3 = 23350.
        hashCode = 37 * hashCode + pathID;
        hashCode = 37 * hashCode + portID;

        return hashCode;
    }

    /**
     * getOperationInput.
     *
     * @return String.
     */
    public String getOperationInput() {
        if (isBranchBoard) {
            return String.valueOf(pathID);
        } else {
            return String.valueOf(portID);
        }
    }

    /**
     * ToRowParams.
     *
     * @return RowParams.
     */
    public RowParams toRowParams() {
        RowParams row = new RowParams();
        Param param = new Param();
        StringBuffer monObject = new StringBuffer();
        param.setName("portID");
        // For a branch board with pathID 4 and portID 1, the param named "portID" carries "4".
        if (isBranchBoard) {
            monObject.append(pathID);
        } else {
            monObject.append(portID);
        }

        param.setValue(monObject.toString());

        row.addParam(param);

        int len = aisThList.size();
        for (int i = 0; i < len; i++) {
            // The cast fails with ClassCastException if the list holds anything other than
            // TEAISTh.
            TEAISTh aisInsertion = (TEAISTh) aisThList.get(i);
            row.addParam(aisInsertion.toParam());
        }

        return row;
    }

    /**
     * Equals.
     *
     * @param obj obj.
     * @return boolean.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TEAlarmAISTh)) {
            return false;
        }
        TEAlarmAISTh tEAlarmAISTh = (TEAlarmAISTh) obj;
        // 列表相等不能视为相等
        if (tEAlarmAISTh.portID == this.portID && tEAlarmAISTh.pathID == this.pathID) {
            return true;
        }

        return false;
    }

    public boolean isBranchBoard() {
        return isBranchBoard;
    }

    public void setBranchBoard(boolean isBranchBoard) {
        this.isBranchBoard = isBranchBoard;
    }

    public int getBoardType() {
        return boardType;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    // 复制API
    @Override
    public Object clone() {
        TEAlarmAISTh o = null;
        try {
            o = (TEAlarmAISTh) super.clone();
            if (this.aisThList != null) {
                // ArrayList.clone is shallow, so the copy is cleared and refilled with cloned
                // entries; otherwise both objects would share the same TEAISTh instances.
                o.aisThList = (ArrayList) (this.aisThList).clone();
                o.aisThList.clear();
                for (Object i : aisThList) {
                    o.aisThList.add(((TEAISTh) i).clone());
                }
            }

        } catch (CloneNotSupportedException e) {
            TELogFactory.getNormalLogger().error("clone() failed!", e);
        }
        return o;
    }

    public boolean portEqueal(int port) {
        if (isBranchBoard) {
            // On a branch board the given number is compared with pathID; with pathID 2,
            // portEqueal(2) is true whatever portID is.
            return this.pathID == port;
        } else {
            return this.portID == port;
        }
    }

}
