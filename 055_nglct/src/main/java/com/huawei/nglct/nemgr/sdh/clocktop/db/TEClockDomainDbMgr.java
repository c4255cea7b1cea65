/*
 * Wraps the generic DAO for one NE's clock-domain port records: reading all records, and creating,
 * updating or deleting a single record. Each database method looks up the NE and chooses the
 * locking or non-locking DAO call from the NE's data-configuration status. An exception, a null
 * DAO result or a nonzero DAO code becomes a failure recorded in the caller's TEErrInfoReturn
 * through setOperFail. Callers test errRet.getResult() after each call to decide whether to go on.
 * The constructErrInfoReturn methods build error holders whose single ErrInfo names the NE, with
 * UNKNOWN used when the NE is not in the list.
 */
package com.huawei.nglct.nemgr.sdh.clocktop.db;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.mstp.TESTGDomainMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEClockDomainDbMgr
{
    /**
     * Object name used in error info when neID has no entry in the NE list.
     */
    public static final String UNKNOWN = "UNKNOWN";

    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * All members are static, so no instances are created.
     */
    private TEClockDomainDbMgr()
    {
        
    }
    
    /**
     * Returns every stored record for neID, or an empty list on any failure, so callers must check
     * errRet rather than the list to tell an empty table from a failed read. A null errRet is
     * replaced by a local holder, and failures are then only logged.
     */
    public static List<TESTGDomainMOPO> getStgDomainMOFromDB(int neID, TEErrInfoReturn errRet)
    {
        final String FUNC_NAME = "TEClockDomainDbMgr.getStgDomainMOFromDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        if (null == errRet)
        {
            errRet = new TEErrInfoReturn();
        }
        TEDaoOperationResult dbResult = null;
        List<TESTGDomainMOPO> moList = new ArrayList<TESTGDomainMOPO>();
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // Unlike the write methods, reading checks for a missing NE itself and records its own
            // error code for that case.
            if (null == ne)
            {
                logNullNEError(neID);
                setOperFail(neID, errRet, 1090596385);
                TEBeanPluginLog.logFuncEnd(FUNC_NAME);
                return moList;
            }
            // The NE's data-configuration status only decides whether the DAO call takes a lock;
            // both branches read the same records.
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findAll(new int[] {neID}, TESTGDomainMOPO.class);
            }
            else
            {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID},
                    TESTGDomainMOPO.class);
            }
        }
        catch (Exception e)
        {
            logExceptionOnGet(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moList;
        }
        if (null == dbResult)
        {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moList;
        }
        int retCode = dbResult.getResult();
        // A zero code with null or empty data gives an empty list and no error.
        if (0 == retCode)
        {
            List<Object> data = dbResult.getData();
            if (null != data && !data.isEmpty())
            {
                for (Object obj : data)
                {
                    // Each object is cast because the DAO was asked for TESTGDomainMOPO rows.
                    moList.add((TESTGDomainMOPO)obj);
                }
            }
        }
        else
        {
            logRetCodeErrorOnGet(neID, retCode);
            // The DAO's nonzero code becomes the ErrInfo error code, so callers see the database's
            // own reason.
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        return moList;
    }
    
    /**
     * 功能描述: 更新MO到DB <br/>
     * @param neID 网元ID
     * @param tpidMO MO
     * @param errRet 错误信息
     */
    public static void updateStgDomainMOToDB(int neID, TESTGDomainMOPO tpidMO, TEErrInfoReturn errRet)
    {
        final String FUNC_NAME = "TEClockDomainDbMgr.updateStgDomainMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        // A null record returns at once without touching errRet, so callers see success.
        if (null == tpidMO)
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
            // If getNE returns null, calling isDataCfgStausNeedLock throws a NullPointerException,
            // which the catch records with the generic failure code rather than the NE-not-found
            // code used when reading.
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.update(new int[] {neID}, tpidMO);
            }
            else
            {
                dbResult = TECommonDaoService.update_NonLock(new int[] {neID}, tpidMO);
            }
        }
        catch (Exception e)
        {
            logExceptionErrorOnUpdate(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        if (null == dbResult)
        {
            logNullErrorOnUpdate(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        int retCode = dbResult.getResult();
        // Any nonzero DAO code is passed through as the error code; zero leaves errRet as it was.
        if (0 != retCode)
        {
            logRetCodeErrorOnUpdate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }
    
    /**
     * 功能描述: 创建MO到DB <br/>
     * @param neID 网元ID
     * @param tpidMO MO
     * @param errRet 错误信息
     */
    public static void createStgDomainMOToDB(int neID, TESTGDomainMOPO tpidMO, TEErrInfoReturn errRet)
    {
        final String FUNC_NAME = "TEClockDomainDbMgr.createStgDomainMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        // As in the update path, a null record writes nothing and reports no error.
        if (null == tpidMO)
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
            // A missing NE ends in the catch below, as in the update path.
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.create(new int[] {neID}, tpidMO);
            }
            else
            {
                dbResult = TECommonDaoService.create_NonLock(new int[] {neID}, tpidMO);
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
    
    /**
     * 功能描述: 删除MO<br/>
     * @param neID 网元ID
     * @param stgDomainMO 待删除的MO
     * @param errRetDomain 错误信息
     */
    public static void delClockDomainMOToDB(int neID, TESTGDomainMOPO stgDomainMO,
        TEErrInfoReturn errRetDomain)
    {
        final String FUNC_NAME = "TEClockDomainDbMgr.delClockDomainMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        // A null record deletes nothing and reports no error.
        if (null == stgDomainMO)
        {
            return;
        }
        if (null == errRetDomain)
        {
            errRetDomain = new TEErrInfoReturn();
        }
        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // The same NE lookup and lock choice as in create and update apply to deletes.
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.delete(new int[] {neID}, stgDomainMO);
            }
            else
            {
                dbResult = TECommonDaoService.delete_NonLock(new int[] {neID}, stgDomainMO);
            }
        }
        catch (Exception ex)
        {
            logExceptionErrorOnDel(neID, ex);
            setOperFail(neID, errRetDomain, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        if (null == dbResult)
        {
            logNullErrorOnDel(neID);
            setOperFail(neID, errRetDomain, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        int retCode = dbResult.getResult();
        if (0 != retCode)
        {
            logRetCodeErrorOnDel(neID, retCode);
            setOperFail(neID, errRetDomain, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }
    
    /**
     * Marks rspErrRet as failed and appends one ErrInfo naming the NE, with retCode as its error
     * code. The holder built by constructErrInfoReturn has its result set to 2, but only its error
     * list is copied, so rspErrRet takes this method's own result code. rspErrRet must not be
     * null; the public callers replace a null holder before calling.
     */
    private static void setOperFail(int neID, TEErrInfoReturn rspErrRet, int retCode)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = UNKNOWN;
        if (null != ne)
        {
            neName = ne.getNEName();
        }
        rspErrRet.setResult(1090605056);
        rspErrRet.addErrInfo(TEClockDomainDbMgr.constructErrInfoReturn(
            new int[] {neID}, new String[] {neName}, retCode).getErrList());
    }
    
    /**
     * Single-NE form: it resolves the NE name, falling back to UNKNOWN, and delegates to the array
     * form.
     */
    public static TEErrInfoReturn constructErrInfoReturn(int neID, int errorCode)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = UNKNOWN;
        if (null != ne)
        {
            neName = ne.getNEName();
        }
        return TEClockDomainDbMgr.constructErrInfoReturn(
            new int[] {neID}, new String[] {neName}, errorCode);
    }
    
    /**
     * Builds a fresh holder with result 2 and one ErrInfo that carries the given IDs, the names
     * joined by getObjName, and retCode.
     */
    public static TEErrInfoReturn constructErrInfoReturn(int[] objID, String[] objName1,
        int retCode)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        errRet.setResult(2);
        
        ErrInfo errInfo = new ErrInfo();
        errInfo.setObjID(objID);
        errInfo.setObjName(getObjName(objName1));
        errInfo.setErrorCode(retCode);
        errRet.addErrInfo(errInfo);
        return errRet;
    }
    
    /**
     * Joins names with '-'. For example, {"NE1","NE2"} gives "NE1-NE2", a single name is returned
     * as it is, and a null element is appended as the text "null".
     */
    public static String getObjName(String[] objName1)
    {
        StringBuffer objNameBuffer = new StringBuffer();
        int len = objName1.length;
        for (int i = 0; i < len; i++)
        {
            if (0 != i)
            {
                objNameBuffer.append('-');
            }
            objNameBuffer.append(objName1[i]);
        }
        return objNameBuffer.toString();
    }
    
    /**
     * The log helpers only format messages; each DAO step and failure kind has its own wording, so
     * a log line shows which step failed.
     */
    private static void logNullNEError(int neID)
    {
        logger.error("ne is null! neID->" + neID);
    }
    
    private static void logRetCodeErrorOnGet(int neID, int retCode)
    {
        String tipStr = String.format("get mo from db device fail! neID:%d, retCode:%d", neID,
            retCode);
        logger.error(tipStr);
    }
    
    private static void logNullErrorOnGet(int neID)
    {
        logger.error("get mo from db fail! dbResult is null! neID->" + neID);
    }
    
    private static void logExceptionOnGet(int neID, Exception ex)
    {
        logger.error("get mo from db fail! neID->" + neID, ex);
    }
    
    private static void logRetCodeErrorOnUpdate(int neID, int retCode)
    {
        String tipStr = String.format("update mo to db device fail! neID:%d, retCode:%d", neID,
            retCode);
        logger.error(tipStr);
    }
    
    private static void logNullErrorOnUpdate(int neID)
    {
        logger.error("update mo to db device fail! dbResult is null! neID->" + neID);
    }
    
    private static void logExceptionErrorOnUpdate(int neID, Exception ex)
    {
        logger.error("update mo to db device fail! neID->" + neID, ex);
    }
    
    private static void logNullErrorOnCreate(int neID)
    {
        logger.error("create mo to db device fail! neID->" + neID);
    }
    
    private static void logExceptionErrorOnCreate(int neID, Exception ex)
    {
        logger.error("create mo to db device fail! neID->" + neID, ex);
    }
    
    private static void logRetCodeErrorOnCreate(int neID, int retCode)
    {
        String tipStr = String.format("create mo to db device fail! neID:%d, retCode:%d", neID,
            retCode);
        logger.error(tipStr);
    }
    
    private static void logNullErrorOnDel(int neID)
    {
        logger.error("delete mo to db device fail! neID->" + neID);
    }
    
    private static void logExceptionErrorOnDel(int neID, Exception ex)
    {
        logger.error("delete mo to db device fail! neID->" + neID, ex);
    }
    
    private static void logRetCodeErrorOnDel(int neID, int retCode)
    {
        String tipStr = String.format("delete mo to db device fail! neID:%d, retCode:%d", neID,
            retCode);
        logger.error(tipStr);
    }
}
