/*
 * Maps the one BFD enable-type code of a tunnel ASN record onto two boolean flags of the tunnel
 * BFD model, and back again. Decoding sets at most one of the two flags from the code: 2 sets
 * block, 1 sets enable, and any other value leaves both false. Each flag is then passed through
 * AsnTranslatorUtil.parseBoolean along with the BFD masks and the context. Encoding checks block
 * before enable and treats a null flag as false.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsBFDAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelBfd;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnMplsBFDAttrTranslator;

/**
 * QAsnMplsBFDAttr类到Moduel类的属性转换类
 *
 */
public class QAsnMplsBFDAttrSpecTranslator extends AbstractAsnSpecTranslator<QAsnMplsBFDAttrTranslator> {
    /**
     * <pre>
     * BFD使能标志：,0:不使能； 1:默认BFD； 2:Block BFD
     * ...
     * </pre>
     * 
     * @param asn
     *            ASN对象
     * @param mo
     *            MO对象
     * @param context
     *            转换上下文
     * @throws VMFException
     *             委托服务异常时抛出
     */
    public void decodeEnableType(QAsnMplsBFDAttr asn, RsvpTeTunnelBfd mo, IAsnTranslationContext context)
        throws VMFException {
        // Both flags start false, so a code of 0 or any unlisted value decodes as neither enabled
        // nor blocked.
        boolean bfdEnable = false;
        boolean bfdBlock = false;
        if (ENABLE_TYPE_ENUM.BLOCK == asn.enableType) {
            bfdBlock = true;
        }
        else if (ENABLE_TYPE_ENUM.ENABLE == asn.enableType) {
            bfdEnable = true;
        }
        // Each flag goes with its field name and the mask set, and the model stores whatever
        // parseBoolean returns rather than the raw boolean.
        mo.setMplsTeTunnelBfdEnable(AsnTranslatorUtil.parseBoolean(bfdEnable, "mplsTeTunnelBfdEnable",
            QAsnMplsBFDAttrTranslator.getZRsvpTeTunnelBfdMasks(), mo, context));
        mo.setMplsTeTunnelBfdBlock(AsnTranslatorUtil.parseBoolean(bfdBlock, "mplsTeTunnelBfdBlock",
            QAsnMplsBFDAttrTranslator.getZRsvpTeTunnelBfdMasks(), mo, context));
    }

    /**
     * <pre>
     * BFD使能标志：,0:不使能； 1:默认BFD； 2:Block BFD
     * ...
     * </pre>
     * 
     * @param mo
     *            MO对象
     * @param asn
     *            ASN对象
     * @param context
     *            转换上下文
     * @throws VMFException
     *             委托服务异常时抛出
     */
    public void encodeEnableType(RsvpTeTunnelBfd mo, QAsnMplsBFDAttr asn, IAsnTranslationContext context)
        throws VMFException {
        Boolean mplsTeTunnelBfdEnable = mo.getMplsTeTunnelBfdEnable();
        Boolean mplsTeTunnelBfdBlock = mo.getMplsTeTunnelBfdBlock();
        // Block takes priority over enable: if both flags are true, the code is 2. The null checks
        // prevent a NullPointerException from unboxing.
        if ((null != mplsTeTunnelBfdBlock) && (mplsTeTunnelBfdBlock)) {
            asn.enableType = ENABLE_TYPE_ENUM.BLOCK;
        }
        else if ((null != mplsTeTunnelBfdEnable) && (mplsTeTunnelBfdEnable)) {
            asn.enableType = ENABLE_TYPE_ENUM.ENABLE;
        }
        else {
            // Reached when neither flag is true, including when both are null, so encoding always
            // writes a code.
            asn.enableType = ENABLE_TYPE_ENUM.DISABLE;
        }
    }

    /**
     * BFD使能标志：,0:不使能； 1:默认BFD； 2:Block BFD
     *
     */
    private static final class ENABLE_TYPE_ENUM {
        /**
         * 0:不使能
         */
        private static final int DISABLE = 0;
        /**
         * 1:默认BFD
         */
        private static final int ENABLE = 1;
        /**
         * 2:Block BFD
         */
        private static final int BLOCK = 2;
    }
}
