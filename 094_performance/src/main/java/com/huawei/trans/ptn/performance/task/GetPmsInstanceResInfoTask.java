/*
 * Answers a request for the resources of one network element. For each requested main/sub type
 * pair, GetPmsResouceInfoMgr supplies a provider that fills a list of PmsInstanceResData. Each
 * entry in that list is converted into an AsnPtnPmsRes and appended to the shared rsp.reslist.
 * initAsnPmsRes stamps the element ID, the type pair and a fixed tdtName onto each new entry
 * before convervtEmsResInfoToAsn copies resID, resName and the extended attributes. Entries
 * without a resID or resName are dropped, and the whole response list is capped at 55000 entries.
 */
package com.huawei.trans.ptn.performance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.trans.asn.performance.AsnPtnPmsExtParam;
import com.huawei.trans.asn.performance.AsnPtnPmsExtParamList;
import com.huawei.trans.asn.performance.AsnPtnPmsGetResListByNEIDReq;
import com.huawei.trans.asn.performance.AsnPtnPmsGetResListByNEIDRsp;
import com.huawei.trans.asn.performance.AsnPtnPmsRes;
import com.huawei.trans.asn.performance.AsnPtnPmsResList;
import com.huawei.trans.asn.performance.AsnPtnPmsResType;
import com.huawei.trans.ptn.performance.service.GetPmsResouceInfoMgr;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetPmsInstanceResInfoTask {
    
    private final Logger logger = LoggerFactory
            .getLogger(GetPmsInstanceResInfoTask.class);
    
    @TaskDes(taskmgrID = 8,cmdCode = 0xb0104a)
    public void getPmsResInfobyNEID(
            AsnPtnPmsGetResListByNEIDReq req,
            AsnPtnPmsGetResListByNEIDRsp rsp,  Task task) {
        
        // 判断输入参数有效性
        if (null == req || null == rsp) {
            logger.error("req or rsp is null. execute Qtask error, className="
                    + this.getClass().getName());
            // Returning here leaves rsp untouched, so result is not set to 0 on this path.
            return;
        }
        logger.info(req.getClass().getName() + "="
                + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        
        // The element ID is read once and reused for every type; intValue() keeps only the low 32
        // bits of a larger ASN value.
        int neID = req.neID.intValue();
        // Types are handled in request order, and their results accumulate in the same rsp.reslist
        // rather than in a list per type.
        for (Object resTypeObj : req.restypelist) {
            AsnPtnPmsResType resType = (AsnPtnPmsResType) resTypeObj;
            int mainType = resType.mainType.intValue();
            int subType = resType.subType.intValue();
            
            // 获取资源对象
            IFGetPmsResouceInfo getIf = GetPmsResouceInfoMgr.getPmsResouceInfo(
                    mainType, subType);
            if (null == getIf) {
                logger.error("get perform interface failed: mainType ="
                        + mainType + ", subType =" + subType);
                // break ends the whole loop, so types after an unsupported pair get no lookup, yet
                // result is still set to 0 below. Example: for a request of [(1,0),(99,0),(2,0)]
                // with no provider for (99,0), only the (1,0) resources are returned.
                break;
            }
            // 获取设备下面的资源列表
            List<PmsInstanceResData> resList = new ArrayList<PmsInstanceResData>();
            // A fresh list is made for each type, so one provider's entries are never converted
            // again under the next type.
            getIf.getPmsResouceInfoList(neID, resList);
            convertEmsResInfoListToPmsResInfoList(neID, mainType, subType,
                    resList, rsp.reslist);
            
            StringBuilder logInfo = new StringBuilder("Get Res List info， NEID : ")
                    .append(neID);
            logInfo.append(" MainType :").append(mainType)
                    .append(" SubType :").append(subType);
            logInfo.append("resList size :").append(resList.size());
            // rsp.reslist size is cumulative across all types so far, unlike resList size, which
            // is for this type only.
            logInfo.append("rsp.reslist size :").append(rsp.reslist.size());
            logger.info(logInfo.toString());
            
        }
        
        // Set whenever the loop finishes, including after an early break on a missing provider.
        rsp.result = BigInteger.valueOf(0);
    }
    
    /**
     * Appends only the entries that convert successfully; pmsResList is the response list shared
     * by every type of one request.
     */
    private void convertEmsResInfoListToPmsResInfoList(int neID, int mainType,
            int subType, List<PmsInstanceResData> resList,
            AsnPtnPmsResList pmsResList) {
        
        for (PmsInstanceResData emsResData : resList) {
            AsnPtnPmsRes asnPmsRes = new AsnPtnPmsRes();
            // The entry is stamped before conversion so that the error log in
            // convervtEmsResInfoToAsn can print its main and sub type.
            initAsnPmsRes(neID, mainType, subType, asnPmsRes);
            if (convervtEmsResInfoToAsn(emsResData, asnPmsRes)) {
                // The check comes before add, so the list never exceeds 55000 entries, and because
                // the list is shared the limit covers the whole response. Example: if 54999
                // entries remain from an earlier type, the next type adds one entry and then
                // stops, and every later type stops at its first convertible entry.
                if (pmsResList.size() >= 55000) {
                    logger.error("resInfo is too large,mdp cannot send");
                    break;
                }
                pmsResList.add(asnPmsRes);
            }
            
        }
    }
    
    /**
     * Returns false and leaves the entry unfilled when either argument is null or resID or resName
     * is null; the caller then discards the entry.
     */
    private boolean convervtEmsResInfoToAsn(PmsInstanceResData resInfo,
            AsnPtnPmsRes asnPmsRes) {
        
        // 判断输入参数
        if (null == resInfo || null == asnPmsRes) {
            logger.error("resInfo or asnPmsRes is null.");
            return false;
        }
        
        if ((null == resInfo.getResID()) || (null == resInfo.getResName())) {
            logger.error("ResID or ResName is null. mainType ="
                    + asnPmsRes.resMainType + ", subType ="
                    + asnPmsRes.resSubType);
            return false;
        }
        
        // 设置必须属性
        asnPmsRes.resID = resInfo.getResID().getBytes();
        asnPmsRes.resName = resInfo.getResName().getBytes();
        
        // 设置扩展属性
        Iterator<Map.Entry<String, String>> iter = resInfo
                .getExtendAtrributer().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            // The list is created on the first attribute, so an entry with an empty attribute map
            // keeps whatever resExtAttrList the new AsnPtnPmsRes had.
            if (null == asnPmsRes.resExtAttrList) {
                asnPmsRes.resExtAttrList = new AsnPtnPmsExtParamList();
            }
            AsnPtnPmsExtParam extParam = new AsnPtnPmsExtParam();
            extParam.paramName = entry.getKey().getBytes();
            extParam.paramValue = entry.getValue().getBytes();
            asnPmsRes.resExtAttrList.add(extParam);
        }
        
        return true;
    }
    
    /**
     * Every entry gets the same constant tdtName bytes, whatever the type.
     */
    private void initAsnPmsRes(int neID, int mainType, int subType,
            AsnPtnPmsRes asnPmsRes) {
        asnPmsRes.neID = BigInteger.valueOf(neID);
        asnPmsRes.resMainType = BigInteger.valueOf(mainType);
        asnPmsRes.resSubType = BigInteger.valueOf(subType);
        asnPmsRes.tdtName = "V8TRANS".getBytes();
    }
}
