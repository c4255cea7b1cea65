/*
 * Encodes the daylight-saving type under /tm/ntpDstCfg. A numeric code becomes the device's repeat
 * keyword, and any non-numeric text is passed through as is.
 */
package com.huawei.vmf.adapter.tm.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.tm.model.DstInfo;
import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDstInfoTranslator;

public class DstInfoTranslator extends AbstractDstInfoTranslator
{
    /**
     * under ntpDstCfg node add <type>: numeric 1 becomes Repeat-week, other numbers Repeat-day
     * 
     * @param object
     *            object
     * @param node
     *            node
     * @param context
     *            context
     */
    protected void encodeType(DstInfo object, INode node, ISchemaTranslationContext context)
    {
        String type = this.getText("type", object.getType(), false, object, context);
        if (this.isNumeric(type))
        {
            // Only "1" maps to Repeat-week; any other numeric value, such as "2" or "0", becomes
            // Repeat-day.
            switch (type)
            {
                case "1":
                    type = "Repeat-week";
                    break;
                default:
                    type = "Repeat-day";
            }
        }

        INode child = NodeFactory.createChild("/tm/ntpDstCfg/type", node, false);
        // The child is created before this check, but its text is set only when both the child and
        // type are non-null.
        if (child != null && type != null)
        {
            child.setText(type);
        }
    }
}
