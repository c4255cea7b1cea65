/*
 * Adds board and port names to the rows produced by the inherited handleMessage. For each row of
 * outputData, a non-empty slot gives the configured board type and a new boardname parameter. A
 * non-empty portid gives a new portname built from slot, board type and port number. Unlike the
 * similar pass in TEQueryETHVirtualInterface, the names are added as new parameters rather than
 * written into existing ones.
 */
package com.huawei.nglct.nemgr.ip.ptn.virtualinterface;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;

public class TEQueryMemberPortBean extends TECommonWriteLogBean {

    @Override
    public void handleMessage(int neid,
            ArrayList operationList,
            SubFunc subfunc) {
        // This call must come first, since the rows it leaves in outputData are what the loop
        // below fills in.
        super.handleMessage(neid, operationList, subfunc);
        
        int slotId = 0;
        int port = 0;
        int bdType = 0;
        com.huawei.nglct.common.datainterface.Param param = null;
        RowParams rowParams = null;
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
        int n = outputData.getBussinessParams().getRowParamsCount();
        
        for (int j = 0; j < n; j++)
        {
            rowParams = rowParamses[j];          
            param = rowParams.getParam("slot");

            if (null != param && !param.getValue().equals(""))
            {
                slotId = Integer.valueOf(param.getValue());
                bdType = cfgMgr.getBoardType(neid, slotId);
                rowParams.addParam(new Param("boardname",cfgMgr.getBoardTypeName(neid, bdType)));
            }
            
            param = rowParams.getParam("portid");
            if (null != param && !param.getValue().equals(""))
            {
                port = Integer.valueOf(param.getValue());
                rowParams.addParam(new Param("portname",cfgMgr.getPortNameForPTN(neid, slotId, bdType, port)));
            }            
        }
    }

}
