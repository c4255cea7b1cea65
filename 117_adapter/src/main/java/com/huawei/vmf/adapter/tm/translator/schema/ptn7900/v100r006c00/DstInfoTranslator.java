/*
 * Changes how the daylight-saving mode is written for this device, turning the model's numeric
 * mode into a named repeat style under tm/ntpDstCfg/type.
 */
package com.huawei.vmf.adapter.tm.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.tm.model.DstInfo;
import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDstInfoTranslator;

/**
 * ptn7900对应的夏令时信息转换器
 */
public class DstInfoTranslator extends AbstractDstInfoTranslator
{
    @Override
    protected void encodeType(DstInfo object, INode node, ISchemaTranslationContext context)
    {
        // 夏令时方式 0表示按日，1表示按周
        String type = getText("type", object.getType(), false, object, context);
        // Only the exact text "1" maps to Repeat-week, so "0", null or any other value falls
        // through to Repeat-day.
        if ("1".equals(type))
        {
            type = "Repeat-week";
        }
        else
        {
            type = "Repeat-day";
        }
        // Reassigning node changes only the local reference, and the caller's node is left as it
        // was passed.
        node = NodeFactory.createChild("/tm/ntpDstCfg/type", node, false);
        node.setText(type);
        
    }
    
}
