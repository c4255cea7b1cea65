/*
 * Decodes physical-entity nodes at /devm/phyEntitys/phyEntity into SubSlot objects. A node is
 * taken only when the base accepts it and its entVendorType is in the sub-slot vendor-type set.
 * Unlike the slot translator, it does not override attribute decoding, so no extra entity-index
 * step runs. Entity-type decoding and extra encoded nodes are both left empty.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.slot;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.SubSlotMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntitySchemaTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class AbstractSubSlotTranslator extends AbstractPhyEntitySchemaTranslator<SubSlot>
{
    protected AbstractSubSlotTranslator()
    {
        super(CommonUtil.<String>genSet("/devm/phyEntitys/phyEntity"), FeatureName.DEVM);
        // Meta-info always comes from the sub-slot service, since there is no constructor that
        // accepts another.
        setMetaInfoService(new SubSlotMetaInfo());
    }
    
    @Override
    public Class<SubSlot> getMoClass()
    {
        return SubSlot.class;
    }
    
    @Override
    protected boolean canDecode(INode node)
        throws SchemaTransformException
    {
        if (!super.canDecode(node))
        {
            return false;
        }
        String vendorType = getAttributeText(node, "/devm/phyEntitys/phyEntity/entVendorType");
        // This is the only point that decides between a sub-slot and a slot. It is the inverse of
        // AbstractSlotTranslator's default vendor-type check.
        return SubSlotMetaInfo.getVendorTypes().contains(vendorType);
    }
    
    /**
     * Left empty, so no entity type is decoded onto a SubSlot.
     */
    @Override
    protected void decodePhyEntityType(SubSlot mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
    }
    
    /**
     * Left empty, so encoding a SubSlot adds no extra nodes.
     */
    @Override
    protected void encodeOtherNodes(SubSlot mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
    }
    
}
