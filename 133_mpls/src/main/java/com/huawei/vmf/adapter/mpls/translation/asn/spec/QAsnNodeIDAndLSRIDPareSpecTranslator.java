/*
 * Resolves the hop id of a RingMapNode while decoding a node-id and LSR-id pair message. It looks
 * up a stored ring-map record with the same device, VR, ring and node, and copies that record's
 * hop id. When no such record exists, it uses the node id instead and logs an error.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnNodeIDAndLSRIDPare;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingMapNode;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnNodeIDAndLSRIDPareTranslator;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class QAsnNodeIDAndLSRIDPareSpecTranslator
    extends AbstractAsnSpecTranslator<QAsnNodeIDAndLSRIDPareTranslator>
{
    
    public void decodeQAsnNodeIDAndLSRIDPareSpecKeys(QAsnNodeIDAndLSRIDPare asn,
        RingMapNode mo, IAsnTranslationContext context)
        throws VMFException
    {
        // 按设备、环和节点查询ringMapNode记录以获取hopId
        String[] fieldNames = new String[] { "devID", "vrID", "ringId", "nodeId" };
        // The four field values are read from mo itself, so they must already be set when this
        // method runs.
        Collection<RingMapNode> ringMapNodes = DaoFactory.getInstance()
            .getDefaultDao(DaoFactory.VMF_DB, null)
            .queryByFields(RingMapNode.class,
                fieldNames,
                Arrays.asList(mo),
                true);
        if (!CollectionUtils.isEmpty(ringMapNodes))
        {
            // 找到ringMapNode记录时使用其hopId
            mo.setHopId(ringMapNodes.iterator()
                .next()
                .getHopId());
        }
        else
        {
            // 未找到ringMapNode记录，即LSRID未映射hopID，以nodeId作为hopId
            mo.setHopId((long)mo.getNodeId()
                .intValue());
            getLogger().error(
                "QAsnNodeIDAndLSRIDPareSpecTranslator get hop id error, the devid = "
                    + mo.getDevID() + ", RING_ID = "
                    + mo.getRingId() + ", NODE_ID = " + mo.getNodeId());
        }
        
    }
    
}
