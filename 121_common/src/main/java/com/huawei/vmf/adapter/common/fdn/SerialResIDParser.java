/*
 * Identifies a serial interface by a parent PP port plus optional VC4, VC12 and channel-set
 * numbers, and converts it to and from an FDN. The name-based constructor splits an interface name
 * on ':'; the first part names the parent port, and the remaining numbers fill the VC and
 * channel-set fields. deserialize parses the FDN and, when the string contains "PP", rebuilds the
 * parent port from it before scanning every entry for VC4, VC12 and CHANNELSET. serialize needs
 * the parent port: its encoded form is extended with whichever of the three numbers are set, and
 * without a parent it throws.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.common.tool.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SerialResIDParser implements UniResIDParser {

    /**
     * Positions in the ':'-split interface name. Index 0 is the main name. Index 1 is the VC4, or
     * the channel set in a two-part channel-set name. Index 2 is the VC12, and index 3 is the
     * channel set in the four-part form.
     */
    public static final int iChannelIndex = 3;
    public static final int iChannelIndexE1 = 1;

    public static final int iMainNameIndex = 0;

    public static final int iVC12Index = 2;

    public static final int iVC4Index = 1;

    public static final String TYPE_CHANNEL = "CHANNELSET";

    public static final String TYPE_VC12 = "VC12";

    public static final String TYPE_VC4 = "VC4";

    private static final Logger LOGGER = LoggerFactory.getLogger(SerialResIDParser.class);

    /**
     * 解析串口名称: mainname:channelset 或 mainname:vc4[:vc12[:channelset]]
     * 
     * @param devID 设备ID
     * @param ifName 接口名称
     */
    public SerialResIDParser(int devID, String ifName) {
        // A name such as "X:3:5:7" splits into four parts: main name X, VC4 3, VC12 5 and channel
        // set 7. A non-numeric part after the first makes Integer.parseInt throw
        // NumberFormatException.
        String[] ifNames = ifName.split(":");
        String mainName = ifNames[iMainNameIndex];
        int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifName);
        // A two-part name is ambiguous, so the interface type looked up from the full name decides
        // whether the second part is a channel set or a VC4.
        if (2 == ifNames.length)
        {
            // 65543: channel-set接口类型
            if (65543 == type)
            {
                this.iChannelSet = Integer.parseInt(ifNames[iChannelIndexE1]);
            }
            else
            {
                this.iVc4 = Integer.parseInt(ifNames[iVC4Index]);
            }
        } else if (3 == ifNames.length)
        {
            this.iVc4 = Integer.parseInt(ifNames[iVC4Index]);
            this.iVc12 = Integer.parseInt(ifNames[iVC12Index]);
        }
        else if (4 == ifNames.length)
        {
            this.iVc4 = Integer.parseInt(ifNames[iVC4Index]);
            this.iVc12 = Integer.parseInt(ifNames[iVC12Index]);
            this.iChannelSet = Integer.parseInt(ifNames[iChannelIndex]);
        }
        else
        {
            // A one-part name, or one with more than four parts, sets no numbers and is only
            // logged at debug level. The parent port is still built below.
            LOGGER.debug("SerialResIDParser fail:"+StringUtil.filterLog(ifName));
        }
        // The parent port is built for every name length, so serialize works even when no VC or
        // channel-set number was parsed.
        this.ppUniResParser = new PortUniResIDParser(devID, mainName);
        this.ppUniResParser.setPortType(null);
        this.ppUniResParser.setCliName(null);
    }

    public SerialResIDParser() {
       
    }

    /**
     * null marks an absent level; weave appends only the levels that are non-null.
     */
    private Integer iChannelSet = null;

    private Integer iVc12 = null;

    private Integer iVc4 = null;

    private PortUniResIDParser ppUniResParser;

    /**
     * 解析FDN，支持带PP和不带PP的两种情况。
     */
    @Override
    public Object deserialize(String fdn) throws UIDParseException {
        if (null == fdn || "".equals(fdn)) {
            throw new UIDParseException("can't deserialize null fdn.");
        }

        StrUIDParser parser = new StrUIDParser();
        if (!parser.parse(fdn)) {
            throw new UIDParseException(String.format("StrUIDParser.parse(%s) fail.", fdn));
        }
        // The PP check is a plain substring test on the whole FDN text.
        decode(parser,fdn.contains("PP"));

        return null;
    }

    public Integer getiChannelSet() {
        return iChannelSet;
    }

    public Integer getiVc12() {
        return iVc12;
    }

    public Integer getiVc4() {
        return iVc4;
    }

    
    /**
     * 拼装FDN，父接口必须是PP，否则抛出UIDParseException。
     */
    @Override
    public String serialize() throws UIDParseException {
        return weave().getStr();
    }

    public void setiChannelSet(Integer iChannelSet) {
        this.iChannelSet = iChannelSet;
    }

    public void setiVc12(Integer iVc12) {
        this.iVc12 = iVc12;
    }

    public void setiVc4(Integer iVc4) {
        this.iVc4 = iVc4;
    }

    /**
     * Without PP, the existing ppUniResParser is kept as it was, possibly null, and a later
     * serialize then throws. setCurToFirst makes the scan start at the first entry whatever the
     * port decode did with the cursor. Types match case-insensitively, and a type seen twice keeps
     * its last value.
     */
    void decode(StrUIDParser parser,boolean isPP) {
        if(isPP)
        {
            this.ppUniResParser = new PortUniResIDParser();
            this.ppUniResParser.decode(parser);
        }
        parser.setCurToFirst();
        while (parser.next())
        {
            if ("VC4".equalsIgnoreCase(parser.type()))
            {
                this.iVc4 = (int) parser.intValue();
            }
            else if ("VC12".equalsIgnoreCase(parser.type()))
            {
                this.iVc12 = (int) parser.intValue();
            }
            else if ("CHANNELSET".equalsIgnoreCase(parser.type()))
            {
                this.iChannelSet = (int) parser.intValue();
            }
        }
    }

    /**
     * Entries go after the port's own entries in a fixed VC4, VC12, CHANNELSET order, whatever
     * order they were parsed in.
     */
    StrUIDFactory weave() throws UIDParseException {
        StrUIDFactory factory=null;
        if(this.ppUniResParser!=null)
        {
        	factory = this.ppUniResParser.encode();
            if (null != this.iVc4)
            {
                factory.append("VC4", this.iVc4);
            }
            if (null != this.iVc12)
            {
                factory.append("VC12", this.iVc12);
            }
            if (null != this.iChannelSet)
            {
                factory.append("CHANNELSET", this.iChannelSet);
            }
        }
        else
        {
            throw new UIDParseException("this interface parent is not pp by SerialResIDParser.");
        }
        return factory;
    }

    public PortUniResIDParser getPpUniResParser() {
        return ppUniResParser;
    }

    public void setPpUniResParser(PortUniResIDParser ppUniResParser) {
        this.ppUniResParser = ppUniResParser;
    }
}
