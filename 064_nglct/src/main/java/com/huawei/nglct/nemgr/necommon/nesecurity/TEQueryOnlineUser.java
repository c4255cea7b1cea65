/*
 * Builds one table row per reply output listing online users, each holding the NE name plus the
 * terminaltype and username parts found in that output. Processing stops at the first output whose
 * first fault code is non-zero, which sets that error message; otherwise the message for code 0 is
 * set at the end.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryOnlineUser extends TENEExplorerBean
{
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
            SubFunc subfunc)
    {
        Operation operation = operationList.get(0);
        Output[] outputArr = operation.getOutput();
        Output output = null;
        Part[] partArr = null;
        Part part = null;
        int retCode = 0;

        BussinessParams bussiness = new BussinessParams();
        // The params object is attached before the loop, so rows added for earlier outputs stay in
        // outputData even when a later output's fault ends the method early.
        outputData.setBussinessParams(bussiness);
        int len = outputArr.length;

        for (int j = 0; j < len; j++)
        {
            output = outputArr[j];
            retCode = Integer.parseInt(output.getFault()[0].getCode());

            if (retCode != 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                        retCode));
                return;
            }

            RowParams rowparam = new RowParams();
            String nename = TENEListMgr.getInstance().getNE(neid).getNEName();
            rowparam.addParam("nename", nename);
            partArr = output.getPart();

            int len2 = partArr.length;// 遍历所有part获取参数值
            for (int k = 0; k < len2; k++)
            {
                part = partArr[k];
                String name = part.getName();
                String value = part.getValue();

                // Part names match case-insensitively, and parts with a null value are left out of
                // the row.
                if (name.equalsIgnoreCase("terminaltype") && value != null)
                {
                    rowparam.addParam("terminaltype", value);
                }
                else if (name.equalsIgnoreCase("username") && value != null)
                {
	                // Cuts the user name at its first NUL character, so "admin" followed by zero
	                // padding becomes "admin"; a name without NUL is kept whole.
	                int leng = value.length();
		            for (int m = 0; m < leng; m++)
		            { 
		                char temp = value.charAt(m); 
		                if (temp == 0)
		                {
		                    value = value.substring(0,m);
		                    break;
		                }
		            }
                    rowparam.addParam("username", value);
                }
            }

            bussiness.addRowParams(rowparam);
        }
         // 设执行状态
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                0));
     }
}
