/*
 * Q-ASN form of the per-element resource query. For each requested main/sub type it looks up a
 * provider through GetPmsResouceInfoMgr and lets it fill a list of PmsInstanceResData for the
 * element. It then appends one QAsnRes per usable entry to the response's reslist. The ID and type
 * fields are plain ints here, so no BigInteger conversion is needed. Entries without a resID or
 * resName are filtered out before conversion, and no cap limits the response size.
 */
package com.huawei.trans.ptn.performance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_performance_pms.QAsnGetResListByNEIDReq;
import com.huawei.network.qasn.m_q_performance_pms.QAsnGetResListByNEIDRsp;
import com.huawei.network.qasn.m_q_performance_pms.QAsnRes;
import com.huawei.network.qasn.m_q_performance_pms.QAsnResList;
import com.huawei.network.qasn.q_inventory_pms_base.QAsnResType;
import com.huawei.network.qasn.q_pms_base.QAsnExtParam;
import com.huawei.network.qasn.q_pms_base.QAsnExtParamList;
import com.huawei.trans.ptn.performance.service.GetPmsResouceInfoMgr;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetPmsInstanceResQasnReqTask
	extends
	AbstractQTask<QAsnGetResListByNEIDReq, QAsnGetResListByNEIDRsp> {
    
    private final Logger logger = LoggerFactory.getLogger(GetPmsInstanceResInfoTask.class);
    
    @Override
    protected void executeTask(QAsnGetResListByNEIDReq qAsnGetResListByNEIDReq,
	    QAsnGetResListByNEIDRsp qAsnGetResListByNEIDRsp, Task task) {
        
        if (null == qAsnGetResListByNEIDReq || null == qAsnGetResListByNEIDRsp) {
            logger.error("req or rsp is null. execute Qtask error, className=" + getClass().getName());
            // Returning here leaves the response untouched, so result stays unset.
            return;
        }
        
        
        
        logger.info(qAsnGetResListByNEIDReq.getClass().getName() + "=" + AsnUtil.toString(qAsnGetResListByNEIDReq,AsnUtil.getRequestAsnPrintTruncateSize()));
        
        // neID and the type fields are already ints in the Q-ASN request, so they are read
        // directly.
        int neId = qAsnGetResListByNEIDReq.neID;
        for (Object resType : qAsnGetResListByNEIDReq.restypelist) {
            QAsnResType oResTypes = (QAsnResType) resType;
            int mainTypes = oResTypes.resMainType;
            int subTypes = oResTypes.resSubType;
            IFGetPmsResouceInfo getIf = GetPmsResouceInfoMgr.getPmsResouceInfo(mainTypes, subTypes);
            if (null == getIf) {
                logger.error("get perform interface failed: mainType =" + mainTypes + ", subType =" + subTypes);
                // break ends the loop for all remaining types, not just this one; result is still
                // set to 0 below.
                break;
            }
		// A fresh list is made per type so that entries from one provider are not carried into the
		// next type.
		List<PmsInstanceResData> resList = new ArrayList<PmsInstanceResData>();
		getIf.getPmsResouceInfoList(neId, resList);
            convertEmsResInfoListToPmsResInfoList(neId,mainTypes,subTypes,resList,qAsnGetResListByNEIDRsp.reslist);
            
            StringBuilder logInfo = new StringBuilder("Get Res List info， NEID : ")
		    .append(neId);
            logInfo.append(" MainType :").append(mainTypes).append(" SubType :").append(subTypes);
            // The logged size is this provider's raw list, counted before entries with a null
            // resID or resName are skipped.
            logInfo.append(" size :").append(resList.size());
            logger.info(logInfo.toString());
        }
        
        // Set after the loop ends, whether it finished every type or stopped at a missing
        // provider.
        qAsnGetResListByNEIDRsp.result = 0;
        
        
    }
    
    
    /**
     * Skips entries whose resID or resName is null; convervtEmsResInfoToAsn has no null checks on
     * resID or resName.
     */
    private void convertEmsResInfoListToPmsResInfoList(int neId, int mainType,
	    int subType, List<PmsInstanceResData> resList, QAsnResList pmsResList) {
        for (PmsInstanceResData emsResData : resList) {
            if (null == emsResData.getResID() || null == emsResData.getResName()) {
                continue;
            }
            QAsnRes asnPmsRes = new QAsnRes();
            // The type fields are stamped first; convervtEmsResInfoToAsn then adds resID, resName
            // and the attributes.
            initAsnPmsRes(neId, mainType, subType, asnPmsRes);
            convervtEmsResInfoToAsn(emsResData, asnPmsRes);
            pmsResList.add(asnPmsRes);
        }
    }
    
    /**
     * Copies resID and resName as default-charset bytes, and turns each extended attribute into a
     * QAsnExtParam name/value pair in the map's iteration order.
     */
    private void convervtEmsResInfoToAsn(PmsInstanceResData resInfo,
	    QAsnRes qAsnRes) {
        
        // 设置必须属性
        qAsnRes.resID = resInfo.getResID().getBytes();
        qAsnRes.resName = resInfo.getResName().getBytes();
        
        // 设置扩展属性
        Iterator<Map.Entry<String, String>> iter = resInfo.getExtendAtrributer()
	        .entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            // Created only on the first attribute, so an entry without attributes keeps the list
            // the new QAsnRes was built with.
            if (null == qAsnRes.resExtAttrList) {
                qAsnRes.resExtAttrList = new QAsnExtParamList();
            }
            QAsnExtParam extParam = new QAsnExtParam();
            extParam.paramName = entry.getKey().getBytes();
            extParam.paramValue = entry.getValue().getBytes();
            qAsnRes.resExtAttrList.add(extParam);
        }
    }
    
    private void initAsnPmsRes(int neID, int mainType, int subType,
	    QAsnRes qAsnRes) {
        // The element ID and type pair come from the request, not from the provider's data, and
        // tdtName is the same constant for every entry.
        qAsnRes.neID = neID;
        qAsnRes.resMainType = mainType;
        qAsnRes.resSubType = subType;
        qAsnRes.tdtName = "V8TRANS".getBytes();
    }
    
}
