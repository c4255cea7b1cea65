/*
 * Converts between a PWSW (PW switch) instance's FDN string and its ten fields. deserialize takes
 * the device and VR IDs from NE and VR, then assigns the PWSW value's fragments by position. The
 * order is: switch ID, left PW ID, left peer IP, left transmit and receive labels, the same four
 * for the right side, and PW type last. serialize writes the fields back in exactly that order.
 * Because the two directions share this index layout, any new or reordered field has to change the
 * index constants, setPwswParas and serialize together. deserialize returns null and fills this
 * instance, so results are read through the getters.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

/**
 * PWSW实例FDN解析 <br/>
 * 
 * 
 */
public class PwswUniResIDParser extends AbstractUniResIDParser
{
    /**
     * 
     * PWSW交换ID
     */
    private static final int PW_SWITCH_ID_INDEX = 0;

    /**
     * 
     * PW左端ID
     */
    private static final int LEFT_PW_ID_INDEX = 1;

    /**
     * 
     * 左侧对端地址
     */
    private static final int LEFT_PEER_IP_INDEX = 2;

    /**
     * 
     * 左侧发送标签
     */
    private static final int LEFT_TRANSMIT_LABEL_INDEX = 3;

    /**
     * 
     * 左侧接收标签
     */
    private static final int LEFT_RECEI_LABEL_INDEX = 4;

    /**
     * 
     * 右端PW ID
     */
    private static final int RIGHT_PW_ID_INDEX = 5;

    /**
     * 
     * 右侧对端地址
     */
    private static final int RIGHT_PEER_IP_INDEX = 6;

    /**
     * 
     * 右侧发送标签
     */
    private static final int RIGHT_TRANSMIT_LABEL_INDEX = 7;

    /**
     * 
     * 右侧接收标签
     */
    private static final int RIGHT_RECEI_LABEL_INDEX = 8;

    /**
     * 
     * PW实例类型
     */
    private static final int PW_TYPE_INDEX = 9;

    /**
     * 
     * PWSW交换ID
     */
    private String pwSwitchID;

    /**
     * 
     * PW左端ID
     */
    private Long leftPwID;

    /**
     * 
     * 左侧对端地址
     */
    private String leftPeerIP;

    /**
     * 
     * 左侧发送标签
     */
    private Long leftTransmitLabel;

    /**
     * 
     * 左侧接收标签
     */
    private Long leftReceiLabel;

    /**
     * 
     * 右端PW ID
     */
    private Long rightPwID;

    /**
     * 
     * 右侧对端地址
     */
    private String rightPeerIP;

    /**
     * 
     * 右侧发送标签
     */
    private Long rightTransmitLabel;

    /**
     * 
     * 右侧接收标签
     */
    private Long rightReceiLabel;

    /**
     * 
     * PW实例类型
     */
    private int pwType;

    /**
     * 
     * 反序列化
     * 
     * @param fdn
     * 
     * @return
     * 
     * @throws UIDParseException
     * ,IllegalArgumentException
     * 
     */
    @Override
    public Object deserialize(String fdn) throws UIDParseException
    {
        this.checkFDN(fdn);

        StrUIDParser parser = this.parseFdn(fdn, this.getMOType());

        // NE falls back to -1 and VR to 0 when absent. A VR of 0 is also what serialize omits, so
        // an FDN without VR parses and re-serializes consistently.
        this.setDevID(this.intValue(parser.strValue("NE"), -1));
        this.setVrID(this.intValue(parser.strValue("VR"), 0));

        // Only the text after PWSW= is split into positional fragments. The NE and VR parts were
        // already consumed above.
        StrSpliter vrSpliter = this.parseFragment(parser.strValue(this.getMOType()));

        // Splitting happens here after the device and VR IDs are set, so a failure while parsing a
        // numeric fragment leaves the device and VR IDs already updated.
        this.setPwswParas(vrSpliter);

        return null;

    }

    /**
     * 获取Mo类型
     * @return MO类型
     */
    public String getMOType()
    {
        return "PWSW";
    }

    /**
     * 序列化
     * 
     * @return FDN字符串
     * @throws UIDParseException 解析异常
     */
    public String serialize() throws UIDParseException
    {
        StrUIDFactory factory = new StrUIDFactory();

        // vrID 0 means no VR part. For devID 9 and vrID 0 the string starts NE=9 and goes straight
        // to PWSW.
        factory.append("NE", this.devID);
        if (0 != this.vrID)
        {
            factory.append("VR", this.vrID);
        }

        // Each link call adds one fragment at the index that setPwswParas expects. For example,
        // leftPeerIP is the third call and is read back at LEFT_PEER_IP_INDEX 2, and pwType is the
        // tenth call and is read at index 9.
        StrLinker linker = new StrLinker();
        AsnUtil.linkFdnFragment(linker, this.pwSwitchID);
        AsnUtil.linkFdnFragment(linker, this.leftPwID);
        AsnUtil.linkFdnFragment(linker, this.leftPeerIP);
        AsnUtil.linkFdnFragment(linker, this.leftTransmitLabel);
        AsnUtil.linkFdnFragment(linker, this.leftReceiLabel);
        AsnUtil.linkFdnFragment(linker, this.rightPwID);
        AsnUtil.linkFdnFragment(linker, this.rightPeerIP);
        AsnUtil.linkFdnFragment(linker, this.rightTransmitLabel);
        AsnUtil.linkFdnFragment(linker, this.rightReceiLabel);
        // pwType is a primitive int, so it always has a value to link, unlike the Long and String
        // fields, which may be null.
        AsnUtil.linkFdnFragment(linker, this.pwType);

        factory.append(this.getMOType(), linker.getStr());

        return factory.getStr();
    }

    /**
     * Walks the fragments with a counter starting at 0 and assigns each one to the field whose
     * index constant matches. The PW IDs and labels go through AsnUtil.longValue into Long fields,
     * the type goes through AsnUtil.intValue, and the switch ID and peer IPs are kept as raw
     * strings.
     */
    private void setPwswParas(StrSpliter vrSpliter)
    {
        int index = 0;
        while (vrSpliter.next())
        {
            if (PwswUniResIDParser.PW_SWITCH_ID_INDEX == index)
            {
                this.pwSwitchID = vrSpliter.strValue();
            }
            else if (PwswUniResIDParser.LEFT_PW_ID_INDEX == index)
            {
                this.leftPwID = AsnUtil.longValue(vrSpliter.strValue());
            }
            else if (PwswUniResIDParser.LEFT_PEER_IP_INDEX == index)
            {
                this.leftPeerIP = vrSpliter.strValue();
            }
            else if (PwswUniResIDParser.LEFT_TRANSMIT_LABEL_INDEX == index)
            {
                this.leftTransmitLabel = AsnUtil.longValue(vrSpliter.strValue());
            }
            else if (PwswUniResIDParser.LEFT_RECEI_LABEL_INDEX == index)
            {
                this.leftReceiLabel = AsnUtil.longValue(vrSpliter.strValue());
            }
            else if (PwswUniResIDParser.RIGHT_PW_ID_INDEX == index)
            {
                this.rightPwID = AsnUtil.longValue(vrSpliter.strValue());
            }
            else if (PwswUniResIDParser.RIGHT_PEER_IP_INDEX == index)
            {
                this.rightPeerIP = vrSpliter.strValue();
            }
            else if (PwswUniResIDParser.RIGHT_TRANSMIT_LABEL_INDEX == index)
            {
                this.rightTransmitLabel = AsnUtil.longValue(vrSpliter.strValue());
            }
            else if (PwswUniResIDParser.RIGHT_RECEI_LABEL_INDEX == index)
            {
                this.rightReceiLabel = AsnUtil.longValue(vrSpliter.strValue());
            }
            else if (PwswUniResIDParser.PW_TYPE_INDEX == index)
            {
                this.pwType = AsnUtil.intValue(vrSpliter.strValue());
            }
            // The counter advances for every fragment, including any beyond index 9, so extra
            // fragments are skipped rather than shifting the mapping. Fields whose fragments are
            // missing keep their earlier values.
            index++;
        }

    }

    public String getPwSwitchID()
    {
        return pwSwitchID;
    }

    public String getLeftPeerIP()
    {
        return leftPeerIP;
    }

    public Long getLeftPwID()
    {
        return leftPwID;
    }

    public Long getLeftReceiLabel()
    {
        return leftReceiLabel;
    }

    public Long getLeftTransmitLabel()
    {
        return leftTransmitLabel;
    }

    public int getPwType()
    {
        return pwType;
    }

    public String getRightPeerIP()
    {
        return rightPeerIP;
    }

    public Long getRightPwID()
    {
        return rightPwID;
    }

    public Long getRightReceiLabel()
    {
        return rightReceiLabel;
    }

    public Long getRightTransmitLabel()
    {
        return rightTransmitLabel;
    }

    public void setPwSwitchID(String pwSwitchID)
    {
        this.pwSwitchID = pwSwitchID;
    }

    public void setLeftPeerIP(String leftPeerIP)
    {
        this.leftPeerIP = leftPeerIP;
    }

    public void setLeftPwID(Long leftPwID)
    {
        this.leftPwID = leftPwID;
    }

    public void setLeftReceiLabel(Long leftReceiLabel)
    {
        this.leftReceiLabel = leftReceiLabel;
    }

    public void setLeftTransmitLabel(Long leftTransmitLabel)
    {
        this.leftTransmitLabel = leftTransmitLabel;
    }

    public void setPwType(int pwType)
    {
        this.pwType = pwType;
    }

    public void setRightPeerIP(String rightPeerIP)
    {
        this.rightPeerIP = rightPeerIP;
    }

    public void setRightPwID(Long rightPwID)
    {
        this.rightPwID = rightPwID;
    }

    public void setRightReceiLabel(Long rightReceiLabel)
    {
        this.rightReceiLabel = rightReceiLabel;
    }

    public void setRightTransmitLabel(Long rightTransmitLabel)
    {
        this.rightTransmitLabel = rightTransmitLabel;
    }

}
