/*
 * Converts a physical or logical port between an FDN and fields for frame, slot, subslot, port,
 * split ID and interface name. The FDN holds NE, FR, S, CP, an optional SS/SC pair and a port item
 * keyed by MOC_TYPE. Constructors take explicit IDs or derive them from an interface name through
 * a position string "fr/s/ss/pp" or "s/ss/pp", parsed by setPostion; getPostion renders that
 * string back. encode first asks a registered ISwitchPortName extension for the FDN and otherwise
 * builds it itself; the port item links domain, type, port ID and name, and a split port packs a
 * 0xfff marker, the split ID and the port ID into one number. deserialize requires the FDN's MOC
 * to equal MOC_TYPE, then decode copies each item into the fields.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.extendpoint.framework.ISwitchPortName;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/********************************************************************************
 * 用于物理接口，或加入逻辑关系的unid解析
 *******************************************************************************/
public class PortUniResIDParser extends PhysicalEntityResIDParser {
    /**
     * FR
     */
    public static final int CHASSIS_ID = 0;
    /**
     * S
     */
    public static final int SLOT_ID = 1;
    /**
     * SS
     */
    public static final int SUBSLOT_ID = 2;
    /**
     * PP/LP
     */
    public static final int PORT_ID = 3;
    /*
     * mocname
     */
    public static final String TYPE = "PP";
    /*
     * 分流端口的fdn端口号高位标记：标记(12bit) + splitID(8bit) + portID(8bit)
     */
    public static final int FUN_DOMAIN_PTN_SPLIT = 0xfff;
    
    private static final Logger logger = LoggerFactory.getLogger(PortUniResIDParser.class);

    private int boardID;
    private int frameID;
    private int slotID;
    private Integer subSlotID;
    private Integer subCardID;
    private int portID;
    private Integer portDomain;
    private Integer portType;
    private String cliName;

    /**
     * Per instance and "PP" by default. It is the key of the port item on encode, the MOC required
     * by deserialize and the item matched in setEntityIDs, so an "LP" instance reads and writes
     * only LP FDNs.
     */
    private String MOC_TYPE = TYPE;
    /**
     * Null or negative means the port is not split; getPostion and encode both test splitID >= 0.
     */
    private Integer   splitID;
    
    public PortUniResIDParser() {
        // All IDs start at -1, so serialize throws until devID, frameID and portID are set.
        this(-1, -1, -1, -1, null);
    }
    
    public PortUniResIDParser(int devID, int frameID, int slotID, int boardID, Integer subSlotID, Integer subCardID,
            int portID, Integer portDomain, Integer portType, String cliName) {
        this(devID, frameID, slotID, boardID, subSlotID, subCardID, portID, portDomain, portType, cliName, null);
    }
    
    public PortUniResIDParser(int devID, int frameID, int slotID, int boardID, Integer subSlotID, Integer subCardID,
                              int portID, Integer portDomain, Integer portType, String cliName, Integer splitID) {
        this.devID = devID;
        this.frameID = frameID;
        this.slotID = slotID;
        this.boardID = boardID;
        this.subSlotID = subSlotID;
        this.subCardID = subCardID;
        this.portID = portID;
        this.portDomain = portDomain;
        this.portType = portType;
        this.cliName = cliName;
        
        // When no split ID is given, it comes from the text after ":" in the name, but only for
        // interface type 1025. For a name ending in "0/1/2:3" that yields 3. A non-numeric suffix
        // throws NumberFormatException out of the constructor.
        if (null == splitID
            && null != cliName
            && U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(cliName) == 1025
            && cliName.contains(":")) {
            this.splitID = Integer.parseInt(cliName.substring(cliName.indexOf(":") + 1));
        }
        else {
            this.splitID = splitID;
        }
    }
    
    public PortUniResIDParser(int devID, int frameID, int slotID, int portID, String cliName) {
        this(devID, frameID, slotID, -1, null, null, portID, null, 
                U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(cliName), cliName);
    }
    
    public PortUniResIDParser(int devID, int frameID, int slotID, Integer subslotid, int portID, String cliName) {
        // Unlike the overload above, the subcard ID here is -1 rather than null.
        this(devID, frameID, slotID, -1, subslotid, -1, portID, null, 
                U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(cliName), cliName);
    }

    public PortUniResIDParser(int devID, String cliName) {
        // The position is derived here and again in the target constructor if it comes back empty.
        this(devID, FDNUtil.getPostionFromIfName(cliName), cliName);
    }

    public PortUniResIDParser(int devID, String cliName, boolean logicport) {
        this(devID, FDNUtil.getPostionFromIfName(cliName), cliName);
        if (logicport) {
            // Runs after delegation. From then on deserialize expects LP and encode writes an LP
            // item.
            MOC_TYPE = "LP";
        }
    }
    
    public PortUniResIDParser(int devID, String position, String cliName) {
        // Spring's Assert throws IllegalArgumentException for a null, empty or blank name.
        Assert.hasText(cliName, String.format("ifName=[%s] is illegal.", cliName));
        this.devID = devID;
        // cliName must be set before setPostion, because setPostion reads it to decide how to
        // treat ":".
        this.cliName = cliName;
        this.portType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(cliName);
        
        if (position == null || "".equals(position)) {
            setPostion(FDNUtil.getPostionFromIfName(cliName));
        } else {
            setPostion(position);
        }
    }

    /**
     * @throws UIDParseException
     */    
    @Override
    public Object deserialize(String fdn) throws UIDParseException {
        // create parser
        StrUIDParser parser = new StrUIDParser();
        // parse fdn
        if (!parser.parse(fdn)) {
            throw new UIDParseException(String.format("StrUIDParser.parse(%s) fail.", fdn));
        }
        // The check uses this instance's MOC_TYPE, so a PP parser rejects LP FDNs and an LP parser
        // rejects PP FDNs.
        if (!MOC_TYPE.equals(parser.getMOC())) {
            throw new UIDParseException("expect " + TYPE + ", but actual is " + parser.getMOC());
        }
        // travel all 
        decode(parser);
        return this;
    }
    
    public String getCliName() {
        // When the extension is registered, the name is computed from devID, slotID, subCardID (0
        // if null) and portID, and the stored cliName is ignored.
        ISwitchPortName portName = (ISwitchPortName) FrameExtendPointServiceMgr
                .getInstance().getExtendPoitService(ISwitchPortName.class);
        if (portName != null) {
            return portName.convertToVrpPortName(devID, slotID, (subCardID == null) ? 0 : subCardID, portID);
        } else {
            return cliName;
        }
    }
    
    @Override
    public String getMOType() {
        return MOC_TYPE;
    }

    @Override
    public final String getPostion() {
        StringBuilder b = new StringBuilder();
        // With frameID 1, slot 2, subslot null, port 5 and splitID 3 the result is "1/2/0/5:3". A
        // frameID of 0 or below drops the frame part, giving "2/0/5:3".
        if (frameID <= 0) {
            b.append(slotID);
        } else {
            b.append(frameID).append('/').append(slotID);
        }
        
        if (subSlotID == null || subSlotID < 0) {// subcard =0
            b.append('/');
            b.append(0);
        } else {
            b.append('/');
            b.append(subSlotID);
        }
        b.append('/');
        b.append(portID);
        if (splitID != null && splitID >= 0) {
            b.append(':').append(splitID);
        }
        return b.toString();
    }
    
    public int getSubCardID() {
        // Unboxing requires a subcard ID to have been set; a null field throws
        // NullPointerException here.
        return subCardID;
    }

    /**
     * @throws UIDParseException
     */
    @Override
    public String serialize() throws UIDParseException {
        // slotID is not checked, so a slot of -1 is still encoded.
        if (devID < 0 || frameID < 0 || portID < 0) {
            throw new UIDParseException("can't serialize to fdn by:" + toString());
        }
        
        return encode().getStr();
    }

    public void setMocType(String mocType) {
        MOC_TYPE = mocType;
    }

    @Override
    public final void setPostion(String postion) {
        try {
            if (postion == null) { 
                return; 
            }
            String[] items = postion.split("/");
            
            // A position of "1/2/0/5:3" gives port 5 and split 3 when the name's type is 1025. For
            // any other type the text after ":" becomes the port, so the port is 3.
            if (4 == items.length) { // stack dev, fr/s/ss/pp
                frameID = Integer.parseInt(items[0]);
                slotID = Integer.parseInt(items[1]);
                subSlotID = Integer.parseInt(items[2]);
                
                String s = items[3];
                if (s.contains(":")) {
                    if (U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(cliName) == 1025) {
                        splitID = Integer.parseInt(s.substring(s.indexOf(":") + 1));
                        s = s.substring(0, s.indexOf(":"));
                    }
                    else {
                        s = s.substring(s.indexOf(":") + 1);
                    }
                }
                portID = Integer.parseInt(s);
            } else if (3 == items.length) { // non-stack dev, s/ss/pp
                slotID = Integer.parseInt(items[0]);
                subSlotID = Integer.parseInt(items[1]);
                
                String s = items[2];
                if (s.contains(":")) {
                    if (U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(cliName) == 1025) {
                        splitID = Integer.parseInt(s.substring(s.indexOf(":") + 1));
                        s = s.substring(0, s.indexOf(":"));
                    }
                    else {
                        s = s.substring(s.indexOf(":") + 1);
                    }
                }
                portID = Integer.parseInt(s);
                
                // A three-part position is treated as frame 1.
                frameID = 1;
            } else {
                logger.error("invalid interface postion:{}",StringUtil.filterLog(postion));
            }
        } catch (NumberFormatException e) {
            // Parsing stops at the bad number, and fields assigned before it keep their new
            // values.
            logger.error("invalid interface postion:{}",StringUtil.filterLog(postion));
        }
    }
    
    public void setSubCardID(int subcardID) {
        this.subCardID = subcardID;
    }
    
    public void setSubCardID(Integer subcardID) {
        this.subCardID = subcardID;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PortUniResIDParser [");
        b.append("devID=").append(devID);
        b.append(", frameID=").append(frameID);
        b.append(", slotID=").append(slotID);
        b.append(", boardID=").append(boardID);
        b.append(", subSlotID=").append(subSlotID);
        b.append(", subcardID=").append(subCardID);
        b.append(", portID=").append(portID);
        b.append(", portDomain=").append(portDomain);
        b.append(", portType=").append(portType);
        b.append(", splitID=").append(splitID);
        b.append("]");
        return b.toString();
    }

    // decode
    void decode(StrUIDParser parser) {
        // parser all item
        while (parser.next()) {
            // get item type
            String type = parser.type();
            // set the object item
            setEntityIDs(type, parser);
        }
    }

    // encode
    StrUIDFactory encode() {
        // An extension that returns a factory takes over fully; the fields below, including the
        // slot adjustment, are then not applied.
        ISwitchPortName portName = (ISwitchPortName) FrameExtendPointServiceMgr
                .getInstance().getExtendPoitService(ISwitchPortName.class);
        if (portName != null) {
            StrUIDFactory factory = portName.convertToPortFdnByDomain(devID, slotID, portID);
            if (factory != null) {
                return factory;
            }
        }
        
        // pp factory
        StrUIDFactory factory = new StrUIDFactory();
        // append item
        factory.append("NE", devID);
        factory.append("FR", frameID);
        // 接口名中"0/"前为非数字且非'/'字符时，slotID置0
        if (null != cliName) {
            char tmpChar = ' ';
            int iPot = cliName.indexOf("0/");
            if (iPot > 0) {
                tmpChar = cliName.charAt(iPot - 1);
                if ('/' != tmpChar && (tmpChar > '9' || tmpChar < '0')) {
                    slotID = 0;
                }
            }
        }
        factory.append("S", slotID);
        factory.append("CP", -1L);
        if (subSlotID != null) {
            factory.append("SS", subSlotID.intValue());
            factory.append("SC", -1L);
        }
        StrLinker linker = new StrLinker();
        // Empty strings hold the domain and type positions, so setPPInfo finds the port ID in the
        // third fragment.
        linker.append(portDomain == null ? "" : String.valueOf(portDomain));
        linker.append(portType == null ? "" : String.valueOf(portType));
        // split port: marker, splitID and portID packed into one id
        if (splitID != null && splitID >= 0) {
            // The split ID must fit in 8 bits. With splitID 2 and portID 5: 0xfff<<8 = 0xfff00, +2
            // = 0xfff02, <<8 = 0xfff0200, +5 = 0xfff0205. Values above 0xff carry into the next
            // field and do not decode back.
            int fdnPortID = FUN_DOMAIN_PTN_SPLIT;
            fdnPortID = fdnPortID << 8;
            fdnPortID = fdnPortID + splitID;
            fdnPortID = fdnPortID << 8;
            fdnPortID = fdnPortID + portID;
            linker.append(fdnPortID);
        }
        else {
            linker.append(portID);
        }
        linker.append(cliName == null ? "" : cliName);
        factory.append(MOC_TYPE, linker.getStr());
        // return factory
        return factory;
    }

    // setEntityIDs
    private void setEntityIDs(String type, StrUIDParser parser) {
        if ("NE".equals(type)) {
            // The long value is cast to int.
            setDevID((int) parser.intValue());
        } else if ("FR".equals(type)) {
            setFrameID((int) parser.intValue());
        } else if ("S".equals(type)) {
            setSlotID((int) parser.intValue());
        } else if ("SS".equals(type)) {
            // SS is read as a string; a non-numeric value throws NumberFormatException, which
            // leaves deserialize unwrapped.
            setSubSlotID((int) Long.parseLong((parser.strValue())));
        } else if (MOC_TYPE.equals(type)) {
            setPPInfo(parser);
        }

    }
    
    // set pp info
    private void setPPInfo(StrUIDParser parser) {
        // spliter
        StrSpliter spliter = new StrSpliter();
        // pp item
        String pp = parser.strValue();
        // spliter parser pp
        if (!spliter.parse(pp)) {
            // An unparseable port item leaves every port field unchanged.
            return;
        }

        // first get pp domain info, not use it
        spliter.next();
        // second get pp type info, not use it
        spliter.next();
        // third get pp ID info
        if (spliter.next()) {           
            try {
                int tmpID = (int)spliter.longValue();
                // Tests that bits 16 to 27 are all set. For 0xfff0205 the port is 0x05 and the
                // split ID is 0x02; any other value is taken as a plain port ID.
                if ((((int)FUN_DOMAIN_PTN_SPLIT << 16) & tmpID) == 0xfff0000) {
                    portID = tmpID & 0xff; //portID
                    splitID = (tmpID & 0xff00) >> 8; //splitID
                }
                else {
                    portID = (int)spliter.longValue();
                }
            }
            catch (NumberFormatException e) {
                // On failure, portID and splitID keep their earlier values.
                logger.error("spliter.longValue() parse failed");
            }

        }
        // four get pp name info
        if (spliter.next()) {
            cliName = spliter.strValue();
        }
    }

    public int getBoardID() {
        return boardID;
    }

    public void setBoardID(int boardID) {
        this.boardID = boardID;
    }

    public void setCliName(String cliName) {
        this.cliName = cliName;
    }

    /**
     * @return the frameID
     */
    public int getFrameID() {
        return frameID;
    }

    /**
     * @param frameID the frameID to set
     */
    public void setFrameID(int frameID) {
        this.frameID = frameID;
    }

    /**
     * @return the portDomain
     */
    public Integer getPortDomain() {
        return portDomain;
    }

    /**
     * @param portDomain the portDomain to set
     */
    public void setPortDomain(Integer portDomain) {
        this.portDomain = portDomain;
    }

    /**
     * @return the portID
     */
    public int getPortID() {
        return portID;
    }

    /**
     * @param portID the portID to set
     */
    public void setPortID(int portID) {
        this.portID = portID;
    }

    /**
     * @return the portType
     */
    public Integer getPortType() {
        return portType;
    }

    /**
     * @param portType the portType to set
     */
    public void setPortType(Integer portType) {
        this.portType = portType;
    }

    /**
     * @return the slotID
     */
    public int getSlotID() {
        return slotID;
    }

    /**
     * @param slotID the slotID to set
     */
    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    /**
     * @return the subSlotID
     */
    public Integer getSubSlotID() {
        return subSlotID;
    }

    /**
     * @param subSlotID the subSlotID to set
     */
    public void setSubSlotID(Integer subSlotID) {
        this.subSlotID = subSlotID;
    }

    /**
     * @return the splitID
     */
    public Integer getSplitID()
    {
        return splitID;
    }

    /**
     * @param splitID the splitID to set
     */
    public void setSplitID(Integer splitID) {
        this.splitID = splitID;
    }
}
