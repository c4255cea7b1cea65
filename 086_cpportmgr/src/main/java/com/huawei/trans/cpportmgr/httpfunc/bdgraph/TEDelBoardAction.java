/*
 * Applies a board-delete reply to the in-memory NE model. handleMessage expects two reply
 * operations, the delete and a board query, and keeps only one of them before converting it into
 * outputData. On success, or on the board-not-exist error, removeBoard strips the slot's board,
 * alarms and logic ports using a cloned board list that is then stored back. The board name is
 * read before removal so that writeLog, which reparses the slot from the request, can describe the
 * deleted board. Exceptions in removeBoard and writeLog are logged, not rethrown.
 */
package com.huawei.trans.cpportmgr.httpfunc.bdgraph;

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
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/**
 * 用途描述：删除单板
 */
public class TEDelBoardAction extends TENEExplorerBean
{ 

    /**
     * Fixed at class load; BASE_PATH points res at the funcdesres ini file for that language,
     * which supplies the SLOT_ID and BOARD labels.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "res" + File.separator + "funcdesres_" + LANGUAGE + ".ini";

    private TEResourceUtil res = TEResourceUtil.getInstance(BASE_PATH);

    private static final String SLOT_ID_PARAM = "slotID";

    /**
     * 单板不存在
     */
    private static final int BOARD_NO_EXIST_ERROR = 38666;

    /**
     * Written by handleMessage, by each removeBoard pass and by writeLog; the last writer wins.
     */
    protected int slotid;
    

    /**
     * Filled by handleMessage only when the configuration data still has a board at the slot;
     * otherwise it keeps its earlier value, which is empty on a new instance.
     */
    private String boardName = "";
    
    /**
     * 重写父类handleMessage方法，在其后添加了删除单板操作，使其跟前台的状态一致
     * 
     * @param neid
     *            网元ID
     * @param operationList
     *            报文解析生成的List
     */
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) 
    {
       
        // Needs at least two operations, the delete reply first and the query reply second; with
        // fewer, get throws IndexOutOfBoundsException, which is not caught here.
        Operation delBoardOperation = operationList.get(0); // 删减单板的回复消息
        Operation verfityOperation = operationList.get(1);  // 单板查询的回复消息
        
        // 取得删单板信息Operation中的槽位号参数
        Part part = (Definitions.getParam(delBoardOperation.getInput().getPart(), SLOT_ID_PARAM));
        // The slot comes from the delete operation's input and is parsed before any change to the
        // model.
        slotid = Integer.parseInt(part.getValue());

        // 删除单板前先获取单板名称，用于写操作日志
        if (null != TEBoardConfigurationDataMgr.getInstance().getBoard(neid, slotid))
        {
            boardName = TEBoardConfigurationDataMgr.getInstance().getBoard(neid, slotid).getBoardName();
        } 
        
        // A non-"0" query fault keeps the query reply but gives it a clone of the delete input, so
        // removeBoard can still read slotID from it. Otherwise the query reply is dropped and the
        // delete reply is converted. Either way, one operation remains.
        if (!verfityOperation.getOutput(0).getFault(0).getCode().equals("0"))
        {
            verfityOperation.setInput( (Input) 
                    delBoardOperation.getInput().clone());
            
            operationList.remove(0);
        }
        else
        {
            operationList.remove(1);
        }
        
        
        // 将得到的报文list链转换为Datainterface传递给超卓前台
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
        // A top code of "0" removes the board outright.
        if(outputData.getErrorMessage().getErrorcode().equals(
                String.valueOf(0)))
        {
            // 先删除Board
            removeBoard();
        }
        else
        {
            RowParams rowparams = null;
            // 单板不存在时，同样删除内存中的单板并返回成功
            if( null != outputData.getBussinessParams() 
                    && outputData.getBussinessParams().getRowParamsCount()>0)
            {
                rowparams = outputData.getBussinessParams().getRowParams(0);
                // Only the first row's first error is checked; BOARD_NO_EXIST_ERROR means the
                // board is already absent, so the model is cleared anyway and outputData is
                // rewritten to success.
                if( rowparams.getRowErrorsCount()>0
                        && rowparams.getRowErrors(0).getErrorMessage().getErrorcode().equals(
                                String.valueOf(BOARD_NO_EXIST_ERROR)))
                {
                    removeBoard();
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                }
            }
            
        }

    }

    /**
     * 删除单板
     */
    private void removeBoard()
    {
        try
        {
            // 根据请求的Operation删除网元模型中的单板
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // The clone is stored back only at the end, so an exception before setBoardList leaves
            // the stored list unchanged.
            Vector<TEBoard> boardList = neObj.getClonedBoardList();
            Operation operation = null;
            TEBoard board = null; 
            //板类型
            int boradType = -1;
    
            
            // Every remaining operation's slot is removed, and its alarms and logic ports are
            // cleared with the board type found in that slot.
            int size = operationList.size();
            for (int i = 0; i < size; i++)
            {
                operation = (Operation)operationList.get(i);
                //解析请求操作的Operation类，获取请求操作的槽位号
                Part part = (Definitions.getParam(operation.getInput().getPart(), SLOT_ID_PARAM));
                slotid = Integer.parseInt(part.getValue());
                // Reset for each operation so an empty slot passes -1 to removeLogicPortBySlot
                // instead of the previous board's type.
                boradType = -1;
                
                board = neObj.getBoard(slotid);

                // An empty slot skips the delete handler, but its alarms and logic ports are still
                // cleared below.
                if (null != board)
                {

                    boradType =  board.getBoardType();
                    TENEHandlerMgr.getInstance().doBoardDeleteHandle(neid, slotid, boradType);
    
                    boardList.remove(board);
                }

                //置当前的告警为失效
                neObj.removeAlarm(slotid, 0);
                //删除当前单板上的逻辑端口(将逻辑端口从tree删除)
                neObj.removeLogicPortBySlot(neid, slotid, boradType);
            }
            
            // 设置最后单板修改时间
            neObj.setLastBoardModifyTime();
            // 设置新的单板列表
            neObj.setBoardList(boardList);
        }
        catch (Exception e)
        {
            // A caught error stops the remaining removals; handleMessage still returns with the
            // outputData it already has.
            TELogFactory.getNormalLogger().error(
                    "Delete memery Board Fault!", e);
        }
    }
    
    /**
     * Reparses the slot from the first input row, so the description uses the requested slot even
     * after handleMessage and removeBoard rewrote the field.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData)
    {
        try
        {
            TELogInfo loginfo = new TELogInfo();

            // 取得操作编码
            loginfo.setCmdID(subfunc.getCode());

            // 从输入参数中取得：槽位号
            slotid = Integer.parseInt(inputData.getBussinessParams()
                    .getRowParams(0)
                    .getParam(SLOT_ID_PARAM)
                    .getValue());

            // 取得执行结果信息
            int errorCode = Integer.parseInt(outputData.getErrorMessage()
                    .getErrorcode());
            // A non-zero top code gives result 2, and zero gives result 0.
            if (errorCode != 0)
            {
                loginfo.setResult(2);
            }
            else
            {
                loginfo.setResult(0);
            }

            // 设置错误信息
            if (errorCode == 2)
            {
                // For code 2, the last row that has errors supplies its first error code; if no
                // row has errors, the logged code stays 2.
                for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
                {
                    if (outputData.getBussinessParams().getRowParams(i)
                            .getRowErrorsCount() > 0)
                    { 
                    	errorCode = Integer.parseInt(outputData
                                .getBussinessParams().getRowParams(i)
                                .getRowErrors(0).getErrorMessage().getErrorcode());
                        
                        break;
                    }
                }
            }
            loginfo.setErrCode(errorCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            
            // 设置操作地点
            loginfo.setLocation(ipAddress);

            // 设置操作描述
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,
                    slotid);
            // An empty subrack name gives just the slot; otherwise the text is name, dash, slot.
            if (!"".equals(subrackName))
            {
                subrackName += "-";
            }
            String operDesc = res.getString("SLOT_ID") + ":"
                    + subrackName
                    + TEBoardUtil.getSlotIDFromSlot(neid, slotid);
            // The BOARD form adds the name captured in handleMessage and replaces the slot form
            // whenever a name was found.
            if (!boardName.isEmpty())
            {
                operDesc = res.getString("BOARD") + ":"
                        + subrackName + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-" + boardName;
            }
            loginfo.setOperateDesc(operDesc);

            // 取得操作名称
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));

            // 取得操作对象
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            // An NE missing from the list is logged by its numeric id.
            if (null == neObj)
            {
            	operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }
            loginfo.setOperateObject(operObj);
            
            // 设置用户ID和用户名
            loginfo.setUserID(0);
            // User id is 0 here; the user name comes from the system manager.
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());

            // 写入日志文件
            TELogMgr.writeLog(loginfo);
        }
        catch (Exception e)
        {
            // Logging errors are swallowed so they do not affect the delete result.
            TELogFactory.getNormalLogger().error("Write Log Fail!", e);
        }
    }
}
