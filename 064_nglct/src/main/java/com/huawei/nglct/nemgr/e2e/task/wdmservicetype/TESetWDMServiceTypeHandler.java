/*
 * Applies a requested OTN cross-connect service type to both the source and the destination path
 * of each entry in a set request, and reports per-path errors plus an overall result code.
 * handleRequest normalizes shelf IDs and triggers login for every referenced element. For each
 * entry it maps the requested type to the element's own type, checks each end with
 * checkSupportSetType, and sends the value through the element's general configuration adapter in
 * setServiceType. Each path outcome goes through setErrInfo, which clears the allFail and
 * allSuccess flags and appends error entries; setRspGlobalErrCode turns those flags into the
 * summary code. The instance fields hold per-request state without locking, so two concurrent
 * requests on one instance would mix their flags and records.
 */
package com.huawei.nglct.nemgr.e2e.task.wdmservicetype;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnPathIndex;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNXCServiceType;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNServiceTypeReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNServiceTypeRsp;
import com.huawei.nglct.bundleactivator.TEServiceCenter;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.gencfg.TEGeneralKeyValueObj;
import com.huawei.nglct.db.gencfg.TEGeneralValueObj;
import com.huawei.nglct.db.gencfg.TEGnlValueElementObj;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.e2e.task.gencfg.TESetGencfgValueHandler;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEGenCfgInterface;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenOperationResult;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValueResult;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public class TESetWDMServiceTypeHandler {
    private static final int SERVICE_TYPE_DEFAULT_SHELFID = 0; // 设置OTN业务该字段需要填写为0

    /**
     * resetDefaultShelfID compares this against shelfID.intValue(), so a BigInteger of -1 is
     * replaced the same way as a null shelf ID.
     */
    private static final int FRAME_DEFAULT_SHELFID = -1; // 下发的默认shelfID，需要转换为0

    private static final Logger e2eLogger = TELogFactory.getNormalLogger();

    /**
     * checkSupportSetType tests this attribute together with a "_2" variant, and a port that
     * supports neither is answered with the not-needed code.
     */
    public static final String ATTR_SERVICETYPE = "W32PORT_ATTR_ST_SERVICETYPE";

    // 全部失败的标记，该标记用于标记rsp.result。
    private boolean allFail = true;

    // 全部成功的标记，该标记用于标记rsp.result。
    private boolean allSuccess = true;

    /**
     * Holds each path and service type pair already set successfully on a TL1/QX element during
     * the current request; isNASetSuccess looks pairs up with contains, so a match depends on
     * TEPathServiceObj equality.
     */
    private List<TEPathServiceObj> naSuccessPathList = new ArrayList<>();

    // TL1设备上传的serviceType与下发给网元的serviceType的转换关系
    private static Map<Integer, Integer> convertServiceTypeMap = new HashMap<>();

    static {
        // Used only when the source element's getIsTL1OrQX is 1, and keys that are absent pass
        // through unchanged; for example, such an element requesting 32778 continues as 16389 into
        // getNESerTypeByNM.
        convertServiceTypeMap.put(32778, 16389);
        convertServiceTypeMap.put(10755, 34104);
        convertServiceTypeMap.put(10764, 34105);
        convertServiceTypeMap.put(10800, 34102);
        convertServiceTypeMap.put(10944, 34106);
        convertServiceTypeMap.put(11520, 34107);
    }

    /**
     * Always returns 0, so the outcome is carried only in rsp.errInfo. Shelf IDs are normalized
     * before login and the per-entry loop because later steps call shelfID.intValue() and would
     * fail on null.
     */
    public int handleRequest(QAsnSetOTNServiceTypeReq req, QAsnSetOTNServiceTypeRsp rsp, TaskMgr tm) {
        e2eLogger.info(TEAsn1Util.getAsn1String(req));
        // 每次请求前清空NA已成功下发的层级记录
        naSuccessPathList.clear();
        // Both flags start true and setErrInfo only ever clears them; for example, one successful
        // path and one failed path leave both false, which gives summary code 1090650121.
        allFail = true;
        allSuccess = true;

        // A null or empty list returns result 0 at once, without creating errList and without any
        // login attempt.
        if (null == req.xcServiceTypeList || req.xcServiceTypeList.isEmpty()) {
            e2eLogger.error("SetOTNService: no serviceType!");
            rsp.errInfo.result = 0;
            e2eLogger.info(TEAsn1Util.getAsn1String(rsp));
            return 0;
        }

        // Every list element is cast to QAsnOTNXCServiceType and both of its path indexes are
        // dereferenced, so a different element type or a null path index throws here.
        for (Object xcServiceType : req.xcServiceTypeList) {
            QAsnOTNXCServiceType serviceType = (QAsnOTNXCServiceType) xcServiceType;
            // shelfID为空或为-1时设置为0
            resetDefaultShelfID(serviceType);
        }

        // SBI交互触发登录。
        handleLoginNE(req);

        QAsnOTNXCServiceType xcServiceType = null;

        // 逐层进行遍历和处理
        rsp.errInfo.errList = new QAsnErrInfoList();
        int len = req.xcServiceTypeList.size();
        for (int i = 0; i < len; i++) {
            xcServiceType = (QAsnOTNXCServiceType) req.xcServiceTypeList.get(i);
            handleSetType(rsp, xcServiceType);
        }
        setRspGlobalErrCode(rsp, allSuccess, allFail);

        e2eLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;

    }

    /**
     * Mutates the request's path indexes in place, so every later step reads the replaced value;
     * for example, shelf ID -1 becomes 0 and shelf ID 2 stays 2.
     */
    private void resetDefaultShelfID(QAsnOTNXCServiceType serviceType) {
        if ((serviceType.srcPathIndex.shelfID == null)
            || (FRAME_DEFAULT_SHELFID == serviceType.srcPathIndex.shelfID.intValue())) {
            serviceType.srcPathIndex.shelfID = BigInteger.valueOf(SERVICE_TYPE_DEFAULT_SHELFID);
        }
        if ((serviceType.dstPathIndex.shelfID == null)
            || (FRAME_DEFAULT_SHELFID == serviceType.dstPathIndex.shelfID.intValue())) {
            serviceType.dstPathIndex.shelfID = BigInteger.valueOf(SERVICE_TYPE_DEFAULT_SHELFID);
        }
    }

    // 处理单个设置业务类型
    private void handleSetType(QAsnSetOTNServiceTypeRsp rsp, QAsnOTNXCServiceType xcServiceType) {
        TEGenOperationResult result = null;
        TEGenOperationResult srcCheckResult = null;
        TEGenOperationResult dstCheckResult = null;
        int srcCheckRetCode = -1;
        int dstCheckRetCode = -1;

        // 单个层级不做快速失败，只要有一个失败整体就是失败了。
        QAsnPathIndex srcPathIndex = xcServiceType.srcPathIndex;
        QAsnPathIndex dstPathIndex = xcServiceType.dstPathIndex;
        int serviceType = xcServiceType.serviceTpye;

        // 特殊处理
        serviceType = specialHandle(xcServiceType.srcPathIndex.neID, serviceType);
        // 转换为网元的业务类型
        serviceType = CfgDataMgr.getInstance().getNESerTypeByNM(serviceType);
        // When the mapping yields -1, both ends get error 1090598309 and neither end is checked or
        // set.
        if (-1 == serviceType) {
            result = constructError(1090598309);
            setErrInfo(rsp, srcPathIndex, result);
            setErrInfo(rsp, dstPathIndex, result);
        } else {
            // 设置前校验是否支持设置
            srcCheckResult = checkSupportSetType(srcPathIndex);
            dstCheckResult = checkSupportSetType(dstPathIndex);

            // A nonzero whole code is replaced by the first entry's specific code.
            // checkSupportSetType builds every result through constructError, which adds exactly
            // one entry whenever the code is nonzero, so get(0) has an entry to read.
            srcCheckRetCode = srcCheckResult.getWholeErrorCode();
            if (0 != srcCheckRetCode) {
                srcCheckRetCode = srcCheckResult.getGenResultList().get(0).errorCode;
            }

            dstCheckRetCode = dstCheckResult.getWholeErrorCode();
            if (0 != dstCheckRetCode) {
                dstCheckRetCode = dstCheckResult.getGenResultList().get(0).errorCode;
            }

            // 1090615116表示不需要设置业务类型
            if (srcCheckResult.isWholeSucess()) {
                result = setServiceType(srcPathIndex, serviceType);
                setErrInfo(rsp, srcPathIndex, result);

                // 源端不需要设置时不单独上报错误
            } else if (1090615116 != srcCheckRetCode) {
                setErrInfo(rsp, srcPathIndex, srcCheckResult);
            }
            if (dstCheckResult.isWholeSucess()) {
                result = setServiceType(dstPathIndex, serviceType);
                setErrInfo(rsp, dstPathIndex, result);

                // 宿端不需要设置时不单独上报错误
            } else if (1090615116 != dstCheckRetCode) {
                setErrInfo(rsp, dstPathIndex, dstCheckResult);
            }

            // 两端都不需要
            if ((1090615116 == srcCheckRetCode) && (1090615116 == dstCheckRetCode)) {
                setErrInfo(rsp, srcPathIndex, srcCheckResult);
                setErrInfo(rsp, dstPathIndex, dstCheckResult);
            }
        }

    }

    /** <功能描述> 处理一些特殊情况 */
    private static int specialHandle(int neID, int serviceType) {
        // An unknown element ID leaves the type unchanged, and so does any element whose
        // getIsTL1OrQX is not 1.
        int spicialServiceType = serviceType;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne == null) {
            return spicialServiceType;
        }
        // 处理TL1设备上传的serviceType
        if (1 == ne.getIsTL1OrQX()) {
            if (convertServiceTypeMap.containsKey(spicialServiceType)) {
                spicialServiceType = convertServiceTypeMap.get(spicialServiceType);
            }
        }
        return spicialServiceType;
    }

    /**
     * <功能描述> 检查端口是否支持设置业务类型
     */
    private TEGenOperationResult checkSupportSetType(QAsnPathIndex pathIndex) {
        // Checks run in a fixed order, and the first failure returns: element exists (1090596385),
        // board present (1090646021), signal type under isV8Status, attribute support, then line
        // signal type. A result with code 0 comes only when every check passes.
        TEGenOperationResult result = null;
        int neID = pathIndex.neID;
        // Merges shelf and slot into the slot number used by the configuration data; this needs
        // the non-null shelf ID that resetDefaultShelfID guarantees.
        int cnemgrSlotID = TEBoardUtil.neToSlotIDNM(pathIndex.shelfID.intValue(), pathIndex.slotID);
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            result = constructError(1090596385);
            return result;
        }

        // check单板存在性
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, cnemgrSlotID);
        if (-1 == boardType) {
            result = constructError(1090646021);
            return result;
        }

        // 获取端口相对编号
        int portID = TEConfigurationDataMgr.getPortRelativeID(pathIndex.portID);

        // 单板类型1622的252端口按251端口处理
        if ((1622 == boardType) && (252 == portID)) {
            portID = 251;
        }

        // V8版本下根据端口信号类型判断是否需要设置
        if (TESysManagerBean.getInstance().isV8Status()
            && TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_OPPG",
                "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH")) {
            // This port is built with the merged slot number, while the later isV8Status check
            // builds its port from the raw pathIndex.slotID.
            TETransPort tp = new TETransPort(neID, 0, cnemgrSlotID, 255,
                portID);
            Result<String> res = tp.getDynamicAttr("cSignalType");
            if (res.isSucess() && res.getResultObj() != null) {
                // Signal types 8, 10 and 1 are answered "not needed" (1090615116); any other
                // value goes on to the attribute support check below. A value that is not a
                // number throws NumberFormatException.
                int sig = Integer.parseInt(res.getResultObj());
                if ((sig == 8) || (sig == 10) || (sig == 1)) {
                    return constructError(1090615116);
                }
            }
        }

        // The isV8Status check above may already have returned the not-needed code before
        // attribute support is checked.
        if (!TEGenCfgDataMgr.getInstance().isSupportAttr(neID, boardType, portID, ATTR_SERVICETYPE)
            && !TEGenCfgDataMgr.getInstance().isSupportAttr(neID, boardType, portID, "W32PORT_ATTR_ST_SERVICETYPE_2")) {
            result = constructError(1090615116);
        } else {
            // 线路信号类型的端口不需要设置，避免下发命令给网元
            if (TESysManagerBean.getInstance().isV8Status()
                && TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_OPPG",
                    "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH")) {
                int slotID = pathIndex.slotID;
                TETransPort port = new TETransPort(neID, 0, slotID, 255,
                    portID);
                Result<TETransPort> resultPort = TEServiceCenter.getTEMOService().getPortByNO(port);
                if (resultPort.isSucess() && resultPort.getResultObj() != null) {
                    Result<String> res = (resultPort.getResultObj()).getDynamicAttr("cSignalType");
                    if (res.isSucess() && (res.getResultObj() != null)) {
                        if (isLineSignalTypeBoard(Integer.parseInt(res.getResultObj()))) {
                            result = constructError(1090615116);
                            return result;
                        }
                    }
                }
            }
            // 非V8版本从端口模型中获取信号类型判断
            if (!TESysManagerBean.getInstance().isV8Status()
                && TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_OPPG",
                    "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH")) {
                // A port missing from the model leaves signalType at -1, which is not a line type,
                // so the check passes.
                TEPort portType = TEPortModelConfigurationDataMgr.getInstance().getPort(neID, cnemgrSlotID, portID);
                int signalType = -1;
                if (portType != null) {
                    signalType = portType.getSignalType();
                }
                if (isLineSignalTypeBoard(signalType)) {
                    result = constructError(1090615116);
                    return result;
                }
            }
            result = constructError(0);
        }
        return result;
    }

    /**
     * True exactly for 8, 10 and 21; for example, 21 gives true and 1 gives false.
     */
    private boolean isLineSignalTypeBoard(int signalType) {
        return !((signalType != 10) && (signalType != 8)
            && (signalType != 21));
    }

    /**
     * Runs before the per-entry loop, so every referenced element gets a connection attempt before
     * any check or set is sent.
     */
    private void handleLoginNE(QAsnSetOTNServiceTypeReq req) {
        // A set keeps each element ID once even when it appears on both ends or in several
        // entries.
        Set<Integer> set = new HashSet<>();
        QAsnOTNXCServiceType xcServiceType = null;
        QAsnPathIndex srcPathIndex = null;
        QAsnPathIndex dstPathIndex = null;

        int len = req.xcServiceTypeList.size();
        for (int i = 0; i < len; i++) {
            xcServiceType = (QAsnOTNXCServiceType) req.xcServiceTypeList.get(i);
            srcPathIndex = xcServiceType.srcPathIndex;
            dstPathIndex = xcServiceType.dstPathIndex;
            set.add(srcPathIndex.neID);
            set.add(dstPathIndex.neID);
        }

        Iterator<Integer> iter = set.iterator();
        int neID = -1;
        TENE ne = null;
        while (iter.hasNext()) {
            neID = iter.next();
            ne = TENEListMgr.getInstance().getNE(neID);

            // 不存在
            if (null == ne) {
                continue;
            }

            // 已登录则跳过
            if (1 == ne.getLogStatus()) {
                continue;
            }
            TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
        }
    }

    // 将错误信息设置到Rsp消息体中
    private void setErrInfo(QAsnSetOTNServiceTypeRsp rsp, QAsnPathIndex pathIndex, TEGenOperationResult result) {
        // A path with element ID 0 counts as success for allFail but never touches allSuccess or
        // errList.
        if (pathIndex.neID == 0) {
            allFail = false;
            return;
        }

        // 内部错误码
        int retCode = result.getWholeErrorCode();
        if (0 == retCode) {
            allFail = false;
        } else {
            allSuccess = false;
            // Adds one QAsnErrInfo per result entry; results from constructError carry exactly one
            // entry, while adapter results may carry several.
            List<TEGenValueResult> genValueResultList = result.getGenResultList();
            for (TEGenValueResult genResult : genValueResultList) {
                QAsnErrInfo errInfo = constructErrInfo(pathIndex, genResult.errorCode, genResult.errorInfo);
                rsp.errInfo.errList.add(errInfo);
            }
        }
    }

    private QAsnErrInfo constructErrInfo(QAsnPathIndex pr, int errCode, String errorInfo) {
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.objID = constructErrObjID(pr);
        errInfo.errCode = errCode;
        // strOperDesc is filled only for TL1/QX elements with non-null text, using the platform
        // default charset of getBytes.
        if (null != errorInfo) // 转入到byte的转换
        {
            TENE ne = TENEListMgr.getInstance().getNE(pr.neID);
            if (ne == null) {
                return errInfo;
            }
            if (ne.getIsTL1OrQX() == 1) {
                errInfo.strOperDesc = errorInfo.getBytes();
            }
        }
        return errInfo;
    }

    // 构造错误聚合信息。
    private QAsnTinyIntList constructErrObjID(QAsnPathIndex pr) {
        // The order is element ID, shelf, slot, port, path ID; pathID must be non-null or
        // intValue() throws.
        QAsnTinyIntList objID = new QAsnTinyIntList();
        objID.add(pr.neID);
        objID.add(pr.shelfID.intValue());
        objID.add(pr.slotID);
        objID.add(pr.portID);
        objID.add(pr.pathID.intValue());
        return objID;
    }

    // 根据情况设置rsp总体错误码属性，这里不会将详细错误码设置到该属性中
    private void setRspGlobalErrCode(QAsnSetOTNServiceTypeRsp rsp, boolean allSuccess, boolean allFail) {
        // allSuccess is tested first, so a request whose paths all have element ID 0 ends with
        // result 0.
        if (allSuccess) {
            rsp.errInfo.result = 0;
        } else if (allFail) {
            rsp.errInfo.result = 1090650122;
        } else {
            rsp.errInfo.result = 1090650121;
        }

    }

    private TEGenOperationResult setServiceType(QAsnPathIndex pathIndex, int serviceType) {
        TEGenOperationResult result = null;
        if (null == pathIndex) {
            result = constructError(1090593542);
            return result;
        }
        // The 1622 port adjustment and the database save use pathIndexNew, while the NA record and
        // the caller's error report use the original pathIndex.
        QAsnPathIndex pathIndexNew = new QAsnPathIndex(pathIndex);
        TENE ne = TENEListMgr.getInstance().getNE(pathIndex.neID);
        if (null == ne) {
            result = constructError(1090596385);
            return result;
        }
        // 查看NA是否已下发过命令。如果已下发并且成功， 则表示该层级业务相关的所有LCT网元都不用再下发了。
        if ((1 == ne.getIsTL1OrQX()) && isNASetSuccess(pathIndex, serviceType)) {
            result = constructError(0);
            return result;
        }
        // 获取属性值和对象值需要进行转换。
        int cnemgrSlotID = TEBoardUtil.neToSlotIDNM(pathIndex.shelfID.intValue(), pathIndex.slotID);
        int attrID = getAttrID(ne, cnemgrSlotID);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(pathIndex.neID, cnemgrSlotID);
        // 单板类型1622的252端口按前一个端口下发
        if ((1622 == boardType)
            && (252 == TEConfigurationDataMgr.getPortRelativeID(pathIndex.portID))) {
            // The decrement applies to the absolute port ID; for example, a port whose relative ID
            // is 252 is sent as the port one below it.
            pathIndexNew.portID--;
        }
        TEGenAttrObjectValue attrValue = constructAttrObjectValue(pathIndexNew, attrID, serviceType);
        result = setServiceTypeImpl(pathIndex.neID, attrValue);

        // After a successful send, elements with getIsTL1OrQX 0 are saved to the database, and a
        // save failure code replaces the result. Any other value records the path in
        // naSuccessPathList instead.
        if (0 == result.getWholeErrorCode()) {
            // 如果是TL1或QX，则下发之后，直接返回，不涉及数据库操作。
            if (0 == ne.getIsTL1OrQX()) {
                int retCode = saveToDB(pathIndexNew, serviceType, boardType);
                if (0 != retCode) {
                    result = constructError(retCode);
                    return result;
                }
                // Replaces the adapter's result with a plain success that has an empty entry list.
                result = constructError(0);
            } else {
                // 记录NA已成功下发的层级
                naSuccessPathList.add(new TEPathServiceObj(pathIndex, serviceType));
            }
        }
        return result;
    }

    // 判断NA是否已下发过命令。
    private boolean isNASetSuccess(QAsnPathIndex pathIndex, int serviceType) {
        return naSuccessPathList.contains(new TEPathServiceObj(pathIndex, serviceType));
    }

    // 去掉错误码38669的结果，全部去掉后视为成功
    protected void handleErrorCode(TEGenOperationResult operResult) {
        if (0 != operResult.getWholeErrorCode()) {
            List<TEGenValueResult> resultList = operResult.getGenResultList();
            TEGenValueResult result = null;
            Iterator<TEGenValueResult> iter = resultList.iterator();
            while (iter.hasNext()) {
                result = iter.next();
                if (38669 == result.errorCode) {
                    iter.remove();
                }
            }
            if (resultList.isEmpty()) {
                operResult.setWholeErrorCode(0);
            }
        }
    }

    private TEGenAttrObjectValue constructAttrObjectValue(QAsnPathIndex pathIndex, int attrID, int serviceType) {
        TEGenAttrObjectValue atrrValue = new TEGenAttrObjectValue();
        TEGenObjectID objectID = constructGenObjectID(pathIndex);
        atrrValue.setObjectID(objectID);

        List<TEGenValue> attrIDList = constructGenValue(attrID, serviceType);
        atrrValue.setAttrIDList(attrIDList);

        return atrrValue;
    }

    /**
     * The object ID array is type, element ID, merged slot, the port ID as passed, then path ID;
     * an unknown element yields a default TEGenObjectID.
     */
    private TEGenObjectID constructGenObjectID(QAsnPathIndex pathIndex) {
        int neID = pathIndex.neID;
        // 这里准备好cnemgr的槽位号和TE中的portID。
        int cnemgrSlotID = TEBoardUtil.neToSlotIDNM(pathIndex.shelfID.intValue(), pathIndex.slotID);
        int cnemgrPortID = pathIndex.portID;
        int pathID = pathIndex.pathID.intValue();

        TENE ne = TENEListMgr.getInstance().getNE(neID);
        TEGenObjectID objectID = null;
        if (ne == null) {
            objectID = new TEGenObjectID();
            return objectID;
        }
        int objTypeID = getObjectID(ne);
        objectID = new TEGenObjectID(new int[] {
            objTypeID, neID, cnemgrSlotID, cnemgrPortID, pathID
        });

        return objectID;
    }

    // 构造通用配置接口
    private List<TEGenValue> constructGenValue(int attrID, int serviceType) {
        List<TEGenValue> attrIDList = new ArrayList<>();
        TEGenValue genValue = new TEGenValue();
        genValue.setAttrID(attrID);
        genValue.setValue(String.valueOf(serviceType));
        attrIDList.add(genValue);
        return attrIDList;
    }

    /**
     * The adapter is looked up by interface class name for this element and cast to
     * TEGenCfgInterface; the command file path comes from that same adapter. Details are logged
     * only when the set is not wholly successful.
     */
    private TEGenOperationResult setServiceTypeImpl(int neID, TEGenAttrObjectValue attrValue) {
        TEGenOperationResult result = null;

        // 设置的接口
        TEGenCfgInterface adpaterIF =
            (TEGenCfgInterface) TENEFuntionAdapterMgr.getInstance().findFunctionInterface(neID,
                TEGenCfgInterface.class.getName());

        result = adpaterIF.setAttribToNE(adpaterIF.getWDMInterfaceCmdFilePath(), attrValue);
        if (!result.isWholeSucess()) {
            e2eLogger.info(String.format("adpaterIF.setAttribToNE[neID:%d, attrValue:%s]", neID, attrValue.toString()));
            e2eLogger.info("result:" + result.toString());
        }
        return result;
    }

    /**
     * Builds database keys with the same layout as constructGenObjectID and returns the code from
     * TESetGencfgValueHandler.saveToDB, or 1090596385 when the element is unknown.
     */
    private int saveToDB(QAsnPathIndex pathIndex, int serviceType, int bdType) {
        // 数据库存储
        int neID = pathIndex.neID;
        int cnemgrSlotID = TEBoardUtil.neToSlotIDNM(pathIndex.shelfID.intValue(), pathIndex.slotID);
        int cnemgrPortID = pathIndex.portID;
        int pathID = pathIndex.pathID.intValue();
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            return 1090596385;
        }
        int objectID = getObjectID(ne);
        int attrID = getAttrID(ne, cnemgrSlotID);
        int[] teObjID = {
            objectID, neID, cnemgrSlotID, cnemgrPortID, pathID
        };
        TEGeneralKeyValueObj keyValueObj = TESetGencfgValueHandler.constructKeyValueObj(attrID, teObjID);
        TEGeneralValueObj valueObj = TESetGencfgValueHandler.constructValueObj(0, "", serviceType);
        TEGnlValueElementObj elementObj =
            TESetGencfgValueHandler.constructElementObj(keyValueObj, valueObj);
        List<TEGnlValueElementObj> gnlValueElementObjList = new ArrayList<TEGnlValueElementObj>();
        gnlValueElementObjList.add(elementObj);

        // 单板类型1084且路径ID为1时，同步刷新路径2~8
        if ((1084 == bdType) && (1 == pathID)) {
            for (int path = 2; path <= 8; path++) {
                int[] teObjID_other = {
                    objectID, neID, cnemgrSlotID, cnemgrPortID, path
                };
                TEGeneralKeyValueObj keyValueObj_other =
                    TESetGencfgValueHandler.constructKeyValueObj(attrID, teObjID_other);
                TEGeneralValueObj valueObj_other = TESetGencfgValueHandler.constructValueObj(0, "", serviceType);
                TEGnlValueElementObj elementObj_other =
                    TESetGencfgValueHandler.constructElementObj(keyValueObj_other, valueObj_other);
                gnlValueElementObjList.add(elementObj_other);
            }
        }

        int retCode = TESetGencfgValueHandler.saveToDB(gnlValueElementObjList);
        return retCode;
    }

    // 获取属性ID
    private int getAttrID(TENE ne, int cnemgrSlotID) {
        int attrID = -1;
        attrID = 271534;
        return attrID;
    }

    // 获取对象类型
    private int getObjectID(TENE ne) {
        int objectID = -1;
        if (isTL1Device(ne)) {
            objectID = 61524;
        } else {
            objectID = 61509;
        }
        return objectID;
    }

    /**
     * <功能描述> 构造错误码
     */
    private TEGenOperationResult constructError(int errorCode) {
        TEGenOperationResult result = new TEGenOperationResult();
        result.setWholeErrorCode(0);
        List<TEGenValueResult> resultList = new ArrayList<TEGenValueResult>();
        result.setGenResultList(resultList);
        result.setErrorInfo(null);
        if (0 != errorCode) {
            TEGenValueResult curResult = new TEGenValueResult();
            curResult.errorCode = errorCode;
            resultList.add(curResult);
            result.setWholeErrorCode(2);
        }

        return result;
    }

    // 判断是否TL1设备
    private boolean isTL1Device(TENE ne) {
        return (1 == ne.getIsTL1OrQX());
    }
}
