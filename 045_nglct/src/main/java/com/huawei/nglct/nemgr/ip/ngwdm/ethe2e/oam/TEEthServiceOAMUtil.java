/*
 * Static helpers for Ethernet service OAM on network elements: they convert port numbers, MP
 * identifiers and enable and mode switches between the northbound (E2E) form and the NE form, read
 * and write per-slot OAM MP containers in the database, and turn subfunction outputs into
 * Q-interface error and event objects. A sync or upload runs getNEAllOAMToDB, which checks the NE
 * connection, filters boards through isBoardSupportEthServiceOAM and calls getOAMFromNEAndSaveTODB
 * for each supported slot. That method runs an MD/MA query subfunction and, only when it succeeds,
 * an MP query, both through performSubFunc. Container edits follow a read, change, write order:
 * getContainer, then edit its sets, then saveContainerToDB.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ipoam.QAsnEthermpID;
import com.huawei.network.qasn.m_q_ipoam.QAsnEthermpIDList;
import com.huawei.network.qasn.m_q_ipoam.QAsnEvtPFMtestOverTimeNtf;
import com.huawei.network.qasn.m_q_ipoam.QAsnEvtPFMtestRspNtf;
import com.huawei.network.qasn.m_q_ipoam.QAsnEvtPFMtestStatisticsNft;
import com.huawei.network.qasn.m_q_ipoam.QAsnEvtPingOverTimeNft;
import com.huawei.network.qasn.m_q_ipoam.QAsnEvtPingRspNft;
import com.huawei.network.qasn.m_q_ipoam.QAsnEvtPingStatisticsNft;
import com.huawei.network.qasn.m_q_ipoam.QFAsnMPInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.jni.AsnJNIAllocMPIDReq;
import com.huawei.nglct.jni.AsnJNIAllocMPIDRsp;
import com.huawei.nglct.jni.AsnJNIGetAllMPIDReq;
import com.huawei.nglct.jni.AsnJNIGetAllMPIDRsp;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEthOAMMPContainer;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherOAMMPMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Final class with a private constructor, so it is used only through its static members.
 */
public final class TEEthServiceOAMUtil {
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

    /**
     * NE-side port numbers strictly above this boundary are VCTRUNK ports and are stored as the
     * E2E number plus the boundary; numbers up to and including it are IP ports and are used
     * unchanged. Example: NE port 32770 is VCTRUNK and is E2E port 2.
     */
    private static final int PORTTYPE_SPLIT = 32768;
    private static final int PORTTYPE_VCTRUNK = 1;
    private static final int PORTTYPE_IP = 0;

    /**
     * Clear codes read by cleanContainer: 0 empties the MP, MD and MA sets, while 1, 2 and 3 each
     * empty only one of them.
     */
    public static final int CLEAR_ALL = 0;

    public static final int CLEAR_MP = 1;

    public static final int CLEAR_MD = 2;

    public static final int CLEAR_MA = 3;

    private static final int GET_DATA_FROM_NE = 1;

    /**
     * Returned by the enable and mode converters when the input matches no known value, and by
     * getOAMFromNEAndSaveTODB when the MD/MA subfunction cannot be found.
     */
    public static final int INVALID_VALUE = -1;

    /**
     * Northbound enable switch uses 1 for enabled and 2 for disabled, while the NE side uses 1 and
     * 0; convertPMEnableNBI2NE and convertPMEnableNE2NBI map between the two.
     */
    public static final int NBI_ENABLED = 1;

    public static final int NBI_DISABLED = 2;

    public static final int NE_ENABLED = 1;

    public static final int NE_DISABLED = 0;

    /**
     * Mode codes are swapped between the two sides: northbound passive 2 matches NE passive 1, and
     * northbound initiative 1 matches NE initiative 2.
     */
    public static int NBI_PASSIVITY_MODE = 2;// passivity mode.

    public static int NBI_INITIATIVE_MODE = 1;// initiative mode.

    public static int NE_PASSIVITY_MODE = 1;// passivity mode.

    public static int NE_INITIATIVE_MODE = 2;// initiative mode.

    /**
     * Service type values are compared with each MP's service type in deleteServiceOAM through
     * deleteElanOAM and deleteElineOAM.
     */
    public static int SERVICE_TYPE_ELAN = 1;

    public static int SERVICE_TYPE_ELINE = 1;

    private TEEthServiceOAMUtil() {
    }

    /**
     * 根据端口号获取端口类型。
     * 
     * @param portid 端口号
     * @return 端口类型
     */
    public static int getPortType(int portid) {
        // The test is strictly greater, so 32768 itself counts as an IP port and 32769 is the
        // first VCTRUNK port.
        return portid > PORTTYPE_SPLIT ? PORTTYPE_VCTRUNK : PORTTYPE_IP;
    }

    /**
     * 根据端口类型将端口号从外部转换成内部端口号。
     * 
     * @param portid 端口号
     * @param portType 端口类型
     * @return 内部端口号
     */
    public static int convertPortIDE2E2NE(int portid, final int portType) {
        // Inverse of convertPortIDNE2E2E for VCTRUNK ports: E2E port 5 with type 1 becomes 32773;
        // type 0 and any unknown type leave the number unchanged.
        int portID = portid;
        switch (portType) {
            case PORTTYPE_VCTRUNK:
                portID = portid + PORTTYPE_SPLIT;
                break;
            case PORTTYPE_IP:
            default:
                portID = portid;
                break;
        }
        return portID;
    }

    /**
     * 
     * 用于将内部端口转换为外部端口（NE--->E2E）.
     * 
     * @param portid 端口号
     * @return 端口号
     */
    public static int convertPortIDNE2E2E(int portid) {
        int portID;
        // Shifts only numbers above the boundary, so 32773 becomes 5 while 32768 and below pass
        // through, matching the type split in getPortType.
        if (portid > PORTTYPE_SPLIT) {
            portID = portid - PORTTYPE_SPLIT;
        } else {
            portID = portid;
        }
        return portID;
    }

    /**
     * 根据槽位号，获取OAM容器
     * 
     * @param slotID 槽位id
     * @param neID 网元id
     * @return 容器
     */
    public static TEEthOAMMPContainer getContainer(final int neID, final int slotID) {
        // Returns null in four cases: the DAO result is null, any exception is thrown (including
        // one from an unknown NE, whose null reference fails inside the try), a non-zero result
        // code, or an empty data list.
        TEEthOAMMPContainer container = null;
        TEDaoOperationResult dbResult = null;
        // 获取数据库中的数据
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // The locking or non-locking DAO call is picked from the NE's data-config state;
            // saveContainerToDB makes the same choice, and both key the record by the pair {neID,
            // slotID}.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[] {neID, slotID}, TEEthOAMMPContainer.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID, slotID}, TEEthOAMMPContainer.class);
            }

            if (null == dbResult) {
                // 失败
                String tipStr = "Get EthServiceOAM container fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
                E2ELOGGER.error(tipStr);
                return container;
            }
        } catch (Exception e) {
            // 异常
            String tipStr = "Get EthServiceOAM container fail! DB oper error! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            E2ELOGGER.error(tipStr, e);
            return container;
        }

        // 查询数据库的返回结果
        int retCode = dbResult.getResult();
        // A DAO result code of 0 means the query ran; any other code is only logged and a null
        // container is returned.
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            if (null != data && !data.isEmpty()) {
                // Only the first row is used, since one container is expected per NE and slot key.
                container = (TEEthOAMMPContainer) data.get(0);
            }
        } else {
            // 失败
            String tipStr = "Get EthServiceOAM container fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, retCode:%d]", neID, slotID, retCode);
            E2ELOGGER.error(tipStr);
        }
        E2ELOGGER.info("get EthServiceOAM container from db end.");
        return container;
    }

    /**
     * 从容器中获取MP实例
     * 
     * @param oamContainer ESMPContainer
     * @param mpID mp id
     * @return MP实例
     */
    public static TEEtherOAMMPMOPO getEtherOAMMP(final TEEthOAMMPContainer oamContainer, final String mpID) {
        // Linear scan over the container's MP set that returns the first MP whose ID string equals
        // mpID, or null when none matches; the container must not be null.
        Set<TEEtherOAMMPMOPO> mpList = oamContainer.getOAMMPList();
        Iterator<TEEtherOAMMPMOPO> mpIterator = mpList.iterator();
        TEEtherOAMMPMOPO mpMOPO = null;
        TEEtherOAMMPMOPO mpMOPOTmp = null;
        while (mpIterator.hasNext()) {
            mpMOPOTmp = mpIterator.next();
            if (mpMOPOTmp.getMPID().equals(mpID)) {
                mpMOPO = mpMOPOTmp;
                break;
            }
        }
        return mpMOPO;
    }

    /**
     * 根据清除的类型清除容器中的选中的数据
     * 
     * @param container 待清除数据
     * @param clearType 清除数据的类型
     */
    public static void cleanContainer(TEEthOAMMPContainer container, int clearType) {
        // 清除数据
        if (container != null) {
            // A null container is ignored, and a clearType outside 0 to 3 clears nothing; with
            // CLEAR_ALL all three checks pass in turn.
            if (clearType == CLEAR_MP || clearType == CLEAR_ALL) {
                container.getOAMMPList().clear();
            }

            if (clearType == CLEAR_MD || clearType == CLEAR_ALL) {
                container.getOAMMDList().clear();
            }
            if (clearType == CLEAR_MA || clearType == CLEAR_ALL) {
                container.getOAMMAList().clear();
            }
        }
    }

    /**
     * 保存容器到数据库
     * 
     * @param container 待保存数据
     * @param slotID 槽位id
     * @param neID 网元id
     * @return 结果仍为0表示保存成功
     */
    public static int saveContainerToDB(final int neID, final int slotID, TEEthOAMMPContainer container) {
        // Result codes: 0 for a null container (nothing is written), a fixed code when the DAO
        // returns null, 2 when an exception is thrown, otherwise the DAO's own result code, where
        // 0 means saved.
        TEDaoOperationResult dbResult = null;
        // 存入数据库
        if (null == container) {
            String tipStr = "The container is null! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            E2ELOGGER.info(tipStr);
            return 0;
        }
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.update(new int[] {neID, slotID}, container);
            } else {
                dbResult = TECommonDaoService.update_NonLock(new int[] {neID, slotID}, container);
            }
            if (null == dbResult) {
                String tipStr = "Save EthServiceOAM result fail! The dbResult is null! ";
                tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
                E2ELOGGER.error(tipStr);
                return 1092743443;
            }

        } catch (Exception e) {
            E2ELOGGER.error("Save EthServiceOAM result fail!", e);
            return 2;
        }

        // 查询数据库的返回结果
        int retCode = dbResult.getResult();
        String tipStr = "Save EthServiceOAM result. ";
        tipStr += String.format("[neID:%d, slotID:%d, retCode:%d]", neID, slotID, retCode);
        E2ELOGGER.error(tipStr);
        E2ELOGGER.info("save evpl container to db end.");
        return retCode;
    }

    /**
     * 获取删除成功的id
     * 
     * @param idName id名称
     * @param inputData 输入数据，要删除的数据
     * @param outputData 输出数据，删除有错误的数据
     * @return 删除成功的数据id列表
     */
    public static List<String> getDeleteSuccessID(String idName, Datainterface inputData, Datainterface outputData) {
        // 提取遍历outputData得到出错的id
        List<String> errorIDList = new ArrayList<String>();
        List<String> deleteIDList = new ArrayList<String>();
        // The overall error code picks the branch: 2 returns an empty list so nothing counts as
        // deleted; 1 collects the failed IDs first; any other value, such as 0, counts every input
        // ID as deleted. Example: inputs A, B, C with code 1 and one error row naming B give [A,
        // C].
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

        // 如果是删除过程中出现异常，则不存数据库，保持原有状态
        if (errorCode == 2) {
            E2ELOGGER.error("Delete " + idName + "fail and not save data to DB");
            return deleteIDList;
        }
        // 如果是部分删除部分错误，则失败的需要更新数据库，同时刷新数据库；
        // 全部成功取决于inputData的数据量.
        else if (errorCode == 1) {
            // 提取输出中错误码集合异常码的参数名称（id）.
            BussinessParams outBusinessparams = outputData.getBussinessParams();
            int errorRowLen = outBusinessparams.getRowParamsCount();
            for (int errorRow = 0; errorRow < errorRowLen; errorRow++) {
                // Each output row can carry several error entries; only entries that include the
                // idName parameter add to the failed list.
                RowErrors[] rowErrors = (outputData.getBussinessParams().getRowParams(errorRow)).getRowErrors();
                for (RowErrors rowError : rowErrors) {
                    if (rowError.getParam(idName) != null) {
                        errorIDList.add(rowError.getParam(idName).getValue());
                    }
                }
            }
        }

        // 提取遍历inputData中除出错的id,其它都是删除成功
        BussinessParams businessparams = inputData.getBussinessParams();
        String id = "";
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++) {
            RowParams rowparams = businessparams.getRowParams(row);
            // Every input row is expected to carry the idName parameter; IDs are compared by
            // string, and duplicate input IDs are each added again.
            id = rowparams.getParam(idName).getValue();
            // 如果不存在于错误列表，则认为成功。
            if (!errorIDList.contains(id)) {
                deleteIDList.add(id);
            }
        }
        return deleteIDList;
    }

    /**
     * Q接口公共部分检查，板在位，是否在重启中
     * 
     * @param neID 网元id
     * @param slotID 槽位id
     * @return 错误信息
     */
    public static QAsnErrInfo qInterfaceErrorCheck(int neID, int slotID) {
        // Returns null when all checks pass; otherwise returns the first failure in this order: NE
        // missing, no board in the slot, then the NE connection check. The object list always
        // starts with neID.
        QAsnErrInfo errInfo = null;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        int[] objs = new int[1];
        objs[0] = neID;
        if (null == ne) {
            errInfo = getQAsnErrInfo(objs, 1090596385);
            return errInfo;
        }

        // if board is not in position,return not suppor
        TEBoard board = ne.getBoard(slotID);
        if (null == board) {
            errInfo = getQAsnErrInfo(objs, 1090646021);
            // A missing board also records the slot, so the object list reads [neID, slotID].
            errInfo.objID.add(slotID);
            return errInfo;
        }

        // if the ne is restart,do not handle the Input. message will return a error code.
        int result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        // Any non-zero code from the connection check is passed on unchanged as the error code.
        if (result != 0) {
            errInfo = getQAsnErrInfo(objs, result);
            return errInfo;
        }
        return errInfo;
    }

    /**
     * Q接口结构返回。
     * 
     * @param objs 输入参数
     * @param retCode 错误id
     * @return 错误信息
     */
    public static QAsnErrInfo getQAsnErrInfo(int[] objs, int retCode) {
        // Builds a fresh error object with the given code and the objects in array order; callers
        // add more object IDs afterwards, for example the slot.
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.errCode = retCode;
        errInfo.objID = new QAsnTinyIntList();
        int len = objs.length;
        for (int i = 0; i < len; i++) {
            errInfo.objID.add(objs[i]);
        }
        return errInfo;
    }

    /**
     * 根据入参，转换成服务错误。
     * 
     * @param errors 错误信息
     * @return 错误信息
     */
    public static QAsnErrInfo convertErrorRow2AsnErrInfo(RowErrors errors) {
        int[] objs = new int[1];
        // The row must carry a numeric "neid"; "slotid" and "port" are appended only when present
        // and non-empty. Example: neid 3, slotid 5, empty port gives objects [3, 5].
        objs[0] = Integer.parseInt(errors.getParam("neid").getValue());
        int errorCode = Integer.parseInt(errors.getErrorMessage().getErrorcode());
        QAsnErrInfo errInfo = TEEthServiceOAMUtil.getQAsnErrInfo(objs, errorCode);
        if (errors.getParam("slotid") != null
                && !"".equals(errors.getParam("slotid").getValue())) {
            errInfo.objID.add(Integer.parseInt(errors.getParam("slotid").getValue()));
        }
        if (errors.getParam("port") != null
                && !"".equals(errors.getParam("port").getValue())) {
            errInfo.objID.add(Integer.parseInt(errors.getParam("port").getValue()));
        }
        return errInfo;
    }

    /**
     * 根据输出，判断是否成功。
     * 
     * @param neID 网元
     * @param inputData 请求
     * @param outputData 输出
     * @param errorMsg 错误信息
     * @return 是否成功
     */
    public static boolean checkOutputSuccess(final int neID, final Datainterface inputData,
            final Datainterface outputData, String errorMsg) {
        // Only the overall error code decides the result; the slot, read from the first input row,
        // is used just for the log, so the input must have at least one row.
        String errorCode = outputData.getErrorMessage().getErrorcode();

        int slotID = 0;
        if (inputData.getBussinessParams().getRowParams(0).getParam("slotid") != null) {
            slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0)
                    .getParam("slotid").getValue());
        }

        // The error code is compared as the string "0", so a code such as "00" counts as failure.
        if (!errorCode.equals(String.valueOf(0))) {
            String tipStr = "perform " + errorMsg + " is fail and not save data to DB! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            E2ELOGGER.info(tipStr);
            return false;
        }

        return true;
    }

    public static Datainterface performSubFunc(final int neID, final int sfid, final Datainterface inputData) {
        // Convenience overload that passes a null user and client address.
        return performSubFunc(neID, sfid, inputData, null, null);
    }

    /**
     * 触发执行Subfunc
     * 
     * @param neID 网元id
     * @param sfid 子功能id
     * @param inputData 输入数据
     * @param user 操作用户
     * @param ipaddress 客户端IP
     * @return 执行结果
     */
    public static Datainterface performSubFunc(final int neID, final int sfid, final Datainterface inputData,
            String user, String ipaddress) {

        Datainterface allData = null;
        try {
            // The NE-specific subfunction definition is tried first, then the generic one for the
            // same sfid; if neither exists the method returns null, so callers must check the
            // output for null before reading its error code.
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            if (null == subFunc) {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc) {
                    E2ELOGGER.info(
                            "Don't found subfunction(sfid = " + sfid + ") description in Functions description file\uff01");
                    return null;
                }
            }

            // A new empty data object is passed alongside the input for each call, so no memory
            // data carries over between calls.
            Datainterface memeryData = new Datainterface();
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, subFunc, inputData, memeryData, user,
                    ipaddress, 1);
        } catch (Exception e) {
            E2ELOGGER.error("The set LMSP ProtocolType from weblct exception " + neID, e);

            // On any exception the method still returns an output with empty business parameters
            // and an error message built from a fixed code, so callers can parse an error code
            // instead of hitting null.
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }

        return allData;
    }

    /**
     * 批量修改MP，根据错误返回结果，获取每个要修改的MP，修改成功和失败的参数名称（即objID）集合.
     * 
     * @param outputData 输出数据
     * @return MPID与出错参数名称的映射
     */
    public static Map<String, List<String>> getModifyOAMMPErrorParamNames(Datainterface outputData) {
        // 错误ID,对应Param名称;成功的ID未进入。
        Map<String, List<String>> errorMPIDToObjMap = new HashMap<String, List<String>>();

        // 提取遍历outputData得到出错的Param名称
        BussinessParams outBusinessparams = outputData.getBussinessParams();
        // Groups error rows by their "mpid" value; each row adds the names of all its parameters,
        // including "mpid" itself, to that MP's list. An MP with several error rows builds up one
        // list that may repeat names, and MPs without errors are absent from the map.
        int errorRowLen = outBusinessparams.getRowParamsCount();
        for (int errorRow = 0; errorRow < errorRowLen; errorRow++) {
            RowErrors[] rowErrors = (outputData.getBussinessParams().getRowParams(errorRow)).getRowErrors();
            for (RowErrors rowError : rowErrors) {
                // Every error row is expected to carry an "mpid" parameter.
                String mpID = rowError.getParam("mpid").getValue();

                List<String> list = errorMPIDToObjMap.get(mpID);
                if (list == null) {
                    list = new ArrayList<String>(rowError.getParamCount());
                    errorMPIDToObjMap.put(mpID, list);
                }

                // 有错误，则记录键值对，参数名称.
                int size = rowError.getParamCount();
                for (int i = 0; i < size; i++) {
                    Param rowParam = rowError.getParam(i);
                    list.add(rowParam.getName());
                }
            }
        }
        return errorMPIDToObjMap;
    }

    /**
     * MP query input is the MD/MA query input plus "mpid" set to "0", added to the same single
     * row.
     */
    protected static Datainterface createQueryOAMMPInputData(int neID, int slotID) {
        Datainterface inputData = TEEthServiceOAMUtil.createQueryOAMMDMAInputData(neID, slotID);
        Param param = new Param("mpid", String.valueOf(0));
        inputData.getBussinessParams().getRowParams(0).addParam(param);
        return inputData;
    }

    /**
     * Builds one row holding neid, slotid and isLogFlag "0"; createQueryOAMMPInputData reuses this
     * row by index 0.
     */
    protected static Datainterface createQueryOAMMDMAInputData(int neID, int slotID) {
        // 构造查询的入参
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);

        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);

        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);

        param = new Param("isLogFlag", "0");
        rowparams.addParam(param);

        return inputData;

    }

    /**
     * 从NE查询OAM MD和MA，然后查询MP，数据保存到数据库中
     * 
     * @param neID 网元id
     * @param slotID 槽位id
     * 
     * @return 错误码
     */
    public static int getOAMFromNEAndSaveTODB(int neID, int slotID) {
        // Starts at INVALID_VALUE so a missing MD/MA subfunction returns -1; otherwise the MD/MA
        // error code is returned when it fails, or the MP query's code when MD/MA succeeds. The
        // method contains no database call of its own.
        int errorCode = TEEthServiceOAMUtil.INVALID_VALUE;

        // 查询OAM MDMA
        Datainterface inputData = TEEthServiceOAMUtil.createQueryOAMMDMAInputData(neID, slotID);

        Datainterface outputDataMDMA = TEEthServiceOAMUtil
                .performSubFunc(neID, 2106289, inputData);
        if (outputDataMDMA == null) {
            return errorCode;
        }

        // The error code string must be numeric, as Integer.parseInt throws NumberFormatException
        // otherwise.
        errorCode = Integer.parseInt(outputDataMDMA.getErrorMessage().getErrorcode());

        // 如果MDMA查询失败
        if (0 != errorCode) {
            String tipStr = "Query EthServiceOAMMDMA from ne fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, errCode:%d]", neID, slotID, errorCode);
            E2ELOGGER.error(tipStr);
        } else {
            // 查询MP
            inputData = TEEthServiceOAMUtil.createQueryOAMMPInputData(neID, slotID);

            final Datainterface outputDataMP = TEEthServiceOAMUtil
                    .performSubFunc(neID, 2105654, inputData);
            errorCode = Integer.parseInt(outputDataMP.getErrorMessage().getErrorcode());

            if (0 != errorCode) {
                String tipStr = "Query EthServiceOAMMP from ne fail! ";
                tipStr += String.format("[neID:%d, slotID:%d, errCode:%d]", neID, slotID, errorCode);
                E2ELOGGER.error(tipStr);
            }

        }
        return errorCode;
    }

    /**
     * 判断单板是否支持Eth Service OAM，只有支持，才进行查询操作。
     * 
     * @param boardType 单板类型
     * 
     * @return 是否支持
     */

    public static boolean isBoardSupportEthServiceOAM(final int boardType) {
        // Board types in this fixed list are accepted directly; any other type is accepted only
        // when the special-attribute configuration marks it as supporting the Eth OAM function.
        // The list is rebuilt on each call.
        List<Integer> ethBoardTypeList = new ArrayList<Integer>();
        ethBoardTypeList.add(1067);
        ethBoardTypeList.add(1557);
        ethBoardTypeList.add(2109);
        ethBoardTypeList.add(2110);
        ethBoardTypeList.add(2217);
        ethBoardTypeList.add(2272);
        ethBoardTypeList.add(3005);
        ethBoardTypeList.add(2292);
        // 从文件中匹配
        return ethBoardTypeList.contains(boardType) || TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                "TE_FUNC_CFG_ETH_OAM", "ETHOAM_SUPPORT_OAM");
    }

    /**
     * @param pPara 网元
     * @return 错误码
     */
    public static int getNEAllOAMToDB(TEDataCfgNEInfo pPara, boolean uploadFlag) {
        // uploadFlag changes only the log prefix, "Upload" or "Sync"; both take the same path.
        String firstFlag = "Upload";
        if (!uploadFlag) {
            firstFlag = "Sync";
        }

        E2ELOGGER.info(firstFlag + " EthServiceOAM begin.");

        int neID = pPara.getNeID();

        // if the ne is restart,do not handle the Input. message will return a error code.
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode) {
            String tipStr = firstFlag + " EthServiceOAM fail! ";
            tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
            E2ELOGGER.error(tipStr);
            E2ELOGGER.info(firstFlag + " EthServiceOAM end.");
            return retCode;
        }

        // 获取网元的单板列表
        List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neID);

        int boardType = -1;

        // isAllFail is cleared by any board that succeeds and isAllSuccess by any board that
        // fails; null or unsupported boards touch neither, so an NE with no supported boards
        // returns 0.
        boolean isAllFail = true;
        boolean isAllSuccess = true;
        int errorCode;
        TEErrInfoReturn errInfoReturn = new TEErrInfoReturn();

        for (TEBoard board : boardList) {
            if (board == null) {
                E2ELOGGER.info("Board is null.");
                continue;
            }

            // Board type selects support; the slot ID is what the query and error record use.
            boardType = board.getBoardType();

            // 查询支持Eth Service OAM的板
            if (!TEEthServiceOAMUtil.isBoardSupportEthServiceOAM(boardType)) {
                continue;
            }

            // 从NE上查询，然后数据保存到数据库中
            errorCode = TEEthServiceOAMUtil.getOAMFromNEAndSaveTODB(neID, board.getSlotID());

            // 包含错误码
            if (0 != errorCode) {
                // Each failed slot is recorded with objects {neID, slotID} and its error code,
                // then the loop moves to the next board.
                TEErrInfo errInfo = new TEErrInfo();
                errInfo.setObjID(new int[] {neID, board.getSlotID()});
                errInfo.setErrorCode(errorCode);
                errInfoReturn.addErrInfo(errInfo);
                isAllSuccess = false;
                continue;
            }

            String tipStr = firstFlag + " EthServiceOAM for the board fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, errorCode:%d]", neID, board.getSlotID(), errorCode);
            E2ELOGGER.error(tipStr);
            isAllFail = false;
        }

        // The aggregate result goes into errInfoReturn, and the method returns the same value.
        if (isAllSuccess) {
            errInfoReturn.setResult(0);
        } else if (isAllFail) {
            errInfoReturn.setResult(1090650122);
        } else {
            errInfoReturn.setResult(1090650126);
        }

        E2ELOGGER.info(firstFlag + " EthServiceOAM end.");
        // All-success is checked first, then all-fail. Example: three supported boards with codes
        // 0, 5, 0 clear both flags and give the mixed code 1090650126; codes 5 and 7 keep
        // isAllFail and give 1090650122.
        return isAllSuccess ? 0 : (isAllFail ? 1090650122 : 1090650126);
    }

    /**
     * @param neMpID 网元侧MP ID
     * @return E2E QAsnEthermpID对象
     */
    public static QAsnEthermpID convertMpIDNe2E2E(String neMpID) {
        QAsnEthermpID e2eMpID = new QAsnEthermpID();
        // Only an 8-character string is split, into hex fields of 2, 2 and 4 characters; any other
        // length returns an empty ID, and non-hex characters throw NumberFormatException.
        if (neMpID.length() == 8) {
            // 例如30130381转换成48,19,897
            int first = Integer.parseInt(neMpID.substring(0, 2), 16);
            int second = Integer.parseInt(neMpID.substring(2, 4), 16);
            int third = Integer.parseInt(neMpID.substring(4, 8), 16);
            e2eMpID.add(first);
            e2eMpID.add(second);
            e2eMpID.add(third);
        }
        return e2eMpID;

    }

    /**
     * @param neMpID 带分隔符的网元侧MP ID
     * @return E2E QAsnEthermpID对象
     */
    public static QAsnEthermpID convertMpIDNeWithSplit2E2E(String neMpID) {
        QAsnEthermpID e2eMpID = new QAsnEthermpID();
        // Null or empty input returns an empty ID; the parts between dashes are read as hex of any
        // width, parts after the third are ignored, and fewer than three parts give an empty ID.
        if (neMpID != null && !neMpID.equals("")) {
            // 例如30-13-0381转换成48,19,897
            String[] neMpIDs = neMpID.split("-");
            if (neMpIDs.length >= 3) {
                int first = Integer.parseInt(neMpIDs[0], 16);
                int second = Integer.parseInt(neMpIDs[1], 16);
                int third = Integer.parseInt(neMpIDs[2], 16);
                e2eMpID.add(first);
                e2eMpID.add(second);
                e2eMpID.add(third);
            }
        }
        return e2eMpID;

    }

    /**
     * @param dbMpID 数据库中的MP ID
     * @return E2E QAsnEthermpID对象
     */
    public static QAsnEthermpID convertMpIDDB2E2E(String dbMpID) {
        QAsnEthermpID e2eMpID = new QAsnEthermpID();
        // Same as the dashed form but with decimal parts separated by commas, the layout produced
        // by convertMpIDNe2DB.
        if (dbMpID != null && !dbMpID.equals("")) {
            // 例如数据库中存:128,81,14081转换成128,81,14081
            String[] dbmpIDs = dbMpID.split(",");
            if (dbmpIDs.length >= 3) {
                int first = Integer.parseInt(dbmpIDs[0]);
                int second = Integer.parseInt(dbmpIDs[1]);
                int third = Integer.parseInt(dbmpIDs[2]);
                e2eMpID.add(first);
                e2eMpID.add(second);
                e2eMpID.add(third);
            }
        }
        return e2eMpID;

    }

    /**
     * @param e2eMpID E2E信息
     * @return 网元信息
     */
    public static String convertMpIDE2E2Ne(QAsnEthermpID e2eMpID) {
        String neMpID = "";
        String frist;
        String second;
        String third;
        int temp = 0;
        // Only a 3-element ID is converted; any other size gives "". Each value is written in
        // lowercase hex, padded with leading zeros and cut to its last 2, 2 and 4 characters, so
        // 48, 19, 897 become "30" + "13" + "0381" = "30130381". A value wider than its field keeps
        // only its low digits: 300 is "12c" and becomes "2c".
        if (e2eMpID.size() == 3) {
            temp = Integer.parseInt(String.valueOf((Object) e2eMpID.get(0)));
            frist = "0" + Integer.toString(temp, 16);
            temp = Integer.parseInt(String.valueOf((Object) e2eMpID.get(1)));
            second = "0" + Integer.toString(temp, 16);
            temp = Integer.parseInt(String.valueOf((Object) e2eMpID.get(2)));
            third = "000" + Integer.toString(temp, 16);
            neMpID += frist.substring(frist.length() - 2);
            neMpID += second.substring(second.length() - 2);
            neMpID += third.substring(third.length() - 4);

        }
        return neMpID;

    }

    /**
     * @param e2eMpID E2E信息
     * @return 网元信息
     */
    public static String convertMpIDE2E2NeWithSplit(QAsnEthermpID e2eMpID) {
        String neMpID = "";
        String frist;
        String second;
        String third;
        int temp = 0;
        // Same padding and cutting as convertMpIDE2E2Ne, but with dashes between fields, so 48,
        // 19, 897 become "30-13-0381", which convertMpIDNeWithSplit2E2E reads back.
        if (e2eMpID.size() == 3) {
            temp = Integer.parseInt(String.valueOf((Object) e2eMpID.get(0)));
            frist = "0" + Integer.toString(temp, 16);
            temp = Integer.parseInt(String.valueOf((Object) e2eMpID.get(1)));
            second = "0" + Integer.toString(temp, 16);
            temp = Integer.parseInt(String.valueOf((Object) e2eMpID.get(2)));
            third = "000" + Integer.toString(temp, 16);
            neMpID += frist.substring(frist.length() - 2)
                    + "-";
            neMpID += second.substring(second.length() - 2)
                    + "-";
            neMpID += third.substring(third.length() - 4);

        }
        return neMpID;

    }

    /**
     * @param mpID E2E信息
     * @return 网元信息
     */
    public static String convertMpIDE2E2Ne(BigInteger mpID) {
        String neMpID = "";
        int len = 8;
        // Uppercase hex padded to at least 8 characters, then the last 8 kept, so 255 becomes
        // "000000FF" and wider values lose their high digits.
        neMpID = "00000000" + mpID.toString(16).toUpperCase();
        // 取末尾8位
        neMpID = neMpID.substring(neMpID.length() - len);
        return neMpID;

    }

    /**
     * @param mpID 数据库的PO信息
     * @return 网元信息
     */
    public static String convertMpIDDB2Ne(String mpID) {
        String dbMpID = "";
        String[] mpIDs = mpID.split(",");
        String tmp = "";

        // Fewer than three comma parts give ""; otherwise each decimal part becomes lowercase hex
        // cut to 2, 2 and 4 characters, so "128,81,14081" becomes "80" + "51" + "3701" =
        // "80513701".
        if (mpIDs.length >= 3) {

            tmp = "0" + Integer.toString(Integer.parseInt(mpIDs[0]), 16);

            dbMpID = tmp.substring(tmp.length() - 2);

            tmp = "0" + Integer.toString(Integer.parseInt(mpIDs[1]), 16);
            dbMpID += tmp.substring(tmp.length() - 2);

            tmp = "000" + Integer.toString(Integer.parseInt(mpIDs[2]), 16);
            dbMpID += tmp.substring(tmp.length() - 4);
        }
        return dbMpID;

    }

    /**
     * @param neMpID 网元信息
     * @return 数据库的PO信息
     */
    public static String convertMpIDNe2DB(String neMpID) {
        String mpID = "";
        // Output is the comma-separated decimal form read by convertMpIDDB2E2E and
        // convertMpIDDB2Ne; input that is not exactly 8 characters gives "".
        if (neMpID.length() == 8) {
            // 例如30130381转换成48,19,897
            int first = Integer.parseInt(neMpID.substring(0, 2), 16);
            int second = Integer.parseInt(neMpID.substring(2, 4), 16);
            int third = Integer.parseInt(neMpID.substring(4, 8), 16);
            mpID = first + ",";
            mpID += second + ",";
            mpID += third;
        }
        return mpID;

    }

    public static BigInteger getSupport(boolean bSupport) {
        // Maps a capability flag to 1 for true and 0 for false.
        return BigInteger.valueOf(bSupport ? 1 : 0);
    }

    public static int getFirstErrorCodeFromOutput(Datainterface output) {
        // Starts from the overall error code and replaces it with the code of the first error in
        // the first row that has any errors. Example: overall "1", row 0 with no errors and row 1
        // with errors 7 and 9 returns 7.
        int retCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
        RowParams row = null;
        int len = output.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            row = output.getBussinessParams().getRowParams(i);
            if (row.getRowErrorsCount() > 0) {
                retCode = Integer.parseInt(row.getRowErrors(0).getErrorMessage().getErrorcode());
                break;
            }
        }
        return retCode;
    }

    /**
     * 根据返回结果构造对象.
     * 
     * @param outPut 输出
     * @return 事件
     */
    public static QAsnEvtPFMtestRspNtf getPFMTestRspFromOutput(int neID, Output outPut) {
        QAsnEvtPFMtestRspNtf event = new QAsnEvtPFMtestRspNtf();

        // Each field is parsed from a named output part; a missing or non-numeric part makes
        // Integer.parseInt throw NumberFormatException, so the event is not built.
        event.delayTime = Integer.parseInt(outPut.getPartValue("delayTime"));
        event.frameLen = Integer.parseInt(outPut.getPartValue("frameLength"));

        // ID格式。
        event.snkMPID = convertMpIDNe2E2E(outPut.getPartValue("snkmpid"));
        event.srcMPID = convertMpIDNe2E2E(outPut.getPartValue("srcmpid"));
        event.ttl = Integer.parseInt(outPut.getPartValue("TTL"));
        // The result is marked successful with code 0, since this event is built only from a
        // response that arrived.
        event.result.isSuccess = true;
        event.result.retCode = 0;
        // srcCPIndex is null when the NE is not in the NE list, because getAsnCPIndex returns null
        // then.
        event.srcCPIndex = getAsnCPIndex(neID, Integer.parseInt(outPut.getPartValue("slotid")));
        return event;
    }

    /**
     * 根据返回结果构造对象.
     * 
     * @param outPut 输出
     * @return 事件
     */
    public static QAsnEvtPFMtestOverTimeNtf getPFMTestOverTimeFromOutput(int neID, Output outPut) {
        QAsnEvtPFMtestOverTimeNtf event = new QAsnEvtPFMtestOverTimeNtf();
        // Timeout events carry no delay or TTL, only the frame length, both MP IDs and the source
        // board.
        event.frameLen = Integer.parseInt(outPut.getPartValue("frameLength"));
        event.snkMPID = convertMpIDNe2E2E(outPut.getPartValue("snkmpid"));
        event.srcMPID = convertMpIDNe2E2E(outPut.getPartValue("srcmpid"));
        event.result.isSuccess = true;
        event.result.retCode = 0;
        event.srcCPIndex = TEEthServiceOAMUtil.getAsnCPIndex(neID,
                Integer.parseInt(outPut.getPartValue("slotid")));
        return event;
    }

    /**
     * 根据返回结果构造对象.
     * 
     * @param outPut 输出
     * @return 事件
     */
    public static QAsnEvtPFMtestStatisticsNft getPFMTestStatisticsFromOutput(int neID, Output outPut) {
        QAsnEvtPFMtestStatisticsNft event = new QAsnEvtPFMtestStatisticsNft();
        event.snkMPID = convertMpIDNe2E2E(outPut.getPartValue("snkmpid"));
        event.srcMPID = convertMpIDNe2E2E(outPut.getPartValue("srcmpid"));
        // The counters, delay values, success result and source board are filled by the shared
        // helper below.
        constrcutEventParam(neID, outPut, event);

        return event;
    }

    private static void constrcutEventParam(int neID, Output outPut, QAsnEvtPFMtestStatisticsNft event) {
        // Fills the PFM statistics counters and delays from the named parts, marks the result as
        // success with code 0 and sets the source board from "slotid"; the MP IDs must already be
        // set by the caller.
        event.rxpxtNum = Integer
                .parseInt(outPut.getPartValue("receiveFrameAmount"));
        event.txpxtNum = Integer
                .parseInt(outPut.getPartValue("sendFrameAmount"));
        event.averageDelay = Integer.parseInt(outPut.getPartValue("averageDelay"));
        event.loseRate = Integer.parseInt(outPut.getPartValue("lostRate"));
        event.maxDelay = Integer.parseInt(outPut.getPartValue("maxDelay"));
        event.minDelay = Integer.parseInt(outPut.getPartValue("minDelay"));
        event.result.isSuccess = true;
        event.result.retCode = 0;
        event.srcCPIndex = TEEthServiceOAMUtil.getAsnCPIndex(neID,
                Integer.parseInt(outPut.getPartValue("slotid")));
    }

    /**
     * 根据返回结果构造对象.
     * 
     * @param outPut 输出
     * @return 事件
     */
    public static QAsnEvtPingRspNft getPingRspFromOutput(int neID, Output outPut) {
        QAsnEvtPingRspNft event = new QAsnEvtPingRspNft();

        event.delayTime = Integer.parseInt(outPut.getPartValue("delayTime"));
        event.frameLen = Integer.parseInt(outPut.getPartValue("frameLength"));

        // Ping events have only a source MP ID; the far end is identified by the "mpIP" part.
        event.srcMPID = convertMpIDNe2E2E(outPut.getPartValue("mpID"));
        event.ttl = Integer.parseInt(outPut.getPartValue("TTL"));
        // mpIP is parsed as a hex long and then narrowed to int, so its low 32 bits are kept:
        // "FFFFFFFF" becomes -1 instead of failing as Integer.parseInt would.
        event.snkMPIP = (int) Long.parseLong(outPut.getPartValue("mpIP"), 16);

        event.result.isSuccess = true;
        event.result.retCode = 0;

        event.srcCPIndex = TEEthServiceOAMUtil.getAsnCPIndex(neID,
                Integer.parseInt(outPut.getPartValue("slotid")));
        return event;
    }

    /**
     * 根据返回结果构造对象.
     * 
     * @param outPut 输出
     * @return 事件
     */
    public static QAsnEvtPingOverTimeNft getPingOverTimeFromOutput(int neID, Output outPut) {
        QAsnEvtPingOverTimeNft event = new QAsnEvtPingOverTimeNft();

        // Timeout events carry the frame length, the source MP ID, the far-end IP and the source
        // board, with no delay or TTL.
        event.frameLen = Integer.parseInt(outPut.getPartValue("frameLength"));
        event.srcMPID = convertMpIDNe2E2E(outPut.getPartValue("mpID"));
        event.snkMPIP = (int) Long.parseLong(outPut.getPartValue("mpIP"), 16);
        event.result.isSuccess = true;
        event.result.retCode = 0;

        event.srcCPIndex = TEEthServiceOAMUtil.getAsnCPIndex(neID,
                Integer.parseInt(outPut.getPartValue("slotid")));

        return event;
    }

    /**
     * 根据返回结果构造对象.
     * 
     * @param outPut 输出
     * @return 事件
     */
    public static QAsnEvtPingStatisticsNft getPingStatisticsFromOutput(int neID, Output outPut) {
        QAsnEvtPingStatisticsNft event = new QAsnEvtPingStatisticsNft();

        // The statistics counters here are parsed inline rather than through constrcutEventParam,
        // because that helper takes the PFM statistics event type.
        event.snkMPIP = (int) Long.parseLong(outPut.getPartValue("mpIP"), 16);
        event.srcMPID = convertMpIDNe2E2E(outPut.getPartValue("mpID"));

        event.rxpxtNum = Integer
                .parseInt(outPut.getPartValue("receiveFrameAmount"));
        event.txpxtNum = Integer
                .parseInt(outPut.getPartValue("sendFrameAmount"));
        event.averageDelay = Integer.parseInt(outPut.getPartValue("averageDelay"));
        event.loseRate = Integer.parseInt(outPut.getPartValue("lostRate"));
        event.maxDelay = Integer.parseInt(outPut.getPartValue("maxDelay"));
        event.minDelay = Integer.parseInt(outPut.getPartValue("minDelay"));

        event.result.isSuccess = true;
        event.result.retCode = 0;

        event.srcCPIndex = TEEthServiceOAMUtil.getAsnCPIndex(neID,
                Integer.parseInt(outPut.getPartValue("slotid")));

        return event;
    }

    /**
     * 根据槽位号获取E2E 单板对象QAsnCPIndex。
     * 
     * @param neid 网元id
     * @param slotid 槽位号
     * @return 单板对象QAsnCPIndex
     */
    public static QAsnCPIndex getAsnCPIndex(int neid, int slotid) {
        // Returns null for an unknown NE; otherwise the shelf and the slot within it are both
        // derived by TEBoardUtil from the single slot number passed in.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        QAsnCPIndex cpIndex = null;
        if (ne != null) {
            cpIndex = new QAsnCPIndex();
            cpIndex.oneID = ne.getONEID();
            cpIndex.neID = neid;
            cpIndex.shelfID = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
            cpIndex.slotID = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
        }
        return cpIndex;
    }

    /**
     * 从NE获取已使用的MPID
     * 
     * @return 已使用的MPID列表
     */
    public static QAsnEthermpIDList getUsedMPIDList() {
        QAsnEthermpIDList list = new QAsnEthermpIDList();
        AsnJNIGetAllMPIDRsp rsp = new AsnJNIGetAllMPIDRsp();
        // The result is preset to -1 so that a reply that never sets it is treated as failure.
        rsp.result = BigInteger.valueOf(-1L);

        TEAsnNeInfo neinfo = new TEAsnNeInfo();
        neinfo.setRandomNe(true);
        // Request code 4 is sent with a random-NE target, and the response object is filled in by
        // the call.
        TEJNIFacadeUtil.sendJNIMessage(neinfo, 4, new AsnJNIGetAllMPIDReq(), rsp);
        if (rsp.result.intValue() == 0) {
            String dbMpid = "";
            int len = rsp.allMPIDList.size();
            for (int i = 0; i < len; i++) {
                // Each entry is decoded from bytes with the platform default charset and read as
                // the comma-separated form; empty entries are skipped, and on failure an empty
                // list is returned after logging.
                dbMpid = new String((byte[]) rsp.allMPIDList.get(i));
                if (!"".equals(dbMpid)) {
                    list.add(TEEthServiceOAMUtil.convertMpIDDB2E2E(dbMpid));
                }
            }
        } else {
            E2ELOGGER.info("Get OAMAllMPID List fail! result=" + rsp.result.toString());
        }
        return list;
    }

    /**
     * 
     * 自动获取MPID
     * 
     * @param allocNum MPID数量
     * @return 结果
     */
    public static List<String> getAutoAssignMPID(int allocNum) {
        List<String> list = new ArrayList<String>();
        AsnJNIAllocMPIDReq req = new AsnJNIAllocMPIDReq();
        // The number of IDs asked for is sent as a BigInteger request field.
        req.allocNum = BigInteger.valueOf(allocNum);
        AsnJNIAllocMPIDRsp rsp = new AsnJNIAllocMPIDRsp();
        rsp.result = BigInteger.valueOf(-1L);
        TEAsnNeInfo neinfo = new TEAsnNeInfo();
        neinfo.setRandomNe(true);
        // Request code 5 uses the same random-NE target and -1 preset result as getUsedMPIDList.
        TEJNIFacadeUtil.sendJNIMessage(neinfo, 5, req, rsp);
        if (rsp.result.intValue() == 0) {
            String dbMpid = "";
            int len = rsp.allocMPIDList.size();
            for (int i = 0; i < len; i++) {
                dbMpid = new String((byte[]) rsp.allocMPIDList.get(i));
                if (!"".equals(dbMpid)) {
                    // Allocated IDs come back in the comma-separated form and are returned as
                    // 8-hex-digit NE strings, for example "48,19,897" becomes "30130381".
                    list.add(TEEthServiceOAMUtil.convertMpIDDB2Ne(dbMpid));
                }
            }
        } else {
            E2ELOGGER.info("Get OAMAllocMPID List fail! result=" + rsp.result.toString());
        }
        return list;
    }

    /**
     * 克隆
     * 
     * @param mpInfo 待克隆的MP信息
     * @return 克隆结果
     */
    public static QFAsnMPInfo cloneMPInfo(QFAsnMPInfo mpInfo) {
        QFAsnMPInfo mpInfoResult = new QFAsnMPInfo();

        // 网元和单板信息
        mpInfoResult.mpdir = mpInfo.mpdir;// mpdir
        // mpID and snkmpID are cloned so the copy does not share those lists with the source; both
        // must be non-null.
        mpInfoResult.mpID = (QAsnEthermpID) mpInfo.mpID.clone();// mpid

        mpInfoResult.mplevel = mpInfo.mplevel;

        // mptype
        mpInfoResult.mptype = mpInfo.mptype;

        mpInfoResult.neID = mpInfo.neID;
        mpInfoResult.pairID = mpInfo.pairID;
        mpInfoResult.slotID = mpInfo.slotID;
        // 端口信息
        mpInfoResult.portID = mpInfo.portID;
        mpInfoResult.portType = mpInfo.portType;
        // 上层特性
        mpInfoResult.serviceID = mpInfo.serviceID;
        mpInfoResult.servicetype = mpInfo.servicetype;
        mpInfoResult.snkmpID = (QAsnEthermpID) mpInfo.snkmpID.clone();
        // vlan
        mpInfoResult.vlanID = mpInfo.vlanID;

        // MP能力集
        mpInfoResult.issuportLT = mpInfo.issuportLT;
        mpInfoResult.issuportPFMtest = mpInfo.issuportPFMtest;
        mpInfoResult.issuportPing = mpInfo.issuportPing;
        mpInfoResult.issuportTboard = mpInfo.issuportTboard;

        // 能力集内容
        if (null != mpInfo.ccStatus) {
            // These reference fields are assigned, not cloned, so the copy shares them with the
            // source; a null source field leaves the new object's own default value in place.
            mpInfoResult.ccStatus = mpInfo.ccStatus;
        }

        if (null != mpInfo.lbTime) {
            mpInfoResult.lbTime = mpInfo.lbTime;
        }

        if (null != mpInfo.ltTime) {

            mpInfoResult.ltTime = mpInfo.ltTime;

        }

        if (null != mpInfo.ccTime) {
            mpInfoResult.ccTime = mpInfo.ccTime;
        }
        return mpInfoResult;
    }

    /**
     * BigInteger对象转String对象。
     * 
     * @param bigInt 待转换对象
     * @return 字符串，为null时返回空串
     */
    public static String convertBigInt2Str(BigInteger bigInt) {
        // Null becomes "" instead of the text "null".
        return null == bigInt ? "" : bigInt.toString();
    }

    /**
     * 输入字符串转BigInteger对象。
     * 
     * @param param 参数
     * @return 转换结果
     */
    public static BigInteger convertParam2BigInt(Param param) {
        BigInteger result = null;
        // A null parameter or empty value gives -1; any other value is parsed as a long, and
        // non-numeric text throws NumberFormatException.
        if (null == param || "".equals(param.getValue())) {
            // 参数为空时返回无效值
            result = BigInteger.valueOf(-1L);
        } else {
            result = BigInteger.valueOf(Long.valueOf(param.getValue()));
        }

        return result;
    }

    /**
     * 根据字节数组获得字符串。
     * 
     * @param byteArr 字节数组
     * @return 字符串
     */
    public static String getStr(byte[] byteArr) {
        // Null and empty arrays both give ""; other arrays are decoded with the platform default
        // charset.
        if (null == byteArr || 0 == byteArr.length) {
            return "";
        }

        return new String(byteArr);
    }

    /**
     * AsnUniResID 克隆
     * 
     * @param resid 待克隆对象
     * @return 克隆结果
     */
    public static QAsnUniResID cloneAsnUniResID(QAsnUniResID resid) {
        QAsnUniResID resID = new QAsnUniResID();
        resID.neID = resid.neID;
        // strMOC and strFDN must be non-null and are copied so the result holds its own arrays;
        // poSerialNum is optional and is copied only when present.
        resID.strMOC = (byte[]) resid.strMOC.clone();
        resID.strFDN = (byte[]) resid.strFDN.clone();
        // poSerialNum为非强制域.
        if (resid.poSerialNum != null) {
            resID.poSerialNum = (byte[]) resid.poSerialNum.clone();
        }
        return resID;
    }

    /**
     * 北向开关转换为网元侧开关。 网元侧定义：1，使能，0，不使能；
     * 
     * @param nbienable 北向
     * @return NE侧
     */
    public static BigInteger convertPMEnableNBI2NE(BigInteger nbienable) {
        BigInteger neenable;
        // Example: northbound 2 becomes NE 0 and any value other than 1 or 2 becomes -1. intValue
        // keeps only the low 32 bits of very large inputs.
        if (nbienable.intValue() == NBI_ENABLED) {
            neenable = BigInteger.valueOf(NE_ENABLED);
        } else if (nbienable.intValue() == NBI_DISABLED) {
            neenable = BigInteger.valueOf(NE_DISABLED);
        } else {
            neenable = BigInteger.valueOf(INVALID_VALUE);
        }
        return neenable;
    }

    /**
     * 网元侧开关转换为北向开关。 网元侧定义：1，使能，0，不使能；
     * 
     * @param neenable 网元侧
     * @return 北向
     */
    public static BigInteger convertPMEnableNE2NBI(BigInteger neenable) {
        BigInteger nbienable;
        // Example: NE 0 becomes northbound 2, NE 1 becomes 1, and anything else becomes -1.
        if (neenable.intValue() == NE_ENABLED) {
            nbienable = BigInteger.valueOf(NBI_ENABLED);
        } else if (neenable.intValue() == NE_DISABLED) {
            nbienable = BigInteger.valueOf(NBI_DISABLED);
        } else {
            nbienable = BigInteger.valueOf(INVALID_VALUE);
        }
        return nbienable;
    }

    /**
     * 北向模式转换为网元侧模式。
     * 
     * @param nbimode 北向
     * @return NE侧
     */
    public static BigInteger convertPMModeNBI2NE(BigInteger nbimode) {
        BigInteger nemode;
        // Example: northbound passive 2 becomes NE 1 and northbound initiative 1 becomes NE 2;
        // other values become -1.
        if (nbimode.intValue() == NBI_PASSIVITY_MODE) {
            nemode = BigInteger.valueOf(NE_PASSIVITY_MODE);
        } else if (nbimode.intValue() == NBI_INITIATIVE_MODE) {
            nemode = BigInteger.valueOf(NE_INITIATIVE_MODE);
        } else {
            nemode = BigInteger.valueOf(INVALID_VALUE);
        }
        return nemode;
    }

    /**
     * 网元侧模式转换为北向模式。
     * 
     * @param nemode 网元侧
     * @return 北向
     */
    public static BigInteger convertPMModeNE2NBI(BigInteger nemode) {
        BigInteger nbimode;
        // Example: NE 1 becomes northbound passive 2 and NE 2 becomes northbound initiative 1;
        // other values become -1.
        if (nemode.intValue() == NE_PASSIVITY_MODE) {
            nbimode = BigInteger.valueOf(NBI_PASSIVITY_MODE);
        } else if (nemode.intValue() == NE_INITIATIVE_MODE) {
            nbimode = BigInteger.valueOf(NBI_INITIATIVE_MODE);
        } else {
            nbimode = BigInteger.valueOf(INVALID_VALUE);
        }
        return nbimode;
    }

    /**
     * 删除container中指定业务的MP数据。
     */
    public static void deleteServiceOAM(int neID, int slotID, int serviceid, int serviceType) {
        // Nothing is written when there is no container or its MP set is empty.
        TEEthOAMMPContainer oamContainer = getContainer(neID, slotID);
        if (null == oamContainer || oamContainer.getOAMMPList().isEmpty()) {
            return;
        }

        // 删除容器内容.
        Set<TEEtherOAMMPMOPO> mpList = oamContainer.getOAMMPList();
        Iterator<TEEtherOAMMPMOPO> mpIterator = mpList.iterator();
        TEEtherOAMMPMOPO mpMOPO = null;
        while (mpIterator.hasNext()) {// 遍历容器内所有数据
            mpMOPO = mpIterator.next();
            if (mpMOPO.getServiceID() == serviceid && mpMOPO.getServiceType() == serviceType) {
                // Removing through the iterator keeps the set's iteration valid; calling the set's
                // remove inside this loop would throw ConcurrentModificationException.
                mpIterator.remove();
            }
        }

        // 数据存盘。
        saveContainerToDB(neID, slotID, oamContainer);
    }

    /**
     * 删除container中指定ELAN业务的MP数据。
     */
    public static void deleteElanOAM(int neID, int slotID, int serviceid) {
        // Passes SERVICE_TYPE_ELAN as the service type that MPs must match to be removed.
        deleteServiceOAM(neID, slotID, serviceid, SERVICE_TYPE_ELAN);
    }

    /**
     * 删除container中指定ELINE业务的MP数据。
     */
    public static void deleteElineOAM(int neID, int slotID, int serviceid) {
        // Passes SERVICE_TYPE_ELINE as the service type that MPs must match to be removed.
        deleteServiceOAM(neID, slotID, serviceid, SERVICE_TYPE_ELINE);
    }
}
