/*
 * Asks the second-authentication utility whether a panel command on a device needs a second
 * authentication, and wraps its answer in an OperResult. The argument list is positional: device
 * ID, object type and command code at indices 0 to 2, with any later entries ignored. One
 * operation condition carries the object type as UTF-8 bytes and the FDN "NE=<devID>".
 */
package com.huawei.vmf.adapter.panel.support.impl;

import com.huawei.uflight.platformadapter.asn.OperationCondition;
import com.huawei.vmf.adapter.panel.support.PanelSecondAuth;
import com.huawei.vmf.adapter.panel.util.PanelSecondAuthUtil;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthCheckResultInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthCheckResultType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PanelSecondAuthImpl implements PanelSecondAuth {

    /**
     * 一级对象类型-设备
     */
    private static final String Main_Type = "20";
    /**
     * 二级对象类型-单板
     */
    private static final String Sub_Type = "200";

    /**
     * 查询是否需要二次认证
     *
     * @param secondAuthArguments 参数列表，参数值顺序为：devID、objectType、CmdCode、Param1、Param2...(参数目录可变)
     * @return 返回二次认证的结果
     */
    @Override
    public OperResult<SecondAuthCheckResultInfo, String> isNeedSecondAuth(List<String> secondAuthArguments) {
        OperResult<SecondAuthCheckResultInfo, String> operResult = new OperResult<SecondAuthCheckResultInfo, String>();

        // The list must hold at least three elements or get() throws IndexOutOfBoundsException.
        String devID = secondAuthArguments.get(0);//设备id
        String objectType = secondAuthArguments.get(1);//对象类型
        String cmdCode = secondAuthArguments.get(2);//命令号
        // Fixed value: the device main type and board sub type joined by "_", whatever object type
        // was passed.
        String objectClassName = "20_200";//类名称
        List<OperationCondition> operationConditions = new ArrayList<OperationCondition>();//操作条件

        //操作条件
        OperationCondition operationCondition = new OperationCondition();
        List<String> fdn = new ArrayList<String>();
        fdn.add("NE=" + devID);
        operationCondition.setType(objectType.getBytes(StandardCharsets.UTF_8));//对象类型
        operationCondition.setFdn(fdn);//NE标识
        operationConditions.add(operationCondition);

        SecondAuthCheckResultInfo resultInfo = PanelSecondAuthUtil.isNeedSecondaryAuth(objectClassName, cmdCode, operationConditions);
        // OPER_OK only means the query succeeded; whether authentication is required must be read
        // from the returned info's result type, which is attached in every case.
        if (resultInfo.getResultType().equals(SecondAuthCheckResultType.NEED)
                || resultInfo.getResultType().equals(SecondAuthCheckResultType.NOTNEED)){
            operResult.setResultType(OperResultType.OPER_OK);
        }else{//调用鉴权的接口失败
            operResult.setResultType(OperResultType.OPER_NOK);
        }
        operResult.setReturnObj(resultInfo);
        return operResult;
    }
}
