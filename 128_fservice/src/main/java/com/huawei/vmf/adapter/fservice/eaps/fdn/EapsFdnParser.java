/*
 * Converts an Eaps object to and from its FDN string. getFdn packs the device, VR and group IDs
 * into an EapsUniResIDParser and serializes it. getIndexMo deserializes an FDN back into a new
 * Eaps that holds only those three keys.
 */
package com.huawei.vmf.adapter.fservice.eaps.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.service.EapsUniResIDParser;
import com.huawei.vmf.adapter.fservice.eaps.model.Eaps;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class EapsFdnParser extends AbstractFdnParser<Eaps> {
    public static final String FdnTYPE = "EAPS";

    @Override
    public String getFdn(Eaps mo) {
        EapsUniResIDParser parser = new EapsUniResIDParser(mo.getDevID(),
                mo.getVrID(),
                mo.getGroupID());
        return parser.serialize();
    }

    @Override
    public Eaps getIndexMo(String fdn) {
        Eaps eapsMo = new Eaps();
        String moType = FDNUtil.getFdnType(fdn);
        // An FDN of any other type is not parsed, and the caller gets a fresh Eaps whose ID fields
        // are all null.
        if (FdnTYPE.equals(moType)) {
            EapsUniResIDParser parser = new EapsUniResIDParser();
            parser.deserialize(fdn);
            eapsMo.setDevID(parser.getDevID());
            eapsMo.setVrID(parser.getVrID());
            eapsMo.setGroupID(parser.getGroupID());
        }
        return eapsMo;
    }

    public Class<Eaps> getMoClass() {
        return Eaps.class;
    }
}
