/*
 * Converts the replies to the external clock query, then copies the NE name between the first
 * reply row and the NE held by TENEListMgr.
 */
package com.huawei.nglct.nemgr.marine.clockptp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 外部时钟查询子网、外部时钟接口工作方式等信息
 */
public class TEQuerySubnetBean extends TENEClockWriteLogBean
{
    /**
    * 查询数据的转换，并同步网元名称
    */
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {
        // Uses the three-argument converter, so no filter list is applied here.
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc,
                operationList);
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        // Continues only when the first operation's first fault code parses to 0 and at least one
        // row exists. The first row must then carry neName: its trimmed value is stored on the NE
        // and written back from the NE, so the row and the NE list agree.
        if (0 == Integer.parseInt(output.getFault(0).getCode())
                && outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            RowParams rowdata = outputData.getBussinessParams()
                    .getRowParams(0);
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            Param neNameParam = rowdata.getParam("neName");
            
            ne.setNEName(neNameParam.getValue().trim());
            neNameParam.setValue(ne.getNEName());
        }
    }
}
