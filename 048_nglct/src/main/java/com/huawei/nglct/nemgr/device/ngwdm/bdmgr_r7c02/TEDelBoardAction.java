/*
 * Handles the reply to a delete-board request for R7C02 NGWDM network elements and writes the
 * operation log. handleMessage records the slot and the current board name before converting the
 * reply. On a "0" reply, or when the first row reports that the slot has no board, removeBoard
 * clears each requested slot, and in the second case the error is rewritten as success.
 * removeBoard works on a copy of the NE's board list and stores it back at the end. writeLog then
 * builds the log from the input and output data, using the board name captured earlier, since the
 * board may already be gone.
 */
package com.huawei.nglct.nemgr.device.ngwdm.bdmgr_r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.handler.TENEHandlerMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/**
 * @className: 删除板业务
 */
public class TEDelBoardAction extends TENEExplorerBean
{

    /**
     * Evaluated once, when the class loads, from the system manager's current language.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * For example, the language "en" gives res/funcdesres_en.ini, with the platform separator
     * between the parts.
     */
    private static final String BASE_PATH = "res" + File.separator + "funcdesres_" + LANGUAGE + ".ini";
    /**
     * Supplies the localized "SLOT" and "BOARD" labels used in the log description.
     */
    private TEResourceUtil res = TEResourceUtil.getInstance(BASE_PATH);

    // 槽位参数字符串.
    private static final String SLOT_ID_PARAM = "slotID";

    // 槽位无板卡已被删除错误码.
    private static final int BOARD_NO_EXIST_ERROR = 0X970A;

    /**
     * Set by handleMessage, overwritten by removeBoard for each operation and again by writeLog
     * from the input data.
     */
    private int slotid;
    /**
     * Stays empty when no board was known for the slot, which makes writeLog use the slot-only
     * description.
     */
    private String boardName = "";

    /**
     * @description 将删除的板的信息从网元删除.
     * @param neid
     *            -- 网元ID
     * @param operationList
     *            -- 操作
     * @param subfunc
     *            -- 功能号
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // 取得页面请求操作.
        Operation delBoardOperation = (Operation) operationList.get(0);
        // 取得槽位号.
        Part part = Definitions.getParam(delBoardOperation.getInput().getPart(), SLOT_ID_PARAM);
        // Only the first operation's slot is used to capture the board name.
        slotid = Integer.parseInt(part.getValue());

        // The name must be captured here, before removeBoard drops the board from the NE.
        if (null != TEBoardConfigurationDataMgr.getInstance().getBoard(neid, slotid))
        {
            boardName = TEBoardConfigurationDataMgr.getInstance().getBoard(neid, slotid).getBoardName();
        }

        // 从Datainterface结构中取得相关输出数据.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        // The reply code is compared as a string, so only the exact text "0" counts as success.
        if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
        {
            // 将删除板的信息从网元删除.
            removeBoard();
        }
        else
        {
            // 删除单板失败时,若槽位已无板卡,按删除成功处理.
            RowParams rowparams = null;
            // Only the first row and its first error are checked for the no-board code.
            if (null != outputData.getBussinessParams() && outputData.getBussinessParams().getRowParamsCount() > 0)
            {
                // A reply with no business params, or with no rows, leaves the failure as it is.
                rowparams = outputData.getBussinessParams().getRowParams(0);
                // For example, a first-row error of 0x970A = 38410 removes the board from the NE
                // and turns the overall result into success.
                if ((rowparams.getRowErrorsCount() > 0)
                        && rowparams.getRowErrors(0).getErrorMessage().getErrorcode().equals(String.valueOf(BOARD_NO_EXIST_ERROR)))
                {
                    // 将删除板的信息从网元删除.
                    removeBoard();
                    // 网元返回的删除板错误码设置为删除成功返回码.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                }
            }
        }
    }

    /**
     * @description 将删除板的信息从网元删除.
     */
    private void removeBoard()
    {
        // Any exception is logged and skips the remaining steps; if this happens before
        // setBoardList, the NE keeps its old list.
        try
        {
            // 路径:网元管理器>网元>板卡列表.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // The copy is edited and then set back, so the NE's list is replaced in one step at
            // the end.
            Vector boardList = neObj.getClonedBoardList();

            // 取出当前板要删除的单板对象.
            Operation operation = null;
            TEBoard board = null;
            // 请求删除槽位当前单板类型.
            int boradType = -1;
            // Every operation is processed, and the alarms and logic ports of each slot are
            // cleared with that slot's board type.
            int size = operationList.size();
            // Each slot has its alarms and logic ports cleared even when no board is held for it.
            for (int i = 0; i < size; i++)
            {
                operation = (Operation) operationList.get(i);
                // 取得槽位号.
                Part part = Definitions.getParam(operation.getInput().getPart(), SLOT_ID_PARAM);
                slotid = Integer.parseInt(part.getValue());
                // The type is reset for each operation so a board type found for an earlier slot
                // is not used for an empty one.
                boradType = -1;
                board = neObj.getBoard(slotid);
                // An empty slot is skipped; boradType then stays -1.
                if (null != board)
                {
                    // 获取当前删除槽位的单板类型,移除单板特性数据.
                    boradType = board.getBoardType();
                    // Board-specific data is removed using the board's type before the board
                    // leaves the list.
                    TENEHandlerMgr.getInstance().doBoardDeleteHandle(neid, slotid, boradType);
                    // 路径:网元管理器>网元>板卡列表,删除该单板.
                    boardList.remove(board);
                }

                // 清除该槽位告警.
                neObj.removeAlarm(slotid, 0);
                // 删除槽位上的创建逻辑端口.
                neObj.removeLogicPortBySlot(neid, slotid, boradType);
            }

            // 标记单板变化时间.
            neObj.setLastBoardModifyTime();

            // 重设删除的单板的信息.
            neObj.setBoardList(boardList);
        }
        catch (Exception e)
        {
            // Errors are only logged; handleMessage's reply code is not changed by a failure here.
            TELogFactory.getNormalLogger().error("Delete memery Board Fault!", e);
        }
    }

    /**
     * Called with the request and reply data rather than the instance fields, except for
     * boardName, which only handleMessage sets.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData)
    {
        try
        {
            // 记录日志时,设置命令ID,错误码,位置,操作对象,步骤描述,操作用户和操作结果等信息.
            TELogInfo loginfo = new TELogInfo();
            // 取得命令ID.
            loginfo.setCmdID(subfunc.getCode());
            // 取得槽位号
            slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotID").getValue());
            // 取得操作结果码,成功或失败.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // 设置操作结果,成功或失败.
            if (errorCode != 0)
            {
                // Every nonzero code is logged as result 2, so a reply whose code is not 2 keeps
                // that code as the error code with result 2.
                loginfo.setResult(2);
            }
            else
            {
                loginfo.setResult(0);
            }

            // 当操作结果为失败的时候,取操作返回值中的错误码.
            if (errorCode == 2)
            {
                // Rows are scanned from last to first; for example, with errors in rows 0 and 2,
                // row 2's first error code is logged.
                for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
                {
                    if (outputData.getBussinessParams().getRowParams(i).getRowErrorsCount() > 0)
                    {
                        errorCode = Integer.parseInt(outputData.getBussinessParams().getRowParams(i).getRowErrors(0).getErrorMessage().getErrorcode());
                        // Stops at the first row found with an error, so at most one row code
                        // replaces the overall code.
                        break;
                    }
                }
            }
            // 操作结果码,成功或失败.
            loginfo.setErrCode(errorCode);
            // 错误码对应的描述信息字符串.
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            // 来源地址(用户IP).
            loginfo.setLocation(ipAddress);
            // 取子架名.
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            // The dash is added only for a non-empty subrack name, so the text reads subrack-slot
            // or just slot.
            if (!"".equals(subrackName))
            {
                subrackName = subrackName + "-";
            }
            // The default text labels the slot only, for when no board name was captured.
            String operDesc = res.getString("SLOT") + ":" + subrackName
                    + TEBoardUtil.getSlotIDFromSlot(neid, slotid);
            // With a captured name, the text is relabelled as a board and the name is appended
            // after the slot.
            if (!boardName.isEmpty())
            {
                // 拼成"子架-槽位-单板名"的描述.
                operDesc = res.getString("BOARD") + ":" + subrackName
                        + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-" + boardName;
            }
            loginfo.setOperateDesc(operDesc);
            // 操作名: 命令子功能描述.
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));

            // The NE name is preferred as the operation object; the NE id is used when no NE is
            // found for it.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // 操作对象:网元名称,无网元时用网元ID.
            String operObj = "";
            if (null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }
            loginfo.setOperateObject(operObj);
            // 操作用户ID,默认为0.
            loginfo.setUserID(0);
            // 取得操作用户名.
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            // 将日志持久化.
            TELogMgr.writeLog(loginfo);
        }
        catch (Exception e)
        {
            // A failure while building or writing the log is only recorded and does not reach the
            // caller.
            TELogFactory.getNormalLogger().error("Write Log Fail!", e);
        }
    }
}
