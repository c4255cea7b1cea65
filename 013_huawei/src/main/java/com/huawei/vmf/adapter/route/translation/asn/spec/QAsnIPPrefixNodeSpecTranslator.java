package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixFilterRulesInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilterNode;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIPPrefixNodeTranslator;

/**
 * Spec hooks for IPv4 prefix filter nodes; every hook is empty, so the mask and keys are not
 * mapped through this class.
 */
public class QAsnIPPrefixNodeSpecTranslator extends AbstractAsnSpecTranslator<QAsnIPPrefixNodeTranslator>
{
    /**
     * decode ipMask
     * @param asn eagle eye IPPrefixFilterRulesInfo object
     * @param mo adapter PrefixFilterNode object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void decodeIpMask(QAsnIPPrefixFilterRulesInfo asn, PrefixFilterNode mo, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
    }
    
    /**
     * decode key properities for ipprefix
     * @param asn eagle eye IPPrefixFilterRulesInfo object
     * @param mo adapter PrefixFilterNode object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void decodeQAsnIPPrefixNodeSpecKeys(QAsnIPPrefixFilterRulesInfo asn,
        PrefixFilterNode mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
    }
    
    /**
     * encode ipMask
     * @param mo adapter PrefixFilterNode object
     * @param asn eagle eye IPPrefixFilterRulesInfo object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void encodeIpMask(PrefixFilterNode mo, QAsnIPPrefixFilterRulesInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
    }
    
}
