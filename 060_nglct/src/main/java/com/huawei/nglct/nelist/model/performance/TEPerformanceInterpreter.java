/*
 * Reads a board performance description XML tree into performance data. interpretXMLTag first
 * records FB and object relations and the decoupled items directly into the TEPerformanceDataMgr
 * instance. It then runs parseXML, which finds or creates the TEPerformModel for the board's
 * cptype and fills its event lists, FB object lists, CTP entries, function flags, NE-to-NM event
 * map and per port/path object map. Range and list attributes become integer lists through
 * TENEListUtils and SDXMLInterpreterMgr. FB object and lpperform entries are expanded into one
 * record per port and path pair. A model already registered for the cptype is reused, so its lists
 * are added to rather than rebuilt.
 */
package com.huawei.nglct.nelist.model.performance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.AlmObjKeyType;
import com.huawei.nglct.nelist.model.TEPerformanceDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.util.string.TEStringUtils;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 性能数据解析类
 */
public class TEPerformanceInterpreter extends XMLInterpreterImpl
{
	/**
	 * 解析基本信息
	 */
	@Override
	public int interpretXMLTag(Node nodeRoot)
	{
		// The three passes each read the same root independently. The relation sections go first
		// and the per-board model last, and 0 is returned whatever each pass finds.
		parseFbPerformXML(nodeRoot);
		parseDecouplingPerform(nodeRoot);
		parseXML(nodeRoot);
		return 0;
	}
	
	
	/**
	 * 解析一个单板的基本数据
	 * 
	 * @param nodeRoot
	 *            XML根节点
	 */
	public void parseXML(Node nodeRoot)
	{
		Element root = (Element) nodeRoot;
		Element child = null;
		// getElementsByTagName searches all descendants, so only the first perform element in
		// document order supplies the board type. When there is none, no model is touched.
		NodeList nodeList = root.getElementsByTagName("perform");
		if (nodeList.getLength() <= 0)
			return;

		child = (Element) nodeList.item(0);
		String cptypestr = child.getAttribute("cp_type"); // board_type
		// Falls back to the cptype attribute when cp_type is absent, since DOM getAttribute
		// returns an empty string for a missing attribute.
		cptypestr = (cptypestr != null && !cptypestr.equals("")) ? cptypestr : child.getAttribute("cptype");
		int cptype = SDXMLInterpreterMgr.getInstance().parseInt(cptypestr);
		TEPerformModel performModel = TEPerformanceDataMgr.getInstance().getCpPerformModel(cptype);
		// A model already registered for this cptype is reused, so its lists keep what earlier
		// documents added. A new model is stored, with neID set to -1, before it is filled.
		if (performModel == null)
		{
			performModel = new TEPerformModel(cptype);
			performModel.neID = -1;
			TEPerformanceDataMgr.getInstance().putPerformModel(cptype, performModel);
		}
		// 解析支持性能事件
		parseSupportEventNode(child, performModel);
		// 解析支持性能FB Object
		parseSupportFBObjNode(root, performModel);
		// These sub-parsers get the root rather than the perform element, so they collect matching
		// tags from anywhere in the document.
		parseSupportPerformNode(root, performModel);
		// 解析支持性能统计函数
		parseSupportPfmfuncNode(root, performModel);
		// 解析PMID与事件的映射关系
		parsePfmmidmapNode(root, performModel);
		//解析PFM Obj
        parseSupportPfmObjFunction(nodeRoot, performModel);
	}
	
	
	/**
	 * 解析性能支持事件节点
	 * 
	 * @param child
	 * @param performModel
	 *            单板型号模型
	 */
	private void parseSupportEventNode(Element child, TEPerformModel performModel)
	{
		NodeList nodeList = child.getElementsByTagName("support_event");
		if (nodeList.getLength() <= 0)
			return;
		// NAEventIDs is the model's own eventListNA, so adding to it changes the model directly.
		ArrayList<Integer> NAEventIDs = performModel.eventListNA;
		int size = nodeList.getLength();
		Element child2 = null;
		for (int i = 0; i < size; i++)
		{
			child2 = (Element) nodeList.item(i);
			// FB类型
			String evenStr = child2.getAttribute("eventid");
			String isNaSupport = child2.getAttribute("isnasupport");
			// eventid may be a range string, and getIncrementPortArr turns it into the ID list.
			// That list is added to the full list, and also to the NA list unless isnasupport is
			// exactly false ignoring case. A missing isnasupport reads as empty and so counts as
			// supported.
			ArrayList<Integer> tmpIDs = TENEListUtils.getIncrementPortArr(evenStr);
			performModel.eventList.addAll(tmpIDs);
			if (!isNaSupport.equalsIgnoreCase("false"))
			{
				NAEventIDs.addAll(tmpIDs);
			}
		}
		
		// The setters receive the same list instances that were just filled.
		performModel.setEventIDList(performModel.eventList);
		performModel.setEventIDListNA(NAEventIDs);
	}
	
	
	/**
	 * 解析性能支持FB Object节点
	 * 
	 * @param child
	 * @param performModel
	 *            单板型号模型
	 */
	private void parseSupportFBObjNode(Element child, TEPerformModel performModel)
	{
		SDXMLInterpreterMgr interpreterMgr = SDXMLInterpreterMgr.getInstance();
		NodeList nodeList = child.getElementsByTagName("support_fbobj");
		int size = nodeList.getLength();
		Element child2 = null;
		for (int i = 0; i < size; i++)
		{
			child2 = (Element) nodeList.item(i);
			// FB类型
			String fbTypeStr = child2.getAttribute("fbtype");
			String isnotsupport = child2.getAttribute("isnasupport");
			TEPfmBsFBInfo pfmBsFBInfo = new TEPfmBsFBInfo();
			pfmBsFBInfo.fbType = interpreterMgr.parseInt(fbTypeStr);
			// Only fbType 91 and 92 read a vc4 list. It is stored in fb2vc4Map and lets
			// expandFbObjs build path IDs through convert.
			if (pfmBsFBInfo.fbType == 91 || pfmBsFBInfo.fbType == 92)
			{
				String vc4o = child2.getAttribute("vc4");
				TENEListUtils.getNumList(vc4o, pfmBsFBInfo.vc4);
				performModel.fb2vc4Map.put(pfmBsFBInfo.fbType, pfmBsFBInfo.vc4);
			}
			String indexBeginStr = child2.getAttribute("indexbegin");
			// indexbegin and indexend are required: an absent attribute yields an empty string,
			// and Integer.parseInt then throws NumberFormatException.
			pfmBsFBInfo.indexBegin = Integer.parseInt(indexBeginStr);
			String indexEndStr = child2.getAttribute("indexend");
			pfmBsFBInfo.indexEnd = Integer.parseInt(indexEndStr);
			// 端口号
			String portNoStr = child2.getAttribute("portno");
			pfmBsFBInfo.portID = TENEListUtils.getNumList(portNoStr, new ArrayList<Integer>());
			// 路径号
			String pathNoStr = child2.getAttribute("pathno");
			pfmBsFBInfo.pathID = TENEListUtils.getNumList(pathNoStr, new ArrayList<Integer>());
			// 业务域
			String domainStr = child2.getAttribute("domain");
			pfmBsFBInfo.domain = interpreterMgr.parseInt(domainStr);
			// Every support_fbobj is expanded into per port/path objects for the full list. The NA
			// list receives a second, separate expansion unless isnasupport is false.
			performModel.supFbObjMap.addAll(expandFbObjs(pfmBsFBInfo));
			if (!isnotsupport.equalsIgnoreCase("false"))
			{
				/*若isnasupport取值不为false,才加入NA支持列表中*/
				performModel.supFbObjMapNA.addAll(expandFbObjs(pfmBsFBInfo));
			}
		}
	}
	
	
	//CTP检测
	private void parseSupportPerformNode(Element child, TEPerformModel performModel)
	{
		
		SDXMLInterpreterMgr interpreterMgr = SDXMLInterpreterMgr.getInstance();
		NodeList nodeList = child.getElementsByTagName("support_perform");
		
		int objtypeSize = nodeList.getLength();
		for (int i = 0; i < objtypeSize; i++)
		{
			TEPfmCPEventFB cpEventFB = null;
			Element child2 = (Element) nodeList.item(i);
			
			String fbtypestr = child2.getAttribute("fbtype");
			// Entries with no fbtype are skipped entirely. For the rest, fbtype goes through
			// TEPfmUtility.convertCTPFbType before it is parsed.
			if (null == fbtypestr || fbtypestr.isEmpty())
			{
				continue;
			}
			cpEventFB = new TEPfmCPEventFB();
			cpEventFB.setFbType(interpreterMgr.parseInt(TEPfmUtility.convertCTPFbType(fbtypestr)));
			
			String domainstr = child2.getAttribute("domain");
			// domain, portid, pathid and eventid are optional, and each matching setter is called
			// only when its attribute is non-empty.
			if (null != domainstr && !domainstr.isEmpty())
			{
				cpEventFB.setDomain(interpreterMgr.parseInt(domainstr));
			}
			
			String portidstr = child2.getAttribute("portid");
			if (null != portidstr && !portidstr.isEmpty())
			{
				List<Integer> portids = new ArrayList<Integer>();
				interpreterMgr.parseIntList(portidstr, portids);
				cpEventFB.setPortIDs(portids);
			}
			String pathidstr = child2.getAttribute("pathid");
			if (null != pathidstr && !pathidstr.isEmpty())
			{
				List<Integer> pathids = new ArrayList<Integer>();
				interpreterMgr.parseIntList(pathidstr, pathids);
				cpEventFB.setPathIDs(pathids);
			}
			String eventidstr = child2.getAttribute("eventid");
			if (null != eventidstr && !eventidstr.isEmpty())
			{
				List<Integer> eventids = new ArrayList<Integer>();
				interpreterMgr.parseIntList(eventidstr, eventids);
				cpEventFB.setEventIDs(eventids);
			}
			
			performModel.addCpEventFBs(cpEventFB);
		}
	}
	
	
	/**
	 * 解析性能支持函数节点
	 * 
	 * @param child
	 * @param performModel
	 *            单板型号模型
	 */
	private void parseSupportPfmfuncNode(Element child, TEPerformModel performModel)
	{
		NodeList nodeList = child.getElementsByTagName("support_pfmfunc");
		if (nodeList.getLength() <= 0)
			return;
		// Only the first support_pfmfunc element counts. Boolean.parseBoolean is true only for
		// true in any letter case, so a missing or other value leaves the flag false.
		Element child2 = (Element) nodeList.item(0);
		String support_obj_str = child2.getAttribute("support_obj");
		performModel.pfmCpSupFunc.support_obj = Boolean.parseBoolean(support_obj_str);
		String support_thr_str = child2.getAttribute("support_thr");
		performModel.pfmCpSupFunc.support_thr = Boolean.parseBoolean(support_thr_str);
		String support_fst_str = child2.getAttribute("support_fst");
		performModel.pfmCpSupFunc.support_fst = Boolean.parseBoolean(support_fst_str);
		String support_uat_str = child2.getAttribute("support_uat");
		performModel.pfmCpSupFunc.support_uat = Boolean.parseBoolean(support_uat_str);
	}
	
	
	/**
	 * Builds pfmidMap from each NE event ID to a TEPfmCPEventEx holding the NM event ID and the
	 * port and path lists. Both ID attributes may be a single value or a bracketed range such as
	 * [10-12]; the brackets are blanked and the text is split on a hyphen. For neeventid [10-12]
	 * and nmeventid [100-102], NE 10, 11, 12 map to NM 100, 101, 102. NM IDs count up from the NM
	 * start alongside the NE range, and the NM end value is not read.
	 */
	private void parsePfmmidmapNode(Element child, TEPerformModel performModel)
	{
		NodeList nodeList = child.getElementsByTagName("pfmidmap");
		int size = nodeList.getLength();
		Element child2 = null;
		TEPfmCPEventEx pfmCPEventEx = null;
		for (int i = 0; i < size; i++)
		{
			child2 = (Element) nodeList.item(i);
			String indexEndStr = child2.getAttribute("nmeventid");
			indexEndStr = indexEndStr.replace('[', ' ');
			indexEndStr = indexEndStr.replace(']', ' ');
			String[] indexEndStrArray = indexEndStr.trim().split("-");
			String neEventIDStr = child2.getAttribute("neeventid");
			neEventIDStr = neEventIDStr.replace('[', ' ');
			neEventIDStr = neEventIDStr.replace(']', ' ');
			String[] neEventIDStrArray = neEventIDStr.trim().split("-");
			// A single value on one side and a range on the other cannot be paired, so the element
			// is logged and skipped.
			if (indexEndStrArray.length != neEventIDStrArray.length)
			{
				TELogFactory.getNormalLogger()
						.error("parseXml fail! The range of nmeventid is not match with the range of neeventid!");
				continue;
			}
			int startId = Integer.parseInt(neEventIDStrArray[0]); // 起始neid
			int endid = startId; // 结束neid
			if (neEventIDStrArray.length == 2)
				endid = Integer.parseInt(neEventIDStrArray[1]);
			int nmStartId = Integer.parseInt(indexEndStrArray[0]); // 起始nmid
			while (startId <=endid)
			{
				// An NE ID met again keeps its first NM ID; the new element only appends its ports
				// and paths to the existing lists.
				if (performModel.pfmidMap.containsKey(startId))
				{
					pfmCPEventEx = (TEPfmCPEventEx) performModel.pfmidMap.get(startId);
				}
				else
				{
					pfmCPEventEx = new TEPfmCPEventEx();
					pfmCPEventEx.nmEventID = nmStartId;
					pfmCPEventEx.neEventID = startId;
					performModel.pfmidMap.put(startId, pfmCPEventEx);
				}
				// 读取端口号
				String portIDStr = child2.getAttribute("portid");
				TENEListUtils.getPortArr(portIDStr, pfmCPEventEx.portIDList);
				// 读取路径号
				String pathIDStr = child2.getAttribute("pathid");
				TENEListUtils.getPortArr(pathIDStr, pfmCPEventEx.pathIDList);
				// 对于简化模型单板，路径重新映射
				if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(performModel.cpType))
				{
					// For simple model boards, the entry's whole path list is passed through
					// convertPathID after each append.
					convertPathID(performModel.cpType, pfmCPEventEx.pathIDList);
				}
				startId++;
				nmStartId++;
			}
		}
	}
	
	
	/**
	 * Replaces, in place, each path ID above 1200 with the NE path that TEOTNModelDataMgr returns
	 * for this cpType. Values of 1200 or less stay as they are, and a -1 result keeps the original
	 * value.
	 */
	private void convertPathID(int cpType, ArrayList<Integer> pathIDList)
	{
		int size = pathIDList.size();
		for (int i = 0; i < size; i++)
		{
			int modelpath = pathIDList.get(i);
			if (modelpath > 1200)
			{
				int nePath = TEOTNModelDataMgr.getInstance().getNePath(modelpath, cpType);
				nePath = nePath == -1 ? modelpath : nePath;
				pathIDList.set(i, nePath);
			}
		}
	}


    /**
     * Turns one FB description into one TEPfmBsFBObj per port/path pair. The four
     * usePortEnable/usePathEnable conditions exclude each other, so exactly one branch runs. A
     * single template object is modified, and a clone of it is added for every pair.
     */
    List<TEPfmBsFBObj> expandFbObjs(TEPfmBsFBInfo pfmBsFBInfo)
	{
		List<TEPfmBsFBObj> fbObjList = new ArrayList<>();
		TEPfmBsFBObj fbObj = new TEPfmBsFBObj();
		fbObj.m_usFBType = pfmBsFBInfo.fbType;

		ArrayList<Integer> portList = pfmBsFBInfo.portID;
		ArrayList<Integer> pathList = pfmBsFBInfo.pathID;
		
		// Both lists given: the result is the cross product, so ports [1,2] and paths [5] give
		// (1,5) and (2,5).
		if (pfmBsFBInfo.usePortEnable() && pfmBsFBInfo.usePathEnable())
		{
			// 遍历portList,pathList并求并集
			for (int i = 0, portlen = portList.size(); i < portlen; i++)
			{
				int portID = portList.get(i);
				// 遍历pathList加入并集
				for (int j = 0, pathlen = pathList.size(); j < pathlen; j++)
				{
					int pathID = pathList.get(j);
					fbObj.m_usPortID = portID;
					fbObj.m_usPathID = pathID;
					fbObjList.add((TEPfmBsFBObj) fbObj.clone());
				}
			}
		}
		
		if (pfmBsFBInfo.usePortEnable() && !pfmBsFBInfo.usePathEnable())
		{
			// 如果只pathList空,则按索引范围生成路径号
			for (int i = 0, portlen = portList.size(); i < portlen; i++)
			{
				int portID = portList.get(i);
				fbObj.m_usPortID = portID;
				// Only ports given: path IDs run from indexBegin to indexEnd inclusive, so indexes
				// 1 to 3 with port 7 yield (7,1), (7,2), (7,3). The exception is fbType 91 or 92
				// with a non-empty vc4 list, where each index goes through convert.
				for (int usIndex = pfmBsFBInfo.indexBegin, length = pfmBsFBInfo.vc4
						.size(); usIndex <= pfmBsFBInfo.indexEnd; usIndex++)
				{
					// FB类型91/92按VC4列表换算路径号
					if (pfmBsFBInfo.fbType == 91 && length > 0)
					{
						fbObj.m_usPathID = convert(usIndex, pfmBsFBInfo.vc4, 91);
					}
					else if (pfmBsFBInfo.fbType == 92 && length > 0)
					{
						fbObj.m_usPathID = convert(usIndex, pfmBsFBInfo.vc4, 92);
					}
					else
					{
						fbObj.m_usPathID = usIndex;
					}
					fbObjList.add((TEPfmBsFBObj) fbObj.clone());
				}
			}
		}
		
		if (!pfmBsFBInfo.usePortEnable() && pfmBsFBInfo.usePathEnable())
		{
			// portList空,pathList不空,则按索引范围生成端口号
			for (int usIndex = pfmBsFBInfo.indexBegin; usIndex <= pfmBsFBInfo.indexEnd; usIndex++)
			{
				fbObj.m_usPortID = usIndex;
				for (int j = 0, pathlen = pathList.size(); j < pathlen; j++)
				{
					int pathID = pathList.get(j);
					fbObj.m_usPathID = pathID;
					fbObjList.add((TEPfmBsFBObj) fbObj.clone());
				}
			}
		}
		
		if (!pfmBsFBInfo.usePortEnable() && !pfmBsFBInfo.usePathEnable())
		{
			// 如果portList与pathList都空，则端口号和路径号都为0
			fbObj.m_usPortID = 0;
			fbObj.m_usPathID = 0;
			fbObjList.add((TEPfmBsFBObj) fbObj.clone());
		}
		
		return fbObjList;
	}
	
	
	@SuppressWarnings(
	{ "unchecked", "rawtypes" })
	private int convert(int usIndex, ArrayList vc4, int fb)
	{
		// Packs a vc4 entry into the upper 16 bits and a position into the lower 16. For fb 91
		// indexes are grouped in threes: usIndex 5 gives group 2, so fb1 is vc4.get(1), fb2 is (4
		// % 3) + 1 = 2, and the result is (vc4.get(1) << 16) + 2. Any other fb uses groups of 63,
		// so usIndex 64 gives vc4.get(1) and position 1. vc4 must hold an entry for every group
		// the index range reaches, or get throws IndexOutOfBoundsException.
		int fb1 = 0, fb2 = 0, index = 0;
		if (fb == 91)
		{
			index = (usIndex - 1) / 3 + 1;
			fb1 = (Integer) vc4.get(index - 1);
			fb2 = (usIndex - 1) % 3 + 1;
		}
		else
		{
			index = (usIndex - 1) / 63 + 1;
			fb1 = (Integer) vc4.get(index - 1);
			fb2 = (usIndex - 1) % 63 + 1;
		}
		return (fb1 << 16) + (0x0000ffff & fb2);
	}
	
    /**
     * parseSupportPfmObjFunction:(解析PFM Obj)<br/>
     *
     * @param nodeRoot
     * @param performModel
     */
    private void parseSupportPfmObjFunction(Node nodeRoot,TEPerformModel performModel)
  {
	// Entries are collected in a local map and merged into the model at the end. putAll replaces
	// any entry the model already held for the same cpType, port and path key.
	HashMap<AlmObjKeyType, List<TEPfmObjInfo>> pfmAttrToObjMap = new HashMap<AlmObjKeyType, List<TEPfmObjInfo>>();
    Element root = (Element) nodeRoot;
    NodeList nodeList = root.getElementsByTagName("lpperform");
    if (null == nodeList)
    {
    	return;
    }
    // Only the first lpperform element is read. Without one, the method returns and the model's
    // map is left as it was.
    Element child= (Element) nodeList.item(0);
    if (null == child)
	{
		return;
	}
	SDXMLInterpreterMgr interpreterMgr = SDXMLInterpreterMgr.getInstance();
	String cpTypeStr = child.getAttribute("cp_type"); // board_type
	cpTypeStr = cpTypeStr != null && !cpTypeStr.equals("") ? cpTypeStr : child.getAttribute("cptype");
	int cpType = interpreterMgr.parseInt(cpTypeStr);
    // support_event is searched only under the lpperform element, unlike the root-wide searches in
    // parseXML.
    nodeList = child.getElementsByTagName("support_event");
	if (null ==nodeList)
	{
		return;
	}
	Element child2 = null;
    SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
    int len = nodeList.getLength();
    for(int i=0;i<len;i++)
    {
    	   child2 = (Element) nodeList.item(i);
           String objTypeStr = child2.getAttribute("objtype");
           TEPfmObjInfo tEPfmObjInfo = new TEPfmObjInfo();
           tEPfmObjInfo.objType = mgr.parseInt(objTypeStr);
           String fbTypeStr = child2.getAttribute("fbtype");
           tEPfmObjInfo.fbType = interpreterMgr.parseInt(fbTypeStr);
           String evenStr = child2.getAttribute("eventid");
           ArrayList<Integer> supportEventList = new ArrayList<Integer>();
           TENEListUtils.getPortArr(evenStr, supportEventList);
           String portIDStr = child2.getAttribute("portid");
           ArrayList<Integer> portNoList =  new ArrayList<Integer>();
		   tEPfmObjInfo.portIDList =  TENEListUtils.getPortArr(portIDStr, portNoList);
           String pathIDStr = child2.getAttribute("pathid");
           ArrayList<Integer> pathNoList =  new ArrayList<Integer>();
           tEPfmObjInfo.pathIDList = TENEListUtils.getPortArr(pathIDStr, pathNoList);
    	   // The port and path lists from getPortArr are what expandObjectObjs crosses to build
    	   // the keys.
    	   expandObjectObjs(cpType,tEPfmObjInfo,supportEventList,pfmAttrToObjMap);
    }
    
    performModel.pfmAttrToObjMap.putAll(pfmAttrToObjMap);
    }


    /**
     * expandObjectObjs:(组装AlmObjKeyType)<br/>
     *
     * @param cpType
     * @param tEPfmObjInfo
     * @param supportEventList
     * @param pfmAttrToObjMap
     */
    private void expandObjectObjs(int cpType, TEPfmObjInfo tEPfmObjInfo,
        ArrayList<Integer> supportEventList, HashMap<AlmObjKeyType, List<TEPfmObjInfo>> pfmAttrToObjMap)
    {
        // Adds one TEPfmObjInfo per port/path pair under the key (cpType, port, path). If that
        // key's list already holds an object with the same objType, that object's event list is
        // extended instead, so each objType appears once per key. An empty port or path list adds
        // nothing.
        ArrayList<Integer> portList = tEPfmObjInfo.portIDList;
        ArrayList<Integer> pathIDList = tEPfmObjInfo.pathIDList;
        
        TEPfmObjInfo pfmObj = null;
        int portID = 0;
        int pathID = 0;
        for (int i = 0, size = portList.size(); i < size; i++)
        {
            // 遍历pathList加入并集
            for (int j = 0, length = pathIDList.size(); j < length; j++)
            {
                pfmObj = new TEPfmObjInfo();
                pfmObj.objType = tEPfmObjInfo.objType;
                pfmObj.eventidList = supportEventList;
                pfmObj.fbType = tEPfmObjInfo.fbType;
                
                
                portID = portList.get(i);
                pathID = pathIDList.get(j);
                AlmObjKeyType key = new AlmObjKeyType(cpType, portID, pathID);
                if (pfmAttrToObjMap.containsKey(key))
                {
                    List<TEPfmObjInfo> list = pfmAttrToObjMap.get(key);
                    TEPfmObjInfo ObjTemp = null;
                    boolean blExist = false;
                    for (int k = 0, m = list.size(); k < m; k++)
                    {
                        ObjTemp = list.get(k);
                        if (ObjTemp.objType == pfmObj.objType)
                        {
                            ObjTemp.eventidList.addAll(supportEventList);
                            blExist = true;
                            break;
                        }
                    }
                    if (!blExist)
                    {
                        list.add(pfmObj);                       
                    }                    
                }
                else
                {
                    ArrayList<TEPfmObjInfo> objs = new ArrayList<TEPfmObjInfo>();
                    objs.add(pfmObj);
                    pfmAttrToObjMap.put(key, objs);
                }
            }
        }

    }


    /**
     * 解析信息
     */
	
	private void parseFbPerformXML(Node nodeRoot)
	{
		// The FB relation sections are read only if some pfm_fbsingle element exists anywhere
		// below the root. Without it, pfm_fbmultiple and the other sections are ignored as well.
		if (!nodeRoot.hasChildNodes())
			return;
		Element root = (Element) nodeRoot;
		NodeList nodeList = root.getElementsByTagName("pfm_fbsingle");
		if (nodeList.getLength() <= 0)
			return;
		// From here only direct children of the root are dispatched, not nested elements.
		nodeList = nodeRoot.getChildNodes();
		
		int m = nodeList.getLength();
		for (int i = 0; i < m; i++)
		{
			Node childNode = nodeList.item(i);
			if (!(childNode instanceof Element))
			{
				continue;
			}
			String nodeName = childNode.getNodeName();
			if (nodeName.equals("pfm_fbsingle"))
			{
				parsePfmFB(childNode);
			}
			else if (nodeName.equals("pfm_fbmultiple"))
			{
				parsePfmFB(childNode);
			}
			else if (nodeName.endsWith("pfm_fblist_not_in_mo"))
			{
				// These two section names are matched by suffix, so a tag name with a prefix is
				// accepted, while the two pfm_fb tags above must match exactly.
				parsePfmFBListNotInMO(childNode);
			}
			else if (nodeName.endsWith("pfm_fbobj"))
			{
				parsePfmObjFBRelation(childNode);
			}
		}
	}
	
	private void parsePfmFB(Node node)
	{
		// 取下层所有子节点（支持性能事件列表等）
		NodeList nodeList = node.getChildNodes();
		int m = nodeList.getLength();
		for (int i = 0; i < m; i++)
		{
			// 子节点的名字
			Node childNode = nodeList.item(i);
			String nodeName = childNode.getNodeName();
			// Only direct support_perform children are read; parsePfmFBAttr skips nodes that are
			// not elements.
			if (nodeName.equals("support_perform"))
			{
				// 解析属性
				parsePfmFBAttr(nodeList.item(i));
			}
		}
	}
	
	
	private void parsePfmFBAttr(Node node)
	{
		if (!(node instanceof Element))
		{
			return;
		}
		// 获取节点属性
		NamedNodeMap nodeMap = node.getAttributes();
		// 性能事件ID列表
		TIntArrayList eventIDList = new TIntArrayList();
		// eventid and fbtype must both be present: getNamedItem returns null for a missing
		// attribute, and the getNodeValue call then throws.
		SDXMLInterpreterMgr.getInstance().parseIntList((nodeMap.getNamedItem("eventid").getNodeValue()), eventIDList);
		
		// FB类型列表
		TIntArrayList fbList = new TIntArrayList();
		SDXMLInterpreterMgr.getInstance().parseIntList((nodeMap.getNamedItem("fbtype").getNodeValue()), fbList);
		// 写入性能数据管理类
		int len = eventIDList.size();
		// Each event ID is registered with the same fbList instance.
		for (int i = 0; i < len; i++)
		{
			TEPerformanceDataMgr.getInstance().addFbRelation((int) eventIDList.get(i), fbList);
		}
	}
	
	
	private void parsePfmFBListNotInMO(Node node)
	{
		// 取下层所有子节点（支持性能事件列表等）
		NodeList nodeList = node.getChildNodes();
		int m = nodeList.getLength();
		for (int i = 0; i < m; i++)
		{
			// 解析属性
			parsePfmFBListNotInMOAttr(nodeList.item(i));
		}
	}
	
	
	private void parsePfmFBListNotInMOAttr(Node node)
	{
		if (!(node instanceof Element))
		{
			return;
		}
		
		// 获取节点属性
		NamedNodeMap nodeMap = node.getAttributes();
		// FB类型列表
		List<Integer> fbList = new ArrayList<Integer>();
		// Each element below pfm_fblist_not_in_mo contributes its fbtype list; text and other
		// non-element children were skipped above.
		SDXMLInterpreterMgr.getInstance().parseIntList((nodeMap.getNamedItem("fbtype").getNodeValue()), fbList);
		// 写入性能数据管理类
		TEPerformanceDataMgr.getInstance().addFbNotInMO(fbList);
	}
	
	
	private void parsePfmObjFBRelation(Node node)
	{
		// 取下层所有子节点（支持性能事件列表等）
		NodeList nodeList = node.getChildNodes();
		int m = nodeList.getLength();
		for (int i = 0; i < m; i++)
		{
			// 解析属性
			parsePfmObjFBRelationAttr(nodeList.item(i));
		}
		
	}
	
	
	private void parsePfmObjFBRelationAttr(Node node)
	{
		if (!(node instanceof Element))
		{
			return;
		}
		// 获取节点属性
		NamedNodeMap nodeMap = node.getAttributes();
		// 对象类型列表
		TIntArrayList objectList = new TIntArrayList();
		SDXMLInterpreterMgr.getInstance().parseIntList((nodeMap.getNamedItem("objtype").getNodeValue()), objectList);
		
		// FB类型列表
		TIntArrayList fbList = new TIntArrayList();
		String fbtypeStr = nodeMap.getNamedItem("fbtype").getNodeValue();
		SDXMLInterpreterMgr.getInstance().parseIntList(fbtypeStr, fbList);
		// 写入性能数据管理类
		int len = objectList.size();
		for (int i = 0; i < len; i++)
		{
			int objectType = objectList.get(i);
			// Each object type is paired with the full FB type list, so two object types and one
			// FB type register two relations, each carrying that same list.
			TEPerformanceDataMgr.getInstance().addObjFbRelation(objectType, fbList);
		}
	}
	
	/**
	 * 寄存器解耦
	 * */

	public void parseDecouplingPerform(Node nodeRoot)
	{
		Element root = (Element) nodeRoot;
		Element child = null;
		// The first cp_support_perform element only supplies the board type. Without one, no
		// decoupled items are registered.
		NodeList nodeList = root.getElementsByTagName("cp_support_perform");
		if (nodeList.getLength() <= 0)
			return;

		child = (Element) nodeList.item(0);
		String cptypestr = child.getAttribute("cp_type"); // board_type
		cptypestr = (cptypestr != null && !cptypestr.equals("")) ? cptypestr : child.getAttribute("cptype");
		int cptype = SDXMLInterpreterMgr.getInstance().parseInt(cptypestr);
		parseDecouplingPerformNode(cptype, root);

	}
	
	
	private void parseDecouplingPerformNode(int cptype, Element root)
	{
		Element child = null;
		// item elements are collected from the whole root, not only from inside
		// cp_support_perform, and all of them are registered under the one cptype.
		NodeList nodeList = root.getElementsByTagName("item");
		if (null == nodeList)
		{
			return;
		}
		SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
		int len = nodeList.getLength();
		for (int i = 0; i < len; i++)
		{
			child = (Element) nodeList.item(i);
			String objTypeStr = child.getAttribute("objtype");
			int objType = mgr.parseInt(objTypeStr);
			int fbtype = 5000;
			String fbTypeStr = child.getAttribute("fbtype");
			if (!TEStringUtils.isEmpty(fbTypeStr))
			{
				fbtype = mgr.parseInt(fbTypeStr);
			}

			String evenStr = child.getAttribute("eventid");
			ArrayList<Integer> eventList = new ArrayList<Integer>();
			TENEListUtils.getPortArr(evenStr, eventList);

			String portIDStr = child.getAttribute("portid");
			ArrayList<Integer> portIDList = new ArrayList<Integer>();
			TENEListUtils.getPortArr(portIDStr, portIDList);

			String pathIDStr = child.getAttribute("pathid");
			ArrayList<Integer> pathIDList = new ArrayList<Integer>();
			TENEListUtils.getPortArr(pathIDStr, pathIDList);
			int domain = -1;
			String domainstr = child.getAttribute("domain");
			if (!TEStringUtils.isEmpty(domainstr))
			{
				domain = mgr.parseInt(domainstr);
			}
			
			// Each item's port, path and event lists, together with its objtype, are handed to
			// TEPerformanceDataMgr for this cptype.
			TEPerformanceDataMgr.getInstance().AddDecouplingPfmMapObject(cptype, portIDList, pathIDList, eventList,
					objType);
		}

	}
}
