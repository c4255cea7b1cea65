package com.huawei.vmf.adapter.panel.support;

import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;

import java.util.List;

/**
 * <p/>
 * 变更端口状态（改变 端口用途）
 * <p/>
 */
public interface ChangePortStatus {


    /**
     * 变更端口状态（改变 端口用途）
     *
     * @param paramterList 参数列表
     * @param secAuthUserInfo 二次鉴权返回的用户信息
     * @return OperResult 操作结果
     */
    OperResult<DataTableModel, ErrorTypeInfo> changePortStatus(List<String> paramterList, SecondAuthUserInfo secAuthUserInfo);
}
