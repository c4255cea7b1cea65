/*
 * Builds rows for every port on boards and sub-boards of one NE that isPtnSuppBoard accepts.
 * performBussinessProcess stores the NE id and starts a fresh output. If the NE exists,
 * getAvaliableBoard walks a cloned board list and turns each port from the shared TEGetPortRes
 * instance into one row with NE id, slot, board, sub-slot, sub-board, port and port name. Failures
 * are reported through the output's error message, not thrown.
 */
package com.huawei.nglct.nemgr.ptn.logicsys;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.nemgr.ptn.util.TEGetPortRes;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import gnu.trove.set.hash.TIntHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**mc查询可用端口
 */

public class TEMCAvailabeResQueryBean implements TENEMgrInterface {
    
    
    /**
     * NE id.
     */
    private int neid;
    
    /**
     * output.
     */
    private Datainterface output;
    
    /**log
     */
    private Logger log = TELogFactory.getNormalLogger();
    
    /** 获取端口资源控件*/
    private TEGetPortRes resUtil = TEGetPortRes.getInstance();

    @Override
    public Datainterface performBussinessProcess(int neid,
        SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        
        // getAvaliableBoard reads neid and output from the instance, so both must be set before it
        // runs.
        this.neid = neid;
        output = new Datainterface();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        try {
            if (null != neObj) {
                getAvaliableBoard();
            }
            else {
                // For an unknown NE, only an error message is set; no BussinessParams are created.
                output.setErrorMessage(TEErrorResourceUtil.
                    getErrorMessage(1090596385));
            }
        }
        catch (Exception e) {
            // Any exception replaces the error message. Rows added before the failure remain in
            // the output.
            log.error("Get Avaliable IPA Board Fail!\n", e);
            output.setErrorMessage(TEErrorResourceUtil.
                getErrorMessage(1090646019));
        }
        
        return output;
    }
    
    /**
     * 构建查询MC的逻辑板资源返回到页面
     *
     */
    private void getAvaliableBoard() {
        output.setBussinessParams(new BussinessParams());
        TEConfigurationDataMgr cfgDataMgr =
            TEConfigurationDataMgr.getInstance();
        RowParams rowparams = null;
        TEBoard board = null;
        int bdType = 0, slotId = 0, port = 0;
        String bdName = "";
        TESubBoard subBoard = null;
        // Iterates a cloned board list, so the NE's own list is not walked directly.
        Vector boardList =
            TENEListMgr.getInstance().getNE(neid)
                .getClonedBoardList();
        int size = boardList.size();
        for (int j = 0; j < size; j++) {
            board = (TEBoard)boardList.get(j);
            bdType = board.getBoardType();
            slotId = board.getSlotID();
            bdName = board.getBoardName();
            // A board's own ports are checked with sub-slot 255, and their rows use sub-slot "0"
            // and an empty sub-board name.
            if (isPtnSuppBoard(neid, slotId, 255, bdType)) {
                ArrayList<TEPortProperty> portList = 
                        resUtil.getAllPorts(neid, slotId, 255, bdType);
                if (null == portList) {
                    continue;
                }
                int portLen = portList.size();
                for (int portIndex = 0; portIndex < portLen; portIndex ++) {
                    // Every port becomes a row, not only the ports whose type qualified the board.
                    // A board with one qualifying port and three others yields four rows.
                    port = portList.get(portIndex).getPortNo();
                    rowparams = new RowParams();
                    rowparams.addParam("neid",
                        String.valueOf(neid));
                    rowparams.addParam("slotid",
                        String.valueOf(slotId));
                    rowparams.addParam("boardname", 
                        bdName);
                    rowparams.addParam("subslotid", "0");
                    rowparams.addParam("subboardname",
                        "");
                    rowparams.addParam("port",
                        String.valueOf(port));
                    rowparams.
                        addParam(
                            "portname",
                            TEConfigurationDataMgr.getInstance().
                                getPortName(neid, slotId, bdType, port));
                    output.getBussinessParams().
                        addRowParams(rowparams);
                }
            }
            
            // Sub-boards are checked even when the main board itself was rejected.
            List subList = board.getSubBoardList();
            int len = subList.size();
            for (int i = 0; i < len; i++) {
                subBoard = (TESubBoard)subList.get(i);
                int subSlot = subBoard.getSubSlotID();
                int subType = subBoard.getSubBoardType();
                String subName = cfgDataMgr.
                    getBoardTypeName(neid, subType);
                if (isPtnSuppBoard(neid, slotId, subSlot, subType)) {
                    ArrayList<TEPortProperty> portList = 
                            resUtil.getAllPorts(neid, slotId, subSlot, subType);
                    if (null == portList) {
                        // Here continue skips only this sub-board; the remaining sub-boards are
                        // still checked.
                        continue;
                    }
                    int portLen = portList.size();
                    for (int portIndex = 0; portIndex < portLen; portIndex ++) {
                        port = portList.get(portIndex).getPortNo();
                        rowparams = new RowParams();
                        rowparams.addParam("neid",
                            String.valueOf(neid));
                        rowparams.addParam("slotid",
                            String.valueOf(slotId));
                        rowparams.addParam("boardname", 
                            bdName);
                        rowparams.addParam("subslotid",
                            String.valueOf(subSlot));
                        rowparams.addParam("subboardname",
                            subName);
                        rowparams.addParam("port",
                            String.valueOf(port));
                        rowparams.
                            addParam(
                                "portname",
                                TEConfigurationDataMgr.getInstance().
                                    getPortName(neid, slotId, subType, port));
                        output.getBussinessParams().
                            addRowParams(rowparams);
                    }
                }
            }
        }
        
        // Code 0 is set as the error message once all boards have been walked.
        output.setErrorMessage(TEErrorResourceUtil
            .getErrorMessage(0));
    }

    /**
     * Returns false, so calls to this bean ask for no operation log.
     */
    public boolean isNeedOperationlog() {
        return false;
    }
    
    /**
     * Rejects a board type listed in the NE's MCLMSP_NOT_SUPPORT filter set, and rejects a null or
     * empty port list. Otherwise accepts the board as soon as one port has type code 1798 or 256.
     */
    public boolean isPtnSuppBoard(int neid, int slotid,
        int subslotid, int boardType) {
        TIntHashSet filterBoards = null;
        TEPTNUtil util = TEPTNUtil.instance();
        // if board is not supported by ptn,return false
        filterBoards = util.getFilterBoardsSet(neid,
            "MCLMSP_NOT_SUPPORT");
        if (filterBoards.contains(boardType)) {
            return false;
        }
        
        ArrayList<TEPortProperty> boardPortList = 
            resUtil.getAllPorts(neid, slotid, subslotid, boardType);
        if (null == boardPortList) {
            return false;
        }
        boolean ret = false;
        int size = boardPortList.size();
        TEPortProperty port = null;
        for (int i = 0; i < size; i++) {
            port = boardPortList.get(i);
            int portType =port.getPortType();
            if (portType == 1798
                || portType == 256){
                ret = true;
                break;
            }
        }
        return ret;
    }
    
}
