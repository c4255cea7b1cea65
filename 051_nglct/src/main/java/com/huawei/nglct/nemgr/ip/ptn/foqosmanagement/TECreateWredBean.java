/*
 * Creates a WRED policy group on a network element, then sets its per-colour drop thresholds in a
 * second exchange. performBussinessProcess first calls processCreateWredCommand, which sends the
 * create command built from row 0 of the input. On success it keeps the policy id the device
 * returns in wredID. getOneRowOperation then builds the drop operations around that id, so the
 * create step must come first. Those operations are sent with sendMessage, the replies go to
 * handleMessage, and an operation log is written unless row 0 carries isLogFlag "0".
 */
package com.huawei.nglct.nemgr.ip.ptn.foqosmanagement;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * Each call keeps its state in fields (the inherited neid, subfunc, inputData, outputData and
 * operationList, plus wredID), so concurrent calls on one instance would share that state.
 */
public class TECreateWredBean extends TECommonWriteLogBean
{
    // 操作码：创建WRED策略组
    private static final String NSCMD_PTN_QOS_CRT_WRED = "NSCMD_PTN_QOS_CRT_WRED";
    
    /**
     * Sent once per colour to set the drop thresholds of the policy that NSCMD_PTN_QOS_CRT_WRED
     * created.
     */
    private static final String NSCMD_PTN_QOS_SET_WRED_DROP = "NSCMD_PTN_QOS_SET_WRED_DROP";
    
    /**
     * Policy id taken from the device's reply to the create command. It is null until
     * processCreateWredCommand succeeds, and after that it is sent as policyId in every drop
     * operation.
     */
    private String wredID;
    
    @SuppressWarnings({"rawtypes"})
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String user, String ipAddress)
    {
        // Starts true, but processCreateWredCommand overwrites it before it is first read.
        boolean createSucFlag = true;
        try
        {
            // The arguments are stored in fields because processCreateWredCommand reads inputData,
            // subfunc and outputData from there. outputData must exist before the create step,
            // since that step may write an error into it.
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            // Only row 0 is used. An empty row array throws an IndexOutOfBoundsException subtype,
            // which is caught below, and the method then returns null.
            RowParams[] rows = inputData.getBussinessParams().getRowParams();
            
            createSucFlag = processCreateWredCommand(neid, rows[0]);
            if (createSucFlag)
            {

                // 获取命令列表
                operationList = getOneRowOperation(neid, subFunc, rows[0], memeryData);
                if (null == operationList || operationList.size() == 0)
                {
                    return null;
                }
                
                // A non-zero result skips reply parsing and becomes the error message in
                // outputData.
                int result = sendMessage(neid);
                // 处理设备返回的结果
                if (result == 0)
                {
                    handleMessage(neid, operationList, subFunc);
                    
                }
                else
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
                // 读取Bussinessparam第[0]行的isLogFlag属性
                Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
                // Only the explicit value "0" in row 0 turns the inherited isLogFlag off; an
                // absent parameter leaves it as it was.
                if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0"))
                {
                    isLogFlag = false;
                }
                if (isLogFlag && isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
            }
            else
            { // 创建失败
                // On this path operationList still holds the single create operation set by
                // processCreateWredCommand, so its reply is what gets parsed. When the send itself
                // failed, the error message and log were already written there.
                handleMessage(neid, operationList, subFunc);
            }
        }
        catch (IndexOutOfBoundsException e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        // Runs after both branches; the early returns above skip it.
        setNeIdParams();
        return outputData;
    }
    
    /**
     * Builds the drop-threshold operations for one row. Colour "1" takes the red* parameters and
     * colour "3" the green* parameters, each with isAuto "0" and policyId set to wredID. For NE
     * types 115 and 180 a third operation, for colour "2", takes the yel* parameters. Those types
     * therefore get three operations and all others get two.
     */
    private ArrayList getOneRowOperation(int neid, SubFunc subFunc, RowParams rowParams, Datainterface memeryData)
    {
        ArrayList operaList = new ArrayList();
        // Each colour gets its own operation from the factory. The same local variables are reused
        // for the next colour once the previous operation is in the list.
        Operation oper = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_QOS_SET_WRED_DROP);
        
        Input input = oper.getInput();
        input.setPartValue("wredType", rowParams.getParam("wredType").getValue());
        input.setPartValue("isAuto", "0");
        input.setPartValue("policyId", wredID);
        input.setPartValue("color", "1");
        input.setPartValue("dropLow", rowParams.getParam("reddropLow").getValue());
        input.setPartValue("dropHigh", rowParams.getParam("reddropHigh").getValue());
        input.setPartValue("probability", rowParams.getParam("redprobability").getValue());
        operaList.add(oper);
        
        oper = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_QOS_SET_WRED_DROP);
        input = oper.getInput();
        input.setPartValue("wredType", rowParams.getParam("wredType").getValue());
        input.setPartValue("isAuto", "0");
        input.setPartValue("policyId", wredID);
        input.setPartValue("color", "3");
        input.setPartValue("dropLow", rowParams.getParam("greendropLow").getValue());
        input.setPartValue("dropHigh", rowParams.getParam("greendropHigh").getValue());
        input.setPartValue("probability", rowParams.getParam("greenprobability").getValue());
        operaList.add(oper);
        
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (115 == neObj.getNEType() || 180 == neObj.getNEType())
        {
            oper = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_QOS_SET_WRED_DROP);
            input = oper.getInput();
            input.setPartValue("wredType", rowParams.getParam("wredType").getValue());
            input.setPartValue("isAuto", "0");
            input.setPartValue("policyId", wredID);
            input.setPartValue("color", "2");
            input.setPartValue("dropLow", rowParams.getParam("yeldropLow").getValue());
            input.setPartValue("dropHigh", rowParams.getParam("yeldropHigh").getValue());
            input.setPartValue("probability", rowParams.getParam("yelprobability").getValue());
            operaList.add(oper);
        }
               
        return operaList;
    }
    private void buildSetWredCmd(Input input, RowParams rowParams)
    {
        input.setPartValue("wredType", rowParams.getParam("wredType").getValue());
        input.setPartValue("isAuto", rowParams.getParam("isAuto").getValue());
        input.setPartValue("policyId", wredID);
        input.setPartValue("color", rowParams.getParam("color").getValue());
        input.setPartValue("dropLow", rowParams.getParam("dropLow").getValue());
        input.setPartValue("dropHigh", rowParams.getParam("dropHigh").getValue());
        input.setPartValue("probability", rowParams.getParam("probability").getValue());
    }
    
    /**
     * Sends the create command on its own, with TIME_OUT, and reports whether the device accepted
     * it. It replaces the inherited operationList with a one-element list, which the failure
     * branch of performBussinessProcess relies on. On a non-zero return code it sets the error
     * message, writes the log unless isLogFlag is "0", and returns false. Otherwise the first
     * operation whose first output has fault code "0" supplies wredID and the method returns true.
     */
    @SuppressWarnings({"deprecation", "rawtypes"})
    private boolean processCreateWredCommand(int neid, RowParams rowParams)
    {
        Operation opertion = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_QOS_CRT_WRED);
        operationList = new ArrayList();
        opertion.getInput().setPartValue("wredType", rowParams.getParam("wredType").getValue());
        opertion.getInput().setPartValue("isAuto", rowParams.getParam("isAuto").getValue());
        opertion.getInput().setPartValue("policyId", rowParams.getParam("policyId").getValue());
        opertion.getInput().setPartValue("policyName", rowParams.getParam("policyName").getValue());
        operationList.add(opertion);
        if (!operationList.isEmpty())
        {
            OperationResult resultObj = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
            if (0 != resultObj.retCode)
            {
                TELogFactory.getNormalLogger().info("create wred fail!result=" + resultObj.retCode);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resultObj.retCode));
                // 读取Bussinessparam第[0]行的isLogFlag属性
                Param isLogParam =
                    inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
                if (isLogParam != null && isLogParam.getValue().equals("0"))
                {
                    isLogFlag = false;
                }
                if (isLogFlag && isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return false;
            }
            Operation operTmp = null;
            int len = operationList.size();
            for (int i = 0; i < len; i++)
            {
                operTmp = (Operation)operationList.get(i);
                // The fault code is compared as the string "0". A reply with any other code leaves
                // wredID unchanged, and the method ends in false with no error message set.
                if (operTmp.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))
                    && 0 < operTmp.getOutputCount())
                {
                    Output outPut = operTmp.getOutput(0);
                    // The id stored is the one in the device's reply, not the policyId sent from
                    // the input row.
                    wredID = outPut.getPartValue("policyId");
                    return true;
                }
            }
        }
        return false;
        
    }
    

}
