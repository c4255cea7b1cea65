/*
 * Turns an ARP attack query reply into outputData. When the query succeeded and returned rows, it
 * copies the NE name from the first row into the NE list entry for that neid.
 */
package com.huawei.nglct.nemgr.ip.ptn.arpattack;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 查询ARP攻击信息，查询成功时同步网元名称<br/>
 */
public class TEQueryArpAttackBean extends TENEExplorerBean {

    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        // Success means the first fault code parses to 0; a non-numeric code throws
        // NumberFormatException. An empty result leaves the NE name unchanged.
        if (0 == Integer.parseInt(output.getFault(
                0).getCode()) && outputData.getBussinessParams().getRowParamsCount() > 0) {
            RowParams rowdata = outputData.getBussinessParams()
                    .getRowParams(0);
            TENE ne = TENEListMgr.getInstance().getNE(neid);

            Param neNameParam = rowdata.getParam("neName");
            if (null != neNameParam) {
                // The name is trimmed before it is stored, and the row value is then overwritten
                // with the name the NE object now holds.
                ne.setNEName(neNameParam.getValue().trim());
                neNameParam.setValue(ne.getNEName());
                
            }
            

        }
    }
}
