package com.huawei.vmf.adapter.panel.support;

import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;

import java.util.List;

/**
 * <p/>
 * power MPU:on/off 类
 * <p/>
 */
public interface PowerMpuProvider {


    /**
     * power MPU:on/off操作
     *
     * @param powerParameterList power MPU:on/off参数列表
     * @param secAuthUserInfo 二次鉴权返回的用户信息
     * @return OperResult 操作结果
     */
    OperResult<DataTableModel, ErrorTypeInfo> powerMpu(List<String> powerParameterList, SecondAuthUserInfo secAuthUserInfo);
}
