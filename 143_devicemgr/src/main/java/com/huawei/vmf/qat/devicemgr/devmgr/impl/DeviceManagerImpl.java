/*
 * Implements the integration login entry point. handleLoginDevice refreshes the browser's online
 * session state, registers an HTTP session, and then builds the reply in getPnpFormVoidOperResult.
 * That reply combines the device's existing PnP info with a multi-VR support flag. When session
 * registration succeeds, the reply is marked OK, a primary device id is set if none is held, and a
 * device change entry is written to persistence. The version in that entry comes from the
 * DeviceMgr's current DeviceInfo whenever one exists.
 */
package com.huawei.vmf.qat.devicemgr.devmgr.impl;

import com.huawei.vmf.adapter.common.utilty.VMFAssertNull;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.devicemgr.devinfo.LoginDeviceAndBrowserInfo;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceManager;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceMgr;
import com.huawei.vmf.qat.devicemgr.devnavigator.LRVRCapabilityMgr;
import com.huawei.vmf.qat.devicemgr.util.Activator;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;
import com.huawei.vmf.qat.persistence.service.DevChange;
import com.huawei.vmf.qat.persistence.service.ServiceFactory;
import com.huawei.vmf.qat.security.support.HttpSessionManager;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** QAT与外部集成使用的设备操作实现类
 *
 */
public class DeviceManagerImpl implements DeviceManager {
    /**
     * 日志logger对象
     */
    private static final Logger logger = LoggerFactory.getLogger(DeviceManagerImpl.class);

    /**
     * 设备操作接口
     */
    private DeviceMgr devMgr;
    /**
     * http session 管理接口
     */
    private HttpSessionManager httpSessionManager;
    
    /**
     * 获取设备能力
     */
    private LRVRCapabilityMgr lrvrCapabilityMgr;
    
    
    /**
     * Spring容器注入HttpSessionManager对象的方法
     * 
     * @param httpSessionManager HttpSessionManager对象
     */
    public void setHttpSessionManager(HttpSessionManager httpSessionManager) {
        this.httpSessionManager = httpSessionManager;
    }
    
    /**
     * Spring容器注入设备操作接口DeviceMgr对象的方法
     *
     * @param devMgr 设备操作接口
     */
    public void setDevMgr(DeviceMgr devMgr) {
        this.devMgr = devMgr;
    }
    /**
     * 
     * <设置设备能力查询>
     *
     * @param lrVrCapabilityMgr 设备能力查询接口
     */
    public void setLrvrCapabilityMgr(LRVRCapabilityMgr lrVrCapabilityMgr)
    {
        this.lrvrCapabilityMgr = lrVrCapabilityMgr;
    }

    @Override
    public OperResult<PnpForm, Void> handleLoginDevice(String devIp, String devId, String devType, String devVersion,
        String browserId) {
        OperResult<PnpForm, Void> operResult = new OperResult<PnpForm, Void>();
        // In independence mode the method returns an empty result and does no session or
        // persistence work.
        if (VmfCommonContants.isIndependence())
        {
            return operResult;
        }
        // 登录设备和浏览器信息组件
        LoginDeviceAndBrowserInfo loginDeviceAndBrowserInfo = new LoginDeviceAndBrowserInfo(devIp,
            devId, devType, devVersion, browserId);
        // This result decides later whether the login is recorded as a device change.
        OperResult<Void, Void> addHttpSessionResult = null;
        logger.info("loginDeviceIntegration. devIP : {}  devId : {}", StringUtil.filterLog(loginDeviceAndBrowserInfo.getDevId()),
            PrimaryDeviceHolder.getDeviceId());
        // 刷新在线Http Session状态
        httpSessionManager.refreshOnlineState(loginDeviceAndBrowserInfo.getBrowserId(),
            loginDeviceAndBrowserInfo.getDevId(), true);
        // 登陆记录用户和设备信息
        addHttpSessionResult = httpSessionManager.addHttpSession(null);
        operResult = getPnpFormVoidOperResult(loginDeviceAndBrowserInfo, addHttpSessionResult);
        return operResult;
    }
    
    /**
     * 获取登陆设备数据
     *
     * @param loginDeviceAndBrowserInfo 登陆设备和浏览器数据
     * @param addHttpSessionResult 登陆用户和设备记录
     * @return 设备登陆
     */
    private OperResult<PnpForm, Void> getPnpFormVoidOperResult(
        LoginDeviceAndBrowserInfo loginDeviceAndBrowserInfo, OperResult<Void, Void> addHttpSessionResult)
    {
        // The capability manager is looked up only when it has not been injected, and the lookup
        // result is cached in the field so later logins reuse it.
        if (lrvrCapabilityMgr == null) {
            lrvrCapabilityMgr = Activator.getService(LRVRCapabilityMgr.class);
        }
        VMFAssertNull.validateNullObject(lrvrCapabilityMgr);
        // The PnP info and the isSupportPartition flag are added whatever the session result is;
        // only the result type and the persistence step depend on it.
        OperResult<PnpForm, Void> operResult = lrvrCapabilityMgr.getPnpExistPnpInfo(loginDeviceAndBrowserInfo.getDevType(),
            loginDeviceAndBrowserInfo.getDevVersion(), loginDeviceAndBrowserInfo.getDevIp(), loginDeviceAndBrowserInfo.getDevId());
        operResult.addAdditionalMsg("isSupportPartition",
            String.valueOf(lrvrCapabilityMgr.isSupportMultiVR(loginDeviceAndBrowserInfo.getDevType(), loginDeviceAndBrowserInfo.getDevVersion(),
            loginDeviceAndBrowserInfo.getDevIp(), loginDeviceAndBrowserInfo.getDevId())));
        //当登录成功时，记录登录设备的变更信息
        if(addHttpSessionResult.getResultType() == OperResultType.OPER_OK){
            // On success the result type is forced to OK, overriding any type that
            // getPnpExistPnpInfo returned; on session failure that returned type is kept
            // unchanged.
            operResult.setResultType(OperResultType.OPER_OK);
            ServiceFactory persistenceService = Activator.getService(ServiceFactory.class);
            DevChange persistenceDevChange = persistenceService.getDevChangeService();
            // When no primary device is recorded yet, the login's devId becomes the primary
            // device, so the change record below never carries a null id from this path.
            if(PrimaryDeviceHolder.getDeviceId() == null){
                logger.info("PrimaryDeviceHolder.getDeviceId() is null");
                PrimaryDeviceHolder.setDeviceId(loginDeviceAndBrowserInfo.getDevId());
            }
            DevChange.DevIdentify devIdentify = new DevChange.DevIdentify(loginDeviceAndBrowserInfo.getDevIp(), 
                    PrimaryDeviceHolder.getDeviceId());
            DeviceInfo deviceInfo = devMgr.getCurrentDeviceInfo(loginDeviceAndBrowserInfo.getBrowserId(),
                    loginDeviceAndBrowserInfo.getDevIp());
            // The stored version is preferred over the one passed in: if the call passes "V1" but
            // getCurrentDeviceInfo returns info with "V2", then "V2" is recorded; with no info,
            // "V1" is recorded.
            String devRealVersion = loginDeviceAndBrowserInfo.getDevVersion();
            if(deviceInfo != null){
                devRealVersion = deviceInfo.getDeviceVersion();
            }
            persistenceDevChange.add(new DevChange.DevInfo(
                    devIdentify, loginDeviceAndBrowserInfo.getDevType(),
                    devRealVersion)
            );
        }
        return operResult;
    }
}
