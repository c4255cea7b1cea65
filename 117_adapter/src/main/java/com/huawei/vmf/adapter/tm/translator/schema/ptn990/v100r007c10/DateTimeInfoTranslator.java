/*
 * Adds the device's current time to the date-time output for this device, on top of the nodes the
 * shared date-time translator already writes. The curTime text is fetched from the model and then
 * written as a child of the given node.
 */
package com.huawei.vmf.adapter.tm.translator.schema.ptn990.v100r007c10;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.tm.model.DateTimeInfo;
import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDateTimeInfoTranslator;

/**
 * ptn990对应的系统时间信息转换器
 */
public class DateTimeInfoTranslator extends AbstractDateTimeInfoTranslator
{
    
    /*
     * (非 Javadoc) <p>Title: encodeOtherNodes</p>
     * @param mo
     * @param node
     * @param context
     * @throws SchemaTransformException
     * @see com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDateTimeInfoTranslator#encodeOtherNodes(com.huawei.vmf.adapter.fservice.tm.model.DateTimeInfo,
     * com.huawei.vmf.adapter.framework.translation.schema.INode,
     * com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext)
     */
    @Override
    protected void encodeOtherNodes(DateTimeInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String time = getText("curTime", mo.getCurTime(), false, mo, context);
        // A null value returns early, so no curTime child is created at all.
        if (null == time)
        {
            return;
        }
        INode tmpNode = NodeFactory.createChild("curTime", node, false);
        // The fetched text is set as is, with no formatting done in this method.
        tmpNode.setText(time);
    }
    
}
