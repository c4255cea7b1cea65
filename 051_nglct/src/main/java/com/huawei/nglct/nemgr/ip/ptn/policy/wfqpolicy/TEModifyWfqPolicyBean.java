/*
 * Modifies WFQ policies on a network element by sending name changes and an optional AF mapping
 * change together in one command, then updates the shared TEWfqPolicyListMgr cache. It builds its
 * own operations from the request rows instead of calling getOperation, and sends them directly
 * through TENECommMgr. The first row carries control values, the following rows carry names and
 * the last row carries AF values. Only a zero return code updates the cache and calls
 * handleMessage; otherwise that code's error text is returned. Exceptions are not caught here and
 * reach the caller.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.wfqpolicy;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEModifyWfqPolicyBean extends TENEBatchSendMessageBean
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // This bean fills outputData itself, so it replaces whatever object the field held before.
        this.outputData = new Datainterface();
        // This local list shadows the inherited operationList; it is the list that gets sent and
        // the one handleMessage receives.
        ArrayList operationList = new ArrayList();
        Operation operation = null;

        /* 获取参数 */
        RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
        // rowParam[0] holds only basicRows (the number of name rows that follow) and
        // detailsModified. For example, basicRows 2 with detailsModified 'true' reads names from
        // rows 1 and 2 and AF values from the last row, four rows in all.
        int basicRows = Integer.parseInt(rowParam[0].getParam("basicRows")
                .getValue());
        String detailsModified = rowParam[0].getParam("detailsModified")
                .getValue();

        // Starts at 1 to skip the control row; each pass takes a fresh operation from mapping 0
        // and stores a clone, so the list holds separate objects.
        for (int i = 1; i <= basicRows; i++)
        {
            /* 获取操作类 */
            operation = TECreateObjectFactory.getOperation(neid, subFunc
                    .getQxMapping(0).getContent());

            String policyId = rowParam[i].getParam("policyId").getValue();
            String policyName = rowParam[i].getParam("policyName").getValue();
            operation.getInput().getPart("isAuto").setValue("0");
            operation.getInput().getPart("policyId").setValue(policyId);
            operation.getInput().getPart("policyName").setValue(policyName);
            /* 将操作类存入列表 */
            operationList.add(operation.clone());
        }

        // Only the exact string 'true' adds the AF operation; any other value sends the name
        // changes alone.
        if (detailsModified.equals("true"))
        {
            operation = TECreateObjectFactory.getOperation(neid, subFunc
                    .getQxMapping(1).getContent());

            // The AF values always come from the last row. When basicRows equals rowParam.length -
            // 1, that same row is used for both a name and the AF values.
            int len = rowParam.length - 1;
            String policyId = rowParam[len].getParam("policyId").getValue();
            String af1 = rowParam[len].getParam("af1").getValue();
            String af2 = rowParam[len].getParam("af2").getValue();
            String af3 = rowParam[len].getParam("af3").getValue();
            String af4 = rowParam[len].getParam("af4").getValue();

            operation.getInput().getPart("isAuto").setValue("0");
            operation.getInput().getPart("policyId").setValue(policyId);
            operation.getInput().getPart("af1").setValue(af1);
            operation.getInput().getPart("af2").setValue(af2);
            operation.getInput().getPart("af3").setValue(af3);
            operation.getInput().getPart("af4").setValue(af4);

            operationList.add(operation.clone());
        }

        /* 上报结果 */
        int resCode = 0;
        // A null result leaves resCode at 0; a missing reply comes back as a timeout code, not
        // as null.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operationList, TIME_OUT);
        if (null != result)
        {
            resCode = result.retCode;
        }

        // On zero, every sent operation is replayed against the cache in the order it was sent.
        if (resCode == 0)
        {
            Operation oper = null;
            int size = operationList.size();

            for (int i = 0; i < size; i++)
            {
                TEWfqPolicyListMgr listMgr = TEWfqPolicyListMgr.getInstance();
                oper = (Operation) operationList.get(i);
                // The command id decides what an operation changed: 32536 is handled as a name
                // change, and any other id as an AF change that reads af1 to af4.
                int cmdId = oper.getCmdid();
                int policyId = Integer.parseInt(oper.getInput()
                        .getPart("policyId").getValue());
                // The lookup is repeated for each operation, so a name change and an AF change for
                // the same id update the same cached object.
                TEWfqPolicyData data = listMgr.getWfqPolicy(policyId);

                String policyName = "";// 策略名称
                if (data != null)
                {
                    if (cmdId == 32536)
                    { // set wfq policy name
                        policyName = oper.getInput().getPart("policyName")
                                .getValue();

                        data.setPolicyName(policyName);
                    }
                    else
                    { // Configure the AF mapping parameters of the normal
                      // WFQ policy
                        int af1 = Integer.parseInt(oper.getInput().getPart(
                                "af1").getValue());
                        int af2 = Integer.parseInt(oper.getInput().getPart(
                                "af2").getValue());
                        int af3 = Integer.parseInt(oper.getInput().getPart(
                                "af3").getValue());
                        int af4 = Integer.parseInt(oper.getInput().getPart(
                                "af4").getValue());
                        data.setAfAttribute(af1, af2, af3, af4);
                    }
                }
                else
                {
                    // An id that is not cached is added with an empty name and zero AF values,
                    // whatever the operation carried; a later query, which clears and refills the
                    // cache, replaces it.
                    data = new TEWfqPolicyData(policyId, policyName);
                    listMgr.addWfqPolicy(data);
                }
            }

            // Here handleMessage runs only on success, while the create and delete beans call it
            // for any result.
            handleMessage(neid, operationList, subFunc);
        }
        else
        {
            /* 从本地错误码获取错误描述文件的错误描述 */
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(resCode));
        }
        /* 记录操作日志 */
        if (isNeedOperationlog())
        {
            // The extra false argument selects a different writeLog overload from the one the
            // other beans call.
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData,
                    false);
        }

        return outputData;
    }

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        Param opDescParam = rowparams.getParam("opDesc");
        String str = null;
        // Uses the opDesc param's value as the log text when it is present; without an opDesc
        // param the parent class builds the text.
        if (opDescParam == null || opDescParam.equals(""))
        {
            str = super.getDetailStr(rowparams);
        }
        else
        {
            str = opDescParam.getValue();
        }
        return str;
    }

}
