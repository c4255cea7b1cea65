/*
 * Queries RMON history control entries for one board and fills each returned row with the NE name,
 * the board type name and the port name. performBussinessProcess records boardType and slotID from
 * the first input row before delegating to the base class. The base class is expected to call
 * handleMessage with the replies and to build the log text with getSinleDetailInfo, and both need
 * those two fields.
 */
package com.huawei.nglct.nemgr.necommon.rmon;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TERMONPfmObjSelect;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <查询历史控制信息，并补充网元、单板和端口名称>
 */
public class TEQueryHistoryControlBean extends TECommonWriteLogBean
{
    
    /**
     * Board type ID from the first input row; it applies to every returned row and to the log
     * text.
     */
    private int boardType;
    
    /**
     * Slot from the first input row, used to look up port names.
     */
    private int slotID;
    
    private static final int VCTRUNK_PORT = 32768;
    
    private static final int IFUP_PORT = 36864;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFuc, Datainterface inputData,
                                                 Datainterface MemoryData, String user,
                                                 String ipAddress)
    {
        this.neid = neid;
        RowParams rParams[] = inputData.getBussinessParams().getRowParams();
        
        boardType = Integer.parseInt(rParams[0].getParam("boardType").getValue());//单板类型ID
        slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        
        // The fields must be set before this call, because handleMessage and getSinleDetailInfo
        // read them while it runs.
        return super.performBussinessProcess(neid, subFuc, inputData, MemoryData, user, ipAddress);
    }
    
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        // Replaces the base class's outputData with the converted replies; a null result or
        // missing row data leaves it as converted.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
        if (null != outputData && null != outputData.getBussinessParams()) //RowParamsCount为网元返回的端口表信息
        {
            // With no rows, there is nothing to fill and the converted output is returned as is.
            if (0 == outputData.getBussinessParams().getRowParamsCount())
            {
                return;
            }
            
            RowParams rowparams = null;
            Param param = null;
            String boardTypeName = null;
            String portName = null;
            String neName = null;
            int portID = -1;
            
            TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
            
            // Every row is changed in place and none is removed, so the backward order does not
            // affect the result.
            for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; --i)
            {
                rowparams = outputData.getBussinessParams().getRowParams(i);
                
                // Rows with no parameters are skipped because they have no portID to name.
                if (0 == rowparams.getParam().length)
                {
                    continue;
                }
                
                param = Datainterface.getParam(rowparams.getParam(), "portID");
                portID = Integer.parseInt(param.getValue());
                
                // The NE name and board type name are the same for every row; only the port name
                // depends on the row's portID.
                neName = TENEListMgr.getInstance().getNE(neid).getNEName();//网元名称
                param = Datainterface.getParam(rowparams.getParam(), "neName");
                param.setValue(neName);
                
                boardTypeName = tEConfigurationDataMgr.getBoardTypeName(neid, boardType);
                param = Datainterface.getParam(rowparams.getParam(), "boardTypeName");
                param.setValue(boardTypeName);
                
                portName = tEConfigurationDataMgr.getPortName(neid, slotID, boardType, portID);
                // Example: portID 36866 becomes "IFUP2" and portID 32769 becomes VCTRUNK index 1;
                // other IDs keep the configured port name.
                if (IFUP_PORT < portID)
                {
                    portName = "IFUP" + (portID - IFUP_PORT);
                }
                else if (VCTRUNK_PORT < portID)
                {
                    portName = TEConfigurationDataMgr.getVCTrunkName(portID - VCTRUNK_PORT);
                }
                
                param = Datainterface.getParam(rowparams.getParam(), "portName");
                param.setValue(portName);
            }
        }
        else
        {
            return;
        }
    }
    
    protected boolean isSingletonLog()
    {
        return true;
    }
    
    /**
     * Produces log text as slot-boardTypeName-portName-pathId for each selectable object,
     * separated by ",".
     */
    public String getSinleDetailInfo(RowParams[] rParamsArr)
    {
        // The log lists every selectable object for the board type, not only the rows that were
        // returned. With an empty list, no "," is present and nothing is deleted.
        List<TERMONPfmObjSelect> list = TERmonConstant.getInstance().getObjSelectData(neid, boardType);
        StringBuffer logBuffer = new StringBuffer();
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        String boardTypeName = tEConfigurationDataMgr.getBoardTypeName(neid, boardType);
        
        String portName = null;
        TERMONPfmObjSelect temptERMONPfmObjSelect = null;
        
        int portID = 0;
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            temptERMONPfmObjSelect = list.get(i);
            portID = temptERMONPfmObjSelect.getPortIdTE();
            
            portName = tEConfigurationDataMgr.getPortName(neid, slotID, boardType, portID);
            
            // Port names here come only from the configuration lookup, without the IFUP or VCTRUNK
            // renaming used in handleMessage.
            logBuffer.append(slotID).append('-').append(boardTypeName).append('-').append(portName)
                    .append('-').append(temptERMONPfmObjSelect.getPathId()).append(',');
        }
        
        if (logBuffer.length() > 0)
        {
            logBuffer.deleteCharAt(logBuffer.lastIndexOf(","));
        }
        return logBuffer.toString();
    }
}
