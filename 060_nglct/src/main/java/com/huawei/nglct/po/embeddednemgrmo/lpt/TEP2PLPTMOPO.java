/*
 * Describes one point-to-point protection entry at a port location (slot, subcard, port), with a
 * carry type, three long parameters, and enable, timer, switch-mode and OAM settings. Identity is
 * the location alone: equals and hashCode read only PortID, SlotID and SubCardID. Two instances
 * that differ only in parameters or timers are therefore equal, and a HashSet or HashMap keeps
 * just one of them. No toString override exists, so printing shows Object's class-and-hash form.
 */
package com.huawei.nglct.po.embeddednemgrmo.lpt;

public class TEP2PLPTMOPO {

    private int SlotID;
    private int SubCardID;
    private int PortID;
    private int CarryType;
    /**
     * Param1 to Param3 are long, unlike the other numeric fields, and take no part in equality.
     */
    private long Param1;
    private long Param2;
    private long Param3;
    private int EnableState;
    private int Wtrtime;
    private int Delaytime;
    private int Switchmode;
    private int Oamtype;
    private int Oamperiod;


    public int getSlotID() {
        return SlotID;
    }

    public void setSlotID(int slotID) {
        this.SlotID = slotID;
    }

    public int getSubCardID() {
        return SubCardID;
    }

    public void setSubCardID(int subCardID) {
        this.SubCardID = subCardID;
    }

    public int getPortID() {
        return PortID;
    }

    public void setPortID(int portID) {
        this.PortID = portID;
    }

    public int getCarryType() {
        return CarryType;
    }

    public void setCarryType(int carryType) {
        this.CarryType = carryType;
    }

    public long getParam1() {
        return Param1;
    }

    public void setParam1(long param1) {
        this.Param1 = param1;
    }

    public long getParam2() {
        return Param2;
    }

    public void setParam2(long param2) {
        this.Param2 = param2;
    }

    public long getParam3() {
        return Param3;
    }

    public void setParam3(long param3) {
        this.Param3 = param3;
    }

    public int getEnableState() {
        return EnableState;
    }

    public void setEnableState(int enableState) {
        this.EnableState = enableState;
    }

    public int getWtrtime() {
        return Wtrtime;
    }

    public void setWtrtime(int wtrtime) {
        this.Wtrtime = wtrtime;
    }

    public int getDelaytime() {
        return Delaytime;
    }

    public void setDelaytime(int delaytime) {
        this.Delaytime = delaytime;
    }

    public int getSwitchmode() {
        return Switchmode;
    }

    public void setSwitchmode(int switchmode) {
        this.Switchmode = switchmode;
    }

    public int getOamtype() {
        return Oamtype;
    }

    public void setOamtype(int oamtype) {
        this.Oamtype = oamtype;
    }

    public int getOamperiod() {
        return Oamperiod;
    }

    public void setOamperiod(int oamperiod) {
        this.Oamperiod = oamperiod;
    }


    /**
     * Combines PortID, SlotID and SubCardID in that order with multiplier 31; for port 5, slot 3,
     * subcard 0 the steps are 31*1+5 = 36, 36*31+3 = 1119, 1119*31+0 = 34689. It reads exactly the
     * fields that equals compares, so equal objects always hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + PortID;
        result = prime * result + SlotID;
        result = prime * result + SubCardID;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class, even at the same location.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEP2PLPTMOPO other = (TEP2PLPTMOPO) obj;
        // Only these three comparisons decide the result; CarryType, the parameters, EnableState
        // and the timer and OAM fields are ignored.
        if (PortID != other.PortID) {
            return false;
        }
        if (SlotID != other.SlotID) {
            return false;
        }
        if (SubCardID != other.SubCardID) {
            return false;
        }
        return true;
    }


}
