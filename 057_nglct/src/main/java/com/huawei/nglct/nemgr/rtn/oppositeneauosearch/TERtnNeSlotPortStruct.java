/*
 * Value holder for a physical element ID, slot and port, used as the sink and source endpoints of
 * a peer link and as the lookup key in the peer cache. Equality compares all three fields, while
 * the hash uses only element and slot.
 */
package com.huawei.nglct.nemgr.rtn.oppositeneauosearch;

/**
 * 描述: 网元、单板、端口信息结构体<br/>
 */
public class TERtnNeSlotPortStruct  {
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + getPhyNeID();
        result = prime * result + getSlotID();
        return result;
    }
    @Override
    public boolean equals(Object object) {

        // 检测对象是否为同一个对象
        if (this == object) {
            return true;
        }

        // 检测参数是否为null，或者是不同的类的对象
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        // 执行这两个对象字段比较并返回比较结果
        TERtnNeSlotPortStruct obj = (TERtnNeSlotPortStruct) object;
        if (getPhyNeID() == obj.getPhyNeID() && getSlotID() == obj.getSlotID()
                 && getPortID() == obj.getPortID()) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Leaves element, slot and port at 0.
     */
    public TERtnNeSlotPortStruct() {

    }

    public TERtnNeSlotPortStruct(int phyNeID, int slotID, int portID) {
        super();
        this.phyNeID = phyNeID;
        this.slotID = slotID;
        this.portID = portID;
    }

    public int getPhyNeID() {
        return phyNeID;
    }

    public void setPhyNeID(int phyNeID) {
        this.phyNeID = phyNeID;
    }

    public int getSlotID() {
        return slotID;
    }

    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    public int getPortID() {
        return portID;
    }

    public void setPortID(int portID) {
        this.portID = portID;
    }

    /**
     * Physical element ID, compared with getRealNEID values by the search task and the cache.
     */
    private int phyNeID;

    /**
     * 域；单板槽位号
     */
    private int slotID;

    /**
     * 域；端口号
     */
    private int portID;
}
