/*
 * Keeps IMA trunk members for each network element in a Hashtable from neid to a list, and answers
 * lookups on it. Members are added with addTETrunckMbr, removed by name with deleteTrunk, or
 * dropped all at once with clearCache. The name lookups compare each member's vctrunck, ignoring
 * case, with the name TEImamgrUtils.getTrunckName builds from slot and trunk id, optionally
 * narrowed by level. The other lookups go through the members' own isEqualTrunck and isEqualPort
 * tests.
 */
package com.huawei.nglct.nemgr.ip.ptn.imamgr;

import com.huawei.nglct.nemgr.ip.ptn.atm.TEImamgrUtils;
import com.huawei.nglct.nemgr.ip.ptn.atm.TETrunckMbr;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 用于保存IMA信息
 *
 */
public class TETrunckCache 
{
	
	/*
	 * 缓存数据结构，Hashtable<neid, ArrayList<TETrunckMbr>>
	 */
	private Hashtable<Integer, ArrayList<TETrunckMbr>> bindTrunckCache = new Hashtable<Integer, ArrayList<TETrunckMbr>>();
	
	public TETrunckCache()
	{
		
	}
	
	/**
	 * 清空缓存
	 */
	public void clearCache()
	{
		bindTrunckCache.clear();
	}
	
	public void addTETrunckMbr(int neid,TETrunckMbr trunckMbr)
	{
		// A member already in the list by equals is not added again, and the first member for a
		// neid creates that neid's list.
		if(bindTrunckCache.containsKey(neid))
		{
			ArrayList<TETrunckMbr> tempTrunck = (ArrayList<TETrunckMbr>)bindTrunckCache.get(neid);
			if(!tempTrunck.contains(trunckMbr))
			{
				tempTrunck.add(trunckMbr);
			}
		}
		else
		{
			ArrayList<TETrunckMbr> tempTrunck = new ArrayList<TETrunckMbr>();
			tempTrunck.add(trunckMbr);
			bindTrunckCache.put(neid, tempTrunck);
		}
		
	}
	
	/**
	 * 根据ima名称查询ime成员列表
	 * @param neid
	 * @param slotid
	 * @param trunckid
	 * @return
	 */
	public ArrayList<TETrunckMbr> getTrunkMbrByTrunckid(int neid,int slotid, int trunckid)
	{
		// Returns a new list, empty when the neid is unknown or nothing matches; getTrunckName is
		// called again for every member compared.
		ArrayList<TETrunckMbr> trunks = new ArrayList<TETrunckMbr>();
		if(bindTrunckCache.containsKey(neid))
		{
			ArrayList<TETrunckMbr> tempTrunck = (ArrayList<TETrunckMbr>)bindTrunckCache.get(neid);
			for(int i = 0; i < tempTrunck.size(); i++)
			{
				if(tempTrunck.get(i).vctrunck.equalsIgnoreCase(TEImamgrUtils.getTrunckName(neid, slotid, trunckid)))
				{
					trunks.add(tempTrunck.get(i));
				}
			}
		}
		
		return trunks;
	}
	
	/**
	 * 根据ima和E1
	 * @param neid
	 * @param slotid
	 * @param trunckid
	 * @param level
	 * @return
	 */
	public ArrayList<TETrunckMbr> getTrunkMbrsByTrunckid(int neid,int slotid, int trunckid, String level)
	{
		ArrayList<TETrunckMbr> trunks = new ArrayList<TETrunckMbr>();
		if(bindTrunckCache.containsKey(neid))
		{
			ArrayList<TETrunckMbr> tempTrunck = (ArrayList<TETrunckMbr>)bindTrunckCache.get(neid);
			for(int i = 0; i < tempTrunck.size(); i++)
			{
				if(tempTrunck.get(i).vctrunck.equalsIgnoreCase(TEImamgrUtils.getTrunckName(neid, slotid, trunckid))
						&& tempTrunck.get(i).level.equalsIgnoreCase(level))
				{
					trunks.add(tempTrunck.get(i));
				}
			}
		}
		
		return trunks;
	}
	/**
	 * Returns the first member whose name and level both match, or null, whereas the
	 * list-returning lookups never return null.
	 */
	public TETrunckMbr getTrunkMbrByTrunckid(int neid,int slotid, int trunckid, String level)
	{
		if(bindTrunckCache.containsKey(neid))
		{
			ArrayList<TETrunckMbr> tempTrunck = (ArrayList<TETrunckMbr>)bindTrunckCache.get(neid);
			for(int i = 0; i < tempTrunck.size(); i++)
			{
				if(tempTrunck.get(i).vctrunck.equalsIgnoreCase(TEImamgrUtils.getTrunckName(neid, slotid, trunckid))
						&& tempTrunck.get(i).level.equalsIgnoreCase(level))
				{
					return tempTrunck.get(i);
				}
			}
		}
		return null;
	}
	
	/**
	 * Matching here uses the cached member's isEqualTrunck with the argument, not the name.
	 */
	public TETrunckMbr getTrunkMbrByTrunckid(int neid,TETrunckMbr trunkMbr)
	{
		if(bindTrunckCache.containsKey(neid))
		{
			ArrayList<TETrunckMbr> tempTrunck = (ArrayList<TETrunckMbr>)bindTrunckCache.get(neid);
			for(int i = 0; i < tempTrunck.size(); i++)
			{
				if(tempTrunck.get(i).isEqualTrunck(trunkMbr))
				{
					return tempTrunck.get(i);
				}
			}
		}
		return null;
		
	}
	
	public void deleteTrunk(int neid,TETrunckMbr trunkMbr)
	{
		if(bindTrunckCache.containsKey(neid))
		{
			ArrayList<TETrunckMbr> tempTrunck = (ArrayList<TETrunckMbr>)bindTrunckCache.get(neid);
			for(int i=0; i<tempTrunck.size(); i++)
			{
				// Only the first member with the same name, ignoring case, is removed, even if
				// several share it.
				if(tempTrunck.get(i).vctrunck.equalsIgnoreCase(trunkMbr.vctrunck))
				{
					tempTrunck.remove(i);
					return;
				}
			}
		}
	}

	/**
	 * 扫描所有组，是否包含该端口的组成员
	 * @param slotid
	 * @param portid
	 * @return true 存在端口；false 不存在端口
	 */
	public boolean isContainTrunck(int neid,int slotid,int portid)
	{
		if(bindTrunckCache.containsKey(neid))
		{
			ArrayList<TETrunckMbr> tempTrunck = (ArrayList<TETrunckMbr>)bindTrunckCache.get(neid);
			for(int i = 0; i < tempTrunck.size(); i++)
			{
				// The upper port argument is fixed at 0 for this scan.
				if(tempTrunck.get(i).isEqualPort(slotid, portid, 0))
					return true;
			}
		}
		return false;
	}

	public ArrayList<Integer> getCacheContainVC12TimeSlot(int neid,int slotid, int portid,int upportid, int trunkid) 
	{
		if(bindTrunckCache.containsKey(neid))
		{
			ArrayList<TETrunckMbr> tempTrunck = (ArrayList<TETrunckMbr>)bindTrunckCache.get(neid);
			for(int i = 0; i < tempTrunck.size(); i++)
			{
				// Returns the boundPaths list of the first member matching both port and trunk id,
				// which is the member's own list and not a copy, or null when the neid or a match
				// is missing.
				if(tempTrunck.get(i).isEqualPort(slotid, portid, upportid)
						&& tempTrunck.get(i).trunckid == trunkid)
					return tempTrunck.get(i).boundPaths;
			}
		}
		return null;
	}
}
