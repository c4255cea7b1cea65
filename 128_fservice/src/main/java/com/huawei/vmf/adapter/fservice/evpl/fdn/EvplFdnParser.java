/*
 * Converts between an Evpl object and its FDN string using EvplResIDParser. getFdn copies the
 * device ID, VR ID, EVPL ID and EVPL mode into a new parser and serializes it. getIndexMo
 * deserializes an FDN and copies the same four values into a new Evpl, so every other Evpl
 * attribute stays at its default.
 */
package com.huawei.vmf.adapter.fservice.evpl.fdn;

import com.huawei.vmf.adapter.common.fdn.service.EvplResIDParser;
import com.huawei.vmf.adapter.fservice.evpl.model.Evpl;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class EvplFdnParser extends AbstractFdnParser<Evpl> {

    @Override
    public String getFdn(Evpl mo) {
        EvplResIDParser parser = new EvplResIDParser();
        parser.setDevID(mo.getDevID());
        parser.setVrID(mo.getVrID());
        parser.setEvplId(mo.getEvplId());
        parser.setEvplMode(mo.getEvplMode());
        return parser.serialize();
    }

    @Override
    public Evpl getIndexMo(String fdn) {
        Evpl mo = new Evpl();
        // The input string is stored as given, not rebuilt from the parsed fields.
        mo.setFdn(fdn);
        EvplResIDParser parser = new EvplResIDParser();
        parser.deserialize(fdn);
        mo.setDevID(parser.getDevID());
        mo.setVrID(parser.getVrID());
        mo.setEvplId(parser.getEvplId());
        mo.setEvplMode(parser.getEvplMode());
        return mo;
    }

    public Class<Evpl> getMoClass() {
        return Evpl.class;
    }

}
