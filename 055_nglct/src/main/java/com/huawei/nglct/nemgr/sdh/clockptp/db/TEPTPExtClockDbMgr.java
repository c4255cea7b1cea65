/*
 * Reads, updates, creates and deletes the external clock port records of one NE through
 * TECommonDaoService, and builds error results for these calls. Each database method first looks
 * up the NE in TENEListMgr. It then calls the locking or the non-locking DAO variant, chosen by
 * isDataCfgStausNeedLock. Three failure cases are handled the same way: a thrown exception, a null
 * DAO result, or a nonzero result code. Each is logged and passed to setOperFail, which sets a
 * fixed failure result on the caller's errRet and appends an ErrInfo naming the NE. When a caller
 * passes a null errRet, a local holder is used instead, and the errors reach only the log.
 */
package com.huawei.nglct.nemgr.sdh.clockptp.db;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.mstp.TEExtClockPortMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 同步时钟设置
 */
public class TEPTPExtClockDbMgr {
    /**
     * Used as the NE name in error info when the NE id is not found in the NE list.
     */
    public static final String UNKNOWN = "UNKNOWN";

    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * Private constructor: all members are static, so no instances are created.
     */
    private TEPTPExtClockDbMgr() {

    }

    /**
     * Always returns a non-null list, which is empty on any failure. Callers must test errRet to
     * tell an empty table from a failed read. A missing NE is reported with a different fixed code
     * from the one used for exceptions and null DAO results.
     */
    public static List<TEExtClockPortMOPO> getExtClockPortMOFromDB(int neID, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEPTPExtClockDbMgr.getExtClockPortMOFromDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);

        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }

        TEDaoOperationResult dbResult = null;
        List<TEExtClockPortMOPO> moList = new ArrayList<TEExtClockPortMOPO>();

        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne) {
                logNullNEError(neID);
                setOperFail(
                        neID,
                        errRet,
                        1090596385);
                TEBeanPluginLog.logFuncEnd(FUNC_NAME);
                return moList;
            }

            // The NE's data configuration status decides between the locking and the non-locking
            // find. Both are given the single NE id as a one-element array.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[] {neID}, TEExtClockPortMOPO.class);
            } else {
                dbResult =
                        TECommonDaoService.findAll_NonLock(new int[] {neID},
                                TEExtClockPortMOPO.class);
            }

        } catch(Exception e) {
            logExceptionOnGet(neID, e);
            setOperFail(
                    neID,
                    errRet,
                    1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moList;
        }

        if (null == dbResult) {
            logNullErrorOnGet(neID);
            setOperFail(
                    neID,
                    errRet,
                    1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moList;
        }

        int retCode = dbResult.getResult();
        // Result 0 with null or empty data is not an error and yields an empty list. Otherwise
        // each item is cast to the port record type.
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            if (null != data && !data.isEmpty()) {
                for (Object obj : data) {
                    moList.add((TEExtClockPortMOPO) obj);
                }
            }
        } else {
            // A nonzero DAO code is passed on as the ErrInfo error code, so the caller sees the
            // DAO's own code rather than a fixed one.
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(
                    neID,
                    errRet,
                    retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        return moList;
    }

    /**
     * 刷新扩展时钟端口表
     *
     * @param neID 网元ID
     * @param extClockPortMO 输入参数
     * @param errRet 用于返回操作过程中的错误信息
     */
    public static void
            updateExtClockPortMOToDB(int neID, TEExtClockPortMOPO extClockPortMO,
                    TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEPTPExtClockDbMgr.updateExtClockPortMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);

        // A null record returns at once without touching errRet, so the caller sees no error for
        // it.
        if (null == extClockPortMO) {
            return;
        }
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }

        TEDaoOperationResult dbResult = null;

        try {
            // Unlike the read method, this does not null-check the NE. A missing NE makes
            // isDataCfgStausNeedLock throw, and the catch below reports it with the same fixed
            // code as any DAO exception.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.update(new int[] {neID}, extClockPortMO);// 更新扩展时钟端口

            } else {
                dbResult =
                        TECommonDaoService.update_NonLock(new int[] {neID}, extClockPortMO);// 更新扩展时钟端口
            }
        } catch(Exception e) {
            logExceptionErrorOnUpdate(neID, e);
            setOperFail(
                    neID,
                    errRet,
                    1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }

        if (null == dbResult) {
            logNullErrorOnUpdate(neID);
            setOperFail(
                    neID,
                    errRet,
                    1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }

        int retCode = dbResult.getResult();
        // Only a nonzero code records an error. On success errRet is left exactly as the caller
        // passed it.
        if (0 != retCode) {
            logRetCodeErrorOnUpdate(neID, retCode);
            setOperFail(
                    neID,
                    errRet,
                    retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }
    
    /**
     * Same flow as the update method, calling create or create_NonLock. The record's own key
     * fields decide which row is added.
     */
    public static void
            createExtClockPortMOToDB(int neID, TEExtClockPortMOPO extClockPortMO,
                    TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEPTPExtClockDbMgr.createExtClockPortMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);

        if (null == extClockPortMO) {
            return;
        }
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }

        TEDaoOperationResult dbResult = null;

        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.create(new int[] {neID}, extClockPortMO);// 创建扩展时钟端口
            } else {
                dbResult =
                        TECommonDaoService.create_NonLock(new int[] {neID}, extClockPortMO);// 创建扩展时钟端口
            }
        } catch(Exception e) {
            logExceptionErrorOnCreate(neID, e);
            setOperFail(
                    neID,
                    errRet,
                    1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }

        // A null DAO result is treated like an exception and reported with the same fixed error
        // code.
        if (null == dbResult) {
            logNullErrorOnCreate(neID);
            setOperFail(
                    neID,
                    errRet,
                    1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            logRetCodeErrorOnCreate(neID, retCode);
            setOperFail(
                    neID,
                    errRet,
                    retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }

    /**
     * Same flow as the update method, calling delete or delete_NonLock with the given record.
     */
    public static void
            delExtClockPortMOToDB(int neID, TEExtClockPortMOPO extClockPortMO,
                    TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEPTPExtClockDbMgr.delExtClockPortMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);

        if (null == extClockPortMO) {
            return;
        }
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }

        TEDaoOperationResult dbResult = null;

        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.delete(new int[] {neID}, extClockPortMO);// 删除扩展时钟端口
            } else {
                dbResult =
                        TECommonDaoService.delete_NonLock(new int[] {neID}, extClockPortMO);// 删除扩展时钟端口
            }
        } catch(Exception e) {
            logExceptionErrorOnDel(neID, e);
            setOperFail(
                    neID,
                    errRet,
                    1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }

        if (null == dbResult) {
            logNullErrorOnDel(neID);
            setOperFail(
                    neID,
                    errRet,
                    1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }

        int retCode = dbResult.getResult();
        // The DAO result code is passed through as the ErrInfo error code, as in the other write
        // methods.
        if (0 != retCode) {
            logRetCodeErrorOnDel(neID, retCode);
            setOperFail(
                    neID,
                    errRet,
                    retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }

    /**
     * Sets the caller's result to a fixed failure code, which differs from the 2 that
     * constructErrInfoReturn uses. It then adds the single ErrInfo built for this NE, with retCode
     * as its error code. The NE name falls back to UNKNOWN when the NE is not found.
     */
    private static void setOperFail(int neID, TEErrInfoReturn rspErrRet, int retCode) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = UNKNOWN;
        if (null != ne) {
            neName = ne.getNEName();
        }
        rspErrRet.setResult(1090605056);
        rspErrRet.addErrInfo(constructErrInfoReturn(new int[] {neID}, new String[] {neName},
                retCode).getErrList());
    }

    /**
     * Convenience form for one NE: looks up its name, using UNKNOWN when absent, and wraps both in
     * one-element arrays.
     */
    public static TEErrInfoReturn constructErrInfoReturn(int neID, int errorCode) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = UNKNOWN;
        if (null != ne) {
            neName = ne.getNEName();
        }

        return constructErrInfoReturn(new int[] {neID}, new String[] {neName}, errorCode);
    }

    /**
     * objID and objName are parallel arrays. The ids are stored as given, the names are joined
     * into one string, and the result is always 2 with exactly one ErrInfo.
     */
    public static TEErrInfoReturn constructErrInfoReturn(int[] objID, String[] objName,
            int retCode) {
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
     * Joins the names with '-' in array order. For example, {"NE1", "NE2"} gives "NE1-NE2", and a
     * single name is returned as it is.
     */
    public static String getObjName(String[] objName) {
        StringBuffer objNameBuffer = new StringBuffer();
        int len = objName.length;
        for (int i = 0; i < len; i++) {
            if (0 != i) {
                objNameBuffer.append('-');
            }
            objNameBuffer.append(objName[i]);
        }

        return objNameBuffer.toString();
    }

    /**
     * 日志打印
     */
    private static void logNullNEError(int neID) {
        logger.error("ne is null! neID->" + neID);
    }

    /**
     * Each of get, update, create and delete has its own log helpers. The retCode helpers format
     * the NE id and code, while the exception helpers pass the exception to the logger so its
     * stack trace is recorded.
     */
    private static void logRetCodeErrorOnGet(int neID, int retCode) {
        String tipStr =
                String.format("get mo from db device fail! neID:%d, retCode:%d", neID, retCode);
        logger.error(tipStr);
    }

    private static void logNullErrorOnGet(int neID) {
        logger.error("get mo from db fail! dbResult is null! neID->" + neID);
    }

    private static void logExceptionOnGet(int neID, Exception e) {
        logger.error("get mo from db fail! neID->" + neID, e);
    }

    private static void logRetCodeErrorOnUpdate(int neID, int retCode) {
        String tipStr =
                String.format("update mo to db device fail! neID:%d, retCode:%d", neID, retCode);
        logger.error(tipStr);
    }

    private static void logNullErrorOnUpdate(int neID) {
        logger.error("update mo to db device fail! dbResult is null! neID->" + neID);
    }

    private static void logExceptionErrorOnUpdate(int neID, Exception e) {
        logger.error("update mo to db device fail! neID->" + neID, e);
    }

    /**
     * The null-result messages for create and delete read the same as their exception messages. In
     * the log they differ only by the stack trace that the exception variant adds.
     */
    private static void logNullErrorOnCreate(int neID) {
        logger.error("create mo to db device fail! neID->" + neID);
    }

    private static void logExceptionErrorOnCreate(int neID, Exception e) {
        logger.error("create mo to db device fail! neID->" + neID, e);
    }

    private static void logRetCodeErrorOnCreate(int neID, int retCode) {
        String tipStr =
                String.format("create mo to db device fail! neID:%d, retCode:%d", neID, retCode);
        logger.error(tipStr);
    }

    private static void logNullErrorOnDel(int neID) {
        logger.error("delete mo to db device fail! neID->" + neID);
    }

    private static void logExceptionErrorOnDel(int neID, Exception e) {
        logger.error("delete mo to db device fail! neID->" + neID, e);
    }

    private static void logRetCodeErrorOnDel(int neID, int retCode) {
        String tipStr =
                String.format("delete mo to db device fail! neID:%d, retCode:%d", neID, retCode);
        logger.error(tipStr);
    }
}
