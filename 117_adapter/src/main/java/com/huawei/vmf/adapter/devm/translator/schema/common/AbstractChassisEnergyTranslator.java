/*
 * Decodes per-area power data for a chassis from areaEnergyInfo nodes into ChassisEnergy objects.
 * Board-level entries are handed to a separate BoardEnergy translator. The keys are chassisPos and
 * areaID, and rated, used and left power are kept as text. Each field decoder logs an error and
 * leaves its field unset when the node text is missing or blank, so decoding carries on with
 * partial data. Encoding writes nothing, because encode only calls two hooks that return at once.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r006c00.metainfo.EnergyMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.BoardEnergy;
import com.huawei.vmf.adapter.fservice.inventory.model.ChassisEnergy;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import java.util.Collection;
import java.util.List;

import org.springframework.util.StringUtils;

/**
 * ç®±å…¥å£åŠŸç‡ä¿¡æ¯è½¬æ¢ã€<br/>
 * 
 */
public class AbstractChassisEnergyTranslator extends AbstractSingleSchemaTranslator<ChassisEnergy> {
	/**
	 * æ„é€ å‡½æ•°ã€<br/>
	 */
	protected AbstractChassisEnergyTranslator() {
		super("/devm/areaEnergyInfos/areaEnergyInfo", FeatureName.DEVM);
		// Installs EnergyMetaInfo as this translator's meta-info service.
		setMetaInfoService(new EnergyMetaInfo());
	}

	@Override
	public Class<ChassisEnergy> getMoClass() {
		return ChassisEnergy.class;
	}

	@Override
	protected void decodeChildrenMos(ChassisEnergy mo, INode node,
			ISchemaTranslationContext context) throws SchemaTransformException {
		// Selects every brdEnergyInfo node under this area node. The whole list goes to the board
		// translator, and its decoded results are added to the chassis entry.
		List<INode> childrenNodes = INodeUtil
				.selectNodes(node,
						"/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo");
		// The board translator is resolved for the context's device ID.
		Collection<BoardEnergy> childrenMos = getBoardEnergyTranslator(context)
				.decode(childrenNodes, context);
		mo.addBrdEnergyInfos(childrenMos);
	}

	@Override
	protected void decodeKeyAttributes(ChassisEnergy mo, INode node,
			ISchemaTranslationContext context) throws SchemaTransformException {
		decodeChassisPos(mo, node, context);
		decodeAreaID(mo, node, context);
	}

	protected void decodeChassisPos(ChassisEnergy mo, INode node,
			ISchemaTranslationContext context) throws SchemaTransformException {
		String text = getAttributeText(node,
				"/devm/areaEnergyInfos/areaEnergyInfo/chassisPos");
		// hasText rejects null, empty and whitespace-only values. The log shows the rejected
		// value, which may be null.
		if (!StringUtils.hasText(text)) {
			getLogger().error("Energy chassisPos value is empty. chassisPos="
					+ text);
			return;
		}
		mo.setChassisPos(text);
	}

	protected void decodeAreaID(ChassisEnergy mo, INode node,
			ISchemaTranslationContext context) throws SchemaTransformException {
		String text = getAttributeText(node,
				"/devm/areaEnergyInfos/areaEnergyInfo/areaID");
		if (!StringUtils.hasText(text)) {
			getLogger().error("Energy areaID value is empty. areaID=" + text);
			return;
		}
		// Only text that passed the check reaches the inherited parseInt, so areaID becomes an
		// integer.
		mo.setAreaID(parseInt(text));
	}

	@Override
	protected void decodeOtherAttributes(ChassisEnergy mo, INode node,
			ISchemaTranslationContext context) throws SchemaTransformException {
		decodeAreaRatedPower(mo, node, context);
		decodeAreaUsedPower(mo, node, context);
		decodeAreaLeftPower(mo, node, context);
	}

	protected void decodeAreaRatedPower(ChassisEnergy mo, INode node,
			ISchemaTranslationContext context) throws SchemaTransformException {
		String text = getAttributeText(node,
				"/devm/areaEnergyInfos/areaEnergyInfo/areaRatedPower");
		if (!StringUtils.hasText(text)) {
			getLogger().error(
					"Energy areaRatedPower value is empty. areaRatedPower="
							+ text);
			return;
		}
		// Power values are stored as raw text, unlike areaID, which is parsed.
		mo.setAreaRatedPower(text);
	}

	protected void decodeAreaUsedPower(ChassisEnergy mo, INode node,
			ISchemaTranslationContext context) throws SchemaTransformException {
		String text = getAttributeText(node,
				"/devm/areaEnergyInfos/areaEnergyInfo/areaUsedPower");
		if (!StringUtils.hasText(text)) {
			getLogger().error(
					"Energy areaUsedPower value is empty. areaUsedPower="
							+ text);
			return;
		}
		mo.setAreaUsedPower(text);
	}

	protected void decodeAreaLeftPower(ChassisEnergy mo, INode node,
			ISchemaTranslationContext context) throws SchemaTransformException {
		String text = getAttributeText(node,
				"/devm/areaEnergyInfos/areaEnergyInfo/areaLeftPower");
		if (!StringUtils.hasText(text)) {
			getLogger().error(
					"Energy areaLeftPower value is empty. areaLeftPower="
							+ text);
			return;
		}
		mo.setAreaLeftPower(text);
	}

	@Override
	protected void encode(ChassisEnergy mo, INode pnode,
			ISchemaTranslationContext context) throws SchemaTransformException {
		// Only the two hooks below run, and both return without adding nodes, so pnode is left as
		// it was given.
		encodeKeyNodes(mo, pnode, context);
		encodeOtherNodes(mo, pnode, context);
	}

	@Override
	protected void encodeKeyNodes(ChassisEnergy mo, INode pnode,
			ISchemaTranslationContext context) throws SchemaTransformException {
		return;
	}

	@Override
	protected void encodeOtherNodes(ChassisEnergy mo, INode pnode,
			ISchemaTranslationContext context) throws SchemaTransformException {
		return;
	}

	/**
	 * è·å–BoardEnergyç¿»è¯‘å™¨ã€<br/>
	 * 
	 * @param context ä¸Šä¸‹æ–‡
	 * @return BoardEnergyç¿»è¯‘å™¨
	 * @throws SchemaTransformException ç¿»è¯‘å¼‚å¸¸
	 */
	protected ISchemaTranslator<BoardEnergy> getBoardEnergyTranslator(
			ISchemaTranslationContext context)
			throws SchemaTransformException {
		// Resolves the BoardEnergy translator registered for the current device ID through the
		// inherited lookup.
		return getSchemaTranslator(context.getDevID(), BoardEnergy.class);
	}
}
