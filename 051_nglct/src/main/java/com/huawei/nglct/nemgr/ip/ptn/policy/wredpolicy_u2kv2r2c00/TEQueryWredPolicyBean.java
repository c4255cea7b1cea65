/*
 * Turns the reply to a WRED policy query into output rows and rebuilds the cached policy list for
 * the queried WRED type. After the base handler converts the reply using the filter codes, the
 * type's cache is cleared, and one TEWredPolicyData is added per error-free row. Each entry gets a
 * name cut at its first NUL, three colour drop settings, a threshold mode and a queue length.
 * getFilterErrorCodeList supplies the codes passed to the base handler: two fixed codes plus any
 * from the subfunc.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.wredpolicy_u2kv2r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.policy.wredpolicy.TEWredPolicyData;
import com.huawei.nglct.nemgr.ip.ptn.policy.wredpolicy.TEWredPolicyListMgr;

import java.util.ArrayList;

/**
 * 获取wred策略信息Bean (u2kv2r2c00后)
 */

public class TEQueryWredPolicyBean
    extends TENEExplorerBean
{
    /**
     * The super call must come first, because it fills the outputData that is read below.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc)
    {
        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
        int size = outputData.getBussinessParams().getRowParamsCount();
        RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
        // The type comes from input row 0, not from the reply rows.
        int type = Integer.valueOf(rowParam[0].getParam("wredType").getValue());
        TEWredPolicyListMgr policyList = TEWredPolicyListMgr.getInstance();
        // Clearing first drops policies absent from this reply; if every row has errors, the type
        // ends up with no cached entries.
        policyList.clearPolicyList(type);
        for (int i = 0; i < size; i++)
        {
            RowParams rowParams = outputData.getBussinessParams()
                .getRowParams(i);
            // Rows with errors are shown as returned, but are not cached.
            if (rowParams.getRowErrorsCount() == 0)
            {
                //Name乱码问题
                String policyName = rowParams.getParam("policyName").getValue();
                int len = policyName.length();
                // The name is cut at the first NUL, so "abc\0\0x" becomes "abc". The cut name is
                // written back so both the table and the cache use it.
                for (int k = 0; k < len; k++)
                {
                    if (policyName.charAt(k) == '\0')
                    {
                        policyName = policyName.substring(0, k);
                        break;
                    }
                }
                rowParams.getParam("policyName").setValue(policyName);
                
                int policyId = Integer.valueOf(rowParams.getParam("policyId")
                    .getValue());
                int redDropLow = Integer.valueOf(rowParams.getParam("redDropLow")
                    .getValue());
                int redDropHigh = Integer.valueOf(rowParams.getParam("redDropHigh")
                    .getValue());
                int redProbability = Integer.valueOf(rowParams.getParam("redProbability")
                    .getValue());
                int yelDropLow = Integer.valueOf(rowParams.getParam("yelDropLow")
                    .getValue());
                int yelDropHigh = Integer.valueOf(rowParams.getParam("yelDropHigh")
                    .getValue());
                int yelProbability = Integer.valueOf(rowParams.getParam("yelProbability")
                    .getValue());
                int grnDropLow = Integer.valueOf(rowParams.getParam("grnDropLow")
                    .getValue());
                int grnDropHigh = Integer.valueOf(rowParams.getParam("grnDropHigh")
                    .getValue());
                int grnProbability = Integer.valueOf(rowParams.getParam("grnProbability")
                    .getValue());

                // 未返回时使用默认值
                int wredThMode = 1;
                // An empty string keeps the default of 1; any other value must parse as an int.
                if(!rowParams.getParam("wredThMode").getValue().equals(""))
                    wredThMode = Integer.valueOf(rowParams.getParam("wredThMode").getValue());

                // 未返回时队列长度为-1
                long wredQueueLength = -1L;
                if(!rowParams.getParam("wredQueueLength").getValue().equals(""))
                    wredQueueLength = Long.valueOf(rowParams.getParam("wredQueueLength").getValue());

                // An entry is built for every valid row with the same type; colour order does not
                // matter because each setter targets its own colour.
                TEWredPolicyData data = new TEWredPolicyData(policyId,
                    policyName,
                    type);
                data.setGreenDropInfo(grnDropLow, grnDropHigh, grnProbability);
                data.setYellowDropInfo(yelDropLow, yelDropHigh, yelProbability);
                data.setRedDropInfo(redDropLow, redDropHigh, redProbability);
                data.setWredThMode(wredThMode);
                data.setWredQueueLength(wredQueueLength);
                policyList.addWredPolicy(data);
            }
        }
    }
    
    /**
     * 获取过滤的错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // The two fixed codes come first, then the subfunc's codes are appended without removing
        // duplicates.
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(38662);
        filterErrorCodeList.add(57961);
        if ((null != subfunc.getFilterErrCodeList())
            && (!subfunc.getFilterErrCodeList().isEmpty()))
        {
            filterErrorCodeList.addAll(subfunc.getFilterErrCodeList());
        }
        return filterErrorCodeList;
    }
}
