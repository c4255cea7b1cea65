/*
 * Rewrites each successful output of the first operation so that localsysid and oppositesysid hold
 * the matching system priority, a comma and the MAC form of the raw id. It then passes the altered
 * list to the parent handler, which builds the result rows from it.
 */
package com.huawei.nglct.nemgr.ip.ptn.elag;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * LAG展开的信息
 * 
 */

public class TEPTNQueryLagDetailInfo extends TECommonWriteLogBean
{
    /**
     * 子类差异化调用处理 对查询的结果中localsysid、oppositesysid赋值
     * 
     * this.outputData每个Row的数据依据具体的业务来定制
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation oper = (Operation) operationList.get(0);
        Output output = null;

        int errCode = 0;
        int m = oper.getOutputCount();
        for (int i = 0; i < m; i++)
        {
            output = oper.getOutput(i);

            // Only the first fault of each output is checked, and outputs with a non-zero code
            // keep their raw ids.
            errCode = Integer.valueOf(output.getFault(0).getCode());
            if (0 == errCode)
            {
                output.setPartValue("localsysid", output.getPartValue("localsyspri") + "," + TEConvertUtil.strToMAC(output.getPartValue("localsysid")));
                output.setPartValue("oppositesysid", output.getPartValue("oppositesyspri") + "," + TEConvertUtil.strToMAC(output.getPartValue("oppositesysid")));
                
            }
        }

        // 调用父类的本方法处理
        super.handleMessage(neid, operationList, subfunc);

    }


}
