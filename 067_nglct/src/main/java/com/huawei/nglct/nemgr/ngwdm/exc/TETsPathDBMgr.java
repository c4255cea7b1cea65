/*
 * Reads, creates, updates and deletes TETsPathMOPO records of one NE in the local database through
 * TECommonDaoService. Every operation first fetches the NE from TENEListMgr, then uses the locking
 * DAO call when ne.isDataCfgStausNeedLock() is true and the _NonLock variant otherwise. The
 * errRet-taking methods report failures by writing a code into the caller's TEErrInfoReturn
 * instead of throwing. For them, an exception or a null DAO result gives 1092743443 and a non-zero
 * DAO code is copied as is. delAllTsPathsFromDB combines the list read with one delete per record.
 * The slot/subcard/port lookup reports failure only by returning null.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TETsPathMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 
 * TsPath 参数数据层：映射对象为本地DB
 * 
 */
public final class TETsPathDBMgr {
    
    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();
    
    /**
     * Column names used as equality criteria in the slot/subcard/port lookup.
     */
    public static final String DB_COL_SLOT = "SlotID";

    public static final String DB_COL_PORT = "PortID";
    
    public static final String DB_COL_SUBCARD = "SubCardID";
    
    public static final String DB_COL_PATH = "PathID";
    /**
     * 私有构造函数 
     */
    private TETsPathDBMgr()
    {
        
    }
    
    /**
     * 获取本地数据库中的TsPath配置数据
     * @param neID 
     * @param errRet 
     * @return 返回TsPath列表
     */
    public static List<TETsPathMOPO> getTsPathFromDB(int neID, TEErrInfoReturn errRet)
    {
        // Always returns a non-null list; on any failure the list is empty and errRet holds the
        // code.
        String FUNC_NAME = "TETsPathDBMgr.getTsPathFromDB";
        NORMAL_LOGGER.info(FUNC_NAME + ": begin.");
        
        List<TETsPathMOPO> tsPathList = new ArrayList<TETsPathMOPO>();
        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID); 
            // A missing NE gets its own code, distinct from the database failure code.
            if (null == ne) 
            {
                logNullNEError(neID);
                errRet.setResult(1090596385);
                logFuncEnd(FUNC_NAME);
                return tsPathList;
            }
            
            // The NE's lock flag picks the locking or non-locking DAO variant; every method in
            // this class makes the same choice.
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findAll(new int[] { neID }, TETsPathMOPO.class);
            }
            else 
            {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] { neID }, TETsPathMOPO.class);
            }
        }
        catch (Exception e)
        {
            // Any exception from the NE lookup or the DAO call is logged and mapped to 1092743443.
            NORMAL_LOGGER.error("get tsPath from db fail! neID->" + neID, e);
            errRet.setResult(1092743443);
            logFuncEnd(FUNC_NAME);
            return tsPathList;
        }

        // if the dbResult is null
        if (null == dbResult)
        {
            NORMAL_LOGGER.error("get clock device from db fail! dbResult is null! neID->" + neID);
            errRet.setResult(1092743443);
            logFuncEnd(FUNC_NAME);
            return tsPathList;
        }

        // errRet is written only on failure, so a successful call leaves whatever result the
        // caller put there.
        int retCode = dbResult.getResult();
        if (0 == retCode)
        {
            // get tsPath list successful
            List<Object> data = dbResult.getData();
            // On success, a null or empty data list gives an empty result rather than an error.
            if (null != data && !data.isEmpty())
            {
                for (Object obj : data)
                {
                    // Each element is cast, so the DAO must return TETsPathMOPO objects for this
                    // class.
                    tsPathList.add((TETsPathMOPO)obj);
                }
            }
        }
        else
        {
            logRetCodeErrorOnGet(neID, retCode);
            errRet.setResult(retCode);
        }
        
        // return tsPath list
        logFuncEnd(FUNC_NAME);
        
        return tsPathList;
    }
    
    
    /**
     * 删除本地数据库中的一个TsPath
     * 
     * @param neID
     * @param errRet
     */
    public static void delTsPathFromDB(int neID, TETsPathMOPO tsPathMO, TEErrInfoReturn errRet)
    {
        // Follows the create and update pattern: an exception or null result gives 1092743443, and
        // a non-zero DAO code is copied into errRet.
        String FUNC_NAME = "TETsPathDBMgr.delTsPathFromDB";
        NORMAL_LOGGER.info(FUNC_NAME + ": begin.");

        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID); 
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.delete(new int[] { neID }, tsPathMO);
            }
            else 
            {
                dbResult = TECommonDaoService.delete_NonLock(new int[] { neID }, tsPathMO);
            }
        }
        catch (Exception e)
        {
            NORMAL_LOGGER.error("delete tsPath from db fail! neID->" + neID, e);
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
        if (0 != retCode)
        {
            logRetCodeError(neID, retCode);
            errRet.setResult(retCode);
        }

        logFuncEnd(FUNC_NAME);
    }
    
    
    /**
     * 删除本地数据库中所有TsPath
     * 
     * @param neID
     * @param errRet
     */
    public static void delAllTsPathsFromDB(int neID, TEErrInfoReturn errRet)
    {
        String FUNC_NAME = "TETsPathDBMgr.delAllTsPathsFromDB";
        NORMAL_LOGGER.info(FUNC_NAME + ": begin.");

        // 获取本地数据库中的所有TsPath
        List<TETsPathMOPO> tsPathList = getTsPathFromDB(neID, errRet);

        // Reads back the code left by the list query; errRet may also carry a non-zero value set
        // before this call.
        int retCode = errRet.getResult();
        // The code is only logged here and the deletes below still run. After a failed read the
        // list is empty, though, so nothing is deleted.
        if (0 != retCode)
        {
            logRetCodeError(neID, retCode);
            errRet.setResult(retCode);
        }

        // Records are deleted one at a time and a failing delete does not stop the rest. errRet
        // ends with the code of the last failure, or keeps its earlier value if every delete
        // succeeds.
        for (TETsPathMOPO tsPath : tsPathList)
        {
            delTsPathFromDB(neID, tsPath, errRet);
        }

        logFuncEnd(FUNC_NAME);
    }
    
    /**
     * 添加一个TsPath到本地数据库中
     * @param neID
     * @param tsPathMO
     * @param errRet
     */
    public static void createtsPathToDB(int neID, TETsPathMOPO tsPathMO, TEErrInfoReturn errRet)
    {
        // Inserts one record; failures are reported only through errRet, in the same three ways as
        // the delete.
        String FUNC_NAME = "TETsPathDBMgr.createtsPathToDB";
        NORMAL_LOGGER.info(FUNC_NAME + ": begin.");

        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID); 
            // 在数据库中创建
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.create(new int[] { neID }, tsPathMO);
            }
            else
            {
                dbResult = TECommonDaoService.create_NonLock(new int[] { neID }, tsPathMO);
            }
        }
        catch (Exception e)
        {
            logExceptionErrorOnCreate(neID,  e);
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
        if (0 != retCode)
        {
            logRetCodeError(neID, retCode);
            errRet.setResult(retCode);
        }

        logFuncEnd(FUNC_NAME);
    }
    
    
    /**
     * 按槽位、子槽位和端口获取TsPath
     * 
     * @param neID
     * @param slotid
     *            槽位号
     * @param subslotid
     *            子槽位号
     * @param port
     *            端口号
     * @return PATH对象
     */
    public static TETsPathMOPO getTsPathFromDB(int neID, int slotid, int subslotid, int port)
    {
        // Builds equality criteria on slot, subcard and port, each value passed as decimal text.
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        // slotid
        TEDaoNameValuePair aPair = new TEDaoNameValuePair(DB_COL_SLOT, String.valueOf(slotid));
        criteria.add(aPair);

        // 子单板号
        aPair = new TEDaoNameValuePair(DB_COL_SUBCARD, String.valueOf(subslotid));
        criteria.add(aPair);

        // 端口号
        aPair = new TEDaoNameValuePair(DB_COL_PORT, String.valueOf(port));
        criteria.add(aPair);

        // 返回对象
        TETsPathMOPO mopo = null;

        // Returns null on every failure as well as when nothing matches; no error code reaches the
        // caller.
        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID); 
            // 从数据库中获取
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findByID(new int[] { neID }, TETsPathMOPO.class, criteria);
            }
            else
            {
                dbResult = TECommonDaoService.findByID_NonLock(new int[] { neID }, TETsPathMOPO.class, criteria);
            }

            if (null == dbResult)
            {
                String tipStr = "Get TEP2PLPTMOPO fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                NORMAL_LOGGER.error(tipStr);
                return mopo;
            }
        }
        catch (Exception e)
        {
            String tipStr = "Get TEPTNPTPLPTMOPO fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            NORMAL_LOGGER.error(tipStr, e);
            return mopo;
        }

        // 获取结果
        if (0 == dbResult.getResult() && dbResult.getData().size() > 0)
        {
            // If several rows match, only the first one returned by the DAO is used.
            mopo = (TETsPathMOPO)dbResult.getData().get(0);
        }

        return mopo;
    }
    
    /**
     * 更新本地数据库中的TsPath
     * 
     * @param neID
     * @param lptMo
     *            TsPath对象
     * @param errRet
     *            返回结果
     */
    public static void updateTspathToDB(int neID, TETsPathMOPO lptMo, TEErrInfoReturn errRet)
    {
        // Writes the changed record back; the same three failure cases as create and delete set
        // errRet.
        String FUNC_NAME = "TETsPathDBMgr.updateTspathToDB";
        NORMAL_LOGGER.info(FUNC_NAME + ": begin.");

        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID); 
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.update(new int[] { neID }, lptMo);
            }
            else
            {
                dbResult = TECommonDaoService.update_NonLock(new int[] { neID }, lptMo);
            }
        }
        catch (Exception e)
        {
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
        if (0 != retCode)
        {
            // 添加log信息
            logRetCodeError(neID, retCode);
            errRet.setResult(retCode);
        }

        logFuncEnd(FUNC_NAME);
    }
    
    //////////////////// Log操作：Begin ////////////////////
    /**
     * 记录获取NE时为空的错误
     * 
     * @param neID
     *            网元ID
     */
    private static void logNullNEError(int neID)
    {
        String tipStr = "ne is null! neID->" + neID;
        NORMAL_LOGGER.error(tipStr);
    }

    /**
     * 记录获取操作结果RetCode为非0的错误
     * 
     * @param neID
     *            网元ID
     */
    private static void logRetCodeErrorOnGet(int neID, int retCode)
    {
        String tipStr = "";
        tipStr = String.format("get clock to db device fail! neID:%d, retCode:%d", neID, retCode);
        NORMAL_LOGGER.error(tipStr);
    }

    /**
     * 记录函数结束
     * 
     * @param funcName
     *            函数名
     */
    private static void logFuncEnd(String funcName)
    {
        // Called on every exit path of the errRet-taking methods, pairing with their begin log.
        String tipStr = funcName + ": end.";
        NORMAL_LOGGER.info(tipStr);
    }

    /**
     * 记录操作结果为null的错误
     * 
     * @param neID
     *            网元ID
     */
    private static void logNullError(int neID)
    {
        String tipStr = "";
        tipStr = "delete clock to db device fail! neID->" + neID;
        NORMAL_LOGGER.error(tipStr);
    }
    
    /**
     * 记录创建时的异常
     * 
     * @param neID
     *            网元ID
     */
    private static void logExceptionErrorOnCreate(int neID, Exception e)
    {
        String tipStr = "create  fail! neID->" + neID;
        NORMAL_LOGGER.error(tipStr, e);
    }

    /**
     * 记录操作结果RetCode为非0的错误
     * 
     * @param neID
     *            网元ID
     */
    private static void logRetCodeError(int neID, int retCode)
    {
        String tipStr = "";
        tipStr = String.format("delete  fail! neID:%d, retCode:%d", neID, retCode);
        NORMAL_LOGGER.error(tipStr);
    }
    //////////////////// Log操作：End ////////////////////
}
