/*
 * Handles the NE's reply to a delete-board command, mirrors the deletion in the local NE data and
 * writes an operation-log entry. handleMessage stores the first operation's slot in the slotid
 * field and converts the reply to outputData. It calls removeBoard when the code is "0", or when
 * the first row's first error is 38666. In that second case it also rewrites the reply as success.
 * removeBoard goes through every operation, clearing each slot's board, alarms and logic ports,
 * and writes the edited list back once. writeLog rebuilds the log entry from inputData and
 * outputData and overwrites slotid again.
 */
package com.huawei.nglct.nemgr.device.marine.ngwdm.bdmgr_r7c02;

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
 * 描述：删除单板
 * 
 */
public class TEDelBoardAction extends TENEExplorerBean
{

    /**
     * 当前选择的语言。
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * 基本路径
     */
    private static final String BASE_PATH = "res" + File.separator + "funcdesres_" + LANGUAGE + ".ini";

    /**
     * 资源读取类－＞应用本类进行资源读取
     */
    private TEResourceUtil res = TEResourceUtil.getInstance(BASE_PATH);

    /**
     * 槽位号
     */
    private static final String SLOT_ID_PARAM = "slotID";

    /**
     * 单板不在位时的错误码
     */
    private static final int BOARD_NO_EXIST_ERROR = 38666;

    /**
     * 写日志的槽id
     */
    private int slotid;

    /**
     * 消息处理
     * 
     * @param neid
     * @param operationList
     * @param subfunc
     * @see com.huawei.nglct.explorer.TENEExplorerAction#handleMessage(int,
     *      java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc)
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        /*
         * 得到槽位号
         */
        Operation delBoardOperation = (Operation) operationList.get(0);
        // Only the first operation's slot is read here; removeBoard reads the slot of every
        // operation again and leaves slotid at the last one.
        Part part = Definitions.getParam(delBoardOperation.getInput().getPart(), SLOT_ID_PARAM);
        slotid = Integer.parseInt(part.getValue());

        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        // A "0" code removes the board directly; any other code goes on to check the reply rows
        // for the board-not-present case.
        if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
        {
            removeBoard();
        }
        else
        {
            /*
             * 单板不在位时NE返回错误码38666，此时依然删除单板并按成功处理
             */
            RowParams rowparams = null;
            // The null and count checks make sure getRowParams(0) is only called when at least one
            // row exists.
            if (null != outputData.getBussinessParams()
                    && outputData.getBussinessParams().getRowParamsCount() > 0)
            {
                rowparams = outputData.getBussinessParams().getRowParams(0);
                // Only the first error of the first row is checked; if that code is "38666", the
                // board is removed, and any other code keeps both the failure and the local data
                // as they are.
                if (rowparams.getRowErrorsCount() > 0
                        && rowparams.getRowErrors(0).getErrorMessage().getErrorcode().equals(
                                String.valueOf(BOARD_NO_EXIST_ERROR)))
                {
                    removeBoard();
                    // Replacing the error message with the one for code 0 makes the caller and
                    // writeLog treat the deletion as a success.
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(0));
                }
            }
        }
    }

    /**
     * 在单板变化时一并修改最后一次单板变化的时间标识 从列表中删除单板
     */
    private void removeBoard()
    {
        try
        {
            // The NE object is looked up once and used for the board lookup, the alarm and
            // logic-port removal and the final write-back.
            TENE neObj = ((TENE) TENEListMgr.getInstance().getNE(neid));
            /*
             * 获得单板列表
             */
            Vector boardList = ((TENE) neObj).getClonedBoardList();
            Operation operation = null;
            TEBoard board = null;
            // boradType is reset to -1 for each slot, so a slot with no board passes -1 to
            // removeLogicPortBySlot.
            int boradType = -1;
            // Every operation in the list is processed, and the alarms and logic ports of each
            // slot are cleared with the board type found in that slot.
            int size = operationList.size();

            /*
             * 删除boardList中该单板记录
             */
            for (int i = 0; i < size; i++)
            {
                operation = (Operation) operationList.get(i);
                Part part = Definitions.getParam(operation.getInput().getPart(), SLOT_ID_PARAM);
                // Each operation overwrites the slotid field, so after the loop it holds the last
                // slot processed.
                slotid = Integer.parseInt(part.getValue());
                boradType = -1;

                board = neObj.getBoard(slotid);
                if (null != board)
                {
                    // The type is read before the board leaves the list, so the logic-port removal
                    // below still knows which type the slot held.
                    boradType = board.getBoardType();
                    boardList.remove(board);
                }

                /*
                 * 删除单板对应的告警
                 */
                neObj.removeAlarm(slotid, 0);

                /*
                 * 单板删除，删除相应的逻辑端口
                 */
                neObj.removeLogicPortBySlot(neid, slotid, boradType);
            }
            // The time stamp and setBoardList run once after the loop, so every slot in the batch
            // reaches the NE's list in a single write.
            neObj.setLastBoardModifyTime();
            neObj.setBoardList(boardList);
        }
        catch (Exception e)
        {
            // The exception is logged without its stack trace; alarms and logic ports already
            // removed stay removed, while the board list is not written back.
            TELogFactory.getNormalLogger().error("Delete memery Board Fault!");
        }

    }

    /**
     * 写日志
     * 
     * @param neid
     * @param subfunc
     * @param inputData
     * @param user
     * @param ipAddress
     * @param outputData
     * @see com.huawei.nglct.explorer.TENEExplorerAction#writeLog(int,
     *      com.huawei.nglct.common.functions.SubFunc,
     *      com.huawei.nglct.common.datainterface.Datainterface, java.lang.String,
     *      java.lang.String, com.huawei.nglct.common.datainterface.Datainterface)
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {

        // Builds one log record from the command code, the result, the slot and the NE name, and
        // hands it to TELogMgr.
        TELogInfo loginfo = new TELogInfo();

        /*
         * 设置日志命令码
         */
        loginfo.setCmdID(subfunc.getCode());
        // slotid is taken again from the first input row, because the log describes the requested
        // slot, not the last slot removeBoard handled.
        slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(
                SLOT_ID_PARAM).getValue());
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

        // Any non-zero code is logged as result 2, and zero as result 0.
        if (errorCode != 0)
        {
            loginfo.setResult(2);
        }
        else
        {
            loginfo.setResult(0);
        }

        /* 如果只返回错误码2,则取包裹的第一个错误码为错误码 */
        if (errorCode == 2)
        {
            /*
             * 从最后一个开始查看是否有包裹的错误码,如果有则作为错误码返回
             */
            for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
            {
                // For code 2, rows are searched from last to first and the first error of the last
                // row that has errors is used; for example, if rows 0 and 2 both have errors, row
                // 2's code is logged, and with no row errors the code stays 2.
                if (outputData.getBussinessParams().getRowParams(i).getRowErrorsCount() > 0)
                {
                    errorCode = Integer.parseInt(outputData.getBussinessParams().getRowParams(i)
                            .getRowErrors(0).getErrorMessage().getErrorcode());
                    break;
                }
            }
        }

        loginfo.setErrCode(errorCode);
        // The error text is looked up from the final code, so it matches the code found in the
        // rows, not only the overall 2.
        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        /*
         * 设置ip地址
         */
        loginfo.setLocation(ipAddress);
        /* 取机框号 */

        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        // Same subrack-dash rule as the slot text elsewhere: an empty subrack name gives only the
        // slot ID after the SLOT_ID label.
        if (!"".equals(subrackName))
        {
            subrackName += "-";
        }

        loginfo.setOperateDesc(res.getString("SLOT_ID") + ":" + subrackName
                + TEBoardUtil.getSlotIDFromSlot(neid, slotid));
        /*
         * 操作名称
         */
        loginfo.setOperateName(subfunc.getSubFuncDes(neid));

        /*
         * 根据neid从TENEListMgr中获得TENE对象，通过TENE对象获得NE的名称
         */
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String operObj = "";
        // If the NE is not in the list, its numeric ID is logged as the operation object instead
        // of a name.
        if (null == neObj)
        {
            operObj = String.valueOf(neid);
        }
        else
        {
            operObj = neObj.getNEName();
        }
        /*
         * 设置操作对象信息
         */
        loginfo.setOperateObject(operObj);

        /*
         * 用户ID固定为0
         */
        loginfo.setUserID(0);

        /*
         * 操作用户姓名
         */
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());

        /* 提供到底层写日志 */
        TELogMgr.writeLog(loginfo);

    }

}
