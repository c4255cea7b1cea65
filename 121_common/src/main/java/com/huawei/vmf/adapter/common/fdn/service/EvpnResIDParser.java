package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;

/**
 * Derive abstract implementation class NEEvpn object FDN parsing
 */
public class EvpnResIDParser extends AbstractUniResIDParser {
    /** Evpn resource type */
    public static final String TYPE = "EVPN";

    private int devID;
    private int vrID;
    private String evpnName;

    /**
     * FDN string FDN packing into objects :[NE](NE ID)[EVPN](EVI ID)
     * 
     * @param fdn FDN string
     * @return Object
     * @throws UIDParseException
     */
    public Object deserialize(String fdn) throws UIDParseException {
        checkFDN(fdn);
        StrUIDParser oParse = parseFdn(fdn, TYPE);/*
                                                   * UID parser
                                                   */
        setDevID(intValue(oParse.strValue("NE"), -1));
        setVrID(intValue(oParse.strValue("VR"), 0));
        // The EVPN segment is split into fragments and each one overwrites the name, so only the
        // last fragment is kept.
        StrSpliter oSpliterTmp = new StrSpliter();
        oSpliterTmp.parse(oParse.strValue("EVPN"));
        while (oSpliterTmp.next()) {
            String undeNENE = oSpliterTmp.strValue();
            setEvpnName(undeNENE);
        }
        // Results are stored in this object's fields; the return value is always null.
        return null;
    }

    @Override
    public String getMOType() {
        return TYPE;
    }

    /**
     * FDN packing into a string object: [NE](NE ID)[EVPN](EVI ID)
     * 
     * @return String
     * @throws UIDParseException
     */
    public String serialize() throws UIDParseException {
        StrUIDFactory oUID = new StrUIDFactory();
        oUID.append("NE", devID);
        // A VR ID of 0 means no VR segment is written.
        if (0 != vrID) {
            oUID.append("VR", vrID);
        }
        // A null name is stored as an empty string, so the field no longer holds null after
        // serialize.
        if (null == evpnName) {
            evpnName = "";
        }
        oUID.append("EVPN", evpnName);
        return oUID.getStr();
    }

    @Override
    public int getDevID() {
        return devID;
    }

    @Override
    public int getVrID() {
        return vrID;
    }

    public String getEvpnName() {
        return evpnName;
    }

    @Override
    public void setDevID(int devID) {
        this.devID = devID;
    }

    @Override
    public void setVrID(int vrID) {
        this.vrID = vrID;
    }

    public void setEvpnName(String evpnName) {
        this.evpnName = evpnName;
    }
}
