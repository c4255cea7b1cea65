/*
 * Translates a TrunkIf object to and from schema nodes at the /ifmtrunk/TrunkIfs/TrunkIf path by
 * overriding hooks of the single-object base translator. Decoding reads the key ifName, and
 * ifIndex along with it, then a set of optional scalar elements. Some of these are mapped through
 * the TrunkInterfaceMetaInfo service and the rest are parsed as numbers or booleans. The
 * TrunkMemberIf child nodes go to a member translator looked up per device. Encoding writes
 * ifName, trunkType and then the member interfaces through that same member translator.
 */
package com.huawei.vmf.adapter.ifmtrunk.translator.schema.ne5000e.v800r002c01;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifmtrunk.translator.schema.ne5000e.v800r002c01.metainfo.TrunkInterfaceMetaInfo;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import java.util.Collection;
import java.util.List;

public class TrunkIfTranslator extends AbstractSingleSchemaTranslator<TrunkIf>
{
	public TrunkIfTranslator()
	{
		// Every path string in this class starts with this element path, so a change here must be
		// matched in each accessor below.
		super("/ifmtrunk/TrunkIfs/TrunkIf",FeatureName.IFMTRUNK);
		// The meta-info object set here lets the hashType, trunkType, rcvTimeoutType and
		// selectPortStd decoders map raw text through getMetaInfoService instead of storing it as
		// read.
		setMetaInfoService(new TrunkInterfaceMetaInfo());
	}

	@Override
	public Class<TrunkIf> getMoClass()
	{
		return TrunkIf.class;
	}
	
	@Override
	protected void decodeChildrenMos(TrunkIf mo, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		// Member interfaces are the only child objects of a trunk decoded here.
		decodeTrunkMemberIfs(mo,node,context);
	}

	protected void decodeHashType(TrunkIf trunkIf, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		String idText = getAttributeText(node, "/ifmtrunk/TrunkIfs/TrunkIf/hashType");
		// An absent hashType leaves the field as it was; otherwise the text is mapped by the name
		// hashType through the meta-info service.
		if(null == idText)
			return;
		trunkIf.setHashType(getMetaInfoService().decode("hashType", idText));
	}
	
	protected void decodeIfIndex(TrunkIf trunkIf, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		String idText = null;
		// ifIndex is read only when an ifName node is present. With no ifName node idText stays
		// null, yet setIfIndex still runs with the result of parseInt given null and 0 as its
		// second argument.
		INode ifNameNode = INodeUtil.selectSingleNode(node, "/ifmtrunk/TrunkIfs/TrunkIf/ifName");
		if(null != ifNameNode)
			idText = getAttributeText(node, "/ifmtrunk/TrunkIfs/TrunkIf/ifIndex");

		trunkIf.setIfIndex(parseInt(idText,0));
	}	
	
	protected void decodeIfName(TrunkIf trunkIf, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		String idText = getAttributeText(node, "/ifmtrunk/TrunkIfs/TrunkIf/ifName");
		if(null == idText)
			return;
		
		trunkIf.setIfName(idText);
		
		// ifIndex is decoded only from here, after ifName text was found, so a trunk without
		// ifName text gets neither field set.
		decodeIfIndex(trunkIf,node,context);
	}
	
	@Override
	protected void decodeKeyAttributes(TrunkIf mo, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		// The trunk's key is its ifName alone; ifIndex is filled in as a side effect of
		// decodeIfName.
		decodeIfName(mo, node, context);
	}
	
	/**
	 * The value read from maxActiveNum is stored through setMaxActiveNum; an absent element leaves
	 * the field untouched.
	 */
	protected void decodeMaxActiveNum(TrunkIf trunkIf, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		String idText = getAttributeText(node, "/ifmtrunk/TrunkIfs/TrunkIf/lacpTrunk/maxActiveNum");
		if(null == idText)
			return;
		trunkIf.setMaxActiveNum(parseInt(idText));
	}
	
	protected void decodeMaxUpNum(TrunkIf trunkIf, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		String idText = getAttributeText(node, "/ifmtrunk/TrunkIfs/TrunkIf/maxUpNum");
		if(null == idText)
			return;
		trunkIf.setMaxUpNum(parseInt(idText));
	}
	
	protected void decodeMinUpNum(TrunkIf trunkIf, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		String idText = getAttributeText(node, "/ifmtrunk/TrunkIfs/TrunkIf/minUpNum");
		if(null == idText)
			return;
		trunkIf.setMinUpNum(parseInt(idText));	
	}
	
	@Override
	protected void decodeOtherAttributes(TrunkIf mo, INode node, ISchemaTranslationContext context) 
			throws SchemaTransformException
	{
		// Each call reads a different element and sets a different field, returning early when its
		// element is missing, so one absent element does not stop the others.
		decodeTrunkType(mo,node,context);
		decodeMinUpNum(mo,node,context);
		decodeMaxUpNum(mo,node,context);
		decodeHashType(mo,node,context);
		decodeWorkMode(mo,node,context);
		// From here through maxActiveNum the elements sit under the lacpTrunk child rather than
		// directly under TrunkIf.
		decodeSupportPrmpt(mo,node,context);
		decodeRcvTimeoutType(mo,node,context);
		decodeSelectPortStd(mo,node,context);
		decodePromptDelay(mo,node,context);
		decodeMaxActiveNum(mo,node,context);
	}

	protected void decodePromptDelay(TrunkIf trunkIf, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		String idText = getAttributeText(node, "/ifmtrunk/TrunkIfs/TrunkIf/lacpTrunk/promptDelay");
		if(null == idText)
			return;
		// promptDelay is the one numeric field parsed as a long; workMode, minUpNum, maxUpNum and
		// maxActiveNum use parseInt.
		trunkIf.setPromptDelay(parseLong(idText));	
	}
	
	protected void decodeRcvTimeoutType(TrunkIf trunkIf, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		String idText = getAttributeText(node, "/ifmtrunk/TrunkIfs/TrunkIf/lacpTrunk/rcvTimeoutType");
		if(null == idText)
			return;
		trunkIf.setRcvTimeoutType(getMetaInfoService().decode("rcvTimeoutType", idText));
	}
	
	protected void decodeSelectPortStd(TrunkIf trunkIf, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		String idText = getAttributeText(node, "/ifmtrunk/TrunkIfs/TrunkIf/lacpTrunk/selectPortStd");
		if(null == idText)
			return;
		trunkIf.setSelectPortStd(getMetaInfoService().decode("selectPortStd", idText));
	}
	protected void decodeSupportPrmpt(TrunkIf trunkIf, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		// The element is named isSupportPrmpt while the setter drops the is prefix.
		String idText = getAttributeText(node, "/ifmtrunk/TrunkIfs/TrunkIf/lacpTrunk/isSupportPrmpt");
		if(null == idText)
			return;
		trunkIf.setSupportPrmpt(parseBoolean(idText));
	}
	
	protected void decodeTrunkMemberIfs(TrunkIf trunkIf, INode pnode, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		// Selects every TrunkMemberIf node under this trunk, so all members are decoded in one
		// call and added to the trunk together.
		List<INode> nodesTrunkMemberIf = INodeUtil.selectNodes(pnode, "/ifmtrunk/TrunkIfs/TrunkIf/TrunkMemberIfs/TrunkMemberIf");
		// The member translator is resolved by device ID, so each device's registered
		// TrunkMemberIf translator does the per-member work.
		Collection<TrunkMemberIf> trunkMemberIfs = getTrunkMemberInterfaceTranslator(context).decode(nodesTrunkMemberIf, context);
		trunkIf.addTrunkMemberIfs(trunkMemberIfs);
	}
	
	protected void decodeTrunkType(TrunkIf trunkIf, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		String idText = getAttributeText(node, "/ifmtrunk/TrunkIfs/TrunkIf/trunkType");
		if(null == idText)
			return;
		
		trunkIf.setTrunkType(getMetaInfoService().decode("trunkType", idText));
	}
	
	protected void decodeWorkMode(TrunkIf trunkIf, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		String idText = getAttributeText(node, "/ifmtrunk/TrunkIfs/TrunkIf/workMode");
		if(null == idText)
			return;
		trunkIf.setWorkMode(parseInt(idText));
	}	

	protected void encodeIfName(TrunkIf trunkIf, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		String ifName = getText("ifName", trunkIf.getIfName(), true,trunkIf,context);
		// A null from getText means there is nothing to write, and no ifName child is created.
		// Otherwise the child is added under node and given the text.
		if(null == ifName)
			return;
		INode childIfName = NodeFactory.createChild("/ifmtrunk/TrunkIfs/TrunkIf/ifName", node, false);
		childIfName.setText(ifName);
	}
	
	@Override
	protected void encodeKeyNodes(TrunkIf mo, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		encodeIfName(mo,node,context);
	}

	@Override
	protected void encodeOtherNodes(TrunkIf trunkIf, INode pnode, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		// trunkType is written before the member list. Of the non-key scalar fields read in
		// decodeOtherAttributes, only trunkType is written back here.
		encodeTrunkType(trunkIf,pnode,context);
		encodeTrunkMemberIf(trunkIf,pnode,context);
	}
	
	protected void encodeTrunkMemberIf(TrunkIf trunkIf, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		// The whole member collection is handed over with this trunk node as the parent node for
		// the member elements.
		getTrunkMemberInterfaceTranslator(context).encode(trunkIf.getTrunkMemberIfs(), node, context);
	
	}
	
	protected void encodeTrunkType(TrunkIf trunkIf, INode pnode, ISchemaTranslationContext context)
			throws SchemaTransformException
	{
		String text = getText("trunkType", trunkIf.getTrunkType(),false,trunkIf,context);
		// A null result skips the trunkType element entirely, mirroring the decoder, which leaves
		// the field untouched when the element is absent.
		if(null == text)
			return;	
		INode childTrunkType = NodeFactory.createChild("/ifmtrunk/TrunkIfs/TrunkIf/trunkType", pnode, false);
		childTrunkType.setText(text);	
	}
	
	protected ISchemaTranslator<TrunkMemberIf> getTrunkMemberInterfaceTranslator(ISchemaTranslationContext context) throws SchemaTransformException
	{
		// Shared by decodeTrunkMemberIfs and encodeTrunkMemberIf, so both directions use the same
		// translator for a given device ID.
		return getSchemaTranslator(context.getDevID(), TrunkMemberIf.class);
	}
}
