/*
 * Converts SR-TE tunnel hot-standby backup settings between the QAsnBackupAttr ASN structure and
 * the SrTeTunnelAdv MO. Decoding takes the tunnel keys from the SrTeTunnel held in the context,
 * registers the MO there, and reads the wait-to-restore time, revertive mode and path overlap. A
 * missing wait time is filled from the capability default, and revertive mode is forced in some
 * cases. Decode then maps iBackupType to hotStandbyEnable. Encoding writes these fields with -1
 * sentinels when hot standby is off and sets iBackupType last from hotStandbyEnable.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBackupAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnBackupAttrSpecTranslator;

import java.util.Objects;

/**
 * SR-TE隧道备份属性的ASN转换器
 */
public class QAsnBackupAttrSrTeTranslator extends AbstractAsnTranslator<QAsnBackupAttr, SrTeTunnelAdv> {
    /** 预定义。变化标志RI_IBACKUPTYPE。 */
    public static final int RI_IBACKUPTYPE_CHG = 1 << 0;
    
    /** 预定义。变化标志RI_IWTRINTERVAL。 */
    public static final int RI_IWTRINTERVAL_CHG = 1 << 1;
    
    /** 预定义。 尽力而为 */
    public static final int RI_IENABLEBESTEFF_CHG = 1 << 2;
    
    /** 预定义。hot-standby-revertive-mode*/
    public static final int RI_POREVERTIVEMODE_CHG = 1 << 3;
    
    //路径重叠掩码
    public static final int RI_ENABLEOVERLAPPATH = 1 << 4;
    /** 
     * Define Z_SR_TE_TUNNEL_ADV_MASKS translator field of ATN mask bit map. 
     */
    private static final Object[][] Z_SR_TE_TUNNEL_ADV_MASKS = new Object[][]{
        { "hotStandbyWtr", QAsnBackupAttrSrTeTranslator.RI_IWTRINTERVAL_CHG },
        { "hsbRevertiveMode", QAsnBackupAttrSrTeTranslator.RI_POREVERTIVEMODE_CHG },
        { "hotStandbyEnable", QAsnBackupAttrSrTeTranslator.RI_IBACKUPTYPE_CHG },
        { "hsbPathOverlap",QAsnBackupAttrSrTeTranslator.RI_ENABLEOVERLAPPATH} };
        
    /**禁用多个重路由路径重叠*/
    private static final int DISENABLE_OVERLAPPATH = 0;

    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(QAsnBackupAttr srcAsn, SrTeTunnelAdv destMO, IAsnTranslationContext context) throws VMFException {
        // 入参为空则不处理
        if (null == srcAsn || null == destMO) {
            return;
        }
        
        // 公共属性
        decodeSrTeTunnelAdv(srcAsn, destMO, context);
        // The operation type was set inside decodeSrTeTunnelAdv; on delete, the backup type is not
        // read.
        if (isDelete(0, srcAsn.poOperMask, context)) {
            // 删除操作直接返回，不需要分解出对象的其它具体属性
            return;
        }
        
        // 判断ASN IBACKUPTYPE模式
        if(-1 != srcAsn.iBackupType)
        {
        	// An iBackupType of -1 leaves hotStandbyEnable untouched; any other value yields true
        	// only when it equals HOTSTANDBY, so any other backup type switches hot standby off.
        	destMO.setHotStandbyEnable(AsnTranslatorUtil.parseBoolean(QAsnBackupAttrSpecTranslator.ASN_BACKUPTYPE.HOTSTANDBY.intValue() == srcAsn.iBackupType,
                    "hotStandbyEnable", Z_SR_TE_TUNNEL_ADV_MASKS, destMO, context));
        }
        // Second setChanged pass, made after hotStandbyEnable may have been set; the pass inside
        // decodeSrTeTunnelAdv ran before this field was decoded.
        setChanged(destMO, Z_SR_TE_TUNNEL_ADV_MASKS, srcAsn.poOperMask, context);
    }
    
    public void decodeSrTeTunnelAdv(QAsnBackupAttr srcAsn, SrTeTunnelAdv destMO, IAsnTranslationContext context) throws VMFException {
        // The SrTeTunnel must already be in the context under its class name; a null here throws
        // at the first getter below.
        SrTeTunnel srTeTunnel = (SrTeTunnel) context.getProperty(SrTeTunnel.class.getName());
        
        //填充在公共字段内
        destMO.setDevID(srTeTunnel.getDevID());
        destMO.setVrID(srTeTunnel.getVrID());
        destMO.setTunnelName(srTeTunnel.getTunnelName());
        
        // 将当前MO 加入context
        context.addProperty(SrTeTunnelAdv.class.getName(), destMO);
        
        // 操作类型进行设置
        EOperationType asnOper = setAddOrDeleted(destMO, 0, 0, srcAsn.poOperMask, context);
        
        // 删除操作直接返回，不需要分解出对象的其它具体属性
        if (asnOper.equals(EOperationType.DELETE)) {
            return;
        }
        
        //回切等待时间
        destMO.setHotStandbyWtr(integerValue(srcAsn.iWtrInterval, "hotStandbyWtr", Z_SR_TE_TUNNEL_ADV_MASKS, destMO, context));
        if(null == destMO.getHotStandbyWtr())
        {
        	// When the ASN carries no wait time, the capability default for hotStandbyWtr is used;
        	// this stays null if the capability lookup fails.
        	destMO.setHotStandbyWtr(getHotStandbyWtrDefaultValue(destMO));
        }
        
        //hot-standby-revertive-mode
        destMO.setHsbRevertiveMode(integerValue(
                srcAsn.poRevertiveMode,
                "hsbRevertiveMode",
                Z_SR_TE_TUNNEL_ADV_MASKS,
                destMO,
                context));
        // 携带的备份类型为非hot-standby模式，或未携带回切模式时，默认为回切模式
        if((-1 != srcAsn.iBackupType&&QAsnBackupAttrSpecTranslator.ASN_BACKUPTYPE.HOTSTANDBY.intValue()!=srcAsn.iBackupType)
        		||null==destMO.getHsbRevertiveMode())
        {
        	// Revertive mode is forced when the ASN carries a backup type other than HOTSTANDBY,
        	// or when no mode was decoded; a decoded mode survives only if the type is HOTSTANDBY
        	// or -1.
        	destMO.setHsbRevertiveMode(SrTeTunnelAdv.HSB_REVERTIVE_MODE_ENUM.REVERTIVE);
        }
        //路径重叠
        destMO.setHsbPathOverlap(parseBoolean(srcAsn.poEnableOverlapPath, "hsbPathOverlap", Z_SR_TE_TUNNEL_ADV_MASKS, destMO, context));
        
        //修改设置标记
        setChanged(destMO, Z_SR_TE_TUNNEL_ADV_MASKS, srcAsn.poOperMask, context);
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void encode(SrTeTunnelAdv srcMO, QAsnBackupAttr destAsn, IAsnTranslationContext context) throws VMFException {
        // 入参为空则不处理
        if (null == destAsn || null == srcMO) {
            return;
        }
        // 公共字段
        encodeSrTeTunnelAdv(srcMO, destAsn,context);
        
        // MO到ASN iBackupType映射
         encodeIBackupType(srcMO, destAsn, context);
        
        return;
    }
    
    /**
     * Wait time and revertive mode are sent only for an enabled hot standby; -1 marks them unused
     * otherwise.
     */
    private void encodeSrTeTunnelAdv(SrTeTunnelAdv srcMO, QAsnBackupAttr destAsn, IAsnTranslationContext context) throws VMFException {
        int operMask = 0;
        
        //回切等待时间:hotStandbyEnable为true生效,且回切模式为回切才有效,否则值为-1
        if(Objects.equals(srcMO.getHotStandbyEnable(), true)&&SrTeTunnelAdv.HSB_REVERTIVE_MODE_ENUM.REVERTIVE.equals(srcMO.getHsbRevertiveMode()))
        {
        	// Example: enable true with mode REVERTIVE sends the stored wait time; enable true
        	// with any other mode, or enable false or null, sends -1.
        	destAsn.iWtrInterval = intValue(srcMO.getHotStandbyWtr());
        }
        else{
        	destAsn.iWtrInterval = -1;
        }
        
        //hot-standby-revertive-mode
        if(Boolean.TRUE.equals(srcMO.getHotStandbyEnable()))
        {
        	// Boolean.TRUE.equals treats a null enable as off, so that case also gives -1.
        	destAsn.poRevertiveMode =AsnUtil.intValue(srcMO.getHsbRevertiveMode());
        }
        else{
        	destAsn.poRevertiveMode = -1;
        }
        
        // An intValue of -1 for the overlap flag is replaced by DISENABLE_OVERLAPPATH, so
        // poEnableOverlapPath is never sent as -1.
        destAsn.poEnableOverlapPath =
            (intValue(srcMO.getHsbPathOverlap()) == -1) ? DISENABLE_OVERLAPPATH : intValue(srcMO.getHsbPathOverlap());
        
        //指定ATN掩码,MO X的值和历史值有变化，则需要将ATN掩码相应属性置位
        operMask |= setChangeMask(srcMO, context, Z_SR_TE_TUNNEL_ADV_MASKS);
        
        destAsn.poOperMask = getOperMask(destAsn.poOperMask, operMask);
        
        return;
    }
    
    /**
     * Called from encode after the field encoding. A null enable leaves iBackupType untouched,
     * false writes DISABLE and true writes HOTSTANDBY.
     */
    private void encodeIBackupType(SrTeTunnelAdv srcMO, QAsnBackupAttr destAsn, IAsnTranslationContext context)
    {
        //MO到ASN iBackupType映射，只要HotStandbyEnable开启，则映射成HotStandby模式
    	Boolean enable = srcMO.getHotStandbyEnable();
    	if(null == enable)
    	{
    		return;
    	}
    	/* 下面代码是将相应模式映射成ASN值 */
    	if (!enable)
        {
            destAsn.iBackupType = QAsnBackupAttrSpecTranslator.ASN_BACKUPTYPE.DISABLE;
        }
        else
        {
            destAsn.iBackupType = QAsnBackupAttrSpecTranslator.ASN_BACKUPTYPE.HOTSTANDBY;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<QAsnBackupAttr> getAsnClass() {
        return QAsnBackupAttr.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<SrTeTunnelAdv> getMoClass() {
        return SrTeTunnelAdv.class;
    }


    /**
     * Reads the hotStandbyWtr default from the MO's capability info. A VMFException from the
     * common package, a different class from the adapter exception this translator throws, is
     * logged and turned into null, so decoding continues without a wait time.
     */
    private Integer getHotStandbyWtrDefaultValue(SrTeTunnelAdv mo)
    {
    	try {
    		CapabilityInfo cap=MplsUtil.getMoCapInfo(mo);
    		return MplsUtil.getMoDefaultValue(cap, SrTeTunnelAdv.class, "hotStandbyWtr", Integer.class);
		} catch (com.huawei.vmf.common.exception.VMFException e) {
            this.getLogger().error("MplsUtil.getMoCapInfo exception",e);
		}    	
    	return null;
    }
}
