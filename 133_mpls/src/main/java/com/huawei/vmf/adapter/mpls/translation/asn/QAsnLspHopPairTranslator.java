/*
 * Translates between an ASN message holding two hop records, oLspHopNew and oLspHopOld, and a
 * single BiStaticCrLspStateInfo model object, in both directions. Decoding first lets the spec
 * translator copy key properties. It then passes each hop that is present, new first and old
 * second, to one shared QAsnLspHopTranslator that writes into the same target, so where both hops
 * set a field the old hop's value can end up in the model. Encoding registers the model in the
 * context, gives each missing hop ASN default values, and encodes the same model into both hops,
 * old first and new second, logging a mask after each.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHopPair;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.BiStaticCrLspStateInfo;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnLspHopPairSpecTranslator;

public class QAsnLspHopPairTranslator extends
		AbstractAsnTranslator<QAsnLspHopPair, BiStaticCrLspStateInfo> {
	/**
	 * Copies the key properties of the pair, before any hop data is handled in either direction.
	 */
	private QAsnLspHopPairSpecTranslator qasnLspHopPairSpecTranslator = new QAsnLspHopPairSpecTranslator();
	/**
	 * A single instance serves both hops, so decoding and encoding both hops go through the same
	 * translation logic.
	 */
	private IAsnTranslator<QAsnLspHop, BiStaticCrLspStateInfo> qasnLspHopTranslator = new QAsnLspHopTranslator();

	/**
	 * Empty, so no model property names are mapped to mask bits for this level.
	 */
	public static final Object[][] z_biStaticCrLspStateInfoMasks = new Object[][]{};

	public static final Object[][] z_qasnLspHopPairMasks = new Object[][]{};

	@Override
	public void decode(QAsnLspHopPair source,
			BiStaticCrLspStateInfo target,
			IAsnTranslationContext context) throws VMFException
	{
		// Both arguments must be non-null; otherwise decode does nothing and the target is left
		// untouched.
		if((null==source)||(null==target)) {
			return;
		}
		//--allow properties
		qasnLspHopPairSpecTranslator.decodeKeyProperties(source, target, context);

		//---top class properties
		decodeBiStaticCrLspStateInfo(source, target, context);

		//---only need keep key property
		if(this.isDelete(0, null, context))return;






	}
	/**
	 * Fills the target from both hops, then registers it in the context and derives the add or
	 * delete operation with zero arguments.
	 */
	public void decodeBiStaticCrLspStateInfo(QAsnLspHopPair source,
			BiStaticCrLspStateInfo target,
			IAsnTranslationContext context) throws VMFException
	{
		// The new hop is decoded before the old one, so any field both hops set keeps the old
		// hop's value.
		decodeOLspHopNew(source, target, context);

		decodeOLspHopOld(source, target, context);


		// The hop translator registers the target under the same class name when it decodes a hop,
		// so the entry here covers the case where neither hop is present.
		context.addProperty(BiStaticCrLspStateInfo.class.getName(), target);
		EOperationType operType=this.setAddOrDeleted(target, 0, 0, context);

		if(operType.equals(EOperationType.DELETE))return;

		//---only need keep key property
		if(this.isDelete(0, null, context))return;
	}
	@Override
	public void encode(BiStaticCrLspStateInfo source,
			QAsnLspHopPair target,
			IAsnTranslationContext context)  throws VMFException
	{              //---only provide properties provide value
		if((null==target)||(null==source)) {
			return;
		}
		// The model is registered before the hop encoders run, because they look it up in the
		// context under this class name.
		context.addProperty(BiStaticCrLspStateInfo.class.getName(), source);
		//--allow properties
		qasnLspHopPairSpecTranslator.encodeKeyProperties(source, target, context);

		encodeBiStaticCrLspStateInfo(source, target, context);







	}
	public void encodeBiStaticCrLspStateInfo(BiStaticCrLspStateInfo source,
			QAsnLspHopPair target,
			IAsnTranslationContext context)  throws VMFException

	{
		// The model-level table is empty, so this mask is computed and logged but never stored in
		// the target.
		int mask=setChangeMask(source, context, z_biStaticCrLspStateInfoMasks,0,0);
		getLogger().info("encodeBiStaticCrLspStateInfo mask: {}",mask);
		// After this call oLspHopOld is non-null, which the poOperMask read on the next statement
		// depends on.
		encodeOLspHopOld(source, target, context);

		// Takes the change mask from the hop's own poOperMask, matched against the pair table and
		// labelled with the field name.
		mask=setChangeMask(target.oLspHopOld.poOperMask, z_qasnLspHopPairMasks, "oLspHopOld");
		getLogger().info("encodeBiStaticCrLspStateInfo mask: {}",mask);

		// The new hop is encoded after the old one, but from the same model object, so both hops
		// carry the same field values.
		encodeOLspHopNew(source, target, context);

		mask=setChangeMask(target.oLspHopNew.poOperMask, z_qasnLspHopPairMasks, "oLspHopNew");
		getLogger().info("encodeBiStaticCrLspStateInfo mask: {}",mask);




	}
	/**
	 * Together with getMoClass, names the ASN and model types that this translator pairs.
	 */
	public Class<QAsnLspHopPair> getAsnClass() {
		return QAsnLspHopPair.class;
	}

	public Class<BiStaticCrLspStateInfo> getMoClass() {
		return BiStaticCrLspStateInfo.class;
	}

	/**********************LocalObject******************************************/
	//source: oLspHopNew , target : biStaticCrLspStateInfo

	private void decodeOLspHopNew(QAsnLspHopPair qasnLspHopPair,
			BiStaticCrLspStateInfo biStaticCrLspStateInfo,
			IAsnTranslationContext context)throws VMFException{
		// An absent hop is skipped, so the target keeps whatever the other hop wrote into it.
		if(null==qasnLspHopPair.oLspHopNew){
			return;
		}
		qasnLspHopTranslator.decode(qasnLspHopPair.oLspHopNew, biStaticCrLspStateInfo, context);
	}
	//source: oLspHopOld , target : biStaticCrLspStateInfo

	private void decodeOLspHopOld(QAsnLspHopPair qasnLspHopPair,
			BiStaticCrLspStateInfo biStaticCrLspStateInfo,
			IAsnTranslationContext context)throws VMFException{
		if(null==qasnLspHopPair.oLspHopOld){
			return;
		}
		qasnLspHopTranslator.decode(qasnLspHopPair.oLspHopOld, biStaticCrLspStateInfo, context);
	}

	//source: biStaticCrLspStateInfo ,target:oLspHopNew
	private void encodeOLspHopNew(BiStaticCrLspStateInfo biStaticCrLspStateInfo,
			QAsnLspHopPair qasnLspHopPair,
			IAsnTranslationContext context)throws VMFException{
		// A missing hop is created with ASN defaults because the hop translator's encode returns
		// immediately on a null target.
		if(null==qasnLspHopPair.oLspHopNew){
			qasnLspHopPair.oLspHopNew=new QAsnLspHop();
			AsnUtil.setDefaultAsnValue(qasnLspHopPair.oLspHopNew);
		}
		qasnLspHopTranslator.encode(biStaticCrLspStateInfo, qasnLspHopPair.oLspHopNew,context);
	}

	//source: biStaticCrLspStateInfo ,target:oLspHopOld
	private void encodeOLspHopOld(BiStaticCrLspStateInfo biStaticCrLspStateInfo,
			QAsnLspHopPair qasnLspHopPair,
			IAsnTranslationContext context)throws VMFException{
		if(null==qasnLspHopPair.oLspHopOld){
			qasnLspHopPair.oLspHopOld=new QAsnLspHop();
			AsnUtil.setDefaultAsnValue(qasnLspHopPair.oLspHopOld);
		}
		qasnLspHopTranslator.encode(biStaticCrLspStateInfo, qasnLspHopPair.oLspHopOld,context);
	}

}
