/*
 * Converts between an Nvo3Nve and its FDN string through NveResIDParser. getFdn copies the device
 * ID, VR ID and interface name into the parser and serializes it. getIndexMo deserializes an FDN
 * and copies the same three fields back onto a new object.
 */
package com.huawei.vmf.adapter.fservice.nvo3.fdn;

import com.huawei.vmf.adapter.common.fdn.NveResIDParser;
import com.huawei.vmf.adapter.fservice.nvo3.model.Nvo3Nve;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class Nvo3NveFdnParser extends AbstractFdnParser<Nvo3Nve> {

    @Override
    public String getFdn(final Nvo3Nve mo) {
        NveResIDParser parser = new NveResIDParser();
        parser.setDevID(mo.getDevID());
        parser.setVrID(mo.getVrID());
        // The MO's interface name goes into the parser's NVE-name slot, and getIndexMo maps it
        // back the other way.
        parser.setNveName(mo.getIfName());
        return parser.serialize();
    }

    public Class<Nvo3Nve> getMoClass() {
        return Nvo3Nve.class;
    }

    @Override
    public Nvo3Nve getIndexMo(final String fdn) {
        Nvo3Nve mo = new Nvo3Nve();
        // The FDN is stored as given, before parsing, so the returned object carries the exact
        // input string.
        mo.setFdn(fdn);

        NveResIDParser parser = new NveResIDParser();
        parser.deserialize(fdn);
        mo.setDevID(parser.getDevID());
        mo.setVrID(parser.getVrID());
        mo.setIfName(parser.getNveName());
        return mo;
    }

}
