/*
 * Adds the current-time child when encoding date and time settings for this release.
 */
package com.huawei.vmf.adapter.tm.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.tm.model.DateTimeInfo;
import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDateTimeInfoTranslator;

/**
 * 7900 DateTimeInfoTranslator有curTime节点。
 */
public class DateTimeInfoTranslator extends AbstractDateTimeInfoTranslator
{   
    @Override
    protected void encodeOtherNodes(DateTimeInfo mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String curTime = this.getText("curTime", mo.getCurTime(), false, mo, context);
        // A null curTime text means there is no value to send, so the curTime child is left out.
        if (null == curTime)
        {
            return;
        }
        // The child is created by the bare name "curTime" under the given node, not by a full
        // schema path as the other translators here do.
        INode curTimeNode = NodeFactory.createChild("curTime", node, false);
        curTimeNode.setText(curTime);
    }
}
