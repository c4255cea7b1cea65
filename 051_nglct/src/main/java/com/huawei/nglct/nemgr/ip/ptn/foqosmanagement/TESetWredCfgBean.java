/*
 * Sets up WRED drop profiles on one network element, where the first row carries request flags
 * such as isLogFlag and the second row decides whether a new WRED policy is created first. When
 * the creation succeeds, the policy id returned by the device is stored in wredID. Each row from
 * index 2 onward is then sent, logged and answered separately, and modifyWred rows pick up the
 * stored id as their policyId.
 */
package com.huawei.nglct.nemgr.ip.ptn.foqosmanagement;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TESetWredCfgBean extends TECommonWriteLogBean
{

    /**
     * NSCMD_PTN_QOS_SET_WRED_DROP sets drop thresholds for each modifyWred row, while
     * NSCMD_PTN_QOS_CRT_WRED is sent on its own to create the policy.
     */
    private static final String NSCMD_PTN_QOS_SET_WRED_DROP = "NSCMD_PTN_QOS_SET_WRED_DROP";

    private static final String NSCMD_PTN_QOS_CRT_WRED = "NSCMD_PTN_QOS_CRT_WRED";

    /**
     * Written only by a successful creation and read by buildSetWredCmd; when no creation happens
     * in this call it keeps whatever value it already had.
     */
    private String wredID;

    /**
     * A request needs at least two rows; fewer rows reach the IndexOutOfBoundsException handler
     * and the method returns null.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            int resultParam;
            boolean createSucFlag = true;
            // Row 1 is used only to choose the operation type and to create the policy, so the
            // loop below starts at index 2 whether or not a creation took place.
            int satrtIndex = 1;
            RowParams[] rows = inputData.getBussinessParams().getRowParams();
            String oprationType = rows[1].getParam("oprationType").getValue();
            
            // If the creation fails, no further row is sent; the error text and the log were
            // already set in processCreateWredCommand.
            if (oprationType.equals("createWred"))
            {
                createSucFlag = processCreateWredCommand(neid, rows[satrtIndex]);
                
            }

            if (createSucFlag)
            {
                satrtIndex++;
                for (int i = satrtIndex; i < rows.length; i++)
                {
                    // Each row is sent as a separate batch, so a failure in one row does not stop
                    // later rows. A later row's error message replaces an earlier one, and the log
                    // is written once for every sent row.
                    operationList = getOneRowOperation(neid, subFunc, rows[i], memeryData);
                    
                    if (null == operationList || operationList.size() == 0)
                    {
                        // Rows that produce no command are skipped without sending anything and
                        // without logging.
                        continue;
                    }
                    resultParam = sendMessage(neid);
                    
                    if (resultParam == 0)
                    {
                        handleMessage(neid, operationList, subFunc);
                    }else {
                        // 添加错误码给前台
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resultParam));
                    }
                    // Only the first row's isLogFlag is checked; a value of 0 turns logging off
                    // for this call and every later row.
                    Param isLogFlagPara = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
                    if (isLogFlagPara!=null) {
                        if (isLogFlagPara.getValue().equals("0")){
                            isLogFlag=false;
                        }
                    }
                    if (isLogFlag&&isNeedOperationlog()) {
                        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                    }
                }
            }
        }
        catch (IndexOutOfBoundsException e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        setNeIdParams();
        return outputData;
    }
    
    /**
     * Returns true only when the device reports return code 0; in that case wredID is set from the
     * reply before any modify row is built.
     */
    private boolean processCreateWredCommand(int neid, RowParams rowParams)
    {

        Operation opertion = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_QOS_CRT_WRED);
        List<Operation> operationList = new ArrayList<Operation>();
        operationList.add(opertion);
        
        if ((!operationList.isEmpty()))
        {
            // The creation command is sent directly through TENECommMgr with the inherited
            // TIME_OUT, outside the inherited operationList used by the later rows.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
            if (result.retCode != 0)
            {
                TELogFactory.getNormalLogger().info("create wred fail!result=" + result.retCode);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
                Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
                if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0"))
                {
                    isLogFlag = false;
                }
                if (isLogFlag && isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return false;
            }
            else
            {
                
                Operation oper = null;
                int len = operationList.size();
                for (int i = 0; i < len; i++)
                {
                    oper = operationList.get(i);
                    // Only an operation whose first fault code is "0" is read. Every one of its
                    // outputs overwrites wredID, so the last output's policyId is kept.
                    if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
                    {
                        int lenj = oper.getOutputCount();
                        for (int j = 0; j < lenj; j++)
                        {
                            Output outPut = oper.getOutput(j);
                            wredID = outPut.getPartValue("policyId");

                        }
                    }
                }
                return true;
            }
        }
        return false;
        
    }
    
    /**
     * Only the modifyWred type produces a command; a null, empty or other type returns an empty
     * list, which the caller skips.
     */
    private ArrayList getOneRowOperation(int neid, SubFunc subFunc, RowParams row, Datainterface memeryData)
    {
        ArrayList operaList = new ArrayList();
        BussinessParams bus = new BussinessParams();
        bus.addRowParams(row);
        String oprationType = row.getParam("oprationType").getValue();
        if (null == oprationType || oprationType.isEmpty())
        {
            return new ArrayList();
        }
        
        if (oprationType.equals("modifyWred"))
        {
            processSetWredCommand(neid, row, operaList);//设置丢弃参数
            return operaList;
        }
        return operaList;
    }
    
    private void processSetWredCommand(int neid, RowParams row, ArrayList operaList)
    {
        
        Operation oper = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_QOS_SET_WRED_DROP);
        Input input = oper.getInput();
        buildSetWredCmd(input, row);
        operaList.add(oper);
    }
    
    private void buildSetWredCmd(Input input, RowParams row)
    {
        input.setPartValue("wredType", row.getParam("wredType").getValue());
        input.setPartValue("isAuto", row.getParam("isAuto").getValue());
        // The policy id comes from the wredID field and not from the row, so it is the id returned
        // by the creation step.
        input.setPartValue("policyId", wredID);
        input.setPartValue("color", row.getParam("color").getValue());
        input.setPartValue("dropLow", row.getParam("dropLow").getValue());
        input.setPartValue("dropHigh", row.getParam("dropHigh").getValue());
        input.setPartValue("probability", row.getParam("probability").getValue());
    }

}
