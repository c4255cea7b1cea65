/*
 * Builds one topo status entry for an InnerLink and appends it to an AsnTopoStatusInfoReq. The
 * entry's object ID is the link ID from getInnerLinkID, converted with AsnUtil.getBytes. Its
 * single service state is the operational status translated through
 * DevmConstants.getKeyFromInnerLinkStatusMap.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.inventory.common.DevmConstants;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractAsnEmsIfLinkTranslator;
import com.beldatra.imap.common.asn1.common.resource.AsnSeviceState;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfo;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfoReq;

import java.math.BigInteger;

public class AsnTopoStatusInfoTranslator extends
        AbstractAsnEmsIfLinkTranslator<AsnTopoStatusInfoReq, InnerLink> {

    @Override
    public void encode(InnerLink mo, AsnTopoStatusInfoReq asn, IAsnTranslationContext context)
            throws VMFException {
        AsnTopoStatusInfo topoStatusInfo = new AsnTopoStatusInfo();
        // Each encode call appends exactly one new entry to the request.
        asn.add(topoStatusInfo);

        StringBuffer linkIDBuffer = getInnerLinkID(mo);
        String linkID = linkIDBuffer.toString();

        topoStatusInfo.strObjID = AsnUtil.getBytes(linkID);
        // When the lookup returns null for the link's operational status, the entry falls back to
        // status 1; otherwise the looked-up key is sent, and position and mask are 0 in both
        // branches.
        if (null != DevmConstants.getKeyFromInnerLinkStatusMap(mo.getOperStatus())) {
            AsnSeviceState state = new AsnSeviceState();
            state.iPos = BigInteger.ZERO;
            state.iStatus = BigInteger.valueOf(DevmConstants
                    .getKeyFromInnerLinkStatusMap(mo.getOperStatus()));
            state.iStatusMask = BigInteger.ZERO;
            topoStatusInfo.oStatus.add(state);
        } else {
            AsnSeviceState state = new AsnSeviceState();
            state.iPos = BigInteger.ZERO;
            state.iStatus = BigInteger.ONE;
            state.iStatusMask = BigInteger.ZERO;
            topoStatusInfo.oStatus.add(state);
        }

    }

    @Override
    public Class<AsnTopoStatusInfoReq> getAsnClass() {

        return AsnTopoStatusInfoReq.class;
    }

    @Override
    public Class<InnerLink> getMoClass() {
        return InnerLink.class;
    }

}
