/*
 * Decodes a combined SR-TE tunnel ASN record into one SrTeTunnel model by handing its two parts to
 * sub-translators in turn. The main oSRTETunnelInfo part goes to QAsnSRTETunnelInfoTranslator and
 * the poExtTunnelInfo extension goes to QAsnExtTunnelInfoTranslator, and both write into the same
 * model. A delete found in poOperMask stops decoding before either sub-translator runs. postDecode
 * is passed on only to the main sub-translator, and encode does nothing.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExtTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTETunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnUltimateSRTETnlInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;

public class QAsnUltimateSRTETnlInfoTranslator extends
                                AbstractAsnTranslator<QAsnUltimateSRTETnlInfo, SrTeTunnel> {
    public static final int RI_OSRTETUNNELINFO_CHG = 0x01;
    
    public static final int RI_POEXTTUNNELINFO_CHG = 0x02;
    
    /**
     * Each entry pairs a record field name with its change bit: oSRTETunnelInfo with 0x01 and
     * poExtTunnelInfo with 0x02.
     */
    private static final Object[][] QASN_SR_TE_TUNNEL_INFO_MASKS = { {"oSRTETunnelInfo",
                    RI_OSRTETUNNELINFO_CHG}, {"poExtTunnelInfo", RI_POEXTTUNNELINFO_CHG} };
    
    private static final Object[][] SR_TE_TUNNEL_ADV_MASKS = {};
    
    private static final Object[][] SR_TE_TUNNEL_MASKS = {};
    
    /**
     * sr隧道扩展信息转换器
     */
    private IAsnTranslator<QAsnExtTunnelInfo, SrTeTunnel> qasnExtTunnelInfoTranslator = new QAsnExtTunnelInfoTranslator();
    
    /**
     * The translator instance is kept in a field because both decode and postDecode must call the
     * same one.
     */
    private final QAsnSRTETunnelInfoTranslator qasnSRTETunnelInfoTranslator = new QAsnSRTETunnelInfoTranslator();
    
    @Override
    public void decode(QAsnUltimateSRTETnlInfo asn, SrTeTunnel mo, IAsnTranslationContext context)
                    throws VMFException {
        
        if (null == asn || null == mo) {
            return;
        }
        
        // On a delete, decoding stops here, so neither sub-record is read into the model.
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }
        
        // The main tunnel info is decoded before the extension, and both calls fill the same model
        // object.
        decodeSrTeTunnel(asn, mo, context);
        
        decodeExtSrTeTunnel(asn, mo, context);
        
    }
    
    private void decodeSrTeTunnel(QAsnUltimateSRTETnlInfo asn, SrTeTunnel mo,
                    IAsnTranslationContext context) throws VMFException {
        QAsnSRTETunnelInfo oSRTETunnelInfo = asn.oSRTETunnelInfo;
        qasnSRTETunnelInfoTranslator.decode(oSRTETunnelInfo, mo, context);
    }
    
    private void decodeExtSrTeTunnel(QAsnUltimateSRTETnlInfo asn, SrTeTunnel mo,
                    IAsnTranslationContext context) throws VMFException {
        QAsnExtTunnelInfo poExtTunnelInfo = asn.poExtTunnelInfo;
        // The extension part is passed on as it is, so a missing poExtTunnelInfo reaches the
        // sub-translator's decode as null.
        qasnExtTunnelInfoTranslator.decode(poExtTunnelInfo, mo, context);
        
    }
    
    @Override
    protected void postDecode(QAsnUltimateSRTETnlInfo asn, SrTeTunnel mo,
                    IAsnTranslationContext context) {
        // Only the main sub-record takes part in post-decoding; the extension translator gets no
        // postDecode call.
        qasnSRTETunnelInfoTranslator.postDecode(asn.oSRTETunnelInfo, mo, context);
    }
    
    /**
     * Encode is empty, so this translator only reads records and never fills one.
     */
    @Override
    public void encode(SrTeTunnel mo, QAsnUltimateSRTETnlInfo asn, IAsnTranslationContext context)
                    throws VMFException {
    }
    
    public Class<QAsnUltimateSRTETnlInfo> getAsnClass() {
        
        return QAsnUltimateSRTETnlInfo.class;
    }
    
    public Class<SrTeTunnel> getMoClass() {
        
        return SrTeTunnel.class;
    }
    
}
