/*
 * Prepares the global parameters for a ping/trace view. It makes sure the device's PNP package is
 * present, downloading it when missing, then rewrites the device form with the package's type,
 * version, PNP form and multi-VR support flag. It looks up the ping/trace configuration by the
 * caller's original type and version plus the ping/trace id, and points the feature form at that
 * configuration's feature name. Both forms are changed in place and returned together in an
 * OperResult. The two failure paths return OPER_NOK with an error code and the device IP instead
 * of throwing.
 */
package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.qat.capabilitymgr.domain.PnpModel;
import com.huawei.vmf.qat.capabilitymgr.pnpservice.PnpService;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.devicemgr.devnavigator.LRVRCapabilityMgr;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceConfigData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceViewGlobalData;
import com.huawei.vmf.qat.service.infomgr.XpathMappingMgr;
import com.huawei.vmf.qat.service.support.HisCondService;
import com.huawei.vmf.qat.service.support.MOTypeInfoMgr;
import com.huawei.vmf.qat.service.support.PingTraceConfigDataFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PingTraceViewGlobalParamProcessImpl implements PingTraceViewGlobalParamProcess
{
    
    private static final Logger logger = LoggerFactory.getLogger(PingTraceViewGlobalParamProcessImpl.class);

    /**
     * getGlobalParam dereferences lrvrCapabilityMgr, pnpService and pingTraceConfigDataFactory, so
     * these must be injected through their setters before it is called.
     */
    private LRVRCapabilityMgr lrvrCapabilityMgr;

    private PnpService       pnpService;

    private XpathMappingMgr  xpathMappingMgr;

    private MOTypeInfoMgr    moTypeInfoMgr;

    private HisCondService hisCondService;
    
    private PingTraceConfigDataFactory pingTraceConfigDataFactory;


    /**
     * @return
     * @param deviceForm
     * @param featureForm
     * @param pingTraceId
     */
    @Override
    public OperResult<PingTraceViewGlobalData, String> getGlobalParam(DeviceForm deviceForm, FeatureForm featureForm, String pingTraceId)
    {
        // Only the two failure paths set a result type here; the success path only sets the return
        // object.
        OperResult<PingTraceViewGlobalData, String> operResult = new OperResult<PingTraceViewGlobalData, String>();
        
        //保存原始的设备类型、版本和ip,后面会被pnp包中的值覆盖
        String deviceType = deviceForm.getDeviceType();
        // The configuration lookup further down uses these caller-supplied values, not the ones
        // taken from the PNP package.
        String deviceVersion = deviceForm.getDeviceVersion();
        String deviceIP = deviceForm.getDeviceIp();

        // 检查并下载pnp包
        OperResult<PnpModel, Void> pnpOperResult = pnpService.existPnpPackage(deviceForm.getDeviceType(), deviceForm
                .getDeviceVersion(), deviceForm.getDeviceIp(), deviceForm.getDevId());

        // Taken from whichever call holds the package: the existence check when the package
        // already exists, otherwise the download.
        PnpForm pnpForm = null;
        if (!pnpOperResult.getReturnObj().isExist())
        {
            OperResult<PnpModel, String> loadPnpOperResult = pnpService.loadPnpPackage(deviceForm.getDeviceType(),
                    deviceForm.getDeviceVersion(), deviceForm.getDeviceIp(), deviceForm.getDevId());
            // A failed download stops here before the device form is touched, reporting the first
            // error code of the download result against the device IP.
            if (OperResultType.OPER_OK != loadPnpOperResult.getResultType())
            {
                // 下载pnp包失败
                operResult.setResultType(OperResultType.OPER_NOK);
                operResult.addError(loadPnpOperResult.getErrors().get(0).getErrorCode(), deviceForm.getDeviceIp());
                logger.error("load Pnpp failed!,errorcode is " + loadPnpOperResult.getErrors().get(0).getErrorCode());

                return operResult;
            }
            pnpForm = loadPnpOperResult.getReturnObj().getPnpForm();
        }
        else
        {
            pnpForm = pnpOperResult.getReturnObj().getPnpForm();
        }

        // From here on the device form carries the package's type and version, which may differ
        // from what the caller supplied.
        deviceForm.setDeviceType(pnpForm.getDeviceType());
        deviceForm.setDeviceVersion(pnpForm.getDeviceVersion());
        deviceForm.setPnpForm(pnpForm);

        // Multi-VR support is judged from the package's type and version together with the IP
        // saved before the form was rewritten.
        deviceForm.setIsSupportPartition(lrvrCapabilityMgr.isSupportMultiVR(pnpForm.getDeviceType(), pnpForm
                .getDeviceVersion(), deviceIP));
        
        // Keyed on the caller's original type and version, so a PNP package reporting a different
        // type does not change which configuration is chosen.
        PingTraceConfigData pingTraceConfigData = pingTraceConfigDataFactory.getPingTraceConfigData(deviceType, deviceVersion, pingTraceId);
        // With no configuration the method returns OPER_NOK with a fixed error code, even though
        // the device form has already been updated from the PNP package.
        if (null==pingTraceConfigData) {
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107499878, deviceForm.getDeviceIp());
            logger.error("pingTraceConfigData is null");
            return operResult;
        }

        // The feature xpath becomes a root-level path, for example a feature name "x" gives "/x".
        featureForm.setXpath("/"+pingTraceConfigData.getFeatureName());
        featureForm.setAppearOnce(false);
        
        //清空业务特性的组件信息
        featureForm.setGroupXpath(null);
        featureForm.setParentXpath(null);
        featureForm.setCondition("");
        // Wraps the same mutated form objects the caller passed in.
        operResult.setReturnObj(new PingTraceViewGlobalData(deviceForm, featureForm));

        return operResult;
    }

    /**
     * @param lrvrCapabilityMgr the lrvrCapabilityMgr to set
     */
    public void setLrvrCapabilityMgr(LRVRCapabilityMgr lrvrCapabilityMgr)
    {
        this.lrvrCapabilityMgr = lrvrCapabilityMgr;
    }

    /**
     * @param pnpService the pnpService to set
     */
    public void setPnpService(PnpService pnpService)
    {
        this.pnpService = pnpService;
    }

    /**
     * @param xpathMappingMgr the xpathMappingMgr to set
     */
    public void setXpathMappingMgr(XpathMappingMgr xpathMappingMgr)
    {
        this.xpathMappingMgr = xpathMappingMgr;
    }

    /**
     * @param moTypeInfoMgr the moTypeInfoMgr to set
     */
    public void setMoTypeInfoMgr(MOTypeInfoMgr moTypeInfoMgr)
    {
        this.moTypeInfoMgr = moTypeInfoMgr;
    }

    /**
     * @param hisCondService the hisCondService to set
     */
    public void setHisCondService(HisCondService hisCondService)
    {
        this.hisCondService = hisCondService;
    }

    /**
     * @param pingTraceConfigDataFactory the pingTraceConfigDataFactory to set
     */
    public void setPingTraceConfigDataFactory(PingTraceConfigDataFactory pingTraceConfigDataFactory)
    {
        this.pingTraceConfigDataFactory = pingTraceConfigDataFactory;
    }

}
