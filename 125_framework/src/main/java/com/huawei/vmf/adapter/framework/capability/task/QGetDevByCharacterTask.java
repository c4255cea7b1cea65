/*
 * Filters the request's device IDs down to those that support one named end-to-end feature, asking
 * the capability implementation once per ID and keeping the request's order.
 */
package com.huawei.vmf.adapter.framework.capability.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetDevByCharacterReq;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetDevByCharacterRsp;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.capability.CapabilityIF;
import com.huawei.vmf.adapter.framework.capability.impl.CapabilityImpl;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.util.Iterator;

public class QGetDevByCharacterTask extends AbstractQTask<QAsnGetDevByCharacterReq, QAsnGetDevByCharacterRsp>
{
    
   

    /**
     * Each task instance builds its own capability implementation.
     */
    private CapabilityIF capability = new CapabilityImpl();

    @Override
    protected void executeTask(QAsnGetDevByCharacterReq req, QAsnGetDevByCharacterRsp rsp, Task task)
    {
        // 解析出特性名称，逐个判断网元是否支持该e2e特性

        String characterName = StringUtil.globalString(req.characterName);
        Iterator<?> iter = req.lstNeID.iterator();
        while (iter.hasNext())
        {

            // lstNeID holds Integer device IDs, and the cast relies on that.
            Integer devID = (Integer)iter.next();
            if (capability.isE2EFeatureSupported(devID, characterName))
            {
                // 如果为true，则将设备存入rsp
                rsp.supportedNEList.add(devID);
            }
        }
        // The result is 0 even when no device matches; an empty supportedNEList then carries that
        // answer.
        rsp.result.result = 0;
    }

}
