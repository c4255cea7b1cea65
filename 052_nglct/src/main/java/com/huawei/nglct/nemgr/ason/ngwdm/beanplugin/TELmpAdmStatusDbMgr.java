/*
 * Reads, creates, deletes and updates the LMP admin-status records of one NE in the database, and
 * turns numeric signal-type and admin-status codes into display labels. Each database method looks
 * up the NE through TENEListMgr, and that NE's isDataCfgStausNeedLock flag picks the locking or
 * the non-locking TECommonDaoService call. Database failures are caught, logged and reported
 * through the caller's TEErrInfoReturn via setOperFail rather than thrown.
 * delAllLmpAdmStatusFromDB chains a full read with one delete per record, and all of these steps
 * share one errRet.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.TELmpAdmStatusMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class TELmpAdmStatusDbMgr extends TEAsonDbMgr{
	
	private static final Logger normalLogger = TELogFactory.getNormalLogger();

	/**
	 * Private constructor, because the class is used only through its static methods.
	 */
	private TELmpAdmStatusDbMgr(){
		
	}
	
	/**
	 * Raw map from signal-type code to label, filled once in the static block and only read
	 * afterwards; the int keys are autoboxed to Integer.
	 */
	private static Map signalTypeMap;

	static {
		signalTypeMap = new HashMap();
		signalTypeMap.put(1, "GE");
		signalTypeMap.put(2, "Any");
		signalTypeMap.put(3, "ODU1");
		signalTypeMap.put(4, "ODU2");
		signalTypeMap.put(5, "ODU3");
		signalTypeMap.put(6, "ODU5G");
		signalTypeMap.put(7, "OTU1");
		signalTypeMap.put(8, "OTU2");
		signalTypeMap.put(9, "OTU3");
		signalTypeMap.put(10, "OTU5G");
		signalTypeMap.put(11, "OCh");
		signalTypeMap.put(12, "OMS");
		signalTypeMap.put(42, "ODU0");
		signalTypeMap.put(43, "VC4");
		signalTypeMap.put(45, "SDH-MS");
		signalTypeMap.put(51, "FIBER");
		signalTypeMap.put(52, "ODUX");
		signalTypeMap.put(53, "ODU4");
		signalTypeMap.put(54, "ODU0/ODU1");
		signalTypeMap.put(55, "ODU0/ODU1/ODU2");
		signalTypeMap.put(56, "ODU0/ODU1/ODU2/ODU3");
		signalTypeMap.put(57, "ODU1/ODU2");
		signalTypeMap.put(58, "ODU1/ODU2/ODU3");
		signalTypeMap.put(59, "ODU2/ODU3");
		signalTypeMap.put(67, "ODUflex");
		signalTypeMap.put(68, "ODU0/ODU1/ODU2/ODUflex");
		signalTypeMap.put(70, "ODU0/ODU1/ODU2/ODU3/ODUflex");
		signalTypeMap.put(75, "ODU0/ODU1/ODU2/ODU3/ODU4/ODUflex");
		signalTypeMap.put(76, "OTU4");
		signalTypeMap.put(79, "N*OTU2");
		signalTypeMap.put(65534, "NONE");
		signalTypeMap.put(0, "-");
	}

	/**
	 * The int argument is boxed to Integer so it matches the keys: 53 gives "ODU4", 0 gives "-",
	 * and a code that was never put, such as 13, gives null.
	 */
	public static String getSignalType(int signalType) {
		return (String) signalTypeMap.get(signalType);
	}

	/**
	 * Only 1 and 2 have labels; every other value, including 0, falls to default and returns the
	 * empty string.
	 */
	public static String getAdminStatus(int adminstatus) {
		String adminStat = "";
		switch (adminstatus) {
		case 1:
			adminStat = "admin_up";
			break;
		case 2:
			adminStat = "admin_down";
			break;
		default:
			break;
		}
		return adminStat;
	}
	/**
	 * 本端lmp信息查询
	 */

	public static List<TELmpAdmStatusMOPO> getLmpAdmStatusFromDB(int neID,
			TEErrInfoReturn errRet) {
		String FUNC_NAME = "TELmpAdmStatusDbMgr.getLmpAdmStatusFromDB";
		normalLogger.info(FUNC_NAME + ": begin.");
		
		//    构造返回结果
		List<TELmpAdmStatusMOPO> LmpAdmStatusList = new ArrayList<TELmpAdmStatusMOPO>();
		
		// Stays null if the query never ran or returned null; both cases are handled after the try
		// block.
		TEDaoOperationResult dbResult = null;
        try{
        	TENE ne = TENEListMgr.getInstance().getNE(neID);
        	// An unknown NE id is reported with its own error code, distinct from the database
        	// code used below, and the method returns the empty list.
        	if (null == ne)
		    {
                logNullNEError(neID);
		        setOperFail(neID, errRet, 1090596385);
                logFuncEnd(FUNC_NAME);
                return LmpAdmStatusList;
		    }
        	
        	// Both branches fetch every TELmpAdmStatusMOPO row scoped to this single NE id; only
        	// the locking differs.
        	if(ne.isDataCfgStausNeedLock()){
        		//数据库加锁查找数据
        		dbResult = TECommonDaoService.findAll(new int[]{neID},TELmpAdmStatusMOPO.class);
        	}else{
        		//数据库不加锁查找数据
        		dbResult = TECommonDaoService.findAll_NonLock(new int[]{neID},TELmpAdmStatusMOPO.class);        	
        	}
        }catch(Exception e){
        	// Any exception from the lookup or the query stops here, so the caller sees only the
        	// empty list and the code in errRet.
        	logExceptionOnGet(neID, e);
        	setOperFail(neID, errRet, 1092743443);
            logFuncEnd(FUNC_NAME);
            return LmpAdmStatusList;
        }
		
        if(null == dbResult){
        	logNullErrorOnGet(neID);
        	setOperFail(neID, errRet, 1092743443);
        	logFuncEnd(FUNC_NAME);
            return LmpAdmStatusList;
        }
        
        // Zero means success; any other value is forwarded unchanged as the error code.
        int retCode = dbResult.getResult();
        
        if(0 == retCode){
        	List<Object> data = dbResult.getData();
        	// On success a null or empty data list is not an error: the list stays empty and
        	// errRet is left untouched.
        	if((null != data) && !(data.isEmpty())){
        		for(Object obj : data){
        			// Each element is cast; an element of another type would throw
        			// ClassCastException here, outside the try block.
        			LmpAdmStatusList.add((TELmpAdmStatusMOPO)obj);
        		}
        	}
        }
        else{
        	//    操作失败
        	logRetCodeErrorOnGet(neID, retCode);
		    setOperFail(neID, errRet, retCode);
        }
		
		logFuncEnd(FUNC_NAME);
		
		// An empty list alone does not tell an empty table from a failure, so callers must also
		// check errRet.
		return LmpAdmStatusList;
	}
	public static void delLmpAdmStatusFromDB(int neID,TELmpAdmStatusMOPO LmpAdmStatusMO,TEErrInfoReturn errRet){
		String FUNC_NAME = "TELmpAdmStatusDbMgr.delLmpAdmStatusFromDB";
		normalLogger.info(FUNC_NAME + ": begin.");
		
		TEDaoOperationResult dbResult = null;

        try{
        	// 数据库操作
        	TENE ne = TENEListMgr.getInstance().getNE(neID);
        	// There is no null check on ne here, so an unknown NE id makes this call throw, and
        	// the catch turns that into the generic database code.
        	if(ne.isDataCfgStausNeedLock()){
        		dbResult = TECommonDaoService.delete(new int[]{neID}, LmpAdmStatusMO);
        	}else{
        		dbResult = TECommonDaoService.delete_NonLock(new int[]{neID}, LmpAdmStatusMO);
        	}
        }catch(Exception e){
        	normalLogger.error("delete lmpAdmStatus from db fail! neID->" + neID, e);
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
        
        // A non-zero DAO code is passed to errRet as is; success leaves errRet untouched.
        if(0 != retCode){           
        	//    操作失败
        	logRetCodeErrorOnDel(neID, retCode);		    
        	setOperFail(neID, errRet, retCode);
        }
        
        logFuncEnd(FUNC_NAME);
        
        return ;
	}
	
	public static void delAllLmpAdmStatusFromDB(int neID,TEErrInfoReturn errRet){
		String FUNC_NAME = "TELmpAdmStatusDbMgr.delAllLmpAdmStatusFromDB";
		normalLogger.info(FUNC_NAME + ": begin.");
		
		// Reads first so that the records can be deleted one at a time; a failed read returns an
		// empty list, so the loop below then does nothing.
		List<TELmpAdmStatusMOPO> lmpAdmStatusList = getLmpAdmStatusFromDB(neID, errRet);
        // Any non-zero result already in errRet, whether it came from this read or was set
        // earlier, is treated as a failure here.
        int retCode = errRet.getResult();
		
        if(0 != retCode){           
        	//    操作失败
        	logRetCodeErrorOnDel(neID, retCode);
        	setOperFail(neID, errRet, retCode);
		}
		
		// Successful deletes do not call setOperFail, so after the loop errRet holds the code of
		// the last failure, if there was one.
		for(TELmpAdmStatusMOPO LmpAdmStatusMO : lmpAdmStatusList){
			delLmpAdmStatusFromDB(neID,LmpAdmStatusMO,errRet);	
		}
				
		 logFuncEnd(FUNC_NAME);
		 return ;
	}
	public static void createLmpAdmStatusToDB(int neID,TELmpAdmStatusMOPO LmpAdmStatusMO,TEErrInfoReturn errRet){
		String FUNC_NAME = "TELmpAdmStatusDbMgr.createLmpAdmStatusToDB";
		normalLogger.info(FUNC_NAME + ": begin.");
		
		TEDaoOperationResult dbResult = null;

        try{
        	// 数据库操作
        	TENE ne = TENEListMgr.getInstance().getNE(neID);
        	// As in the delete method, an unknown NE id throws here and ends in the catch with the
        	// generic database code.
        	if(ne.isDataCfgStausNeedLock()){
        		dbResult = TECommonDaoService.create(new int[]{neID}, LmpAdmStatusMO);
        	}else{
        		dbResult = TECommonDaoService.create_NonLock(new int[]{neID}, LmpAdmStatusMO);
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
        
        // A non-zero result means the row was not created, and its code goes to errRet.
        if(0 != retCode){        
         	//    操作失败
        	logRetCodeErrorOnCreate(neID, retCode);
        	setOperFail(neID, errRet, retCode);
        }
        
        logFuncEnd(FUNC_NAME);
        
        return ;
	}
	public static void updateLmpAdmStatusMOToDB(int neID,TELmpAdmStatusMOPO LmpAdmStatusMO,TEErrInfoReturn errRet){
		String FUNC_NAME = "TELmpAdmStatusDbMgr.updateLmpAdmStatusMOToDB";
		
		// The update is delegated to the inherited updateMoToDB, which receives FUNC_NAME; unlike
		// the other methods, nothing is logged here first.
		updateMoToDB(neID,LmpAdmStatusMO,errRet,FUNC_NAME);
	}
	
	
	
	
}
