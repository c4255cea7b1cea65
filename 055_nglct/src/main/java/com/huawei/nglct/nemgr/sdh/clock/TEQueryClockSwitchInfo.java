/*
 * Turns the clock switch reply into display rows: the data is converted, then each row gets a
 * clock source name for its clockid and a localized text in place of its numeric switchstate.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryClockSwitchInfo extends TENEExplorerBean {

    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc)
    {
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
        Operation operation = (Operation)operationList.get(0);
        Output output = operation.getOutput(0);
        
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        int recordCount = outputData.getBussinessParams().getRowParamsCount();
        // A nonzero first fault code or an empty reply leaves the converted rows without names or
        // localized states.
        if (faultCode != 0 || recordCount <= 0)
        {
            return;
        }
        Param para = null;
        RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
        
        int len = rowdatas.length;
        
        for (int i = 0; i < len; i++)
        {
            para = rowdatas[i].getParam("clockid");
            int clockid = Integer.parseInt(para.getValue());
            
            // switchsrc is added from the row's clockid, which must parse as a decimal integer.
            rowdatas[i].addParam("switchsrc", TEClockUtility.getClockSourceName(neid, clockid));
            
            // 按状态值取国际化的时钟状态
            para = rowdatas[i].getParam("switchstate");
            // The state text comes from a resource key made of "switchstate" and the raw value,
            // e.g. value "1" looks up "switchstate1".
            para.setValue(TEClockUtility.getResourceUtil(neid).getString("switchstate" + para.getValue()));
        }
    }
}
