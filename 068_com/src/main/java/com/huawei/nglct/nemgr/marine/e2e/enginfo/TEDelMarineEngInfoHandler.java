/*
 * Handles a request to delete engineer information records. The E2E advice built in initE2EAdvice
 * turns the ASN request into the requesting user and a list of PO records. processRequest then
 * collects the records' IDs and asks the DAO service to delete them in one call, and the advice's
 * generateResponse writes the result code and an optional reason into the ASN response.
 * processRequest and both description methods read engInfoList, which only processInputData
 * assigns, so that step must run before them.
 */
package com.huawei.nglct.nemgr.marine.e2e.enginfo;

import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDelMarineEngInfoReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDelMarineEngInfoRsp;
import com.huawei.nglct.nemgr.marine.TEMarineAbstractBean;
import com.huawei.nglct.nemgr.marine.TEMarineBeanE2EAdvice;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineEngInfoDaoService;
import com.huawei.nglct.nemgr.marine.exception.TEMarineOperateException;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEngineerInfoPO;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Delete engineer information task processing class
 *
 */
public class TEDelMarineEngInfoHandler extends TEMarineAbstractBean{

	/**
	 * Contains the engineer information to be deleted in the PO information
	 */
	protected List<TEMarineEngineerInfoPO> engInfoList;
	
	@Override
	protected void processRequest() throws TEMarineOperateException {
		// IDs are gathered in a set, so duplicate entries in the request collapse to one; for
		// example, records with IDs 4, 4 and 7 give the set {4, 7}.
		Set<Integer> infoIDs = new HashSet<Integer>(engInfoList.size());
		for(TEMarineEngineerInfoPO enginfo:engInfoList){
			infoIDs.add(enginfo.getInfoID());
		}
		// The DAO returns 0 on success and an error code otherwise; both branches report the same
		// list of names as the operated object and differ only in the code.
		int resultCode = TEMarineEngInfoDaoService.getInstance().deleteEngInfoByID(infoIDs);
		if(resultCode == 0){
			generateResponseAndLog(getOperateObject(), 0);
		}else{
			generateResponseAndLog(getOperateObject(), resultCode);
		}
	}
	
	@Override
	protected String getOperateDesc() {
		// Builds one segment per record with localized labels for file name, source, sink,
		// importing user and import time, separated by ';'. Segments are joined by a space and the
		// last one ends with '. ', so two records give "filename:a;...;importtime:t1
		// filename:b;...;importtime:t2. ". An empty list gives an empty string.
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
			// The import time is held as a string of epoch milliseconds; a non-numeric value makes
			// parseLong throw NumberFormatException.
			calendar.setTimeInMillis(Long.parseLong(item.getImportTime()));
			// The formatter uses the configured date pattern with the default locale and is built
			// anew for each record.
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
					AsnDelMarineEngInfoReq delRequest = (AsnDelMarineEngInfoReq)request;
					TEDelMarineEngInfoHandler.this.user = delRequest.userID.toString();
					// The converted list is stored on the outer handler, where processRequest and
					// the description methods read it.
					TEDelMarineEngInfoHandler.this.engInfoList = TEMarineEngInfoMgrUtil.createEngInfoPOListFromAsn(delRequest.engInfoList);
				}
				
				@Override
				public void generateResponse(int resultCode, String errorInfo) throws TEMarineOperateException {
					AsnDelMarineEngInfoRsp asnResponse = (AsnDelMarineEngInfoRsp)response;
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
	
	/**
	 * Obtain the names of the engineer information objects being deleted,
	 * the result format is filename1, filename2, filename3
	 */
	private String getOperateObject(){
		// Joins record names with ", ", so names a, b and c give "a, b, c"; an empty list gives an
		// empty string.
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
}
