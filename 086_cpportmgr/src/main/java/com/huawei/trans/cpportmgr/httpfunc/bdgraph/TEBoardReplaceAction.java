/*
 * Keeps the in-memory NE model in step with a board-replace reply. handleMessage converts the
 * reply operations into outputData. On a success code it first takes the boards in the requested
 * slots out of the NE's board list, then builds and adds a board of the requested type. Both steps
 * read slotID and boardType from the inputs of the inherited operationList and use the inherited
 * neid. Each step stores a cloned board list back with a fresh modify time, so addBoard works on
 * the list removeBoard stored. writeLog builds a separate operation-log record from the request
 * and result, and all three steps log their exceptions instead of throwing them.
 */
package com.huawei.trans.cpportmgr.httpfunc.bdgraph;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.handler.TENEHandlerMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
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

public class TEBoardReplaceAction extends TENEExplorerBean {
    /**
     * Read once when the class loads, so a later language change does not alter which resource
     * file new instances use.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Resolves to res/funcdesres_<language>.ini with the platform separator; res loads the SLOT_ID
     * and BOARD labels from it for writeLog's operation description.
     */
    private static final String BASE_PATH = "res" + File.separator + "funcdesres_" + LANGUAGE + ".ini";

    private TEResourceUtil res = TEResourceUtil.getInstance(BASE_PATH);

    private static final String SLOT_ID_PARAM = "slotID";

    private static final String BOARD_TYPE_PARAM = "boardType";

    /**
     * Written by removeBoard and by writeLog, each overwriting it, so its value depends on which
     * of them ran last.
     */
    protected int slotid;

    /**
     * Starts empty; writeLog uses the board-name form of the description only when this is
     * non-empty.
     */
    private String boardName = "";

    /**
     * 重写父类handleMessage方法，在其后添加了删除和增加单板操作，使其跟前台的状态一致
     * 
     * @param neid
     *            网元ID
     * @param operationList
     *            报文解析生成的List
     */
    public void handleMessage(int neid, ArrayList<Operation> operationList,
            SubFunc subfunc) {
        // 将得到的报文list链转换为Datainterface传递给超卓前台
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);

        // Only a reply whose top error code is exactly "0" touches the model; any other code
        // leaves the board list as it was, and outputData carries the failure.
        if (outputData.getErrorMessage().getErrorcode()
                .equals(String.valueOf(0))) {
            // 先删除，后添加
            removeBoard();
            // Runs after removeBoard because it re-reads the board list that removeBoard stored,
            // then drops whatever still sits in the slot before adding the new board.
            addBoard();
        }
    }

    /**
     * 删除单板
     */
    private void removeBoard() {
        try {
            // 根据请求的Operation删除网元模型中的单板
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // The clone is stored back with setBoardList only after the loop, so an exception
            // midway leaves the stored list unchanged.
            Vector<TEBoard> boardList = neObj.getClonedBoardList();
            Operation operation = null;
            TEBoard board = null;

            int boradType = -1;

            int size = operationList.size();
            // After the loop, slotid and boradType keep the last operation's slot and the type of
            // the last board found, or -1 if none was found, and the alarm and logic-port clean-up
            // after the loop uses those values.
            for (int i = 0; i < size; i++) {
                operation = (Operation) operationList.get(i);
                // 解析请求操作的Operation类，获取请求操作的槽位号
                Part part = (Definitions.getParam(operation.getInput()
                        .getPart(), SLOT_ID_PARAM));
                // A non-numeric slot value throws NumberFormatException, which the catch below
                // logs, ending the removal.
                slotid = Integer.parseInt(part.getValue());

                board = neObj.getBoard(slotid);

                // An empty slot is skipped: no delete handler runs for it and the list is not
                // changed.
                if (null != board) {
                    boradType = board.getBoardType();
                    TENEHandlerMgr.getInstance().doBoardDeleteHandle(neid,
                            slotid, boradType);
                    boardList.remove(board);
                }
            }

            // 置当前的告警为失效
            neObj.removeAlarm(slotid, 0);
            // 删除当前单板上的逻辑端口(将逻辑端口从tree删除)
            neObj.removeLogicPortBySlot(neid, slotid, boradType);

            // 设置最后单板修改时间
            neObj.setLastBoardModifyTime();
            // 设置新的单板列表
            neObj.setBoardList(boardList);
        } catch (Exception e) {
            // Errors are logged, not rethrown, so handleMessage still goes on to addBoard, and
            // outputData keeps its success code.
            TELogFactory.getNormalLogger().error("Delete memery Board Fault!",
                    e);
        }
    }

    /**
     * Builds one TELogInfo from the request and result and hands it to TELogMgr; the slot is
     * reparsed from the first input row instead of read from the field.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {
        try {
            TELogInfo loginfo = new TELogInfo();

            // 取得操作编码
            loginfo.setCmdID(subfunc.getCode());

            // 从输入参数中取得：槽位号
            slotid = Integer.parseInt(inputData.getBussinessParams()
                    .getRowParams(0).getParam(SLOT_ID_PARAM).getValue());

            // 取得执行结果信息
            int errorCode = Integer.parseInt(outputData.getErrorMessage()
                    .getErrorcode());
            // Any non-zero top code is logged as result 2, and zero as result 0.
            if (errorCode != 0) {
                loginfo.setResult(2);
            } else {
                loginfo.setResult(0);
            }

            // 设置错误信息
            if (errorCode == 2) {
                // For top code 2 the detailed code comes from the last row that has errors, using
                // that row's first error. For example, with rows 0 to 2 where rows 1 and 2 carry
                // errors, row 2's first code is logged. If no row has errors the code stays 2.
                for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
                    if (outputData.getBussinessParams().getRowParams(i)
                            .getRowErrorsCount() > 0) {
                        errorCode = Integer.parseInt(outputData
                                .getBussinessParams().getRowParams(i)
                                .getRowErrors(0).getErrorMessage()
                                .getErrorcode());

                        break;
                    }
                }
            }
            loginfo.setErrCode(errorCode);
            loginfo.setErrInfo(TEErrorResourceUtil
                    .getErrCodeResWithDot(errorCode));

            // 设置操作地点
            loginfo.setLocation(ipAddress);

            // 设置操作描述
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,
                    slotid);
            // A subrack name gets a trailing dash so the slot follows it, e.g. name S and slot 3
            // give S-3; with an empty name only the slot appears.
            if (!"".equals(subrackName)) {
                subrackName += "-";
            }
            // Default form is the SLOT_ID label, a colon and the subrack-slot text; the BOARD form
            // below adds a dash and boardName.
            String operDesc = res.getString("SLOT_ID") + ":"
                    + subrackName + TEBoardUtil.getSlotIDFromSlot(neid, slotid);
            if (!boardName.isEmpty()) {
                operDesc = res.getString("BOARD") + ":"
                        + subrackName
                        + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-"
                        + boardName;
            }
            loginfo.setOperateDesc(operDesc);

            // 取得操作名称
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));

            // 取得操作对象
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            // Falls back to the numeric NE id when the NE is not in the list.
            if (null == neObj) {
                operObj = String.valueOf(neid);
            } else {
                operObj = neObj.getNEName();
            }
            loginfo.setOperateObject(operObj);

            // 设置用户ID和用户名
            loginfo.setUserID(0);
            // User id is fixed at 0; only the user name comes from the system manager.
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());

            // 写入日志文件
            TELogMgr.writeLog(loginfo);
        } catch (Exception e) {
            // Logging failures are swallowed here, so they do not change the operation's outcome.
            TELogFactory.getNormalLogger().error("Write Log Fail!", e);
        }
    }

    /**
     * 添加单板
     */
    private void addBoard() {
        try {
            Operation operation = null;
            // Shadows the slotid field, so addBoard leaves the field as removeBoard set it; with
            // an empty operationList the -1 here is passed to the lookups below.
            int slotid = -1;
            int boardType = -1;

            int size = operationList.size();
            // Each pass overwrites slotid and boardType, so after the loop they hold the last
            // operation's values, and only that one board is built.
            for (int i = 0; i < size; i++) {
                operation = (Operation) operationList.get(i);
                // 解析请求操作的Operation类，获取请求操作添加单板的槽位号和单板类型
                Part part = (Definitions.getParam(operation.getInput()
                        .getPart(), SLOT_ID_PARAM));
                slotid = Integer.parseInt(part.getValue());
                part = (Definitions.getParam(operation.getInput().getPart(),
                        BOARD_TYPE_PARAM));
                boardType = Integer.parseInt(part.getValue());

            }

            // 根据请求的Operation构造TEBoard，并添加到网元模型
            Vector<TEBoard> boardList = TENEListMgr.getInstance()
                    .getNE(neid)
                    .getClonedBoardList();
            // A null clone is replaced by an empty list so the new board can still be added.
            if (null == boardList) {
                boardList = new Vector<TEBoard>();
            }

            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null != neObj) {
                // Drops a board still listed for the target slot so the new board is not stored
                // beside an old one for the same slot.
                boardList.remove(neObj.getBoard(slotid));
            }

            boardList.add(TEBoardFactory.getInstance()
                    .buildBoard(neid, slotid, boardType));

            // 刷新模型数据
            TENEListMgr.getInstance()
                    .getNE(neid)
                    .setLastBoardModifyTime();
            TENEListMgr.getInstance().getNE(neid).setBoardList(boardList);

            // Runs only after the new board list is stored, with the same slot and type the new
            // board was built from.
            TEQueryLogicPort.queryExistLogicPort(neid, slotid, boardType);

        } catch (Exception e) {
            // Errors are logged, not rethrown, so outputData keeps its success code even if the
            // model was not updated.
            TELogFactory.getNormalLogger().error("Add memery Board Fault!", e);
        }
    }
}
