/*
 * Collects per-thread error details for script export and import responses. Each thread gets its
 * own export and import response object on first use. addExportErrorInfo and addImportErrorInfo
 * each append one result entry, and the get methods then set the overall code according to whether
 * any entries were added. Entries must be added and the response read on the same thread, because
 * another thread sees its own separate objects.
 */
package com.huawei.trans.scriptservice.service;

import com.huawei.network.qasn.m_asn_script.AsnNeMgrScriptExportRsp;
import com.huawei.network.qasn.m_asn_script.AsnNeMgrScriptImportRsp;
import com.huawei.network.qasn.m_asn_script.FAsnLineResult;
import com.huawei.network.qasn.m_asn_script.FAsnLineResultList;
import com.huawei.network.qasn.m_asn_script.FAsnSingleOperationResult;
import com.huawei.network.qasn.m_asn_script.FAsnSingleOperationResultList;

public class TEFAsnErrorInfoContext {

	/**
	 * initialValue gives each thread a fresh response the first time get is called on it.
	 */
	private static ThreadLocal<AsnNeMgrScriptExportRsp> exportErrorInfo = new ThreadLocal<AsnNeMgrScriptExportRsp>(){
		@Override
		protected AsnNeMgrScriptExportRsp initialValue() {
			AsnNeMgrScriptExportRsp errInfo = new AsnNeMgrScriptExportRsp();
			return errInfo;
		};
	};
	private static ThreadLocal<AsnNeMgrScriptImportRsp> importErrorInfo = new ThreadLocal<AsnNeMgrScriptImportRsp>(){
		@Override
		protected AsnNeMgrScriptImportRsp initialValue() {
			AsnNeMgrScriptImportRsp errInfo = new AsnNeMgrScriptImportRsp();
			return errInfo;
		};
	};
	
	public static synchronized void addExportErrorInfo(int neID,int cfgItem,String cfgItemName,int errorCode,String strOperDesc){
		FAsnSingleOperationResult errinfo = new FAsnSingleOperationResult();
		errinfo.neID = java.math.BigInteger.valueOf(neID);
        // Values above 65536 keep only their upper 16 bits, so 0x00030005 (196613) becomes 3.
        // Values of 65536 or less pass through unchanged.
        final int cfgItemThreshold = 65536;
		if(cfgItem > cfgItemThreshold){
			cfgItem =  ((cfgItem >> 16) & 0xFFFF);
		}
		errinfo.cfgItem = java.math.BigInteger.valueOf(cfgItem);
		if(cfgItemName != null)
			errinfo.cfgItemName = cfgItemName.getBytes();
		errinfo.errorCode.retCode = java.math.BigInteger.valueOf(errorCode);
		// Success depends only on the code: 0 counts as success and any other value as failure.
		errinfo.errorCode.isSuccess = errorCode == 0 ? true : false;
		if(strOperDesc != null){
			errinfo.errorCode.reason = strOperDesc.getBytes();
		}
		exportErrorInfo.get().exportResultList.add(errinfo);
	}
	
	public static synchronized void addImportErrorInfo(int lineNo ,String fileName,int errorCode,String strOperDesc){
		FAsnLineResult errinfo = new FAsnLineResult();
		errinfo.lineNo = java.math.BigInteger.valueOf(lineNo);
		if(fileName != null){
			errinfo.fileName = fileName.getBytes();
		}
		errinfo.errorCode.retCode = java.math.BigInteger.valueOf(errorCode);
		errinfo.errorCode.isSuccess = errorCode == 0 ? true : false;
		if(strOperDesc != null){
			errinfo.errorCode.reason =strOperDesc.getBytes();
		}
		errinfo.detail  = "".getBytes();
		importErrorInfo.get().importResultList.add(errinfo);
	}
	
	public static synchronized AsnNeMgrScriptImportRsp getImportAsnErrRsp(){
		AsnNeMgrScriptImportRsp errReturn = importErrorInfo.get();
		
		FAsnLineResultList errList = errReturn.importResultList;
		// Any entry marks the whole response as failed with a fixed nonzero code. No entries, or a
		// null list, gives code 0 and success.
		if(errList != null && errList.size() != 0){
			errReturn.errorCode.retCode = java.math.BigInteger.valueOf(1107329313);
			errReturn.errorCode.isSuccess = false;
		}else{
			errReturn.errorCode.retCode = java.math.BigInteger.valueOf(0);
			errReturn.errorCode.isSuccess = true;
		}
		return errReturn;
	}
	
	public synchronized static AsnNeMgrScriptExportRsp getExportAsnErrRsp() {
		AsnNeMgrScriptExportRsp errReturn = exportErrorInfo.get();
		FAsnSingleOperationResultList errList = errReturn.exportResultList;
		// Same rule as the import response, applied to the export entries.
		if (errList != null && errList.size() != 0) {
			errReturn.errorCode.retCode = java.math.BigInteger.valueOf(1107329313);
			errReturn.errorCode.isSuccess = false;
		} else {
			errReturn.errorCode.retCode = java.math.BigInteger.valueOf(0);
			errReturn.errorCode.isSuccess = true;
		}
		return errReturn;
	}
}
