package com.huawei.vmf.qat.service.business.view;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * VMT变为Swing视图接口文件
 *
 */
public interface VmtToSwingService
{
    /**
     * 发送查询命令
     *
     * @param deviceForm 设备信息
     * @param featureForm feature信息
     * @param frameForm 消息信息
     * @param operation 操作ID
     * @param matrix 结构树消息
     * @return 指令执行的结果
     */
    OperResult<String, String> sendAction(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        String operation,
        List<List<NodeContent>> matrix);
}
