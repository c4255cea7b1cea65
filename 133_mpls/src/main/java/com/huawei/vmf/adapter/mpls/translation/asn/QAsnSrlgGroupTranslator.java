/*
 * Converts SRLG group entries between QAsnSrlgGroup and SrlgGroup. Decoding takes the owning TE
 * link from the translation context and copies its device, VR and interface onto the group. It
 * then reads the SRLG value and marks the group added or deleted by the operation mask. Encoding
 * writes back only the SRLG value.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSrlgGroup;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.SrlgGroup;

/**
 * SRLG(Shared Risk Link Group)组配置模型转换类
 * 
 */
public class QAsnSrlgGroupTranslator
    extends AbstractAsnTranslator<QAsnSrlgGroup, SrlgGroup>
{

    /**
     * Operation-mask values passed to setAddOrDeleted to recognise an added group (1) and a
     * deleted group (2).
     */
    public static final int SRLG_GROUP_ADD = 1;

    public static final int SRLG_GROUP_DEL = 2;


    /**
     * {@inheritDoc}
     * 
     * @param asn QAsnSrlgGroup
     * @param srlgGroup SrlgGroup
     * @param context
     * @throws VMFException
     */
    @Override
    public void decode(QAsnSrlgGroup asn, SrlgGroup srlgGroup, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || srlgGroup == null)
        {
            return;
        }

        // The caller must place the owning TeLink in the context under its class name before
        // decoding. The group takes its device, VR and interface name from that link.
        TeLink teLink = (TeLink) context.getProperty(TeLink.class.getName());
        srlgGroup.setDevID(teLink.getDevID());
        srlgGroup.setVrID(teLink.getVrID());
        srlgGroup.setInterfaceName(teLink.getInterfaceName());

        // The BigInteger value passes through its decimal string into the inherited long
        // conversion.
        srlgGroup.setTeIfSrlgValue(longValue(asn.iTeIfSrlgValue.toString()));

        setAddOrDeleted(srlgGroup, SRLG_GROUP_ADD, SRLG_GROUP_DEL, asn.poOperMask, context);

    }

    /**
     * {@inheritDoc}
     * 
     * @param srlgGroup SrlgGroup
     * @param asn QAsnSrlgGroup
     * @param context
     * @throws VMFException
     */
    @Override
    public void encode(SrlgGroup srlgGroup, QAsnSrlgGroup asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || srlgGroup == null)
        {
            return;
        }

        // Device, VR and interface are not written back; the message receives only the SRLG value.
        asn.iTeIfSrlgValue = AsnUtil.bigIntegerValue(srlgGroup.getTeIfSrlgValue());
    }

    /**
     * {@inheritDoc}
     * 
     * @return Class<QAsnSrlgGroup>
     */
    @Override
    public Class<QAsnSrlgGroup> getAsnClass()
    {
        return QAsnSrlgGroup.class;
    }

    /**
     * {@inheritDoc}
     * 
     * @return Class<SrlgGroup>
     */
    @Override
    public Class<SrlgGroup> getMoClass()
    {
        return SrlgGroup.class;
    }
}
