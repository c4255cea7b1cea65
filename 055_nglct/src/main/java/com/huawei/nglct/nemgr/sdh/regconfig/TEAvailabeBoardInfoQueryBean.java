/*
 * Lists the ports of SDH line boards on an NE that can be offered for REG configuration.
 * performBussinessProcess records the NE ID and sets an error message when the NE is not in the NE
 * list. Otherwise it calls getAvaliableBoard, which walks the NE's boards, drops IF boards and
 * boards that do not support REG configuration, and adds one output row per port of each remaining
 * SDH line board. Any exception is logged and turned into an error message on the same output
 * object. No operation log is written for this query.
 */
package com.huawei.nglct.nemgr.sdh.regconfig;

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
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 查询可用于REG配置的SDH线路板端口信息
 * 
 */
public class TEAvailabeBoardInfoQueryBean extends TENEExplorerBean
{

    /**
     * Set by performBussinessProcess and read by getAvaliableBoard, so the query must enter
     * through performBussinessProcess.
     */
    private int neid;

    private Datainterface output;

    private Logger log = TELogFactory.getNormalLogger();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = 0 + neid;
        // Each call gets a fresh output, so rows from an earlier query are not carried over.
        this.output = new Datainterface();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        try
        {
            // 网元列表中查找不到此网元
            if ((null == ne))
            {
                this.output.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090596385));
            }
            else
            {
                // 获取可用光路板
                getAvaliableBoard();
            }
        }
        catch (Exception e)
        {
            // Failures, including those inside getAvaliableBoard, end in an error message rather
            // than an exception; rows added before the failure stay in the output.
            log.error("Get Avaliable IPA Board Fail!!!!\n", e);
            this.output.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(1090646019));

        }
        return output;
    }

    /**
     * 获取可用的光路板信息
     * 
     */
    private void getAvaliableBoard()
    {
        this.output.setBussinessParams(new BussinessParams());
        RowParams rowparams_rtn99 = null;
        TEBoard board = null;
        int bdType = 0;
        int slotID = 0;
        int port = 0;
        String bdName = "";

        // The NE is looked up again by neid; performBussinessProcess has already checked that it
        // exists.
        Vector boardList_rtn99 = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
        int size = boardList_rtn99.size();

        for (int j = 0; j < size; j++)
        {
            board = (TEBoard)boardList_rtn99.get(j);
            bdType = board.getBoardType();
            slotID = board.getSlotID();
            bdName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,
                bdType);
            boolean isIFBD = TESpecialAttrMgr.getInstance().isCPSupportByType(bdType,
                "REG_CONFIG", "SDH_ATTR_SUPPORT_REGCONF_IFBD");
            // 过滤IF单板
            if ((bdType == 1176)
                || (bdType == 1177) || isIFBD)
            {
                continue;
            }
            boolean isNotSPBD = TESpecialAttrMgr.getInstance().isCPNotSupportByType(
                bdType, "REG_CONFIG", "SDH_ATTR_SUPPORT_REGCONF_NOTSUPPORTBD");
            // 过滤不支持REG配置的单板
            if ((bdType == 1548)
                || (bdType == 2057)
                || (bdType == 2423) || isNotSPBD)
            {
                continue;
            }
            // 只处理SDH线路板
            if (TEConfigurationDataMgr.getInstance().isSDHLineBoard(neid, slotID))
            {
                // 查询单板的端口列表
                ArrayList portList = TEQueryLogicPort.getLogicPortList(neid, slotID,
                    bdType);
                // A null port list adds no rows for that board.
                if (null != portList)
                {
                    // The list holds Integers, and sorting it in place gives rows in ascending
                    // port order; for example, ports 3, 1, 2 give rows for 1, 2 and 3.
                    Collections.sort(portList); // 排序
                    int portLen = portList.size();
                    for (int portIndex = 0; portIndex < portLen; portIndex++)
                    {
                        port = ((Integer)portList.get(portIndex)).intValue();
                        rowparams_rtn99 = new RowParams();
                        rowparams_rtn99.addParam("neid",
                            String.valueOf(neid));
                        rowparams_rtn99.addParam("slotid",
                            String.valueOf(slotID));
                        rowparams_rtn99.addParam("portid",
                            String.valueOf(port));
                        // Display label of the form slot-board-port; for example, slot 3, port 1
                        // gives "3-" plus the board name plus "-1".
                        String bdmap = slotID + "-" + bdName + "-" + port;
                        rowparams_rtn99.addParam("boardmap", bdmap);
                        this.output.getBussinessParams().addRowParams(rowparams_rtn99);
                    }
                }
            }
        }

        // Error code 0 is set once the loop ends, even when no row was added.
        this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

    }

    @Override
    public boolean isNeedOperationlog()
    {

        // Returning false turns off the operation log for this query.
        return false;
    }
}
