/*
 * Translates a VPN target between the ExVpnTarget model object and the QAsnVpnTarget ASN
 * structure, in both directions. Encoding copies the target value, maps the export or import type
 * to 2 or 1, ORs the bits from setChangeMask into the operation mask and copies the extended
 * address family. Decoding needs a VpnInstAF already stored in the context under its class name.
 * It copies that object's key fields onto the target, maps the ASN fields back and stores the
 * target in the context for later translators. It then decides add or delete from the mask and
 * applies attribute changes only when the target is not deleted.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnTarget;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.ExVpnTarget;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

/**
 * VPN实例关联的VPN目标翻译
 * 
 */
public class QAsnExVpnTargetTranslator extends AbstractAsnTranslator<QAsnVpnTarget, ExVpnTarget>
{
    /**
     * 一个RT变化表
     */
    public static final Object[][] z_vpnTargetMasks = {};

    /**
     * Operation-mask bit 0 marks the target as added; it is passed with RT_DEL to the framework's
     * change-mask and add/delete helpers in both directions.
     */
    public static final int RT_ADD = 1;

    /**
     * Operation-mask bit 1 marks the target as deleted; decode stops before applying attribute
     * changes when the mask yields a delete.
     */
    public static final int RT_DEL = 2;

    /**
     * MO->ASN encodeExVpnTarget
     * 
     * @param moExVpnTarget moExVpnTarget
     * @param qasnVpnTarget qasnVpnTarget
     * @param context context
     * @throws VMFException VMFException when error occurs
     */
    public void encodeExVpnTarget(final ExVpnTarget moExVpnTarget, final QAsnVpnTarget qasnVpnTarget,
        final IAsnTranslationContext context) throws VMFException
    {
        // 私有私有属性
        int operMask = 0x0;
        // VPN目标扩展值
        qasnVpnTarget.value = this.getBytes(moExVpnTarget.getVrfRTValue());

        // 类型,缺省值为1: import
        qasnVpnTarget.type = 1;

        // Only an EXPORT_EXTCOMMUNITY type changes the code to 2; any other type, or a null type,
        // keeps the import value 1.
        if (ExVpnTarget.VRF_RTTYPE_ENUM.EXPORT_EXTCOMMUNITY.equals(moExVpnTarget.getVrfRTType()))
        {
            // 2: export
            qasnVpnTarget.type = 2;
        }
        /*-------------------------变化表中-------------------------------------*/
        // operMask响应X元组中是否删除以及一个RT的变化
        operMask |= setChangeMask(moExVpnTarget, context, z_vpnTargetMasks, RT_ADD, RT_DEL);
        /*------------------------变化表外--------------------------------------*/

        // 通用类型 operMask 可扩展，覆盖转换赋值
        qasnVpnTarget.poOperMask = getOperMask(qasnVpnTarget.poOperMask, operMask);

        // RT扩展地址族
        qasnVpnTarget.poExtAddrFamily = moExVpnTarget.getExtAddrFamily();

    }

    /**
     * ASN->MO decodeExVpnTarget
     * 
     * @param qasnVpnTarget qasnVpnTarget
     * @param moExVpnTarget moExVpnTarget
     * @param context context
     * @throws VMFException VMFException
     */
    public void decodeExVpnTarget(final QAsnVpnTarget qasnVpnTarget, final ExVpnTarget moExVpnTarget,
        final IAsnTranslationContext context) throws VMFException
    {
        // 填充VPN实例AF限定部分属性，从context中获取
        VpnInstAF srcMoVpnInstAF = (VpnInstAF)context.getProperty(VpnInstAF.class.getName());

        // The context must already hold a VpnInstAF under its class name; if none was stored, this
        // line throws NullPointerException.
        moExVpnTarget.setDevID(srcMoVpnInstAF.getDevID());
        moExVpnTarget.setVrID(srcMoVpnInstAF.getVrID());
        moExVpnTarget.setVrfName(srcMoVpnInstAF.getVrfName());
        moExVpnTarget.setAfType(srcMoVpnInstAF.getAfType());

        // 在一个AFID下，VRF和RT是唯一的约束
        moExVpnTarget.setVrfRTValue(strValue(qasnVpnTarget.value));

        Integer extAddrFamilyOption = qasnVpnTarget.poExtAddrFamily;
        // Only the EVPN family is copied back; any other or null ASN value leaves the model's
        // family untouched.
        if (ExVpnTarget.EXT_ADDR_FAMILY_ENUM.EVPN.equals(extAddrFamilyOption))
        {
            moExVpnTarget.setExtAddrFamily(ExVpnTarget.EXT_ADDR_FAMILY_ENUM.EVPN);
        }
        // 类型：2为export，其余为import
        if (qasnVpnTarget.type == 2)
        {
            moExVpnTarget.setVrfRTType(ExVpnTarget.VRF_RTTYPE_ENUM.EXPORT_EXTCOMMUNITY);
        }
        else
        {
            moExVpnTarget.setVrfRTType(ExVpnTarget.VRF_RTTYPE_ENUM.IMPORT_EXTCOMMUNITY);
        }

        // 放入asn context中，后续处理时需要
        context.addProperty(ExVpnTarget.class.getName(), moExVpnTarget);

        // operatetype
        EOperationType eOpType =
            this.setAddOrDeleted(moExVpnTarget, RT_ADD, RT_DEL, qasnVpnTarget.poOperMask, context);
        // A delete result ends decoding here, so attribute changes are applied only to targets
        // that are not deleted.
        if (eOpType.equals(EOperationType.DELETE))
        {
            return;
        }

        //---------------------修改属性表--------------------------------
        // 属性变化，修改foundation中记录的值
        this.setChanged(moExVpnTarget, z_vpnTargetMasks, qasnVpnTarget.poOperMask, context);
    }

    /**
     * getAsnClass
     * 
     * @return QAsnVpnTarget
     */
    public Class<QAsnVpnTarget> getAsnClass()
    {
        return QAsnVpnTarget.class;
    }

    /**
     * getMoClass
     * 
     * @return ExVpnTarget
     */
    public Class<ExVpnTarget> getMoClass()
    {
        return ExVpnTarget.class;
    }

    /**
     * decode
     * 
     * @param qasnVpnTarget QAsnVpnTarget
     * @param moExVpnTarget ExVpnTarget
     * @param context IAsnTranslationContext
     * @throws VMFException VMFException
     */
    @Override
    public void decode(final QAsnVpnTarget qasnVpnTarget, final ExVpnTarget moExVpnTarget,
        final IAsnTranslationContext context) throws VMFException
    {
        // 1、参数检查
        if (qasnVpnTarget == null || moExVpnTarget == null)
        {
            // A null ASN or model object makes decoding a silent no-op rather than an error.
            return;
        }

        decodeExVpnTarget(qasnVpnTarget, moExVpnTarget, context);
        // 2、判断MO对象是否需要删除
        if (this.isDelete(RT_DEL, qasnVpnTarget.poOperMask, context))
        {
            return;
        }

    }

    /**
     * encode
     * 
     * @param moExVpnTarget ExVpnTarget
     * @param qasnVpnTarget QAsnVpnTarget
     * 
     * @param context IAsnTranslationContext
     * @throws VMFException VMFException
     */
    @Override
    public void encode(final ExVpnTarget moExVpnTarget, final QAsnVpnTarget qasnVpnTarget,
        final IAsnTranslationContext context) throws VMFException
    {
        // 1、参数检查
        if (qasnVpnTarget == null || moExVpnTarget == null)
        {
            // A null model or ASN object skips encoding without touching the other argument.
            return;
        }

        // 3.第一优先级 私有属性
        encodeExVpnTarget(moExVpnTarget, qasnVpnTarget, context);

    }

}
