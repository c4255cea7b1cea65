/*
 * Builds the ASN report entry for an auto FRR from the MO: its key, FRR state, master and slave
 * states, and operation result. Decode does nothing, so only this direction carries data.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnAutoFrrFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.AutoFrr;

/**
 * Result translator for auto FRR states read from the device: key, FRR, master and slave states and
 * result; only the encode direction carries data.
 */
public class QAsnVpnAutoFrrResultTranslator extends AbstractAsnTranslator<QAsnVpnFrr, AutoFrr>
{
    /**
     * Decoding into an existing MO is a no-op.
     */
    @Override
    public void decode(QAsnVpnFrr asn, AutoFrr mo, IAsnTranslationContext context) throws VMFException
    {
    }

    @Override
    public void encode(AutoFrr mo, QAsnVpnFrr asn, IAsnTranslationContext context) throws VMFException
    {
        // The key is built from the MO by the auto FRR FDN parser.
        asn.poVpnFrrKey = new L3vpnAutoFrrFdnParser().getUniResID(mo);
        asn.poAutoFrrState = mo.getFrrState();
        asn.poMasterState = mo.getMasterState();
        asn.poSlaveState = mo.getSlaveState();
        // The operation result comes from the base class, looked up for this MO in the context.
        asn.poOperResult = this.getQAsnSingleReturn(mo, context);
    }

    @Override
    public Class<QAsnVpnFrr> getAsnClass()
    {
        return QAsnVpnFrr.class;
    }

    @Override
    public Class<AutoFrr> getMoClass()
    {
        return AutoFrr.class;
    }
}
