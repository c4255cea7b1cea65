/*
 * Builds ASON performance service entries that report the monitor state of each queried RMON
 * indicator. For each PfmInstanceInfo it resolves the real indicator ID and drops entries whose ID
 * is 0. It converts the monitor state string to an NMS status code through
 * PerformanceConst.getNmsStatus, then fills the object and parameter fields. The neid value is
 * inherited from OperAsonPerformanceTask.
 */
package com.huawei.trans.ptn.vmtperformance.impl.otne2e.rmon;

import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmServiceData;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmServiceDataList;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset.OperAsonPerformanceTask;
import com.huawei.trans.ptn.vmtperformance.model.PfmInstanceInfo;

import java.util.List;

public class QryAsonPfmMonState extends OperAsonPerformanceTask {
	@Override
	 public void constructNode(List<PfmInstanceInfo> listTempResult,QAsnAsonPfmServiceDataList objThList) {
	        for (PfmInstanceInfo info : listTempResult)
	        {
	            QAsnAsonPfmServiceData data = new QAsnAsonPfmServiceData();
	            
	           String insType = info.getInstanceTypeName();
	           String idiName =info.getIndicatorName();
	           
	           IndicatorData indi = IndicatorParser.getIndicatorDataByName(insType, idiName);
	           // An indicator unknown to IndicatorParser is not skipped. Its entry is added with
	           // pfmEventID left as constructed.
	           if (indi != null){
	               data.objAttr.pfmEventID= indi.getRealIndicatorID();
	               if(data.objAttr.pfmEventID==0)//非rmon 事件，跳过
	               {
	            	   continue;
	               } 
	               
	           } 
	           String monState =info.getMonitorState();
	           data.pfmPara.pfmMonState= PerformanceConst.getNmsStatus(monState);
	           
	           data.objID.neID = neid;
	           data.objID.result=0;
	           data.objID.strReservedPara = idiName.getBytes();
	           // Threshold and value fields are empty byte arrays. The indicator name fills both
	           // the reserved and the orientation parameters.
	           data.pfmPara.highPfmValue ="".getBytes();
	           data.pfmPara.lowPfmValue = "".getBytes();
	           data.objAttr.pfmValue = "".getBytes();
	           data.objAttr.pfmstrOrienPara =  idiName.getBytes();
	            
	            
	           objThList.add(data);
	        }
	    }
}
