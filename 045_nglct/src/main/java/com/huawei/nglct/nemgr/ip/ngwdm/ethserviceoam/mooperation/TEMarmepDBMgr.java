/*
 * Static helpers that read, insert, update and delete remote-MEP records (TEWebLCTRmepMOPO) for
 * one network element through TECommonDaoService. Each public method first looks up the NE in
 * TENEListMgr, then calls the locking DAO variant when isDataCfgStausNeedLock() is true and the
 * _NonLock variant otherwise. Failures are logged and reported by setting a result code on the
 * caller's TEErrInfoReturn instead of throwing; in all but getMepByid, a DAO result other than 0
 * is copied straight into that holder. The add and query plugins call createMepToDB, getMepByid
 * and updateMepToDB once per request row.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam.mooperation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.eth.TEWebLCTRmepMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Holds only static methods; the private constructor blocks instantiation.
 */
public final class TEMarmepDBMgr {	
	private TEMarmepDBMgr() {
		
	}	

	private static final Logger logger = TELogFactory.getNormalLogger();

	
	/**
	 * Returns every record stored under the key {NE id, slot id}. The list is never null: a
	 * missing NE, an exception, a null DAO result or a non-zero code each yield an empty list with
	 * aoError set. For example, a DAO code of 5 is logged and stored as the result while an empty
	 * list is returned.
	 */
	@SuppressWarnings("unchecked")
	public static 	List<TEWebLCTRmepMOPO> getAllMepFromDB(final int aiNeId,final int aislotid,
			TEErrInfoReturn aoError) {
		final String FUNC_NAME = "TEMepDBMgr.getAllMepFromDB";
		logger.info(FUNC_NAME + ": begin.");
		

		List<TEWebLCTRmepMOPO> mepList = new ArrayList<TEWebLCTRmepMOPO>();
		TEDaoOperationResult lcDbRet = null;
		int lcRet = 0;
		try {
			TENE ne = TENEListMgr.getInstance().getNE(aiNeId);
			if (null == ne) {
				logNullNEError(aiNeId);
				aoError.setResult(1090596385);
				logFunEnd(FUNC_NAME);
				return mepList;
			}
			if (ne.isDataCfgStausNeedLock()) {
				lcDbRet = TECommonDaoService.findAll(new int[] { aiNeId,aislotid },
				TEWebLCTRmepMOPO.class);
			} else {
				lcDbRet = TECommonDaoService.findAll_NonLock(new int[] {  aiNeId,aislotid },
				TEWebLCTRmepMOPO.class);
			}
		} catch (Exception ex) {
			logger.error("get mep from db fail! neID->" + aiNeId, ex);
			aoError.setResult(1092743443);
			logFunEnd(FUNC_NAME);
			return mepList;
		}

		if (null == lcDbRet) {
			logger.error("get mep from db fail! dbRet is null! neID->"
					+ aiNeId);
			aoError.setResult(1092743443);
			logFunEnd(FUNC_NAME);
			return mepList;
		}

		lcRet = lcDbRet.getResult();

		if (0 == lcRet) {
			final List<Object> LIST = lcDbRet.getData();
			if (null != LIST && !LIST.isEmpty()) {
				for (Object objectData : LIST) {
					// Each element is cast to TEWebLCTRmepMOPO, the class passed to findAll.
					mepList.add((TEWebLCTRmepMOPO) objectData);
				}
			}
		} else {
			logRetCodeErrorOnGet(aiNeId, lcRet);
			aoError.setResult(lcRet);
		}

		logFunEnd(FUNC_NAME);
		return mepList;
	}
	
	
	/**
	 * Looks in {NE id, slot id} for a record whose Mdid and Maid columns match, with both ids
	 * passed as strings in name/value pairs. It returns the first match, or null when nothing
	 * matches, the DAO fails or it throws. Unlike the other methods it leaves aoError untouched,
	 * so callers must test for null.
	 */
	public static TEWebLCTRmepMOPO getMepByid(int aiNeId,
			int aislotid,int aiMdid,int aiMaid,TEErrInfoReturn aoError) {
	    
		List<TEDaoNameValuePair> lcCriteria = new ArrayList<TEDaoNameValuePair>();		
		TEDaoNameValuePair lcPair = new TEDaoNameValuePair("Mdid",
				String.valueOf(aiMdid));
		lcCriteria.add(lcPair);

		lcPair = new TEDaoNameValuePair("Maid",
				String.valueOf(aiMaid));
		lcCriteria.add(lcPair);

		TEWebLCTRmepMOPO lcMopo = null; TEDaoOperationResult lcDbResult = null;
		try {
			TENE ne = TENEListMgr.getInstance().getNE(aiNeId);
			if (ne.isDataCfgStausNeedLock()) {
				lcDbResult = TECommonDaoService
						.findByID(new int[] { aiNeId,aislotid},
								TEWebLCTRmepMOPO.class, lcCriteria);
			} else {
				lcDbResult = TECommonDaoService.findByID_NonLock(new int[] { aiNeId,aislotid},
				TEWebLCTRmepMOPO.class, lcCriteria);
			}
			if(null==lcDbResult){
				String lcTipStr = "Get TEWebLCTRmepMOPO fail! The dbResult is null!! ";
				lcTipStr += String.format("[neID:%d]", aiNeId);
				logger.error(lcTipStr);
				return lcMopo;
			}
		} catch (Exception lcE) {
			String lcTipStr = "Get TEWebLCTRmepMOPO fail! DB oper error! ";
			lcTipStr += String.format("[neID:%d]", aiNeId);
			logger.error(lcTipStr, lcE);
			return lcMopo;
		}
		
		// A non-zero result or an empty data list both leave lcMopo null; with several matches
		// only index 0 is used.
		if (0 == lcDbResult.getResult()
				&& lcDbResult.getData().size() > 0) {
			lcMopo = (TEWebLCTRmepMOPO) lcDbResult
					.getData().get(0);
		}

		return lcMopo;
	}
	/**
	 * Writes aoMOPO back under the key {NE id, board}. An exception or a null DAO result sets the
	 * fixed failure code, a non-zero DAO code is copied to aoError, and success leaves aoError as
	 * it was.
	 */
	public static void updateMepToDB(int aiNeId, TEWebLCTRmepMOPO aoMOPO, TEErrInfoReturn aoError) {
		TEDaoOperationResult lcDbResult = null;
		try {
			TENE ne = TENEListMgr.getInstance().getNE(aiNeId);
			if (ne.isDataCfgStausNeedLock()) {
				lcDbResult = TECommonDaoService.update(new int[] { aiNeId,aoMOPO.getBoard() }, aoMOPO);
			} else {
				lcDbResult = TECommonDaoService.update_NonLock(new int[] {aiNeId,aoMOPO.getBoard() }, aoMOPO);
			}
		} catch (Exception lcE) {
			String lcTipStr = "Get TEWebLCTRmepMOPO fail! ";
			logger.error(lcTipStr, lcE);
			aoError.setResult(1092743443);
			return;
		}
		
		if (null == lcDbResult) {
			logNullError(aiNeId);
			aoError.setResult(1092743443);
			return;
		}

		int lcRetCode = lcDbResult.getResult();
		if (0 != lcRetCode) {
			aoError.setResult(lcRetCode);
		}	
	}
	
	/**
	 * Deletes stgSrcMO keyed by the NE id alone, whereas create and update also pass the board;
	 * results are handled as in createMepToDB.
	 */
	public static void delMepFromDB(int aiNeId, TEWebLCTRmepMOPO stgSrcMO,
			TEErrInfoReturn aoError) {
		final String FUNC_NAME = "TEMepDBMgr.delMepFromDB";
		logger.info(FUNC_NAME + ": begin.");

		TEDaoOperationResult lcDbRet = null;
		int lcRet = 0;
		try {
			TENE ne = TENEListMgr.getInstance().getNE(aiNeId);
			if (ne.isDataCfgStausNeedLock()) {
				lcDbRet = TECommonDaoService.delete(new int[] { aiNeId}, stgSrcMO);
			} else {
				lcDbRet = TECommonDaoService.delete_NonLock(new int[] { aiNeId}, stgSrcMO);
			}

		} catch (Exception ex) {
			logger.error("delete mep from db fail! neID->" + aiNeId, ex);
			aoError.setResult(1092743443);
			logFunEnd(FUNC_NAME);
			return;
		}

		if (null == lcDbRet) {
			logNullError(aiNeId);
			aoError.setResult(1092743443);
			logFunEnd(FUNC_NAME);
			return;
		}
		lcRet = lcDbRet.getResult();
		if (0 != lcRet) {
			logRetCodeErr(aiNeId, lcRet);
			aoError.setResult(lcRet);
		}
		
		logFunEnd(FUNC_NAME);
	}
	
	/**
	 * Inserts aoMo under {NE id, board}. An exception or a null result sets the same fixed code,
	 * while a DAO code such as 3 is logged and passed to aoError unchanged. logFunEnd runs on
	 * every return path, so each begin line gets a matching end line.
	 */
	public static void createMepToDB(final int aiNeId, TEWebLCTRmepMOPO aoMo,
			TEErrInfoReturn aoError) {
		final String FUNCNAME = "TEMepDBMgr.createMepToDB";
		logger.info(FUNCNAME + ": begin.");
		
		TEDaoOperationResult lcDbRet = null;
		int lcRet = 0;

		try {
			TENE ne = TENEListMgr.getInstance().getNE(aiNeId);
			if (ne.isDataCfgStausNeedLock()) {
				lcDbRet = TECommonDaoService.create(new int[] {aiNeId,aoMo.getBoard() }, aoMo);
			} else {
				lcDbRet = TECommonDaoService.create_NonLock(new int[] { aiNeId,aoMo.getBoard() }, aoMo);
			}
		} catch (Exception ex) {
			logExpErrOnCreate(aiNeId, ex);
			aoError.setResult(1092743443);
			logFunEnd(FUNCNAME);
			return;
		}

		if (null == lcDbRet) {
			logNullError(aiNeId);
			aoError.setResult(1092743443);
			logFunEnd(FUNCNAME);
			return;
		}

		lcRet = lcDbRet.getResult();
		if (0 != lcRet) {
			logRetCodeErr(aiNeId, lcRet);
			aoError.setResult(lcRet);
		}

		logFunEnd(FUNCNAME);
	}

	/**
	 * Writes the ": end." line that pairs with the ": begin." line from getAllMepFromDB,
	 * delMepFromDB and createMepToDB.
	 */
	private static void logFunEnd(final String aiFuncName) {
		logger.info(aiFuncName + ": end.");
	}

	private static void logNullNEError(final int aiNeId) {
		logger.error("ne is null! neID->" + aiNeId);
	}

	private static void logRetCodeErrorOnGet(final int aiNeId, final int aiRetCode) {
		String lcTipStr = String.format("get db device fail! neID:%d, retCode:%d", aiNeId,
		aiRetCode);
		logger.error(lcTipStr);
	}

	private static void logExpErrOnCreate(final int aiNeId, final Exception aiE) {
		logger.error("create  fail! neID->" + aiNeId, aiE);
	}

	/**
	 * Shared by update, delete and create when the DAO returns null, so the same message is logged
	 * whichever operation failed.
	 */
	private static void logNullError(final int aiNeId) {
		logger.error("delete  to db device fail! neID->" + aiNeId);
	}

	private static void logRetCodeErr(final int aiNeId, final int aiRetCode) {
		String lcTipStr = String.format("delete  fail! neID:%d, retCode:%d", aiNeId, aiRetCode);
		logger.error(lcTipStr);
	}
}
