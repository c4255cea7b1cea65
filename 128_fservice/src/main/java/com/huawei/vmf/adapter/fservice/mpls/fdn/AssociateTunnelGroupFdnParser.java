/*
 * Converts AssociateTunnelGroup objects to and from FDN strings through
 * AssociateTunnelGroupUniResIDParser. getFdn serializes device id, VR id and group id. getIndexMo
 * decodes an FDN only after FDNUtil reports the expected type. getMoClass tells the
 * AbstractFdnParser base which model type this parser handles.
 */
package com.huawei.vmf.adapter.fservice.mpls.fdn;

import com.huawei.vmf.adapter.common.fdn.AssociateTunnelGroupUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.AssociateTunnelGroup;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class AssociateTunnelGroupFdnParser extends AbstractFdnParser<AssociateTunnelGroup>
{
    
    @Override
    public String getFdn(AssociateTunnelGroup mo)
    {
        // intValue() unboxes the device and VR ids, so both must be non-null on the object passed
        // in.
        AssociateTunnelGroupUniResIDParser parser = new AssociateTunnelGroupUniResIDParser(
            mo.getDevID().intValue(),
            mo.getVrID().intValue(),
            mo.getGroupId());
        
        return parser.serialize();
        
    }
    
    @Override
    public AssociateTunnelGroup getIndexMo(String fdn)
    {
        AssociateTunnelGroup mo = new AssociateTunnelGroup();
        
        String moType = FDNUtil.getFdnType(fdn);
        
        // An FDN of any other type yields an empty object with no ids and no FDN set, rather than
        // null.
        if ("ASSOIATETUNNELGROUP".equals(moType))
        {
            AssociateTunnelGroupUniResIDParser parser = new AssociateTunnelGroupUniResIDParser();
            parser.deserialize(fdn);
            
            // A matching FDN that decodes to no group id makes the lookup return null, which
            // differs from the wrong-type case above.
            if (null == parser.getGroupID())
            {
                return null;
            }
            
            mo.setGroupId(parser.getGroupID());
            mo.setDevID(parser.getDevID());
            mo.setVrID(parser.getVrID());
            mo.setFdn(fdn);
            
        }
        
        return mo;
    }
    
    @Override
    public Class<AssociateTunnelGroup> getMoClass()
    {
        return AssociateTunnelGroup.class;
    }
}
