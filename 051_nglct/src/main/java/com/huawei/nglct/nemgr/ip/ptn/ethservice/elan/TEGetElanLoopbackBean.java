/*
 * Turns the device's replies to a loopback-detection port query into output rows. For reply
 * operation i, each output's vlanList is read as a run of 6-hex-digit records, 4 digits of VLAN ID
 * then 2 of an enable flag. Each record becomes one row carrying the output's service index,
 * interface type and ID, plus slot, board and port copied from input row i. The first output
 * without a vlanList stops all processing and leaves its first fault code as the error.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * Elan电路获取环回检测端口的类
 */
public class TEGetElanLoopbackBean extends TENEExplorerBean {


    /**
     * 后台任务获取远端数据并处理<br/>
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
	// Resets the result to an empty table and a code-0 message, so a run that ends without a fault
	// reports success with whatever rows were added.
	outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        // 将数据响应信息循环处理
        int iLength = operationList.size();
        for (int i = 0; i < iLength; i++) {
            Operation oper = (Operation) operationList.get(i);
            Output[] outputs = oper.getOutput();
            //获取复合参数的关键字
            RowParams inputRow = inputData.getBussinessParams().getRowParams(i);
            int jLength = outputs.length;
            for (int j = 0; j < jLength; j++) {
        	String vlanList = outputs[j].getPartValue("vlanList");
         // 异常处理
                if (vlanList == null) {
                    // A missing vlanList marks a failed output; rows already added from earlier
                    // outputs stay in the table, but this error replaces the success message.
                    ErrorMessage errMsg = new ErrorMessage();
                    String errCode = outputs[j].getFault(0).getCode();
                    errMsg.setErrorcode(errCode);
                    errMsg.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errCode)));
                    outputData.setErrorMessage(errMsg);
                    return;
                }
    	        //【Vlan（ 2字节）】+【端口使能（1个字节）】 【Vlan（ 2字节）】+【端口使能（1个字节）】+……+【Vlan（ 2字节）】+【端口使能（1个字节）】 
                int startIndex = 0;
                int lenList = vlanList.length();
               while(startIndex < lenList)
                {
            	   //获取vlamId
        	int vlanID = Integer.parseInt(vlanList.substring(startIndex, startIndex+4), 16);
                startIndex += 4;
                //获取isoff
        	int isoff =  Integer.parseInt(vlanList.substring(startIndex, startIndex+2), 16);
        	startIndex += 2;
                RowParams rowparam = new RowParams();
                rowparam.addParam(new Param("serviceIndex", outputs[j].getPartValue("serviceIndex")));
                rowparam.addParam(new Param("inftype", outputs[j].getPartValue("inftype")));
                rowparam.addParam(new Param("vuniID", outputs[j].getPartValue("infID")));
                // A VLAN ID of 0 is shown as an empty string rather than "0".
                rowparam.addParam(new Param("vlanID", vlanID == 0 ? "" : String.valueOf(vlanID)));
                rowparam.addParam(new Param("portEnable", String.valueOf(isoff)));
                rowparam.addParam(new Param("slotid", inputRow.getParam("slotid").getValue()));
                rowparam.addParam(new Param("boardName", inputRow.getParam("boardName").getValue()));
                rowparam.addParam(new Param("portname", inputRow.getParam("portname").getValue()));
                outputData.getBussinessParams().addRowParams(rowparam);
                }
            }
        }
    }
}
