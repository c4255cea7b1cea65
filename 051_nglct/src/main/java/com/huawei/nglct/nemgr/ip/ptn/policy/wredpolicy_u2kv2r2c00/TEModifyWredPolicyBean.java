/*
 * Applies edits to WRED policies of one WRED type on a network element and mirrors accepted edits
 * into the shared TEWredPolicyListMgr cache. Input row 0 is a header that carries the number of
 * basic rows and the WRED type. Rows 1 to basicRows yield name and queue-length commands, and
 * every later row yields one drop-threshold command. All commands are sent in a single batch, and
 * only a zero result code updates the cache; otherwise an error message is set. Message handling
 * and the optional operation log run in both cases, and log descriptions prefer each row's opDesc
 * value.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.wredpolicy_u2kv2r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEMultiWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.nemgr.ip.ptn.policy.TEPolicyConsts;
import com.huawei.nglct.nemgr.ip.ptn.policy.wredpolicy.TEWredPolicyData;
import com.huawei.nglct.nemgr.ip.ptn.policy.wredpolicy.TEWredPolicyListMgr;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * Batch-send bean whose inherited neid, subfunc, inputData, outputData and TIME_OUT state is
 * filled or read by performBussinessProcess.
 */
public class TEModifyWredPolicyBean
    extends TENEBatchSendMessageBean
{
    /**
     * Policy resource bundle for the current NE, reloaded on every performBussinessProcess call.
     */
    TEResourceUtil res = null;
    
    /**
     * Returns a fresh outputData, which carries an error message only when the batch returned a
     * non-zero code.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        res = TEGetFilePath.getResource(neid, TEPolicyConsts.POLICYRES_FILEPATH);
        
        outputData = new Datainterface();
        ArrayList operationList = new ArrayList();
        Operation operation = null;
        
        // 获得该子功能BeanFinder的所有RowParams[]
        RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
        // Row 0 is a header, not a policy. For example, with five rows and basicRows 2, rows 1–2
        // are basic edits and rows 3–4 are drop edits; a non-numeric value throws
        // NumberFormatException.
        int basicRows = Integer.valueOf(rowParam[0].getParam("basicRows")
            .getValue());
        String type = rowParam[0].getParam("wredType").getValue();
        //把编辑后基本信息变更部分下发
        for (int i = 1; i <= basicRows; i++)
        {
            // Every basic row must carry policyId, because both possible commands are keyed by it.
            String policyId = rowParam[i].getParam("policyId").getValue();
            
            // 表格中是否存在policyName列
            Param policyName = rowParam[i].getParam("policyName");
            // Only the edited columns are present, so a row can produce zero, one or two commands,
            // in the order name first and then queue length.
            if (policyName != null)
            {
                operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_PTN_QOS_SET_WRED_INFO");
                operation.getInput().getPart("wredType").setValue(type);
                operation.getInput().getPart("isAuto").setValue("0"); // 手动添加
                operation.getInput().getPart("policyId").setValue(policyId);
                operation.getInput()
                    .getPart("policyName")
                    .setValue(policyName.getValue());
                operationList.add(operation.clone());
            }
            
            // 表格中是否存在wredQueueLength列
            Param wredQueueLength = rowParam[i].getParam("wredQueueLength");
            // A missing wredQueueLength column produces no queue-length command, even when a name
            // command was queued for the same row.
            if (wredQueueLength != null)
            {
                operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_PTN_QOS_SET_WRED_QUEUE_LENGTH");
                operation.getInput().getPart("wredType").setValue(type);
                operation.getInput().getPart("isAuto").setValue("0"); // 手动添加
                operation.getInput().getPart("policyId").setValue(policyId);
                operation.getInput()
                    .getPart("wredQueueLength")
                    .setValue(wredQueueLength.getValue());
                operationList.add(operation.clone());
            }
        }

        //把WRED下的概率配置变更部分下发
        for (int i = basicRows + 1; i < rowParam.length; i++)
        {
            // Each row after the basic section holds one colour's thresholds for one policy. When
            // basicRows equals rowParam.length - 1, this loop does not run.
            operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_QOS_SET_WRED_DROP");
            String policyId = rowParam[i].getParam("policyId").getValue();
            String color = rowParam[i].getParam("color").getValue();
            String low = rowParam[i].getParam("dropLow").getValue();
            String high = rowParam[i].getParam("dropHigh").getValue();
            String prob = rowParam[i].getParam("probability").getValue();
            
            // 给input填充数据
            operation.getInput().getPart("wredType").setValue(type);
            operation.getInput().getPart("isAuto").setValue("0");
            operation.getInput().getPart("policyId").setValue(policyId);
            operation.getInput().getPart("color").setValue(color);
            operation.getInput().getPart("dropLow").setValue(low);
            operation.getInput().getPart("dropHigh").setValue(high);
            operation.getInput().getPart("probability").setValue(prob);
            operationList.add(operation.clone());
        }
        
        // The code starts at 0, so a null result from sendCommand takes the success branch.
        int resCode = 0;
        // The whole list goes out in one call with the inherited TIME_OUT, so the code is a single
        // result for all rows.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
            operationList,
            TIME_OUT);
        if (null != result)
        {
            resCode = result.retCode;
        }
        
        // Only on success are the values read back from the queued operations, not from rowParam,
        // so the cache holds exactly what was sent.
        if (resCode == 0)
        {
            // 在wred策略列表管理中更新数据
            Operation currentOperation = null;
            int size = operationList.size();
            for (int i = 0; i < size; i++)
            {
                TEWredPolicyListMgr listMgr = TEWredPolicyListMgr.getInstance();
                currentOperation = (Operation)operationList.get(i);
                int policyId = Integer.valueOf(currentOperation.getInput()
                    .getPart("policyId")
                    .getValue());
                String policyName = "";
                // The lookup is keyed by both policy id and WRED type, since the same id can exist
                // under different types.
                TEWredPolicyData policyData = listMgr.getWredPolicy(policyId,
                    Integer.valueOf(type));
                if (policyData != null)
                {
                    // The command id separates the three command kinds: the 32531 branch reads the
                    // policyName part, the 39897 branch reads wredQueueLength, and any other id is
                    // handled as a drop command.
                    if (currentOperation.getCmdid() == 32531)
                    {
                        policyName = currentOperation.getInput()
                            .getPart("policyName")
                            .getValue();
                        policyData.setPolicyName(policyName);
                    }
                    else if (currentOperation.getCmdid() == 39897)
                    {
                        // Queue length is parsed as a long, so a non-numeric value throws
                        // NumberFormatException here, after the device has already accepted it.
                        policyData.setWredQueueLength(Long.parseLong(currentOperation.getInput().getPart("wredQueueLength").getValue())
                            );
                    }
                    else
                    {
                        int color = Integer.valueOf(currentOperation.getInput()
                            .getPart("color")
                            .getValue());
                        int dropLow = Integer.valueOf(currentOperation.getInput()
                            .getPart("dropLow")
                            .getValue());
                        int dropHigh = Integer.valueOf(currentOperation.getInput()
                            .getPart("dropHigh")
                            .getValue());
                        int probability = Integer.valueOf(currentOperation.getInput()
                            .getPart("probability")
                            .getValue());
                        // The colour code selects the target: 1 is red, 2 is yellow, 3 is green,
                        // and any other value is only logged, leaving the cached data unchanged.
                        switch (color)
                        {
                            case 1:
                                policyData.setRedDropInfo(dropLow,
                                    dropHigh,
                                    probability);
                                break;
                            case 2:
                                policyData.setYellowDropInfo(dropLow,
                                    dropHigh,
                                    probability);
                                break;
                            case 3:
                                policyData.setGreenDropInfo(dropLow,
                                    dropHigh,
                                    probability);
                                break;
                            default:
                                TELogFactory.getNormalLogger()
                                    .info("TEModifyWredPolicyBean.performBussinessProcess() color:"
                                        + color
                                        + " not in case!");
                                break;
                        }
                    }
                }
                else
                {
                    // For a policy not yet cached, a new entry with only id and type is added. The
                    // name stays "" because it is assigned only in the found branch, and this
                    // operation's values are not applied to it.
                    policyData = new TEWredPolicyData(policyId,
                        policyName,
                        Integer.valueOf(type));
                    listMgr.addWredPolicy(policyData);
                }
            }
        }
        else
        {
            // The error text is looked up from the batch's result code.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
        }
        
        // 处理消息，写入日志
        handleMessage(neid, operationList, subFunc);
        if (isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }
    
    /** wred修改专门动作描述 */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        
        // A non-empty opDesc overrides the inherited description. For example, an opDesc of
        // "modify red drop" is logged as is, while a missing or empty one falls back to super.
        Param opDescParam = rowparams.getParam("opDesc");
        if (null != opDescParam && !"".equals(opDescParam.getValue()))
        {
            return opDescParam.getValue();
        }
        
        return super.getDetailStr(rowparams);
    }
    
    /**
     * [复写父类记录操作日志，重写获取操作结果方法以及获取详情方法]
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
        String user, String ipAddress, Datainterface outputData)
    {
        // The anonymous writer routes result and description lookups back to this bean, so each
        // logged row uses getOperResult and the opDesc-aware getDetailStr.
        new TEMultiWriteLogCommonImpl()
        {
            // 获取表格操作后的返回结果
            public int getOperationResult(RowParams rowparams,
                RowParams errorRowParams)
            {
                return getOperResult(rowparams, errorRowParams);
            }
            
            public String getOperationDescribtion(RowParams rowparams)
            {
                return getDetailStr(rowparams);
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
}
