/*
 * Answers a request that lists resources by resID. For each requested AsnPtnPmsRes, the provider
 * is chosen from the resID text itself through GetPmsResouceInfoMgr.getPmsResByFDN rather than
 * from a type pair. Each entry in the provider's list that matches the resID becomes an
 * AsnPtnPmsRes in rsp.resLst. The request's tdtName selects the matching rule: NBI_T_VRP_FDN, in
 * any letter case, accepts any entry whose resID contains the requested text, and any other value
 * demands an exact match. The main and sub type of each response entry are taken from the matched
 * data.
 */
package com.huawei.trans.ptn.performance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnPtnPmsExtParam;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnPtnPmsExtParamList;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnPtnPmsGetResLstByResIDReq;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnPtnPmsGetResLstByResIDRsp;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnPtnPmsRes;
import com.huawei.trans.ptn.performance.service.GetPmsResouceInfoMgr;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetPmsInstanceResbyResIDTask
	extends
	AbstractQTask<AsnPtnPmsGetResLstByResIDReq, AsnPtnPmsGetResLstByResIDRsp> {
    private static final int FDN_SPLIT_LEN = 2;
    private static final int FDN_NAME_INDEX = 0;
    private static final int FDN_VAL_INDEX = 1;

	private static final int WDM_PORT_MAIN_TYPE_ID = 8;

	private static final int WDM_PORT_SUB_TYPE_ID = 0;

    private final Logger logger = LoggerFactory
	    .getLogger(GetPmsInstanceResbyResIDTask.class);
    
    @Override
    protected void executeTask(AsnPtnPmsGetResLstByResIDReq req,
	    AsnPtnPmsGetResLstByResIDRsp rsp, Task task) {
        if (null == req || null == rsp) {
	    logger.error("req or rsp is null. execute Qtask error, className="
		    + this.getClass().getName());
            // Returning here leaves rsp empty, with neither neID nor resLst filled.
            return;
        }
        logger.info(req.getClass().getName() + "="
		+ AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        
        int neID = req.neID.intValue();
        // The request's element ID is echoed in the response and stamped on every entry through
        // initAsnPmsRes.
        rsp.neID = BigInteger.valueOf(neID);
        for (Object resType : req.resIDLst) {
            AsnPtnPmsRes oResType = (AsnPtnPmsRes) resType;
	    // The requested resID bytes are turned into text with StringUtil.globalString; this text
	    // both picks the provider and is matched against each entry.
	    String fdninfo = StringUtil.globalString(oResType.resID);
            // Compared ignoring case, so "nbi_t_vrp_fdn" also selects the substring rule below.
            boolean isNbi = StringUtil.globalString(oResType.tdtName).equalsIgnoreCase("NBI_T_VRP_FDN");
            if (isNbi) {
                // 获取资源对象
                IFGetPmsResouceInfo getIf = GetPmsResouceInfoMgr.getPmsResByFDN(fdninfo);
	    if (null == getIf) {
                    logger.error(
                            "get perform interface failed: fdninfo =" + fdninfo);
		// A missing provider skips only this resID; later resIDs are still processed.
		continue;
	    }
                List<PmsInstanceResData> resList = new ArrayList<PmsInstanceResData>();
                // The provider fills a fresh, empty list for the whole element; the filtering by
                // resID happens here, not in the provider call.
                getIf.getPmsResouceInfoList(neID, resList);

                for (PmsInstanceResData pmsData : resList) {

                    // Example: the requested "X=1" matches both the resID "X=1" and the resID
                    // "R=2,X=1,P=3", so one requested resID can yield many entries, and a null
                    // resID never matches.
                    if (pmsData.getResID() == null || !pmsData.getResID().contains(fdninfo)) { // 判断FDN特定字符串是否在数据中
                        continue;
                    }
                    StringBuilder logInfo = new StringBuilder(
                            "Get Res List info， RESID : ").append(fdninfo);
                    AsnPtnPmsRes asnPmsRes = new AsnPtnPmsRes();
                    // The types come from each matched entry rather than from the request, so one
                    // request can return entries of different types.
                    int mainType = pmsData.getMainType();
                    int subType = pmsData.getSubType();
                    asnPmsRes.resID = pmsData.getResID().getBytes();
                    initAsnPmsRes(neID, mainType, subType, asnPmsRes);
                    convervtEmsResInfoToAsn(pmsData, asnPmsRes);
                    rsp.resLst.add(asnPmsRes);
                    logInfo.append(" MainType :").append(mainType)
                            .append(" SubType :").append(subType);
                    // The logged size is the provider's full list, not the number of matches.
                    logInfo.append(" size :").append(resList.size());
                    logger.info(logInfo.toString());
                }
            }else {
                // 获取资源对象
                IFGetPmsResouceInfo getIf = GetPmsResouceInfoMgr.getPmsResByFDN(fdninfo);
                if (null == getIf) {
                    logger.error(
                            "get perform interface failed: fdninfo =" + fdninfo);
                    continue;
                }
                // 获取设备下面的资源列表
                List<PmsInstanceResData> resList = new ArrayList<PmsInstanceResData>();
                getIf.getPmsResouceInfoList(neID, resList);

                for (PmsInstanceResData pmsData : resList) {
                    // 判断FDN特定字符串是否在数据中
                    if (pmsData.getResID() == null || !pmsData.getResID().equals(fdninfo)) { 
                        // Here equals is used instead of contains, so "X=1" matches only an entry
                        // whose resID is exactly "X=1".
                        continue;
                    }
                    StringBuilder logInfo = new StringBuilder(
                            "Get Res List info， RESID : ").append(fdninfo);
                    AsnPtnPmsRes asnPmsRes = new AsnPtnPmsRes();
                    int mainType = pmsData.getMainType();
                    int subType = pmsData.getSubType();
                    asnPmsRes.resID = pmsData.getResID().getBytes();
                    initAsnPmsRes(neID, mainType, subType, asnPmsRes);
                    convervtEmsResInfoToAsn(pmsData, asnPmsRes);
                    rsp.resLst.add(asnPmsRes);
                    logInfo.append(" MainType :").append(mainType)
                            .append(" SubType :").append(subType);
                    logInfo.append(" size :").append(resList.size());
                    logger.info(logInfo.toString());
                }
            }
	}

    }
    
    /**
     * Sets resID again, to the same bytes the caller already stored. resName is copied only when
     * non-null, and each extended attribute becomes an AsnPtnPmsExtParam in map order.
     */
    private void convervtEmsResInfoToAsn(PmsInstanceResData resInfo,
	    AsnPtnPmsRes asnPmsRes) {
        asnPmsRes.resID = resInfo.getResID().getBytes();
	if (resInfo.getResName() != null) {
	    asnPmsRes.resName = resInfo.getResName().getBytes();
        }
        Iterator<Map.Entry<String, String>> iter = resInfo
	        .getExtendAtrributer().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            // Created on the first attribute only, so an entry without attributes keeps its
            // initial list.
            if (null == asnPmsRes.resExtAttrList) {
                asnPmsRes.resExtAttrList = new AsnPtnPmsExtParamList();
            }
            AsnPtnPmsExtParam extParam = new AsnPtnPmsExtParam();
            extParam.paramName = entry.getKey().getBytes();
            extParam.paramValue = entry.getValue().getBytes();
            asnPmsRes.resExtAttrList.add(extParam);
        }
    }
    
    private void initAsnPmsRes(int neID, int mainType, int subType,
	    AsnPtnPmsRes asnPmsRes) {
        // The types passed in here come from the matched data, while tdtName is the same constant
        // for every entry.
        asnPmsRes.neID = BigInteger.valueOf(neID);
        asnPmsRes.resMainType = BigInteger.valueOf(mainType);
        asnPmsRes.resSubType = BigInteger.valueOf(subType);
        asnPmsRes.tdtName = "V8TRANS".getBytes();
    }

}
