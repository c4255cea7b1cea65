/*
 * Reads every WFQ policy from a network element and rebuilds the shared TEWfqPolicyListMgr cache
 * from the reply. performBussinessProcess builds and sends the query operation. On a zero result
 * it clears the cache and turns each successful output of the first operation into a
 * TEWfqPolicyData. The outputs then go to handleMessage with one filtered error code, an operation
 * log is written if required, and any exception ends the call with null.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.wfqpolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryWfqPolicyBean extends TENEExplorerBean
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            this.neid = neid;/* neid为网元编号 */
            this.subfunc = subFunc;/* subFunc封装了QX接口描述文件映射关系 */
            this.inputData = inputData;/* 封装了参数信息和界面显示信息 */

            /* 获取qx接口 */
            this.operationList = getOperation(neid, subFunc, inputData,
                    memeryData);

            /* 发消息给网元 */
            int result = sendMessage(neid);
            // The cache is cleared only after a successful send, so a failed query keeps the
            // previous contents.
            if (result == 0)
            {
                TEWfqPolicyListMgr wfqPolicyList = TEWfqPolicyListMgr
                        .getInstance();
                // 清空原有的策略内容
                wfqPolicyList.clearWfqPolicyList();

                // 对获取到的outPut进行处理
                Operation oper = (Operation) operationList.get(0);
                // Each output of the first operation describes one policy.
                int size = oper.getOutputCount();
                // 遍历所有的OutPut的返回结果
                for (int i = 0; i < size; i++)
                {
                    // 取出output
                    Output output = oper.getOutput(i);

                    // 不为0，退出循环，停止无效获取wfq参数
                    if (!output.getFault()[0].getCode().equals("0"))
                    {
                        // Outputs after the first non-zero fault code are not read, so the cache
                        // holds only the policies that come before it.
                        break;
                    }

                    String policyName = output.getPartValue("policyName");

                    // 截掉'\0'及其后面的内容
                    int len = policyName.length();
                    // Cuts the name at its first NUL character, so 'gold\0\0\0' becomes 'gold'; a
                    // name with no NUL is kept whole.
                    for (int k = 0; k < len; k++)
                    {
                        if (policyName.charAt(k) == '\0')
                        {
                            policyName = policyName.substring(0, k);
                            break;
                        }
                    }
                    // Writes the trimmed name back into the output, so later handling of
                    // operationList reads it without the padding.
                    output.setPartValue("policyName", policyName);

                    // A non-numeric id or AF value throws, and the call returns null with the
                    // cache holding only the entries added so far.
                    int policyId = Integer.parseInt(output
                            .getPartValue("policyId"));
                    int af1 = Integer.parseInt(output.getPartValue("af1"));
                    int af2 = Integer.parseInt(output.getPartValue("af2"));
                    int af3 = Integer.parseInt(output.getPartValue("af3"));
                    int af4 = Integer.parseInt(output.getPartValue("af4"));
                    TEWfqPolicyData data = new TEWfqPolicyData(policyId,
                            policyName, af1, af2, af3, af4);
                    // Because the cache was just cleared, a duplicate id within one reply keeps
                    // the first output's values.
                    wfqPolicyList.addWfqPolicy(data);
                }

                // 异常处理
                ArrayList filterErrorCodeList = new ArrayList();
                // Code 38662 is given to handleMessage as one to filter when the results are
                // handled.
                filterErrorCodeList.add(Integer.valueOf(38662));
                handleMessage(neid, operationList, subFunc,
                        filterErrorCodeList);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));
            }
            if (isNeedOperationlog())
            {// 记录操作日志
                writeLog(neid, this.subfunc, inputData, user, ipAddress,
                        this.outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
}
