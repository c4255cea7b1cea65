/*
 * Cold-resets a batch of boards on one NE, reports a result per slot, and writes an operation log
 * entry. Each slot becomes a ColdResetLpu action, with its own context, queued on one MO service,
 * and all actions run in a single execute call. If execute throws, the error is stored in the
 * instance field erroInfo and the response fails as a whole. Otherwise the per-MO errors are
 * mapped back to slot IDs and encoded per slot. erroInfo is shared: the batch failure, or the last
 * board error found, decides authResult and the log's result code.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.posparser.SlotPositionParser;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.nglct.cbb.log.TELogUtil;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.asn.config.boardreset.AsnBoardResetResult;
import com.huawei.trans.asn.config.boardreset.AsnResetBoardReq;
import com.huawei.trans.asn.config.boardreset.AsnResetBoardRsp;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.ColdResetLpu;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 批量单板冷复位
 *
 */
public class ColdResetBoardTask extends TEAbstractTaskHandler<AsnResetBoardReq, AsnResetBoardRsp> {
    /**
     * This field holds state across calls. It is set by the catch block in executeTask and
     * overwritten by dealErrorMessage, so on a reused instance an earlier error stays in place
     * until something replaces it.
     */
    private ErrorInfo erroInfo;    
    public ColdResetBoardTask() {
        // The fixed code passed to the base handler is not explained here. Leave it unchanged.
        super(2106936);
        erroInfo = new ErrorInfo();
    }

    @Override
    protected Result<?> executeTask(AsnResetBoardReq req, AsnResetBoardRsp rsp, Task task) {
        int devID = req.neID.intValue();
        int slotID = 0;
        TaskContext.setUserID(req.userID.intValue());
        
        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = null;
        ColdResetLpu mo = null;
        SlotPositionParser parser = null;
        int size = req.slotIDList.size();
        Collection<ColdResetLpu> mos = new ArrayList<ColdResetLpu>(size);
        for (int i = 0; i < size; i++) {
            slotID = req.slotIDList.get(i);
            // The subrack ID is derived from the slot ID, and the parser turns the NE, subrack and
            // slot into the board position string.
            parser = new SlotPositionParser(devID, TEBoardUtil.getSubrackIDFromSlot(slotID), slotID);
            
            mo = new ColdResetLpu();            
            mo.setDevID(devID);
            mo.setBoardPosition(parser.getPostion());
            mos.add(mo);
            
            // Each board gets its own action context. All of them are queued on the same MO
            // service so that one execute call runs the whole batch.
            actionContext =  new ActionSchemaTranslatorContext(devID);
            actionContext.addAction(FeatureName.DEVM, mo);
            moService.addActionJob(actionContext);     
        } 
        
        try {
            moService.execute();            
        } catch (VMFException e) {
            erroInfo.setErrorCode(e.getErrorCode());
            erroInfo.setErrorMessage(e.getErrorMessage());
        }
        
        // A new ErrorInfo is taken to have error code 0. Anything nonzero here means execute
        // threw, or an earlier call left an error behind.
        if(0 == erroInfo.getErrorCode()) {
            Map<VmfMO, ErrorInfo> moErrorMap = moService.getAllErrorInfos();
            Map<Integer, AsnSingleReturn> boardErrorMap = this.dealErrorMessage(mos, moErrorMap); 
            this.encodeRsp(req, rsp, boardErrorMap);            
        }
        else {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(erroInfo.getErrorCode());            
        }
        
        rsp.neID = BigInteger.valueOf(devID);
        // At this point erroInfo may hold the last board-level error copied in by
        // dealErrorMessage, not only a batch failure.
        rsp.authResult = BigInteger.valueOf(erroInfo.getErrorCode());
        
        //log process
        Result<ErrorInfo> result = Result.SUCESS();
        // Any nonzero code is replaced by one generic failure code for the operation log.
        // Otherwise the result keeps code 0.
        if(erroInfo.getErrorCode() != 0){
            // generic failure code for the operation log
            result.setErrcode(1107329312);
        }else{
            result.setErrcode(erroInfo.getErrorCode());
        }
        result.setResultObj(erroInfo);
        StringBuilder sb = new StringBuilder();        
        // This appends only when the message equals the empty string, so it adds nothing visible.
        // The non-empty case is handled after the board name.
        if(null !=  erroInfo.getErrorMessage() && 0 == "".compareTo(erroInfo.getErrorMessage()))
        {
            sb.append(erroInfo.getErrorMessage());
        }
        // slotID still holds the last slot from the request loop, or 0 if the list was empty, so
        // the log names only that board.
        sb.append(TEConfigurationDataMgr.getInstance().getNE(devID).getNEName()).append('-')                        
                  .append(TEBoardUtil.getSubrackNameFromSlot(devID, slotID)).append('-')  
                  .append(slotID).append('-')  
                  .append(TEConfigurationDataMgr.getInstance().getBoardName(devID, slotID));          
        sb.append("; ");
        sb.append(TELogUtil.getDescByLanguage("COLD RESET")).append("\n");
        if(null !=  erroInfo.getErrorMessage() && 0 != "".compareTo(erroInfo.getErrorMessage())) 
        {
            sb.append(erroInfo.getErrorMessage());
        }
        
        addOperLogParam(sb.toString());
        super.makeLog(result, task.getMsg().mheader,TEConfigurationDataMgr.getInstance().getNE(devID).getNEName());                 
        return result;       
    }
    
    /**
     * A slot missing from the error map counts as reset. A slot that has an entry succeeds only if
     * its retCode is 0. The overall result is rewritten after every slot: isSuccess stays true,
     * and retCode ends as 0 if every slot succeeded or 1 if any failed. For example, slots 1 and 2
     * with error code 5 on slot 2 give per-slot codes 0 and 5 and an overall code of 1. An empty
     * slot list leaves the overall result untouched.
     */
    private void encodeRsp(AsnResetBoardReq req, AsnResetBoardRsp rsp, Map<Integer, AsnSingleReturn> boardErrorMap) {
        int slotID = 0;
        AsnBoardResetResult asnResult = null;
        boolean hasSucess = false;
        boolean hasFail = false;
        int size = req.slotIDList.size();
        for (int i = 0; i < size; i++) {
            slotID = req.slotIDList.get(i);
            asnResult = new AsnBoardResetResult();
            asnResult.slotID = BigInteger.valueOf(slotID);
            if(null != boardErrorMap.get(slotID)) {
                asnResult.result = boardErrorMap.get(slotID);
                if(0 == asnResult.result.retCode.intValue()) {
                    hasSucess = true;
                }
                else {
                    hasFail = true;
                }
            }
            else {
                hasSucess = true;
                asnResult.result.isSuccess = true;
                asnResult.result.retCode = BigInteger.valueOf(0);
            }
            rsp.resetResultList.add(asnResult);
            if(hasSucess && !hasFail) {
                rsp.result.isSuccess = true;
                rsp.result.retCode = BigInteger.valueOf(0);
            }
            else {
                rsp.result.isSuccess = true;
                rsp.result.retCode = BigInteger.valueOf(1);
            }
        }
    }
    
    /**
     * Maps each MO's error back to its slot ID by parsing the board position. MOs with no error
     * get no entry, so encodeRsp treats them as successful. If the same slot appears twice, the
     * later MO's entry wins.
     */
    private Map<Integer, AsnSingleReturn> dealErrorMessage(Collection<ColdResetLpu> mos, Map<VmfMO, ErrorInfo> moErrorMap) {
        Map<Integer, AsnSingleReturn> slotErrMap = new HashMap<Integer, AsnSingleReturn>();
        if(null == mos ||null == moErrorMap) {
            return slotErrMap;
        }
        
        AsnSingleReturn singleRet = null;
        ErrorInfo err = null;    
        SlotPositionParser parser = new SlotPositionParser();
        int slotID = 0;
        for (ColdResetLpu mo : mos) {
            parser.setPostion(mo.getBoardPosition());
            slotID = parser.getSlotID();
            singleRet = new AsnSingleReturn();
            err = moErrorMap.get(mo);
            
            if(null != err) {
                // Every error found is copied into the shared field, and the last one wins. That
                // value then drives authResult and the log result in executeTask.
                erroInfo = err;
                singleRet.retCode = BigInteger.valueOf(err.getErrorCode());
                singleRet.reason = AsnUtil.getBytes(err.getErrorMessage());
                singleRet.isSuccess = err.getErrorCode() == 0;   
                
                slotErrMap.put(slotID, singleRet);
            }
        }         
        return slotErrMap;
    }
}
