/*
 * Handles the device replies to board-add requests, updates the in-memory board list of the
 * network element, and builds operation log entries. handleMessage expects operationList to hold
 * operations in pairs, each an add followed by a verify. It keeps one operation per pair, converts
 * the result into outputData, and then rebuilds the board in memory when that operation succeeded
 * or reported that the board already exists. The slotid and boardType fields carry each
 * operation's values into addBoard, so they are set just before each call. writeLog picks
 * logSuccess, logFail or logOther by the overall error code; these collect TELogInfo entries in
 * logInfoList, and writeLog then writes all of them.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TEAddBoardFilter extends TENEExplorerBean
{

    /**
     * Shared by the log helpers; logFail removes entries that logSuccess added for the same
     * description, then adds a failure entry in their place.
     */
    private List logInfoList = new ArrayList();

    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    /**
     * Resolved once, when the class loads, so a later language change does not alter FUNC_DES_RES.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "res" + File.separator;

    private static final String FUNC_DES_RES = BASE_PATH + "funcdesres_" + LANGUAGE + ".ini";

    private static final String SLOT_ID_PARAM = "slotID";

    private static final String BOARD_TYPE_PARAM = "boardType";

    /**
     * Treated like success in handleMessage: a board that already exists is still added to memory.
     */
    private static final int BOARD_EXIST_ERROR = 38665;

    /**
     * 更新内存需要的参数
     */
    public int slotid;

    private int boardType;

    /**
     * 需要过滤的错误码
     * @return ArrayList
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Returns a fresh list each call, and does not extend the inherited one.
        ArrayList l = new ArrayList();
        l.add(new Integer(38664));
        l.add(new Integer(38665));
        return l;
    }

    /**
     * @param neid int
     * @param operationList ArrayList
     * @param subfunc SubFunc
     * @param l ArrayList
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList l)
    {
        // Walks the pairs from the end, so removals never shift pairs still to be visited; with
        // size 4, i=3 handles ops 2 and 3, then i=1 handles ops 0 and 1. An odd size makes the
        // last step read index -1.
        for (int i = operationList.size() - 1; i >= 0; i -= 2)
        {
            Operation addBoardOperation = (Operation) operationList.get(i - 1);
            Operation verfityOperation = (Operation) operationList.get(i);
            // A verify fault code other than "0" keeps the verify operation; a code of "0" keeps
            // the add operation.
            if (!verfityOperation.getOutput(0).getFault(0).getCode().equals("0"))
            {
                // Copies the add request's input onto the verify operation, so that slotID and
                // boardType can still be read from the kept operation below.
                verfityOperation.setInput(addBoardOperation.getInput());
                operationList.remove(i - 1);
            }
            else
            {
                operationList.remove(i);
            }
        }
        // A shallow copy of the list: the Operation objects themselves are shared with
        // operationList.
        ArrayList operationl = (ArrayList) operationList.clone();
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, l);
        for (int i = operationl.size() - 1; i >= 0; i--)
        {
            Operation operation = (Operation) operationl.get(i);
            Part part = Definitions.getParam(operation.getInput().getPart(), SLOT_ID_PARAM);
            // slotID and boardType must be present and numeric in every kept operation's input, or
            // parsing throws.
            slotid = Integer.parseInt(part.getValue());
            part = Definitions.getParam(operation.getInput().getPart(), BOARD_TYPE_PARAM);
            boardType = Integer.parseInt(part.getValue());
            // Only the first fault of the first output is checked.
            if (operation.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))
                    || operation.getOutput(0).getFault(0).getCode().equals(String.valueOf(BOARD_EXIST_ERROR)))
            {
                addBoard();
            }
        }
    }

    /**
     * 更新内存
     */
    private void addBoard()
    {
        try
        {
            // Uses the inherited neid; any failure here, including an unknown NE, is logged and
            // swallowed, so the remaining operations still run.
            Vector boardList = TENEListMgr.getInstance().getNE(neid).getBoardList();
            TEBoard board = TEBoardFactory.getInstance().buildBoard(neid, slotid, boardType);
            // Relies on TEBoard equality to avoid adding a duplicate board for the same slot.
            if (!boardList.contains(board))
            {
                boardList.add(board);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Add memery Board Fault!", e);
        }
    }

    /**
     * @param neid int
     * @param subfunc SubFunc
     * @param inputData Datainterface
     * @param user String
     * @param ipAddress String
     * @param outputData Datainterface
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        try
        {
            // This error code suppresses logging entirely, so no entries are built or written.
            if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(1090646019)))
            {
                return;
            }

            // Falls back to the numeric neid as the log object when the NE is not in the
            // configuration data.
            TENE neObj = cfgDataMgr.getNE(neid);
            String operateObject = "";
            if (null == neObj)
            {
                operateObject = String.valueOf(neid);
            }
            else
            {
                operateObject = neObj.getNEName();
            }
            // The operation name is read from the per-language resource file, using the
            // subfunction description as its key.
            String operateName = TEGetFilePath.getResource(neid, FUNC_DES_RES).getString(subfunc.getDes());

            int errorcode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            // 0 logs every input row as success; 1 logs every row as success and then lets logFail
            // replace the failed rows; 2 logs only the row errors; any other code marks every
            // input row as failed with that code.
            switch (errorcode)
            {
                case 0:
                {
                    logSuccess(user, ipAddress, operateObject, operateName, errorcode);
                    break;
                }
                case 1:
                {
                    logSuccess(user, ipAddress, operateObject, operateName, errorcode);
                    logFail(user, ipAddress, operateObject, operateName);
                    break;
                }
                case 2:
                {
                    logFail(user, ipAddress, operateObject, operateName);
                    break;
                }
                case 1090646019:
                {
                    break;
                }
                default:
                {
                    logOther(user, ipAddress, operateObject, operateName, errorcode);
                    break;
                }
            }
            // Writes every entry collected in logInfoList, in insertion order.
            int size = logInfoList.size();
            for (int i = 0; i < size; i++)
            {
                TELogMgr.writeLog((TELogInfo) logInfoList.get(i));
            }
        }
        catch (Exception e)
        {
            return;
            // do nothing
        }
    }

    /**
     * 记录下来所有成功的日志
     * @param user String
     * @param ipAddress String
     * @param operateObject String
     * @param operateName String
     * @param errorCode int
     */
    private void logSuccess(String user, String ipAddress, String operateObject, String operateName, int errorCode)
    {
        RowParams rowParams = null;
        // Builds one entry per input row from the inherited inputData, with a description like
        // "name:3-boardName" for slot 3.
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowCount; i++)
        {
            String desc = "";
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            // The user name comes from the system manager, not from the user argument.
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateObject(operateObject);
            loginfo.setOperateName(operateName);

            rowParams = inputData.getBussinessParams().getRowParams(i);
            int slotId = Integer.parseInt(rowParams.getParam(SLOT_ID_PARAM).getValue());
            int bdType = Integer.parseInt(rowParams.getParam(BOARD_TYPE_PARAM).getValue());

            String boardName = cfgDataMgr.getBoardTypeName(neid, bdType);

            desc = desc + operateName + ":" + slotId + "-" + boardName;

            loginfo.setOperateDesc(desc);

            loginfo.setResult(0);

            loginfo.setErrCode(0);

            // The result and error code are always 0 here, while the error text is taken from the
            // overall code, which can be 1.
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            logInfoList.add(loginfo);
        }
    }

    /**
     * 记录下来所有失败的日志
     * @param user String
     * @param ipAddress String
     * @param operateObject String
     * @param operateName String
     */
    private void logFail(String user, String ipAddress, String operateObject, String operateName)
    {
        // Walks every row error in outputData; each must carry numeric slotID and boardType
        // params.
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
            int size = rowErrors.length;
            for (int j = 0; j < size; j++)
            {
                String desc = "";
                int slotId = Integer.parseInt(rowErrors[j].getParam(SLOT_ID_PARAM).getValue());
                int bdType = Integer.parseInt(rowErrors[j].getParam(BOARD_TYPE_PARAM).getValue());

                String boardName = cfgDataMgr.getBoardTypeName(neid, bdType);

                desc = desc + operateName + ":" + slotId + "-" + boardName;

                // A case-insensitive match on the "name:slot-board" description is what pairs a
                // failure with the success entry logSuccess wrote for the same row.
                for (int k = logInfoList.size() - 1; k >= 0; k--)
                {
                    TELogInfo loginfo = (TELogInfo) logInfoList.get(k);
                    if (loginfo.getOperateDesc().equalsIgnoreCase(desc))
                    {
                        logInfoList.remove(k);
                    }
                }

                TELogInfo loginfo = new TELogInfo();
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateObject(operateObject);
                loginfo.setOperateName(operateName);
                loginfo.setOperateDesc(desc);
                loginfo.setResult(2);

                // The per-row error code must be numeric, or the exception ends writeLog.
                loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                logInfoList.add(loginfo);
            }
        }
    }

    /**
     * 记录下来所有未知的日志
     * @param user String
     * @param ipAddress String
     * @param operateObject String
     * @param operateName String
     * @param errorCode int
     */
    private void logOther(String user, String ipAddress, String operateObject, String operateName, int errorCode)
    {
        RowParams rowParams = null;
        // Mirrors logSuccess, but marks each input row as failed (result 2) and records the
        // overall error code.
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowCount; i++)
        {
            String desc = "";
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateObject(operateObject);
            loginfo.setOperateName(operateName);

            rowParams = inputData.getBussinessParams().getRowParams(i);
            int slotId = Integer.parseInt(rowParams.getParam(SLOT_ID_PARAM).getValue());
            int bdType = Integer.parseInt(rowParams.getParam(BOARD_TYPE_PARAM).getValue());

            String boardName = cfgDataMgr.getBoardTypeName(neid, bdType);

            desc = desc + operateName + ":" + slotId + "-" + boardName;

            loginfo.setOperateDesc(desc);

            loginfo.setResult(2);

            loginfo.setErrCode(errorCode);

            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            logInfoList.add(loginfo);
        }
    }
    
}
