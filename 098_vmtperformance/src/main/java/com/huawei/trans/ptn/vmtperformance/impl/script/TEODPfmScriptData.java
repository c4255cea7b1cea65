/*
 * Holds, in one shared instance reached through getInstance, a wave count and a wave list for each
 * port; the add methods keep the first value stored for a port, and the get methods report whether
 * that port has an entry.
 */
package com.huawei.trans.ptn.vmtperformance.impl.script;

import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEODPfmScriptData 
{
	private Map<InstancePara,Integer> portWaveNumMap = new HashMap<InstancePara, Integer>();
	private Map<InstancePara,List<Integer>> portWaveMap = new HashMap<InstancePara, List<Integer>>();
	private static final TEODPfmScriptData instance = new TEODPfmScriptData();
	
	public static synchronized TEODPfmScriptData getInstance(){
        return instance;
    }
	
	public void addPortWaveNum(InstancePara port,Integer waveNum)
	{
		// A later add for the same port is ignored, so the first count stays in place.
		if ( !portWaveNumMap.containsKey(port) )
		{
		    portWaveNumMap.put(port, waveNum);
		}
	}
	
	public void addPortWaveList(InstancePara port,List<Integer> waveList)
	{
		if ( !portWaveMap.containsKey(port) )
		{
		    portWaveMap.put(port, waveList);
		}
	}
	
	public boolean getPortWaveList(InstancePara port,List<Integer> waveList)
	{
		if ( !portWaveMap.containsKey(port) )
		{
			return false;
		}
		
		// Appends the stored waves to the caller's list after whatever it already holds.
		waveList.addAll(portWaveMap.get(port));
		return true;
	}
	
	public boolean getPortWaveNum(InstancePara port,Integer num)
	{
		if ( !portWaveNumMap.containsKey(port) )
		{
			return false;
		}
		
		return true;
	}
}
