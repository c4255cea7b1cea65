/*
 * Encodes VPN instance status reports into QAsnRoutingInstance through two nested translators;
 * both decode methods do nothing. The address-family translator wraps its VpnInstAF in a synthetic
 * parent L3vpnInstance. It sets the running status and an initial operation mask, then hands the
 * parent to the instance translator. That translator fills the key properties and instance
 * attributes through the shared routing-instance translators. Finally it clears every
 * operation-mask bit except bits 18 to 20.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.l3vpn.translation.asn.spec.QAsnRoutingInstanceSpecTranslator;

import java.util.Arrays;

/**
 *
 * L3VPN实例状态上报翻译.
 * 
 */
public class QAsnL3vpnVrfStatusRptTranslator
{
    //--------------------------------------翻译QAsnRoutingInstance, VpnInstAF------------------------

    /**
     * QAsnL3vpnVrfStatusRptVrfAFTranslator
     */
    public static class QAsnL3vpnVrfStatusRptVrfAFTranslator
        extends AbstractAsnTranslator<QAsnRoutingInstance, VpnInstAF>
    {

        /**
         * decode
         * 
         * @param srcAsnRoutingInstance QAsnRoutingInstance
         * @param destMoVpnInstAF VpnInstAF
         * @param context IAsnTranslationContext
         * @throws VMFException VMFException
         */
        @Override
        public void decode(final QAsnRoutingInstance srcAsnRoutingInstance, final VpnInstAF destMoVpnInstAF,
            final IAsnTranslationContext context) throws VMFException
        {
            // 不处理该逻辑
        }

        /**
         * encode
         * 
         * @param srcMoVpnInstAF VpnInstAF
         * @param destAsnRoutingInstance QAsnRoutingInstance
         * @param context IAsnTranslationContext
         * @throws VMFException VMFException
         */
        @Override
        public void encode(final VpnInstAF srcMoVpnInstAF, final QAsnRoutingInstance destAsnRoutingInstance,
            final IAsnTranslationContext context) throws VMFException
        {
            // The parent is rebuilt from the family's device, VR and VRF name and holds this
            // family, so the instance encoders see a parent consistent with the reported family.
            L3vpnInstance parentL3vpnInstance = new L3vpnInstance();
            parentL3vpnInstance.setDevID(srcMoVpnInstAF.getDevID());
            parentL3vpnInstance.setVrID(srcMoVpnInstAF.getVrID());
            parentL3vpnInstance.setVrfName(srcMoVpnInstAF.getVrfName());
            parentL3vpnInstance.setDeployStatus(1); //假装为部署成功
            parentL3vpnInstance.addVpnInstAFs(Arrays.asList(srcMoVpnInstAF));
            // The running status comes only from the family's VRF status, converted to an int by
            // AsnTranslatorUtil.
            destAsnRoutingInstance.runningStatus = AsnTranslatorUtil.intValue(srcMoVpnInstAF.getVrfStatus());
            // The change mask uses the VpnInstAF attribute table kept by
            // QAsnRoutingInstanceTranslator and passes 0 for both the add bit and the delete bit.
            destAsnRoutingInstance.poOperMask = setChangeMask(srcMoVpnInstAF, context,
                QAsnRoutingInstanceTranslator.getZ_VPNINSTAFMASKS(), 0, 0);
            // Delegating reuses the instance translator's key and attribute encoding; its final
            // step trims whatever poOperMask holds after that encoding.
            QAsnL3vpnVrfStatusRptVrfTranslator vrfTran = new QAsnL3vpnVrfStatusRptVrfTranslator();
            vrfTran.encode(parentL3vpnInstance, destAsnRoutingInstance, context);
        }

        /**
         * 
         * getAsnClass
         * 
         * @return QAsnRoutingInstance
         */
        public Class<QAsnRoutingInstance> getAsnClass()
        {
            return QAsnRoutingInstance.class;
        }

        /**
         * 
         * getMoClass
         * 
         * @return VpnInstAF
         */
        public Class<VpnInstAF> getMoClass()
        {
            return VpnInstAF.class;
        }
    }

    //----------------------------翻译QAsnRoutingInstance, L3vpnInstance--------------------------

    /**
     * QAsnL3vpnVrfStatusRptVrfTranslator L3VPN实例状态ASN翻译
     */
    public static class QAsnL3vpnVrfStatusRptVrfTranslator
        extends AbstractAsnTranslator<QAsnRoutingInstance, L3vpnInstance>
    {
        /**
         * 
         * decode
         * 
         * @param srcAsnRoutingInstance QAsnRoutingInstance
         * @param destMoL3vpnInstance L3vpnInstance
         * @param context IAsnTranslationContext
         * @throws VMFException VMFException
         */
        @Override
        public void decode(final QAsnRoutingInstance srcAsnRoutingInstance, final L3vpnInstance destMoL3vpnInstance,
            final IAsnTranslationContext context) throws VMFException
        {
            // 不处理该逻辑
        }

        /**
         * encode
         * 
         * @param srcMoL3vpnInstance L3vpnInstance
         * @param destAsnRoutingInstance QAsnRoutingInstance
         * @param context IAsnTranslationContext
         * @throws VMFException VMFException
         */
        @Override
        public void encode(final L3vpnInstance srcMoL3vpnInstance, final QAsnRoutingInstance destAsnRoutingInstance,
            final IAsnTranslationContext context) throws VMFException
        {
            // Key properties are encoded first, then the instance attributes, both into the same
            // ASN object.
            QAsnRoutingInstanceSpecTranslator specTranslator = new QAsnRoutingInstanceSpecTranslator();
            specTranslator.encodeKeyProperties(srcMoL3vpnInstance, destAsnRoutingInstance, context);

            QAsnRoutingInstanceTranslator asnRoutingTranslator = new QAsnRoutingInstanceTranslator();
            asnRoutingTranslator.encodeL3vpnInstance(srcMoL3vpnInstance, destAsnRoutingInstance, context);
            // A null mask is left null; only a mask that is set gets reduced.
            if (null != destAsnRoutingInstance.poOperMask)
            {
                int poOperMask = destAsnRoutingInstance.poOperMask;
                // For example, a mask of 0x1C0005 becomes 0x1C0000, and 0x40003 becomes 0x40000.
                poOperMask = poOperMask & 0x1C0000; // 仅保留第18、19、20位(从0计)
                destAsnRoutingInstance.poOperMask = poOperMask;
            }
        }

        /**
         * getAsnClass
         * 
         * @return QAsnRoutingInstance
         */
        public Class<QAsnRoutingInstance> getAsnClass()
        {
            return QAsnRoutingInstance.class;
        }

        /**
         * getMoClass
         * 
         * @return L3vpnInstance
         */
        public Class<L3vpnInstance> getMoClass()
        {
            return L3vpnInstance.class;
        }
    }
}
