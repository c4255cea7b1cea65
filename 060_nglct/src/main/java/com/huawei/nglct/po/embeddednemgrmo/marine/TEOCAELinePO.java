/*
 * Holds one OCA line record: the board slots and ports on the local network element, the opposite
 * element's LMI slot and port, parent line references, and three hash sets of child records for
 * devices, per-port line info and wavelength assignments. Callers fill it through public fields or
 * the accessors. The sets start empty and can be replaced wholesale. Two helpers read DeviceList:
 * one returns a sorted copy and the other searches device remarks by name.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * OCA线路配置
 *
 */
public class TEOCAELinePO {

    /**线路编号*/
    public int LineID;

    /**网元编号*/
    public long NeID;

    /**合一板1槽位*/
    public long OPU1Slot;

    /**合一板1端口*/
    public long OPU1Port;

    /**合一板2槽位*/
    public long OPU2Slot;

    /**合一板2端口*/
    public long OPU2Port;

    /**WSS槽位*/
    public long WSSSlot;

    /**WSS端口*/
    public long WSSPort;

    /**LMI槽位*/
    public long LMISlot;

    /**LMI端口*/
    public long LMIPort;

    /**对端网元编号*/
    public long OppositeNEID;

    /**对端LMI槽位*/
    public long OppositeLMISlot;

    /**对端LMI端口*/
    public long OppositeLMIPort;

    /**父网元编号*/
    public long ParentNeID;

    /**父线路编号*/
    public int ParentLineID;

    /**线路方向*/
    private int Direction;

    /**备注*/
    public String Remark;

    /**设备数量*/
    public int EqptNum;

    /**线路序号*/
    public int SerialNum;

    /**线路下网元设备信息集合*/
    public Set<TEOCAELineDevicePO> DeviceList = new HashSet<TEOCAELineDevicePO>();
    
    /**线路下端口信息集合*/
    public Set<TEOCAELineInfoPO> LineInfoList = new HashSet<TEOCAELineInfoPO>();
    
    /**波道指配情况集合*/
    public Set<TEOCAEWavelengthInfoPO> WavelengthInfoList = new HashSet<TEOCAEWavelengthInfoPO>();

    // getters and setters
    public int getLineID() {
        return LineID;
    }

    public void setLineID(int lineID) {
        LineID = lineID;
    }

    public long getParentNeID() {
        return ParentNeID;
    }

    public void setParentNeID(long parentNeID) {
        ParentNeID = parentNeID;
    }

    public int getParentLineID() {
        return ParentLineID;
    }

    public void setParentLineID(int parentLineID) {
        ParentLineID = parentLineID;
    }

    public long getNeID() {
        return NeID;
    }

    public void setNeID(long neID) {
        NeID = neID;
    }

    public long getOPU1Slot() {
        return OPU1Slot;
    }

    public void setOPU1Slot(long OPU1Slot) {
        this.OPU1Slot = OPU1Slot;
    }

    public long getOPU1Port() {
        return OPU1Port;
    }

    public void setOPU1Port(long OPU1Port) {
        this.OPU1Port = OPU1Port;
    }

    public long getOPU2Slot() {
        return OPU2Slot;
    }

    public void setOPU2Slot(long OPU2Slot) {
        this.OPU2Slot = OPU2Slot;
    }

    public long getOPU2Port() {
        return OPU2Port;
    }

    public void setOPU2Port(long OPU2Port) {
        this.OPU2Port = OPU2Port;
    }

    public long getWSSSlot() {
        return WSSSlot;
    }

    public void setWSSSlot(long WSSSlot) {
        this.WSSSlot = WSSSlot;
    }

    public long getWSSPort() {
        return WSSPort;
    }

    public void setWSSPort(long WSSPort) {
        this.WSSPort = WSSPort;
    }

    public long getLMISlot() {
        return LMISlot;
    }

    public void setLMISlot(long lMISlot) {
        LMISlot = lMISlot;
    }

    public long getLMIPort() {
        return LMIPort;
    }

    public void setLMIPort(long lMIPort) {
        LMIPort = lMIPort;
    }

    public long getOppositeNEID() {
        return OppositeNEID;
    }

    public void setOppositeNEID(long oppositeNEID) {
        OppositeNEID = oppositeNEID;
    }

    public long getOppositeLMISlot() {
        return OppositeLMISlot;
    }

    public void setOppositeLMISlot(long oppositeLMISlot) {
        OppositeLMISlot = oppositeLMISlot;
    }

    public long getOppositeLMIPort() {
        return OppositeLMIPort;
    }

    public void setOppositeLMIPort(long oppositeLMIPort) {
        OppositeLMIPort = oppositeLMIPort;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getEqptNum() {
        return EqptNum;
    }

    public void setEqptNum(int eqptNum) {
        EqptNum = eqptNum;
    }

    public int getSerialNum() {
        return SerialNum;
    }

    public void setSerialNum(int serialNum) {
        SerialNum = serialNum;
    }

    public int getDirection() {
        return Direction;
    }

    public void setDirection(int direction) {
        Direction = direction;
    }

    /**
     * Stores the given set itself rather than a copy, so later changes made by the caller show up
     * here. Passing null makes getDeviceListInOrder fail with a NullPointerException, while
     * hasDevice then returns false.
     */
    public void setDeviceList(Set<TEOCAELineDevicePO> deviceList) {
        DeviceList = deviceList;
    }

    public Set<TEOCAELineDevicePO> getDeviceList() {
        return DeviceList;
    }

    public Set<TEOCAELineInfoPO> getLineInfoList() {
        return LineInfoList;
    }

    /**
     * Like setDeviceList, this keeps the caller's set by reference.
     */
    public void setLineInfoList(Set<TEOCAELineInfoPO> lineInfoList) {
        LineInfoList = lineInfoList;
    }

    public Set<TEOCAEWavelengthInfoPO> getWavelengthInfoList() {
        return WavelengthInfoList;
    }

    public void setWavelengthInfoList(Set<TEOCAEWavelengthInfoPO> wavelengthInfoList) {
        WavelengthInfoList = wavelengthInfoList;
    }

    /**
     * Returns a new list sorted by DeviceID from highest to lowest and leaves DeviceList
     * untouched. The copy is needed because a HashSet has no defined iteration order. For IDs 3, 7
     * and 5 the result is 7, 5, 3. DeviceList must not be null.
     */
    public List<TEOCAELineDevicePO> getDeviceListInOrder() {
        List<TEOCAELineDevicePO> orderDeviceList = new ArrayList<TEOCAELineDevicePO>(DeviceList.size());
        for (TEOCAELineDevicePO device : DeviceList) {
            orderDeviceList.add(device);
        }
        Collections.sort(orderDeviceList, new Comparator<TEOCAELineDevicePO>() {

            @Override
            public int compare(TEOCAELineDevicePO o1, TEOCAELineDevicePO o2) {
                // A null entry, which a HashSet may hold once, is ranked after every device, so it
                // ends up last.
                if (null == o1) {
                    return 1;
                } else if (null == o2) {
                    return -1;
                } else {
                    // Reversed operands give descending order. Equal IDs return 0, and because
                    // Collections.sort is stable those devices keep the set's arbitrary iteration
                    // order.
                    return o2.DeviceID - o1.DeviceID;
                }
            }

        });
        return orderDeviceList;
    }

    /**
     * Reports whether any device's remark equals deviceName exactly, case-sensitive; the match is
     * on the remark, not an ID. Returns false for a null or empty DeviceList. With a null
     * deviceName and at least one device, the equals call throws a NullPointerException.
     */
    public boolean hasDevice(String deviceName) {
        if (DeviceList != null) {
            for (TEOCAELineDevicePO device : DeviceList) {
                // Calling equals on deviceName means a device with a null remark simply does not
                // match instead of failing.
                if (deviceName.equals(device.getRemark())) {
                    return true;
                }
            }
        }
        return false;
    }

}
