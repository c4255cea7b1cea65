/*
 * Handles an import of engineer information records. processInputData stores the user and converts
 * the ASN records into POs. processRequest first writes one log entry for each item in the
 * request's logList, then assigns fresh IDs to the POs and stores them through the DAO service; on
 * success it returns them with their new IDs in the response. The advice's generateResponse writes
 * the result into the ASN response and throws on a nonzero code. engInfoList is only assigned in
 * processInputData, which must therefore come before processRequest and both description methods.
 */
package com.huawei.nglct.nemgr.marine.e2e.enginfo;

import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnImportMarineEngInfoReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnImportMarineEngInfoRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineEngInfo;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineEngInfoList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineEngInfoLog;
import com.huawei.nglct.nemgr.marine.TEMarineAbstractBean;
import com.huawei.nglct.nemgr.marine.TEMarineBeanE2EAdvice;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineEngInfoDaoService;
import com.huawei.nglct.nemgr.marine.exception.TEMarineOperateException;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEngineerInfoPO;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Engineer information import task processing class
 *
 */
public class TEImportMarineEngInfoHandler extends TEMarineAbstractBean{

	/**
	 * Contains the engineer information to be imported in the PO information
	 */
	private List<TEMarineEngineerInfoPO> engInfoList;
	
	@Override
	protected void processRequest() throws TEMarineOperateException {
		TEResourceUtil res = TEMarineEngInfoMgrConstants.RESOURCEUTIL;
		AsnImportMarineEngInfoReq importRequest = (AsnImportMarineEngInfoReq)request;
		// Each logList entry carries an object name as bytes and an error code. It is logged on
		// its own, decoded with the platform default charset, before any record is stored, so
		// these entries are written even when the later ID generation or storage fails.
		for(Object item:importRequest.logList){
			StringBuilder operateDesc = new StringBuilder();
			AsnMarineEngInfoLog log = (AsnMarineEngInfoLog) item;
			// The description is the localized file-name label, a colon, the name and a period,
			// e.g. "filename:x." for an object named x.
			operateDesc.append(res.getString(TEMarineEngInfoMgrConstants.RESOURCEKEY_FILENAME)).append(":").append(new String(log.operateObject)).append(".");
			addLogInfo(2, new String(log.operateObject), operateDesc.toString(), log.errCode.intValue(), null);
		}
		if(!engInfoList.isEmpty()){
			//Generate information ID
			int size = engInfoList.size();
			// One ID is requested per record, in list order.
			int[] ids = TEMarineEngInfoMgrUtil.generateInfoIDs(size);
			//IDs could not be generated, e.g. when the number of objects is full
			if(ids == null){
				// The request ends with this fixed error code and createEngInfos is never called,
				// so no record is stored.
				generateResponseAndLog(getOperateObject(), 1092743443);
			}else{
				// ids[i] goes to the i-th record, so the array must hold at least size values.
				for(int i = 0;i < size;i++){
					engInfoList.get(i).setInfoID(ids[i]);
				}
				// All records are passed to the DAO in one call, and 0 means every record was
				// stored.
				int resultCode = TEMarineEngInfoDaoService.getInstance().createEngInfos(engInfoList);
				if(resultCode == 0){
					AsnImportMarineEngInfoRsp importResponse = (AsnImportMarineEngInfoRsp)response;
					AsnMarineEngInfoList engInfoAsnList = importResponse.engInfoList;
					AsnMarineEngInfo enginfo;
					// The POs now carry their new IDs, so the echoed ASN entries include them.
					for(TEMarineEngineerInfoPO item:engInfoList){
						enginfo = TEMarineEngInfoMgrUtil.createAsnEngInfoFromPO(item);
						engInfoAsnList.add(enginfo);
					}
					generateResponseAndLog(getOperateObject(), 0);
				}else{
					generateResponseAndLog(getOperateObject(), resultCode);
				}
			}
		}else{
			/*
			 * No engineer information left to store: report success.
			 * The per-item results have already been logged above.
			 */
			generateResponse(0, getOperateObject());
		}
	}
	
	/**
	 * Gets the engineer information object to which the operation is acting
	 */
	private String getOperateObject(){
		// Joins record names with ", ", e.g. "a, b". It gives an empty string when the list is
		// empty, which is the case on the no-records path.
		StringBuilder result = new StringBuilder();
		TEMarineEngineerInfoPO item;
		Iterator<TEMarineEngineerInfoPO> iterator = engInfoList.iterator();
		while(iterator.hasNext()){
			item = iterator.next();
			result.append(item.getName());
			if(iterator.hasNext()){
				result.append(", ");
			}
		}
		return result.toString();
	}
	
	@Override
	protected String getOperateDesc() {
		// Builds one segment per record: labelled name, source, sink, importing user and import
		// time, with spaces between segments and ". " after the last. An empty list gives an empty
		// string.
		StringBuilder result = new StringBuilder();
		TEResourceUtil res = TEMarineEngInfoMgrConstants.RESOURCEUTIL;
		Locale local = Locale.getDefault();
		Calendar calendar = Calendar.getInstance(local);
		TEMarineEngineerInfoPO item;
		Iterator<TEMarineEngineerInfoPO> iterator = engInfoList.iterator();
		while(iterator.hasNext()){
			item = iterator.next();
			result.append(res.getString(TEMarineEngInfoMgrConstants.RESOURCEKEY_FILENAME)).append(":").append(item.getName()).append(";");
			result.append(res.getString(TEMarineEngInfoMgrConstants.RESOURCEKEY_SOURCE)).append(":").append(item.getSrc()).append(";");
			result.append(res.getString(TEMarineEngInfoMgrConstants.RESOURCEKEY_SINK)).append(":").append(item.getSink()).append(";");
			result.append(res.getString(TEMarineEngInfoMgrConstants.RESOURCEKEY_IMPORTUSER)).append(":").append(item.getImportUser()).append(";");
			// parseLong needs the import time as a numeric millisecond string; otherwise it throws
			// NumberFormatException.
			calendar.setTimeInMillis(Long.parseLong(item.getImportTime()));
			SimpleDateFormat formatter = new SimpleDateFormat(TETimeTocalizationSwitchBean.getDateFormat(), local);
			result.append(res.getString(TEMarineEngInfoMgrConstants.RESOURCEKEY_IMPORTTIME)).append(":").append(formatter.format(calendar.getTime()));
			if(iterator.hasNext()){
				result.append(" ");
			}else{
				result.append(". ");
			}
		}
		return result.toString();
	}

	@Override
	protected void initLCTAdvice() {}

	@Override
	protected void initE2EAdvice() {
		this.advice = new TEMarineBeanE2EAdvice(request, response) {
			
			@Override
			public void processInputData() {
				AsnImportMarineEngInfoReq importRequest = (AsnImportMarineEngInfoReq)request;
				TEImportMarineEngInfoHandler.this.user = importRequest.userID.toString();
				// Assigns the list that processRequest and the description methods read.
				TEImportMarineEngInfoHandler.this.engInfoList = TEMarineEngInfoMgrUtil.createEngInfoPOListFromAsn(importRequest.engInfoList);
			}
			
			@Override
			public void generateResponse(int resultCode, String errorInfo) throws TEMarineOperateException {
				AsnImportMarineEngInfoRsp asnResponse = (AsnImportMarineEngInfoRsp)response;
				// The result fields are set before a nonzero code throws, so the response holds
				// the code either way; the reason is encoded with the platform default charset.
				boolean isSuccess = resultCode == 0;
				asnResponse.result.isSuccess = isSuccess;
				asnResponse.result.setRetCode(resultCode);
				//When errorInfo is not null, it is put into the reason field of the response
				if(errorInfo != null){
					asnResponse.result.reason = errorInfo.getBytes();
				}
				if(!isSuccess){
					throw new TEMarineOperateException(resultCode);
				}
			}
		};
	}

}
