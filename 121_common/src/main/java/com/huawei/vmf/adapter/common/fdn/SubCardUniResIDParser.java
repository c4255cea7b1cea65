/*
 * Extends the card identifier with a subslot and a sub-card ID, and converts it to and from an
 * FDN. decode and encode first let CardUniResIDParser handle its own entries, then read or append
 * SS and SC. deserialize and serialize wrap them with a StrUIDParser or a new StrUIDFactory.
 * Position text is frame/slot/subslot, and setPostion also accepts slot/subslot with the frame
 * taken as 1.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;

public class SubCardUniResIDParser extends CardUniResIDParser {

    public static final String TYPE="SC";
    
    private int subSlotID;

    private int subCardID;
    
    /**
     * 子卡名包含" 0/"时槽位ID置为0，子卡ID固定为-1
     * @param devID 设备ID
     * @param frameID 框ID
     * @param slotID 槽位ID
     * @param subSlotID 子卡槽位ID
     * @param subCardName 子框卡名
     */
    public SubCardUniResIDParser(int devID,int frameID,int slotID,int subSlotID, String subCardName)
    {
        // The null check lets a missing name keep the given slotID. The parameter is adjusted
        // before it is stored in the field.
        if (null != subCardName && subCardName.contains(" 0/"))
        {
            slotID = 0;
        }
        this.devID=devID;
        this.frameID=frameID;
        this.slotID=slotID;
        this.subSlotID=subSlotID;
        this.subCardID=-1;
    }

    @Override
    public Object deserialize(String fdn) throws UIDParseException {
        StrUIDParser parser = new StrUIDParser();
        if (!parser.parse(fdn)) {
            throw new UIDParseException(String.format("StrUIDParser.parse(%s) fail.", fdn));
        }

        decode(parser);
        // Returns this parser itself, not null.
        return this;
    }

    @Override
    public String getMOType() {

        return TYPE;
    }

    /**
     * The getter boxes the int field, so the result is never null.
     */
    public Integer getSubCardID() {
        return subCardID;
    }

    public Integer getSubSlotID() {
        return subSlotID;
    }

    @Override
    public String serialize() throws UIDParseException {
        StrUIDFactory oFactory = new StrUIDFactory();
        encode(oFactory);
        return oFactory.getStr();

    }

    /**
     * The Integer argument is unboxed here, so passing null throws NullPointerException;
     * setSubSlotID behaves the same way.
     */
    public void setSubCardID(Integer subCardID) {
        this.subCardID = subCardID;
    }

    public void setSubSlotID(Integer subSlotID) {
        this.subSlotID = subSlotID;
    }

    @Override
    void decode(StrUIDParser parser) {

        super.decode(parser);
        this.subSlotID = intValue(parser.strValue("SS"), -1);
        this.subCardID = intValue(parser.strValue("SC"), -1);
    }

    @Override
    void encode(StrUIDFactory factory) {
        super.encode(factory);
        factory.append("SS", this.subSlotID);
        // SC is always written as -1 whatever subCardID holds. For example, parsing SC 4 sets
        // subCardID to 4, but serialize then writes SC -1.
        factory.append("SC", -1L);
    }

    @Override
    public String getPostion() {
        StringBuffer position=new StringBuffer();
        // For example, frame 1, slot 3 and subslot 2 give "1/3/2".
        position.append(this.frameID).append("/").append(this.slotID).append("/").append(this.subSlotID);
        return position.toString();
    }

    @Override
    public void setPostion(String position) {
        // "3/2" sets frame 1, slot 3 and subslot 2. Input that splits into neither two nor three
        // parts leaves every field unchanged. A non-numeric part makes Integer.parseInt throw
        // NumberFormatException.
        String[] coordinate=position.split("/");
        if(coordinate.length==2)
        {
            this.frameID=1;
            this.slotID=Integer.parseInt(coordinate[0]);
            this.subSlotID=Integer.parseInt(coordinate[1]);
        }
        else if(coordinate.length==3)
        {
            this.frameID=Integer.parseInt(coordinate[0]);
            this.slotID=Integer.parseInt(coordinate[1]);
            this.subSlotID=Integer.parseInt(coordinate[2]);
        }
    }

    public SubCardUniResIDParser()
    {
    }
}
