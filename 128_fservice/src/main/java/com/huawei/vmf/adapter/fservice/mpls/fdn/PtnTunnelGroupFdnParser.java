/*
 * Builds TPG-type FDNs for PtnTunnelGroup objects directly with StrUIDFactory, from the device id
 * and working tunnel name. It decodes them with ProtectionGroupUniResIDParser, whose protection
 * group name is stored back as the working tunnel name together with device id and VR id.
 */
package com.huawei.vmf.adapter.fservice.mpls.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.ProtectionGroupUniResIDParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

@SuppressWarnings("PMD")
public class PtnTunnelGroupFdnParser extends AbstractFdnParser<PtnTunnelGroup>
{
    @Override
    public String getFdn(PtnTunnelGroup mo)
    {
        StrUIDFactory factory = new StrUIDFactory();
        // Only the device id and the working tunnel name enter the FDN; no VR id is written.
        factory.append("NE", mo.getDevID().intValue());

        StrLinker linker = new StrLinker();
        // A null working tunnel name is encoded as an empty string, so getFdn never passes null to
        // the linker.
        linker.append(mo.getWorkTnlName() == null ? "" : mo.getWorkTnlName());
        factory.append("TPG", linker.getStr());
        return factory.getStr();
    }

    @Override
    public PtnTunnelGroup getIndexMo(String fdn)
    {
        PtnTunnelGroup mo = new PtnTunnelGroup();

        String moType = FDNUtil.getFdnType(fdn);

        // Any other type returns an empty PtnTunnelGroup with no FDN set.
        if ("TPG".equals(moType))
        {
        	ProtectionGroupUniResIDParser parser = new ProtectionGroupUniResIDParser();
            parser.deserialize(fdn);

            mo.setDevID(parser.getDevID());
            mo.setVrID(parser.getVrID());
            mo.setFdn(fdn);
            mo.setWorkTnlName(parser.getProtectionGroupName());
        }

        return mo;
    }

    @Override
    public Class<PtnTunnelGroup> getMoClass()
    {
        return null;
    }
}
