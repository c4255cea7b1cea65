/*
 * Lists the boards and sub-boards of one network element that support port policy, as rows with a
 * single board column. performBussinessProcess walks the element's board list, tests each board
 * type and each sub-board type through isPortPolicySuppBoard, and adds one row per match. That
 * test accepts five fixed board types outright and otherwise looks for qualifying port types in
 * the board type's port property list. Any exception during the walk is logged and yields null
 * instead of output data.
 */
package com.huawei.nglct.nemgr.ip.sdh.policy.portpolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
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
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;
import java.util.Vector;

/**
 * 描 述: 查询逻辑板的bean
 */
public class TEQueryLogicalBoardBean extends TENEExplorerBean
{
    /**
     * Board types accepted directly by isPortPolicySuppBoard without consulting port properties;
     * this and the four constants below form the whole fixed set.
     */
    private static final int BOARD_AUXQ = 1413;

    private static final int BOARD_IFE2 = 1404;

    private static final int BOARD_EF8T = 1414;

    private static final int BOARD_EF8F = 1415;

    private static final int BOARD_EG2 = 1416;

    /**
     *
     * 功 能 查询逻辑板
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
    	// Stores the call arguments in the inherited fields, then builds the output. A board and
    	// its sub-boards are tested independently, so an unsupported board can still add rows for
    	// its supported sub-boards.
    	try{
    		this.neid = neid;    
            subfunc = subFunc; 
            this.inputData = inputData;
            outputData = new Datainterface();
       
            TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            Vector logBoardList = neObj.getBoardList();
            outputData = new Datainterface();
            BussinessParams bussiness = new BussinessParams();
            int len = logBoardList.size();
            for ( int i = 0; i < len; i++ )
            {
                TEBoard board = (TEBoard)logBoardList.get(i);

                int boardType = board.getBoardType();
                int boardSlot = board.getSlotID();
                String boardName = cfgDataMgr.getBoardTypeName(neid, boardType);
                // A supported board yields a row such as 3-NAME for slot 3, where NAME is the
                // configured name of its board type.
                if ( isPortPolicySuppBoard(neid,boardType) )
                {
                    RowParams row = new RowParams();
                    row.addParam("board", boardSlot + "-" + boardName);
                    bussiness.addRowParams(row);

                }
                java.util.List subBoardList = board.getSubBoardList();
                int size = subBoardList.size();
                for ( int j = 0; j < size; j++ )
                {
                    TESubBoard subBoard = (TESubBoard) subBoardList.get(j);
                    String subBoardName = cfgDataMgr.getBoardTypeName(neid, subBoard
                            .getSubBoardType());
                    int subBoardId = subBoard.getSubSlotID();
                    // The support test uses the type returned by the configuration lookup for this
                    // slot and sub-slot, while the displayed name comes from the sub-board's own
                    // type.
                    int subBType = TEConfigurationDataMgr.getInstance().getSubboardType(neid,
                            boardSlot, subBoardId);
                    if ( isPortPolicySuppBoard(neid,subBType) )
                    {
                        RowParams row = new RowParams();

                        // Sub-board rows extend the board label; for example, slot 3 and sub-slot
                        // 1 give 3-NAME-1-SUBNAME.
                        row.addParam("board", boardSlot + "-" + boardName + "-" + subBoardId + "-"
                                + subBoardName);
                        bussiness.addRowParams(row);
                    }
                }
            }
            outputData.setBussinessParams(bussiness);
            // Success is reported with the message for error code 0 next to the collected rows;
            // when no board matches, the row set is simply empty.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    	} catch(Exception e) {
    		TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
    		return null;
    	}

        return outputData;
    }

    /**
     * 逻辑单板或子卡
     * */
    public boolean isPortPolicySuppBoard(int neid, int boardType)
    {
        // Returns true for the five listed board types; otherwise scans the port property list of
        // the type and returns on the first qualifying port type. A null or empty list, or no
        // qualifying port, gives false.
        TEConfigurationDataMgr instance = TEConfigurationDataMgr.getInstance();

        boolean ret = false;

        if ( boardType == BOARD_AUXQ || boardType == BOARD_EF8T || boardType == BOARD_EF8F
                || boardType == BOARD_EG2 || boardType == BOARD_IFE2 )
        {
            ret = true;
            return ret;
        }

        List list = instance.getPortPropertyList(boardType);
        if ( list != null )
        {
            int size = list.size();
            for ( int i = 0; i < size; i++ )
            {
                TEPortProperty prop = (TEPortProperty) list.get(i);
                int portType = prop.getPortType();
                // 支持端口策略的端口类型
                if ( portType == 1799 )
                {
                    ret = true;
                    return ret;
                }

                if ( portType == 1797 )
                {
                    ret = true;
                    return ret;
                }
                // 端口类型1798仅在单板类型1134上支持
                if ( portType == 1798 && boardType == 1134)
                {
                    ret = true;
                    return ret;
                }
            }
        }

        return ret;
    }
}
