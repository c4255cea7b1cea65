/*
 * Translates a VPN route target between its ASN record and the VpnTarget model object, in both
 * directions. Decoding reads the parent VpnInstAF from the context property keyed by that class's
 * name, so a caller must have stored it there first. It copies the parent's device, VR, VRF name
 * and AF type into the target and sets the value and RT type. It then stores the target in the
 * context under VpnTarget's class name and sets add/delete and changed flags from poOperMask.
 * Encoding writes value and type back and merges a change mask built from z_vpnTargetMasks into
 * poOperMask.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnTarget;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnTarget;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

/**
 * 
 * VPN目标属性ASN层翻译类
 * 
 */
public class QAsnVpnTargetTranslator extends
        AbstractAsnTranslator<QAsnVpnTarget, VpnTarget>
{
    
    /**
     * RT属性ADD操作标识
     */
    public static final int RT_ADD = 1;
    
    /**
     * RT属性DEL操作标识
     */
    public static final int RT_DEL = 2;
    
    /**
     * VPN目标属性可修改属性标识数组定义
     */
    public static final Object[][] z_vpnTargetMasks = new Object[][] {};
    
    
    @Override
    public void decode(QAsnVpnTarget asn, VpnTarget mo,
            IAsnTranslationContext context) throws VMFException
    {
        // Null input leaves mo and the context untouched, and nothing is registered under
        // VpnTarget.
        if (asn == null || mo == null)
        {
            return;
        }
        decodeVpnTarget(asn, mo, context);
        if (isDelete(RT_DEL, asn.poOperMask, context))
        {
            return;
        }
    }
    
    /**
     * 
     * 将ASN VPN TARGET属性转换到VpnTarget
     * 
     * @param asn ASN VPN TARGET属性
     * @param mo  转换到的MO对象
     * @param context AsnTranslationContext
     * @throws VMFException 异常
     */
    public void decodeVpnTarget(QAsnVpnTarget asn, VpnTarget mo,
            IAsnTranslationContext context) throws VMFException
    {
        // 获取VpnInstAF对象
        VpnInstAF vpnInstAF = (VpnInstAF) context.getProperty(VpnInstAF.class
                .getName());
        // 拷贝父类的FDN字段
        mo.setDevID(vpnInstAF.getDevID());
        mo.setVrID(vpnInstAF.getVrID());
        mo.setVrfName(vpnInstAF.getVrfName());
        mo.setAfType(vpnInstAF.getAfType());
        // 设置值
        mo.setVrfRTValue(strValue(asn.value));
        // type 2 表示export, 其余按import处理
        if (asn.type == 2)
        {
            // Example: type 2 gives EXPORT_EXTCOMMUNITY, while 0, 1 or any other value gives
            // IMPORT_EXTCOMMUNITY, so decoding never fails on an unknown type.
            mo.setVrfRTType(VpnTarget.VRF_RTTYPE_ENUM.EXPORT_EXTCOMMUNITY);
        }
        else
        {
            mo.setVrfRTType(VpnTarget.VRF_RTTYPE_ENUM.IMPORT_EXTCOMMUNITY);
        }
        
        // 将当前实例加入到缓存中
        context.addProperty(VpnTarget.class.getName(), mo);
        
        /* 设置add或deleted属性 */
        EOperationType operType = setAddOrDeleted(mo, RT_ADD, RT_DEL,
                asn.poOperMask, context);
        // A DELETE stops before setChanged, so changed-attribute marking applies only to
        // non-delete operations; the target is already stored in the context either way.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        setChanged(mo, z_vpnTargetMasks, asn.poOperMask, context);
    }
    
    @Override
    public void encode(VpnTarget mo, QAsnVpnTarget asn,
            IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        encodeVpnTarget(mo, asn, context);
    }
    
    /**
     * 将VPN-TARGET属性转换到ASN VPN TARGET属性
     * 
     * @param mo VPN-TARGET属性
     * @param asn 转换到ASN VPN TARGET属性
     * @param context 翻译上下文
     */
    public void encodeVpnTarget(VpnTarget mo, QAsnVpnTarget asn,
            IAsnTranslationContext context) throws VMFException
    {
        // 初始化MASK
        int mask = 0;
        
        // 设置各字段, type 1 为import, 2 为export
        asn.value = getBytes(mo.getVrfRTValue());
        // Starts as import (1) and switches to 2 only for EXPORT_EXTCOMMUNITY; equals is called on
        // the enum constant, so a null RT type encodes as 1.
        asn.type = 1;
        if (VpnTarget.VRF_RTTYPE_ENUM.EXPORT_EXTCOMMUNITY.equals(mo
                .getVrfRTType()))
        {
            asn.type = 2;
        }
        // 设置mask
        mask |= setChangeMask(mo, context, z_vpnTargetMasks, 1,
                2);
        
        // 设置poOperMask
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }
    
    /**
     * These class getters tie the translator to the QAsnVpnTarget/VpnTarget pair.
     */
    @Override
    public Class<QAsnVpnTarget> getAsnClass()
    {
        return QAsnVpnTarget.class;
    }
    
    @Override
    public Class<VpnTarget> getMoClass()
    {
        return VpnTarget.class;
    }
}
