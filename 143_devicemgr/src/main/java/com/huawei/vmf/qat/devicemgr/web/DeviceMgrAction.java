/*
 * Serves HTTP requests that log a browser session into a device, exit it, and close its workspace
 * session. Each handler reads and output-encodes its parameters, then delegates to DeviceMgr,
 * NetConfManager or HttpSessionManager and writes an OperResult response string. Those services,
 * plus LRVRCapabilityMgr, are resolved through the static getBean. So setApplicationContext must
 * run before init or initExt, which otherwise return early and leave the fields null. On a
 * successful login, the device is recorded in a per-session map and in the persistence DevChange
 * service.
 */
package com.huawei.vmf.qat.devicemgr.web;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.utilty.VMFAssertNull;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.util.WebUtil;
import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.check.HttpReqParaInvalidateException;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceMgr;
import com.huawei.vmf.qat.devicemgr.devnavigator.LRVRCapabilityMgr;
import com.huawei.vmf.qat.devicemgr.netconfmgr.NetConfManager;
import com.huawei.vmf.qat.devicemgr.util.Activator;
import com.huawei.vmf.qat.devicemgr.util.DeviceMgrUtil;
import com.huawei.vmf.qat.persistence.service.DevChange;
import com.huawei.vmf.qat.persistence.service.ServiceFactory;
import com.huawei.vmf.qat.security.support.ActionExt;
import com.huawei.vmf.qat.security.support.DeviceInfo;
import com.huawei.vmf.qat.security.support.DispatchAction;
import com.huawei.vmf.qat.security.support.HttpReqParaInfoEnum;
import com.huawei.vmf.qat.security.support.HttpSessionManager;
import com.huawei.vmf.qat.security.support.MethodInfo;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.util.HttpReqUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

public class DeviceMgrAction extends DispatchAction implements ActionExt
{
    private static final Logger logger = LoggerFactory.getLogger(DeviceMgrAction.class);

    private static final String HANDLEEXITDEVICEREQ = "handleExitDeviceReq";

    private static final String HANDLECLOSESESSIONREQ = "handleCloseSessionReq";

    private static final String HANDLELOGINDEVICEREQ_IDENTIFIER = "handleLoginDeviceReq";
    
    /**
     * Static, so it is shared by all instances; getBean dereferences it without a check and fails
     * if it is called before setApplicationContext.
     */
    private static ApplicationContext context;

    private DeviceMgr devMgr;

    /**
     * Names of handlers that the dispatcher may invoke; it stays null until init runs with a
     * context.
     */
    private Map<String, MethodInfo> map;

    private LRVRCapabilityMgr lrvrCapabilityMgr;

    private NetConfManager netConfManager;
    
    private HttpSessionManager httpSessionManager;

    public Map<String, MethodInfo> getMethodInfoMap()
    {
        return map;
    }

    public void handleCloseSessionReq(HttpServletRequest req, HttpServletResponse rsp) throws IOException
    {

        // getSession() creates a session if none exists, so the id used as the workspace key is
        // never null.
        String httpSessionID = req.getSession().getId();
       
        String deviceIP = null;
        try
        {
            // The IP is HTML-encoded before use, as in the other handlers, so all of them pass the
            // same encoded form as the device key.
            deviceIP = WebUtil.encodeOutput(HttpReqUtil.getPara(HttpReqParaInfoEnum.DEVICE_IP, req));
        }
        catch (HttpReqParaInvalidateException e)
        {
            HttpReqParaExceptionHandler.invalidSession(req, rsp);
            return ;
        }
        OperResult<Void, String> result = new OperResult<Void, String>();
        java.io.PrintWriter out = rsp.getWriter();
        // The success response is written before the cleanup, so a QatOperException below is only
        // logged and the client still sees success.
        out.append(result.toRspString());         
        try
        {
            // The lock is cleared before the online session is released; if clearing throws, the
            // release is skipped.
            netConfManager.setWorkspaceLock(httpSessionID, deviceIP, false);
            netConfManager.releaseOnlineSession(httpSessionID, deviceIP);
        }
        catch (QatOperException e)
        {
            logger.error("close workSpace Session fail!", e);
        }

    }

    public void handleExitDeviceReq(HttpServletRequest req, HttpServletResponse rsp)
    {
        String devIP = null;
        try
        {
            devIP = WebUtil.encodeOutput(HttpReqUtil.getPara(HttpReqParaInfoEnum.DEVICE_IP, req));
        }
        catch (HttpReqParaInvalidateException e)
        {
            HttpReqParaExceptionHandler.invalidSession(req, rsp);
            return ;
        }

        // Verification runs on the already-encoded value, and exitDevice receives that result
        // together with the browser id.
        devIP = DeviceMgrUtil.stringParamVerify(devIP);
        String browserId = HttpReqUtil.getBrowserID(req, rsp);
        OperResult<Void, String> result = devMgr.exitDevice(browserId, devIP);
        String rspText = result.toRspString();

        java.io.PrintWriter out = null;
        try
        {
            // This handler declares no IOException, so a failure to get the writer is logged and
            // the response is left empty.
            out = rsp.getWriter();
            out.append(rspText);
        }
        catch (IOException ioex)
        {
            logger.error("return exitevice Info Failed!", ioex);
        }
    }
    

    public void handleLoginDeviceReq(HttpServletRequest req, HttpServletResponse rsp)
            throws IOException, ServletException
    {
        // In independence mode the request gets no body at all.
        if (VmfCommonContants.isIndependence())
        {
            return;
        }
        loginDeviceIntegration(req, rsp);
    }

    @Override
    public void init()
    {
    	// Without a context every service field stays null and the map is not created, so
    	// getMethodInfoMap returns null.
    	if(null == context)
    	{
    		return;
    	}
    	devMgr = getBean(DeviceMgr.class);
    	lrvrCapabilityMgr = getBean(LRVRCapabilityMgr.class);
    	netConfManager = getBean(NetConfManager.class);
    	httpSessionManager = getBean(HttpSessionManager.class);
        map = new HashMap<String, MethodInfo>();
        if (!map.isEmpty())
        {
            return;
        }
        map.put(HANDLELOGINDEVICEREQ_IDENTIFIER, new MethodInfo(HANDLELOGINDEVICEREQ_IDENTIFIER,
                0L));
        map.put(HANDLEEXITDEVICEREQ, new MethodInfo(HANDLEEXITDEVICEREQ, 0L));
        map.put(HANDLECLOSESESSIONREQ, new MethodInfo(HANDLECLOSESESSIONREQ, 0L));
        map.put("handleGetCurDevInfoReq", new MethodInfo("handleGetCurDevInfoReq", 0L));
    }
    
    private String getDeviceInfo(String deviceType, String deviceVersion, String deviceIp, String devId)
    {
        // Falls back to the Activator lookup when init or initExt did not set the field;
        // validateNullObject then rejects a still-null manager.
        if(lrvrCapabilityMgr == null)
        {
            lrvrCapabilityMgr = Activator.getService(LRVRCapabilityMgr.class);
        }
        VMFAssertNull.validateNullObject(lrvrCapabilityMgr);
        // The result is a data element holding the PnP info followed by a partition flag. For
        // example, if isSupportMultiVR yields true, it ends with <isSupportPartition
        // value="true"/></data>.
        String info = "<data>\n"
            + lrvrCapabilityMgr.getPnpExistInfo(deviceType, deviceVersion, deviceIp, devId)
            + "<isSupportPartition value=\""
            + lrvrCapabilityMgr.isSupportMultiVR(deviceType, deviceVersion, deviceIp, devId)
            + "\"/></data>";
        return info;
    }

    private void loginDeviceIntegration(HttpServletRequest req, HttpServletResponse rsp)
            throws IOException, ServletException
    {
        PerfLogger.debug("enter loginDeviceIntegration()");
        String devIP = null;
        String devId = null;
        String devType = null;
        String devVersion = null;

        try
        {
            // All four parameters are read in one try, so any single invalid one invalidates the
            // session and returns with no response.
            devIP = WebUtil.encodeOutput(HttpReqUtil.getPara(HttpReqParaInfoEnum.DEV_IP, req));
            devId = WebUtil.encodeOutput(HttpReqUtil.getPara(HttpReqParaInfoEnum.DEV_ID, req));
            devType = WebUtil.encodeOutput(HttpReqUtil.getPara(HttpReqParaInfoEnum.DEV_TYPE, req));
            devVersion = WebUtil.encodeOutput(HttpReqUtil.getPara(HttpReqParaInfoEnum.DEV_VERSION, req));
        }
        catch (HttpReqParaInvalidateException e)
        {
            HttpReqParaExceptionHandler.invalidSession(req, rsp);
            return ;
        }

        logger.info("loginDeviceIntegration.devIP : " + StringUtil.filterLog(devIP) + " devId : " +
                PrimaryDeviceHolder.getDeviceId());

        String browserId = HttpReqUtil.getBrowserID(req, rsp);
        // Online state is refreshed before and regardless of the addHttpSession outcome.
        httpSessionManager.refreshOnlineState(browserId, devIP, true);
        OperResult<Void, Void> operResult = httpSessionManager.addHttpSession(req.getSession());
        String rspText = operResult.toRspString();

        java.io.PrintWriter out = rsp.getWriter();
        // Device capability info is appended even when operResult is not OPER_OK.
        out.append(rspText).append(getDeviceInfo(devType, devVersion, devIP, devId));

        if (operResult.getResultType() == OperResultType.OPER_OK)
        {
            HttpSession httpSession = req.getSession();
            // Locking the session makes the read, modify and store of the device map atomic
            // against concurrent logins in the same session, which would otherwise drop entries.
            synchronized (httpSession)
            {
                Map<String, DeviceInfo> deviceInfoMap = (Map<String, DeviceInfo>) httpSession.getAttribute("deviceInfoIdentifier");
                if (null == deviceInfoMap)
                {
                    deviceInfoMap = new HashMap<String, DeviceInfo>();
                }
                // Keyed by the encoded IP, so logging in to the same IP again replaces the earlier
                // DeviceInfo.
                deviceInfoMap.put(devIP, new DeviceInfo(devId));
                logger.info("login device.refresh deviceInfo. deviceIP is " + StringUtil.filterLog(devIP) + ",devId is " + devId);
                // The attribute is set again so that a newly created map is stored; for an
                // existing map it is the same object.
                httpSession.setAttribute("deviceInfoIdentifier", deviceInfoMap);
            }
            ServiceFactory persistenceService = Activator.getService(ServiceFactory.class);
            DevChange persistenceDevChange = persistenceService.getDevChangeService();
            // The persisted identity pairs the request IP with PrimaryDeviceHolder's device id
            // rather than the devId parameter.
            DevChange.DevIdentify devIdentify = new DevChange.DevIdentify(devIP, PrimaryDeviceHolder.getDeviceId());
            com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo deviceInfo = devMgr.getCurrentDeviceInfo(httpSession.getId(), devIP);
            // The request's version is used only when devMgr has no current info for this session
            // and IP; otherwise the device's reported version wins.
            String devRealVersion = devVersion;
            if (deviceInfo != null)
            {
            	devRealVersion = deviceInfo.getDeviceVersion();
			}
			persistenceDevChange.add(new DevChange.DevInfo(devIdentify, devType, devRealVersion));
        }
        PerfLogger.debug("exit loginDeviceIntegration()");
    }


	@Override
	public void initExt() throws Exception {
		if(null == context)
    	{
    		return;
    	}
		if(null == devMgr){
			this.devMgr = getBean(DeviceMgr.class);
		}
		
		if(null == lrvrCapabilityMgr){
			this.lrvrCapabilityMgr = getBean(LRVRCapabilityMgr.class);
		}
		
		if(null == netConfManager){
			this.netConfManager = getBean(NetConfManager.class);
		}
		
		if(null == httpSessionManager){
			this.httpSessionManager = getBean(HttpSessionManager.class);
		}
		
		if(null == devMgr){
			logger.error("devMgr init failed,devMgr is null");
			throw new NullPointerException("devMgr init failed,devMgr is null");
		}
		
		if(null == lrvrCapabilityMgr){
			logger.error("lrvrCapabilityMgr init failed,lrvrCapabilityMgr is null");
			throw new NullPointerException("lrvrCapabilityMgr init failed,lrvrCapabilityMgr is null");
		}
		
		if(null == netConfManager){
			logger.error("netConfManager init failed,netConfManager is null");
			throw new NullPointerException("netConfManager init failed,netConfManager is null");
		}

	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext)
			throws BeansException 
	{
		context = applicationContext;
	}
	
	/**
	 * For an interface type, it returns the first bean in the map that getBeansOfType returns. If
	 * there are none, or the type is a class, it falls through to context.getBean, which throws
	 * when no single matching bean exists.
	 */
	public static <T> T getBean(Class<T> interfaceClazz) throws ServiceNotAvailableException
	{
	    if (interfaceClazz.isInterface())
	    {
	        Map<String, T> bean = context.getBeansOfType(interfaceClazz);
	        if (!bean.values().isEmpty())
	        {
	            return bean.values().iterator().next();
	        }
	    }
	    return context.getBean(interfaceClazz);
	}

}
