/*
 * Deletes MAC addresses from the NE Wi-Fi whitelist. The addresses come from the options of the
 * macAddr input parameter. Each address loses its hyphens and gets its own
 * NSCMD_RTN_CFG_WIFI_DEL_MAC operation, and all the operations go out in one sendMessage call. The
 * result code then decides whether handleMessage builds the output or an error message is set. The
 * call arguments are stored in inherited fields before anything is built.
 */
package com.huawei.nglct.nemgr.necommon.wifimgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEDeleteWhitelistMac extends TENEExplorerBean
{
    
    /**
     * Returns outputData, or null if building or sending throws. When no address is given, nothing
     * is sent and the bean's existing outputData is returned.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subfunc;
        this.inputData = inputData;
        
        RowParams rowparams1 = inputData.getBussinessParams().getRowParams(0);
        List<String> mac = new ArrayList<String>();
        Param macObj = rowparams1.getParam("macAddr");
        if (macObj != null)
        {
            String realMac = "";
            // Each option is one address, so "00-1A-2B-3C-4D-5E" is sent as "001A2B3C4D5E". A
            // macAddr without options yields an empty list.
            if (macObj.getOptionCount() > 0)
            {
                int optionCount = macObj.getOptionCount();
                for (int i = 0; i < optionCount; i++)
                {
                    realMac = macObj.getOption(i).getValue();
                    mac.add(realMac.replaceAll("-", ""));
                }
            }
        }
        
        Operation operation = null;
        Input inputTmp = null;
        try
        {
            // The list is replaced on every call, so operations from an earlier call are not sent
            // again.
            this.operationList = new ArrayList<Operation>();
            
            if (mac.size() > 0)
            {
                for(String macAddr: mac){
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_WIFI_DEL_MAC");
                    inputTmp = operation.getInput();
                    inputTmp.setPartValue("macAddr", macAddr);
                    operationList.add(operation);
                }
                int result = sendMessage(neid);
                // A nonzero result is an error code. It is mapped to a message in a fresh
                // Datainterface in place of the converted response.
                if (result == 0)
                {
                    handleMessage(neid, this.operationList, subfunc);
                }
                else
                {
                    outputData = new Datainterface();
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
                
                // The operation log is written after both success and failure, but only when
                // operations were actually sent.
                if (isNeedOperationlog())
                {
                    writeLog(neid, subfunc, this.inputData, user, ipAddress, outputData);
                }
            }
            
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        return outputData;
    }
}
