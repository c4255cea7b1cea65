/*
 * Encodes a WarmResetLpu request as a schema node at the WarmResetLpu path, writing only the board
 * position as a leaf under it. Every decode hook and the non-key encode hook have empty bodies, so
 * decoding leaves the model as given and encoding adds nothing beyond that leaf.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.WarmResetLpuMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.devicemgr.model.WarmResetLpu;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

public class WarmResetLpuTranslator extends
        AbstractSingleSchemaTranslator<WarmResetLpu>
{
    
    
    protected WarmResetLpuTranslator()
    {
        super("/devm/WarmResetLpu", FeatureName.DEVM);
        setMetaInfoService(new WarmResetLpuMetaInfo());
    }
    
    public Class<WarmResetLpu> getMoClass()
    {
        return WarmResetLpu.class;
    }
    
    @Override
    protected void encodeKeyNodes(WarmResetLpu mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Board position is the only content this translator writes; without position text the
        // node is emitted with no children.
        encodeBoardPosition(mo, node, context);
        
    }

    @Override
    protected void encodeOtherNodes(WarmResetLpu mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {

        
    }

    @Override
    protected void decodeChildrenMos(WarmResetLpu mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {

        
    }

    @Override
    protected void decodeKeyAttributes(WarmResetLpu mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {

        
    }

    @Override
    protected void decodeOtherAttributes(WarmResetLpu mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {

        
    }
    
    /**
     * Declares no checked exception, unlike the overridden hooks, so only unchecked failures from
     * getText or createChild can escape.
     */
    protected void encodeBoardPosition(WarmResetLpu mo, INode node, ISchemaTranslationContext context){

        String text = getText("boardPosition", mo.getBoardPosition(), false, mo,
             context);
        // Empty text is rejected as well as null, so a blank position never produces an empty
        // boardPosition leaf.
        if(null == text || "".equals(text)){
            return;
        }

        INode child = NodeFactory.createChild("/devm/WarmResetLpu/boardPosition",node, false);
        child.setText(text);
    }
    
    
}
