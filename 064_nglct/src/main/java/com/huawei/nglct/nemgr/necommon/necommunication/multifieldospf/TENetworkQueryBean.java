/*
 * Post-processes a network query. The base handler first fills outputData using the filter list.
 * Each row of a successful reply then gets a networkoldip parameter copied from its networkip
 * value, so the value read from the device sits next to the one that may be edited.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.multifieldospf;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TENetworkQueryBean extends TECommonWriteLogBean
{
    /**
     * 处理多域ospf网络查询结果，为每行记录修改前的网络IP。
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
        RowParams rowparams = null; // 行
        // Rows are touched only when the reply's error code is "0"; each row is expected to carry
        // networkip.
        if ("0".equals(outputData.getErrorMessage().getErrorcode()))
        {
            int size = outputData.getBussinessParams().getRowParamsCount(); // 从业务信息中获取行数
            for (int i = 0; i < size; i++)
            {
                rowparams = outputData.getBussinessParams().getRowParams(i);
                Param networkIP = rowparams.getParam("networkip");
                Param oldip = new Param();
                oldip.setName("networkoldip");  // 修改前ip
                oldip.setValue(networkIP.getValue());
                rowparams.addParam(oldip);
            }
        }

    }

}
