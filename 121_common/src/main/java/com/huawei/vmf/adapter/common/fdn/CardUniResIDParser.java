/*
 * Parses and builds card FDNs made of NE, frame (FR), slot (S) and card (CP) segments on top of
 * PhysicalEntityResIDParser. A position string "frame/slot" is a second way to set frame and slot.
 * decode and encode do the segment work for deserialize and serialize, and encode always writes
 * the card segment as -1 regardless of cardID.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;

public class CardUniResIDParser extends PhysicalEntityResIDParser
{
    /** 实体类型定义 */
    public static final String TYPE = "CP";

    /** 机框id */
    protected int frameID;

    /** 槽位id */
    protected int slotID;

    /** 单板id */
    protected int cardID;

    /** 
     * 
     * 设定入参构造创建
     *          
     * @param devId 设备id
     * @param frameid 机框id
     * @param slotid 槽位id
     */
    public CardUniResIDParser(int devId, int frameid, int slotid)
    {
        // Starts cardID at -1, the same value that decode uses when CP is missing.
        this.devID = devId;
        this.frameID = frameid;
        this.slotID = slotid;
        this.cardID = -1;
    }

    /** 
     * 
     * 设定入参构造创建
     *          
     * @param devId 设备id
     * @param posion 机框/槽位
     */
    public CardUniResIDParser(int devId, String posion)
    {
        // The assert only runs when assertions are enabled; otherwise a null position fails in
        // split with NullPointerException.
        assert posion != null : "position is null";
        this.devID = devId;
        
        String[] result = posion.split("/");
        // "3" means frame 1, slot 3, and "2/5" means frame 2, slot 5. Any other count, such as
        // "1/2/3", leaves frameID and slotID at 0. Non-numeric parts throw NumberFormatException.
        if(result.length == 1)
        {
            this.frameID = 1;
            this.slotID = Integer.parseInt(result[0]);
        }
        else if(result.length == 2)
        {
            this.frameID = Integer.parseInt(result[0]);
            this.slotID = Integer.parseInt(result[1]);
        }
    }

    /**
     * Unlike the other parsers here, this skips checkFDN and the MOC check, so any parseable FDN
     * is decoded. Segments it lacks fall to -1 defaults.
     */
    public Object deserialize(String fdn)
    {
        StrUIDParser parser = new StrUIDParser();
        if (!parser.parse(fdn))
        {
            throw new UIDParseException(String.format(
                    "StrUIDParser.parse(%s) fail.", fdn));
        }

        decode(parser);
        
        return null;
    }

    public String getMOType()
    {
    	return TYPE;
    }
    
    /**
     * This is the inverse of setPostion's two-part form: frame 2 and slot 5 give "2/5".
     */
    public String getPostion()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.frameID).append("/").append(this.slotID);
        return buffer.toString();
    }

    public String serialize()
    {
        StrUIDFactory oFactory = new StrUIDFactory();
        encode(oFactory);
        return oFactory.getStr();
    }

    /**
     * Uses the same rules as the String constructor, but a null position fails here with
     * NullPointerException because there is no assert.
     */
    public void setPostion(String posion)
    {
        String[] result = posion.split("/");
        if(result.length == 1)
        {
            this.frameID = 1;
            this.slotID = Integer.parseInt(result[0]);
        }
        else if(result.length == 2)
        {
            this.frameID = Integer.parseInt(result[0]);
            this.slotID = Integer.parseInt(result[1]);
        }
    }

    /**
     * NE falls back to INVALIDNE, and FR, S and CP fall back to -1 when absent or non-numeric.
     */
    void decode(StrUIDParser parser)
    {
        this.devID = intValue(parser.strValue("NE"), INVALIDNE);
        this.frameID = intValue(parser.strValue("FR"), -1);
        this.slotID = intValue(parser.strValue("S"), -1);
        
        this.cardID = intValue(parser.strValue(TYPE), -1);
    }

    /**
     * The segments are appended in the fixed order NE, FR, S, CP. Because CP is always -1, a
     * cardID read by decode is not carried into serialize.
     */
    void encode(StrUIDFactory oFactory)
    {
        oFactory.append("NE", this.devID);
        oFactory.append("FR",this.frameID);
     
        oFactory.append("S",this.slotID);

        // 单板id固定写入-1
        oFactory.append(TYPE,-1L);
    }
    
    public CardUniResIDParser() { }
    
    /**
     * 
     * 获取单板id
     *          
     * @return 单板id
     */
    public int getCardID()
    {
        return cardID;
    }

    /**
     * 
     * 获取机框id
     *          
     * @return 机框id
     */
    public int getFrameID()
    {
        return frameID;
    }

    /**
     * 
     * 获取槽位id
     *          
     * @return 槽位id
     */
    public int getSlotID()
    {
        return slotID;
    }

    /**
     * 
     * 设置单板id
     *          
     * @param cardID 单板id
     */
    public void setCardID(int cardID)
    {
        this.cardID = cardID;
    }

    /**
     * 
     * 设置机框id
     *          
     * @param frameID 机框id
     */
    public void setFrameID(int frameID)
    {
        this.frameID = frameID;
    }

    /**
     * 
     * 设置槽位id
     *          
     * @param slotID 槽位id
     */
    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }


}
