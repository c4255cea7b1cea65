/*
 * Converts between an RSVP-TE tunnel FDN and its device ID, VR ID, signal protocol, ingress and
 * egress LSR IDs, tunnel ID, name and position. Both directions use the TUNNEL value's fragments
 * in a fixed order. serialize writes the MOC type first as fragment 0, and deserialize skips it.
 * Unlike the sibling parsers, deserialize returns this instance, and serialize always includes VR.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;

/**
 * RSVPTE隧道的fdnparser
 */
public class RsvpTeTunnelUniResIDParser extends AbstractUniResIDParser
{
    /**
     * MOC类型
     */
    public static final String MOC_TYPE = "TUNNEL";

    /**
     * 出口
     */
    private String egressLSRId;

    /**
     * 入口
     */
    private String ingressLSRId;

    /**
     * 位置
     */
    private Integer position;

    /**
     * 信令协议
     */
    private String signalProtocol;

    /**
     * 隧道ID
     */
    private Integer tunnelID;

    /**
     * 隧道名称
     */
    private String tunnelName;

    public RsvpTeTunnelUniResIDParser()
    {

    }

    /**
     * @param devID 设备ID
     * @param egressLSRId 出口lsrid
     * @param ingressLSRId 入口lsrid
     * @param position 位置
     * @param signalProtocol 信号协议
     * @param tunnelID 隧道ID
     * @param tunnelName 隧道名称
     * @param vrID VRID
     */
    public RsvpTeTunnelUniResIDParser(int devID, String egressLSRId, String ingressLSRId, Integer position,
            String signalProtocol, Integer tunnelID, String tunnelName, int vrID)
    {
        this.devID = devID;
        this.egressLSRId = egressLSRId;
        this.ingressLSRId = ingressLSRId;
        this.position = position;
        this.signalProtocol = signalProtocol;
        this.tunnelID = tunnelID;
        this.tunnelName = tunnelName;
        this.vrID = vrID;

    }

    @Override
    public Object deserialize(String fdn) throws UIDParseException
    {
        // 参数校验
        if (fdn == null || fdn.isEmpty())
        {
            // The null and empty check is done here directly instead of through the shared FDN
            // check, and it throws IllegalArgumentException.
            throw new IllegalArgumentException("can't parse null or empty fdn.");
        }
        // 解析FDN
        StrUIDParser parser = parseFdn(fdn, RsvpTeTunnelUniResIDParser.MOC_TYPE);
        // NE defaults to -1 and VR to 0 when absent.
        this.setDevID(this.intValue(parser.strValue("NE"), -1));
        this.setVrID(this.intValue(parser.strValue("VR"), 0));
        // 解析参数
        StrSpliter strSpliter = parseFragment(parser.strValue(RsvpTeTunnelUniResIDParser.MOC_TYPE));

        // Fragments are consumed in order; once one runs out, all later fields keep their previous
        // values. Fragment 0 is the MOC type.
        strSpliter.next();
        if (strSpliter.next())
        {
            this.signalProtocol = strSpliter.strValue(); // "信令
                                                         // RSVPTE"
        }

        if (strSpliter.next())
        {
            this.ingressLSRId = strSpliter.strValue(); // "入口LSRID"
        }

        if (strSpliter.next())
        {
            this.egressLSRId = strSpliter.strValue(); // "出口LSRID"
        }

        if (strSpliter.next())
        {
            // An empty or unparsable tunnel ID fragment falls back to -1 via the default passed
            // here. The same applies to position below.
            this.tunnelID = this.intValue(strSpliter, -1); // "隧道ID"
        }

        if (strSpliter.next())
        {
            this.tunnelName = strSpliter.strValue(); // "隧道名称"
        }

        if (strSpliter.next())
        {
            this.position = this.intValue(strSpliter, -1); // "位置"
        }
        // Returning this lets a caller chain getters onto the parse.
        return this;
    }

    @Override
    public String getMOType()
    {
        return RsvpTeTunnelUniResIDParser.MOC_TYPE;
    }

    /**
     * <序列化>
     * @return FDN字符串
     * @throws UIDParseException 序列化异常
     */
    @Override
    public String serialize() throws UIDParseException
    {
        StrUIDFactory factory = new StrUIDFactory();

        factory.append("NE", this.devID);
        // VR is written even when vrID is 0, so a parsed FDN without VR comes back with a VR part
        // of 0.
        factory.append("VR", this.vrID);

        StrLinker strLinker = new StrLinker();
        // Fragment 0 is the MOC type, so the signal protocol is at index 1.
        strLinker.append(RsvpTeTunnelUniResIDParser.MOC_TYPE); // 0
        // signalProtocol and tunnelName are appended without a null guard. The other four fields
        // map null to an empty fragment so that the later indices stay aligned.
        strLinker.append(this.signalProtocol); // 1
        strLinker.append(this.ingressLSRId == null ? "" : this.ingressLSRId); // 2
        strLinker.append(this.egressLSRId == null ? "" : this.egressLSRId); // 3
        strLinker.append(this.tunnelID == null ? "" : String.valueOf(this.tunnelID)); // 4

        strLinker.append(this.tunnelName); // 5

        strLinker.append(this.position == null ? "" : String.valueOf(this.position)); // 6

        factory.append(RsvpTeTunnelUniResIDParser.MOC_TYPE, strLinker.getStr());

        return factory.getStr();
    }

    public String getEgressLSRId()
    {
        return egressLSRId;
    }

    public String getIngressLSRId()
    {
        return ingressLSRId;
    }

    public Integer getPosition()
    {
        return position;
    }

    public String getSignalProtocol()
    {
        return signalProtocol;
    }

    public Integer getTunnelID()
    {
        return tunnelID;
    }

    public String getTunnelName()
    {
        return tunnelName;
    }

    public void setEgressLSRId(String egressLSRId)
    {
        this.egressLSRId = egressLSRId;
    }

    public void setIngressLSRId(String ingressLSRId)
    {
        this.ingressLSRId = ingressLSRId;
    }

    public void setPosition(Integer position)
    {
        this.position = position;
    }

    public void setSignalProtocol(String signalProtocol)
    {
        this.signalProtocol = signalProtocol;
    }

    public void setTunnelID(Integer tunnelID)
    {
        this.tunnelID = tunnelID;
    }

    public void setTunnelName(String tunnelName)
    {
        this.tunnelName = tunnelName;
    }

}
