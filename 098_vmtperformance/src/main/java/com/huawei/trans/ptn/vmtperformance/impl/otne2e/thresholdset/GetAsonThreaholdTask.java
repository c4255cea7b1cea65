/*
 * Reads the 24-hour threshold values of ASON service or SDH telecom instances from each network
 * element and returns them as ASON performance service records. It runs the same per-entry query
 * flow as OperAsonPerformanceTask and uses its encode and neid. It differs in two ways: devices at
 * or above the reference version are asked for "trigervalue" data instead of "monitorstate", and
 * its constructNode keeps only results whose real indicator ID is 14913.
 */
package com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmProcessServiceReq;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmProcessServiceRsp;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmServiceData;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmServiceDataList;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.common.NeUtil;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.model.PfmInstanceInfo;
import com.huawei.trans.ptn.vmtperformance.task.AsonPfmProcess;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetAsonThreaholdTask extends OperAsonPerformanceTask {

    /**
     * Turns each queried instance into a service record that carries the high threshold and the
     * indicator name, written to both strReservedPara and pfmstrOrienPara. A result with no
     * indicator data skips the event ID filter and is still added, with pfmEventID left as
     * created. The network element ID comes from the neid field, so executeTask must set it first.
     */
    @Override
    public void constructNode(List<PfmInstanceInfo> listTempResult, QAsnAsonPfmServiceDataList objThList) {
        for (PfmInstanceInfo info : listTempResult) {
            QAsnAsonPfmServiceData data = new QAsnAsonPfmServiceData();
            String insType = info.getInstanceTypeName();
            String idiName = info.getIndicatorName();
           
            IndicatorData indi = IndicatorParser.getIndicatorDataByName(insType, idiName);    
            if(indi != null){
                data.objAttr.pfmEventID = indi.getRealIndicatorID();
                if(data.objAttr.pfmEventID == 0) {
                	continue;
                } else if(data.objAttr.pfmEventID != 14913){
                	// 其它性能直接跳过
                	continue;
                }
            }
        	 
            // A missing high threshold or high clear value is treated as empty.
            data.pfmPara.highPfmValue = info.getHighTrValue() == null ? "".getBytes() : info.getHighTrValue().getBytes();
        	data.pfmPara.lowPfmValue = info.getHighClearValue() == null ? "".getBytes() : info.getHighClearValue().getBytes();
            data.objID.neID = neid;
            data.objID.result = 0;
            data.objID.strReservedPara = idiName.getBytes();
            data.pfmPara.lowPfmValue = "".getBytes();
            data.objAttr.pfmValue = "".getBytes();
            data.objAttr.pfmstrOrienPara = idiName.getBytes();

            objThList.add(data);
        }
    }
    
    /**
     * Request entries are handled one at a time. For each one the code sets neid, builds one
     * instance with encode and queues it for the 24-hour task. It then registers the instance with
     * AsonPfmProcess and polls, and appends error records followed by the converted results.
     */
    @Override
    protected void executeTask(QAsnAsonPfmProcessServiceReq req, QAsnAsonPfmProcessServiceRsp rsp, Task task) {
    	QAsnAsonPfmServiceDataList molist = (req.pfmServiceDataList);    	 
    	List<String> tasks = new ArrayList<String>();   	 
        tasks.add("sdh_24hour_default");               
               
        for (Object objID : molist) {        	 
    	   // A new service per entry keeps the error map and query results of one network element
    	   // apart from those of the next.
    	   IMOService queryService = new DefaultMOService();
    	   QAsnAsonPfmServiceData monObj = (QAsnAsonPfmServiceData)objID;    	    	
    	   neid = monObj.objID.neID;    
    	   List<PfmInstanceInfo> mos = new ArrayList<PfmInstanceInfo>();    	    

           mos.add(encode(monObj));
           QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neid);

           String instanceName = "";
           boolean isTriger = GetThresholdTask.compareVersion(StringUtil.concatStringWithDot("5","111","02","32"), NeUtil.getNeProductVersion(neid)) <= 0;
           for (String taskName : tasks) {
               for (PfmInstanceInfo mo : mos) {
                   instanceTypeName = mo.getInstanceTypeName();
                   instanceName = mo.getInstanceName();
                   mo.setTaskName(taskName);
                   mo.setPeriod(PerformanceConst.getPeriodByTaskName(taskName));
                   if (isTriger) {
                       mo.setInstanceInfoType("trigervalue");
                   }
               
                   // A new PfmInstanceInfo built from mo is queued rather than mo itself.
                   PfmInstanceInfo tempmo = new PfmInstanceInfo(mo);
                   queryContext.addQueryAttributes(FeatureName.PM, tempmo, null);
               }
           }
           queryService.addQueryJob(queryContext);
           // Uses the instance name from the loop above, which here is the entry's only instance.
           AsonPfmProcess.getInstance().bindingInstance(neid, instanceName, "sdh_24hour_default");
           try {
               // A poll exception is only logged; error infos and any collected results are still
               // read afterwards.
               queryService.poll();
           } catch (VMFException e) {
               logger.error(e.toString());
           }
           
           // Each failed object becomes a record with monitor state -1, event ID 0 and the error
           // code in objID.result, identified by its instance name.
           if (0 != queryService.getAllErrorInfos().size()) {
               for (Map.Entry<VmfMO, ErrorInfo> entry : queryService.getAllErrorInfos().entrySet()) {
                   PfmInstanceInfo data = (PfmInstanceInfo)entry.getKey();
                   ErrorInfo errInfo = entry.getValue();
                   QAsnAsonPfmServiceData rst = new QAsnAsonPfmServiceData();
                   rst.pfmPara.pfmMonState = -1;
                   rst.objAttr.pfmEventID = 0;
                   rst.objID.neID = neid;
                   rst.objID.result = (errInfo.getErrorCode());
                   rst.objID.strReservedPara = "".getBytes();
                   rst.pfmPara.highPfmValue = "".getBytes();
                   rst.pfmPara.lowPfmValue = "".getBytes();
                   rst.objAttr.pfmValue = "".getBytes();
                   rst.objAttr.pfmstrOrienPara = data.getInstanceName().getBytes();
                   rsp.pfmServiceDataList.add(rst);                   
               }
           }
           
           List<PfmInstanceInfo> listTempResult = new ArrayList<PfmInstanceInfo>();
           listTempResult.addAll(queryService.getQueryContext(neid).getQueryResult(PfmInstanceInfo.class));

           constructNode(listTempResult, rsp.pfmServiceDataList);

           // Set to 0 after every entry, including entries that produced error records, so
           // per-object failures show only in objID.result.
           rsp.result = 0;
       }
       logger.info(rsp.toString());
    }
}
