/*
 * Logical port entity that records where a port sits (chassis, slot, sub-slot, board and sub-card)
 * along with status, loopback, medium and type codes, plus string key constants and Integer code
 * tables for those values. Placement fields are set one by one or taken from a parent card by
 * setParent. Equality and hashing use entIndex when it is set, and chassis, slot, sub-slot and the
 * inherited parentRelPosition when it is null, building on LogicEntity's entIndex check.
 */
package com.huawei.vmf.adapter.fservice.inventory.model.entity;

import org.springframework.util.ObjectUtils;

public class LogicPort extends LogicPlaceableUnit
{
	/**
     * serial UID
     */
    private static final long serialVersionUID = 5498512776136196948L;

    /**
     * Each key string here equals its field's name, except MO_INVPORTTYPE, whose value names no
     * field of this class.
     */
    public static final String ADMIN_STATUS = "adminStatus";

    public static final String CHASSIS_ID = "chassisID";

    public static final String LOOPBACK_MODE = "loopbackMode";

    public static final String MEDIUM_TYPE = "mediumType";

    public static final String MO_INVPORTTYPE = "portTypeInvPortType";

    public static final String PORT_TYPE = "portType";

    public static final String SLOT_ID = "slotID";

    public static final String SUB_SLOT_ID = "subSlotID";
    
    public static final String PORT_LEVEL = "portLevel";

    private Integer adminStatus;

    /**
     * Set directly or by setParent from the card's parentRelPosition.
     */
    private Integer boardID;

    private Integer chassisID;

    private Integer direction;

    private Integer loopbackMode;

    private Integer mediumType;

    private Integer opticalIsEquipped;

    private Integer optTransMode;

    private String portHardType;

    private Integer portType;
    
    private String portLevel;

    private Integer slotID;

    private Integer subCardID;

    private Integer subSlotID;

    public LogicPort()
    {

    }

    /**
     * After the parent copy, copies adminStatus, the five placement fields and direction, unless
     * the source is null.
     */
    public LogicPort(LogicPort mo)
    {
        super(mo);
        if (null == mo)
        {
            return;
        }
        adminStatus = mo.getAdminStatus();
        chassisID = mo.getChassisID();
        slotID = mo.getSlotID();
        boardID = mo.getBoardID();
        subSlotID = mo.getSubSlotID();
        subCardID = mo.getSubCardID();
        direction = mo.getDirection();
    }

    /**
     * LogicEntity's equals, reached through super, already requires the same class and matching
     * entIndex, so the fallback comparison below runs only when both entIndex values are null.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        LogicPort other = (LogicPort) obj;
        // Equal non-null entIndex values decide equality at once.
        if (entIndex != null && ObjectUtils.nullSafeEquals(entIndex, other.entIndex))
        {
            return true;
        }
        // With null entIndex, ports at chassis 1, slot 2 and sub-slot 0 that share a
        // parentRelPosition are equal; boardID, subCardID and direction are not compared.
        return ObjectUtils.nullSafeEquals(chassisID, other.chassisID)
                && ObjectUtils.nullSafeEquals(slotID, other.slotID)
                && ObjectUtils.nullSafeEquals(subSlotID, other.subSlotID)
                && ObjectUtils.nullSafeEquals(parentRelPosition, other.parentRelPosition);
    }

    /**
     * Mirrors equals: entIndex is mixed in again on top of LogicEntity's hash, and the four
     * fallback fields are added only when it is null. With base h, null entIndex, chassis 1, slot
     * 2, sub-slot 0 and position 4, the result is 31 * (31 * (31 * (31 * (31 * h) + 1) + 2) + 0) +
     * 4.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((entIndex == null) ? 0 : entIndex.hashCode());
        if (entIndex == null)
        {
            result = prime * result + ((chassisID == null) ? 0 : chassisID.hashCode());
            result = prime * result + ((slotID == null) ? 0 : slotID.hashCode());
            result = prime * result + ((subSlotID == null) ? 0 : subSlotID.hashCode());
            result = prime * result + ((parentRelPosition == null) ? 0 : parentRelPosition.hashCode());
        }
        return result;
    }

    /**
     * Takes placement from a card: a null card, or one without a chassis ID, leaves the port
     * unchanged. The device, chassis and slot IDs are copied, and boardID takes the card's
     * parentRelPosition. Only a SubCard also supplies subSlotID and subCardID, from its sub-slot
     * and its parentRelPosition.
     */
    public void setParent(Card card)
    {
        if (card == null || card.getChassisID() == null)
        {
            return;
        }
        setDevID(card.getDevID());
        chassisID = card.getChassisID();
        slotID = card.getSlotID();
        boardID = card.getParentRelPosition();
        // For a card that is not a SubCard, subSlotID and subCardID keep whatever values they
        // already held.
        if (card instanceof SubCard)
        {
            SubCard subCard = (SubCard) card;
            subSlotID = subCard.getSubSlotID();
            subCardID = subCard.getParentRelPosition();
        }
    }

    /**
     * Reports placement fields only; status, type and loopback values are left out.
     */
    @Override
    public String toString()
    {
        return "Port [boardID=" + boardID + ", chassisID=" + chassisID + ", slotID=" + slotID + ", subCardID="
                + subCardID + ", subSlotID=" + subSlotID + "]" + super.toString();
    }

    public void setAdminStatus(Integer adminStatus)
    {
        this.adminStatus = adminStatus;
    }

    public void setBoardID(Integer boardID)
    {
        this.boardID = boardID;
    }

    public void setChassisID(Integer chassisID)
    {
        this.chassisID = chassisID;
    }

    public void setDirection(Integer direction)
    {
        this.direction = direction;
    }

    public void setLoopbackMode(Integer loopbackMode)
    {
        this.loopbackMode = loopbackMode;
    }

    public void setMediumType(Integer mediumType)
    {
        this.mediumType = mediumType;
    }

    public void setOpticalIsEquipped(Integer opticalIsEquipped)
    {
        this.opticalIsEquipped = opticalIsEquipped;
    }

    public void setOptTransMode(Integer optTransMode)
    {
        this.optTransMode = optTransMode;
    }

    public void setPortHardType(String portHardType)
    {
        this.portHardType = portHardType;
    }

    public void setPortType(Integer portType)
    {
        this.portType = portType;
    }
    
    public void setPortLevel(String portLevel){
    	this.portLevel = portLevel;
    }

    public void setSlotID(Integer slotID)
    {
        this.slotID = slotID;
    }

    public void setSubCardID(Integer subCardID)
    {
        this.subCardID = subCardID;
    }

    public void setSubSlotID(Integer subSlotID)
    {
        this.subSlotID = subSlotID;
    }

    public Integer getAdminStatus()
    {
        return adminStatus;
    }

    public Integer getBoardID()
    {
        return boardID;
    }

    public Integer getChassisID()
    {
        return chassisID;
    }

    public Integer getDirection()
    {
        return direction;
    }

    public Integer getSlotID()
    {
        return slotID;
    }

    public Integer getSubCardID()
    {
        return subCardID;
    }

    public Integer getSubSlotID()
    {
        return subSlotID;
    }

    public Integer getLoopbackMode()
    {
        return loopbackMode;
    }

    public Integer getMediumType()
    {
        return mediumType;
    }

    public Integer getOpticalIsEquipped()
    {
        return opticalIsEquipped;
    }

    public Integer getOptTransMode()
    {
        return optTransMode;
    }

    public String getPortHardType()
    {
        return portHardType;
    }

    public Integer getPortType()
    {
        return portType;
    }
    
    public String getPortLevel(){
    	return portLevel;
    }

    public static final class CLOCK_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer MASTER = 1;

        public static final Integer SLAVE = 2;
    }

    public static final class ENT_ADMIN_STATE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer NOT_SUPPORTED = 1;

        public static final Integer INACTIVE = 3;

        public static final Integer ACTIVE = 4;
    }

    public static final class LOOPBACK_MODE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer NO_LOOPBACK = 0;

        public static final Integer LOCAL_LOOPBACK = 1;

        public static final Integer REMOTE_LOOPBACK = 2;
    }

    public static final class MEDIUM_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer NOT_SUPPORTED = 0;

        public static final Integer COPPER = 1;

        public static final Integer FIBER = 2;
    }

    public static final class OPT_TRANS_MODE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer UNKNOWN = 0;

        public static final Integer MULTI_MODE = 1;

        public static final Integer SINGLE_MODE = 2;

        public static final Integer COPPER_MODE = 3;
    }

    public static final class PORT_HARD_TYPE
    {
        private static final long serialVersionUID = 1L;

        public static final String ETH_CLUSTER_PORT = "EthClusterPort";

        public static final String ETH_LAN_PORT = "EthLANPort";

        public static final String POS_PORT = "PosPort";

        public static final String OTN_PORT = "OtnPort";
        
        public static final String ETH_GF_PORT = "EthGFPort";
        
        public static final String ETH_GE_PORT = "EthGEPort";
        
        public static final String ETH_MGE_PORT = "EthMGEPort";
        
        public static final String ETH_WAN_PORT = "EthWANPort";
        
        public static final String ETH_FE_PORT  = "EthFEPort";
    }

    /**
     * Holds the same three values as LOOPBACK_MODE_ENUM under other names, so a code matching one
     * table's entry also matches the other's.
     */
    public static final class PORT_LOOPBACK_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer NOLOOPBACK = 0;

        public static final Integer LOCALLOOPBACK = 1;

        public static final Integer REMOTELOOPBACK = 2;
    }

    /**
     * Several names share a value: POS and CPOS are both 2049, and ETH, GE, PORT_TYPE_ENUM_10GE,
     * OTN, PORT_TYPE_ENUM_40GF and PORT_TYPE_ENUM_10GF are all 1025. A stored code of 1025
     * therefore cannot be traced back to one name.
     */
    public static final class PORT_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer POS = 2049;
        
        public static final Integer CPOS = 2049;

        public static final Integer ETH = 1025;
        
        public static final Integer GE = 1025;
        
        public static final Integer E1 = 128;
        
        public static final Integer PORT_TYPE_ENUM_10GE = 1025;
        public static final Integer OTN = 1025;
        public static final Integer PORT_TYPE_ENUM_40GF = 1025;
        public static final Integer PORT_TYPE_ENUM_10GF = 1025;
    }
}
