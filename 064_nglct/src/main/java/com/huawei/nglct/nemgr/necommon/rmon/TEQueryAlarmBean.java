/*
 * Queries RMON alarm thresholds and fills in display names. performBussinessProcess keeps the NE
 * id, board type and slot from the first request row. handleMessage converts the reply operations
 * into outputData and fills each non-empty row's neName, boardTypeName, portName and eventName
 * from configuration data and the alarm-performance map. getSinleDetailInfo builds the log text
 * from the object-selection list for the same board. Both later methods read the fields set in
 * performBussinessProcess, so it must run first.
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
import java.util.HashMap;
import java.util.List;

/**
 * <Description>查询告警门限<br>
 *
 * <br>
 */
public class TEQueryAlarmBean extends TECommonWriteLogBean
{
    /**
     * Board type taken from the first request row; it is applied to every reply row and to the log
     * text.
     */
    private int boardType;

    /**
     * Maps event ID to event name; it is reloaded on each handleMessage call.
     */
    private HashMap<Integer, String> almPfmMap = null;

    private int slotID;

    private static final int VCTRUNK_PORT = 0x8000;

    private static final int IFUP_PORT = 0x9000;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFuc, Datainterface inputData,
        Datainterface MemoryData, String user, String ipAddress)
    {
        this.neid = neid;
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // Missing or non-numeric "boardType" or "slotID" parameters throw before the base call.
        boardType = Integer.parseInt(rParams[0].getParam("boardType").getValue());
        slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        return super.performBussinessProcess(neid, subFuc, inputData, MemoryData, user, ipAddress);
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        // outputData is replaced by the converted reply. The early returns leave it as converted,
        // possibly null or without rows.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        if (null == outputData || null == outputData.getBussinessParams())
        {
            return;
        }
        if (outputData.getBussinessParams().getRowParamsCount() == 0)
        {
            return;
        }
        RowParams rowparams = null;
        Param param = null;
        String boardTypeName = null;
        String portName = null;
        String neName = null;
        int portID = -1;
        int eventID = -1;
        this.almPfmMap = TERmonConstant.getInstance().parseAlmPfmData(neid);
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        // Rows are visited from last to first, and rows without parameters are skipped.
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            if (rowparams.getParam().length != 0)
            {
                neName = TENEListMgr.getInstance().getNE(neid).getNEName();
                param = Datainterface.getParam(rowparams.getParam(), "neName");
                param.setValue(neName);

                boardTypeName = tEConfigurationDataMgr.getBoardTypeName(neid, this.boardType);
                param = Datainterface.getParam(rowparams.getParam(), "boardTypeName");
                param.setValue(boardTypeName);

                param = Datainterface.getParam(rowparams.getParam(), "portID");
                // The same port-number mapping as in the statistics bean applies: above 0x9000
                // gives "IFUPn", and above 0x8000 gives a VCTRUNK name.
                portID = Integer.parseInt(param.getValue());
                portName = tEConfigurationDataMgr.getPortName(neid, this.slotID, this.boardType, portID);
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
                param = Datainterface.getParam(rowparams.getParam(), "eventID");
                // An event ID that is not in almPfmMap yields a null eventName, because
                // HashMap.get returns null.
                eventID = Integer.parseInt(param.getValue());
                param = Datainterface.getParam(rowparams.getParam(), "eventName");
                param.setValue(getEventName(eventID));
            }
        }
    }

    private String getEventName(int eventID)
    {
        return almPfmMap.get(eventID);
    }

    protected boolean isSingletonLog()
    {
        return true;
    }

    public String getSinleDetailInfo(RowParams[] rParams)
    {
        // Entries come from the object-selection list for this NE and board type; each entry reads
        // slot-boardType-port-pathId, and entries are joined by commas.
        List<TERMONPfmObjSelect> list = TERmonConstant.getInstance().getObjSelectData(neid, boardType);
        StringBuffer logBuffer = new StringBuffer();
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        String boardTypeName = tEConfigurationDataMgr.getBoardTypeName(neid, boardType);
        String portName = null;
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            TERMONPfmObjSelect temptERMONPfmObjSelect = list.get(i);
            int portID = temptERMONPfmObjSelect.getPortIdTE();
            portName = tEConfigurationDataMgr.getPortName(neid, this.slotID, this.boardType, portID);
            logBuffer.append(slotID).append('-').append(boardTypeName).append('-').append(portName).append('-').append(
                    temptERMONPfmObjSelect.getPathId()).append(',');
        }
        // This removes the trailing comma. An empty selection list leaves the buffer empty.
        if (logBuffer.length() > 0)
        {
            logBuffer.deleteCharAt(logBuffer.lastIndexOf(","));
        }
        return logBuffer.toString();
    }

}
