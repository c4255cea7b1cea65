/*
 * Serves chassis (subrack), board and device type records from the default VMF DAO and adds new
 * board and chassis types, wrapping each answer in a Result that carries an error code. Read
 * methods build condition objects with one field set, query by that field or key, and return the
 * first match or all of them. VMF failures set the Result's error code instead of throwing. The
 * shared instance loads every DevTypeInfo during class initialization into devTypeMap, which
 * getDevTypeInfo(int) extends on demand, and getBoardType(int) caches found board types in
 * boardTypeMap. Writes go through a Context change record that is merged and committed, or rolled
 * back, and always ended.
 */
package com.huawei.trans.basemoadapter.impl.inte;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.service.IMOTypeService;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.ChassisType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base MO type service class.
 */
public class TEMOTypeServiceImpl implements IMOTypeService {
	/**
	 * Singleton instance.
	 */
	private static final TEMOTypeServiceImpl INSTANCE = new TEMOTypeServiceImpl();
	/**
	 * Class logger.
	 */
	private final Logger logger = LoggerFactory.getLogger(TEMOTypeServiceImpl.class);

	/**
	 * boardTypeMap buffer map for board type data.
	 */
	private Map<Integer, BoardType> boardTypeMap = new Hashtable<Integer, BoardType>();

	/**
	 * Filled once in the constructor and then grown lazily by getDevTypeInfo; it stays empty if
	 * every load attempt throws.
	 */
	private Map<Integer, Result<DevTypeInfo>> devTypeMap = new HashMap<Integer, Result<DevTypeInfo>>();

	/**
	 * INSTANCE is created during class initialization, so this loop runs the first time the class
	 * is used. After up to five failed loads, each followed by a 60000 ms sleep, that first caller
	 * can wait about 5 × 60 s = 300 s.
	 */
	private TEMOTypeServiceImpl() {
		int retryCount = 0;
		while (retryCount < 5) {
			try {
				devTypeMap = getAllDevTypeInfo();
				break;
			} catch (Exception e) {
				try {
					logger.error("connect DB failed, Thread will retry after 60s ", e);
					Thread.sleep(60000);
					retryCount++;
				} catch (InterruptedException ie) {
					// an interrupted wait does not count as a retry
				}
			}
		}
	}

	public static TEMOTypeServiceImpl getInstance() {
		return INSTANCE;
	}

	@Override
	public Result<List<ChassisType>> getSubrackType(List<Integer> subrackTypeList) {
		// subrackTypeList must not be null. Each ID becomes a ChassisType condition with only
		// chassisTypeID set, and the query matches on that field alone.
		List<ChassisType> subrackTypeConditions = new ArrayList<ChassisType>(subrackTypeList.size());
		for (int subrackType : subrackTypeList) {
			ChassisType typeCond = new ChassisType();
			typeCond.setChassisTypeID(subrackType);
			subrackTypeConditions.add(typeCond);
		}
		Result<List<ChassisType>> result = Result.SUCESS();
		Collection<ChassisType> subrackTypeMos = null;
		try {
			IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
			subrackTypeMos = dao.queryByFields(ChassisType.class, new String[] {"chassisTypeID"}, subrackTypeConditions,
					false);
		} catch (VMFException e) {
			logger.error("get Chassis Type mo failed! Exception Occurs! ;chassis type id is:" + subrackTypeList
					.toString() + "errorCode is:" + e.getErrorCode());
			// On a VMF failure the Result keeps the exception's error code and has no result
			// object.
			result.setErrcode(e.getErrorCode());
			return result;
		}
		List<ChassisType> subrackTypeListRet = new ArrayList<ChassisType>();
		// A null query result becomes an empty list, so on success the result object is never
		// null.
		if (subrackTypeMos != null) {
			subrackTypeListRet.addAll(subrackTypeMos);
		} else {
			logger.info("Get subrack type empty for" + subrackTypeList.toString());
		}
		result.setResultObj(subrackTypeListRet);
		return result;
	}

	@Override
	public Result<List<BoardType>> getBoardTypeByBoardTypeID(List<Integer> boardTypeList) {
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		List<BoardType> boardTypeConditions = new ArrayList<BoardType>(boardTypeList.size());
		for (int boardType : boardTypeList) {
			BoardType boardTypeCond = new BoardType();
			boardTypeCond.setBoardTypeID(boardType);
			boardTypeConditions.add(boardTypeCond);
		}
		Result<List<BoardType>> result = Result.SUCESS();
		Collection<BoardType> boardTypeMos = null;
		try {

			boardTypeMos = dao
					.queryByFields(BoardType.class, new String[] {"boardTypeID"}, boardTypeConditions, false);
		} catch (VMFException e) {
			logger.error("get BoardType mo failed! Exception Occurs! ;board type id is:" + boardTypeList.toString()
					+ "errorCode is:" + e.getErrorCode());
			result.setErrcode(e.getErrorCode());
			return result;
		} catch (Exception e) {
			logger.error("get BoardType mo failed! Exception Occurs! ;board type id is:" + boardTypeList.toString()
					+ "errorCode is:" + e.getMessage());
			return result;
		}
		List<BoardType> boardTypeListRet = new ArrayList<BoardType>();
		if (boardTypeMos != null) {
			boardTypeListRet.addAll(boardTypeMos);
		} else {
			logger.info("Get boardType empty for" + boardTypeList.toString());
		}
		result.setResultObj(boardTypeListRet);
		return result;
	}

	@Override
	public synchronized Result<?> addBoardType(List<BoardType> boardTypeList) {
		logger.debug("Start add new board type.");
		Result<?> result = Result.SUCESS();
		Context ctx = new Context();
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
		// The new rows are added to ctx's change record before the DAO is checked, and the DAO was
		// obtained for this same ctx.
		ctx.addChangeRecord(BoardType.class).addCreate((Collection) boardTypeList);
		try {
			// With no DAO the change record is neither merged nor committed, and the result
			// reports failure.
			if (dao != null) {
				dao.merge(BoardType.class, false);
				ctx.commit();
			} else {
				result = Result.FAILED();
			}
		} catch (VMFException e) {
			result.setErrcode(e.getErrorCode());
			// On failure the context is rolled back and the exception's error code returned.
			// endTransaction in finally runs on every path, including success.
			ctx.rollback();
			logger.error("insert boardType to db error!", e);
		} finally {
			ctx.endTransaction();
		}
		logger.debug("Finish add new board type " + boardTypeList.toString() + ".");
		return result;
	}

	@Override
	public synchronized Result<?> addSubrackType(List<ChassisType> subrackTypeList) {
		logger.debug("Start add new subrack type.");
		Result<?> result = Result.SUCESS();
		Context ctx = new Context();
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
		ctx.addChangeRecord(ChassisType.class).addCreate((Collection) subrackTypeList);
		try {
			// Same transaction sequence as addBoardType, under the same instance lock, since both
			// methods are synchronized.
			dao.merge(ChassisType.class, false);
			ctx.commit();
		} catch (VMFException e) {
			result.setErrcode(e.getErrorCode());
			ctx.rollback();
			// The failure log lists each type's ID followed by a space, e.g. "3 5 " for two types.
			StringBuffer sb = new StringBuffer();
			for (ChassisType chassisType : subrackTypeList) {
				sb.append(chassisType.getTypeId()).append(" ");
			}
			logger.error("insert subrack type to db error for subrackList:" + sb.toString(), e);
		} finally {
			ctx.endTransaction();
		}
		logger.debug("Finish add new subrack type " + subrackTypeList.toString() + ".");
		return result;
	}

	@Override
	public Result<BoardType> getBoardType(int boardType) {

		// Only found board types are stored. For example, getBoardType(7) queries once, and later
		// calls return the cached object wrapped in Result.SUCESS, while an ID with no match is
		// queried again each time.
		if (boardTypeMap.containsKey(boardType)) {
			return Result.SUCESS(boardTypeMap.get(boardType));
		}
		List<Integer> boardTypeList = new ArrayList<Integer>();
		boardTypeList.add(boardType);
		Result<List<BoardType>> boardListRet = getBoardTypeByBoardTypeID(boardTypeList);
		// The single-item result copies the list query's error code and takes its first element,
		// if any.
		Result<BoardType> boardRet = new Result<BoardType>(boardListRet.getErrcode());
		if (boardListRet.getResultObj() != null && !boardListRet.getResultObj().isEmpty()) {
			boardRet.setResultObj(boardListRet.getResultObj().get(0));
			boardTypeMap.put(boardType, boardListRet.getResultObj().get(0));
		}
		return boardRet;
	}

	@Override
	public Result<ChassisType> getSubrackType(int subrackType) {
		// Unlike getBoardType(int), nothing is cached here, so every call queries.
		List<Integer> subrackTypeList = new ArrayList<Integer>();
		subrackTypeList.add(subrackType);
		Result<List<ChassisType>> subrackListRet = getSubrackType(subrackTypeList);
		Result<ChassisType> subrackRet = new Result<ChassisType>(subrackListRet.getErrcode());
		if (subrackListRet.getResultObj() != null && !subrackListRet.getResultObj().isEmpty()) {
			subrackRet.setResultObj(subrackListRet.getResultObj().get(0));
		}
		return subrackRet;
	}

	@Override
	public Result<?> addBoardType(BoardType boardType) {
		List<BoardType> boardTypeList = new ArrayList<BoardType>();
		boardTypeList.add(boardType);
		// Delegating to the synchronized list version takes the same instance lock.
		return addBoardType(boardTypeList);
	}

	@Override
	public Result<?> addSubrackType(ChassisType subrackType) {
		List<ChassisType> subrackTypeList = new ArrayList<ChassisType>();
		subrackTypeList.add(subrackType);
		return addSubrackType(subrackTypeList);
	}

	public synchronized Result<DevTypeInfo> getDevTypeInfo(int neType) {
		// Only found results are cached, so a FAILED or error result for a type is queried
		// again on the next call. The map is a plain HashMap guarded by this method's lock.
		Result<DevTypeInfo> devTypeInfo = devTypeMap.get(neType);
		if (devTypeInfo != null) {
			return devTypeInfo;
		} else {
			devTypeInfo = queryDevTypeInfo(neType);
			if (devTypeInfo.isSucess()) {
				devTypeMap.put(neType, devTypeInfo);
			}
			return devTypeInfo;
		}
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private Result<DevTypeInfo> queryDevTypeInfo(int neType) {
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		DevTypeInfo devTypeInfo = new DevTypeInfo();
		devTypeInfo.setDevTypeID(neType);
		// The key carries a version ID of 0 alongside neType.
		devTypeInfo.setDevVersionID(0);
		List<DevTypeInfo> condition = new ArrayList<DevTypeInfo>();
		condition.add(devTypeInfo);
		Result<DevTypeInfo> result = Result.SUCESS();
		Collection<DevTypeInfo> devTypeInfoList = null;
		try {
			devTypeInfoList = dao.queryByKey(DevTypeInfo.class, condition, false);
		} catch (VMFException e) {
			logger.error("get DevTypeInfo mo failed! Exception Occurs! ;neType id is:" + neType + "errorCode is:"
					+ e.getErrorCode());
			result.setErrcode(e.getErrorCode());
			return result;
		}
		if (devTypeInfoList == null || devTypeInfoList.isEmpty()) {
			logger.info("Get DevTypeInfo empty for" + neType);

		} else {
			// Only the first element is returned, and a null or empty list falls through to
			// Result.FAILED().
			for (Iterator iterator = devTypeInfoList.iterator(); iterator.hasNext(); ) {
				DevTypeInfo devType = (DevTypeInfo) iterator.next();
				result.setResultObj(devType);
				return result;
			}
		}
		return Result.FAILED();
	}

	private Map<Integer, Result<DevTypeInfo>> getAllDevTypeInfo() {
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Result<DevTypeInfo> result = Result.SUCESS();
		Collection<DevTypeInfo> devTypeInfoList = null;
		Map<Integer, Result<DevTypeInfo>> devTypeMap = new HashMap<Integer, Result<DevTypeInfo>>();
		// With no DAO the empty map is returned, which the constructor treats as a successful
		// load, so no retry happens.
		if (dao == null) {
			return devTypeMap;
		}
		try {
			devTypeInfoList = dao.queryAll(DevTypeInfo.class);
		} catch (VMFException e) {
			logger.error("getAllDevTypeInfo mo failed! Exception Occurs! errorCode is:" + e.getErrorCode());
			// A query error is logged and leaves devTypeInfoList null, so the method returns an
			// empty map rather than throwing, and the constructor stops retrying.
			result.setErrcode(e.getErrorCode());
		}
		if (devTypeInfoList == null || devTypeInfoList.isEmpty()) {
			logger.info("getAllDevTypeInfo empty");
		} else {
			// Each row is keyed by its type ID, so when several rows share an ID the last one
			// iterated wins. Each entry gets error code 0 and is returned by getDevTypeInfo(int)
			// without a fresh query.
			for (DevTypeInfo devType : devTypeInfoList) {
				Result<DevTypeInfo> devTypeResult = new Result<DevTypeInfo>(0, devType);
				devTypeMap.put(devType.getDevTypeID(), devTypeResult);
			}
		}
		return devTypeMap;
	}

	@Override
	public String getDevTypeName(int neType) {
		Result<DevTypeInfo> result = getDevTypeInfo(neType);
		// Null is returned both when the lookup failed and when it succeeded without a device
		// type.
		if (result.isSucess() && result.getResultObj() != null) {
			return result.getResultObj().getDevTypeName();
		} else {
			return null;
		}
	}

	@Override
	public Result<Collection<BoardType>> getBoardType(String boardTypeName) {
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		List<BoardType> boardTypeConditions = new ArrayList<BoardType>();
		BoardType boardTypeCond = new BoardType();
		boardTypeCond.setBoardTypeName(boardTypeName);
		boardTypeConditions.add(boardTypeCond);
		Result<Collection<BoardType>> result = Result.SUCESS();
		Collection<BoardType> boardTypeMos = null;
		try {
			boardTypeMos = dao.queryByFields(BoardType.class, new String[] {"boardTypeName"}, boardTypeConditions,
					false);
		} catch (VMFException e) {
			logger.error("get BoardType mo failed! Exception Occurs! ;board named is:" + boardTypeName + "errorCode is:"
					+ e.getErrorCode());
			result.setErrcode(e.getErrorCode());
			return result;
		}
		// The DAO's collection is passed through as it is, so unlike the ID-based lookups the
		// result object can be null.
		result.setResultObj(boardTypeMos);
		return result;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public Result<DevTypeInfo> getDevTypeInfo(String sysoid) {
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		DevTypeInfo devTypeInfo = new DevTypeInfo();
		devTypeInfo.setDevSysOID(sysoid);
		List<DevTypeInfo> condition = new ArrayList<DevTypeInfo>();
		condition.add(devTypeInfo);
		Result<DevTypeInfo> result = Result.SUCESS();
		Collection<DevTypeInfo> devTypeInfoList = null;
		try {
			// Matched on devSysOID alone. This lookup bypasses devTypeMap and queries on every
			// call.
			devTypeInfoList = dao.queryByFields(DevTypeInfo.class, new String[] {"devSysOID"}, condition, false);
		} catch (VMFException e) {
			logger.error("get DevTypeInfo mo failed! Exception Occurs! ;sysoid is:" + sysoid + "errorCode is:"
					+ e.getErrorCode());
			result.setErrcode(e.getErrorCode());
			return result;
		}
		if (devTypeInfoList == null || devTypeInfoList.isEmpty()) {
			logger.info("Get DevTypeInfo empty for" + sysoid);
		} else {
			for (Iterator iterator = devTypeInfoList.iterator(); iterator.hasNext(); ) {
				DevTypeInfo devType = (DevTypeInfo) iterator.next();
				result.setResultObj(devType);
				return result;
			}
		}
		return Result.FAILED();
	}

}
