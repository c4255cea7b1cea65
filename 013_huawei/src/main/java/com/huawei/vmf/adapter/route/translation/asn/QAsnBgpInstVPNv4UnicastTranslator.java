/*
 * Converts between the QAsnBgpInstVPNv4Unicast message and the BgpVrfAF model object. Decode
 * copies the keys from the parent BgpVrf found through the context and fixes the address family to
 * IPV4VPN. It lets the spec translator decode the remaining keys, registers mo in the context, and
 * then decodes the TE selector name and selector node list. Encode writes back only those two
 * selector fields.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstVPNv4Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnBgpInstVPNv4UnicastSpecTranslator;

/**
 * vpn实例路由地址族转换器
 */
public class QAsnBgpInstVPNv4UnicastTranslator extends AbstractAsnTranslator<QAsnBgpInstVPNv4Unicast, BgpVrfAF>
{

    /**
     * 自定义属性掩码映射
     */
    public static final Object[][] z_bgpVrfAFMasks = {  };

    /**
     * Both mask tables are empty, so no property is tied to an operation-mask bit.
     */
    public static final Object[][] z_qasnBgpInstVPNv4UnicastMasks = {  };

    /**
     * Created in the constructor and used for key and selector decoding and for encoding.
     */
    private QAsnBgpInstVPNv4UnicastSpecTranslator qasnBgpInstVPNv4UnicastSpecTranslator;

    public QAsnBgpInstVPNv4UnicastTranslator()
    {
        qasnBgpInstVPNv4UnicastSpecTranslator = new QAsnBgpInstVPNv4UnicastSpecTranslator();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(QAsnBgpInstVPNv4Unicast asn, BgpVrfAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        // Returns without action if either argument is null.
        if (asn == null || mo == null)
        {
            return;
        }

        // 自定义转换方法
        BgpVrf vrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        TranslatorUtil.setChildMoKeyByParentMo(mo, vrf);
        // The address family is fixed after the parent keys are copied and before the spec
        // translator decodes the remaining keys.
        mo.setAfType(BgpVrfAF.AF_TYPE_ENUM.IPV4VPN);
        this.qasnBgpInstVPNv4UnicastSpecTranslator.decodeQAsnBgpInstVPNv4UnicastSpecKeys(asn, mo, context);
        // Registered before the selector decoders run, so mo can be found through the context
        // while they decode.
        context.addProperty(BgpVrfAF.class.getName(), mo);
        this.qasnBgpInstVPNv4UnicastSpecTranslator.decodeTeSelectorName(asn, mo, context);
        this.qasnBgpInstVPNv4UnicastSpecTranslator.decodeSelectorNodelst(asn, mo, context);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void encode(BgpVrfAF mo, QAsnBgpInstVPNv4Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        // Only the two selector fields are encoded; no other BgpVrfAF field is written to the
        // message.
        this.qasnBgpInstVPNv4UnicastSpecTranslator.encodeTeSelectorName(mo, asn, context);
        this.qasnBgpInstVPNv4UnicastSpecTranslator.encodeSelectorNodelst(mo, asn, context);

    }



    /**
     * {@inheritDoc}
     */
    public Class<QAsnBgpInstVPNv4Unicast> getAsnClass()
    {
        // Tells the framework which message type this translator handles.
        return QAsnBgpInstVPNv4Unicast.class;
    }

    /**
     * {@inheritDoc}
     */
    public Class<BgpVrfAF> getMoClass()
    {
        // Tells the framework which model type this translator produces.
        return BgpVrfAF.class;
    }

}
