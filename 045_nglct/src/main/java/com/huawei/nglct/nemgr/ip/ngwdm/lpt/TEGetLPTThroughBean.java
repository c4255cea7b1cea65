/*
 * Reports, for each physical port in the first reply, whether LPT pass-through is set: VC trunk
 * ports are dropped, and each remaining output becomes a row with its port and lptThrough "1" when
 * responPort is non-empty, or "0" when it is empty.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.lpt;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 *  查询端口的LPT穿通状态
 *
 */
public class TEGetLPTThroughBean extends TENEExplorerBean
{
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
	{
        // 业务参数
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);
        
        // Only the first operation is read; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        Operation operation = (Operation)operationList.get(0);
        Output output = new Output();
        
        
        // 去掉逻辑端口
        for (int i = operation.getOutputCount() - 1 ; i >= 0 ; i--)
        {
            // Walks backwards so that removeOutput does not shift outputs still to be visited;
            // ports above VCTRUNK are removed, while 32768 itself is kept.
            output = operation.getOutput(i);
            
             // VC trunk端口抛弃不处理
            if (Integer.parseInt(output.getPart("port").getValue()) > VCTRUNK)
            {
                operation.removeOutput(i);
            }
        }

        
        RowParams rowParam = null;
        Param param = null;
        String port = null;
        
        // Fault codes are not checked, so every remaining output yields a row.
        int len = operation.getOutputCount();
        
        // 处理输出参数
        for (int i = 0 ; i < len ; i++)
        {
            rowParam = new RowParams();
            
            output = operation.getOutput(i);
            port = output.getPart("port").getValue();
            param = new Param("port", port);
            rowParam.addParam(param);
            
            if (output.getPart("responPort").getValue().equals(""))
            {
                param = new Param("lptThrough", DISABLE);
            }
            else
            {
                param = new Param("lptThrough", ENABLE);
            }
            rowParam.addParam(param);
            
            bussinessParams.addRowParams(rowParam);
        }

	}

    /** VC trunk端口的基值*/
    private static final int VCTRUNK = 32768;
	
    /**启用*/
    private static final String ENABLE = "1";
    /**禁用*/
    private static final String DISABLE = "0";    
}
