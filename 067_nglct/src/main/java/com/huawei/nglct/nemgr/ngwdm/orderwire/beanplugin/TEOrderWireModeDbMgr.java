/*
 * Loads and saves the order-wire MO rows of one network element through TECommonDaoService and
 * reports failures into a caller's TEErrInfoReturn. Both public methods look the NE up in
 * TENEListMgr. They use the locking DAO call when the NE reports that its data configuration needs
 * a lock, and the non-locking one otherwise. Each failure path logs through a private log helper
 * and then calls setOperFail, which sets a fixed result code and adds an error entry naming the NE
 * id and name. The class has only static members and a private constructor, so it keeps no state
 * between calls.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEOrderWireMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * mo操作类
 * 
 */
public class TEOrderWireModeDbMgr
{
    /**
     * 类型logger
     */
    private static final Logger logger = TELogFactory.getNormalLogger();
    
    /**
     * 构造器
     */
    private TEOrderWireModeDbMgr()
    {
        
    }
    
    /** 
     * 从数据库中获取mo
     * 
     * @param neID 网元视图中的网元id
     * @param errRet 错误管理器
     * @return mo列表
     */
    public static List<TEOrderWireMOPO> getMoFromDB(final int neID, TEErrInfoReturn errRet)
    {
        // Name passed to the begin and end log calls; each return path below logs the end before
        // leaving.
        final String FUNC_NAME = "TEOerderWireModeDbMgr.getMoFromDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        // The list stays empty on every failure path, so callers can test emptiness instead of the
        // result code.
        List<TEOrderWireMOPO> moList = new ArrayList<TEOrderWireMOPO>();
        
        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne)
            {
                // A missing NE is reported with its own error code, distinct from the one used for
                // DAO exceptions and null results.
                logNullNEError(neID);
                setOperFail(neID, errRet, 1090596385);
                TEBeanPluginLog.logFuncEnd(FUNC_NAME);
                return moList;
            }
            // The NE's configuration state selects between the locking and the non-locking query,
            // and both take the NE id wrapped in an array.
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findAll(new int[]{neID}, TEOrderWireMOPO.class);
            }
            else
            {
                dbResult = TECommonDaoService.findAll_NonLock(new int[]{neID},
                        TEOrderWireMOPO.class);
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
        // Only result 0 fills the list, and a zero result with no data still returns an empty list
        // and leaves errRet untouched.
        if (0 == retCode)
        {
            List<Object> data = dbResult.getData();
            if (null != data && !data.isEmpty())
            {
                for (Object obj : data)
                {
                    // Each row is cast to TEOrderWireMOPO in the order the DAO returned it; the
                    // plugins use only the first.
                    moList.add((TEOrderWireMOPO)obj);
                }
            }
        }
        else
        {
            // A non-zero DAO result is passed on as the error code of the added entry.
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        return moList;
    }
    
    /** 
     * mo存入数据库.
     * 
     * @param neID 网元id
     * @param mo mo
     * @param errRet 错误管理器返回
     */
    public static void updateMOToDB(final int neID, TEOrderWireMOPO mo, TEErrInfoReturn errRet)
    {
        final String FUNC_NAME = "TEOerderWireModeDbMgr.updateMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        
        // A null MO returns at once, with no database call and no end log.
        if (null == mo)
        {
            return;
        }
        // Without a caller's errRet, failures go into a local object the caller never sees, so
        // they are only logged.
        if (null == errRet)
        {
            errRet = new TEErrInfoReturn();
        }
        
        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // Same lock selection as in getMoFromDB, applied to the update call.
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.update(new int[]{neID}, mo);
            }
            else
            {
                dbResult = TECommonDaoService.update_NonLock(new int[]{neID}, mo);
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
        // Success leaves errRet as it was, so a result already set on it by the caller is kept.
        if (0 != retCode)
        {
            logRetCodeErrorOnUpdate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        
    }
    
    /** 
     * 记录更新数据库异常的日志.
     * 
     * @param neID 网元id
     * @param e1 异常
     */
    private static void logExceptionErrorOnUpdate(final int neID, Exception e1)
    {
        logger.error("update mo to db device fail! neID->" + neID, e1);
    }
    
    /** 
     * 记录返回代码错误日志.
     * 
     * @param neID 网元id
     * @param retCodeMode 返回代码
     */
    private static void logRetCodeErrorOnUpdate(final int neID, final int retCodeMode)
    {
        String tipStr = String.format("update mo to db device fail! neID:%d, retCode:%d",
                neID,
                retCodeMode);
        logger.error(tipStr);
    }
    
    /** 
     * 记录dbResult空指针日志.
     * 
     * @param neID 网元id
     */
    private static void logNullErrorOnUpdate(final int neID)
    {
        logger.error("update mo to db device fail! dbResult is null! neID->" + neID);
    }
    
    /** 
     * 操作失败返回错误信息.
     * 
     * @param neID 网元id
     * @param rspErrRet 返回的错误信息
     * @param retCodeMode 返回代码
     */
    private static void setOperFail(final int neID,
            TEErrInfoReturn rspErrRet,
            final int retCodeMode)
    {
        // The NE is looked up again only for its name, which is empty if the NE is gone. The
        // overall result is then set to a fixed failure code, and the entry built by
        // constructErrInfoReturn is added.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = (null == ne) ? "" : ne.getNEName();
        
        rspErrRet.setResult(1090605056);
        rspErrRet.addErrInfo(constructErrInfoReturn(new int[]{neID}, new String[]{neName},
                retCodeMode).getErrList());
    }
    
    /**
     * 组装errorInfoReturn
     * 
     * @param objID
     *            objID
     * @param objName
     *            objName
     * @param errorCode
     *            errorCode
     * @return TEErrInfoReturn
     */
    private static TEErrInfoReturn constructErrInfoReturn(final int[] objID,
            final String[] objName,
            final int errorCode)
    {
        // Builds a throwaway result holding one TEErrInfo; setOperFail takes only its error list,
        // so the result of 2 set here is not carried over.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        errRet.setResult(2);
        
        TEErrInfo errInfo = new TEErrInfo();
        
        errInfo.setObjID(objID);
        errInfo.setObjName(getObjName(objName));
        errInfo.setErrorCode(errorCode);
        
        errRet.addErrInfo(errInfo);
        
        return errRet;
    }
    
    /**
     * 获取对象名
     * 
     * @param objNameMode
     *            对象名数组
     * @return String 对象名
     */
    private static String getObjName(final String[] objNameMode)
    {
        // Joins the names with '-': {"NE1"} gives "NE1", {"A","B"} gives "A-B", and an empty array
        // gives an empty string.
        StringBuffer objNameBuffer = new StringBuffer();
        int len = objNameMode.length;
        for (int i = 0; i < len; ++i)
        {
            if (0 != i)
            {
                objNameBuffer.append('-');
            }
            objNameBuffer.append(objNameMode[i]);
        }
        return objNameBuffer.toString();
    }
    
    /** 
     * 记录空指针日志.
     * 
     * @param neID 网元id
     */
    private static void logNullNEError(final int neID)
    {
        logger.error("ne is null! neID->" + neID);
    }
    
    /** 
     * 记录从数据库获取时异常日志.
     * 
     * @param neID 网元id
     */
    private static void logExceptionOnGet(final int neID, Exception e)
    {
        logger.error("get mo from db fail! neID->" + neID, e);
    }
    
    /** 
     * 记录dbResult返回为空日志.
     * 
     * @param neID 网元id
     */
    private static void logNullErrorOnGet(final int neID)
    {
        logger.error("get mo from db fail! dbResult is null! neID->" + neID);
    }
    
    /** 
     * 从数据库获取数据异常,记录日志.
     * 
     * @param neID 网元id
     * @param retCode 返回代码
     */
    private static void logRetCodeErrorOnGet(final int neID, final int retCode)
    {
        String tipStr = String.format("get mo from db device fail! neID:%d, retCode:%d",
                neID,
                retCode);
        logger.error(tipStr);
    }
    
}
