/*
 * Converts RsvpInterface objects to LP-type FDNs and back through InterfaceUniResIDParser, keyed
 * by device id, VR id and interface name.
 */
package com.huawei.vmf.adapter.fservice.mpls.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.InterfaceUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.UniResIDParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpInterface;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class RsvpInterfaceFdnParser extends AbstractFdnParser<RsvpInterface>
{
    @Override
    public String getFdn(RsvpInterface mo)
    {

        UniResIDParser parser = null;
        // Only the device id is unboxed; the VR id is passed on as a boxed value.
        parser = new InterfaceUniResIDParser(
            mo.getDevID().intValue(),
            mo.getVrID(),
            mo.getInterfaceName());
        return parser.serialize();
    }

    @Override
    public RsvpInterface getIndexMo(String fdn)
    {
        RsvpInterface mo = new RsvpInterface();
        // The FDN is stored before the type check, so even non-LP input returns an object carrying
        // it.
        mo.setFdn(fdn);
        String moType = FDNUtil.getFdnType(fdn);
        if ("LP".equals(moType))
        {
            InterfaceUniResIDParser parser = new InterfaceUniResIDParser();
            parser.deserialize(fdn);
            mo.setDevID(parser.getDevID());
            mo.setVrID(parser.getVrID());
            mo.setInterfaceName(parser.getIfName());
        }
        return mo;
    }

    @Override
    public Class<RsvpInterface> getMoClass()
    {
        return RsvpInterface.class;
    }

}
