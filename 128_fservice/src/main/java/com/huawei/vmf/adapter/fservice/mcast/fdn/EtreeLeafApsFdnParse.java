/*
 * Maps an ETreeLeafAps object to and from an ETREELEAFAPS FDN by delegating to
 * EtreeLeafApsUniResIDParse, with the object's instance name carrying the numeric instance ID as
 * text.
 */
package com.huawei.vmf.adapter.fservice.mcast.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.service.EtreeLeafApsUniResIDParse;
import com.huawei.vmf.adapter.fservice.mcast.model.ETreeLeafAps;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class EtreeLeafApsFdnParse extends AbstractFdnParser<ETreeLeafAps>
{
    /**
     * FDN类型
     */
    public static final String FdnTYPE = "ETREELEAFAPS";

    @Override
    public String getFdn(ETreeLeafAps mo)
    {
        // instanceName must hold a decimal integer, because Integer.parseInt throws
        // NumberFormatException on any other text or on null.
        EtreeLeafApsUniResIDParse etreeLeafApsUniResIdParse = new EtreeLeafApsUniResIDParse(mo.getDevID(), mo.getVrID(), mo.geteTreeLeafApsId(),
            Integer.parseInt(mo.getInstanceName()));
        return etreeLeafApsUniResIdParse.serialize();
    }

    @Override
    public ETreeLeafAps getIndexMo(String fdn)
    {
        ETreeLeafAps eTreeLeafApsMO = new ETreeLeafAps();
        String moType = FDNUtil.getFdnType(fdn);
        // An FDN of any other type returns an object with no fields set, not null and not an
        // exception.
        if ("ETREELEAFAPS".equals(moType))
        {
            EtreeLeafApsUniResIDParse parse = new EtreeLeafApsUniResIDParse();
            parse.deserialize(fdn);
            eTreeLeafApsMO.setDevID(parse.getDevID());
            eTreeLeafApsMO.setVrID(parse.getVrID());
            eTreeLeafApsMO.seteTreeLeafApsId(parse.geteTreeLeafApsId());
            // Stores the instance ID back as its decimal string, the form that getFdn parses.
            eTreeLeafApsMO.setInstanceName(String.valueOf(parse.getInstanceId()));
        }
        return eTreeLeafApsMO;
    }

    public Class<ETreeLeafAps> getMoClass()
    {
        return ETreeLeafAps.class;
    }
}
