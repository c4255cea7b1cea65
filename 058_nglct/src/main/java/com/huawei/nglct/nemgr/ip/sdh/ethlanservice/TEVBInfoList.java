/*
 * Keeps the in-memory membership of virtual bridges (VBs). Each VB id maps to a list of
 * TELinkPortInfo entries, next to a sorted pool of Integer link ids in use and a list of extra
 * port ids. A VB must be created with addItem before the port methods run, because they look up
 * the VB's list and use it directly. Setting a port attribute adds its link id to the pool, and
 * the delete methods take ids back out while clearing or removing the matching entries.
 * getAvailableLinkId reads the pool to propose unused link ids, and getAllUsedPort merges port ids
 * across every VB.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public class TEVBInfoList 
{
	/**
	 * initVBLink numbers its ports from this base plus one, so with 0x7000 = 28672 the first
	 * generated port is 28673.
	 */
	private static final int VBPORT_FLG = 0x7000;

	private static final String NA_VALUESTR = "65535";

	// 以 vbid为KEY LinkPort列表为VALUE保存VB成员
	private HashMap vbMemMap = new HashMap();
	/**
	 * Port ids added through addOtherLinkPort, kept as Strings without duplicates and appended to
	 * the result of getAllUsedPort.
	 */
	private ArrayList otherLinkPortList = new ArrayList();
	/**
	 * Link ids in use, held as Integer values; addLinkIdList keeps them ascending and free of
	 * duplicates, and getAvailableLinkId depends on that order.
	 */
	private ArrayList linkIdList = new ArrayList();
	/**
	 * Link type value that marks a VB link; the first setPortAttribute overload writes it and
	 * deleteLinkportByLinkid tests for it.
	 */
	private String Bidirection_VBLink = "4";
	
	public TEVBInfoList() {
		super();
	}
	
	public void clearMemData()
	{
		vbMemMap.clear();
		otherLinkPortList.clear();
		linkIdList.clear();
	}

	public ArrayList getLinkPortList(String vbid)
	{
		// Returns the stored list itself, so a caller that changes it changes the VB's membership;
		// the result is null when the VB was never added or has been deleted.
		return (ArrayList) vbMemMap.get(vbid);
	}

	public void addItem(String vbid)
	{
		ArrayList linkPortList = new ArrayList();
		// Replaces any existing list for the same vbid with an empty one.
		vbMemMap.put(vbid, linkPortList);
	}

	public void initVBLink(String vbid, int lpCount) 
	{
		ArrayList linkPortList = null;
		if (!hasVB(vbid))
			return;

		linkPortList = getLinkPorts(vbid);

		TELinkPortInfo linkPortInfo = null;

		int lpNo = 0; // linkportno = VBPORT_FLG + linkport序号（从1开始）
		// For lpCount 2 this appends ports numbered 28673 and 28674; entries already in the list
		// are kept.
		for (int i = 0; i < lpCount; i++) {
			linkPortInfo = new TELinkPortInfo();
			lpNo = VBPORT_FLG + i + 1;
			linkPortInfo.setLpNo(String.valueOf(lpNo));
			linkPortList.add(linkPortInfo);
		}

	}

	public void addPort(String vbid, String lpNo, TELinkPortInfo linkPort) 
	{
		ArrayList linkPortList = getLinkPortList(vbid);
		linkPortList.add(linkPort);
	}

	public void setPortAttribute(String linkid, String vbid, String lpNo,
			String portid, String direction) 
	{
		// Fills an existing entry found by lpNo rather than adding a new one. This overload takes
		// linkid before vbid, unlike the other two, marks the entry as a VB link and writes
		// NA_VALUESTR where the other overloads pass cvlan and svlan.
		TELinkPortInfo linkPort = getLinkPortInfoByLpNo(vbid, lpNo);
		addLinkIdList(linkid);
		linkPort.setPortAttribute(linkid, lpNo, portid, Bidirection_VBLink,
				"2", NA_VALUESTR, NA_VALUESTR);
	}

	public void setPortAttribute(String vbid, String linkid, String lpNo,
			String portid, String direction, String opertype, String porttype,
			String cvlan, String svlan) 
	{
		// The link id is registered first, so a non-numeric linkid throws before the VB list is
		// touched.
		addLinkIdList(linkid);
		TELinkPortInfo linkPort = new TELinkPortInfo();
		linkPort.setPortAttribute(linkid, lpNo, portid, opertype, porttype,
				cvlan, svlan);

		ArrayList linkPortList = getLinkPortList(vbid);
		// The duplicate check relies on TELinkPortInfo.equals; if an equal entry is already
		// present it is kept and the new one is dropped.
		if (!linkPortList.contains(linkPort))
			linkPortList.add(linkPort);
	}

	public void setPortAttribute(String vbid, String linkid, String lpNo,
			String portid, String direction, String opertype, String porttype,
			String cvlan, String svlan, String cpriority, String spriority) 
	{
		addLinkIdList(linkid);

		TELinkPortInfo linkPort = new TELinkPortInfo();
		linkPort.setPortAttribute(linkid, lpNo, portid, opertype, porttype,
				cvlan, svlan, cpriority, spriority);

		ArrayList linkPortList = getLinkPortList(vbid);
		// Same duplicate rule as the overload above, with the two priority values also stored.
		if (!linkPortList.contains(linkPort))
			linkPortList.add(linkPort);
	}

	public void delPortAttribute(String vbid, String lpNo) 
	{
		TELinkPortInfo linkPort = getLinkPortInfoByLpNo(vbid, lpNo);
		String linkid = linkPort.getLinkid();

		// The link id is read before clearing because clearAllAttribute wipes it; the entry itself
		// stays in the VB list.
		linkPort.clearAllAttribute();

		// Empty or "0" means the port carried no link; returning here also keeps new Integer from
		// parsing an empty string.
		if (linkid.equals("") || linkid.equals("0"))
			return;
		// 移除端口包含的LinkId
		if (linkIdList.contains(new Integer(linkid))) { // 存在一个相同的linkid在入参中，则删除
			linkIdList.remove(new Integer(linkid));
		}

	}

	public void delPBLink(String vbid, String linkid) 
	{
		// 移除VB成员中有对该linkid的引用
		// 首先查找linkid所在VB成员
		ArrayList linkPortList = getLinkPortList(vbid);

		int len = linkPortList.size();
		for (int i = 0; i < len; i++) {
			TELinkPortInfo tempLinkPort = (TELinkPortInfo) linkPortList.get(i);
			if (tempLinkPort.getLinkid().equals(linkid)) {
				// Only the first entry with this link id is removed. Breaking at once also stops
				// the loop before it reads past the list, which is now one shorter than len.
				linkPortList.remove(i);
				linkIdList.remove(new Integer(linkid));
				break;
			}

		}

		return;
	}

	public void delVB(String vbid) 
	{
		vbMemMap.remove(vbid);
	}

	public boolean hasVB(String vbid) 
	{
		ArrayList linkPortList = getLinkPortList(vbid);
		return (null != linkPortList);
	}

	/**
	 * 查看当前vb是否存在vb逻辑链路
	 * 
	 * */
	public boolean hasVBLink(String vbid) {
		ArrayList linkPortList = getLinkPortList(vbid);
		int listlen = linkPortList.size();

		for (int i = 0; i < listlen; i++) {
			TELinkPortInfo tempLinkPort = (TELinkPortInfo) linkPortList.get(i);
			// A port counts as linked when its port id is not null, not empty and not "0".
			if (null == tempLinkPort.getPortId())
				continue;

			if (!tempLinkPort.getPortId().equals("")
					&& !tempLinkPort.getPortId().equals("0"))
				return true;

		}
		return false;
	}

	public ArrayList getLinkPorts(String vbid) 
	{
		ArrayList portList = getLinkPortList(vbid);
		// Sorts the stored list in place, so every caller of this method also reorders the VB's
		// membership; TELinkPortInfo must be Comparable for this to work.
		Collections.sort(portList);
		return portList;
	}

	/**
	 * 得到VB中被使用的端口ID（PortID），端口ID为"0"表示未被使用
	 * 元素是STRING型
	 */
	public ArrayList getPortIdsByVB(String vbid) 
	{
		ArrayList portidList = new ArrayList();

		ArrayList portList = getLinkPorts(vbid);
		int len = portList.size();

		for (int i = 0; i < len; i++) {
			TELinkPortInfo tempLinkPort = (TELinkPortInfo) portList.get(i);
			if (!tempLinkPort.getPortId().equals("0")) {
				portidList.add(tempLinkPort.getPortId());
			}
		}

		return portidList;
	}

	public void addOtherLinkPort(String linkPortId) 
	{
		if (otherLinkPortList.contains(linkPortId))
			return;

		otherLinkPortList.add(linkPortId);
	}

	public void clearOtherLinkPort() 
	{
		otherLinkPortList.clear();
	}

	public ArrayList getOtherLinkPortList() 
	{
		return otherLinkPortList;
	}

	public void addLinkIdList(String linkid) 
	{
		// Integer.valueOf throws NumberFormatException on a non-numeric linkid; sorting again
		// after each insert keeps the pool ascending.
		if (linkIdList.contains(Integer.valueOf(linkid)))
			return;
		else {
			linkIdList.add(Integer.valueOf(linkid));
			Collections.sort(linkIdList);
		}

	}

	public void delLinkIdFromList(String linkid) 
	{
		linkIdList.remove(new Integer(linkid));
	}

	/**
	 * 获得SDH中所有的linkid
	 */
	public ArrayList getAllLinkId() 
	{
		return linkIdList;
	}

	public ArrayList getAvailableLinkId(int linkCount) 
	{
		ArrayList availLinkIdList = new ArrayList();
		// 我们先找前N个可用的linkid，如果前N个有个，就按顺序加入，否则从最大的跟后加入
		// 比如：SDH 已有 linkid 1，3，5，6，7，10，11，12
		// 我们希望能返回2，4
		int count = 0;
		int dispersion = 0;
		int newlinkid = 0;
		int listlen = linkIdList.size();
		// Walks neighbouring pairs of the sorted pool and adds every id inside each gap. With the
		// pool 1,3,5,6,7,10,11,12 the gaps give 2, 4, 8 and 9, so count becomes 4, and all four
		// are returned even when linkCount is 2.
		for (int i = 0; i < listlen - 1; i++) {
			newlinkid = ((Integer) linkIdList.get(i)).intValue();
			dispersion = ((Integer) linkIdList.get(i + 1)).intValue()
					- newlinkid;
			if (dispersion > 1) {
				count = count + dispersion - 1;

				for (int j = 0; j < dispersion - 1; j++) {
					newlinkid++;
					availLinkIdList.add(Integer.valueOf(newlinkid));
				}

			}
		}

		// When the gaps are too few, the missing ids continue after the largest id: pool 1,2 with
		// linkCount 3 gives 3, 4, 5, and an empty pool gives 1 up to linkCount.
		if (count < linkCount)// 不够去拿最大id
		{
			if (0 == linkIdList.size()) {
				newlinkid = 0;
			}
			else {
				newlinkid = ((Integer) linkIdList.get(linkIdList.size() - 1))
						.intValue();
			}
			for (int i = 0; i < linkCount - count; i++) {
				newlinkid++;
				availLinkIdList.add(Integer.valueOf(newlinkid));
			}
		}

		return availLinkIdList;
	}
	
	/**
	 * 删除VB中linkid在列表内的链路
	 *
	 * 	void
	 */
	public void deleteLinkportByLinkid(String vbid,ArrayList linkPortList)
	{
		ArrayList linkPorts = getLinkPortList(vbid);
		if(null == linkPorts)
		    return;
		
		boolean pblinktypeflg = false;
		int listlen = linkPorts.size();
		for(int i = 0;i < listlen; i++)
		{
			TELinkPortInfo tempLinkPort = (TELinkPortInfo)linkPorts.get(i);
			//vb
			if(tempLinkPort.getLinkType().equals(Bidirection_VBLink))
			{
				//linkid存在,从linkid池中剔除
				if(linkPortList.contains(tempLinkPort.getLinkid()))
				{
					linkIdList.remove(Integer.valueOf(tempLinkPort.getLinkid()));
				    tempLinkPort.clearAllAttribute();
				}
			}
			//pb 
		    else
		    {
		        if(tempLinkPort.getPortId().equals("0"))
		            continue;
		        else
		        {
		        	pblinktypeflg = true;
		        	break;
		        }
		    }
		}
		//是否对pb类型进行端口处理
		if(pblinktypeflg)
		{
			deletePBPortByLinkid(vbid,linkPortList);
		}
	}
	
	/**
	 * 删除VB中linkid在列表内的端口
	 *
	 * 	void
	 */
	public void deletePBPortByLinkid(String vbid,ArrayList linkPortList)
	{
		ArrayList linkPorts = getLinkPortList(vbid);
		if(null == linkPorts)
		    return;
		
		// Runs backwards so that removing an entry does not shift the indices still to be visited.
		for(int i = linkPorts.size() - 1; i >= 0; i--)
		{
			TELinkPortInfo tempLinkPort = (TELinkPortInfo)linkPorts.get(i);
			//linkid存在,从linkid池中剔除
			if(linkPortList.contains(tempLinkPort.getLinkid()))
			{
				linkIdList.remove(Integer.valueOf(tempLinkPort.getLinkid()));
				linkPorts.remove(i);
			}
		}

	}
	/**
	 * 查找链路是否存在一端口
	 * 输出：存在：端口ID 不存在:""
	 * 
	 * */
	public String getLinkPortByLinkId(String vbid,String linkId)
	{
		ArrayList linkPorts = getLinkPortList(vbid);
		String aportid = "";
		if(null == linkPorts)
		    return aportid;
		
		int listlen = linkPorts.size();
		for(int i = 0; i < listlen; i++)
		{
			TELinkPortInfo tempLinkPort = (TELinkPortInfo)linkPorts.get(i);
			// The first match wins; the method returns "" when the VB is absent or no entry has
			// this link id.
			if(tempLinkPort.getLinkid().equals(linkId))
		    {
		        aportid = tempLinkPort.getPortId();
		        break;
		    }
		}
		return aportid;
	}

	public ArrayList getAllUsedPort() 
	{
		ArrayList usedPortList = new ArrayList();
		
		Iterator memMapIt = vbMemMap.values().iterator();

		ArrayList linkPorts = null;
		TELinkPortInfo linkPortInfo = null;
		while (memMapIt.hasNext()) {
			linkPorts = (ArrayList) memMapIt.next();
			
			int len = linkPorts.size();
			for(int i = 0; i< len; i++){
				
				linkPortInfo = (TELinkPortInfo)linkPorts.get(i);
				// Port ids are stored as Integer values without duplicates across all VBs; the
				// String ids appended from otherLinkPortList are not checked against them.
				if(!linkPortInfo.getPortId().equals("0")
						&&(!usedPortList.contains(new Integer(linkPortInfo.getPortId())))){
					usedPortList.add(new Integer(linkPortInfo.getPortId()));
				}
			}
		}

		if (null != otherLinkPortList && 0 != otherLinkPortList.size())
			usedPortList.addAll(otherLinkPortList);
		return usedPortList;
	}

	/**
	 * 根据LPNO，获得LinkPort
	 */
	public TELinkPortInfo getLinkPortInfoByLpNo(String vbid,String lpNo) 
	{
		ArrayList linkPortList = getLinkPortList(vbid);
		TELinkPortInfo aInfo = null;

		boolean nullflg = false;
		int listlen = linkPortList.size();
		for (int i = 0; i < listlen; i++) 
		{
			aInfo = (TELinkPortInfo) linkPortList.get(i);
			if (aInfo.getLpNo().equals(lpNo)) 
			{
				nullflg = false;
				break;
			}

			// nullflg is set on each miss and cleared on a match, so it ends true only when no
			// entry matched; with an empty list it stays false and aInfo is still null.
			nullflg = true;
		}

		if (nullflg)
			return null;

		return aInfo;
	}

	public ArrayList getLinkIds(String vbid) {
		// This local list shadows the pool field; it holds the String link ids other than "0", in
		// sorted port order.
		ArrayList linkIdList = new ArrayList();
		ArrayList portList = null;
		portList = getLinkPorts(vbid);
		int listlen = portList.size();
		for(int i = 0;i < listlen;i++)
		{
			TELinkPortInfo tempLinkPort = (TELinkPortInfo)portList.get(i);

			if (!tempLinkPort.getLinkid().equals("0"))
			{
				linkIdList.add(tempLinkPort.getLinkid());
			}
		}
		return linkIdList;
	}
}
