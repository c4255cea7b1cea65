package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnISISOSPFTEInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.OspfTE;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnISISOSPFTEInfoTranslator;

/**
 * Q-ASN对象映射关系QAsnISISOSPFTEInfoTranslator的特殊实现类.
 */
public class QAsnISISOSPFTEInfoSpecTranslator extends
    AbstractAsnSpecTranslator<QAsnISISOSPFTEInfoTranslator>
{

    /** 
     * {@inheritDoc}.
     */
    public void decodeEnableTE(final QAsnISISOSPFTEInfo asn, final OspfTE mo,
        final IAsnTranslationContext context) throws VMFException
    {

    }

    /** 
     * {@inheritDoc}.
     */
    public void decodeIProcessID(final QAsnISISOSPFTEInfo asn,
        final OspfTE mo, final IAsnTranslationContext context)
        throws VMFException
    {

    }

    /** 
     * {@inheritDoc}.
     */
    public void decodeIType(final QAsnISISOSPFTEInfo asn, final OspfTE mo,
        final IAsnTranslationContext context) throws VMFException
    {

    }

    /** 
     * {@inheritDoc}.
     */
    public void decodeKeyProperties(final QAsnISISOSPFTEInfo asn,
        final OspfTE mo, final IAsnTranslationContext context)
        throws VMFException
    {
        // device id
        mo.setDevID(asn.neID);
    }

    /** 
     * {@inheritDoc}.
     */
    public void decodePoAreaID(final QAsnISISOSPFTEInfo asn, final OspfTE mo,
        final IAsnTranslationContext context) throws VMFException
    {

    }

    /** 
     * {@inheritDoc}.
     */
    public void decodeQAsnISISOSPFTEInfoSpecKeys(
        final QAsnISISOSPFTEInfo asn, final OspfTE mo,
        final IAsnTranslationContext context) throws VMFException
    {

    }

    /** 
     * {@inheritDoc}.
     */
    public void encodeEnableTE(final OspfTE mo, final QAsnISISOSPFTEInfo asn,
        final IAsnTranslationContext context) throws VMFException
    {

    }

    /** 
     * {@inheritDoc}.
     */
    public void encodeIProcessID(final OspfTE mo,
        final QAsnISISOSPFTEInfo asn, final IAsnTranslationContext context)
        throws VMFException
    {

    }

    /** 
     * {@inheritDoc}.
     */
    public void encodeIType(final OspfTE mo, final QAsnISISOSPFTEInfo asn,
        final IAsnTranslationContext context) throws VMFException
    {

    }

    /** 
     * {@inheritDoc}.
     */
    public void encodeKeyProperties(final OspfTE mo,
        final QAsnISISOSPFTEInfo asn, final IAsnTranslationContext context)
        throws VMFException
    {
        // device id
        asn.neID = mo.getDevID();
    }

    /** 
     * {@inheritDoc}.
     */
    public void encodePoAreaID(final OspfTE mo, final QAsnISISOSPFTEInfo asn,
        final IAsnTranslationContext context) throws VMFException
    {

    }

}
