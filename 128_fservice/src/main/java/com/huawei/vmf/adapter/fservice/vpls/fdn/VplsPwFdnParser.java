/*
 * Maps a VPLS LDP pseudowire model to its FDN and back. Both directions first look up an
 * IVplsPwFdnParserExtPoint, and when one is registered it handles the whole call. Otherwise
 * VplsPwUniResIDParser does the work from the device, VR, negotiated PW ID, peer IP and instance
 * name.
 */
package com.huawei.vmf.adapter.fservice.vpls.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.service.VplsPwUniResIDParser;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpInst;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

public class VplsPwFdnParser extends AbstractFdnParser<VplsLdpPw> {

    @Override
    public String getFdn(VplsLdpPw mo) {
        IVplsPwFdnParserExtPoint vplsPwFdnParserExtPoit =
                (IVplsPwFdnParserExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IVplsPwFdnParserExtPoint.class);
        if (null != vplsPwFdnParserExtPoit) {
            return vplsPwFdnParserExtPoit.getFdn(mo);
        }
        // These five values are the ones getIndexMo reads back, so a round trip keeps device, VR,
        // PW ID, peer IP and instance name.
        VplsPwUniResIDParser parser = new VplsPwUniResIDParser(mo.getDevID(), mo.getVrID(),
                mo.getNegotiationPwId(), mo.getPeerIp(), mo.getInstanceName());
        return parser.serialize();
    }

    @Override
    public VplsLdpPw getIndexMo(String fdn) {
        IVplsPwFdnParserExtPoint vplsPwFdnParserExtPoit =
                (IVplsPwFdnParserExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IVplsPwFdnParserExtPoint.class);
        if (null != vplsPwFdnParserExtPoit) {
            return vplsPwFdnParserExtPoit.getIndexMo(fdn);
        }
        VplsLdpPw pw = new VplsLdpPw();
        String moType = FDNUtil.getFdnType(fdn);
        // An FDN of any type other than PW returns an empty VplsLdpPw, not null.
        if ("PW".equals(moType)) {
            VplsPwUniResIDParser parser = new VplsPwUniResIDParser();
            parser.deserialize(fdn);
            pw.setDevID(parser.getDevID());
            pw.setVrID(parser.getVrID());
            pw.setInstanceName(parser.getVsiName());
            // The FDN does not carry the signal, so it is always set to LDP here.
            pw.setVplsPwLdpSignal(VplsLdpInst.VPLS_PW_LDP_SIGNAL_ENUM.PW_LDP_SIGNAL);
            pw.setNegotiationPwId(parser.getPwID());
            pw.setPeerIp(parser.getPeerIp());
        }
        return pw;
    }

    @Override
    public Class<VplsLdpPw> getMoClass() {
        return VplsLdpPw.class;
    }

}
