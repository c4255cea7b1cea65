/*
 * Creates WFQ policies on a network element and mirrors them in the shared TEWfqPolicyListMgr
 * cache. performBussinessProcess first stores the request in inherited fields and loads the
 * language resource into res. It then builds the operations from the request and sends them, and
 * only a zero result adds one cache entry per request row. The results are passed to handleMessage
 * and logged if required, and any exception ends the call with null. getDetailStr reads res, so it
 * relies on performBussinessProcess having run first.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.wfqpolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENERegisterInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.policy.TEPolicyConsts;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

/*
 * 创建WFQ策略。
 */
public class TECreateWfqPolicyBean extends TENEExplorerBean implements
        TENERegisterInterface
{
    /**
     * Resource bundle for the request's language, used by getDetailStr for field labels; it is
     * null until performBussinessProcess assigns it.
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
            // Zero means success; any other code skips the cache update and becomes the error
            // text, but handleMessage and logging below still run.
            if (result == 0)
            {
                /* 获取webdata */
                RowParams[] rowParams = inputData.getBussinessParams()
                        .getRowParams();
                TEWfqPolicyListMgr wfqPolicyList = TEWfqPolicyListMgr
                        .getInstance();
                int len = rowParams.length;

                for (int i = 0; i < len; i++)
                {
                    // Each row is one created policy; a non-numeric policyId or af value makes
                    // Integer.parseInt throw, and the whole call then returns null with only the
                    // earlier rows cached.
                    int policyId = Integer.parseInt(rowParams[i].getParam(
                            "policyId").getValue());// 获取策略ID
                    String policyName = rowParams[i].getParam("policyName")
                            .getValue();

                    int af1 = Integer.parseInt(rowParams[i].getParam("af1")
                            .getValue());
                    int af2 = Integer.parseInt(rowParams[i].getParam("af2")
                            .getValue());
                    int af3 = Integer.parseInt(rowParams[i].getParam("af3")
                            .getValue());
                    int af4 = Integer.parseInt(rowParams[i].getParam("af4")
                            .getValue());

                    TEWfqPolicyData data = new TEWfqPolicyData(policyId,
                            policyName, af1, af2, af3, af4);
                    // addWfqPolicy keeps an existing entry with the same id, so creating an id
                    // that is already cached leaves its old name and AF values in place.
                    wfqPolicyList.addWfqPolicy(data);
                }
            }
            else
            {/* 非0，获取错误提示 */
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));

            }

            handleMessage(neid, operationList, subFunc);
            /* 如果需要记录日志，就记录日志 */
            if (isNeedOperationlog())
            {/* 记录操作日志 */
                writeLog(neid, this.subfunc, inputData, user, ipAddress,
                        this.outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            // Null rather than outputData tells the caller the request failed; setNeIdParams is
            // skipped on this path.
            return null;
        }
        setNeIdParams();
        return outputData;
    }

    /**
     * getDetailStr
     * 
     * @param rowparams
     *            RowParams
     * @return String
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        /* 操作日志详细信息：策略ID和策略名称 */
        Param id = rowparams.getParam("policyId");
        Param name = rowparams.getParam("policyName");

        // Builds label:value pairs; for id 3 and name gold the text is the policyId label, ':3,',
        // the policyName label and ':gold'. A row lacking either param throws here.
        String opDesc = res.getString("policyId") + ":" + id.getValue() + ",";
        opDesc += res.getString("policyName") + ":" + name.getValue();

        return opDesc;
    }
}
