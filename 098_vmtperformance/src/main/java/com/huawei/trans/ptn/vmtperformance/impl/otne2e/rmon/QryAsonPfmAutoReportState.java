/*
 * Fills an ASON performance service list with the auto-report state of each queried RMON indicator
 * instance. For each PfmInstanceInfo it looks up the indicator's real ID and skips entries whose
 * ID is 0. It sets pfmAutoRptState to 1 when the detect mode is "triggerorclear" and to 0
 * otherwise, then fills the object and parameter fields. The neid value is inherited from
 * OperAsonPerformanceTask.
 */
package com.huawei.trans.ptn.vmtperformance.impl.otne2e.rmon;

import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmServiceData;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmServiceDataList;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset.OperAsonPerformanceTask;
import com.huawei.trans.ptn.vmtperformance.model.PfmInstanceInfo;

import java.util.List;

public class QryAsonPfmAutoReportState extends OperAsonPerformanceTask {
	@Override
	 public void constructNode(List<PfmInstanceInfo> listTempResult,QAsnAsonPfmServiceDataList objThList) {
		
	        for (PfmInstanceInfo info : listTempResult)
	        {
	           QAsnAsonPfmServiceData data = new QAsnAsonPfmServiceData();
	           String insType = info.getInstanceTypeName();
	           String idiName =info.getIndicatorName();
	           
	           IndicatorData indi = IndicatorParser.getIndicatorDataByName(insType, idiName);
	           // When IndicatorParser has no data for the indicator, the entry is still added,
	           // with pfmEventID left as constructed.
	           if (indi != null){
	               data.objAttr.pfmEventID= indi.getRealIndicatorID();
	               if(data.objAttr.pfmEventID==0)//非rmon 事件，跳过
	               {
	            	   continue;
	               } 
	               
	           } 
	           
	           String ReportState =info.getDetectMode();
	           // Any other detect mode string maps to 0.
	           if(ReportState.equals("triggerorclear")){
	        	   data.pfmPara.pfmAutoRptState = 1;
	           }else{
	        	   data.pfmPara.pfmAutoRptState = 0;
	           }
	           data.objID.neID = neid;
	           data.objID.result=0;
	           data.objID.strReservedPara = idiName.getBytes();
	           // Threshold and value fields are sent as empty byte arrays. The indicator name
	           // fills both the reserved and the orientation parameters.
	           data.pfmPara.highPfmValue ="".getBytes();
	           data.pfmPara.lowPfmValue = "".getBytes();
	           data.objAttr.pfmValue = "".getBytes();
	           data.objAttr.pfmstrOrienPara =  idiName.getBytes();
	            
	            
	           objThList.add(data);
	        }
	    }
}
