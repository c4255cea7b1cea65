/*
 * Resolves and prepares pnp packages for devices. A package counts as present when a version.ini
 * file exists in its directory on disk; when it is missing, "pnpp.7z" is downloaded through an FTP
 * offeror, with the compatible offeror as a fallback when the download fails. Nearly every result
 * then passes through fillResultByVersionManagement, which replaces a success with an error code
 * when the package's major version is newer than the caller's. The disk check and the download in
 * getPnpPackage and getDevTypePnpp run under the shared monitor lock. On a successful download,
 * listeners held in a static set are called on a new thread and a PnpEvent is published. The class
 * also feeds local repository jars to the local-file offeror and copies patch directories over
 * package directories.
 */
package com.huawei.vmf.common.pnp.service.impl;

import com.huawei.uflight.event.client.EventExcpetion;
import com.huawei.uflight.event.client.IEventManager;
import com.huawei.vmf.common.Activator;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.FileGenerateUtil;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.pnp.domain.PnpEvent;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.pnp.domain.PnpPatchForm;
import com.huawei.vmf.common.pnp.domain.PnpPath;
import com.huawei.vmf.common.pnp.domain.PnpResult;
import com.huawei.vmf.common.pnp.file.FileHelper;
import com.huawei.vmf.common.pnp.file.impl.FileHelperImpl;
import com.huawei.vmf.common.pnp.offer.CompatiblePnpOfferor;
import com.huawei.vmf.common.pnp.offer.PnpOfferor;
import com.huawei.vmf.common.pnp.offer.impl.AbstractPnpOfferorImpl;
import com.huawei.vmf.common.pnp.service.IFtpPnpOfferorFactory;
import com.huawei.vmf.common.pnp.service.PnpHandler;
import com.huawei.vmf.common.pnp.service.PnpPathUtil;
import com.huawei.vmf.common.pnp.service.PnppDirInfo;
import com.huawei.vmf.common.pnp.service.PnppEventListener;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.extendpoint.framework.IDevSysInfo;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.FileSystemUtils;

public class PnpHandlerImpl implements PnpHandler, InitializingBean
{
    /*
     * Constant is 555801616
     */
    private static final int ERROR_CODE = 555801616;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(PnpHandler.class.getName());
    /**
     * Separate named logger; trackingPnppInfo writes the enter and exit record of each download
     * here, apart from the class logger.
     */
    private static final Logger PNPPLOGGER = LoggerFactory.getLogger("pnpptracking");
    
    private FileHelper fileHelper;
    
    /**
     * The set is static, so all instances share one listener set. Every read and write
     * synchronizes on the set itself.
     */
    private static final Set<PnppEventListener> PNPP_EVENT_LISTENERS = new HashSet<PnppEventListener>();
    
    private CompatiblePnpOfferor compatiblePnpOfferor;
    
    /**
     * Default offeror for downloads, returned unless getFtpPnpOfferor(int) picks a per-device one.
     */
    private PnpOfferor ftpPnpOfferor;
    
    private PnpOfferor localFilePnpOfferor;
    
    /**
     * Each getFtpPnpOfferor(int) call overwrites this with the service looked up from Activator,
     * so a value given to the setter does not last.
     */
    private IFtpPnpOfferorFactory ftpPnpOfferFactory;
    
    /**
     * Serializes getDevTypePnpp and getPnpPackage so that two threads do not check the disk and
     * download for a device at the same time.
     */
    private Object monitor = new Object();
    
    public void afterPropertiesSet()
    {
    }
    
    @Override
    public boolean existPackage(String deviceType, String deviceVersion, String deviceIp, int devId)
    {
        // With no IP and a zero id, no per-device path can be resolved, so the check falls back to
        // the shared type/version directory.
        if (null == deviceIp && 0 == devId)
        {
            return existPackage(deviceType, deviceVersion);
        }
        
        // Returns a null or empty path when the device id or IP has no stored pnp path. The method
        // then reports no package.
        String pnpPath = PnpPathUtil.getPnpPathByDevIdOrIp(devId, deviceIp);
        if (StringUtils.isEmpty(pnpPath))
        {
            LOGGER.error("the pnpPath is null.deviceIp:{}",StringUtil.filterLog(deviceIp));
            return false;
        }
        
        // The marker file is <pnpPath>/version.ini; the directory alone does not count.
        StringBuilder sb = new StringBuilder();
        sb.append(pnpPath);
        sb.append(File.separator);
        sb.append("version.ini");
        
        File packagePath = FileGenerator.generate(sb.toString());
        
        boolean isPackagePathExists = packagePath.exists();
        
        // 如果版本文件夹存在,需要检查对应yang版本的lock文件
        if (isPackagePathExists)
        {
            // The yang lock check is skipped entirely when the yang extension point is not
            // registered. Then only the existence of version.ini decides the result.
            boolean isSupportYang = false;
            
            // 获取yang模块服务
            Object yangModelObj =
                FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
            
            // 不存在直接跳过该步骤
            if (yangModelObj != null)
            {
                // 当前设备是否支持yang
                isSupportYang = ((IYangModelExtPoint)yangModelObj).isSupportYang(devId, null);
                LOGGER.info("the device{} supports yang, devId = {}", isSupportYang ? "" : " not", devId);
                
                // yang lock文件的路径
                String lockFilePath = pnpPath + File.separator + "yang" + File.separator + "lock";
                
                // 如果支持yang并且lock文件存在，摒弃本次目录检测
                if (isSupportYang && FileGenerator.generate(lockFilePath).exists())
                {
                    LOGGER.error("the yang lock file exists .deviceIp:{}", StringUtil.filterLog(deviceIp));
                    return false;
                }
            }
        }
        
        // Reached when version.ini is missing (false) or when no blocking lock was found (true).
        return isPackagePathExists;
    }
    
    @Override
    public boolean existPackage(String deviceType, String deviceVersion)
    {
        // The path is PNP_DIR/<type normalised by regularDevType>/<version>/version.ini.
        StringBuilder sb = new StringBuilder(PnpConstants.PNP_DIR);
        sb.append(File.separator);
        sb.append(PnpConstants.regularDevType(deviceType));
        sb.append(File.separator);
        sb.append(deviceVersion);
        sb.append(File.separator);
        sb.append("version.ini");
        
        File packagePath = FileGenerator.generate(sb.toString());
        return packagePath.exists();
    }
    
    @Override
    public boolean existPackage(String deviceType, String deviceVersion, String checkFile)
    {
        return false;
    }
    
    @Override
    public Map<String, List<String>> getDeviceTypesAndVersions()
    {
        // Maps each type directory under PNP_DIR to its version directory names. Returns null only
        // when the root was missing and mkdirs failed; a freshly created root gives an empty map.
        HashMap<String, List<String>> typesAndVersions = new HashMap<String, List<String>>();
        File pnpDir = FileGenerator.generate(PnpConstants.PNP_DIR);
        
        if (!pnpDir.exists())
        {
            boolean makeSuccess = pnpDir.mkdirs();
            return makeSuccess ? typesAndVersions : null;
        }
        
        File[] deviceTypes = pnpDir.listFiles();
        
        if (deviceTypes != null)
        {
            for (File type : deviceTypes)
            {
                if (type.isDirectory())
                {
                    File[] deviceVersions = type.listFiles();
                    List<String> versions;
                    if (deviceVersions != null)
                    {
                        versions = new ArrayList<String>(deviceVersions.length);
                        for (File version : deviceVersions)
                        {
                            if (version.isDirectory())
                            {
                                // Version directories ending in "_NMS_PATCH" are patch folders
                                // (see getPnpPatchDir) and are left out of the list.
                                if (!version.isDirectory() || !version.getName().endsWith("_NMS_PATCH"))
                                {
                                    versions.add(version.getName());
                                }
                            }
                        }
                    }
                    else
                    {
                        versions = Collections.emptyList();
                    }
                    
                    // A type with no listed version is omitted, so every list in the map is
                    // non-empty.
                    if (!versions.isEmpty())
                    {
                        typesAndVersions.put(type.getName(), versions);
                    }
                }
            }
        }
        
        return typesAndVersions;
    }
    
    @Override
    public PnpResult getDevTypePnpp(String deviceIp, String vmtPnpVersion, CommunicateArg commArg)
    {
        PnpResult pnpResult;
        synchronized (monitor)
        {
            LOGGER.info("enter pnpp download,devIP:{}", deviceIp);
            // The offeror is chosen by the communication argument's IP. It receives the fixed
            // strings "deviceType" and "deviceVersion" with a null device id, and the version
            // check then reads the version file for whatever form it returns.
            pnpResult =
                getFtpPnpOfferor(commArg.getIp()).offerPackage("deviceType", "deviceVersion", deviceIp, null,
                    "pnpp.7z", commArg);
            fillResultByVersionManagement(vmtPnpVersion, pnpResult);
            LOGGER.info("exit pnpp download,devIP:{}", deviceIp);
        }
        
        return pnpResult;
    }
    
    public PnpOfferor getFtpPnpOfferor(int devID)
    {
        // Looked up again on every call, so the factory comes from Activator's service registry
        // rather than from the setter.
        ftpPnpOfferFactory = Activator.getService(IFtpPnpOfferorFactory.class);
        // A per-device offeror is used only when the transport-type service exists, the factory
        // was found and isEQX holds for the id. In any other case the injected default is
        // returned.
        if (    null != Activator.getTransportTypeService() 
             && null != ftpPnpOfferFactory 
             && Activator.getTransportTypeService().isEQX(devID))
        {
            LOGGER.info("[loadPnpPackage]getFtpPnpOfferor isEQX {}", devID);
            
            IFtpPnpOfferorFactory iFtpPnpOfferorFactory =
                Activator.getService(IFtpPnpOfferorFactory.class);
            return iFtpPnpOfferorFactory.getFtpPnpOfferorByDevID(devID);
        }
        
        return ftpPnpOfferor;
    }
    
    public PnpOfferor getFtpPnpOfferor(String devIp)
    {
        // Returns the injected default offeror for any IP.
        return ftpPnpOfferor;
    }
    
    @Override
    public PnpResult getPackage(String deviceTypeIn, String deviceVersionIn, String deviceIp, Integer devId,
        String vmtPnpVersion)
    {
        // Local copies of the inputs, because the decoupling lookup and the product-version
        // wrapper may replace them.
        String deviceType = deviceTypeIn;
        String deviceVersion = deviceVersionIn;
        // In a decoupling scene, type and version come from the stored PnpPath of the device. A
        // null lookup keeps the given values.
        if (devId != null && PnpPathUtil.isDecouplingScene(devId, deviceIp))
        {
            LOGGER.info("this is decoupling Scene,get pnppath from PnpPathUtil");
            PnpPath pnpPathObj = PnpPathUtil.getPnpPathObjByDevIdOrIp(devId, deviceIp);
            if (pnpPathObj != null)
            {
                deviceType = pnpPathObj.getRegularDevType();
                deviceVersion = pnpPathObj.getDevVersion();
            }
        }

        IDevSysInfo sysInfo =
            (IDevSysInfo)FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IDevSysInfo.class);
        // When the system-info extension point is registered and an id is given, the version may
        // be rewritten into a wrapper product version before any disk lookup.
        if (sysInfo != null && devId != null)
        {
            deviceVersion = sysInfo.getWrapperProductVersionByDevId(devId, deviceVersion);
        }

        // 存在包的情况
        if (existPackage(deviceType, deviceVersion))
        {
            // 检测是否存在yang的屏蔽标志
            PnpResult yangScreenPnpResult = getYangScreenPnpResult(devId, deviceIp, deviceType, deviceVersion, vmtPnpVersion);
            if (yangScreenPnpResult != null)
            {
                // 存在则直接返回
                return yangScreenPnpResult;
            }
            
            // A local package with no blocking yang lock gives a success result for the same type
            // and version, still subject to the major-version check.
            PnpResult pnpResult = new PnpResult(new PnpForm(deviceType, deviceVersion));
            fillResultByVersionManagement(vmtPnpVersion, pnpResult);
            return pnpResult;
        }
        
        // Second chance: in non-FTP mode, an existing directory for the compatible version is
        // returned in place of the requested one.
        String compatibleVersion = AbstractPnpOfferorImpl.getCompatibleVersion(deviceType, deviceVersion);
        if (CommonUtil.isSupportNonFtp()
            && existPackage(deviceType, compatibleVersion))
        {
            PnpResult pnpResult = new PnpResult(new PnpForm(deviceType, compatibleVersion));
            fillResultByVersionManagement(vmtPnpVersion, pnpResult);
            return pnpResult;
        }
        
        LOGGER.error("getPackage the deviceVersion is {}.  devId is {}",
            StringUtil.filterLog(deviceVersion), devId);
        
        // A null id becomes 0. In existPackage's four-argument overload, 0 together with a null IP
        // falls back to the plain type/version check.
        int tmpDevId = null != devId ? devId.intValue() : 0;
        
        // Only when no local package is found does the call reach the locked download path.
        return getPnpPackage(deviceType, deviceVersion, deviceIp, tmpDevId, vmtPnpVersion);
    }
    
    @Override
    public PnpResult getPackage(String deviceType, String deviceVersion, String deviceIp, Integer devId,
        String vmtPnpVersion, String downloadFile)
    {
        // The id is unboxed here, so this overload needs a non-null devId.
        PnpResult pnpResult =
            getFtpPnpOfferor(devId.intValue()).offerPackage(deviceType, deviceVersion, deviceIp, devId, downloadFile,
                null);
        // The offeror's reason is saved and set back after the version check, so the returned
        // reason is the offeror's whatever the check does to the result code.
        String resultReason = pnpResult.getReason();
        
        // Listeners are notified before the version check, so a download can be announced even
        // when the result then becomes the version-mismatch code.
        notifyObserver(pnpResult, deviceType, deviceVersion, deviceIp, vmtPnpVersion);
        fillResultByVersionManagement(vmtPnpVersion, pnpResult);
        
        pnpResult.setReason(resultReason);
        return pnpResult;
    }
    
    /**
     * <获取Pnp软件包>
     */
    public PnpResult getPnpPackage(String deviceType, String deviceVersion, String deviceIp, int tmpDevId,
        String vmtPnpVersion)
    {
        PnpResult pnpResult;
        synchronized (monitor)
        {
            // Checked again inside the lock, so a thread that waited while another downloaded the
            // same package returns the copy now on disk instead of downloading again.
            if (existPackage(deviceType, deviceVersion, deviceIp, tmpDevId))
            {
                String finalDevName = deviceType;
                // For these two application names, the form carries the exact type from
                // getDevExactType (called with 0 and the device id) instead of the given type.
                if ("weblct".equals(DefaultConstants.getAppName())
                    || "nemgr_webtrans".equals(DefaultConstants.getAppName()))
                {
                    finalDevName = PnpConstants.getDevExactType(deviceType, 0, tmpDevId);
                }
                
                pnpResult = new PnpResult(new PnpForm(finalDevName, deviceVersion));
                fillResultByVersionManagement(vmtPnpVersion, pnpResult);
                return pnpResult;
            }
            
            LOGGER.info("enter pnpp download,devID:{},devIP:{},deviceType:{},deviceVersion:{}",
                tmpDevId,
                deviceIp,
                deviceType,
                deviceVersion);
            // Writes the enter record to the separate tracking logger; the matching exit record
            // follows the download and the checks.
            trackingPnppInfo(0, true, deviceType, deviceVersion, deviceIp, tmpDevId);
            
            pnpResult =
                getFtpPnpOfferor(tmpDevId).offerPackage(deviceType,
                    deviceVersion,
                    deviceIp,
                    tmpDevId,
                    "pnpp.7z",
                    null);
            
            // Saved so the FTP reason can be put back after the compatible fallback and the
            // version check.
            String resultReason = pnpResult.getReason();
            pnpResult.setReason(resultReason);
            notifyObserver(pnpResult, deviceType, deviceVersion, deviceIp, vmtPnpVersion);
            // Any non-zero download result hands the failure code to the compatible offeror. Its
            // result, possibly for another version, replaces the FTP result entirely.
            if (0 != pnpResult.getResult())
            {
                pnpResult =
                    compatiblePnpOfferor.offerPackage(deviceType, deviceVersion, pnpResult.getResult());
            }
            fillResultByVersionManagement(vmtPnpVersion, pnpResult);
            // The saved reason is restored only when it is non-empty and differs, so a fallback
            // result still carries the FTP failure reason.
            if (!StringUtil.isEmpty(resultReason) && !resultReason.equals(pnpResult.getReason()))
            {
                pnpResult.setReason(resultReason);
            }
            LOGGER.info("exit pnpp download,devID:{},devIP:{},deviceType:{},deviceVersion:{}",
                tmpDevId,
                deviceIp,
                deviceType,
                deviceVersion);
            // The exit record logs the final code, after the fallback and the version check.
            trackingPnppInfo(pnpResult.getResult(),
                false,
                deviceType,
                deviceVersion,
                deviceIp,
                tmpDevId);
        }
        return pnpResult;
    }
    
    /**
     * 获取yang屏蔽的pnp结果
     *
     * @param devId
     *            设备id
     * @param deviceIp
     *            设备ip
     * @param deviceType
     *            设备类型
     * @param deviceVersion
     *            设备版本
     * @param vmtPnpVersion
     *            pnp版本
     * @return PnpResult
     */
    public PnpResult getYangScreenPnpResult(Integer devId, String deviceIp, String deviceType,
        String deviceVersion, String vmtPnpVersion)
    {
        // Returns a non-null result only when the yang service is registered, the device supports
        // yang and PNP_DIR/<type>/<version>/yang/lock exists. A null return means the caller goes
        // on normally.
        boolean isSupportYang = false;
        
        // 获取yang模块服务
        Object yangModelObj =
            FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
        
        // 不存在直接跳过该步骤
        if (yangModelObj != null)
        {
            // 当前设备是否支持yang
            isSupportYang = ((IYangModelExtPoint)yangModelObj).isSupportYang(devId, null);
            LOGGER.info("the device{} supports yang, devId = {}", isSupportYang ? "" : " not", devId);
            
            // yang lock文件的路径
            StringBuilder sb = new StringBuilder(PnpConstants.PNP_DIR);
            sb.append(File.separator);
            sb.append(PnpConstants.regularDevType(deviceType));
            sb.append(File.separator);
            sb.append(deviceVersion);
            sb.append(File.separator);
            sb.append("yang");
            sb.append(File.separator);
            sb.append("lock");
            String lockFilePath = sb.toString();
            
            // 如果支持yang并且lock文件存在，摒弃本次目录检测
            if (isSupportYang && FileGenerator.generate(lockFilePath).exists())
            {
                PnpResult pnpResult = new PnpResult(new PnpForm(deviceType, deviceVersion));
                // ERROR_CODE is non-zero, so fillResultByVersionManagement leaves it unchanged and
                // only logs.
                pnpResult.setResult(ERROR_CODE);
                fillResultByVersionManagement(vmtPnpVersion, pnpResult);
                LOGGER.error("the yang lock file exists .deviceIp:{}", StringUtil.filterLog(deviceIp));
                return pnpResult;
            }
        }
        return null;
    }
    
    @Override
    public PnppDirInfo getPnppDirInfo(String deviceType, String deviceVersion)
    {
        // Unlike existPackage, the type is used here as given, without regularDevType.
        StringBuilder strngbuilder = new StringBuilder(PnpConstants.PNP_DIR);
        strngbuilder.append(File.separator);
        strngbuilder.append(deviceType);
        strngbuilder.append(File.separator);
        strngbuilder.append(deviceVersion);
        // The directory File is taken before version.ini is appended to the same builder.
        File dir = FileGenerator.generate(strngbuilder.toString());
        
        strngbuilder.append(File.separator);
        strngbuilder.append("version.ini");
        File packagePath = FileGenerator.generate(strngbuilder.toString());
        
        if (!packagePath.exists())
        {
            return null;
        }
        
        // Returns null when version.ini is missing. Otherwise the info holds the package directory
        // and version.ini's last-modified time.
        return new PnppDirInfo(deviceType, deviceVersion, dir, packagePath.lastModified());
    }
    
    @Override
    public void handleLocalFilePackage()
    {
        // Walks PNP_REPOSITORY/<type>/<version>. For each pair whose jar (built from the
        // PNP_JAR_FILE template) exists, the local-file offeror is asked for "pnpp.7z" and its
        // result is discarded.
        File reporsitory = FileGenerator.generate(PnpConstants.PNP_REPOSITORY);
        boolean mkdirsSuccess = true;
        if (!reporsitory.exists())
        {
            mkdirsSuccess = reporsitory.mkdirs();
        }
        
        if (!mkdirsSuccess)
        {
            // Nothing is scanned if the repository directory could not be created.
            return;
        }
        
        File[] deviceTypes = reporsitory.listFiles();
        if (deviceTypes == null)
        {
            return;
        }
        
        for (File type : deviceTypes)
        {
            // listFiles returns null for a plain file, so files at the type level are skipped.
            File[] deviceVersions = type.listFiles();
            if (deviceVersions != null)
            {
                for (File version : deviceVersions)
                {
                    File jarFile = FileGenerator.generate(getJarFilePath(type.getName(), version.getName()));
                    
                    if (jarFile.exists())
                    {
                        localFilePnpOfferor.offerPackage(type.getName(),
                            version.getName(),
                            null,
                            null,
                            "pnpp.7z",
                            null);
                    }
                }
            }
        }
    }
    
    /**
     * 下载成功时通知监听者并发布PnpEvent事件
     * 
     * @param pnpResult
     *            下载结果
     */
    public void notifyObserver(PnpResult pnpResult, String deviceType, String deviceVersion, String deviceIp,
        String vmtPnpVersion)
    {
        // Acts only on a success result (0) and outside independence mode. Listener calls run on
        // their own thread, while the event is published on the calling thread, and a publish
        // failure is only logged.
        if (0 == pnpResult.getResult() && !VmfCommonContants.isIndependence())
        {
            IEventManager eventManager = Activator.getEventManager();
            LOGGER.info("getEventManager().sendEvent {}", eventManager);
            
            PnpEvent event = new PnpEvent(deviceType, deviceVersion, deviceIp, vmtPnpVersion);
            notifyObserver(event);
            if (null != eventManager)
            {
                try
                {
                    eventManager.publishEvent(event);
                }
                catch (EventExcpetion e)
                {
                    LOGGER.error("publishEvent failed.", e);
                }
            }
            else
            {
                LOGGER.error(" getEventManager is NULL ");
            }
        }
    }
    
    /**
     * 注册监听
     * 
     * @param listener
     */
    @Override
    public void registerPnppEventListener(PnppEventListener listener)
    {
        synchronized (PNPP_EVENT_LISTENERS)
        {
            // Set semantics: registering the same listener twice keeps a single entry, decided by
            // the listener's equals and hashCode.
            PNPP_EVENT_LISTENERS.add(listener);
        }
    }
    
    /**
     * 反注册监听
     * 
     * @param listener
     */
    @Override
    public void unRegisterPnppEventListener(PnppEventListener listener)
    {
        synchronized (PNPP_EVENT_LISTENERS)
        {
            PNPP_EVENT_LISTENERS.remove(listener);
        }
    }
    
    private void fillResultByVersionManagement(String vmtPnpVersion, PnpResult pnpResult)
    {
        // Applies only to a success result with a caller version. The package version is the
        // "version" property of the PNP_VERSION file for the result form's type and version; a
        // missing file or property leaves the result unchanged.
        if (0 == pnpResult.getResult() && null != vmtPnpVersion)
        {
            String pnpVersion =
                readVersion(pnpResult.getPnpForm().getDeviceType(), pnpResult.getPnpForm().getDeviceVersion());
            if (null == pnpVersion)
            {
                LOGGER.info("Debug pnpp loading : pnpVersion = null");
                return;
            }
            
            // Major versions are the text before the first '.', compared as strings. For example,
            // caller "2.5" and package "3.1" give "2" against "3", compareTo is negative, so the
            // code becomes 1107525813 and the form is cleared. An equal or lower package major
            // leaves the result alone.
            String mainVmtVersion = vmtPnpVersion.substring(0, vmtPnpVersion.indexOf("."));
            String mainPnpVersion = pnpVersion.substring(0, pnpVersion.indexOf("."));
            int compareTo = mainVmtVersion.compareTo(mainPnpVersion);
            if (compareTo < 0)
            {
                pnpResult.setResult(1107525813);
                pnpResult.setPnpForm(null);
            }
        }
        else
        {
            LOGGER.info("Debug pnpp loading : pnpResult.getResult() = {}; vmtPnpVersion = null",
                pnpResult.getResult());
        }
    }
    
    private String getJarFilePath(String deviceType, String deviceVersion)
    {
        // Fills {deviceType}, normalised by regularDevType, and {deviceVersion} into the
        // PNP_JAR_FILE template.
        String jarFilePath = PnpConstants.PNP_JAR_FILE.replace("{deviceType}",
            PnpConstants.regularDevType(deviceType));
        jarFilePath = jarFilePath.replace("{deviceVersion}", deviceVersion);
        return jarFilePath;
    }
    
    private void notifyObserver(final PnpEvent event)
    {
        // One new thread per event. It holds the set's lock while iterating, so register and
        // unregister calls wait until every listener has run.
        Thread pnppEventThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                synchronized (PNPP_EVENT_LISTENERS)
                {
                    for (PnppEventListener listener : PNPP_EVENT_LISTENERS)
                    {
                        try
                        {
                            listener.onDownloadSuccess(event);
                        }
                        catch (Exception e)
                        {
                            // Each listener's exception is caught and logged, so the remaining
                            // listeners are still called.
                            LOGGER.error("{}.onDownloadSuccess exception", listener, e);
                        }
                    }
                }
            }
        });
        // The name suffix is the creation time in milliseconds.
        pnppEventThread.setName("pnppEventProcess-" + System.currentTimeMillis());
        LOGGER.info("old Thread: {} , new Thread: {)}.", Thread.currentThread(), pnppEventThread);
        pnppEventThread.start();
    }
    
    private String readVersion(String deviceType, String deviceVersion)
    {
        // Same template scheme as getJarFilePath, applied to PNP_VERSION.
        String versionFile = PnpConstants.PNP_VERSION.replace("{deviceType}", PnpConstants.regularDevType(deviceType));
        versionFile = versionFile.replace("{deviceVersion}", deviceVersion);
        Properties properties = new Properties();
        FileInputStream fis = null;
        // An IOException from opening or loading is logged and leaves the properties empty, so the
        // method returns null.
        try
        {
            fis = FileGenerator.generateInputStream(versionFile);
            properties.load(fis);
        }
        catch (IOException ex)
        {
            LOGGER.error("Failed to read compatible config.", ex);
        }
        finally
        {
            // The stream is closed in finally whether or not loading succeeded; a close failure is
            // only logged.
            try
            {
                if (null != fis)
                {
                    fis.close();
                }
                
            }
            catch (IOException ex)
            {
                LOGGER.error("Failed to close a file inputstream.", ex);
            }
        }
        
        return properties.getProperty("version");
    }
    
    @Override
    public void pnppPatch(PnpPatchForm pnpPatchForm)
    {
        //based on different system locate pnp path
        String pnpPath = null;
        // In independent deployment, the package path is built from the form's type and version.
        // Otherwise it is looked up from the device IP.
        if (VmfCommonContants.isDeploymentIndependent())
        {
            pnpPath = PnpConstants.PNP_DIR + File.separator + PnpConstants.regularDevType(pnpPatchForm.getDevType()) + File.separator + pnpPatchForm.getVersion();
        }
        else
        {
            String devIp = pnpPatchForm.getDevIp();
            pnpPath = PnpPathUtil.getPnppPathByDevIp(devIp);
        }
        
        if (StringUtils.isEmpty(pnpPath))
        {
        	LOGGER.error("pnppPatch failed,beacause the pnpPath is null,deviceIp:{}");
        	return;
        }
        File pnpWorkDir = FileGenerateUtil.generate(pnpPath);
        // The patch directory is derived from the version segment of the path; see getPnpPatchDir.
        File pnpPatchDir = getPnpPatchDir(pnpPath);
        // Returns silently when either the work directory or the patch directory is missing.
        if (!CommonUtil.exists(pnpWorkDir) || !CommonUtil.exists(pnpPatchDir))
        {
            return;
        }

        // The resource directory inside the work directory; its files are moved out only after the
        // patch has been copied in.
        File srcResDir =
            FileGenerateUtil.generate(FileHelperImpl.getFilePath(pnpWorkDir)
                + PnpConstants.RES_RELATIVEPATH);

        // Builds the prefix "<type>_<version>_" handed to moveAndRenameFiles together with the jar
        // file.
        StringBuilder sb = new StringBuilder();
        sb.append(PnpConstants.regularDevType(pnpPatchForm.getDevType()));
        sb.append("_");
        sb.append(pnpPatchForm.getVersion());
        sb.append("_");

        //patch pnp
        patchPnpp(pnpWorkDir,pnpPatchDir);
        File jarFile = FileGenerateUtil.generate(getJarFilePath(pnpPatchForm.getDevType(),
            pnpPatchForm.getVersion()));

        // move jar file
        if (CommonUtil.exists(srcResDir))
        {
            File absoluteRes =
                FileGenerateUtil.generate(PnpConstants.RES_ABSOLUTEPATH);
            // A failed mkdirs is only logged; the move below is still attempted.
            if (!absoluteRes.exists())
            {
                if (!absoluteRes.mkdirs())
                {
                    LOGGER.error("pnppPatch:absoluteRes.mkdirs failed");
                }
            }
            fileHelper.moveAndRenameFiles(jarFile, srcResDir,absoluteRes,sb.toString());
        }
        
    }
    
    private File getPnpPatchDir(String path)
    {
        // The two patterns are tried in order, and the first match found for a pattern is used.
        // For "/pnp/t/V1R2C10SPC300/x", the first pattern matches "10SPC300" and m.end() cuts the
        // path right after "300", so the method checks "/pnp/t/V1R2C10SPC300_NMS_PATCH".
        String[] regexs = {"[\\d]{2}SPC[\\d]{3}", "[\\d]{3}C[\\d]{2}"};
        for (int i = 0; i < regexs.length; i++)
        {
            Pattern p = Pattern.compile(regexs[i]);
            Matcher m = p.matcher(path);
            if (m.find())
            {
                String pnpPath = path.substring(0, m.end());
                // If the patch directory for the first pattern's prefix does not exist, the second
                // pattern is tried. The method returns null when neither gives an existing
                // directory.
                if (CommonUtil.exists(FileGenerateUtil.generate(pnpPath + "_NMS_PATCH")))
                {
                    return FileGenerateUtil.generate(pnpPath + "_NMS_PATCH");
                }
            }
        }
        return null;
    }
    
    private void patchPnpp(File pnp,File patch)
    {
        try
        {
            // Copies the contents of the patch directory into the work directory. A failure is
            // logged at info level and not passed on, so pnppPatch goes on to the resource move
            // either way.
            FileSystemUtils.copyRecursively(patch, pnp);
            LOGGER.info("Pnp Patch Succeed: {}", pnp.getName());
        }
        catch (IOException e)
        {
            LOGGER.info("Pnp Patch Failed: {}", pnp.getName());
        }
    }

    private void trackingPnppInfo(int result, boolean start, String deviceType, String deviceVersion,
        String deviceIp, Integer devId)
    {
        // A start call writes the enter record; any other call writes the exit record with the
        // result code.
        if (start)
        {
            PNPPLOGGER.info("enter pnpp download,devID:{},devIP:{},deviceType:{},deviceVersion:{}",
                devId,
                deviceIp,
                deviceType,
                deviceVersion);
        }
        else
        {
            PNPPLOGGER.info("exit pnpp download result:{},devID:{},devIP:{},deviceType:{},deviceVersion:{}",
                result,
                devId,
                deviceIp,
                deviceType,
                deviceVersion);
        }
    }
    
    /**
     * @return the fileHelper
     */
    public FileHelper getFileHelper()
    {
        return fileHelper;
    }
    
    /**
     * @param fileHelper
     *            the fileHelper to set
     */
    public void setFileHelper(FileHelper fileHelper)
    {
        this.fileHelper = fileHelper;
    }
    
    /**
     * @return the compatiblePnpOfferor
     */
    public CompatiblePnpOfferor getCompatiblePnpOfferor()
    {
        return compatiblePnpOfferor;
    }
    
    /**
     * @param compatiblePnpOfferor
     *            the compatiblePnpOfferor to set
     */
    public void setCompatiblePnpOfferor(CompatiblePnpOfferor compatiblePnpOfferor)
    {
        this.compatiblePnpOfferor = compatiblePnpOfferor;
    }
    
    /**
     * @param ftpPnpOfferor
     *            the ftpPnpOfferor to set
     */
    public void setFtpPnpOfferor(PnpOfferor ftpPnpOfferor)
    {
        // Default offeror returned by both getFtpPnpOfferor overloads unless a per-device one
        // applies.
        this.ftpPnpOfferor = ftpPnpOfferor;
    }
    
    /**
     * @return the localFilePnpOfferor
     */
    public PnpOfferor getLocalFilePnpOfferor()
    {
        return localFilePnpOfferor;
    }
    
    /**
     * @param localFilePnpOfferor
     *            the localFilePnpOfferor to set
     */
    public void setLocalFilePnpOfferor(PnpOfferor localFilePnpOfferor)
    {
        this.localFilePnpOfferor = localFilePnpOfferor;
    }
    
    /**
     * 设置ftpPnpOffer工厂类
     * 
     * @param ftpPnpOfferFactory
     *            ftpPnpOffer工厂类
     */
    public void setFtpPnpOfferFactory(IFtpPnpOfferorFactory ftpPnpOfferFactory)
    {
        this.ftpPnpOfferFactory = ftpPnpOfferFactory;
    }
}
