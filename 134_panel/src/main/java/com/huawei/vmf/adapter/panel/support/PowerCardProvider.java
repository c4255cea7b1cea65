package com.huawei.vmf.adapter.panel.support;

import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;

import java.util.List;

/**
 * <p/>
 * power card type :on/off 类
 * <p/>
 */
public interface PowerCardProvider {


    /**
     * power card type :on/off 操作
     *
     * @param powerParameterList power card type :on/off参数列表
     * @param secAuthUserInfo 二次鉴权返回的用户信息
     * @return OperResult 操作结果
     */
    OperResult<DataTableModel, ErrorTypeInfo> powerCard(List<String> powerParameterList, SecondAuthUserInfo secAuthUserInfo);
}
