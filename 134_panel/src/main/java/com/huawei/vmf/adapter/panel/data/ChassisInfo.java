/*
 * Models one chassis of a device entity tree: it extends EntityInfo with its slot map, a service
 * type, counts of slots, boards, subcards, ports, fans and power units, last-change values,
 * configuration file paths and per-card change records. The card, subcard and port getters walk
 * downward from the slot map through each card's subslot and port maps, so those maps must be set
 * before the walk. setSvcTypeRelatedInfo derives the isCCC and hasBack flags from the service type
 * and has to run after setSvcType. toXmlInfo wraps the attribute text of toXMLSnippet in a chassis
 * element.
 */
package com.huawei.vmf.adapter.panel.data;

import com.huawei.vmf.common.commonutil.CommonUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Chassis information.<br>
 * 
 */
public class ChassisInfo extends EntityInfo
{
	/**
	 * Package-private and with no initializer, so it is null until setCardChangesInfos; keys are
	 * card index strings mapping to CardChangesInfo.
	 */
	Map<String, CardChangesInfo> cardChangesInfos; //<index, cardChanges>
	
    /**
     * contains cards in this chassis
     */
    private Map<Integer, Slot> mapSlot;

    /**
     * Service type
     */
    private String svcType;

    /**
     * These counts and the board, subcard and port last-change values are plain holders that start
     * null; no method in this class reads or computes them.
     */
    private Integer slotNum;

    private Integer boardNum;

    private Integer subCardNum;

    private Integer portNum;

    private Integer fanNum;

    private Integer powerNum;

    private Integer boardLastChange;

    private Integer subCardLastChange;

    private Integer portLastChange;

    /**
     * Both flags start false and become true only through setSvcTypeRelatedInfo or their setters;
     * hasBack is written to the XML snippet, isCCC is not.
     */
    private Boolean isCCC = false;

    private Boolean hasBack = false;

    private String configFilePath;
    
    private String configURLFilePath;

    private String statusLastChange;

    private String entityLastChange;

    /**
     * Defaults to 1 until setChassisID changes it.
     */
    private Integer chassisID = 1;
    
    
    /**
     * Sets only device type and version; mapSlot stays null, so getCards and the getters built on
     * it fail until setMapSlot is called.
     */
    public ChassisInfo(String devType, String devVersion)
    {
        super(devType, devVersion);
    }
    
    /**
     * construction with provide values.<br>
     * 
     * @param entityInfo {@link EntityInfo}
     */
    public ChassisInfo(EntityInfo entityInfo)
    {
        // Copies every listed property of the parsed entity through the full EntityInfo
        // constructor; the chassis-only fields keep their defaults.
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
        
        // Unlike CardInfo.toXmlInfo this adds no trailing newline; the element is the chassis tag,
        // then the snippet's attributes, then a self-closing end.
        StringBuffer buffer = new StringBuffer();
        buffer.append("<chassis ");
        
        buffer.append(toXMLSnippet());
        
        buffer.append(" />");
        return buffer.toString();
    }
    
    public String toXMLSnippet()
    {
        // Returns only the attribute list, starting at index and ending with the closing quote of
        // serialNum, so callers can embed it in another element; 200 is only the starting capacity
        // and the buffer grows if needed.
        StringBuffer buffer = new StringBuffer(200);   

        buffer.append("index=\"");
        buffer.append( getEntIndex());
        // Each literal opens with the closing quote of the previous value, which is why the final
        // append adds a lone quote.
        buffer.append( "\" position=\"");
        buffer.append( getEntPosition()); 
        buffer.append("\" parentPosition=\"");
        // Parent position comes straight from entParentRelPos; ChassisInfo has no override field
        // like CardInfo's containerParentRelPos.
        buffer.append( getEntParentRelPos());
        buffer.append( "\" operstatus=\"");
        buffer.append( getEntOperStatus());
        buffer.append( "\" class=\"");
        buffer.append( getEntClass()); 
        buffer.append( "\" type=\"");
        buffer.append( getEntType()); 
        buffer.append( "\" name=\"");
        buffer.append( getEntName()); 
        buffer.append( "\" description=\"");
        // Only the description passes through CommonUtil.encodeXml; other values are appended as
        // they are.
        buffer.append( CommonUtil.encodeXml(getEntDescr())); 
        buffer.append("\" hasBack=\"");
        buffer.append( getHasBack());
        buffer.append("\" standbyState=\"") ;  
        buffer.append( getStandbyStatus());         
        buffer.append("\" serialNum=\"") ;  
        buffer.append( getSerialNum());       
        buffer.append( '\"');
       
        return buffer.toString();
    }
    
    /**
     * Get all of cards of the chassis<br>
     * 
     * @return Collection<CardInfo>
     */
    public Collection<CardInfo> getCards()
    {
        // Returns a new list holding the card in each slot, skipping empty slots, in the slot
        // map's iteration order; adding to the list does not change the chassis.
        List<CardInfo> cardInfo = new ArrayList<CardInfo>();
        
        Collection<Slot> slotInfos = getMapSlot().values();
        Iterator<Slot> slots = slotInfos.iterator();
        
        while (slots.hasNext())
        {
            Slot slot = slots.next();
            CardInfo card = slot.getCard();
            if (null != card)
            {
                cardInfo.add(card);
            }
        }
        return cardInfo;
    }
    
    /**
     * Get all of subcards of cards of the chassis<br>
     * 
     * @param cards - {@link CardInfo}
     * @return Collection<SubCardInfo>
     */
    public Collection<SubCardInfo> getSubCards(Collection<CardInfo> cards)
    {
        List<SubCardInfo> subCardInfos = new ArrayList<SubCardInfo>();
       
        // Null input yields an empty list rather than an exception; a card whose mapSubSlot is
        // null still throws a NullPointerException.
        if (null == cards)
        {
            return subCardInfos;
        }
        
        Iterator<CardInfo> iter = cards.iterator();
        while (iter.hasNext())
        {
            CardInfo cardInfo = iter.next();
            Collection<SubSlot> subSlots = cardInfo.getMapSubSlot().values();
            
            Iterator<SubSlot> iterSubSlot = subSlots.iterator();
            while (iterSubSlot.hasNext())
            {
                SubSlot subSlot = iterSubSlot.next();
                SubCardInfo subCardInfo = subSlot.getSubCard();
                if (null != subCardInfo)
                {
                    subCardInfos.add(subCardInfo);
                }
            }
        }
        return subCardInfos;
    }
    
    /**
     * Get all of ports of cards and subcards of chassis<br>
     * 
     * @param cards - {@link CardInfo}
     * @param subCards - {@link SubCardInfo}
     * @return Collection<PortInfo>
     */
    public Collection<PortInfo> getPortInfo(Collection<CardInfo> cards, Collection<SubCardInfo> subCards)
    {
        List<PortInfo> portInfos = new ArrayList<PortInfo>();
        
        // Either argument may be null and is then skipped; ports of all cards come first, then
        // ports of all subcards, with no duplicate removal. Every card and subcard visited needs a
        // non-null port map.
        if (cards != null)
        {
            Iterator<CardInfo> iter = cards.iterator();
            while (iter.hasNext())
            {
                CardInfo cardInfo = iter.next();
                Collection<PortInfo> portCollection = cardInfo.getMapPortInfo().values();
                portInfos.addAll(portCollection);
            }
        }        
        if (subCards != null)
        {
            Iterator<SubCardInfo> iterSubCardInfo = subCards.iterator();
            while (iterSubCardInfo.hasNext())
            {
                SubCardInfo subCardInfo = iterSubCardInfo.next();
                
                Collection<PortInfo> portCollection = subCardInfo.getMapPortInfo().values();
                portInfos.addAll(portCollection);
            }
        }
        return portInfos;
    }
    
    /**
     * Get all of subcards of the chassis<br>
     * 
     * @return Collection<SubCardInfo>
     */
    public Collection<SubCardInfo> getSubCards()
    {
        // Same as getSubCards(getCards()): for three slots holding two cards with one subcard
        // each, the result has two subcards.
        Collection<CardInfo> cards = getCards();
        return getSubCards(cards);
    }
    
    /**
     * Get all of ports of the chassis<br>
     * 
     * @return Collection<PortInfo>
     */
    public Collection<PortInfo> getPortInfo()
    {
        // Builds the card list once and reuses it for the subcard lookup, so the slots are walked
        // a single time; the result holds card ports followed by subcard ports.
        Collection<CardInfo> cards = getCards();
        Collection<SubCardInfo> subcards = getSubCards(cards);
        return getPortInfo(cards, subcards);
    }
    
    /**
     * delete a card by index<br>
     * 
     * @param cardIndex - card index
     */
    public void deleteCard(String cardIndex)
    {
    	
    }
    
    public void setSvcTypeRelatedInfo()
    {
        // The null check comes first, so an unset service type is ignored. Only the exact value
        // centralChassis sets both flags true; any other value leaves them as they were, so a flag
        // set earlier is not cleared. Example: svcType "centralChassis" gives isCCC true and
        // hasBack true, while "CentralChassis" changes nothing.
        if ((null != svcType) && svcType.equals("centralChassis"))
        {
            isCCC = true;
            hasBack = true;
        }
    }
	/**
     * @return the mapSlot
     */
    public Map<Integer, Slot> getMapSlot()
    {
        return mapSlot;
    }
	/**
     * @return the svcType
     */
    public String getSvcType()
    {
        return svcType;
    }
	/**
     * @return the slotNum
     */
    public Integer getSlotNum()
    {
        return slotNum;
    }
	/**
     * @return the boardNum
     */
    public Integer getBoardNum()
    {
        return boardNum;
    }
	/**
     * @return the subCardNum
     */
    public Integer getSubCardNum()
    {
        return subCardNum;
    }
	/**
     * @return the portNum
     */
    public Integer getPortNum()
    {
        return portNum;
    }
	/**
     * @return the fanNum
     */
    public Integer getFanNum()
    {
        return fanNum;
    }
	/**
     * @return the powerNum
     */
    public Integer getPowerNum()
    {
        return powerNum;
    }
	/**
     * @return the boardLastChange
     */
    public Integer getBoardLastChange()
    {
        return boardLastChange;
    }
	/**
     * @return the subCardLastChange
     */
    public Integer getSubCardLastChange()
    {
        return subCardLastChange;
    }
	/**
     * @return the portLastChange
     */
    public Integer getPortLastChange()
    {
        return portLastChange;
    }
	/**
     * @return the isCCC
     */
    public Boolean getIsCCC()
    {
        return isCCC;
    }
	/**
     * @return the hasBack
     */
    public Boolean getHasBack()
    {
        return hasBack;
    }
	/**
     * @return the configFilePath
     */
    public String getConfigFilePath()
    {
        return configFilePath;
    }
    
    /**
     * @return the configURLFilePath
     */
    public String getConfigURLFilePath()
    {
        return configURLFilePath;
    }
	
	public String getStatusLastChange()
    {
        return statusLastChange;
    }
	
	public String getEntityLastChange()
    {
        return entityLastChange;
    }
	
	public Map<String, CardChangesInfo> getCardChangesInfos()
	{
		return cardChangesInfos;
	}
	
	public Integer getChassisID()
	{
		return chassisID;
	}
	
	/**
     * @param mapSlot the mapSlot to set
     */
    public void setMapSlot(Map<Integer, Slot> mapSlot)
    {
        // The map is stored by reference; getCards and the other walk methods read it on every
        // call.
        this.mapSlot = mapSlot;
    }
	
	/**
     * @param svcType the svcType to set
     */
    public void setSvcType(String svcType)
    {
        // Does not update isCCC or hasBack; call setSvcTypeRelatedInfo afterwards to derive them.
        this.svcType = svcType;
    }
    
	/**
     * @param slotNum the slotNum to set
     */
    public void setSlotNum(Integer slotNum)
    {
        this.slotNum = slotNum;
    }

	/**
     * @param boardNum the boardNum to set
     */
    public void setBoardNum(Integer boardNum)
    {
        this.boardNum = boardNum;
    }

	/**
     * @param subCardNum the subCardNum to set
     */
    public void setSubCardNum(Integer subCardNum)
    {
        this.subCardNum = subCardNum;
    }

	/**
     * @param portNum the portNum to set
     */
    public void setPortNum(Integer portNum)
    {
        this.portNum = portNum;
    }

	/**
     * @param fanNum the fanNum to set
     */
    public void setFanNum(Integer fanNum)
    {
        this.fanNum = fanNum;
    }

	/**
     * @param powerNum the powerNum to set
     */
    public void setPowerNum(Integer powerNum)
    {
        this.powerNum = powerNum;
    }

	/**
     * @param boardLastChange the boardLastChange to set
     */
    public void setBoardLastChange(Integer boardLastChange)
    {
        this.boardLastChange = boardLastChange;
    }

	/**
     * @param subCardLastChange the subCardLastChange to set
     */
    public void setSubCardLastChange(Integer subCardLastChange)
    {
        this.subCardLastChange = subCardLastChange;
    }

	/**
     * @param portLastChange the portLastChange to set
     */
    public void setPortLastChange(Integer portLastChange)
    {
        this.portLastChange = portLastChange;
    }

	/**
     * @param isCCC the isCCC to set
     */
    public void setIsCCC(Boolean isCCC)
    {
        // Setting isCCC here does not go through setSvcTypeRelatedInfo, so the flag need not match
        // svcType.
        this.isCCC = isCCC;
    }

	/**
     * @param hasBack the hasBack to set
     */
    public void setHasBack(Boolean hasBack)
    {
        // The value set here is what toXMLSnippet writes as hasBack.
        this.hasBack = hasBack;
    }

	/**
     * @param configFilePath the configFilePath to set
     */
    public void setConfigFilePath(String configFilePath)
    {
        this.configFilePath = configFilePath;
    }
    
    /**
     * @param configURLFilePath the configURLFilePath to set
     */
    public void setConfigURLFilePath(String configURLFilePath)
    {
        this.configURLFilePath = configURLFilePath;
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
     * @param cardChangesInfos
     */
    public void setCardChangesInfos(Map<String, CardChangesInfo> cardChangesInfos)
    {
        // Stores the caller's map itself, so changes made through either reference are shared.
        this.cardChangesInfos = cardChangesInfos;
    }
    
	/**
     * @param chassisID
     */
    public void setChassisID(Integer chassisID)
    {
        this.chassisID = chassisID;
    }
    
    
}
