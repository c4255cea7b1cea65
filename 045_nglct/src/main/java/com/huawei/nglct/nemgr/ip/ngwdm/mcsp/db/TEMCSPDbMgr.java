/*
 * Reads, creates, updates and deletes TEEtherMCSPMOPO records for one element through
 * TECommonDaoService, and reports failures into an error object the caller passes in. Each of the
 * four data methods builds criteria or picks an operation, then calls the DAO with the element ID
 * both as the target and as the only entry of the ID array. It then checks, in order, for an
 * exception, a null result and a nonzero result code. Failures are logged by the private helpers
 * and recorded by setOperFail, which builds its entry through constructErrInfoReturn. No state is
 * kept apart from the shared logger and the UNKNOWN constant.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.mcsp.db;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherMCSPMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 描述：MCSP管理类
 *
 */
public class TEMCSPDbMgr {
    
    /**
     * 描述：未知
     */
    public static final String UNKNOWN = "UNKNOWN";
    
    /**
     * The private constructor stops instances from being made, so the class is used only through
     * its static methods.
     */
    private TEMCSPDbMgr() {
        
    }
    
    /**
     * 描述：日志对象
     */
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    
    /**
     * 描述：从数据库中查询指定对象相关信息
     *
     * @param neID 网元ID
     * @param slotID SLOT号
     * @param pathID PATH ID
     * @param errRet 错误信息对象
     * @return 数据库中查询到的对象相关信息
     */
    public static TEEtherMCSPMOPO getEtherMCSPMOFromDB(int neID, int slotID, int pathID,
        TEErrInfoReturn errRet) {
        String strFuncName = "TEMCSPDbMgr.getEtherMCSPMOFromDB";
        TEBeanPluginLog.logFuncBegin(strFuncName);
        // With no error object to report into, the method returns null at once and does not query
        // the database.
        if (null == errRet) {
            return null;
        }
        TEEtherMCSPMOPO moObject = null;
        TEDaoOperationResult dbOperResult = null;
        try {
            // The query matches Board to the slot number and PathID to the path ID, both as
            // decimal strings; for example, slot 3 and path 12 give Board="3" and PathID="12".
            List<TEDaoNameValuePair> pair = new ArrayList<>();
            pair.add(new TEDaoNameValuePair("Board", String.valueOf(slotID)));
            pair.add(new TEDaoNameValuePair("PathID", String.valueOf(pathID)));
            dbOperResult = TECommonDaoService.findByID(neID, new int[] {neID}, TEEtherMCSPMOPO.class, pair);
        } catch (Exception ex) {
            // An exception from the DAO is recorded under the fixed code 1092743443 and the method
            // returns null.
            logExceptionOnGet(neID, ex);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(strFuncName);
            return moObject;
        }
        if (null == dbOperResult) {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(strFuncName);
            return moObject;
        }
        int retCode = dbOperResult.getResult();
        // Result code 1090613273 is recorded as 1090596385, while any other nonzero code further
        // down is recorded unchanged.
        if (1090613273 == retCode) {
            logNullNEError(neID);
            setOperFail(neID, errRet, 1090596385);
            TEBeanPluginLog.logFuncEnd(strFuncName);
            return moObject;
        }
        if (0 == retCode) {
            List<Object> dataObj = dbOperResult.getData();
            // A success with no rows returns null and records no error; with several rows, only
            // the first is returned.
            if (null != dataObj && !dataObj.isEmpty()) {
                moObject = (TEEtherMCSPMOPO) dataObj.get(0);
            }
        } else {
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(strFuncName);
        return moObject;
    }

    /**
     * 描述：从数据库中查询指定网元的所有MCSP对象
     *
     * @param neID 网元ID
     * @param slotID SLOT号
     * @param errRetTemp 错误信息对象
     * @return 指定网元的所有MCSP对象
     */
    public static List<TEEtherMCSPMOPO> getAllEtherMCSPMOFromDB(int neID, int slotID,
        TEErrInfoReturn errRetTemp) {
        String FUNC_NAME = "TEMCSPDbMgr.getAllEtherMCSPMOFromDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        if (null == errRetTemp) {
            // A new empty list is returned rather than null, and every failure path below also
            // returns the empty list, so callers can iterate the result without a null check.
            return new ArrayList<>(0);
        }
        List<TEEtherMCSPMOPO> moObjectTemp = new ArrayList<>(0);
        TEDaoOperationResult dbResultTemp = null;
        try {
            List<TEDaoNameValuePair> criteria = new ArrayList<>();
            // A slotID of -1 adds no Board criterion, so all MCSP records of the element are
            // fetched; any other value limits the result to that board, for example slot 5 gives
            // Board="5".
            if (-1 != slotID) {
                criteria.add(new TEDaoNameValuePair("Board", String.valueOf(slotID)));
            }
            dbResultTemp = TECommonDaoService.findByID(neID, new int[] {neID}, TEEtherMCSPMOPO.class, criteria);
        } catch (Exception e) {
            logExceptionOnGet(neID, e);
            setOperFail(neID, errRetTemp, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObjectTemp;
        }
        if (null == dbResultTemp) {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRetTemp, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObjectTemp;
        }
        int retCode = dbResultTemp.getResult();
        if (1090613273 == retCode) {
            logNullNEError(neID);
            setOperFail(neID, errRetTemp, 1090596385);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObjectTemp;
        }

        if (0 == retCode) {
            List<Object> data = dbResultTemp.getData();
            if (null != data && !data.isEmpty()) {
                // Rows are copied in the DAO's order into a new list sized to the row count, each
                // one cast to TEEtherMCSPMOPO.
                moObjectTemp = new ArrayList<>(data.size());
                for (Object obj : data) {
                    moObjectTemp.add((TEEtherMCSPMOPO) obj);
                }
            }
        } else {
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRetTemp, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        return moObjectTemp;
    }
    
    /**
     * 
     * 描述：创建或更新MCSP对象
     *
     * @param neIDValue 网元id
     * @param mcspMO 模型
     * @param errRetTemp 错误对象
     * @param updateFlag 是否更新
     */
    public static void createOrUpdateEtherMCSPMOToDB(int neIDValue, TEEtherMCSPMOPO mcspMO,
        TEErrInfoReturn errRetTemp, boolean updateFlag) {
        String FUNC_NAME = "TEMCSPDbMgr.createOrUpdateEtherMCSPMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        // If the object or the error object is null, the method returns without touching the
        // database or recording anything.
        if (null == mcspMO) {
            return;
        }
        if (null == errRetTemp) {
            return;
        }
        TEDaoOperationResult dbResult = null;
        try {
            // updateFlag chooses between the DAO update and create calls, and the same error
            // handling follows either one.
            if (updateFlag) {
                dbResult = TECommonDaoService.update(neIDValue, new int[] {neIDValue}, mcspMO);
            } else {
                dbResult = TECommonDaoService.create(neIDValue, new int[] {neIDValue}, mcspMO);
            }
        } catch (Exception e) {
            logExceptionErrorOnUpdate(neIDValue, e);
            setOperFail(neIDValue, errRetTemp, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        if (null == dbResult) {
            logNullErrorOnUpdate(neIDValue);
            setOperFail(neIDValue, errRetTemp, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }

        int retCode = dbResult.getResult();
        // Unlike the reads, there is no special case for 1090613273 here; any nonzero code is
        // logged and recorded unchanged.
        if (0 != retCode) {
            logRetCodeErrorOnUpdate(neIDValue, retCode);
            setOperFail(neIDValue, errRetTemp, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }
    
    /**
     * 
     * 描述：删除MCSP对象
     *
     * @param neID 网元id
     * @param moObjectTemp 模型
     * @param errRetTemp 错误对象
     */
    public static void delMCSPMOToDB(int neID, TEEtherMCSPMOPO moObjectTemp, TEErrInfoReturn errRetTemp) {
        String FUNC_NAME = "TEMCSPDbMgr.delMCSPMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        // If either argument is null, nothing is deleted and no error is recorded.
        if (null == moObjectTemp) {
            return;
        }
        if (null == errRetTemp) {
            return;
        }
        TEDaoOperationResult dbResult = null;
        try {
            // The whole object is handed to the DAO delete call, scoped to the single element ID.
            dbResult = TECommonDaoService.delete(neID, new int[] {neID}, moObjectTemp);
        } catch (Exception e) {
            logExceptionErrorOnDel(neID, e);
            setOperFail(neID, errRetTemp, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }

        if (null == dbResult) {
            logNullErrorOnDel(neID);
            setOperFail(neID, errRetTemp, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }

        int retCode = dbResult.getResult();
        // Any nonzero DAO result is logged and recorded under that same code.
        if (0 != retCode) {
            logRetCodeErrorOnDel(neID, retCode);
            setOperFail(neID, errRetTemp, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }

    /**
     * 
     * 描述：设置失败信息
     *
     * @param neID 网元id
     * @param rspErrRetTemp 错误对象
     * @param retCode 错误码
     */
    private static void setOperFail(int neID, TEErrInfoReturn rspErrRetTemp, int retCode) {
        // If the element is not in the element list, the name falls back to UNKNOWN, so an error
        // entry is still built for that ID.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = UNKNOWN;
        if (null != ne) {
            neName = ne.getNEName();
        }
        // The overall result becomes 1090605056. Only the error list of the temporary object from
        // constructErrInfoReturn is passed on, so the result value 2 set there never reaches
        // rspErrRetTemp.
        rspErrRetTemp.setResult(1090605056);
        rspErrRetTemp.addErrInfo(
            constructErrInfoReturn(new int[] {neID}, new String[] {neName}, retCode).getErrList());
    }
    
    /**
     * 
     * 描述：构造错误返回对象
     *
     * @param neIDValue 网元id
     * @param errorCode 错误码
     * @return 错误返回对象
     */
    public static TEErrInfoReturn constructErrInfoReturn(int neIDValue, int errorCode) {
        // The element name is resolved the same way as in setOperFail, with UNKNOWN when no
        // element is found, and the call is passed to the array overload with one ID and one name.
        TENE ne = TENEListMgr.getInstance().getNE(neIDValue);
        String neName = UNKNOWN;
        if (null != ne) {
            neName = ne.getNEName();
        }
        return constructErrInfoReturn(new int[] {neIDValue}, new String[] {neName}, errorCode);
    }
    
    /**
     * 
     * 描述：构造错误返回对象
     *
     * @param objID 对象id
     * @param objName 对象名称
     * @param retCodeTemp 错误码
     * @return 错误返回对象
     */
    public static TEErrInfoReturn constructErrInfoReturn(int[] objID, String[] objName,
        int retCodeTemp) {
        // This builds a new error object with result 2 that holds a single ErrInfo carrying the
        // IDs, the joined names and the given code.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        errRet.setResult(2);
        ErrInfo errInfo = new ErrInfo();
        errInfo.setObjID(objID);
        errInfo.setObjName(getObjName(objName));
        errInfo.setErrorCode(retCodeTemp);
        errRet.addErrInfo(errInfo);
        return errRet;
    }
    
    /**
     * 
     * 描述：获取网元名称，多个名称以'-'连接
     *
     * @param objNameTemp 网元名称
     * @return 连接后的名称
     */
    public static String getObjName(String[] objNameTemp) {
        // The names are joined with '-' only between entries. For example, {"A","B","C"} gives
        // "A-B-C", a single name gives itself and an empty array gives an empty string. The array
        // itself must not be null, since its length is read.
        StringBuffer objNameBuffer = new StringBuffer();
        int len = objNameTemp.length;
        for (int i = 0; i < len; ++i) {
            if (0 != i) {
                objNameBuffer.append('-');
            }
            objNameBuffer.append(objNameTemp[i]);
        }
        return objNameBuffer.toString();
    }
    
    /**
     * 
     * 描述：记录获取某网元中MCSP信息时，获取到的网元为NULL的步骤日志
     *
     * @param neID 网元id
     */
    private static void logNullNEError(int neID) {
        // This is logged when a read returns the result code 1090613273.
        LOGGER.error("ne is null! neID->" + neID);
    }
    
    /**
     * 
     * 描述：记录获取某网元中MCSP信息时，具体的某一步骤失败日志
     *
     * @param neID 网元id
     * @param retCodeTemp 错误码
     */
    private static void logRetCodeErrorOnGet(int neID, int retCodeTemp) {
        // The element ID and result code are formatted as decimals for the read-failure log.
        String tipStr =
            String.format("get mo from db device fail! neID:%d, retCode:%d", neID, retCodeTemp);
        LOGGER.error(tipStr);
    }
    
    /**
     * 
     * 描述：记录获取某网元中MCSP信息时，发生异常的步骤日志
     *
     * @param neID 网元id
     * @param e 异常对象
     */
    private static void logExceptionOnGet(int neID, Exception e) {
        // The exception is passed as the last argument so that SLF4J logs its stack trace with the
        // message.
        LOGGER.error("get mo from db fail! neID->" + neID, e);
    }
    
    /**
     * 
     * 描述：记录获取某网元中MCSP信息时，获取到的数据库返回对象为NULL的步骤日志
     *
     * @param neID 网元id
     */
    private static void logNullErrorOnGet(int neID) {
        // This is logged when a read's DAO call returns null instead of a result.
        LOGGER.error("get mo from db fail! dbResult is null! neID->" + neID);
    }
    
    /**
     * 
     * 描述：记录更新某网元中MCSP信息时，具体的某一步骤失败日志
     *
     * @param neID 网元id
     * @param retCodeTemp 错误码
     */
    private static void logRetCodeErrorOnUpdate(int neID, int retCodeTemp) {
        // This is used by createOrUpdateEtherMCSPMOToDB for any nonzero result, whether from
        // create or from update.
        String tipStr =
            String.format("update mo to db device fail! neID:%d, retCode:%d", neID, retCodeTemp);
        LOGGER.error(tipStr);
    }
    
    /**
     * 
     * 描述：记录更新某网元中MCSP信息时，获取到的数据库返回对象为NULL的步骤日志
     *
     * @param neIDValue 网元id
     */
    private static void logNullErrorOnUpdate(int neIDValue) {
        // This is logged when the create or update DAO call returns null.
        LOGGER.error("update mo to db device fail! dbResult is null! neID->" + neIDValue);
    }
    
    /**
     * 
     * 描述：记录更新某网元中MCSP信息时，发生异常的步骤日志
     *
     * @param neIDValue 网元id
     * @param e 异常对象
     */
    private static void logExceptionErrorOnUpdate(int neIDValue, Exception e) {
        // The exception is passed as the last argument so that its stack trace is logged for a
        // failed create or update.
        LOGGER.error("update mo to db device fail! neID->" + neIDValue, e);
    }
    
    /**
     * 
     * 描述：记录删除某网元中MCSP信息时，获取到的数据库返回对象为NULL的步骤日志
     *
     * @param neIDTemp 网元id
     */
    private static void logNullErrorOnDel(int neIDTemp) {
        // This is logged when the delete DAO call returns null, and the message carries only the
        // element ID.
        LOGGER.error("delete mo to db device fail! neID->" + neIDTemp);
    }
    
    
    /**
     * 
     * 描述：记录删除某网元中MCSP信息时，发生异常的步骤日志
     *
     * @param neIDValue 网元id
     * @param e 异常对象
     */
    private static void logExceptionErrorOnDel(int neIDValue, Exception e) {
        // The exception is passed as the last argument so that its stack trace is logged for a
        // failed delete.
        LOGGER.error("delete mo to db device fail! neID->" + neIDValue, e);
    }
    
    
    /**
     *
     * 描述：记录删除某网元中MCSP信息时，具体的某一步骤失败日志
     *
     * @param neIDValue 网元id
     * @param retCode 错误码
     */
    private static void logRetCodeErrorOnDel(int neIDValue, int retCode) {
        String tipStrTemp =
            String.format("delete mo to db device fail! neID:%d, retCode:%d", neIDValue, retCode);
        // This is used for any nonzero result code from the delete call, with the ID and code
        // formatted as decimals.
        LOGGER.error(tipStrTemp);
    }
}
