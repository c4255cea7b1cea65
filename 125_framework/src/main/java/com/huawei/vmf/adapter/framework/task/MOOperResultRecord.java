/*
 * Collects per-MO results reported by concurrent scheduler actions, split into success and failure
 * maps by result code.
 */
package com.huawei.vmf.adapter.framework.task;

import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MOOperResultRecord {
	private Map<VmfMO, Integer> successResult = new ConcurrentHashMap<VmfMO, Integer>();
	private Map<VmfMO, Integer> failResult = new ConcurrentHashMap<VmfMO, Integer>();
	
	public synchronized void addResult(VmfMO mo, int result)
	{
		// A result of 0 counts as success and any other value goes to the fail map. If the same MO
		// is reported twice into one map, the later value replaces the earlier one.
		if(result == 0)
		{
			successResult.put(mo, result);
		}else
		{
			failResult.put(mo, result);
		}
	}
	
	public Map<VmfMO, Integer> getSucceResult()
	{
		return this.successResult;
	}
	
	public void clear()
	{
		this.successResult.clear();
		this.failResult.clear();
	}
	
	public Map<VmfMO, Integer> getFailResult()
	{
		return this.failResult;
	}
	
}
