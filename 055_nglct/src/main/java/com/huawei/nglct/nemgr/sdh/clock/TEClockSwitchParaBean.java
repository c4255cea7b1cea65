/*
 * Post-processes an NE reply for clock switch parameters. The operation list is converted into
 * outputData. The fault code of the first output of the first operation is then checked. Only on
 * success does it stamp the NE name onto the first result row.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEClockSwitchParaBean extends TENEExplorerBean{
    
    public void handleMessage(int neid, ArrayList operationList,SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        Operation operation = (Operation) operationList.get(0);
        Output output=operation.getOutput(0);
        // Code 0 means success. A non-numeric code throws NumberFormatException out of the
        // handler.
        int faultCode=Integer.parseInt(output.getFault(0).getCode());
        if (faultCode==0)
        {
            // An empty successful reply leaves outputData as converted, without a nename param.
            if(outputData.getBussinessParams().getRowParamsCount()>0)
            {
            String nename=TENEListMgr.getInstance().getNE(neid).getNEName();
            RowParams rowdata = outputData.getBussinessParams().getRowParams(0);
            rowdata.addParam("nename", nename);
          }   
        }
    }
}
