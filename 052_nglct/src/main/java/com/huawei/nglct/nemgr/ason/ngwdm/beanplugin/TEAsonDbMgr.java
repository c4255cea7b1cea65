/*
 * Shared static helpers for bean plugins that write managed objects to the database for one
 * network element and turn failures into error replies. updateMoToDB picks a locked or non-locked
 * update based on the element's data config status. It sends each failure path (an exception, a
 * null result or a nonzero result code) to a matching log helper and then to setOperFail.
 * setOperFail looks up the element name and appends an ErrInfo built by constructErrInfoReturn,
 * whose object name comes from getObjName, while the remaining methods only write fixed-format
 * messages to the shared normal logger.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.beanplugin;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import org.slf4j.Logger;

public abstract class TEAsonDbMgr
{
    public static final Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * 生成ErrInfoReturn对象
     * @param objID
     * @param objName
     * @param retCode
     * @return ErrInfoReturn
     */
    public static TEErrInfoReturn constructErrInfoReturn(int[] objID, String[] objName, int retCode)
    {
        // The result set here is only an initial value, since setOperFail sets the result on its
        // own reply object and takes just the error list from this one.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        errRet.setResult(2);
        
        ErrInfo errInfo = new ErrInfo();
        errInfo.setObjID(objID);
        errInfo.setObjName(getObjName(objName));
        errInfo.setErrorCode(retCode);
        
        errRet.addErrInfo(errInfo);
        return errRet;
    }
    
    /**
     * 此函数用以处理对象关联名数组，将此数组以“-”符号 连接成一个string,作为objName用于返回给用户
     * @param objName
     * @return
     */
    public static String getObjName(String[] objName)
    {
        // Elements are joined with '-' between neighbours, so {"NE1","3"} gives "NE1-3", a
        // one-element array gives that element alone, an empty array gives "", and a null array
        // throws on reading its length.
        StringBuffer objNameBuffer = new StringBuffer();
        int len = objName.length;
        for (int i = 0; i < len; i++)
        {
            if (0 != i)
                objNameBuffer.append('-');
            objNameBuffer.append(objName[i]);
        }
        return objNameBuffer.toString();
    }
    
    public static void setOperFail(int neID, TEErrInfoReturn rspErrRet, int retCode)
    {
        // A missing element still gets an error entry named "UNKNOWN", so the reply carries the
        // neID and the given code either way.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = (null == ne) ? "UNKNOWN" : ne.getNEName();
        rspErrRet.setResult(1090605056);
        
        // Only the error list of the built reply is appended, so each call adds one more entry to
        // rspErrRet.
        rspErrRet.addErrInfo(constructErrInfoReturn(new int[] {neID}, new String[] {neName}, retCode).getErrList());
    }
    
    protected static void logNullNEError(int neID)
    {
    	normalLogger.error("ne is null! neID->" + neID);
    }
    
    public static void logNullErrorOnGet(int neID)
    {
        normalLogger.error("get mo from db fail! dbResult is null! neID->" + neID);
    }
    
    public static void logExceptionOnGet(int neID, Exception e)
    {
        normalLogger.error("get mo from db fail! neID->" + neID, e);
    }
    
    protected static void logRetCodeErrorOnUpdate(int neID, int retCode)
    {
        String tipStr = String.format("update mo to db device fail! neID:%d, retCode:%d", neID, retCode);
        normalLogger.error(tipStr);
    }
    
    protected static void logNullErrorOnUpdate(int neID)
    {
        normalLogger.error("update mo to db device fail! dbResult is null! neID->" + neID);
    }
    
    protected static void logExceptionErrorOnUpdate(int neID, Exception e)
    {
        normalLogger.error("update mo to db device fail! neID->" + neID, e);
    }
    
    protected static void logRetCodeErrorOnGet(int neID, int retCode)
    {
        String tipStr = String.format("get mo from db device fail! neID:%d, retCode:%d", neID, retCode);
        normalLogger.error(tipStr);
    }
    
    protected static void logFuncEnd(String funcName)
    {
        normalLogger.info(funcName + ": end.");
    }
    
    public static void logNullErrorOnCreate(int neID)
    {
        normalLogger.error("create mo to db device fail! neID->" + neID);
    }
    
    public static void logNullErrorOnDel(int neID)
    {
        normalLogger.error("delete mo from db device fail! neID->" + neID);
    }
    
    protected static void logRetCodeErrorOnDel(int neID, int retCode)
    {
        String tipStr = String.format("delete  fail! neID:%d, retCode:%d", neID, retCode);
        normalLogger.error(tipStr);
    }
    
    public static void logRetCodeErrorOnCreate(int neID, int retCode)
    {
        String tipStr = String.format("create mo to db device fail! neID:%d, retCode:%d", neID, retCode);
        normalLogger.error(tipStr);
    }
    
    protected static void logExceptionErrorOnCreate(int neID, Exception e)
    {
        normalLogger.error("create  fail! neID->" + neID, e);
    }
    
    public static void updateMoToDB(int neID, Object mo, TEErrInfoReturn errRet,String FUNC_NAME) {
       	TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        
        // A null object returns before any DB call, leaving errRet untouched and writing no end
        // log.
        if (null == mo)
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
            
            // If getNE returns null, this call throws, and the catch below turns that into a
            // failure reply like any other DB exception.
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.update(new int[] {neID}, mo);
            }
            else
            {
                dbResult = TECommonDaoService.update_NonLock(new int[] {neID}, mo);
            }
        }
        catch (Exception e)
        {
            logExceptionErrorOnUpdate(neID, e);
            
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        // A thrown exception and a null result are both reported with the same fixed error code,
        // while a nonzero DB code is passed on unchanged.
        if (null == dbResult)
        {
            logNullErrorOnUpdate(neID);
            
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        // Zero means success, and in that case the reply is left exactly as the caller passed it.
        int retCode = dbResult.getResult();
        if (0 != retCode)
        {
            logRetCodeErrorOnUpdate(neID, retCode);
            
            setOperFail(neID, errRet, retCode);
        }
        
        // The end log is written here on the success and nonzero-code paths, while the two early
        // failure paths write it themselves before returning.
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
	}
}
