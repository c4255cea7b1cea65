/*
 * Maps MceTreeLeafAps objects to and from ETREELEAFAPS FDNs by delegating to
 * EtreeLeafApsUniResIDParse, with the instance name carrying the numeric instance ID as text.
 */
package com.huawei.vmf.adapter.fservice.mcast.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.service.EtreeLeafApsUniResIDParse;
import com.huawei.vmf.adapter.fservice.mcast.model.MceTreeLeafAps;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class McEtreeLeafApsFdnParse extends AbstractFdnParser<MceTreeLeafAps>
{
    
    /**
     * FDN类型
     */
    public static final String FdnTYPE = "ETREELEAFAPS";
    
    @Override
    public String getFdn(MceTreeLeafAps mo)
    {
        // Integer.parseInt throws NumberFormatException when instanceName is null or is not a
        // decimal integer.
        EtreeLeafApsUniResIDParse etreeLeafApsUniResIdParse = new EtreeLeafApsUniResIDParse(mo.getDevID(), mo.getVrID(), mo.geteTreeLeafApsId(),Integer.parseInt(mo.getInstanceName()));
        return etreeLeafApsUniResIdParse.serialize();
    }

    @Override
    public MceTreeLeafAps getIndexMo(String fdn)
    {
        MceTreeLeafAps eTreeLeafApsMO = new MceTreeLeafAps();
        String moType = FDNUtil.getFdnType(fdn);
        // The type is checked against FdnTYPE, and any other type returns an object with no fields
        // set.
        if (FdnTYPE.equals(moType))
        {
            EtreeLeafApsUniResIDParse parse = new EtreeLeafApsUniResIDParse();
            parse.deserialize(fdn);
            eTreeLeafApsMO.setDevID(parse.getDevID());
            eTreeLeafApsMO.setVrID(parse.getVrID());
            eTreeLeafApsMO.seteTreeLeafApsId(parse.geteTreeLeafApsId());
            // Written back as the decimal string that getFdn parses, so getFdn can read it again.
            eTreeLeafApsMO.setInstanceName(String.valueOf(parse.getInstanceId()));
        }
        return eTreeLeafApsMO;
    }

    public Class<MceTreeLeafAps> getMoClass()
    {
        return MceTreeLeafAps.class;
    }
}
