/*
 * Turns a set-threshold request into per-instance PM threshold deployments. deploy walks each
 * monitored object and resolves it to PmsInstance entries with getPmsInstance. It builds an
 * indicator → task name → bounds map with getThrMap. For every combination it hands a one-element
 * PmsTask to PerformanceTask.setThrehold or clearThrehold, chosen by TYPE. The boolean those calls
 * return is not checked, and the response result is set to 0 after each object whose instance
 * lookup succeeded.
 */
package com.huawei.trans.ptn.performance.common;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmBsObjForThr;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmBsThreshold;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmBsThresholdList;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmSetBsThresholdReq;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmSetBsThresholdRsp;
import com.huawei.trans.ptn.performance.util.GetPmsResInfobyFdnUtil;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsTask;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.TaskCustomizeInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThresholdService
{
	private static final Logger logger = LoggerFactory.getLogger(ThresholdService.class);
	
	/**
	 * A null monObj ends the whole request, leaving later objects unprocessed, whereas an object
	 * without instances is only skipped.
	 */
	public static void deploy(QAsnExPfmSetBsThresholdReq req, QAsnExPfmSetBsThresholdRsp rsp,TYPE actionType)
	{
		for(Object o : req.objThList)
		{
			QAsnExPfmBsObjForThr objForThr = (QAsnExPfmBsObjForThr) o;
			
			// A fresh map per object, so thresholds from one object never reach another.
			Map<String, Map<String, Thr>> thrMap = new HashMap<String, Map<String, Thr>>();
			
			if(objForThr.monObj.monObj == null)
			{
				logger.error("objForThr.monObj.monObj == null",ThresholdService.class);
				return;
			}
			
			int iDevID = objForThr.monObj.monObj.neID;
			
			List<PmsInstance> inss= getPmsInstance(objForThr.monObj.monObj);
			
			if(inss.isEmpty())
			{
				logger.error("inss.isEmpty() fdn = "+new String(objForThr.monObj.monObj.strFDN),ThresholdService.class);
				continue;
			}
			
			getThrMap(objForThr.thrList,thrMap);

			for(Map.Entry<String, Map<String, Thr>> thrEntry:thrMap.entrySet())
			{
				String indiName = thrEntry.getKey();
				
				for(Map.Entry<String,Thr> taskEntry:thrEntry.getValue().entrySet())
				{
					String taskName = taskEntry.getKey();
					
					Thr thr = taskEntry.getValue();
					
					// Each instance gets its own PmsTask and deploy. For example, one indicator
					// carrying both tasks on three instance types gives six separate deployments.
					for(PmsInstance ins:inss)
					{
						PmsTask taskMo = new PmsTask();
						taskMo.setDevID(iDevID);
						taskMo.setTaskName(taskName);
						
						TaskCustomizeInstance taskCustomizeInstance = new TaskCustomizeInstance();
						taskCustomizeInstance.setDevID(iDevID);
						taskCustomizeInstance.setTaskName(taskName);
						taskCustomizeInstance.setInstanceTypeName(ins.getInstanceTypeName());
						taskCustomizeInstance.setIndicatorName(indiName);
						taskCustomizeInstance.setInstanceName(ins.getInstanceName());
						// The high bound becomes the trigger value and the low bound the clear
						// value; Long.parseLong throws on text that is not an integer, which
						// aborts the loop.
						taskCustomizeInstance.setHighTrValue(Long.parseLong(thr.high));
						taskCustomizeInstance.setHighClearValue(Long.parseLong(thr.low));
						List<TaskCustomizeInstance> taskCustomizeInstances = new ArrayList<TaskCustomizeInstance>();
						taskCustomizeInstances.add(taskCustomizeInstance);
						taskMo.addTaskCustomizeInstance(taskCustomizeInstances);
						
						switch(actionType)
						{
						case CREAT:
						// A PerformanceTask with default device and name is enough here because
						// setThrehold and clearThrehold read the device from taskMo.
						new PerformanceTask().setThrehold(taskMo);
						break;
						
						case CLEAR:
						new PerformanceTask().clearThrehold(taskMo);
						break;
						
						default:
						break;
						
						}
					
					}
					
				}
			
			}
			
			rsp.result.result = 0;
		}
	}
	
	/**
	 * Finds the resource by FDN and device and takes its mib_index extended attribute as the
	 * instance name. It then looks up instance type names for the resource's main and sub type
	 * under SDH. The result holds one PmsInstance per type name, all sharing that instance name,
	 * or is empty when the lookup gives null or nothing.
	 */
	public static List<PmsInstance> getPmsInstance(QAsnUniResID monObj)
	{
	
		String fdn = new String(monObj.strFDN);
		
		int iDevid = monObj.neID;
		
		List<PmsInstance> instances = new ArrayList<PmsInstance>();
		
		PmsInstanceResData insResData = GetPmsResInfobyFdnUtil.getResInfoByFdn(fdn, iDevid);
	
		String strInstanceName = (String) insResData.getExtendAtrributer().get(
				"mib_index");
	
		List<String> insTypeNameList = PMService.getInstancTypeNameByMSType(
				insResData.getMainType(), insResData.getSubType(), "SDH");
		
		if((null == insTypeNameList) || (true == insTypeNameList.isEmpty()))
		{
			return instances;
		
		}
		else
		{
			
			for(String instanceType:insTypeNameList )
			{
			    PmsInstance instance = new PmsInstance(iDevid,instanceType,strInstanceName);
			    instances.add(instance);
			
			}
		
		}
		
		return instances;
		
	}
	
	/**
	 * One task's bounds, kept as text; deploy parses them with Long.parseLong.
	 */
	static class Thr
	{
		String low;
		String high;
	}
	
	/**
	 * Fills thrMap with, per indicator name, the bounds for the 15-minute and 24-hour default
	 * tasks; a task with no bound gets no entry. Example: thr15mLow 10, no thr15mHigh and thr24h
	 * 50 give 15-minute low 10 and high 10, and 24-hour low 50 and high 50.
	 */
	public static void getThrMap(QAsnExPfmBsThresholdList thrList,Map<String, Map<String, Thr>> thrMap)
	{
		for(Object o: thrList)
		{
			QAsnExPfmBsThreshold asnThr = (QAsnExPfmBsThreshold)o;
			
			String indiName = getIndiName(asnThr.evtID);
			
			Map<String, Thr> taskThr = new HashMap<String, Thr>();
			
			// a missing 15-minute bound falls back to the other one
			if((asnThr.thr15mLow != null && asnThr.thr15mLow.length != 0))
			{
				Thr thr = new Thr();
				
				thr.low = new String(asnThr.thr15mLow);
				
				if((asnThr.thr15mHigh != null && asnThr.thr15mHigh.length != 0))
				{	
					thr.high = new String(asnThr.thr15mHigh);
				
				}
				else
				{
					thr.high = new String(asnThr.thr15mLow);
				}
				
				taskThr.put("sdh_15minute_default", thr);
			}
			else if((asnThr.thr15mHigh != null && asnThr.thr15mHigh.length != 0))
			{
				Thr thr = new Thr();	
				
				thr.low = new String(asnThr.thr15mHigh);
				
				thr.high = new String(asnThr.thr15mHigh);
				
				taskThr.put("sdh_15minute_default", thr);	
			}
			
			if((asnThr.thr24h != null && asnThr.thr24h.length != 0))
			{
				Thr thr = new Thr();
				
				thr.low = new String(asnThr.thr24h);
				
				thr.high = new String(asnThr.thr24h);
				
				taskThr.put("sdh_24hour_default",thr);	
			}
			
			// the CSES threshold overrides both the 15-minute and the 24-hour task
			if((asnThr.thrCSES != null && asnThr.thrCSES .length != 0))
			{
				Thr thr = new Thr();
				
				thr.low = new String(asnThr.thrCSES);
				
				thr.high = new String(asnThr.thrCSES);
				
				taskThr.put("sdh_15minute_default", thr);
				
				taskThr.put("sdh_24hour_default",thr);
			}		
			
			// Stored even when taskThr is empty. A later threshold that maps to the same indicator
			// name replaces this entry.
			thrMap.put(indiName, taskThr);
		}
		
	}
	
	/**
	 * Reverse lookup by a linear scan over keyToId. It returns the name of the first match in the
	 * map's iteration order, or an empty string when nothing matches.
	 */
	private static String getIndiName(int evtID)
	{
		for(Map.Entry<PerformanceConstData.IndiKey, Integer> entry:PerformanceConstData.keyToId.entrySet())
		{
			if(entry.getValue() == evtID)
			{
				return entry.getKey().getIndiName();
			}
		}
		
		return "";
	}
	
	/**
	 * deploy maps CREAT to setThrehold and CLEAR to clearThrehold.
	 */
	public enum TYPE
	{
		CREAT,
		CLEAR;
	}
}
