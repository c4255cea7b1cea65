/*
 * Handles the reply to an add-board request for an NGWDM network element. When the overall reply
 * code is "0", handleMessage has addBoard append a newly built board to the NE's board list and
 * start a board-mode query. When the first row reports the board-exists code instead, it asks the
 * NE to re-query its boards. isNeedOperationlog runs after handleMessage: it reads the outputData
 * and slotid that handleMessage and addBoard left behind, writes the operation log itself and
 * returns false.
 */
package com.huawei.nglct.nemgr.device.ngwdm.bdmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.ngwdm.TENE_NGWDM;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Vector;

/**
 * @className: 添加板业务
 */
public class TEAddBoardAction extends TENEExplorerBean
{

    /**
     * Name of the input part holding the slot number, looked up in the request operation by
     * Definitions.getParam.
     */
    private static final String SLOT_ID_PARAM = "slotID";

    /**
     * Name of the input part holding the board type code.
     */
    private static final String BOARD_TYPE_PARAM = "boardType";

    /**
     * Set only by addBoard, so it keeps its previous value (0 on a new object) when the add fails;
     * isNeedOperationlog uses it to look up the board and the subrack.
     */
    public int slotid;

    private int boardType;

    // 操作返回槽位已存在错误码.
    private static final int BOARD_EXIST_ERROR = 0X9709;

    /**
     * The neid and operationList parameters are not passed on; addBoard and isNeedOperationlog
     * read the base class fields of those names.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // 从Datainterface结构中取得相关输出数据.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        // 判断是否成功添加单板.
        if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
        {
            // 将添加板的信息,存入网元.
            addBoard();
        }
        // The row check runs whatever the overall code was, so the board-exists row error triggers
        // a refresh even when the overall reply is not "0".
        RowParams rowparams = null;
        if (null != outputData.getBussinessParams() && outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            // Only the first row and its first error are examined.
            rowparams = outputData.getBussinessParams().getRowParams(0);
            if ((rowparams.getRowErrorsCount() > 0)
                    && (rowparams.getRowErrors(0).getErrorMessage().getErrorcode().equals(String.valueOf(BOARD_EXIST_ERROR))))
            {
                // The NE is cast to TENE_NGWDM to reach queryBoard, which refreshes the board list
                // from the device after the board-exists error.
                TENE_NGWDM subNEObj = (TENE_NGWDM) TENEListMgr.getInstance().getNE(neid);
                // 查询单板信息.
                subNEObj.queryBoard();
            }
        }
    }

    /**
     * @description 将添加的板的信息,存入网元.
     */
    private void addBoard()
    {
        // Any exception (for example a missing part or a non-numeric value) is only logged; a
        // failure before the add leaves the board list unchanged.
        try
        {
            // 路径:网元管理器>网元>板卡列表.
            Vector boardList = TENEListMgr.getInstance().getNE(neid).getBoardList();
            // 取得页面请求操作.
            Operation operation = (Operation) operationList.get(0);
            // 取得槽位号.
            Part part = Definitions.getParam(operation.getInput().getPart(), SLOT_ID_PARAM);
            // A value that is not a decimal integer throws NumberFormatException, which ends up in
            // the catch below.
            slotid = Integer.parseInt(part.getValue());
            // 取得单板类型.
            part = Definitions.getParam(operation.getInput().getPart(), BOARD_TYPE_PARAM);
            // The type code is passed as-is to the board factory and to the board-mode query.
            boardType = Integer.parseInt(part.getValue());
            // 网元管理器>网元>板卡列表,增加添加的单板.
            boardList.add(TEBoardFactory.getInstance().buildBoard(neid, slotid, boardType));
            // 查询新增单板的模式.
            TEAlarmAdapterCache.getInstatce().queryNeBoardMode(neid, slotid, boardType);

        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Add memery Board Fault!", e);
        }
    }

    /**
     * The ipAddress argument becomes the log location.
     */
    public boolean isNeedOperationlog(String ipAddress)
    {
        try
        {
            // 记录日志时,设置命令ID,错误码,位置,操作对象,步骤描述,操作用户和操作结果等信息.
            TELogInfo loginfo = new TELogInfo();
            // 取得命令ID.
            loginfo.setCmdID(subfunc.getCode());
            // 取得操作结果码,成功或失败.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // 设置操作结果,成功或失败.
            loginfo.setResult(errorCode);
            // 当操作结果为失败的时候,取操作返回值中的错误码.
            if (errorCode == 2)
            {
                // When the overall code is 2, the logged error code becomes the first row's first
                // error code; for example, a board-exists reply logs 0x9709 = 38665. The result
                // set just above stays 2.
                errorCode = Integer.parseInt(outputData.getBussinessParams().getRowParams(0).getRowErrors(0).getErrorMessage().getErrorcode());
            }
            // 操作结果码,成功或失败.
            loginfo.setErrCode(errorCode);
            // 错误码对应的描述信息字符串.
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            // 来源地址(用户IP).
            loginfo.setLocation(ipAddress);
            // 路径:网元管理器>网元>板卡列表,返回添加的单板信息.
            String boardName = (TENEListMgr.getInstance().getNE(neid)).getBoard(slotid).getBoardName();
            // 取子架名.
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            // A non-empty subrack name gets a trailing dash, so the description reads
            // subrack-slot-board; an empty name yields slot-board.
            if (!"".equals(subrackName))
            {
                subrackName = subrackName + "-";
            }
            // 拼成"子架-槽位-单板名"的描述.
            loginfo.setOperateDesc(subrackName + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-" + boardName);
            // 操作名: 命令子功能描述.
            loginfo.setOperateName(subfunc.getDes());
            // 操作对象:网元ID.
            loginfo.setOperateObject(String.valueOf(neid));
            // 设置操作结果,成功或失败.
            loginfo.setResult(Integer.parseInt(outputData.getErrorMessage().getErrorcode()));
            // 操作用户ID,默认为0.
            loginfo.setUserID(0);
            // 取得操作用户名.
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            // 将日志持久化.
            TELogMgr.writeLog(loginfo);
        }
        catch (Exception e)
        {
            // A failure while building or writing the log is only recorded, and the method still
            // returns false.
            TELogFactory.getNormalLogger().error("Write Log Fail!", e);
        }
        // 前面已经写过日志,这里设置为false.
        return false;
    }
}
