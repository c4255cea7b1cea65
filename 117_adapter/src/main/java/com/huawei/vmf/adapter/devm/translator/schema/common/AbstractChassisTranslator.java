/*
 * Decodes chassis inventory from two node shapes into Chassis objects: generic phyEntity nodes and
 * chassis-specific chassis nodes. When a node's name matches the phyEntity path text, key and
 * other attributes go through the inherited physical-entity decoding. Otherwise entIndex, position
 * and serviceType are read from the chassis paths. The chassis type comes from the vendor type and
 * system OID through the inventory type service, and serviceType is mapped through the meta-info
 * service. Encoding adds a chassisIndex child carrying the entity index.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.ChassisMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntitySchemaTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Set;

import org.springframework.util.StringUtils;

/**
 * Chassisè½¬æ¢å™¨ã€<br/>
 */
public class AbstractChassisTranslator extends AbstractPhyEntitySchemaTranslator<Chassis>
{
    /**
     * æ„é€ å‡½æ•°ã€<br/>
     */
    protected AbstractChassisTranslator()
    {
        // This form accepts both root paths and installs ChassisMetaInfo, which decodeSvcType uses
        // to map serviceType.
        super(CommonUtil.genSet(new String[] {"/devm/phyEntitys/phyEntity", "/devm/chassiss/chassis"}),
            FeatureName.DEVM);
        setMetaInfoService(new ChassisMetaInfo());
    }
    
    /**
     * æ„é€ å‡½æ•°ã€<br/>
     * 
     * @param rootXpaths è§£æçš„æ ¹èŠ‚ç‚¹xpathé›†åˆ
     * @param feature FeatureName
     */
    protected AbstractChassisTranslator(Set<String> rootXpaths, FeatureName feature)
    {
        // Subclasses choose their own roots and feature. No meta-info service is set here, so a
        // subclass that reaches decodeSvcType must set one.
        super(rootXpaths, feature);
    }
    
    @Override
    public Class<Chassis> getMoClass()
    {
        return Chassis.class;
    }
    
    /**
     * è§£æèœ˜è››chassis IndexåŸŸ
     * 
     * @param chassis
     * @param node
     * @param context
     * @throws SchemaTransformException
     */
    protected void decodeChassisEntIndex(Chassis chassis, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // A blank or missing entIndex is skipped; otherwise parseInt converts it, for example "1"
        // to 1.
        String chassisIndex = getAttributeText(node, "/devm/chassiss/chassis/entIndex");
        if (!StringUtils.hasText(chassisIndex))
        {
            return;
        }
        
        chassis.setEntIndex(parseInt(chassisIndex));
    }
    
    /**
     * è§£æèœ˜è››chassis positionåŸŸ
     * 
     * @param chassis
     * @param node
     * @param context
     * @throws SchemaTransformException
     */
    protected void decodeChassisPosition(Chassis chassis, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String position = getAttributeText(node, "/devm/chassiss/chassis/position");
        if (!StringUtils.hasText(position))
        {
            return;
        }
        
        // Position is stored as text in the entPosition field.
        chassis.setEntPosition(position);
    }
    
    @Override
    protected void decodeKeyAttributes(Chassis chassis, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // String.contains tests whether the node name occurs inside this path text. A name such as
        // phyEntity therefore selects the inherited decoding, and other names, such as chassis,
        // use the chassis-specific fields.
        if ("/devm/phyEntitys/phyEntity".contains(node.getName()))
        {
            super.decodeKeyAttributes(chassis, node, context);
        }
        else
        {
            decodeChassisEntIndex(chassis, node, context);
            decodeChassisPosition(chassis, node, context);
        }
    }
    
    @Override
    protected void decodeOtherAttributes(Chassis chassis, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Uses the same name test as the key attributes; chassis nodes get only serviceType here.
        if ("/devm/phyEntitys/phyEntity".contains(node.getName()))
        {
            super.decodeOtherAttributes(chassis, node, context);
        }
        else
        {
            decodeSvcType(chassis, node, context);
        }
    }
    
    @Override
    protected void decodePhyEntityType(Chassis mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Replaces the inherited type decoding. The type ID is looked up from the vendor type and
        // system OID already on mo, so both must be set before this runs.
        Integer chassisType =
            getInventoryTypeService().getTypeId(mo.getVendorType(), Chassis.class, mo.getSystemOid());
        mo.setChassisType(chassisType);
    }
    
    /**
     * è§£æèœ˜è››chassis serviceTypeåŸŸ
     * 
     * @param chassis
     * @param node
     * @param context
     * @throws SchemaTransformException
     */
    protected void decodeSvcType(Chassis chassis, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String svcType = getAttributeText(node, "/devm/chassiss/chassis/serviceType");
        if (!StringUtils.hasText(svcType))
        {
            return;
        }
        // The raw serviceType text is mapped through the meta-info service's svcType entry before
        // it is stored.
        chassis.setSvcType(getMetaInfoService().decode("svcType", svcType));
    }
    
    /**
     * ç¼–ç chassisIndexèŠ‚ç‚¹
     * 
     * @param mo
     * @param node
     * @param context
     * @throws SchemaTransformException
     */
    protected void encodeChassisIndex(Chassis mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // A null from getText means no chassisIndex child is written.
        String text = getText("entIndex", mo.getEntIndex(), false, mo, context);
        if (null == text)
        {
            return;
        }
        // The child sits on the phyEntity schema path as chassisIndex and carries mo's entIndex
        // value.
        INode chassisIndexNode = NodeFactory.createChild("/devm/phyEntitys/phyEntity/chassisIndex", node, false);
        chassisIndexNode.setText(text);
    }
    
    @Override
    protected void encodeOtherNodes(Chassis mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Besides the inherited key nodes, chassisIndex is the only node encoded.
        encodeChassisIndex(mo, node, context);
    }
    
}
