/*
 * Answers a client diagnostic request with a single XML result element, chosen by the TYPE
 * parameter. A server test only checks that BundleContextHolder has a context. A device test also
 * looks up NetConfManager and DeviceMgrIntegration, builds login arguments from the device's
 * stored login info, and runs a connectivity test. init registers the one dispatchable handler
 * name in the map that getMethodInfoMap exposes.
 */
package com.huawei.vmf.qat.devicemgr.web;

import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.common.bundle.BundleContextHolder;
import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.check.HttpReqParaInvalidateException;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.devinfo.DeviceLoginArg;
import com.huawei.vmf.qat.devicemgr.netconfmgr.NetConfManager;
import com.huawei.vmf.qat.devicemgr.util.DeviceMgrUtil;
import com.huawei.vmf.qat.extendpoint.devmgr.external.DeviceMgrIntegration;
import com.huawei.vmf.qat.security.support.DispatchAction;
import com.huawei.vmf.qat.security.support.HttpReqParaInfoEnum;
import com.huawei.vmf.qat.security.support.MethodInfo;
import com.huawei.vmf.qat.security.util.HttpReqUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

public class ClientAction extends DispatchAction
{
	private static final Logger logger = LoggerFactory.getLogger(ClientAction.class);

	private static ApplicationContext context;

	private static final String TYPE_TESTSERVER = "testServer";

	private static final String TYPE_TESTDEVICE = "testDevice";
	
	/**
	 * These four fragments are the whole response body: OK on success, NETCONF_NOK when login
	 * arguments cannot be built, DEVICE_NOK when the connectivity test fails, and SERVER_NOK when
	 * no context is available.
	 */
	private static final String RESULT_OK = "<result res=\"OK\"/>";
	
	private static final String RESULT_NOK_NETCONF = "<result res=\"NETCONF_NOK\"/>";
	
	private static final String RESULT_NOK_DEVICE = "<result res=\"DEVICE_NOK\"/>";
	
	private static final String RESULT_NOK_SERVER = "<result res=\"SERVER_NOK\"/>";
	
	private DeviceMgrIntegration deviceMgrIntegration;
	
	/**
	 * Both service fields are reassigned on every testDevice call, so all requests handled by this
	 * instance share them.
	 */
	private NetConfManager netConfMgr = null;

	private Map<String, MethodInfo> map;

	public Map<String, MethodInfo> getMethodInfoMap()
	{
		return this.map;
	}

	
	public void handleClientTestRequest(HttpServletRequest req, HttpServletResponse rsp) throws IOException
	{
		String type = null;
		String loginDevIP = null;
		// Any invalid parameter invalidates the session and returns without writing a body or
		// logging the start.
		try
		{
			type = HttpReqUtil.getPara(HttpReqParaInfoEnum.TYPE, req);
			loginDevIP = HttpReqUtil.getPara(HttpReqParaInfoEnum.DEVIP, req);
		}
		catch (HttpReqParaInvalidateException e)
		{
			HttpReqParaExceptionHandler.invalidSession(req, rsp);
			return ;
		}
		logger.info("start handleClientTestRequest. type:"
				+ StringUtil.filterLog(type)
				+ " loginDevIP:"
				+ StringUtil.filterLog(loginDevIP));
		// Only the two known type values run a check; any other value, including null, prints OK
		// without testing anything.
		String result = RESULT_OK;
		if (TYPE_TESTSERVER.equals(type))
		{
			result = testServer();
		}
		else if (TYPE_TESTDEVICE.equals(type))
		{
			result = testDevice(req.getSession().getId(), loginDevIP);
		}
		rsp.getWriter().print(result);
		logger.info("finished handleClientTestRequest. type:"
				+ StringUtil.filterLog(type)
				+ " loginDevIP:"
				+ StringUtil.filterLog(loginDevIP));
	}

	@Override
	public void init()
	{
		map = new HashMap<String, MethodInfo>();
		map.put("handleClientTestRequest", new MethodInfo("handleClientTestRequest", 0L));
	}
	
	private String testDevice(final String sessionId, final String deviceIp)
	{
		logger.info("start testDevice. deviceIp:"
				+ StringUtil.filterLog(deviceIp));
		// If there is no context, the method returns SERVER_NOK before any service lookup.
		ApplicationContext context = BundleContextHolder.getContext();
		if (null == context)
		{
			return RESULT_NOK_SERVER;
		}
		netConfMgr = BundleContextHolder.getService(NetConfManager.class);
		deviceMgrIntegration = BundleContextHolder.getService(
				"deviceMgrIntegrationBean", DeviceMgrIntegration.class);
        DeviceLoginArg devLoginArg = null;
        try {
            // Any exception from looking up or transforming the login info maps to NETCONF_NOK,
            // before any connection is attempted.
            devLoginArg = DeviceMgrUtil.transformToDevLoginArg(deviceMgrIntegration.getUserLoginInfoByDevIP(deviceIp), deviceIp
                   );
        } catch (Exception e) {
            logger.error("transformToDevLoginArg failed."
                    +"deviceIp:" + StringUtil.filterLog(deviceIp), e);
            return RESULT_NOK_NETCONF;
        }
		try
		{
			// Only QatOperException maps to DEVICE_NOK; any other runtime exception escapes
			// handleClientTestRequest, and no result is printed.
			netConfMgr.testConnective(devLoginArg);
		}
		catch (QatOperException e)
		{
			logger.error("addPoolAndGetSession failed."
					+"DeviceLoginArg:" + devLoginArg.toString(), e);
			return RESULT_NOK_DEVICE;
		}
		logger.info("finished testDevice. deviceIp:"
				+ StringUtil.filterLog(deviceIp));
		return RESULT_OK;
	}

	private String testServer()
	{
		
		logger.info("start testServer.");
		ApplicationContext context = BundleContextHolder.getContext();
		if (null == context)
		{
			logger.error("context is null.");
			return RESULT_NOK_SERVER;
		}
		logger.info("finished testServer.");
		return RESULT_OK;
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException
	{
		// Spring stores the context in a static field shared by all instances; the checks above
		// read BundleContextHolder instead.
		context = applicationContext;
	}
}
