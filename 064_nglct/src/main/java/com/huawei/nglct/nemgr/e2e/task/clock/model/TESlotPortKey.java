/*
 * Key pairing a slot number with a port number, with value equality over both, for use in sets and
 * maps.
 */
package com.huawei.nglct.nemgr.e2e.task.clock.model;

/**
 * 槽位端口类
 */
public class TESlotPortKey  {

    private int slotID;
    private int portID;

    /**
     * Leaves both slotID and portID at 0.
     */
    public TESlotPortKey() {
        super();
    }

    public TESlotPortKey(int slotID, int portID) {
        super();
        this.slotID = slotID;
        this.portID = portID;
    }

    /**
     * Result is (31 + slotID) * 31 + portID, so slot 1 port 2 gives 994; slot 0 port 31 and slot 1
     * port 0 both give 992, and equals tells them apart.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + slotID;
        result = prime * result + portID;
        return result;
    }

    /**
     * Both numbers must match; no range is enforced, so negative IDs compare like any other.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TESlotPortKey other = (TESlotPortKey) obj;
        if (portID != other.portID) {
            return false;
        }
        if (slotID != other.slotID) {
            return false;
        }
        return true;
    }

    /**
     * 重写toString方法
     * 
     * @return 输出字符串数据
     */
    @Override
    public String toString() {
        return "TESlotPortKey(" + "slotID=" + getSlotID() + ", portID=" + getPortID() + ")";
    }
    
    public int getSlotID() {
        return slotID;
    } 
    
    public int getPortID() {
        return portID;
    } 
    
    public void setSlotID(int slotID) {
        this.slotID = slotID;
    } 
    
    public void setPortID(int portID) {
        this.portID = portID;
    } 
}
