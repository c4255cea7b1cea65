/*
 * Converts OAM settings between the ASN.1 tunnel OAM record and an MplsOamTunnel model. Decoding
 * reads the key, then queries the default DAO to see whether the OAM already exists. A new OAM is
 * recorded as a create with its modify entry cancelled. An existing one has its changed properties
 * flagged from the record's operation mask. Continuity-check send and receive flags come from two
 * ASN fields. Encoding writes key and detection fields, merges the model's change mask into
 * poOperMask, and adds the OAM enable, CV/FFD status, deploy and run status, and the operation
 * result.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelOAMInfoSpecTranslator;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class QAsnTunnelOAMInfoTranslator extends
		AbstractAsnTranslator<QAsnTunnelOAMInfo, MplsOamTunnel> {
	
	/**
	 * Each constant is a distinct power of two, so several changes can be ORed into one
	 * poOperMask; for example 1 | 16 = 17 marks the enable state and the frequency as changed.
	 */
	public static final int RI_IOAMENABLE_CHG = 1;
	public static final int RI_IDECTECTMODE_CHG = 2;
	public static final int RI_IOVERTIME_CHG = 4;
	public static final int RI_IDECTECTTYPE_CHG = 8;
	public static final int RI_IFREQUENCY_CHG = 16;
	public static final int RI_OBACKWARDTUNNEL_CHG = 32;
	public static final int RI_ISDVALUE_CHG = 64;
	public static final int RI_ISFVALUE_CHG = 128;
	public static final int RI_IBACKWARDSHAREMODE_CHG = 256;
	public static final int RI_IBDIFREQUENCY_CHG = 512;
	public static final int RI_ICVFFDSTATUS_CHG = 1024;
	
	/**
	 * Maps model property names to their poOperMask bits. receiveEnable and sendEnable share bit
	 * 1024, so a change to either sets the same bit. The backward-tunnel (32) and
	 * backward-share-mode (256) bits have no row here.
	 */
	private static final Object[][] z_mplsOamTunnelMasks = new Object[][] {
		{"oamActiveState", RI_IOAMENABLE_CHG},
		{"detectMode", RI_IDECTECTMODE_CHG},
		{"localInvalidTime", RI_IOVERTIME_CHG},
		{"detectPktType", RI_IDECTECTTYPE_CHG},
		{"detectFrequence", RI_IFREQUENCY_CHG},
		{"oamLossSd", RI_ISDVALUE_CHG},
		{"oamLossSf", RI_ISFVALUE_CHG},
		{"bdiFrequence", RI_IBDIFREQUENCY_CHG},
		{"receiveEnable", RI_ICVFFDSTATUS_CHG},
		{"sendEnable", RI_ICVFFDSTATUS_CHG}
		};
	
	public static final Object[][] z_qasnTunnelOAMInfoMasks = new Object[][] { 
		};
	
	private QAsnTunnelOAMInfoSpecTranslator qasnTunnelOAMInfoSpecTranslator = new QAsnTunnelOAMInfoSpecTranslator();
	
	@Override
	public void decode(QAsnTunnelOAMInfo asn, MplsOamTunnel mo,
			IAsnTranslationContext context) throws VMFException {

		if (asn == null || mo == null)
		{
			return;
		}
		qasnTunnelOAMInfoSpecTranslator.decodeKeyProperties(asn, mo, context);

		//判断OAM链接是否存在 
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		// Uses mo as the lookup key, so it must come after decodeKeyProperties has filled the key
		// fields.
		Collection<MplsOamTunnel> existOams = dao.queryByKey(MplsOamTunnel.class, Arrays.asList(mo), true);
		IMOChangeRecord<MplsOamTunnel> changeRecord = context
		        .getTransactionContext().addChangeRecord(MplsOamTunnel.class);
		// No stored OAM with this key means the decoded object is registered as a create rather
		// than a modification.
		if (CollectionUtils.isEmpty(existOams))
		{
            changeRecord.addCreate(mo);
		}

		decodeMplsOamTunnel(asn, mo, context);

		/*HVR OAM字段解码*/
		decodeICVFFDStatus(asn, mo, context);

		// Only an already-stored OAM gets changed properties flagged, using the table and the
		// record's own poOperMask.
		if (!CollectionUtils.isEmpty(existOams))
		{
			setChanged(mo, z_mplsOamTunnelMasks, asn.poOperMask, context);
		}
		else
		{
			//若链接不存在，则OAM不作为变更实例，只作为新增实例
			changeRecord.cancelModify(mo);
		}
	}

	public void decodeMplsOamTunnel(QAsnTunnelOAMInfo asn, MplsOamTunnel mo,
			IAsnTranslationContext context) throws VMFException {
		
		
		mo.setDetectMode(integerValue(asn.iDectectMode, "detectMode", 
						z_mplsOamTunnelMasks, mo, context));
		// iOvertime is boxed to Integer because the model keeps the invalid time as a long value.
		mo.setLocalInvalidTime(longValue(Integer.valueOf(asn.iOvertime), "localInvalidTime", 
						z_mplsOamTunnelMasks, mo, context));
		mo.setDetectPktType(integerValue(asn.iDectectType, "detectPktType", 
						z_mplsOamTunnelMasks, mo, context));
		mo.setDetectFrequence(integerValue(asn.iFrequency, "detectFrequence", 
						z_mplsOamTunnelMasks, mo, context));
		mo.setOamLossSd(integerValue(asn.iSDValue, "oamLossSd", 
						z_mplsOamTunnelMasks, mo, context));
		mo.setOamLossSf(integerValue(asn.iSFValue, "oamLossSf", 
						z_mplsOamTunnelMasks, mo, context));
		mo.setBdiFrequence(integerValue(asn.iBDIFrequency, "bdiFrequence", 
						z_mplsOamTunnelMasks, mo, context));
        mo.setOamActiveState(integerValue(asn.iOAMEnable, "oamActiveState", 
                        z_mplsOamTunnelMasks, mo, context));
	}

	@Override
	public void encode(MplsOamTunnel mo, QAsnTunnelOAMInfo asn,
			IAsnTranslationContext context) throws VMFException {
		
		if ((asn == null) || (mo == null))
		{
			return;
		}
		
		/*编码OAM对象键值域属性*/
		qasnTunnelOAMInfoSpecTranslator.encodeKeyProperties(mo, asn, context);
		/*编码MplsOamTunnel属性*/
		encodeMplsOamTunnel(mo, asn, context);
		qasnTunnelOAMInfoSpecTranslator.encodeIOAMEnable(mo, asn, context);
		/*HVR OAM扩展字段编码*/
		qasnTunnelOAMInfoSpecTranslator.encodeICVFFDStatus(mo, asn, context);
		// Deploy and run status are copied straight from the model with no mask handling.
		asn.poIDeployStatus = mo.getDeployStatus();
		asn.poIRunStatus = mo.getLocalDetectStatus();
		/*编码操作结果*/
		asn.poOperResult = getAsnOperResult(mo, context);
	}

	
	public void encodeMplsOamTunnel(MplsOamTunnel mo, QAsnTunnelOAMInfo asn,
			IAsnTranslationContext context) throws VMFException {

		int mask = 0;
		
		asn.iDectectMode = intValue(mo.getDetectMode());
		asn.iOvertime = intValue(mo.getLocalInvalidTime());
		asn.iDectectType = intValue(mo.getDetectPktType());
		asn.iFrequency = intValue(mo.getDetectFrequence());
		asn.iSDValue = intValue(mo.getOamLossSd());
		asn.iSFValue = intValue(mo.getOamLossSf());
		asn.iBDIFrequency = intValue(mo.getBdiFrequence());

		
		// The bits for properties the model reports as changed are merged into the poOperMask the
		// record already holds.
		mask = setChangeMask(mo, context, z_mplsOamTunnelMasks, 0, 0);
		asn.poOperMask = getOperMask(asn.poOperMask, mask);

	}
	
	

	public Class<QAsnTunnelOAMInfo> getAsnClass() {
		return QAsnTunnelOAMInfo.class;
	}
	
	

	public Class<MplsOamTunnel> getMoClass() {
		return MplsOamTunnel.class;
	}
    
    /**
     * 1. ASN.1:连续性检查启停状态
     * 2. MO:MplsOamTunnel的sendEnable/receiveEnable
     * 在解码时,根据异常检测启停状态来修改MO中的连续性检查启停状态 
     */
    public void decodeICVFFDStatus(QAsnTunnelOAMInfo asn, MplsOamTunnel mo,
            IAsnTranslationContext context) {
        // Either a disabled CV/FFD status or a deactivated OAM turns both directions off; both
        // flags are always set to the same value.
        if (QAsnTunnelOAMInfoSpecTranslator.ASN_ICVFFDSTATUS.DISABLE.intValue() == asn.iCVFFDStatus
                || MplsOamTunnel.OAM_ACTIVE_STATE_ENUM.DEACTIVE.intValue() == asn.iOAMEnable)
        {
            mo.setReceiveEnable(false);
            mo.setSendEnable(false);
        }
        else
        {
            mo.setReceiveEnable(true);
            mo.setSendEnable(true);
        }
        
        // Bit 1024 is shared by sendEnable and receiveEnable in the mask table. In decode this
        // runs before cancelModify, so a new OAM does not end up listed as modified.
        if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_ICVFFDSTATUS_CHG))
        {
            IMOChangeRecord<MplsOamTunnel> recorder = context.getTransactionContext()
                    .addChangeRecord(MplsOamTunnel.class);
            /*有修改连续性检查标记位，异常检测标记位，此处只记录一个*/
            recorder.addModify(mo, new PropertyChangeItem("sendEnable", null, null));
        }
    }
}
