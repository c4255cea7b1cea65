/*
 * Reads, creates, updates and deletes the LMP add-CC records of one NE through the common DAO
 * service. Each call looks up the NE and chooses the locking or non-locking DAO method from
 * isDataCfgStausNeedLock. Failures are not thrown: they are logged and reported through
 * setOperFail into the caller's TEErrInfoReturn. delAllLmpCCFromDB combines the two: it reads
 * every record with getLmpAddCCMoFromDB and deletes them one at a time with delMoFromDB.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.beanplugin;

import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.TELmpAddCCMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

public class TEAddLmpCCDbMgr extends TEAsonDbMgr
{
    /**
     * Always returns a non-null list. On an unknown NE, an exception, a null DAO result or a
     * nonzero result code, the list is empty and errRet holds the failure code.
     */
    public static List<TELmpAddCCMOPO> getLmpAddCCMoFromDB(int neID, TEErrInfoReturn errRet)
    {
        String FUNC_NAME = "TELmpAdmStatusDbMgr.getLmpAdmStatusFromDB";
        normalLogger.info(FUNC_NAME + ": begin.");
        
        List<TELmpAddCCMOPO> LmpAddCCMoList = new ArrayList<TELmpAddCCMOPO>();
        
        TEDaoOperationResult dbResult = null;
        // 数据库函数执行的返回结果
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne)
            {
                logNullNEError(neID);
                
                setOperFail(neID, errRet, 1090596385);
                
                logFuncEnd(FUNC_NAME);
                return LmpAddCCMoList;
            }
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findAll(new int[] {neID}, TELmpAddCCMOPO.class);
            }
            else
            {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID}, TELmpAddCCMOPO.class);
            }
        }
        catch (Exception e)
        {
            logExceptionOnGet(neID, e);
            
            setOperFail(neID, errRet, 1092743443);
            
            logFuncEnd(FUNC_NAME);
            return LmpAddCCMoList;
        }
        if (null == dbResult)
        {
            logNullErrorOnGet(neID);
            
            setOperFail(neID, errRet, 1092743443);
            
            logFuncEnd(FUNC_NAME);
            return LmpAddCCMoList;
        }
        
        int retCode = dbResult.getResult();
        if (0 == retCode)
        {
            // 获取到TELmpAddCCMOPO对象列表
            List<Object> data = dbResult.getData();
            // Each element is cast to TELmpAddCCMOPO; an element of another type would throw
            // ClassCastException, which is outside the try.
            if (null != data && !data.isEmpty())
            {
                for (Object obj : data)
                {
                	LmpAddCCMoList.add ((TELmpAddCCMOPO)obj);
                }
            }
        }
        else
        {
            logRetCodeErrorOnGet(neID, retCode);
            
            setOperFail(neID, errRet, retCode);
        }
        
        logFuncEnd(FUNC_NAME);
        return LmpAddCCMoList;
    }
    
    
    /**
     * A null record returns at once, without logging an end or touching errRet. A null errRet is
     * replaced by a local object, so failures are then only logged.
     */
    public static void createLmpAddCCMOToDB(int neID, TELmpAddCCMOPO lmpAddCCMO, TEErrInfoReturn errRet)
    {
        String FUNC_NAME = "TEAddLmpCCDbMgr.createLmpAddCCMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        
        if (null == lmpAddCCMO)
        {
            return;
        }
        
        if (null == errRet)
        {
            errRet = new TEErrInfoReturn();
        }
        
        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // Unlike the read path, there is no null check on the NE here. A missing NE throws
            // inside the try and is reported through the catch below as a create failure.
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.create(new int[] {neID}, lmpAddCCMO);
            }
            else
            {
                dbResult = TECommonDaoService.create_NonLock(new int[] {neID}, lmpAddCCMO);
            }
        }
        catch (Exception e)
        {
            logExceptionErrorOnCreate(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        if (null == dbResult)
        {
            logNullErrorOnCreate(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        int retCode = dbResult.getResult();
        
        if (0 != retCode)
        {
            logRetCodeErrorOnCreate(neID, retCode);
            
            setOperFail(neID, errRet, retCode);
        }
        
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }
    
    public static void updateLmpAddCCMOToDB(int neID, TELmpAddCCMOPO lmpAddCCMO, TEErrInfoReturn errRet)
    {
        String FUNC_NAME = "TEAddLmpCCDbMgr.updateLmpAddCCMOToDB";
        // Delegates to updateMoToDB, inherited from TEAsonDbMgr, which receives the function name
        // for its logs.
        updateMoToDB(neID, lmpAddCCMO, errRet, FUNC_NAME);
    }
   
	public static void delMoFromDB(int neID, TELmpAddCCMOPO mo, TEErrInfoReturn errRet) {
        String FUNC_NAME = "TEAddLmpCCDbMgr.delMoFromDB";
        normalLogger.info(FUNC_NAME + ": begin.");
        
        TEDaoOperationResult dbResult = null;
        
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // As in create, a missing NE throws here and is reported as a delete failure through
            // the catch.
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.delete(new int[] {neID}, mo);
            }
            else
            {
                dbResult = TECommonDaoService.delete_NonLock(new int[] {neID}, mo);
            }
        }
        catch (Exception e)
        {
            normalLogger.error("delete arp from db fail! neID->" + neID, e);
            
            setOperFail(neID, errRet, 1092743443);
            
            normalLogger.info(FUNC_NAME + ": end.");
            return;
        }
        if (null == dbResult)
        {
            logNullErrorOnDel(neID);
            
            setOperFail(neID, errRet, 1092743443);
            
            normalLogger.info(FUNC_NAME + ": end.");
            return;
        }
        
        int retCode = dbResult.getResult();
        if (0 != retCode)
        {
            logRetCodeErrorOnDel(neID, retCode);
            
            setOperFail(neID, errRet, retCode);
        }
        
        normalLogger.info(FUNC_NAME + ": end.");
		
	}

	/**
	 * errRet must be non-null, because its result is read right after the lookup.
	 */
	public static void delAllLmpCCFromDB(int neID, TEErrInfoReturn errRet)   	
	{
		String FUNC_NAME = "TEAddLmpCCDbMgr.delAllLmpCCFromDB";
    	normalLogger.info(FUNC_NAME + ": begin.");
    	
    	List<TELmpAddCCMOPO> lmpCCList = TEAddLmpCCDbMgr.getLmpAddCCMoFromDB(neID, errRet);
    	
        int retCode = errRet.getResult();
        // A failed read is logged as a delete error, but the loop below still runs over the
        // returned list. That list is empty after a failed read, so nothing is deleted.
        if (0 != retCode)
        {
            logRetCodeErrorOnDel(neID, retCode);
            
            setOperFail(neID, errRet, retCode);
        }
        
        for(TELmpAddCCMOPO lmpCCMO:lmpCCList)
        {
        	// Every deletion reports into the same errRet object.
        	TEAddLmpCCDbMgr.delMoFromDB(neID, lmpCCMO, errRet);
        }
        logFuncEnd(FUNC_NAME);
	}
}
