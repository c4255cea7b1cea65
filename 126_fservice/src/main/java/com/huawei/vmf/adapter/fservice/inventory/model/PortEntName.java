/*
 * Holds the location and naming of one port as a VmfMO. Four numeric IDs give the chassis, slot,
 * sub slot and port. Ten strings give a name and a type name for each of the device, chassis,
 * board, sub card and port. Callers fill it through the setters and read it back through the
 * getters, and no method here checks or links the values. It overrides neither equals nor
 * hashCode, so equality and hashing are whatever VmfMO provides.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class  PortEntName  extends VmfMO
{
    private static final long serialVersionUID = 1881217449117502933L;

    /**
     * Each key string below matches the name of one field of this class letter for letter, so a
     * key can be paired with the field it names; CHASS_ID is the key for the chassisID field
     * despite its shorter constant name.
     */
    public static final String CHASS_ID = "chassisID";
    public static final String SLOT_ID = "slotID";
    public static final String SUB_SLOT_ID = "subSlotID";
    public static final String PORT_ID = "portID";
    public static final String DEV_NAME = "devName";
    public static final String DEV_TYPE_NAME = "devTypeName";
    public static final String CHASSIS_NAME = "chassisName";
    public static final String CHASSIS_TYPE_NAME = "chassisTypeName";
    public static final String BOARD_NAME = "boardName";
    public static final String BOARD_TYPE_NAME = "boardTypeName";
    public static final String SUB_CARD_NAME = "subCardName";
    public static final String SUB_CARD_TYPE_NAME = "subCardTypeName";
    public static final String PORT_NAME = "portName";
    public static final String PORT_TYPE_NAME = "portTypeName";
    
    /**
     * Boxed Integer IDs can be null, which is distinct from an ID of zero; each getter returns
     * null until the matching setter runs.
     */
    private Integer chassisID;
    private Integer slotID;
    private Integer subSlotID;
    private Integer portID;
    /**
     * Strings are kept exactly as passed, null or empty included, since the setters neither trim
     * nor check them.
     */
    private String devName;
    private String devTypeName;
    private String chassisName;
    private String chassisTypeName;
    private String boardName;
    private String boardTypeName;
    private String subCardName;
    private String subCardTypeName;
    private String portName;
    private String portTypeName;

    /**
     * Returns the fixed DEVM feature for every instance whatever its fields hold, the same value
     * every other getFeatureName in this package returns.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.DEVM;
    }

    public Integer getChassisID()
    {
        return chassisID;
    }

    public Integer getSlotID()
    {
        return slotID;
    }

    public Integer getSubSlotID()
    {
        return subSlotID;
    }

    public Integer getPortID()
    {
        return portID;
    }

    public String getDevName()
    {
        return devName;
    }

    public String getDevTypeName()
    {
        return devTypeName;
    }

    public String getChassisName()
    {
        return chassisName;
    }

    public String getChassisTypeName()
    {
        return chassisTypeName;
    }

    public String getBoardName()
    {
        return boardName;
    }

    public String getBoardTypeName()
    {
        return boardTypeName;
    }

    public String getSubCardName()
    {
        return subCardName;
    }

    public String getSubCardTypeName()
    {
        return subCardTypeName;
    }

    public String getPortName()
    {
        return portName;
    }

    public String getPortTypeName()
    {
        return portTypeName;
    }
    
    /**
     * Setters only assign, so passing null clears a previously set ID.
     */
    public void setChassisID(Integer chassisID)
    {
        this.chassisID = chassisID;
    }

    public void setSlotID(Integer slotID)
    {
        this.slotID = slotID;
    }

    public void setSubSlotID(Integer subSlotID)
    {
        this.subSlotID = subSlotID;
    }

    public void setPortID(Integer portID)
    {
        this.portID = portID;
    }

    public void setDevName(String devName)
    {
        this.devName = devName;
    }

    public void setDevTypeName(String devTypeName)
    {
        this.devTypeName = devTypeName;
    }

    public void setChassisName(String chassisName)
    {
        this.chassisName = chassisName;
    }

    public void setChassisTypeName(String chassisTypeName)
    {
        this.chassisTypeName = chassisTypeName;
    }

    public void setBoardName(String boardName)
    {
        this.boardName = boardName;
    }

    public void setBoardTypeName(String boardTypeName)
    {
        this.boardTypeName = boardTypeName;
    }

    public void setSubCardName(String subCardName)
    {
        this.subCardName = subCardName;
    }

    public void setSubCardTypeName(String subCardTypeName)
    {
        this.subCardTypeName = subCardTypeName;
    }

    public void setPortName(String portName)
    {
        this.portName = portName;
    }

    public void setPortTypeName(String portTypeName)
    {
        this.portTypeName = portTypeName;
    }
}
