/*
 * Lists the boards of one NE that the special-attribute manager marks as supporting the POE
 * management feature, giving each as "sourceboard" text values. performBussinessProcess looks up
 * the NE and stores its board list in a field. constructBoardListData then reads that field, so
 * the lookup has to run before the builder. An NE that is not found, or one with no boards, gives
 * an empty result with the NE-specific code-0 message.
 */
package com.huawei.nglct.nemgr.ptn.poemanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

public class TEGetPoeBoardListBean extends TENEExplorerBean {

    private Datainterface datainterface = null;

    /**
     * Set from the NE on each call where the NE is found. constructBoardListData reads this field
     * rather than taking the list as a parameter.
     */
    Vector boardList = null;

    int neID = 0;

    private Logger log = TELogFactory.getNormalLogger();

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    /*
     * Query all the POE boards of the NE and return them as "sourceboard" parameters.
     *
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int,
     * com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface,
     * com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int p_neid, SubFunc subFunc, Datainterface p_inputData,
            Datainterface p_memeryData, String p_user, String p_ipAddress) {
        neID = p_neid;
        TENE ne = (TENE) TENEListMgr.getInstance().getNE(neID);
        if (null != ne) {
            boardList = ne.getBoardList();
        }

        // A missing or empty board list skips building and returns a new, empty BussinessParams,
        // so this path never hands back a result without params.
        if ((null != boardList) && !boardList.isEmpty()) {
            datainterface = constructBoardListData();
            if ((null == datainterface) || (null == datainterface.getBussinessParams())) {
                log.error("Get BoardInfo Fail!\n");
                datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            } else {
                datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            return datainterface;
        } else {
            datainterface = new Datainterface();
            datainterface.setBussinessParams(new BussinessParams());
            // Uses the NE-specific overload of the message lookup, not the plain code lookup used
            // on the other path.
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        }
        return datainterface;
    }

    /*
     * Builds one row per POE board; each row holds "sourceboard" parameters in the form
     * slot-boardName or slot-boardName-subSlot-subBoardName.
     */
    public Datainterface constructBoardListData() {
        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        Param param = null;
        int size = boardList.size();
        TEBoard board = null;
        RowParams rParams = null;

        // Rows follow board-list order, and a board that fails the feature check adds no row.
        for (int i = 0; i < size; i++) {
            rParams = new RowParams();
            board = (TEBoard) boardList.get(i);
            // Check support POE feature
            if (!TESpecialAttrMgr.getInstance().isCPSupportByType(board.getBoardType(), "TE_FUNC_PTN_POEMANAGEMENT",
                    "TE_ATTR_POE_SUPPORT_BOARD")) {
                continue;
            }
            int slotid = board.getSlotID();
            String boardName = board.getBoardName();
            List subBoardList = board.getSubBoardList();
            // A board with sub-boards gets one row holding one value per sub-board; for slot 3
            // board "X" with sub-boards 1 "A" and 2 "B", the row holds "3-X-1-A" and "3-X-2-B",
            // and without sub-boards the row holds just "3-X".
            if (!subBoardList.isEmpty()) {
                // Add subboard info
                int isize = subBoardList.size();
                TESubBoard subBoards = null;
                for (int k = 0; k < isize; k++) {
                    subBoards = (TESubBoard) subBoardList.get(k);
                    int subBoardSlot = subBoards.getSubSlotID();
                    String subBoardName = subBoards.getSubBoardName();
                    String sourceBoard = slotid + "-" + boardName + "-" + subBoardSlot + "-" + subBoardName;
                    param = new Param("sourceboard", sourceBoard);
                    rParams.addParam(param);
                }
            } else {
                // Add board info
                param = new Param("sourceboard", slotid + "-" + boardName);
                rParams.addParam(param);
            }
            bParams.addRowParams(rParams);
        }

        data.setBussinessParams(bParams);
        return data;
    }

}
