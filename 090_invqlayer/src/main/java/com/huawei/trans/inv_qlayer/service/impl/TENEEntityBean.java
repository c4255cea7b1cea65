/*
 * Answers board, chassis, menu-right and board-deletion requests for the device given by devID,
 * and wraps each answer in an OperResult. The read methods look up boards in
 * TEConfigurationDataMgr and look up NE and subrack data through TEServiceCenter, then write them
 * into JSON strings built by hand. Deletion holds a board-level function mutex around the CP
 * service call and turns a failed Result into an ErrorInfo through getErrorInfo. Apart from the
 * logger, the class keeps no state between calls.
 */
package com.huawei.trans.inv_qlayer.service.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.LockServiceException;
import com.huawei.core.util.funcmutex.MutexObject;
import com.huawei.nglct.boardview.TEBoardMenuFactory;
import com.huawei.nglct.boardview.TEMenuItem;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.cpportmgr.service.INEEntity;
import com.huawei.trans.cpportmgr.util.OperResult;
import com.huawei.trans.cpportmgr.util.ResultType;
import com.huawei.trans.cpportmgr.util.TEEntityXMLTransformer;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TENEEntityBean implements INEEntity {
    private static final Logger logger = LoggerFactory.getLogger(TENEEntityBean.class);
    /**
     * 业务命令字 删除单板
     */
    private static final int TECMDCODE_DEL_CIRCUITPACK = 2109570;
    /**
     * 获取设备树单板信息
     */
    @Override
    public OperResult<String> getNEBoardList(int devID,String deviceIP,String devVersion) {
        // Delegates entirely to TEEntityXMLTransformer for the device's entity XML; deviceIP and
        // devVersion appear only in the log line.
        OperResult<String> operResult = null;
        logger.info("get device tree boards, indentifier = {}, deviceIP = {}, devVersion = {}",devID,deviceIP,devVersion);
        operResult = TEEntityXMLTransformer.getInstance().getNeEntityXmlInfo(devID);
        logger.info("getNEBoardList device Entity Info:"+operResult.toRspString());
        return operResult;
    }
    /**
     * Returns one JSON object with the NE's name, type, version and IP plus a nested card object;
     * if no board sits at slotID, the card falls back to chassisID 1, typeId -1 and empty names.
     */
    @Override
    public OperResult<String> getNEBoardInfo(int devID, int slotID){

        OperResult<String>  operResult = new OperResult<String>();

        int chassisID = 1;
        int typeID = -1;
        String cardName = "";
        String typeName = "";

        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(devID,slotID);

        if(null != board)
        {
            // The board's slot ID packs the chassis into its upper 16 bits, so dividing by 65536
            // extracts it: for example, 131075 gives chassis 2.
            chassisID = board.getSlotID()/65536;

            typeID = board.getBoardType();
            cardName = board.getBoardName();
            typeName = board.getBoardTypeName();
        }

        TETransNE ne = (TETransNE)TEServiceCenter.getTENEListIF().getNE(devID);

        StringBuilder sb = new StringBuilder();
        sb.append('{');
        sb.append('\"').append("devName").append('\"').append(':').append('\"').append(ne.getNEName()).append('\"');
        sb.append(',').append('\"').append("deviceType").append('\"').append(':').append('\"').append(ne.getProductTypeName()).append('\"');
        sb.append(',').append('\"').append("deviceVersion").append('\"').append(':').append('\"').append(ne.getVersion()).append('\"');
        sb.append(',').append('\"').append("ip").append('\"').append(':').append('\"').append(ne.getDevIP()).append('\"');

        sb.append(',').append('\"').append("card").append('\"').append(':').append('{');
        sb.append('\"').append("chassisID").append('\"').append(':').append(chassisID);
        // position echoes the caller's slotID, not the board's own packed slot ID.
        sb.append(',').append('\"').append("position").append('\"').append(':').append(slotID);
        sb.append(',').append('\"').append("name").append('\"').append(':').append('\"').append(cardName).append('\"');
        sb.append(',').append('\"').append("typeId").append('\"').append(':').append(typeID);
        sb.append(',').append('\"').append("type").append('\"').append(':').append('\"').append(typeName).append('\"').append('}');
        sb.append('}');

        operResult.setRspContent(sb.toString());

        logger.info("success for getNEBoardInfo:"+sb.toString());

        return operResult;
    }

    /**
     * Builds a JSON array with one card object for each slot in slotIDList that has a board; the
     * objects follow the order of the list.
     */
    @Override
    public OperResult<String> getBoardInfoList(int devID,int[] slotIDList){

        OperResult<String>  operResult = new OperResult<String>();

        int chassisID = 1;
        int slotID = -1;
        int typeID = -1;
        String cardName = "";
        String typeName = "";
        TEBoard board = null;

        StringBuilder sb = new StringBuilder();
        sb.append('[');

        for(int i=0,len=slotIDList.length;i<len;i++){
            slotID = slotIDList[i];

            board = TEConfigurationDataMgr.getInstance().getBoard(devID,slotID);

            // A slot with no board adds nothing, so the array can be shorter than slotIDList.
            if(null != board)
            {
                // Same packing as in getNEBoardInfo: for example, slot ID 65538 divided by 65536
                // gives chassis 1.
                chassisID = board.getSlotID()/65536;

                typeID = board.getBoardType();
                cardName = board.getBoardName();
                typeName = board.getBoardTypeName();

                sb.append('{');
                sb.append('\"').append("chassisID").append('\"').append(':').append(chassisID);
                sb.append(',').append('\"').append("position").append('\"').append(':').append(slotID);
                sb.append(',').append('\"').append("name").append('\"').append(':').append('\"').append(cardName).append('\"');
                sb.append(',').append('\"').append("typeId").append('\"').append(':').append(typeID);
                sb.append(',').append('\"').append("type").append('\"').append(':').append('\"').append(typeName).append('\"');
                sb.append('}');
                sb.append(',');
            }
        }

        // Each object ends with a comma, so the last comma is always the trailing one; if no board
        // was found there is none, and the result is "[]".
        int index = sb.lastIndexOf(",");
        if(index > -1){
            sb.deleteCharAt(index);
        }
        sb.append(']');

        operResult.setRspContent(sb.toString());

        logger.info("success for getNEBoardInfo:"+sb.toString());

        return operResult;
    }

    /**
     * Builds a JSON array of index and name pairs for the requested chassis IDs, using the subrack
     * lookup in TEServiceCenter's MO service.
     */
    @Override
    public OperResult<String> getChassisInfoList(int devID,int[] chassisIDList){

        OperResult<String>  operResult = new OperResult<String>();

        int chassisID = 1;
        Result<TETransSubrack> result = null;

        StringBuilder sb = new StringBuilder();
        sb.append('[');

        for(int i=0,len=chassisIDList.length;i<len;i++){
            chassisID = chassisIDList[i];
            result = TEServiceCenter.getTEMOService().getSubrackById(devID,chassisID);

            // A chassis is included only when the lookup succeeds and returns an object; any other
            // chassis is skipped.
            if(result.isSucess() && null != result.getResultObj())
            {
                sb.append('{');
                sb.append('\"').append("index").append('\"').append(':').append(chassisID);
                sb.append(',').append('\"').append("name").append('\"').append(':').append('\"').append(((TETransSubrack)result.getResultObj()).getName()).append('\"');
                sb.append('}');
                sb.append(',');
            }

        }

        int index = sb.lastIndexOf(",");
        if(index > -1){
            sb.deleteCharAt(index);
        }
        sb.append(']');

        operResult.setRspContent(sb.toString());

        return operResult;
    }

    /**
     * Deletes one board under a function mutex, and reports failure through OPER_NOK plus a single
     * ErrorInfo.
     */
    @Override
    public OperResult<String> deleteBoard(int devID,int slotID){

        OperResult<String>  operResult = new OperResult<String>();

        int bdType = TEConfigurationDataMgr.getInstance().getBoardType(devID, slotID);


        // TEBoardUtil splits the combined slotID into a subrack ID and a local slot ID, which the
        // mutex and the CP service both use.
        TETransBoard board = new TETransBoard(devID, TEBoardUtil.getSubrackIDFromSlot(devID, slotID),
                TEBoardUtil.getSlotIDFromSlot(devID, slotID), bdType);

        // The lock is scoped to this device, subrack and slot, so two operations on the same board
        // under the same command code exclude each other.
        MutexObject lockObj = FunctionMutexUtil.buildBoardMutexObject(devID, board.getSubrackid(), board.getSlotid());

        // 默认是成功的
        Result<?> result = Result.SUCESS();
        try{
            // The command code doubles as the lock's function name; the same string must be passed
            // to unlock.
            FunctionMutexUtil.lock(String.valueOf(TECMDCODE_DEL_CIRCUITPACK), lockObj); 
            List<TETransBoard> boardList = new ArrayList<TETransBoard>();
            boardList.add(board);
            
            // delBoard takes a list, so the single board is wrapped in a one-element list.
            result = TEServiceCenter.getCPService().delBoard(boardList);
        }catch (LockServiceException le) {
            logger.error("performBussinessProcess failed for FunctionMutexUtil.lock failed", le);
            // When locking fails, the lock's error code is written into the default success
            // Result, and delBoard is not called.
            result.setErrcode(le.getErrorCode());
        } finally {
            // unlock runs on every path, including the one where lock itself threw.
            FunctionMutexUtil.unlock(String.valueOf(TECMDCODE_DEL_CIRCUITPACK), lockObj);
        }

        // The response content stays unset; success is signalled only by the result type staying
        // at its default.
        if(result.isFailed()){

            operResult.setResultType(ResultType.OPER_NOK);

            operResult.addErrorInfo(getErrorInfo(devID, result));
        }

        return operResult;
    }

    /**
     * Builds a JSON array with one menuId and hasRight pair for each ID in menuIds, keeping the
     * input order; for example, the input {5} gives [{"menuId":5,"hasRight":true}] when no menu
     * item exists for 5.
     */
    @Override
    public OperResult<String> getMenuRight(int devID,String userID,int[] menuIds){

        OperResult<String>  operResult = new OperResult<String>();
        TESecurityVerify securityVerify = new TESecurityVerify();
        TEMenuItem menuItem = null;
        boolean hasRight = true;
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        for(int menuId : menuIds){
            hasRight = true;
            menuItem = TEBoardMenuFactory.getInstance().getBoardMenuItem(devID, menuId);
            // A menu ID with no board menu item counts as allowed; only a known item is checked
            // against the user's rights.
            if(menuItem != null){
                hasRight = securityVerify.checkRight(devID, userID, menuItem.getCheckRightCmdCode());
            }
            sb.append('{').append('\"').append("menuId").append('\"').append(':').append(menuId);
            sb.append(',').append('\"').append("hasRight").append('\"').append(':').append(hasRight);
            sb.append('}');
            sb.append(',');
        }

        // Each entry ends with a comma, so the last character is dropped only when at least one
        // entry was written; an empty input gives "[]".
        if(menuIds.length > 0){
            sb.deleteCharAt(sb.length()-1);
        }
        sb.append(']');
        operResult.setRspContent(sb.toString());

        return operResult;
    }
    /**
     * Turns a failed Result into an ErrorInfo. If the result object is a Map from board to
     * ErrorInfo, the first entry is used; otherwise the code comes from the Result itself.
     */
    private ErrorInfo getErrorInfo(int devID, Result<?> result){
        ErrorInfo errInfo = new ErrorInfo();
        if (result.getResultObj() != null && result.getResultObj() instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<TETransBoard, ErrorInfo> boardIret = (Map<TETransBoard, ErrorInfo>) result.getResultObj();

            // For an empty map, the blank ErrorInfo created above is returned unchanged.
            if (!boardIret.isEmpty()) {
                // deleteBoard submits a single board, and only the first entry of the map is read
                // here.
                Map.Entry<TETransBoard, ErrorInfo> entry = boardIret.entrySet().iterator().next();
                // 获取该板的错误信息,用于页面显示
                errInfo = entry.getValue();
                String errMsg = errInfo.getErrorMessage();
                // A missing or empty message is filled from the device's error resources using the
                // entry's own error code.
                if (errMsg == null || errMsg.equals("")) {
                    errMsg = TEErrorResourceUtil.getErrCodeResWithDot(devID, errInfo.getErrorCode());
                    errInfo.setErrorMessage(errMsg);
                }
            }
        }else {
            // This branch covers a lock failure and any result object that is not a Map; both the
            // code and the message come from the Result's errcode.
            String errMsg = TEErrorResourceUtil.getErrCodeResWithDot(devID, result.getErrcode());
            errInfo.setErrorCode(result.getErrcode());
            errInfo.setErrorMessage(errMsg);
        } 
        return errInfo;
    }
   
}
