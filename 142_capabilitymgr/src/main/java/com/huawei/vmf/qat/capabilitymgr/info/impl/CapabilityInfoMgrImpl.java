/*
 * Answers capability questions about network elements and their device packages: feature
 * capability lookups, package existence and multi-LR or multi-VR support. Feature lookups go
 * through queryFeatureCapa, which picks the FeatureCapaInfo for a feature file out of an
 * NECapabilityInfo or makes a new one when none is stored. For offline plans or templates,
 * capabilities are cached in memory per device type and version, then per NE flag, and loaded from
 * a path built by Util only on a miss. Package and support questions delegate to the injected
 * PnpService and DeviceMgrIntegration, unless independence mode sends them to system properties.
 */
package com.huawei.vmf.qat.capabilitymgr.info.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.pnp.service.PnpPathUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.CapaOperType;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureCapaInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.ValueType;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.capabilitymgr.domain.PnpModel;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.TreeType;
import com.huawei.vmf.qat.capabilitymgr.info.CapabilityInfoMgr;
import com.huawei.vmf.qat.capabilitymgr.info.NECapabilityInfo;
import com.huawei.vmf.qat.capabilitymgr.pnpservice.PnpService;
import com.huawei.vmf.qat.capabilitymgr.util.Util;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.devnavigator.LRVRCapabilityMgr;
import com.huawei.vmf.qat.extendpoint.devmgr.external.DeviceMgrIntegration;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CapabilityInfoMgrImpl implements CapabilityInfoMgr, LRVRCapabilityMgr {
    private static final Logger LOGGER = LoggerFactory.getLogger(CapabilityInfoMgrImpl.class);

    /**
     * Memory cache for offline or template capability, keyed by device type joined directly to
     * device version, e.g. type "X" and version "V1" give key "XV1".
     */
    private Map<String, NECapaInfoList> pafInfoForOfflinTeempletMap;
    private PnpService pnpService;
    private DeviceMgrIntegration deviceMgrIntegration;

    /**
     * Maps the lower-case words "max", "min" and "default" to their ValueType constants; filled by
     * the instance initializer below, which runs before the constructor body.
     */
    private Map<String, ValueType> valueTypeMap = new HashMap<String, ValueType>();
    {
        valueTypeMap.put("max", ValueType.MAXVALUE);
        valueTypeMap.put("min", ValueType.MINVALUE);
        valueTypeMap.put("default", ValueType.DEFAULTVALUE);
    }

    /**
     * Maps capability operation words such as "funcclass" or "resrelation" to CapaOperType
     * constants, filled in the instance initializer below.
     */
    private Map<String, CapaOperType> capaOperTypeMap;
    {
        capaOperTypeMap = new HashMap<String, CapaOperType>();
        capaOperTypeMap.put("funcclass", CapaOperType.CLASSCTRL);
        capaOperTypeMap.put("funcfield", CapaOperType.PROPERTYCTRL);
        capaOperTypeMap.put("resfield", CapaOperType.PROPERTYVALUERANGE);
        capaOperTypeMap.put("resinstance", CapaOperType.CLASSINSTANCENUM);
        capaOperTypeMap.put("resrelation", CapaOperType.CLASSRELATIONINSTANCENUM);
    }

    public CapabilityInfoMgrImpl() {
        pafInfoForOfflinTeempletMap = new HashMap<String, NECapaInfoList>();
    }

    @Override
    public FeatureCapaInfo getFeatureLcsCapaInfo(final String featureFileName, final String sessionId, final String neId)
            throws QatOperException {
        NECapabilityInfo neCapa = null;
        FeatureCapaInfo featureCapa = null;

        // isBlank treats null, empty and whitespace-only text alike, so any of these in the
        // session or feature name fails fast; neId is not checked here.
        if (StringUtils.isBlank(sessionId) || StringUtils.isBlank(featureFileName)) {
            throw new IllegalArgumentException("[CapabilityInfoMgrImpl:getFeatureLcsCapaInfo]The parameter is error.");
        }
        Object returnObj = null;
        OperResult<NECapabilityInfo, Void> operResult = getNELicCapa(sessionId, neId);
        OperResultType resultType = operResult.getResultType();
        if (OperResultType.OPER_OK == resultType) {
            returnObj = operResult.getReturnObj();
            neCapa = (NECapabilityInfo) returnObj;
        } else {
            throw new QatOperException(1107525658);
        }
        featureCapa = queryFeatureCapa(featureFileName, neCapa);
        return featureCapa;
    }

    @Override
    public synchronized FeatureCapaInfo getFeaturePafCapaInfo(String featureFileName, String sessionId, String neId)
            throws QatOperException {
        // Builds a fresh FeatureCapaInfo from the feature file name alone; the session and NE
        // arguments are not read.
        return new FeatureCapaInfo(featureFileName);
    }

    @Override
    public FeatureCapaInfo getFeaturePafForOffTmp(final String featureFileName, final String devType,
            final String devVersion, final String neFlag) throws QatOperException {
        FeatureCapaInfo featureCapa;
        // Cache key, built the same way addCapaInfoForOfflineTmp stores it, so the first call for
        // a device type, version and NE flag loads and caches the capability and later calls with
        // the same three values return from memory.
        String devInfo = devType + devVersion;
        NECapabilityInfo pafCapa = null;
        // get paf content from memory
        NECapaInfoList pafCapaList = pafInfoForOfflinTeempletMap.get(devInfo);
        if (null != pafCapaList) {
            pafCapa = pafCapaList.getNECapaInfo(neFlag);
            if (null != pafCapa) {
                LOGGER.info("get PAF succeed from memory for offline or templet!");
                featureCapa = queryFeatureCapa(featureFileName, pafCapa);
                return featureCapa;
            }
        }
        // get paf content from local disk
        String pafFilePath = Util.getPafFilePath(devType, devVersion, neFlag);
        // Reached when the device has no cached list or the list has no entry for this NE flag;
        // "static" is passed as the capability type.
        pafCapa = getPafCapaFromFile(neFlag, "static", pafFilePath);
        // save paf content from local disk to memory
        addCapaInfoForOfflineTmp(devInfo, pafCapa, neFlag);
        featureCapa = queryFeatureCapa(featureFileName, pafCapa);
        return featureCapa;
    }

    @Override
    public synchronized OperResult<NECapabilityInfo, Void> getNELicCapa(String sessionId, String neId) {
        // The result is always OPER_OK and wraps a new NECapabilityInfo, whatever session and NE
        // are given.
        NECapabilityInfo neCapa = new NECapabilityInfo();
        OperResult<NECapabilityInfo, Void> operResult = new OperResult<NECapabilityInfo, Void>();
        operResult.setResultType(OperResultType.OPER_OK);
        operResult.setReturnObj(neCapa);

        return operResult;
    }

    public String getPnpExistInfo(String deviceType, String deviceVersion, String deviceIp, String devId) {
        // The PnpService result and its PnpModel are used without a null check, so both are
        // expected to be present.
        OperResult<PnpModel, Void> result = pnpService.existPnpPackage(deviceType, deviceVersion, deviceIp, devId);
        PnpModel model = (PnpModel) result.getReturnObj();
        StringBuilder buf = new StringBuilder();
        buf.append("<pnpInfo");
        // Builds one self-closing pnpInfo element; when the package has no PnpForm only isExist is
        // written, e.g. <pnpInfo isExist="false"/>.
        buf.append(" isExist=\"").append(model.isExist()).append("\"");
        PnpForm pnpForm = model.getPnpForm();
        if (null != pnpForm) {
            buf.append(" compatible=\"").append(pnpForm.isCompatible()).append("\"");
            buf.append(" compatibleReasonId=\"").append(pnpForm.getCompatibleReasonId()).append("\"");
            buf.append(" deviceType=\"").append(pnpForm.getDeviceType()).append("\"");
            buf.append(" deviceVersion=\"").append(pnpForm.getDeviceVersion()).append("\"");
        }
        buf.append("/>");
        return buf.toString();
    }

    public OperResult<PnpForm, Void> getPnpExistPnpInfo(String deviceType, String deviceVersion, String deviceIp,
            String devId) {
        OperResult<PnpModel, Void> result = pnpService.existPnpPackage(deviceType, deviceVersion, deviceIp, devId);
        PnpModel model = (PnpModel) result.getReturnObj();
        OperResult<PnpForm, Void> operResult = new OperResult<PnpForm, Void>();
        PnpForm pnpForm = model.getPnpForm();
        // Passes on the PnpService result type and form, and adds the existence flag as the text
        // "true" or "false" under key "isExist".
        operResult.setResultType(result.getResultType());
        operResult.setReturnObj(pnpForm);
        operResult.addAdditionalMsg("isExist", String.valueOf(model.isExist()));
        return operResult;
    }

    @Override
    public boolean isAdminTreeFileExist(String deviceType, String deviceVersion, String devIP) {
        String adminTreeFilePath =
                Util.getFunctreeFilePath(deviceType, deviceVersion, TreeType.ADMIN, null, devIP);
        File xmlFile = FileGenerator.generate(adminTreeFilePath);
        return xmlFile.exists();
    }

    @Override
    public boolean isSupportMultiLR(String deviceType, String deviceVersion) {
        if (VmfCommonContants.isIndependence()) {
            // Boolean.valueOf gives true only for "true" in any letter case, so with the property
            // absent the default yields true and any other value yields false.
            return Boolean.valueOf(SystemConfiguration.getProperty("isSupportMultiLR", "true"));
        }
        return deviceMgrIntegration.isSupportMultiLR(deviceType, deviceVersion);
    }

    @Override
    public boolean isSupportMultiVR(String deviceType, String deviceVersion, String deviceIp) {
        String vsFilePath = null;
        // The vs.xsd schema must exist inside the device's package before anything else is asked;
        // without it the answer is false in either mode.
        String pnpPath = PnpPathUtil.getPnppPathByDevIp(deviceIp);
        vsFilePath = pnpPath + File.separator + "schema" + File.separator + "vs.xsd";
        File vsDir = FileGenerator.generate(vsFilePath);
        if (!vsDir.exists()) {
            LOGGER.info(
                    "deviceType={}, deviceVersion={}, vs schema file in pnp package is not exist,so NE manager not support Multi VR",
                    StringUtil.filterLog(deviceType), StringUtil.filterLog(deviceVersion));
            return false;
        }
        if (VmfCommonContants.isIndependence()) {
            // In independence mode the property decides, defaulting to true; otherwise
            // DeviceMgrIntegration is asked, and it must have been injected by then.
            return Boolean.valueOf(SystemConfiguration.getProperty("isSupportMultiVR", "true"));
        }
        return deviceMgrIntegration.isSupportMultiVR(deviceType, deviceVersion);
    }

    public boolean isSupportMultiVR(String deviceType, String deviceVersion, String deviceIp, String devId) {
        OperResult<PnpModel, Void> result = pnpService.existPnpPackage(deviceType, deviceVersion, deviceIp, devId);
        PnpModel model = (PnpModel) result.getReturnObj();
        // No package means no multi-VR support, and returning here also keeps getPnpForm from
        // being read below.
        if (!model.isExist()) {
            return false;
        }
        // Uses the device type and version recorded in the package form rather than the caller's
        // values for the three-argument check.
        String actualDevType = model.getPnpForm().getDeviceType();
        String actualDevVersion = model.getPnpForm().getDeviceVersion();
        return isSupportMultiVR(actualDevType, actualDevVersion, deviceIp);
    }

    // save device PAF content to memory for offline plan or building model object
    private void addCapaInfoForOfflineTmp(String devInfo, NECapabilityInfo nePAFCapa, String neFlag) {
        // Get-or-create: the first NE flag for a device creates its list and registers it under
        // devInfo, later flags are added to the existing list.
        NECapaInfoList neCapaInfoList = pafInfoForOfflinTeempletMap.get(devInfo);
        if (null != neCapaInfoList) {
            neCapaInfoList.addNECapaInfo(nePAFCapa, neFlag);
        } else {
            neCapaInfoList = new NECapaInfoList();
            neCapaInfoList.addNECapaInfo(nePAFCapa, neFlag);
            pafInfoForOfflinTeempletMap.put(devInfo, neCapaInfoList);
        }
    }

    private NECapabilityInfo getPafCapaFromFile(String neFlag, String capaType, String pafFilePath)
            throws QatOperException {

        // Returns a new NECapabilityInfo; the NE flag, capability type and file path are not read
        // here.
        NECapabilityInfo neCapa = new NECapabilityInfo();
        return neCapa;
    }

    private FeatureCapaInfo queryFeatureCapa(final String featureFileName, final NECapabilityInfo pafCapa) {
        FeatureCapaInfo featureCapa = null;
        // Works on the copy from getNECapaInfoMap, so the NECapabilityInfo itself is never changed
        // here.
        Map<String, FeatureCapaInfo> licCapaMap = pafCapa.getNECapaInfoMap();
        if (licCapaMap.containsKey(featureFileName)) {
            featureCapa = licCapaMap.get(featureFileName);
        } else {
            // A feature file with no stored entry gets a new FeatureCapaInfo named after it; this
            // object is not added to any map, so each miss returns a new instance.
            featureCapa = new FeatureCapaInfo(featureFileName);
        }
        return featureCapa;
    }

    public void setPnpService(PnpService pnpService) {
        // Must be set before the PnP package queries and the four-argument isSupportMultiVR, which
        // call pnpService without a null check.
        this.pnpService = pnpService;
    }

    public void setDeviceMgrIntegration(DeviceMgrIntegration deviceMgrIntegration) {
        this.deviceMgrIntegration = deviceMgrIntegration;
    }

}
