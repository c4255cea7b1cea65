/*
 * Deletes WFQ policies on a network element and removes them from the shared TEWfqPolicyListMgr
 * cache. performBussinessProcess loads the language resource, builds and sends the operations, and
 * on a zero result drops each row's policyId from the cache. Results then go to handleMessage
 * together with the codes from getFilterErrorCodeList, and an operation log is written if
 * required. getDetailStr depends on res, which is set by that method.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.wfqpolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.nemgr.ip.ptn.policy.TEPolicyConsts;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;

public class TEDeleteWfqPolicyBean extends TENEBatchSendMessageBean
{

    /**
     * Language resource read by getDetailStr; it stays null until performBussinessProcess has run.
     */
    TEResourceUtil res = null;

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
            res = TEGetFilePath.getResource(neid,
                    TEPolicyConsts.POLICYRES_FILEPATH);/* 获取当前操作请求来源语言的对应的资源文件 */

            /* 获取qx_int的映射关系 */
            this.operationList = getOperation(neid, subFunc, inputData,
                    memeryData);
            /* 发消息给网元 */
            int result = sendMessage(neid);
            // Cache entries are removed only when the send returned zero; on failure the cache is
            // left as it was.
            if (result == 0)
            {
                TEWfqPolicyListMgr wfqPolicyList = TEWfqPolicyListMgr
                        .getInstance();
                RowParams[] rowParams = inputData.getBussinessParams()
                        .getRowParams();
                int len = rowParams.length;

                for (int i = 0; i < len; i++)
                {
                    int policyId = Integer.parseInt(rowParams[i].getParam(
                            "policyId").getValue());
                    // An id that is not in the cache is ignored, so deleting a policy that was
                    // never loaded changes nothing locally.
                    wfqPolicyList.deleteWfqPolicy(policyId);
                }
            }
            else
            {
                // 非0，获取错误提示
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));

            }

            // 异常处理
            handleMessage(neid, operationList, subFunc,
                    getFilterErrorCodeList());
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
            // Any exception, including an unparsable policyId, ends the call with null.
            return null;
        }
        return outputData;
    }

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        Param opDescParam = rowparams.getParam("policyId");
        String str = null;
        // Without a policyId param the text comes from the parent class; otherwise it is the
        // localized label, a colon and the id, for example 'label:7'.
        if (opDescParam == null || opDescParam.equals(""))
        {
            str = super.getDetailStr(rowparams);
        }
        else
        {
            str = res.getString("policyId") + ":" + opDescParam.getValue();
        }
        return str;
    }

    public ArrayList getFilterErrorCodeList()
    {
        // Builds a new list on each call holding the single code 42072, which is handed to
        // handleMessage.
        ArrayList filterList = new ArrayList();
        /* 处理结果时忽略的错误码 */
        filterList.add(Integer.valueOf(42072));
        return filterList;
    }
}
