/*
 * Converts RSVP-TE tunnel auto-bandwidth settings in both directions between the
 * QAsnBWReoptimizationAttr ASN structure and the RsvpTeTunnelAdv MO. Decoding copies the tunnel
 * keys from the parent RsvpTeTunnel already held in the translation context and registers the MO
 * there. It then sets the operation type and reads frequency and bandwidth bounds only when the
 * mode is not DISABLE. Encoding always writes the mode, sets frequency and bounds to -1 or null
 * unless auto-bandwidth is on, and merges field-change bits into poOperMask. The mask table links
 * each MO field name to its change bit for both directions.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBWReoptimizationAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;

import java.math.BigInteger;

/**
 * RSVP-TE隧道自动带宽属性的ASN转换器
 */
public class QAsnBWReoptimizationAttrTranslator extends AbstractAsnTranslator<QAsnBWReoptimizationAttr, RsvpTeTunnelAdv> {
    /** 预定义。变化标志RI_IREOPTIMIZATIONTYPE。 */
    public static final int RI_IREOPTIMIZATIONTYPE_CHG = 1; /* auto-bandwidth */
    
    /** 预定义。变化标志RI_IFREQUENCY。 */
    public static final int RI_IFREQUENCY_CHG = 1 << 1;
    
    /** 预定义。变化标志RI_IMAXBANDWIDTH。 */
    public static final int RI_IMAXBANDWIDTH_CHG = 1 << 2;
    
    /** 预定义。变化标志RI_IMINBANDWIDTH。 */
    public static final int RI_IMINBANDWIDTH_CHG = 1 << 3;
    
    
    /** 
     * Define Z_RSVP_TE_TUNNEL_ADV_MASKS translator field of ATN mask bit map. 
     */
    private static final Object[][] Z_RSVP_TE_TUNNEL_ADV_MASKS = new Object[][]{
        { "autoBwMode", QAsnBWReoptimizationAttrTranslator.RI_IREOPTIMIZATIONTYPE_CHG }, //0
        { "autoBwFreq", QAsnBWReoptimizationAttrTranslator.RI_IFREQUENCY_CHG }, 
        { "autoBwMax", QAsnBWReoptimizationAttrTranslator.RI_IMAXBANDWIDTH_CHG },
        { "autoBwMin", QAsnBWReoptimizationAttrTranslator.RI_IMINBANDWIDTH_CHG }}; 

    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(QAsnBWReoptimizationAttr srcAsn, RsvpTeTunnelAdv destMO, IAsnTranslationContext context) throws VMFException {
        // 入参为空则不处理
        if (null == srcAsn || null == destMO) {
            return;
        }
        
        // 公共属性
        decodeRsvpTeTunnelAdv(srcAsn, destMO, context);
        if (isDelete(0, srcAsn.poOperMask, context)) {
            // 删除操作直接返回，不需要分解出对象的其它具体属性
            return;
        }
        
        return;
    }
    
    /**
     * Shared decode step called from decode: fills the tunnel keys, registers the MO in the
     * context under RsvpTeTunnelAdv's class name, sets the operation type, and stops on DELETE
     * before reading any attribute.
     */
    public void decodeRsvpTeTunnelAdv(QAsnBWReoptimizationAttr srcAsn, RsvpTeTunnelAdv destMO, IAsnTranslationContext context) throws VMFException {
        // The parent tunnel must already be stored in the context under its class name; a null
        // result here would throw at the first getter below.
        RsvpTeTunnel rsvpTeTunnel = (RsvpTeTunnel) context.getProperty(RsvpTeTunnel.class.getName());
        
        //填充在公共字段内
        destMO.setDevID(rsvpTeTunnel.getDevID());
        destMO.setVrID(rsvpTeTunnel.getVrID());
        destMO.setTunnelName(rsvpTeTunnel.getTunnelName());
        
        // 将当前MO 加入context
        context.addProperty(RsvpTeTunnelAdv.class.getName(), destMO);
        
        // 操作类型进行设置
        EOperationType asnOper = setAddOrDeleted(destMO, 0, 0, srcAsn.poOperMask, context);
        
        // 删除操作直接返回，不需要分解出对象的其它具体属性
        if (asnOper.equals(EOperationType.DELETE)) {
            return;
        }
        
        //自动带宽调整模式
        destMO.setAutoBwMode(integerValue(srcAsn.iReoptimizationType, "autoBwMode", Z_RSVP_TE_TUNNEL_ADV_MASKS, destMO, context));
        // With auto-bandwidth off, only the mode is kept: frequency and bounds are not decoded and
        // setChanged is not called. A mode change is therefore recorded only through the explicit
        // modify record below, and only when the mode bit is set in poOperMask.
        if(RsvpTeTunnelAdv.AUTO_BW_MODE_ENUM.DISABLE.equals(destMO.getAutoBwMode()))
        {
        	if(AsnTranslatorUtil.isMaskChanged(srcAsn.poOperMask, QAsnBWReoptimizationAttrTranslator.RI_IREOPTIMIZATIONTYPE_CHG))
        	{
        		AsnTranslatorUtil.addModifyChangeRecord("autoBwMode", destMO, context);
        	}
        }
        else
        {
        	//自动带宽调整周期
            destMO.setAutoBwFreq(integerValue(srcAsn.iFrequency, "autoBwFreq", Z_RSVP_TE_TUNNEL_ADV_MASKS, destMO, context));
            
            //自动带宽为开启模式时的带宽最大值
            BigInteger maxMetric = AsnUtil.chooseBigIntegerValue(srcAsn.poiMaxBandwidth, srcAsn.iMaxBandwidth);
            // maxMetric comes from AsnUtil.chooseBigIntegerValue over the byte form
            // poiMaxBandwidth and the int form iMaxBandwidth, so both ASN encodings feed one
            // BigInteger; the minimum is handled the same way.
            destMO.setAutoBwMax(bigIntegerValue(maxMetric, "autoBwMax", Z_RSVP_TE_TUNNEL_ADV_MASKS, destMO, context));
            
            //自动带宽为开启模式时的带宽最小值
            BigInteger minMetric = AsnUtil.chooseBigIntegerValue(srcAsn.poiMinBandwidth, srcAsn.iMinBandwidth);
            destMO.setAutoBwMin(bigIntegerValue(minMetric, "autoBwMin", Z_RSVP_TE_TUNNEL_ADV_MASKS, destMO, context));
            
            //修改设置标记
            setChanged(destMO, Z_RSVP_TE_TUNNEL_ADV_MASKS, srcAsn.poOperMask, context);
        }
        
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void encode(RsvpTeTunnelAdv srcMO, QAsnBWReoptimizationAttr destAsn, IAsnTranslationContext context) throws VMFException {
        // 入参为空则不处理
        if (null == destAsn || null == srcMO) {
            return;
        }
        // 公共字段
        encodeRsvpTeTunnelAdv(srcMO, destAsn,context);
        
        return;
    }
    
    /**
     * Writes every attribute, whatever its change state; a null mode is sent as DISABLE.
     */
    public void encodeRsvpTeTunnelAdv(RsvpTeTunnelAdv srcMO, QAsnBWReoptimizationAttr destAsn, IAsnTranslationContext context) throws VMFException {
        int operMask = 0;
        //自动带宽调整模式
        if(null == srcMO.getAutoBwMode())
        {
        	destAsn.iReoptimizationType = RsvpTeTunnelAdv.AUTO_BW_MODE_ENUM.DISABLE;
        }
        else{
        	destAsn.iReoptimizationType = intValue(srcMO.getAutoBwMode());
        }
        // Frequency and bounds carry real values only when a mode is present and is not DISABLE;
        // otherwise -1 marks them as absent. Example: a null mode gives iReoptimizationType
        // DISABLE, iFrequency -1, both int bounds -1 and both byte bounds null.
        if((null != srcMO.getAutoBwMode()) && !RsvpTeTunnelAdv.AUTO_BW_MODE_ENUM.DISABLE.equals(srcMO.getAutoBwMode()))
        {
        	//自动带宽状态为开启时，才有周期，否则周期为-1
        	destAsn.iFrequency = intValue(srcMO.getAutoBwFreq());
        }
        else{
        	destAsn.iFrequency = -1;
        }
        
        // Each bound is written twice, as an int and as bytes from its string form, under the same
        // mode test plus a non-null check on that bound; a null max with auto-bandwidth on still
        // gives -1 and null.
        destAsn.iMaxBandwidth = ((null != srcMO.getAutoBwMax()) && (null != srcMO.getAutoBwMode()) && !RsvpTeTunnelAdv.AUTO_BW_MODE_ENUM.DISABLE.equals(srcMO.getAutoBwMode())) ? 
        						intValue(srcMO.getAutoBwMax()) : -1;
        destAsn.iMinBandwidth = ((null != srcMO.getAutoBwMin()) && (null != srcMO.getAutoBwMode()) && !RsvpTeTunnelAdv.AUTO_BW_MODE_ENUM.DISABLE.equals(srcMO.getAutoBwMode())) ? 
				intValue(srcMO.getAutoBwMin()) :-1;
        destAsn.poiMaxBandwidth = ((null != srcMO.getAutoBwMax()) && (null != srcMO.getAutoBwMode()) && !RsvpTeTunnelAdv.AUTO_BW_MODE_ENUM.DISABLE.equals(srcMO.getAutoBwMode())) ? 
				AsnUtil.getBytes(strValue(srcMO.getAutoBwMax())) : null;
        destAsn.poiMinBandwidth = ((null != srcMO.getAutoBwMin()) && (null != srcMO.getAutoBwMode()) && !RsvpTeTunnelAdv.AUTO_BW_MODE_ENUM.DISABLE.equals(srcMO.getAutoBwMode())) ? 
				AsnUtil.getBytes(strValue(srcMO.getAutoBwMin())) : null;
    	//指定ATN掩码,MO X的值和历史值有变化，则需要将ATN掩码相应属性置位
        operMask |= setChangeMask(srcMO, context, Z_RSVP_TE_TUNNEL_ADV_MASKS, 0, 0);
        
        // Change bits from setChangeMask over the mask table are combined by getOperMask with
        // whatever poOperMask already holds.
        destAsn.poOperMask = getOperMask(destAsn.poOperMask, operMask);
        
        return;
    }
    

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<QAsnBWReoptimizationAttr> getAsnClass() {
        return QAsnBWReoptimizationAttr.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<RsvpTeTunnelAdv> getMoClass() {
        return RsvpTeTunnelAdv.class;
    }
}
