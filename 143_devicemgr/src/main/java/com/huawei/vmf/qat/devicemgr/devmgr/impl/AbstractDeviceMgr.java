/*
 * Shared base for device managers that holds injected collaborators, a map from device IP to
 * DeviceInfo, and cached system XML content and MOType. Each setter binds a collaborator, and the
 * matching unset method clears it only when the same instance is still held.
 * initDeviceMgrIntegration has to run before initDeviceInfo, which fetches the primary device's
 * info and stores it under the login IP. checkAndGetDevLoginArg and getDevTmpFilePath are
 * protected, non-final defaults that subclasses can override.
 */
package com.huawei.vmf.qat.devicemgr.devmgr.impl;

import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.cmdsender.CommandSender;
import com.huawei.vmf.qat.devicemgr.devinfo.DeviceLoginArg;
import com.huawei.vmf.qat.devicemgr.devinfo.SessionType;
import com.huawei.vmf.qat.devicemgr.devinfo.SessionTypeHolder;
import com.huawei.vmf.qat.devicemgr.netconfmgr.NetConfManager;
import com.huawei.vmf.qat.devicemgr.util.Activator;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;
import com.huawei.vmf.qat.extendpoint.devmgr.external.DeviceMgrIntegration;
import com.huawei.vmf.qat.security.support.HttpSessionManager;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 设备相关操作管理帮助类
 *
 */
public abstract class AbstractDeviceMgr {
    protected static final Logger logger = LoggerFactory.getLogger(AbstractDeviceMgr.class);
    
    /**
     * 设备IP地址和设备信息对应关系
     */
    protected Map<String, DeviceInfo> deviceInfoMap = new HashMap<String, DeviceInfo>();
    
    /**
     * 设备于外部集成的业务处理接口
     */
    protected DeviceMgrIntegration deviceMgrIntegration;
    
    /**
     * HTTP Session管理接口
     */
    protected HttpSessionManager httpSessionMgr;
    
    /**
     * 写日志的system.xml文件内容
     */
    protected volatile String logSysXMLContent = null;
    
    /**
     * 生成MO对应XML的类
     */
    protected MOXMLBuilder moXmlBuilder = null;
    
    /**
     * 设备信息对象转换接口
     */
    protected NetConfManager netConfManager;
    
    /**
     * 设备版本对应模型文件解析接口
     */
    protected SchemaBuilder schemaBuilder = null;
    
    /**
     * systemInfo MO的MOType
     */
    protected volatile MOType systemInfoMOType = null;
    
    /**
     * system.xml文件内容
     */
    protected volatile String sysXMLContent = null;
    
    private CommandSender commandSender;
    
    /**
     * 设置通信节点发送接口
     * 
     * @param commandSender 通信节点发送接口
     */
    public void setCommandSender(CommandSender commandSender) {
        this.commandSender = commandSender;
    }
    
    /**
     * 设置生成MO对应XML的类
     * 
     * @param moXmlBuilder 生成MO对应XML的类
     */
    public void setMOXMLBuilder(MOXMLBuilder moXmlBuilder) {
        this.moXmlBuilder = moXmlBuilder;
    }
    
    /**
     * 取消注入通信节点发送接口
     * 
     * @param commandSender 通信节点发送接口
     */
    public void unsetCommandSender(CommandSender commandSender) {
        // The reference check means unbinding an old sender does not clear a replacement that was
        // bound before the old one was released; the other unset methods follow the same rule.
        if (this.commandSender == commandSender)
            this.commandSender = null;
    }
    
    /**
     * 取消注入HTTP Session管理接口
     * 
     * @param httpSessionMgr HTTP Session管理接口
     */
    public void unsetHttpSessionMgr(HttpSessionManager httpSessionMgr) {
        if (this.httpSessionMgr == httpSessionMgr)
            this.httpSessionMgr = null;
    }
    
    /**
     * 取消注入生成MO对应XML的类
     * 
     * @param moXmlBuilder 生成MO对应XML的类
     */
    public void unsetMOXMLBuilder(MOXMLBuilder moXmlBuilder) {
        if (this.moXmlBuilder == moXmlBuilder)
            this.moXmlBuilder = null;
    }
    
    /**
     * 取消注入设备信息对象转换接口
     * 
     * @param netConfManager 设备信息对象转换接口
     */
    public void unsetNetConfManager(NetConfManager netConfManager) {
        if (this.netConfManager == netConfManager)
            this.netConfManager = null;
    }
    
    /**
     * 取消注入设备版本对应模型文件解析接口
     * 
     * @param schemaBuilder 设备版本对应模型文件解析接口
     */
    public void unsetSchemaBuilder(SchemaBuilder schemaBuilder) {
        if (this.schemaBuilder == schemaBuilder)
            this.schemaBuilder = null;
    }
    
    /**
     * 获取设备登录参数，默认直接返回传入的参数
     * 
     * @param deviceLoginArg 设备登录信息
     * @param isLR0 是否LR0登陆
     * @param operResult 操作结果对象
     * @return 设备登录参数
     * @throws QatOperException 操作异常
     */
    protected DeviceLoginArg checkAndGetDevLoginArg(DeviceLoginArg deviceLoginArg, boolean isLR0,
        OperResult<Void, String> operResult) throws QatOperException {
        // The default ignores isLR0 and operResult and returns the argument unchanged, so a
        // subclass that needs to validate or rewrite login arguments must override this method.
        return deviceLoginArg;
    }
    
    /**
     * 获取临时文件路径，文件名称为devInfos_加当前时间字符串，扩展名为.xls
     * 
     * @return 临时文件路径
     */
    protected String getDevTmpFilePath() {
        // The path is TMP_DATA_DIR, then the platform separator, then "devInfos_", the string from
        // CommonUtil.getDatetimeStr and ".xls"; each call builds a fresh name and creates no file.
        return GlobalConstants.TMP_DATA_DIR + File.separator + "devInfos_" + CommonUtil.getDatetimeStr() + ".xls";
    }
    
    /**
     * 初始化设备IP地址和设备信息对应关系
     *
     *@param browserId 当前浏览器副本编号
     *@param loginDevIP 待初始化的设备IP地址
     *@return 初始化结果数据
     */
    protected OperResult<Void, String> initDeviceInfo(String browserId, String loginDevIP) {
        PerfLogger.debug("enter initDeviceInfo()");
        // Stays null on success, so callers treat null as success and a non-null result as
        // failure.
        OperResult<Void, String> optResult = null;
        try {
            // The session type is set to ONLINE before the lookup, and it is not reset if the
            // lookup fails.
            SessionTypeHolder.setSessionType(SessionType.ONLINE);
            // The info is fetched for the primary device id held by PrimaryDeviceHolder, not
            // looked up from loginDevIP, and then stored under that IP.
            DeviceInfo deviceInfo = deviceMgrIntegration.getDeviceInfoByDeviceId(PrimaryDeviceHolder.getDeviceId());
            deviceInfoMap.put(loginDevIP, deviceInfo);
        } catch (QatOperException qex) {
            logger.error("device IP:"+ StringUtil.filterLog(loginDevIP), qex);
            optResult = new OperResult<Void, String>();
            optResult.setResultType(OperResultType.OPER_NOK);
            // The single error carries the IP as its key, together with the exception's code and
            // message, so the caller can tell which device failed.
            OperErrorInfo<String> errorInfo = new OperErrorInfo<String>(loginDevIP, qex.getErrorCode(),
                qex.getErrorMessage());
            optResult.addError(errorInfo);
            return optResult;
        } 
        PerfLogger.debug("exit initDeviceInfo()");
        return optResult;
    }
    
    /**
     * 初始化设备于外部集成的业务处理接口实例
     */
    protected void initDeviceMgrIntegration() {
        // Looks up the integration by the service name "deviceMgrIntegrationBean" and replaces any
        // instance already held.
        deviceMgrIntegration = Activator.getService("deviceMgrIntegrationBean", DeviceMgrIntegration.class);
    }
    
    /**
     * 设置HTTP Session管理接口
     * 
     * @param httpSessionMgr HTTP Session管理接口
     */
    public void setHttpSessionMgr(HttpSessionManager httpSessionMgr) {
        this.httpSessionMgr = httpSessionMgr;
    }
    
    /**
     * 设置设备信息对象转换接口
     * 
     * @param netConfManager 设备信息对象转换接口
     */
    public void setNetConfManager(NetConfManager netConfManager) {
        this.netConfManager = netConfManager;
    }
    
    /**
     * 设置设备版本对应模型文件解析接口
     * 
     * @param schemaBuilder 设备版本对应模型文件解析接口
     */
    public void setSchemaBuilder(SchemaBuilder schemaBuilder) {
        this.schemaBuilder = schemaBuilder;
    }
}
