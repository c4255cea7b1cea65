/*
 * Answers a query for the boards and PWs a link test can use on one NE. performBussinessProcess
 * reads the NE's board list and, when it has boards, calls constructBoardListData. That method
 * sorts the boards by slot, emits rows for the boards TEIPUtils accepts and appends a final row
 * holding the PW list from getPW. getPW queries the NE through TENECommMgr using the neID stored
 * by performBussinessProcess.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 查询链路测试可用的单板及PW列表
 *
 */
public class TEQueryEthBoards extends TENEExplorerBean {

    /**
     * Result of the latest call, which is also returned to the caller.
     */
    private Datainterface datainterface = null; // 下发给客户端的数据结构

    /**
     * Board list of the NE from the latest call; constructBoardListData sorts and reads it, so
     * performBussinessProcess must fill it first.
     */
    Vector boardList = null;

    /**
     * Set by performBussinessProcess for getPW and the subrack lookups.
     */
    int neID = 0;

    private Logger log = TELogFactory.getNormalLogger();

    /**
     * 1.调用公用函数指定对应的错误码<p>
     *
     * @param neid        网元ID
     * @param subFunc     子功能
     * @param inputData   输入数据
     * @param memeryData  单网元数据
     * @param user        用户名称
     * @param ipAddress   客户端IP地址
     * @return Datainterface 下发给客户端的结构
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        this.neID = neid;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne != null) {
            boardList = ne.getBoardList();
        }

        // With no NE or no boards, an empty result with code 0 is returned and no PW query is
        // sent.
        if ((null == boardList) || (0 == boardList.size())) {
            datainterface = new Datainterface();
            datainterface.setBussinessParams(new BussinessParams());
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                    0));
            return datainterface;
        }
        datainterface = constructBoardListData();

        if ((null == datainterface) ||
                (null == datainterface.getBussinessParams())) {
            log.error("Get BoardInfo Fail!\n");
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    2));
        } else {
            // constructBoardListData always returns data with business parameters, so this branch
            // is the one taken.
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    0));
        }

        return (datainterface);
    }

    /**
     * 构造按槽位排序的单板、子板列表及PW列表数据
     *
     * @return 单板及PW列表数据
     */
    public Datainterface constructBoardListData() {

        Datainterface data = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();

        // Sorts the list in place; Integer.compare avoids the overflow a subtraction could hit.
        // Slots 5, 1, 3 become 1, 3, 5.
        Collections.sort(boardList,
            new Comparator() {   //按照板卡的槽位排序
                @Override
                public int compare(Object arg0, Object arg1) {
                    TEBoard board0 = (TEBoard) arg0;
                    TEBoard board1 = (TEBoard) arg1;
                    return Integer.compare(board0.getSlotID(), board1.getSlotID());
                }
            });

        int size = boardList.size();

        for (int i = 0; i < size; i++) {
            TEBoard board = (TEBoard) boardList.get(i);
            int boardType = board.getBoardType();
            // Boards that TEIPUtils does not accept get no row.
            if (TEIPUtils.isSupportGroupBoard(neid, boardType)) {
                RowParams rParams = new RowParams();
                int slotid = board.getSlotID();
                String boardName = board.getBoardName();

                List subBoardList = board.getSubBoardList();

                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neID,slotid);//获取机框名称
                // A board with sub-boards gives one row per sub-board, each repeating the board's
                // subrack, slot and name; two sub-boards in slot 3 give two rows for slot 3.
                if (subBoardList.size() != 0) {
                    int isize = subBoardList.size();
                    for (int k = 0; k < isize; k++) {
                        rParams = new RowParams();
                        TESubBoard subBoards = (TESubBoard) subBoardList.get(k);
                        int subslotid = subBoards.getSubSlotID();
                        String subBoardName = subBoards.getSubBoardName();

                        rParams.addParam("subrackName", subrackName);
                        rParams.addParam("slotid",
                            "" + slotid);
                        rParams.addParam("boardName",
                            boardName);
                        rParams.addParam("subslotid",
                            "" + subslotid);
                        rParams.addParam("subBoardName",
                            subBoardName);
                        bussinessParams.addRowParams(rParams);
                    }
                } else {
                    // A board without sub-boards gets one row with no subslotid or subBoardName.
                    rParams.addParam("subrackName", subrackName);
                    rParams.addParam("slotid",
                        "" + slotid);
                    rParams.addParam("boardName",
                        boardName);
                    bussinessParams.addRowParams(rParams);
                }
            }
        }
        // The PW list row always comes last and is added even when no board qualifies.
        RowParams rParams = new RowParams();
        // Index 0 is sent as the query's pwIndex, and every successful output in the reply becomes
        // an entry.
        String pwListStr = getPW(0);
        rParams.addParam("pwList", pwListStr);
        bussinessParams.addRowParams(rParams);
        data.setBussinessParams(bussinessParams);

        return data;
    }

    /**
     * 获取PW列表，格式为"索引-PW ID,"的拼接
     *
     * @param pwIndex pw的ID索引
     * @return PW列表字符串
     */
    public String getPW(final int pwIndex) {
        // Builds a comma-terminated list: outputs for indexes 1 and 2 with PW IDs 100 and 200 give
        // 1-100,2-200, with its trailing comma, and no successful output gives an empty string.
        String pwID = ""; //PW的ID
        String index = ""; //PW的ID索引
        ArrayList operationList = new ArrayList();

        Operation oper = TECreateObjectFactory.getOperation(
            neID, "NSCMD_PTN_MPLS_PW_GET_PW_1"); //PW命令

        Input input = oper.getInput();
        input.setPartValue("pwIndex", "" + pwIndex);
        operationList.add(oper.clone());
        TENECommMgr.getInstance().sendCommand(neID, operationList,
            getTimeOut());

        // Outputs are read back from the operation kept in the list.
        Operation tmpOper = (Operation) operationList.get(0);
        operationList.clear();

        Output[] outputArr = tmpOper.getOutput();
        StringBuilder sb = new StringBuilder();
        int len = outputArr.length;

        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];

            // Outputs whose first fault code is not 0 are left out of the list.
            if ((null != output) && (null != output.getFault()[0])
                    && ("0".equals(output.getFault()[0].getCode()))
            ) {
                index = output.getPartValue("pwIndex");
                pwID = output.getPartValue("pwId");
                sb.append(index).append("-").append(pwID).append(",");
            }
        }

        return sb.toString();
    }

    /**
     *
     * @return 不需要记录操作日志
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
