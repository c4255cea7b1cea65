/*
 * Holds one PLA slave port's slot and port numbers as strings, both null until their setters are
 * called.
 */
package com.huawei.nglct.nemgr.necommon.rtn.pla;

/**
 * 工控1+1（PLA）从端口：槽位号及端口号，取自"slot-port"形式的对象串
 */
public class TEPLAPortBean {
    private String slotId;

    private String portId;

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getPortId() {
        return portId;
    }

    public void setPortId(String portId) {
        this.portId = portId;
    }
}
