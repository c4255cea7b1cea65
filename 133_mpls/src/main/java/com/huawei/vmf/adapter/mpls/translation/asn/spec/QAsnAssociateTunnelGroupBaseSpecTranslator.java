/*
 * Maps the key of an associate tunnel group between its ASN unique resource ID and the group
 * model, using one FDN parser for both directions. Decoding parses the ID into a key-only group
 * and copies its key fields onto the target. Encoding builds the ID from the group and also copies
 * the VR ID.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAssociateTunnelGroupBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.AssociateTunnelGroupFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.AssociateTunnelGroup;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnAssociateTunnelGroupBaseTranslator;

public class QAsnAssociateTunnelGroupBaseSpecTranslator
        extends AbstractAsnSpecTranslator<QAsnAssociateTunnelGroupBaseTranslator> {

    private IFdnParser<AssociateTunnelGroup> fdnParser = new AssociateTunnelGroupFdnParser();

    public void decodeKeyProperties(QAsnUniResID source, AssociateTunnelGroup target, IAsnTranslationContext context)
            throws VMFException {
        // The parsed group only carries keys; fields other than the five copied below stay as they
        // were on the target.
        AssociateTunnelGroup fdnMo = fdnParser.getIndexMo(source);
        target.setDevID(fdnMo.getDevID());
        target.setVrID(fdnMo.getVrID());
        target.setSerialNum(fdnMo.getSerialNum());
        target.setGroupId(fdnMo.getGroupId());
        target.setFdn(fdnMo.getFdn());
    }

    public void encodeKeyProperties(AssociateTunnelGroup source, QAsnAssociateTunnelGroupBase result,
            IAsnTranslationContext context) throws VMFException {
        result.oTunnelGroupKey = fdnParser.getUniResID(source);
        // The VR ID is sent as a separate field next to the key.
        result.poVrID = source.getVrID();
    }
}
