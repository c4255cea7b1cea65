/*
 * Lists the ports that can be chosen when setting up a line. On the current NE it takes boards of
 * type 1229, 1228 and 1227 and offers their ports, except port 2 on type 1228 and port 9 on type
 * 1227. Across every NE in the list it takes type 1226 boards and offers only port 2. Each port
 * becomes one row with neid, neName, slotId, boardName, boardType, portId and portName. Rows from
 * the current NE come first, then the type 1226 rows in NE list order.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class TESLMQueryAvailablePortBean extends TENEExplorerBean
{

    // LMI端口号
    private final static int SLM_LMI_PORT_ID = 2;

    // LOA非合波端口号
    private final static int SLM_LOA_PORT_NONSUPPORT_ID = 2;

    // LSU非合波端口号
    private final static int SLM_LSU_PORT_NONSUPPORT_ID = 9;

    /**
     * Sets this.neid before the helpers run, since they read the field rather than take a
     * parameter. Each call starts with a fresh outputData.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // 网元id
        this.neid = neid;

        // 出参
        outputData = new Datainterface();

        // 网元信息
        TENE neObj = TENEListMgr.getInstance().getNE(neid);

        // An unknown NE yields no rows and error code 1090596385. A known NE yields code 0 even
        // when no port qualifies.
        if (null != neObj)
        {
            getAvaliableBoard();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
        }
        return outputData;
    }

    /**
     * 获取可用单板
     */
    private void getAvaliableBoard()
    {
        // 业务参数
        BussinessParams bussinessParams = new BussinessParams();
        // Attached before the helpers run, because they append rows through
        // outputData.getBussinessParams().
        outputData.setBussinessParams(bussinessParams);
        TEBoard board = null;
        // 单板名字
        String boardName = null;

        // 本网元上的单板
        Vector boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
        int size = boardList.size();
        for (int i = 0; i < size; i++)
        {
            board = (TEBoard) boardList.get(i);
            int boardType = board.getBoardType();
            boardName = board.getBoardName();
            int slotId = board.getSlotID();
            // Only these three board types on the current NE are scanned here; type 1226 is
            // handled in the loop over all NEs.
            if ((1229 == boardType)
                    || (1228 == boardType)
                    || (1227 == boardType))
            {
                addAvailablePort(boardType, boardName, slotId);
            }
        }

        // 所有网元上的LMI单板
        // 获取网元列表
        TIntArrayList neList = TENEListMgr.getInstance().getNEIDList();
        int len = neList.size();
        for (int i = 0; i < len; i++)
        {
            TENE neData = TENEListMgr.getInstance().getNE(neList.get(i));
            Vector bdList = TENEListMgr.getInstance().getNE(neData.getNEID()).getBoardList();
            // NEs with no board list are skipped.
            if (null != bdList)
            {
                int indexLen = bdList.size();
                for (int index = 0; index < indexLen; index++)
                {
                    board = (TEBoard) bdList.get(index);
                    int boardType = board.getBoardType();
                    boardName = board.getBoardName();
                    int slotId = board.getSlotID();
                    if (1226 == boardType)
                    {
                        addAvailableLMIPort(boardType, boardName, slotId, neData);
                    }
                }
            }
        }
    }

    /**
     * 返回需要给应用层的数据
     */
    private void addAvailablePort(int boardType, String boardName, int slotId)
    {
        RowParams rowparams = null;
        // 获取端口号列表
        ArrayList portList = TEQueryLogicPort.getLogicPortList(neid, slotId, boardType);
        
        // Sorted in ascending order so each board's rows come out in port order. The elements are
        // cast to Integer below.
        Collections.sort(portList);
        
        // 网元物理ID
        int phyNEId = TEConfigurationDataMgr.getInstance().getNE(neid).getRealNEID();
        int portLen = portList.size();
        for (int lmiIndex = 0; lmiIndex < portLen; lmiIndex++)
        {
            int portId = (Integer) portList.get(lmiIndex);
            // A port is dropped only for the excluded pairs. For example, type 1228 port 2 is
            // skipped, type 1228 port 9 is kept, type 1227 port 9 is skipped, and every port of
            // type 1229 is kept.
            if (((1228 != boardType) || (SLM_LOA_PORT_NONSUPPORT_ID != portId))
                    && ((1227 != boardType) || (SLM_LSU_PORT_NONSUPPORT_ID != portId)))
            {
                rowparams = new RowParams();
                rowparams.addParam("neid", String.valueOf(phyNEId));
                rowparams.addParam("neName", TEConfigurationDataMgr.getInstance().getNE(neid)
                        .getNEName());
                rowparams.addParam("slotId", String.valueOf(slotId));
                rowparams.addParam("boardName", boardName);
                rowparams.addParam("boardType", String.valueOf(boardType));
                rowparams.addParam("portId", String.valueOf(portId));
                rowparams.addParam("portName", TEConfigurationDataMgr.getInstance().getPortName(
                        neid, slotId, boardType, portId));
                outputData.getBussinessParams().addRowParams(rowparams);
            }
        }
    }

    /**
     * 返回需要给应用层的数据
     */
    private void addAvailableLMIPort(int boardType, String boardName, int slotId, TENE neData)
    {
        RowParams rowparams = null;
        // 获取端口号列表
        ArrayList portList = TEQueryLogicPort.getLogicPortList(neData.getNEID(), slotId, boardType);
        
        Collections.sort(portList);
        
        int portLen = portList.size();
        for (int lmiIndex = 0; lmiIndex < portLen; lmiIndex++)
        {
            int portId = (Integer) portList.get(lmiIndex);
            // Only port 2 becomes a row; other ports of the board are ignored.
            if (SLM_LMI_PORT_ID == portId)
            {
                rowparams = new RowParams();
                rowparams.addParam("neid", String.valueOf(neData.getRealNEID()));
                rowparams.addParam("neName", neData.getNEName());
                rowparams.addParam("slotId", String.valueOf(slotId));
                rowparams.addParam("boardName", boardName);
                rowparams.addParam("boardType", String.valueOf(boardType));
                rowparams.addParam("portId", String.valueOf(portId));
                rowparams.addParam("portName", TEConfigurationDataMgr.getInstance().getPortName(
                        neData.getNEID(), slotId, boardType, portId));
                outputData.getBussinessParams().addRowParams(rowparams);
            }
        }
    }

    /**
     * Tells the parent bean that no operation log is needed for this query.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
