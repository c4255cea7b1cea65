/*
 * Converts MplsRing objects to RING-type FDNs and back through MplsRingUniResIDParser, keyed by
 * device id, VR id and ring id.
 */
package com.huawei.vmf.adapter.fservice.mpls.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.service.MplsRingUniResIDParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class MplsRingFdnParser extends AbstractFdnParser<MplsRing>
{
    /**
     * Ring type written into every FDN this class produces; getIndexMo does not read it back.
     */
    private static final int RING_TYPE_WRAPPING = 1;
    
    @Override
    public String getFdn(MplsRing mo)
    {
        // All three ids are unboxed with intValue(), so none may be null.
        MplsRingUniResIDParser parser = new MplsRingUniResIDParser(
            mo.getDevID().intValue(),
            mo.getVrID().intValue(),
            mo.getRingId().intValue());
        parser.setRingType(RING_TYPE_WRAPPING);
        return parser.serialize();
    }
    
    @Override
    public MplsRing getIndexMo(String fdn)
    {
        MplsRing mo = new MplsRing();
        
        String moType = FDNUtil.getFdnType(fdn);
        
        // Any other FDN type returns an empty MplsRing with no FDN set, rather than null.
        if ("RING".equals(moType))
        {
            MplsRingUniResIDParser parser = new MplsRingUniResIDParser();
            parser.deserialize(fdn);
            
            mo.setRingId(parser.getRingId());
            mo.setDevID(parser.getDevID());
            mo.setVrID(parser.getVrID());
            mo.setFdn(fdn);
            
        }
        
        return mo;
    }
    
    @Override
    public Class<MplsRing> getMoClass()
    {
        return MplsRing.class;
    }
    
}
