/*
 * Reports, for each requested device adaptation label, the end-to-end features the capability
 * implementation lists for that label. Every listed feature is marked as supported, with no
 * implementation difference and no dynamic difference. Labels whose lookup fails are logged and
 * left out of the response. The overall result then tells whether all, some or none of the labels
 * succeeded.
 */
package com.huawei.vmf.adapter.framework.capability.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnCharacterSupport;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnDeviceCharSupport;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetDeviceCharSupportReq;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetDeviceCharSupportRsp;
import com.huawei.network.qasn.m_um_q_dev_character_op.QAsnDeviceAdaptLabel;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.capability.CapabilityIF;
import com.huawei.vmf.adapter.framework.capability.impl.CapabilityImpl;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class QGetDeviceCharSupportTask
    extends AbstractQTask<QAsnGetDeviceCharSupportReq, QAsnGetDeviceCharSupportRsp>
{

    /**
     * Value written to implMode for every feature.
     */
    private static final int NOT_DIFF = 0;

    private static final int NOT_EXIST_DYNAMIC_DIFF = 0;

    /**
     * Value written to isSupport. Only features the lookup returns are sent, so each one is marked
     * with it.
     */
    private static final int SUPPORT = 1;

    private CapabilityIF capability = new CapabilityImpl();

    @Override
    protected void executeTask(QAsnGetDeviceCharSupportReq req, QAsnGetDeviceCharSupportRsp rsp, Task task)
    {
        // 1.解析出设备标签
        // 2.循环查询设备特性支持情况，如果没查完就错了
        // 3.拼rsp，返回
        rsp.result.result = 0;
        // Together the two flags pick the overall result after the loop.
        boolean hasFail = false;
        boolean hasSuccess = false;
        for (Object devAdaptLabelObj : req.devAdaptLabelList)
        {
            String devAdaptLabel = StringUtil.globalString(((QAsnDeviceAdaptLabel)devAdaptLabelObj).devAdaptLabel);

            List<String> supportE2EFeatureNames = null;
            try
            {
                supportE2EFeatureNames = capability.getSupportE2EFeatureNames(devAdaptLabel);
            }
            catch (VMFException e)
            {
                hasFail = true;
                getLogger().error("getSupportE2EFeatureNames error.devAdaptLabel=" + devAdaptLabel, e);
                continue;
            }

            QAsnDeviceCharSupport devCharSupport = new QAsnDeviceCharSupport();
            // Copies the request's original bytes rather than re-encoding the decoded string, so
            // the returned label matches the one that was sent.
            devCharSupport.devAdaptLabel = ((QAsnDeviceAdaptLabel)devAdaptLabelObj).devAdaptLabel;

            for (String supportE2EFeatureName : supportE2EFeatureNames)
            {
                QAsnCharacterSupport charSupport = new QAsnCharacterSupport();
                // The feature name fills both characterClass and characterName.
                charSupport.characterClass = supportE2EFeatureName.getBytes(StandardCharsets.UTF_8);
                charSupport.characterName = supportE2EFeatureName.getBytes(StandardCharsets.UTF_8);
                charSupport.isSupport = SUPPORT;
                charSupport.implMode = NOT_DIFF;
                charSupport.existDynamicDiff = NOT_EXIST_DYNAMIC_DIFF;
                devCharSupport.charSupportList.add(charSupport);
            }
            rsp.devCharSupportList.add(devCharSupport);
            hasSuccess = true;
        }

        // Example: three labels where one lookup fails give 1107499879; all three failing give
        // 1107499878; an empty request sets neither flag and leaves 0.
        if (hasFail && hasSuccess)
        {
            rsp.result.result = 1107499879;
        }
        else if (hasFail)
        {
            rsp.result.result = 1107499878;
        }
        else
        {
            rsp.result.result = 0;
        }
    }

}
