/*
 * Decodes an ASN.1 ring traceroute parameter structure into a ring trace action; neither method
 * copies any field.
 */
package com.huawei.vmf.adapter.diagnose.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnSPRingTracertPara;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartRingTrace;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnSPRingTracertParaSpecTranslator
{

    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnSPRingTracertParaSpecTranslator.class);

    public void decodeKeyProperties(QAsnSPRingTracertPara asn, StartRingTrace mo, IAsnTranslationContext context)
            throws VMFException
    {
    }

    public void decodeStartRingTrace(QAsnSPRingTracertPara asn, StartRingTrace mo, IAsnTranslationContext context)
            throws VMFException
    {
        if ((null == asn) || (null == mo))
        {
            // Null input is logged as an error before returning, and non-null input also leaves
            // the action unchanged, since nothing follows this check.
            LOGGER.error("QAsnSPRingPingParaSpecTranslator decodeStartRingPing asn or mo is null.");
            return;
        }
     
    }

}
