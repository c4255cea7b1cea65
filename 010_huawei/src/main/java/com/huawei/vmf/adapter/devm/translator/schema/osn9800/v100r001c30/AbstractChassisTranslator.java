/*
 * Translates chassis entities between device XML and Chassis objects, accepting nodes from both
 * /devm/phyEntitys/phyEntity and /devm/chassiss/chassis. The key-attribute and other-attribute
 * decode hooks branch on the node's name. phyEntity-style nodes go to the parent translator, while
 * chassis nodes read the entity index, position, chassis id and service type from the chassis
 * paths. Encoding adds a chassisIndex child from the entity index, and postDecode logs each
 * decoded object after the parent's processing.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.ChassisMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.StringUtils;

public class AbstractChassisTranslator extends AbstractPhyEntitySchemaTranslator<Chassis>
{
    private Logger logger = RunLogger.getLogger(this.getClass());

    /**
     * This is the position stored when a node reports no position text.
     */
    private static final String SINGLE_FRAME_POSITION = "0";

    protected AbstractChassisTranslator()
        {
            super(CommonUtil.genSet(new String[]{"/devm/phyEntitys/phyEntity", "/devm/chassiss/chassis"}),
                    FeatureName.DEVM);
            setMetaInfoService(new ChassisMetaInfo());
    }

	@Override
	public Class<Chassis> getMoClass()
	{
		return Chassis.class;
	}

    protected void decodeChassisEntIndex(Chassis mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/chassiss/chassis/entIndex");
        if (!StringUtils.hasText(text))
            return;
        mo.setEntIndex(parseInt(text));
    }

    @Override
    protected void decodeKeyAttributes(Chassis mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // String.contains tests whether the node's name appears inside the path string. A name
        // such as phyEntity therefore takes the parent branch, while chassis does not match and
        // falls to the chassis branch.
        if (("/devm/phyEntitys/phyEntity").contains(node.getName())) {
            super.decodeKeyAttributes(mo, node, context);
        } else {
            logger.debug("Chassis xml node for:" + context.getDevID());
            logger.debug(NodeFactory.serializeLog(node));
            decodeChassisEntIndex(mo, node, context);
            decodeEntPosition(mo, node, context);
        }
    }

	@Override
	protected void decodeOtherAttributes(Chassis mo, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException {
		if (("/devm/phyEntitys/phyEntity").contains(node.getName()))
    		{
			super.decodeOtherAttributes(mo, node, context);
    		}
		else 
		{
			decodeSvcType(mo, node, context);
		}
	}


	@Override
	protected void decodePhyEntityType(Chassis mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
	{
		// This reads the vendor type already set on mo, so vendor type has to be decoded before
		// this hook for the id to match the device.
		Integer typeId = getInventoryTypeService().getTypeId(
				mo.getVendorType(), Chassis.class, mo.getSystemOid());
		mo.setChassisType(typeId);
	}
	
    protected void decodeSvcType(Chassis mo, INode node, ISchemaTranslationContext context)
    	throws SchemaTransformException{
    		String text = getAttributeText(node, "/devm/chassiss/chassis/serviceType");
    		if (!StringUtils.hasText(text))
    			return;
    		// The raw serviceType text is mapped through ChassisMetaInfo under the svcType key
    		// before it is stored.
    		mo.setSvcType(getMetaInfoService().decode("svcType", text));
    }
    
	protected void encodeChassisIndex(Chassis mo, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException {
		String text = getText("entIndex", mo.getEntIndex(), false,
				mo, context);
		if (null == text)
			return;
		INode child = NodeFactory.createChild("/devm/phyEntitys/phyEntity/chassisIndex",
				node, false);
		child.setText(text);
	}
	
	@Override
	protected void encodeOtherNodes(Chassis mo, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException {
		encodeChassisIndex(mo,node,context);
	}
    
    @Override
    protected void decodeEntPosition(Chassis mo,INode node,ISchemaTranslationContext cxt)
            throws SchemaTransformException
    {
            // The path is picked by the same name test as decodeKeyAttributes, so each node kind
            // reads its own position element.
            String po = getPositionXpath(node);
            String text = getAttributeText(node, po);
            if (!StringUtils.hasText(text))
            {
            	// no position reported: treat the device as single-frame, frame 0
                mo.setEntPosition(SINGLE_FRAME_POSITION);
                return;
            }else
            {
                mo.setEntPosition(text);
            	
            }
            // The position node is selected again to read its chassis attribute.
            INode attrNode = INodeUtil.selectSingleNode(node, po);
            if (null == attrNode)
                return;
            text = (null == attrNode.getText()) ? "" : attrNode.getText();
            logger.info("text:{}", text);

            // For example, a position of 3 with chassis="2" sets entPosition "3" and chassisID 2.
            // A missing attribute leaves chassisID untouched. A non-numeric value is logged, and
            // chassisID keeps its earlier value.
            String chassisStr = attrNode.getAttributeValue("chassis");
            if (chassisStr != null) {
                try {
                    mo.setChassisID(Integer.parseInt(chassisStr));
                } catch (NumberFormatException e) {
                    TELogFactory.getNormalLogger().info("#####decodeEntPosition(): start check->" + e);
                }
            }
    }
	
    @Override
    protected void postDecode(List<Chassis> mos, ISchemaTranslationContext context)
        throws SchemaTransformException
	{
		// The parent's post-processing runs first, so the logged objects show its results.
		super.postDecode(mos, context);
		logger.debug("Devm mo[" + Chassis.class.getName() + "]:");
		if (mos != null)
		{
			for (Chassis mo : mos)
			{
				logger.debug(mo.toString());
			}
		}
	}

    protected String getPositionXpath(INode node) {
        if (("/devm/phyEntitys/phyEntity").contains(node.getName())) {
            return "/devm/phyEntitys/phyEntity/position";
        } else {
            return "/devm/chassiss/chassis/position";
        }
    }
  
}
