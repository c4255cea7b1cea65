/*
 * Converts an MVPNAPS object's identity to and from an FDN string made of an NE segment, an
 * optional VR segment, a VRF segment holding "vrfID|vrfName", and an MVPNAPS fragment listing the
 * master and then the slave interface name. serialize builds the string from the fields.
 * deserialize fills the same fields from a string and returns null, so callers read the result
 * through the getters. The positions that setMvpnApsParas reads must stay in step with the order
 * serialize links the interfaces in.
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
 * l3vpnMvpnAps对象FDN解析派生抽象实现类
 */

public class L3vpnMvpnApsUniResIDParser extends AbstractUniResIDParser {
    /** MVPNAPS资源类型 */
    public static final String TYPE = "MVPNAPS";

    /**
     * Position of each interface name inside the MVPNAPS fragment: master first, slave second,
     * matching the linking order in serialize.
     */
    private static final int INDEX_MASTERIF = 0;
    private static final int INDEX_SLAVEIF = 1;

    private int devID;
    private int vrID;
    private String vrfID;
    private String ifNameMaster;
    private String ifNameSlave;
    private String vrfName;

    public L3vpnMvpnApsUniResIDParser(int devID, int vrID, String vrfID,
            String vrfName, String masterIfName, String slaveIfName) {
        this.devID = devID;
        this.vrID = vrID;
        this.vrfID = vrfID;
        this.ifNameMaster = masterIfName;
        this.ifNameSlave = slaveIfName;
        this.vrfName = vrfName;

    }

    /**
     * Writes NE, then VR only when vrID is non-zero, then VRF as id and name joined by '|', then
     * the fragment. For example, devID 7 with vrID 0 yields an FDN with no VR segment, and
     * deserialize reads that absence back as 0.
     */
    public String serialize() throws UIDParseException {
        StrUIDFactory oUID = new StrUIDFactory();
        oUID.append("NE", devID);
        if (0 != vrID) {
            oUID.append("VR", vrID);
        }
        oUID.append("VRF", vrfID + '|' + vrfName);
        StrLinker oLinker = new StrLinker();
        AsnUtil.linkFdnFragment(oLinker, ifNameMaster);
        AsnUtil.linkFdnFragment(oLinker, ifNameSlave);
        oUID.append(getMOType(), oLinker.getStr());
        return oUID.getStr();
    }

    /**
     * NE falls back to -1 and VR to 0 through intValue. In the VRF value, the first piece becomes
     * vrfID and the second becomes vrfName. Any further pieces are ignored, and missing pieces
     * leave the fields as they were.
     */
    public Object deserialize(String fdn) throws UIDParseException {
        checkFDN(fdn);
        StrUIDParser oParse = parseFdn(fdn, TYPE);/* UID解析器 */
        StrUIDParser oParse2;
        setDevID(intValue(oParse.strValue("NE"), -1));
        setVrID(intValue(oParse.strValue("VR"), 0));
        StrSpliter oSpliterTmp = new StrSpliter();
        oSpliterTmp.parse(oParse.strValue("VRF"));
        if (oSpliterTmp.next()) {
            setVrfID(oSpliterTmp.strValue());
        }
        if (oSpliterTmp.next()) {
            setVrfName(oSpliterTmp.strValue());
        }
        // The interface fragment is read from a fresh parse of the same fdn before being split by
        // parseFragment.
        oParse2 = parseFdn(fdn, TYPE);
        oSpliterTmp = parseFragment(oParse2.strValue(getMOType()));
        setMvpnApsParas(oSpliterTmp);
        return null;
    }

    @Override
    public String getMOType() {
        return TYPE;
    }

    /**
     * Counts pieces as they are read, storing piece 0 as the master interface and piece 1 as the
     * slave. Later pieces are skipped, and a shorter fragment leaves the remaining field
     * unchanged.
     */
    private void setMvpnApsParas(StrSpliter oSpliterTmp) {
        int index = 0;
        while (oSpliterTmp.next()) {
            switch (index) {
                case INDEX_MASTERIF:
                    this.ifNameMaster = oSpliterTmp.strValue();
                    break;
                case INDEX_SLAVEIF:
                    this.ifNameSlave = oSpliterTmp.strValue();
                    break;

                default:
                    break;
            }
            index++;
        }
    }

    /**
     * Empty instance, meant to be filled by deserialize or the setters.
     */
    public L3vpnMvpnApsUniResIDParser() {
    }

    public int getDevID() {
        return devID;
    }

    public String getIfNameMaster() {
        return ifNameMaster;
    }

    public String getIfNameSlave() {
        return ifNameSlave;
    }

    public String getVrfID() {
        return vrfID;
    }

    public String getVrfName() {
        return vrfName;
    }

    public int getVrID() {
        return vrID;
    }

    public void setDevID(int devID) {
        this.devID = devID;
    }

    public void setIfNameMaster(String ifName) {
        this.ifNameMaster = ifName;
    }

    public void setIfNameSlave(String ifName) {
        this.ifNameSlave = ifName;
    }

    public void setVrfID(String vrfID) {
        this.vrfID = vrfID;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setVrID(int vrID) {
        this.vrID = vrID;
    }

}
