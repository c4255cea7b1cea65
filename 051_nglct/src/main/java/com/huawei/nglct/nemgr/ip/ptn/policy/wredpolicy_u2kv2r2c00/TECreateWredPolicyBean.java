/*
 * Creates a WRED policy on a network element from submitted rows, then configures and caches it.
 * Row 0 carries the type, requested ID, name and an optional threshold mode, and each later row
 * carries one color's drop thresholds. The create command is sent first, and only when the element
 * reports success and returns the ID it used are the threshold-mode, queue-length and per-color
 * drop commands built with that ID and sent as one batch. When the batch succeeds, a
 * TEWredPolicyData is added to the shared TEWredPolicyListMgr. The returned ID is kept in
 * policyIdLog so getDetailStr can print it.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.wredpolicy_u2kv2r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENERegisterInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.policy.TEPolicyConsts;
import com.huawei.nglct.nemgr.ip.ptn.policy.wredpolicy.TEWredPolicyData;
import com.huawei.nglct.nemgr.ip.ptn.policy.wredpolicy.TEWredPolicyListMgr;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TECreateWredPolicyBean extends TENEExplorerBean implements TENERegisterInterface{
    /**
     * Assigned only in performBussinessProcess, so getDetailStr depends on that call having run
     * first.
     */
    TEResourceUtil res = null;
    
    /**
     * 创建WRED策略。日志中需要显示策略ID号，但是策略ID为0时由网元分配。
     * 因此记录一下Operation中的"policyId"参数的值。
     */
    int policyIdLog = 0;
    
    @Override
    @SuppressWarnings("unchecked")
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        //获取neid
        this.neid = neid;
        
        //设置子功能
        subfunc = subFunc;
        
        
        this.inputData = inputData;
        
        res = TEGetFilePath.getResource(neid, TEPolicyConsts.POLICYRES_FILEPATH);
        

        // 业务命令字数据
        outputData = new Datainterface();
        
        // new动态数组
        operationList = new ArrayList<Operation>();
        
        Operation operation = null;
        
        RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
        
        String type = rowParam[0].getParam("wredType").getValue();
        String policyId = rowParam[0].getParam("policyId").getValue();
        // A requested ID of "0" asks the element to pick the ID (isAuto "1"); any other value,
        // such as "17", is sent as given with isAuto "0".
        String isAuto = policyId.equals("0") ? "1" : "0";
        String policyName = rowParam[0].getParam("policyName").getValue();
        String wredThMode = null;
        // The threshold mode is optional; when row 0 has no such parameter it stays null and no
        // mode or queue-length command is built.
        if (null != rowParam[0].getParam("wredThMode")) {
            wredThMode = rowParam[0].getParam("wredThMode").getValue();
        }

        // 创建WRED策略
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_CRT_WRED");
        operation.getInput().getPart("wredType").setValue(type);
                
        operation.getInput().getPart("isAuto").setValue(isAuto);
                
        operation.getInput().getPart("policyId").setValue(policyId);
        operation.getInput().getPart("policyName").setValue(policyName);
        operationList.add(operation.clone());

        int result = this.sendMessage(neid, subFunc);
        
        // A non-zero send result ends the work here: no follow-up commands are built and nothing
        // is cached, and only the error text goes to outputData.
        if (0 != result){
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            
        } else {
            /** 之后根据业务需求设置相应的阈值模式、队列长度以及阈值信息 */
            
            Operation oper = (Operation)operationList.get(0);   //只有一个
            // Index 0 is the only output, because the create list holds a single command.
            Output output = oper.getOutput(0); //只有一个
            
            TEWredPolicyListMgr policyList = TEWredPolicyListMgr.getInstance();
            
            
            // Built with the requested id; rebuilt below with the id the NE returned once the
            // create succeeds.
            TEWredPolicyData data = new TEWredPolicyData(
                    Integer.parseInt(policyId), policyName, Integer
                            .parseInt(type));

            //判断是否创建成功
            if (output.getFault()[0].getCode().equals(String.valueOf(0))) {
                
                //创建WRED成功后，取操作结果中返回的policyId。
                policyId = output.getPartValue("policyId");
                // Parsed from the element's reply, so an auto-assigned ID replaces the "0" that
                // was sent. Every follow-up command below uses this ID with isAuto "0".
                policyIdLog = Integer.parseInt(policyId);
                data = new TEWredPolicyData(policyIdLog, policyName, Integer.parseInt(type));
                /**比较特殊的地方，第一次为创建，之后需要动态修改，特另外处理operationList 且记录日志的信息只是第一次*/
                
                ArrayList operationList1 = new ArrayList();
                //设置阈值模式和队列长度
                if (null != wredThMode) {
                    //设置阈值模式
                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_PTN_QOS_SET_WRED_TH_MODE");
                    operation.getInput().getPart("wredType").setValue(type);
                            
                    operation.getInput().getPart("isAuto").setValue("0");
                    //策略ID
                    operation.getInput().getPart("policyId").setValue(policyId);
                    operation.getInput().getPart("wredThMode").setValue(wredThMode);
                    operationList1.add(operation.clone());
                            
                            
                    // Queue length is sent only for mode "2"; for example, mode "1" adds just the
                    // mode command, while mode "2" also reads wredQueueLength from row 0 and adds
                    // a second command.
                    if (wredThMode
                            .equals("2")) {
                        String wredQueueLength = rowParam[0].getParam(
                                "wredQueueLength").getValue();
                                
                        operation = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_QOS_SET_WRED_QUEUE_LENGTH");
                        
                        operation.getInput().getPart("wredType").setValue(type);
                        operation.getInput().getPart("isAuto").setValue("0");
                        
                        //策略ID
                        operation.getInput().getPart("policyId").setValue(policyId);
                        operation.getInput().getPart("wredQueueLength").setValue(wredQueueLength);
                        operationList1.add(operation.clone());
                    }
                }

            
                int len = rowParam.length;
                // Row 0 holds the policy header, so the drop rows start at index 1. With 4 rows
                // and mode "2", the batch holds 2 + 3 = 5 commands.
                for(int i = 1; i < len; i++){   //从1开始
                    String color = rowParam[i].getParam("color").getValue();
                    String dropLow = rowParam[i].getParam("dropLow").getValue();
                    String dropHigh = rowParam[i].getParam("dropHigh").getValue();
                    String probability = rowParam[i].getParam("probability").getValue(); 
                    
                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_PTN_QOS_SET_WRED_DROP");
                    
                    operation.getInput().getPart("wredType").setValue(type);
                    operation.getInput().getPart("isAuto").setValue("0");
                    
                    //策略ID
                    operation.getInput().getPart("policyId").setValue(policyId);
                    
                    operation.getInput().getPart("color").setValue(color);
                    operation.getInput().getPart("dropLow")
                            .setValue(dropLow);
                    operation.getInput().getPart("dropHigh").setValue(dropHigh);
                    operation.getInput().getPart("probability").setValue(
                            probability);
                    operationList1.add(operation.clone());
                    
                }
                
                // The list is empty only when there is no mode and no drop rows; in that case the
                // create command alone is handed to handleMessage.
                if (!operationList1.isEmpty()) {
                    int resCode = 0;
                    OperationResult results = TENECommMgr.getInstance()
                            .sendCommand(neid, operationList1, this.TIME_OUT);

                    // A null result leaves resCode at 0, and that path is treated the same as
                    // success.
                    if (null != results) {
                        resCode = results.retCode;
                    }

                    if (resCode == 0) {
                        int size = operationList1.size();
                        // 只处理带颜色参数的丢包设置命令
                        for (int k = 0; k < size; k++) {
                            oper = (Operation) operationList1.get(k);

                            // Only commands whose input has a color part, namely the drop commands
                            // built in the loop above, copy values into the cached record. Their
                            // string parts are parsed back to ints.
                            if (null != oper.getInput().getPart("color")) {
                                int color = Integer.parseInt(oper.getInput()
                                        .getPart("color").getValue());
                                
                                int low = Integer.parseInt(oper.getInput().getPart("dropLow").getValue());
                                int high = Integer.parseInt(oper.getInput().getPart("dropHigh").getValue());
                                int prob = Integer.parseInt(oper.getInput().getPart("probability").getValue());
                                
                                // Colors 1, 2 and 3 fill red, yellow and green. Any other value is
                                // logged and ignored, so that color keeps its defaults of 0, 0 and
                                // 100.
                                switch (color) {
                                case 1:
                                    data.setRedDropInfo(low, high, prob);
                                    break;
                                case 2:
                                    data.setYellowDropInfo(low, high, prob);
                                    break;
                                case 3:
                                    data.setGreenDropInfo(low, high, prob);
                                    break;
                                default:
                                    TELogFactory.getNormalLogger().info(
                                            "TECreateWredPolicyBean.performBussinessProcess() color:" + color + " not in case!");
                                }

                            }
                        }
                        // Cached only after the whole batch succeeds; if the ID is already listed
                        // for this type, this record is not added.
                        policyList.addWredPolicy(data);
                        
                        this.handleMessage(neid, operationList1, subFunc);
                    } else {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
                    }
                } else {
                    this.handleMessage(neid, operationList, subFunc);
                }


            } else {
                // Reached when the create reply carries a non-zero fault code; the create command
                // list is passed on without any configuration commands.
                this.handleMessage(neid, operationList, subFunc);
            }
            
        }
        
        // 是否记录日志
        if (this.isNeedOperationlog()) {
            this.writeLog(neid, subfunc, inputData, user, ipAddress,
                    outputData);
        }

        // 设置neid信息以及bean的名字
        this.setNeIdParams();
        
        
        return outputData;
    }
    
    @Override
    public String getDetailStr(RowParams rowparams) {
        Param name = rowparams.getParam("policyName");
        Param wredThMode = rowparams.getParam("wredThMode");

        Param wredQueueLengthLog = rowparams.getParam("wredQueueLengthLog");

        // policyIdLog stays at its initial 0 unless a create on this bean has succeeded, in which
        // case it holds the ID the element returned rather than the requested one.
        String opDesc = this.res.getString("policyId") + ":" + this.policyIdLog
                + ",";

        opDesc += this.res.getString("policyName") + ":" + name.getValue();

        if (null != wredThMode) {
            // The mode text is looked up under a key built from the value, for example
            // "wredThMode_2" for mode 2.
            opDesc += "," + this.res.getString("wredThMode") + ":"
                    + this.res.getString("wredThMode_" + wredThMode.getValue());

        }

        // This reads the separate wredQueueLengthLog parameter, not wredQueueLength, and adds it
        // only when the row carries it.
        if (wredQueueLengthLog != null) {
            opDesc += "," + this.res.getString("wredQueueLength") + ":"
                    + wredQueueLengthLog.getValue();
        }
        
        return opDesc;
    }
}
