package com.huawei.vmf.qat.online.business.view;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.online.domain.AlarmCounts;
import com.huawei.vmf.qat.service.domain.DeviceForm;

/**
 * RPC接口：设备告警视图
 *
 */
public interface AlarmViewFactory {

    /**
     * @param deviceForm 设备信息
     * @return 各级别告警数
     */
    OperResult<AlarmCounts, Void> queryAlarmCounts(DeviceForm deviceForm);
}
