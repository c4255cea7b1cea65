/*
 * Converts a static FRR object inside a VRF to and from an FDN string made of an NE segment, an
 * optional VR segment, a VRF segment "vrfID|vrfName", and an FRR fragment. The FRR fragment holds
 * five pieces in fixed order: FRR name, master next hop, slave next hop, master interface and
 * slave interface. serialize writes that order and setFrrParas reads it back by position, so the
 * INDEX constants and the linking sequence must change together. devID and vrID are not declared
 * here and are accessed as inherited fields.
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
 * VRF静态FRR资源对象FDN解析派生抽象实现类
 */

public class L3vpnStaticFrrUniResIDParser extends AbstractUniResIDParser {
    /** FRR资源类型 */
    public static final String TYPE = "FRR";

    /**
     * Piece positions in the FRR fragment. For example, piece 3 is the master interface because it
     * is the fourth item linked in serialize.
     */
    private static final int INDEX4_SLAVEIF = 4;
    private static final int INDEX3_MASTERIF = 3;
    private static final int INDEX2_SLAVEHOP = 2;
    private static final int INDEX1_MASTERHOP = 1;
    private static final int INDEX0_FRRID = 0;

    private String vrfID;
    private String ifNameMaster;
    private String ifNameSlave;
    private String nextHopMaster;
    private String nextHopSlave;
    private String frrName;
    private String vrfName;

    /**
     * Sets every field except frrName, which stays null until setFrrName or deserialize assigns
     * it.
     */
    public L3vpnStaticFrrUniResIDParser(int devID, int vrID, String vrfID,
            String vrfName, String masterIfName, String slaveIfName,
            String masterHop, String slaveHop) {
        this.devID = devID;
        this.vrID = vrID;
        this.ifNameMaster = masterIfName;
        this.ifNameSlave = slaveIfName;
        this.nextHopMaster = masterHop;
        this.nextHopSlave = slaveHop;
        this.vrfID = vrfID;
        this.vrfName = vrfName;

    }

    /**
     * NE defaults to -1 and VR to 0 through intValue. The first VRF piece fills vrfID and the
     * second fills vrfName, and each is assigned only if present.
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
        // The fdn is parsed again, and the FRR fragment is then split so that setFrrParas can
        // assign each piece by position.
        oParse2 = parseFdn(fdn, TYPE);
        oSpliterTmp = parseFragment(oParse2.strValue(getMOType()));
        setFrrParas(oSpliterTmp);
        return null;
    }

    @Override
    public String getMOType() {
        return TYPE;
    }

    public int getVrID() {
        return vrID;
    }

    /**
     * VR is written only when vrID is non-zero, so 0 round-trips as an absent segment.
     */
    public String serialize() throws UIDParseException {
        StrUIDFactory oUID = new StrUIDFactory();
        oUID.append("NE", devID);
        if (0 != vrID) {
            oUID.append("VR", vrID);
        }
        oUID.append("VRF", vrfID + '|' + vrfName);

        /**
         * 拼装frr片段
         */
        StrLinker oLinker = new StrLinker();
        // The FRR name is added with a plain append, while the four hop and interface values go
        // through AsnUtil.linkFdnFragment.
        oLinker.append(frrName);
        AsnUtil.linkFdnFragment(oLinker, nextHopMaster);
        AsnUtil.linkFdnFragment(oLinker, nextHopSlave);
        AsnUtil.linkFdnFragment(oLinker, ifNameMaster);
        AsnUtil.linkFdnFragment(oLinker, ifNameSlave);
        oUID.append(getMOType(), oLinker.getStr());
        return oUID.getStr();
    }

    public void setDevID(int devID) {
        this.devID = devID;
    }

    public void setVrID(int vrID) {
        this.vrID = vrID;
    }

    /**
     * Assigns pieces 0 to 4 to name, master hop, slave hop, master interface and slave interface.
     * Pieces past index 4 are skipped, and any field whose piece is missing keeps its earlier
     * value.
     */
    private void setFrrParas(StrSpliter oSpliterTmp) {
        int index = 0;
        while (oSpliterTmp.next()) {
            switch (index) {
                case INDEX0_FRRID:
                    this.frrName = oSpliterTmp.strValue();
                    break;
                case INDEX1_MASTERHOP:
                    this.nextHopMaster = oSpliterTmp.strValue();
                    break;
                case INDEX2_SLAVEHOP:
                    this.nextHopSlave = oSpliterTmp.strValue();
                    break;
                case INDEX3_MASTERIF:
                    this.ifNameMaster = oSpliterTmp.strValue();
                    break;
                case INDEX4_SLAVEIF:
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
    public L3vpnStaticFrrUniResIDParser() {
    }

    public String getFrrName() {
        return frrName;
    }

    public String getIfNameMaster() {
        return ifNameMaster;
    }

    public String getIfNameSlave() {
        return ifNameSlave;
    }

    public String getNextHopMaster() {
        return nextHopMaster;
    }

    public String getNextHopSlave() {
        return nextHopSlave;
    }

    public String getVrfID() {
        return vrfID;
    }

    public String getVrfName() {
        return vrfName;
    }

    public void setFrrName(String frrName) {
        this.frrName = frrName;
    }

    public void setIfNameMaster(String ifNameMaster) {
        this.ifNameMaster = ifNameMaster;
    }

    public void setIfNameSlave(String ifNameSlave) {
        this.ifNameSlave = ifNameSlave;
    }

    public void setNextHopMaster(String nextHopMaster) {
        this.nextHopMaster = nextHopMaster;
    }

    public void setNextHopSlave(String nextHopSlave) {
        this.nextHopSlave = nextHopSlave;
    }

    public void setVrfID(String vrfID) {
        this.vrfID = vrfID;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }
}
