/*
 * Translates each TrunkMemberIf to and from the TrunkMemberIf element nested under a trunk, driven
 * by the trunk translator that hands it member node lists and collections. A member's key combines
 * the parent trunk's ifName, taken from a TrunkIf stored in the translation context, with its own
 * memberIfName. Reading memberIfName also triggers reading ifIndex. The other decoded fields are
 * weight and the LACP port priority; encoding writes memberIfName and weight only.
 */
package com.huawei.vmf.adapter.ifmtrunk.translator.schema.ne5000e.v800r002c01;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifmtrunk.translator.schema.ne5000e.v800r002c01.metainfo.TrunkMemberInterfaceMetaInfo;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

public class TrunkMemberIfTranslator extends AbstractSingleSchemaTranslator<TrunkMemberIf>
{
	protected TrunkMemberIfTranslator()
	{
		// The element path is the trunk translator's path plus TrunkMemberIfs/TrunkMemberIf, and
		// every path below extends it.
		super("/ifmtrunk/TrunkIfs/TrunkIf/TrunkMemberIfs/TrunkMemberIf", FeatureName.IFMTRUNK);
		setMetaInfoService(new TrunkMemberInterfaceMetaInfo());
	}

	@Override
	public Class<TrunkMemberIf> getMoClass()
	{
		return TrunkMemberIf.class;
	}
	
	@Override
	protected void decodeChildrenMos(TrunkMemberIf mo, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		// Members have no nested objects, so nothing is decoded beyond the attributes.
		;
	}

	protected void decodeIfIndex(TrunkMemberIf trunkMemberIf, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		String idText = null;
		INode ifNameNode = INodeUtil.selectSingleNode(node, "/ifmtrunk/TrunkIfs/TrunkIf/TrunkMemberIfs/TrunkMemberIf/memberIfName");
		// ifIndex is read only when a memberIfName node is present. setMemberIfIndex runs either
		// way, with 0 passed as parseInt's second argument.
		if(null != ifNameNode)
			idText = getAttributeText(node, "/ifmtrunk/TrunkIfs/TrunkIf/TrunkMemberIfs/TrunkMemberIf/ifIndex");

		trunkMemberIf.setMemberIfIndex(parseInt(idText,0));
	}	
	
	protected void decodeIfName(TrunkMemberIf memberIf, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		// The parent trunk is looked up in the context under TrunkIf's class name. Nothing in this
		// class stores it, so it must be placed there before members are decoded, or the member's
		// ifName stays unset.
		TrunkIf trunkIf = (TrunkIf) context.getValue(TrunkIf.class.getName());
		if(null == trunkIf)
			return;
		memberIf.setIfName(trunkIf.getIfName());
	}	
	
	@Override
	protected void decodeKeyAttributes(TrunkMemberIf mo, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		decodeIfName(mo, node, context);
		// ifName comes first from the context, then memberIfName, and ifIndex with it, from the
		// node; the two names together identify the member.
		decodeMemberIfName(mo, node, context);
	}
	
	protected void decodeMemberIfName(TrunkMemberIf memberIf, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		String idText = getAttributeText(node, "/ifmtrunk/TrunkIfs/TrunkIf/TrunkMemberIfs/TrunkMemberIf/memberIfName");
		if(null == idText)
			return;
		
		memberIf.setMemberIfName(idText);
		
		decodeIfIndex(memberIf,node,context);
	}
		
	@Override
	protected void decodeOtherAttributes(TrunkMemberIf mo, INode node, ISchemaTranslationContext context) 
			throws SchemaTransformException
	{
		decodeWeight(mo,node,context);
		decodePortPriority(mo,node,context);
	}	

	protected void decodePortPriority(TrunkMemberIf trunkIf, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		String idText = getAttributeText(node, "/ifmtrunk/TrunkIfs/TrunkIf/TrunkMemberIfs/TrunkMemberIf/lacpPort/portPriority");
		if(null == idText)
			return;
		// Port priority is read from the lacpPort child and, unlike weight, is parsed with -1 as
		// the second argument to parseInt.
		trunkIf.setPortPriority(parseInt(idText, -1));
	}
	
	protected void decodeWeight(TrunkMemberIf trunkIf, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		String idText = getAttributeText(node, "/ifmtrunk/TrunkIfs/TrunkIf/TrunkMemberIfs/TrunkMemberIf/weight");
		if(null == idText)
			return;
		trunkIf.setWeight(parseInt(idText));
	}

	@Override
	protected void encodeKeyNodes(TrunkMemberIf mo, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		// Only memberIfName is written as the key; the trunk's ifName is not repeated inside the
		// member element.
		encodeMemberIfName(mo,node,context);
	}

	@Override
	protected void encodeOtherNodes(TrunkMemberIf mo, INode node, ISchemaTranslationContext context) 
			throws SchemaTransformException
	{
		// weight is the only non-key field encoded; portPriority is decoded but has no encoder
		// here.
		encodeWeight(mo,node,context);
	}

	protected void encodeMemberIfName(TrunkMemberIf trunkMemberIf, INode pnode, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		String memberIfName = getText("memberIfName", trunkMemberIf.getMemberIfName(), true,trunkMemberIf,context);
		if(null == memberIfName)
			return;
		INode childIfName = NodeFactory.createChild("/ifmtrunk/TrunkIfs/TrunkIf/TrunkMemberIfs/TrunkMemberIf/memberIfName", pnode, false);
		childIfName.setText(memberIfName);
	}

	protected void encodeWeight(TrunkMemberIf trunkMemberIf, INode pnode, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		String weight = getText("weight", trunkMemberIf.getWeight(), true,trunkMemberIf,context);
		// getText turns the weight value into text. A null result means no weight element is
		// created.
		if(null == weight)
			return;
		INode childWeight = NodeFactory.createChild("/ifmtrunk/TrunkIfs/TrunkIf/TrunkMemberIfs/TrunkMemberIf/weight", pnode, false);
		childWeight.setText(weight);
	}

}
