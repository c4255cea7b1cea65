/*
 * Queries the result of clock fault detection for every board that supports it, one
 * NSCMD_CFG_GET_BAD_DETECT operation per board. performBussinessProcess stores the request in
 * inherited fields, builds the list with getOperation, sends it, and on success lets handleMessage
 * add a subrack name to each error-free row. The operation log is then written if required.
 * isSupportBadDetect is the board filter and is public and static, so it can be called without an
 * instance.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * 查询各单板时钟故障检测的结果,界面通过此命令查询是否有故障
 */
public class TEQueryBadDetectBean extends TENEClockWriteLogBean
{

    /**
     * Runs build, send, convert and log in that order. A null or empty operation list (no boards,
     * no supported board, or a build exception) returns an error with code 0 before anything is
     * sent. Any exception thrown inside the try, including one from handleMessage, makes the
     * method return null instead of outputData.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            if (null == operationList || operationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // A non-zero send result is turned into the error message, and handleMessage is
            // skipped, so outputData carries no rows.
            int result = sendMessage(neid);
            if (result == 0)
            {
                handleMessage(neid, operationList, subFunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // Logging runs on both the success path and the send-failure path, but not after the
            // early empty-list return.
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * Replaces outputData with the converted replies and then adds a subrack parameter to rows
     * that have no row errors. When the subrack lookup returns an empty string, no parameter is
     * added.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        RowParams rows[] = outputData.getBussinessParams().getRowParams();
        RowParams row = null;
        for (int i = rows.length - 1; i >= 0; i--)
        {
            row = rows[i];

            if (row.getRowErrorsCount() <= 0)
            {
                // slotid must parse as an int; a NumberFormatException here reaches the catch in
                // performBussinessProcess, which then returns null.
                int slotid = Integer.parseInt(row.getParam("slotid").getValue());
                String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                if (!subrack.equals(""))
                {
                    row.addParam("subrack", subrack);
                }
            }
        }
    }

    /**
     * 根据输入参数获取组装协议指令
     * @param neid 网元ID
     * @param subFunc 子功能号
     * @param inputData 业务层给协议封装层的参数
     * @param memeryData 内存里面的拓扑结构数据
     * @return ArrayList 协议封装后的指令列表
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        try
        {
            // A single template operation is reused: slotid is set and the template cloned for
            // each supported board, so each list entry is captured with that board's slot.
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BAD_DETECT");
            Input input = oper.getInput();
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            Vector boardList = ne.getBoardList();
            // Returning null here makes performBussinessProcess report error code 0.
            if (null == boardList || boardList.size() == 0)
            {
                return null;
            }
            // Sorting puts the boards into their natural order, so operations, and therefore the
            // converted rows, follow that order.
            Collections.sort(boardList);
            ArrayList templist = new ArrayList();
            
            int size = boardList.size();
            for (int i = 0; i < size; i++)
            {
                TEBoard board = (TEBoard)boardList.get(i);
                int boardType = board.getBoardType();
                if (isSupportBadDetect(boardType))
                {
                    input.setPartValue("slotid", "" + board.getSlotID());
                    templist.add(oper.clone());
                }
            }

            return templist;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    // 是否需要查询时钟故障检测信息
    public static boolean isSupportBadDetect(int boardType)
    {
        // Three board types are accepted directly; any other type is accepted only if the
        // special-attribute manager reports support for the clock-source detection function.
        if (boardType == 1544 || boardType == 1571 || boardType == 2058
                || TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CLOCKSOURCE_FD_DETECT",
                        "OTN_ATTR_SUPPORT_CLOCKSOURCE_DETECT"))
        {
            return true;
        }
        return false;
    }
}
