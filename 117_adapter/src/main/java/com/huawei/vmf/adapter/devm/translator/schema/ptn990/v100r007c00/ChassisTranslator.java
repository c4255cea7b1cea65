/*
 * Decodes chassis attributes from two kinds of node. A node whose name matches the phyEntity path
 * goes to the parent's decoding. Any other node sets the service type and a memo taken from the
 * chassis driver description.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractChassisTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;

import org.springframework.util.StringUtils;

public class ChassisTranslator extends AbstractChassisTranslator
{
    
    @Override
    protected void decodeOtherAttributes(Chassis mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // This is a substring test on the fixed path, so a name such as "phyEntity" or "devm", or
        // an empty name, also takes this branch, while "chassis" does not.
        if ("/devm/phyEntitys/phyEntity".contains(node.getName()))
        {
            super.decodeOtherAttributes(mo, node, context);
        }
        else
        {
            // decodeSvcType is inherited, and on this branch the parent's other-attribute decoding
            // is not called.
            decodeSvcType(mo, node, context);
            decodeChassisMemo(mo, node, context);
        }
        
    }
    
    protected void decodeChassisMemo(Chassis mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/chassiss/chassis/chassisDrvInfo/description");
        
        // hasText rejects null, empty and whitespace-only text, so in those cases the chassis
        // keeps its existing memo.
        if (!StringUtils.hasText(text))
        {
            return;
        }
        
        mo.setMemo(text);
        
    }
    
}
