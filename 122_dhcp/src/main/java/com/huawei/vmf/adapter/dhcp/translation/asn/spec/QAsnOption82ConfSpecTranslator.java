/*
 * Couples the DhcpIntfOpt82Formate model with the QAsnOption82Conf ASN structure via a spec
 * translator bound to QAsnOption82ConfTranslator; decodeKeyProperties runs from the ASN value to
 * the model and encodeKeyProperties the other way.
 */
package com.huawei.vmf.adapter.dhcp.translation.asn.spec;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnOption82Conf;
import com.huawei.vmf.adapter.dhcp.translation.asn.QAsnOption82ConfTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpIntfOpt82Formate;

/**
 *  QAsnOption82Conf(DhcpIntfOpt82Formate)
 * 
 *
 */
public class QAsnOption82ConfSpecTranslator extends AbstractAsnSpecTranslator<QAsnOption82ConfTranslator>
{

    public void decodeKeyProperties(QAsnOption82Conf source, DhcpIntfOpt82Formate target,
        IAsnTranslationContext context)
    {

    }

    /**
     * Leaves target as it was received, with no key property copied.
     */
    public void encodeKeyProperties(DhcpIntfOpt82Formate source, QAsnOption82Conf target,
        IAsnTranslationContext context)
    {

    }

}
