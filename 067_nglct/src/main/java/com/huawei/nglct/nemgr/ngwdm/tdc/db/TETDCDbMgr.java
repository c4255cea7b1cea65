/*
 * Static helpers that query, create, update and delete TETDCMOPO records of one network element
 * through TECommonDaoService. Each operation looks up the NE and uses the locking DAO call when
 * isDataCfgStausNeedLock is true, or the _NonLock call otherwise. In the methods that take errRet,
 * an exception, a null DAO result or a non-zero result code is logged and then recorded by
 * setOperFail. When errRet is null those methods use a local one, so the caller never sees the
 * error. getTDCFromDB reports nothing and returns null on any failure. The ErrInfo builders at the
 * end are public and can be used on their own.
 */
package com.huawei.nglct.nemgr.ngwdm.tdc.db;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TETDCMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 文件名： TETDCDbMgr.java
 * 描述: 访问色散补偿数据的工具类。
 */
public class TETDCDbMgr {

    /**
     * 用于显示单对象的名称为“未知”
     */
    public static final String UNKNOWN = "UNKNOWN";

    /**
     * 输出日志所用的logger
     */
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * 数据库中槽位id的列名
     */
    public static final String DB_COL_SLOT = "SlotID";

    /**
     * 数据库中端口id的列名
     */
    public static final String DB_COL_PORT = "PortID";

    /**
     * 数据库中通道id的列名
     */
    public static final String DB_COL_PATH = "PathID";

    // 隐藏构造函数
    private TETDCDbMgr() {
    }

    /**
     * 在数据库中，根据neID获取neID对应的TETDCMOPO数据对象。
     * 
     * @param neID 网元id
     * @param errRet 错误信息返回引用对象
     * @return TETDCMOPO数据列表
     */
    public static List<TETDCMOPO> getTDCMOFromDB(int neID, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TETDCDbMgr.getTPIDMOFromDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        if (null == errRet) {
            // 入参为空时在本地创建，错误原因不返回给上层。
            errRet = new TEErrInfoReturn();
        }
        // This list is returned on every path and is empty on failure, so callers must read errRet
        // to tell "no records" from "query failed".
        List<TETDCMOPO> moList = new ArrayList<TETDCMOPO>();
        TEDaoOperationResult dbResult = null;
        try {
            // 如果neID对应的网元不存在，则无法继续处理
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne) {
                logNullNEError(neID);
                setOperFail(neID, errRet, 1090596385);
                TEBeanPluginLog.logFuncEnd(FUNC_NAME);
                return moList;
            }
            // 只有业务类型支持需要锁定时，才查询需要锁定。否则查询不需要锁定
            if (ne.isDataCfgStausNeedLock()) {
                // findAll is given a one-element NE id array and the class, so it returns all TDC
                // records of that NE.
                dbResult = TECommonDaoService.findAll(new int[] {neID}, TETDCMOPO.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID}, TETDCMOPO.class);
            }
        } catch (Exception e) {
            // Exceptions from getNE and from the DAO call are both recorded here with code
            // 1092743443.
            logExceptionOnGet(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moList;
        }
        if (null == dbResult) {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moList;
        }
        int retCode = dbResult.getResult();
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            // A successful query with null or empty data returns an empty list and leaves errRet
            // untouched.
            if (null != data && !data.isEmpty()) {
                for (Object obj : data) {
                    moList.add((TETDCMOPO) obj);
                }
            }
        } else {
            // The DAO's own non-zero result code becomes the ErrInfo error code.
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        return moList;
    }

    /**
     * 按槽位、端口、通道查询单个TETDCMOPO对象，查询失败或不存在时返回null。
     * 
     * @param neID 网元标识
     * @param slotid 槽位id
     * @param port 端口id
     * @param pathid 通道id
     * @return TETDCMOPO对象
     */
    public static TETDCMOPO getTDCFromDB(int neID, int slotid, int port, int pathid) {

        // The criteria are three column/value pairs with the values as strings. For example, slot
        // 3, port 2 and path 1 give SlotID=3, PortID=2 and PathID=1.
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair aPair = new TEDaoNameValuePair(DB_COL_SLOT, String.valueOf(slotid));
        criteria.add(aPair);
        aPair = new TEDaoNameValuePair(DB_COL_PORT, String.valueOf(port));
        criteria.add(aPair);
        aPair = new TEDaoNameValuePair(DB_COL_PATH, String.valueOf(pathid));
        criteria.add(aPair);

        TETDCMOPO mopo = null;
        TEDaoOperationResult dbResult = null;
        try {
            // 只有业务类型支持需要锁定时，才查询需要锁定。否则查询不需要锁定
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findByID(new int[] {neID}, TETDCMOPO.class, criteria);
            } else {
                dbResult = TECommonDaoService.findByID_NonLock(new int[] {neID}, TETDCMOPO.class, criteria);
            }

            if (null == dbResult) {
                String tipStr = "Get TETDCMOPO fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                logger.error(tipStr);
                return mopo;
            }
        } catch (Exception e) {
            String tipStr = "Get TETDCMOPO fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            logger.error(tipStr, e);
            return mopo;
        }

        // A non-zero result code also gives null without a log line, so both plugin callers treat
        // a failed lookup like a missing record and go on to create one.
        if (0 == dbResult.getResult()) {
            // If several records match, only the first is returned.
            if (dbResult.getData().size() > 0) {
                mopo = (TETDCMOPO) dbResult.getData().get(0);
            }
        }
        return mopo;
    }

    /**
     * 根据传入的TETDCMOPO对象更新数据库。
     * 
     * @param neID 网元标识
     * @param tdcMO TETDCMOPO对象
     * @param errRet 错误信息返回引用对象
     */
    public static void updateTDCMOToDB(int neID, TETDCMOPO tdcMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TETPIDDbMgr.updateTPIDMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        // A null tdcMO returns before errRet is checked, and the caller's errRet is left as it
        // was.
        if (null == tdcMO) {
            return;
        }
        if (null == errRet) {
            // 入参为空时在本地创建，错误原因不返回给上层。
            errRet = new TEErrInfoReturn();
        }
        TEDaoOperationResult dbResult = null;
        try {
            // 只有业务类型支持需要锁定时，才更新需要锁定。否则更新不需要锁定
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                // The DAO locates the row to update from the fields of tdcMO itself.
                dbResult = TECommonDaoService.update(new int[] {neID}, tdcMO);
            } else {
                dbResult = TECommonDaoService.update_NonLock(new int[] {neID}, tdcMO);
            }
        } catch (Exception e) {
            logExceptionErrorOnUpdate(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        if (null == dbResult) {
            logNullErrorOnUpdate(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        int retCode = dbResult.getResult();
        // A zero result code leaves errRet unchanged, so callers can check for zero after calling.
        if (0 != retCode) {
            logRetCodeErrorOnUpdate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }

    /**
     * 删除DB中所有的TETDCMOPO对象。
     * 
     * @param neID 网元标识
     * @param errRet 错误信息返回引用对象
     */
    public static void delAllTDCFromDB(int neID, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TETPIDDbMgr.delAllTDCFromDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);

        // errRet must not be null, because its result is read right after the query. It is shared
        // with every delete below, so errors pile up in one object.
        List<TETDCMOPO> tdcList = getTDCMOFromDB(neID, errRet);
        int retCode = errRet.getResult();
        // A failed query does not return early, but its list is empty, so no deletes run.
        if (0 != retCode) {
            logRetCodeErrorOnUpdate(neID, retCode);
            errRet.setResult(retCode);
        }
        // 逐个删除获取到的TDC对象
        for (TETDCMOPO tdc : tdcList) {
            // A failing delete is recorded, and the remaining records are still deleted.
            delTDCMOToDB(neID, tdc, errRet);
        }

        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }

    /**
     * 根据传入的TETDCMOPO对象删除数据库记录。
     * 
     * @param neID 网元标识
     * @param tdcMO TETDCMOPO对象
     * @param errRet 错误信息返回引用对象
     */
    public static void delTDCMOToDB(int neID, TETDCMOPO tdcMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TETPIDDbMgr.delTDCMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        // As with update, a null tdcMO is ignored and nothing is recorded.
        if (null == tdcMO) {
            return;
        }
        if (null == errRet) {
            // 入参为空时在本地创建，错误原因不返回给上层。
            errRet = new TEErrInfoReturn();
        }
        TEDaoOperationResult dbResult = null;
        try {
            // 只有业务类型支持需要锁定时，才删除需要锁定。否则删除不需要锁定
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.delete(new int[] {neID}, tdcMO);
            } else {
                dbResult = TECommonDaoService.delete_NonLock(new int[] {neID}, tdcMO);
            }
        } catch (Exception e) {
            logExceptionErrorOnDel(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        if (null == dbResult) {
            logNullErrorOnDel(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        int retCode = dbResult.getResult();
        if (0 != retCode) {
            logRetCodeErrorOnDel(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }

    /**
     * 根据传入的TETDCMOPO对象在数据库中创建记录
     * 
     * @param neID 网元标识
     * @param tpidMO TETDCMOPO对象
     * @param errRet 错误信息返回引用对象
     */
    public static void createTDCMOToDB(int neID, TETDCMOPO tpidMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TETPIDDbMgr.createTPIDMOToDB";
        // 输出方法开始
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        // A null object is ignored without an error, so the caller reads it as success.
        if (null == tpidMO) {
            // 传入空的mo对象时直接返回
            return;
        }
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        TEDaoOperationResult dbResult = null;
        try {
            // 只有业务类型支持需要锁定时，才创建需要锁定。否则创建不需要锁定
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                // create is given the whole tpidMO, so every field set on it, including unset
                // sentinels, is written as it is.
                dbResult = TECommonDaoService.create(new int[] {neID}, tpidMO);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[] {neID}, tpidMO);
            }
        } catch (Exception e) {
            logExceptionErrorOnCreate(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        if (null == dbResult) {
            logNullErrorOnCreate(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        int retCode = dbResult.getResult();
        // Only a non-zero DAO result code counts as failure. Zero leaves errRet as it was.
        if (0 != retCode) {
            logRetCodeErrorOnCreate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        // 输出方法结束
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }

    /**
     * 数据库操作失败<br>
     * 
     * @param neID 网元标识
     * @param rspErrRet 错误信息返回BO对象
     * @param retCode 网元操作错误码
     */
    private static void setOperFail(int neID, TEErrInfoReturn rspErrRet, int retCode) {
        // Falls back to UNKNOWN as the name when the NE is not found, including when called from the
        // missing-NE branch of getTDCMOFromDB.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // Looks the NE up again only to get its name for the error entry.
        String neName = (null == ne) ? TETDCDbMgr.UNKNOWN : ne.getNEName();

        // The overall result is always 1090605056. The specific retCode is carried only inside the
        // ErrInfo copied from the temporary return, whose own result of 2 is dropped.
        rspErrRet.setResult(1090605056);
        rspErrRet.addErrInfo(constructErrInfoReturn(new int[] {neID}, new String[] {neName},
                retCode).getErrList());
    }

    /**
     * 构建TEErrInfoReturn对象用来保存错误结果
     * 
     * @param neID 网元标识
     * @param errorCode error code
     * @return TEErrInfoReturn对象
     */
    public static TEErrInfoReturn constructErrInfoReturn(int neID, int errorCode) {
        // Wraps a single NE id and its name, or UNKNOWN when the NE is not listed, into the array
        // form below.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = TETDCDbMgr.UNKNOWN;
        if (null != ne) {
            neName = ne.getNEName();
        }
        return constructErrInfoReturn(new int[] {neID}, new String[] {neName}, errorCode);
    }

    /**
     * 构建TEErrInfoReturn对象用来保存错误结果
     * 
     * @param objID 网元标识列表或链路标识对（网元id:链路id）
     * @param objName 名称列表
     * @param retCode 错误返回码
     * @return TEErrInfoReturn对象
     */
    public static TEErrInfoReturn constructErrInfoReturn(int[] objID, String[] objName, int retCode) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // The return built here always has result 2 and exactly one ErrInfo holding the ids, the
        // joined names and retCode.
        errRet.setResult(2);
        ErrInfo errInfo = new ErrInfo();
        errInfo.setObjID(objID);
        errInfo.setObjName(getObjName(objName));
        errInfo.setErrorCode(retCode);
        errRet.addErrInfo(errInfo);
        return errRet;
    }

    /**
     * 将名称类型的字符串数组toString成字符串
     * 
     * @param objName 名称列表
     * @return 失败构造时需要的对象名称
     */
    public static String getObjName(String[] objName) {
        // Joins the names with '-'. For example, {"NE1", "NE2"} gives "NE1-NE2", one name gives
        // itself, and an empty array gives "".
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
     * neid对应的网元为null的错误日志
     * 
     * @param neID 网元标识
     */
    private static void logNullNEError(int neID) {
        logger.error("ne is null! neID->" + neID);
    }

    /**
     * 查询数据返回错误码时，输出错误日志
     * 
     * @param neID 网元标识
     * @param retCode 操作返回的resultCode
     */
    private static void logRetCodeErrorOnGet(int neID, int retCode) {
        String tipStr = String.format("get mo from db device fail! neID:%d, retCode:%d", neID, retCode);
        logger.error(tipStr);
    }

    /**
     * 查询数据结果为空时，输出错误日志
     * 
     * @param neID 网元标识
     */
    private static void logNullErrorOnGet(int neID) {
        logger.error("get mo from db fail! dbResult is null! neID->" + neID);
    }
    
    /**
     * 查询数据出现异常时，输出错误日志
     * 
     * @param neID 网元标识
     * @param e 异常对象
     */
    private static void logExceptionOnGet(int neID, Exception e) {
        logger.error("get mo from db fail! neID->" + neID, e);
    }

    /**
     * 数据在更新时返回错误码，输出错误日志
     * 
     * @param neID 网元标识
     * @param retCode 错误码
     */
    private static void logRetCodeErrorOnUpdate(int neID, int retCode) {
        String tipStr = String.format("update mo to db device fail! neID:%d, retCode:%d", neID, retCode);
        logger.error(tipStr);
    }
    
    /**
     * 数据在更新时结果为空，输出错误日志
     * 
     * @param neID 网元标识
     */
    private static void logNullErrorOnUpdate(int neID) {
        logger.error("update mo to db device fail! dbResult is null! neID->" + neID);
    }
    
    /**
     * 数据在更新时出现异常，输出错误日志
     * 
     * @param neID 网元标识
     * @param e 异常信息
     */
    private static void logExceptionErrorOnUpdate(int neID, Exception e) {
        logger.error("update mo to db device fail! neID->" + neID, e);
    }

    /**
     * 根据传入的TETDCMOPO对象创建数据库记录时结果为空,输出错误日志
     * 
     * @param neID 网元标识
     */
    private static void logNullErrorOnCreate(int neID) {
        // Unlike the update and delete messages for a null result, this message does not say that
        // dbResult was null.
        logger.error("create mo to db device fail! neID->" + neID);
    }
    
    /**
     * 根据传入的TETDCMOPO对象创建数据库记录时发生了异常,输出错误日志
     * 
     * @param neID 网元标识
     * @param e 异常对象
     */
    private static void logExceptionErrorOnCreate(int neID, Exception e) {
        logger.error("create mo to db device fail! neID->" + neID, e);
    }

    /**
     * 根据传入的TETDCMOPO对象创建数据库记录时返回错误码,输出错误日志
     * 
     * @param neID 网元标识
     * @param retCode 错误码
     */
    private static void logRetCodeErrorOnCreate(int neID, int retCode) {
        String tipStr = String.format("create mo to db device fail! neID:%d, retCode:%d", neID, retCode);
        logger.error(tipStr);
    }

    /**
     * 删除数据时结果为空，输出错误日志
     * 
     * @param neID 网元标识
     */
    private static void logNullErrorOnDel(int neID) {
        // The same text is used for the null-result case as for the exception case, except that
        // the exception variant also logs the stack trace.
        logger.error("delete mo to db device fail! neID->" + neID);
    }

    /**
     * 删除数据时出现异常，输出错误日志
     * 
     * @param neID 网元标识
     * @param e 异常信息
     */
    private static void logExceptionErrorOnDel(int neID, Exception e) {
        logger.error("delete mo to db device fail! neID->" + neID, e);
    }

    /**
     * 删除数据时返回错误码，输出错误日志
     * 
     * @param neID 网元标识
     * @param retCode 错误码
     */
    private static void logRetCodeErrorOnDel(int neID, int retCode) {
        // Called only from delTDCMOToDB. delAllTDCFromDB logs a failed query with the update
        // variant instead.
        String tipStr = String.format("delete mo to db device fail! neID:%d, retCode:%d", neID, retCode);
        logger.error(tipStr);
    }
}
