/*
 * Ends a request whose parameters failed checking: it invalidates the session and logs the event.
 * When the deployment is not independent, it also records an operation log entry. It then always
 * throws SessionInvalidException, so a call never returns normally.
 */
package com.huawei.vmf.qat.common.check;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.ResConstants;
import com.huawei.vmf.qat.common.log.OperLogType;
import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.common.log.impl.OperLoggerImpl;
import com.huawei.vmf.qat.common.rsp.SessionInvalidException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpReqParaExceptionHandler {

	private static final String SESSION_INVALID = "session_invalid";
	/**
	 * 会话失效
	 */
	private final static int QCMD_SESSION_INVALID = 0xB02838;
	
	private static final Logger logger = LoggerFactory.getLogger(HttpReqParaExceptionHandler.class);
	
	public static void invalidSession(HttpServletRequest request, HttpServletResponse response) {
		if(null != request&&null!=request.getSession())
		{
			// The servlet getSession() returns the current session or creates one, so the
			// request's session is invalidated before the throw.
			request.getSession().invalidate();
		}
		logger.info("request para is invalid, perhaps need to relogin.");
		if(request != null && ! 
				VmfCommonContants.isDeploymentIndependent())
        {
		     // The entry's text is the localized message followed by the client's remote address,
		     // wrapped in ResConstants.LEFTBRACKET and RIGHTBRACKET, and it is logged with type
		     // SUCCESS.
		     OperLogger operLogger = new OperLoggerImpl();
		     operLogger.log(QCMD_SESSION_INVALID, "VMT", OperLogType.SUCCESS, MessageUtil.getI18NMsg(SESSION_INVALID)+ResConstants.LEFTBRACKET+request.getRemoteAddr()+ResConstants.RIGHTBRACKET, 0);
        }
		throw new SessionInvalidException("request para is invalid.");
	}
}
