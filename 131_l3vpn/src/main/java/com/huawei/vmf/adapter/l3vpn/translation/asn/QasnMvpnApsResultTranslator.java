/*
 * Encodes an MvpnAps switch result into an ASN switch-status record, writing the key from the
 * MvpnAps FDN parser, then the state and a single return result; decode is empty, so only the
 * model-to-ASN direction carries data.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnMVpnApsSwitchStatus;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnMvpnApssFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnAps;

public class QasnMvpnApsResultTranslator extends
        AbstractAsnTranslator<QAsnMVpnApsSwitchStatus, MvpnAps>
{
    
    /**
     * MvpnAps属性可修改属性标识数组定义
     */
    public static final Object[][] z_qasnMvpnApsResultMasks = new Object[][] {};
    
    /**
     * Empty: an ASN switch status decodes to nothing and mo is left unchanged.
     */
    @Override
    public void decode(QAsnMVpnApsSwitchStatus asn, MvpnAps mo,
            IAsnTranslationContext context) throws VMFException
    {
    }
    
    @Override
    public void encode(MvpnAps mo, QAsnMVpnApsSwitchStatus asn,
            IAsnTranslationContext context) throws VMFException
    {
        // With either side null, asn keeps whatever key, status and result it already had.
        if (asn == null || mo == null)
        {
            return;
        }
        this.encodeKeyProperties(mo, asn, context);
        asn.iSwitchStatus = mo.getState();
        asn.poResult = this.getQAsnSingleReturn(mo,context);
    }
    
    private void encodeKeyProperties(MvpnAps mo, QAsnMVpnApsSwitchStatus asn,
            IAsnTranslationContext context)
    {
        // A fresh parser is built on each call, and its unique resource ID becomes mVpnApsKey.
        L3vpnMvpnApssFdnParser fdnParser = new L3vpnMvpnApssFdnParser();
        asn.mVpnApsKey = fdnParser.getUniResID(mo);
    }
    
    @Override
    public Class<QAsnMVpnApsSwitchStatus> getAsnClass()
    {
        return QAsnMVpnApsSwitchStatus.class;
    }
    
    @Override
    public Class<MvpnAps> getMoClass()
    {
        return MvpnAps.class;
    }
    
}
