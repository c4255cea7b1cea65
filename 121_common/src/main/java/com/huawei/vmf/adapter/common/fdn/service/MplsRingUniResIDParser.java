/*
 * Converts a folded ring's identity to and from an FDN string with an NE segment, an optional VR
 * segment and a RING fragment of two pieces: ring type first and ring id second. deserialize
 * restores the device, the VR and the ring id, reading the id from the position serialize gives
 * it.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;

/**
 * 折叠环配置信息
 */
public class MplsRingUniResIDParser extends AbstractUniResIDParser {
    /**
     * The ring id sits at position 1 of the RING fragment because serialize appends the type
     * before the id.
     */
    private static final int RING_ID_INDEX = 1;
    /** 资源对象名称FDN分段 **/
    public static final String MOC_TYPE = "RING";
    /** 折叠环ID **/
    private int ringId;
    /** 环属性 **/
    private int ringType;

    public MplsRingUniResIDParser() {
    }

    public MplsRingUniResIDParser(int devID, int vrID, int ringId) {
        this.devID = devID;
        this.vrID = vrID;
        this.ringId = ringId;
    }

    public Object deserialize(String fdn) {
        checkFDN(fdn);
        StrUIDParser oParse = parseFdn(fdn, MOC_TYPE);/* UID解析器 */
        setDevID(intValue(oParse.strValue("NE"), -1));
        setVrID(intValue(oParse.strValue("VR"), 0));
        StrSpliter oSpliterTmp = parseFragment(oParse.strValue(MOC_TYPE));
        setRingParas(oSpliterTmp);
        return null;
    }

    private void setRingParas(StrSpliter oSpliterTmp) {
        // Integer.parseInt throws NumberFormatException if the piece is empty or not a number.
        if (oSpliterTmp.next()) {
            this.setRingId(Integer.parseInt(oSpliterTmp.strValue(RING_ID_INDEX)));
        }
    }

    /**
     * 获得对象类型.
     */
    public String getMOType() {
        return MOC_TYPE;
    }

    public String serialize() {
        StrUIDFactory oUID = new StrUIDFactory();
        oUID.append("NE", devID);
        // Both 0 and -1 count as no VR here, so neither is written.
        if (0 != vrID && -1 != vrID) {
            oUID.append("VR", vrID);
        }
        StrLinker oLinker = new StrLinker();
        // An int argument is boxed and can never be null here, so getParamValue turns only -1 into
        // an empty piece. For example, ringType -1 with ringId 3 gives the pieces "" and "3".
        oLinker.append(getParamValue(ringType));
        oLinker.append(getParamValue(ringId));
        oUID.append(MOC_TYPE, oLinker.getStr());
        return oUID.getStr();
    }

    /**
     * Returns an empty string for null or -1 and otherwise the decimal text of the value.
     */
    private String getParamValue(Integer param) {
        if (param == null || -1 == param) {
            return "";
        }
        return param.toString();
    }

    public int getRingId() {
        return ringId;
    }

    public int getRingType() {
        return ringType;
    }

    public void setRingId(int ringId) {
        this.ringId = ringId;
    }

    public void setRingType(int ringType) {
        this.ringType = ringType;
    }

}
