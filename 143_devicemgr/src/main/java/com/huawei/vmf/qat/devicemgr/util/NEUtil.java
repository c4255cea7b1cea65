/*
 * Turns NETCONF RPC replies from a network element into OperResultType outcomes and OperErrorInfo
 * entries. The analyse methods scan each reply's error entries: an app tag of "0" counts as
 * success, and any other tag becomes an error that genNEErrorInfo turns into a localized message.
 * The affected object is described either by a caller-supplied string or by parsing the entry's
 * error info into LightMO objects through a lazily fetched, shared MOXMLBuilder. Object text comes
 * from getOperObjectInfo and getObjInfo, which either resolve i18n labels via MessageUtil or emit
 * raw resource keys. Error lists passed in by callers are appended to, never cleared.
 */
package com.huawei.vmf.qat.devicemgr.util;

import com.huawei.vmf.common.commonutil.MessageUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.netconf.common.datadefination.RpcErrorInfoParent;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.datadefination.RpcErrorInfo;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.ErrorSource;
import com.huawei.vmf.qat.common.bundle.BundleContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 网元动作分类器
 *
 */
public class NEUtil {
    private static final Logger logger = LoggerFactory.getLogger(NEUtil.class);

    /**
     * App tag value that marks an error entry as a success rather than a failure.
     */
    private static final String CMD_OK = "0";

    /**
     * Shared builder looked up once from the bundle context. It is volatile so the unlocked read
     * in getMOXMLBuilder sees a fully published reference.
     */
    private static volatile MOXMLBuilder moXMLBuilder = null;

    /**
     * 命令返回结果分析
     *
     * @param rspCmds 网元回复命令
     * @param errorLst 操作错误信息列表
     * @param objStr 描述信息
     * @param motype 对象类型
     * @return 网元操作结果
     */
    public static OperResultType analyseRspCmd(List<IRpcReply> rspCmds, List<OperErrorInfo<String>> errorLst,
            String objStr, MOType motype) {
        // Starts from OPER_NOK, which survives only if nothing counts as a success. isAllFailed
        // drops on any success, and isAllSuccess drops on any non-"0" tag.
        OperResultType result = OperResultType.OPER_NOK;
        List<RpcErrorInfoParent> errorInfos = new ArrayList<RpcErrorInfoParent>();
        boolean isAllFailed = true;
        boolean isAllSuccess = true;

        // Each reply is handled on its own; errorInfos is reused and cleared for every reply.
        for (IRpcReply singleCmd : rspCmds) {
            errorInfos.clear();
            Collection<RpcErrorInfoParent> tmpErrorInfos = singleCmd.getErrorInfoParent();
            // A reply with no error entries counts as a plain success.
            if (CollectionUtils.isEmpty(tmpErrorInfos)) {
                isAllFailed = false;
                continue;
            }
            else {
                errorInfos.addAll(tmpErrorInfos);
            }
            RpcErrorInfo errorInfo = null;

            // 返回结果中标签为0的是成功的ok，标签不为0的则是有问题的ok
            for (int i = errorInfos.size() - 1; i >= 0; i--) {
                // Walking in reverse means the errors of one reply are appended to errorLst from
                // the last entry to the first.
                errorInfo = (RpcErrorInfo)errorInfos.get(i);
                if (CMD_OK.equals(errorInfo.getErrAppTag())) {
                    isAllFailed = false;
                }
                else {
                    isAllSuccess = false;
                    String obj = objStr;
                    // Without a caller-supplied description, the object is derived by parsing the
                    // entry's error info XML against motype, and it may stay null.
                    if (null == obj) {
                        String xml = errorInfo.getErrInfo();
                        obj = getObjByMotype(xml, motype);
                    }
                    // Falls back to this default code when the tag is not an integer; a null tag
                    // also lands here, because Integer.parseInt(null) throws
                    // NumberFormatException.
                    int errorCode = 1107525809;
                    try {
                        errorCode = Integer.parseInt(errorInfo.getErrAppTag());
                    } catch (NumberFormatException e) {
                        logger.error("NetConf Error APPTag[" + errorInfo.getErrAppTag() + "] is not a integer.", e);
                    }

                    OperErrorInfo<String> error = genNEErrorInfo(motype, errorInfo, obj, errorCode);
                    errorLst.add(error);
                }
            }
        }

        // OPER_OK is checked last so it overrides OPER_POK. Worked outcomes: a reply with no
        // entries gives OK; tags "0" and "5" together give POK; only non-"0" tags give NOK; an
        // empty rspCmds list leaves both flags true and gives OK.
        if (!isAllFailed) {
            result = OperResultType.OPER_POK;
        }
        if (isAllSuccess) {
            result = OperResultType.OPER_OK;
        }
        return result;
    }

    /**
     * 命令返回结果分析
     *
     * @param rspCmd 网元回复命令
     * @param errorLst 操作错误信息列表
     * @param objStr 描述信息
     * @param motype 对象类型
     * @return 网元操作结果
     */
    public static OperResultType analyseRspCmd(IRpcReply rspCmd, List<OperErrorInfo<String>> errorLst, String objStr,
            MOType motype) {
        // Unlike the list overload, this has no all-success flag: a non-empty entry list yields at
        // best OPER_POK, even when every tag is "0".
        OperResultType result = OperResultType.OPER_NOK;
        boolean isAllFailed = true;

        Collection<RpcErrorInfoParent> tmpErrorInfos = rspCmd.getErrorInfoParent();
        // Having no entries at all is the only path to OPER_OK.
        if (CollectionUtils.isEmpty(tmpErrorInfos)) {
            return OperResultType.OPER_OK;
        }
        List<RpcErrorInfoParent> errorList = new ArrayList<RpcErrorInfoParent>(tmpErrorInfos);
        RpcErrorInfo errorInfo = null;

        // 返回结果中标签为0的是成功的ok，标签不为0的则是有问题的ok
        for (int i = errorList.size() - 1; i >= 0; i--) {
            errorInfo = (RpcErrorInfo)errorList.get(i);
            if (CMD_OK.equals(errorInfo.getErrAppTag())) {
                isAllFailed = false;
            }
            else {
                String obj = objStr;
                if (null == obj) {
                    String xml = errorInfo.getErrInfo();
                    obj = getObjByMotype(xml, motype);
                }

                // getErrorCode also handles a null tag by returning the default code.
                int errorCode = getErrorCode(errorInfo);

                OperErrorInfo<String> error = genNEErrorInfo(motype, errorInfo, obj, errorCode);
                errorLst.add(error);
            }
        }

        if (!isAllFailed) {
            result = OperResultType.OPER_POK;
        }

        return result;
    }

    /**
     * Parses the app tag as the numeric error code. A null tag, or one that parseInt rejects
     * (which is logged), gives the default code used throughout this class.
     */
    public static int getErrorCode(RpcErrorInfoParent rpcError) {
        if (null == rpcError.getErrAppTag()) {
            return 1107525809;
        }
        int errCode = 1107525809;
        try {
            errCode = Integer.parseInt(rpcError.getErrAppTag());
        } catch (Exception e) {
            logger.error("parse to int exception.rpcErrorCode:" + rpcError.getErrAppTag(), e);
        }
        return errCode;
    }

    /**
     * 获取对象描述信息
     *
     * @param schemaId schemaId
     * @param xPath xPath
     * @return 对象描述信息
     */
    public static String getObjetStr(SchemaId schemaId, String xPath) {
        // The resource file is "<deviceType>_<deviceVersion>_<schemaName>.xml" and the key is
        // xPath plus "_d"; for example, "/a/b" is looked up as "/a/b_d".
        String fileName = schemaId.getDeviceType() + "_" + schemaId.getDeviceVersion() + "_" + schemaId.getName()
                + ".xml";
        String resPath = xPath + "_d";
        return MessageUtil.getI18NSchemaMsg(fileName, resPath);
    }

    public static String getOperObjectInfo(LightMO mo, String xPath, boolean isGetResInfo) {
        StringBuffer objInfo = new StringBuffer();
        LightMO currentMO = null;

        // When xPath differs from mo's own path, only the first child at xPath is considered, and
        // having no such child gives an empty result.
        String moXpath = mo.getMOType().getXPath();
        if (!moXpath.equals(xPath)) {
            List<LightMO> childMOs = mo.getChildren(xPath);
            if (childMOs != null && !childMOs.isEmpty()) {
                currentMO = childMOs.get(0);
            }
        }
        else {
            currentMO = mo;
        }

        if (null != currentMO) {
            // Attribute types and values are taken from mo and its type; currentMO only decides
            // whether anything is written. Key attributes are preferred, with all attributes as
            // the fallback.
            List<AttributeType> attributeTypes = mo.getMOType().getKeyAttributeTypeList();
            if (attributeTypes == null || attributeTypes.isEmpty()) {
                attributeTypes = mo.getMOType().getAllAttributeTypeList();
            }
            getObjInfo(objInfo, attributeTypes, isGetResInfo, mo, xPath);
        }

        return objInfo.toString();
    }

    /**
     * Analyses one reply into a fresh error list and packs the outcome and the errors into a new
     * OperResult.
     */
    public static OperResult<String, String> getOperResultByRspCmd(IRpcReply rspCmd, String objStr, MOType motype) {
        OperResult<String, String> operResult = new OperResult<String, String>();
        List<OperErrorInfo<String>> errorLst = new ArrayList<OperErrorInfo<String>>();
        OperResultType res = analyseRspCmd(rspCmd, errorLst, objStr, motype);
        operResult.setResultType(res);
        operResult.addErrors(errorLst);
        return operResult;
    }

    public static OperResultType orderAnalyseRspCmd(IRpcReply rspCmd, List<OperErrorInfo<String>> operErrInfos,
            List<LightMO> mos) {
        // No error entries gives OPER_OK; otherwise the result is POK or NOK, following the same
        // rule as the single-reply analyseRspCmd.
        Collection<RpcErrorInfoParent> rpcErrors = rspCmd.getErrorInfoParent();
        if (CommonUtil.isEmpty(rpcErrors)) {
            return OperResultType.OPER_OK;
        }

        // Slots 0 to mos.size()-1 hold errors matched to the caller's MOs; unmatched errors take
        // slots from mos.size() upward, in arrival order.
        int unknownIndex = mos.size();
        OperResultType result = OperResultType.OPER_NOK;
        // mos must be non-empty, because its first element's type is used to parse every error
        // entry.
        MOType motype = mos.get(0).getMOType();

        Map<Integer, OperErrorInfo<String>> orderErrors = new HashMap<Integer, OperErrorInfo<String>>();

        OperErrorInfo<String> error = null;
        boolean isAllFailed = true;
        String tmpRpcErrInfo = null;
        List<LightMO> moLst = null;
        int moIndex = -1;
        LightMO tmpMO = null;
        for (RpcErrorInfoParent rpcError : rpcErrors) {
            if (CMD_OK.equals(rpcError.getErrAppTag())) {
                isAllFailed = false;
                continue;
            }
            else {
                moIndex = -1;
                tmpRpcErrInfo = rpcError.getErrInfo();
                // Parses the entry's error info into MOs; when none come back, the raw error info
                // string remains the object description.
                moLst = getMOXMLBuilder().createMos(tmpRpcErrInfo, motype, true);
                if (!CommonUtil.isEmpty(moLst)) {
                    // 返回的可能是一个列表，这里只取第一个MO
                    tmpMO = moLst.get(0);
                    // Only the first parsed MO is matched, by key equality, and its description
                    // replaces the raw XML.
                    moIndex = getIndex(mos, tmpMO);
                    tmpRpcErrInfo = getOperObjectInfo(tmpMO, motype.getXPath(), true);
                }

                error = genNEErrorInfo(motype, rpcError, tmpRpcErrInfo, getErrorCode(rpcError));
                // An error with no matching MO takes the next overflow slot.
                if (-1 == moIndex) {
                    orderErrors.put(unknownIndex++, error);
                    continue;
                }
                // A later error matching the same MO overwrites the earlier one in the map.
                orderErrors.put(moIndex, error);
            }
        }

        OperErrorInfo<String> tmpErr = null;

        // Walking the slots in index order puts matched errors in the order of mos, followed by
        // unmatched ones. Example: with 3 MOs and errors [unmatched A, B matching MO 1, unmatched
        // C], the map is {3:A, 1:B, 4:C}, unknownIndex ends at 5, and the output is B, A, C.
        for (int i = 0; i < unknownIndex; i++) {
            tmpErr = orderErrors.get(i);
            if (null != tmpErr) {
                operErrInfos.add(tmpErr);
            }
        }

        if (!isAllFailed) {
            result = OperResultType.OPER_POK;
        }

        return result;
    }

    /**
     * Builds a device-sourced error carrying obj and errorCode; the message lookup keys on
     * getErrorCode(errorInfo) rather than on the errorCode parameter.
     */
    private static OperErrorInfo<String> genNEErrorInfo(MOType motype, RpcErrorInfoParent errorInfo, String obj,
            int errorCode) {
        OperErrorInfo<String> error;
        String errMsg;
        error = new OperErrorInfo<String>(obj, errorCode);

        Map<Integer, String> errParas = errorInfo.getErrParas();

        // Without a type there is no schema from which to locate a localized message, so the
        // device's own text is used.
        if (null == motype) {
            errMsg = errorInfo.getErrMsg();
            error.setNeErrorMsg(errMsg);
            error.setSource(ErrorSource.DEVICE);
            error.setErrParas(errParas);
            return error;
        }

        String lang = MessageUtil.getLanguage();
        SchemaId id = motype.getSchema().getSchemaId();
        // Localized device messages live in "<deviceType>_<deviceVersion>_neerrorinfo.xml", keyed
        // by the decimal error code in the current language.
        String neErrorRes = id.getDeviceType() + "_" + id.getDeviceVersion() + "_neerrorinfo";

        errMsg = MessageUtil.getI18NNeErrorMsg(neErrorRes + ".xml", String.valueOf(getErrorCode(errorInfo)), lang);
        if (null == errMsg) {
            errMsg = errorInfo.getErrMsg();
        }
        else {
            // Each "%<n>" placeholder in the localized text is replaced by the parameter with key
            // n; for example, "%1 is busy" with {1: "port1"} becomes "port1 is busy". The raw
            // device message gets no substitution.
            for (Map.Entry<Integer, String> entry : errParas.entrySet()) {
                Integer k = entry.getKey();
                errMsg = errMsg.replace("%" + k.toString(), entry.getValue());
            }
        }
        error.setNeErrorMsg(errMsg);
        error.setSource(ErrorSource.DEVICE);
        error.setErrParas(errParas);
        return error;
    }

    /**
     * Linear search by key equality that returns the first matching position, or -1 if none
     * matches.
     */
    private static int getIndex(List<LightMO> mos, LightMO mo) {
        LightMO tmpMO = null;
        for (int i = 0; i < mos.size(); i++) {
            tmpMO = mos.get(i);
            if (mo.isEqualsByKey(tmpMO, false)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Double-checked lazy lookup: the unlocked read serves the common case, and the locked
     * re-check stops concurrent first calls from fetching twice. If the lookup yields null, later
     * calls try again.
     */
    private static MOXMLBuilder getMOXMLBuilder() {
        if (null != moXMLBuilder) {
            return moXMLBuilder;
        }

        synchronized (NEUtil.class) {
            if (null == moXMLBuilder) {
                moXMLBuilder = (MOXMLBuilder)BundleContextHolder.getService(MOXMLBuilder.class);
            }
        }

        return moXMLBuilder;
    }

    /**
     * Returns null when motype or the XML is missing, or when nothing parses; otherwise describes
     * the first parsed MO at its own path.
     */
    private static String getObjByMotype(String objxml, MOType motype) {
        if (null == motype || null == objxml) {
            return null;
        }

        List<LightMO> moLst = getMOXMLBuilder().createMos(objxml, motype, true);
        if (null == moLst || 0 == moLst.size()) {
            return null;
        }

        LightMO mo = moLst.get(0);

        return getOperObjectInfo(mo, mo.getMOType().getXPath(), true);
    }

    /**
     * 将对象及其属性的描述信息拼接到objInfo中
     */
    private static void getObjInfo(StringBuffer objInfo, List<AttributeType> attributeTypeList, boolean isGetResInfo,
            LightMO mo, String xPath) {
        // Nothing is appended when the attribute list is null or empty.
        if (!CollectionUtils.isEmpty(attributeTypeList)) {
            SchemaId schemaId = mo.getMOType().getSchema().getSchemaId();
            // Localized form: the object label, then "(label=value)" for each attribute, with
            // labels resolved through getObjetStr.
            if (isGetResInfo) {
                String objectStr = getObjetStr(schemaId, xPath);
                objInfo.append(objectStr);

                for (AttributeType attributeType : attributeTypeList) {
                    String attributeName = getObjetStr(schemaId, attributeType.getXPath());
                    String attributeValue = mo.getAttributeValue(attributeType);
                    objInfo.append("(" + attributeName + "=" + attributeValue + ")");
                }
            }
            else {
                // Raw key form: schema name, "@obj@", xPath plus "_d", then "(attrXPath_d=value)"
                // for each attribute. For example, schema "s", xPath "/a" and attribute "/a/id"
                // with value 7 give "s@obj@/a_d(/a/id_d=7)".
                objInfo.append(schemaId.getName());

                objInfo.append("@obj@" + xPath + "_d");

                for (AttributeType attributeType : attributeTypeList) {
                    String attributeValue = mo.getAttributeValue(attributeType);
                    objInfo.append("(" + attributeType.getXPath() + "_d=" + attributeValue + ")");
                }
            }
        }
    }
}
