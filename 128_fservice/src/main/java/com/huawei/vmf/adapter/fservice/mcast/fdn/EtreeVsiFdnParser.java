/*
 * Maps a VplsInstance to and from an ETREE-type FDN through EtreeUniResIDParser, keyed by device,
 * VR and instance name. Parsing also sets the service type to P2_MP_ETREE and attaches an LDP
 * instance.
 */
package com.huawei.vmf.adapter.fservice.mcast.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.service.EtreeUniResIDParser;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpInst;

public class EtreeVsiFdnParser extends AbstractFdnParser<VplsInstance>
{
    @Override
    public String getFdn(VplsInstance mo)
    {
        EtreeUniResIDParser parser = new EtreeUniResIDParser(mo.getDevID(), mo.getVrID(), mo.getInstanceName());
        return parser.serialize();
    }

    @Override
    public VplsInstance getIndexMo(String fdn)
    {
        VplsInstance vsi = new VplsInstance();
        String moType = FDNUtil.getFdnType(fdn);
        // An FDN of any other type returns a VplsInstance with no fields set.
        if ("ETREE".equals(moType))
        {
            EtreeUniResIDParser parser = new EtreeUniResIDParser();
            parser.deserialize(fdn);
            vsi.setDevID(parser.getDevID());
            vsi.setVrID(parser.getVrID());
            vsi.setInstanceName(parser.getVsiName());
            vsi.setServiceType(VplsInstance.SERVICE_TYPE_ENUM.P2_MP_ETREE);
            // The attached VplsLdpInst copies its keys from vsi after they are set, so both
            // objects share the device, VR and instance name, and it is always marked as
            // LDP-signalled.
            VplsLdpInst vplsLdpInst = new VplsLdpInst();
            vplsLdpInst.setDevID(vsi.getDevID());
            vplsLdpInst.setVrID(vsi.getVrID());
            vplsLdpInst.setInstanceName(vsi.getInstanceName());
            vplsLdpInst.setVplsPwLdpSignal(VplsLdpInst.VPLS_PW_LDP_SIGNAL_ENUM.PW_LDP_SIGNAL);
            vsi.setVplsLdpInst(vplsLdpInst);
        }
        return vsi;
    }

    public Class<VplsInstance> getMoClass()
    {
        return VplsInstance.class;
    }
}
