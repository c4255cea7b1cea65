package com.huawei.trans.gnlcfg.service.explorer;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

/** 
 * Lists the logical ports of a given port type on a board,
 * together with the slot, board name and port name.
 */
public class TEGetGenCfgPortResBean implements TENEMgrInterface
{   
    /** NE ID */
    protected int neid;
    
    /** Input data */
    protected Datainterface inputData = null;
    
    /** SubFunction object */
    protected SubFunc subfunc = null;
    
    /** Output data */
    protected Datainterface outputData = new Datainterface();
    
    /** 
     * Service Processing Method
     * 
     * @param neid Neid
     * @param subFunc SubFunction object
     * @param inputData Input Data
     * @param memeryData	Information data area 
     * @param user	The name of the user
     * @param ipAddress	IP address
     * @return output data with one row per port
     */
    public Datainterface performBussinessProcess(final int neid,
            final SubFunc subFunc,
            final Datainterface inputData,
            final Datainterface memeryData,
            final String user,
            final String ipAddress)
    {  
        // Keep the request context
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        
        // Read the slot and port type from the first input row
        int slotid = Integer.parseInt(this.inputData.getBussinessParams().
                getRowParams(0).getParam("slotid").getValue());
        int porttype = Integer.parseInt(this.inputData.getBussinessParams().
                getRowParams(0).getParam("porttype").getValue());
        
        // The board type is needed twice, for the board name and for each port name, so it is
        // looked up once per call.
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(
                this.neid, slotid);
        // Get the board name.
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(
                this.neid, boardtype);
        
        // A fresh output object is created on every call, so rows from an earlier call on this
        // bean never leak into this result.
        this.outputData = new Datainterface();
        
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowParams = null;
        String portName = null;
        List<TEPort> pList = new ArrayList<TEPort>();
        TEPortModelConfigurationDataMgr cfgmgr = 
                TEPortModelConfigurationDataMgr.getInstance();
        // The list is copied, so the loop below works on its own list. An empty port list yields
        // an output with no rows but still carries the error message for code 0.
        pList.addAll(cfgmgr.getLogicPortList(this.neid, slotid, porttype));
        int portid;
        int len = pList.size();
        for (int j = 0; j < len; j++)
        {
            rowParams = new RowParams();
            
            rowParams.addParam("slotid", String.valueOf(slotid));
            rowParams.addParam("boardName", boardName);
            portid = pList.get(j).getPortNo();
            // The port name depends on the board type as well as the slot and port number, so the
            // same port number can be named differently on different boards.
            portName = TEConfigurationDataMgr.getInstance()
                    .getPortNameForPTN(this.neid, slotid, boardtype, 
                            portid, 16);
            rowParams.addParam("portid", String.valueOf(portid));
            rowParams.addParam("portName", portName);
            
            bussinessParams.addRowParams(rowParams);
        }
        this.outputData.setBussinessParams(bussinessParams);
        
        // Error code 0 is set even when no ports are found, so callers cannot tell an empty board
        // from a failed lookup by this message.
        this.outputData.setErrorMessage(
                TEErrorResourceUtil.getErrorMessage(0));
        
        return this.outputData;
    }
    
    @Override
    public boolean isNeedOperationlog()
    {
        // This query changes nothing, so no operation log entry is written.
        return false;
    }
}
