/*
 * Decodes an ASN.1 ring ping parameter structure into a ring ping action; neither method copies
 * any field.
 */
package com.huawei.vmf.adapter.diagnose.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnSPRingPingPara;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartRingPing;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnSPRingPingParaSpecTranslator
{
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnSPRingPingParaSpecTranslator.class);
    
    public void decodeKeyProperties(QAsnSPRingPingPara asn, StartRingPing mo, IAsnTranslationContext context) throws VMFException
    {
    }

    public void decodeStartRingPing(QAsnSPRingPingPara asn, StartRingPing mo, IAsnTranslationContext context) throws VMFException
    {
        if ((null == asn) || (null == mo))
        {
            // A null argument is logged as an error and the method returns; when both arguments
            // are present it still returns without setting anything on the action.
            LOGGER.error("QAsnSPRingPingParaSpecTranslator decodeStartRingPing asn or mo is null.");
            return;
        }
    }
}
