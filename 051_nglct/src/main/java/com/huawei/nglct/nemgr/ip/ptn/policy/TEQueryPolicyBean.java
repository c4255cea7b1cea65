package com.huawei.nglct.nemgr.ip.ptn.policy;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.policy.wfqpolicy.TEWfqPolicyData;
import com.huawei.nglct.nemgr.ip.ptn.policy.wfqpolicy.TEWfqPolicyListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEQueryPolicyBean extends TENEExplorerBean {
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        subfunc = subFunc;
        outputData = new Datainterface();
        this.inputData = inputData;
        operationList = getOperation(neid, subFunc, inputData, memeryData);
        int intresult;
        if (null != operationList && !operationList.isEmpty()) {
            intresult = sendMessage(neid);
            if (intresult == 0) {
                Operation oper = (Operation) operationList.get(0);
                int size = oper.getOutputCount();

                for (int i = 0; i < size; ++i) {
                    Output oput = oper.getOutput(i);
                    if (!oput.getFault()[0].getCode().equals(String.valueOf(0))) {
                        break;
                    } else {
                        String name = oput.getPartValue("policyName");
                        int len = name.length();

                        for (int k = 0; k < len; ++k) {
                            if (name.charAt(k) == '\u0000') {
                                name = name.substring(0, k);
                                break;
                            }
                        }

                        oput.setPartValue("policyName", name);
                    }
                }
                // 过滤错误码 38662，避免单条查询失败导致整体失败
                ArrayList filterErrorCodeList = new ArrayList<>();
                filterErrorCodeList.add(Integer.valueOf(38662));
                this.handleMessage(neid, operationList, subFunc,  filterErrorCodeList);
                
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(intresult));
            }

            Param isLogFlagPa = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            if (isLogFlagPa != null && isLogFlagPa.getValue().equals("0")) {
                isLogFlag = false;
            }

            if (isLogFlag && isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }

            return outputData;
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList){
        super.handleMessage(neid, operationList, subfunc,filterErrorCodeList);
        if(2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
        {
            return;
        }
        
        BussinessParams bussinesses = outputData.getBussinessParams();
        List rows = bussinesses.getRowParamList();
        int len = rows.size();
        for (int i = 0; i < len; i++) {
            RowParams rowParamns = (RowParams)rows.get(i);
            
            Param wfqParam = rowParamns.getParam("wfqPolicy");
            if(wfqParam != null)
            {
                String wfqId = rowParamns.getParam("wfqPolicy").getValue();
                if(!wfqId.equals("4294967295"))
                {
                    TEWfqPolicyData data = TEWfqPolicyListMgr.getInstance().getWfqPolicy(Integer.parseInt(wfqId));
                    String wfqPolicyName = "";
                    if (null == data){
                        // 缓存中没有时向设备查询
                        wfqPolicyName = queryWfqPolicyName(wfqId);
                    }else{
                        wfqPolicyName = data.getPolicyName();
                    }
                    
                    rowParamns.addParam("wfqName", wfqPolicyName);    
                }
            }
        }
    }
    
    /**    
    * 向设备查询WFQ策略名称并加入缓存
    * @param wfqId WFQ策略ID
    * @return 策略名称，失败时返回空串
    */
    private String queryWfqPolicyName(String wfqId){
        operationList.clear();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_GET_WFQSCHEDULE");
        Input input = oper.getInput();
        input.setPartValue("policyId", wfqId);
        operationList.add(oper);
        int result = sendMessage(neid);
        if  (0 != result)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return "";
        }

        Operation tmpOper = (Operation)operationList.get(0);
        Output output = tmpOper.getOutput()[0];
        Fault[] faultArray = output.getFault();
        int len2 = faultArray.length;
        for (int j = 0; j < len2; ++j) {
            Fault fault = faultArray[j];
            int code = Integer.parseInt(fault.getCode());
            if (code !=0 )
            {
                ErrorMessage bigError = TEErrorResourceUtil.getErrorMessage(1);
                outputData.setErrorMessage(bigError);
                return "";
            }
        }
        String strpolicyName = output.getPartValue("policyName");
        int len = strpolicyName.length();
        for (int k = 0; k < len; ++k) {
            if (strpolicyName.charAt(k) == '\u0000') {
                strpolicyName = strpolicyName.substring(0, k);
                break;
            }
        }
        
        int policyId = Integer.parseInt(output.getPartValue("policyId"));
        int af1 =Integer.parseInt( output.getPartValue("af1"));
        int af2 =Integer.parseInt( output.getPartValue("af2"));
        int af3 =Integer.parseInt( output.getPartValue("af3"));
        int af4 =Integer.parseInt( output.getPartValue("af4"));


        TEWfqPolicyData data = new TEWfqPolicyData(policyId, strpolicyName, af1, af2, af3, af4);
        TEWfqPolicyListMgr.getInstance().addWfqPolicy(data);

        return strpolicyName;
    }
}
