/*
 * Reads, writes and deletes DBPS managed-object records for one network element through
 * TECommonDaoService, and reports any failure into a TEErrInfoReturn that the caller supplies.
 * Every public database method follows the same path: log the start, return quietly if a required
 * argument is null, call the DAO, then turn an exception, a null result or a nonzero return code
 * into a log line plus a call to setOperFail. setOperFail looks up the element's name, marks the
 * caller's error object as failed and appends one ErrInfo built by constructErrInfoReturn. Callers
 * need a non-null errRet and must check it afterwards, because the return values alone do not tell
 * "absent" apart from "failed".
 */
package com.huawei.nglct.nemgr.ngwdm.dbps.db;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherDBPSMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * dbps操作db方法
 * 
 */
public class TEDBPSDbMgr
{
    /**
     * Fallback name used when the element list has no entry for an ID, so that the error info
     * still carries a name.
     */
    public static final String UNKNOWN = "UNKNOWN";

    /**
     * Private constructor, because the class offers only static methods.
     */
    private TEDBPSDbMgr()
    {
    }

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * 根据数据库查询结果返回dbps对象,操作失败设置返回为获取失败
     * 
     * @param neID 网元ID
     * @param dbpsNo dbps的编号
     * @param errRet 错误返回
     * @return mo,查询失败或不存在时为null
     */
    public static TEEtherDBPSMOPO getEtherDBPSMOFromDB(int neID, int dbpsNo,
            TEErrInfoReturn errRet)
    {
        String FUNC_NAME = "TEDBPSDbMgr.getEtherDBPSMOFromDB";

        TEBeanPluginLog.logFuncBegin(FUNC_NAME);

        // Without errRet there is nowhere to report a failure, so the lookup is skipped and the
        // caller gets the same null it would get for a missing record.
        if (null == errRet)
        {
            return null;
        }

        TEEtherDBPSMOPO moObject = null;
        TEDaoOperationResult dsoOperResult = null;
        try
        {
            List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
            // Records are filtered by DbpsID compared as text; for example, dbpsNo 3 becomes the
            // criterion value "3".
            criteria.add(new TEDaoNameValuePair("DbpsID", String.valueOf(dbpsNo)));
            // The same neID is passed both as the target and as the only entry of the ID array.
            dsoOperResult = TECommonDaoService.findByID(neID, new int[] { neID },
                    TEEtherDBPSMOPO.class, criteria);
        }
        catch (Exception e)
        {
            logExceptionOnGet(neID, e);
            // An exception and a null result store the same fixed code, so the caller cannot tell
            // the two apart from errRet.
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObject;
        }

        if (null == dsoOperResult)
        {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObject;
        }

        int retCode = dsoOperResult.getResult();
        // This one return code is logged as a missing element and stored as a different code,
        // while other nonzero codes are stored unchanged further down.
        if (1090613273 == retCode)
        {
            logNullNEError(neID);
            setOperFail(neID, errRet, 1090596385);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObject;
        }

        // Success with null or empty data leaves moObject null and errRet untouched, which is how
        // "not found" differs from a failure; if several rows match, only the first is returned.
        if (0 == retCode)
        {
            List<Object> data = dsoOperResult.getData();
            if (null != data && !data.isEmpty())
            {
                // The cast expects the DAO to return TEEtherDBPSMOPO objects; any other type would
                // throw a ClassCastException that is not caught here.
                moObject = (TEEtherDBPSMOPO) data.get(0);
            }
        }
        else
        {
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }

        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        return moObject;
    }

    /**
     * 获取所有dbps
     * 
     * @param neID 网元ID
     * @param errRet 错误返回
     * @return mo集合
     */
    public static List<TEEtherDBPSMOPO> getAllEtherDBPSMOFromDB(int neID, TEErrInfoReturn errRet)
    {
        String FUNC_NAME = "TEDBPSDbMgr.getAllEtherDBPSMOFromDB";

        TEBeanPluginLog.logFuncBegin(FUNC_NAME);

        if (null == errRet)
        {
            // Every path returns a list and never null, so callers can iterate over the result
            // without a null check.
            return new ArrayList<TEEtherDBPSMOPO>(0);
        }

        List<TEEtherDBPSMOPO> moObject = new ArrayList<TEEtherDBPSMOPO>(0);
        TEDaoOperationResult dbResult = null;
        try
        {
            dbResult = TECommonDaoService.findAll(neID, new int[] { neID }, TEEtherDBPSMOPO.class);
        }
        catch (Exception e)
        {
            logExceptionOnGet(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObject;
        }

        if (null == dbResult)
        {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObject;
        }

        int retCode = dbResult.getResult();
        if (1090613273 == retCode)
        {
            logNullNEError(neID);
            setOperFail(neID, errRet, 1090596385);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObject;
        }

        if (0 == retCode)
        {
            List<Object> data = dbResult.getData();
            if (null != data && !data.isEmpty())
            {
                // The list is sized to match the data and each element is cast; a wrong type
                // throws outside the try block.
                moObject = new ArrayList<TEEtherDBPSMOPO>(data.size());
                for (Object obj : data)
                {
                    moObject.add((TEEtherDBPSMOPO) obj);
                }
            }
        }
        else
        {
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }

        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        return moObject;
    }

    /**
     * 创建或更新DBPS信息到数据库,操作失败设置返回为操作失败
     * 
     * @param neID 网元ID
     * @param dbpsMO ethermo 对象
     * @param errRet 错误返回
     * @param updateFlag true为更新,false为创建
     */
    public static void createOrUpdateEtherDBPSMOToDB(int neID, TEEtherDBPSMOPO dbpsMO,
            TEErrInfoReturn errRet, boolean updateFlag)
    {
        String FUNC_NAME = "TEDBPSDbMgr.createOrUpdateEtherDBPSMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);

        // A null MO or a null errRet ends the call quietly: nothing is written and nothing is
        // reported.
        if (null == dbpsMO)
        {
            return;
        }

        if (null == errRet)
        {
            return;
        }

        TEDaoOperationResult dbResult = null;

        try
        {
            // When true, an existing record is updated; when false, a new one is created. This
            // method does not check first whether the record already exists.
            if (updateFlag)
            {
                dbResult = TECommonDaoService.update(neID, new int[] { neID }, dbpsMO);
            }
            else
            {
                dbResult = TECommonDaoService.create(neID, new int[] { neID }, dbpsMO);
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
        // Any nonzero code is stored as it is; unlike the get methods, no return code is
        // translated here.
        if (0 != retCode)
        {
            logRetCodeErrorOnUpdate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }

        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }

    /**
     * 删除DBPSMo数据库记录
     * 
     * @param neID 网元ID
     * @param dbpsMO dbps的mo
     * @param errRet 错误返回
     */
    public static void delDBPSMOToDB(int neID, TEEtherDBPSMOPO dbpsMO, TEErrInfoReturn errRet)
    {
        String FUNC_NAME = "TEDBPSDbMgr.delDBPSMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);

        if (null == dbpsMO)
        {
            return;
        }

        if (null == errRet)
        {
            return;
        }

        TEDaoOperationResult dbResult = null;

        try
        {
            // Delete uses the same failure handling as create and update, so a zero return code is
            // the only result that counts as success.
            dbResult = TECommonDaoService.delete(neID, new int[] { neID }, dbpsMO);
        }
        catch (Exception e)
        {
            logExceptionErrorOnDel(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }

        if (null == dbResult)
        {
            logNullErrorOnDel(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode)
        {
            logRetCodeErrorOnDel(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }

        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }

    private static void setOperFail(int neID, TEErrInfoReturn rspErrRet, int retCode)
    {
        // The name is looked up in the singleton element list each time a failure occurs; if the
        // element is not known, UNKNOWN is used.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = UNKNOWN;
        if (null != ne)
        {
            neName = ne.getNEName();
        }

        // The caller's overall result is overwritten with a fixed failure value and the error
        // entries are added to it, so repeated failures on one errRet pile up entries.
        rspErrRet.setResult(1090605056);
        // A temporary TEErrInfoReturn is built only so that its error list can be copied into the
        // caller's object.
        rspErrRet.addErrInfo(constructErrInfoReturn(new int[] { neID }, new String[] { neName },
                retCode).getErrList());
    }

    /**
     * 构造错误信息返回对象
     * 
     * @param neID 网元ID
     * @param errorCode 错误码
     * @return errInfo 错误对象
     */
    public static TEErrInfoReturn constructErrInfoReturn(int neID, int errorCode)
    {
        // Convenience overload for a single element: it resolves the name the same way setOperFail
        // does and then hands over to the array form.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = UNKNOWN;
        if (null != ne)
        {
            neName = ne.getNEName();
        }

        return constructErrInfoReturn(new int[] { neID }, new String[] { neName }, errorCode);
    }

    /**
     * 构造错误信息返回对象
     * 
     * @param objID 对象ID
     * @param objName 对象名称
     * @param errorCode 错误码
     * @return errInfo 错误对象
     */
    public static TEErrInfoReturn constructErrInfoReturn(int[] objID, String[] objName,
            int errorCode)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // This result is set only on the new object; setOperFail sets the result on the caller's
        // object on its own.
        errRet.setResult(2);
        ErrInfo errInfo = new ErrInfo();
        errInfo.setObjID(objID);
        // The object names are joined into a single string, while the IDs are stored as the array
        // they came in.
        errInfo.setObjName(getObjName(objName));
        errInfo.setErrorCode(errorCode);
        errRet.addErrInfo(errInfo);
        return errRet;
    }

    /**
     * Joins the names with '-': {"NE1","A"} gives "NE1-A", and an empty array gives "". A null
     * array throws NullPointerException, and a null element is added as the text "null".
     */
    public static String getObjName(String[] objName)
    {
        StringBuffer objNameBuffer = new StringBuffer();
        int len = objName.length;
        for (int i = 0; i < len; i++)
        {
            if (0 != i)
            {
                objNameBuffer.append('-');
            }
            objNameBuffer.append(objName[i]);
        }
        return objNameBuffer.toString();
    }

    /**
     * Used only for the missing-element return code on the get paths.
     */
    private static void logNullNEError(int neID)
    {
        LOGGER.error("ne is null! neID->" + neID);
    }

    private static void logRetCodeErrorOnGet(int neID, int retCode)
    {
        // The %d placeholders print both the element ID and the return code in decimal.
        String tipStr = String.format("get mo from db device fail! neID:%d, retCode:%d", neID,
                retCode);
        LOGGER.error(tipStr);
    }

    private static void logNullErrorOnGet(int neID)
    {
        LOGGER.error("get mo from db fail! dbResult is null! neID->" + neID);
    }

    /**
     * The exception is passed to the logger as its last argument, so the stack trace is logged
     * along with the message.
     */
    private static void logExceptionOnGet(int neID, Exception e)
    {
        LOGGER.error("get mo from db fail! neID->" + neID, e);
    }

    private static void logRetCodeErrorOnUpdate(int neID, int retCode)
    {
        // Same format as the get message, so log readers can tell the operations apart only by the
        // leading verb.
        String tipStr = String.format("update mo to db device fail! neID:%d, retCode:%d", neID,
                retCode);
        LOGGER.error(tipStr);
    }

    private static void logNullErrorOnUpdate(int neID)
    {
        LOGGER.error("update mo to db device fail! dbResult is null! neID->" + neID);
    }

    /**
     * Covers both create and update, because both go through the same catch block.
     */
    private static void logExceptionErrorOnUpdate(int neID, Exception e)
    {
        LOGGER.error("update mo to db device fail! neID->" + neID, e);
    }

    private static void logNullErrorOnDel(int neID)
    {
        // Logged when delete returns a null result; the exception variant below shares the same
        // text but adds the stack trace.
        LOGGER.error("delete mo to db device fail! neID->" + neID);
    }

    private static void logExceptionErrorOnDel(int neID, Exception e)
    {
        LOGGER.error("delete mo to db device fail! neID->" + neID, e);
    }

    private static void logRetCodeErrorOnDel(int neID, int retCode)
    {
        // Reached only when delete returns a nonzero code; the same code is then stored in errRet
        // unchanged.
        String tipStr = String.format("delete mo to db device fail! neID:%d, retCode:%d", neID,
                retCode);
        LOGGER.error(tipStr);
    }
}
