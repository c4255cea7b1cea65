/*
 * Registers, updates, queries and deletes network elements (NEs) and their communication
 * parameters on a local REST service over HTTPS, and runs stored-procedure queries through the
 * database pool. Requests go two ways: through the Restful client with relative /rest paths, or
 * through HttpsURLConnection calls built on getIsUrl(), each of which calls setSSLMode before
 * connect(). Two lazily filled static caches are shared across calls: the system UUID, sent as the
 * x-sys_uuid header, and the NM UUID. For the HTTP_ERROR status, several methods read an errorCode
 * from the JSON body and return it instead of the status. The unique-ID update and the netconf
 * parameter register, update, delete and read calls do nothing outside the EM side.
 */
package com.huawei.trans.devicemgr.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.commextend.dbpool.DBPool;
import com.huawei.commextend.frameutil.CommonUtil;
import com.huawei.commextend.necoordinator.SPParameter;
import com.huawei.commextend.necoordinator.SPParameterType;
import com.huawei.uflight.necomm.ssl.Configurator;
import com.huawei.uflight.necomm.ssl.Context;
import com.huawei.uflight.necomm.ssl.SSLIntializtionException;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.t2kinterface.TEDBConnMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.devicecache.model.VMFSnmpPara;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.util.JsonUtil;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.wrap.WrapUtil;
import com.beldatra.external.cbb.baseutil.CipherException;
import com.beldatra.external.dsf.cbb.serverutil.ExternalUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static members and static state, so every caller in the process shares the same UUID
 * caches and constants.
 */
public class BaseOper {
    /**
     * ERRCODE_IDISNOTRANG and ERRCODE_IDISUSED are the two errorCode values in a getDevID response
     * body that make it post again instead of failing.
     */
    private static final int ERRCODE_IDISNOTRANG = 1090724248;
    /**
     * Error code that getDevID and checkIsPhyIDUsedOnNM put into their Result when the service
     * call fails, whatever the underlying cause.
     */
    public static final int TEERROR_SEVER_UNAVALIBLE = 1107316852;
    private static final int ERRCODE_IDISUSED = 983912;
    
	/**
	 * User-Agent value sent by every request here except getNMUUID, which sends "profile".
	 */
	private static final String V8_TRANS_PROCESS_NAME = "nemgr_v8trans_1";
    private static final Logger logger = LoggerFactory.getLogger(BaseOper.class);
    /**
     * Status for which the response body is parsed as JSON to pull out "errorCode". getDevID
     * checks the literal 590 instead of this field.
     */
    private static int HTTP_ERROR = 590;
    /**
     * Cache for getIsUUID. It is written only after a 200 response, so it stays empty and is
     * fetched again after any failure. This plain static field has no locking.
     */
    private static String strUUID = "";
    /**
     * Cache for getNMUUID. It can become null if the response JSON has no "uuid", which is why
     * getNMUUID checks for null as well as empty.
     */
    private static String NM_UUID = "";
    public static final int INVALID_NEID = 0;
    /**
     * Certificate directory handed to the SSL Configurator in setSSLMode: the wrapper's SSL root
     * plus an "internal" subfolder.
     */
    public static final String CERT_PATH = WrapUtil.getSSLRoot() + File.separator + "internal";
    public static final String OPTION_XML = "option.xml";
    
    /**
     * Sent as "ownertype" and "ownerhandle" in the NE bodies built by createNe2IsNew and
     * updateDevInfo. The handle is declared as Object and converted with toString() when used.
     */
    private static final String V8TRAN_PROC_ID = "4027";
    private static final Object DEFAULT_V8TRAN_PROC_HANDLE = "1";
    /**
     * The four COMMU_PROTOCAL_* values fill the netconf commparams envelope and its URL path,
     * giving ".../commparams/netconf/default" for update, delete and read.
     */
    private static final String COMMU_PROTOCAL_USED_BY_NEMGR = "nemgr";
    private static final String COMMU_PROTOCAL_NAME_NETCONF = "netconf";
    private static final String COMMU_PROTOCAL_AUTH_NAME = "default";
    private static final String COMMU_PROTOCAL_VALUE_ENCRYPTION = "AES128";
    
    /**
     * Fixed loopback HTTPS base for the hand-built connections. The Restful calls use relative
     * paths instead and do not go through this value.
     */
    public static String getIsUrl() {
		return "https://127.0.0.1:13302";
    }
    
    /**
     * Fetches the local system UUID with a plain GET and returns the raw body text, all lines
     * joined. Returns "" on any failure and caches only a successful result, so callers that put
     * it in a header may send an empty x-sys_uuid value.
     */
    public static String getIsUUID() {
		// Fast path. After one successful fetch, no further requests are made for the life of the
		// process.
		if (! strUUID.isEmpty()) {
			return strUUID;
		}

        String strURL = getIsUrl() + "/svc/is/v2/abs/systems/local/uuid";

        HttpsURLConnection connection = null;
        InputStream is = null;
        BufferedReader reader = null;

        try {
			URL putUrl = new URL(strURL);
			connection = (HttpsURLConnection) putUrl.openConnection();
			connection.setDoInput(true);

			connection.setRequestMethod("GET");
			connection.setUseCaches(false);
			connection.setInstanceFollowRedirects(false);
			connection.setRequestProperty("Content-Type",
					"application/json");

			connection.setRequestProperty("User-Agent", V8_TRANS_PROCESS_NAME);
			// Must run before connect() so the custom socket factory is used for this connection's
			// TLS handshake.
			setSSLMode(connection);
			connection.connect();

			int iRet = connection.getResponseCode();
			// Any non-200 status returns "" at once without touching the cache, so the next call
			// tries again.
			if (200 != iRet) {
				logger.error("getResponseCode failed errorcode = " + iRet
						+ ", message = " + connection.getResponseMessage());
				connection.disconnect();
				return "";
			}

			/* Read response */
			is = connection.getInputStream();
			reader = new BufferedReader(new InputStreamReader(is));

			StringBuffer sTotolLine = new StringBuffer();
			String sCurrentLine = ""; /* a Line of http messages */
			// readLine drops line breaks, so a multi-line body is joined with no separators. For
			// the single-token UUID this is harmless.
			while ((sCurrentLine = reader.readLine()) != null) {
				sTotolLine.append(sCurrentLine);
			}

			is.close();
			reader.close();
			connection.disconnect();
			// The cache is filled only on this path. An IOException anywhere above skips it and
			// the method returns the previous value.
			strUUID = sTotolLine.toString();
		} catch (MalformedURLException e) {
			logger.error("URL failed = ", e);
		} catch (IOException e) {
			logger.error("HttpsURLConnection failed = ", e);
		} finally {
			// These close calls repeat the ones in the try block so that an exception part-way
			// through still releases the reader, stream and connection. Closing an already-closed
			// BufferedReader has no effect.
			if (null != reader) {
				try {
					reader.close();
				} catch (IOException e) {
					logger.error(
							"BaseOper.getIsUUID BufferedReader colse failed = ",
							e);
				}
			}
			if (null != is) {
				try {
					is.close();
				} catch (IOException e) {
					logger.error(
							"BaseOper.getIsUUID InputStream close failed = ", e);
				}
			}
			if (null != connection) {
				connection.disconnect();
			}
		}

		return strUUID;
    }
 
    /**
     * Looks up the UUID of the system whose type is given in the query string, by listing systems
     * of that type and reading "uuid" from the body. Off the EM side it returns the current field
     * value without any request, and this method is the only writer of that field.
     */
    public static String getNMUUID() {
		if (! isEMSide()) {
			return NM_UUID;
		}
		// Null is possible here because retObj.getString("uuid") yields null when the key is
		// missing, and that null is stored.
		if (null != NM_UUID && ! NM_UUID.isEmpty()) {
			return NM_UUID;
		}
		String strURL = getIsUrl();
		try {
			// If encoding fails, strURL stays as the bare base URL, and the request below then
			// goes to that address.
			strURL += "/svc/is/v2/abs/systems/list?system_type=" + URLEncoder.encode("u2000nm", "UTF-8");
		} catch (UnsupportedEncodingException e) {
			logger.error("getNMUUIDUrl failed!",e);
		}
		
		JSONObject retObj = new JSONObject();
		HttpsURLConnection connection = null;
		InputStream is = null;
		BufferedReader reader = null;

		try {
			URL putUrl = new URL(strURL);
			connection = (HttpsURLConnection) putUrl.openConnection();

			connection.setRequestMethod("GET");
			connection.setUseCaches(false);
			connection.setInstanceFollowRedirects(false);
			connection.setRequestProperty("Content-Type",
					"application/json");

			connection.setRequestProperty("User-Agent", "profile");
			setSSLMode(connection);
			connection.connect();

			int iRet = connection.getResponseCode();
			// Only 404 skips body reading. For other error statuses getInputStream throws an
			// IOException, which the catch below logs, leaving retObj empty.
			if (404 != iRet) {
				/* Read response */
				is = connection.getInputStream();
				reader = new BufferedReader(new InputStreamReader(is));

				StringBuffer sTotalLine = new StringBuffer();
				String sCurrentLine = ""; /* a Line of http messages */
				while ((sCurrentLine = reader.readLine()) != null) {
					sTotalLine.append(sCurrentLine);
				}

				is.close();
				reader.close();

				// Wraps the body text as element 0 of a one-element array and asks fastjson for
				// element 0 as a JSONObject, so the size check is always true.
				JSONArray jsonArray = new JSONArray();
				jsonArray.add(sTotalLine.toString());
				if (jsonArray.size() > 0) {
					retObj = jsonArray.getJSONObject(0);
				}
			}

			connection.disconnect();
		} catch (MalformedURLException e) {
			logger.error("URL failed.Url is:" + strURL, e);
		} catch (IOException e) {
			logger.error("HttpsURLConnection failed.Url is:" + strURL, e);
		} catch (JSONException e) {
			logger.error("JSONObject failed.Url is:" + strURL);
		}

		// Runs even when the request failed. retObj is then the empty object from the start of the
		// method, and NM_UUID becomes null.
		try {
			NM_UUID = retObj.getString("uuid");
		} catch (JSONException e) {
			logger.error("get uuid from jsonObject failed!");
		} finally {
			if (null != reader) {
				try {
					reader.close();
				} catch (IOException e) {
					logger.error("BaseOper.getNMUUID BufferedReader close failed = ", e);
				}
			}
			if (null != is) {
				try {
					is.close();
				} catch (IOException e) {
					logger.error("BaseOper.getNMUUID InputStream close failed = ", e);
				}
			}
			if (null != connection) {
				connection.disconnect();
			}
		}
		
		// Logged on every path that reaches here, including failures, where the value is null.
		logger.info("NM_UUID is:{}", NM_UUID);
		return NM_UUID;
	}

    /**
     * Reports a device change by re-sending the whole NE record through createNe2Is, which PUTs to
     * the plain NE path, not the "/add/" one.
     */
    public static int sendIsDevChg(DevSysInfo devInfo) {
		logger.info("sendIsDevChg start");
		return createNe2Is(devInfo);
	}

    /**
     * Marks NE devID as being deleted by a body-less PUT to ".../deleting". Returns 0 for 200 or
     * 204, and 1107498871 for any other status or a ServiceException.
     */
    public static int setIsDevDel(int devID){
		String strURL = "/rest/svc/neam/v2/nes/" + devID + "/deleting";

		try {
			RestfulParametes param = new RestfulParametes();
			param.putHttpContextHeader("Content-Type",
					"application/json;charset=UTF-8");
			param.putHttpContextHeader("User-Agent", V8_TRANS_PROCESS_NAME);
			Restful rest = RestfulFactory.getRestInstance("https");
			RestfulResponse response = rest.put(strURL, param);
			int iRet = response.getStatus();
			// Both 200 and 204 count as success, since the service may answer without content.
			if (200 != iRet && 204 != iRet) {
				logger.error("getResponseCode failed http status = {}, message = {}",
						iRet, response.getResponseContent());
				return 1107498871;
			}
			logger.info("setIsDevDel success!");
		} catch (ServiceException e) {
			logger.error("ServiceException failed = ", e);
			return 1107498871;
		}

		return 0;
    }

    /**
     * Removes NE devID from the service. Failures are only logged and the result is always 0, so
     * callers cannot tell success from failure.
     */
    public static int deleteIsNe(int devID) {
		String strURL = "/rest/svc/neam/v2/nes/" + String.valueOf(devID);
		try {
			RestfulParametes param = new RestfulParametes();
			param.putHttpContextHeader("Content-Type",
					"application/json;charset=UTF-8");
			param.putHttpContextHeader("User-Agent", V8_TRANS_PROCESS_NAME);
			Restful rest = RestfulFactory.getRestInstance("https");
			RestfulResponse response = rest.delete(strURL, param);
			int iRet = response.getStatus();
			if (200 != iRet && 204 != iRet) {
				logger.error("delete IS ne getResponseCode failed http status is {}",
						iRet);
				// Only the HTTP_ERROR status carries a body worth logging. Other statuses log just
				// the code.
				if (HTTP_ERROR == iRet) {
					logger.error("the response body is {}" , response.getResponseContent());
				}
			}
		} catch (ServiceException e) {
			logger.error("ServiceException failed = ", e);
		}
		return 0;
    }

    /**
     * Returns false if logicID is already used, checking first the in-memory NE list and then the
     * device IDs that the stored procedure returns for instance 4025. If the database query fails,
     * only the local list has been checked and the method returns true.
     */
    public static boolean checkLogicIDNotRepeat(int logicID) {
		// The local list is checked first and returns early, so the database is queried only for
		// IDs not already known locally.
		int[] neList = TENEListMgr.getInstance().getNEIDList().toArray();
		for (int ne : neList) {
			if (ne == logicID) {
				return false;
			}

		}

		String transactionSql = "";
		List<SPParameter> spParameters = new ArrayList<SPParameter>();
		// The two database kinds need different call syntax. The first binds 4025 as an IN integer
		// through SPParameter and convertParameter. The second puts it in the statement text and
		// passes an empty parameter list.
		if (TEDBConnMgr.getInstance().isMySqlGaussDB()) {
			transactionSql = "call MCDB.ip_GetDevIDListOfNEMgrInst(?)";
			SPParameter para = new SPParameter(java.sql.Types.INTEGER, 4025);
			spParameters.add(para);
		} else {
			transactionSql = "exec MCDB..ip_GetDevIDListOfNEMgrInst 4025";
		}

		Result<List<Map<String, Object>>> res = execTransAction(transactionSql,
				spParameters);
		// Rows are keyed by column label, so the procedure must return a column labelled "cNEID".
		// Rows where it is null are skipped.
		if (res.isSucess()) {
			for (Map<String, Object> colum : res.getResultObj()) {
				Object o = colum.get("cNEID");
				if (null != o) {
					// The value is parsed from its text form, so any numeric column type works.
					// Non-numeric text throws NumberFormatException, which is not caught.
					if (Integer.parseInt(o.toString()) == logicID) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/*
	 * for POST
	 */
    public static Result<Integer> getDevID(String devIP, int phyID, int... devIDs) {
		// Local copy of the varargs array, so it can be swapped for an empty array after the first
		// pass. A call with no extra arguments passes an empty array, never null.
		int[] devIDLst = devIDs;
		Result<Integer> res = new Result<Integer>(0);

		String strURL = "/rest/svc/neam/v2/nes/neid";
		try {
			// Each pass posts one NE-ID request. Only the first pass can carry a preferred ID, and
			// a retryable error code leads to another pass with no "neid", letting the service
			// choose.
			do {
				HashMap<String, String> paramBody = new HashMap<String, String>();
				// Also puts "unique_id" into paramBody, such as "12_transqx" for phyID 12, so
				// every pass sends it.
				RestfulParametes param = getRestfulParametes(phyID, paramBody);
				int devID = -1;
				// Preferred ID path. For getDevID(ip, 12, 300), the first body is
				// {"unique_id":"12_transqx","neid":"300"}, and devIDLst is then emptied, so later
				// passes send only unique_id.
				if (null != devIDLst && devIDLst.length > 0) {
					devID = devIDLst[0];
					paramBody.put("neid", String.valueOf(devID));
					devIDLst = new int[0];
				}

				param.setRawData(JsonUtil.toJson(paramBody));
				Restful rest = RestfulFactory.getRestInstance("https");
				RestfulResponse response = rest.post(strURL, param);

				int iRet = response.getStatus();
				// 404 and 400 end the attempt at once with TEERROR_SEVER_UNAVALIBLE, without
				// reading the body.
				if (404 == iRet || iRet == 400) {
					return getIntegerResult(res, iRet);
				}

				// A 590 answer to a request that carried a preferred ID restarts the lookup
				// through a fresh call with no preferred ID. With devID at -1, a 590 instead falls
				// through to the errorCode check below.
				if (iRet == 590 && devID != -1) {
					return getDevID(devIP, phyID);
				}

				JSONObject resultJsonObj = null;
				String responseContent = response.getResponseContent();
				// Unwraps a one-element array body so it parses as an object. For example,
				// [{"neid":305}] becomes {"neid":305}.
				if (responseContent.startsWith("[") && responseContent.endsWith("]")) {
					responseContent = responseContent.substring(1, responseContent.length() - 1);
				}
				resultJsonObj = JSONObject.parseObject(responseContent);

				// Success. getIntValue gives 305 for the example body, or 0 if "neid" is absent.
				if (200 == iRet) {
					int neid = resultJsonObj.getIntValue("neid");
					res.setResultObj(neid);
					return res;
				}

				int errorCode = resultJsonObj.getIntValue("errorCode");
				// A requested ID that is out of range or already used is retried on the next pass
				// without a preferred ID. Any other errorCode fails at once.
				if (ERRCODE_IDISNOTRANG == errorCode || ERRCODE_IDISUSED == errorCode) {
					continue;
				} else {
					logger.error("BaseOper.getDevID returns jsonNe errorCode:" + errorCode);
					res.setErrcode(TEERROR_SEVER_UNAVALIBLE);
					return res;
				}
			} while (null != devIDLst);
		} catch (JSONException e) {
			logger.error("JSONObject failed ", e);
		} catch (ServiceException e) {
			logger.error("ServiceException failed = ", e);
		}

		// Reached only after a JSONException or ServiceException breaks out of the loop.
		logger.error("BaseOper.getDevID failed.");
		res.setErrcode(TEERROR_SEVER_UNAVALIBLE);
		return res;
	}

    /**
     * Logs the status and marks res as failed. The status itself is not stored in the Result.
     */
    private static Result<Integer> getIntegerResult(Result<Integer> res, int iRet) {
    	logger.error("BaseOper.getDevID returns http status:" + iRet);
    	res.setErrcode(TEERROR_SEVER_UNAVALIBLE);
    	return res;
    }

    /**
     * Builds the JSON request headers and, as a side effect, adds "unique_id" to the caller's
     * paramBody. The caller must therefore serialise paramBody only after this call.
     */
    private static RestfulParametes getRestfulParametes(int phyID,HashMap<String, String> paramBody) {
		RestfulParametes param = new RestfulParametes();
		param.putHttpContextHeader("Content-Type",
				"application/json;charset=UTF-8");
		param.putHttpContextHeader("User-Agent", V8_TRANS_PROCESS_NAME);
		
		paramBody.put("unique_id", getUniqueID(phyID));
		return param;
	}

    /**
     * Same as createNe2IsNew with createNew false, which PUTs to ".../nes/{id}" instead of
     * ".../nes/add/{id}".
     */
    public static int createNe2Is(DevSysInfo devInfo) {
		return createNe2IsNew(devInfo, false);
	}

    /**
     * PUTs the cached record of the NE to the service. Only devInfo's ID is read; every other
     * field comes from TEDeviceCache, so the cache must already hold this device. Returns 0 for
     * 200 or 204, the body's errorCode for HTTP_ERROR, and 1107498871 for other statuses or
     * exceptions.
     */
    public static int createNe2IsNew(DevSysInfo devInfo, boolean createNew) {        
		try {
			logger.info("start createNe2Is.DevID:{}.", devInfo.getDevID());
			DevSysInfo cacheDevInfo = TEDeviceCache.getInstance().getDevice(devInfo.getDevID());

			String strURL;
			// createNew picks the "/add/" path, for example ".../nes/add/305" against
			// ".../nes/305" for device 305. The body is the same either way.
			if (createNew) {
				strURL = "/rest/svc/neam/v2/nes/add/" + cacheDevInfo.getDevID().toString();
			} else {
				strURL = "/rest/svc/neam/v2/nes/" + cacheDevInfo.getDevID().toString();
			}

			JSONObject jsonNe = new JSONObject();
			jsonNe.put("unique_id", getUniqueID(cacheDevInfo.getDevPhyID()));
			jsonNe.put("physical_id", String.valueOf(cacheDevInfo.getDevPhyID()));
			jsonNe.put("ip", convertInvalidIpForIS(cacheDevInfo.getDevIP()));
			jsonNe.put("name", cacheDevInfo.getDevName());
			jsonNe.put("type", cacheDevInfo.getDevTypeID().toString());
			jsonNe.put("ownertype", V8TRAN_PROC_ID);
			jsonNe.put("ownerhandle", DEFAULT_V8TRAN_PROC_HANDLE.toString());
			jsonNe.put("equvalue",
					TEDeviceConstants.OSNV8TypeAndEquNum.getEquNumByType(cacheDevInfo.getDevTypeID()));

			RestfulParametes param = new RestfulParametes();
			param.putHttpContextHeader("Content-Type",
					"application/json;charset=UTF-8");
			param.putHttpContextHeader("User-Agent", V8_TRANS_PROCESS_NAME);
			param.setRawData(jsonNe.toString());

			Restful rest = RestfulFactory.getRestInstance("https");
			RestfulResponse response = rest.put(strURL, param);
			int iRet = response.getStatus();
			if (200 != iRet && 204 != iRet) {
				logger.error("getResponseCode failed errorcode = {}", iRet);
				// For HTTP_ERROR, the service's own errorCode becomes the return value. It is read
				// from the body with getIntValue, which gives 0 if the key is absent.
				if (HTTP_ERROR == iRet) {
					String result = response.getResponseContent();
					JSONObject resultJsonObj = JSONObject.parseObject(result);
					if (logger.isErrorEnabled()) {
						logger.error(
								"getResponseCode failed errorcode = {}, operateObject = {}, body = {} , message = {}",
								resultJsonObj.getIntValue("errorCode"), resultJsonObj.getString("operateObject"),
								resultJsonObj.getString("body"), resultJsonObj.getString("message"));
					}
					return resultJsonObj.getIntValue("errorCode");
				} else {
					return 1107498871;
				}
			}

		} catch (JSONException e) {
			logger.error("JSONException failed = ");
			return 1107498871;
		} catch (ServiceException e) {
			logger.error("ServiceException failed = ", e);
			return 1107498871;
		}
		return 0;
	}

    /**
     * Updates only the unique ID of an NE with a raw PUT, on the EM side only (elsewhere it
     * returns 0 at once). The device is again looked up in TEDeviceCache by ID. A non-2xx status
     * is turned into a code by getError, and exceptions give 1107498871.
     */
    public static int modifyNeUniqueID2Is(DevSysInfo devInfo) {
        
    	if (! isEMSide()) {
            return 0;
        }
    	
        HttpsURLConnection connection = null;
        DataOutputStream out = null;
                
        try{
        	logger.info("start modifyNeUniqueID2Is:{}.", devInfo.getDevID());
        	DevSysInfo cacheDevInfo = TEDeviceCache.getInstance().getDevice(devInfo.getDevID());
            // Absolute URL built on getIsUrl with "/svc/..." and not "/rest/svc/...", because this
            // goes through HttpsURLConnection and not the Restful client.
            String strURL = getIsUrl() + "/svc/neam/v2/nes/" + cacheDevInfo.getDevID().toString() + "/unique_id";
            URL putUrl = new URL(strURL);
            connection = (HttpsURLConnection) putUrl.openConnection();
            JSONObject jsonNe = new JSONObject();
            jsonNe.put("unique_id", getUniqueID(cacheDevInfo.getDevPhyID()));

            connection.setDoInput(true);
            connection.setDoOutput(true);

            connection.setRequestMethod("PUT");
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("Content-Type", "application/json");
            // getIsUUID may make its own HTTPS request here, on its first successful call, before
            // this connection is opened.
            connection.setRequestProperty("x-sys_uuid", getIsUUID());

            connection.setRequestProperty("User-Agent", V8_TRANS_PROCESS_NAME);
 			setSSLMode(connection);
            connection.connect();
            // The body is written after connect(). writeBytes keeps only the low byte of each
            // char, so non-ASCII text in the JSON would be sent altered.
            out = new DataOutputStream(connection.getOutputStream());
            out.writeBytes(jsonNe.toString());

            out.flush();
            out.close();
            
            // Reading the status after the output stream is closed sends the request and waits for
            // the reply.
            int iRet = connection.getResponseCode();
            if (200 != iRet && 204 != iRet) {
                logger.error("getResponseCode failed errorcode = {}, message = {}, OutputStream = {}",
                		iRet,
                		connection.getResponseMessage(),
                		jsonNe.toString());
                // getError disconnects the connection itself. The finally block then calls
                // disconnect() again.
                return getError(connection, iRet);
            }
        }catch(JSONException e){
            logger.error("JSONException failed = ");
            return 1107498871;
        }catch (MalformedURLException e){
            logger.error("URL failed = ", e);
            return 1107498871;
        }catch (IOException e){
            logger.error("HttpsURLConnection failed = ", e);
            return 1107498871;
        } finally {
        	
        	try {
        		if (null != out) {
        			out.close();
        		}
        	} catch (IOException e) {
        		logger.error("BaseOper.modifyNeUniqueID2Is DataOutputStream close failed = ", e);
        	}
        	
        	if (null != connection) {
				connection.disconnect();
			}
        }

        return 0;
    }

    /**
     * Builds the NE unique ID from the physical ID, for example 12 gives "12_transqx". A null
     * phyID gives "null_transqx".
     */
    public static String getUniqueID(Integer phyID) {
        return String.format("%s_transqx", phyID);
    }


    /**
     * Gate used by the netconf parameter methods, the unique-ID update and getNMUUID. Off the EM
     * side they skip their requests.
     */
    public static boolean isEMSide() {
        return CommonUtil.isNodeInEMSide();
    }


    /**
     * Turns a failed response into a return code. For HTTP_ERROR it reads the error stream and
     * returns the body's "errorCode". For any other status it returns the status unchanged. The
     * connection is disconnected in both cases.
     */
    public static int getError(HttpsURLConnection connection, int iRet) {
        // If reading or parsing the error body fails, the catch blocks only log, and iRet keeps
        // the original 590.
        if (HTTP_ERROR == iRet) {
            BufferedReader reader = null;
            try{
                InputStream is;
                is = connection.getErrorStream();

                reader  =
                        new BufferedReader(
                                new InputStreamReader(is));
                String sTotolLine = "";
                String sCurrentLine = reader.readLine(); /*a Line of http messages*/
                StringBuffer buf = new StringBuffer();
                while (sCurrentLine != null)
                {
                    buf.append(sCurrentLine);
                    sCurrentLine = reader.readLine();
                }
                sTotolLine = buf.toString();
                if(null!=is){
                    try {
                        is.close();
                    } catch (IOException e) {
                        logger.error("is close failed!");
                    }
                }
                reader.close();
                logger.error("error info = " + sTotolLine);

                // Same wrap-and-read-element-0 step as in getNMUUID, which turns the body text
                // into a JSONObject.
                JSONArray jsonErrors = new JSONArray();
                jsonErrors.add(sTotolLine);
                JSONObject jsonErr = jsonErrors.getJSONObject(0);
                // getIntValue yields 0 when "errorCode" is absent, so a JSON body without that key
                // makes this method return 0.
                iRet  = jsonErr.getIntValue("errorCode");
            }catch(IOException e){
                logger.error("no input stream = " + e.toString());
            }catch(Exception e){
                logger.error("no json style = " + e.toString());
            } finally {
            	if (reader != null) {
            		try {
						reader.close();
					} catch (IOException e) {
						logger.error("reader close failed!");
					}
            	}
            }
        }
        connection.disconnect();
        return iRet;
    }


    /**
     * POSTs netconf login parameters for an NE, on the EM side only. The device and credential
     * fields go into an inner JSON, which is AES-encrypted and placed as "value" in an envelope
     * naming protocol, auth name, encryption and user. Returns 0 unless the status is not 200 or
     * 204, in which case getError supplies the code. Exceptions are logged and also end in 0.
     */
    public static int registerCommuParamOnIS(DevSysInfo devInfo, TEV8CommunicateArg commuArg) {

        int iRet = 0;
        if (!isEMSide()) {
            return 0;
        }

        HttpsURLConnection connection = null;
        DataOutputStream out = null;
        try {
            // POST goes to the collection path ".../nes/{id}/commparams". update and delete
            // address ".../commparams/netconf/default" instead.
            String strURL = getIsUrl() + "/svc/neam/v2/nes/" + devInfo.getDevID() + "/commparams";
            URL putUrl = new URL(strURL);
            connection = (HttpsURLConnection) putUrl.openConnection();

            // Keys here must match those that GetCommArgFromJson reads back. The numeric fields
            // are sent as strings, and the reader parses them with Integer.parseInt or
            // Long.parseLong.
            JSONObject jsonValue = new JSONObject();
            jsonValue.put("DevType", String.valueOf(devInfo.getDevTypeID()));
            jsonValue.put("DevName", devInfo.getDevName());
            jsonValue.put("DevID", String.valueOf(devInfo.getDevID()));
            jsonValue.put("DevIP", commuArg.getVmfcommArg().getIp());
            jsonValue.put("CreatUser", devInfo.getOwner());
            jsonValue.put("DevMemo", devInfo.getMemo());
            jsonValue.put("DevOwner", devInfo.getOwner());
            jsonValue.put("AuthMode", String.valueOf(commuArg.getVmfcommArg().getType()));
            jsonValue.put("UserName", commuArg.getVmfcommArg().getUserName());
            jsonValue.put("Password", commuArg.getVmfcommArg().getPassword());
            jsonValue.put("PrivateKey", commuArg.getVmfcommArg().getPasswordPhrase());
            jsonValue.put("LoginTimeout", String.valueOf(commuArg.getVmfcommArg().getLoginTimeout()));
            jsonValue.put("ResponseTimeout", String.valueOf(commuArg.getVmfcommArg().getResponseTimeout()));
            jsonValue.put("Port", String.valueOf(commuArg.getVmfcommArg().getPort()));
            jsonValue.put("ConnectProtocol", commuArg.getVmfcommArg().getProtocol());
            jsonValue.put("DevKey", commuArg.getVmfcommArg().getKey());
            jsonValue.put("DevStatus", String.valueOf(commuArg.getMaintanceStatus()));
            jsonValue.put("GNELogicID", commuArg.getgNeDevID());
            jsonValue.put("GNEBackID1", commuArg.getgNeBack1());
            jsonValue.put("GNEBackID2", commuArg.getgNeBack2());
            jsonValue.put("GNEBackID3", commuArg.getgNeBack3());
            jsonValue.put("GNEPortID", commuArg.getPortID());

            JSONObject jsonNe = new JSONObject();
            jsonNe.put("protocol", COMMU_PROTOCAL_NAME_NETCONF);
            jsonNe.put("auth_name", COMMU_PROTOCAL_AUTH_NAME);
            jsonNe.put("encryption", COMMU_PROTOCAL_VALUE_ENCRYPTION);//AES
            jsonNe.put("usedby", COMMU_PROTOCAL_USED_BY_NEMGR);

            // getBytes() uses the platform default charset. The reader rebuilds the text with new
            // String(byte[]), which also uses the default, so both sides must run with the same
            // charset.
            jsonNe.put("value", EncryptUtils.encryptAESByte2Str(jsonValue.toString().getBytes()));

            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("x-sys_uuid", getIsUUID());

            connection.setRequestProperty("User-Agent", V8_TRANS_PROCESS_NAME);
 			setSSLMode(connection);
            connection.connect();
            out = new DataOutputStream(connection.getOutputStream());
            out.writeBytes(jsonNe.toString());

            out.flush();
            out.close();            

            // Only 200 and 204 count as success, so another 2xx such as 201 goes to getError.
            iRet = connection.getResponseCode();
            if (200 != iRet && 204 != iRet) {
                logger.error("getResponseCode failed errorcode = {}, message = {}, OutputStream = {}",
                		iRet,
                		connection.getResponseMessage(),
                		jsonNe.toString());
                return getError(connection, iRet);
            }
        }
        catch (JSONException e) {
            logger.error("JSONException failed = ");
        }
        catch (MalformedURLException e) {
            logger.error("URL failed = ", e);
        }
        catch (IOException e) {
            logger.error("HttpsURLConnection failed = ", e);
        }
        finally {
        	try {
        		if (null != out) {
        			out.close();
        		}
        	} catch (IOException e) {
       		logger.error("BaseOper.registerCommuParamOnIS DataOutputStream close failed = ", e);
        	}
        	
        	if (null != connection) {
				connection.disconnect();
			}
        }

        // Also reached after a caught exception, so 0 here does not prove the request succeeded.
        return 0;
    }

	/**
	 * Same PUT body as createNe2IsNew, but built straight from the given record without a cache
	 * lookup. Returns 0 for 200 or 204, the body's errorCode for HTTP_ERROR, and 1107498871 for
	 * other statuses or exceptions.
	 */
	public static int updateDevInfo(DevSysInfo cacheDevInfo) {
		try {
			logger.info("start updateDevInfo.DevID:{}.", cacheDevInfo.getDevID());

			String strURL = "/rest/svc/neam/v2/nes/" + cacheDevInfo.getDevID().toString();

			JSONObject jsonNe = new JSONObject();
			jsonNe.put("unique_id", getUniqueID(cacheDevInfo.getDevPhyID()));
			jsonNe.put("physical_id", String.valueOf(cacheDevInfo.getDevPhyID()));
			jsonNe.put("ip", convertInvalidIpForIS(cacheDevInfo.getDevIP()));
			jsonNe.put("name", cacheDevInfo.getDevName());
			jsonNe.put("type", cacheDevInfo.getDevTypeID().toString());
			jsonNe.put("ownertype", V8TRAN_PROC_ID);
			jsonNe.put("ownerhandle", DEFAULT_V8TRAN_PROC_HANDLE.toString());
			jsonNe.put("equvalue", TEDeviceConstants.OSNV8TypeAndEquNum.getEquNumByType(cacheDevInfo.getDevTypeID()));

			RestfulParametes param = new RestfulParametes();
			param.putHttpContextHeader("Content-Type",
					"application/json;charset=UTF-8");
			param.putHttpContextHeader("User-Agent", V8_TRANS_PROCESS_NAME);
			param.setRawData(jsonNe.toString());
			Restful rest = RestfulFactory.getRestInstance("https");
			RestfulResponse response = rest.put(strURL, param);
			int iRet = response.getStatus();
			if (200 == iRet || 204 == iRet) {
				return 0;
			}
			logger.error("getResponseCode failed errorcode = {}", iRet);
			// Unlike createNe2IsNew, this path has no logger.isErrorEnabled guard, so the message
			// string is built even when error logging is off.
			if (HTTP_ERROR == iRet) {
				JSONObject resultJsonObj = null;
				String result = response.getResponseContent();
				resultJsonObj = JSONObject.parseObject(result);
				logger.error("getResponseCode failed errorcode = " + resultJsonObj.getIntValue("errorCode")
						+ ", operateObject = " + resultJsonObj.getString("operateObject") + ", body = "
						+ resultJsonObj.getString("body") + ", message = {}" + resultJsonObj.getString("message"));
				return resultJsonObj.getIntValue("errorCode");
			} else {
				return 1107498871;
			}
		} catch (JSONException e) {
			logger.error("JSONException failed = ", e);
		} catch (ServiceException e) {
			logger.error("ServiceException failed = ", e);
		}
		return 1107498871;
	}

    private static String convertInvalidIpForIS(String ipVal) {
        // swap "255.255.255.255" and "0.0.0.0", leave any other address unchanged
        if (StringUtil.concatStringWithDot("255","255","255","255").equals(ipVal)) {
            return StringUtil.concatStringWithDot("0","0","0","0");
        }

        if (StringUtil.concatStringWithDot("0","0","0","0").equals(ipVal)) {
            return StringUtil.concatStringWithDot("255","255","255","255");
        }

        return ipVal;

    }

    /**
     * Replaces the netconf parameters of an NE with a PUT, on the EM side only. The inner JSON has
     * the same keys as registerCommuParamOnIS. The envelope leaves out "protocol" and "auth_name"
     * because the URL path carries them. The return rules are the same as for register.
     */
    public static int updateCommuParamOnIS(DevSysInfo devInfo, TEV8CommunicateArg commuArg) {

        int iRet = 0;

        if (!isEMSide()) {
            return 0;
        }

        HttpsURLConnection connection = null;
        DataOutputStream out = null;
        try {
            // For device 305 this gives ".../nes/305/commparams/netconf/default".
            String strURL = getIsUrl() + "/svc/neam/v2/nes/" + devInfo.getDevID() +
                    "/commparams/" + COMMU_PROTOCAL_NAME_NETCONF+"/" + COMMU_PROTOCAL_AUTH_NAME;

            URL putUrl = new URL(strURL);
            connection = (HttpsURLConnection) putUrl.openConnection();
            JSONObject jsonValue = new JSONObject();

            jsonValue.put("DevType", String.valueOf(devInfo.getDevTypeID()));
            jsonValue.put("DevName", devInfo.getDevName());
            jsonValue.put("DevID", String.valueOf(devInfo.getDevID()));
            jsonValue.put("DevStatus", String.valueOf(commuArg.getMaintanceStatus()));

            jsonValue.put("DevIP", commuArg.getVmfcommArg().getIp());
            jsonValue.put("CreatUser", devInfo.getOwner());
            jsonValue.put("DevMemo", devInfo.getMemo());
            jsonValue.put("DevOwner", devInfo.getOwner());
            jsonValue.put("AuthMode", String.valueOf(commuArg.getVmfcommArg().getType()));
            jsonValue.put("UserName", commuArg.getVmfcommArg().getUserName());
            jsonValue.put("Password", commuArg.getVmfcommArg().getPassword());
            jsonValue.put("PrivateKey", commuArg.getVmfcommArg().getPasswordPhrase());
            jsonValue.put("LoginTimeout", String.valueOf(commuArg.getVmfcommArg().getLoginTimeout()));
            jsonValue.put("ResponseTimeout", String.valueOf(commuArg.getVmfcommArg().getResponseTimeout()));
            jsonValue.put("Port", String.valueOf(commuArg.getVmfcommArg().getPort()));
            jsonValue.put("ConnectProtocol", commuArg.getVmfcommArg().getProtocol());
            jsonValue.put("DevKey", commuArg.getVmfcommArg().getKey());
            jsonValue.put("GNELogicID", commuArg.getgNeDevID());
            jsonValue.put("GNEBackID1", commuArg.getgNeBack1());
            jsonValue.put("GNEBackID2", commuArg.getgNeBack2());
            jsonValue.put("GNEBackID3", commuArg.getgNeBack3());
            jsonValue.put("GNEPortID", commuArg.getPortID());

            JSONObject jsonNe = new JSONObject();
            jsonNe.put("encryption", COMMU_PROTOCAL_VALUE_ENCRYPTION);
            jsonNe.put("usedby", COMMU_PROTOCAL_USED_BY_NEMGR);

            jsonNe.put("value", EncryptUtils.encryptAESByte2Str(jsonValue.toString().getBytes()));

            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("PUT");
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("x-sys_uuid", getIsUUID());

            connection.setRequestProperty("User-Agent", V8_TRANS_PROCESS_NAME);
 			setSSLMode(connection);
            connection.connect();
            out = new DataOutputStream(connection.getOutputStream());
            out.writeBytes(jsonNe.toString());

            out.flush();
            out.close();
            
            iRet = connection.getResponseCode();
            if (200 != iRet && 204 != iRet) {
                logger.error("getResponseCode failed errorcode = {}, message = {}, OutputStream = {}",
                		iRet,
                		connection.getResponseMessage(),
                		jsonNe.toString());
                return getError(connection, iRet);
            }
        } catch (JSONException e) {
            logger.error("JSONException failed = ");
        } catch (MalformedURLException e) {
            logger.error("URL failed = ", e);
        } catch (IOException e) {
            logger.error("HttpsURLConnection failed = ", e);
        } finally {
        	
        	try {
        		if (null != out) {
        			out.close();
        		}
        	} catch (IOException e) {
       		logger.error("BaseOper.updateCommuParamOnIS DataOutputStream close failed = ", e);
        	}
        	
        	if (null != connection) {
				connection.disconnect();
			}
        }

        return 0;
    }

    /**
     * Deletes the netconf parameters of an NE, on the EM side only. Returns 0 on success or after
     * an exception, and the getError result for any other status.
     */
    public static int deleteNeCommOnIS(int neid) {
        int iRet = 0;

        if (!isEMSide()) {
            return 0;
        }

        HttpsURLConnection connection = null;
        
        try {
            // %s formats the int neid in decimal, so neid 7 gives
            // "/svc/neam/v2/nes/7/commparams/netconf/default".
            String strURL = getIsUrl() + String.format("/svc/neam/v2/nes/%s/commparams/%s/%s",
            		neid,COMMU_PROTOCAL_NAME_NETCONF, COMMU_PROTOCAL_AUTH_NAME);
            URL putUrl = new URL(strURL);
            connection = (HttpsURLConnection) putUrl.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("DELETE");
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("x-sys_uuid", getIsUUID());

            connection.setRequestProperty("User-Agent", V8_TRANS_PROCESS_NAME);
            setSSLMode(connection);
            connection.connect();
            
            iRet = connection.getResponseCode();
            if (200 != iRet && 204 != iRet) {
                logger.error("getResponseCode failed errorcode = {}, message = {}",
                		iRet,
                		connection.getResponseMessage());
                return getError(connection, iRet);
            }
        }catch (MalformedURLException e) {
            logger.error("URL failed = ", e);
        } catch (IOException e) {
            logger.error("HttpsURLConnection failed = ", e);
        }  finally {
        	if (null != connection) {
				connection.disconnect();
			}
        }

        return 0;
    }

    /**
     * Reads an NE record with a GET and copies ID, IP, name, physical ID and type into the
     * caller's devInfo. Returns 0 on success and 1107499878 for a non-200 status or an exception.
     * On failure devInfo may be partly filled, because the setters run one by one.
     */
    public static int getDevInfo(int devID, DevSysInfo devInfo) {

        int iRet = 0;
        try {
            String strURL = "/rest/svc/neam/v2/nes/" + devID;
            RestfulParametes param = new RestfulParametes();
            param.putHttpContextHeader("Content-Type",
                    "application/json;charset=UTF-8");
            param.putHttpContextHeader("User-Agent", V8_TRANS_PROCESS_NAME);
            Restful rest = RestfulFactory.getRestInstance("https");
            RestfulResponse response = rest.get(strURL, param);
            iRet = response.getStatus();
            /* 200 success. other error codes indicats fail. */
            if (200 != iRet) {
                logger.error("getResponseCode failed: http status = {}, if is 404 " +
                        "means can not find the dev", iRet);
                return 1107499878;
            }
            JSONObject jsonNe = null;
            String responseContent = response.getResponseContent();
            // Same one-element array unwrap as in getDevID, so both a bare object and a wrapped
            // object are accepted.
            if (responseContent.startsWith("[") && responseContent.endsWith("]")) {
            	responseContent = responseContent.substring(1, responseContent.length()-1);
            }
            jsonNe = JSON.parseObject(responseContent);
            logger.info("the message get form Is is: {}", jsonNe.toString());

            devInfo.setDevID(jsonNe.getIntValue("neid"));
            // Reverses the address swap applied when the NE was sent, so devInfo ends up with the
            // original value.
            devInfo.setDevIP(convertInvalidIpForIS(jsonNe.getString("ip")));
            devInfo.setDevName(jsonNe.getString("name"));
            devInfo.setDevPhyID(jsonNe.getInteger("physical_id"));
            devInfo.setDevTypeID(jsonNe.getInteger("type"));
        } catch (JSONException e) {
            logger.error("JSONObject failed ");
            return 1107499878;
        } catch (ServiceException e) {
            logger.error("ServiceException failed ", e);
            return 1107499878;
        }
        return 0;
    }


    /**
     * Reads the netconf parameters of an NE and returns them as a TEV8CommunicateArg. devInfo is
     * also filled from the stored parameters. Returns null off the EM side, for a non-200 status,
     * or after a caught exception.
     */
    public static TEV8CommunicateArg GetNeCommuParaFormIs(int devID, DevSysInfo devInfo) {
        int iRet = 0;
        if (!isEMSide()) {
            return null;
        }

        HttpsURLConnection connection = null;
        InputStream is = null;
        BufferedReader reader = null;


        try {
            JSONObject jsonNe = new JSONObject();

            String strURL = getIsUrl() + String.format("/svc/neam/v2/nes/%s/commparams/%s/%s",
            		devID,COMMU_PROTOCAL_NAME_NETCONF, COMMU_PROTOCAL_AUTH_NAME);
            
            URL putUrl = new URL(strURL);
            connection = (HttpsURLConnection) putUrl.openConnection();

            // Unlike the write calls, this GET sends neither Content-Type nor the x-sys_uuid
            // header.
            connection.setDoInput(true);

            connection.setRequestMethod("GET");
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("User-Agent", V8_TRANS_PROCESS_NAME);
 			setSSLMode(connection);
            connection.connect();

            iRet = connection.getResponseCode();
            if (200 != iRet) {
                logger.error("getResponseCode failed errorcode = {}, message = {}",
                		iRet,
                		connection.getResponseMessage());
                return null;
            }

            /* Read response */
            is = connection.getInputStream();
            reader  =
                    new BufferedReader(
                            new InputStreamReader(is));
            String sCurrentLine = ""; /*a Line of http messages*/
            StringBuffer sTotolLine=new StringBuffer();
            while ((sCurrentLine = reader.readLine()) != null) {
                sTotolLine.append(sCurrentLine);
            }
            is.close();
            reader.close();

            // The body is expected to be an object whose "params" member holds the envelope
            // written by registerCommuParamOnIS or updateCommuParamOnIS.
            jsonNe = JSON.parseObject(sTotolLine.toString());

            logger.info("the message get form Is is: " + jsonNe.toString());
            return GetCommArgFromJson(jsonNe, devInfo, devID);
        } catch (JSONException e) {
            logger.error("JSONException failed = ");
            return null;
        } catch (MalformedURLException e) {
            logger.error("URL failed = ", e);
            return null;
        } catch (IOException e) {
            logger.error("HttpsURLConnection failed = ", e);
            return null;
        } finally {
        	if (null != reader) {
        		try {
					reader.close();
				} catch (IOException e) {
					logger.error("BaseOper.GetNeCommuParaFormIs BufferedReader close failed = ", e);
				}
        	}
        	if (null != is) {
        		try {
					is.close();
				} catch (IOException e) {
					logger.error("BaseOper.GetNeCommuParaFormIs InputStream close failed = ", e);
				}
        	}
        	
			if (null != connection) {
				connection.disconnect();
			}

		}
    }

    /**
     * Decodes the envelope. "params" is parsed, its "value" is AES-decrypted into the inner JSON,
     * and the fields are parsed into locals with defaults. devInfo is updated, a CommunicateArg
     * and a TEV8CommunicateArg are built, and the original password strings are wiped. Returns
     * null only when the envelope itself cannot be parsed.
     */
    private static TEV8CommunicateArg GetCommArgFromJson(JSONObject jsonNe, DevSysInfo devInfo, int devID) {
        JSONObject jsonNeValue = new JSONObject();
        JSONObject jsonNeParam = new JSONObject();

        String protocol = "";
        int authMode = 0;
        String username = "";
        String passwd = "";
        String passwdPhr = "";
        long loginTimeout = 0;
        long responseTimeout = 0;
        int port = 0;
        String devKey = "";
        String ip = "";
        int devTypeId = 0;
        String devName = "";
        String creatUser = "";
        String devMemo = "";
        int gneID = 0;
        int gneBack1 = 0;
        int gneBack2 = 0;
        int gneBack3 = 0;
        int commPortID = -1;
        int maintanceStatus = 0;
        try {
            // "params" is read as a string and parsed again, so it may arrive either as nested
            // JSON or as JSON text.
            jsonNeParam = JSON.parseObject(jsonNe.getString("params"));
            String strValue = new String(EncryptUtils.decryptAESStr2Byte(jsonNeParam.getString("value")));
            jsonNeValue = JSON.parseObject(strValue);
            protocol = jsonNeParam.getString("protocol");
        } catch (JSONException e) {
            logger.error("JSONException failed = ");
            return null;
        }
        try {
            String maintStatusStr = jsonNeValue.getString("DevStatus");
            // DevStatus and GNEBackID1 to GNEBackID3 are optional and default to 0 when absent.
            if (null != maintStatusStr) {
                maintanceStatus = Integer.parseInt(maintStatusStr);
            }
            // GNELogicID, GNEPortID, AuthMode, LoginTimeout, ResponseTimeout, Port and DevType
            // must be present as numeric strings. A missing one makes parseInt or parseLong throw
            // NumberFormatException, which is not a JSONException and is not caught here or in the
            // caller.
            gneID = Integer.parseInt(jsonNeValue.getString("GNELogicID"));
            if (null != jsonNeValue.getString("GNEBackID1")) {
                gneBack1 = Integer.parseInt(jsonNeValue.getString("GNEBackID1"));
            }
            if (null != jsonNeValue.getString("GNEBackID2")) {
                gneBack2 = Integer.parseInt(jsonNeValue.getString("GNEBackID2"));
            }
            if (null != jsonNeValue.getString("GNEBackID3")) {
                gneBack3 = Integer.parseInt(jsonNeValue.getString("GNEBackID3"));
            }
            commPortID = Integer.parseInt(jsonNeValue.getString("GNEPortID"));

            authMode = Integer.parseInt(jsonNeValue.getString("AuthMode"));
            username = jsonNeValue.getString("UserName");
            passwd = jsonNeValue.getString("Password");
            passwdPhr = jsonNeValue.getString("PrivateKey");
            loginTimeout = Long.parseLong(jsonNeValue.getString("LoginTimeout"));
            responseTimeout = Long.parseLong(jsonNeValue.getString("ResponseTimeout"));
            port = Integer.parseInt(jsonNeValue.getString("Port"));
            devKey = jsonNeValue.getString("DevKey");
            ip = jsonNeValue.getString("DevIP");
            devTypeId = Integer.parseInt(jsonNeValue.getString("DevType"));
            devName = jsonNeValue.getString("DevName");
            creatUser = jsonNeValue.getString("CreatUser");
            devMemo = jsonNeValue.getString("DevMemo");
        } catch (JSONException e) {
            logger.error("JSONException failed = ");
        }

        // devInfo is overwritten even with default values if the inner JSON lacked them, for
        // example an empty name.
        devInfo.setDevTypeID(devTypeId);
        devInfo.setDevName(devName);
        devInfo.setOwner(creatUser);
        devInfo.setMemo(devMemo);
        devInfo.setDevIP(convertInvalidIpForIS(ip));

        // Passwords are handed over as fresh copies, because the wipe below clears the character
        // storage of the original strings. Without the copies, the CommunicateArg would hold
        // cleared values.
        CommunicateArg commArg = new CommunicateArg(ip,
                devKey, copyString(passwdPhr), username, copyString(passwd), port, authMode, responseTimeout, loginTimeout);
        TEV8CommunicateArg v8arg = new TEV8CommunicateArg();
        v8arg.setMaintanceStatus(maintanceStatus);
        v8arg.setDevID(devID);
        v8arg.setgNeDevID(gneID);
        v8arg.setgNeBack1(gneBack1);
        v8arg.setgNeBack2(gneBack2);
        v8arg.setgNeBack3(gneBack3);
        v8arg.setPortID(commPortID);
        v8arg.setProtocol(protocol);
        v8arg.setVmfcommArg(commArg);
        // Clears the decrypted password and phrase in place by reflecting into String's internal
        // "value" array. Any failure, such as a null password, a missing field or a storage type
        // that is not char[], is logged, and the built argument is still returned.
        try {
        	 Field valueFieldOfString = String.class.getDeclaredField("value");
             valueFieldOfString.setAccessible(true);
        	char[] passwdValue =(char[])valueFieldOfString.get(passwd);
        	EncryptUtils.clearChar(passwdValue);
        	char[] passwdPhrValue = (char[])valueFieldOfString.get(passwdPhr);
        	EncryptUtils.clearChar(passwdPhrValue);
        	
		} catch (Exception e) {
			logger.error("clear sensitive data fail!",e);
		} 
        
        return v8arg;
    }

	/**
	 * Returns a new String with its own character storage, so clearing the original's storage
	 * leaves the copy intact. Null stays null.
	 */
	private static String copyString(String str) {
		return (null == str) ? null : new String(str.toCharArray());
	}

	/**
	 * POSTs SNMP parameters for an NE as a "snmp" commparams entry. Unlike the netconf calls, this
	 * runs on every side, sends no x-sys_uuid header, and encrypts through aesCipherEncrypt and
	 * not EncryptUtils. Returns the raw HTTP status for a non-2xx reply, and 0 otherwise,
	 * including after exceptions.
	 */
	public static int addSnmpPara2Is(int devID, VMFSnmpPara snmpPara) {

		HttpsURLConnection connection = null;
		DataOutputStream out = null;

		try {
			JSONObject jsonSnmp = new JSONObject();
			jsonSnmp.put("Version", snmpPara.version);
			jsonSnmp.put("Port", snmpPara.port);
			jsonSnmp.put("StatusPollInterval", snmpPara.statusPollInterval);
			jsonSnmp.put("ConfPollInterval", snmpPara.confPollInterval);
			jsonSnmp.put("Timeout", snmpPara.timeOut);
			jsonSnmp.put("Retries", snmpPara.reTries);
			jsonSnmp.put("UseGetBulk", snmpPara.useGetBulk);
			// MinRepeat is always sent as zero. Only MaxRepeat comes from snmpPara.
			jsonSnmp.put("MinRepeat", BigInteger.ZERO);
			jsonSnmp.put("MaxRepeat", snmpPara.maxRepeat);
			jsonSnmp.put("ContextID", snmpPara.getContextID());
			jsonSnmp.put("ContextName", snmpPara.getContextName());

			jsonSnmp.put("AuthProto", snmpPara.authProto);
			jsonSnmp.put("AuthProto", snmpPara.authProto);
			jsonSnmp.put("AuthPwd", snmpPara.authPwd);
			jsonSnmp.put("PrivProto", snmpPara.privProto);
			jsonSnmp.put("PrivPwd", snmpPara.privPwd);

			jsonSnmp.put("DevStrUserName", snmpPara.username);
			jsonSnmp.put("Location", snmpPara.location);
			// Community strings are held encrypted in snmpPara. They are decrypted here so the
			// body carries plain values inside the encrypted "value" below. An empty or
			// undecryptable community becomes "".
			jsonSnmp.put("GetCommunity", aesCipherDecrypt(snmpPara.getGetCommunity()));
			jsonSnmp.put("SetCommunity", aesCipherDecrypt(snmpPara.getSetCommunity()));

			// The single SNMP entry is sent as a one-element array, and that whole array text is
			// what gets encrypted.
			JSONArray jsonSnmps = new JSONArray();
			jsonSnmps.add(jsonSnmp);

			JSONObject jsonBody = new JSONObject();
			jsonBody.put("protocol", "snmp");
			jsonBody.put("auth_name", COMMU_PROTOCAL_AUTH_NAME);
			jsonBody.put("encryption", COMMU_PROTOCAL_VALUE_ENCRYPTION);
			jsonBody.put("usedby", "default");
			jsonBody.put("value", aesCipherEncrypt(jsonSnmps.toString()));

			String strURL = getIsUrl() + "/svc/neam/v2/nes/" + String.valueOf(devID) + "/commparams";
			URL putUrl = new URL(strURL);
			connection = (HttpsURLConnection) putUrl.openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setUseCaches(false);
			connection.setInstanceFollowRedirects(false);
			connection.setRequestProperty("Content-Type", "application/json");
			connection.setRequestProperty("User-Agent", V8_TRANS_PROCESS_NAME);
 			setSSLMode(connection);
			connection.connect();

			out = new DataOutputStream(connection.getOutputStream());
			out.writeBytes(jsonBody.toString());
			out.flush();
			out.close();

			int iRet = connection.getResponseCode();
			// Unlike the netconf methods, this returns the HTTP status itself, with no errorCode
			// lookup through getError.
			if (200 != iRet && 204 != iRet) {
				logger.error("getResponseCode failed errorcode = " + iRet + ", message = "
						+ connection.getResponseMessage());
				connection.disconnect();

				return iRet;
			}

			connection.disconnect();
		} catch (JSONException e) {
			logger.error("JSONException failed = ");
		} catch (MalformedURLException e) {
			logger.error("URL failed = " + e.toString());
		} catch (IOException e) {
			logger.error("HttpsURLConnection failed = " + e.toString());
		} finally {

			try {
				if (null != out) {
					out.close();
				}
			} catch (IOException e) {
				logger.error("BaseOper.addSnmpPara2Is failed = ", e);
			}

			if (null != connection) {
				connection.disconnect();
			}
		}

		return 0;
	}

	/**
	 * Encrypts with the working key using "AES/CBC/NoPadding". Null input gives "", and a
	 * CipherException is logged and also gives "", so callers cannot tell an empty result from a
	 * failure.
	 */
	public static String aesCipherEncrypt(String string) {
		if (string == null) {
			return "";
		}

		String str = "";
		try {
			str = String.valueOf(ExternalUtil.encryptByWorkingKey(string.toCharArray(), "AES/CBC/NoPadding"));
		} catch (CipherException e) {
			logger.error("CipherException failed = ");
		}

		return str;

	}

	/**
	 * Reverse of aesCipherEncrypt with the same key and transform. Null or empty input gives ""
	 * without a call, and a CipherException also gives "".
	 */
	public static String aesCipherDecrypt(String string) {
		if (StringUtils.isEmpty(string)) {
			return "";
		}

		String str = "";
		try {
			str = String.valueOf(ExternalUtil.decryptByWorkingKey(string.toCharArray(), "AES/CBC/NoPadding"));
		} catch (CipherException e) {
			logger.error("CipherException failed = ");
		}
		return str;
	}
	
	

	/**
	 * execute transaction DBA process, include query sql and store procedure sql.
	 * this method call those function from mysql or gauss 
	 * @param procedureSql the procedure sql
	 * @param paras the parameter list
	 * @return Result<List<Map<String, Object>>>
	 */
	public static Result<List<Map<String, Object>>> execTransAction(String procedureSql, List<SPParameter> paras) {
		Result<List<Map<String, Object>>> result = new Result<List<Map<String, Object>>>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			// The connection comes from the shared pool and is closed in the finally block, which
			// hands it back to that pool's own handling.
			conn = DBPool.getInstance().getConnection();
			if (null == conn) {
				logger.info("ExecTransAction Get DB Connection Fail.");
				// Error code 2 marks both a missing connection and an SQLException. resultObj is
				// left unset in both cases.
				result.setErrcode(2);
				return result;
			} 
			
			// execute the transaction DBA process
			List<Map<String, Object>> list =new ArrayList<Map<String, Object>>();
			pstmt = conn.prepareStatement(procedureSql);

			// paras must not be null. An empty list binds nothing, which suits the statement form
			// that has its argument written into the SQL text.
			int size = paras.size();
			for (int i = 0; i < size; i++) {
				convertParameter(pstmt, i + 1, paras.get(i));
			}
			pstmt.execute();
			
			// skip update counts and collect the rows of every result set
			while (true) {
				// Walks every result the statement produced. For example, an update count of 3,
				// then a row set, then the end: count 3 is skipped, the rows are collected, and at
				// the end getUpdateCount returns -1 and getResultSet returns null, which stops the
				// loop.
				int rowCount = pstmt.getUpdateCount();
				if (rowCount >= 0) {
					pstmt.getMoreResults();
					continue;
				}
				rs = pstmt.getResultSet();
				if (null == rs) {
					break;
				}
				List<Map<String, Object>> rsList = parseResultSet(rs);
				if (!rsList.isEmpty())
					list.addAll(rsList);
				pstmt.getMoreResults();
			}
			// resultObj is set only when at least one row was collected. After a successful call
			// with no rows it keeps whatever the Result constructor gave it.
			if (!list.isEmpty())
				result.setResultObj(list);
			
		} catch (SQLException e) {
			logger.error("execTransAction Query TransAction Fail!");
			result.setErrcode(2);
			return result;
		} finally {
			// rs is the last result set seen. parseResultSet has already closed it, and closing an
			// already-closed ResultSet has no effect.
			if (null != rs) {
				try { 
					rs.close();
				} catch (SQLException e) {
					logger.info("Close DB Connection Failed!");
				}
			}
			if (null != pstmt) {
				try {
					pstmt.close();
				} catch (SQLException e) {
					logger.info("Close DB Connection Failed!");
				}
			}
			if (null != conn) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.info("Close DB Connection Failed!");
				}
			}
		}
		
		// Reached only on success, because the early returns above have already set error code 2.
		result.setErrcode(0);

		return result;
	}
	
	/**
	 * 
	  * convert SPParameter to JDBC sql struct.
	  * @param pstmt   PreparedStatement for query or store procedure sql
	  * @param num  the index of the parameter in the sql
	  * @param para the parameters of the sql
	  
	 */
	static void convertParameter(PreparedStatement pstmt, int num, SPParameter para) {
		try { 
			// Only IN parameters of type INTEGER are bound. Any other type, or an OUT parameter,
			// is silently left unbound, and a failure while binding is logged instead of being
			// thrown.
			switch (para.getType()) {
			
			case java.sql.Types.INTEGER:
				if (para.getParameterType() == SPParameterType.IN) {
					pstmt.setInt(num, (Integer) para.getValue());
				}
				break;

			default:
				break;
			}
		} catch (Exception e) {
			logger.error("convertParameter Failed!",e);
		}
	}
	
	/**
	 * Turns every row of rs into a column-label to value map, in row order, and always closes rs.
	 * A failure part-way returns the rows read so far. Null rs gives an empty list.
	 */
	private static List<Map<String, Object>> parseResultSet(ResultSet rs) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		if (null == rs) {
			return list;
		}

		try {
			// get the metadata,to parse the result object
			ResultSetMetaData md = rs.getMetaData();
			int columnCount = md.getColumnCount();

			while (rs.next()) {
				HashMap<String, Object> rowData = new HashMap<String, Object>();
				for (int i = 1; i <= columnCount; i++) {
					// JDBC column indexes start at 1. Using labels means SQL aliases become the
					// keys, so two columns with the same label keep only the later value.
					rowData.put(md.getColumnLabel(i), rs.getObject(i));
				}
				if (!rowData.isEmpty())
					list.add(rowData);
			}
		} catch (Exception e) {
			logger.info("parseResultSet Failed!",e);
		} finally {
			try {
				rs.close();
			} catch (SQLException e) {
				logger.info("Close ResultSet Failed!");
			}
		}
		return list;
	}

	/**
	 * Asks the service whether phyID is already in use, by POSTing it as a one-element JSON array
	 * to the physical-ID filter. The Result value stays 0. Only the error code carries the answer:
	 * 1090593025 for null or empty input, TEERROR_SEVER_UNAVALIBLE for a failed call, and
	 * 1090593026 when a match is found.
	 */
	public static Result<?> checkIsPhyIDUsedOnNM(String phyID) {
		Result<Boolean> ret = new Result<Boolean>(0);
		if (phyID == null || "".equals(phyID)) {
			ret.setErrcode(1090593025);
			return ret;
		}
		String strURL = "/rest/svc/neam/v2/nes/filter/phid";
		try {
			RestfulParametes param = new RestfulParametes();
			param.putHttpContextHeader("Content-Type",
					"application/json;charset=UTF-8");
			param.putHttpContextHeader("User-Agent", V8_TRANS_PROCESS_NAME);
			// The ID goes as a string element, so "12" is sent as ["12"].
			JSONArray rawBody = new JSONArray();
			rawBody.add(phyID);
			String rawData = rawBody.toJSONString();
			param.setRawData(rawData);

			Restful rest = RestfulFactory.getRestInstance("https");
			RestfulResponse response = rest.post(strURL, param);
			int iRet = response.getStatus();
			if (iRet != 200) {
				logger.error("BaseOper.checkIsPhyIDUsedOnNM returns https status:" + iRet);
				ret.setErrcode(TEERROR_SEVER_UNAVALIBLE);
				return ret;
			}
			logger.info("getResponseCode success http status = {}, message = {}", iRet,
					response.getResponseContent());
			// Only a body of exactly "[]" means no match. Any other text, even "[ ]" with a space,
			// is treated as in use.
			if (!"[]".equals(response.getResponseContent())) {
				ret.setErrcode(1090593026);
			}

		} catch (ServiceException e) {
			logger.error("ServiceException failed = ", e);
			logger.error("BaseOper.checkIsPhyIDUsedOnNM failed.");
			ret.setErrcode(TEERROR_SEVER_UNAVALIBLE);
			return ret;
		}
		return ret;
	}
	
	
	
	 /**
	  * Gives conn an SSL socket factory built from the certificate directory and option file. A
	  * new Configurator and Context are created on every call, with nothing cached. If setup
	  * fails, the error is logged and the factory passed to conn is null.
	  */
	 public static void setSSLMode(HttpsURLConnection conn) {

		    Configurator config = new Configurator(CERT_PATH, OPTION_XML);
			Context context = new Context();
	        SSLSocketFactory factory = null;
	        try {
	            context.init(config);
	            factory = (SSLSocketFactory) context.createSocketFactory();
	        } catch (SSLIntializtionException e) {
	        	logger.error("BaseOper.setSSLMode error:" + e.getMessage());
	        }
	        
	        // A null conn only skips the assignment. The factory is still built first.
	        if (null != conn) {
	        	conn.setSSLSocketFactory(factory);
	        }
		}

}
