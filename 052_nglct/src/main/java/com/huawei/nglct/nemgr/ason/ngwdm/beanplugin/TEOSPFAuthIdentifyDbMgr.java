/*
 * Reads, deletes and creates the OSPF authentication-identify records of one NE, following the
 * same pattern as the other Ason database managers. Each method fetches the NE from TENEListMgr
 * and chooses between the locking and the non-locking TECommonDaoService call from its
 * isDataCfgStausNeedLock flag. Errors are caught, logged and handed to setOperFail with the
 * caller's TEErrInfoReturn instead of being thrown, and a failed read yields an empty list. The
 * delete-all method reads the whole list first and then deletes each entry, passing one errRet
 * through every call.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.TEOSPFAuthIdentifyMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEOSPFAuthIdentifyDbMgr extends TEAsonDbMgr {
	private static final Logger normalLogger = TELogFactory.getNormalLogger();
	/**
	 * Returns a new list on every call; it is empty both when the table has no rows and on
	 * failure, so errRet tells the two apart.
	 */
	public static List<TEOSPFAuthIdentifyMOPO> getOSPFAuthIdentifyFromDB(int neID, TEErrInfoReturn errRet) {
		String FUNC_NAME = "TEOSPFAuthIdentifyDbMgr.getOSPFAuthIdentifyFromDB";
        normalLogger.info(FUNC_NAME + ": begin.");
        
        //    构造返回结果
        List<TEOSPFAuthIdentifyMOPO> ospfAuthIdentifyList = new ArrayList<TEOSPFAuthIdentifyMOPO>();
        
        TEDaoOperationResult dbResult = null;
        try{
        	TENE ne = TENEListMgr.getInstance().getNE(neID);
        	// A missing NE gets a separate error code from the database failures below, and no
        	// query is made.
        	if (null == ne)
		    {
                logNullNEError(neID);
		        setOperFail(neID, errRet, 1090596385);
                logFuncEnd(FUNC_NAME);
                return ospfAuthIdentifyList;
		    }
        	
        	// Either branch fetches all TEOSPFAuthIdentifyMOPO rows for just this NE id.
        	if(ne.isDataCfgStausNeedLock()){
        		//数据库加锁查找数据
        		dbResult = TECommonDaoService.findAll(new int[]{neID},TEOSPFAuthIdentifyMOPO.class);
        	}else{
        		//数据库不加锁查找数据
        		dbResult = TECommonDaoService.findAll_NonLock(new int[]{neID},TEOSPFAuthIdentifyMOPO.class);        	
        	}
        }catch(Exception e){
        	// Exceptions from the NE lookup or the query are absorbed here and reported with the
        	// generic database code.
        	logExceptionOnGet(neID, e);
        	setOperFail(neID, errRet, 1092743443);
            logFuncEnd(FUNC_NAME);
            return ospfAuthIdentifyList;
        }
        
        if(null == dbResult){
        	logNullErrorOnGet(neID);
        	setOperFail(neID, errRet, 1092743443);
        	logFuncEnd(FUNC_NAME);
            return ospfAuthIdentifyList;
        }
        
        int retCode = dbResult.getResult();
        
        // Only result 0 fills the list; a null or empty data list still counts as success.
        if(0 == retCode){
        	List<Object> data = dbResult.getData();
        	if((null != data) && !(data.isEmpty())){
        		for(Object obj : data){
        			// An element that is not a TEOSPFAuthIdentifyMOPO would throw
        			// ClassCastException here, outside the try block.
        			ospfAuthIdentifyList.add((TEOSPFAuthIdentifyMOPO)obj);
        		}
        	}
        }
        else{
        	//    操作失败
        	logRetCodeErrorOnGet(neID, retCode);
		    setOperFail(neID, errRet, retCode);
        }
        
        logFuncEnd(FUNC_NAME);
        
        return ospfAuthIdentifyList;
	}

	public static void delOSPFAuthIdentifyFromDB(int neID, TEOSPFAuthIdentifyMOPO ospfAuthIdentifyMO, TEErrInfoReturn errRet) {
		String FUNC_NAME = "TEOSPFAuthIdentifyDbMgr.delOSPFAuthIdentifyFromDB";
        normalLogger.info(FUNC_NAME + ": begin.");
        
        TEDaoOperationResult dbResult = null;
        try{
        	// 数据库操作
        	TENE ne = TENEListMgr.getInstance().getNE(neID);
        	// The NE is not null-checked, so an unknown id throws on this call and falls into the
        	// catch with the generic code.
        	if(ne.isDataCfgStausNeedLock()){
        		dbResult = TECommonDaoService.delete(new int[]{neID}, ospfAuthIdentifyMO);
        	}else{
        		dbResult = TECommonDaoService.delete_NonLock(new int[]{neID}, ospfAuthIdentifyMO);
        	}
        }catch(Exception e){
        	normalLogger.error("delete arp from db fail! neID->" + neID, e);
        	setOperFail(neID, errRet, 1092743443);
        	logFuncEnd(FUNC_NAME);
        	return;
        }
        
        if(null == dbResult){
        	logNullErrorOnDel(neID);
			setOperFail(neID, errRet, 1092743443);
        	logFuncEnd(FUNC_NAME);
            return;
        }

        int retCode = dbResult.getResult();
        // A non-zero code from the DAO is forwarded as is; on success errRet is left unchanged.
        if(0 != retCode) {
        	//    操作失败
        	logRetCodeErrorOnDel(neID, retCode);		    
        	setOperFail(neID, errRet, retCode);
        }
        
        logFuncEnd(FUNC_NAME);        
        return ;
	}

	public static void delAllOSPFAuthIdentifyFromDB(int neID,TEErrInfoReturn errRet){
		String FUNC_NAME = "TEOSPFAuthIdentifyDbMgr.delAllOSPFAuthIdentifyFromDB";
		normalLogger.info(FUNC_NAME + ": begin.");
		
		// The read fills errRet on failure and then returns an empty list, so no deletes run in
		// that case.
		List<TEOSPFAuthIdentifyMOPO> ospfAuthIdentifyList = getOSPFAuthIdentifyFromDB(neID, errRet);
        int retCode = errRet.getResult();
		
        // Checks errRet rather than the list, so a non-zero result set before this method was
        // called also takes this branch.
        if(0 != retCode){           
        	//    操作失败
        	logRetCodeErrorOnDel(neID, retCode);
        	setOperFail(neID, errRet, retCode);
		}
		
		// Every delete reuses errRet, and successful ones never reset it, so a failure on any
		// entry stays visible after the loop.
		for(TEOSPFAuthIdentifyMOPO ospfAuthIdentify : ospfAuthIdentifyList){
			delOSPFAuthIdentifyFromDB(neID, ospfAuthIdentify, errRet);
		}
				
		 logFuncEnd(FUNC_NAME);
		 return ;
	}
	
	public static void createOSPFAuthIdentifyToDB(int neID, TEOSPFAuthIdentifyMOPO ospfAuthIdentifyMO, TEErrInfoReturn errRet) {
		String FUNC_NAME = "TEOSPFAuthIdentifyDbMgr.createOSPFAuthIdentifyToDB";
        normalLogger.info(FUNC_NAME + ": begin.");
        
        TEDaoOperationResult dbResult = null;
        try{
        	// 数据库操作
        	TENE ne = TENEListMgr.getInstance().getNE(neID);
        	// Same lock choice as the delete; an unknown NE id again ends in the catch.
        	if(ne.isDataCfgStausNeedLock()){
        		dbResult = TECommonDaoService.create(new int[]{neID}, ospfAuthIdentifyMO);
        	}else{
        		dbResult = TECommonDaoService.create_NonLock(new int[]{neID}, ospfAuthIdentifyMO);
        	}
        }catch(Exception e){
        	logExceptionErrorOnCreate(neID, e);
			setOperFail(neID, errRet, 1092743443);
        	logFuncEnd(FUNC_NAME);
        	return;
        }
        
        if(null == dbResult){
        	logNullErrorOnCreate(neID);
			setOperFail(neID, errRet, 1092743443);
        	logFuncEnd(FUNC_NAME);
            return;
        }

        int retCode = dbResult.getResult();
        // The row counts as created only when the result is 0; otherwise the code is logged and
        // stored in errRet.
        if(0 != retCode) {
	     	//    操作失败
        		logRetCodeErrorOnCreate(neID, retCode);
    			setOperFail(neID, errRet, retCode);
		}
            
        logFuncEnd(FUNC_NAME);
             
                
        return ;
	}
	
	public static void updateOSPFAuthIdentifyToDB(int neID, TEOSPFAuthIdentifyMOPO oSPFAuthIdentifyMO,
			TEErrInfoReturn errRet) {
		String FUNC_NAME = "TEOSPFAuthIdentifyDbMgr.updateOSPFAuthIdentifyToDB";
		
		// Delegates to the inherited updateMoToDB with FUNC_NAME; no begin line is logged here,
		// unlike the other methods.
		updateMoToDB(neID,oSPFAuthIdentifyMO,errRet,FUNC_NAME);


	}

}
