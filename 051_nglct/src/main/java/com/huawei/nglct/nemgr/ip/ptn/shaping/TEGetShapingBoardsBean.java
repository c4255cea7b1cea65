/*
 * Lists the NE's boards that support port shaping, one row per board with a display name under
 * "board" and the raw slot under "slotid". The board list is sorted first, so the rows follow that
 * order. Each board must pass isPortPolicySuppBoard. A board for which
 * TEVirtualPortUtil.isMSOTNBoard is true must also have logic ports of type 63213.
 * isPortPolicySuppBoard is public and static, and TEQueryShapingBean uses the same check to pick
 * the boards it queries.
 */
package com.huawei.nglct.nemgr.ip.ptn.shaping;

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
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.common.TEGenCfgCommon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * 获取支持端口策略的单板
 */
public class TEGetShapingBoardsBean extends TENEExplorerBean
{
    /**
     * Board attribute that decides shaping support on OTN-domain NEs.
     */
    private static final String IPPTN_ATTR_PORTSHAPING = "IPPTN_ATTR_PORTSHAPING";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            // These values go into fields inherited from TENEExplorerBean before any lookup runs.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();

            TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            Vector logBoardList = neObj.getBoardList();
            // Sorts by the natural order of the board objects, so the output rows follow that
            // order.
            Collections.sort(logBoardList);
            int boardType;
            int boardSlot;
            outputData = new Datainterface();
            BussinessParams bussiness = new BussinessParams();
            int len = logBoardList.size();
            for (int i = 0; i < len; i++)
            {
                TEBoard board = (TEBoard)logBoardList.get(i);
                RowParams row;
                boardType = board.getBoardType();
                boardSlot = board.getSlotID();
                String boardName = cfgDataMgr.getBoardTypeName(neid, boardType);
                if (isPortPolicySuppBoard(neid, boardSlot, boardType))
                {
                    if (TEVirtualPortUtil.isMSOTNBoard(neid, boardSlot))
                    {
                        TEPortModelConfigurationDataMgr cfgMgr = TEPortModelConfigurationDataMgr.getInstance();
                        List portList = cfgMgr.getLogicPortList(neid, boardSlot, 63213);
                     
                        // A null or empty port list skips the board, even though it passed the
                        // support check.
                        if ((portList == null) || portList.isEmpty())
                        {
                            continue;
                        }
                        
                    }

                    row = new RowParams();
                    // A negative subrack ID gives a name of the form slot-boardName, for example
                    // "5-X" for slot 5. Otherwise the name is subrackName-slotInSubrack-boardName.
                    int subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, boardSlot);
                    if (subrackId >= 0)
                    {
                        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, boardSlot);
                        row.addParam("board", subrackName + "-" + TEBoardUtil.getSlotIDFromSlot(neid, boardSlot) + "-" + boardName);
                    }
                    else
                    {
                        row.addParam("board", boardSlot + "-" + boardName);
                    }
                    // Carries the raw slot number under the same key that TEGetShapingPortsBean
                    // parses from its first input row.
                    row.addParam("slotid", String.valueOf(boardSlot));
                    bussiness.addRowParams(row);
                }
            }
            outputData.setBussinessParams(bussiness);
            // Error code 0 is set only after every board has been processed.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        catch (Exception e)
        {
            // Any exception is logged and null is returned, so the caller never gets a partly
            // filled result.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * 是否支持端口策略
     * 
     * @param neid
     *            网元标识
     * @param slotid
     *            槽位号
     * @param boardType
     *            单板类型
     * @return 是否支持
     */
    public static boolean isPortPolicySuppBoard(int neid, int slotid, int boardType)
    {
        // Decides support in one of two ways. On an OTN-domain NE, only the board type's
        // IPPTN_ATTR_PORTSHAPING attribute counts. On any other NE, the board is supported if it
        // has at least one logic port of type 1799 or 1802, or at least one port of type 1808 from
        // getPortList.
        TEPortModelConfigurationDataMgr cfgMgr = TEPortModelConfigurationDataMgr.getInstance();

        if (TENEConfigurationDataMgr.getInstance().isOTNDomainNE(neid))
        {
            // OTN域网络的判断这个属性
            return TEGenCfgCommon.isSupportAttr(boardType, IPPTN_ATTR_PORTSHAPING);
        }

        // 其他网元：单板上有相应类型的端口才支持
        boolean ret = false;
        List<TEPort> portList = new ArrayList<TEPort>();
        portList.addAll(cfgMgr.getLogicPortList(neid, slotid, 1799));

        portList.addAll(cfgMgr.getLogicPortList(neid, slotid, 1802));

        portList.addAll(cfgMgr.getPortList(neid, slotid, 1808));

        if (portList.size() > 0)
        {
            ret = true;
        }
        return ret;

    }
}
