/*
 * Lists the usable F1 ports of one network element as result rows. performBussinessProcess stores
 * the element id and a new output object in fields, then calls getAvaliablePort. That method walks
 * the element's sorted board list and keeps only boards whose type equals one of four constants.
 * It sorts each kept board's logical ports and appends one row per port, carrying element, shelf,
 * slot, board and port names and ids. Boards of type TN96EOWCPTYPE contribute only port
 * EOW_UNSUP_PORTID, and an element with no matching board gives an empty row set with error code
 * 0.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.orderwire;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * 获取当前网元下所有可用F1端口列表TETL1Bean
 */
public class TETL1GetF1DataAvailablePortBean extends TETL1NEExplorerBean
{
    private static final int TN96NS3CPTYPE = 2347;
    private static final int TN96NS4CPTYPE = 3067;

    private static final int TN97NS4CPTYPE = 2880;

    private static final int TN96EOWCPTYPE = 2339; // EOW单板

    private static final int EOW_UNSUP_PORTID = 1; // EOW单板的F1端口中，仅此端口加入结果集

    /**
     * Holds the element id for the current call; getAvaliablePort reads it, so
     * performBussinessProcess must assign it before calling that method.
     */
    private int neid = -1;

    // 交易的输出Bean对象
    private Datainterface outputData = null;

    // 配置数据管理
    private TEConfigurationDataMgr cfgDataMgr;

    public TETL1GetF1DataAvailablePortBean()
    {
        // Caches the configuration singleton for board type names; the port loop fetches the same
        // singleton again for element and port names.
        cfgDataMgr = TEConfigurationDataMgr.getInstance();
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        // 初始化网元
        this.neid = neid;
        // 最终的结果输出Bean
        outputData = new Datainterface();

        // 处理
        getAvaliablePort();

        return outputData;
    }

    // 1、获取所有子架，槽位，板卡类型，端口等
    // 2、将查询到的信息拼接放入结果集
    private void getAvaliablePort()
    {
        // The business params object must exist before rows are appended to it inside the loop.
        outputData.setBussinessParams(new BussinessParams());
        RowParams rowparams = null;

        // 查询网元上所有的槽位信息
        TEBoard board = null;
        int bdType = 0;
        int slotID = 0;
        int portId = 0;
        String bdName = "";

        Vector boardList = TENEListMgr.getInstance()
            .getNE(neid)
            .getClonedBoardList();
        // 对板卡进行排序
        Collections.sort(boardList);
        int m = boardList.size();
        for (int i = 0; i < m; i++)
        {
            board = (TEBoard) boardList.get(i);
            bdType = board.getBoardType();
            // Only these four board types produce rows; boards of any other type are skipped
            // without an entry.
            if (TN96NS3CPTYPE == bdType || TN96EOWCPTYPE == bdType
                || TN96NS4CPTYPE == bdType || TN97NS4CPTYPE == bdType)
            {
                slotID = board.getSlotID();
                bdName = cfgDataMgr.getBoardTypeName(neid, bdType);
                ArrayList portList = TEQueryLogicPort.getLogicPortList(neid,
                    slotID, bdType);
                // 对端口进行排序
                Collections.sort(portList);
                // Ports are sorted as Integer values, so a board reporting ports 3, 1, 2 yields
                // rows for 1, 2, 3 in that order.
                int n = portList.size();
                for (int j = 0; j < n; j++)
                {
                    portId = ((Integer) portList.get(j)).intValue();
                    // EOW单板只取端口1
                    if (TN96EOWCPTYPE == bdType && EOW_UNSUP_PORTID != portId)
                    {
                        // For an EOW board with ports 1, 2 and 3, ports 2 and 3 are skipped and
                        // one row is produced; other kept boards add a row for every port.
                        continue;
                    } // 填充结果集
                    // Every value is stored as a string; neid, slotID, bdType and portId are
                    // converted with String.valueOf.
                    rowparams = new RowParams();
                    rowparams.addParam("neid", String.valueOf(neid));
                    rowparams.addParam("neName",
                        TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
                    rowparams.addParam("shelfName", TEBoardUtil.getSubrackNameFromSlot(neid,slotID));
                    rowparams.addParam("slotId", String.valueOf(slotID));
                    rowparams.addParam("boardName", bdName);
                    rowparams.addParam("boardType", String.valueOf(bdType));
                    rowparams.addParam("portId", String.valueOf(portId));
                    rowparams.addParam("portName",
                        TEConfigurationDataMgr.getInstance()
                            .getPortName(neid, slotID, bdType, portId));
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
            }
        }
        // Error code 0 is set after the loops whether or not any row was added.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    @Override
    public boolean isNeedOperationlog()
    {
        // Reports that this listing needs no operation log entry.
        return false;
    }
}
