/*
 * Turns a BGP reset request into a ResetIpAddr record and reports it as a created change in the
 * translation context's transaction. decode rejects null input, then decodeIpAddr copies the
 * device id, address family, remote address and VRF name from the request's ipAddrInfo. encode
 * does nothing.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnResetBgpInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.ResetIpAddr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ResetBgpInfoTranslator
 */
public class ResetBgpInfoTranslator extends AbstractAsnTranslator <QAsnResetBgpInfo , ResetIpAddr >
{
    private static final Logger logger = LoggerFactory.getLogger(ResetBgpInfoTranslator.class);
    /**
     * Used as the VRF name when the decoded ipAddrVrfName counts as empty by StringUtil.isEmpty,
     * so such a reset is treated as a public-network reset.
     */
    public static final String  VRF_NAME_PUBLIC = "_public_"; 

    
    @Override
    public void decode(QAsnResetBgpInfo asn, ResetIpAddr mo, IAsnTranslationContext context)
            throws VMFException
    {
        //parameter validation
        if (null == mo || asn == null)
        {
            logger.error("mo or asn is empty");
            // Null input is logged and skipped instead of thrown, so the caller goes on and no
            // change record is added.
            return;
        }
        this.decodeIpAddr(asn, mo, context);

    }
    
    
    /**
     * decodeIpAddr
     * 
     * @param asn asn
     * @param mo mo
     * @param context context
     */
    private void decodeIpAddr(QAsnResetBgpInfo asn, ResetIpAddr mo, IAsnTranslationContext context)
    {
        logger.info("enter decodeIpAddr");
        if (null == asn.ipAddrInfo)
        {
            logger.error("ipAddrInfo is empty where devID is " + asn.neID);
            // Without ipAddrInfo the mo keeps its prior values and no change record is made.
            return;
        }
        mo.setDevID(asn.neID);
        mo.setAfType(asn.ipAddrInfo.ipAddrAfType);
        mo.setRemoteAddress(StringUtil.globalString(asn.ipAddrInfo.ipAddrRemoteAddress));
        String vrfName = StringUtil.globalString(asn.ipAddrInfo.ipAddrVrfName);
        if (StringUtil.isEmpty(vrfName))
        {
            mo.setVrfName(VRF_NAME_PUBLIC);
        }
        else
        {
            mo.setVrfName(vrfName);
        }
        //record the reset ipaddr as a created change
        IMOChangeRecord<ResetIpAddr> filerChangeRecord =
                context.getTransactionContext().addChangeRecord(ResetIpAddr.class);
        // Adding the mo as a create is the only output of decode that reaches the transaction.
        filerChangeRecord.addCreate(mo);

        logger.info("decodeIpAddr end");
    }

    /**
     * Encoding is a no-op, so asn is left exactly as the caller passed it.
     */
    @Override
    /** {@inheritDoc} */
    public void encode(ResetIpAddr mo, QAsnResetBgpInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
    }

    
    public Class<QAsnResetBgpInfo> getAsnClass()
    {
        return QAsnResetBgpInfo.class;
    }

    
    public Class<ResetIpAddr> getMoClass()
    {
        return ResetIpAddr.class;
    }

}
