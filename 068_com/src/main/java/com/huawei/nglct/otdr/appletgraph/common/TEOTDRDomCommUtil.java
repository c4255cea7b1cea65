/*
 * Sends a request to the server as an HTTP POST and turns the XML reply into a Datainterface tree.
 * sendDomXML either builds the URL from the server path and the request object or takes it as
 * given; doHttpPostConnect splits off the query string, posts it as a UTF-8 body and parses the
 * reply with DOCTYPE declarations and external entities turned off; encapsulateData then maps
 * row-errors, error-message, row-params and page-params elements to objects. Null or empty input
 * gives a success-coded empty response, while any caught I/O or parse failure gives the
 * communication-failure response. All state is static, and the message resource is chosen once,
 * when the class is loaded.
 */
package com.huawei.nglct.otdr.appletgraph.common;

import com.huawei.nglct.otdr.appletgraph.core.datainterface.BussinessParams;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.Datainterface;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.ErrorMessage;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.OperationData;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.PageParams;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.Param;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.RowErrors;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.RowParams;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.TEOTDRAllError;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class TEOTDRDomCommUtil {

	/**
	 * Loaded once when the class is initialised, so the language that TESystemMgr reports at that
	 * moment decides the message file for every later response; both canned responses read their
	 * text from it.
	 */
	private static TEMarineResourceUtil resUtil = TEMarineResourceUtil.getInstance("res/stringresource_" + TESystemMgr.getInstance().getLanguage() + ".ini");

	/**
	 * Encoding used to turn the query string into the POST body bytes.
	 */
	private static final String Charset = "UTF-8";
	
	/**
	 * All members are static, so an instance holds no state.
	 */
	public TEOTDRDomCommUtil(){}
	
	/**
	 * A null request or an empty URL returns emptyRsp, which carries the success code, so a caller
	 * cannot tell "nothing was sent" apart from a successful reply with no data.
	 */
	public static Datainterface sendDomXML( OperationData req){
		if(null == req){
			return emptyRsp();
		}
		// The server path and req.toString() are joined with no separator, so if they give P and Q
		// the URL is exactly PQ.
		String url = getDomURLString(req);
		if(null == url ||url.isEmpty()){
			return emptyRsp();
		}
		return doHttpPostConnect(url);
	}
	
	/**
	 * Skips URL building; only null and "" are turned away, so a whitespace-only string goes on to
	 * doHttpPostConnect and fails there as a communication failure.
	 */
	public static Datainterface sendDomXML( String urlStr ){
		if(null == urlStr || "".equals(urlStr)){
			return emptyRsp();
		}
		return doHttpPostConnect(urlStr);
	}
	
	/**
	 * Success response: the code is "0" from OPERATION_SUCCESS and the text comes from the
	 * OPER_SUCCESS resource; no business params, errors or page params are set.
	 */
	private static Datainterface emptyRsp(){
		Datainterface rsp = new Datainterface();
		ErrorMessage errorMessage = new ErrorMessage();
		errorMessage.setErrorinfo( resUtil.getString("OPER_SUCCESS") );
		errorMessage.setErrorcode( String.valueOf(TEOTDRConstants.OPERATION_SUCCESS) );
		rsp.setErrorMessage(errorMessage);
		return rsp;
	}
	
	/**
	 * Failure response with the code "-1"; doHttpPostConnect returns it whenever the parse
	 * produced nothing.
	 */
	private static Datainterface communicationFailRsp() {
		Datainterface rsp = new Datainterface();
		ErrorMessage errorMessage = new ErrorMessage();
		errorMessage.setErrorinfo( resUtil.getString(TEOTDRConstants.COMMUNICATION_FAIL_INFO) );
		errorMessage.setErrorcode( String.valueOf(TEOTDRConstants.COMMUNICATION_FAIL_CODE) );
		rsp.setErrorMessage(errorMessage);
		return rsp;
	}
	
	private static URL getDomURL( OperationData req){
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(TECommonUtil.getServerPath());
		urlBuffer.append(req.toString());
		return getDomURL(urlBuffer.toString());
	}
	
	private static String getDomURLString( OperationData req){
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(TECommonUtil.getServerPath());
		urlBuffer.append(req.toString());
		return urlBuffer.toString();
	}
	
	/**
	 * Returns null after logging when the string is not a valid URL, so callers must check for
	 * null.
	 */
	public static URL getDomURL( String urlStr){
		URL url = null;
		try {
			url = new URL(urlStr);
		} catch (MalformedURLException e) {
			TEAppletLogMgr.error("TEOTDRDomCommUtil.getDomURL() fail!", e);
		}
		return url;
	}
	
	private static Datainterface domConnect( URL url ){
		if( null == url ){
			return null;
		}
		
		Document doc = null;
		Datainterface outputData = null;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance(); 
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			URLConnection urlconn = url.openConnection();
			urlconn.setDefaultUseCaches(false);
			doc = db.parse(urlconn.getInputStream());
			outputData = encapsulateData( doc );
		} catch (MalformedURLException e) {
			TEAppletLogMgr.error("TEOTDRDomCommUtil.domConnect() fail!", e);
		} catch (IOException e) {
			TEAppletLogMgr.error("TEOTDRDomCommUtil.domConnect() fail!", e);
		} catch (ParserConfigurationException e) {
			TEAppletLogMgr.error("TEOTDRDomCommUtil.domConnect() fail!", e);
		} catch (SAXException e) {
			TEAppletLogMgr.error("TEOTDRDomCommUtil.domConnect() fail!", e);
		}

		if(null == outputData){
			outputData = communicationFailRsp();
		} 
		return outputData;
	}
	
	public static Datainterface doHttpPostConnect( String urlStr ){
		Datainterface outputData = null;
		HttpURLConnection url_con = null;
		try {
			URL url = null;
			String[] urlSplit = urlStr.split("\\?");
			url = new URL(urlSplit[0]);
			url_con = (HttpURLConnection)url.openConnection();
			// setDoOutput(true) must come before getOutputStream, or the body cannot be written.
			url_con.setRequestMethod("POST");
			url_con.setDoOutput(true);

			// 查询串作为POST请求体发送
			if(urlSplit.length == 2){
				// An unsupported charset would throw UnsupportedEncodingException, which is an
				// IOException and so ends in the failure response.
				byte[] b = urlSplit[1].getBytes(Charset);

				url_con.getOutputStream().write(b, 0, b.length);
				url_con.getOutputStream().flush();
				url_con.getOutputStream().close();
			}			

			url_con.setDefaultUseCaches(false);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance(); 
			// These features make the parser reject any DOCTYPE and ignore external entities, so a
			// reply that declares one throws SAXException and ends as a communication failure.
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			// getInputStream sends the request and throws IOException for an HTTP error status,
			// which also leads to the failure response.
			Document doc = db.parse(url_con.getInputStream());
			outputData = encapsulateData( doc );
		} catch (MalformedURLException e) {
			TEAppletLogMgr.error("TEOTDRDomCommUtil.domConnect() fail!", e);
		} catch (IOException e) {
			TEAppletLogMgr.error("TEOTDRDomCommUtil.domConnect() fail!", e);
		} catch (ParserConfigurationException e) {
			TEAppletLogMgr.error("TEOTDRDomCommUtil.domConnect() fail!", e);
		} catch (SAXException e) {
			TEAppletLogMgr.error("TEOTDRDomCommUtil.domConnect() fail!", e);
		} finally {
			// disconnect runs on success and on failure alike, freeing the connection once the
			// reply has been parsed or has failed.
			if(url_con != null){
				url_con.disconnect();
			}
		}
		// Any caught I/O or parse failure becomes the communication-failure response, as in
		// domConnect.
		if(null == outputData){
			outputData = communicationFailRsp();
		}
		return outputData;
	}
	
	/**
	 * Order matters: row-errors are read first and then removed from the document, so the later
	 * document-wide error-message lookup finds only the top-level message and not those nested in
	 * row errors. Always returns a non-null object whose business params and allError are set.
	 */
	public static Datainterface encapsulateData( Document doc){
		Datainterface dinterface = new Datainterface();
		BussinessParams bussinessParamsObj = new BussinessParams();
		dinterface.setBussinessParams(bussinessParamsObj);
		
		TEOTDRAllError allError = new TEOTDRAllError();
		ArrayList<String> filterErrorCode = new ArrayList<String>();
		RowParams rowParamsObj = null;
		PageParams pageParamsObj = null;
		Param paramObj = null;
		Option optionObj = null;
		RowErrors rowErrorsObj = null;
		ErrorMessage errorMessageObj = null;
		String errorCode = null;
		String errorInfo = null;
		Element rowParams = null,pageParams = null,param = null,option = null,rowErrors = null,errorMessage = null;
		NodeList rowParamsList = null,pageParamsList = null,paramList = null,optionList = null, rowErrorsList = null, errorMessageList = null;
		
		// getElementsByTagName searches the whole document at any depth and returns the matches in
		// document order.
		rowErrorsList = doc.getElementsByTagName("row-errors");
		
		for(int i = 0; i < rowErrorsList.getLength(); i++) {
			rowErrorsObj = new RowErrors();
			rowErrors = (Element)rowErrorsList.item(i);
			paramList = rowErrors.getElementsByTagName("param");
			for(int j = 0; j < paramList.getLength(); j++){
				param = (Element)paramList.item(j);
				paramObj = new Param();
				paramObj.setName(param.getAttribute("name"));
				paramObj.setValue(param.getAttribute("value"));
				rowErrorsObj.addParam(paramObj);
			}
			
			errorMessageList = rowErrors.getElementsByTagName("error-message");
			// Only the first error-message inside each row-errors element is read, and one is
			// expected to be there.
			errorMessage = (Element)errorMessageList.item(0);
			errorMessageObj = new ErrorMessage();
			errorCode = errorMessage.getAttribute("errorcode");
			errorInfo = errorMessage.getAttribute("errorinfo");
			errorMessageObj.setErrorcode(errorCode);
			errorMessageObj.setErrorinfo(errorInfo);
			// 重复登录错误只保留一条
			if(TEOTDRConstants.SAME_LOGIN_ERROR_CODE.equals(errorCode)) {
				if(!filterErrorCode.contains(errorCode)) {
					filterErrorCode.add(errorCode);
				} else {
					continue;
				}
			}
			allError.getRowErrors().add(rowErrorsObj);
			rowErrorsObj.setErrorMessage(errorMessageObj);
		}
		
		// The NodeList is live and shrinks as nodes are removed, so removing from the end keeps
		// item(i-1) valid; with three matches this removes items 2, 1 and then 0.
		for(int i = rowErrorsList.getLength(); i > 0; i--){
			rowErrors = (Element)rowErrorsList.item(i-1);
			rowErrors.getParentNode().removeChild(rowErrors);
		}
		
		// After the removal, only the first error-message left in the document becomes s_error; if
		// none is left, s_error is never set.
		errorMessageList = doc.getElementsByTagName("error-message");
		
		if(errorMessageList.getLength() > 0){
			errorMessage = (Element)errorMessageList.item(0);
			errorCode = errorMessage.getAttribute("errorcode");
			errorInfo = errorMessage.getAttribute("errorinfo");
			errorMessageObj = new ErrorMessage();
			errorMessageObj.setErrorcode(errorCode);
			errorMessageObj.setErrorinfo(errorInfo);
			
			allError.setS_error(errorMessageObj);
		}
		
		dinterface.setAllError(allError);
		
		rowParamsList = doc.getElementsByTagName("row-params");
		int len = rowParamsList.getLength();
		// Each row-params element becomes one RowParams, added in document order.
		for(int i = 0; i < len; i++){
			rowParams = (Element)rowParamsList.item(i);
			rowParamsObj = new RowParams();
			paramList = rowParams.getElementsByTagName("param");
			int len2 = paramList.getLength();
			for(int j = 0; j < len2; j++){
				param = (Element)paramList.item(j);
				paramObj = new Param();
				paramObj.setName(param.getAttribute("name"));
				paramObj.setValue(param.getAttribute("value"));
				rowParamsObj.addParam(paramObj);
				// Options are looked up under each param and attached to that param, keeping their
				// document order.
				optionList = param.getElementsByTagName("option");
				if(optionList.getLength() > 0){
					for(int k = 0; k < optionList.getLength(); k++){
						option = (Element)optionList.item(k);
						optionObj = new Option();
						optionObj.setValue(option.getAttribute("value"));
						paramObj.addOption(optionObj);
					}
				}
			}
			bussinessParamsObj.addRowParams(rowParamsObj);
		}
		
		pageParamsList = doc.getElementsByTagName("page-params");
		// Only the first page-params element is read; if there is none, setPageParams is never
		// called.
		if(pageParamsList.getLength() > 0){
			pageParamsObj = new PageParams();
			pageParams = (Element)pageParamsList.item(0);
			paramList = pageParams.getElementsByTagName("param");
			int len1 = paramList.getLength();
			for(int i = 0; i < len1; i++){
				param = (Element)paramList.item(i);
				paramObj = new Param();
				paramObj.setName(param.getAttribute("name"));
				paramObj.setValue(param.getAttribute("value"));
				pageParamsObj.addParam(paramObj);
			}
			
			dinterface.setPageParams(pageParamsObj);
		}
		return dinterface;
	}
}
