/*
 * Converts between the DC user-info message and its model in both directions. Decode copies only
 * the fields the message carries and leaves the rest of the model as it was. Encode marks the
 * result successful and substitutes defaults for null model fields: 0, empty byte arrays and
 * BigInteger.ZERO. As a result, every message field is set after encoding.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnDCUserInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.DCUserInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

/**
 * For Trans Inventory Ne DC User info
 */
public class QAsnDCUserInfoTranslator extends AbstractAsnTranslator<QAsnDCUserInfo, DCUserInfo>
{

    @Override
    public void decode(QAsnDCUserInfo asn, DCUserInfo mo, IAsnTranslationContext context) throws VMFException
    {
        if (null == mo || null == asn)
            return;

        // The NE ID is copied without a null check, while each of the four optional fields below
        // is guarded.
        mo.setDevID(asn.neID);

        if (null != asn.userName)
        {
            mo.setUserName(new String(asn.userName, StandardCharsets.UTF_8));
        }

        if (null != asn.psd)
        {
            mo.setPsd(new String(asn.psd, StandardCharsets.UTF_8));
        }

        if (null != asn.connMode)
        {
            // BigInteger.intValue keeps only the low 32 bits, so a value outside int range wraps
            // instead of failing.
            mo.setConnMode(asn.connMode.intValue());
        }
        
        if (null != asn.supportedConnMode)
        {
            mo.setSupportedConnMode(asn.supportedConnMode.intValue());
        }
    }

    @Override
    public void encode(DCUserInfo mo, QAsnDCUserInfo asn, IAsnTranslationContext context) throws VMFException
    {
        if (null == mo || null == asn)
            return;

        // Success is set before any field is read, so any non-null pair yields a success result.
        // asn.result must already exist, or this line throws.
        asn.result.isSuccess = true;

        asn.neID = null != mo.getDevID() ? mo.getDevID() : 0;
        
        // A null user name becomes an empty byte array rather than null. The password below
        // follows the same rule.
        asn.userName = null != mo.getUserName() ? mo.getUserName().getBytes(StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8);
        
        asn.psd = null != mo.getPsd() ? mo.getPsd().getBytes(StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8);
        
        asn.connMode = null != mo.getConnMode() ? BigInteger.valueOf(mo.getConnMode().intValue()) : BigInteger.ZERO;
        
        asn.supportedConnMode = null != mo.getSupportedConnMode() ? BigInteger.valueOf(mo.getSupportedConnMode().intValue()) : BigInteger.ZERO;
    }

    @Override
    public Class<QAsnDCUserInfo> getAsnClass()
    {
        return QAsnDCUserInfo.class;
    }

    @Override
    public Class<DCUserInfo> getMoClass()
    {
        return DCUserInfo.class;
    }

}
