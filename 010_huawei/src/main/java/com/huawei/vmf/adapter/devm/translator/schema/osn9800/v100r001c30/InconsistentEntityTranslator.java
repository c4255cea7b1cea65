/*
 * Converts an InconsistentEntity object to and from nodes under the inconsistentEntity schema
 * path. When encoding, it writes only the position key node; the other encode hook and the
 * child-decode hook do nothing. When decoding, it reads entClass and position as key attributes,
 * then reads the serial number, logical type, physical type and operational state. A position with
 * no text decodes to the single-frame default "1". A missing entClass is logged and leaves the
 * entity class unset. Decoding does not stop in that case.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.InconsistentEntityMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.InconsistentEntity;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

import org.springframework.util.StringUtils;

public class InconsistentEntityTranslator extends AbstractSingleSchemaTranslator<InconsistentEntity>
{
    // 单框PO资源的位置信息
    private static final String SINGLE_FRAME_POSITION = "1";
    
    /**
     * <默认构造函数>
     */
    protected InconsistentEntityTranslator()
    {
        // Every node path used below starts with this registered resource path.
        super("/devm/inconsistentEntitys/inconsistentEntity", FeatureName.DEVM);
        // Each translator in this document installs its own metainfo service right after the base
        // constructor.
        setMetaInfoService(new InconsistentEntityMetaInfo());
    }
    
    @Override
    protected void encodeKeyNodes(InconsistentEntity mo, INode parentNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Position is the only key node written; entClass is decoded as a key but never encoded
        // here.
        encodeEntityPosition(mo, parentNode, context);
    }
    
    /**
     * Serial number, both types and operational state are decoded only, so encoding an entity
     * drops them.
     */
    @Override
    protected void encodeOtherNodes(InconsistentEntity mo, INode parentNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    
    }
    
    /**
     * This resource has no child objects to decode.
     */
    @Override
    protected void decodeChildrenMos(InconsistentEntity mo, INode parentNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    
    }
    
    @Override
    protected void decodeKeyAttributes(InconsistentEntity mo, INode rootResourceNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // entClass is decoded before position, but a missing entClass only logs and returns, so
        // position is still decoded afterwards.
        decodeEntClass(mo, rootResourceNode, context);
        decodeEntPosition(mo, rootResourceNode, context);
    }
    
    @Override
    protected void decodeOtherAttributes(InconsistentEntity mo, INode rootResourceNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        decodeEntSerialNO(mo, rootResourceNode, context);
        decodeLogicType(mo, rootResourceNode, context);
        decodePhysicalType(mo, rootResourceNode, context);
        decodeEntOperState(mo, rootResourceNode, context);
    }
    
    public Class<InconsistentEntity> getMoClass()
    {
        return InconsistentEntity.class;
    }
    
    protected void encodeEntityPosition(InconsistentEntity mo, INode parentNode,
            ISchemaTranslationContext context)
    {
        // A null or empty result means no position node is created at all.
        String attrVal = getText("position", mo.getPosition(), false, mo,
                context);
        // Only null and "" are skipped here, so a whitespace-only position is still written;
        // decodeEntPosition would read that same value back as "1".
        if (null == attrVal || "".equals(attrVal))
        {
            return;
        }
        
        // The position node is added as a child of the parent node passed in, and its text is set
        // below.
        INode attrNode = NodeFactory
                .createChild("/devm/inconsistentEntitys/inconsistentEntity/position", parentNode, false);
        attrNode.setText(attrVal);
    }
    
    protected void decodeEntPosition(InconsistentEntity mo, INode rootResourceNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String attrVal = getAttributeText(rootResourceNode, "/devm/inconsistentEntitys/inconsistentEntity/position");
        
        // hasText treats null, "" and whitespace-only text alike; for example "  " decodes to
        // position "1".
        if (!StringUtils.hasText(attrVal))
        {
            mo.setPosition(SINGLE_FRAME_POSITION);
            return;
        }
        
        mo.setPosition(attrVal);
    }
    
    protected void decodeEntClass(InconsistentEntity mo, INode rootResourceNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String attrVal = getAttributeText(rootResourceNode,
                "/devm/inconsistentEntitys/inconsistentEntity/entClass");
        
        if (!StringUtils.hasText(attrVal))
        {
            // The message reads entClass again, but it is known to be empty at this point, so its
            // main use is the position value.
            getLogger().error(
                    "Decode inconsis entity failed:entClass="
                            + getAttributeText(rootResourceNode,
                                    "/devm/inconsistentEntitys/inconsistentEntity/entClass") + ", position="
                            + getAttributeText(rootResourceNode, "/devm/inconsistentEntitys/inconsistentEntity/position"));
            // Returning without throwing leaves the entity class unset and lets the remaining key
            // and other attributes decode.
            return;
        }
        
        mo.setEntityClass(attrVal);
    }
    
    protected void decodeEntSerialNO(InconsistentEntity mo, INode rootResourceNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String attrVal = getAttributeText(rootResourceNode,
                "/devm/inconsistentEntitys/inconsistentEntity/entSerialNo");
        // No presence check is made, so whatever getAttributeText returns for an absent node is
        // stored as is.
        mo.setEntSerialNo(attrVal);
    }
    
    protected void decodeLogicType(InconsistentEntity mo, INode rootResourceNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String attrVal = getAttributeText(rootResourceNode,
                "/devm/inconsistentEntitys/inconsistentEntity/logicalType");
        // Stored without a presence check, like the serial number.
        mo.setLogicalType(attrVal);
    }
    
    protected void decodePhysicalType(InconsistentEntity mo, INode rootResourceNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String attrVal = getAttributeText(rootResourceNode,
                "/devm/inconsistentEntitys/inconsistentEntity/physicalType");
        // Stored without a presence check, like the serial number.
        mo.setPhysicalType(attrVal);
    }
    
    protected void decodeEntOperState(InconsistentEntity mo, INode rootResourceNode,
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String attrVal = getAttributeText(rootResourceNode,
                "/devm/inconsistentEntitys/inconsistentEntity/entOperState");
        // Stored without a presence check, like the serial number.
        mo.setEntOperState(attrVal);
    }
}
