/*
 * Builds the shared data for an end-to-end configuration view. getGlobalParam first checks that
 * the device's PnP package exists and loads it if it does not. It then writes the package's type
 * and version, multi-VR support and a fresh random view id into the caller's DeviceForm. Next it
 * looks up the xpath mapping for the operated object and fills the FeatureForm from it, rewriting
 * the feature condition from nmsname form into xpath form. When query conditions are given, it
 * also turns them into filter node lists. The injected collaborators must be set through the
 * setters before any call, and getE2EViewId issues a standalone random id.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.capabilitymgr.domain.PnpModel;
import com.huawei.vmf.qat.capabilitymgr.pnpservice.PnpService;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.devicemgr.devnavigator.LRVRCapabilityMgr;
import com.huawei.vmf.qat.service.business.view.E2EViewGlobalParamProcess;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.XpathMappingAttributeInfo;
import com.huawei.vmf.qat.service.domain.XpathMappingOperobjInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.modify.E2EViewGlobalData;
import com.huawei.vmf.qat.service.infomgr.XpathMappingMgr;
import com.huawei.vmf.qat.service.support.HisCondService;
import com.huawei.vmf.qat.service.support.MOTypeInfoMgr;
import com.huawei.vmf.qat.service.util.ConfigFrameConstants;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 端到端配置全局参数处理类
 *
 */
public class E2EViewGlobalParamProcessImpl implements E2EViewGlobalParamProcess {
    private static final Logger LOGGER = LoggerFactory.getLogger(E2EViewGlobalParamProcessImpl.class);

    /**
     * Used to check whether the device's PnP package exists and to load it when it is missing.
     */
    private PnpService pnpService;

    private LRVRCapabilityMgr lrvrCapabilityMgr;

    /**
     * Resolves the xpath mapping of an operated object, first by device id and then by device type
     * and version.
     */
    private XpathMappingMgr xpathMappingMgr;

    private MOTypeInfoMgr moTypeInfoMgr;

    private HisCondService hisCondService;

    /**
     * 获取端到端业务呈现全局数据
     *
     * @param deviceForm 设备Form
     * @param featureForm 功能Form
     * @param operObjNmsname 操作对象名称
     * @param queryContions 查询条件
     * @return E2EViewGlobalData
     */
    @Override
    public OperResult<E2EViewGlobalData, String> getGlobalParam(DeviceForm deviceForm, FeatureForm featureForm,
        String operObjNmsname, Map<String, String> queryContions) {
        OperResult<E2EViewGlobalData, String> operResult = new OperResult<>();
        String deviceType = deviceForm.getDeviceType();
        String deviceVersion = deviceForm.getDeviceVersion();
        String deviceIP = deviceForm.getDeviceIp();
        String devIdStr = deviceForm.getDevId();
        PnpForm pnpForm = null;
        // The package is loaded only when this check succeeds and reports that it is absent; if
        // the check itself fails, pnpForm stays null and processing continues.
        OperResult<PnpModel, Void> pnpOperResult = pnpService.existPnpPackage(deviceType, deviceVersion, deviceIP,
            devIdStr);
        if (OperResultType.OPER_OK == pnpOperResult.getResultType() && !pnpOperResult.getReturnObj().isExist()) {
            OperResult<PnpModel, String> loadPnpOperResult = pnpService.loadPnpPackage(deviceType, deviceVersion,
                deviceIP, devIdStr);
            if (OperResultType.OPER_OK != loadPnpOperResult.getResultType()) {
                operResult.setResultType(OperResultType.OPER_NOK);
                // Only the first error code of the load result is copied, with the device IP as
                // its argument, and the method stops here.
                operResult.addError(loadPnpOperResult.getErrors().get(0).getErrorCode(), deviceForm.getDeviceIp());
                LOGGER.error("load Pnpp failed!,errorcode is " + loadPnpOperResult.getErrors().get(0).getErrorCode());
                return operResult;
            } else {
                pnpForm = loadPnpOperResult.getReturnObj().getPnpForm();
            }
        } else if (OperResultType.OPER_OK == pnpOperResult.getResultType() && pnpOperResult.getReturnObj().isExist()) {
            pnpForm = pnpOperResult.getReturnObj().getPnpForm();
        }
        // 是否支持多VR配置, 并且把设备类型设置给devicefrom
        if (pnpForm == null) {
            deviceForm.setDeviceType(null);
            deviceForm.setDeviceVersion(null);
            deviceForm.setIsSupportPartition(lrvrCapabilityMgr.isSupportMultiVR(null, null, deviceIP));
        } else {
            deviceForm.setDeviceType(pnpForm.getDeviceType());
            deviceForm.setDeviceVersion(pnpForm.getDeviceVersion());
            deviceForm.setIsSupportPartition(
                lrvrCapabilityMgr.isSupportMultiVR(pnpForm.getDeviceType(), pnpForm.getDeviceVersion(), deviceIP));
        }
        // 为DeviceForm设置e2eViewId
        deviceForm.setE2eViewId(getRandomValue());
        deviceForm.setPnpForm(pnpForm);

        // 1、获取xpath配置信息
        XpathMappingOperobjInfo operobjInfo = null;
        // Any exception from either lookup is logged and swallowed, so a throwing lookup ends in
        // the same error result as a missing mapping.
        try {
            // 根据设备ID\功能名称\操作对象获取节点xpath
            operobjInfo = xpathMappingMgr.getXpathMappingInfo(devIdStr, featureForm.getFeatureName(), operObjNmsname);
            if (operobjInfo == null) {
                // 根据netype\neversion\功能名称\操作对象获取节点xpath
                operobjInfo = xpathMappingMgr.getXpathMappingInfo(deviceForm.getDeviceType(),
                    deviceForm.getDeviceVersion(), featureForm.getFeatureName(), operObjNmsname);
            }
        } catch (Exception e) {
            LOGGER.error("getXpathMappingInfo failed", e);
        }
        if (null == operobjInfo) {
            // Error code 1107525778 is added without arguments when neither lookup yields a
            // mapping.
            operResult.addError(1107525778);
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }

        // 为FeatureForm赋值
        featureForm.setXpath(operobjInfo.getXpath());
        featureForm.setTabId(operobjInfo.getTabId());
        featureForm.setFuncnodeName(operobjInfo.getFuncnodeName());
        // These three fields are reset so that values the caller's form already carried are not
        // passed on into the global data.
        featureForm.setAppearOnce(false);
        featureForm.setGroupXpath(null);
        featureForm.setParentXpath(null);

        // 2、根据xpath配置信息生成条件
        List<XpathMappingAttributeInfo> xpathmappingAttrInfos = operobjInfo.getAttributeInfos();
        // The incoming condition is replaced by its xpath form, so after this call the caller's
        // FeatureForm no longer holds the nmsname form.
        final String condition = featureForm.getCondition();
        final String tempCondition = genConditionString(xpathmappingAttrInfos, condition);
        featureForm.setCondition(tempCondition);

        List<List<NodeContent>> fiterNodes = null;
        // When CommonUtil.isEmpty reports no query conditions, fiterNodes stays null in the
        // returned data.
        if (!CommonUtil.isEmpty(queryContions)) {
            // 获取查询条件
            Map<String, String> tempQueryConditions = genQueryCondition(queryContions, xpathmappingAttrInfos);

            // 构造FrameForm
            FrameForm frameForm = new FrameForm();
            // 获取MOType
            MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
            HistoryConditions filterConditon = new HistoryConditions();
            // All query conditions are added together as one condition group.
            filterConditon.addCondition(tempQueryConditions);
            fiterNodes = hisCondService.convertConditionToNode(filterConditon, featureForm, moType);
        }

        // No result type is set on the success path, so it keeps whatever OperResult starts with.
        operResult.setReturnObj(new E2EViewGlobalData(deviceForm, featureForm, operobjInfo, fiterNodes));
        return operResult;
    }

    /**
     * condition键值对转换
     * 
     * @param xpathmappingAttrInfos xpathmappingAttrInfos
     * @param condition condition
     * @return condition String
     */
    private String genConditionString(List<XpathMappingAttributeInfo> xpathmappingAttrInfos, final String condition) {
        // Converts pairs from nmsname form into a string of xpath/value pairs, each followed by
        // the history-condition separator. A null condition gives an empty string.
        StringBuilder tempCondition = new StringBuilder();

        if (null == condition) {
            return tempCondition.toString();
        }
        // The condition alternates names and values. For example,
        // "a@nmsname_value@1@nmsname_value@b@nmsname_value@2" splits into [a, 1, b, 2], giving the
        // pairs (a,1) and (b,2).
        String[] conditions = condition.split("@nmsname_value@");
        // Stepping by two with the bound length-1 ignores a trailing name that has no value.
        for (int i = 0; i < conditions.length - 1; i += 2) {
            String nmsname = conditions[i];
            String value = conditions[i + 1];
            String nmsnameXpath = "";
            String valueXpath = "";

            // A null attribute list makes the whole result empty, even when the condition holds
            // valid pairs.
            if (null == xpathmappingAttrInfos) {
                LOGGER.error("xpathmappingAttrInfos is null");
                return "";
            }
            for (XpathMappingAttributeInfo attributeInfo : xpathmappingAttrInfos) {
                if (null != attributeInfo && nmsname.equals(attributeInfo.getNmsname())) {
                    nmsnameXpath = attributeInfo.getXpath();
                    // For enum attributes, the value is mapped through the enum table to an xpath,
                    // and its third "/"-segment becomes the value. For example, "/x/y" splits into
                    // ["", "x", "y"], giving "y".
                    if ("true".equals(attributeInfo.getIsEnum())) {
                        valueXpath = attributeInfo.getEnumInfos().get(value);
                        value = valueXpath.split("/")[2];
                    }
                    // Every attribute whose nmsname matches appends its own entry, and no
                    // attribute matching gives no entry. For the pairs above, the output is xpathA
                    // SEP 1 SEP xpathB SEP 2 SEP, ending in a separator.
                    tempCondition.append(nmsnameXpath);
                    tempCondition.append(ConfigFrameConstants.HISTORY_CONDITION_SEPARATOR.SEPARATOR_XPATH_VALUE);
                    tempCondition.append(value);
                    tempCondition.append(ConfigFrameConstants.HISTORY_CONDITION_SEPARATOR.SEPARATOR_XPATH_VALUE);
                }
            }
        }
        return tempCondition.toString();
    }

    /**
     * 查询条件键值对转换
     *
     * @param queryContions queryContions
     * @param xpathmappingAttrInfos xpathmappingAttrInfos
     * @return Map<String, String>
     */
    private Map<String, String> genQueryCondition(Map<String, String> queryContions,
        List<XpathMappingAttributeInfo> xpathmappingAttrInfos) {
        // Rekeys each query condition from nmsname to the attribute xpath, translating enum values
        // in the same way as genConditionString.
        Map<String, String> tempQueryConditions = new HashMap<>();

        Iterator<Map.Entry<String, String>> queryContionsIte = queryContions.entrySet().iterator();
        Map.Entry<String, String> queryContionsEntry = null;
        while (queryContionsIte.hasNext()) {
            queryContionsEntry = queryContionsIte.next();
            String nmsname = queryContionsEntry.getKey();
            String value = queryContionsEntry.getValue();
            String nmsnameXpath = "";
            String valueXpath = "";
            // The loop does not stop at the first match, so when several attributes share an
            // nmsname, the last one decides the xpath and value.
            for (XpathMappingAttributeInfo attributeInfo : xpathmappingAttrInfos) {
                if (nmsname.equals(attributeInfo.getNmsname())) {
                    nmsnameXpath = attributeInfo.getXpath();
                    if ("true".equals(attributeInfo.getIsEnum())) {
                        valueXpath = attributeInfo.getEnumInfos().get(value);
                        value = valueXpath.split("/")[2];
                    }
                }
            }
            // The entry is put even when no attribute matched, in which case nmsnameXpath keeps
            // its initial value.
            tempQueryConditions.put(nmsnameXpath, value);
        }
        return tempQueryConditions;
    }

    /**
     * 获取 E2EView ID
     *
     * @return OperResult<String, String>
     */
    @Override
    public OperResult<String, String> getE2EViewId() {
        // The id is generated fresh and is unrelated to any id already set on a DeviceForm.
        OperResult<String, String> result = new OperResult<>();
        result.setReturnObj(getRandomValue());
        return result;
    }

    /**
     * 获取长度为32的随机数
     *
     * @return String
     */
    private String getRandomValue() {
        // Each of the 32 characters is drawn uniformly from these 11 characters, the ten digits
        // and '.', using a new SecureRandom on every call.
        String possibleChars = "0123456789.";
        StringBuilder sb = new StringBuilder(32);
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 32; i++) {
            sb.append(possibleChars.charAt(random.nextInt(possibleChars.length())));
        }
        return sb.toString();
    }

    /**
     * 设置HisCondService
     *
     * @param hisCondService hisCondService
     */
    public void setHisCondService(HisCondService hisCondService) {
        this.hisCondService = hisCondService;
    }

    /**
     * 设置 lrvrCapabilityMgr
     *
     * @param lrvrCapabilityMgr lrvrCapabilityMgr
     */
    public void setLrvrCapabilityMgr(LRVRCapabilityMgr lrvrCapabilityMgr) {
        this.lrvrCapabilityMgr = lrvrCapabilityMgr;
    }

    /**
     * 设置moTypeInfoMgr
     *
     * @param moTypeInfoMgr moTypeInfoMgr
     */
    public void setMoTypeInfoMgr(MOTypeInfoMgr moTypeInfoMgr) {
        this.moTypeInfoMgr = moTypeInfoMgr;
    }

    /**
     * 设置 pnpService
     *
     * @param pnpService pnpService
     */
    public void setPnpService(PnpService pnpService) {
        this.pnpService = pnpService;
    }

    /**
     * 设置 xpathMappingMgr
     *
     * @param xpathMappingMgr xpathMappingMgr
     */
    public void setXpathMappingMgr(XpathMappingMgr xpathMappingMgr) {
        this.xpathMappingMgr = xpathMappingMgr;
    }
}
