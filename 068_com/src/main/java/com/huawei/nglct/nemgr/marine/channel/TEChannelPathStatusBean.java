/*
 * Serves a status query for one port path. It parses the slot, port and path ids from the first
 * request row and builds operations for two fixed commands through TEDataConverter. It then sends
 * them and converts the replies into the output. A send result of 0 leads to reply handling; any
 * other value becomes the error message for that code.
 */
package com.huawei.nglct.nemgr.marine.channel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TEChannelPathStatusBean extends TENEExplorerBean
{
    

    private int slotID;
     
    private int portID;

    private int pathID;
    
    /**
     * Returns 7 for any arguments.
     */
    private int geAlarmStatus(int neID, int slotID, int portID,int pathID)
    {
        return 7;
    }

    private int getLoopBackStatus(int neID, int slotID, int portID,int pathID)
    {
        return 0;
    }
    
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try {
            this.neid =  neID;
            this.subfunc = subFunc;
            this.inputData = inputData;

            String slotStr = inputData.getBussinessParams().getRowParams(0).getParam(
                    "slotID").getValue();
            String portStr = inputData.getBussinessParams().getRowParams(0).getParam(
                    "portID").getValue();
            String pathStr = inputData.getBussinessParams().getRowParams(0).getParam(
                    "pathID").getValue();


            this.slotID = Integer.parseInt(slotStr);
            this.portID = Integer.parseInt(portStr);
            this.pathID = Integer.parseInt(pathStr);
            this.outputData = new Datainterface();
            // Becomes null if conversion fails, and sendMessage is still called afterwards.
            this.operationList = getOperation(neid, subFunc, inputData, memeryData);

            int result = sendMessage(neid);
            if (result == 0) {
                // Calls the four-argument overload, which adds the filter error-code list; the
                // three-argument version below simply converts the reply list.
                handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        ArrayList operationNameList = new ArrayList();
        // The two command names go to convertToOperation in this order, so they determine which
        // operations are sent.
        operationNameList.add("NSCMD_CFG_GET_PORTUSE");
        operationNameList.add("NSCMD_CFG_GET_LOOP_WDM");
        try {
            return TEDataConverter.convertToOperation(subFunc, inputData, neid,
                    operationNameList);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    
	@Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Replaces outputData completely, so the error message set elsewhere in this class is not
        // kept here.
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);   
    }
}
