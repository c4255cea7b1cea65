/*
 * Answers a request that lists resources by type and an optional resID. For each requested
 * AsnPtnPmsRes it picks a provider from the main/sub type pair and lets the provider fill a list
 * seeded with the requested resID. Every listed entry that passes the filter is copied into
 * rsp.resLst. The filter always requires the entry's main and sub type to equal the requested
 * pair; when a non-empty resID was given, it also requires an exact resID match. The whole
 * response is logged once all requested resources are processed.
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
import java.util.Optional;
import java.util.function.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetPmsInstanceResbyResIDAndTYpeTask
        extends
        AbstractQTask<AsnPtnPmsGetResLstByResIDReq, AsnPtnPmsGetResLstByResIDRsp> {
    
    private final Logger logger = LoggerFactory
            .getLogger(GetPmsInstanceResbyResIDTask.class);
    
    
    @Override
    protected void executeTask(AsnPtnPmsGetResLstByResIDReq req,AsnPtnPmsGetResLstByResIDRsp rsp, Task task) {
        logger.info("GetPmsInstanceResbyResIDAndTYpeTask : " + req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        
        int neID = req.neID.intValue();
        // The request's element ID is echoed in the response header, and initAsnPmsRes also stamps
        // it on every entry.
        rsp.neID = BigInteger.valueOf(neID);
        for (Object resType : req.resIDLst) {
            AsnPtnPmsRes oResType = (AsnPtnPmsRes) resType;
            int mainType = oResType.resMainType.intValue();
            int subType = oResType.resSubType.intValue();
            // A null resID gives a null fdninfo, which later selects type-only filtering;
            // otherwise the bytes are turned into text with StringUtil.globalString.
            String fdninfo = Optional.ofNullable(oResType.resID)
                    .map(resIDBytes -> StringUtil.globalString(resIDBytes)).orElse(null);
            
            // 获取资源对象
            IFGetPmsResouceInfo getIf = GetPmsResouceInfoMgr.getPmsResouceInfo(mainType, subType);
            if (null == getIf) {
                logger.error(
                        "get perform interface failed: mainType =" + mainType + ", subType =" + subType);
                // An unknown type is skipped; the remaining requested resources are still processed.
                continue;
            }
 // 获取设备下面的资源列表
            List<PmsInstanceResData> resList = new ArrayList<PmsInstanceResData>();
            // The list handed to the provider starts with one entry whose only field set here is
            // the requested resID. It stays in resList unless the provider removes it, is filtered
            // like every other entry, and counts in the logged size.
            PmsInstanceResData reqData = new PmsInstanceResData();
            reqData.setResID(fdninfo);
            resList.add(reqData);
            getIf.getPmsResouceInfoList(neID, resList);
            
            // Types are compared with == on the int getters, so both main and sub type must match
            // exactly.
            Predicate<PmsInstanceResData> typeCond = pmsData ->pmsData.getMainType() == mainType && pmsData.getSubType() == subType ;
            Predicate<PmsInstanceResData> resCond=typeCond;
            // Example: a request of (3, 1, "a") keeps only entries of type 3/1 whose resID equals
            // "a"; if the resID is null or "", every 3/1 entry is kept.
            if(fdninfo!=null && !fdninfo.isEmpty()){
                resCond= pmsData ->pmsData.getResID() !=null && pmsData.getResID().equals(fdninfo);
                resCond=typeCond.and(resCond);
            }
            // 遍历并匹配资源
            resList.stream().filter(resCond)
                .forEach(pmsData -> {
                    AsnPtnPmsRes asnPmsRes = new AsnPtnPmsRes();
                    // resID comes from the matched data, while the element ID and type pair come
                    // from the request through initAsnPmsRes.
                    asnPmsRes.resID = pmsData.getResID().getBytes();
                    initAsnPmsRes(neID, mainType, subType,asnPmsRes);
                    convervtEmsResInfoToAsn(pmsData, asnPmsRes);
                    rsp.resLst.add(asnPmsRes);
                    
                    
                    // Logs once for each matched entry; the size is that of the whole list, not
                    // the number of matches.
                    StringBuilder logInfo = new StringBuilder(
                            "GetPmsInstanceResbyResIDAndTYpeTask Get Res List info， RESID : ")
                                    .append(fdninfo);
                    logInfo.append(" MainType :").append(mainType)
                            .append(" SubType :").append(subType);
                    logInfo.append(" size :").append(resList.size());
                    logger.info(logInfo.toString());
                });
            
        }
        // The response is printed with the request's truncation size, so long responses are cut at
        // the same limit.
        logger.info("GetPmsInstanceResbyResIDAndTYpeTask : " + rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
        
    }
    
    
    
    
    /**
     * resName is copied only when it is non-null, so an entry may go out without a name; each
     * extended attribute becomes an AsnPtnPmsExtParam.
     */
    private void convervtEmsResInfoToAsn(PmsInstanceResData resInfo,
            AsnPtnPmsRes asnPmsRes) {
        if(resInfo.getResName()!=null) {
        		asnPmsRes.resName = resInfo.getResName().getBytes();
        }
        Iterator<Map.Entry<String, String>> iter = resInfo
                .getExtendAtrributer().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            // Created on the first attribute only, so an entry with no attributes keeps the list
            // the new object had.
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
        // All response entries from one request share the element ID, and tdtName is the same
        // constant for each.
        asnPmsRes.neID = BigInteger.valueOf(neID);
        asnPmsRes.resMainType = BigInteger.valueOf(mainType);
        asnPmsRes.resSubType = BigInteger.valueOf(subType);
        asnPmsRes.tdtName = "V8TRANS".getBytes();
    }
}
