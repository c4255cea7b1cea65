/*
 * Gives integration callers one facade over the device, NETCONF, virtual router and message
 * template services, all injected through setters. Once Spring has set them, afterPropertiesSet
 * starts a background plug-and-play patch pass over every known device. The device lookups build
 * DeviceInfo from a device's system info plus its type info, joining product and patch version and
 * forming an exact type string. Failures are handled per method: some wrap them in
 * QatOperException, while others log and return an empty map, 0 or null.
 */
package com.huawei.vmf.qat.nms.devmgr;

import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.huawei.uflight.threadpool.ThreadPool;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.VMFAssertNull;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;
import com.huawei.vmf.adapter.fservice.lrvr.service.IVirtualRouterService;
import com.huawei.vmf.adapter.fservice.messagetemplet.service.MessageTempletIF;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.adapter.fservice.netconf.para.service.INetConfService;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.mediation.MessageTempletInfo;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.pnp.domain.PnpPatchForm;
import com.huawei.vmf.common.pnp.service.PnpHandler;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainInstanceType;
import com.huawei.vmf.extendpoint.framework.IDevSysInfo;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.qat.common.log.RunLogger;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceNodeInfo;
import com.huawei.vmf.qat.extendpoint.devmgr.external.DeviceMgrIntegration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

/**
 * 集成业务调用设备管理接口
 * 
 */
public class DeviceMgrIntegrationImpl implements DeviceMgrIntegration, InitializingBean
{
    private static final Logger logger = RunLogger.getRunLogger();
    
    private IDeviceService deviceService;
    
    private INetConfService netConfService;
    
    private PnpHandler pnpHandler;
    
    private IVirtualRouterService vrService;
    
    private MessageTempletIF messageTemplet;
    
    /**
     * Keys of the entries read from the NEMGR_VMF user configuration by the multi-LR and multi-VR
     * checks.
     */
    private static final String KEY_ISSUPPORTMULTILR = "isSupportMultiLR";
    
    private static final String KEY_ISSUPPORTMULTIVR = "isSupportMultiVR";
    
    private static final String VMF_TDT_NAME = "NEMGR_VMF";
    
    @Override
    public void afterPropertiesSet()
    {
        // Runs after injection because the task needs deviceService and pnpHandler. It is handed
        // to the thread pool, so startup does not wait for the pass over all devices.
        doNMSPnppPatch(); // 对已有设备异步执行即插即用补丁处理
    }
    
    private void doNMSPnppPatch()
    {
        ThreadPool.getInstance().execute(() -> {
            logger.info("start doNMSPatch");
            // An exception on any device ends the loop for the devices after it. Both VMF errors
            // and any other exception are caught and logged, so nothing escapes the pool thread.
            try
            {
                List<DevSysInfo> devInfo = deviceService.getAllDevices();
                for (DevSysInfo dev : devInfo)
                {
                    // The type key joins product name, type ID and version ID with underscores;
                    // for example product X, type 12 and version 3 give "X_12_3".
                    String devType = dev.getDevProductName() + "_" + dev.getDevTypeID() + "_" + dev.getDevVersionID();
                    PnpPatchForm pnpPatchForm = new PnpPatchForm(dev.getDevIP(), devType,
                        dev.getDevProductVersion(), dev.getDevPatchVersion());
                    pnpHandler.pnppPatch(pnpPatchForm);
                }
            }
            catch (VMFException e)
            {
                logger.error("doNMSPatch failed", e);
            }
            catch (Exception ex)
            {
                logger.error("doNMSPatch failed", ex);
            }
            finally
            {
                logger.info("end doNMSPatch");
            }
        });
    }
    
    @Override
    public DeviceInfo getDeviceInfoByDeviceId(Integer deviceId)
        throws QatOperException
    {
        DeviceInfo devInfo = null;
        try
        {
            // 输入参数校验
            Integer devId = deviceId;
            VMFAssertNull.validateNullObject(devId);
            
            // A missing service is reported with the same error code as a missing device.
            if (null == deviceService)
            {
                logger.error("Get device info error.deviceService null");
                throw new QatOperException("Get device info error.", new VMFException(1107498880));
            }
            // 获取设备系统信息
            DevSysInfo devSysInfo = deviceService.getDevSysInfo(devId);
            logger.info("deviceId: {}, devInfo : {}", deviceId, devSysInfo);
            
            // A device without a role counts as not found, since the role decides the LR role
            // below.
            if ((null == devSysInfo) || (null == devSysInfo.getDevRole()))
            {
                logger.error("Get device info error.devId is {}", deviceId);
                throw new QatOperException("Get device info error.", new VMFException(1107498880));
            }
            
            // 获取设备类型名称和设备版本
            DevTypeInfo devTypeInfo = deviceService.getDevTypeAndVersion(deviceId);
            if (null == devTypeInfo)
            {
                logger.error("Failed in getDeviceTypeInfo.deviceID:{}", deviceId);
                throw new QatOperException("Get device info error.", new VMFException(1107498880));
            }
            
            // Role 0 maps to the admin domain instance type name; any other role value maps to
            // common.
            String lrRole =
                (0 == devSysInfo.getDevRole()) ? DomainInstanceType.ADMIN.getInstanceTypeName()
                    : DomainInstanceType.COMMON.getInstanceTypeName();
            
            String completeVersion = devSysInfo.getDevProductVersion();
            // For the two named apps, the real product version replaces the reported one. A
            // non-empty patch version is then appended with no separator, for example "V100R001"
            // and "SPC200" give "V100R001SPC200".
            if (("nemgr_v8ptn".equals(DefaultConstants.getAppName())) || ("nemgr_vmf".equals(DefaultConstants.getAppName())))
            {
                completeVersion = devSysInfo.getRealProductVersion();
            }
            String devPatchVersion = devSysInfo.getDevPatchVersion();
            if (!StringUtils.isEmpty(devPatchVersion))
            {
                completeVersion += devPatchVersion;
            }
            
            // 扩展点获取产品版本
            IDevSysInfo sysInfo =
                (IDevSysInfo)FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IDevSysInfo.class);
            //版本处理
            if(sysInfo != null)
            {
                // A registered extension point may rewrite the version string for this device;
                // without one the joined version is kept.
                completeVersion = sysInfo.getWrapperProductVersionByDevId(devId, completeVersion);
            }
            
            //webtrans应用以设备ID代替设备版本ID组装精确类型
            String devSysOID = devSysInfo.getDevSysOID();
            String devExactType =
                PnpConstants.getDevExactType(devTypeInfo.getDevTypeName(), devTypeInfo.getDevTypeID(), devTypeInfo.getDevVersionID());
            // For the webtrans app, the device ID takes the place of the version ID when the exact
            // type is built.
            if("nemgr_webtrans".equals(DefaultConstants.getAppName()))
            {
                devExactType =
                    PnpConstants.getDevExactType(devTypeInfo.getDevTypeName(), devTypeInfo.getDevTypeID(), devId);
            }
            
            devInfo =
                new DeviceInfo(devSysInfo.getDevIP(), devSysInfo.getDevName(), completeVersion, devExactType, devId,
                    devSysOID, lrRole, devPatchVersion);
        }
        catch (NumberFormatException e)
        {
            // Number-format and VMF failures are both rethrown as QatOperException with the
            // original kept as cause.
            QatOperException ex = new QatOperException("Get device info error.", e);
            logger.error("Get device info error.", ex);
            throw ex;
        }
        catch (VMFException e)
        {
            QatOperException ex = new QatOperException("Get device info error.", e);
            logger.error("Get device info error.", ex);
            throw ex;
        }
        return devInfo;
    }
    
    @Override
    public Map<String, List<String>> getManagedDeviceTypesAndVersions()
    {
        PerfLogger.debug("enter getManagedDeviceTypesAndVersions");
        try
        {
            // On failure the wrapping exception is built only to be logged, and an empty map is
            // returned, so callers see the same result as when no types are managed.
            return deviceService.getManagedDeviceTypesAndVersions();
        }
        catch (VMFException e)
        {
            QatOperException ex = new QatOperException("Get managedDeviceTypesAndVersions info error.", e);
            logger.error("Get managedDeviceTypesAndVersions info error.", ex);
            return new HashMap<String, List<String>>();
        }
    }
    
    @Override
    public Map<String, String> getUserLoginInfoByDevIP(String loginDevIP)
        throws QatOperException
    {
        // Spring's Assert throws IllegalArgumentException for a null IP before any service call.
        Assert.notNull(loginDevIP, "loginDevIP must not be null.");
        NetConfPara netConfPara = null;

        try
        {
            // Linear scan for the first entry whose device IP equals the given one. No match, or a
            // NETCONF error, leaves para null, which yields an empty map.
            List<NetConfPara> allNetConfPara = netConfService.getAllNetConfPara();
            
            for (NetConfPara para : allNetConfPara)
            {
                if (para.getDevIP().equals(loginDevIP))
                {
                    netConfPara = para;
                    break;
                }
            }
        }
        catch (NetconfException e)
        {
            logger.error("Integration deploy get userloginInfo error. e= ", e);
        }
        return toMap(netConfPara);
    }
    
    @Override
    public List<DeviceNodeInfo> getVRList(String httpSessionID, Integer deviceID)
        throws QatOperException
    {
        List<DeviceNodeInfo> vrList = null;
        // A null device ID yields null rather than an empty list, and so does a null answer from
        // the VR service.
        if (null == deviceID)
        {
            return vrList;
        }
        int devID = deviceID;
        try
        {
            // 下面调用device平台的服务
            Collection<VirtualRouter> vrs = vrService.getVrList(devID);
            if (null == vrs)
            {
                logger.error("vrs is null");
                return vrList;
            }
            vrList = new ArrayList<DeviceNodeInfo>(vrs.size());
            for (VirtualRouter vr : vrs)
            {
                // Each VR becomes a node whose ID is the VR ID as text, labelled with the VR name.
                DeviceNodeInfo devNode = new DeviceNodeInfo(vr.getVrID().toString(), vr.getVrName());
                vrList.add(devNode);
            }
        }
        catch (VMFException exception)
        {
            QatOperException ex = new QatOperException("Integration deploy get UserLoginInfo error.", exception);
            logger.error("Integration deploy get VR List error. deviceID=" + deviceID);
            throw ex;
        }
        return vrList;
    }
    
    private Map<String, String> toMap(NetConfPara para)
    {
        // Keys are fixed names. Values joined with "" become strings, so a null IP turns into
        // "null", while a null user name, private key or password is stored as null. An unmatched
        // IP gives an empty map.
        Map<String, String> map = new HashMap<String, String>();
        if (null != para)
        {
            map.put("UserName", para.getUserName());
            map.put("Port", "" + para.getPort());
            map.put("IPAddr", "" + para.getDevIP());
            map.put("AuthMode", "" + para.getAuthMode());
            map.put("PrivateKey", para.getPrivateKey());
            map.put("Password", para.getPassword());
            map.put("loginTimeout", "" + para.getLoginTimeout());
            map.put("responseTimeout", "" + para.getResponseTimeout());
        }
        
        return map;
    }
    
    @Override
    public List<DeviceInfo> getAllDeviceInfo()
        throws QatOperException
    {
        List<DeviceInfo> allDev = null;
        try
        {
            
            // Each device is converted in turn, and the first one that cannot be converted aborts
            // the whole list, since sysInfo2DeviceInfo throws instead of skipping.
            Collection<DevSysInfo> devices = deviceService.getAllDevices();
            allDev = new ArrayList<DeviceInfo>(devices.size());
            for (DevSysInfo devSysInfo : devices)
            {
                DeviceInfo devInfo = sysInfo2DeviceInfo(devSysInfo);
                allDev.add(devInfo);
            }
        }
        catch (VMFException e)
        {
            QatOperException ex =
                new QatOperException(1107498880, "Get device info error.", e);
            logger.error("getAllDeviceInfo error.", ex);
            throw ex;
        }
        return allDev;
    }
    
    private DeviceInfo sysInfo2DeviceInfo(DevSysInfo devSysInfo)
        throws QatOperException
    {
        DeviceInfo devInfo = null;
        // Unlike getDeviceInfoByDeviceId, this conversion keeps the reported product version and
        // does not pass it through the extension point. The exact type is always built from the
        // version ID, whatever the app.
        if ((null != devSysInfo) && (null != devSysInfo.getDevRole()))
        {
            Integer deviceId = devSysInfo.getDevID();
            try
            {
                // 获取设备
                DevTypeInfo devTypeInfo = deviceService.getDevTypeAndVersion(deviceId);
                if (null == devTypeInfo)
                {
                    logger.error("Failed in getDeviceTypeInfo.deviceID:{}", deviceId);
                    throw new QatOperException(1107498880, "Get device info error.");
                }
                
                String lrRole =
                    (0 == devSysInfo.getDevRole()) ? DomainInstanceType.ADMIN.getInstanceTypeName()
                        : DomainInstanceType.COMMON.getInstanceTypeName();
                
                String completeVersion = devSysInfo.getDevProductVersion();
                String devPatchVersion = devSysInfo.getDevPatchVersion();
                if (!StringUtils.isEmpty(devPatchVersion))
                {
                    completeVersion += devPatchVersion;
                }
                
                String devExactType =
                    PnpConstants.getDevExactType(devTypeInfo.getDevTypeName(), devTypeInfo.getDevTypeID(), devTypeInfo.getDevVersionID());
                
                devInfo =
                    new DeviceInfo(devSysInfo.getDevIP(), devSysInfo.getDevName(), completeVersion, devExactType,
                        deviceId, devSysInfo.getDevSysOID(), lrRole, devPatchVersion);
            }
            catch (VMFException e)
            {
                logger.error("sysInfo2DeviceInfo error.", e);
                throw new QatOperException(1107498880, "sysInfo2DeviceInfo error.");
            }
        }
        else
        {
            logger.error("invalid para : devSysInfo is null or devRole is null.");
            throw new QatOperException(1107498880, "sysInfo2DeviceInfo error.");
        }
        return devInfo;
    }
    
    @Override
    public int getDevIDByDevIP(String devIP)
        throws QatOperException
    {
        try
        {
            // On a lookup failure the error is logged and 0 is returned instead of throwing.
            return deviceService.getDevIDByIP(devIP);
        }
        catch (VMFException e)
        {
            logger.error("getDevID error.", e);
            return 0;
        }
    }
    
    @Override
    public String getDevTypeNameByDevIP(String devIP)
        throws QatOperException
    {
        // Returns null when no DAO is available or no device has this IP.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        if (null == dao)
        {
            return null;
        }
        DevSysInfo devSysInfo = new DevSysInfo();
        devSysInfo.setDevIP(devIP);
        
        // 通过IP去查询数据，查询的条件只能设定IP
        String[] devSysFieldName = new String[] {"devIP"};
        try
        {
            Collection<DevSysInfo> devices =
                dao.queryByFields(DevSysInfo.class, devSysFieldName, Arrays.asList(devSysInfo), false);
            if (devices.size() <= 0)
            {
                return null;
            }
            
            Collection<DevTypeInfo> devTypeInfoValueList = new ArrayList<DevTypeInfo>();
            
            String[] fieldNames = new String[] {"devSysOID"};
            
            for (DevSysInfo devSys : devices)
            {
                DevTypeInfo devTypeInfo = new DevTypeInfo();
                // The real system OID is preferred, and the reported OID is used when it is empty.
                // Each matching device adds one probe that matches on devSysOID alone.
                String realSysOid = devSys.getRealSysOID();
                if (StringUtils.isEmpty(realSysOid))
                {
                    realSysOid = devSys.getDevSysOID();
                }
                devTypeInfo.setDevSysOID(realSysOid);
                devTypeInfoValueList.addAll(Arrays.asList(devTypeInfo));
            }
            
            Collection<DevTypeInfo> devTypeInfoList =
                dao.queryByFields(DevTypeInfo.class, fieldNames, devTypeInfoValueList, false);
            
            // Devices exist but no type row matches their OIDs; this is reported as an error, not
            // as null.
            if (devTypeInfoList.size() <= 0)
            {
                throw new QatOperException(1107498880, "real sysoid doesn't exist.");
            }
            
            // Only the first matched type is used, with every "(V8)" removed from its name; for
            // example "ABC(V8)" becomes "ABC".
            for (DevTypeInfo devtypeinfo : devTypeInfoList)
            {
                logger.info("end getDevTypeName.");
                return devtypeinfo.getDevTypeName().replace("(V8)", "");
            }
            
        }
        catch (VMFException e)
        {
            // The VMF failure is replaced by a QatOperException with its own code, and the cause
            // is only logged.
            logger.error("getDevTypeNameByDevIP error.", e);
            throw new QatOperException(1107525694, "getDevTypeNameByDevIP error.");
        }
        return null;
    }
    
    @Override
    public boolean isSupportMultiLR(String arg0, String arg1)
    {
        // A name starting with "ptn", in any letter case, always yields false. Any other name,
        // including null, takes its answer from the multi-LR entry of the stored configuration,
        // and the second argument is not used.
        if ((arg0 != null) && arg0.toLowerCase(Locale.ENGLISH).startsWith("ptn"))
        {
            return Boolean.FALSE;
        }
        return Boolean.valueOf(CommonDBInfoUtil.getUserCfgInfo(VMF_TDT_NAME, KEY_ISSUPPORTMULTILR));
    }
    
    @Override
    public boolean isSupportMultiVR(String arg0, String arg1)
    {
        // Same rule as isSupportMultiLR, but reads the multi-VR configuration entry.
        if ((arg0 != null) && arg0.toLowerCase(Locale.ENGLISH).startsWith("ptn"))
        {
            return Boolean.FALSE;
        }
        return Boolean.valueOf(CommonDBInfoUtil.getUserCfgInfo(VMF_TDT_NAME, KEY_ISSUPPORTMULTIVR));
    }
    
    @Override
    public List<MessageTempletInfo> getSessionCheckMessages(AdapterInfo adaptor)
    {
        // Delegates directly, so messageTemplet must have been injected before this is called.
        return messageTemplet.getSessionCheckMessages(adaptor);
    }
    
    /**
     * The setters are the injection points Spring uses; deviceService and pnpHandler must be set
     * before afterPropertiesSet starts the background patch pass.
     */
    public void setDeviceService(IDeviceService deviceService)
    {
        this.deviceService = deviceService;
    }
    
    public void setNetConfService(INetConfService netConfService)
    {
        this.netConfService = netConfService;
    }
    
    public void setPnpHandler(PnpHandler pnpHandler)
    {
        this.pnpHandler = pnpHandler;
    }
    
    public void setVrService(IVirtualRouterService vrService)
    {
        this.vrService = vrService;
    }
    
    public void setMessageTemplet(MessageTempletIF messageTemplet)
    {
        this.messageTemplet = messageTemplet;
    }
    
    public PnpHandler getPnpHandler()
    {
        return pnpHandler;
    }
    
}
