/*
 * Brings the forbidden-word (weak password) rules of each requested NE in line with the requested
 * word list and reports one result per NE. prepareSetDatas compares the request with the rules
 * stored for each NE and builds an add map and a delete map. setForbiddenWordForNE deploys each
 * map to the devices. getNeErrCode and updateDB then record per-NE error codes and write the
 * accepted rules to the database, and enCodeRsp turns the collected state into the response. The
 * instance fields pwdBlackList, neIDList and neErrCodes are filled across these calls, so
 * prepareSetDatas must run first. Progress goes from 0 to 30 while preparing, 30 to 60 while
 * adding, 60 to 90 while deleting, and then to 91 and 100.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.nesecurity.nesecurityasn.pwdblacklist.AsnConfigReturn;
import com.huawei.trans.asn.nesecurity.nesecurityasn.pwdblacklist.AsnSetNePWDBlacklistReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.pwdblacklist.AsnSetNePWDBlacklistRsp;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.aaa.model.ForbiddenWordRule;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能描述 设置弱密码字典  <br>
 */
public class SetPasswordBlackListTask extends AbstractQTask<AsnSetNePWDBlacklistReq, AsnSetNePWDBlacklistRsp> {
    
    
    /**
	 * 日志
	 */
	private static Logger logger = LoggerFactory.getLogger(SetPasswordBlackListTask.class);
	
	/**
	 * Set in executeTask and used by every helper that reports progress, so it must be assigned
	 * before any of them runs.
	 */
	private TETaskProgressMgr progressMgr = null;
	
	/**
     * 数据层操作接口对象，用于查库等操作
     */
	private static IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
	
	/**
	 * Holds only the first error code seen for each NE, because later failures never overwrite an
	 * entry. An NE with no entry is reported with code 0.
	 */
	private Map<Integer, Integer> neErrCodes =  new HashMap<Integer, Integer>();
	
	/**
	 * Requested words, decoded once and shared by the per-NE comparison and the operation log
	 * text.
	 */
	private List<String> pwdBlackList = new ArrayList<String>();
	
	/**
	 * Every requested NE in request order, including NEs whose rule query failed, so each one gets
	 * a response entry.
	 */
	private List<Integer> neIDList = new ArrayList<Integer>();
	
	//添加弱密码
	private static final int ADD_WORD= 1;
	
	//删除弱密码
	private static final int DEL_WORD= 2;
	
	
	@Override
	protected void executeTask(AsnSetNePWDBlacklistReq reqInfo, AsnSetNePWDBlacklistRsp result, Task task) {
		int missionID = reqInfo.missionID.intValue();
		// The progress manager is keyed by mission ID and is cleared at the end, even when an
		// exception is caught.
		progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
		progressMgr.registerProgressCancel(task, missionID);
		
		HashMap<Integer, List<String>> neDelWordRuleMap = new HashMap<Integer, List<String>>();
		HashMap<Integer, List<String>> neAddWordRuleMap = new HashMap<Integer, List<String>>();
		try{
			// Adds are deployed before deletes, which matches the 30–60 and 60–90 progress bands
			// used in setForbiddenWordForNE.
			prepareSetDatas(reqInfo, neDelWordRuleMap, neAddWordRuleMap);
			setForbiddenWordForNE(neAddWordRuleMap, ADD_WORD);
			
			progressMgr.sendProgress("AddPWDBlackList", 61, 0, 0);
			
			setForbiddenWordForNE(neDelWordRuleMap, DEL_WORD);
			
			progressMgr.sendProgress("AddPWDBlackList", 91, 0, 0);
			enCodeRsp(reqInfo, result, task);
		}catch(Exception e ){
			// The exception is only logged, and the response is then not filled by enCodeRsp.
			// Progress still reaches 100 and the manager is cleared.
			logger.error("doSetNePWDBlacklist from NEs fail:", e);
		}
		
		progressMgr.sendProgress("", 100, 0, 0);
		TETaskProgressMgr.clearTaskProgressMgr(missionID);
	}
	
	private void prepareSetDatas(AsnSetNePWDBlacklistReq reqInfo, 
				HashMap<Integer, List<String>> neDelWordRuleMap, 
					HashMap<Integer, List<String>> neAddWordRuleMap){
		for(Object obj : reqInfo.pwdBlackList){
			// The word bytes are decoded with the platform default charset.
			String pwdBlack = new String((byte[])obj);
			pwdBlackList.add(pwdBlack);
		}
		
		
		int procNum = 0;
		int totalNum = reqInfo.neIdList.size();
		int percent = 0;
		for(Object obj : reqInfo.neIdList){
			procNum ++;
			List<String> forbidWordsList = new ArrayList<String>();
			// Each NE gets its own copy, so removing matched words does not change the shared
			// list.
			forbidWordsList.addAll(pwdBlackList);
			int devID = ((BigInteger)obj).intValue();
			neIDList.add(devID);
			try{
				List<String> delforbidWordList = new ArrayList<String>();
				Collection<ForbiddenWordRule> mos = dao.queryByNeID(ForbiddenWordRule.class, Arrays.asList(devID), false);
				for(ForbiddenWordRule forbidWord : mos){
					String tmpWord = forbidWord.getForbiddenWord();
					// Example: request {a,b} and stored {b,c} give add {a} and delete {c}. remove
					// drops only one occurrence, so a word requested twice but stored once is
					// still added once.
					if(forbidWordsList.contains(tmpWord)){
						forbidWordsList.remove(tmpWord);
					}else{
						delforbidWordList.add(tmpWord);
					}
				}
				if(!delforbidWordList.isEmpty()){
					neDelWordRuleMap.put(devID, delforbidWordList);
				}
				
				if(!forbidWordsList.isEmpty()){
					neAddWordRuleMap.put(devID, forbidWordsList);
				}
				
				// Maps NEs processed to 0–30. For example, 2 of 4 NEs gives (int)(0.5*30) = 15.
				percent = (int )(procNum / (double)totalNum * 30);
				progressMgr.sendProgress("AddPWDBlackList", percent, 0, 0);
			
			}catch(VMFException e){
				// A failed query only skips this NE. It gets no add or delete entry and no error
				// code.
				logger.error("prepareSetDatas fail:", e);
			}
			
		}
	
	}

	/**
	 * Deploys one job per NE and creates rules when flag is ADD_WORD, otherwise deletes them. The
	 * word lists are rebuilt as ForbiddenWordRule objects for that NE.
	 */
	private void setForbiddenWordForNE(HashMap<Integer, List<String>> neWordRuleMap, int flag){
		int procNum = 0;
		int totalNum = neWordRuleMap.size();
		int percent = 0;
	
		for(Entry<Integer, List<String>> neAddWord : neWordRuleMap.entrySet()){
			
			// A new service per NE keeps each deploy and its error map limited to that NE.
			IMOService deployservice = new DefaultMOService();
			
			procNum ++;
			int devID = neAddWord.getKey();
			List<ForbiddenWordRule> mos = new ArrayList<ForbiddenWordRule>(neAddWord.getValue().size());
			ForbiddenWordRule mo = null;
			for (String fword : neAddWord.getValue()) {
	            mo = new ForbiddenWordRule();
	            mo.setDevID(neAddWord.getKey());  
	            mo.setForbiddenWord(fword);
	            mos.add(mo);
	        }
	        
			NestingContext context = new NestingContext(devID, true);
			if(flag == ADD_WORD){
				context.addChangeRecord(ForbiddenWordRule.class).addCreate(mos);
				// Example: the first of 4 NEs gives 30 + (int)(0.25*30) = 37. The delete branch
				// does the same from 60.
				percent = 30 + (int )(procNum / (double)totalNum * 30);
			}else{
				context.addChangeRecord(ForbiddenWordRule.class).addDelete(mos);
				percent = 60 + (int )(procNum / (double)totalNum * 30);
			}
			
			// mo stays null only when the word list is empty, and in that case no job is added.
			if(null != mo){
				context.addFeatureMoType(mo.getFeatureName(), ForbiddenWordRule.class);
				deployservice.addDeployJob(context);
			}
        	
        	try {
                deployservice.deploy();
                // Error details and the database update are handled only when deploy returns
                // normally.
                getNeErrCode(devID, deployservice.getAllErrorInfos(), mos, flag);
        	}catch (VMFException e) {
				logger.error("deploy setTelnetServerState memo failed", e);
				// When deploy throws, the database is not updated for this NE, and the code is
				// kept unless one is already recorded.
				if(!neErrCodes.containsKey(devID)){
					neErrCodes.put(devID, e.getErrorCode());
				}
			}
        	progressMgr.sendProgress("AddPWDBlackList", percent, 0, 0);
		}
	}
	
	/**
	 * 错误码记录
	 * @param devID
	 * @param errorMap
	 */
	private void getNeErrCode(int devID, Map<VmfMO, ErrorInfo> errorMap , List<ForbiddenWordRule> mos, int flag){
    	if (errorMap.isEmpty()) {
            return;
        }
    	ErrorInfo errorInfo =null;
    	for ( Entry<VmfMO, ErrorInfo> errorEntry : errorMap.entrySet()) {
    		// Rules the device rejected are removed so that only the remaining ones are written by
    		// updateDB. Matching uses equals between the error key and the rule.
    		if(mos.contains(errorEntry.getKey())){
    			mos.remove(errorEntry.getKey());
    		}
           // The NE ID is taken from the failing MO rather than from devID.
           int neID = errorEntry.getKey().getDevID();
           int errCode = errorEntry.getValue().getErrorCode();
           if(!neErrCodes.containsKey(neID)){
	           if(flag == ADD_WORD){
	        	   logger.error("add forbidden word fail:"+neID);
	           }else{
	        	   logger.error("del forbidden word fail:"+neID);
	           }
	           neErrCodes.put(neID, errCode);
           }    
        }
    	
    	updateDB(devID,mos, flag);
        
	}
    
	 /**
	  * 数据写库
	  * @param neID
	  * @param mos
	  * @param flag
	  */
    private void updateDB(int neID, List<ForbiddenWordRule> mos, int flag){
    	Context ctx = new Context(true);
		try {
			if (flag == ADD_WORD) {
				ctx.addChangeRecord(ForbiddenWordRule.class).addCreate(mos);
			}else{
				ctx.addChangeRecord(ForbiddenWordRule.class).addDelete(mos);
			}
			DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(ForbiddenWordRule.class, true);
			ctx.commit();
		} catch (VMFException e) {
			// Any merge or commit failure rolls back the whole change for this NE and records its
			// code if none is set yet. endTransaction always runs.
			ctx.rollback();
			logger.error("TelnetServer saveToDB fail", e);
			if(!neErrCodes.containsKey(neID)){
				neErrCodes.put(neID, e.getErrorCode());
			}
		} finally {
			ctx.endTransaction();
		}
    }
    
	
/**
	 * 功能描述 组装返回并记录日志   <br>
	 * 
	 * @param req
	 * @param rsp
	 * @param task
	 */
	private void enCodeRsp(AsnSetNePWDBlacklistReq req, AsnSetNePWDBlacklistRsp rsp, Task task) {
		String operateDesc = "";
		StringBuilder sb = new StringBuilder();
		int total = 0;
		// Joins the words with commas and no trailing comma. For example, {a,b,c} becomes "a,b,c",
		// and an empty list gives "".
		for(String pwdb : pwdBlackList){
			total ++;
			sb.append(pwdb);
			if(total < pwdBlackList.size()){
				sb.append(",");
			}
		}
		operateDesc = sb.toString();
		for(Object obj : neIDList){
			int devID = (Integer)obj;
			// NEs with no recorded error are reported as successful with code 0.
			int errCode = neErrCodes.containsKey(devID) ? neErrCodes.get(devID) : 0 ;
			
			//组装返回结果
			AsnConfigReturn setResult = new AsnConfigReturn();
			setResult.neId = BigInteger.valueOf(devID);
			setResult.retCode.retCode = BigInteger.valueOf(errCode);
			setResult.retCode.isSuccess = (errCode == 0);
			rsp.returnList.add(setResult);
			
			TENEUserLoginUtil.writeDeviceOperLog(req.userId.intValue(), devID, task, errCode, operateDesc);
		}
		// The overall return code is success whatever the per-NE results are.
		rsp.retCode.isSuccess = true;
		rsp.retCode.retCode = BigInteger.valueOf(0);
	}
	
}
