/*
 * Builds a table of the ports that can be chosen for an orderwire E1 cross-connection on one NE.
 * performBussinessProcess stores the NE id and a fresh output object in fields, then
 * getAvaliablePort walks the NE's boards in sorted order. It keeps only slots for which
 * TESpecialAttrMgr reports the ORDERWIRE_E1X_SUPPORT_PORT capability. It adds one row per logical
 * port of such a board unless the port is in that slot's ORDERWIRE_E1X_UNSUPPORT_PORT list. Each
 * row carries NE, shelf, slot, board and port identifiers and names as strings, and the result
 * always ends with the error message for code 0.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire_v1r2c01;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * 查询<br>
 */
public class TEGetMarineE1XCAvailablePortBean extends TENEExplorerBean
{
    /**
     * NE being queried; performBussinessProcess sets it on every call and getAvaliablePort reads
     * it, so that method must run only after it is assigned.
     */
    private int neid = -1;
    private Datainterface outputData = null;

    /**
     * 获取配置数据的管理类
     */
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    /**
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface,
     *      java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        outputData = new Datainterface();
        // Fills outputData as a side effect and the same object is returned, so an NE with no
        // qualifying ports yields empty business params rather than null.
        getAvaliablePort();
        return outputData;
    }
    
    /**
     * 査询
     */
    private void getAvaliablePort() {
        // 创建RowParams
        outputData.setBussinessParams(new BussinessParams());
        RowParams rowparams = null;
        TEBoard board = null;
        int bdType = 0;
        int slotID = 0;
        int portId = 0;
        String bdName = "";
        // 遍历boardlist
        Vector boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
        // Sorted in place by TEBoard's natural ordering, so rows come out grouped by board in that
        // order.
        Collections.sort(boardList);
        for (int i = 0, m = boardList.size(); i < m; i++) {
            board = (TEBoard) boardList.get(i);
            bdType = board.getBoardType();
            slotID = board.getSlotID();
            // The capability test is per slot, so two boards of the same type can differ in
            // whether their ports are listed.
            if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_CFG_ORDERWIRE", "ORDERWIRE_E1X_SUPPORT_PORT")) {
                bdName = cfgDataMgr.getBoardTypeName(neid, bdType);
                ArrayList portList = TEQueryLogicPort.getLogicPortList(neid, slotID, bdType);
                // Elements are cast to Integer below, so this sorts ascending by port number.
                Collections.sort(portList);
                List<String> unSupportPortList = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotID, "TE_FUNC_CFG_ORDERWIRE", "ORDERWIRE_E1X_UNSUPPORT_PORT");
                for (int j = 0, n = portList.size(); j < n; j++) {
                    portId = (Integer)portList.get(j);
                    // Unsupported ports are held as strings, so the port is compared in decimal
                    // text form: port 3 is skipped only if the list holds "3".
                    if (!unSupportPortList.contains(String.valueOf(portId))) {
                        rowparams = new RowParams();
                        rowparams.addParam("neid", String.valueOf(neid));
                        rowparams.addParam("neName", TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
                        rowparams.addParam("shelfName", TEBoardUtil.getSubrackNameFromSlot(neid, slotID));
                        rowparams.addParam("slotId", String.valueOf(slotID));
                        rowparams.addParam("boardName", bdName);
                        rowparams.addParam("boardType", String.valueOf(bdType));
                        rowparams.addParam("portId", String.valueOf(portId));
                        rowparams.addParam("portName", TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, bdType, portId));
                        outputData.getBussinessParams().addRowParams(rowparams);
                    }
                }
            }
        }
        // Code 0 is set even when no row was added, so an empty table is not reported as an error.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }    
    
    /**
     * 判断是否记录操作日志
     * 
     * @return
     */
    @Override
    public boolean isNeedOperationlog() {
        // Listing available ports is not recorded in the operation log.
        return false;
    }
    
}
