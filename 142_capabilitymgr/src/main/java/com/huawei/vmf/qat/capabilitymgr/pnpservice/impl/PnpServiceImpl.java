/*
 * Loads a device's PnP package and reports whether one is available, then starts follow-up work on
 * the loaded package. Both existPnpPackage and loadPnpPackage follow the same path: they resolve
 * the device's info by ID or from the current session, pick a device type name that depends on the
 * deployment mode, then ask the PnpHandler for the package. When a package is obtained,
 * procAfterLoadPnp either hands the work to a registered IApplyDifference extension or starts a
 * background thread. That thread notifies the registered listeners, preloads XSD models and
 * pre-generates table views. The listener list is shared between callers and that thread.
 */
package com.huawei.vmf.qat.capabilitymgr.pnpservice.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.pnp.domain.PnpPatchForm;
import com.huawei.vmf.common.pnp.domain.PnpResult;
import com.huawei.vmf.common.pnp.service.PnpHandler;
import com.huawei.vmf.common.pnp.service.PnpPathUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.extendpoint.framework.IApplyDifference;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.capabilitymgr.domain.PnpModel;
import com.huawei.vmf.qat.capabilitymgr.harddiff.HardSpecDiffMgr;
import com.huawei.vmf.qat.capabilitymgr.pnpservice.LoadPnpFinishListener;
import com.huawei.vmf.qat.capabilitymgr.pnpservice.PnpService;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceMgr;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;
import com.huawei.vmf.qat.extendpoint.devmgr.external.DeviceMgrIntegration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PnpServiceImpl implements PnpService
{
    
    /**
     * Listeners are added under the instance lock, but the background thread in procAfterLoadPnp
     * iterates this list without taking that lock.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PnpServiceImpl.class);
    
    /**
     * Filled only through addLoadPnpFinishListener, which skips a listener already present
     * according to equals, so each listener is notified once per load.
     */
    private final List<LoadPnpFinishListener> listenerList = new ArrayList<LoadPnpFinishListener>();
    
    private HardSpecDiffMgr hardSpecMgr;
    
    private DeviceMgr deviceMgr;
    
    private DeviceMgrIntegration deviceMgrIntegration;
    
    private PnpHandler pnpHandler;
    
    /**
     * System property key whose comma-separated feature names take precedence over
     * PRE_ANALYSE_FEATURENAMES when it is non-empty.
     */
    public static final String CUSTOM_PRE_ANALYSE_FEATURENAMES = "customPreAnalyseFeatureNames";
    
    public static final String PRE_ANALYSE_FEATURENAMES = "preAnalyseFeatureNames";

    private SchemaBuilder schemaBuilder;
    
    /**
     * 增加pnpFinish监听
     * @param listener
     */
    @Override
    public synchronized void addLoadPnpFinishListener(LoadPnpFinishListener listener)
    {
        // The contains check keeps registration idempotent, so calling this twice with the same
        // listener does not make it receive duplicate notifications.
        if (!listenerList.contains(listener))
        {
            listenerList.add(listener);
        }
    }
    
    /**
     * @param deviceType
     * @param deviceVersion
     * @param deviceIp
     */
    @Override
    public OperResult<PnpModel, Void> existPnpPackage(String deviceType, String deviceVersion, String deviceIp,
        String devId)
    {
        PerfLogger.debug("enter existPnpPackage()");
        LOGGER.info("existPnpPackage, deviceType={}, deviceVersion={}, deviceIp={}, deviceID={}",
            StringUtil.filterLog(deviceType),
            StringUtil.filterLog(deviceVersion), StringUtil.filterLog(deviceIp),
            StringUtil.filterLog(devId));
        // Set to true when an explicit devId does not resolve to a device, so the info falls back
        // to the session or the caller's values; in that case the hard-spec index query is
        // skipped.
        boolean isLCT = false;
        DeviceInfo currentDeviceInfo;
        Integer devID;
        // With no devId, the device comes from the current HTTP session by IP, or a placeholder
        // built from the passed type and version when the session has none.
        if (devId == null)
        {
            currentDeviceInfo = getCurrentDeviceInfo(deviceType, deviceVersion, deviceIp);
            devID = currentDeviceInfo.getDeviceID();
        }
        else
        {
            currentDeviceInfo = getDeviceInfoByID(devId);
            if (currentDeviceInfo == null)
            {
                currentDeviceInfo = getCurrentDeviceInfo(deviceType, deviceVersion, deviceIp);
                isLCT = true;
            }
            // The ID used for package lookup is always the caller's devId, even when the device
            // info came from the session fallback.
            devID = Integer.parseInt(devId);
        }
        
        String devVersion = currentDeviceInfo.getDeviceVersion();
        String devVersionName = "";
        // Independent deployment takes the type straight from the resolved device info; otherwise
        // it is fetched again by ID, which yields null on lookup failure and then falls back to
        // the deviceType argument.
        if (VmfCommonContants.isDeploymentIndependent())
        {
            //独立部署时取当前设备信息中的设备类型
            devVersionName = currentDeviceInfo.getDeviceType();
        }
        else
        {
            devVersionName = getDevVersionName(devID);
        }
        if (null == devVersionName)
        {
            devVersionName = deviceType;
        }
        // When the package exists, it is fetched with the configured "pnpVersion" property.
        boolean isExist = pnpHandler.existPackage(devVersionName, devVersion, deviceIp, devID);
        PnpForm pnpForm = null;
        LOGGER.info("exit existPackage(), devType={}, devVersion={}, isExist={}",
            StringUtil.filterLog(devVersionName), StringUtil.filterLog(devVersion), isExist);
        PerfLogger.debug("exit existPackage()");
        if (isExist)
        {
            pnpForm = pnpHandler.getPackage(devVersionName, devVersion, deviceIp, devID,
                SystemConfiguration.getProperty("pnpVersion")).getPnpForm();
            PerfLogger.debug("exit getPackage()");
        }
        // Availability is recomputed from the fetched form, so a package that reports as existing
        // but yields no form is returned as absent and triggers no follow-up work.
        isExist = (null != pnpForm);
        if (isExist)
        {
            if (!isLCT)
                
            {
                hardSpecMgr.queryHardSpecIndexList(devVersionName, devVersion, deviceIp, devID);
            }
            
            // Post-load processing is passed the caller's original type and version, not the
            // resolved name and version used for the package lookup.
            procAfterLoadPnp(deviceType, deviceVersion, deviceIp);
        }
        PerfLogger.debug("exit existPnpPackage()");
        return new OperResult<PnpModel, Void>(new PnpModel(isExist, pnpForm));
    }
    
    /**
     * @return
     */
    @Override
    public Map<String, List<String>> getDeviceTypesAndVersions()
    {
        return pnpHandler.getDeviceTypesAndVersions();
    }
    
    public String getDevTypeName(String devID)
        throws QatOperException
    {
        LOGGER.info("start getDevTypeName.");
        String devTypeName = deviceMgrIntegration.getDevTypeNameByDevIP(devID);
        // The argument is handed to the lookup by device IP. The "(V8)" marker is removed from the
        // returned name, for example "X(V8)" becomes "X", and null is returned unchanged.
        return null == devTypeName ? devTypeName : devTypeName.replace("(V8)", "");
    }
    
    /**
     * Returns the device type recorded for this ID, or null when the integration lookup throws
     * QatOperException; callers treat null as "use the request's type".
     */
    public String getDevVersionName(Integer devID)
    {
        try
        {
            DeviceInfo deviceInfo = deviceMgrIntegration.getDeviceInfoByDeviceId(devID);
            String deviceType = deviceInfo.getDeviceType();
            LOGGER.info("devVersionName={}", deviceType);
            return deviceType;
        }
        catch (QatOperException e)
        {
            LOGGER.error("getDevVersionName error. devID= {}.{}", devID, e);
            return null;
        }
    }
    
    /**
     * 
     * @param deviceType
     * @param deviceVersion
     * @param deviceIp
     */
    @Override
    public OperResult<PnpModel, String> loadPnpPackage(String deviceType, String deviceVersion, String deviceIp,
        String devId)
    {
        // Unlike existPnpPackage, this also applies the patch version and, on success, refreshes
        // the stub's device record.
        LOGGER.info("loadPnpPackage, deviceType={}, deviceVersion={}, deviceIp={}", deviceType, deviceVersion,
            deviceIp);
        OperResult<PnpModel, String> operResult = new OperResult<PnpModel, String>();
        Integer devID = 0;
        
        boolean isLCT = false;
        DeviceInfo currentDeviceInfo = null;
        if (devId == null)
        {
            currentDeviceInfo = getCurrentDeviceInfo(deviceType, deviceVersion, deviceIp);
            devID = currentDeviceInfo.getDeviceID();
            // A session placeholder carries no ID, so the ID is looked up by IP; that lookup
            // returns 0 when it cannot resolve one.
            if (devID == null)
            {
                devID = getDevID(deviceIp);
            }
        }
        else
        {
            currentDeviceInfo = getDeviceInfoByID(devId);
            if (currentDeviceInfo == null)
            {
                currentDeviceInfo = getCurrentDeviceInfo(deviceType, deviceVersion, deviceIp);
                isLCT = true;
            }
            devID = Integer.parseInt(devId);
        }
        
        String devProductVersion = currentDeviceInfo.getDeviceVersion();
        String devPatchVersion = currentDeviceInfo.getDevPatchVersion();
        LOGGER.info("getCurrentDeviceInfo finish, deviceType={}, deviceVersion={}, deviceIp={}",
            currentDeviceInfo.getDeviceType(), devProductVersion, deviceIp);
        
        String devVersionName = "";
        if (VmfCommonContants.isDeploymentIndependent())
        {
            //独立部署时取当前设备信息中的设备类型
            devVersionName = currentDeviceInfo.getDeviceType();
        }
        else
        {
            devVersionName = getDevVersionName(devID);
        }
        if (null == devVersionName)
        {
            devVersionName = deviceType;
        }
        
        PnpResult pnpResult = null;
        if (null != devID)
        {
            pnpResult = pnpHandler.getPackage(devVersionName, currentDeviceInfo.getDeviceVersion(), deviceIp, devID,
                SystemConfiguration.getProperty("pnpVersion"));
        }
        
        // The patch suffix is removed from the product version before the patch form is built; for
        // example, product "V1R2SPC3" with patch "SPC3" becomes "V1R2".
        if (!StringUtils.isEmpty(devPatchVersion))
        {
            devProductVersion = devProductVersion.replace(devPatchVersion, "");
        }
        PnpPatchForm pnpPatchForm =
            new PnpPatchForm(deviceIp, currentDeviceInfo.getDeviceType(), devProductVersion, devPatchVersion);
        // The patch form is submitted whether or not a package result was obtained.
        pnpHandler.pnppPatch(pnpPatchForm);
        if (pnpResult != null)
        {
            // A result code of 0 means success. The form's compatibility reason ID and the reason
            // are still recorded as an entry on the otherwise OK result.
            if (0 == pnpResult.getResult())
            {
                operResult.setReturnObj(new PnpModel(pnpResult.getPnpForm()));
                operResult.addError(pnpResult.getPnpForm().getCompatibleReasonId(), deviceIp, pnpResult.getReason());
                if (!isLCT)
                {// 实网
                    // The hard-spec query here uses the caller's deviceVersion argument, not the
                    // version from the resolved device info.
                    hardSpecMgr.queryHardSpecIndexList(devVersionName, deviceVersion, deviceIp, devID);
                }
                // 下载pnp包后更新桩中的设备信息
                deviceMgr.updateDevInStub(deviceIp, getDevID(deviceIp), deviceType, deviceVersion);
                procAfterLoadPnp(deviceType, deviceVersion, deviceIp);
            }
            else
            {// 下载包失败
                // On failure the handler's result code becomes the error code. If no result was
                // fetched at all, the default OperResult is returned with no error added.
                operResult.setResultType(OperResultType.OPER_NOK);
                operResult.addError(pnpResult.getResult(), deviceIp, pnpResult.getReason());
            }
        }
        return operResult;
    }
    
    private int getDevID(String devIp)
    {
        // Returns 0 both when the integration has not been injected and when the IP lookup throws,
        // so callers cannot tell those cases from a real ID of 0.
        if (null != deviceMgrIntegration)
        {
            try
            {
                return deviceMgrIntegration.getDevIDByDevIP(devIp);
            }
            catch (QatOperException e)
            {
                LOGGER.error("getDevID error.", e);
            }
        }
        
        return 0;
    }
    
    private DeviceInfo getCurrentDeviceInfo(String deviceType, String deviceVersion, String deviceIp)
    {
        // The session ID comes from the current JSON-RPC request context, so this lookup depends
        // on being called on a request thread.
        DeviceInfo currentDeviceInfo =
            deviceMgr.getCurrentDeviceInfo(JSONRPCContextHolder.getHttpSessionId(), deviceIp);
        if (null == currentDeviceInfo)
        {
            // The placeholder has no device ID set; loadPnpPackage covers that by looking the ID
            // up by IP.
            currentDeviceInfo = new DeviceInfo();
            currentDeviceInfo.setDeviceType(deviceType);
            currentDeviceInfo.setDeviceVersion(deviceVersion);
        }
        return currentDeviceInfo;
    }
    
    private DeviceInfo getDeviceInfoByID(String devID)
    {
        try
        {
            // A non-numeric ID or a failed lookup both give null, which callers treat as "device
            // not known by ID".
            return deviceMgrIntegration.getDeviceInfoByDeviceId(Integer.valueOf(devID));
        }
        catch (QatOperException e)
        {
            LOGGER.error("getDeviceInfoByID error. devID = {}", devID);
        }
        catch (NumberFormatException nfe)
        {
            LOGGER.error("getDeviceInfoByID NumberFormatException. devID= {}", devID);
        }
        return null;
    }
    
    private void procAfterLoadPnp(final String deviceType, final String deviceVersion, final String deviceIp)
    {
        // A registered IApplyDifference extension takes over all post-load work, and none of the
        // listener or schema steps below run.
        IApplyDifference appDiff =
            (IApplyDifference)FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IApplyDifference.class);
        if (null != appDiff)
        {
            appDiff.procAfterLoadPnp(deviceType, deviceVersion, deviceIp);
            return;
        }
        // 独立部署时，直接退出返回
        if (VmfCommonContants.isIndependence())
        {
            return;
        }
        
        // The remaining work runs on a new unnamed thread, so loading returns without waiting for
        // listeners or schema preloading.
        new Thread(new Runnable()
        {
            public void run()
            {
                // Passing a null ID makes the Yang check depend on the device IP alone.
                boolean isSupportYang = isSupportYang(deviceIp, null);
                if (!isSupportYang)
                {// yang模型不需要触发xml相关逻辑
                    for (LoadPnpFinishListener listener : listenerList)
                    {
                        LOGGER.info("begin {} loadPnpFinish()", listener.getClass().getSimpleName());
                        listener.loadPnpFinish(deviceType, deviceVersion, deviceIp);
                        LOGGER.info("end {} loadPnpFinish()", listener.getClass().getSimpleName());
                    }
                }
                try
                {
                    // Two-second pause between listener notification and schema preloading; an
                    // interrupt is only logged and processing continues.
                    Thread.sleep(2000);
                }
                catch (InterruptedException e)
                {
                    LOGGER.info("This err can not happen.", e);
                }
                // pre parsing xsd
                String pnpPath = PnpPathUtil.getPnppPathByDevIp(deviceIp);
                // Without a schema directory under the device's PnP path there is nothing to
                // preload or pre-generate, so the thread ends here.
                File pnpDir = FileGenerator.generate(pnpPath + File.separator + "schema");
                if (!pnpDir.exists())
                {
                    return;
                }
                String[] nameArray = null;
                // Feature names come from the custom property when it is set, for example "a,b"
                // gives features a and b; otherwise they come from the default property.
                String customInfo = SystemConfiguration.getProperty(CUSTOM_PRE_ANALYSE_FEATURENAMES, "");
                if (!CommonUtil.isEmpty(customInfo))
                {
                    nameArray = customInfo.split(",");
                }
                if (CommonUtil.isEmpty(nameArray))
                {
                    nameArray = SystemConfiguration.getProperty(PRE_ANALYSE_FEATURENAMES, "").split(",");
                }
                
                try
                {
                    // Each feature maps to "<pnpPath>/schema/<feature>.xsd"; the first exception
                    // stops preloading of the remaining features.
                    if (!CommonUtil.isEmpty(nameArray))
                    {
                        for (String fatureName : nameArray)
                        {
                            String schemaFilePath = getSchemaFilePath(deviceType, deviceVersion, fatureName);
                            schemaBuilder.preLoadXSModelByThread(schemaFilePath);
                        }
                    }
                }
                catch (com.huawei.vmf.common.commonutil.QatOperException e)
                {
                    LOGGER.error("load xsd model error.", e);
                }
                // pre write table view when load pnp
                // 基于Yang的pnp包不需要触发XML相关逻辑
                if (isSupportYang || CommonUtil.isEmpty(nameArray))
                {
                    return;
                }
                try
                {
                    // Every listener gets a call for each feature whose XSD file exists; the first
                    // exception ends the whole loop for all remaining listeners and features.
                    for (LoadPnpFinishListener listener : listenerList)
                    {
                        for (String fatureName : nameArray)
                        {
                            String schemaFilePath = getSchemaFilePath(deviceType, deviceVersion, fatureName);
                            if ((FileGenerator.generate(schemaFilePath)).exists())
                            {
                                listener.preGenDataTableView(deviceType, deviceVersion, deviceIp, fatureName);
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    LOGGER.error("load xsd model error.", e);
                }
            }
            
            private String getSchemaFilePath(String deviceType, String deviceVersion, String featureName)
            {
                return getSchemaParentDir(deviceType, deviceVersion) + File.separator + featureName + ".xsd";
            }
            
            // The path is built from the captured deviceIp only; the type and version parameters
            // do not affect it.
            private String getSchemaParentDir(String deviceType, String deviceVersion)
            {
                return PnpPathUtil.getPnppPathByDevIp(deviceIp) + File.separator + "schema";
            }
        })
        
        .start();
    }
    
    public boolean isSupportYang(String deviceIp, String devID)
    {
        Integer devId = null;
        // The ID is optional; when given, it must be numeric.
        if (!StringUtils.isEmpty(devID))
        {
            devId = Integer.parseInt(devID);
        }
        Object yangModelObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
        // Returns false when no IYangModelExtPoint extension is registered; otherwise the
        // extension decides using the ID and the IP.
        return ((null != yangModelObj) && ((IYangModelExtPoint)yangModelObj).isSupportYang(devId, deviceIp));
    }
    
    public DeviceMgr getDeviceMgr()
    {
        return deviceMgr;
    }
    
    public void setDeviceMgr(DeviceMgr deviceMgr)
    {
        this.deviceMgr = deviceMgr;
    }
    
    public void setDeviceMgrIntegration(DeviceMgrIntegration deviceMgrIntegration)
    {
        this.deviceMgrIntegration = deviceMgrIntegration;
    }
    
    public HardSpecDiffMgr getHardSpecMgr()
    {
        return hardSpecMgr;
    }
    
    public void setHardSpecMgr(HardSpecDiffMgr hardSpecMgr)
    {
        this.hardSpecMgr = hardSpecMgr;
    }
    
    /**
     * The injected dependencies stay null until their setters are called and are used by both
     * public package methods without null checks.
     */
    public void setPnpHandler(PnpHandler pnpHandler)
    {
        this.pnpHandler = pnpHandler;
    }
    
    public void setSchemaBuilder(SchemaBuilder schemaBuilder)
    {
        this.schemaBuilder = schemaBuilder;
    }
    
}
