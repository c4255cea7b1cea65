/*
 * HTTP endpoint that reads keys, xpathType, devType and devVersion from the request and writes the
 * matching xpath expressions, joined by commas, as the plain response body. It repeats the lookup
 * logic of QueryXpathImpl directly against XpathManager, and POST is handled exactly like GET. If
 * parameter validation fails, HttpReqParaExceptionHandler handles the response and the servlet
 * writes nothing itself.
 */
package com.huawei.vmf.qat.common.xpath;

import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.check.HttpReqParaInvalidateException;
import com.huawei.vmf.qat.security.support.HttpReqParaInfoEnum;
import com.huawei.vmf.qat.security.util.HttpReqUtil;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

public class QueryXpathServlet extends HttpServlet{
	
	private static final long serialVersionUID = 1L;
	
	private static final String KEYS = "keys";
	private static final String XPATH_TYPE = "xpathType";
	private static final String DEV_TYPE = "devType";
	private static final String DEV_VERSION = "devVersion";
	
	/** 不变xpath的类型值 */
	private static final String INVARIABLE = "invariable";
	
	/** pnp文件中xpath的类型值 */
	private static final String PNP = "pnp";
	
	/** 分割符 */
	private static final String SEPERATOR = ",";
	
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		String keys = null;
		String xpathType = null;
		String devType = null;
		String devVersion = null;
		// All four parameters are read before any output is written. If one is invalid,
		// invalidSession handles the response and the method returns before the writer is opened.
		try{
			keys = HttpReqUtil.getPara(HttpReqParaInfoEnum.KEYS, req);
			xpathType = HttpReqUtil.getPara(HttpReqParaInfoEnum.XPATH_TYPE, req);
			devType = HttpReqUtil.getPara(HttpReqParaInfoEnum.DEV_TYPE, req);
			devVersion = HttpReqUtil.getPara(HttpReqParaInfoEnum.DEV_VERSION, req);
		}
		catch (HttpReqParaInvalidateException e)
        {
            HttpReqParaExceptionHandler.invalidSession(req, resp);
            return;
        }
		PrintWriter writer = resp.getWriter();
		// An xpathType other than the two known values writes nothing, which leaves the body
		// empty.
		if(xpathType.equals(INVARIABLE)){
    		writer.print(getInvariableXpaths(keys));
    	}
    	if(xpathType.equals(PNP)){
    		// Per-device lookups fall back to the common table inside XpathManager when the device
    		// file lacks a key or holds a blank value for it.
    		writer.print(getPnpXpaths(devType,devVersion,keys));
    	}
	}
	
	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		doGet(req,resp);
	}
	
	private String getInvariableXpaths(String keys) {
		if(StringUtils.isEmpty(keys))
    	{
    		return "";
    	}
    	StringBuffer xpaths = new StringBuffer();
    	// For "a,b" the output is xpath(a),xpath(b). An empty or null keys string returns early
    	// and yields an empty body.
    	String[] keyArray = keys.split(SEPERATOR);
    	int length = keyArray.length;
    	for(int i = 0;i<length;i++){
    		xpaths.append(XpathManager.INSTANCE.getInvariableXpath(keyArray[i]));
    		if(i < length-1)
    		{
    			xpaths.append(SEPERATOR);
    		}
    	}
    	return xpaths.toString();
	}

	private String getPnpXpaths(String devType, String devVersion,
			String keys) {
		if(StringUtils.isEmpty(keys))
    	{
    		return "";
    	}
    	StringBuffer xpaths = new StringBuffer();
    	String[] keyArray = keys.split(SEPERATOR);
    	int length = keyArray.length;
    	for(int i = 0;i<length;i++){
    		xpaths.append(XpathManager.INSTANCE.getPnpXpath(devType, devVersion,keyArray[i]));
    		if(i < length-1)
    		{
    			xpaths.append(SEPERATOR);
    		}
    	}
    	return xpaths.toString();
	}

}
