/*
 * Answers a request for the general-configuration attributes that the boards of one network
 * element support, and returns them as a Datainterface of rows. performBussinessProcess looks up
 * the NE and builds an XMLEquipmentInfo. It then picks boards in one of two ways: from the
 * requested slot, or, when no slot is given, from a function id matched against a board function
 * tree XML plus plug-and-play boards. checkSupportAttr collects each board's supported attributes.
 * convertToOutPutData then builds the rows: an optional "bdInfo" row first, then one row per
 * distinct attribute with access, unit, range JSON and domain options, each possibly followed by a
 * PNP row. The neID and outputData fields are written per request and read by the later helpers,
 * so those helpers rely on performBussinessProcess having run first.
 */
package com.huawei.trans.gnlcfg.service.explorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.attrdes.TEGnlVar;
import com.huawei.trans.gnlcfg.frame.attrdes.XMLEquipmentInfo;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrMgr;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDSupportFunObj;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEGetGenCfgAttrBean implements TENEMgrInterface {

	private static final Logger LOG = TELogFactory.getNormalLogger();

	/**
	 * Compared in filterSpeedMode with the NE version after its dots are removed and it is parsed
	 * as an integer, and only when the version string starts with the matching prefix.
	 */
	private static final int MINSUPPORTVERSIONOF52SCC = Integer.valueOf(5511582);

	private static final int MINSUPPORTVERSIONOF51SCU = Integer.valueOf(51741975);

	/**
	 * Board type whose speed-mode range entries filterSpeedMode edits on older NE versions.
	 */
	private static final int TN12LDC = 3896;

	private static final int T200G_16QAM_H = 11;

    /**
     * Length of the "},{" separator that removeBandWith appends after every entry and then cuts
     * off the end of the result.
     */
    private static final int OUT_PUT_LENGTH = 3;

    private static final int SLOTID_EIGHT = 8;

    private static final int PORT_TWO = 2;

    /**
     * Board types for which specRemoveUnsurpportAttr drops two license attributes; the set is
     * filled once in the static block below.
     */
    private static final Set<Integer> SPEC_FILTER = new HashSet<>();

	private static final int S2N220_NUM = 4750;

	private static final int S8N502_NUM = 4772;

	private static final int V3T220E_NUM = 4810;

	private static final int V1T502_NUM = 4744;

	private static final int A1UND2_NUM = 4162;

	private static final int A1UND1_NUM = 4161;

	private static final int V1T402X_NUM = 4900;

	private static final int V5G220_NUM = 4939;
	
	private static final int S8N402_NUM = 4861;
	private static final int S8N402L_NUM = 4846;
	
	/**
	 * Holds a double-quote character; removeBandWith uses it to match quoted band values exactly,
	 * so "6" does not match "60".
	 */
	private static final String STRING_SLASH = "\"";
	
	private static final String STRING_COMMA_SLASH = ",\"";

	/**
	 * Replaced on every call, either by the NE-missing error path or by convertToOutPutData, and
	 * returned to the caller.
	 */
	protected Datainterface outputData;

	/**
	 * Set at the start of performBussinessProcess; filterSpeedMode and checkDomainList read it
	 * instead of taking the NE id as a parameter.
	 */
	private int neID;
    
	static{
		SPEC_FILTER.add(S2N220_NUM);
		SPEC_FILTER.add(S8N502_NUM);
		//V3T220E
		SPEC_FILTER.add(V3T220E_NUM);
		//V1T502
		SPEC_FILTER.add(V1T502_NUM);
		//A1UND2
		SPEC_FILTER.add(A1UND2_NUM);
		//A1UND1
		SPEC_FILTER.add(A1UND1_NUM);
		//V1T402X
		SPEC_FILTER.add(V1T402X_NUM);
		//V5G220	
		SPEC_FILTER.add(V5G220_NUM);
		//S8N402
		SPEC_FILTER.add(S8N402_NUM);
		//S8N402L
		SPEC_FILTER.add(S8N402L_NUM);
    }

	/**
    * filtering parma from inputData
     */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
			String user, String ipAddress) {
		
	    // Must be stored before any helper runs, because the attribute-row helpers look the NE up
	    // again by this id.
	    this.neID = neid;
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		if (null  == neObj) {
			LOG.error("NE object not exist!");
			// An unknown NE yields an output that carries only an error message and no business
			// rows.
			outputData = new Datainterface();
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
			return outputData;
		}
		int neType = neObj.getNEType();
		String neVersion = neObj.getShowNEVersion();
		// The displayed version is preferred, and the host version is used only when it is null or
		// empty.
		if (neVersion == null || neVersion.equals("")) {
			neVersion = neObj.getHostVersion();
		}
		TELogFactory.getNormalLogger().debug("Get Support GenCfg AttrList,The neType="+neType+" neVersion="+neVersion);

		XMLEquipmentInfo equipInfo = new XMLEquipmentInfo();
		equipInfo.m_neID = neid;
		int deviceType = TEGetNEDomainVersion.getInstance().getDevType(neType);
		equipInfo.m_neType = deviceType;
		if (neVersion != null) {
			// Dots are stripped and the digits parsed, so a version "5.51.17" becomes 55117.
			equipInfo.m_neVer = Integer.parseInt(neVersion.replace(".", ""));
		}		
		// Only the first input row is read, so the request must contain at least one row.
		Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "slotid");
		Param boardTypeParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "boardType");
		Param funIdParam = inputData.getBussinessParams().getRowParams(0).getParam("funid");
		// A missing or non-numeric slot id becomes 0, which below selects boards by function id
		// instead of by slot.
		int slotid = TEGetGenCfgAttrBean.getsSlotId(slotidParam);
		int boardType = TEGetGenCfgAttrBean.getBoardType(boardTypeParam,slotid,neid);
		List<TEBoard> boardList  =new ArrayList<TEBoard>();
		// Slot ids below 1 mean "no single slot": the board list comes from getBDList and
		// equipInfo keeps no slot or board type.
		if (slotid < 1) {
			boardList.addAll(getBDList(neObj, funIdParam));
		} else {
			// An existing board's own type overrides the requested type; otherwise a board object
			// is built from the requested type so an empty slot can still be queried.
			TEBoard tempObj = neObj.getBoard(slotid);
			if (tempObj == null) {
				tempObj = TEBoardFactory.getInstance().buildBoard(neid, slotid, boardType);
			} else {
				boardType = tempObj.getBoardType();
			}
			boardList.add(tempObj);
			equipInfo.m_slotID = slotid;
			equipInfo.m_cpType = boardType;
		}
		// Mycomparator fixes the board order, and that order in turn sets the order of the bdInfo
		// text and of the attribute rows.
		Collections.sort(boardList, new Mycomparator());
		// Fills outputData through convertToOutPutData; nothing is returned from it.
		checkSupportAttr(boardList,neType,neVersion,equipInfo);		
		return outputData;
	}

	/**
	 *
	 * @Title isSpecOtnProBd
	 * @Description isSpecOtnProBd
	 * @param boardType 特殊过滤的单板
	 * @return isSpecOtnProBd
	 */
	private boolean isSpecOtnProBd(int boardType){
		return SPEC_FILTER.contains(boardType);
	}

	/**
	 * 特殊类型单板，过滤属性
	 * @param supportAttrLis 支持配置属性
	 */
	private void specRemoveUnsurpportAttr(List<TEGenCfgAttribute> supportAttrLis){
		// An iterator is used so entries can be removed while looping. The list edited is the one
		// getSupportAttrList returned, before it is merged in checkSupportAttr.
		Iterator<TEGenCfgAttribute> it = supportAttrLis.iterator();
		while (it.hasNext()) {
			TEGenCfgAttribute cfg = it.next();
			if (cfg.getAttrId().equals("W32PORT_ATTR_PORT_LICENSE_ENABLE_C96WAVE")
					|| cfg.getAttrId().equals("W32PORT_ATTR_PORT_LICENSE_ENABLE_C120WAVE")) {
				it.remove();
			}
		}
	}

	/**
	 * Paramas check
	 * @Title getBDList
	 * @Description Paramas check
     */
	private List<TEBoard> getBDList(TENE neObj, Param funIdParam) {
		// Without a funid parameter every board of the NE is used. A funid that is empty or "0"
		// selects no boards at all.
		if (null == funIdParam) {
			return neObj.getBoardList();
		}
		String funId = funIdParam.getValue();
		if ((funId == null) || funId.equals("") || funId.equals("0")) {
			return Collections.emptyList();
		}
		String funcLanguage = TESysManagerBean.getInstance().getlanguage();
		int neType = neObj.getNEType();
		// The function tree file is chosen by the current UI language, so each language has its
		// own XML file.
		String boardFunctionTreeFileName = "boardfunctiontree_" + funcLanguage + ".xml";
		TELogFactory.getNormalLogger().info("Get board function tree!");
		final String path = TEResourceManager.getPath() + File.separator
				+ TEGetFilePath.getFilePath(neType, null, TEPathManager.CONFIG_PROFILE_PATH + boardFunctionTreeFileName);
		String bundlename = TEGetFilePath.getNEBundleName(neType);
		Document doc = null;
		// A parse exception is only logged; the null check below then turns it into an empty board
		// list.
		try {
			doc = TEParseXMLFile.parseFile(bundlename, path);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TEGetGenCfgAttrBean.getBDList() fail!",e);
		}
		if (null == doc) {
			TELogFactory.getNormalLogger().error("Parse file fail！");
			return Collections.emptyList();
		}
		return setBoardList(doc, funId, funIdParam, neObj);
	}

	/**
	 * get the support board type list
	 * @param doc
	 * @param funId
	 * @return support board type list
	 */
	private List<String> getSupBDTypeList(Document doc, String funId) {
		// Walks nonleaf, then leaf, then functionItem, then supported_by elements, and collects
		// the raw bdType attribute of every supported_by under leaves whose defaultFunID equals
		// funId. Duplicates are kept here and collapse later in setBoardList's set.
		List<String> supportBDTypeList = new ArrayList<String>();
		NodeList nodeList = doc.getElementsByTagName("nonleaf");
		NodeList leafList = null;
		NodeList itemList = null;
		NodeList supByList = null;
		Element noleaf = null;
		Element element = null;
		Element itemElement = null;
		Element supByElement = null;
		int size = nodeList.getLength();
		for (int i = 0; i < size; i++) {
			noleaf = (Element) nodeList.item(i);
			leafList = noleaf.getElementsByTagName("leaf");
			// Leaves and supported_by elements are visited last to first, so the collected strings
			// come out in reverse document order within each parent.
			for (int j = leafList.getLength() - 1; j >= 0; j--) {
				element = (Element) leafList.item(j);
				if (element.getAttribute("defaultFunID").equals(funId)) {
					itemList = element.getElementsByTagName("functionItem");
					if (null != itemList && itemList.getLength() != 0) {
						int kSize = itemList.getLength();
						for (int k = 0; k < kSize; k++) {
							itemElement = (Element) itemList.item(k);
							supByList = itemElement.getElementsByTagName("supported_by");								
							for (int m = supByList.getLength() - 1; m >= 0; m--) {
								supByElement = (Element) supByList.item(m);
 								if (supByElement.hasAttribute("bdType")) {	
									supportBDTypeList.add(supByElement.getAttribute("bdType"));
								}
							}
						}
					}
				}
			}
		}
			return supportBDTypeList;
		}

	/**
	* 设置属性的输出结构
	 */
	public void convertToOutPutData(List<TEGenCfgAttribute> supportAttrList, XMLEquipmentInfo equipInfo,List<TEBoard> boardlist,StringBuilder bdInfoStr) {
		// The output is reset with the message for code 0 even when the attribute list is null; in
		// that case no business rows are added.
		outputData = new Datainterface();
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

		if (null == supportAttrList) {
			return;
		}
		BussinessParams bussinessParams = checkBussinessParams(supportAttrList,equipInfo,boardlist,bdInfoStr);
		outputData.setBussinessParams(bussinessParams);
	}

	/**
	 * Removes the T200G 16QAM hybrid speed mode of TN12LDC boards when the NE version
	 * is below the minimum version supporting it.
	 *
	 * @param: attrId attrId
	 * @param: neverion neverion
	 * @param: rowParams rowParams
	 */
	private void filterSpeedMode(String attrId,String neverion,RowParams rowParams) {
		try {
			if (!"W32PORT_ATTR_OTN_SPEEDMODE".equals(attrId)) {
				return;
			}
			//versions at or above the minimum supporting version keep the full range
			int thisNeVersion = parseNeVersion(neverion);
			// Keeps the full range when the version has either prefix and its digit form reaches
			// that prefix's threshold; every other version gets filtered.
			if ((neverion.startsWith("5.51") && (thisNeVersion >= MINSUPPORTVERSIONOF52SCC))
					|| (neverion.startsWith("5.174") && (thisNeVersion >= MINSUPPORTVERSIONOF51SCU))) {
				return;
			}
			//filter T200G 16QAM hybrid mode
			Param param = rowParams.getParam("attrRange");
			String value = param.getValue();
			if (null == value || !value.startsWith("[") || !value.endsWith("]")) {
				return;
			}
			// The brackets are stripped and the text is split at object boundaries, so "[{a},{b}]"
			// becomes "{a" and "b}"; String.join puts the same separators back below.
			value = value.substring(1,value.length() -1);
			String[] values = value.split("},\\{");
			for (int i = 0; i < values.length; i++) {
				String singleValue = values[i];
				// Adding 8 skips the text slotid": and subtracting 2 steps back over ," before
				// port. For {"slotid":3,"port":1,...} the substring is "3".
				int preFix = singleValue.indexOf("slotid") + 8;
				int lastFix = singleValue.indexOf("port") - 2;
				int slotId = Integer.parseInt(singleValue.substring(preFix,lastFix).trim());
				int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID,slotId);
				if (boardType == TN12LDC) {
					// Drops the quoted value "11" together with its leading comma from the entries
					// of this board type only; entries of other boards are left untouched.
					values[i] = values[i].replace(",\"11\"","");
				}
			}
			param.setValue("[" + String.join("},{",values) + "]");
		}catch (Exception e) {
			LOG.info("filter Speed Mode exception",e);
		}
	}

	/**
	 * A null or empty version gives 0; any other non-numeric text throws NumberFormatException,
	 * which filterSpeedMode catches.
	 */
	private int parseNeVersion(String neVersion){
		if (null == neVersion || neVersion.equals("")){
			return 0;
		}
		return Integer.parseInt(neVersion.replace(".","").trim());
	}

	private boolean isNGWDMDomain(int neid){
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		String domain =  TEGetNEDomainVersion.getInstance().getDomain(ne.getNEType());
		// The domain name is compared case-insensitively; "ngwdm" or "wdm" makes checkDomainList
		// look up the shelf type by slot instead of from the NE.
		if ("ngwdm".equalsIgnoreCase(domain) || "wdm".equalsIgnoreCase(domain)) {
			return true;
		} else {
			return false;
		}
	}
   /**
    * Whether an operation log needs to be written for this business process<br>
    *
    * @return true:write log / false:no write log
    */
	@Override
	public boolean isNeedOperationlog() {
		return false;
	}
	/**
	 * Splits the range JSON at "},{" and, inside each entry, edits only the text from the first
	 * "list" onward. It removes every quoted value given in removedBw. For instance list
	 * ["5","6","7"] with "6" removed becomes ["5","7"], and ["6","7"] becomes ["7"].
	 */
	public static String removeBandWith(String oldBwListStr,String... removedBw) {
		String[] values = oldBwListStr.split("\\},\\{");
		List<String> newValues = new ArrayList<>(values.length);
		for (String value : values) {
			String a = value.substring(0,value.indexOf("list"));
			String b = value.substring(value.indexOf("list"));
			for (String remove : removedBw) {
				// Three cases are tried in turn: a value in the middle, where only the leading
				// comma goes; a value last, with the leading comma; and a value first, with the
				// trailing comma.
				if (b.contains(STRING_COMMA_SLASH+remove+STRING_SLASH+",")) {
					b = b.replace(STRING_COMMA_SLASH+remove+STRING_SLASH,"");
				} else if (b.contains(STRING_COMMA_SLASH+remove+STRING_SLASH)) {
					b = b.replace(STRING_COMMA_SLASH+remove+STRING_SLASH,"");
				} else if (b.contains(STRING_SLASH+remove+STRING_SLASH+",")) {
					b = b.replace(STRING_SLASH+remove+STRING_SLASH+",","");
				}
			}
			String newValue = a + b;
			newValues.add(newValue);
		}
		// "},{" is appended after every entry, and the final substring cuts the last three
		// characters, so the separators match those of the input.
		StringBuffer output = new StringBuffer();
		for (String newValue : newValues) {
			output.append(newValue).append("},{");
		}
		return output.toString().substring(0,output.toString().length() - OUT_PUT_LENGTH);
	}
	
	/**
	 * getsSlotId
	 * @param slotidParam
	 * @return slotind
	 */
	private static int getsSlotId(Param slotidParam) {
		// Defaults to 0 both when the parameter is missing and when it is not a number.
		int slotid = 0;
		if (null != slotidParam) {
			try{
				slotid = Integer.parseInt(slotidParam.getValue());
			}catch(NumberFormatException e){
				slotid  =0;
			}
		}		
		return slotid;
	}
	/**
	 * 
	 * @param boardTypeParam
	 * @param slotid
	 * @param neid
	 * @return boardType
	 */
	private static int getBoardType(Param boardTypeParam, int slotid, int neid) {
		// A missing parameter gives 0 with no lookup. A non-numeric value falls back to the
		// configured type of a non-zero slot, and otherwise stays 0.
		int boardType = 0;
		if (boardTypeParam != null) {
			try {
				boardType = Integer.parseInt(boardTypeParam.getValue());
				TELogFactory.getNormalLogger().debug("Get Support GenCfg AttrList,The slotid="+slotid+" boardType="+boardType);
			} catch(NumberFormatException e) {
				if (slotid != 0) {
					boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,slotid);
				}						
			}	
		}
		return boardType;
	}
	
	/**
	 * Merges the supported attributes of every non-null board into one list and records
	 * "slot-name," for each, for example "3-X,5-Y,". Null boards are only counted and logged.
	 * Duplicate attributes are left for checkBussinessParams to drop.
	 */
	private void checkSupportAttr(List<TEBoard> boardList,int neType, 
			String neVersion,XMLEquipmentInfo equipInfo) {
		int count = 0;
		int len = boardList.size();
		TEGenCfgModel genCfgModel = null;
		List<TEGenCfgAttribute> supportAttrLis = null;
		ArrayList<TEGenCfgAttribute> supportAttrList = new ArrayList<TEGenCfgAttribute>();
		TEBoard boardObj =null;
		StringBuilder bdInfoStr = new StringBuilder();	
		for (int i = 0; i < len; i++) {
			 boardObj = boardList.get(i);
			if (null != boardObj) {
				bdInfoStr.append(boardObj.getSlotID()).append('-').append(boardObj.getBoardName()).append(',');
				genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardObj.getBoardType());
				if (null != genCfgModel) {
					supportAttrLis = genCfgModel.getSupportAttrList(neType, neVersion);
					// Boards without a model or without any supported attributes still appear in
					// bdInfoStr, but they contribute no attributes.
					if (null == supportAttrLis || supportAttrLis.isEmpty()) {
						continue;
					}
					if (isSpecOtnProBd(boardObj.getBoardType())){
						specRemoveUnsurpportAttr(supportAttrLis);
					}
					supportAttrList.addAll(supportAttrLis);
				}
			} else {
				count++;
			}
		}
	
		if (count >= 1) {
			LOG.error("board object not exist! Count=={}",count);
		}

		convertToOutPutData(supportAttrList, equipInfo,boardList,bdInfoStr);
	}

	/**
	 * Each collected bdType string loses its first and last character and is split on commas. A
	 * set removes repeated types, and the boards of each type are then fetched from the
	 * configuration data.
	 */
	private List<TEBoard> setBoardList(Document doc, String funId, Param funIdParam, TENE neObj) {
		List<String> supportBDTypeList = getSupBDTypeList(doc, funId);
		Set<String> bdTypeSet = new HashSet<String>();
		List<TEBoard> boardList = new ArrayList<>();
		List<TEBoard> boardObjList = null;
		int size = supportBDTypeList.size();
		for (int i = 0; i < size; i++) {
			String supBDStr = supportBDTypeList.get(i);
			String[] bdTypeArr = supBDStr.substring(1, supBDStr.length() - 1).split(",");
			for (String bdType : bdTypeArr) {
				bdTypeSet.add(bdType);
			}
		}
		// For this one function id a fixed extra board type is always included alongside those
		// read from the XML.
		if ("8518".equals(funIdParam.getValue())) {
		    bdTypeSet.add(String.valueOf(2269));
		}
		Iterator<String> iter = bdTypeSet.iterator();
		while (iter.hasNext()) {
			boardObjList = TEConfigurationDataMgr.getInstance().getBoardList(neObj.getNEID(),
					Integer.parseInt(iter.next()));
			boardList.addAll(boardObjList);
		}
		// Get the new Pnp board
		Iterator<TEBoard> boardListIter = neObj.getBoardList().iterator();
		while (boardListIter.hasNext()) {
			TEBoard board = boardListIter.next();
			boolean isNewPNPBoard = TEPNPBDCfgDataMgr.getInstance().isNewPNPBoard(String.valueOf(board.getBoardType()));
			if (isNewPNPBoard) {
				TEPNPBDSupportFunObj bdSupportFunObj = TEPNPBDCfgDataMgr.getInstance().getBDSupportFun(board.getBoardType());
				if (bdSupportFunObj == null) {
					TELogFactory.getNormalLogger().info("Get PNP Board Function Tree Error : slotId=" + board.getSlotID() + ",boardType=" +
							board.getBoardType());
					continue;
				}
				// Determine whether the pnp board supports the funid
				if (bdSupportFunObj.isSupportFunId(funId) && !boardList.contains(board)) {
					boardList.add(board);
				}
			}
		}
		return boardList;
	}
	
	/**
	 * Produces the leading "bdInfo" row with the trailing comma cut off. When no board was
	 * recorded, no row is added and the attribute rows come first.
	 */
	private static BussinessParams setBussinessParams(StringBuilder bdInfoStr) {
		RowParams rowparams = null;
		BussinessParams bussinessParams = new BussinessParams();
		if (bdInfoStr != null && bdInfoStr.length() != 0) {
			rowparams = new RowParams();
			String slotStr = bdInfoStr.toString();
			rowparams.addParam("bdInfo", slotStr.substring(0, slotStr.length() -1));
			bussinessParams.addRowParams(rowparams);
		}

		return bussinessParams;
	}
	
	/**
	 * Builds one row per distinct attribute id, keeping the first occurrence. Attributes whose
	 * resolved id gets an access value of 2 are left out; ids of -1 or 0 skip that check.
	 */
	private BussinessParams checkBussinessParams(List<TEGenCfgAttribute> supportAttrList,XMLEquipmentInfo equipInfo,
			List<TEBoard> boardlist,StringBuilder bdInfoStr) {
		TEGnlVar varInstance = TEGnlVar.getInstance();
		TEGnlAttrMgr gnlAttrMgr = TEGnlAttrMgr.getInstance();
		BussinessParams bussinessParams = setBussinessParams(bdInfoStr);
		TEGenCfgAttribute genCfgAttrObj = null;
		String attrId = null;
		String attrAccess = null;
		Set<String> attrSet = new HashSet<>();		
		int len = supportAttrList.size();
		RowParams rowparams = null;
		for(int i = 0; i < len; i++) {
			rowparams = new RowParams();
			genCfgAttrObj = supportAttrList.get(i);
			attrId = genCfgAttrObj.getAttrId();
			int attrIntId = varInstance.getGnlVar(attrId);
			if (attrIntId != -1 && attrIntId != 0) {
				int attrAcc = gnlAttrMgr.getAttrAccess(attrIntId,equipInfo);
				if (2 == attrAcc) {
					continue;
				}
			}
			if (!attrSet.contains(attrId)) {
				attrSet.add(attrId);
				attrAccess = genCfgAttrObj.getAccType();
				rowparams.addParam("attrId", attrId);
				rowparams.addParam("attrAccess", attrAccess);
				// A unit is emitted only when it is positive, so zero or negative units leave the
				// row without a "unit" parameter.
				if (genCfgAttrObj.getUnit() > 0) {
					rowparams.addParam("unit", String.valueOf(genCfgAttrObj.getUnit()));
				}
				bussinessParams = checkDomainList(bussinessParams,genCfgAttrObj,rowparams,equipInfo,boardlist);
			}
		}
		return bussinessParams;
	}
	
	 
	/**
	 * Completes one attribute row and appends it to the business params, followed by the PNP row
	 * for the same attribute if one exists. The range JSON uses the host version, unlike the
	 * displayed version preferred in performBussinessProcess.
	 */
	private BussinessParams checkDomainList(BussinessParams bussinessParams,TEGenCfgAttribute genCfgAttrObj,
			RowParams rowparams,XMLEquipmentInfo equipInfo,List<TEBoard> boardlist) {
		TENE neObj = TENEListMgr.getInstance().getNE(neID);
		String neverion = neObj.getHostVersion();
		int netype = neObj.getNEType();
		int shelfType = -1;
		int index;
		if (isNGWDMDomain(neID)) {
			// Uses the slot held in equipInfo, which performBussinessProcess sets only when a
			// single slot was requested.
			shelfType = TEBoardUtil.getShelfType(neID, equipInfo.m_slotID);
		} else {
			shelfType = neObj.getShelfType();
		}
		Param domainParam = new Param("domain_list", "");
		ArrayList<?> domainList = genCfgAttrObj.getDomainList();
		String attrId = genCfgAttrObj.getAttrId();
		RowParams rowparamsResult = rowparams;
		// Encryption users fill the domain options directly for this attribute, and no attrRange
		// parameter is added to its row.
		if ("W32PORT_ATTR_PAYLOAD_ENCUSER".equals(attrId)) {
			domainList = TEGetEncryptionUsers.getInstance().getEncryptionUsers(neID);
			if (null != domainList) {
				int size = domainList.size();
				for (index = 0; index < size; index++) {
					domainParam.addOption(new Option(domainList.get(index).toString()));
				}
			}
		} else {
			// On NEs flagged by these special attributes, the channel-space range loses the band
			// values "6" and "23" through removeBandWith.
			if ("W32PORT_ATTR_CHANNELSPACE".equals(attrId) && 
				TESpecialAttrMgr.getInstance().isNESupport(neID, "ATTR_NE_NOT_SUPPORT_56M", "ATTR_NOT_SUPPORT_56M")) {
				rowparamsResult.addParam("attrRange", removeBandWith(
						TEGnlAttrRangeMgr.getInstance().getAttrRangeJSON(neverion, netype, shelfType, attrId, boardlist), "6", "23"));
			} else {
				rowparamsResult.addParam("attrRange", 
					TEGnlAttrRangeMgr.getInstance().getAttrRangeJSON(neverion, netype, shelfType, attrId, boardlist));
			}
			if (null != domainList) {
				domainParam = checkDomainList(domainList, domainParam);
			}
		}
		// Runs for every attribute but returns at once unless the attribute is the speed mode; it
		// needs the attrRange added just above.
		filterSpeedMode(attrId,neverion,rowparamsResult);
		rowparamsResult.addParam(domainParam);
		BussinessParams bussinessParamsResult = bussinessParams;
		bussinessParamsResult.addRowParams(rowparamsResult);
		TEPNPGenCfgAttrMgr attrMgr = TEPNPGenCfgAttrMgr.getInstance();
		// The same variable is reused for the optional PNP row, which directly follows the
		// attribute row it belongs to.
		rowparamsResult = attrMgr.getPNPRowParams(neID, attrId);
		if (rowparamsResult != null) {
			bussinessParamsResult.addRowParams(rowparamsResult);
		}
		return bussinessParamsResult;
	}

	/**
	 * Every element must be an Integer, because of the cast below; each one becomes an option
	 * holding its decimal text.
	 */
	private Param checkDomainList(List<?> domainList, Param domainParam) {
		int size = domainList.size();
        int index;
        Param domainParamResult = domainParam;
		for (index = 0; index < size; index++) {
			domainParamResult.addOption(new Option(((Integer) domainList.get(index)).toString()));
		}
		return domainParamResult;
	}

}
