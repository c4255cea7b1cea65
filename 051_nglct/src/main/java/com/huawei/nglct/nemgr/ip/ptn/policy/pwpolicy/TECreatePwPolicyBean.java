/*
 * Creates a QoS policy on a network element in two stages. A first command creates the policy from
 * row 0 of the input. When the NE accepts it, the NE-returned policy id replaces the requested
 * one, and a second batch sets the WFQ schedule and creates and configures each queue described by
 * rows 1 to queueLen. If that batch is delivered but any command in it fails, the policy is
 * deleted again. All outputs are then turned into the reply by the inherited handleMessage, and an
 * operation log is written when required.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.pwpolicy;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENERegisterInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.policy.TEPolicyConsts;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TECreatePwPolicyBean extends TENEExplorerBean  implements TENERegisterInterface {
    /**
     * Passed as the timeout to every sendCommand call in this class.
     */
    private static final int TIME_OUT = 10;
    /**
     * policyType, policyId and queueLen are set by performBussinessProcess and read by the
     * construct methods and getDetailStr, so those must run after it.
     */
    protected String policyType;
    protected String policyId = "";
    protected int queueLen = 0;
    /**
     * Holds the labels used by getDetailStr; it stays null until performBussinessProcess loads it.
     */
    TEResourceUtil res = null;
    
    @Override
    public Datainterface performBussinessProcess(int ineid,
            SubFunc subFunc, Datainterface inputdata,
            Datainterface memerydata, String user, String ipaddress) {
        
        this.neid = ineid;
        subfunc = subFunc;
        inputData = inputdata;
        res = TEGetFilePath.getResource(ineid, TEPolicyConsts.POLICYRES_FILEPATH);
        outputData = new Datainterface();
        operationList = new ArrayList();
        Operation operation = null;
        
        int resCode = 0;
        
        RowParams [] rowParam = inputdata.getBussinessParams().getRowParams();
        
        policyId = rowParam[0].getParam("policyId").getValue();
        policyType = rowParam[0].getParam("policyType").getValue();
        // A requested policyId of 0 sends isAuto "1", and any other number sends "0". A
        // non-numeric policyId or queueLen throws NumberFormatException.
        String isAuto = Integer.valueOf(policyId).intValue() == 0 ? "1" : "0"; 
        queueLen = Integer.valueOf(rowParam[0].getParam("queueLen").getValue());
     
        //创建PW Policy
        operation =  TECreateObjectFactory.getOperation(ineid, "NSCMD_PTN_QOS_CRT_POLICY");
        Input input = operation.getInput();
        input.setPartValue("policyType", policyType);   
        input.setPartValue("isAuto", isAuto);    
        input.setPartValue("policyId", policyId);
        input.setPartValue("policyName", rowParam[0].getParam("policyName").getValue());
        // Outputs are read back later from the entry in operationList, not from operation.
        operationList.add(operation.clone());

        //发送流程
        
        OperationResult result = TENECommMgr.getInstance().sendCommand(ineid,
                operationList, TIME_OUT);
        

        // resCode starts at 0 and is replaced only when a result is returned.
        if (null != result){
            resCode = result.retCode;
        }

        if(resCode == 0) {
            Operation oper = (Operation)operationList.get(0);
            Output output = oper.getOutput(0);
            // The second stage runs only on fault code "0". Otherwise handleMessage reports just
            // the create command's outputs.
            if (output.getFault()[0].getCode().equals(String.valueOf(0))){
                // From here on the NE's id is used, which matters when 0 was requested: the queue,
                // drop and rollback commands and the log detail all refer to it.
                policyId = output.getPartValue("policyId");
                
                subFunc.setTransSupport(true);
                //构造后续命令并下发
                ArrayList  scdOperationList = constructSecondOperationList(rowParam);
                // The list always holds at least the WFQ command, so this test always passes.
                if(scdOperationList.size() > 0){
                    resCode = 0;
                    result = TECommuNEMgr.getInstance().sendCommand(
                            ineid, scdOperationList,TIME_OUT, subFunc); 
                    
                    // Rollback happens only when the batch was delivered with return code 0 but
                    // some command's first fault code is not "0". The create command stays in
                    // operationList, so its outcome is still reported.
                    if ((result.retCode == 0) && !checkOperationIsSuccess(scdOperationList)) {
                        //后续命令有失败时，删除之前创建的策略
                        rollbackCreatePolicy(policyType, policyId);
                    }
                }
                // Appending the batch lets handleMessage report the create and follow-up outputs
                // together, with the codes from getFilterErrorCodeList passed as its filter.
                operationList.addAll(scdOperationList);
            }
            handleMessage(ineid, operationList, subFunc, getFilterErrorCodeList());
        } else {
            outputData.setErrorMessage(
                        TEErrorResourceUtil.getErrorMessage(resCode));
        }
        
        // Logging and setNeIdParams run on both the success and the failure path.
        if(isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipaddress, outputData);
        }
        
        setNeIdParams();
        return outputData;
    }
    
    /**
     * Checks the first fault of the first output of each operation and stops at the first code
     * other than "0". An empty list counts as success.
     */
    private boolean checkOperationIsSuccess(ArrayList scdOperationList) {
        boolean isSuccess = true;
        
        for(int i = 0, len = scdOperationList.size(); i < len; i++){
            Operation oper = (Operation)scdOperationList.get(i);
            if (!String.valueOf(0).equals(oper.getOutput(0).getFault(0).getCode())) {
                isSuccess = false;
                break;
            }
        }
        
        return isSuccess;
    }
    
    /**
     * Sends one delete command for the given type and id and ignores its result, so a failed
     * rollback is not reported.
     */
    private void rollbackCreatePolicy(String policyType, String policyId) {

        Operation operation =  TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_DEL_POLICY");
        operation.getInput().setPartValue("policyType", policyType);
        operation.getInput().setPartValue("policyId",policyId);
        List<Operation> delPolicyOperList = new ArrayList<Operation>();
        delPolicyOperList.add(operation);
        TENECommMgr.getInstance().sendCommand(neid,delPolicyOperList, TIME_OUT);
    }
    
    /**
     * Builds the create-queue command for one queue row from its queueType, cir, cbs, pir and pbs,
     * using the current policyType and policyId fields.
     */
    protected Operation constructPolicyQueueOper(RowParams rowParam){
        //创建Policy Queue
        Operation operation =  TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_CRT_POLICY_QUEUE");
        Input input1 = operation.getInput();
        input1.setPartValue("policyType", policyType);      
        input1.setPartValue("auto_crtqueue", "0");
        input1.setPartValue("policyId_crtqueue", policyId);
        input1.setPartValue("type_crtqueue", rowParam.getParam("queueType").getValue());
        input1.setPartValue("cir_crtqueue", rowParam.getParam("cir").getValue());
        input1.setPartValue("cbs_crtqueue", rowParam.getParam("cbs").getValue());
        input1.setPartValue("pir_crtqueue", rowParam.getParam("pir").getValue());
        input1.setPartValue("pbs_crtqueue", rowParam.getParam("pbs").getValue());
        
        return operation;
    }
    
    /**
     * Row 0 supplies wfqPolicy. Rows 1 to queueLen each add a create-queue command followed by a
     * drop command, so the list holds 1 + 2 × queueLen entries, for example 7 for three queues.
     * rowParam needs at least queueLen + 1 entries or the indexing throws.
     */
    protected ArrayList constructSecondOperationList(RowParams [] rowParam){
        // 设置WFQ
        ArrayList operList1 = new ArrayList();
        //设置Policy属性
        Operation operation =  TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_WFQSCHEDULE");
        Input input1 = operation.getInput();
        input1.setPartValue("policyType", policyType);   
        input1.setPartValue("auto_setname", "0");
        input1.setPartValue("policyId_setname", policyId);
        input1.setPartValue("auto_setwfq", "0");           
        input1.setPartValue("wfqPolicy", rowParam[0].getParam("wfqPolicy").getValue());
        operList1.add(operation.clone());
        String dropTail;
        String dropWred;
        
        // When the NE supports this attribute, the NEW drop command is used and an invalid tail
        // value becomes 4294967295 (0xFFFFFFFF). Otherwise the older command is used and the tail
        // value becomes 65535.
        boolean isSupportU2kv2r2 =  TESpecialAttrMgr.getInstance().isNESupport(neid,
                    "TEFUNC_MSTPPLUS_QOS_PORT_WRED_POLICY", 
                    "TE_ATT_WRED_SUPPORT_U2KV2R2C00");
        //创建Oper Queue Drop
        for (int i=1; i <= queueLen; i++){
            operList1.add(constructPolicyQueueOper(rowParam[i]));
            if (isSupportU2kv2r2) {
                operation =  TECreateObjectFactory.getOperation(
                        neid, "NSCMD_PTN_QOS_SET_POLICY_QUEUE_DROP_NEW");       
            } else {
                operation =  TECreateObjectFactory.getOperation(
                        neid, "NSCMD_PTN_QOS_SET_POLICY_QUEUE_DROP");           
            }
            
            dropTail = rowParam[i].getParam("dropTail").getValue();
            //dropTail值无效时下发默认值
            if (checkTailInValid(dropTail)) {
                if (isSupportU2kv2r2) {
                    dropTail = "4294967295";
                } else {
                    dropTail = "65535";
                }
            }
            
            dropWred = rowParam[i].getParam("dropWred").getValue();
            //dropWred值无效时下发0xFFFFFFFF
            if (checkWredInValid(dropWred)) {
                dropWred = "4294967295";
            }
            
            input1 = operation.getInput();
            input1.setPartValue("policyType", policyType);      
            input1.setPartValue("auto_setqueue", "0");
            input1.setPartValue("policyId_setdrop", policyId);
            input1.setPartValue("type_setdrop", rowParam[i].getParam("queueType").getValue());
            input1.setPartValue("dropTail", dropTail);
            input1.setPartValue("auto_setdrop", "0");
            input1.setPartValue("dropWred", dropWred);
            operList1.add(operation.clone());
        }
        return operList1;
    }
    /**
     * Treats "", "undefined", "-" and "/" as no value. A null string throws NullPointerException.
     */
    protected boolean checkTailInValid(String dropTail) {
        
       return  
            (dropTail.equals("") 
           || dropTail.equals("undefined") 
           || dropTail.equals("-")
           || dropTail.equals("/"));
    }
    /**
     * Same test as checkTailInValid, but "0" also counts as no value, so a WRED value of 0 is sent
     * as 4294967295.
     */
    protected boolean checkWredInValid(String dropWred) {
        return 
        (    
           dropWred.equals("")
           || dropWred.equals("undefined") 
           || dropWred.equals("0")
           || dropWred.equals("-")
           || dropWred.equals("/"));
    }
    
    /**
     * 42082 is the single code handed to handleMessage as its filter list.
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorList = new ArrayList();
        errorList.add(Integer.valueOf(42082));
        return errorList;
    }
    
    /**
     * Produces "<policyId label>:<id>,<policyName label>:<name>". The id comes from the field, so
     * after a successful create it shows the NE-returned id rather than the row value.
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        Param name = rowparams.getParam("policyName");
        String opDesc = res.getString("policyId") + ":" + policyId + ",";
        opDesc += (res.getString("policyName") + ":" + name.getValue());

        return opDesc;
    }  

}
