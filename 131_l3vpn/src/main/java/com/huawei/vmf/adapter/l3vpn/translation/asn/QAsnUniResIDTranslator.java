/*
 * Converts between a static FRR key (a QAsnUniResID whose FDN identifies the FRR) and a StaticFrr.
 * L3vpnStaticFrrFdnParser does the work in both directions.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnStaticFrrFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;

/**
 * Static FRR keys of the FRR delete reports: the key's FDN names the FRR.
 */
public class QAsnUniResIDTranslator extends AbstractAsnTranslator<QAsnUniResID, StaticFrr>
{
    @Override
    public StaticFrr decode(QAsnUniResID asn, IAsnTranslationContext context) throws VMFException
    {
        // A null key gives a null MO. Otherwise the parser builds a new StaticFrr from the key.
        return asn == null ? null : new L3vpnStaticFrrFdnParser().getIndexMo(asn);
    }

    /**
     * Filling an existing MO does nothing, so only the returning decode above produces a
     * StaticFrr.
     */
    @Override
    public void decode(QAsnUniResID asn, StaticFrr mo, IAsnTranslationContext context) throws VMFException
    {
    }

    @Override
    public void encode(StaticFrr mo, QAsnUniResID asn, IAsnTranslationContext context) throws VMFException
    {
        // Writes the FRR's identity into the given key object through the parser.
        new L3vpnStaticFrrFdnParser().setUniResID(asn, mo);
    }

    @Override
    public Class<QAsnUniResID> getAsnClass()
    {
        return QAsnUniResID.class;
    }

    @Override
    public Class<StaticFrr> getMoClass()
    {
        return StaticFrr.class;
    }
}
