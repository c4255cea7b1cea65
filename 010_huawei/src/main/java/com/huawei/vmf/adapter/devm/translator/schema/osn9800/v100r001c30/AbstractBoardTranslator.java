/*
 * Translates board physical entities between device XML under /devm/phyEntitys/phyEntity and Board
 * objects, with BoardMetaInfo as the meta-info service. It plugs into the decode and encode hooks
 * of AbstractPhyEntitySchemaTranslator. Decoding reads the hardware revision and vendor type, and
 * the vendor type then decides the board type id. Encoding adds a boardIndex child built from the
 * entity index.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.BoardMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.springframework.util.StringUtils;

public class AbstractBoardTranslator extends AbstractPhyEntitySchemaTranslator<Board>
{

	protected AbstractBoardTranslator()
	{
		super(CommonUtil.genSet(new String[]{"/devm/phyEntitys/phyEntity"}), FeatureName.DEVM);
		setMetaInfoService(new BoardMetaInfo());
	}
	
	@Override
	public Class<Board> getMoClass()
	{
		return Board.class;
	}

	@Override
	protected void decodePhyEntityType(Board mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
	{
		// The type id comes from the vendor type already stored on mo, so vendor type must be
		// decoded before this hook for the lookup to get the device's value.
		String typeStr = mo.getVendorType();
		Integer typeId = getInventoryTypeService().getTypeId(
				typeStr, Board.class, mo.getSystemOid());
		mo.setBoardType(typeId);
	}

	@Override
	protected void decodeEntHardwareRev(Board mo, INode node, ISchemaTranslationContext context)
		throws SchemaTransformException
	{
		String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entHardwareRev");
		// Only null is skipped, so an empty entHardwareRev still overwrites the hardware version.
		// decodeEntVendorType, by contrast, skips blank text.
		if (null == text)
			return;
		mo.setHardwareVersion(text);
	}

	@Override
	protected void decodeEntVendorType(Board mo, INode node, ISchemaTranslationContext context)
		throws SchemaTransformException
	{
		String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entVendorType");
		if (!StringUtils.hasText(text))
			return ;
		mo.setVendorType(text);
	}

	
	protected void encodeBoardIndex(Board mo, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException {
		String text = getText("entIndex", mo.getEntIndex(), false,
				mo, context);
		// A null from getText means there is no index to write, and no boardIndex child is
		// created.
		if (null == text)
			return;
		INode child = NodeFactory.createChild("/devm/phyEntitys/phyEntity/boardIndex",
				node, false);
		child.setText(text);
	}
	
	@Override
	protected void encodeOtherNodes(Board mo, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException {
		encodeBoardIndex(mo,node,context);
	}
	
	
}
