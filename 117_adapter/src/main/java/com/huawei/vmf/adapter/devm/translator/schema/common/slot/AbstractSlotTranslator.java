/*
 * Decodes the physical-entity nodes at /devm/phyEntitys/phyEntity into Slot objects. A node is
 * taken only if the base translator accepts it and its entVendorType is not in the sub-slot
 * vendor-type set. AbstractSubSlotTranslator claims the nodes whose vendor type is in that set.
 * Slot decoding also reads the entity index, then runs the inherited attribute decoding. It skips
 * the inherited entity-type decoding, and encoding adds no extra nodes.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.slot;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.SubSlotMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntitySchemaTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaMetaInfoService;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class AbstractSlotTranslator extends AbstractPhyEntitySchemaTranslator<Slot>
{
    protected AbstractSlotTranslator()
    {
        // Both constructors register the same single node path and the DEVM feature; only the
        // meta-info service differs.
        super(CommonUtil.<String>genSet("/devm/phyEntitys/phyEntity"), FeatureName.DEVM);
        // With no service given, the sub-slot meta-info service is used by default.
        setMetaInfoService(new SubSlotMetaInfo());
    }
    
    protected AbstractSlotTranslator(ISchemaMetaInfoService metaInfoService)
    {
        super(CommonUtil.<String>genSet("/devm/phyEntitys/phyEntity"), FeatureName.DEVM);
        setMetaInfoService(metaInfoService);
    }
    
    @Override
    public Class<Slot> getMoClass()
    {
        return Slot.class;
    }
    
    @Override
    protected void decodeOtherAttributes(Slot mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The entity index is decoded before the inherited attributes run.
        decodeEntIndex(mo, node, context);
        super.decodeOtherAttributes(mo, node, context);
    }
    
    @Override
    protected boolean canDecode(INode node)
        throws SchemaTransformException
    {
        // The base acceptance check runs first, so the vendor-type lookup happens only for nodes
        // the base already accepts.
        if (!super.canDecode(node))
        {
            return false;
        }
        String vendorType = getAttributeText(node, "/devm/phyEntitys/phyEntity/entVendorType");
        return canDecodeVendorTypes(vendorType);
    }
    
    /**
     * Hook for subclasses to change which vendor types count as slots. The default returns the
     * exact opposite of AbstractSubSlotTranslator's membership test. With this default, a node the
     * base accepts goes to exactly one of the two translators.
     */
    protected boolean canDecodeVendorTypes(String vendorType)
        throws SchemaTransformException
    {
        return !SubSlotMetaInfo.getVendorTypes().contains(vendorType);
    }
    
    /**
     * Left empty, so no entity type is decoded onto a Slot.
     */
    @Override
    protected void decodePhyEntityType(Slot mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
    }
    
    /**
     * Left empty, so encoding a Slot writes no nodes beyond what the base writes.
     */
    @Override
    protected void encodeOtherNodes(Slot mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
    }
    
}
