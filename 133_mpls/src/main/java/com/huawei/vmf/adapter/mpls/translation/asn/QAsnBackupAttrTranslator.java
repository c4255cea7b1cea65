/*
 * Converts RSVP-TE tunnel backup settings between the QAsnBackupAttr ASN structure and the
 * RsvpTeTunnelAdv MO: wait-to-restore time, best effort, revertive mode, path overlap and
 * hot-standby dynamic bandwidth. Decoding copies the tunnel keys from the RsvpTeTunnel in the
 * context, registers the MO there, sets its operation type and reads the fields. It then hands the
 * backup type to a QAsnBackupAttrSpecTranslator before a final setChanged. Encoding writes the
 * fields with -1 sentinels where hot standby is off, merges change bits into poOperMask, and lets
 * the same helper write iBackupType last. hotStandbyEnable and ordinaryEnable share one change bit
 * in the mask table.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBackupAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnBackupAttrSpecTranslator;

import java.util.Objects;

/**
 * RSVP-TE隧道备份属性的ASN转换器
 */
public class QAsnBackupAttrTranslator extends AbstractAsnTranslator<QAsnBackupAttr, RsvpTeTunnelAdv> {
    /** 预定义。变化标志RI_IBACKUPTYPE。 */
    public static final int RI_IBACKUPTYPE_CHG = 1 << 0;
    
    /** 预定义。变化标志RI_IWTRINTERVAL。 */
    public static final int RI_IWTRINTERVAL_CHG = 1 << 1;
    
    /** 预定义。 尽力而为 */
    public static final int RI_IENABLEBESTEFF_CHG = 1 << 2;
    
    /** 预定义。hot-standby-revertive-mode*/
    public static final int RI_POREVERTIVEMODE_CHG = 1 << 3;
    
    //路径重叠掩码
    public static final int RI_ENABLEOVERLAPPATH_CHG = 1 << 4;
    
    //HSB带宽
    public static final int RI_HSB_DYNAMIC_BANDWIDTH = 1 << 5;
    /** 
     * Define Z_RSVP_TE_TUNNEL_ADV_MASKS translator field of ATN mask bit map. 
     */
    private static final Object[][] Z_RSVP_TE_TUNNEL_ADV_MASKS = new Object[][]{
        { "hotStandbyWtr", QAsnBackupAttrTranslator.RI_IWTRINTERVAL_CHG },
        { "bestEffortEnable", QAsnBackupAttrTranslator.RI_IENABLEBESTEFF_CHG }, 
        { "hsbRevertiveMode", QAsnBackupAttrTranslator.RI_POREVERTIVEMODE_CHG },
        { "hotStandbyEnable", QAsnBackupAttrTranslator.RI_IBACKUPTYPE_CHG },
        { "ordinaryEnable", QAsnBackupAttrTranslator.RI_IBACKUPTYPE_CHG },
        { "hsbPathOverlap", QAsnBackupAttrTranslator.RI_ENABLEOVERLAPPATH_CHG},
        { "hsbDynamicBandwidth", QAsnBackupAttrTranslator.RI_HSB_DYNAMIC_BANDWIDTH }};
        
    /**
     * Returns a copy of the outer mask array only; clone on an array is shallow, so the row arrays
     * are shared with this class and changing a row alters the table used here.
     */
    public static Object[][]  getZRsvpTeTunnelAdvMasks(){
    	return Z_RSVP_TE_TUNNEL_ADV_MASKS.clone();
    }

    /**
     * A single helper per translator instance does the iBackupType mapping for both decode and
     * encode.
     */
    private QAsnBackupAttrSpecTranslator qasnBackupAttrSpecTranslator = new QAsnBackupAttrSpecTranslator();
    private int DISENABLE_OVERLAPPATH = 0;
    /**
     * ASN codes for hot-standby bandwidth: decode accepts only these two values, and encode maps
     * the Boolean flag onto them.
     */
    public static final int ORIGINAL_BANDWIDTH_VALUE = 0;
    public static final int DYNAMIC_BANDWIDTH_VALUE = 1;
    /** pohsbDynamicBandwidth */
   private static final String POHSB_DYNAMIC_BANDWIDTH = "pohsbDynamicBandwidth"; 
   /**
     * {@inheritDoc}
     */
    @Override
    public void decode(QAsnBackupAttr srcAsn, RsvpTeTunnelAdv destMO, IAsnTranslationContext context) throws VMFException {
        // 入参为空则不处理
        if (null == srcAsn || null == destMO) {
            return;
        }
        
        // 公共属性
        decodeRsvpTeTunnelAdv(srcAsn, destMO, context);
        // The operation type was set in decodeRsvpTeTunnelAdv; for a delete, the backup type is
        // not decoded.
        if (isDelete(0, srcAsn.poOperMask, context)) {
            // 删除操作直接返回，不需要分解出对象的其它具体属性
            return;
        }
        
        // 判断ASN IBACKUPTYPE模式
        qasnBackupAttrSpecTranslator.decodeIBackupType(srcAsn, destMO, context);
        // This setChanged runs after decodeIBackupType, while the one inside decodeRsvpTeTunnelAdv
        // ran before it.
        setChanged(destMO, Z_RSVP_TE_TUNNEL_ADV_MASKS, srcAsn.poOperMask, context);
    }
    
    public void decodeRsvpTeTunnelAdv(QAsnBackupAttr srcAsn, RsvpTeTunnelAdv destMO, IAsnTranslationContext context) throws VMFException {
        // The RsvpTeTunnel must already be in the context under its class name; a null result
        // throws at the first getter below.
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
        
        //回切等待时间
        destMO.setHotStandbyWtr(integerValue(srcAsn.iWtrInterval, "hotStandbyWtr", Z_RSVP_TE_TUNNEL_ADV_MASKS, destMO, context));
        
        //接口未携带回切等待时间时，取能力中的默认值
        if(null == destMO.getHotStandbyWtr())
        {
        	// A failed capability lookup returns null, so hotStandbyWtr can still be null after
        	// this.
        	destMO.setHotStandbyWtr(getHotStandbyWtrDefaultValue(destMO));
        }
        
        //尽力而为
        destMO.setBestEffortEnable(parseBoolean(srcAsn.iEnableBesteff, "bestEffortEnable", Z_RSVP_TE_TUNNEL_ADV_MASKS, destMO, context));
        
        //hot-standby-revertive-mode
        destMO.setHsbRevertiveMode(integerValue(
                srcAsn.poRevertiveMode,
                "hsbRevertiveMode",
                Z_RSVP_TE_TUNNEL_ADV_MASKS,
                destMO,
                context));
        
        // 携带的备份类型为非hot-standby模式，或未携带回切模式时，默认为回切模式
        if((-1 != srcAsn.iBackupType&&QAsnBackupAttrSpecTranslator.ASN_BACKUPTYPE.HOTSTANDBY.intValue()!=srcAsn.iBackupType)
        		||null==destMO.getHsbRevertiveMode())
        {
        	// Example: an ASN with a non-HOTSTANDBY backup type gets REVERTIVE even if
        	// poRevertiveMode held another mode; with HOTSTANDBY or -1, the decoded mode is kept
        	// unless it is null.
        	destMO.setHsbRevertiveMode(RsvpTeTunnelAdv.HSB_REVERTIVE_MODE_ENUM.REVERTIVE);
        }
        //路径重叠
        destMO.setHsbPathOverlap(parseBoolean(srcAsn.poEnableOverlapPath, "hsbPathOverlap", Z_RSVP_TE_TUNNEL_ADV_MASKS, destMO, context));
        // Dynamic bandwidth is read only when the ASN carries it and the backup type is
        // HOTSTANDBY. The null check comes first so intValue is never called on null, and values
        // other than 0 and 1 leave hsbDynamicBandwidth unset.
        if (null != srcAsn.pohsbDynamicBandwidth
                && QAsnBackupAttrSpecTranslator.ASN_BACKUPTYPE.HOTSTANDBY.intValue() == srcAsn.iBackupType) {
            // The field name passed here matches the hsbDynamicBandwidth row in the mask table.
            if (ORIGINAL_BANDWIDTH_VALUE == srcAsn.pohsbDynamicBandwidth.intValue()) {
                //HSB带宽不动态变化
                destMO.setHsbDynamicBandwidth(parseBoolean(ORIGINAL_BANDWIDTH_VALUE, "hsbDynamicBandwidth",
                        Z_RSVP_TE_TUNNEL_ADV_MASKS, destMO, context));
            } else if(DYNAMIC_BANDWIDTH_VALUE == srcAsn.pohsbDynamicBandwidth.intValue()) {
                //HSB带宽动态变化
               destMO.setHsbDynamicBandwidth(parseBoolean(DYNAMIC_BANDWIDTH_VALUE, "hsbDynamicBandwidth",
                        Z_RSVP_TE_TUNNEL_ADV_MASKS, destMO, context)); 
            }
        }
        //修改设置标记
        setChanged(destMO, Z_RSVP_TE_TUNNEL_ADV_MASKS, srcAsn.poOperMask, context);
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void encode(RsvpTeTunnelAdv srcMO, QAsnBackupAttr destAsn, IAsnTranslationContext context) throws VMFException {
        // 入参为空则不处理
        if (null == destAsn || null == srcMO) {
            return;
        }
        // 公共字段
        encodeRsvpTeTunnelAdv(srcMO, destAsn,context);
        
        // MO到ASN iBackupType映射
         qasnBackupAttrSpecTranslator.encodeIBackupType(srcMO, destAsn, context);
        
        return;
    }
    
    public void encodeRsvpTeTunnelAdv(RsvpTeTunnelAdv srcMO, QAsnBackupAttr destAsn, IAsnTranslationContext context) throws VMFException {
        int operMask = 0;
        
        //回切等待时间:hotStandbyEnable为true生效,且回切模式为回切才有效,否则值为-1
        if(Objects.equals(srcMO.getHotStandbyEnable(), true)&&RsvpTeTunnelAdv.HSB_REVERTIVE_MODE_ENUM.REVERTIVE.equals(srcMO.getHsbRevertiveMode()))
        {
        	// Example: hotStandbyEnable true with REVERTIVE mode sends hotStandbyWtr; hot standby
        	// on with another mode, or off or null, sends -1.
        	destAsn.iWtrInterval = intValue(srcMO.getHotStandbyWtr());
        }
        else{
        	destAsn.iWtrInterval = -1;
        }
        
        //尽力而为
        destAsn.iEnableBesteff = intValue(srcMO.getBestEffortEnable());
        //hot-standby-revertive-mode
        if(Boolean.TRUE.equals(srcMO.getHotStandbyEnable()))
        {
        	// A null hotStandbyEnable counts as off here and gives -1.
        	destAsn.poRevertiveMode =AsnUtil.intValue(srcMO.getHsbRevertiveMode());
        }
        else{
        	destAsn.poRevertiveMode = -1;
        }
        
        // An intValue of -1 is replaced by DISENABLE_OVERLAPPATH, so the overlap flag is never
        // sent as -1.
        destAsn.poEnableOverlapPath =
        		(intValue(srcMO.getHsbPathOverlap()) == -1) ? DISENABLE_OVERLAPPATH : intValue(srcMO.getHsbPathOverlap());
        // With hot standby on, the field first takes intValue of the flag, then the TRUE and FALSE
        // checks below overwrite it with 1 or 0. The first value therefore stays only when the
        // flag is null. With hot standby off and a null flag, the field is not assigned here at
        // all.
        if(Objects.equals(srcMO.getHotStandbyEnable(), true)) {
            destAsn.pohsbDynamicBandwidth = intValue(srcMO.getHsbDynamicBandwidth());
        }
        //参数HSB带宽
        if (Boolean.TRUE.equals(srcMO.getHsbDynamicBandwidth())) {
            //动态带宽
            destAsn.pohsbDynamicBandwidth = DYNAMIC_BANDWIDTH_VALUE;
        } else if (Boolean.FALSE.equals(srcMO.getHsbDynamicBandwidth())) {
            //原始带宽
            destAsn.pohsbDynamicBandwidth = ORIGINAL_BANDWIDTH_VALUE;
        }
        //指定ATN掩码,MO X的值和历史值有变化，则需要将ATN掩码相应属性置位
        operMask |= setChangeMask(srcMO, context, Z_RSVP_TE_TUNNEL_ADV_MASKS, 0, 0);
        
        // Change bits from setChangeMask are merged by getOperMask with the mask already on
        // destAsn.
        destAsn.poOperMask = getOperMask(destAsn.poOperMask, operMask);
        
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
    public Class<RsvpTeTunnelAdv> getMoClass() {
        return RsvpTeTunnelAdv.class;
    }


    /**
     * Reads the hotStandbyWtr default from capability info; a common-package VMFException is
     * logged and yields null instead of stopping decode.
     */
    private Integer getHotStandbyWtrDefaultValue(RsvpTeTunnelAdv mo)
    {
    	try {
    		CapabilityInfo cap=MplsUtil.getMoCapInfo(mo);
    		return MplsUtil.getMoDefaultValue(cap, RsvpTeTunnelAdv.class, "hotStandbyWtr", Integer.class);
		} catch (com.huawei.vmf.common.exception.VMFException e) {
            this.getLogger().error("MplsUtil.getMoCapInfo exception",e);
		}    	
    	return null;
    }
}
