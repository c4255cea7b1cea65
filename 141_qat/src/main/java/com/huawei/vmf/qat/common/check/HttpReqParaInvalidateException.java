/*
 * Signals an HTTP request parameter that failed checking. It carries either a given message or one
 * built from the parameter's name and value, optionally with a cause.
 */
package com.huawei.vmf.qat.common.check;

import com.huawei.vmf.common.exception.VMFException;

import javax.servlet.http.HttpServletRequest;

public class HttpReqParaInvalidateException extends VMFException {

	private static final long serialVersionUID = 1L;
    
	public HttpReqParaInvalidateException(String message) {
		super(message);
	}
	
    public HttpReqParaInvalidateException(String httpReqParaName, String httpReqParaValue, HttpServletRequest req) {
		super(getErrorInfo(httpReqParaName, httpReqParaValue));
	}

	public HttpReqParaInvalidateException(String httpReqParaName, String httpReqParaValue, HttpServletRequest req, Throwable e) {
		super(getErrorInfo(httpReqParaName, httpReqParaValue), e);
	}
	
	/**
	 * For name vrId and value "a b" this gives "vrId=a b is invalide.", and a null value prints as
	 * null.
	 */
	private static String getErrorInfo(String httpReqParaName, String httpReqParaValue) {
		return httpReqParaName+"="+httpReqParaValue+" is invalide.";
	}
}
