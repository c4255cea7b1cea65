/*
 * Reads and writes the per-NE MIMO group container in the database, and builds MIMO group MO
 * objects from protocol operations. Query replies pass through getDBMOFromOperOutput into
 * fillMimoMO, and analyzeMimoContent decodes each group's packed hex port content; the inputs of
 * successful create requests are turned into MOs the same way. getMIMOContainer and updateMOToDB
 * pick locking or non-locking DAO calls from the NE's data-config status. They report failures by
 * filling the caller's TEErrInfoReturn through setOperFail. uploadMIMO sends a MIMO query, but
 * only for NEs that support the feature, and returns the reply's error code.
 */
package com.huawei.nglct.nemgr.rtn.mimo.plugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.po.embeddednemgrmo.rtn.mimo.TENEMIMOPGContainerMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.mimo.TENEMIMOPGMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * <h1>TE MIMO 数据管理类</h1>
 * 
 * 该类主要处理MIMO组合的解析、查询及数据库更新
 * 
 */
public class TEMimoMoDataMgr {

    /**
     * 查询MIMO组合
     */
    public static final String QUERY_CMD_MIMO_GROUP = "NSCMD_CFG_GET_MIMO_GROUP";

    /**
     * 获取MIMO组对应端口信息
     */
    public static final String QUERY_CMD_MIMO_ADJNEINFO = "NSCMD_CFG_GET_MIMO_ADJNEINFO";

    /**
     * 删除MIMO组合
     */
    public static final String DEL_CMD = "NSCMD_CFG_DEL_MIMO_GROUP";

    /**
     * 创建MIMO组合
     */
    public static final String CREATE_CMD_MIMO = "NSCMD_CFG_ADD_MIMO_GROUP";

    /**
     * 查询MIMO子功能码
     */
    public static final int TECMDCODE_NSCMD_CFG_GET_MIMO = 2181344;

    /**
     * 日志记录器
     */
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * 私有构造函数，防止实例化
     */
    private TEMimoMoDataMgr() {

    }

    /**
     * <p>
     * 获取MIMO组容器
     * </p>
     * 
     * <li>根据网元ID获取MIMO组容器对象</li>
     * <p>
     * 
     * @return 返回获取到的MIMO组容器对象
     */
    public static TENEMIMOPGContainerMOPO getMIMOContainer(int neID, TEErrInfoReturn errRet) {
        // Callers must check for a null return: it means the NE was missing, the DAO call failed
        // or returned nothing, or the result list was empty, and only the first three cases also
        // write an error into errRet.
        String FUNC_NAME = "TEMimoMoDataMgr.getMIMOContainer";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        TENEMIMOPGContainerMOPO mimoContainerMOPO = null;
        TEDaoOperationResult dbResult = null;
        try {
            // 根据网元ID获取网元对象
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne) {
                logNullNEError(neID);
                setOperFail(neID, errRet, 1090596385);
                TEBeanPluginLog.logFuncEnd(FUNC_NAME);
                return mimoContainerMOPO;
            }

            // 根据网元ID获取容器对象
            if (ne.isDataCfgStausNeedLock()) {
                // The NE's data-config status decides whether the read goes through the locking or
                // the non-locking DAO variant; both take the NE ID as the key array.
                dbResult = TECommonDaoService.findAll(new int[] {neID}, TENEMIMOPGContainerMOPO.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID}, TENEMIMOPGContainerMOPO.class);
            }
        } catch (Exception e) {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        }
        // 操作结果为空
        if (null == dbResult) {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        }

        // A result code of 0 means success; only then is the first element taken as the container,
        // and any further elements are ignored.
        if ((null != dbResult) && (0 == dbResult.getResult())) {
            List<Object> objList = dbResult.getData();
            // 数据正常，获取到的对象不为空
            if ((null != objList) && (!objList.isEmpty())) {
                mimoContainerMOPO = (TENEMIMOPGContainerMOPO)(objList.get(0));
            }
        }
        return mimoContainerMOPO;

    }

    /**
     * <p>
     * 设置操作失败的错误结果信息
     * </p>
     * 
     * @param neID 网元ID
     * @param rspErrRet 错误信息对象
     * @param retCodeMode 错误码
     */
    private static void setOperFail(int neID, TEErrInfoReturn rspErrRet, int retCodeMode) {
        // 设置DB XML的错误结果信息
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // A missing NE still yields an error entry, with an empty object name, so a failure can be
        // reported after the NE has gone.
        String neName = (null == ne) ? "" : ne.getNEName();
        // The fixed result code marks the caller's errRet as failed, and the detailed entries of a
        // fresh error object are appended to its list, so earlier errors on errRet are kept.
        rspErrRet.setResult(1090605056);
        rspErrRet.addErrInfo(constructErrInfoReturn(new int[] {neID}, new String[] {neName}, retCodeMode).getErrList());
    }

    /**
     * <p>
     * 构建错误信息对象
     * </p>
     * 
     * @param objID 对象ID
     * @param objName 对象名
     * @param retCodeMode 错误码
     * @return 返回错误信息对象
     */
    private static TEErrInfoReturn constructErrInfoReturn(int[] objID, String[] objName, int retCodeMode) {
        // Builds a standalone error holder with a single TEErrInfo; callers use only its error
        // list, not its result value of 2.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        errRet.setResult(2);
        TEErrInfo errInfo = new TEErrInfo();
        errInfo.setObjID(objID);
        errInfo.setObjName(getObjName(objName));
        errInfo.setErrorCode(retCodeMode);
        errRet.addErrInfo(errInfo);
        return errRet;
    }

    /**
     * <p>
     * 获取对象名称
     * </p>
     * 
     * @param objNameMode 对象名称
     * @return 返回对象名：字符串
     */
    private static String getObjName(String[] objNameMode) {
        // Joins the names with '-', for example {"NE1","PG2"} gives "NE1-PG2"; a single name comes
        // back unchanged and an empty array gives "".
        StringBuffer objNameBuffer = new StringBuffer();
        int len = objNameMode.length;
        for (int i = 0; i < len; i++) {
            if (0 != i) {
                objNameBuffer.append('-');
            }
            objNameBuffer.append(objNameMode[i]);
        }
        return objNameBuffer.toString();
    }

    private static void logNullNEError(int neID) {
        logger.error("ne is null! " + "neID->" + neID);
    }

    private static void logNullErrorOnGet(int neID) {
        logger.error("get mo from db fail! " + "dbResult is null! " + "neID->" + neID);
    }

    /**
     * <p>
     * 将对象更新到数据库
     * </p>
     * 
     * @param neID 网元ID
     * @param container 容器对象
     * @param errRet 错误信息对象
     */
    public static void updateMOToDB(int neID, TENEMIMOPGContainerMOPO container, TEErrInfoReturn errRet) {
        String FUNC_NAME = "TEMimoMoDataMgr.updataMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        // A null container is a silent no-op: errRet is left untouched and no end-of-function log
        // is written.
        if (null == container) {
            return;
        }

        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // 更新数据库
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.update(new int[] {neID}, container);
            } else {
                dbResult = TECommonDaoService.update_NonLock(new int[] {neID}, container);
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

        // 根据数据库返回结果判断
        int retCode = dbResult.getResult();
        // A non-zero DAO result code is passed on as the error code of the entry added to errRet.
        if (0 != retCode) {
            logRetCodeErrorOnUpdate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }

    private static void logExceptionErrorOnUpdate(int neID, Exception e) {
        logger.error("update mo to db device fail!" + " neID->" + neID, e);
    }

    private static void logRetCodeErrorOnUpdate(int neID, int retCodeMode) {
        String tipStr = String.format("update mo to db device fail! neID:%d, retCode:%d", neID, retCodeMode);
        logger.error(tipStr);
    }

    private static void logNullErrorOnUpdate(int neID) {
        logger.error("update mo to db device fail!" + " dbResult is null!" + " neID->" + neID);
    }

    // 根据请求报文内容，创建MO
    public static List<TENEMIMOPGMOPO> getDBMOFromOperInput(List<Operation> operations, String cmd) {
        // For each successful output of every operation named cmd, one MO is added, carrying only
        // the group ID from the operation's input; because the input is shared, two successful
        // outputs give two MOs with the same group ID.
        List<TENEMIMOPGMOPO> moList = new ArrayList<>();
        for (Operation operation : operations) {
            if (cmd.equals(operation.getName())) {
                for (int i = 0; i < operation.getOutput().length; i++) {
                    // 获取P端对象
                    Output output = operation.getOutput()[i];
                    Input input = operation.getInput();
                    // Only the first fault of an output is checked, and the code "0" counts as
                    // success.
                    if (output.getFault()[0].getCode().equals("0") && input != null) {
                        // 从P侧获取参数解析成MO
                        TENEMIMOPGMOPO mo = new TENEMIMOPGMOPO();
                        // A non-numeric "groupid" throws NumberFormatException out of this method.
                        int pgID = Integer.parseInt(input.getPartValue("groupid"));
                        mo.setPgID(pgID);
                        moList.add(mo);
                    }
                }
            }
        }
        return moList;
    }

    // 根据请求报文内容，创建MO
    public static List<TENEMIMOPGMOPO> getDBMOFromOperInput(List<Operation> operations) {
        // Handles only create operations and fills the full MO from the request input: group ID,
        // protection type from "mimoType", and the decoded port string from "mimocontent".
        List<TENEMIMOPGMOPO> moList = new ArrayList<>();
        for (Operation operation : operations) {
            if (CREATE_CMD_MIMO.equals(operation.getName())) {
                for (int i = 0; i < operation.getOutput().length; i++) {
                    // 获取P端对象
                    Output output = operation.getOutput()[i];
                    Input input = operation.getInput();
                    if (output.getFault()[0].getCode().equals("0") && input != null) {
                        // 从P侧获取参数解析成MO
                        TENEMIMOPGMOPO mo = new TENEMIMOPGMOPO();
                        mo.setPgID(Integer.parseInt(input.getPartValue("groupid")));
                        mo.setProtectType(Integer.parseInt(input.getPartValue("mimoType")));
                        String mimocontent = input.getPartValue("mimocontent");
                        String PortRes = analyzeMimoContent(mimocontent);
                        mo.setPortResStr(PortRes);
                        // The extra attribute is always set to an empty string rather than left
                        // unset.
                        mo.setExtAttr("");
                        moList.add(mo);
                    }

                }
            }
        }
        return moList;
    }

    // 根据返回报文的结果，解析出MO列表
    public static List<TENEMIMOPGMOPO> getDBMOFromOperOutput(List<Operation> operations) {
        List<TENEMIMOPGMOPO> moList = new ArrayList<>();
        // The map lives across all operations, so a group ID reported by several query operations
        // shares a single MO object, and that MO is added to moList once for each operation that
        // reports it.
        Map<Integer, TENEMIMOPGMOPO> tmpMoList = new HashMap<>();
        for (Operation operation : operations) {
            // 只处理MIMO组查询返回的结果
            if (QUERY_CMD_MIMO_GROUP.equals(operation.getName())) {
                fillMimoMO(tmpMoList, operation, moList);
            }
        }
        return moList;
    }

    // 根据返回报文的结果，填充MO列表
    private static void fillMimoMO(Map<Integer, TENEMIMOPGMOPO> moListMap, Operation operation,
        List<TENEMIMOPGMOPO> moList) {
        TENEMIMOPGMOPO mo = null;
        // Per-operation set of group IDs, so that duplicates inside one reply collapse to a single
        // entry; because it is a HashSet, the order of moList does not follow the order of the
        // outputs.
        Set<Integer> tmpIDList = new HashSet<>();
        for (int i = 0; i < operation.getOutput().length; i++) {
            Output output = operation.getOutput()[i];

            if (output.getFault()[0].getCode().equals("0")) {
                int PgID = Integer.parseInt(output.getPartValue("groupid"));
                tmpIDList.add(PgID);
                // An MO already in the map is reused as is, so a later output for the same group
                // does not overwrite its type or ports.
                mo = moListMap.get(PgID);
                if (mo == null) {
                    mo = new TENEMIMOPGMOPO();
                    mo.setPgID(PgID);
                    mo.setProtectType(Integer.parseInt(output.getPartValue("mimoType")));
                    String mimocontent = output.getPartValue("mimocontent");
                    String PortRes = analyzeMimoContent(mimocontent);
                    mo.setPortResStr(PortRes);

                    mo.setExtAttr("");
                }
                moListMap.put(PgID, mo);
            }
        }
        // Only groups seen in this operation's successful outputs are added, even though the map
        // may hold groups from earlier operations.
        for (Integer idObj : tmpIDList) {
            mo = moListMap.get(idObj);
            if (mo != null) {
                moList.add(mo);
            }
        }
    }

    /**
     * Splits the hex string into 12-character records, each turned into "dir:polar:slot:port" and
     * joined with ';'. For example, "010003000201" gives dir 0x01=1, slot 0x0003=3, then two
     * skipped characters "00", port 0x02=2 and polar 0x01=1, so the result is "1:1:3:2". A null
     * input gives "".
     */
    private static String analyzeMimoContent(String mimocontent) {
        String portres = "";
        if (mimocontent == null) {
            return portres;
        }
        for (int i = 0; i < mimocontent.length(); i += 12) {
            String mimoData = mimocontent.substring(i, i + 12);
            int startIndex = 0;
            int mimoDir = Integer.parseInt(mimoData.substring(startIndex, 2), 16);
            startIndex += 2;
            int slotId = Integer.parseInt(mimoData.substring(startIndex, startIndex + 4), 16);
            startIndex += 4;
            // Characters 6-7 of each record are skipped and do not appear in the output.
            startIndex += 2;
            int portId = Integer.parseInt(mimoData.substring(startIndex, startIndex + 2), 16);
            startIndex += 2;
            int polarDirHV = Integer.parseInt(mimoData.substring(startIndex), 16);
            // A record with any field equal to 0xFF is left out of the result, so an all-0xFF
            // group gives "".
            if (mimoDir == 0xFF || slotId == 0xFF || portId == 0xFF || polarDirHV == 0xFF) {
                // V和H都不启用
            } else {
                // The output order (direction, polarization, slot, port) differs from the field
                // order in the record.
                portres += mimoDir + ":" + polarDirHV + ":" + slotId + ":" + portId + ";";
            }
        }
        // Drops the trailing separator, so "1:1:3:2;" becomes "1:1:3:2".
        if (portres.endsWith(";")) {
            portres = portres.substring(0, portres.length() - 1);
        }
        TELogFactory.getNormalLogger().info("end analyzeMimoContent ----->" + portres);
        return portres;
    }

    /**
     * Returns 0 at once for NEs without the MIMO special attribute; otherwise it returns the
     * query's error code, where 0 means success.
     */
    public static int uploadMIMO(int neID) {
        // 支持MIMO特性
        if (!TESpecialAttrMgr.getInstance().isNESupport(neID, "TE_FUNC_RTN_CFG_HOPMGR", "TE_ATTR_RTN_HOPMGR_SUPPORT_MIMO")) {
            // 如果网元类型不支持MIMO特性，则直接返回成功(0)
            return 0;
        }
        Datainterface outputData = queryMIMOData(neID);
        int errorCode = -1;
        // A null reply, which queryMIMOData returns when no sub-function exists, or a reply with
        // no error message is mapped to a fixed failure code instead of throwing.
        if (outputData != null && outputData.getErrorMessage() != null) {
            // The error code comes as a string and is parsed as a decimal int; a non-numeric value
            // would throw here.
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        } else {
            errorCode = 1090646019;
            logger.error("TEMimoMoDataMgr.uploadMIMO outputData has null information.");
        }
        if (0 != errorCode) {
            String tipStr = "Query NE MIMO fail! ";
            tipStr += String.format("[neID:%d, errCode:%d]", neID, errorCode);
            logger.error(tipStr);
        }
        return errorCode;
    }

    /**
     * 同步查询 MIMO 数据 @下发查询MIMO消息
     * 
     * @param neID 网元ID
     * @return 返回查询到的MIMO数据结果
     */
    public static Datainterface queryMIMOData(int neID) {
        // Returns null only when no sub-function is found; an exception during sending yields a
        // reply that carries a built-in error message instead of propagating.
        Datainterface allData = null;
        int sfid = TECMDCODE_NSCMD_CFG_GET_MIMO;
        // 获取子功能
        try {
            sfid = TECMDCODE_NSCMD_CFG_GET_MIMO;
            // 优先获取网元级别的子功能，获取不到在取版本级别的子功能
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            if (null == subFunc) {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc) {
                    return null;
                }
            }
            Datainterface memeryData = new Datainterface();
            // 调用请求报文封发消息
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, subFunc, createInputData(neID),
                memeryData, null, null, 1);
        } catch (Exception e) {
            allData = new Datainterface();
            // 构建 业务参数对象
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            allData
                .setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }

        return allData;
    }

    /**
     * 根据网元 ID 创建查询MIMO数据的输入参数
     * 
     * @param neID 网元ID
     * @return 返回查询MIMO数据的输入参数
     */
    private static Datainterface createInputData(int neID) {
        // 创建DATA数据对象
        Datainterface inputData = new Datainterface();
        // 创建参数对象
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        // The request carries a single row holding the NE ID under the key "neid".
        RowParams row = new RowParams();
        // 添加到 行参数列表中
        row.addParam("neid", String.valueOf(neID));
        bussiness.addRowParams(row);
        return inputData;
    }
}
