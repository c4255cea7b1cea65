/*
 * Builds a list of 95 element paths, every one rooted at /pm, and hands it in a single call to the
 * DeviceReplyLogMgr singleton under the key "pm". The class keeps no state: each call of
 * addDispDeviceAttrPara makes a new list, fills it in the order of the add calls and registers it
 * again. The content is fixed in the code and changes only by editing the add calls.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and no constructor of its own, so an instance can be created freely; the work
 * happens only when addDispDeviceAttrPara is called.
 */
public class PmReplyLogMgr 
{
	/**
	 * Returns nothing and throws nothing itself; any failure comes from the registry call at the
	 * end.
	 */
	public void addDispDeviceAttrPara()
	{
		// A local ArrayList, so separate calls never share or extend one list; it grows past its
		// default capacity as the 95 paths go in.
		List<String> paras = new ArrayList<String>();
		// Each path runs container, list entry, then leaf field; uatEvent contributes five leaves,
		// from instanceTypeName to endTime.
		paras.add("/pm/uatEvents/uatEvent/instanceTypeName");	
		paras.add("/pm/uatEvents/uatEvent/instanceName");	
		paras.add("/pm/uatEvents/uatEvent/indicatorName");
		paras.add("/pm/uatEvents/uatEvent/startTime");		
		paras.add("/pm/uatEvents/uatEvent/endTime");		
		paras.add("/pm/instanceInfos/instanceInfo/instanceTypeName");   
		paras.add("/pm/instanceInfos/instanceInfo/instanceName");       
		paras.add("/pm/instanceInfos/instanceInfo/indicatorName");    
		paras.add("/pm/instanceInfos/instanceInfo/period");    
		paras.add("/pm/instanceInfos/instanceInfo/taskName");    
		paras.add("/pm/instanceInfos/instanceInfo/monitorState");    
		paras.add("/pm/instanceInfos/instanceInfo/detectMode");    
		paras.add("/pm/instanceInfos/instanceInfo/highTrValue");    
		paras.add("/pm/instanceInfos/instanceInfo/highClearValue");    
		// Paths under statisticsTask are not kept together: its threshold rules are here, its
		// measures and instances further down, its customised instances later and its own leaves
		// at the end. Search the whole list before adding one, to avoid a second copy.
		paras.add("/pm/statisticsTasks/statisticsTask/taskThresholdRules/taskThresholdRule/instanceTypeName");          
		paras.add("/pm/statisticsTasks/statisticsTask/taskThresholdRules/taskThresholdRule/indicatorName");            
		paras.add("/pm/statisticsTasks/statisticsTask/taskThresholdRules/taskThresholdRule/highTrValue");              
		paras.add("/pm/statisticsTasks/statisticsTask/taskThresholdRules/taskThresholdRule/highClearValue");  
		paras.add("/pm/servers/server/serverName");
		paras.add("/pm/servers/server/transferPro");
		paras.add("/pm/servers/server/hostAddr");
		paras.add("/pm/servers/server/port");
		paras.add("/pm/servers/server/userName");
		paras.add("/pm/servers/server/destPath");
		paras.add("/pm/servers/server/retryTimes");
		paras.add("/pm/servers/server/vpnType");
		paras.add("/pm/servers/server/vpnName");
		paras.add("/pm/instanceTypes/instanceType/instanceTypeName");
		paras.add("/pm/statisticsTasks/statisticsTask/taskMeasures/taskMeasure/instanceTypeName");
		paras.add("/pm/statisticsTasks/statisticsTask/taskMeasures/taskMeasure/indicatorName");  
		paras.add("/pm/statisticsTasks/statisticsTask/taskInstances/taskInstance/instanceTypeName");
		paras.add("/pm/statisticsTasks/statisticsTask/taskInstances/taskInstance/instanceName");
		paras.add("/pm/statisticsTasks/statisticsTask/taskInstances/taskInstance/measureDefaultState");
		// currentData and historyData register the same seven leaf names in the same order, from
		// taskName to startTime.
		paras.add("/pm/currentDatas/currentData/taskName");
		paras.add("/pm/currentDatas/currentData/instanceTypeName");
		paras.add("/pm/currentDatas/currentData/instanceName");
		paras.add("/pm/currentDatas/currentData/indicatorName");
		paras.add("/pm/currentDatas/currentData/dataValue");
		paras.add("/pm/currentDatas/currentData/dataValidFlag");
		paras.add("/pm/currentDatas/currentData/startTime");
		paras.add("/pm/indicators/indicator/instanceTypeName");
		paras.add("/pm/indicators/indicator/indicatorName");
		paras.add("/pm/indicators/indicator/indicatorType");
		paras.add("/pm/indicators/indicator/indicatorCounterType");
		paras.add("/pm/indicators/indicator/indicatorMaxValue");
		paras.add("/pm/indicators/indicator/indicatorMinValue");
		paras.add("/pm/csesEvents/csesEvent/instanceTypeName");
		paras.add("/pm/csesEvents/csesEvent/instanceName");
		paras.add("/pm/csesEvents/csesEvent/indicatorName");
		paras.add("/pm/csesEvents/csesEvent/startTime");
		paras.add("/pm/csesEvents/csesEvent/continuanceTime");
		// highTrValue and highClearValue appear here as they do under instanceInfo,
		// taskThresholdRule and thresholdRuleDic; each sits under its own parent, so these are
		// distinct paths.
		paras.add("/pm/statisticsTasks/statisticsTask/taskCustomizeInstances/taskCustomizeInstance/instanceTypeName");
		paras.add("/pm/statisticsTasks/statisticsTask/taskCustomizeInstances/taskCustomizeInstance/instanceName");
		paras.add("/pm/statisticsTasks/statisticsTask/taskCustomizeInstances/taskCustomizeInstance/indicatorName");
		paras.add("/pm/statisticsTasks/statisticsTask/taskCustomizeInstances/taskCustomizeInstance/monitorState");
		paras.add("/pm/statisticsTasks/statisticsTask/taskCustomizeInstances/taskCustomizeInstance/detectMode");		
		paras.add("/pm/statisticsTasks/statisticsTask/taskCustomizeInstances/taskCustomizeInstance/highTrValue");
		paras.add("/pm/statisticsTasks/statisticsTask/taskCustomizeInstances/taskCustomizeInstance/highClearValue");
		paras.add("/pm/historyDatas/historyData/taskName");
		paras.add("/pm/historyDatas/historyData/instanceTypeName");
		paras.add("/pm/historyDatas/historyData/instanceName");
		paras.add("/pm/historyDatas/historyData/indicatorName");
		paras.add("/pm/historyDatas/historyData/dataValue");
		paras.add("/pm/historyDatas/historyData/dataValidFlag");
		paras.add("/pm/historyDatas/historyData/startTime");
		paras.add("/pm/fileLists/fileList/fileIndex");
		paras.add("/pm/fileLists/fileList/fileName");
		paras.add("/pm/uploadConfigs/uploadConfig/requestName");
		paras.add("/pm/uploadConfigs/uploadConfig/configServerName");
		// thresholdRuleDic contributes ten leaves, ending with alarmName.
		paras.add("/pm/thresholdRuleDics/thresholdRuleDic/instanceTypeName");         
		paras.add("/pm/thresholdRuleDics/thresholdRuleDic/indicatorName");            
		paras.add("/pm/thresholdRuleDics/thresholdRuleDic/period");                   
		paras.add("/pm/thresholdRuleDics/thresholdRuleDic/bandWidth");                
		paras.add("/pm/thresholdRuleDics/thresholdRuleDic/ifType");                   
		paras.add("/pm/thresholdRuleDics/thresholdRuleDic/thresholdMaxValue");        
		paras.add("/pm/thresholdRuleDics/thresholdRuleDic/thresholdMinValue");        
		paras.add("/pm/thresholdRuleDics/thresholdRuleDic/highTrValue");              
		paras.add("/pm/thresholdRuleDics/thresholdRuleDic/highClearValue");           
		paras.add("/pm/thresholdRuleDics/thresholdRuleDic/alarmName");
		// The sixteen leaves of statisticsTask itself close the list; any path added above the
		// registry call is included, whatever its position.
		paras.add("/pm/statisticsTasks/statisticsTask/taskName");
		paras.add("/pm/statisticsTasks/statisticsTask/taskType");
		paras.add("/pm/statisticsTasks/statisticsTask/taskPeriod");
		paras.add("/pm/statisticsTasks/statisticsTask/taskState");
		paras.add("/pm/statisticsTasks/statisticsTask/dataMaxCaches");
		paras.add("/pm/statisticsTasks/statisticsTask/isDefault");
		paras.add("/pm/statisticsTasks/statisticsTask/startType");
		paras.add("/pm/statisticsTasks/statisticsTask/startDate");
		paras.add("/pm/statisticsTasks/statisticsTask/startTime");
		paras.add("/pm/statisticsTasks/statisticsTask/endType");
		paras.add("/pm/statisticsTasks/statisticsTask/endDate");
		paras.add("/pm/statisticsTasks/statisticsTask/endTime");
		paras.add("/pm/statisticsTasks/statisticsTask/thresholdEnable");
		paras.add("/pm/statisticsTasks/statisticsTask/recordFileEnable");
		paras.add("/pm/statisticsTasks/statisticsTask/transferMode");
		paras.add("/pm/statisticsTasks/statisticsTask/uploadRequestName");
				
		// Registration is the last step, so every add above is already in the list when it is
		// passed; the "pm" key matches the first segment of all the paths.
		DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("pm", paras);
	}
}
