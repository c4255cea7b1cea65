/*
 * Loads an XML model once and uses it to translate path IDs between the nePath and nmPath
 * numbering for each layer and grade. It also maps attribute and command names to layers, and
 * board types to a grade and a port subset. The only instance is built on the first getInstance
 * call, and its constructor fills four tables in document order. Lookups scan those tables from
 * the front, so the first matching entry wins. A typical translation goes from attribute to layer,
 * board to grade, a check that the port is in the board's set, and then the path pair. It falls
 * back to the input path when any step finds nothing.
 */
package com.huawei.nglct.ngwdm_pub;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEOTNModelDataMgr {

	/**
	 * Created lazily by getInstance; stays null if the constructor throws, so the next call tries
	 * again.
	 */
	private static TEOTNModelDataMgr instance = null;
	/**
	 * One entry per item of the convert_nmpath section, in file order. Entry order decides which
	 * mapping wins when several match.
	 */
	private ArrayList<TEPathData> pathDataList = new ArrayList<TEPathData>();
	/**
	 * Filled from the cmd_layer section and searched only by getLayerFromAttrID.
	 */
	private ArrayList<TEGenAttrData> genCmdList = new ArrayList<TEGenAttrData>();
	/**
	 * Filled from the attr_layer section and searched by getLayerFromAttr, which every
	 * attribute-based translation uses.
	 */
	private ArrayList<TEGenAttrData> genAttrList = new ArrayList<TEGenAttrData>();
	/**
	 * Keyed by board type. Entries come from the board_grade section and can be added later
	 * through putBoardGrade and addBoardGrade, so its contents can grow after loading.
	 */
	private HashMap<Integer, TESimGradePortData> boardGradeMap = new HashMap<Integer, TESimGradePortData>();
	/**
	 * Converts a layer code into the grade stored for a board. Only the six keys put in the static
	 * block below are known; addBoardGrade ignores any other level.
	 */
	private static HashMap<Integer, Integer> layerToGradeMap = new HashMap<Integer, Integer>();
	/**
	 * Both constants are compared against the flex-rate value and against the queried speed mode
	 * in getGradeFromPort.
	 */
	private static int SPEED_MODE_10G = 32;
	private static int SPEED_MODE_2_5G = 33;
	private static final int INVALID_INT_VALUE = -1;

	static {
		layerToGradeMap.put(12309, 6);
		layerToGradeMap.put(12308, 8);
		layerToGradeMap.put(12310, 3);
		layerToGradeMap.put(12311, 2);
		layerToGradeMap.put(12313, 1);
		layerToGradeMap.put(12307, 9);
	}

	private TEOTNModelDataMgr() {
		// The constructor does all loading, so every public lookup sees fully parsed tables. An
		// exception thrown by the interpret steps leaves the singleton unset.
		parseXML();
	}

	public static synchronized TEOTNModelDataMgr getInstance() {
		if (instance == null) {
			instance = new TEOTNModelDataMgr();
		}
		return instance;
	}

	private void parseXML() {
		// The path is relative and is joined to TEResourceManager.getPath(), so the file is
		// resolved under the resource root.
		String filepath = "core" + File.separator + "conf" + File.separator
				+ "xml" + File.separator + "ngwdm_pub" + File.separator
				+ "wdm_otn_newmodel.xml";
		Document doc = null;
		try {
			doc = TEParseXMLFile.parseFile("com.huawei.weblct.common",
					TEResourceManager.getPath() + File.separator + filepath);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error(
					"TEOTNModelDataMgr.parseXML fail!", e);
		}

		// If parsing fails, all tables stay empty. Every lookup then returns -1 or the input path
		// unchanged.
		if (null == doc) {
			TELogFactory.getNormalLogger()
					.info("Parse XML Fail: " + filepath);
			return;
		}

		// The four sections are parsed independently. Each must exist, because item(0) of a
		// missing tag is null and the following element access would throw.
		interpretConverNmPath(doc);
		interpretCmdLayer(doc);
		interpretAttrLayer(doc);
		interpretBoardGrade(doc);
	}

	/**
	 * Reads each board_grade item into a grade plus a list of port IDs. A later item for the same
	 * board replaces an earlier one because HashMap.put overwrites.
	 */
	private void interpretBoardGrade(Document doc) {
		NodeList nl = doc.getElementsByTagName("board_grade");
		Element eltWdm = (Element) nl.item(0);
		NodeList itemNode = eltWdm.getElementsByTagName("item");
		SDXMLInterpreterMgr instance = SDXMLInterpreterMgr.getInstance();
		int size = itemNode.getLength();
		for (int j = 0; j < size; j++) {
			Element eltTmp = (Element) itemNode.item(j);
			String cpTypeValue = eltTmp.getAttribute("boardName");
			int cptype = instance.parseInt(cpTypeValue);
			// A board name that the interpreter parses to 0 is treated as unusable and the item is
			// skipped.
			if (cptype == 0) {
				continue;
			}
			String layerValue = eltTmp.getAttribute("grade");
			String portValue = eltTmp.getAttribute("port");
			TIntArrayList portList = new TIntArrayList();
			if (portValue != null) {
				instance.parseIntList(portValue, portList);
			}
			TESimGradePortData data = new TESimGradePortData();
			// The grade attribute must be a decimal integer, because Integer.parseInt throws on
			// anything else and aborts loading.
			data.setGrade(Integer.parseInt(layerValue));
			data.setportIDList(portList);
			boardGradeMap.put(cptype, data);
		}
	}

	/**
	 * Only the first registration for a board takes effect. Later calls for a board already in the
	 * map are ignored, including ones with a different grade or port list.
	 */
	public void putBoardGrade(int cptype, int grade, TIntArrayList portList) {
		if (boardGradeMap.get(Integer.valueOf(cptype)) == null) {
			TESimGradePortData data = new TESimGradePortData();
			data.setGrade(grade);
			data.setportIDList(portList);
			this.boardGradeMap.put(cptype, data);
		}
	}
	/**
	 * Adds ports to a board's simple-mode set with a grade derived from otnLevel. The level must
	 * be a key of layerToGradeMap before the 4711 override is applied. For example,
	 * addBoardGrade(5, 12309, [1,2]) creates grade 6 with ports [1,2]. A second call
	 * addBoardGrade(5, 12308, [3]) maps to grade 8, which differs from 6, so it is ignored.
	 */
	public void addBoardGrade(int cptype, int otnLevel, List<Integer> portList) {
		if (!layerToGradeMap.containsKey(otnLevel)) {
			return;
		}
		// This board type always takes the 12311 entry, giving grade 2, whatever valid level was
		// passed.
		if (cptype == 4711) {
			otnLevel = 12311;
		}
		int grade = layerToGradeMap.get(otnLevel);
		if (boardGradeMap.get(cptype) == null) {
			TESimGradePortData data = new TESimGradePortData();
			data.setGrade(grade);
			TIntArrayList modelPortList = new TIntArrayList();
			// The boxed ports are copied one by one into a Trove primitive list, which is the type
			// TESimGradePortData stores.
			for (Integer portNo : portList) {
				modelPortList.add(portNo.intValue());
			}
			data.setportIDList(modelPortList);
			boardGradeMap.put(cptype, data);
		} else {
			TESimGradePortData data = boardGradeMap.get(cptype);
			if (data.getGrade() != grade) {
				return;
			}
			for (Integer portNo : portList) {
				// Ports already present are skipped, so repeated calls never create duplicates.
				if (!data.getportIDList().contains(portNo.intValue())) {
					data.getportIDList().add(portNo.intValue());
				}
			}
		}
	}

	/**
	 * Registers a single port. A layer that is not a key of layerToGradeMap is used directly as
	 * the grade, so passing a grade value here also works. For an existing board, the grade is not
	 * rechecked; only the port is appended if missing.
	 */
	public void putBoardGrade(int cptype, int layer,
			int portID) {
		if (boardGradeMap.get(cptype) == null) {
			TESimGradePortData data = new TESimGradePortData();
			int grade = -1;
			if (layerToGradeMap.get(layer) == null) {
				grade = layer;
			} else {
				// The 4711 override applies only when the given layer is a known key; an unknown
				// layer goes straight into the grade unchanged.
				if (cptype == 4711) {
					layer = 12311;
				}
				grade = layerToGradeMap.get(layer).intValue();
			}
			data.setGrade(grade);
			TIntArrayList portList = new TIntArrayList();
			portList.add(portID);
			data.setportIDList(portList);
			boardGradeMap.put(cptype, data);
		} else {
			TESimGradePortData data = boardGradeMap.get(cptype);
			if (!data.getportIDList().contains(portID)) {
				data.getportIDList().add(portID);
			}
		}
	}

	/**
	 * Each cmd_layer item lists comma-separated command names that share one layer.
	 */
	private void interpretCmdLayer(Document doc) {
		NodeList nl = doc.getElementsByTagName("cmd_layer");
		Element eltWdm = (Element) nl.item(0);
		NodeList itemNode = eltWdm.getElementsByTagName("item");

		int size = itemNode.getLength();
		for (int j = 0; j < size; j++) {
			Element eltTmp = (Element) itemNode.item(j);
			TEGenAttrData attrData = new TEGenAttrData();
			String attrIDValue = eltTmp.getAttribute("cmdList");
			// Names are stored exactly as split, without trimming, so any space in the attribute
			// becomes part of the name that must match.
			ArrayList<String> attrIDList = parseAttrIDValue(attrIDValue);
			attrData.setAttrList(attrIDList);
			String layerValue = eltTmp.getAttribute("layer");
			attrData.setLayer(Integer.parseInt(layerValue));
			genCmdList.add(attrData);
		}
	}

	/**
	 * Same structure as interpretCmdLayer but reads attrList into the list used for attribute
	 * lookups.
	 */
	private void interpretAttrLayer(Document doc) {
		NodeList nl = doc.getElementsByTagName("attr_layer");
		Element eltWdm = (Element) nl.item(0);
		NodeList itemNode = eltWdm.getElementsByTagName("item");

		int size = itemNode.getLength();
		for (int j = 0; j < size; j++) {
			Element eltTmp = (Element) itemNode.item(j);
			TEGenAttrData attrData = new TEGenAttrData();
			String attrIDValue = eltTmp.getAttribute("attrList");
			ArrayList<String> attrIDList = parseAttrIDValue(attrIDValue);
			attrData.setAttrList(attrIDList);
			String layerValue = eltTmp.getAttribute("layer");
			attrData.setLayer(Integer.parseInt(layerValue));
			genAttrList.add(attrData);
		}
	}

	/**
	 * String.split drops trailing empty tokens, and an empty attribute yields a single empty name.
	 */
	private ArrayList<String> parseAttrIDValue(String attrIDValue) {
		ArrayList<String> list = new ArrayList<String>();
		String[] strArray = attrIDValue.split(",");
		int len = strArray.length;
		for (int i = 0; i < len; i++) {
			list.add(strArray[i]);
		}
		return list;
	}

	/**
	 * Each item yields parallel nepath and nmpath lists. Position j of one list pairs with
	 * position j of the other. The optional boardName list restricts the item to those board types
	 * in getPathDataFromBoardType.
	 */
	private void interpretConverNmPath(Document doc) {
		NodeList nl = doc.getElementsByTagName("convert_nmpath");
		Element eltWdm = (Element) nl.item(0);
		NodeList itemNode = eltWdm.getElementsByTagName("item");
		SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
		int size = itemNode.getLength();
		for (int j = 0; j < size; j++) {
			Element eltTmp = (Element) itemNode.item(j);
			TEPathData pathData = new TEPathData();
			String layerValue = eltTmp.getAttribute("layer");
			pathData.setLayer(Integer.parseInt(layerValue));
			String gradeValue = eltTmp.getAttribute("grade");
			pathData.setGrade(Integer.parseInt(gradeValue));
			TIntArrayList nepathList = new TIntArrayList();
			String nepathValue = eltTmp.getAttribute("nepath");
			// nepath and nmpath must have equal length. Lookups that reach an entry where they
			// differ stop and return -1.
			mgr.parseIntList(nepathValue, nepathList);
			pathData.setNePathList(nepathList);
			TIntArrayList nmpathList = new TIntArrayList();
			String nmpathValue = eltTmp.getAttribute("nmpath");
			mgr.parseIntList(nmpathValue, nmpathList);
			pathData.setNmPathList(nmpathList);
			TIntArrayList boardList = new TIntArrayList();
			String cpTypeValue = eltTmp.getAttribute("boardName");
			mgr.parseIntList(cpTypeValue, boardList);
			pathData.setBoardTypeList(boardList);
			String objType = eltTmp.getAttribute("objectType");
			// objectType is required here. It is what getNMPathFromObjType matches to pick a layer
			// and grade.
			pathData.setObjType(Integer.parseInt(objType));
			pathDataList.add(pathData);
		}
	}

	public int getAttrNmPath(int portID, int nePath, int boardType, String attrID) {
		
		//非端口的属性转换属性相应路径
		if(portID > 0x33){
			return nePath;
		}
		
		// The grade is not checked for -1 here. isSupportSimpleModePort returns true only when the
		// board has an entry with a grade other than -1, so getNmPath always gets a real grade.
		int layer = getLayerFromAttr(attrID);
		int grade = getGradeFromBoard(boardType);

		boolean isSimportPort = isSupportSimpleModePort(boardType, portID);
		if (layer == -1 || !isSimportPort) {
			return nePath;
		}

		// When the layer and grade are known but the path is not listed, the nePath is returned
		// unchanged rather than -1.
		int tempNmPathID = getNmPath(layer, grade, nePath, boardType);
		if(tempNmPathID == -1){
			tempNmPathID = nePath;
		}
		
		return tempNmPathID;
	}
	
	/**
	 * 刷新使用可能会使用到HashMap类，在调用该函数时传入该对象
	 */
	public int getAttrNmPathCache(int portID, int nePath, int boardType, String attrID,Map<String, Object> dataCacheMap) {
		
		//非端口的属性转换属性相应路径
		if(portID > 0x33){
			return nePath;
		}
		
		// The layer is cached in the caller's map under "getLayerFromAttr_" plus the attribute
		// name. A -1 result is cached too, so unknown attributes are not searched again. The map
		// must be non-null and is owned by the caller across calls.
		int layer = -1;
		String key = "getLayerFromAttr_"+attrID;
		Object cacheData = dataCacheMap.get(key.toString());
		if(null != cacheData){
			layer = (int)cacheData;
		}else{
			layer = getLayerFromAttr(attrID);
			dataCacheMap.put(key, layer);
		}
		// The grade and port checks go through TEDataConverter.getCacheData with the method name
		// and arguments. Unlike the uncached version, the port check runs only after a valid layer
		// is found.
		int grade = (Integer)TEDataConverter.getCacheData("getGradeFromBoard", dataCacheMap,boardType);

		if (layer == -1) {
			return nePath;
		}
		boolean isSimportPort = (boolean)TEDataConverter.getCacheData("isSupportSimpleModePort", dataCacheMap, boardType,portID);
		if (!isSimportPort) {
			return nePath;
		}

		int tempNmPathID = getNmPath(layer, grade, nePath, boardType);
		if(tempNmPathID == -1){
			tempNmPathID = nePath;
		}
		
		return tempNmPathID;
	}

	/**
	 * Has no port filter. Instead it requires the board to have a grade other than -1, so any
	 * board in boardGradeMap can translate, whatever its port list.
	 */
	public int getAttrNmPath(int nePath, int boardType, String attrID) {
		int layer = getLayerFromAttr(attrID);
		int grade = getGradeFromBoard(boardType);

		if (layer == -1 || grade == -1) {
			return nePath;
		}

		int tempNmPathID = getNmPath(layer, grade, nePath, boardType);
		if(tempNmPathID == -1){
			tempNmPathID = nePath;
		}
		
		return tempNmPathID;
	}

	/**
	 * Mirror of the port-aware getAttrNmPath. It searches nmPath in the nmpath list and returns
	 * the paired nePath, falling back to the input.
	 */
	public int getAttrNePath(int portID, int nmPath, int boardType, String attrID) {
		
		//非端口的属性转换属性相应路径
		if(portID > 0x33){
			return nmPath;
		}
		
		int layer = getLayerFromAttr(attrID);
		int grade = getGradeFromBoard(boardType);

		boolean isSimportPort = isSupportSimpleModePort(boardType, portID);
		if (layer == -1 || !isSimportPort) {
			return nmPath;
		}

		int tempNmPathID = getNePath(layer, grade, nmPath, boardType);
		if(tempNmPathID == -1){
			tempNmPathID = nmPath;
		}
		
		return tempNmPathID;
	}

	/**
	 * 刷新使用可能会使用到HashMap类，在调用该函数时传入该对象
	 */
	public int getAttrNePathCache(int portID, int nmPath, int boardType, String attrID,Map<String, Object> dataCacheMap) {
		
		//非端口的属性转换属性相应路径
		if(portID > 0x33){
			return nmPath;
		}
		
		// Uses the same cache key as getAttrNmPathCache, so layers found in one direction are
		// reused in the other during the same refresh.
		int layer = -1;
		String key = "getLayerFromAttr_"+attrID;
		Object cacheData = dataCacheMap.get(key.toString());
		if(null != cacheData){
			layer = (int)cacheData;
		}else{
			layer = getLayerFromAttr(attrID);
			dataCacheMap.put(key, layer);
		}
		int grade = (Integer)TEDataConverter.getCacheData("getGradeFromBoard", dataCacheMap,boardType);

		if (layer == -1) {
			return nmPath;
		}
		boolean isSimportPort = (boolean)TEDataConverter.getCacheData("isSupportSimpleModePort", dataCacheMap, boardType,portID);
		if (!isSimportPort) {
			return nmPath;
		}

		int tempNmPathID = getNePath(layer, grade, nmPath, boardType);
		if(tempNmPathID == -1){
			tempNmPathID = nmPath;
		}
		
		return tempNmPathID;
	}

	/**
	 * Mirror of the three-argument getAttrNmPath: no port filter, but the board must have a grade
	 * other than -1.
	 */
	public int getAttrNePath(int nmPath, int boardType, String attrID) {
		int layer = getLayerFromAttr(attrID);
		int grade = getGradeFromBoard(boardType);

		if (layer == -1 || grade == -1) {
			return nmPath;
		}

		int tempNmPathID = getNePath(layer, grade, nmPath, boardType);
		if(tempNmPathID == -1){
			tempNmPathID = nmPath;
		}
		
		return tempNmPathID;
	}

	/**
	 * Same lookup as getNmPath but never returns -1; an unmapped path comes back as the input
	 * nePath.
	 */
	public int getNmPathFromNePath(int layer, int grade, int nePath,
			int boardType) {
		int path = getNmPath(layer, grade, nePath, boardType);
		if (path == -1) {
			path = nePath;
		}
		return path;
	}

	/**
	 * Tries a board-specific entry first. If one is found, its answer is final, even -1, and the
	 * general scan is skipped. Otherwise it scans every entry with this layer and grade, whatever
	 * its board list.
	 */
	public int getNmPath(int layer, int grade, int nePath, int boardType) {
		TEPathData pathData = getPathDataFromBoardType(layer, grade, boardType);
		if (pathData != null) {
			return getNmPath(layer, grade, nePath, pathData);
		}
		int len = pathDataList.size();
		for (int i = 0; i < len; i++) {
			TEPathData tmppathData = pathDataList.get(i);
			TIntArrayList nepathList = tmppathData.getNePathList();
			TIntArrayList nmpathList = tmppathData.getNmPathList();
			// An entry with unequal list lengths ends the whole search with -1, even if a later
			// entry would match.
			if (nepathList.size() != nmpathList.size()) {
				return -1;
			}
			if (tmppathData.getLayer() == layer
					&& tmppathData.getGrade() == grade) {
				int size = nepathList.size();
				for (int j = 0; j < size; j++) {
					int nepath = nepathList.get(j);
					if (nepath == nePath) {
						return nmpathList.get(j);
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Checks layer and grade again even though the caller selected pathData by them, then does a
	 * linear search of nePath in the nepath list.
	 */
	private int getNmPath(int layer, int grade, int nePath, TEPathData pathData) {
		TIntArrayList nepathList = pathData.getNePathList();
		TIntArrayList nmpathList = pathData.getNmPathList();
		if (nepathList.size() != nmpathList.size()) {
			return -1;
		}
		if (pathData.getLayer() == layer && pathData.getGrade() == grade) {
			int size = nepathList.size();
			for (int j = 0; j < size; j++) {
				int nepath = nepathList.get(j);
				if (nepath == nePath) {
					return nmpathList.get(j);
				}
			}
		}
		return -1;
	}

	/**
	 * Entries without a board list are skipped. The first entry that lists boardType and has this
	 * layer and grade is returned, and null means the general scan must be used.
	 */
	private TEPathData getPathDataFromBoardType(int layer, int grade,
			int boardType) {
		int len = pathDataList.size();
		for (int i = 0; i < len; i++) {
			TEPathData pathData = pathDataList.get(i);
			TIntArrayList boardList = pathData.getBoardTypeList();
			if (boardList == null || boardList.size() == 0) {
				continue;
			}
			int size = boardList.size();
			for (int j = 0; j < size; j++) {
				if (boardList.get(j) != boardType) {
					continue;
				}
				if (pathData.getLayer() == layer
						&& pathData.getGrade() == grade) {
					return pathData;
				}
			}
		}
		return null;
	}

	/**
	 * Convenience for callers that have only a location. It resolves the board type from the
	 * configuration data and translates with the layer-free two-argument getNePath, falling back
	 * to nmPath.
	 */
	public static int getNePath(int neID, int slotID, int nmPath) {
		TEOTNModelDataMgr otnModelMgr = TEOTNModelDataMgr.getInstance();
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID,
				slotID);
		int nepath = otnModelMgr.getNePath(nmPath, boardType);
		if (nepath == -1) {
			nepath = nmPath;
		}
		return nepath;
	}


	
	/**
	 * Reverse of getNmPath, with the same order: a board-specific entry decides alone if present,
	 * then any entry with this layer and grade.
	 */
	public int getNePath(int layer, int grade, int nmPath, int boardType) {
		TEPathData pathData = getPathDataFromBoardType(layer, grade, boardType);
		if (pathData != null) {
			return getNePath(layer, grade, nmPath, pathData);
		}
		int len = pathDataList.size();
		for (int i = 0; i < len; i++) {
			TEPathData tmppathData = pathDataList.get(i);
			TIntArrayList nepathList = tmppathData.getNePathList();
			TIntArrayList nmpathList = tmppathData.getNmPathList();
			if (nepathList.size() != nmpathList.size()) {
				return -1;
			}
			if (tmppathData.getLayer() == layer
					&& tmppathData.getGrade() == grade) {
				int size = nmpathList.size();
				for (int j = 0; j < size; j++) {
					int nmpath = nmpathList.get(j);
					if (nmpath == nmPath) {
						return nepathList.get(j);
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Ignores layer and grade entirely. The first pass only looks at entries listing boardType;
	 * the second looks at all entries. For example, if entry A lists board X and pairs nm 5 with
	 * ne 3, and entry B lists no board and pairs nm 5 with ne 7, board X gets 3 and any other
	 * board gets 7.
	 */
	public int getNePath(int nmPath, int boardType) {
		int len = pathDataList.size();
		for (int i = 0; i < len; i++) {
			TEPathData tmppathData = pathDataList.get(i);
			TIntArrayList nepathList = tmppathData.getNePathList();
			TIntArrayList nmpathList = tmppathData.getNmPathList();
			if (nepathList.size() != nmpathList.size()) {
				return -1;
			}

			// Assumes every entry has a non-null board list, because contains is called without a
			// null check.
			if (tmppathData.getBoardTypeList().contains(boardType)) {
				int size = nmpathList.size();
				for (int j = 0; j < size; j++) {
					int nmpath = nmpathList.get(j);
					if (nmpath == nmPath) {
						return nepathList.get(j);
					}
				}
			}
		}
		
		int len1 = pathDataList.size();
		for (int i = 0; i < len1; i++) {
			TEPathData tmppathData = pathDataList.get(i);
			TIntArrayList nepathList = tmppathData.getNePathList();
			TIntArrayList nmpathList = tmppathData.getNmPathList();
			if (nepathList.size() != nmpathList.size()) {
				return -1;
			}

			int size = nmpathList.size();
			for (int j = 0; j < size; j++) {
				int nmpath = nmpathList.get(j);
				if (nmpath == nmPath) {
					return nepathList.get(j);
				}
			}
		}

		return -1;
	}

	private int getNePath(int layer, int grade, int nmPath, TEPathData pathData) {
		TIntArrayList nepathList = pathData.getNePathList();
		TIntArrayList nmpathList = pathData.getNmPathList();
		if (nepathList.size() != nmpathList.size()) {
			return -1;
		}
		if (pathData.getLayer() == layer && pathData.getGrade() == grade) {
			int size = nmpathList.size();
			for (int j = 0; j < size; j++) {
				int nmpath = nmpathList.get(j);
				if (nmpath == nmPath) {
					return nepathList.get(j);
				}
			}
		}
		return -1;
	}

	/**
	 * Searches command names, not attribute names. The match ignores case, the first list
	 * containing the name gives the layer, and -1 means unknown.
	 */
	public int getLayerFromAttrID(String cmdName) {
		int len = genCmdList.size();
		for (int i = 0; i < len; i++) {
			TEGenAttrData attrData = genCmdList.get(i);
			ArrayList<String> attrList = attrData.getAttrList();
			int size = attrList.size();
			for (int j = 0; j < size; j++) {
				String str = attrList.get(j);
				if (str.equalsIgnoreCase(cmdName)) {
					return attrData.getLayer();
				}
			}
		}
		return -1;
	}

	/**
	 * Case-insensitive search of the attr_layer lists in file order. The returned -1 makes the
	 * attribute translators return their input path unchanged.
	 */
	public int getLayerFromAttr(String attrName) {
		int len = genAttrList.size();
		for (int i = 0; i < len; i++) {
			TEGenAttrData attrData = genAttrList.get(i);
			ArrayList<String> attrList = attrData.getAttrList();
			int size = attrList.size();
			for (int j = 0; j < size; j++) {
				String str = attrList.get(j);
				if (str.equalsIgnoreCase(attrName)) {
					return attrData.getLayer();
				}
			}
		}
		return -1;
	}

	/**
	 * Takes layer and grade from the first entry with this object type. If none matches, both stay
	 * -1 and the lookup only finds entries carrying those values. It returns -1, not nePath, when
	 * nothing maps.
	 */
	public int getNMPathFromObjType(int objType, int boardType, int nePath) {
		int layer = -1;
		int grade = -1;
		int len = pathDataList.size();
		for (int i = 0; i < len; i++) {
			TEPathData tmppathData = pathDataList.get(i);
			if (tmppathData.getObjType() == objType) {
				layer = tmppathData.getLayer();
				grade = tmppathData.getGrade();
				break;
			}
		}
		return getNmPath(layer, grade, nePath, boardType);
	}

	/**
	 * Returns the configured grade or -1 for boards absent from the map. It never consults the
	 * device.
	 */
	public int getGradeFromBoard(int bdType) {
		if (boardGradeMap.get(bdType) != null) {
			TESimGradePortData tempData = boardGradeMap.get(bdType);
			return tempData.getGrade();
		}
		return -1;
	}

	/**
	 * Refines a board's configured grade per port. The flex-rate check comes first, the speed mode
	 * second, and the stored grade is the fallback. Boards not in the map always get -1 without
	 * any device query.
	 */
	public int getGradeFromPort(int neID, int subrackID, int slotID, int portID, int bdType) {
		if (boardGradeMap.get(bdType) != null) {
			boolean isSupportFlexrate = TESpecialAttrMgr.getInstance()
					.isCPSupportByType(bdType, "TE_FUNC_CFG_WDM_UNIT",
							"PORT_ATTR_SURPPORT_FLEXRATE");

			boolean isSpecialSpeedMode = TESpecialAttrMgr.getInstance()
					.isCPSupportByType(bdType, "TE_FUNC_CFG_WDM_UNIT",
							"ATTR_SUPPORT_SPECIAL_SPEEDMODE");
			
			if (isSupportFlexrate) {
				int flexRate = is200GFlexrate(neID, subrackID, slotID, portID, bdType);
				// The two speed-mode constants are tested before the general ">= 2" branch,
				// because both are at least 2 and would otherwise yield 8. For example, a flex
				// rate of 33 gives 1, 32 gives 2, 4 gives 8, and 1 gives 6. Values 0 or -1 fall
				// through.
				if (flexRate == SPEED_MODE_2_5G) {
					return 1;
				} else if (flexRate == SPEED_MODE_10G) {
					return 2;
				}else if(flexRate >= 2){
					return 8;
				}else if(flexRate == 1){
					return 6;
				}
			}

			if (isSpecialSpeedMode) {
				// querySpeedMode returns 0 on any failure, which matches neither constant, so the
				// configured grade is used.
				int speedMode = querySpeedMode(neID, slotID, portID);
				if (speedMode == SPEED_MODE_2_5G) {
					return 1;
				} else if (speedMode == SPEED_MODE_10G) {
					return 2;
				}
			}

			TESimGradePortData tempData = boardGradeMap.get(bdType);
			return tempData.getGrade();
		}
		return -1;
	}

	/**
	 * Scans the installed-port records for the board type. For each record holding portID, it
	 * reads the port's cPortFlexrate attribute and returns the first successful value. It returns
	 * -1 if no record holds the port or no read succeeds.
	 */
	private int is200GFlexrate(int neID, int subrackID, int slotID,
			int portID, int bdType) {
		List<TEInstallCPPortRecord> recordlist = TECircuitPackDescription
				.getInstance().getInstallCPPort(bdType);
		for (TEInstallCPPortRecord record : recordlist) {
			List<Integer> portIDList = record.getPortIDList();
			if (portIDList.size() > 0) {
				int index = 0;
				for (; index < portIDList.size(); index++) {
					if (portID == portIDList.get(index)) {
						TETransPort port = new TETransPort(neID, subrackID, slotID, 255, portID);
						Result<?> flexRet = port.getDynamicAttr("cPortFlexrate");
						if (null != flexRet && flexRet.isSucess()) {
							// The attribute value must be a decimal string. Integer.valueOf throws
							// NumberFormatException otherwise, and nothing here catches it.
							int iflexrate1 = Integer.valueOf((String) flexRet
									.getResultObj());
							return iflexrate1;
						}
					}
				}
			}
		}
		return -1;

	}

	/**
	 * True only for boards with a map entry whose grade is not -1; the port list is not
	 * considered.
	 */
	public boolean isSimpleModelBoard(int bdType) {
		return getGradeFromBoard(bdType) == -1 ? false : true;
	}

	/**
	 * A port qualifies when the board has an entry with a grade other than -1 and one of these
	 * holds: the port list is empty, meaning the whole board; the port ID is -1 or 0; or the list
	 * contains the port.
	 */
	public boolean isSupportSimpleModePort(int bdType, int portID) {
		if (boardGradeMap.get(bdType) != null) {
			TESimGradePortData tempData = boardGradeMap.get(bdType);

			if (tempData.getportIDList().isEmpty()
					|| portID == -1
					|| portID == 0
					|| tempData.getportIDList().contains(portID)) {
				return tempData.getGrade() == -1 ? false : true;
			}
		}
		return false;
	}

	/**
	 * Same gate as the two-argument version. Boards with the line-or-client switch attribute also
	 * require the port to be a line port in the logic-port list for this ne and slot.
	 */
	public boolean isSupportSimpleModePort(int neID, int slotID, int bdType, int portID) {
		if (boardGradeMap.get(bdType) != null) {
			TESimGradePortData tempData = boardGradeMap.get(bdType);

			boolean isSupportLineOrClient = TESpecialAttrMgr
					.getInstance()
					.isCPSupportByType(
							bdType,
							"TE_FUNC_CFG_WDM_OPPG",
							"OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");

			if (tempData.getportIDList().isEmpty()
					|| portID == -1
					|| portID == 0
					|| tempData.getportIDList().contains(portID)) {
				// Without the switch attribute, or with grade -1, this reduces to the plain grade
				// check of the two-argument overload.
				if (tempData.getGrade() == -1 || !isSupportLineOrClient) {
					return tempData.getGrade() == -1 ? false : true;
				}

				List<TEPort> vLogicPortInfoList = TEPortModelConfigurationDataMgr
						.getInstance().geLogicPortInfoList(neID, slotID, bdType);
				TEPort vport = TEPortModelConfigurationDataMgr
						.getTEPortFromList(vLogicPortInfoList, portID);
				if (vport != null && vport.isLinePort()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns a new list filled from the stored port IDs, so callers can change it without
	 * touching the map. An unknown board gets an empty list, never null.
	 */
	public TIntArrayList getSimplePortList(int bdType) {
		if (boardGradeMap.get(bdType) != null) {
			TESimGradePortData tempData = boardGradeMap.get(bdType);
			TIntArrayList temp = new TIntArrayList();
			temp.add(tempData.getportIDList().toArray());
			return temp;
		}
		return new TIntArrayList();
	}

	/**
	 * Boards with the line-or-client switch attribute keep only stored ports that resolve to line
	 * ports for this ne and slot. Other boards get a copy of the full stored list.
	 */
	public TIntArrayList getSimplePortList(int neID, int slotID, int bdType) {
		if (boardGradeMap.get(bdType) != null) {
			TESimGradePortData tempData = boardGradeMap.get(bdType);

			boolean isSupportLineOrClient = TESpecialAttrMgr
					.getInstance()
					.isCPSupportByType(
							bdType,
							"TE_FUNC_CFG_WDM_OPPG",
							"OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");

			TIntArrayList portList = tempData.getportIDList();
			List<TEPort> vLogicPortInfoList = new ArrayList<TEPort>();
			if (isSupportLineOrClient) {
				vLogicPortInfoList = TEPortModelConfigurationDataMgr
						.getInstance().geLogicPortInfoList(neID, slotID, bdType);
				TIntArrayList simplePortList = new TIntArrayList();
				int len = portList.size();
				for (int i = 0; i < len; i++) {
					int portID = portList.get(i);
					TEPort vport = TEPortModelConfigurationDataMgr
							.getTEPortFromList(vLogicPortInfoList, portID);
					if (vport != null && vport.isLinePort()) {
						simplePortList.add(portID);
					}
				}
				return simplePortList;
			}
			
			TIntArrayList temp = new TIntArrayList();
			temp.add(tempData.getportIDList().toArray());
			return temp;
		}
		return new TIntArrayList();
	}

	/**
	 * Returns 1 when the port's cSignalType is one of the listed codes and 0 otherwise. It also
	 * returns 0 when the port or attribute cannot be read.
	 */
	public int getCSignalType(int neID, int subrackID, int slotID, int portID) {
		TETransPort port = new TETransPort(neID, subrackID, slotID, 255, portID);
		int signalValue = 0;
		
		Result<TETransPort> resultPort = TEServiceFactory.getTEMOService().getPortByNO(port);
		if (!resultPort.isSucess() || null == resultPort.getResultObj()) {
			return signalValue;
		}
		
		Result<String> res = resultPort.getResultObj().getDynamicAttr("cSignalType");
		if (!res.isSucess() || null == res.getResultObj()) {
			return signalValue;
		}
		
		// The attribute must be numeric; Integer.parseInt throws on other text.
		int signalType = Integer.parseInt(res.getResultObj());
		if(signalType == 6 || signalType == 7 || signalType == 17 || signalType ==18 || signalType ==16 || signalType ==22 || signalType ==25
				|| signalType == 29 || signalType == 24 || signalType == 39 || signalType == 37 || signalType == 37|| signalType == 38){
			signalValue =1;
		}
		return signalValue;
		
		
	}
	
	/**
	 * Sends one query for the given slot and port. It returns the first numeric
	 * W32PORT_ATTR_OTN_SPEEDMODE from an output whose first fault code is "0". Any failure,
	 * including exceptions, which are logged, yields 0.
	 */
	public int querySpeedMode(int neid, int slotid, int portid) {
		int speedMode = 0;
		try {
			ArrayList<Operation> operationList = new ArrayList<>();
			Operation operation = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_OXUCNSPEEDMODE_EX");
			if (operation == null) {
				TELogFactory.getNormalLogger().error("Query Speed Mode Fail!");
				return speedMode;
			}
			Input input = operation.getInput();
			input.setPartValue("slotid", String.valueOf(slotid));
			input.setPartValue("port", String.valueOf(portid));
			operationList.add(operation);

			// Outputs are read back from the same Operation objects after sending, so
			// operationList must be the list that was passed to sendCommand.
			int resultCode = TENECommMgr.getInstance().sendCommand(neid,operationList, 10).retCode;
			if (resultCode == 0) {
				int size = operationList.size();
				for (int i = 0; i < size; i++) {
					Operation currentOperation = (Operation) operationList.get(i);
					int count = currentOperation.getOutputCount();
					for (int j = 0; j < count; j++) {
						Output output = currentOperation.getOutput(j);
						if (!output.getFault(0).getCode().equals(String.valueOf(0))) {
							continue;
						}
						if (TEStringUtils.isNumber(output.getPartValue("W32PORT_ATTR_OTN_SPEEDMODE"))) {
							return Integer.parseInt(output.getPartValue("W32PORT_ATTR_OTN_SPEEDMODE"));
						}
					}
				}
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("[QueryWDMMode] querySpeedMode fail!", e);
		}
		return speedMode;
	}

}
