/*
 * Maps a VPLS instance (VSI) model to its FDN and back, first deferring to a registered
 * IVplsVsiFdnParserExtPoint when one exists. Otherwise VsiUniResIDParser serializes device, VR,
 * VSI ID and instance name. On the way back it rebuilds both the VplsInstance and a nested
 * VplsLdpInst from the same parsed values.
 */
package com.huawei.vmf.adapter.fservice.vpls.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.service.VsiUniResIDParser;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpInst;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;

public class VplsVsiFdnParser extends AbstractFdnParser<VplsInstance> {

    @Override
    public String getFdn(VplsInstance mo) {
        IVplsVsiFdnParserExtPoint vplsVsiFdnParserExtPoit =
                (IVplsVsiFdnParserExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IVplsVsiFdnParserExtPoint.class);
        if (null != vplsVsiFdnParserExtPoit) {
            return vplsVsiFdnParserExtPoit.getFdn(mo);
        }
        VplsLdpInst inst = mo.getVplsLdpInst();
        // A missing VplsLdpInst or VSI ID is encoded as -1, and a BigInteger wider than 64 bits
        // keeps only its low 64 bits through longValue.
        long vsiId = (inst == null || inst.getVsiId() == null) ? -1 : inst.getVsiId().longValue();
        VsiUniResIDParser parser = new VsiUniResIDParser(mo.getDevID(), mo.getVrID(), vsiId,
                mo.getInstanceName());
        return parser.serialize();
    }

    @Override
    public VplsInstance getIndexMo(String fdn) {
        IVplsVsiFdnParserExtPoint vplsVsiFdnParserExtPoit =
                (IVplsVsiFdnParserExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IVplsVsiFdnParserExtPoint.class);
        if (null != vplsVsiFdnParserExtPoit) {
            return vplsVsiFdnParserExtPoit.getIndexMo(fdn);
        }
        VplsInstance vsi = new VplsInstance();
        String moType = FDNUtil.getFdnType(fdn);
        // An FDN of any type other than VSI returns an empty VplsInstance with no VplsLdpInst, not
        // null.
        if ("VSI".equals(moType)) {
            VsiUniResIDParser parser = new VsiUniResIDParser();
            parser.deserialize(fdn);
            vsi.setDevID(parser.getDevID());
            vsi.setVrID(parser.getVrID());
            vsi.setInstanceName(parser.getVsiName());
            // The nested instance copies device, VR and name from the outer one so both carry the
            // same index, and its signal is always LDP because the FDN carries none.
            VplsLdpInst inst = new VplsLdpInst();
            inst.setDevID(vsi.getDevID());
            inst.setVrID(vsi.getVrID());
            inst.setInstanceName(vsi.getInstanceName());
            inst.setVplsPwLdpSignal(VplsLdpInst.VPLS_PW_LDP_SIGNAL_ENUM.PW_LDP_SIGNAL);
            inst.setVsiId(BigInteger.valueOf(parser.getVsiID()));
            vsi.setVplsLdpInst(inst);
        }
        return vsi;
    }

    @Override
    public Class<VplsInstance> getMoClass() {
        return VplsInstance.class;
    }

}
