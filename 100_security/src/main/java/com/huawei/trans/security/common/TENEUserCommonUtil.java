package com.huawei.trans.security.common;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.trans.security.Activator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * common util for user manager task.
 */
public class TENEUserCommonUtil {
	private static Logger logger = LoggerFactory.getLogger(TENEUserCommonUtil.class);

	/**
	 * get ne information.
	 * 
	 * @param devID ne id
	 * @return ne
	 */
	public static DevSysInfo getDeviceFromCache(int devID) {
		// Returns null when the lookup fails; the exception itself is not logged.
		DevSysInfo devInfo = null;
		try {
			devInfo = Activator.getDeviceService().getDevSysInfo(devID);
		} catch (VMFException e) {
			logger.error("Error message->failt to get devInfo from cache");
		}
		return devInfo;
	}

	/**
	 * get result from errorcode
	 * 
	 * @param errorCode error code
	 * @return result
	 */
	public static AsnSingleReturn getAsnRet(int errorCode) {
		AsnSingleReturn ret = new AsnSingleReturn();
		if (errorCode == 0) {
			ret.isSuccess = true;
		}
		ret.retCode = BigInteger.valueOf(errorCode);

		return ret;
	}

	/**
	 * get ne veresion.
	 * 
	 * @param devID  ne
	 * @return  version
	 */
	public static int getNeVersion(int devID) {
		// Returns 0 when the device service is missing, the device is unknown, or the lookup
		// fails.
		int version = 0;
		try {
			if (null != Activator.getDeviceService()) {
				DevSysInfo devInfo = Activator.getDeviceService().getDevSysInfo(devID);
				if (null != devInfo) {
					version = devInfo.getDevVersionID();
				}
			}
		} catch (VMFException e) {
			logger.error("fail to get device service");
		}

		return version;
	}

	/**
	 * convert ErrorInfo to AsnSingleReturn
	 * 
	 * @param error error info
	 * @return AsnSingleReturn
	 */
	public static AsnSingleReturn convertToAsnSingleReturn(ErrorInfo error) {
		AsnSingleReturn ret = new AsnSingleReturn();
		// A null ErrorInfo counts as success, with retCode 0.
		if (null != error && 0 != error.getErrorCode()) {
			ret.retCode = BigInteger.valueOf(error.getErrorCode());
			ret.isSuccess = false;
			ret.reason = StringUtil.globalByte(error.getErrorMessage());
		} else {
			ret.retCode = BigInteger.valueOf(0);
			ret.isSuccess = true;
		}

		return ret;
	}

	/**
	 * convert ErrorInfo to AsnOneReturn
	 * 
	 * @param error error info
	 * @return AsnOneReturn
	 */
	public static AsnOneReturn convertToAsnOneReturn(ErrorInfo error) {
		AsnOneReturn oneRet = new AsnOneReturn();
		oneRet.ret = TENEUserCommonUtil.convertToAsnSingleReturn(error);

		return oneRet;
	}

	/**
	 * convert QAsnErrInfoReturn to Map<Integer, ErrorInfo>
	 * 
	 * @param errRet asn error list
	 * @return error info by ne id
	 */
	public static Map<Integer, ErrorInfo> getNeErrorMap(QAsnErrInfoReturn errRet) {
		Map<Integer, ErrorInfo> neErrorMap = new HashMap<Integer, ErrorInfo>();
		QAsnErrInfo err = null;
		ErrorInfo errInfo = null;
		int devID = -1;
		if (null != errRet.errList) {
			int size = errRet.errList.size();
			for (int i = 0; i < size; i++) {
				err = (QAsnErrInfo) errRet.errList.get(i);
				// Assumes objID is non-empty and holds an Integer; anything else throws.
				devID = (Integer) err.objID.get(0);
				errInfo = new ErrorInfo();
				errInfo.setErrorCode(err.errCode);
				if (null != err.strOperDesc) {
					errInfo.setErrorMessage(new String(err.strOperDesc));
				}
				neErrorMap.put(devID, errInfo);
			}
		}
		return neErrorMap;
	}
}
