/*
 * Converts a PW's identity to and from an FDN string made of an NE segment, an optional VR segment
 * and a fragment keyed by getMOType(). The fragment lists the PW id, type, transmit label, receive
 * label and peer IP, followed by an empty final piece. setPwParas reads pieces back by position
 * into the same fields plus VSIName. Because the key comes from getMOType() and the fields are set
 * through a protected method, a subclass can change the segment name and reuse the positional
 * parsing.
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
 * 同一子系统内，
 * PW对象FDN解析派生抽象实现类。
 */

public class PwUniResIDParser extends AbstractUniResIDParser {
    /**
     * Piece positions in the PW fragment. Indexes 0 to 4 follow the linking order in serialize,
     * and index 5 is read as VSIName.
     */
    protected static final int TRANSMIT_LABEL_INDEX = 2;
    protected static final int RECEIVE_LABEL_INDEX = 3;
    protected static final int PEERIP_INDEX = 4;
    protected static final int PW_ID_INDEX = 0;
    protected static final int PW_TYPE_INDEX = 1;
    protected static final int VSINAME_INDEX = 5;
    private String peerIP;// 对端PE的IP地址
    private Long pwID;
    private int pwType;
    private Long transmitLabel;
    private Long receiveLabel;
    private String VSIName;

    /**
     * peerIP and VSIName are not set here and remain null until a setter or deserialize assigns
     * them.
     */
    public PwUniResIDParser(int devID, int vrID, Long pwID, int pwType,
            Long transmitLabel, Long receiveLabel) {
        this.devID = devID;
        this.vrID = vrID;
        this.pwID = pwID;
        this.pwType = pwType;
        this.transmitLabel = transmitLabel;
        this.receiveLabel = receiveLabel;
    }

    public Object deserialize(String fdn) throws UIDParseException {
        checkFDN(fdn);
        // The segment key is taken from getMOType() rather than a constant, so an overriding
        // subclass parses its own segment name.
        StrUIDParser oParse = parseFdn(fdn, getMOType());/* UID解析器 */
        setDevID(intValue(oParse.strValue("NE"), -1));
        setVrID(intValue(oParse.strValue("VR"), 0));
        StrSpliter oSpliterTmp = parseFragment(oParse.strValue(getMOType()));
        setPwParas(oSpliterTmp);
        return null;
    }

    /**
     * 获得对象类型
     * 
     * @return MOType
     */
    public String getMOType() {
        return "PW";
    }

    public String serialize() throws UIDParseException {
        StrUIDFactory oUID = new StrUIDFactory();
        oUID.append("NE", devID);
        if (0 != vrID) {
            oUID.append("VR", vrID);
        }
        StrLinker oLinker = new StrLinker();
        AsnUtil.linkFdnFragment(oLinker, pwID);
        // pwType is boxed before being passed to linkFdnFragment, next to the Long values.
        AsnUtil.linkFdnFragment(oLinker, Integer.valueOf(pwType));
        AsnUtil.linkFdnFragment(oLinker, transmitLabel);
        AsnUtil.linkFdnFragment(oLinker, receiveLabel);
        AsnUtil.linkFdnFragment(oLinker, peerIP);
        // The empty piece fills the sixth position, the one that setPwParas reads as VSIName.
        oLinker.append("");
        oUID.append(getMOType(), oLinker.getStr());
        return oUID.getStr();
    }

    /**
     * Counts pieces and assigns each by its position. Numeric pieces are converted through
     * AsnUtil.longValue and AsnUtil.intValue, pieces past index 5 are skipped, and fields whose
     * piece is missing keep their earlier values.
     */
    protected void setPwParas(StrSpliter oSpliterTmp) {
        int index = 0;
        while (oSpliterTmp.next()) {
            switch (index) {
                case PW_ID_INDEX:
                    this.pwID = AsnUtil.longValue(oSpliterTmp.strValue());
                    break;

                case PW_TYPE_INDEX:
                    this.pwType = AsnUtil.intValue(oSpliterTmp.strValue());
                    break;
                case TRANSMIT_LABEL_INDEX:
                    this.transmitLabel = AsnUtil.longValue(oSpliterTmp
                            .strValue());
                    break;
                case RECEIVE_LABEL_INDEX:
                    this.receiveLabel = AsnUtil.longValue(oSpliterTmp
                            .strValue());
                    break;
                case PEERIP_INDEX:
                    this.peerIP = oSpliterTmp.strValue();
                    break;
                case VSINAME_INDEX:
                    this.VSIName = oSpliterTmp.strValue();
                    break;
                default:
                    break;
            }
            index++;
        }
    }

    public PwUniResIDParser() {
    }

    public String getPeerIP() {
        return peerIP;
    }

    public Long getPwID() {
        return pwID;
    }

    public int getPwType() {
        return pwType;
    }

    public Long getReceiveLabel() {
        return receiveLabel;
    }

    public Long getTransmitLabel() {
        return transmitLabel;
    }

    public String getVSIName() {
        return VSIName;
    }

    public void setPeerIP(String peerIP) {
        this.peerIP = peerIP;
    }

    public void setPwID(Long pwID) {
        this.pwID = pwID;
    }

    public void setPwType(int pwType) {
        this.pwType = pwType;
    }

    public void setReceiveLabel(Long receiveLabel) {
        this.receiveLabel = receiveLabel;
    }

    public void setTransmitLabel(Long transmitLabel) {
        this.transmitLabel = transmitLabel;
    }

    public void setVSIName(String vsiName) {
        VSIName = vsiName;
    }
}
