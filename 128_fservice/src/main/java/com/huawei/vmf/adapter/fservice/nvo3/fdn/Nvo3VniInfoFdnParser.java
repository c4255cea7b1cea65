/*
 * Converts between an Nvo3VniInfo and its FDN string through VniInfoResIDParser. getFdn serializes
 * the device ID, VR ID and VNI ID. getIndexMo deserializes an FDN into a new object that carries
 * those three fields plus the FDN itself, while the other fields, such as status, stay null.
 */
package com.huawei.vmf.adapter.fservice.nvo3.fdn;

import com.huawei.vmf.adapter.common.fdn.service.VniInfoResIDParser;
import com.huawei.vmf.adapter.fservice.nvo3.model.Nvo3VniInfo;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class Nvo3VniInfoFdnParser extends AbstractFdnParser<Nvo3VniInfo> {

    @Override
    public String getFdn(final Nvo3VniInfo mo) {
        VniInfoResIDParser parser = new VniInfoResIDParser();
        parser.setDevID(mo.getDevID());
        parser.setVrID(mo.getVrID());
        parser.setVniId(mo.getVniId());
        return parser.serialize();
    }

    /**
     * Returns the model type this parser handles.
     */
    public Class<Nvo3VniInfo> getMoClass() {
        return Nvo3VniInfo.class;
    }

    @Override
    public Nvo3VniInfo getIndexMo(final String fdn) {
        Nvo3VniInfo mo = new Nvo3VniInfo();
        mo.setFdn(fdn);

        VniInfoResIDParser parser = new VniInfoResIDParser();
        parser.deserialize(fdn);
        mo.setDevID(parser.getDevID());
        mo.setVrID(parser.getVrID());
        mo.setVniId(parser.getVniId());
        return mo;
    }

}
