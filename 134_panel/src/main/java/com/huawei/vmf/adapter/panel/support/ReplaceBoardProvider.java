package com.huawei.vmf.adapter.panel.support;

import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;

import java.util.List;

/**
 * <p/>
 * 板卡替换类
 * <p/>
 */
public interface ReplaceBoardProvider {


    /**
     * 板卡替换操作
     *
     * @param paramterList 参数列表
     * @param secAuthUserInfo 二次鉴权返回的用户信息
     * @return OperResult 操作结果
     */
    OperResult<DataTableModel, ErrorTypeInfo> replaceBoard(List<String> paramterList, SecondAuthUserInfo secAuthUserInfo);
}
