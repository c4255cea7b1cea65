/*
 * Lists the ports on each board of an NE that are not yet in use, for choosing a MIP port.
 * handleMessage records the slot and port of every successful reply in the first operation as
 * used. It then discards the prior outputData and rebuilds it from the NE's board list. One row
 * with slot, board name, port number and port name is added for each port that is absent from the
 * used set and present in the slot's logical port list.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethoam.serviceoam;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * <p>
 * Description:<br>
 * 查询未被OAM使用的MIP端口，列出各单板上未使用的逻辑端口<br>
 * 
 * </p>
 */
public class TEGetIdleOamMIPPorts extends TENEExplorerBean
{
    

    
    /**
     * <p>
     * Description: <br>
     * 功能描述：处理查询出来的端口是否是未使用，剔除已经使用的端口，保留未使用的端口，并进行拼装<br>
     * </p>
     * 
     * @param neid int
     * @param operationList ArrayList
     * @param subfunc SubFunc
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, ArrayList,
     *      SubFunc)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Only the first operation is read. Each of its outputs with a zero fault code names one
        // used port.
        Operation operation = (Operation)operationList.get(0);
        Output[] outputes = operation.getOutput();
        int slotId = 0;
        int portId = 0;
        Output output = null;
        int errorCode = 0;
        List<String> usedPortList = new ArrayList<String>();
        int m = outputes.length;
        for (int i = 0; i < m; i++)
        {
            output = outputes[i];
            errorCode = Integer.valueOf(output.getFault(0).getCode());
            if(0 == errorCode)
            {
                slotId = Integer.valueOf(output.getPartValue("slotid"));
                portId = Integer.valueOf(output.getPartValue("port"));
                // Keys join slot and port with a dash, so slot 3 port 12 becomes "3-12" and cannot
                // be confused with slot 31 port 2, which becomes "31-2".
                usedPortList.add(slotId + "-" + portId);
            }
        }
        // 清空outputData
        Param param = null;
        RowParams rowParams = null;
        // A new Datainterface replaces the old one, so the raw reply rows never reach the caller.
        // The error message is set for code 0.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
				TEBoard board = null;
				int boardType = 0;
				String boardName = null;
				String portName = null;
				List portList = null;
        // 遍历单板列表
				TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        Vector bdVec = mgr.getNE(neid).getClonedBoardList();
        int m1 = bdVec.size();
        for (int i = 0; i < m1; i++)
        {
            board = (TEBoard) bdVec.get(i);
            boardType = board.getBoardType();
            slotId = board.getSlotID();
            boardName = mgr.getBoardTypeName(neid, boardType);
            portList = new ArrayList();
            // Ports of two port types are merged per board type and sorted ascending, so each
            // board's rows appear in port order. Boards follow the order of the board list.
            portList.addAll(mgr.getPortListFromPortType(neid, boardType,
                    1799));
                    portList.addAll(mgr.getPortListFromPortType(neid, boardType,
                    1802));

            ArrayList logicPortlist = mgr.getLogicPortList(neid, slotId);

            // 遍历端口列表
            Collections.sort(portList);
            int n = portList.size();
            for (int j = 0; j < n; j++)
            {
                portId = (Integer) portList.get(j);
            
                // A port must both be free and appear in the slot's logical port list. portId is
                // autoboxed, so contains matches Integer entries by value.
                if(!usedPortList.contains(slotId + "-" + portId)
                    && logicPortlist.contains(portId))
                {
                    portName = mgr.getPortNameForPTN(neid, slotId, boardType, portId);
                    
                    // Each row gets its own RowParams and Param objects, so rows share no state.
                    rowParams = new RowParams();
                    // 单板槽位号
                    param = new Param();
                    param.setName("slotid");
                    param.setValue(String.valueOf(slotId));
                    rowParams.addParam(param);
                    // 单板名称
                    param = new Param();
                    param.setName("boardname");
                    param.setValue(boardName);
                    rowParams.addParam(param);
                    // 端口号
                    param = new Param();
                    param.setName("port");
                    param.setValue(String.valueOf(portId));
                    rowParams.addParam(param);
                    // 端口名称
                    param = new Param();
                    param.setName("portname");
                    param.setValue(portName);
                    rowParams.addParam(param);
                    
                    outputData.getBussinessParams().addRowParams(rowParams);
                }
            }
        }
    }
    
    
    /**
     * <p>
     * Description:<br>
     * 功能描述：查询无需记录操作日志<br>
     * </p>
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
    
}
