/*
 * Models one card of a device entity tree: it extends EntityInfo with the card's subslots and
 * ports, optional override values for its parent, alarm levels, change markers, chassis and slot
 * numbers, and a picture flag. A card is built either from device type and version alone or by
 * copying every property of a parsed EntityInfo. toXmlInfo renders the card as one self-closing
 * XML element and prefers the override parent values when they are set. getSubCardInfo walks the
 * subslot map, so setMapSubSlot has to be called first.
 */
package com.huawei.vmf.adapter.panel.data;

import com.huawei.vmf.common.commonutil.CommonUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Card information <br>
 * 
 */
public class CardInfo extends EntityInfo
{
    /**
     * subcards this card contains
     */
    private Map<Integer, SubSlot> mapSubSlot;
    
    /**
     * ports this card contains
     */
    private Map<Integer, PortInfo> mapPortInfo;
    
    /**
     * parent index; used instead of entContainedIn in the XML output when set
     */
    private Integer containerParentIn;
    
    /**
     * parent position relation; used instead of entParentRelPos in the XML output when set
     */
    private Integer containerParentRelPos;
    
    /**
     * Starts at 5, the same code as AlarmLevel.normal; setAlarmLevel may replace it with any
     * value, null included.
     */
    private Integer alarmLevel = 5;
    
    /**
     * Also starts at 5 and is the value written to the alarmLevel XML attribute; setTopAlarmLevel
     * ignores null, so it never becomes null through that setter.
     */
    private Integer topAlarmLevel = 5;
    
    /**
     * last change time of this card's status.
     */
    private String statusLastChange;
    
    /**
     * last change time of this card's entity.
     */
    private String entityLastChange;
    
    /**
     * Chassis and slot numbers default to 1 until a setter changes them.
     */
    private Integer chassisID = 1;
    
    private Integer slotID = 1;
    
    /**
     * Null until setHasPic is called; while it is null, toXmlInfo writes the text null for the
     * hasPic attribute.
     */
    private Boolean hasPic;
    
    /**
     * Only device type and version are set; the subslot and port maps stay null until their
     * setters run.
     */
    public CardInfo(String devType, String devVersion)
    {
        super(devType, devVersion);
    }
    
    /**
     * construction with provide values.<br>
     * 
     * @param entityInfo {@link EntityInfo}
     */
    public CardInfo(EntityInfo entityInfo)
    {
        // Copies each listed property of the parsed entity through the full EntityInfo
        // constructor, turning a generic entity into a card; the card-specific fields keep their
        // defaults.
        super(entityInfo.getDevType(),
                entityInfo.getDevVersion(),
                entityInfo.getEntIndex(),
                entityInfo.getEntName(),
                entityInfo.getEntDescr(),
                entityInfo.getEntAlias(),
                entityInfo.getEntClass(),
                entityInfo.getEntType(),
                entityInfo.getEntContainedIn(),
                entityInfo.getStandbyStatus(),
                entityInfo.getEntParentRelPos(),
                entityInfo.getEntHardwarRev(),
                entityInfo.getEntFirmwareRev(),
                entityInfo.getEntSoftwareRev(),
                entityInfo.getEntPosition(),
                entityInfo.getEntAdminStatus(),
                entityInfo.getEntOperStatus(),
                entityInfo.getChassisIndex(),
                entityInfo.getIsResetable(),
                entityInfo.getIsSwitchable(),
                entityInfo.getEntMfgName(),
                entityInfo.getEntManufactureDate(),
                entityInfo.getEntIsFRU(),
                entityInfo.getEntBomId(),
                entityInfo.getEntBomEnDesc(),
                entityInfo.getEntModelName(),
                entityInfo.getEntSerialNum(),
                entityInfo.getEntAssetID());
        
    }
    
    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.panel.data.EntityInfo#toXmlInfo()
     */
    @Override
    public String toXmlInfo()
    {
        // The override parent index wins when it is set: with containerParentIn 7 and
        // entContainedIn 3 the element gets containedIndex="7", and with containerParentIn null it
        // gets 3.
        int containedIndex = (getContainerParentIn() == null) ? getEntContainedIn()
                : getContainerParentIn();
        // Parent position is chosen the same way, from containerParentRelPos when it is set, else
        // from entParentRelPos.
        int parentPosition = (getContainerParentRelPos() == null) ? getEntParentRelPos()
                : getContainerParentRelPos();
        
        // Each attribute value is wrapped in double quotes and followed by a space before the next
        // attribute name.
        StringBuffer buffer = new StringBuffer();
        buffer.append("<card index=\"");
        buffer.append(getEntIndex());
        buffer.append("\" ");
        buffer.append("position=\"");
        buffer.append(getEntPosition());
        buffer.append("\" ");
        buffer.append("class=\"");
        buffer.append(getEntClass());
        buffer.append("\" ");
        buffer.append("type=\"");
        buffer.append(getEntType());
        buffer.append("\" ");
        buffer.append("name=\"");
        buffer.append(getEntName());
        buffer.append("\" ");
        buffer.append("description=\"");
        // Only the description goes through CommonUtil.encodeXml; the other values are appended as
        // they are.
        buffer.append(CommonUtil.encodeXml(getEntDescr()));
        buffer.append("\" ");
        buffer.append("containedIndex=\"");
        buffer.append(containedIndex);
        buffer.append("\" ");
        buffer.append("parentPosition=\"");
        buffer.append(parentPosition);
        buffer.append("\" ");
        buffer.append("hardwareRev=\"");
        buffer.append(getEntHardwarRev());
        buffer.append("\" ");
        buffer.append("firmwareRev=\"");
        buffer.append(getEntFirmwareRev());
        buffer.append("\" ");
        buffer.append("softwareRevtype=\"");
        buffer.append(getEntSoftwareRev());
        buffer.append("\" ");
        buffer.append("operStatus=\"");
        buffer.append(getEntOperStatus());
        buffer.append("\" ");
        // The alarmLevel attribute carries topAlarmLevel, not the alarmLevel field.
        buffer.append("alarmLevel=\"");
        buffer.append(getTopAlarmLevel());
        buffer.append("\" ");
        buffer.append("standByStatus=\"");
        buffer.append(getStandbyStatus());
        buffer.append("\" ");
        buffer.append("isResetable=\"");
        buffer.append(getIsResetable());
        buffer.append("\" ");
        buffer.append("isSwitchable=\"");
        buffer.append(getIsSwitchable());
        buffer.append("\" ");
        buffer.append("hasPic=\"");
        buffer.append(getHasPic());
        buffer.append("\" ");
        buffer.append("serialNum=\"");
        buffer.append(getSerialNum());
        buffer.append("\" ");
        
        // Closes the element and ends with a newline, so output from consecutive cards lands on
        // separate lines.
        buffer.append("/>\n");
        
        return buffer.toString();
    }
    
    /**
     * Get all of subcards of the card<br>
     * 
     * @return Collection<SubCardInfo>
     */
    public Collection<SubCardInfo> getSubCardInfo()
    {
        // Collects the subcard of each subslot, skipping empty subslots, in the map's iteration
        // order; mapSubSlot starts null, so calling this before setMapSubSlot throws a
        // NullPointerException.
        List<SubCardInfo> SubCardInfos = new ArrayList<SubCardInfo>();
        
        Collection<SubSlot> subSlots = getMapSubSlot().values();
        Iterator<SubSlot> iterSubSlot = subSlots.iterator();
        while (iterSubSlot.hasNext())
        {
            SubSlot subSlot = iterSubSlot.next();
            SubCardInfo subCardInfo = subSlot.getSubCard();
            if (null != subCardInfo)
            {
                SubCardInfos.add(subCardInfo);
            }
        }
        return SubCardInfos;
    }
    
    /**
     * Set the alarm level
     * 
     * @param topAlarmLevel - topAlarmLevel
     */
    public void setTopAlarmLevel(Integer topAlarmLevel)
    {
        // Null leaves the current level untouched: after setTopAlarmLevel(2) and then
        // setTopAlarmLevel(null), getTopAlarmLevel still returns 2.
        if (null == topAlarmLevel)
        {
            return;
        }
        this.topAlarmLevel = topAlarmLevel;
    }
    
    
    /**
     * set the card status according the parameter of "cardInfo".<br>
     * 
     * @param cardInfo - cardInfo
     */
    public void setCardStatus(CardInfo cardInfo)
    {
        
    }
    
    
	/**
     * @return the mapSubSlot
     */
    public Map<Integer, SubSlot> getMapSubSlot()
    {
        return mapSubSlot;
    }
	/**
     * @return the mapPortInfo
     */
    public Map<Integer, PortInfo> getMapPortInfo()
    {
        return mapPortInfo;
    }
	/**
     * @return the containerParentIn
     */
    public Integer getContainerParentIn()
    {
        return containerParentIn;
    }
	/**
     * @return the containerParentRelPos
     */
    public Integer getContainerParentRelPos()
    {
        return containerParentRelPos;
    }
	/**
     * @return the alarmLevel
     */
    public Integer getAlarmLevel()
    {
        return alarmLevel;
    }
	/**
     * @return the topAlarmLevel
     */
    public Integer getTopAlarmLevel()
    {
        return topAlarmLevel;
    }
	
	public String getStatusLastChange()
    {
        return statusLastChange;
    }
	public String getEntityLastChange()
    {
        return entityLastChange;
    }
	
	public Integer getChassisID()
	{
		return chassisID;
	}
	
	public Integer getSlotID()
	{
		return slotID;
	}

	public Boolean getHasPic()
	{
		return hasPic;
	}

	/**
     * @param mapSubSlot the mapSubSlot to set
     */
    public void setMapSubSlot(Map<Integer, SubSlot> mapSubSlot)
    {
        // Stores the caller's map itself; later changes to it are seen by getSubCardInfo and by
        // ChassisInfo when it walks subslots.
        this.mapSubSlot = mapSubSlot;
    }

	/**
     * @param mapPortInfo the mapPortInfo to set
     */
    public void setMapPortInfo(Map<Integer, PortInfo> mapPortInfo)
    {
        // The map is kept by reference and read by ChassisInfo.getPortInfo, which needs it
        // non-null for every card it visits.
        this.mapPortInfo = mapPortInfo;
    }

	/**
     * @param containerParentIn the containerParentIn to set
     */
    public void setContainerParentIn(Integer containerParentIn)
    {
        this.containerParentIn = containerParentIn;
    }

	/**
     * @param containerParentRelPos the containerParentRelPos to set
     */
    public void setContainerParentRelPos(Integer containerParentRelPos)
    {
        this.containerParentRelPos = containerParentRelPos;
    }

	/**
     * @param alarmLevel the alarmLevel to set
     */
    public void setAlarmLevel(Integer alarmLevel)
    {
        // Unlike setTopAlarmLevel, this setter accepts null.
        this.alarmLevel = alarmLevel;
    }
	

	
	/**
     * @param statusLastChange
     */
    public void setStatusLastChange(String statusLastChange)
    {
        this.statusLastChange = statusLastChange;
    }
    
	/**
     * @param entityLastChange
     */
    public void setEntityLastChange(String entityLastChange)
    {
        this.entityLastChange = entityLastChange;
    }
    
	/**
     * @param chassisID
     */
    public void setChassisID(Integer chassisID)
    {
        this.chassisID = chassisID;
    }
    
	/**
     * @param slotID
     */
    public void setSlotID(Integer slotID)
    {
        this.slotID = slotID;
    }
    
	/**
     * @param hasPic
     */
    public void setHasPic(Boolean hasPic)
    {
        this.hasPic = hasPic;
    }
    
    
    
}
