/*
 * Warm-resets every board listed in a reset request on one network element and reports the outcome
 * per slot and as a whole. executeTask builds one WarmResetLpu action per slot and runs them all
 * in a single DefaultMOService execute. If execute returns normally, the service's per-MO errors
 * become per-slot results through dealErrorMessage and encodeRsp; if it throws, the whole response
 * is marked failed. The erroInfo field is shared state that the auth result, the task result code
 * and the operation log all read at the end.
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
import com.huawei.vmf.adapter.fservice.devicemgr.model.WarmResetLpu;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class WarmResetBoardTask extends TEAbstractTaskHandler<AsnResetBoardReq, AsnResetBoardRsp> {
	
    /**
     * Holds the error from a failed execute, or the last board error that dealErrorMessage found;
     * every check after execute reads this field.
     */
    private ErrorInfo erroInfo = new ErrorInfo();
    
    public WarmResetBoardTask(){
        super(2106936);
    }

    @Override
    protected Result<?> executeTask(AsnResetBoardReq req, AsnResetBoardRsp rsp, Task task) {
    	// 获取网元ID
        int devID = req.neID.intValue();
        // Declared outside the loop, so afterwards it holds the last slot in slotIDList, or 0 if
        // the list is empty; the operation log uses that value.
        int slotID = 0;
        
		// 将消息体中的userID设置到上下文中
		TaskContext.setUserID(req.userID.intValue());
		
		// 构造MOService
		IMOService moService = new DefaultMOService();
		ActionSchemaTranslatorContext actionContext = null;
		WarmResetLpu mo = null;
        SlotPositionParser parser = null;
		int size = req.slotIDList.size();
		Collection<WarmResetLpu> mos = new ArrayList<WarmResetLpu>(size);
		for(int i=0;i<size;i++){
			slotID = req.slotIDList.get(i);
			// The subrack ID is derived from the slot ID. The board position stored on the MO is
			// what dealErrorMessage later parses back into a slot ID.
			parser = new SlotPositionParser(devID,TEBoardUtil.getSubrackIDFromSlot(slotID),slotID);
	        mo = new WarmResetLpu();
	        mo.setDevID(devID);
	        mo.setBoardPosition(parser.getPostion());
	        mos.add(mo);
	        actionContext = new ActionSchemaTranslatorContext(devID);
	        actionContext.addAction(FeatureName.DEVM, mo);
	        moService.addActionJob(actionContext);
		}
        
        // A VMFException is not rethrown: its code and message go into erroInfo, and the response
        // is still filled and logged.
        try {
            moService.execute();
        } catch (VMFException e) {
            this.erroInfo.setErrorCode(e.getErrorCode());
            this.erroInfo.setErrorMessage(e.getErrorMessage());
        }
        
        if(0 == this.erroInfo.getErrorCode()){
        	Map<Integer, AsnSingleReturn> boardErrorMap = dealErrorMessage(mos,moService.getAllErrorInfos());
        	encodeRsp(req,rsp,boardErrorMap);
        }else{
        	// Reached only when execute threw; no per-slot entries are added, only the overall
        	// result.
        	rsp.result.isSuccess = false;
        	rsp.result.retCode = BigInteger.valueOf(this.erroInfo.getErrorCode());
        }

        rsp.neID = BigInteger.valueOf(devID);
        // dealErrorMessage may have replaced erroInfo, so this can be the last board's error code
        // rather than the execute outcome.
        rsp.authResult = BigInteger.valueOf(this.erroInfo.getErrorCode());
        
        Result<ErrorInfo> result = Result.SUCESS();
        // Any non-zero code, whether from execute or from a board, is replaced here; zero passes
        // through unchanged.
        if (this.erroInfo.getErrorCode() != 0) {
            result.setErrcode(1107329312); // 失败时使用固定错误码
        } else {
            result.setErrcode(this.erroInfo.getErrorCode());
        }
        result.setResultObj(this.erroInfo);
        
        StringBuilder sb = new StringBuilder();
        sb.append(TEConfigurationDataMgr.getInstance().getNE(devID).getNEName()).append('-');
        sb.append(TEBoardUtil.getSubrackNameFromSlot(devID, slotID)).append('-');
        sb.append(slotID).append('-');
        sb.append(TEConfigurationDataMgr.getInstance().getBoardName(devID, slotID));
        sb.append("; ");
        // WARM RESET
        sb.append(TELogUtil.getDescByLanguage("WARM RESET")).append("\n");
        if (null != this.erroInfo.getErrorMessage() && !"".equals(this.erroInfo.getErrorMessage())) {
            sb.append(this.erroInfo.getErrorMessage());
        }
        addOperLogParam(sb.toString());
        
        super.makeLog(result, task.getMsg().mheader, TEConfigurationDataMgr.getInstance().getNE(devID).getNEName());

        return result;
    }    
    
	/**
	 * Builds one result per requested slot, in request order. A slot found in boardErrorMap takes
	 * that entry; any other slot counts as success with code 0. The overall result is rewritten
	 * after each slot, so its final value covers all slots. For example, with slots 3 and 5 where
	 * only 5 has code 7, the result is isSuccess true with retCode 1. If every slot fails it is
	 * false with 1, and if none fails it is true with 0. An empty list leaves it untouched.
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
			if (null != boardErrorMap.get(slotID)) {
				asnResult.result = boardErrorMap.get(slotID);
				if(0 == asnResult.result.retCode.intValue()){
					hasSucess = true;
				}else{
					hasFail = true;
				}
			} else {
				hasSucess = true;
				// set singal return value
				asnResult.result.isSuccess = true;
				asnResult.result.retCode = BigInteger.valueOf(0);
			}
			// add to list
			rsp.resetResultList.add(asnResult);
			if(hasSucess && !hasFail){
				// set result for whole
				rsp.result.isSuccess = true;
				rsp.result.retCode = BigInteger.valueOf(0);
			}else{
				rsp.result.isSuccess = hasSucess;
				rsp.result.retCode = BigInteger.valueOf(1);
			}
		}
	}
    
	/**
	 * Adds a slot only when its MO has an entry in the service error map, and encodeRsp treats
	 * missing slots as success. Null inputs give an empty map. Each entry found also replaces
	 * erroInfo, even one with code 0. If two MOs share a slot, the later one wins.
	 */
	private Map<Integer, AsnSingleReturn> dealErrorMessage(Collection<WarmResetLpu> mos, Map<VmfMO, ErrorInfo> moErrorMap) {
		Map<Integer, AsnSingleReturn> slotErrMap = new HashMap<Integer, AsnSingleReturn>();
		if (null == mos || null == moErrorMap) {
			return slotErrMap;
		}
		AsnSingleReturn singleRet = null;
		ErrorInfo err = null;
		SlotPositionParser parser = new SlotPositionParser();
		int slotID = 0;
		for (WarmResetLpu mo : mos) {
			parser.setPostion(mo.getBoardPosition());
			slotID = parser.getSlotID();
			singleRet = new AsnSingleReturn();
			err = moErrorMap.get(mo);
			if (null != err) {
				this.erroInfo = err;
				singleRet.retCode = BigInteger.valueOf(err.getErrorCode());
				singleRet.reason = AsnUtil.getBytes(err.getErrorMessage());
				singleRet.isSuccess = err.getErrorCode() == 0 ? true : false;
				slotErrMap.put(slotID, singleRet);
			}
		}
		return slotErrMap;
	}
}
