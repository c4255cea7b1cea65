/*
 * Cache key made of NE ID, slot and port, all held as strings. equals and hashCode both use all
 * three fields, so two keys built from the same values find the same HashMap entry. All three
 * fields must be non-null, or equals and hashCode throw.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos_v2r6c01.portshaping;

/**
 * 描述:Qos流量整形KEY信息 功能:1.存放KEY信息
 */
public class TEQoSShapingKey {
    /**
     * 定义了类变量，网元ID
     */
    private String neID = "";

    /**
     * 定义了类变量，槽位ID
     */
    private String slotID = "";

    /**
     * 定义了类变量，端口ID
     */
    private String portID = "";

    /**
     * 构造函数，复制初始化类属性
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param portID 端口ID
     */
    public TEQoSShapingKey(String neID, String slotID, String portID) {
        this.neID = neID;
        this.slotID = slotID;
        this.portID = portID;
    }

    public String getNeID() {
        return neID;
    }

    public String getSlotID() {
        return slotID;
    }

    public String getPortID() {
        return portID;
    }

    /**
     * 比较两个keys是否相等
     * @param obj 对象
     * @return boolean 状态
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }
        if (!(obj instanceof TEQoSShapingKey)) {
            return false;
        }

        TEQoSShapingKey tempObj = (TEQoSShapingKey) obj;
        // Plain String comparison, so "01" and "1" are different slots. The neID of callers comes
        // from String.valueOf of an int.
        return this.neID.equals(tempObj.neID) && this.slotID.equals(tempObj.slotID) && this.portID.equals(tempObj.portID);
    }

    /**
     * 生成hashcode
     * @return int hash值
     */
    @Override
    public int hashCode() {
        // Summing makes the hash independent of field order. ("1","2","3") and ("3","2","1") share
        // a hash, and equals tells them apart.
        return 37 + this.neID.hashCode() + this.slotID.hashCode() + this.portID.hashCode();
    }

}
