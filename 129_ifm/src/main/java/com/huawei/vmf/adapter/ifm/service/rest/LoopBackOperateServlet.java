/*
 * Creates or deletes a loopback interface on a device, driven by a JSON body with nativeID,
 * operate and loopBackName, and answers with a JSON object of errCode and errInfo. service reads
 * and checks the body, builds an Interface model with getAnInterface, then send2Ne records a
 * create or delete in a NestingContext and deploys it. Change notification and the "0" success
 * reply happen only when send2Ne returns true. On every path that returns false or rejects the
 * input, the response has already been written, so the caller just stops.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.ehcache.util.JsonUtil;
import com.huawei.vmf.common.common.BeanValidationUtils;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoopBackOperateServlet extends HttpServlet {
	private static final Logger LOGGER = LoggerFactory.getLogger(LoopBackOperateServlet.class);

	private static final long serialVersionUID = -8703669512888672199L;

	private static final int SIZE = 4096;

	private static final int MAX_VALUE = 1024;

	private static final String UTF_8 = "UTF-8";

	private static final String ERR_CODE = "errCode";

	private static final String ERR_INFO = "errInfo";

	private static final String NATIVE_ID = "nativeID";

	private static final String OPERATE = "operate";

	private static final String LOOP_BACK_NAME = "loopBackName";

	private static final String LOOPBACK = "loopback";

	private static final int IF_MTU = 1500;

	private static final String LOOP_BACK = "LoopBack";

	private static final String CREATE = "create";

	private static final String DELETE = "delete";

	private static final String REQUST_PARAMETER_ERROR = "requst paramter error.";

	private static final String REQUST_RANGE_ERROR = "requst paramter value of range error.";

	private static final String ERROR_CODE_FAILED = "-1";

	private static final String ERROR_CODE_SUCCESS = "0";

	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {

		String charset = req.getCharacterEncoding();
		if (charset == null) {
			charset = UTF_8;
		}

		String receiveString = readRequstBody(req, charset);
		LOGGER.info("LoopBackOperateServlet, request body: {}", receiveString);
		// readRequstBody returns null when reading fails, so null is handled here along with an
		// empty body.
		if (null == receiveString || receiveString.isEmpty()) {
			setResponse(resp, charset, ERROR_CODE_FAILED, REQUST_PARAMETER_ERROR);
			return;
		}

		@SuppressWarnings("unchecked")
		Map<String, String> map = JsonUtil.unMarshal(receiveString, Map.class);

		String nativeID = map.get(NATIVE_ID);
		String operate = map.get(OPERATE);
		String loopBackName = map.get(LOOP_BACK_NAME);

		// The name must start with "loopback" in any letter case: "LoopBack0" passes, "Eth-Trunk1"
		// is rejected with the parameter error.
		if (StringUtils.isEmpty(nativeID) || StringUtils.isEmpty(operate)
				|| StringUtils.isEmpty(loopBackName)
				|| !StringUtils.startsWith(loopBackName.toLowerCase(Locale.ENGLISH), LOOPBACK)) {
			setResponse(resp, charset, ERROR_CODE_FAILED, REQUST_PARAMETER_ERROR);
			return;
		}

		// A true result from validateString for any of the three fields is answered as a range
		// error, with MAX_VALUE (1024) passed as the bound.
		if (BeanValidationUtils.validateString(nativeID, MAX_VALUE, 0, false)
				|| BeanValidationUtils.validateString(operate, MAX_VALUE, 0, false)
				|| BeanValidationUtils.validateString(loopBackName, MAX_VALUE, 0, false)) {
			setResponse(resp, charset, ERROR_CODE_FAILED, REQUST_RANGE_ERROR);
			return;
		}

		Interface ifm = getAnInterface(nativeID, loopBackName);
		// nativeID must be a decimal integer here, since Integer.parseInt throws
		// NumberFormatException otherwise; it also becomes the device ID of the change context.
		NestingContext context = new NestingContext(Integer.parseInt(nativeID), true);
		if(!send2Ne(resp, charset, operate, ifm, context)){
			return;
		}
		// Reached only after a successful deploy, so subscribers are told only about changes that
		// were applied.
		MOChangePublisher.getInstance().notifyChanges(context);
		setResponse(resp, charset, ERROR_CODE_SUCCESS, "");
	}

	/**
	 * Returns true only when the deploy finished with error code 0. Each false return has already
	 * written the reply. A delete for an interface that checkIfmNotExistInDb reports as absent is
	 * answered as success without deploying, so repeating a delete succeeds.
	 */
	private boolean send2Ne(HttpServletResponse resp, String charset, String operate, Interface ifm,
			NestingContext context) {
		if (CREATE.equalsIgnoreCase(operate)) {
			context.addChangeRecord(Interface.class).addCreate(ifm);
		} else if (DELETE.equalsIgnoreCase(operate)) {
			if(checkIfmNotExistInDb(ifm)){
				setResponse(resp, charset, ERROR_CODE_SUCCESS, "");
				return false;
			}
			context.addChangeRecord(Interface.class).addDelete(ifm);
		} else {
			setResponse(resp, charset, ERROR_CODE_FAILED, REQUST_PARAMETER_ERROR);
			return Boolean.FALSE;
		}
		IMOService deployService = new DefaultMOService();
		// The feature and MO type are registered on the context before the deploy job is added and
		// run.
		context.addFeatureMoType(ifm.getFeatureName(), Interface.class);
		deployService.addDeployJob(context);
		try {
			deployService.deploy();
			ErrorInfo errinfo = deployService.getErrorInfo(ifm);
			// A nonzero code from the deploy result is passed to the client as errCode, with its
			// message as errInfo.
			if (errinfo.getErrorCode() != 0) {
				setResponse(resp, charset, String.valueOf(errinfo.getErrorCode()),
						errinfo.getErrorMessage());
				return Boolean.FALSE;
			}
		} catch (VMFException e) {
			// A deploy exception is logged and answered to the client as a failure.
			LOGGER.error("create loopback interface error. ", e);
			setResponse(resp, charset, ERROR_CODE_FAILED, "deploy loopback interface failed.");
			return Boolean.FALSE;
		}
		return Boolean.TRUE;
	}
	
	/**
	 * Returns true when the query result is null or empty, and also when the query throws
	 * VMFException, so a failed lookup makes a delete report success without deploying.
	 */
	private boolean checkIfmNotExistInDb(Interface ifm){
		try {
			Collection<Interface> result = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(
					Interface.class, Collections.singletonList(ifm), false);
			return result == null || result.isEmpty();
		} catch (VMFException e) {
			LOGGER.error("query ifm in db failed, ", e);
		}
		return Boolean.TRUE;
	}

	private Interface getAnInterface(String nativeID, String loopBackName) {
		// The interface number is the lowercased name with every "loopback" removed, e.g.
		// "LoopBack12" gives "12".
		String ifNumber = StringUtils.replace(loopBackName.toLowerCase(Locale.ENGLISH), LOOPBACK, "");
		Interface ifm = new Interface();
		ifm.setDevID(Integer.valueOf(nativeID));
		ifm.setIfName(loopBackName);
		ifm.setIfMtu(IF_MTU);
		ifm.setIfPhyType(LOOP_BACK);
		ifm.setIfDescr("");
		ifm.setIfNumber(ifNumber);
		InterfaceFdnParser interfacefdnparser = new InterfaceFdnParser();
		// The FDN is computed last, after the device ID, name, MTU, type, description and number
		// are set on the model passed to the parser.
		ifm.setFdn(interfacefdnparser.getFdn(ifm));
		return ifm;
	}

	/**
	 * Writes {errCode, errInfo} encoded in the request's charset. An IOException while writing is
	 * only logged, so the caller cannot tell whether the reply reached the client.
	 */
	private void setResponse(HttpServletResponse resp, String charset, String errorCode,
			String errorInfo) {
		resp.setCharacterEncoding(charset);
		try {
			Map<String, String> rtnMap = new HashMap<String, String>();
			rtnMap.put(ERR_CODE, errorCode);
			rtnMap.put(ERR_INFO, errorInfo);
			resp.getOutputStream().write(
					JsonUtil.marshal(rtnMap).getBytes(Charset.forName(charset)));
		} catch (IOException e) {
			LOGGER.error(e.getMessage(), e);
		}
	}

	/**
	 * Reads the body in 4096-char chunks until end of stream and returns null instead of throwing
	 * when reading fails.
	 */
	private String readRequstBody(HttpServletRequest req, String charset) {
		try (BufferedReader in = new BufferedReader(
				new InputStreamReader(req.getInputStream(), charset))) {
			CharArrayWriter data = new CharArrayWriter();
			char[] buf = new char[SIZE];
			for (int ret = in.read(buf, 0, SIZE); ret != -1; ret = in.read(buf, 0, SIZE)) {
				data.write(buf, 0, ret);
			}
			return data.toString();
		} catch (IOException e) {
			LOGGER.error(e.getMessage(), e);
		}
		return null;
	}

	
}
