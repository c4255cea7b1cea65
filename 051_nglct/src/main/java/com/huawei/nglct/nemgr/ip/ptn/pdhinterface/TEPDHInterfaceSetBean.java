/*
 * Applies PDH interface set results. Each successful port rename is passed back to the
 * configuration data manager, then all operations are converted into outputData.
 */
package com.huawei.nglct.nemgr.ip.ptn.pdhinterface;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEPDHInterfaceSetBean extends TEGenCfgSetBean
{
    /**
     * 构造函数
     */
    public TEPDHInterfaceSetBean()
    {
    }    

    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList)
    {
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        Operation tmpOper = null;
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            tmpOper = (Operation)operationList.get(i);
            // Only NSCMD_PTN_PORT_SET_NAME commands whose first output's first fault code is "0"
            // update the stored name; failed renames change nothing.
            if (tmpOper.getName().equals("NSCMD_PTN_PORT_SET_NAME")
                    && String.valueOf(0).equals(tmpOper.getOutput(0).getFault(0).getCode()))
            {
                int slotId = Integer.parseInt(tmpOper.getInput().getPart("slotid").getValue());
                int boardType = cfgMgr.getBoardType(neid, slotId);
                int port = Integer.parseInt(tmpOper.getInput().getPart("port").getValue());
                String portName = tmpOper.getInput().getPart("PTNIF_PORT_ATTR_PORTNAME_PDH").getValue();
                cfgMgr.fillModifyPortName(neid, slotId, boardType,
                        port, portName);
            }
        }

        // Conversion runs after the loop and covers every operation, failed ones included, using
        // the given error-code filter.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);
    }
}
