/*
 * Stateless static helpers that read, create and update the TEPTNQosBWLmt records of one network
 * element through TECommonDaoService. Each database call picks the locking or non-locking DAO
 * variant from the element's isDataCfgStausNeedLock flag. Failures are logged and recorded in the
 * caller's TEErrInfoReturn through setOperFail, so callers check getResult() after each call
 * instead of catching exceptions. The constructErrInfoReturn overloads and getObjName build the
 * per-element ErrInfo entries that setOperFail appends.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.beanplugin;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.policy.TEPTNQosBWLmt;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TECarLimitDbMgr
{
    /**
     * Used as the element name in error entries when the element is not in the NE list.
     */
    public static final String UNKNOWN = "UNKNOWN";
    
    private static final Logger logger = TELogFactory.getNormalLogger();
    
    /**
     * Private constructor; the class is used only through its static methods.
     */
    private TECarLimitDbMgr()
    {
    }
    /**
     * 
     * @param neID ne id
     * @param errRet err info
     * @return list of carlimitmo
     */
    public static List<TEPTNQosBWLmt> getCarLimitMOFromDB(int neID, TEErrInfoReturn errRet)
    {
        String FUNC_NAME = "TECarLimitDbMgr.getCarLimitMOFromDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        
        // The replacement object is local, so a caller that passes null receives no error
        // information.
        if (null == errRet)
        {
            errRet = new TEErrInfoReturn();
        }

        TEDaoOperationResult dbResult = null;
        List<TEPTNQosBWLmt> moList = new ArrayList<TEPTNQosBWLmt>();

        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // An unknown element yields an empty list plus an error entry with code 1090596385.
            if (null == ne)
            {
                logNullNEError(neID);
                setOperFail(neID, errRet, 1090596385);

                TEBeanPluginLog.logFuncEnd(FUNC_NAME);
                return moList;
            }

            // The lock flag chooses between findAll and findAll_NonLock; both return the same kind
            // of result.
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findAll(new int[] { neID },
                        TEPTNQosBWLmt.class);
            }
            else
            {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] { neID },
                        TEPTNQosBWLmt.class);
            }

        }
        catch (Exception e)
        {
            // Any exception during lookup or the query gives an empty list and error code
            // 1092743443.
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
        // On success, null or empty data returns an empty list with no error; callers read that as
        // no stored record yet.
        if (0 == retCode)
        {
            List<Object> data = (List<Object>) dbResult.getData();
            if ( (null != data) && (!data.isEmpty()))
            {
                for (Object obj : data)
                {
                    moList.add((TEPTNQosBWLmt) obj);
                }
            }
        }
        else
        {
            // A non-zero DAO code is passed through unchanged as the entry's error code.
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }

        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        return moList;
    }

    public static void updateCarLimitMOToDB(int neID,
           TEPTNQosBWLmt tpidMO, TEErrInfoReturn errRet)
    {
        String FUNC_NAME = "TECarLimitDbMgr.updateCarLimitMOToDB";

        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        
        // A null record returns at once and leaves both the database and errRet untouched.
        if (null == tpidMO)
        {
            return;
        }

        // Same local substitution as in the read method; errors are then invisible to a caller
        // that passed null.
        if (null == errRet)
        {
            errRet = new TEErrInfoReturn();
        }

        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // The element is not null-checked here, so a missing element throws
            // NullPointerException, which the catch turns into code 1092743443.
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.update(new int[] { neID }, tpidMO);
            }
            else
            {
                dbResult = TECommonDaoService.update_NonLock(new int[] { neID }, tpidMO);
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
        // Only non-zero codes are recorded; a zero code leaves errRet as the caller passed it.
        if (0 != retCode)
        {
            logRetCodeErrorOnUpdate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    
        return;
    }

    public static void createCarLimitMOToDB(int neID, TEPTNQosBWLmt tpidMO,
            TEErrInfoReturn errRet)
    {
        String FUNC_NAME = "TECarLimitDbMgr.createCarLimitMOToDB";

        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        
        // Mirrors the update path: a null record means no database call and no error.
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
            // As in update, a missing element reaches the catch as a NullPointerException and is
            // reported as code 1092743443.
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.create(new int[] { neID }, tpidMO);
            }
            else
            {
                dbResult = TECommonDaoService.create_NonLock(new int[] { neID }, tpidMO);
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
    
        return;
    }

    /**
     * Looks the element up again only for its display name, so an unknown element is reported as
     * UNKNOWN.
     */
    private static void setOperFail(int neID, TEErrInfoReturn rspErrRet, int retCode)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);

        String neName = UNKNOWN;
        if (null != ne)
        {
            neName = ne.getNEName();
        }

        // The overall result is always 1090605056, whatever retCode was; the specific code goes
        // into the appended ErrInfo.
        rspErrRet.setResult(1090605056);

        // Builds a one-entry TEErrInfoReturn and copies only its error list into the caller's
        // object.
        rspErrRet.addErrInfo(constructErrInfoReturn(new int[] { neID },
                new String[] { neName }, retCode).getErrList());
    }

    /**
     * Convenience overload that resolves the element name and builds a single-element entry.
     */
    public static TEErrInfoReturn constructErrInfoReturn(int neID, int errorCode)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);

        String neName = TECarLimitDbMgr.UNKNOWN;
        if (null != ne)
        {
            neName = ne.getNEName();
        }

        return constructErrInfoReturn(new int[] { neID }, new String[] { neName },
                errorCode);
    }

    public static TEErrInfoReturn constructErrInfoReturn(int[] objID,
            String[] objName1, int retCode)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // Result 2 is fixed on the object built here; setOperFail copies only its error list, not
        // this result.
        errRet.setResult(2);

        ErrInfo errInfo = new ErrInfo();
        errInfo.setObjID(objID);
        errInfo.setObjName(getObjName(objName1));
        errInfo.setErrorCode(retCode);
        errRet.addErrInfo(errInfo);

        return errRet;
    }

    /**
     * Joins names with '-': {"A", "B"} gives "A-B", a single name is returned as is, and an empty
     * array gives an empty string.
     */
    public static String getObjName(String[] objName1)
    {
        StringBuffer objNameBuffer = new StringBuffer();
        final int len = objName1.length;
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

    private static void logNullNEError(int neID)
    {
        logger.error("ne is null! neID->" + neID);
    }

    private static void logRetCodeErrorOnGet(int neID, int retCode)
    {
        // The IDs are boxed with Integer.valueOf to match the %d placeholders.
        String tipStr = String.format(
                "get mo from db device fail! neID:%d, retCode:%d", Integer
                        .valueOf(neID), Integer.valueOf(retCode));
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
        String tipStr = String.format(
                "update mo to db device fail! neID:%d, retCode:%d", Integer
                        .valueOf(neID), Integer.valueOf(retCode));
        logger.error(tipStr);
    }

    private static void logNullErrorOnUpdate(int neID)
    {
        logger
                .error("update mo to db device fail! dbResult is null! neID->" + neID);
    }

    private static void logExceptionErrorOnUpdate(int neID, Exception ex)
    {
        logger.error("update mo to db device fail! neID->" + neID, ex);
    }

    /**
     * Logged when the create call returns null; it carries no return code.
     */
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
        String tipStr = String.format(
                "create mo to db device fail! neID:%d, retCode:%d", Integer
                        .valueOf(neID), Integer.valueOf(retCode));
        logger.error(tipStr);
    }
}
