/*
 * Reads and writes ETH ERPS records for one network element in the local database, turns the
 * string and Param values exchanged with the element into ints, and uploads or syncs ERPS data by
 * running a sub-function against the element. Each database method looks up the NE and uses the
 * locking or the non-locking DAO call depending on isDataCfgStausNeedLock. Create and update
 * failures are recorded into a caller-supplied TEErrInfoReturn through addOperFail. Find and
 * delete instead hand back the raw TEDaoOperationResult, which is null after an exception.
 * findERPSOperation and getErrorCode group successfully applied operations by erpsid.
 */
package com.huawei.nglct.nemgr.ip.sdh.erps.beanplugin;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.TEETHERPSMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;

/***********************************************************************************************
 * @Description :  ETH ERPS特性 插件(BeanPlugin)通用方法类，包括 参数转换，业务处理等。
 **********************************************************************************************/

public class TEETHERPSBeanPluginUtil {

    // --------------------------------------------------定义字段---------------------------------------------------
    public static final int NSCMD_ETHN_ERPS_CRT_ENTITY_EX = 0x9408;

    public static final int NSCMD_ETHN_ERPS_DEL_ENTITY_EX = 0x9409;

    public static final int NSCMD_ETHN_ERPS_SET_CTRLVLAN_EX = 0x940A;

    public static final int NSCMD_ETHN_ERPS_SET_HOLDOFFTIME_EX = 0x940C;

    public static final int NSCMD_ETHN_ERPS_SET_WTRTIME_EX = 0x940E;

    public static final int NSCMD_ETHN_ERPS_SET_GUARDTIME_EX = 0x9410;

    public static final int NSCMD_ETHN_ERPS_SET_RAPSINFO_EX = 0x9412;

    /**
     * For hold-off time, WTR time, guard time and RAPS info, each GET code is its SET code plus
     * one, e.g. SET_HOLDOFFTIME 0x940C and GET_HOLDOFFTIME 0x940D.
     */
    public static final int NSCMD_ETHN_ERPS_GET_HOLDOFFTIME_EX = 0x940D;

    public static final int NSCMD_ETHN_ERPS_GET_WTRTIME_EX = 0x940F;

    public static final int NSCMD_ETHN_ERPS_GET_GUARDTIME_EX = 0x9411;

    public static final int NSCMD_ETHN_ERPS_GET_RAPSINFO_EX = 0x9413;

    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * getErrorCode uses this index both for the output and for the fault, so only the first fault
     * of the first output is ever inspected.
     */
    public static final int FIRSTELEMENT_INDEX = 0;

    /**
     * Passed as the last argument to performWNEMgrBussinessProcess in queryALLNEErpsData.
     */
    public static final int GET_DATA_FROM_NE = 1;

    /**
     * 功能：目前ETH ERPS新网管输入输出列表都是String类型
     * 方法要完成如下功能：
     * 1.如果字符串为空，则返回-1
     * 2.否则，返回相应的整型值
     * <p>
     * 参数：value String类型字符串
     *
     * @return 返回对应的整型值，如果字符串为空返回-1
     */
    public static int getIntValue(String strValue) {
        // Both null and "" map to -1, so callers cannot tell an absent value from a literal "-1".
        // Non-numeric text, including padded text such as " 12", is not caught and throws
        // NumberFormatException.
        if ((strValue == null) || strValue.isEmpty()) {
            return -1;
        } else {
            return Integer.parseInt(strValue);
        }
    }

    /**
     * 方法要完成如下功能：如果参数是null，则返回""，否则返回字符串本身
     * 参数：strValue 字符串
     */
    public static String getStrValue(String strValue) {
        // Lets callers concatenate or compare without a null check; the result is never null.
        if (strValue == null) {
            return "";
        } else {
            return strValue;
        }
    }

    /**
     * 功能：创建ETH ERPS对象
     * <p>
     * 参数：neID 网元编号
     * <p>
     * erpsMO ERPS数据对象
     */
    public static void createNEERpsToDB(int neID, TEETHERPSMOPO erpsMO, TEErrInfoReturn errRet) {

        final String FUNC_NAME = "TENEERPSBeanPluginUtil.createNEERpsToDB";

        normalLogger.info(FUNC_NAME + ": begin.");

        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // The lock choice is made for each call from the NE's current state. The DAO key is
            // just {neID}.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.create(new int[]{neID}, erpsMO);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[]{neID}, erpsMO);
            }
        } catch (Exception e) {
            // Any exception, including one from the NE lookup, is logged and recorded as the
            // generic failure code. The method then returns without inspecting a result.
            logExceptionErrorOnCreate(neID, e);
            // 操作失败错误码
            addOperFail(neID, errRet, 1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }
        // A null DAO result is treated like an exception and gets the same generic failure code.
        if (null == dbResult) {
            logNullError(neID);
            addOperFail(neID, errRet, 1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }
        int retCode = dbResult.getResult();
        // A nonzero DAO code is passed on unchanged as the ErrInfo error code. On success errRet
        // is not touched at all, so callers see only what earlier failures put there.
        if (0 != retCode) {
            logRetCodeError(neID, retCode);
            addOperFail(neID, errRet, retCode);
        }

        logFuncEnd(FUNC_NAME);
    }

    /**
     * 功能：更新ETH ERPS对象
     * <p>
     * 参数：neID 网元编号
     * <p>
     * erpsMOList ERPS数据对象列表
     */
    public static void updateNEERpsToDB(int neID, List<TEETHERPSMOPO> erpsMOList, TEErrInfoReturn errRet) {

        final String FUNC_NAME = "TENEERPSBeanPluginUtil.createNEERpsToDB";

        normalLogger.info(FUNC_NAME + ": begin.");

        // Each MO is written independently, and the NE is looked up again for every element. A
        // failure records an ErrInfo and continues to the next MO. For example, three MOs with the
        // second failing give one ErrInfo and two successful updates. An empty list does nothing.
        int size = erpsMOList.size();
        for (int i = 0; i < size; i++) {
            TEETHERPSMOPO erpsMO = erpsMOList.get(i);

            TEDaoOperationResult dbResult = null;
            try {
                TENE ne = TENEListMgr.getInstance().getNE(neID);
                if (ne.isDataCfgStausNeedLock()) {
                    dbResult = TECommonDaoService.update(new int[]{neID}, erpsMO);
                } else {
                    dbResult = TECommonDaoService.update_NonLock(new int[]{neID}, erpsMO);
                }
            } catch (Exception e) {
                logExceptionErrorOnCreate(neID, e);
                addOperFail(neID, errRet, 1092743443);
                logFuncEnd(FUNC_NAME);
                // continue rather than return, so the remaining MOs are still attempted after this
                // one fails.
                continue;
            }
            if (null == dbResult) {
                logNullError(neID);
                addOperFail(neID, errRet, 1092743443);
                logFuncEnd(FUNC_NAME);
                continue;
            }
            int retCode = dbResult.getResult();
            if (0 != retCode) {
                logRetCodeError(neID, retCode);
                addOperFail(neID, errRet, retCode);
            }

            logFuncEnd(FUNC_NAME);

        }
    }

    /**
     * The lookup key is {neID, slotID}, which narrows the records to one slot. The result is null
     * if an exception occurred. Otherwise callers must still check getResult() before using
     * getData(), as TEETHERPSScriptHandle.queryERPSDataFromDB does.
     */
    public static TEDaoOperationResult findNEERpsFromDB(int neID, int slotID) {

        final String FUNC_NAME = "TENEERPSBeanPluginUtil.findNEERpsFromDB";

        normalLogger.info(FUNC_NAME + ": begin.");

        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[]{neID, slotID}, TEETHERPSMOPO.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[]{neID, slotID}, TEETHERPSMOPO.class);
            }
        } catch (Exception e) {
            logExceptionErrorOnCreate(neID, e);
        }

        logFuncEnd(FUNC_NAME);

        return dbResult;
    }

    /**
     * Same as the slot variant but keyed only by {neID}, so it returns every ERPS record of the
     * NE. It is null after an exception.
     */
    public static TEDaoOperationResult findNEERpsFromDB(int neID) {

        final String FUNC_NAME = "TENEERPSBeanPluginUtil.findNEERpsFromDB";

        normalLogger.info(FUNC_NAME + ": begin.");

        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[]{neID}, TEETHERPSMOPO.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[]{neID}, TEETHERPSMOPO.class);
            }
        } catch (Exception e) {
            logExceptionErrorOnCreate(neID, e);
        }

        logFuncEnd(FUNC_NAME);

        return dbResult;
    }

    /**
     * Unlike create and update, failures are not written into a TEErrInfoReturn. The caller gets
     * the DAO result, or null if an exception was thrown, and must interpret it.
     */
    public static TEDaoOperationResult deleteNEERpsFromDB(int neID, TEETHERPSMOPO mopo) {

        final String FUNC_NAME = "TENEERPSBeanPluginUtil.findNEERpsFromDB";

        normalLogger.info(FUNC_NAME + ": begin.");

        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.delete(new int[]{neID}, mopo);
            } else {
                dbResult = TECommonDaoService.delete_NonLock(new int[]{neID}, mopo);
            }
        } catch (Exception e) {
            logExceptionErrorOnCreate(neID, e);
        }

        logFuncEnd(FUNC_NAME);

        return dbResult;
    }

    /*************************************************************************************
     * 功能：添加错误中的网元ID及网元名称到TEErrInfoReturn对象的错误信息中，并设置错误码
     * <p>
     * 参    数：neID：网元ID retCode：错误码
     *
     * @param rspErrRet
     *
     **************************************************************************************/
    public static void addOperFail(int neID, TEErrInfoReturn rspErrRet, int retCode) {
        // The overall result is forced to the partial-failure code on every call. Each call also
        // appends its own ErrInfo. Two failed MOs in updateNEERpsToDB therefore leave two ErrInfo
        // entries, both carrying the same neID and NE name.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = ne.getNEName();
        // 部分失败
        rspErrRet.setResult(1090605056);
        ErrInfo errInfo = new ErrInfo();
        errInfo.setObjID(new int[]{neID});
        errInfo.setObjName(neName);
        errInfo.setErrorCode(retCode);
        rspErrRet.addErrInfo(errInfo);
    }

    /**
     * These logging helpers are shared by the database methods above. They write fixed text plus
     * the neID and any code or exception.
     */
    private static void logNullError(int neID) {
        normalLogger.error("delete clock to db device fail! neID->" + neID);
    }

    private static void logFuncEnd(String FUNC_NAME) {
        normalLogger.info(FUNC_NAME + ": end.");
    }

    private static void logRetCodeError(int neID, int retCode) {
        String tipStr = String.format("delete  fail! neID:%d, retCode:%d", neID, retCode);
        normalLogger.error(tipStr);
    }

    private static void logExceptionErrorOnCreate(int neID, Exception e) {
        normalLogger.error("create  fail! neID->" + neID, e);
    }

    /**********************************************************************
     * 函数功能:根据子功能号获取子功能描述信息
     * <p>
     * 参数说明：neID：网元ID，sfid：子功能ID
     * <p>
     * 返回值：子功能描述类对象
     *
     * @param neid
     * @param sfid
     * @return
     **********************************************************************/
    public static SubFunc getSubFunc(int neid, int sfid) {
        // The NE-specific sub-function description is tried first, and the default one only if
        // that is missing. Null is returned when both are missing or when either lookup throws.
        try {
            // 根据网元和子功能号取出子功能描述信息
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neid, sfid);
            if (null == subFunc) {
                // 网元对应的功能描述文件中没有找到子功能描述信息，则按默认网元类型创建子功能
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc) {
                    // 两种子功能对象都没有创建成功，返回null
                    normalLogger.info("Don't found subfunction(sfid = " + sfid
                            + ") description in Functions description file！");
                }
            }
            return subFunc;
        } catch (Exception e) {
            normalLogger.error("getSubFunc fail", e);
            return null;
        }
    }

    /**
     * 功能：获取下发ERPS查询的错误码
     * 参数：operation 操作
     */
    public static int getErrorCode(Operation opertaioin) {
        // Yields -1 whenever the output or fault is absent, or the code is not numeric, because
        // every exception is swallowed. findERPSOperation treats only 0 as success, so an
        // unreadable code counts as failed.
        int errCode = -1;
        try {
            errCode = Integer.parseInt(opertaioin.getOutput(FIRSTELEMENT_INDEX).getFault(FIRSTELEMENT_INDEX).getCode());
        } catch (Exception e) {
            errCode = -1;
        }
        return errCode;
    }

    /**
     * 功能：目前ETH ERPS新网管输入输出列表是Param类型
     * 方法要完成如下功能：
     * 1.如果参数为空，则返回-1
     * 2.否则，返回相应的整型值
     * <p>
     * 参数：param Param输入参数
     *
     * @return 返回对应的整型值，如果参数为空返回-1
     */
    public static int getParamIntValue(Param param) {
        // Param counterpart of getIntValue, with the same rules. A null Param, a null value or an
        // empty value gives -1, and a non-numeric value throws NumberFormatException.
        if ((param == null) || (param.getValue() == null) || (param.getValue().isEmpty())) {
            return -1;
        } else {
            return Integer.parseInt(param.getValue());
        }
    }

    /**
     * 功能：查找ERPS的下发操作
     * 参数：operationList 操作集合列表
     */
    public static HashMap<Integer, List<Operation>> findERPSOperation(List<Operation> operationList) {
        // 保存不同ERPS有下发操作的保存列表字典
        HashMap<Integer, List<Operation>> erpsOprMap = new HashMap<Integer, List<Operation>>();
        // 根据每条操作提取erpsid 和保存在字典中
        int size = operationList.size();
        // Operations are grouped by erpsid in list order, and only those whose first fault code is
        // 0 are kept. An operation with no erpsid lands under key -1. Example: A(erpsid 1, code
        // 0), B(erpsid 2, code 5), C(erpsid 1, code 0) gives {1: [A, C]}.
        for (int i = 0; i < size; i++) {
            Operation opertaioin = operationList.get(i);
            Input input = opertaioin.getInput();
            int errCode = getErrorCode(opertaioin);
            // 只处理下发成功的操作
            if (errCode == 0) {
                // 获取erpsid
                int erpsID = getIntValue(input.getPartValue("erpsid"));
                // 如果erpsid，没有保存过，则新建
                if (erpsOprMap.get(erpsID) == null) {
                    // The list is put into the map before the operation is added. This works
                    // because the map holds the same list reference.
                    List<Operation> oprList = new ArrayList<Operation>();
                    erpsOprMap.put(erpsID, oprList);
                    oprList.add(opertaioin);
                }
                // 如果erpsid，存在，则关联
                else {
                    erpsOprMap.get(erpsID).add(opertaioin);
                }
            }
        }

        return erpsOprMap;
    }

    /******************************************************************************
     * 功能：上载或同步 ETH ERPS数据
     * <p>
     * 参数：neID 网元ID uploadFlag 上载或同步标识
     * <p>
     * 返回值：上载或同步结果
     *
     * @param neID
     * @param uploadFlag
     * @return 0 总线交互正常，非0 有错误。
     ****************************************************************************/
    public static int uploadERPSData(int neID, boolean uploadFlag) {

        // The flag only changes the log prefix, "Upload" or "Sync". The query that follows is
        // identical in both modes.
        String firstFlag = "Upload";
        if (!uploadFlag) {
            firstFlag = "Sync";
        }

        normalLogger.info(firstFlag + " ETH ERPS begin.");

        // 判断SBI的状态
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        // If the SBI connection check fails, its code is returned directly and no query is sent to
        // the NE.
        if (0 != retCode) {
            // 总线交互错误返回
            String tipStr = firstFlag + " ETH ERPS fail! ";
            tipStr = tipStr + String.format("[neID:%d, retCode:%d]", neID, retCode);
            normalLogger.error(tipStr);

            normalLogger.info(firstFlag + " ETH ERPS end.");

            return retCode;
        }

        // 从NE中查找所有ETH ERPS数据
        Datainterface inputData = createInputData(neID);
        // queryALLNEErpsData returns null when no SubFunc is found. That case is reported with the
        // generic operation failure code.
        Datainterface outputData = queryALLNEErpsData(neID, inputData, 2172665);
        if (null == outputData) {
            normalLogger.error(String.format("Query ETH ERPS from ne fail! [neID:%d]", neID));
            return 1092743443;
        }
        // The error code string is parsed without a guard, so a non-numeric code throws to the
        // caller. The exception path of queryALLNEErpsData fills in the timeout error message, and
        // its code arrives here.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // 查询总线返回错误
        if (0 != errorCode) {
            // 总线交互错误返回
            String tipStr = "Query ETH ERPS from ne fail! ";
            tipStr = tipStr + String.format("[neID:%d, errCode:%d]", neID, errorCode);
            normalLogger.error(tipStr);
        }
        // The business rows in outputData are not read here. Only the query's error code is
        // returned, and 0 means success.
        return errorCode;
    }

    /**
     * Builds a single business row with neid set to the NE, erpsid "0" and isLogFlag "0", as the
     * input for queryALLNEErpsData.
     */
    private static Datainterface createInputData(int neID) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neID));
        row.addParam("erpsid", "0");
        row.addParam("isLogFlag", "0");
        bussiness.addRowParams(row);
        return inputData;
    }

    /**
     * There are three outcomes. It returns null when no SubFunc is found, whatever
     * performWNEMgrBussinessProcess returns, or on any exception a new Datainterface carrying
     * empty business params and the timeout error message. Callers therefore must check for null
     * before reading the error message.
     */
    private static Datainterface queryALLNEErpsData(int neID, Datainterface inputData, int sfid) {
        Datainterface allData = null;
        try {
            // 获取子功能号为sfid的SubFunc对象
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            if (null == subFunc) {
                // 网元对应的功能描述文件中没有找到子功能描述信息，则按默认网元类型创建子功能
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc) {
                    // 两种子功能对象都没有创建成功，返回null
                    normalLogger.info("Don't found subfunction(sfid = " + sfid
                            + ") description in Functions description file！");
                    return null;
                }
            }

            // 下行数据
            Datainterface memeryData = new Datainterface();
            // 业务处理接口
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, subFunc, inputData, memeryData, null,
                    null, TEETHERPSBeanPluginUtil.GET_DATA_FROM_NE);

        } catch (Exception e) {
            normalLogger.error("The ETH ERPS from weblct exception " + neID, e);
            // The fallback object is built so that uploadERPSData can still read
            // getErrorMessage().getErrorcode() after an exception.
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            // 操作超时错误码
            allData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }

        return allData;

    }
}
