/*
 * Identifies a slot, and optionally a card and subslot under it, by device, frame and slot
 * numbers, and converts it to and from an FDN. Constructors fill the fields directly. deserialize
 * reads the NE, FR, S and SS entries. serialize writes NE, FR and S, and adds CP and SS only when
 * a card ID is set. The card ID value itself is not written, because the CP entry always carries
 * -1.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;

public class SlotUniResIDParser extends AbstractUniResIDParser {
    
    private int frameID;

    private int slotID;
    
    private Integer cardID;
    
    private Integer subSlotID;
    
    public SlotUniResIDParser(int devID,int frameID,int slotID)
    {
        this.devID=devID;
        this.frameID=frameID;
        this.slotID=slotID;
    }
    
    public SlotUniResIDParser(int devID,int frameID,int slotID,Integer cardID,Integer subSlotID)
    {
        this.devID=devID;
        this.frameID=frameID;
        this.slotID=slotID;
        this.cardID=cardID;
        this.subSlotID=subSlotID;
    }
    /**
     * 子卡名包含" 0/"时槽位ID置为0
     * @param devID 设备ID
     * @param frameID 框ID
     * @param slotID 槽位ID
     * @param cardID 卡ID
     * @param subSlotID 子卡槽位ID
     * @param subCardName 子框卡名
     */
    public SlotUniResIDParser(int devID,int frameID,int slotID,Integer cardID,Integer subSlotID, String subCardName)
    {
        this.devID=devID;
        this.frameID=frameID;
        this.slotID=slotID;
        this.cardID=cardID;
        this.subSlotID=subSlotID;
        // subCardName must not be null here, because contains on a null reference throws
        // NullPointerException. A name containing " 0/" overrides whatever slotID was passed.
        if (subCardName.contains(" 0/"))
        {
            this.slotID = 0;
        }
    }
    
    @Override
    public Object deserialize(String fdn) {
        // The throw below compiles without a throws clause on this method, so UIDParseException is
        // an unchecked exception.
        StrUIDParser parser = new StrUIDParser();
        if (!parser.parse(fdn)) {
            throw new UIDParseException(String.format("StrUIDParser.parse(%s) fail.", fdn));
        }

        this.devID = intValue(parser.strValue("NE"), -1);
        this.frameID = intValue(parser.strValue("FR"), -1);
        this.slotID = intValue(parser.strValue("S"), -1);
        // subSlotID is always assigned a non-null value here, while cardID is left untouched.
        // serialize therefore writes SS only if cardID was already set by a constructor or setter.
        this.subSlotID = intValue(parser.strValue("SS"), -1);

        return null;
    }

    @Override
    public String getMOType() {
        return "SS";
    }
    /**
     * 有卡ID时追加CP=-1和SS，无子槽位ID时SS为-1
     */
    @Override
    public String serialize() {
        StrUIDFactory oFactory = new StrUIDFactory();
        oFactory.append("NE", this.devID).append("FR", this.frameID).append("S", this.slotID);
        // For example, devID 1, frame 0, slot 3, cardID 2 and a null subSlotID give NE, FR and S
        // followed by CP -1 and SS -1. With cardID null the string ends at S even when subSlotID
        // is set.
        if (null != this.cardID)
        {
            if (null == this.subSlotID)
            {
                oFactory.append("CP", -1L).append("SS", -1L);
            }
            else
            {
                oFactory.append("CP", -1L).append("SS", this.subSlotID.intValue());
            }
        }
        return oFactory.getStr();
    }

    public SlotUniResIDParser()
    {
    }

    public Integer getCardID() {
        return cardID;
    }

  
    public int getFrameID() {
        return frameID;
    }

    public int getSlotID() {
        return slotID;
    }

    public Integer getSubSlotID() {
        return subSlotID;
    }

    public void setCardID(Integer cardID) {
        this.cardID = cardID;
    }

    public void setFrameID(int frameID) {
        this.frameID = frameID;
    }

    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }
    
    public void setSubSlotID(Integer subSlotID) {
        this.subSlotID = subSlotID;
    }
}
