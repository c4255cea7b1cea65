/*
 * Maps the LSR id of a QAsnLsrNodeIDPair to and from the mplsLsrID of MplsCommonCfg. Both
 * directions skip null arguments and let the spec translator handle key properties before the
 * single field is copied; decoding then checks for a delete with no mask.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnLsrNodeIDPair;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnLsrNodeIDPairSpecTranslator;

public class QAsnLsrNodeIDPairTranslator extends
		AbstractAsnTranslator<QAsnLsrNodeIDPair, MplsCommonCfg> {
	private QAsnLsrNodeIDPairSpecTranslator qasnLsrNodeIDPairSpecTranslator = new QAsnLsrNodeIDPairSpecTranslator();

	
	/**
	 * Both tables are empty, so mplsLsrID has no change bit of its own.
	 */
	public static final Object[][] z_mplsCommonCfgMasks = new Object[][]{
		
	};
	
	public static final Object[][] z_qasnLsrNodeIDPairMasks = new Object[][]{
		
	};
	
	
	@Override
	public void decode(QAsnLsrNodeIDPair source, MplsCommonCfg target,
			IAsnTranslationContext context) throws VMFException {
		// Both arguments must be non-null; otherwise decode returns without changing the target.
		if((null==source)||(null==target)) {
			return;
		}
		//--allow properties
		qasnLsrNodeIDPairSpecTranslator.decodeKeyProperties(source, target, context);
		
		//---top class properties
		decodeMplsCommonCfg(source, target, context);
		
		//---only need keep key property
		if(this.isDelete(0, null, context))return;
	}
	
	public void decodeMplsCommonCfg(QAsnLsrNodeIDPair source, MplsCommonCfg target,
			IAsnTranslationContext context) throws VMFException{
		// The LSR id is read from bytes, with its property name and the empty table passed to the
		// value helper.
		target.setMplsLsrID(strValue(source.strLsrID,"mplsLsrID",z_mplsCommonCfgMasks,target,context));
	}
	
	@Override
	public void encode(MplsCommonCfg source, QAsnLsrNodeIDPair target,
			IAsnTranslationContext context) throws VMFException {
		if((null==target)||(null==source)) {
			return;
		}
		//--allow properties
		qasnLsrNodeIDPairSpecTranslator.encodeKeyProperties(source, target, context);
		
		encodeMplsCommonCfg(source, target, context);
		
	}

	public void encodeMplsCommonCfg(MplsCommonCfg source, QAsnLsrNodeIDPair target,
			IAsnTranslationContext context) throws VMFException {
		// Written back as bytes with getBytes, mirroring the strValue read in decodeMplsCommonCfg.
		target.strLsrID = getBytes(source.getMplsLsrID());
		
		// The mask is computed against the empty table, and its result is not used.
		setChangeMask(source, context, z_mplsCommonCfgMasks,0,0);
	}
	
	@Override
	public Class<QAsnLsrNodeIDPair> getAsnClass() {
		return QAsnLsrNodeIDPair.class;
	}

	@Override
	public Class<MplsCommonCfg> getMoClass() {
		return MplsCommonCfg.class;
	}
}
