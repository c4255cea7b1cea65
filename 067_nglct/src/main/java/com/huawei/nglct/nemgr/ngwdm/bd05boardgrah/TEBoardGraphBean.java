/*
 * Answers a board-list query for the board graph view of both rack and box devices. It first tries
 * to connect to the NE, reads the shelf number from the first input row and adds one output row
 * for each board on that shelf. Each row combines the board's own attributes with port,
 * occupied-slot and sub-board data taken from TEBD05FInterUtil and the configuration data
 * managers. List values are packed into strings separated by commas and pipes. The result is
 * stored in the public outputData field, which each call replaces; if an exception occurs, the
 * rows built so far are returned with an error message.
 */
package com.huawei.nglct.nemgr.ngwdm.bd05boardgrah;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.cpnerelate.TEBoardSlotInfo;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;

import org.slf4j.Logger;

/**
 * 单板图形化(包括框式和盒式设备) 单板列表信息请求
 */
public class TEBoardGraphBean implements TENEMgrInterface {
    
    /**
     * Optix 域编号
     */
    public static final String OPTIXNE_ID_PARAM = "ONE_neID";
    
    /**
     * 板卡槽位
     */
    public static final String SLOT_ID_PARAM = "slotID";
    
    /**
     * 端口号
     */
    public static final String PORT_ID_PARAM = "portID";
    
    /**
     * Key of the input parameter holding the shelf number used to filter boards on devices that
     * support shelves.
     */
    static final String SHELF_ID_PARAM = "shelfID";
    
    /**
     * 板卡类型
     */
    public static final String BOARD_TYPE_PARAM = "boardType";
    
    /**
     * 单板名称
     */
    public static final String BOARD_NAME_PARAM = "boardName";
    
    /**
     * 端口列表
     */
    public static final String PORT_LIST_PARAM = "portList";
    
    /**
     * 单板环回状态
     */
    public static final String BOARD_LOOP_PARAM = "boardLoop";
    
    /**
     * 单板保护组状态信息
     */
    public static final String BOARD_PG_PARAM = "boardPG";
    
    /**
     * 未确认的顶层告警等级
     */
    public static final String TOP_ALARM_LEVEL = "topAlmLevel";
    
    /**
     * 出参
     */
    public Datainterface outputData = null;
    
    /**
     * 单板状态
     */
    public static final String BOARD_STATE_PARAM = "boardState";
    
    /**
     * 日志
     */
    private Logger log = TELogFactory.getNormalLogger();
    
    /**
     * 单板占用槽位列表
     */
    public static final String BOARD_SLOT_LIST_PARAM = "slotList";
    
    /**
     * 子板列表
     */
    public static final String SUB_BOARD_LIST_PARAM = "subBoardList";
    
    /**
     * 支持子卡输出
     */
    private static final String SUB_CARD_SUPPORT = "issupportsubcard";

    /**
     * 子卡数输出
     */
    private static final String SUB_BOARD_NUM = "subboardnum";

    /**
     * 支持子板类型输出
     */
    private static final String SUPPORT_CARD_TYPES = "supportsubtypes";
    
    /**
     * 子卡ID
     */
    public static final String SUB_CARD_ID = "subcardid";
    
    /**
     * 子卡类型
     */
    public static final String SUB_CARD_TYPE = "subcardtype";
    
    /**
     * 查询网元单板列表信息
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        
        try {
            // A failed connection is only logged; the query continues with the board list the NE
            // object already holds.
            int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neid);
            if (0 != retCode) {
                logConnectNEFail(neid, retCode);
            }
            // A new output object replaces the result of the previous call, which was kept in this
            // instance field.
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
            // 机框号
            int shelfID = Integer.parseInt(inputRowParams.getParam(SHELF_ID_PARAM).getValue());
            // 获取对应网元
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            List<TEBoard> boardList = ne.getClonedBoardList();
            log.debug("getBoardList= " + boardList.size());
            
            for (TEBoard board : boardList) {
                RowParams rowparams = new RowParams();
                // 虚拟化下只能获取本机框单板
                if (!TEBoardUtil.isSupportShelfDevice(neid) || (shelfID == (board.getSlotID() / 0x10000))) {
                    rowparams.addParam(new Param(SLOT_ID_PARAM, String.valueOf(board.getSlotID())));
                    rowparams.addParam(new Param(BOARD_TYPE_PARAM, String.valueOf(board.getBoardType())));
                    rowparams.addParam(new Param(BOARD_NAME_PARAM, board.getBoardTypeName()));
                    rowparams.addParam(new Param(BOARD_STATE_PARAM, String.valueOf(board.getState())));
                    
                    final StringBuilder portListStr = new StringBuilder();
                    List<Integer> portList = TEBD05FInterUtil.getInstallCPPort(board.getBoardType());
                    for (Integer portNo : portList) {
                        portListStr.append(portNo).append(',');
                    }
                    // Removes the trailing comma, so ports 1, 2 and 3 become 1,2,3, and an empty
                    // port list gives an empty string.
                    if(!portList.isEmpty()){
                        portListStr.deleteCharAt(portListStr.length() - 1);
                    }
                    rowparams.addParam(new Param(PORT_LIST_PARAM, portListStr.toString()));
                    
                    // Adds this board's occupied-slot list to the row as the slotList parameter.
                    getOccupySlotList(neid, board.getSlotID(), board.getBoardType(), rowparams);
                    
                    //是否支持子卡
                    boolean isSupport = TEBD05FInterUtil.isSupportSubCard(board.getBoardType());
                    rowparams.addParam(new Param(SUB_CARD_SUPPORT, String.valueOf(isSupport)));
                    
                    //子卡数目
                    int subBoardNum = TEBD05FInterUtil.getSubBoardNum(board.getBoardType());
                    rowparams.addParam(new Param(SUB_BOARD_NUM, String.valueOf(subBoardNum)));
                    
                    //支持子板类型
                    String supportSubTypes = TEBD05FInterUtil.getSupportSubCardTypes(neid, board.getBoardType(), 1);
                    rowparams.addParam(new Param(SUPPORT_CARD_TYPES, String.valueOf(supportSubTypes)));
                    
                    //已安装子板列表
                    List<TESubBoard> subBoardList = TEBD05FInterUtil.getInstallCPSubBoard(neid, board);
                    StringBuilder subBoardListStr = new StringBuilder();
                    // Each sub-board is written as neid|state|name|type|subSlot, and entries are
                    // joined by commas; the trailing comma is removed below.
                    for (TESubBoard subBoardInfo : subBoardList){
                        subBoardListStr
                            .append(subBoardInfo.getNeid())
                            .append('|')
                            .append(subBoardInfo.getState())
                            .append('|')
                            .append(subBoardInfo.getSubBoardName())
                            .append('|')
                            .append(subBoardInfo.getSubBoardType())
                            .append('|')
                            .append(subBoardInfo.getSubSlotID())
                            .append(',');
                    }
                    if(!subBoardList.isEmpty()){
                        subBoardListStr.deleteCharAt(subBoardListStr.length() - 1);
                    }
                    rowparams.addParam(new Param(SUB_BOARD_LIST_PARAM, subBoardListStr.toString()));
                    
                    outputData.getBussinessParams().addRowParams(rowparams);
                    // The logged slot has the shelf offset removed, so slot 0x20003 on shelf 2 is
                    // logged as 3.
                    log.debug("portListStr= " + portListStr + ":subBoardListStr=" + subBoardListStr + ":board= "
                        + board.getBoardType() + ":" + (board.getSlotID() - (0x10000 * shelfID)));
                }
            }
            
            // Sets the message for code 0, the success code these calls use, after all rows have
            // been added.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        } catch (Exception e) {
            log.error("Get board error£º", e);
            // Any failure, such as a missing or non-numeric shelfID, returns the rows already
            // added together with this error message.
            outputData.setErrorMessage(
                TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
    }
    
    /**
     * Logs the NE ID and return code of a failed connection attempt at error level.
     */
    private static void logConnectNEFail(int neID, int retCode) {
        String tipStr = "login nefail!";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        TELogFactory.getNormalLogger().error(tipStr);
    }
    
    /**
     * Splits the combined slot ID into subrack and slot, then asks the configuration data which
     * slots this board type occupies there and adds them to the row as slotList. If no slot
     * information exists, only the board's own slot number is reported.
     */
    private void getOccupySlotList(int neid, int bigSlotid, int boardtype, RowParams rowparams) {
        int subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, bigSlotid);
        int slotid = TEBoardUtil.getSlotIDFromSlot(neid, bigSlotid);
        String slotList = "";
        // 查询板卡的占用槽位
        TEBoardSlotInfo slotInfo =
            TEConfigurationDataMgr.getInstance().getBoardSlotInfo(neid, subrackId, boardtype, slotid);
        if (null != slotInfo) {
            slotList = slotInfo.toString();
        } else {
            slotList = slotid + "";
        }
        Param boardslotlist = new Param(BOARD_SLOT_LIST_PARAM, slotList);
        rowparams.addParam(boardslotlist);
    }
    
    /**
     * Reports that this query needs no operation log entry.
     */
    public boolean isNeedOperationlog() {
        return false;
    }
    
}
