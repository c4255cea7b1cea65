/*
 * Adds, in one batch, every board that the NE's physical board list has but its logical board list
 * lacks. performBussinessProcess replaces the input rows with one row for each such board, sets
 * TIME_OUT from the row count and passes the request on to the superclass. handleMessage adds each
 * board whose own reply fault code is "0" to the local board list. It then converts the reply into
 * outputData, using the filter-code list it was given. getFilterErrorCodeList returns a list
 * holding 38881, and writeLog records one entry that names every requested slot and board.
 */
package com.huawei.nglct.nemgr.device.marine.ngwdm.bdmgr_r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * 描述：批量添加单板
 */
public class TEOneKeyAddBoardAction extends TENEExplorerBean

{

    /**
     * 槽位号字段
     */
    private static final String SLOT_ID_PARAM = "slotID";

    /**
     * 单板型号字段
     */
    private static final String BOARD_TYPE_PARAM = "boardType";

    /**
     * 1块单板操作时间6s(另加10s)
     */
    private static final int ONE_BOARD_TIME = 6;

    /**
     * 需要过滤的错误码38881
     */
    private static final int ERROR_CODE_38881 = 38881;

    /**
     * Set/get前得到Action超时时间
     * 
     * @return TIME_OUT 返回超时时间
     */
    public int getTimeOut()
    {
        // Returns TIME_OUT as last set by performBussinessProcess, which is 6 seconds for each
        // board plus 10; for example, three boards give 28.
        return TIME_OUT;
    }

    /*
     * 消息处理 (non-Javadoc)
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerAction#handleMessage(int,
     *      java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc,
     *      java.util.ArrayList)
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        /* 和NE端交互接收回应使用(得到槽位号和单板型号) */
        int slotid;
        int boardType;
        // Each operation stands for one board, so success is decided per board instead of for the
        // whole reply.
        try
        {
            int size = operationList.size();
            for (int index = 0; index < size; index++)
            {
                Operation addBoardOperation = (Operation) operationList.get(index);
                Part part = Definitions.getParam(addBoardOperation.getInput().getPart(),
                        SLOT_ID_PARAM);
                slotid = Integer.parseInt(part.getValue());
                part = Definitions.getParam(addBoardOperation.getInput().getPart(), BOARD_TYPE_PARAM);
                boardType = Integer.parseInt(part.getValue());
                // The fault code of the operation's first output decides this board alone; other
                // boards in the batch do not affect it.
                String addBoardErrorCode = addBoardOperation.getOutput(0).getFault(0).getCode();
                /* 在单板变化时一并修改最后一次单板变化的时间标识 */

                if (addBoardErrorCode.equals("0"))
                {
                    // addBoard catches its own exceptions, so a local failure on one board does
                    // not stop the loop.
                    addBoard(slotid, boardType);
                }
            }
        }
        catch (Exception e)
        {
            // A parse or lookup failure ends the loop; boards already added before it stay in the
            // local list.
            TELogFactory.getNormalLogger().error("Batch Add memery Board Fault!");
            outputData.getErrorMessage().setErrorcode(String.valueOf(2));
            outputData.getErrorMessage().setErrorinfo(
                    TEErrorResourceUtil.getErrCodeResWithDot(2));
        }
        /* 把NE侧的回应解析后封装为Datainterface，供界面或日志使用, 注意先后顺序,必须要在修改完EMS侧的MemeryData之后才能转换 */
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);

    }

    /**
     * 需要过滤的错误码
     * 
     * @return filterErrorCodeList 返回过滤的错误码
     */
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call, holding one Integer, 38881.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(ERROR_CODE_38881));

        return errorCodeList;
    }

    /**
     * 添加新单板
     * 
     * @param slotid 槽位号
     * @param boardType 单板型号
     * 
     */
    private void addBoard(int slotid, int boardType)
    {
        // Same update as the single-board add: clone the list, replace the slot's entry, stamp the
        // time, write the list back, then query logic ports.
        try
        {
            Vector boardList = null;
            boardList = ((TENE) TENEListMgr.getInstance().getNE(neid)).getClonedBoardList();

            if (null == boardList)
            {
                boardList = new Vector();
            }

            TENE neObj = (TENE) TENEListMgr.getInstance().getNE(neid);
            if (null != neObj)
            {
                // Removing the slot's current board first keeps one entry per slot when a slot is
                // added again.
                boardList.remove(neObj.getBoard(slotid));
            }

            boardList.add(TEBoardFactory.getInstance().buildBoard(neid, slotid, boardType));
            TENEListMgr.getInstance().getNE(neid).setLastBoardModifyTime();
            TENEListMgr.getInstance().getNE(neid).setBoardList(boardList);

            /*
             * 新加的单板如有关联的逻辑端口，则查询逻辑端口信息
             */
            TEQueryLogicPort.queryExistLogicPort(neid, slotid, boardType);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Add memery Board Fault!", e);
        }

    }

    /*
     * 写日志
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {
        // Only NumberFormatException and IndexOutOfBoundsException are caught and logged; any
        // other exception leaves this method.
        try
        {

            TELogInfo loginfo = new TELogInfo();

            /*
             * 设置日志命令码
             */
            loginfo.setCmdID(subfunc.getCode());
            /* 错误码填写 */
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            if (errorCode != 0)
            {
                // Any non-zero code is logged as result 2, and zero as result 0.
                loginfo.setResult(2);
            }
            else
            {
                loginfo.setResult(0);
            }

            /* 如果只返回错误码2,则取包裹的第一个错误码为错误码 */
            if (errorCode == 2)
            {
                /* 从最后一个开始查看是否有包裹的错误码,如果有则作为错误码返回 */
                for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
                {
                    // For code 2, the first error of the last row that has errors replaces the
                    // overall code; if no row has errors, the code stays 2.
                    if (outputData.getBussinessParams().getRowParams(i).getRowErrorsCount() > 0)
                    {
                        errorCode = Integer.parseInt(outputData.getBussinessParams().getRowParams(i)
                                .getRowErrors(0).getErrorMessage().getErrorcode());
                        break;
                    }
                }
            }
            loginfo.setErrCode(errorCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            /*
             * 设置ip地址
             */
            loginfo.setLocation(ipAddress);

            /* 操作描述 */
            StringBuffer operDesStr = new StringBuffer();
            // slotid and iboardType are parsed again for each input row; a non-numeric value is
            // caught as NumberFormatException.
            int slotid = 0;
            int iboardType;
            // 单板名字
            String boardNameStr = "";

            int pcount = inputData.getBussinessParams().getRowParamsCount();

            for (int i = 0; i < pcount; i++)
            {
                String subrackName = "";
                slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(i).getParam(
                        SLOT_ID_PARAM).getValue());
                /* 取型号 */
                iboardType = Integer.parseInt(inputData.getBussinessParams().getRowParams(i)
                        .getParam(BOARD_TYPE_PARAM).getValue());
                boardNameStr = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,
                        iboardType);
                /* 取机框号及槽号 */
                subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                if (!subrackName.equals(""))
                {
                    subrackName += "-";
                }
                // Each row adds "subrack-slot-name " (or "slot-name " when there is no subrack
                // name), so the description lists every board, separated by spaces and ending with
                // a space.
                operDesStr.append(subrackName).append(TEBoardUtil.getSlotIDFromSlot(neid, slotid))
                        .append("-").append(boardNameStr).append(" ");

            }

            loginfo.setOperateDesc(operDesStr.toString());

            /*
             * 操作名称
             */
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));

            /*
             * 根据neid从TENEListMgr中获得TENE对象，通过TENE对象获得NE的名称
             */
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            // Falls back to the numeric NE ID when the NE is not in the list.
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
        catch (NumberFormatException e1)
        {
            TELogFactory.getNormalLogger().error("Write Log Fail!");
        }
        catch (IndexOutOfBoundsException e2)
        {
            TELogFactory.getNormalLogger().error("Write Log Fail!");
        }

    }

    /**
     * 执行前查看neid对应的NE表中是否有单板未安装，如果有，修改要下发的参数
     * 
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param ipAddress
     * @return 处理结果
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        /* 找到单板逻辑表中不存在的单板 */
        ArrayList logBdNotInstall = getLogBdNotInstalled(neid);
        /* 修改要下发的数据 */
        BussinessParams bparams = inputData.getBussinessParams();
        /* 清除下发数据参数 */
        bparams.clearRowParams();
        // Whatever rows the caller sent have already been cleared, so the request holds only the
        // boards found missing below, and none if no board is missing.
        TEBoard lgbd = null;

        /* 把单板添加下发数据中 */
        Iterator iter = logBdNotInstall.iterator();
        // Each row gets the param names "neid", "slotID" and "boardType"; handleMessage and
        // writeLog read slotID and boardType back by those names.
        while (iter.hasNext())
        {
            lgbd = (TEBoard) iter.next();

            RowParams rParams = new RowParams();
            Param param_NEID = new Param();
            param_NEID.setName("neid");
            param_NEID.setValue(String.valueOf(lgbd.getNEID()));
            rParams.addParam(param_NEID);
            Param param_slotID = new Param();
            param_slotID.setName("slotID");
            param_slotID.setValue(String.valueOf(lgbd.getSlotID()));
            rParams.addParam(param_slotID);
            Param param_boardType = new Param();
            param_boardType.setName("boardType");
            param_boardType.setValue(String.valueOf(lgbd.getBoardType()));
            rParams.addParam(param_boardType);
            bparams.addRowParams(rParams);
        }
        /* 设置一键添加单板的超时时间 */
        TIME_OUT = ONE_BOARD_TIME * bparams.getRowParamsCount() + 10;

        // TIME_OUT is set just before this call from the final row count, so no missing boards
        // give 10 and four give 34.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * 得到单板逻辑表中不存在的单板
     * 
     * @param neID NE的NEID
     * @return 不存在逻辑表中的单板列表
     */
    private ArrayList getLogBdNotInstalled(int neID)
    {
        TENE currentNE = (TENE) TENEListMgr.getInstance().getNE(neID);
        // The logical list is what the NE has configured and the physical list is what it reports
        // installed; both are cloned copies, so comparing them does not change the NE.
        Vector logicBdVec = currentNE.getClonedBoardList();
        Vector phyBdVec = currentNE.getClonedPhyBoardList();

        ArrayList logBdInstallList = new ArrayList();
        TEBoard lgBoard = null;
        TEBoard phyBoard = null;
        boolean isInstallLgBd = false;

        /* 把所有在物理表中存在而在逻辑表中不存在的单板找到 */
        if (phyBdVec != null)
        {
            for (int phybdIdx = 0; phybdIdx < phyBdVec.size(); phybdIdx++)
            {
                isInstallLgBd = false;
                phyBoard = (TEBoard) phyBdVec.get(phybdIdx);

                for (int lgbdIndex = 0; lgbdIndex < logicBdVec.size(); lgbdIndex++)
                {
                    lgBoard = (TEBoard) logicBdVec.get(lgbdIndex);

                    // Boards are matched by slot ID only, so a physical board in slot 5 is skipped
                    // if any logical board holds slot 5, whatever its type.
                    if (lgBoard.getSlotID() == phyBoard.getSlotID())
                    {
                        isInstallLgBd = true;
                        break;
                    }
                }

                if (!isInstallLgBd)
                {
                    // The physical board object itself is kept, and its NEID, slot and type become
                    // the request row.
                    logBdInstallList.add(phyBoard);
                }
            }
        }
        // The list is empty when there is no physical list or when every physical slot already has
        // a logical board.
        return logBdInstallList;
    }
}
