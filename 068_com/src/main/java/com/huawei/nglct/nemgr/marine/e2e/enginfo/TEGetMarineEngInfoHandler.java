/*
 * Handles a query for engineer information, either one record by ID or all records.
 * processInputData copies the user and the requested ID from the ASN request. processRequest picks
 * the DAO lookup from that ID and, on success, converts each found PO into an ASN entry appended
 * to the response list. generateResponse sets the result fields and throws on a nonzero code. The
 * log text for both object and description is the single localized query label.
 */
package com.huawei.nglct.nemgr.marine.e2e.enginfo;

import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineEngInfoReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineEngInfoRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineEngInfo;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineEngInfoList;
import com.huawei.nglct.nemgr.marine.TEMarineAbstractBean;
import com.huawei.nglct.nemgr.marine.TEMarineBeanE2EAdvice;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineEngInfoDaoService;
import com.huawei.nglct.nemgr.marine.exception.TEMarineOperateException;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEngineerInfoPO;

import java.util.ArrayList;
import java.util.List;

/**
 * Processing class for querying engineer information tasks
 *
 */
public class TEGetMarineEngInfoHandler extends TEMarineAbstractBean{

	/**
	 * Starts as the query-all flag (-1) until processInputData overwrites it with the request's
	 * ID.
	 */
	private int infoID = TEMarineEngInfoMgrConstants.QUERY_ALL_FLAG;
	
	@Override
	protected void processRequest() throws TEMarineOperateException {
		int resultCode = 0;
		List<TEMarineEngineerInfoPO> results = new ArrayList<TEMarineEngineerInfoPO>();
		// Any ID above -1 is a single-record lookup, so 5 calls findEngInfoByID and -1 or below
		// calls findAllEngInfo; an ID of 0 also takes the single-record path.
		if(infoID > TEMarineEngInfoMgrConstants.QUERY_ALL_FLAG){
			resultCode = TEMarineEngInfoDaoService.getInstance().findEngInfoByID(results, infoID);
		}else{
			resultCode = TEMarineEngInfoDaoService.getInstance().findAllEngInfo(results);
		}
		// Entries are added to the response only when the DAO reported 0; on a failed lookup
		// nothing is added and the error code is reported.
		if(resultCode == 0){
			AsnGetMarineEngInfoRsp asnResponse = (AsnGetMarineEngInfoRsp)response;
			AsnMarineEngInfoList engInfoList = asnResponse.engineerInfoList;
			AsnMarineEngInfo enginfo;
			for(TEMarineEngineerInfoPO item:results){
				enginfo = TEMarineEngInfoMgrUtil.createAsnEngInfoFromPO(item);
				engInfoList.add(enginfo);
			}
			generateResponseAndLog(getOperateObject(),0);
		}else{
			generateResponseAndLog(getOperateObject(),resultCode);
		}
	}

	@Override
	protected void initLCTAdvice() {}

	@Override
	protected void initE2EAdvice() {
		this.advice = new TEMarineBeanE2EAdvice(request, response) {

			@Override
			public void processInputData() {
				AsnGetMarineEngInfoReq getRequest = (AsnGetMarineEngInfoReq) request;
				TEGetMarineEngInfoHandler.this.user = getRequest.userID.toString();
				TEGetMarineEngInfoHandler.this.infoID = getRequest.infoID.intValue();
			}

			@Override
			public void generateResponse(int resultCode, String errorInfo) throws TEMarineOperateException {
				AsnGetMarineEngInfoRsp asnResponse = (AsnGetMarineEngInfoRsp) response;
				// The success flag and return code are set before any throw, so a failing code
				// still reaches the response.
				boolean isSuccess = resultCode == 0;
				asnResponse.result.isSuccess = isSuccess;
				asnResponse.result.setRetCode(resultCode);
				if (errorInfo != null) {
					asnResponse.result.reason = errorInfo.getBytes();
				}
				if (!isSuccess) {
					throw new TEMarineOperateException(resultCode);
				}
			}
		};
	}
	
	@Override
	protected String getOperateDesc() {
		return getOperateObject();
	}
	
	private String getOperateObject(){
		// Returns the text under the "queryenginfo" key of the language-specific resource file.
		return TEMarineEngInfoMgrConstants.RESOURCEUTIL.getString(TEMarineEngInfoMgrConstants.RESOURCEKEY_GET);
	}

}
