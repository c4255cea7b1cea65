/*
 * Lists the Ethernet boards of one network element that support group configuration, plus the QinQ
 * link IDs read from the device, as rows of one Datainterface. performBussinessProcess stores the
 * NE ID and the NE's board Vector in fields, then calls constructBoardListData, which sorts that
 * Vector by slot and emits one row per sub-board, or one row per board that has no sub-boards. A
 * final row carries the QinQ list built by getQinQ, which sends one synchronous query command
 * using the stored neID. So neID and boardList must be set before the other two methods run.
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

public class TEQueryEthBoardsQinq extends TENEExplorerBean {
    private Datainterface datainterface = null;
    /**
     * Board Vector shared between performBussinessProcess and constructBoardListData; it is only
     * replaced when the NE is found.
     */
    Vector boardList = null;
    /**
     * NE ID kept in a field so getQinQ and the subrack lookups use the same NE as the current
     * request.
     */
    int neID = 0;
    private Logger log = TELogFactory.getNormalLogger();

    
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
                                           final Datainterface memeryData, final String user, final String ipAddress) {
        this.neID = neid;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne != null)
        {boardList = ne.getBoardList();}
            
            // With no boards, an empty BussinessParams is returned with the NE-specific message
            // for code 0, and no device query is sent.
            if ((null == boardList) || (boardList.isEmpty())) {
                datainterface = new Datainterface();
                datainterface.setBussinessParams(new BussinessParams());
                datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
                return datainterface;
            }
            // The board rows and the QinQ row are built together here; a non-null result always
            // has BussinessParams, so the error branch below is only taken on a null result.
            datainterface = constructBoardListData();
            if (null == datainterface || null == datainterface.getBussinessParams()) {
                log.error("Get BoardInfo Fail!\n");
                datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }else{
            	datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            return datainterface;
    }

    public Datainterface constructBoardListData() {
        Datainterface data = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();

        // Sorts boardList in place by ascending slot ID, so rows come out in slot order, e.g.
        // slots 7, 2, 5 become 2, 5, 7.
        Collections.sort(boardList, new Comparator() {
            public int compare(Object first, Object second) {
                TEBoard board0 = (TEBoard)first;
                TEBoard board1 = (TEBoard)second;
                return Integer.compare(board0.getSlotID(), board1.getSlotID());
            }
        });

        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard board = (TEBoard)boardList.get(i);
            int boardType = board.getBoardType();
            
            // Boards whose type fails the group-board check produce no row at all.
            if (!TEIPUtils.isSupportGroupBoard(neid, boardType))
            {continue;}

            RowParams rParams = new RowParams();
            int slotid = board.getSlotID();
            String boardName = board.getBoardName();
            
            List subBoardList = board.getSubBoardList();
            // Each sub-board gets its own RowParams object, added once per pass.
            if (!subBoardList.isEmpty()) {
                int isize = subBoardList.size();
                for (int k = 0; k < isize; k++) {
                    TESubBoard subBoards = (TESubBoard)(subBoardList.get(k));
                    rParams = new RowParams();
                    int subslotid = subBoards.getSubSlotID();
                    String subBoardName = subBoards.getSubBoardName();

                    rParams.addParam("subrackName", TEBoardUtil.getSubrackNameFromSlot(neID, slotid));
                    rParams.addParam("slotid", ("" + slotid));
                    rParams.addParam("boardName", boardName);
                    rParams.addParam("subslotid", ("" + subslotid));
                    rParams.addParam("subBoardName", subBoardName);
                    bussinessParams.addRowParams(rParams);
                }
            } else {
                // A board without sub-boards yields a single row with no subslotid or subBoardName
                // parameters.
                rParams.addParam("subrackName", TEBoardUtil.getSubrackNameFromSlot(neID, slotid));
                rParams.addParam("slotid", ("" + slotid));
                rParams.addParam("boardName", boardName);
                bussinessParams.addRowParams(rParams);
            }
        }

        // The QinQ list is appended as a separate last row under the key "pwList", after all board
        // rows.
        RowParams rParams = new RowParams();
        String qinqListStr = this.getQinQ(0);
        rParams.addParam("pwList", qinqListStr);
        bussinessParams.addRowParams(rParams);
        
        data.setBussinessParams(bussinessParams);

        return data;
    }

    /**
     * Sends one query for the given link index and joins the linkid of every output whose first
     * fault code is "0" as "id-id," pairs. For example, outputs with link IDs 5 and 7 give
     * "5-5,7-7,". If no output succeeds, the result is the empty string.
     */
    public String getQinQ(int linkindex){
    	String qinqID = "";
    	ArrayList operationList = new ArrayList();
    	
    	Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_SERVICE_GET_QINQLINK_EX");
        Input input = oper.getInput();
        input.setPartValue("linkid", ("" + linkindex));
        // A clone is queued so the template operation from the factory is not the object that
        // receives the device reply.
        operationList.add(oper.clone());

        TENECommMgr.getInstance().sendCommand(neID, operationList,
        	getTimeOut());

        // The send fills in the queued operation, so the result is read back from the list's first
        // and only entry.
        Operation tmpOper = (Operation)operationList.get(0);
        operationList.clear();
        
        Output[] outputArr = tmpOper.getOutput();
        StringBuilder sb = new StringBuilder();
        for (Output output : outputArr) {
            // Outputs with a non-zero fault code are skipped rather than failing the whole list.
            if (output.getFault()[0].getCode().equals("0")) {
            	qinqID = output.getPartValue("linkid");
            	sb.append(qinqID).append("-").append(qinqID).append(",");
            }
        }
        return sb.toString();
    }

    
    /**
     * This read-only query does not produce an operation log entry.
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
