/*
 * Replaces the shared daylight-saving type encoding for this device with named repeat styles,
 * written under the tm/ntpDstCfg/type path.
 */
package com.huawei.vmf.adapter.tm.translator.schema.ptn990.v100r007c10;

import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.tm.model.DstInfo;
import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDstInfoTranslator;

/**
 * ptn990对应的夏令时信息转换器
 */
public class DstInfoTranslator extends AbstractDstInfoTranslator
{
    /*
     * (非 Javadoc) <p>Title: encodeType</p>
     * @param object
     * @param node
     * @param context
     * @see com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDstInfoTranslator#encodeType(com.huawei.vmf.adapter.fservice.tm.model.DstInfo,
     * com.huawei.vmf.adapter.framework.translation.schema.INode,
     * com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext)
     */
    @Override
    protected void encodeType(DstInfo object, INode node, ISchemaTranslationContext context)
    {
        // 夏令时方式 0表示按日，1表示按周
        String type = getText("type", object.getType(), false, object, context);
        // Example: the text "1" gives Repeat-week, while "0" gives Repeat-day. Null and any
        // unexpected value also give Repeat-day, because the test is a plain equality check on
        // "1".
        if ("1".equals(type))
        {
            type = "Repeat-week";
        }
        else
        {
            type = "Repeat-day";
        }
        // The new child replaces only the local reference, so the node the caller passed keeps its
        // identity and the text is set on the child.
        node = NodeFactory.createChild("/tm/ntpDstCfg/type", node, false);
        node.setText(type);
        
    }
    
}
