/*
 * Reads the monitoring state of ASON service or SDH telecom instances from each network element in
 * the request and answers with one ASON performance service record per indicator. encode turns
 * each request entry into a single instance, which is queried for the 24-hour default task with
 * its own service and context. The instance is bound in AsonPfmProcess before polling, errors
 * become records with monitor state -1, and the results go through constructNode. The neid field
 * carries the current entry's network element from executeTask into constructNode.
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
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class OperAsonPerformanceTask extends AbstractQTask<QAsnAsonPfmProcessServiceReq, QAsnAsonPfmProcessServiceRsp> {
 
	protected static final Logger logger = RunLogger.getRunLogger();
	
	/**
	 * Holds the instance type of the last object queued by executeTask.
	 */
	String instanceTypeName = "";
	
	//设备ID
	protected int neid = 0;	
       
    /**
     * The instance name is decoded from pfmstrOrienPara with the platform default charset. Object
     * type 0x000000C3 maps to "sdh_tel" and any other type to "ason_service". The entry's network
     * element ID is stored both in the instance's neid field and through setDevID.
     */
    protected PfmInstanceInfo encode(QAsnAsonPfmServiceData data) {
    	 PfmInstanceInfo info = new PfmInstanceInfo();
         info.setInstanceName(new String(data.objAttr.pfmstrOrienPara));
         if(data.objAttr.pfmObjTypeID==0X000000C3){
           info.setInstanceTypeName("sdh_tel");
         }else{
           info.setInstanceTypeName("ason_service"); 
         }
         
         info.neid = data.objID.neID;
         info.setDevID(data.objID.neID);
         return info;     
    }
    

    /**
     * On devices at or above the reference version the query asks for "monitorstate" data.
     * rsp.result is set to 0 after every entry even when error records were added, so failures
     * show only in each record's objID.result.
     */
    @Override
    protected void executeTask(QAsnAsonPfmProcessServiceReq req, QAsnAsonPfmProcessServiceRsp rsp, Task task) {
    	QAsnAsonPfmServiceDataList molist = (req.pfmServiceDataList);    	 
    	List<String> tasks = new ArrayList<String>();   	 
        tasks.add("sdh_24hour_default");               
               
        for (Object objID : molist) {        	 
    	   // A new service per entry keeps each network element's error map and results separate.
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
                       mo.setInstanceInfoType("monitorstate");
                   }
               
                   // A new PfmInstanceInfo built from mo is queued rather than mo itself.
                   PfmInstanceInfo tempmo = new PfmInstanceInfo(mo);
                   queryContext.addQueryAttributes(FeatureName.PM, tempmo, null);
               }
           }
           queryService.addQueryJob(queryContext);
           // Binds the name of the entry's only instance to the 24-hour task before the poll.
           AsonPfmProcess.getInstance().bindingInstance(neid, instanceName, "sdh_24hour_default");
           try {
               // Exceptions are only logged; error infos and any results are still read.
               queryService.poll();
           } catch (VMFException e) {
               logger.error(e.toString());
           }
           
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

           rsp.result = 0;
       }
       logger.info(rsp.toString());
    }

    /**
     * Converts each result into a record whose monitor state comes from
     * PerformanceConst.getNmsStatus and whose pfmstrOrienPara is the indicator name, with empty
     * threshold and value fields. Results whose real indicator ID is 0 are skipped. Results
     * without indicator data are kept with pfmEventID as created. GetAsonThreaholdTask overrides
     * this method.
     */
    public void constructNode(List<PfmInstanceInfo> listTempResult, QAsnAsonPfmServiceDataList objThList) {
        for (PfmInstanceInfo info : listTempResult) {
            QAsnAsonPfmServiceData data = new QAsnAsonPfmServiceData();
            String monState = info.getMonitorState();
            data.pfmPara.pfmMonState = PerformanceConst.getNmsStatus(monState);
            
            String insType = info.getInstanceTypeName();
            String idiName = info.getIndicatorName();
            
            IndicatorData indi = IndicatorParser.getIndicatorDataByName(insType, idiName);    
            if(indi != null){
                data.objAttr.pfmEventID = indi.getRealIndicatorID();
                if(data.objAttr.pfmEventID == 0) {
                    continue;
                }
            }
            
            data.objID.neID = neid;
            data.objID.result = 0;
            data.objID.strReservedPara = "".getBytes();
            
        	data.pfmPara.highPfmValue = "".getBytes();
        	data.pfmPara.lowPfmValue = "".getBytes();
            
            data.objAttr.pfmValue = "".getBytes();
                
            data.objAttr.pfmstrOrienPara = idiName.getBytes();

            objThList.add(data);
        }
    }
}
