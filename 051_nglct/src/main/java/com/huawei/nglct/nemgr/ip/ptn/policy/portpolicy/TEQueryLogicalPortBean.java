/*
 * Answers a port-list query for one slot of a network element. It finds the board in the requested
 * slot and takes the port list of that board, or of one of its sub-boards, from the configuration
 * data manager. It drops ports that certain board types do not offer and returns one row holding
 * the PTN port name for each remaining port. Only the first input row is read, and the reply
 * always carries the message for code 0, even when no board matches and no rows are produced.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.portpolicy;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TEQueryLogicalPortBean extends TENEExplorerBean {

    
    private static final int BDTYPE_TNC1CXPE = 1299;
    private static final int BDTYPE_TNC1CXPF = 1300;
    private static final int TN81ETFC   = 1133;
    private static final int TN81D12    = 1135;
    private static final int TN81D75    = 1137;
    //TN81D12、TN81D75板卡无效接口的端口号为32
    private static final int LAST_E1_PORTID = 32;
    //TN81ETFC板卡无效接口的端口号为12
    private static final int LAST_FE_PORTID = 12;
    @Override
    public Datainterface performBussinessProcess(int ineid,
            SubFunc subFunc, Datainterface inputdata,
            Datainterface memerydata, String user, String ipaddress) {
        neid = ineid;
        subfunc = subFunc;
        this.inputData = inputdata;
        outputData = new Datainterface();
        
        outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        //获得槽位端口列表
        RowParams[] rParam = inputData.getBussinessParams().getRowParams();
        // slotId and subslotId come from row 0 only. A non-numeric slotId throws
        // NumberFormatException, and an empty subslotId selects the whole-board branch below.
        int slotId = Integer.parseInt(rParam[0].getParam("slotId").getValue());
        String subSlotId = rParam[0].getParam("subslotId").getValue();
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        
        TENE neObj = TENEListMgr.getInstance().getNE(ineid);
        Vector logicalBoardList = neObj.getBoardList();
        int size = 0;
        int portId;
        
        int portType = 0;
        int boardSlot = 0;
        List portList = new ArrayList();
        int boardType = 0;
        int subBoardType = 0;
        TEBoard teboard = null;
        //遍历逻辑板卡，获得此槽位的逻辑板卡portList
        for(int i = 0, len = logicalBoardList.size(); i < len; i++) {
            teboard = (TEBoard) logicalBoardList.get(i);
            boardSlot = teboard.getSlotID();
            if(boardSlot != slotId) {
                continue;
            }
            // In the sub-board branch boardType stays 0, so none of the board-type filters below
            // apply and names are resolved by sub-board type. If no sub-board has the requested
            // id, portList stays empty.
            if(!subSlotId.equals("")) {
                List subBoardList = teboard.getSubBoardList();
                for(int k = 0, size2 = subBoardList.size(); k < size2; k++) {
                    TESubBoard subBoard = (TESubBoard) subBoardList.get(k);
                    int subBoardId = subBoard.getSubSlotID();
                    if(subBoardId == Integer.parseInt(subSlotId)) {
                        subBoardType = subBoard.getSubBoardType();
                        portList = cfgDataMgr.getBoardPortList(
                                ineid, subBoardType, slotId);
                        break;
                    }
                }
                break;
            } else {
                boardType = teboard.getBoardType();
                portList = cfgDataMgr.getLogicPortList(ineid, slotId);
                break;
            }
        }
        
        String portName;
        RowParams row;
        
        size = portList.size();
        for(int j = 0; j < size; j++) {
            portId = ((Integer) portList.get(j)).intValue();
            //TN81D12,TN81D75板卡在偶数槽位时最后一个端口为无效端口
            if((TN81D12 != boardType) && (TN81D75 != boardType)) {
                 //TN81ETFC板卡的最后一个端口为无效端口
            } else if((slotId % 2) == 0 && LAST_E1_PORTID == portId) {
                continue;
            }
            
            if (TN81ETFC == boardType) {
                //TN81ETFC板卡槽位号模4为2时最后一个端口为无效端口
                if((slotId % 4) == 2 && LAST_FE_PORTID == portId) {
                    continue;
                }
            }
            
            //TNC1CXPE、TNC1CXPF板卡只保留16到20的端口
            if ((BDTYPE_TNC1CXPE == boardType)
                    || (BDTYPE_TNC1CXPF == boardType)) {
                // The range is inclusive, so ports 16 through 20 are kept.
                if ((portId < 16) || (portId > 20)) {
                    continue;
                }
            }
            
            
            //此板卡只保留指定类型的端口
            if (1607 == boardType) {
                // The port type is looked up only for board type 1607, and a port whose type is
                // not one of the three listed values is skipped.
                portType = cfgDataMgr.getPortType(ineid, boardType, portId);
                if ((1799 != portType)
                        && (1802 != portType)
                        && (1025 != portType)) {
                    continue;
                }
            }
            //有子板时按子板类型取端口名，否则按板卡类型
            if (subBoardType == 0) {
                portName = cfgDataMgr.getPortNameForPTN(ineid, slotId, boardType, portId);
            } else {
                portName = cfgDataMgr.getPortNameForPTN(ineid, slotId, subBoardType, portId);
            }
            row = new RowParams();
            row.addParam("port", portName);
            bussiness.addRowParams(row);
        }
        
        outputData.setBussinessParams(bussiness);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }

}
