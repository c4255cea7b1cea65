/*
 * Looks up the pwID of a PW on one NE by its pwIndex, through a single NSCMD_PTN_MPLS_PW_GET_PW
 * operation sent with the shared explorer timeout. It returns an empty string unless both the
 * send's return code and the first output's fault code report success.
 */
package com.huawei.nglct.nemgr.ip.ptn.mirrormgr;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * PW信息获取类
 */
public class TEGetPWInfo {   
    
    /**
     * Read once when the class loads, so a later change to the explorer timeout does not reach
     * this value.
     */
    public static int TIME_OUT = TESysManagerBean.getInstance()
            .getExplorerBeanTimeout();
    
    /**
     * Builds a one-element operation list, sends it, then reads the answer back from that same
     * operation object after the send returns.
     */
    public static String getPWID(int neid, SubFunc subFunc, String pwIndex)
    {
    	String pwID="";
        // 初始化Operation列表
        ArrayList<Operation> operationList = new ArrayList<Operation>();

        // 设置操作命令
        Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_MPLS_PW_GET_PW"); 


        // 设置输入参数
        Input input = operation.getInput();
        input.getPart("pwIndex").setValue(pwIndex);

        // 向操作列表插入操作命令
        operationList.add(operation);
      
        // 获取设备执行操作命令后返回的状态值
        int retCode = -1;
        // A null result leaves retCode nonzero, so no output is read from the operation that
        // was sent.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid,
                operationList, TIME_OUT,subFunc);
        if (null != result) {
            retCode = result.retCode;
        }
        
        // Only a zero return code lets the outputs be read.
        if (retCode == 0) {
        	
            Operation oper = operationList.get(0);
            Output out = oper.getOutput(0);
            
            // Success is judged only by the first output's first fault code being "0".
            if(out.getFault(0).getCode().equals("0"))       //获取PW信息成功
            {
            	int len = oper.getOutputCount();
                // Each pass overwrites pwID, so with several outputs the last output's value is
                // returned.
                for (int i = 0; i < len; i++) {
                    out = oper.getOutput(i);
                    pwID = out.getPartValue("pwID");
                }
            }
        	
        }
    	return pwID;
    }
}
