/*
 * Lists the PMS resources named by a list of FDN strings. For each FDN it parses the NE ID and
 * asks GetPmsResouceInfoMgr for the handler that owns that FDN. That handler fills a list of
 * resource data for the NE, and each entry is converted into an ASN resource record appended to
 * the response. FDNs without a handler and entries that fail conversion are skipped, and the
 * result code is set to 0 once the loop ends.
 */
package com.huawei.trans.ptn.performance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnStrList;
import com.huawei.trans.asn.performance.AsnPtnPmsExtParam;
import com.huawei.trans.asn.performance.AsnPtnPmsExtParamList;
import com.huawei.trans.asn.performance.AsnPtnPmsGetResListByNEIDRsp;
import com.huawei.trans.asn.performance.AsnPtnPmsRes;
import com.huawei.trans.ptn.performance.service.GetPmsResouceInfoMgr;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetPmsInstanceResInfoByFDNTask extends AbstractQTask<AsnStrList, AsnPtnPmsGetResListByNEIDRsp>{
    
    private final Logger logger = LoggerFactory.getLogger(GetPmsInstanceResInfoTask.class);
    /**
     * analyseFDN keeps only comma-separated units that split on = into exactly a name and a value.
     */
    private static final int FDN_SPLIT_LEN = 2;
    private static final int FDN_NAME_INDEX = 0;
    private static final int FDN_VAL_INDEX = 1;

    @Override
    public void executeTask(AsnStrList req, AsnPtnPmsGetResListByNEIDRsp rsp, Task task) {
        // On a null request or response the method returns before setting the result code.
        if (null == req || null == rsp) {
            logger.error("req or rsp is null. execute Qtask error, className=" + this.getClass().getName());
            return;
        } else {
            logger.info(req.getClass().getName() + "=" 
                + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
            
            for (Object resType : req) {
                String fdninfo = StringUtil.globalString((byte[]) resType);
                Map<String, String> oMap = analyseFDN(fdninfo);      
                // Example: "NE=12,PTP=3" parses to {NE=12, PTP=3} and gives neID 12. An FDN with
                // no NE unit hands null to parseInt, which throws NumberFormatException and ends
                // the whole request.
                int neID = Integer.parseInt(oMap.get("NE"));
                IFGetPmsResouceInfo getIf = GetPmsResouceInfoMgr.getPmsResByFDN(fdninfo);
                if (null == getIf) {
                    logger.error("get perform interface failed: fdninfo =" + fdninfo);
                    // An FDN without a handler is skipped; the remaining FDNs are still processed.
                    continue;
                }
                
                List<PmsInstanceResData> resList = new ArrayList<PmsInstanceResData>();
                // The handler writes into resList; the same neID is reused for every record built
                // from it.
                getIf.getPmsResouceInfoList(neID, resList);
                                
                for (PmsInstanceResData pmsData : resList) {
                    AsnPtnPmsRes asnPmsRes = new AsnPtnPmsRes();
                    int mainType = pmsData.getMainType();
                    int subType = pmsData.getSubType();
                    initAsnPmsRes(neID, mainType, subType, asnPmsRes);
                    // initAsnPmsRes runs first, so the conversion error log already has the types
                    // to print; only records that convert are added.
                    if (convervtEmsResInfoToAsn(pmsData, asnPmsRes)) {
                        rsp.reslist.add(asnPmsRes);
                    }
                }
            }
        }
        // Also reached when FDNs or records were skipped, so 0 does not mean every FDN produced
        // resources.
        rsp.result = BigInteger.valueOf(0);
    }
    
    private static Map<String, String> analyseFDN(String fdn) {       
        Map<String, String> fdnMap = new HashMap<String, String>();
        String[] fdns = fdn.split(",");
        // Names are trimmed and upper-cased and values are trimmed, so " ne = 12" gives NE mapped
        // to 12. A unit such as a=b=c splits into three parts and is dropped, and a repeated name
        // keeps its last value.
        for (String fdnUnit : fdns) {
            String[] fdnArgs = fdnUnit.split("=");
            if (fdnArgs.length == FDN_SPLIT_LEN) {
                fdnMap.put(fdnArgs[FDN_NAME_INDEX].trim().toUpperCase(Locale.ENGLISH), 
                    fdnArgs[FDN_VAL_INDEX].trim());
            }
        }
        return fdnMap;
    }
    
    private boolean convervtEmsResInfoToAsn(PmsInstanceResData resInfo, AsnPtnPmsRes asnPmsRes) {
        if (null == resInfo || null == asnPmsRes) {
            logger.error("resInfo or asnPmsRes is null.");
            return false;
        } else if (null == resInfo.getResID() || null == resInfo.getResName()) {
            logger.error("ResID or ResName is null. mainType =" + asnPmsRes.resMainType 
                + ", subType =" + asnPmsRes.resSubType);
            return false;
        } else {
            asnPmsRes.resID = resInfo.getResID().getBytes();
            asnPmsRes.resName = resInfo.getResName().getBytes();
            Iterator<Map.Entry<String, String>> iter = resInfo.getExtendAtrributer().entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                // The attribute list is created only when at least one attribute exists and no
                // list is set yet.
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
    }
    
    private void initAsnPmsRes(int neID, int mainType, int subType, AsnPtnPmsRes asnPmsRes) {
        asnPmsRes.neID = BigInteger.valueOf(neID);
        asnPmsRes.resMainType = BigInteger.valueOf(mainType);
        asnPmsRes.resSubType = BigInteger.valueOf(subType);
        // Every record gets the same fixed tdtName, V8TRANS.
        asnPmsRes.tdtName = "V8TRANS".getBytes();
    }
}
