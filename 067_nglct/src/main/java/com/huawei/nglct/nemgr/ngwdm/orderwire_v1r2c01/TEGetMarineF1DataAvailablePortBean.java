/*
 * Builds a table of ports offered for orderwire F1 data on one NE. performBussinessProcess stores
 * the NE id and a fresh output in fields, then getAvaliablePort walks the NE's boards in sorted
 * order and keeps only boards whose type equals one of four fixed board-type constants. Every
 * logical port of those boards becomes a row of NE, shelf, slot, board and port identifiers and
 * names. On a TN96EOWCPTYPE board only port EOW_UNSUP_PORTID is listed. The result always carries
 * the error message for code 0.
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
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * 查询<br>
 */
public class TEGetMarineF1DataAvailablePortBean extends TENEExplorerBean
{
    /**
     * Board types whose ports are listed; they are matched directly against TEBoard.getBoardType
     * with no capability lookup.
     */
    private static final int TN96NS3CPTYPE = 2347;
    
    private static final int TN96NS4CPTYPE = 3067;
    
    private static final int TN97NS4CPTYPE = 2880;
    
    private static final int TN96EOWCPTYPE = 2339;
    
    /**
     * The single port listed for a board of type TN96EOWCPTYPE.
     */
    private static final int EOW_UNSUP_PORTID = 1;

    /**
     * Set per call by performBussinessProcess and read by getAvaliablePort, which must run after
     * it.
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
        // Sorted in place by TEBoard's natural ordering, which fixes the row order.
        Collections.sort(boardList);
        for (int i = 0, m = boardList.size(); i < m; i++) {
            board = (TEBoard) boardList.get(i);
            bdType = board.getBoardType();
            // The slot is read only for matching boards; other boards add nothing.
            if (TN96NS3CPTYPE == bdType || TN96EOWCPTYPE == bdType || TN96NS4CPTYPE == bdType || TN97NS4CPTYPE == bdType) {
                slotID = board.getSlotID();
                bdName = cfgDataMgr.getBoardTypeName(neid, bdType);
                ArrayList portList = TEQueryLogicPort.getLogicPortList(neid, slotID, bdType);
                // Ascending by port number, since elements are cast to Integer below.
                Collections.sort(portList);
                for (int j = 0, n = portList.size(); j < n; j++) {
                    portId = (Integer)portList.get(j);
                    // EOW单板只列出端口1
                    if (TN96EOWCPTYPE != bdType || EOW_UNSUP_PORTID == portId) {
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
        // Code 0 is reported even when no matching board exists and the table is empty.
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
