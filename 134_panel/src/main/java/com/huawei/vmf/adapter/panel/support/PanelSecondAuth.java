package com.huawei.vmf.adapter.panel.support;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthCheckResultInfo;

import java.util.List;

/**
 * <p/>
 * 判断操作是否需要进行二次鉴权
 * <p/>
 */
public interface PanelSecondAuth {


    /**
     * 判断操作是否需要进行二次鉴权
     *
     * @param isNeedSecondAuth 是否需要二次鉴权的参数列表
     * @return OperResult 操作结果
     */
    OperResult<SecondAuthCheckResultInfo, String> isNeedSecondAuth(List<String> isNeedSecondAuth);
}
