/*
 * Reads and writes the port shaping records of one NE through the common DAO service. Each public
 * method first looks up the NE so that its data-config state can choose between the locking and
 * the non-locking DAO call. Errors go back through the caller's TEErrInfoReturn. It is set to a
 * fixed code when the DAO call throws or yields no result, and to the DAO's own nonzero result
 * code otherwise; success leaves errRet untouched. delAllShapingsFromDB is built from the list
 * read and the single delete, and every method is static on a class that cannot be instantiated.
 */
package com.huawei.nglct.nemgr.ip.ptn.shaping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.policy.TEPortShapingMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public final class TEShapingDBMgr {
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

	/**
	 * Column names used as criteria keys by the single-port lookup; each is matched against the
	 * decimal string of the given number.
	 */
	public static final String DB_COL_SLOT		= "SlotID";
	public static final String DB_COL_PORT		= "PortID";
	public static final String DB_COL_SUBCARD	= "SubCardID";
	
	private TEShapingDBMgr() {}
	
	/**
	 * Returns every shaping row stored for the NE and never returns null. On a missing NE, a
	 * thrown DAO error, a null result or a nonzero result code it returns an empty list and
	 * records the error in errRet, so callers must check errRet to tell "no rows" from a failure.
	 */
	public static List<TEPortShapingMOPO> getShapingFromDB(int neID, TEErrInfoReturn errRet) {
		String FUNC_NAME = "TEShapingDBMgr.getShapingFromDB";
		normalLogger.info(FUNC_NAME + ": begin.");
		
		List<TEPortShapingMOPO> shapingList = new ArrayList<TEPortShapingMOPO>();
		
		TEDaoOperationResult dbResult = null;
    	try {
        	TENE ne = TENEListMgr.getInstance().getNE(neID);
        	if (null == ne) {
    			logNullNEError(neID);
    			errRet.setResult(1090596385);
    			logFuncEnd(FUNC_NAME);
    			return shapingList;
    		}
        	// The NE's data-config state decides whether the read takes the DAO lock; every method
        	// in this class repeats the same choice for its own DAO call.
        	if (ne.isDataCfgStausNeedLock()) {
				dbResult = TECommonDaoService.findAll(new int[]{neID}, TEPortShapingMOPO.class);
			} else {
				dbResult = TECommonDaoService.findAll_NonLock(new int[]{neID}, TEPortShapingMOPO.class);
			}    		
		} catch (Exception e) {
			normalLogger.error("get shaping from db fail! neID->" + neID, e);
			errRet.setResult(1092743443);
			logFuncEnd(FUNC_NAME);
			return shapingList;
		}
    	
    	// A null result is handled like a thrown exception, with the same fixed error code.
    	if (null == dbResult) {
			normalLogger.error("get clock device from db fail! dbResult is null! neID->" + neID);
			errRet.setResult(1092743443);
			logFuncEnd(FUNC_NAME);
			return shapingList;
		}    			    	
    	
    	int retCode = dbResult.getResult();
    	if (0 == retCode) {
    		List<Object> data = dbResult.getData();
    		// Rows are cast one by one, so the DAO data must hold only TEPortShapingMOPO objects;
    		// a null or empty data list simply leaves the returned list empty.
    		if (null != data && !data.isEmpty()) {
    			for (Object obj : data) {
    				shapingList.add((TEPortShapingMOPO)obj);
    			}
    		}
        	
    	} else {
    		logRetCodeErrorOnGet(neID, retCode);
    		errRet.setResult(retCode);
    	}
    	
		logFuncEnd(FUNC_NAME);
		return shapingList;
	}

	/**
	 * Deletes one shaping record. There is no explicit null-NE check here: a missing NE makes the
	 * lock-state call throw, and the catch reports the fixed error code.
	 */
	public static void delShapingFromDB(int neID, TEPortShapingMOPO shapingMO,
			TEErrInfoReturn errRet) {
		String FUNC_NAME = "TEShapingDBMgr.delShapingFromDB";
		normalLogger.info(FUNC_NAME + ": begin.");
		
		TEDaoOperationResult dbResult = null;
		try {
        	TENE ne = TENEListMgr.getInstance().getNE(neID);
        	if (ne.isDataCfgStausNeedLock()) {
				dbResult = TECommonDaoService.delete(new int[]{neID}, shapingMO);
			} else {
				dbResult = TECommonDaoService.delete_NonLock(new int[]{neID}, shapingMO);
			}
		} catch (Exception e) {
			normalLogger.error("delete shaping from db fail! neID->" + neID, e);
			errRet.setResult(1092743443);
			logFuncEnd(FUNC_NAME);
			return;
		}
    	
    	if (null == dbResult) {
			logNullError(neID);
			errRet.setResult(1092743443);
			logFuncEnd(FUNC_NAME);
			return;
		}    			    	
    	
    	int retCode = dbResult.getResult();
    	// Only a nonzero DAO code is copied into errRet, so a success never clears a code set by
    	// an earlier call that shares the same errRet.
    	if (0 != retCode) {
			logRetCodeError(neID, retCode);
			errRet.setResult(retCode);
    	}    	
    	
		logFuncEnd(FUNC_NAME);
	}

	/**
	 * Clears the NE's shaping rows by reading them all and then deleting each one in turn with the
	 * same errRet. As a result, errRet ends up holding the code of the last failing step, not the
	 * first.
	 */
	public static void delAllShapingsFromDB(int neID,
			TEErrInfoReturn errRet) {
		String FUNC_NAME = "TEShapingDBMgr.delAllShapingsFromDB";
		normalLogger.info(FUNC_NAME + ": begin.");
		
		List<TEPortShapingMOPO>  shapingList = TEShapingDBMgr.getShapingFromDB(neID, errRet);
		int retCode = errRet.getResult();
		// When the read failed, its list is empty, so after this log the loop below does nothing
		// and the read's code stays in errRet.
		if (0 != retCode) {
			logRetCodeError(neID, retCode);
			errRet.setResult(retCode);
		}
		for(TEPortShapingMOPO shaping : shapingList){
			TEShapingDBMgr.delShapingFromDB(neID, shaping, errRet);
		}
			
		logFuncEnd(FUNC_NAME);
	}

	/**
	 * Inserts one shaping record, with the same lock choice and error reporting as the single
	 * delete; a missing NE also ends in the catch.
	 */
	public static void createShapingToDB(int neID, TEPortShapingMOPO shapingMO,
			TEErrInfoReturn errRet) {
		String FUNC_NAME = "TEShapingDBMgr.createShapingToDB";
		normalLogger.info(FUNC_NAME + ": begin.");
		
		TEDaoOperationResult dbResult = null;
		try {
        	TENE ne = TENEListMgr.getInstance().getNE(neID);
        	if (ne.isDataCfgStausNeedLock()) {
				dbResult = TECommonDaoService.create(new int[]{neID}, shapingMO);
			} else {
				dbResult = TECommonDaoService.create_NonLock(new int[]{neID}, shapingMO);
			}
		} catch (Exception e) {
			logExceptionErrorOnCreate(neID, e);
			errRet.setResult(1092743443);
			logFuncEnd(FUNC_NAME);
			return;
		}
    	
    	if (null == dbResult) {
			logNullError(neID);
			errRet.setResult(1092743443);
			logFuncEnd(FUNC_NAME);
			return;
		}    			    	
    	
    	int retCode = dbResult.getResult();
    	if (0 != retCode) {
			logRetCodeError(neID, retCode);
			errRet.setResult(retCode);
    	}    	
    	
		logFuncEnd(FUNC_NAME);
		
	}

	// Looks up the shaping of a single port by slot, subcard and port.
	public static TEPortShapingMOPO getShapingFromDB(int neID, int slotid,
			int subslotid, int port) {
		// Builds the slot, subcard and port criteria with the numbers as decimal strings: slot 3,
		// subcard 0, port 1 become SlotID=3, SubCardID=0 and PortID=1.
		List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
		TEDaoNameValuePair aPair = new TEDaoNameValuePair(DB_COL_SLOT, String.valueOf(slotid));
		criteria.add(aPair);
		aPair = new TEDaoNameValuePair(DB_COL_SUBCARD, String.valueOf(subslotid));
		criteria.add(aPair);
		aPair = new TEDaoNameValuePair(DB_COL_PORT, String.valueOf(port));
		criteria.add(aPair);
		TEPortShapingMOPO mopo = null;
		TEDaoOperationResult dbResult = null;
		try {
			TENE ne = TENEListMgr.getInstance().getNE(neID);
			if(ne.isDataCfgStausNeedLock()) {
				dbResult = TECommonDaoService.findByID(new int[]{neID}, TEPortShapingMOPO.class, criteria);
			} else {
				dbResult = TECommonDaoService.findByID_NonLock(new int[]{neID}, TEPortShapingMOPO.class, criteria);
			}
			
			if (null == dbResult) {
				String tipStr = "Get TEP2PLPTMOPO fail! The dbResult is null!! ";
				tipStr += String.format("[neID:%d]", neID);
				normalLogger.error(tipStr);
				return mopo;
			}
		} catch(Exception e) {
			String tipStr = "Get TEPTNPTPLPTMOPO fail! DB oper error! ";
			tipStr += String.format("[neID:%d]", neID);
			normalLogger.error(tipStr,e);
			return mopo;
		}
		// Only the first matching row is returned. Null comes back for no match, a nonzero code, a
		// null result or any exception, including a missing NE, and no error code is reported, so
		// callers cannot tell these cases apart.
		if (0 == dbResult.getResult() && dbResult.getData().size() >0 ) {
			mopo = (TEPortShapingMOPO) dbResult.getData().get(0);
		}
		return mopo;
	}

	/**
	 * Writes the changed record back with the same lock choice and the same errRet codes as create
	 * and delete.
	 */
	public static void updateShapingToDB(int neID, TEPortShapingMOPO lptMo,
			TEErrInfoReturn errRet) {
		String FUNC_NAME = "TEP2PLPTDBMgr.updateP2PLptToDB";
		normalLogger.info(FUNC_NAME + ": begin.");
		
		TEDaoOperationResult dbResult = null;
		try {
        	TENE ne = TENEListMgr.getInstance().getNE(neID);
        	if(ne.isDataCfgStausNeedLock()) {
        		dbResult = TECommonDaoService.update(new int[]{neID}, lptMo);
        	} else {
        		dbResult = TECommonDaoService.update_NonLock(new int[]{neID}, lptMo);
        	}
		} catch (Exception e) {
			errRet.setResult(1092743443);
			logFuncEnd(FUNC_NAME);
			return;
		}
    	
    	if (null == dbResult) {
			logNullError(neID);
			errRet.setResult(1092743443);
			logFuncEnd(FUNC_NAME);
			return;
		}    			    	
    	
    	int retCode = dbResult.getResult();
    	if (0 != retCode) {
			logRetCodeError(neID, retCode);
			errRet.setResult(retCode);
    	}    	
    	
		logFuncEnd(FUNC_NAME);
		
	}	
	
	private static void logNullNEError(int neID) {
		normalLogger.error("ne is null! neID->" + neID);
	}

	private static void logRetCodeErrorOnGet(int neID, int retCode) {
		String tipStr = String.format("get clock to db device fail! neID:%d, retCode:%d", neID, retCode);
		normalLogger.error(tipStr);
	}
	private static void logNullError(int neID) {
		normalLogger.error("delete clock to db device fail! neID->" + neID);
	}

	/**
	 * Closes the begin line written at the start of each public method, which is why every return
	 * path above calls it before returning.
	 */
	private static void logFuncEnd(String funcName) {
		normalLogger.info(funcName + ": end."); 
	}

	private static void logRetCodeError(int neID, int retCode) {
		String tipStr = String.format("delete  fail! neID:%d, retCode:%d", neID, retCode);
		normalLogger.error(tipStr);
	}

	private static void logExceptionErrorOnCreate(int neID, Exception e) {
		normalLogger.error("create  fail! neID->" + neID, e);
	}

}
