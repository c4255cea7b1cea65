/*
 * Builds the system service info display from the results of query operations. handleMessage stops
 * with an error message at the first nonzero fault code. Otherwise each Output becomes a row
 * tagged with serviceType, which is the output's index within its Operation. Each part value is
 * cleaned of a NUL tail and of a prefix up to the first colon before it is added.
 */
package com.huawei.nglct.nemgr.ngwdm.pce;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 系统业务信息查询
 */
public class TEPCESystemServiceInfoQueryBean extends TENEExplorerBean
{ 
    /**
     * Row key under which each output's index is stored as text.
     */
    private static final String SERVICETYPE = "serviceType";

    /**
     * 处理命令执行结果
     * 
     * @param neid   网元id
     * @param operationList  操作列表
     * @param subfunc  子功能
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
       // 故障码
       int retCode = this.getReturnCode(operationList);
       if (retCode != 0) {
           // 返回失败信息
           outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,retCode));
           return;
       }
       // 获取返回的显示列表数据
       this.getReturnData(neid, operationList);
    }
    
    private void getReturnData(int neid,ArrayList operationList)
    {
    	// 获取成功的提示语
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        // 业务参数
        BussinessParams businessParam = new BussinessParams();
        for (int i = 0; i < operationList.size(); i++) 
        {
            Operation operation = (Operation) operationList.get(i);
            Output[] outputs = operation.getOutput();
            // 返回参数 <Output>
            for (int j = 0; j < outputs.length; j++) 
            {
                RowParams rowParams = new RowParams();
                // 获取参数部分 <part>
                
                Part[] parts = outputs[j].getPart();
                // The index j starts again at 0 for each operation, so two operations with two
                // outputs each give serviceType "0", "1", "0", "1".
                rowParams.addParam(SERVICETYPE, String.valueOf(j));
                for (Part part : parts) 
                {
                    // 截掉'\0'及其后内容，再去掉第一个':'及之前的前缀
                    char ch = 0;
                    String s = part.getValue();
                    if(s.indexOf(ch) > -1)
                    {
                        s = s.substring(0,s.indexOf(ch));
                    }
                    // For example, "type:ABC\0xyz" is cut to "type:ABC" and then to "ABC". "a:b:c"
                    // becomes "b:c", and a value with no colon stays whole because indexOf returns
                    // -1 and -1+1 is 0.
                    s = s.substring(s.indexOf(":")+1);
                    rowParams.addParam(part.getName(), s);
                }
                businessParam.addRowParams(rowParams);
            }
        }
        outputData.setBussinessParams(businessParam);
    }
    
    /**
     * 获取故障码
     * 
     * @param operationList
     *            操作列表
     * @return 故障码，返回0，没故障
     */
    private int getReturnCode(ArrayList operationList) {
        int retCode = 0;
        for (int i = 0; i < operationList.size(); i++) {
            Operation operation = (Operation) operationList.get(i);
            Output[] outputs = operation.getOutput();
            for (int j = 0; j < outputs.length; j++) {
                Output output = outputs[j];
                // Only the first fault of each output is parsed as a decimal number, and the first
                // nonzero code is returned at once.
                retCode = new Integer(output.getFault()[0].getCode()).intValue();
                if (retCode != 0) {
                    return retCode;
                }
            }
        }
        // Zero is returned when all outputs report 0 or when there are no outputs.
        return retCode;
    }
    
}
