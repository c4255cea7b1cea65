/*
 * Manages device login, logout and cached device info for HTTP sessions. loginDevice validates the
 * arguments, clears the session's online state, opens a communication pool through netConfManager
 * and then sets up device info. exitDevice tears that pool down and removes the cached entry once
 * no login to the IP remains. deviceInfoMap is shared with the parent class and caches DeviceInfo
 * by device IP; getCurrentDeviceInfo fills it lazily from the integration service. Outside
 * independent deployment, openHttpSession fetches login parameters for the primary device and
 * calls loginDevice itself. A lazily obtained DevChange service receives add, version-change and
 * forced-sync notices built from IP, ID, type and version.
 */
package com.huawei.vmf.qat.devicemgr.devmgr.impl;

import com.huawei.vmf.adapter.common.utilty.VMFAssertNull;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.service.CommunicationArgumentMgr;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.devinfo.DeviceLoginArg;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceMgr;
import com.huawei.vmf.qat.devicemgr.util.Activator;
import com.huawei.vmf.qat.devicemgr.util.DeviceMgrUtil;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;
import com.huawei.vmf.qat.extendpoint.netconfpara.INetConfParaService;
import com.huawei.vmf.qat.persistence.service.DevChange;
import com.huawei.vmf.qat.persistence.service.ServiceFactory;
import com.huawei.vmf.qat.security.support.HttpSessionManager;
import com.huawei.vmf.qat.security.support.PageType;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.support.QatHttpSessionListener;
import com.huawei.vmf.qat.security.util.HttpReqUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.util.Assert;

/**
 * 设备管理内部接口类
 * 
 */
public class DeviceMgrImpl extends AbstractDeviceMgr implements DeviceMgr, QatHttpSessionListener
{
    /**
     * DevChange service handle, resolved on first use by getDevChg and reused after that.
     */
    private DevChange devChg = null;

    /**
     * getDevChg
     * 
     * @return devStub
     */
    private DevChange getDevChg()
    {
        // The ServiceFactory is looked up through Activator only while no DevChange has been
        // cached; later calls return the stored reference.
        if (null == devChg)
        {
            ServiceFactory serviceFactory = Activator.<ServiceFactory> getService(ServiceFactory.class);
            // Checks the factory lookup result before it is dereferenced.
            VMFAssertNull.validateNullObject(serviceFactory);
            devChg = serviceFactory.getDevChangeService();
        }
        
        return devChg;
    }
    
    /**
     * <增加网元到设备升级模块仓库中>
     * 
     * @param devIp
     *            设备IP
     * @param devId
     *            设备ID
     * @param devType
     *            设备类型
     * @param devVersion
     *            设备版本
     */
    @Override
    public void addDev2Stub(String devIp, int devId, String devType, String devVersion)
    {
        // DevIdentify pairs the IP with the numeric ID, and type and version complete the record
        // passed to add.
        DevChange.DevInfo devInfo = new DevChange.DevInfo(new DevChange.DevIdentify(devIp, devId), devType, devVersion);
        
        getDevChg().add(devInfo);
    }
    
    public void closeHttpSession(String httpSessionID, PageType pageType) throws QatOperException
    {
        // Only logs; the client id is derived from the session id by HttpReqUtil.
        logger.info("closeHttpSession, clientId = {}.", HttpReqUtil.getClientId(httpSessionID));
    }
    
    @Override
    public void delTmpFile(String fileName)
    {
        // An empty name returns at once, so the path below can never resolve to the temp directory
        // itself.
        if (CommonUtil.isEmpty(fileName))
        {
            return;
        }
        
        // The name is appended as given, so it may contain separators or ".." segments; isInTmpDir
        // checks the resolved location before anything is deleted.
        String filePath = GlobalConstants.TMP_DATA_DIR + File.separator + fileName;
        File tmpFile = FileGenerator.generate(filePath);
        
        if (!tmpFile.exists())
        {
            return;
        }
        try
        {
            // A name such as "../x" resolves outside the temp directory, so the file is logged and
            // skipped instead of deleted.
            if (!isInTmpDir(tmpFile))
            {
                logger.error("Tmp device file is not in tmp dir. filePath=" + CommonUtil.getRelativePath(filePath));
                return;
            }
            // forceDelete also removes a directory together with its contents, and it raises
            // IOException on failure.
            FileUtils.forceDelete(tmpFile);
        }
        catch (IOException e)
        {
            // Errors are logged and not rethrown, so the caller gets no signal that deletion
            // failed.
            logger.error("Delete tmp device file error. filePath=" + CommonUtil.getRelativePath(filePath), e);
        }
    }
    
    /**
     * Compares canonical paths, which resolve ".." segments and links, so the real location of the
     * file decides the result.
     */
    private boolean isInTmpDir(File file) throws IOException
    {
        String basePath = FileGenerator.generate(GlobalConstants.TMP_DATA_DIR).getCanonicalPath();
        String targetPath = file.getCanonicalPath();
        // The trailing separator makes the prefix match whole directory names: with base
        // /data/tmp, /data/tmp2/f does not start with /data/tmp/ and is rejected, and so is
        // /data/tmp itself.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.startsWith(prefix);
    }
    
    /**
     * Synchronized on this instance, so concurrent exits cannot interleave the pool teardown with
     * the isLogin check and the map removal.
     */
    @Override
    public synchronized OperResult<Void, String> exitDevice(String httpSessionId, String deviceIp)
    {
        OperResult<Void, String> result = new OperResult<Void, String>();
        OperErrorInfo<String> errorInfo = null;
        // A blank session id or IP yields OPER_NOK with code 1107525718 keyed by the IP, and
        // nothing is torn down.
        if (StringUtils.isBlank(httpSessionId) || StringUtils.isBlank(deviceIp))
        {
            logger.warn("Illegal Argument: deviceIp[" + StringUtil.filterLog(deviceIp) + "]");
            result.setResultType(OperResultType.OPER_NOK);
            result.addError(new OperErrorInfo<String>(deviceIp, 1107525718));
        }
        else
        {
            logger.info("exit device, deviceIP:" + StringUtil.filterLog(deviceIp) + "login mode is independence:"
                    + true + " clientId = " + StringUtil.filterLog(HttpReqUtil.getClientId()));
            try
            {
                // 清空网管的会话池
                netConfManager.deletePoolAndUnRegisterOnlineInfo(httpSessionId, deviceIp);
                // The cached DeviceInfo is dropped only after the last login to this IP has ended,
                // so other sessions on the same device keep the entry.
                if (!netConfManager.isLogin(deviceIp))
                {
                    deviceInfoMap.remove(deviceIp);
                }
                logger.info("exit device successfully. deviceIp: " + StringUtil.filterLog(deviceIp));
            }
            catch (QatOperException qex)
            {
                // A failed teardown reports the same error code as invalid arguments.
                logger.error("device IP:" + StringUtil.filterLog(deviceIp) + ". cause:" + qex.getMessage(), qex);
                result.setResultType(OperResultType.OPER_NOK);
                errorInfo = new OperErrorInfo<String>(deviceIp, 1107525718);
                result.addError(errorInfo);
            }
        }
        
        // Runs on every path, including invalid arguments and failed teardown, so the session's
        // online state for this IP is cleared whatever the result.
        httpSessionMgr.clearOnlineState(httpSessionId, deviceIp);
        return result;
    }
    
    /**
     * forceIncrSyncDB
     * 
     * @param devIp
     *            devIp
     * @param devId
     *            devId
     * @param devType
     *            devType
     * @param devVersion
     *            devVersion
     */
    @Override
    public void forceIncrSyncDB(String devIp, int devId, String devType, String devVersion)
    {
        DevChange.DevInfo devInfo = new DevChange.DevInfo(new DevChange.DevIdentify(devIp, devId), devType, devVersion);
        // Builds the same record as addDev2Stub but asks for a forced incremental sync.
        getDevChg().forceIncrSyncDev(devInfo);
    }
    
    /**
     * forceSyncAllDB
     * 
     * @param devIp
     *            devIp
     * @param devId
     *            devId
     * @param devType
     *            devType
     * @param devVersion
     *            devVersion
     */
    @Override
    public void forceSyncAllDB(String devIp, int devId, String devType, String devVersion)
    {
        DevChange.DevInfo devInfo = new DevChange.DevInfo(new DevChange.DevIdentify(devIp, devId), devType, devVersion);
        // Asks for a forced full sync of the device.
        getDevChg().forceSyncAllDev(devInfo);
    }

    @Override
    public DeviceInfo getCurrentDeviceInfo(String httpSessionID, String devIP)
    {
        // deviceInfo中设备寻址方式为IP 但是设备的deviceInfo中设备寻址方式为devid
        DeviceInfo deviceInfo = null;
        // A blank session id returns null before any lookup.
        if (StringUtils.isBlank(httpSessionID))
        {
            return null;
        }
        
        // On a cache hit the stored DeviceInfo is returned without contacting the integration
        // service.
        deviceInfo = deviceInfoMap.get(devIP);
        if (null == deviceInfo)
        {
            try
            {
                // The integration service is resolved on demand; if it is still null afterwards,
                // null is returned and nothing is cached.
                if (null == deviceMgrIntegration)
                {
                    initDeviceMgrIntegration();
                }
                if (null != deviceMgrIntegration)
                {
                    // The IP is resolved to a numeric ID and stored as text in
                    // PrimaryDeviceHolder, then read back as the lookup key, so this call also
                    // changes the primary device ID seen by later reads of the holder.
                    int neID = deviceMgrIntegration.getDevIDByDevIP(devIP);
                    PrimaryDeviceHolder.setDeviceId(String.valueOf(neID));
                    deviceInfo = deviceMgrIntegration.getDeviceInfoByDeviceId(PrimaryDeviceHolder.getDeviceId());
                    if (null != deviceInfo)
                    {
                        // Only non-null results are cached, so a failed lookup is tried again on
                        // the next call.
                        deviceInfoMap.put(devIP, deviceInfo);
                        
                    }
                }
            }
            catch (QatOperException e)
            {
                // Lookup errors are logged, and the method then returns null.
                logger.error(e.getMessage(), e);
                
            }
        }
        
        logger.info("current deviceInfo=" + deviceInfo + "deviceIP=" + StringUtil.filterLog(devIP));
        return deviceInfo;
    }
    
    /**
     * Returns a new map with the keys deviceType and deviceVersion, or an empty map when the IP
     * has no cached entry; it never returns null.
     */
    public Map<String, String> getDeviceInfoMap(String devIp)
    {
        DeviceInfo info = this.deviceInfoMap.get(devIp);
        Map<String, String> deviceInfoMap = new HashMap<String, String>();
        if (null != info)
        {
            deviceInfoMap.put("deviceType", info.getDeviceType());
            deviceInfoMap.put("deviceVersion", info.getDeviceVersion());
        }
        
        return deviceInfoMap;
    }

    @Override
    public OperResult<Void, String> loginDevice(DeviceLoginArg deviceLoginArg, boolean isLR0, String httpSessionId)
    {
        
        // Spring Assert throws IllegalArgumentException for an empty session id or a null
        // argument, before any logging or connection attempt.
        Assert.hasLength(httpSessionId, "httpSessionID's length must great than 0.");
        Assert.notNull(deviceLoginArg, "deviceLoginArg must not be null.");
        
        logger.info("enter loginDevice=");
        
        OperResult<Void, String> result = new OperResult<Void, String>();
        // Passed into checkAndGetDevLoginArg and later overwritten by the return value of
        // initDeviceInfo.
        OperResult<Void, String> errorResult = new OperResult<Void, String>();
        
        OperErrorInfo<String> errorInfo = null;
        // Read before checkAndGetDevLoginArg may replace the argument; error results and
        // initDeviceInfo use this original IP.
        String deviceIp = deviceLoginArg.getDeviceIP();// 设备IP
        
        logger.info("login device, deviceIP:" + StringUtil.filterLog(deviceIp) + "login mode is independence:"
                + VmfCommonContants.isIndependence());
        try
        {
            // 检查登陆参数的合法性,独立部署场景获取网元信息
            deviceLoginArg = checkAndGetDevLoginArg(deviceLoginArg, isLR0, errorResult);
            
            // 建立通信通道
            // 如果已经登陆但会话已经不存在了,则去建立会话
            logger.info("enter addPoolAndRegisterOnlineInfo");
            // Clears any earlier online state for this session and IP before the new connection is
            // registered.
            httpSessionMgr.clearOnlineState(httpSessionId, deviceIp);
            netConfManager.addPoolAndRegisterOnlineInfo(deviceLoginArg, httpSessionId, false);
            logger.info("connet device successfully. isIndependence = " + VmfCommonContants.isIndependence()
                    + " deviceIP:" + StringUtil.filterLog(deviceLoginArg.getDeviceIP()));
            
        }
        catch (QatOperException qex)
        {
            // Any validation or connection failure returns OPER_NOK with code 1107525648 and skips
            // initDeviceInfo.
            result.setResultType(OperResultType.OPER_NOK);
            errorInfo = new OperErrorInfo<String>(deviceIp, 1107525648);
            result.addError(errorInfo);
            logger.error("device IP:" + StringUtil.filterLog(deviceIp) + ". cause:"
                    + StringUtil.filterLog(qex.getMessage()), qex);
            return result;
        }
        
        // 初始化设备的信息
        errorResult = initDeviceInfo(httpSessionId, deviceIp);
        // A non-null result from initDeviceInfo signals a failure and is returned as it is; null
        // means setup succeeded.
        if (null != errorResult)
        {
            return errorResult;
        }
        
        logger.info("login device successfully. loginDevIP: " + StringUtil.filterLog(deviceIp));
        return result;
    }
    
    public void openHttpSession(String httpSessionId) throws QatOperException
    {
        logger.info("enter openHttpSession");
        PerfLogger.debug("enter openHttpSession()");
        
        // A blank id throws IllegalArgumentException, unlike the QatOperException used for service
        // errors.
        if (StringUtils.isBlank(httpSessionId))
        {
            throw new IllegalArgumentException();
        }
        
        // The IP comes from PrimaryDeviceHolder, not from the session id.
        String devIp = PrimaryDeviceHolder.getDeviceIp();
        
        // For an already cached device, the entry is refreshed by the primary device ID; this is
        // skipped while deviceMgrIntegration is null.
        if (deviceInfoMap.containsKey(devIp))
        {
            logger.info("device has loggined, devIP = {}.", StringUtil.filterLog(devIp));
            try
            {
                if (null != deviceMgrIntegration)
                {
                    DeviceInfo deviceInfo =
                            deviceMgrIntegration.getDeviceInfoByDeviceId(PrimaryDeviceHolder.getDeviceId());
                    deviceInfoMap.put(deviceInfo.getDeviceIp(), deviceInfo);
                }
            }
            catch (QatOperException e)
            {
                // A failed refresh is logged, and the earlier entry stays in the map.
                logger.error("getDeviceInfoByDeviceId error, devid = {}.", PrimaryDeviceHolder.getDeviceId());
            }
        }
        
        // 独立部署部需要登录
        if (!VmfCommonContants.isIndependence())
        {
            PerfLogger.debug("enter initDeviceMgrIntegration()");
            initDeviceMgrIntegration();
            PerfLogger.debug("exit initDeviceMgrIntegration()");
            // Outside independent deployment the integration service is required; without it,
            // openHttpSession throws QatOperException 1107525651.
            if (null == deviceMgrIntegration)
            {
                QatOperException ex =
                        new QatOperException(1107525651,
                                "Get deviceMgrIntegration service error.");
                logger.error("Get deviceMgrIntegration service error.", ex);
                throw ex;
            }
            
            // Performs the actual device login for this session.
            getLoginInfo(httpSessionId, devIp);
        }
    }
    
    /**
     * 获取网元登录参数并登录设备
     * 
     * @param httpSessionId
     *            会话ID
     * @param devIp
     *            设备IP
     * @throws QatOperException
     *             异常
     */
    private void getLoginInfo(String httpSessionId, String devIp) throws QatOperException
    {
        
        // Default argument built from the holder's ID and the given IP; it is used as it is when
        // no INetConfParaService is registered.
        DeviceLoginArg deviceLoginArg = new DeviceLoginArg(PrimaryDeviceHolder.getDeviceId(), devIp);
        deviceLoginArg.setOfficeName("Integration");
        
        INetConfParaService netconfService = Activator.<INetConfParaService> getService(INetConfParaService.class);
        if (netconfService != null)
        {
            try
            {
                // With the service present, the stored login info for the device ID replaces the
                // default argument, and its communication parameters are registered before
                // loginDevice opens the channel.
                Map<String, String> devLoginInfo =
                        netconfService.getUserLoginInfoByDevID(PrimaryDeviceHolder.getDeviceId());
                deviceLoginArg =
                        DeviceMgrUtil.transformToDevLoginArg(devLoginInfo, PrimaryDeviceHolder.getDeviceIp());
                // 获取通信参数
                CommunicateArg communicateArg = DeviceMgrUtil.transformToCommunicateArg(deviceLoginArg);
                CommunicationArgumentMgr.addCommunicateArg(communicateArg);
            }
            catch (VMFException e)
            {
                // Carries the VMFException code and message into a QatOperException; a
                // NetconfException maps to a fixed code instead.
                QatOperException qex = new QatOperException(e.getErrorCode());
                qex.setOperObjMessage(e.getErrorMessage());
                throw qex;
            }
            catch (NetconfException e)
            {
                throw new QatOperException(1107498880, "addCommunicateArg error.");
            }
            
        }
        
        // Logs in through loginDevice with isLR0 set to true.
        OperResult<Void, String> result = loginDevice(deviceLoginArg, true, httpSessionId);
        if (result.getResultType() != OperResultType.OPER_OK)
        {
            // Only the first error is converted, and its code and message become the thrown
            // exception.
            int errorCode = result.getErrors().get(0).getErrorCode();
            String errorMsg = ((OperErrorInfo<String>)result.getErrors().get(0)).getNeErrorMsg();
            QatOperException qex = new QatOperException(errorCode);
            qex.setOperObjMessage(errorMsg);
            throw qex;
        }
    }
    
    @Override
    public void setHttpSessionMgr(HttpSessionManager httpSessionMgr)
    {
        // Stores the manager used by loginDevice and exitDevice and registers this object as its
        // session listener.
        this.httpSessionMgr = httpSessionMgr;
        this.httpSessionMgr.addHttpSessionListener(this);
    }
    
    /**
     * <通知升级特性网元最新情况>
     * 
     * @param devIp
     *            网元IP
     * @param devId
     *            网元ID
     * @param devType
     *            网元类型
     * @param devVersion
     *            网元版本
     */
    @Override
    public void updateDevInStub(String devIp, int devId, String devType, String devVersion)
    {
        DevChange.DevInfo devInfo = new DevChange.DevInfo(new DevChange.DevIdentify(devIp, devId), devType, devVersion);
        
        // Notifies the DevChange service that the device's type or version has changed.
        getDevChg().verChg(devInfo);
    }
    
}
