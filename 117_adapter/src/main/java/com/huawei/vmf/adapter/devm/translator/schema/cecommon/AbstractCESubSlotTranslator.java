/*
 * Translates /devm/phyEntitys/phyEntity nodes into SubSlot models for the DEVM feature, using
 * SubSlotMetaInfo as its metadata. canDecode accepts a node only after the inherited checks pass
 * and its entVendorType is one of the sub-slot vendor types. encodeOtherNodes and
 * decodePhyEntityType are overridden with empty bodies, so no extra nodes are encoded and no
 * entity type is set on the model.
 */
package com.huawei.vmf.adapter.devm.translator.schema.cecommon;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.cecommon.metainfo.SubSlotMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntitySchemaTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 子槽位的抽象转换器
 */
public class AbstractCESubSlotTranslator extends AbstractPhyEntitySchemaTranslator<SubSlot>
{
    protected AbstractCESubSlotTranslator()
    {
        // The single schema path this translator is registered for, tagged with the DEVM feature.
        super(CommonUtil.genSet(new String[] {"/devm/phyEntitys/phyEntity"}), FeatureName.DEVM);
        // Set after super() returns, so the superclass constructor runs before any metadata
        // service is attached.
        setMetaInfoService(new SubSlotMetaInfo());
    }
    

    @Override
    public Class<SubSlot> getMoClass()
    {
        return SubSlot.class;
    }
    
    /**
     * 根据前置检查判定本Schema是否提供 MO
     * 
     * @param schema Ne节点
     * @return true能转换,false不能转换
     * @throws SchemaTransformException 转换异常
     */
    protected boolean canDecode(INode schema)
        throws SchemaTransformException
    {
        // The inherited checks run first, and the vendor type is read only for nodes they accept.
        if (!super.canDecode(schema))
        {
            return false;
        }
        
        String vendorType = getAttributeText(schema, "/devm/phyEntitys/phyEntity/entVendorType");
        // Membership in the shared static set decides the result; for example, "picSlot" is
        // accepted.
        return SubSlotMetaInfo.getVendorTypes().contains(vendorType);
    }
    

    /**
    * 子槽位不编码其他节点
    * @param mo 要映射的模型对象
    * @param schema 映射的schema节点
    * @param context 转换器上下文
    * @throws SchemaTransformException 转换异常
    */
    protected void encodeOtherNodes(SubSlot mo, INode schema, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        
    }
    
    /**
     * 子槽位不映射物理实体类型
     * @param mo 要映射的模型对象
     * @param schema 源模型数据
     * @param context 转换上下文
     * @throws SchemaTransformException 转换异常
     */
    protected void decodePhyEntityType(SubSlot mo, INode schema, ISchemaTranslationContext context)
    throws SchemaTransformException
    {
    
    }
}
