/*
 * Reads the 15-minute and 24-hour performance thresholds of the monitored objects in a request and
 * returns a list of threshold entries for each object. For each object it queries the instance
 * thresholds on its network element. It then queries the threshold rule dictionary for every
 * instance type seen so far and keeps only results whose instance type and indicator pair appear
 * there. The fields neid, insTypeList and nodeMap carry state between these steps, so
 * executeBizTask must fill them before queryDicMap and constructNode read them. The first object
 * whose query reports errors ends the run.
 */
package com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_performance.QAsnExDetailFailedInfo;
import com.huawei.network.qasn.m_q_performance.QAsnExFailedInfo;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmBsObjForThr;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmBsThreshold;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmBsThresholdList;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmGetBsThresholdReq;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmGetBsThresholdRsp;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmMonObj;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmMonObjList;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.common.NeUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnExPfmMonObjConvert;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.model.PfmInstanceInfo;
import com.huawei.trans.ptn.vmtperformance.model.ThresholdRuleDic;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;

public class GetThresholdTask extends AbstractQTask<QAsnExPfmGetBsThresholdReq, QAsnExPfmGetBsThresholdRsp> {

    private static final Logger logger = RunLogger.getRunLogger();

    /**
     * Dictionary rules keyed by instance type and indicator name joined with "@", keeping the
     * first rule seen for a key. The map is never cleared, so it grows over every object this task
     * instance handles.
     */
    private Map<String, ThresholdRuleDic> nodeMap = new HashMap<String, ThresholdRuleDic>();

    /**
     * Instance types of every object queried so far, without duplicates; queryDicMap asks for
     * rules of all of them, not only those of the current object.
     */
    private List<String> insTypeList = new ArrayList<String>();
    
    /**
     * Network element of the object being processed; queryDicMap builds its query context from it.
     */
    int neid = 0;
    
    @Override
    protected void executeTask(QAsnExPfmGetBsThresholdReq req, QAsnExPfmGetBsThresholdRsp rsp, Task task) {

        QAsnExPfmMonObjList molist = req.monList;

        List<QAsnExPfmMonObj> monObjs = new ArrayList<>(molist.size());
        for (Object objID : molist) {
            monObjs.add((QAsnExPfmMonObj)objID);
        }

        executeBizTask(monObjs, rsp);
        logger.info(rsp.toString());
    }

    /**
     * Each object is translated into one or more instances, and each instance is queried once per
     * task name. So an object with three instances queues six queries. On success, one
     * QAsnExPfmBsObjForThr is appended to rsp.objThList, holding the original object and its
     * filtered thresholds.
     */
    public void executeBizTask(List<QAsnExPfmMonObj> monObjs, QAsnExPfmGetBsThresholdRsp rsp) {	    
        List<String> tasks = new ArrayList<String>();
        tasks.add("sdh_15minute_default");
        tasks.add("sdh_24hour_default");

        for (QAsnExPfmMonObj monObj : monObjs) {
        	 IMOService queryService = new DefaultMOService();
        	 neid = monObj.neID;
        	 List<PfmInstanceInfo> mos = new ArrayList<PfmInstanceInfo>();
        	 mos.addAll(ThresholdMoTranslator.encode(AsnExPfmMonObjConvert.encode(monObj)));
             QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neid);
             boolean isTriger = compareVersion(StringUtil.concatStringWithDot("5","111","02","32"), NeUtil.getNeProductVersion(neid)) <= 0;
             for (String taskName : tasks) {
            	 for (PfmInstanceInfo mo : mos) {
            		 if (!insTypeList.contains(mo.getInstanceTypeName())) {
            			 insTypeList.add(mo.getInstanceTypeName());
            		 }
            		 
            		 mo.setTaskName(taskName);
                     mo.setPeriod(PerformanceConst.getPeriodByTaskName(taskName));
                     // On devices at or above the reference version the query asks for trigger
                     // values. Monitor state, indicator name and both threshold values are blanked
                     // before the instance is copied into the query.
                     if (isTriger) {
                         mo.setInstanceInfoType("trigervalue");
                         mo.setMonitorState("");
                         mo.setIndicatorName("");
                         mo.setHighTrValue("");
                         mo.setHighClearValue("");
                     }
                     // A new PfmInstanceInfo built from mo is queued, because mo gets a new task
                     // name and period on the next pass.
                     PfmInstanceInfo tempmo = new PfmInstanceInfo(mo);
                     queryContext.addQueryAttributes(FeatureName.PM, tempmo, null);
            	 }
            	 
             }
        	 queryService.addQueryJob(queryContext);
             try {
                 queryService.poll();
             } catch (VMFException e) {
                 logger.error(e.toString());
             }
             // On any error the response result becomes a failure list with one detail per failed
             // instance, each named by its device name from the cache. The result code is the last
             // error seen. Returning here leaves later objects unprocessed, while entries already
             // added to objThList stay.
             if (0 != queryService.getAllErrorInfos().size()) {
                 QAsnExFailedInfo re = new QAsnExFailedInfo();
                 for (Map.Entry<VmfMO, ErrorInfo> entry : queryService.getAllErrorInfos().entrySet()) {
                     PfmInstanceInfo data = (PfmInstanceInfo)entry.getKey();
                     ErrorInfo errInfo = entry.getValue();                   
                     QAsnExDetailFailedInfo detail = new QAsnExDetailFailedInfo();
                     detail.monObj = ThresholdMoTranslator.decode(monObj.neID, data);
                     detail.errCode = errInfo.getErrorCode();
                     DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(monObj.neID);
                     detail.objName = devInfo.getDevName().getBytes();
                     re.errorDetailList.add(detail);                    
                     re.result = errInfo.getErrorCode();
                 }
                  rsp.result = re;
                 return;
             }
             
             // Runs after the threshold query so that insTypeList already holds this object's
             // types; if the dictionary query fails, nodeMap keeps its earlier contents.
             queryDicMap();
             List<PfmInstanceInfo> listTempResult = new ArrayList<PfmInstanceInfo>();
             listTempResult.addAll(queryService.getQueryContext(neid).getQueryResult(PfmInstanceInfo.class));
             QAsnExPfmBsObjForThr thrObj = new QAsnExPfmBsObjForThr();
             thrObj.monObj = monObj;          
             constructNode(listTempResult, thrObj.thrList);
             rsp.result.result = 0;
             rsp.objThList.add(thrObj);            
        }
    }
    
    /**
     * Queues one 15-minute and one 24-hour rule query per collected instance type on the current
     * neid, and merges the results into nodeMap only if the poll reports no errors.
     */
    private void queryDicMap() {
    	IMOService queryService = new DefaultMOService();
   	 	QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neid);
   	 	for (String instanceTypeName : insTypeList) {
   	 		ThresholdRuleDic dic15MMo = new ThresholdRuleDic();
   	 		dic15MMo.setInstanceTypeName(instanceTypeName);
   	 		dic15MMo.setPeriod(PerformanceConst.getPeriodByTaskName("sdh_15minute_default"));
   	 		ThresholdRuleDic dic24HMo = new ThresholdRuleDic();
   	 		dic24HMo.setInstanceTypeName(instanceTypeName);
   	 		dic24HMo.setPeriod(PerformanceConst.getPeriodByTaskName("sdh_24hour_default"));
   	 		queryContext.addQueryAttributes(FeatureName.PM, dic15MMo, null);
   	 		queryContext.addQueryAttributes(FeatureName.PM, dic24HMo, null);
   	 	}
   	 	
    	queryService.addQueryJob(queryContext);
    	try {
            queryService.poll();
        } catch (VMFException e) {
            logger.error(e.toString());
        }
    	if (0 != queryService.getAllErrorInfos().size()) {
    		return;
    	}
    	
    	List<ThresholdRuleDic> listTempResult = new ArrayList<ThresholdRuleDic>();
        listTempResult.addAll(queryService.getQueryContext(neid).getQueryResult(ThresholdRuleDic.class));
    	
        for (ThresholdRuleDic dic : listTempResult) {
        	String nodeKey = dic.getInstanceTypeName() + "@" + dic.getIndicatorName();
        	if (!nodeMap.containsKey(nodeKey)) {
        		nodeMap.put(nodeKey, dic);
        	}
        }
    }

    /**
     * Compares dot-separated versions part by part, numerically where both parts are digits.
     */
    public static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.min(pa.length, pb.length); i++) {
            int c = (pa[i].matches("\\d+") && pb[i].matches("\\d+"))
                ? new BigInteger(pa[i]).compareTo(new BigInteger(pb[i])) : pa[i].compareTo(pb[i]);
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(pa.length, pb.length);
    }

    /**
     * Builds one threshold entry per result that has a dictionary rule and a nonzero indicator ID;
     * results without indicator data keep evtID as created. CSES indicators of either period fill
     * only thrCSES, and 24-hour results fill only thr24h. The rest fill thr15mHigh from the high
     * threshold and thr15mLow from the high clear value. String.valueOf turns a null value into
     * the text "null".
     */
    private void constructNode(List<PfmInstanceInfo> listTempResult, QAsnExPfmBsThresholdList objThList) {
        for (PfmInstanceInfo info : listTempResult) {
            String insType = info.getInstanceTypeName();
            String idiName = info.getIndicatorName();
            String nodeKey = insType + "@" + idiName;
            if (!nodeMap.containsKey(nodeKey)) {
            	continue;
            }
             
            QAsnExPfmBsThreshold asnBsThreshold = new QAsnExPfmBsThreshold();  
            IndicatorData indi = IndicatorParser.getIndicatorDataByName(insType, idiName);    
            if(indi != null){
                asnBsThreshold.evtID = indi.getRealIndicatorID();
                if(asnBsThreshold.evtID == 0) {
                    continue;
                }
            }

            if (idiName.toLowerCase(Locale.ENGLISH).contains("cses")) {
                asnBsThreshold.thrCSES = String.valueOf(info.getHighTrValue()).getBytes();
                objThList.add(asnBsThreshold);
                continue;
            }
            if (info.getTaskName().equals("sdh_24hour_default")) {
            	asnBsThreshold.thr24h = String.valueOf(info.getHighTrValue()).getBytes();
            	objThList.add(asnBsThreshold);
            	continue;
            }

            asnBsThreshold.thr15mHigh = String.valueOf(info.getHighTrValue()).getBytes();
            asnBsThreshold.thr15mLow = String.valueOf(info.getHighClearValue()).getBytes();	           
            objThList.add(asnBsThreshold);
        }
    }
}
