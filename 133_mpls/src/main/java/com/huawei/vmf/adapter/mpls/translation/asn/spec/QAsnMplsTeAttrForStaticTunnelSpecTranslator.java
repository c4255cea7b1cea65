/*
 * Maps the bandwidth part of a tunnel TE-attribute message to and from a StaticTunnel, handing
 * each bandwidth entry to a dedicated bandwidth translator. Decoding reads only the first list
 * entry. Encoding builds the list in encodeKeyProperties and adds at most one entry, while the
 * other hook methods do nothing.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBandWidthAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBandWidthAttrList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsTeAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnBandWidthAttrForStaticTunnelTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnMplsTeAttrForStaticTunnelTranslator;

import org.springframework.util.CollectionUtils;

public class QAsnMplsTeAttrForStaticTunnelSpecTranslator
    extends
    AbstractAsnSpecTranslator<QAsnMplsTeAttrForStaticTunnelTranslator>
{
    
    /**
     * One bandwidth translator per spec instance, used for both decode and encode.
     */
    private QAsnBandWidthAttrForStaticTunnelTranslator qasnBandWidthAttrTranslator =
        new QAsnBandWidthAttrForStaticTunnelTranslator();
    
    public void decodeKeyProperties(QAsnMplsTeAttr asn, StaticTunnel mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        
    }
    
    public void decodeLstBandWidthAttr(QAsnMplsTeAttr asn, StaticTunnel mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(asn.lstBandWidthAttr))
        {
            return;
        }
        // Only the first entry of the list is decoded into mo; any further entries are ignored.
        qasnBandWidthAttrTranslator.decode((QAsnBandWidthAttr)asn.lstBandWidthAttr.iterator()
            .next(),
            mo,
            context);
    }
    
    public void decodeQAsnMplsTeAttrSpecKeys(QAsnMplsTeAttr asn, StaticTunnel mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        
    }
    
    public void encodeKeyProperties(StaticTunnel mo, QAsnMplsTeAttr asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        //list字段为null时不应发送，先初始化
        if (asn.lstBandWidthAttr == null)
        {
            asn.lstBandWidthAttr = new QAsnBandWidthAttrList();
        }
        //如果隧道双向的 或者不是出节点，需要编码BandWidthAttr对象
        //隧道双向时，请保证双向中带宽值的正确性
        if (StaticTunnel.DIRECTION_ENUM.BIDIRECTIONAL.equals(mo.getDirection())
            || !StaticTunnel.LSR_ROLE_ENUM.EGRESS.equals(mo.getLsrRole()))
        {
            // Example: a unidirectional tunnel on an egress node skips this and sends an empty
            // list. A unidirectional tunnel in any other role, or any bidirectional tunnel, gets
            // exactly one entry.
            QAsnBandWidthAttr bandWidthAttrAsn =
                (QAsnBandWidthAttr)qasnBandWidthAttrTranslator.encode(mo, context);
            asn.lstBandWidthAttr.add(bandWidthAttrAsn);
        }
        
    }
    
    /**
     * Adds nothing; the bandwidth list for an encoded message is built in encodeKeyProperties.
     */
    public void encodeLstBandWidthAttr(StaticTunnel mo, QAsnMplsTeAttr asn,
        IAsnTranslationContext context)
        throws VMFException
    {
    }
    
}
