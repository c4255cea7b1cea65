/*
 * Maps a VplsLdpPw object to and from a PW-type FDN through VplsPwUniResIDParser, keyed by device,
 * VR, negotiation PW ID, peer IP and instance name.
 */
package com.huawei.vmf.adapter.fservice.mcast.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.service.VplsPwUniResIDParser;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpInst;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;

public class EtreePwFdnParser extends AbstractFdnParser<VplsLdpPw>
{
    @Override
    public String getFdn(VplsLdpPw mo)
    {
        VplsPwUniResIDParser parser = new VplsPwUniResIDParser(mo.getDevID(), mo.getVrID(), mo.getNegotiationPwId(), mo.getPeerIp(), mo.getInstanceName());
        return parser.serialize();
    }

    @Override
    public VplsLdpPw getIndexMo(String fdn)
    {
        VplsLdpPw pw = new VplsLdpPw();
        String moType = FDNUtil.getFdnType(fdn);
        // An FDN of any other type gives back a PW with no fields set.
        if ("PW".equals(moType))
        {
            VplsPwUniResIDParser parser = new VplsPwUniResIDParser();
            parser.deserialize(fdn);
            pw.setDevID(parser.getDevID());
            pw.setVrID(parser.getVrID());
            pw.setInstanceName(parser.getVsiName());
            // The signal type is not read from the FDN: every parsed PW is marked as
            // LDP-signalled, while the encapsulation type comes from the parser.
            pw.setVplsPwLdpSignal(VplsLdpInst.VPLS_PW_LDP_SIGNAL_ENUM.PW_LDP_SIGNAL);
            pw.setNegotiationPwId(parser.getPwID());
            pw.setPeerIp(parser.getPeerIp());
            pw.setEncapsulateType(parser.getPwEncapType());
        }
        return pw;
    }

    public Class<VplsLdpPw> getMoClass()
    {
        return VplsLdpPw.class;
    }
}
