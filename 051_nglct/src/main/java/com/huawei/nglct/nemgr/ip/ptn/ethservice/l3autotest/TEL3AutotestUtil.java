/*
 * Converts VRP-style Ethernet interface names into slot, subslot and port numbers and into display
 * port names. It collects the boards of a network element that support a function ID, using a
 * board-function-tree XML file and plug-and-play board data. It also moves delay, packet-loss and
 * throughput test parameters between Datainterface rows and TEL3AutoTestCache. getBoardPortName
 * depends on getPortResByVRPPort. getOutputData reads the cache entries that setInputData creates
 * or updates, keyed by NE id, admin name and test name.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.l3autotest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDSupportFunObj;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEL3AutotestUtil
{
	private static final String GE_PORT_PFIX       = "GigabitEthernet";
	
	private static final String GE_PORT_PFIX_SHORT = "GE";
	
	private static final String FE_PORT_PFIX       = "Ethernet";
	
	private static final String FE_PORT_PFIX_SHORT = "Eth";
	
	public static final int TEST_TYPE_DELAY = 1;
	
	public static final int TEST_TYPE_PACKETLOSS = 2;
	
	public static final int TEST_TYPE_THROUGHPUT = 3;
	
	/**
	 * Only the long prefixes are accepted, so "GigabitEthernet1/0/1" and "Ethernet1/0/1" return
	 * true but "GE1/0/1" returns false.
	 */
	public static boolean isSupport2544(String ifName)
	{
		return ifName.startsWith(GE_PORT_PFIX)||ifName.startsWith(FE_PORT_PFIX);
	}
	
	// transform ifName to port numbers
	public static int[] getPortResByVRPPort(String vrpPortName)
    {
        try
        {
        	// Commas are stripped first, so a name such as "GigabitEthernet1/0/1," still parses.
        	vrpPortName = vrpPortName.replace(",", "");
        	int start ;
        	// "Ethernet" must be tested before "Eth". Otherwise "Ethernet1/0/1" would leave
        	// "ernet1/0/1", fail to parse and return null through the catch block.
        	if(vrpPortName.startsWith(GE_PORT_PFIX)){
        		start = GE_PORT_PFIX.length();
        	}else if(vrpPortName.startsWith(GE_PORT_PFIX_SHORT)){
        		start = GE_PORT_PFIX_SHORT.length();
        	}else if(vrpPortName.startsWith(FE_PORT_PFIX)){
        		start = FE_PORT_PFIX.length();
        	}else if(vrpPortName.startsWith(FE_PORT_PFIX_SHORT)){
        		start = FE_PORT_PFIX_SHORT.length();
        	}else{
        		// Names with none of the four prefixes return null without logging. Callers treat
        		// null as a name that is only logical.
        		return null;//表示只有逻辑名
        	}
        	// Example: "GigabitEthernet3/0/2" leaves "3/0/2", which gives [3,0,2]. The subslot
        	// rule below then turns this into [3,255,2].
        	String tempStr = vrpPortName.substring(start);
            String[] tempRes = (tempStr).split("/");
            
            int[] res = new int[tempRes.length];
            int len = res.length;
            for (int i = 0; i < len; i++) {
				// A segment with a dot marks a sub-interface, and the number after the dot is
				// kept. Example: "GE1/0/1.10245" gives [1,0,10245], then res[0] becomes 65535 and
				// res[1] becomes 255, so the result is [65535,255,10245].
				if(tempRes[i].indexOf(".")<0){
					res[i] = Integer.valueOf(tempRes[i]);
				}else{
					res[0] = 65535;
					res[i] = Integer.valueOf(tempRes[i].substring(tempRes[i].indexOf(".")+1, tempRes[i].length()));
				}
			}
            // A subslot of 0 is reported as 255. A name with only one segment fails here with an
            // index exception, which the catch below turns into null.
            if(res[1]==0){
            	res[1] = 255;
            }
				
			return res;
        }
        catch (Exception e)
        {
            // Any parse failure, such as a non-numeric segment or too few segments, is logged with
            // the name after comma removal, and null is returned.
            TELogFactory.getNormalLogger().error("convert vrp port failed! " + vrpPortName, e);
            return null;
        }
    }
	
	
	
	/**
	* 功能描述：获取单板清单
	* @param neObj 网元对象
	* @param funId 功能ID
	* @return List
	*/
	public static List getBDList(TENE neObj, String funId) 
	{
		// A null, empty or "0" function ID returns the shared immutable empty list without reading
		// any XML.
		if(funId == null||funId.equals("")||funId.equals("0")){
			return Collections.EMPTY_LIST;
		}
		String funcLanguage = TESysManagerBean.getInstance().getlanguage();
		int neType = neObj.getNEType();
		
		// Get pnp board function tree 
		String BOARD_FUNC_TREE_FILE_NAME = "boardfunctiontree_" + funcLanguage + ".xml";
		TELogFactory.getNormalLogger().info("Get board function tree!");
		String path = TEResourceManager.getPath() + File.separator + TEGetFilePath.getFilePath(neType,null, TEPathManager.CONFIG_PROFILE_PATH + BOARD_FUNC_TREE_FILE_NAME);
		String bundlename = TEGetFilePath.getNEBundleName(neType);
		Document doc = null;
		try 
		{
			// A parse exception is only logged. doc stays null and is handled by the check below.
			doc = TEParseXMLFile.parseFile(bundlename, path);
		}
		catch (Exception e) 
		{
			TELogFactory.getNormalLogger().error("TEGetGenCfgAttrBean.getBDList() fail!", e);
		}
		if (null == doc)
		{
			TELogFactory.getNormalLogger().error("Parse file fail！");
			return Collections.EMPTY_LIST;
		}
		
		List<String> supportBDTypeList = getSupBDTypeList(doc, funId);
		Set<String> bdTypeSet = new HashSet<String>();
		List<TEBoard> boardList = new ArrayList<TEBoard>();
		List boardObjList = null;
		int size = supportBDTypeList.size();
		for (int i = 0; i < size; i++)
		{
			//supBDStr like [x,y]
			String supBDStr = supportBDTypeList.get(i);
			// Each bdType value must be bracketed, like "[12,34]": the first and last characters
			// are dropped and the rest is split on commas. Entries must be plain digits with no
			// spaces, because each one is later passed to Integer.parseInt. The set removes
			// repeats across leaves.
			String[] bdTypeArr = supBDStr.substring(1, supBDStr.length() - 1).split(",");
			for (int j = 0; j < bdTypeArr.length; j++)
			{
				bdTypeSet.add(bdTypeArr[j]);
			}
		}
		
		// Boards are fetched from configuration data once per distinct type, in HashSet order, so
		// the order of the result is not fixed.
		Iterator iter = bdTypeSet.iterator();
		while (iter.hasNext())
		{
			boardObjList = TEConfigurationDataMgr.getInstance().getBoardList(neObj.getNEID(), Integer.parseInt((String) iter
							.next()));
			boardList.addAll(boardObjList);
		}
		
		// A second pass adds each new-style PNP board whose support data lists funId. No
		// de-duplication is done against the boards added in the first pass.
		Iterator boardListIter = neObj.getBoardList().iterator();
		while (boardListIter.hasNext())
		{
			TEBoard board = (TEBoard) boardListIter.next();
			boolean isNewPNPBoard = TEPNPBDCfgDataMgr.getInstance().isNewPNPBoard(
							String.valueOf(board.getBoardType()));
			if (!isNewPNPBoard)
			{
				continue;
			}
			
			TEPNPBDSupportFunObj bdSupportFunObj = TEPNPBDCfgDataMgr.getInstance().getBDSupportFun(board.getBoardType());
			
			// A PNP board with no support object is logged at info level and skipped.
			if (bdSupportFunObj == null)
			{
				TELogFactory.getNormalLogger().info(
								"Get PNP Board Function Tree Error : slotId=" + board.getSlotID()
								                + ",boardType=" + board.getBoardType());
				continue;
			}
			if (bdSupportFunObj.isSupportFunId(funId))
			{
				boardList.add(board);
			}
		}
		return boardList;
	}
	
	/**
	 * Collects the raw bdType attribute strings of every supported_by element under functionItem
	 * elements, inside each leaf whose defaultFunID equals funId. getElementsByTagName searches
	 * all descendants, so a leaf under nested nonleaf elements is visited once per enclosing
	 * nonleaf. Repeats are removed later by getBDList.
	 */
	public static List<String> getSupBDTypeList(Document doc, String funId)
	{
		List<String> supportBDTypeList = new ArrayList<String>();
		
		NodeList nodeList = doc.getElementsByTagName("nonleaf");
		
		NodeList leaf_list = null;
		
		NodeList itemList = null;
		
		NodeList supByList = null;
		
		Element noleaf = null;
		
		Element element = null;
		
		Element itemElement = null;
		
		Element supByElement = null;
		
		int size = nodeList.getLength();
		
		for (int i = 0; i < size; i++)
		{
			// 取非叶子节点
			noleaf = (Element) nodeList.item(i);
			
			// 取非叶子节点下所有叶子节点(设备级功能)
			leaf_list = noleaf.getElementsByTagName("leaf");
			
			// These loops run backwards, so values come out in reverse document order. getBDList
			// puts them into a set, so the order does not matter there.
			for (int j = leaf_list.getLength() - 1; j >= 0; j--)
			{
				element = (Element) leaf_list.item(j);
				
				if (element.getAttribute("defaultFunID").equals(funId))
				{
					
					itemList = element.getElementsByTagName("functionItem");
					
					// A matching leaf with no functionItem children contributes nothing.
					if (null == itemList || itemList.getLength() == 0)
					{
						continue;
					}
					
					int kSize = itemList.getLength();
					for (int k = 0; k < kSize; k++)
					{
						itemElement = (Element) itemList.item(k);
						supByList = itemElement.getElementsByTagName("supported_by");
						
						for (int m = supByList.getLength() - 1; m >= 0; m--)
						{
							supByElement = (Element) supByList.item(m);
							if (supByElement.hasAttribute("bdType"))
							{
								supportBDTypeList.add(supByElement.getAttribute("bdType"));
								
							}
						}
						
					}
				}
			}
		}
		return supportBDTypeList;
	}
	
	/**
	 * 根据上报的业务对应的端口信息查找单板的名称
	 * @param neid 设备id
	 * @param ifName 业务端口名称
	 * @return 单板端口名称
	 */
	public static String getBoardPortName(int neid, String ifName)
	{
		int[] array = getPortResByVRPPort(ifName);
		
		// Names that do not parse, or that yield fewer than three numbers, give an empty string,
		// not null.
		if (array == null || array.length < 3)
		{
			return "";
		}
		int slotid = array[0];
		int subslotid = array[1];
		int portid = array[2];
		// For a sub-interface, the port field holds the number after the dot, and the result is
		// that number minus 10240. Example: "GE1/0/1.10245" gives "5".
		if(slotid==65535){
			return String.valueOf(portid-10240);
		}
		return getBoardPortName(neid, slotid, subslotid, portid);
		
	}
	
	public static String getBoardPortName(int neid, int slotid, int subslotid, int portid)
	{
		// The sub-interface check is repeated so that callers passing numbers directly get the
		// same result.
		if(slotid==65535){
			return String.valueOf(portid-10240);
		}
		String portName ="";
		TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
		//实线板没有子槽位
		int boardType = cfgDataMgr.getBoardType(neid, slotid);
		portName = cfgDataMgr.getPortNameForPTN(neid, slotid, boardType, portid);
		// The result has the form "slot-boardTypeName-portName". Example: slot 3 gives "3-"
		// followed by the board type name, "-" and the PTN port name for that slot and port.
		portName = slotid +"-"+ (cfgDataMgr.getBoardTypeName(neid, boardType)+"-"+portName);
					
		return portName;
	}
	
	/**
	 * Always uses the "Ethernet" prefix. Example: (3,0,2) gives "Ethernet3/0/2", which
	 * getPortResByVRPPort parses back as [3,255,2] because subslot 0 becomes 255.
	 */
	public static String getIfName(int slotid,int subslotid,int portid){
		return FE_PORT_PFIX+slotid+"/"+subslotid+"/"+portid;
	}
	
	/**
	 * Always returns a Datainterface with business params attached and error code 0. A single row
	 * is added only when the cache holds data for the requested type, and an unknown type adds no
	 * rows.
	 */
	public static Datainterface getOutputData(int neid,String adminName,String testName,int type){
		Datainterface outputData = new Datainterface();
		TEL3AutoTestData testdata = TEL3AutoTestCache.getInstance().getCaseCache(neid, adminName, testName);
		BussinessParams bussiness = new BussinessParams();
		outputData.setBussinessParams(bussiness);
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		if(testdata==null){
			return outputData;
		}
		
		if(type==TEL3AutotestUtil.TEST_TYPE_DELAY){
			TEL3LatencyData latencydata = testdata.getLatencydata();
			if(latencydata!= null){
				RowParams row = new RowParams();
				row.addParam("rate", latencydata.getRate());
				row.addParam("duration", latencydata.getDuration());
				row.addParam("interval", latencydata.getInterval());
				row.addParam("sizeList", latencydata.getSizeList());
				bussiness.addRowParams(row);
			}
		}
		else if(type==TEL3AutotestUtil.TEST_TYPE_PACKETLOSS){
			TEL3PacketLossData packetlossdata = testdata.getPacketlossdata();
			if(packetlossdata!= null){
				RowParams row = new RowParams();
				row.addParam("rate", packetlossdata.getRate());
				row.addParam("duration", packetlossdata.getDuration());
				row.addParam("sizeList", packetlossdata.getSizeList());
				bussiness.addRowParams(row);
			}
		}
		else if(type==TEL3AutotestUtil.TEST_TYPE_THROUGHPUT){
			TEL3ThroughPutData throughputdata = testdata.getThroughputdata();
			if(throughputdata!= null){
				RowParams row = new RowParams();
				row.addParam("highRate", throughputdata.getHighRate());
				row.addParam("lowRate", throughputdata.getLowRate());
				row.addParam("duration", throughputdata.getDuration());
				row.addParam("interval", throughputdata.getInterval());
				row.addParam("failratio", throughputdata.getFailratio());
				row.addParam("precision", throughputdata.getPrecision());
				row.addParam("sizeList", throughputdata.getSizeList());
				bussiness.addRowParams(row);
			}
		}
		
		return outputData;
	}
	
	public static void setInputData(int neid,Datainterface inputData){
		// Only the first row is read. adminName, testName and type must be present, and type must
		// be numeric text, or getValue or Integer.valueOf fails.
		RowParams inputParams = inputData.getBussinessParams().getRowParams(0);
		String adminName = inputParams.getParam("adminName").getValue();
		String testName = inputParams.getParam("testName").getValue();
		int type = Integer.valueOf(inputParams.getParam("type").getValue());
		
		TEL3AutoTestData testdata = TEL3AutoTestCache.getInstance().getCaseCache(neid, adminName, testName);
		// A missing cache entry is created and registered here, so that a later getOutputData call
		// for the same NE, admin and test name finds it.
		if(testdata==null){
			testdata = new TEL3AutoTestData(adminName, testName);
			TEL3AutoTestCache.getInstance().addCaseCahce(neid, adminName, testName, testdata);
		}
		
		if(type==TEL3AutotestUtil.TEST_TYPE_DELAY){
			TEL3LatencyData latencydata = testdata.getLatencydata();
			if(latencydata== null){
				latencydata = new TEL3LatencyData();
				testdata.setLatencydata(latencydata);
			}
			
			// Delay and packet-loss rates are read from the "lowRate" input parameter, but
			// getOutputData returns them under "rate". Both methods must change together.
			latencydata.setRate(inputParams.getParam("lowRate").getValue());
			latencydata.setDuration(inputParams.getParam("duration").getValue());
			latencydata.setInterval(inputParams.getParam("interval").getValue());
			latencydata.setSizeList(inputParams.getParam("sizeList").getValue());
		}
		else if(type==TEL3AutotestUtil.TEST_TYPE_PACKETLOSS){
			TEL3PacketLossData packetlossdata = testdata.getPacketlossdata();
			if(packetlossdata== null){
				packetlossdata = new TEL3PacketLossData();
				testdata.setPacketlossdata(packetlossdata);
			}
			packetlossdata.setRate(inputParams.getParam("lowRate").getValue());
			packetlossdata.setDuration(inputParams.getParam("duration").getValue());
			packetlossdata.setSizeList(inputParams.getParam("sizeList").getValue());
		}
		else if(type==TEL3AutotestUtil.TEST_TYPE_THROUGHPUT){
			TEL3ThroughPutData throughputdata = testdata.getThroughputdata();
			if(throughputdata== null){
				throughputdata = new TEL3ThroughPutData();
				testdata.setThroughputdata(throughputdata);
			}
			
			// Throughput keeps both bounds, and getOutputData returns them under the same
			// "highRate" and "lowRate" keys.
			throughputdata.setHighRate(inputParams.getParam("highRate").getValue());
			throughputdata.setLowRate(inputParams.getParam("lowRate").getValue());
			throughputdata.setDuration(inputParams.getParam("duration").getValue());
			throughputdata.setInterval(inputParams.getParam("interval").getValue());
			throughputdata.setFailratio(inputParams.getParam("failratio").getValue());
			throughputdata.setPrecision(inputParams.getParam("precision").getValue());
			throughputdata.setSizeList(inputParams.getParam("sizeList").getValue());
		}
	}
	
}
