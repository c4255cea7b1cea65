/*
 * Connects the neighbour and spec-key steps of QAsnOspfNbr translation to the Neighbor model
 * through QAsnOspfNbrTranslator. Every method body here is empty or holds only a comment, so
 * calling any of them leaves both the message and the model as they were.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnOspfNbr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Neighbor;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnOspfNbrTranslator;

/**
 * OspfNbr指定翻译器
 * 
 * 
 */
public class QAsnOspfNbrSpecTranslator extends AbstractAsnSpecTranslator<QAsnOspfNbrTranslator>
{
    public void decodeNeighbour(QAsnOspfNbr asn, Neighbor mo, IAsnTranslationContext context) throws VMFException
    {
    	// TODO 暂时不做
    }

    public void decodeQAsnOspfNbrSpecKeys(QAsnOspfNbr asn, Neighbor mo, IAsnTranslationContext context)
            throws VMFException
    {
    }

    public void encodeNeighbour(Neighbor mo, QAsnOspfNbr asn, IAsnTranslationContext context) throws VMFException
    {
        // TODO 暂时不做
    }
}
