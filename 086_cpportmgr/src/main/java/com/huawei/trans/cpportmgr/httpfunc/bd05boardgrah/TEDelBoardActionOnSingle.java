/*
 * Deletes a board on a single NE and then brings the in-memory NE model into line with the result.
 * sendMessage sends the request through the V8 utility for V8 hosts and through the superclass for
 * all others. handleMessage converts the reply and calls removeBoard on success, or when the
 * device reports that the board no longer exists. removeBoard runs delete handlers and drops the
 * boards, alarms and logic ports from the model, and on V8 hosts it also clears the inventory
 * cache. writeLog records an operation log entry. The inherited neid, operationList and outputData
 * fields are shared by these methods.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.cache.ITEV8InvCacheItf;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.handler.TENEHandlerMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.cpportmgr.impl.TEV8AddDelBoardUtilOnSingle;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Vector;

public class TEDelBoardActionOnSingle extends TENEExplorerBean {

    /**
     * Read once at class load, so changing the system language later does not change which
     * resource file is used.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "res" + File.separator + "funcdesres_" + LANGUAGE + ".ini";

    /**
     * Supplies the "SLOT" and "BOARD" labels that writeLog puts into the operation description.
     */
    private TEResourceUtil res = TEResourceUtil.getInstance(BASE_PATH);

    /**
     * 器件插槽号
     */
    private static final String SLOT_ID_PARAM = "slotID";

    /**
     * 实际要删除的插槽号
     */
    private int slotid;

    /**
     * Stays empty unless handleMessage found the board before deletion. writeLog uses it to choose
     * between a slot description and a board description.
     */
    private String boardName = "";

    /**
     * A device error code for a delete; handleMessage treats it as success because the board is
     * already gone.
     */
    private static final int BOARD_NO_EXIST_ERROR = 38666;

    @Override
    public int sendMessage(int neid, ArrayList<Operation> operationList) {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // V8 hosts go through the V8 utility, and this path returns 0 whatever the delete outcome.
        if (TESysManagerBean.getInstance().isV8Ver(neObj.getHostVersion())) {
            TEV8AddDelBoardUtilOnSingle.getInstance().v8delBoard(neid, operationList);
            return 0;
        } else {
            return super.sendMessage(neid, operationList);
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        Operation delBoardOperation = operationList.get(0);
        Part part = Definitions.getParam(delBoardOperation.getInput().getPart(), SLOT_ID_PARAM);
        slotid = Integer.parseInt(part.getValue());
        // The name is captured here, before removeBoard drops the board from the model, so that
        // writeLog can still show it.
        if (null != TEBoardConfigurationDataMgr.getInstance().getBoard(neid, slotid)) {
            boardName = TEBoardConfigurationDataMgr.getInstance().getBoard(neid, slotid).getBoardName();
        }
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);

        // The error code is a string, so success is checked against "0" rather than the int 0.
        if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
            removeBoard();
        } else {
            // Only the first row and its first row error are examined for the board-not-present
            // code.
            RowParams rowparams = null;
            if ((null != outputData.getBussinessParams())
                && (outputData.getBussinessParams().getRowParamsCount() > 0)) {
                rowparams = outputData.getBussinessParams().getRowParams(0);
                if (rowparams.getRowErrorsCount() > 0) {
                    if (rowparams.getRowErrors(0).getErrorMessage().getErrorcode()
                        .equals(String.valueOf(BOARD_NO_EXIST_ERROR))) {
                        removeBoard();
                        // Replaces the failure message with the code-0 message so that callers and
                        // writeLog see a success.
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    }
                }
            }
        }
    }

    /**
     * Removes the deleted boards from the in-memory model for the inherited neid, using the
     * inherited operationList.
     */
    private void removeBoard() {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        try {
            // 获取单板
            Vector<TEBoard> boardList = neObj.getClonedBoardList();
            Operation operation = null;
            TEBoard board = null;
            int boradType = -1;

            int size = operationList.size();
            for (int i = 0; i < size; i++) {
                operation = (Operation) operationList.get(i);
                // 获取的插槽号
                Part part = Definitions.getParam(operation.getInput().getPart(), SLOT_ID_PARAM);
                // Each operation's slot overwrites slotid. The alarm and logic-port removal after
                // the loop uses the last value, together with the type of the last board found (-1
                // if none was found).
                slotid = Integer.parseInt(part.getValue());
                // 根据插槽号获取对应单板
                board = neObj.getBoard(slotid);
                // 若单板不为空
                if (null != board) {
                    // 获取单板类型并执行删除处理
                    boradType = board.getBoardType();
                    // The delete handler runs with the board type before the board is removed from
                    // the list.
                    TENEHandlerMgr.getInstance().doBoardDeleteHandle(neid, slotid, boradType);
                    // 将单板除去
                    boardList.remove(board);
                }
            }
            // 移除告警（根据槽道号）
            neObj.removeAlarm(slotid, 0);
            // 移除逻辑端口
            neObj.removeLogicPortBySlot(neid, slotid, boradType);
            // 设置设备最后一次业务操作的板修改时间
            neObj.setLastBoardModifyTime();
            // 更新网元中单板列表
            neObj.setBoardList(boardList);

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Delete memery Board Fault!", e);
            return;
        }
        // For V8 hosts the board's inventory cache entry is cleared. The slot value is split into
        // a subrack ID and a slot ID, and nothing is done if the cache service is not registered.
        if (TESysManagerBean.getInstance().isV8Ver(neObj.getHostVersion())) {
            ITEV8InvCacheItf itf =
                (ITEV8InvCacheItf) TEServiceManager.getInstance().getService(ITEV8InvCacheItf.class);
            if (Objects.isNull(itf)) {
                return;
            }
            itf.removeBoardCacheByDel(neid, TEBoardUtil.getSubrackIDFromSlot(slotid),
                TEBoardUtil.getSlotIDFromSlot(slotid));
        }
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        // Any failure while building or writing the log entry is logged and swallowed, so it never
        // reaches the caller.
        try {
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            // 获取当前删除的槽道号
            slotid =
                Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(SLOT_ID_PARAM).getValue());
            // Any non-zero code records result 2 and zero records result 0.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            if (errorCode != 0) {
                loginfo.setResult(2);
            } else {
                loginfo.setResult(0);
            }
            // 部分成功
            if (errorCode == 2) {
                // For a partial success (code 2), rows are scanned from last to first and the
                // first row error of the last failing row is logged. For example, with errors in
                // rows 0 and 1 out of 0..2, row 1's code is used.
                for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
                    if (outputData.getBussinessParams().getRowParams(i).getRowErrorsCount() > 0) {
                        errorCode =
                            Integer.parseInt(outputData.getBussinessParams().getRowParams(i).getRowErrors(0)
                                .getErrorMessage().getErrorcode());
                        break;
                    }
                }
            }
            loginfo.setErrCode(errorCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            // 设置当前IP地址
            loginfo.setLocation(ipAddress);
            // A non-empty subrack name gets a trailing '-'. For example, subrack "A", slot 5 and
            // board "X" give the SLOT label plus ":A-5", or the BOARD label plus ":A-5-X".
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            if (!"".equals(subrackName)) {
                subrackName = subrackName + '-';
            }
            String operDesc =
                res.getString("SLOT") + ':' + subrackName + TEBoardUtil.getSlotIDFromSlot(neid, slotid);
            if (!boardName.isEmpty()) {
                operDesc =
                    res.getString("BOARD") + ':' + subrackName + TEBoardUtil.getSlotIDFromSlot(neid, slotid)
                        + '-' + boardName;
            }
            loginfo.setOperateDesc(operDesc);
            // 获取功能描述
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";

            // When the NE is no longer in the list, its numeric ID stands in for the name.
            if (null == neObj) {
                operObj = String.valueOf(neid);
            } else {
                operObj = neObj.getNEName();
            }
            // 设置操作对象
            loginfo.setOperateObject(operObj);
            // 设置用户ID
            loginfo.setUserID(0);
            // The user ID is fixed at 0 and the name comes from the system user, not from the user
            // argument.
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());

            TELogMgr.writeLog(loginfo);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Write Log Fail!", e);
        }
    }
}
