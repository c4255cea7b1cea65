/*
 * Encodes a ring-map virtual node into a unique resource id, with no decode direction. A
 * field-held parser builds a temporary id from the node, and four of its fields are copied into
 * the record the caller passed in.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RingMapVirtualNodeFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingMapVirtualNode;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

public class QAsnVirtualNodeKeyTranslator extends OnlyEncodeAsnTranslator<QAsnUniResID, RingMapVirtualNode> {

    private IFdnParser<RingMapVirtualNode> fdnParser = new RingMapVirtualNodeFdnParser();

    @Override
    public void encode(RingMapVirtualNode virtualNode, QAsnUniResID qAsnUniResID, IAsnTranslationContext context) throws VMFException {
        // The fields are copied into qAsnUniResID instead of reassigning the parameter, because
        // reassigning it would not reach the caller's object. The four fields copied are neID,
        // FDN, MOC and serial number.
        QAsnUniResID tempAsn = fdnParser.getUniResID(virtualNode);
        qAsnUniResID.neID = tempAsn.neID;
        qAsnUniResID.strFDN = tempAsn.strFDN;
        qAsnUniResID.strMOC = tempAsn.strMOC;
        qAsnUniResID.poSerialNum = tempAsn.poSerialNum;
    }

    /**
     * Reports the ASN type this translator fills, while getMoClass below reports the model type it
     * reads from.
     */
    public Class<QAsnUniResID> getAsnClass()
    {
        return QAsnUniResID.class;
    }
    
    public Class<RingMapVirtualNode> getMoClass()
    {
        return RingMapVirtualNode.class;
    }
}
