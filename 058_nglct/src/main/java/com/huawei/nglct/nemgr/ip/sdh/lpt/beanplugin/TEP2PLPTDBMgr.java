/*
 * Static helpers that read, insert, update and delete the P2P LPT records of one network element
 * through TECommonDaoService. Each DAO call is preceded by a lookup of the element in TENEListMgr,
 * and isDataCfgStausNeedLock() picks the locking call or its _NonLock variant. Apart from
 * getP2PLptFromDB, which returns null on any failure, the helpers report errors by writing a code
 * into the caller's TEErrInfoReturn instead of throwing. An exception or null DAO result sets one
 * fixed code, and a nonzero DAO result code is copied through. delAllP2PLptFromDB reads every
 * record and then deletes them one at a time.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEP2PLPTMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * p2p业务数据库操作
 * 
 */

public final class TEP2PLPTDBMgr 
{
    /**
     * Shared logger for the begin and end tracing and the failure messages of every helper.
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * Never instantiated; all members are static.
     */
    private TEP2PLPTDBMgr()
    {
      
    }
    
    /**
     * Key columns for getP2PLptFromDB; slot, subcard and port are passed as decimal strings.
     */
    public static final String DB_COL_SLOT = "SlotID";
    
    public static final String DB_COL_PORT = "PortID";
    
    public static final String DB_COL_SUBCARD = "SubCardID";
    
    /**
     * 从数据库中查询网元的所有P2P LPT
     * @param neID
     * @param errRet
     * @return
     */
    public static List<TEP2PLPTMOPO> getAllP2PLptsFromDB(int neID, TEErrInfoReturn errRet)
    {
        // Never returns null: on any failure the list is empty and errRet holds a code, so a
        // caller must check errRet to tell an error from an element with no records.
        final String FUNC_NAME = "TEP2PLPTDBMgr.getP2PLptFromDB";
        normalLogger.info(FUNC_NAME + ": begin.");
     
        List<TEP2PLPTMOPO> lptList = new ArrayList<TEP2PLPTMOPO>();
        TEDaoOperationResult dbResult = null;
         
        try
        {
        	TENE ne = TENEListMgr.getInstance().getNE(neID);
        	// An unknown element returns the empty list with a different code from the one used
        	// for DB failures.
        	if (null == ne) {
                 logNullNEError(neID);
                 errRet.setResult(1090596385);
                 logFuncEnd(FUNC_NAME);
                 return lptList;
        	 }
        	 
             // Both branches return a TEDaoOperationResult that is checked below in the same way.
             if (ne.isDataCfgStausNeedLock())
             {
                 dbResult = TECommonDaoService.findAll(new int[] {neID}, TEP2PLPTMOPO.class);
             }
             else
             {
                 dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID}, TEP2PLPTMOPO.class);
             }
         }
         catch (Exception e)
         {
             normalLogger.error("get arp from db fail! neID->" + neID, e);
             errRet.setResult(1092743443);
             logFuncEnd(FUNC_NAME);
             return lptList;
         }
         
         if (null == dbResult)
         {
             normalLogger.error("get clock device from db fail! dbResult is null! neID->" + neID);
             errRet.setResult(1092743443);
             logFuncEnd(FUNC_NAME);
             return lptList;
         }
         
         int retCode = dbResult.getResult();
         // Code 0 is success: each row is cast to TEP2PLPTMOPO, and a null or empty data list
         // leaves the result empty while errRet keeps its previous code.
         if (0 == retCode)
         {
             List<Object> data = dbResult.getData();
             if (null != data && !data.isEmpty())
             {
                 for (Object obj: data)
                 {
                	 lptList.add((TEP2PLPTMOPO)obj);
                 }
             }
         }
         else
         {
        	 // A nonzero DAO code is copied into errRet unchanged.
        	 logRetCodeErrorOnGet(neID, retCode);
             errRet.setResult(retCode);
         }
         
         logFuncEnd(FUNC_NAME);
         return lptList;
         
    }
    
    
    /**
     * Returns the first row matching the slot, subcard and port key, or null when nothing matches
     * or the query throws, returns null or ends with a nonzero code; failures are only logged, so
     * the caller sees them as a missing record.
     */
    public static TEP2PLPTMOPO getP2PLptFromDB(int neID, int slotid, int subslotid, int port) {
    	
        // All three pairs are criteria, so each must match; records inserted by
        // TECreateP2PLptBeanPlugin have their subcard set to 0xFF, so their lookups must pass that
        // value.
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair aPair = new TEDaoNameValuePair(DB_COL_SLOT, String.valueOf(slotid));
        criteria.add(aPair);
        aPair = new TEDaoNameValuePair(DB_COL_SUBCARD, String.valueOf(subslotid));
        criteria.add(aPair);
        aPair = new TEDaoNameValuePair(DB_COL_PORT, String.valueOf(port));
        criteria.add(aPair);

        TEP2PLPTMOPO mopo = null;
        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findByID(new int[] {neID}, TEP2PLPTMOPO.class, criteria);
            }
            else
            {
                dbResult = TECommonDaoService.findByID_NonLock(new int[] {neID}, TEP2PLPTMOPO.class, criteria);
            }
            
            if (null == dbResult)
            {
                String tipStr = "Get TEP2PLPTMOPO fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                normalLogger.error(tipStr);
                return mopo;
            }
        }
        catch (Exception e)
        {
            String tipStr = "Get TEPTNPTPLPTMOPO fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            normalLogger.error(tipStr, e);
            return mopo;
        }
        
        // The data list is read only after the result code is 0, because the && stops at a failed
        // code.
        if ((0 == dbResult.getResult())
                && (dbResult.getData().size() > 0))
        {
            mopo = (TEP2PLPTMOPO)dbResult.getData().get(0);
        }
        return mopo;
    }
    
    /**
     * 从数据库中删除P2P LPT
     * @param neID
     * @param lptMO
     * @param errRet
     */
    public static void delP2PLptFromDB(int neID, TEP2PLPTMOPO lptMO, TEErrInfoReturn errRet)
    {
        final String FUNC_NAME = "TEP2PLPTDBMgr.delP2PLptFromDB";
        normalLogger.info(FUNC_NAME + ": begin.");
		
        // Deletes the given record; errRet gets the fixed code on an exception or null result, or
        // the DAO's own code when nonzero.
        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.delete(new int[] {neID}, lptMO);
            }
            else
            {
                dbResult = TECommonDaoService.delete_NonLock(new int[] {neID}, lptMO);
            }
        }
        catch (Exception e)
        {
            normalLogger.error("delete arp from db fail! neID->" + neID, e);
            errRet.setResult(1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }
      
        if (null == dbResult)
        {
        	logNullError(neID);
            errRet.setResult(1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }
        
        int retCode = dbResult.getResult();
        // errRet is written only on failure, so when delAllP2PLptFromDB loops, a failed delete's
        // code stays in errRet after later deletes succeed.
        if (0 != retCode)
        {
        	logRetCodeError(neID, retCode);
            errRet.setResult(retCode);
        }
        
        logFuncEnd(FUNC_NAME);
    }
    
    /**
    *
    * 创建P2P LPT到db中.
    * @param neID
    * @param lptMO
    * @param errRet
    */
   public static void createP2PLptToDB(int neID, TEP2PLPTMOPO lptMO, TEErrInfoReturn errRet)
   {
       final String FUNC_NAME = "TEP2PLPTDBMgr.createP2PLptToDB";
       normalLogger.info(FUNC_NAME + ": begin.");
       
       // Inserts the caller-built record, with the same error reporting as the delete helper.
       TEDaoOperationResult dbResult = null;
       
       try
       {
           TENE ne = TENEListMgr.getInstance().getNE(neID);
           if (ne.isDataCfgStausNeedLock())
           {
               dbResult = TECommonDaoService.create(new int[] {neID}, lptMO);
           }
           else
           {
               dbResult = TECommonDaoService.create_NonLock(new int[] {neID}, lptMO);
           }
       }
       catch (Exception exInfo)
       {
    	   logExceptionError(neID, exInfo);
       	   errRet.setResult(1092743443);
           logFuncEnd(FUNC_NAME);
           return;
       }

       if (dbResult == null)
       {
    	   logNullError(neID);
    	   errRet.setResult(1092743443);
           logFuncEnd(FUNC_NAME);
           return;
       }
       else
       {
           int resulttCode = dbResult.getResult();
           if (0 != resulttCode)
           {
        	   logRetCodeError(neID, resulttCode);
               errRet.setResult(resulttCode);
           }
       }

       logFuncEnd(FUNC_NAME);
       return;
   }
   
    /**
    * 更新P2P LPT到db中
    * @param neID
    * @param lptMo
    * @param errRet
    */
   public static void updateP2PLptToDB(int neID, TEP2PLPTMOPO lptMo, TEErrInfoReturn errRet) {
       // The whole record object goes to the DAO, so callers such as TEApplyP2PLPTOperation fetch
       // the stored record first and change only selected fields on it.
       final String FUNC_NAME = "TEP2PLPTDBMgr.updateP2PLptToDB";
       normalLogger.info(FUNC_NAME + ": begin.");
       
       TEDaoOperationResult dbResult = null;
       
       try {
           TENE ne = TENEListMgr.getInstance().getNE(neID);
           if (ne.isDataCfgStausNeedLock())
           {
               // 配置数据需要锁定
               dbResult = TECommonDaoService.update(new int[] {neID}, lptMo);
           }
           else
           {
               // 配置数据不需要锁定，直接操作DB中的数据
               dbResult = TECommonDaoService.update_NonLock(new int[] {neID}, lptMo);
           }
       }
       catch (Exception e)
       {
    	   logExceptionError(neID, e);
           errRet.setResult(1092743443);
           logFuncEnd(FUNC_NAME);
           return;
       }
       if (null == dbResult)
       {
    	   logNullError(neID);
    	   errRet.setResult(1092743443);
           logFuncEnd(FUNC_NAME);
           return;
       }
       else
       {
           int retCode = dbResult.getResult();
           if (0 != retCode)
           {
        	   logRetCodeError(neID, retCode);
        	   errRet.setResult(retCode);   
           }
       }
       
       logFuncEnd(FUNC_NAME);
       return;
   }
   
   
   /**
    *
    * <从数据库中删除网元的所有P2P LPT>
    * @param neID
    * @param errRet
    */
   public static void delAllP2PLptFromDB(int neID, TEErrInfoReturn errRet) {

       final String FUNC_NAME = "TEP2PLPTDBMgr.delAllP2PLptFromDB";
       normalLogger.info(FUNC_NAME + ": begin.");
       
       List<TEP2PLPTMOPO> lptList = TEP2PLPTDBMgr.getAllP2PLptsFromDB(neID, errRet);
       // Any nonzero code after the read, including one the caller had already set, is replaced by
       // a fixed code; on a read failure the list is empty, so the loop deletes nothing and that
       // code is what the caller sees.
       int retCode = errRet.getResult();
       if (0 != retCode) {
    	   logRetCodeError(neID, retCode);
           errRet.setResult(1090596385);
       }
       
       // Each record is deleted on its own with no early stop, so a failed delete does not prevent
       // the rest from being tried.
       for(TEP2PLPTMOPO lpt : lptList)
       {
    	   TEP2PLPTDBMgr.delP2PLptFromDB(neID, lpt, errRet);
       }

       logFuncEnd(FUNC_NAME);
       return;

   }

   /**
    * The private helpers below only build and log messages; none of them changes errRet.
    */
   private static void logNullNEError(int neID) {
	   
	   String tipStr = "ne is null! neID->" + neID;
       normalLogger.error(tipStr);
	   
   }
   
   private static void logRetCodeErrorOnGet(int neID, int retCode) {
	   
       String tipStr = String.format("get clock to db device fail! neID:%d, retCode:%d",
           neID, retCode);
       normalLogger.error(tipStr);
	   
   }
   
   private static void logNullError(int neID) {
	  
	   String tipStr = "delete clock to db device fail! neID->" + neID;
       normalLogger.error(tipStr);
	   
   }
   
   private static void logRetCodeError(int neID, int retCode) {
	   
	   String tipStr = String.format("delete  fail! neID:%d, retCode:%d", neID, retCode);
       normalLogger.error(tipStr);
	   
   }
   
   private static void logExceptionError(int neID, Exception e) {
	   
	   normalLogger.error("create  fail! neID->" + neID, e);
   }
   
   /**
    * Called before each return of the helpers that log a begin message, so every begin has a
    * matching end.
    */
   private static void logFuncEnd(String funcName) {
	   normalLogger.info(funcName + ": end.");
   }
}
