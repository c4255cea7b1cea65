/*
 * Fills an AsnEmsIfDelLinkReq from an InnerLink by adding the link ID from the inherited
 * getInnerLinkID, as UTF-8 bytes, to the request's link set. The view ID is set to 101, the same
 * value the create-link translator uses.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractAsnEmsIfLinkTranslator;
import com.beldatra.imap.common.asn1.common.ems.AsnEmsIfDelLinkReq;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

public class AsnEmsIfDelLinkTranslator extends
    AbstractAsnEmsIfLinkTranslator<AsnEmsIfDelLinkReq, InnerLink>
{

    @Override
    public void encode(InnerLink mo, AsnEmsIfDelLinkReq asn, IAsnTranslationContext context)
        throws VMFException
    {
        StringBuffer linkIDBuffer = getInnerLinkID(mo);
        // Each encode call adds exactly one link ID to the set.
        asn.oLinkSet.add(linkIDBuffer.toString().getBytes(StandardCharsets.UTF_8));
        asn.iViewID = BigInteger.valueOf(101L);// 没有放想图

    }

    @Override
    public Class<AsnEmsIfDelLinkReq> getAsnClass()
    {
        return AsnEmsIfDelLinkReq.class;
    }

    @Override
    public Class<InnerLink> getMoClass()
    {
        return InnerLink.class;
    }

}
