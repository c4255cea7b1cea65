/*
 * Builds the ASN report entry for a static FRR from the MO: its key, its state and its operation
 * result. Decode does nothing, so only this direction carries data.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnStaticFrrFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;

/**
 * Result translator for static FRR states read from the device: key, state and result; only the
 * encode direction carries data.
 */
public class QAsnVpnFrrResultTranslator extends AbstractAsnTranslator<QAsnVpnFrr, StaticFrr>
{
    /**
     * Decoding into an existing MO is a no-op.
     */
    @Override
    public void decode(QAsnVpnFrr asn, StaticFrr mo, IAsnTranslationContext context) throws VMFException
    {
    }

    @Override
    public void encode(StaticFrr mo, QAsnVpnFrr asn, IAsnTranslationContext context) throws VMFException
    {
        // The key is built from the MO by the static FRR FDN parser.
        asn.poVpnFrrKey = new L3vpnStaticFrrFdnParser().getUniResID(mo);
        // A static FRR's single state goes into the master state field, and the auto FRR and slave
        // state fields are not set here.
        asn.poMasterState = mo.getState();
        // The operation result comes from the base class, looked up for this MO in the context.
        asn.poOperResult = this.getQAsnSingleReturn(mo, context);
    }

    @Override
    public Class<QAsnVpnFrr> getAsnClass()
    {
        return QAsnVpnFrr.class;
    }

    @Override
    public Class<StaticFrr> getMoClass()
    {
        return StaticFrr.class;
    }
}
