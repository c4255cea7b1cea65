/*
 * Builds and parses the "LP" identifier string of a logical interface on a device. The
 * three-argument constructor gets the port type from the interface name. When the name contains
 * "/", it splits the string that FDNUtil.getPostionFromIfName returns into frame, slot, subslot
 * and port numbers; otherwise it keeps only a port number. serialize goes through encode, which
 * lets a registered ISwitchPortName extension build the identifier. Without one, or when it
 * returns null, encode writes NE, an optional VR, position keys when bPortType is set, and an LP
 * fragment of domain, type, port and name. deserialize reads these back through decode.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.extendpoint.framework.IPTNDefaultMgr;
import com.huawei.vmf.extendpoint.framework.ISwitchPortName;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 逻辑接口的UNI类ID解析器
 *
 */
public class InterfaceUniResIDParser extends PhysicalEntityResIDParser
{
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceUniResIDParser.class);
    
    /**
     * A position of four parts is frame/slot/subslot/port, and a position of three parts is
     * slot/subslot/port.
     */
    private static final int POSITION_TRUNK_SERIAL = 2;
    
    private static final int POSITION_FRAME = 4;
    
    private static final int POSITION_WITHOUT_FRAME = 3;
    
    /**
     * The port type that sends the position through initInterfaceUniResIDParser, where the last
     * part may hold a ":".
     */
    private static final int SERIAL_TYPE = 0x10007;
    
    private static final int ILLEGAL_PORT_NUMBER = -1;

    /**
     * 逻辑接口的mo type
     */
    public static final String TYPE = "LP";
    
    private String ifName;
    
    // 逻辑接口类型
    private int portType;

    // 逻辑ID
    private long portID;
    
    private Integer domainID;

    // VR编号
    private Integer vrID;
    
    /**
     * True when the interface name carried a "/" position, unless the serial two-part case clears
     * it; encode writes the FR, S, CP, SS and SC keys only when it is set.
     */
    private boolean bPortType;
    
    private int frameID;
    private int slotID;
    private long subslotID;
    
    public InterfaceUniResIDParser()
    {
        // Passes -1 and nulls, so a null ifName takes the branch without "/" and every position
        // field becomes -1.
        this(-1, null, null);
    }
    
    
    public InterfaceUniResIDParser(int devID, Integer vrID, String ifName)
    {
        this.devID = devID;
        this.vrID = vrID;
        this.ifName = ifName;
        // The port type is worked out before splitting because the serial check below depends on
        // it.
        this.portType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifName);
        if (null != ifName && ifName.contains("/")) {
            bPortType = true;
            // The frame defaults to 1 and only the four-part branch overwrites it. For example,
            // "1/0/2" gives frame 1, slot 1, subslot 0 and port 2.
            frameID = 1;
            String  ifDetail = FDNUtil.getPostionFromIfName(ifName);
            String[] strSlotFra = ifDetail.split("/");
            if(SERIAL_TYPE==portType){   
                initInterfaceUniResIDParser(strSlotFra);
            }else if(POSITION_FRAME == strSlotFra.length){
                // The first two parts are parsed as long first, so a value above Integer.MAX_VALUE
                // is caught here rather than throwing from Integer.parseInt. For example,
                // "3000000000/1/0/1" sets frame, slot, subslot and port to -1 and returns early.
                long frameId = Long.parseLong(strSlotFra[0]);
                long slotId = Long.parseLong(strSlotFra[1]);
                if(frameId > Integer.MAX_VALUE || slotId > Integer.MAX_VALUE){
                    frameID = -1;
                    slotID = -1;
                    subslotID = -1;
                    portID = -1;
                    LOGGER.error("Not support interface: frameID or slotID {}", StringUtil.filterLog(ifName));
                    return;
                }
                frameID = Integer.parseInt(strSlotFra[0]);
                slotID = Integer.parseInt(strSlotFra[1]);
                subslotID = Long.parseLong(strSlotFra[2]);
                portID = Long.parseLong(strSlotFra[3]);
            }else if(POSITION_WITHOUT_FRAME == strSlotFra.length){
                // A third part containing ":" is only logged, so slot, subslot and port keep their
                // field defaults of 0 and the frame stays 1.
                if(strSlotFra[2].contains(":")){
                    LOGGER.info("Not support interface: {}", StringUtil.filterLog(ifName));
                }else{
                    slotID =Integer.parseInt(strSlotFra[0]);   
                    subslotID = Long.parseLong(strSlotFra[1]);
                    portID = Long.parseLong(strSlotFra[2]);
                }
            }
        } else {
            // A name without "/" has no position: frame, slot and subslot are -1 and only the port
            // number is taken from the name.
            bPortType = false;
            frameID = -1;
            slotID = -1;
            subslotID = -1;
            portID = FDNUtil.getPortNumFromIfName(ifName);
        }
    }
    


    /**
     * Handles serial-type positions, where the last part may be "x:y"; the port is then the part
     * after the colon, so "1/0/2:5" gives slot 1, subslot 0 and port 5. With four parts, the
     * meaning depends on whether an IPTNDefaultMgr service is registered. If none is, the first
     * three parts are frame, slot and subslot. If one is, the first part is the slot and the
     * second the subslot. Two parts reset the position to -1 and clear bPortType. Any other length
     * leaves portID unchanged.
     */
    private void initInterfaceUniResIDParser(String[] strSlotFra) {
        String[] fd = null;
        if(POSITION_FRAME == strSlotFra.length){
            String domainId = strSlotFra[0];
            Object isPTN = FrameExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IPTNDefaultMgr.class);
            if(null == isPTN){
                frameID =Integer.parseInt(domainId);   
                slotID =Integer.parseInt(strSlotFra[1]);   
                subslotID = Long.parseLong(strSlotFra[2]);
            }else{
                slotID =Integer.parseInt(domainId);   
                subslotID = Long.parseLong(strSlotFra[1]);
            }
            fd = strSlotFra[3].split(":");
        }else if(3 == strSlotFra.length){
            slotID =Integer.parseInt(strSlotFra[0]);   
            subslotID = Long.parseLong(strSlotFra[1]);
            fd = strSlotFra[2].split(":");
        }
        else if(2 == strSlotFra.length){
            bPortType = false;
            frameID = -1;
            slotID = -1;
            subslotID = -1;
            fd = strSlotFra[1].split(":");
        }
        if(!CommonUtil.isEmpty(fd)){
            if(1 < fd.length){
                portID = Long.parseLong(fd[1]);
            }else{
                portID = Long.parseLong(fd[0]);
            }
        }
    }
    
    @Override
    public Object deserialize(String fdn)
    {
        // Returns this, so the caller reads the decoded fields from the same object.
        StrUIDParser parser = parseFdn(fdn, TYPE);
        decode(parser);
        return this;
    }
    
    @Override
    public String getMOType()
    {
        return TYPE;
    }
    
    @Override
    public final String getPostion()
    {
        // The position is always derived from ifName, so setPostion has no field to update.
        return FDNUtil.getPostionFromIfName(ifName);
    }
    
    @Override
    public int getVrID()
    {
        // A null vrID reads as 0, the same value that makes encode leave out the VR key.
        return null == this.vrID ? 0 : this.vrID;
    }
    
    @Override
    public String serialize()
    {
        return encode().getStr();
    }

    /**
     * 设置子槽
     * 
     * @param subposition 参数
     */
    public void setSubSlotID(Integer subposition) 
    {
        subslotID = subposition.longValue();
    
    }
    
    @Override
    public final void setPostion(String postion)
    {
    }
    
    @Override
    public void setVrID(int vrID)
    {
        this.vrID = vrID;
    }
    
    /**
     * Reads NE (default -1) and VR (default 0), then the LP fragment fields in the order encode
     * writes them: domain, type, port and name. Frame, slot and subslot are not restored here.
     * When an ISwitchPortName service exists, ifName is replaced with the name that service builds
     * from devID, portID and portType.
     */
    void decode(StrUIDParser parser)
    {
        setDevID(intValue(parser.strValue("NE"), -1));
        setVrID(intValue(parser.strValue("VR"), 0));
        StrSpliter spiter = parseFragment(parser.strValue("LP"));
        // Skips the first fragment field, which encode fills from domainID, so domainID is not
        // restored by decode.
        spiter.next();
        if (spiter.next()) {
            this.portType = intValue(spiter, -1);
        }
        
        if(spiter.next()){
            this.portID = longValue(spiter,-1);
        }
        if (spiter.next()) {
            this.ifName = spiter.strValue();
        }    
        
        ISwitchPortName portName = (ISwitchPortName)FrameExtendPointServiceMgr.getInstance().
                getExtendPoitService(ISwitchPortName.class);
        if (portName != null) {
            ifName = portName.convertToVrpVlanSubPortName(devID,portID,portType);
        }
        
    }

    StrUIDFactory encode()
    {
        ISwitchPortName portName = (ISwitchPortName)FrameExtendPointServiceMgr.getInstance().
                getExtendPoitService(ISwitchPortName.class);
        if (portName != null) {
            // portID is narrowed to int for the extension call. A null result from the extension
            // falls through to the default layout below.
            StrUIDFactory portnamefgements = portName.convertToPortFdnByDomain(devID, slotID, (int)portID, portType);
            if (portnamefgements != null) {
                return portnamefgements;
            }
        }
        StrUIDFactory pfac = new StrUIDFactory();
        pfac.append("NE", devID);
        // VR is left out when it is null or 0, matching the 0 default that decode uses.
        if (null != vrID && !vrID.equals(0))
            pfac.append("VR", vrID.intValue());
        
        if(bPortType)
        {
            pfac.append("FR", frameID);
            pfac.append("S", slotID);
            // CP and SC are always written as -1; only FR, S and SS carry real values.
            pfac.append("CP", -1L);
            pfac.append("SS", subslotID);
            pfac.append("SC", -1L);
        }
        
        StrLinker linker = new StrLinker();
        
        // A null domain still writes an empty field, so the type stays second and decode's field
        // positions hold.
        linker.append(null == domainID ? "" : domainID.toString())
        .append(this.portType)
        .append(this.portID)
        .append(this.ifName);
        
        pfac.append("LP", linker.getStr());
        return pfac;
    }

    /**
     * Uses Integer.parseInt, so a value outside the int range logs a warning and returns
     * defaultValue. A blank field also returns defaultValue.
     */
    private long longValue(StrSpliter splitter, long defaultValue) {
        String str = splitter.strValue();
        long ret = defaultValue;
        if (StringUtils.hasText(str)) {
            try {
                ret = Integer.parseInt(str);
            }
            catch (NumberFormatException ex) {
                LOGGER.warn("parse string to integer exception, return default value:{}", str);
            }
        }
        return ret;
    }


    public boolean isbPortType() {
        return bPortType;
    }


    public void setbPortType(boolean bPortType) {
        this.bPortType = bPortType;
    }


    public Integer getDomainID() {
        return domainID;
    }


    public void setDomainID(Integer domainID) {
        this.domainID = domainID;
    }
 
    public String getIfName()
    {
        return ifName;
    }
    
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }
}
