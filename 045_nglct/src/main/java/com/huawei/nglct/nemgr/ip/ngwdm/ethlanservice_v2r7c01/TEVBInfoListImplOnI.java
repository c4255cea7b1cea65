/*
 * Reads a VB's link and port bindings from the database on each call and keeps no binding state in
 * memory, only neID and slotID. getTELinkPortInfoDB is the shared core. It loads the VB object,
 * converts its link objects into TELinkPortInfo lists keyed by VB port number, and pads any
 * missing port numbers with placeholder entries. The list readers flatten that map, and
 * getLinkPorts sorts the result, which getPortIdsByVB and getLinkIds then filter. Link IDs come
 * from a TELinkIDGenerator that is initialised for the NE and slot on each call. Most mutating
 * methods have empty bodies, and several queries return false or empty lists.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEGetVBLinkDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TELinkIDGenerator;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherVBLinkMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * VB连接信息管理类 该管理类中包含vb所有的LINK与端口信息
 */
public class TEVBInfoListImplOnI implements TEVBInfoListIF
{
    /**
     * 网元ID号
     */
    private int neID;

    /**
     * 槽位
     */
    private int slotID;


    /**
     * 获取neID
     * @return neID
     */
    public int getNeID()
    {
        return this.neID;
    }

    /**
     * 构造函数
     * @param neID 网元ID
     * @param slotID 槽位ID
     */
    public TEVBInfoListImplOnI(int neID, int slotID)
    {
        this.neID = neID;
        this.slotID = slotID;
    }

    /**
     * 设置neID
     * @param neID
     */
    public void setNeID(int neID)
    {
        this.neID = neID;
    }

    /**
     * 设置槽位ID
     * @param slotID 槽位ID
     */
    public void setSlotID(int slotID)
    {
        // All later queries pass this slotID to the database and to the link ID generator, so
        // changing it redirects every read that follows.
        this.slotID = slotID ;
    }

    /**
     * 获取槽位ID
     * @return 槽位ID
     */
    public int getSlotID()
    {
        return this.slotID;
    }

    /**
     * 清空管理器中保存的内存中的数据
     */
    public void clearMemData()
    {

    }

    /**
     * 获取指定VB绑定的端口列表
     * @param vbid vb的ID号
     * @return 指定VB绑定的端口列表
     */
    public ArrayList getLinkPortList(String vbid)
    {
    	// vbid must be a decimal integer or parseInt throws. The error return of the database load
    	// is not checked, so a VB that is not in the database yields an empty list.
    	int vbID = Integer.parseInt(vbid);
    	
    	Map<Integer, List<TELinkPortInfo>> linkPortInfoMap = new HashMap<Integer, List<TELinkPortInfo>>();
    	getTELinkPortInfoDB(neID, slotID, vbID, linkPortInfoMap);
        Collection<List<TELinkPortInfo>> values = linkPortInfoMap.values();
        
        // The ports come out grouped by VB port number in HashMap iteration order and are not
        // sorted. getLinkPorts adds the sorting.
        return (ArrayList<TELinkPortInfo>)collection2List(values);
    }
    
    private List<TELinkPortInfo> collection2List(Collection<List<TELinkPortInfo>> values) 
    {
    	List<TELinkPortInfo> linkPortInfoList = new ArrayList<TELinkPortInfo>();
    	// A null or empty collection gives a new empty list rather than null.
    	if (null == values || values.isEmpty())
    	{
    		return linkPortInfoList;
    	}
    	
    	for (List<TELinkPortInfo> infoList : values) 
		{
			// Each port number's list is appended whole, so a port that carries several links
			// contributes several entries.
			linkPortInfoList.addAll(infoList);
		}
		
		return linkPortInfoList;
	}

	/**
     * 增加对指定vb的绑定信息
     * @param vbid vb的ID号
     */
    public void addItem(String vbid)
    {


    }

    /**
     * 对指定VB增加初始化的绑定端口对象
     * @param vbid vb的ID号
     */
    public void initVBLink(String vbid, int lpCount)
    {

    }

    /**
     * 对指定VB增加绑定的端口
     * @param vbid vb的ID号
     * @param lpNo vb绑定的口号
     * @param linkPort 端口对象
     */
    public void addPort(String vbid, String lpNo, TELinkPortInfo linkPort)
    {


    }

    /**
     * 设置vb绑定端口的属性
     * @param vbid vb的ID号
     * @param lpNo vb绑定的口号
     * @param portid 端口ID
     * @param direction 端口方向
     */
    public void setPortAttribute(String linkid, String vbid, String lpNo, String portid, String direction)
    {

    }
    
    /**
     * 设置vb绑定端口的属性
	 * @param linkid 端口的linkid
	 * @param vbid vb的ID号
	 * @param lpNo vb绑定的口号
	 * @param portid 端口ID
	 * @param direction 端口方向
	 * @param opertype 操作类型
	 * @param porttype 端口类型
	 * @param cvlan cvlan
	 * @param svlan svlan
     */
    public void setPortAttribute(String vbid, String linkid, String lpNo, String portid, String direction,
									String opertype, String porttype, String cvlan, String svlan)
    {

    }

    /**
     * 删除vb绑定端口的属性
     * @param vbid vb的ID号
     * @param lpNo vb绑定的口号
     */
    public void delPortAttribute(String vbid, String lpNo)
    {

    }

    /**
     * 删除某vb绑定的某个端口上对应的某个PB
     * @param vbid vb的ID号
     * @param linkid 要删除的linkid
     */
	public void delPBLink(String vbid, String linkid)
	{

	}

    /**
     * 删除vb
     * @param vbid vb的ID号
     */
    public void delVB(String vbid)
    {

    }

    /**
     * 判断指定的vb是否存在
     * @param vbid vb的ID号
     * @return 判断结果
     */
    @Deprecated 
    public boolean hasVB(String vbid)
    {

        // Returns false for every vbid, and no lookup is made.
        return false;
    }

    /**
     * 判断指定的vb中是否存在绑定的端口对象
     * @param vbid vb的ID号
     * @return 判断结果
     */
    @Deprecated 
    public boolean hasVBLink(String vbid)
    {

        return false;
    }

    /**
     * 获取指定VB绑定的端口列表
     * @return 指定VB绑定的端口列表
     */
    public ArrayList getLinkPorts(String vbid)
    {
        
        ArrayList portList = getLinkPortList(vbid);
        // Sorts the list in place using the natural ordering of TELinkPortInfo and returns that
        // same list.
        Collections.sort(portList);
        return portList;
    }

    /**
     * 获取指定VB绑定的端口ID号列表
     * @param vbid vb的ID号
     * @return 指定VB绑定的端口ID号列表
     */
	public ArrayList getPortIdsByVB(String vbid) 
	{
		ArrayList portidList = new ArrayList();
		ArrayList portList = getLinkPorts(vbid);
		int len = portList.size();
		for (int i = 0; i < len; i++)
		{
			TELinkPortInfo tempLinkPort = (TELinkPortInfo) portList.get(i);
			// Entries whose port id is "0" are skipped. The remaining ids keep the sorted order of
			// getLinkPorts.
			if (!tempLinkPort.getPortId().equals("0"))
			{
				portidList.add(tempLinkPort.getPortId());
			}
		}
		return portidList;
	}

    /**
     * 增加已使用的物理端口到列表中
     * @param linkPortId 端口id
     */
    public void addOtherLinkPort(String linkPortId)
    {

    }

    /**
     * 清空已使用的物理端口列表
     */
    public void clearOtherLinkPort()
    {

    }

   
    /**
     * 获取其余已使用的物理端口的列表
     * @return 其余已使用的物理端口的列表
     */
    @Deprecated 
    public ArrayList getOtherLinkPortList()
    {
        List<String> portIDStrList = new ArrayList<String>();

        // A new empty list is returned on each call.
        return (ArrayList) portIDStrList;
    }

    /**
     * 增加已使用的物理端口的LINK　ID到列表中
     * @param linkid LINK ID
     */
    public void addLinkIdList(String linkid)
    {

    }

    /**
     * 删除已使用的物理端口的LINK ID
     * @param linkid LINK ID
     */
    public void delLinkIdFromList(String linkid)
    {

    }

    /**
     * 获取某网元已使用的所有LINK　ID号的列表
     * @return 某网元已使用的LINK ID号的列表
     */
    public ArrayList getAllLinkId()
    {

    	
        // A new generator is initialised for this NE and slot on each call. Its generated IDs are
        // turned into decimal strings in the generator's order.
        TELinkIDGenerator generator = new TELinkIDGenerator();
        generator.init(neID, slotID);
        List<Integer> existLinkIDList = generator.getGeneratedLinkIDList();
        List<String> linkIDList = new ArrayList<String>(existLinkIDList.size());
        for (Integer linkID : existLinkIDList) 
        {
			linkIDList.add(String.valueOf(linkID));
		}
        return (ArrayList) linkIDList;
    }

    /**
     * 根据传递的LINK可用个数，获取可用的LINK ID列表
     * @param linkCount LINK可用个数
     * @return 可用的LINK ID列表
     */
    public ArrayList getAvailableLinkId(int linkCount)
    {
        // Unlike getAllLinkId, the returned list holds Integer values, not strings. A linkCount of
        // 0 gives an empty list, and a negative one makes the ArrayList constructor throw
        // IllegalArgumentException.
        List<Integer> linkIDList = new ArrayList<Integer>(linkCount);
        TELinkIDGenerator generator = new TELinkIDGenerator();
        generator.init(neID, slotID);
        for (int i = 0; i < linkCount; i++) 
        {
        	linkIDList.add(generator.generateLinkID());
		}
        return (ArrayList) linkIDList;
    }

    /**
     * 根据LinkID删除对应的端口ID
     * @param vbid vb的ID号
     * @param linkPortList 要删除的端口列表
     */
	public void deleteLinkportByLinkid(String vbid, ArrayList linkPortList) 
    {


    }

	/**
	 * 根据linkid删除PB的link
	 * @param vbid vb的ID号
	 * @param linkPortList 要删除的端口列表
	 */
	public void deletePBPortByLinkid(String vbid, ArrayList linkPortList)
	{

	}

    /**
     * 根据LINK ID，取得对应的端口ID号
     * @param linkId LINK ID
     * @return 端口ID号
     */
    public String getLinkPortByLinkId(String vbid, String linkId)
    {
    	int vbID = Integer.parseInt(vbid);
    	
    	Map<Integer, List<TELinkPortInfo>> linkPortMap = new HashMap<Integer, List<TELinkPortInfo>>();
    	getTELinkPortInfoDB(neID, slotID, vbID, linkPortMap);
        
        Collection<List<TELinkPortInfo>> linkPortListList = linkPortMap.values();
        List<TELinkPortInfo> linkPortInfoList = new ArrayList<TELinkPortInfo>();
        for (List<TELinkPortInfo> infoList : linkPortListList) 
        {
			// Null inner lists are skipped while the per-port lists are merged into one flat list.
			if (null == infoList)
			{
				continue;
			}
			
			linkPortInfoList.addAll(infoList);
		}
    	
        // Returns the port id of the first entry whose link id equals linkId, in HashMap iteration
        // order, or an empty string when no entry matches.
        String aportid = "";
        for (TELinkPortInfo tempLinkPort : linkPortInfoList)
        {
            if (tempLinkPort.getLinkid().equals(linkId))
            {
                return tempLinkPort.getPortId();
            }
        }
        return aportid;
    }

    /**
     * 获取所有已使用的端口列表
     * @return 所有已使用的端口列表
     */
    public ArrayList getAllUsedPort()
    {
        List<String> portIDStrList = new ArrayList<String>();

        return (ArrayList) portIDStrList;
    }

    /**
     * 通过端口编号取得端口信息
     * @param vbid vb的ID号
     * @param lpNo 端口编号
     * @return 端口信息
     */
    public TELinkPortInfo getLinkPortInfoByLpNo(String vbid, String lpNo)
    {
    	int vbID = Integer.parseInt(vbid);
    	
    	Map<Integer, List<TELinkPortInfo>> linkPortMap = new HashMap<Integer, List<TELinkPortInfo>>();
    	getTELinkPortInfoDB(neID, slotID, vbID, linkPortMap);
        
        // 映射的键为整数端口编号
        List<TELinkPortInfo> portInfoList = null;
        // Map keys are Integers, so for example lpNo "12" looks up key 12. A non-numeric lpNo
        // gives a null result instead of an exception.
        try
        {
        	portInfoList = linkPortMap.get(Integer.valueOf(lpNo));
        }
        catch (NumberFormatException e)
        {
        	portInfoList = null;
        }
        if (null == portInfoList)
        {
        	return null;
        }
        
        TELinkPortInfo portInfo = null;
        // Only the first entry is returned, even when that port number has several links.
        portInfo = portInfoList.get(0);
        return portInfo;
    }

    /**
     * 根据VB的ID号取得与之绑定的端口对应的LINK
     * @param vbid vb的ID号
     * @return LINK ID列表
     */
    public ArrayList getLinkIds(String vbid)
    {
        ArrayList linkIdList = new ArrayList();
        ArrayList portList = null;
        // Reads the sorted port list, so the link IDs come out in that same order.
        portList = getLinkPorts(vbid);
        int listlen = portList.size();
        for (int i = 0; i < listlen; i++)
        {
            TELinkPortInfo tempLinkPort = (TELinkPortInfo) portList.get(i);
            if (!tempLinkPort.getLinkid().equals("0"))//兼容虚拟口未关联PB场景
            {
                linkIdList.add(tempLinkPort.getLinkid());
            }
        }
        return linkIdList;
    }
	/**
	 * 从DB中获取新建vb时需要刷新的vb绑定信息，主要是获取PB端口的信息
	 * @param neID 网元ID
	 * @param slotID 槽位ID
	 * @param vbID vb的ID号
	 * @param linkPortInfoMap vb端口绑定信息
	 * @return 错误码
	 */
	public TEErrInfoReturn getTELinkPortInfoDB(int neID, int slotID, int vbID,
			Map<Integer, List<TELinkPortInfo>> linkPortInfoMap)
	{
		TEErrInfoReturn errRet = null;
		
		Map<Integer, List<TEEtherVBLinkMOPO>> moLinkMap = new HashMap<Integer, List<TEEtherVBLinkMOPO>>();
		// If the VB itself is not in the database, an error return is built from the NE, slot and
		// VB ids. The caller's map is then left untouched.
		TEEtherBridgeMOPO vbMO = TEE2EVBUtil.getVBMOFromDB(neID, slotID, vbID);
		if (null == vbMO) 
		{
			int retCode = 1090598181;
			return TEGetVBLinkDBHandler.constructErrInfoReturn(new int[] {neID, slotID, vbID}, retCode);
		}
		
		// 从DB获取vb绑定信息
		errRet = TEGetVBLinkDBHandler.getVBLinkFromMO(neID, slotID, vbID, moLinkMap, vbMO);
		Map.Entry<Integer, List<TEEtherVBLinkMOPO>> entry = null;
		Set<Map.Entry<Integer, List<TEEtherVBLinkMOPO>>> entrySet = moLinkMap.entrySet();
		// Each VB port number's link objects are converted and stored under the same key, which
		// replaces any list the caller's map already held for that key.
		for (Iterator<Map.Entry<Integer, List<TEEtherVBLinkMOPO>>> iter = entrySet.iterator(); iter.hasNext();) 
		{
			entry = iter.next();
			linkPortInfoMap.put(entry.getKey(), mo2Data(vbID, entry.getValue()));
		}
		
		// 当vb中存在未生成link的lp号时，界面上不能空缺出来需要补报
		fillUnLinkVBLPInfo(neID, slotID, vbMO, linkPortInfoMap);
		
		// Returns the status of the link read. The map is converted and padded whatever that
		// status is.
		return errRet;
	}

	private static void fillUnLinkVBLPInfo(int neID, int slotID, TEEtherBridgeMOPO vbMO,
			Map<Integer, List<TELinkPortInfo>> linkPortInfoMap) 
	{
		int VBTYPE_8021AD = 2;
		int vbType = TEE2EVBUtil.e2e2NEVBType(vbMO.getBridgeType());
		// When the mapped bridge type equals VBTYPE_8021AD (2), the method returns early, so such
		// VBs get no placeholder entries.
		if (VBTYPE_8021AD == vbType)
		{
			return ;
		}
		
		int lpCount = TEVBInfoListUtil.getLpCountFromCfgFile(neID, slotID);
		int lpNo = -1;
		TELinkPortInfo linkPortInfo = null;
		List<TELinkPortInfo> linkPortInfoList = null;
		Map<Integer, List<TELinkPortInfo>> tempMap = new HashMap<Integer, List<TELinkPortInfo>>();
		for (int i=0; i<lpCount; i++)
		{
			// Port numbers run from 28672 + 1 to 28672 + lpCount. With lpCount 3, keys 28673,
			// 28674 and 28675 are checked, and each missing key gets a one-entry list with only
			// lpNo set here. An lpCount of 0 or less adds nothing.
			lpNo = 28672 + i + 1;
			linkPortInfoList = linkPortInfoMap.get(lpNo);
			if (null == linkPortInfoList) 
			{
				linkPortInfoList = new ArrayList<TELinkPortInfo>();
				linkPortInfo = new TELinkPortInfo();
				linkPortInfo.setLpNo(String.valueOf(lpNo));
				linkPortInfoList.add(linkPortInfo);
				tempMap.put(lpNo, linkPortInfoList);
			}
		}
		
		// Only absent keys are placed in tempMap, so merging it at the end never overwrites a real
		// binding.
		linkPortInfoMap.putAll(tempMap);
	}

	/**
	 * DB的MO对象转成链路端口数据对象
	 * @param vbID vb的ID号
	 * @param valueList DB中的link对象列表
	 * @return 链路端口数据对象列表
	 */
	private static List<TELinkPortInfo> mo2Data(int vbID, List<TEEtherVBLinkMOPO> valueList)
	{
		List<TELinkPortInfo> linkPortInfoList = new ArrayList<TELinkPortInfo>(valueList.size());
		for (TEEtherVBLinkMOPO linkMO : valueList) 
		{
			TELinkPortInfo linkPortInfo = new TELinkPortInfo();
			String linkid = String.valueOf(linkMO.getIDOnNE());
			String lpid = String.valueOf(linkMO.getVBPortID());
			String portid = String.valueOf(linkMO.getPhyPortID());
			String portType = String.valueOf(linkMO.getPhyPortType());
			String linktype = String.valueOf(linkMO.getType());
			String cVlan = String.valueOf(linkMO.getCVLanID());
			// A VLAN id of -1 becomes "-" for display. Any other value, 0 included, is passed on
			// as its decimal string.
			if ("-1".equals(cVlan))
			{
				cVlan = "-";
			}
			String sVlan = String.valueOf(linkMO.getSVLanID());
			if ("-1".equals(sVlan))
			{
				sVlan = "-";
			}
			// The argument order is link id, VB port id, physical port id, link type, port type,
			// then the C and S VLANs. Note that link type comes before port type, although the MO
			// getters read port type first.
			linkPortInfo.setPortAttribute(linkid, lpid, portid, linktype, portType, cVlan, sVlan);
			linkPortInfo.setIsActive(linkMO.getActiveState());
			
			linkPortInfoList.add(linkPortInfo);
		}
		return linkPortInfoList;
	}

}
