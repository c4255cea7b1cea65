package com.huawei.vmf.qat.service.business.view;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.Map;

/**
 * 查询标准数据、历史数据列表数据接口
 */
public interface QuerySelectData
{
    /**
     * 查询标准数据、历史数据列表数据
     * 
     * @param deviceForm 设备信息
     * @param featureForm feature信息
     * @param frameForm 消息信息
     * @param params 查询参数
     * @param historyConditions 历史数据查询条件
     * @param historicalDatasFF 历史数据项特征信息
     * @return select数据项的列表数据添加结果
     */
    OperResult<Map<String, String>, String> querySelectInfo(DeviceForm deviceForm,
        FeatureForm featureForm,
        FrameForm frameForm,
        Map<String, String> params,
        HistoryConditions historyConditions,
        FeatureForm historicalDatasFF);
}
