/*
 * Reads, looks up, updates, creates and deletes TEStgfreqsrcMOPO records for one network element
 * through TECommonDaoService, all as static calls with no shared state beyond the logger. Each
 * operation first fetches the NE from TENEListMgr and uses the locking DAO call when
 * isDataCfgStausNeedLock() is true, otherwise the matching _NonLock call. Most operations report
 * failure through the caller's TEErrInfoReturn: an exception or a null DAO result sets a fixed
 * code, and a nonzero DAO code is copied through. delAllStgfreqsrcFromDB combines the full read
 * with one delete per record.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.jni;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.phyclock.TEStgfreqsrcMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public final class TEStgfreqsrcDBMgr {
	private static final Logger logger = TELogFactory.getNormalLogger();

	private TEStgfreqsrcDBMgr(){}

	/**
	 * Logs a nonzero DAO result code for the delete, create and delete-all paths.
	 */
	private static void logRetCodeErr(int neID, int retCode) {
		String tipStr = String.format("delete  fail! neID:%d, retCode:%d", neID, retCode);
		logger.error(tipStr);
	}
	
	private static void logExpErrOnCreate(int neID, Exception e) {
		logger.error("create  fail! neID->" + neID, e);
	}
	/**
	 * Returns an empty list, never null, on every failure path; errRet is written only when
	 * something fails, so on success it keeps whatever value the caller put in it.
	 */
	public static List<TEStgfreqsrcMOPO> getAllStgfreqsrcFromDB(int neID, TEErrInfoReturn errRet) {
		final String FUNC_NAME = "TEStgfreqsrcDBMgr.getStgfreqsrcFromDB";
		logger.info(FUNC_NAME + ": begin.");

		List<TEStgfreqsrcMOPO> stgfreqList = new ArrayList<TEStgfreqsrcMOPO>();
		TEDaoOperationResult dbRet = null;
		
		try {
			// The NE lookup sits inside the try, so an exception from the list manager is mapped
			// to the same fixed code as a DAO exception.
			TENE ne = TENEListMgr.getInstance().getNE(neID);
			if(null == ne) {
				logNullNEError(neID);
				errRet.setResult(1090596385);
				logFunEnd(FUNC_NAME);
				return stgfreqList;
			}
			if(ne.isDataCfgStausNeedLock()){
				dbRet = TECommonDaoService.findAll(new int[] { neID }, TEStgfreqsrcMOPO.class);
			} else {
				dbRet = TECommonDaoService.findAll_NonLock(new int[] { neID }, TEStgfreqsrcMOPO.class);
			}
	
		}
		catch (Exception e) {
			logger.error("get arp from db fail! neID->" + neID, e);
			errRet.setResult(1092743443);
			logFunEnd(FUNC_NAME);
			return stgfreqList;
		}
		if (null == dbRet) {
			logger.error("get clock device from db fail! dbRet is null! neID->" + neID);
			errRet.setResult(1092743443);
			logFunEnd(FUNC_NAME);
			return stgfreqList;
		}
		int retCode = dbRet.getResult();
		// Rows are copied only when the DAO code is 0; an empty or null data list with code 0 is a
		// plain empty result and sets no error.
		if (0 == retCode) {
			List<Object> data = dbRet.getData();
			if (null == data || data.isEmpty()) {
				logFunEnd(FUNC_NAME);
				return stgfreqList;
			}
			for (Object obj : data) {
				stgfreqList.add((TEStgfreqsrcMOPO) obj);
			}
		}
		else {
			logRetCodeErrorOnGet(neID, retCode);
			errRet.setResult(retCode);
		}

		logFunEnd(FUNC_NAME);
		return stgfreqList;
	}

	/**
	 * Filters on column "Srcid" equal to clockid and returns the first matching record or null;
	 * errRet is never written, so null covers not found, a DAO error and a missing NE
	 * (ne.isDataCfgStausNeedLock() then throws inside the try and is caught).
	 */
	public static TEStgfreqsrcMOPO getStgfreqsrcByClkid(int neID,String clockid,TEErrInfoReturn errRet){
		List<TEDaoNameValuePair> criteria= new ArrayList<TEDaoNameValuePair>();
		TEDaoNameValuePair aPair = new TEDaoNameValuePair("Srcid", clockid);
		criteria.add(aPair);
		TEStgfreqsrcMOPO mopo = null;
		TEDaoOperationResult dbResult = null;
        try {
        	TENE ne = TENEListMgr.getInstance().getNE(neID);
        	if(ne.isDataCfgStausNeedLock()){
        		dbResult = TECommonDaoService.findByID(new int[] {neID},TEStgfreqsrcMOPO.class, criteria);
        	}else {
        		dbResult = TECommonDaoService.findByID_NonLock(new int[] {neID},TEStgfreqsrcMOPO.class, criteria);
        	}	   
            if(null == dbResult) {
                String tipStr ="Get TEStgfreqsrcMOPO fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                logger.error(tipStr);
                return mopo;
            }
        }
        catch(Exception e) {
            String tipStr ="Get TEStgfreqsrcMOPO fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            logger.error(tipStr, e);
            return mopo;
        }
        // When several rows match, only the first one the DAO returns is used.
        if(0 == dbResult.getResult() && dbResult.getData().size()>0) {
        	mopo = (TEStgfreqsrcMOPO) dbResult.getData().get(0);
        }
		return mopo;
	}

	/**
	 * errRet gets the fixed code on an exception or a null result, the DAO code when it is
	 * nonzero, and is left untouched on success.
	 */
	public static void updateStgfreqsrcToDB(int neID, TEStgfreqsrcMOPO mo,TEErrInfoReturn errRet){
		TEDaoOperationResult dbResult = null;
        try {
        	TENE ne = TENEListMgr.getInstance().getNE(neID);
        	if(ne.isDataCfgStausNeedLock()) {
        		dbResult = TECommonDaoService.update(new int[] {neID},mo);
        	}else {
        		dbResult = TECommonDaoService.update_NonLock(new int[] {neID},mo);
        	}
        }
        catch(Exception e) {
            String tipStr ="Get TEStgfreqsrcMOPO fail! ";
            logger.error(tipStr, e);
            errRet.setResult(1092743443);
            return;
        }
        if(null == dbResult) {
            logNullError(neID);
            errRet.setResult(1092743443);
            return;
        }
        int retCode = dbResult.getResult();
        if(0 != retCode) {
            errRet.setResult(retCode);
        }
	}
	/**
	 * Same error mapping as the update path; a missing NE throws inside the try and is reported as
	 * the fixed code.
	 */
	public static void delStgfreqsrcFromDB(int neID, TEStgfreqsrcMOPO stgSrcMO, TEErrInfoReturn errRet) {
		final String FUNC_NAME = "TEStgfreqsrcDBMgr.delStgfreqsrcFromDB";
		logger.info(FUNC_NAME + ": begin.");
		
		TEDaoOperationResult dbRet = null;
		
		try {
			TENE ne = TENEListMgr.getInstance().getNE(neID);
			if(ne.isDataCfgStausNeedLock()) {
				dbRet = TECommonDaoService.delete(new int[] { neID }, stgSrcMO);
			}else {
				dbRet = TECommonDaoService.delete_NonLock(new int[] {neID}, stgSrcMO);
			}
		}
		catch (Exception e) {
			logger.error("delete arp from db fail! neID->" + neID, e);
			errRet.setResult(1092743443);
			logFunEnd(FUNC_NAME);
			return;
		}
		if (null == dbRet) {
			logNullError(neID);
			errRet.setResult(1092743443);
			logFunEnd(FUNC_NAME);
			return;
		}
		int retCode = dbRet.getResult();
		if (0 != retCode) {
			logRetCodeErr(neID, retCode);
			errRet.setResult(retCode);
	}
		logFunEnd(FUNC_NAME);
	}

	/**
	 * The read and every delete share one errRet, so a later success never clears an earlier code;
	 * with three records where the second delete returns code X and the third succeeds, errRet
	 * ends as X. A failed read still reaches the loop, but the read then returns an empty list, so
	 * nothing is deleted.
	 */
	public static void delAllStgfreqsrcFromDB(int neID, TEErrInfoReturn errRet) {
		final String FUNC_NAME = "TEStgfreqsrcDBMgr.delAllStgfreqsrcFromDB";
		logger.info(FUNC_NAME + ": begin.");

		List<TEStgfreqsrcMOPO> stgList = getAllStgfreqsrcFromDB(neID, errRet);
		int retCode = errRet.getResult();
		if (0 != retCode) {
			logRetCodeErr(neID, retCode);
			errRet.setResult(retCode);
		}
		for (TEStgfreqsrcMOPO stg : stgList) {
			delStgfreqsrcFromDB(neID, stg, errRet);
		}
		logFunEnd(FUNC_NAME);
	}
	
	public static void createStgfreqsrcToDB(int neID, TEStgfreqsrcMOPO stgfreqMO, TEErrInfoReturn errRet) {
		final String FUNCNAME = "TEStgfreqsrcDBMgr.createStgfreqsrcToDB";
		logger.info(FUNCNAME + ": begin.");	
		TEDaoOperationResult dbRet = null;
		
		try {
			TENE ne = TENEListMgr.getInstance().getNE(neID);
			if(ne.isDataCfgStausNeedLock()) {
				dbRet = TECommonDaoService.create(new int[] { neID }, stgfreqMO);
			} else {
				dbRet = TECommonDaoService.create_NonLock(new int[] { neID }, stgfreqMO);
			}
		}
		catch (Exception e) {
			logExpErrOnCreate(neID, e);
			errRet.setResult(1092743443);
			logFunEnd(FUNCNAME);
			return;
		}
		if (null == dbRet) {
			logNullError(neID);
			errRet.setResult(1092743443);
			logFunEnd(FUNCNAME);
			return;
		}
		int retCode = dbRet.getResult();
		if (0 != retCode) {
			logRetCodeErr(neID, retCode);
			errRet.setResult(retCode);
		}
		logFunEnd(FUNCNAME);
		}
	
	private static void logNullNEError(int neID) {
		logger.error("ne is null! neID->" + neID);	
	}
	
	private static void logRetCodeErrorOnGet(int neID, int retCode) {
		String tipStr = String.format("get clock to db device fail! neID:%d, retCode:%d", neID, retCode);
		logger.error(tipStr);	
	}
	
	/**
	 * Logged when the DAO returns null, on the update, delete and create paths alike.
	 */
	private static void logNullError(int neID) {
		logger.error("delete clock to db device fail! neID->" + neID);	
	}
	
	private static void logFunEnd(String funcName) {
		logger.info(funcName + ": end.");
	}
}
