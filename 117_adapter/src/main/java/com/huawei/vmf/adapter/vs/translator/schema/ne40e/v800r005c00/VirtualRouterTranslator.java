/*
 * Decodes a virtual-system schema node into a VirtualRouter by reading vsName, vsId and
 * description under /vs/virtualSystems/virtualSystem. The two decode hooks override
 * AbstractSingleSchemaTranslator: the key hook sets name then ID, and the other-attributes hook
 * sets the description. Any attribute whose text comes back null is skipped, so missing data
 * leaves that field untouched instead of failing the decode.
 */
package com.huawei.vmf.adapter.vs.translator.schema.ne40e.v800r005c00;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.vs.translator.schema.ne5000e.v800r003c00.metainfo.VirtualRouterMetaInfo;

/**
 * 描述: VirtualRouter的Schema翻译类<br>
 */
public class VirtualRouterTranslator extends AbstractSingleSchemaTranslator<VirtualRouter>
{
    /**
     * constructor
     */
    public VirtualRouterTranslator()
    {
        // Binds this translator to the virtual-system node path and the VS feature; every
        // attribute path below is this path plus one element.
        super("/vs/virtualSystems/virtualSystem", FeatureName.VS);
        // Uses the VirtualRouterMetaInfo imported from the ne5000e metainfo package as this
        // translator's meta info service.
        this.setMetaInfoService(new VirtualRouterMetaInfo());
    }
    
    /**
     * Names VirtualRouter as the model type built from each node.
     */
    @Override
    public Class<VirtualRouter> getMoClass()
    {
        return VirtualRouter.class;
    }
    
    @Override
    protected void decodeChildrenMos(VirtualRouter mo, INode schemaNode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
    }
    
    /**
     * 翻译VR描述
     * @param vr VirtualRouter
     * @param schemaNode 翻译Node
     * @param context translation context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodeDescription(VirtualRouter vr, INode schemaNode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Null description text means the attribute is absent, and the router keeps whatever
        // description it already held.
        String descStr = this.getAttributeText(schemaNode, "/vs/virtualSystems/virtualSystem/description");
        if (null == descStr)
        {
            return;
        }
        
        vr.setDescr(descStr);
    }
    
    @Override
    protected void decodeKeyAttributes(VirtualRouter mo, INode schemaNode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Name first, then ID; neither read depends on the other, so a node may supply only one of
        // them.
        decodeVrName(mo, schemaNode, context);
        decodeVrID(mo, schemaNode, context);
    }
    
    @Override
    protected void decodeOtherAttributes(VirtualRouter mo, INode schemaNode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Only the description is treated as a non-key attribute.
        decodeDescription(mo, schemaNode, context);
    }
    
    /**
     * 翻译vs ID
     * @param vr VirtualRouter
     * @param schemaNode 源数据
     * @param context translation context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodeVrID(VirtualRouter vr, INode schemaNode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The null check comes before parseInt, so an absent vsId never reaches the parser.
        String vrIdStr = this.getAttributeText(schemaNode, "/vs/virtualSystems/virtualSystem/vsId");
        if (null == vrIdStr)
        {
            return;
        }
        
        // Conversion from text to number is delegated to the inherited parseInt helper.
        vr.setVrID(this.parseInt(vrIdStr));
    }
    
    /**
     * 翻译VR名字
     * @param vr VirtualRouter
     * @param schemaNode 源数据
     * @param context translation context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodeVrName(VirtualRouter vr, INode schemaNode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The name is copied as text without conversion; a null value leaves it unset.
        String vrNameStr = this.getAttributeText(schemaNode, "/vs/virtualSystems/virtualSystem/vsName");
        if (null == vrNameStr)
        {
            return;
        }
        
        vr.setVrName(vrNameStr);
    }
    
    @Override
    protected void encodeKeyNodes(VirtualRouter vr, INode schemaNode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
    
    }
    
    @Override
    protected void encodeOtherNodes(VirtualRouter vr, INode schemaNode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
    
    }
}
