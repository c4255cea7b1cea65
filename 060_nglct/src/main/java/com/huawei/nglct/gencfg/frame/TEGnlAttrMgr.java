/*
 * Loads attribute descriptions from XML script documents into one shared, in-memory registry, then
 * answers lookups about defaults, access rights, data-manage values, value ranges and attribute-ID
 * translation by matching stored conditions against an XMLEquipmentInfo. initialize() takes the
 * root document for script code 3, parses each document named by its include tags, and turns every
 * attr element into a TEAttrDesc. Value ranges and the list of NE-saved attributes are filled in
 * along the way, and IDs are then grouped by function type. A second table, built from script code
 * 9, maps EMS attribute IDs to general attribute records; the translation methods load it lazily
 * on first use. Nearly every conditional lookup goes through isFitCondition, where all condition
 * keys must pass and an empty condition map matches any equipment. clear() resets only the
 * description tables, so the next initialize() parses them again.
 */
package com.huawei.nglct.gencfg.frame;

import com.huawei.nglct.bscfg.installcp.TECPDBMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.pnp.TESDMgrInterface;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.gencfg.frame.attrvaluernge.AttrValueRangeConditions;
import com.huawei.nglct.gencfg.frame.attrvaluernge.BoardModeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.BoardTypeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.CrossModeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.NETypeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.PortAndPathCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.PortModeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.PortTypeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.ShelfTypeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.VersionCondition;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TENEPO;
import com.huawei.nglct.po.TEOmniAttrib;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import gnu.trove.TIntArrayList;
import gnu.trove.TIntObjectHashMap;
import gnu.trove.TIntObjectIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEGnlAttrMgr implements TESDMgrInterface {
   	
	/**
	 * Attribute ID read from a circuit pack in getCpSupportAttrAccess to fill the pmuType
	 * condition; 0x15000 + 10 gives 0x1500A.
	 */
	private static final int COMMON_ENVCTRL_ATTRIB_BASE = 0x15000;
	private static final int ENVCTRL_PMU_PMUTYPE = COMMON_ENVCTRL_ATTRIB_BASE + 10;

    /**
     * Single shared instance, created lazily by the synchronized getInstance.
     */
    private static TEGnlAttrMgr instance = null;
    
	/**
	 * Keyed by the parsed numeric attribute ID; a repeated id in any parsed document merges into
	 * the same TEAttrDesc instead of replacing it.
	 */
	private TIntObjectHashMap<TEAttrDesc> m_attrMap;
	/**
	 * Keyed by the id text exactly as written in the XML, not by the parsed number, so callers of
	 * getAttrValueRangeConditions must pass that same text; lists grow across repeated value_range
	 * tags.
	 */
	private Hashtable<String, List<AttrValueRangeConditions>> valueRangeTable; // value range among different configurations
	/**
	 * Built as a Hashtable; maps the attribute's name (its id text) to its numeric ID for
	 * attributes whose saveType is 0, and keeps the first ID seen for a name.
	 */
	private Map<String, Integer> m_attrListForSaveDB;
	/**
	 * Function type to attribute IDs, rebuilt by classifyAttrID only after all attr elements are
	 * parsed.
	 */
	private TIntObjectHashMap<TIntArrayList> m_attrTypeMap;
	/**
	 * Translation records in document order; each object child of an attrib element adds one
	 * cloned record, and lookups return the first match.
	 */
	private List<TEEMS2GnlAttrRecord> m_attrTransList;
	private SDXMLInterpreterMgr mgr = null;
	
	/**
	 * Set at the end of initialize() even when parsing failed; only clear() resets it.
	 */
	private boolean attrib_description_inited;
	/**
	 * Set at the start of initAttrTransMap, so a failed or empty load still counts as loaded.
	 */
	private boolean attrib_transition_inited;

	/**
	 * Builds empty tables only; nothing is read until initialize() or a translation lookup runs.
	 */
	private TEGnlAttrMgr() 
	{
		m_attrMap 				= new TIntObjectHashMap<TEAttrDesc>();
		valueRangeTable 		= new Hashtable<String, List<AttrValueRangeConditions>>();
		m_attrListForSaveDB     = new Hashtable<String, Integer>();
		m_attrTypeMap 			= new TIntObjectHashMap<TIntArrayList>();
		m_attrTransList 		= new ArrayList<>();
		mgr = SDXMLInterpreterMgr.getInstance();
		attrib_description_inited = false;
		attrib_transition_inited = false;
		m_attrMap.clear();
		m_attrTransList.clear();
	}
	
	/**
	 * Synchronized so that concurrent first callers cannot create two registries.
	 */
	public static synchronized TEGnlAttrMgr getInstance()
	{
        if (null == instance) 
        {
            instance = new TEGnlAttrMgr();
        }
        return instance;
	}
	
	/**
	 *  load attrib_transition.xml file once
	 */
	private synchronized void loadAttribTransitionFile() 
	{
		// Cheap guard for repeated lookups; because the method is synchronized, concurrent first
		// callers parse the file once.
		if(attrib_transition_inited) { return; }
		initAttrTransMap();
        attrib_transition_inited = true;
	}
	
	/**
	 * Returns null when the ID was never parsed.
	 */
	public TEAttrDesc getAttrDesc(int attrID)
	{
		return m_attrMap.get(attrID);
	}

	/**
	 * Returns 0 for an ID that was never parsed.
	 */
	public int getSupportType(int attrID)
	{
        if (m_attrMap.containsKey(attrID))
        {
            return m_attrMap.get(attrID).getSupportType();
        }
        else
        {
        	return 0;
        }
	
	}
	
	/*
	 * 
	 *  int type attr, get default value from  m_attrMap. 
	 */
	public int getAttrDefaultIntValue(int attrID, XMLEquipmentInfo equipInfo)
	{
		TEAttrDesc attrDesc = null;
		if (m_attrMap.containsKey(attrID))
		{
			attrDesc = m_attrMap.get(attrID);
			List<TEIDCondition> defaultValueList = attrDesc.getDefaultStrValueMap();
			
			int size = defaultValueList.size();
			for (int i = 0; i < size; i++) 
			{
				if (isFitCondition(defaultValueList.get(i).condition, equipInfo))
	            {
				    // Default conditions are stored by the default_value parse, and the value is
				    // read from the condition's value field.
				    return Integer.parseInt(defaultValueList.get(i).value);
	            }
			}
		}

		return 0;
	}
	
	/*
	 * 
	 *  String type attr, get default value from  m_attrMap. 
	 */
	public String getAttrDefaultStringValue(int attrID, XMLEquipmentInfo equipInfo)
	{
		TEAttrDesc attrDesc = null;
		if (m_attrMap.containsKey(attrID))
		{
			attrDesc = m_attrMap.get(attrID);
			//get map
			List<TEIDCondition> defaultValueList = attrDesc.getDefaultStrValueMap();
			
			int size = defaultValueList.size();
			for (int i = 0; i < size; i++) 
			{
				if (isFitCondition(defaultValueList.get(i).condition, equipInfo))
	            {
				    return defaultValueList.get(i).value;
	            }
			}
		}
		
		return "";
	}

	/*
	 *  attribute object type, full porttype, 
	 *  NL=0,ATP=3,ATPU=4, OMS=TP=6, SP=7,
	 *  TPA=8,LTPI=9,LTPO=10,ITPI=11,Copper=13,
	 */
	public TIntArrayList getAttrObjType(int attrID)
	{
        if (m_attrMap.containsKey(attrID))
        {
            return m_attrMap.get(attrID).getAttrObjTypeList();
        }
        else
        {
        	return new TIntArrayList();
        }
	}
	
	/* type value = [2:int No.]/[1:enum]/[0：string] */
	public int getAttrValueType(int attrID)
	{
        if (m_attrMap.containsKey(attrID))
        {
            return m_attrMap.get(attrID).getValueType();
        }
        else
        {
        	return 2;
        }
	}
	
	/* saveType = [1:TECP save]/[0: TENE save] */
	public int getSaveType(int attrID)
	{
        if (m_attrMap.containsKey(attrID))
        {
            return m_attrMap.get(attrID).getSaveType();
        }
        else
        {
        	return 1;
        }
	}
	
	/* Step1. initialize m_attrMap and m_attrTypeMap. */
	public void initialize()
	{
		if(this.attrib_description_inited) { return; }
		m_attrMap.clear();
		m_attrTypeMap.clear();
		try 
		{
			TEGnlScriptFileMgr pGnlMgr = TEGnlScriptFileMgr.getInstance();
			// Only documents named by include tags are parsed for attr elements below; attr
			// elements placed directly in this root document are not read.
			Document m_pRootTag = pGnlMgr.getScriptDesc(3);
		
			List<Document> expandNodeList = new ArrayList<Document>();
			if (null != m_pRootTag)
				gnlExpandScript(m_pRootTag, expandNodeList);
					
			Document tempNode = null;	   	  
			for (int i = 0, length = expandNodeList.size(); i < length; i++) 
			{
				tempNode = (Document) expandNodeList.get(i);			
				initAttr(tempNode);
			}
			
			// reorganize the attr array to type array.m_attrTypeMap;
			this.classifyAttrID();
		} 
		catch (Exception e) 
		{
			TELogFactory.getNormalLogger().error(
					"Parse the file 'attrib_description.xml' failed:" + e);
		}
		this.attrib_description_inited = true;
	}
	
	/**
	 * Parses the files named by the include tags and adds them to the list.
	 */
	public void gnlExpandScript(Document pRoot, List<Document> expandList) 
	{
		if (pRoot == null || !(pRoot.hasChildNodes())) 
			return;
	
		Document subRoot = null;
	
		NodeList nodeList = pRoot.getElementsByTagName("include");

		Node tempNode = null;
		int size = nodeList.getLength();

		for (int i = 0; i < size; i++) {
			tempNode = nodeList.item(i);
			boolean bExpand = false;
			if (tempNode != null) {
				Node nameNode = tempNode.getAttributes().getNamedItem("name");
				if (null != nameNode) {
					String sValue = nameNode.getNodeValue();
					String strFile = TEGnlScriptFileMgr.getInstance()
							.getScriptDir();
					// The name is appended directly to the script directory with no separator
					// added.
					strFile += sValue;
					TELogFactory.getNormalLogger().info(strFile);
					subRoot = TEParseXMLFile.parseFile(strFile);
				}
				bExpand = true;
			}
	
			if (bExpand && subRoot != null)
				expandList.add(subRoot);
		}
	}
	
	/**
	 * Merges one attr element into the registry. The element is skipped when it has no child nodes
	 * or when its id is missing, empty or "0". Its direct children are then handled by tag name:
	 * define, attr_access, value_range, default_value and dm_access. Children with any other name,
	 * such as whitespace text nodes, are ignored.
	 */
	public void parseAttrNode(Node attrNode) 
	{
		if (attrNode == null || !attrNode.hasChildNodes()) 
		{
			return;
		}
		
		int attrID;
		// A fresh unit holder per attr element; define attributes fill it and initAttrMap
		// registers it only if a unit attribute was present.
		TEGnlValueUnit valueUnit = new TEGnlValueUnit();
		TEAttrDesc attrMap = null;		
		NamedNodeMap nodeMap = attrNode.getAttributes();
		Node idNode = nodeMap.getNamedItem("id");
		
		if(idNode == null || idNode.getNodeValue().equals("")|| idNode.getNodeValue().equals("0"))
			return;
		
		attrID = mgr.parseInt(idNode.getNodeValue());
		attrMap = m_attrMap.get(attrID);
		if(null == attrMap) {
			attrMap = new TEAttrDesc();
			attrMap.setAttrID(attrID);
			// The name is the raw id text, which is also the key used for valueRangeTable and
			// m_attrListForSaveDB.
			attrMap.setAttrName(idNode.getNodeValue());
			m_attrMap.put(attrID, attrMap);
		}
		NodeList secNodeList = attrNode.getChildNodes();
		Node child = null;
		NamedNodeMap secNodeMap = null;
		
		for (int j = 0, secLength = secNodeList.getLength(); j < secLength; j++) 
		{
			child = secNodeList.item(j);
			if (child.getNodeName().equals("define"))
			{
				secNodeMap = child.getAttributes();
				initAttrMap(secNodeMap,attrMap,valueUnit);				
			}
			else if (child.getNodeName().equals("attr_access"))
			{
				// Conditions are appended in document order; getAttrAccess sorts the list before
				// each search.
				List<TEIDCondition> conditions = new ArrayList<TEIDCondition>(); 					
				parseAttrCondition(child, "value", conditions); 					
				attrMap.getAccessAttrMap().addAll(conditions);					
			}
			else if (child.getNodeName().equals("value_range"))
			{
					// Uses the raw id text as key, so "16" and "0x10" would be separate entries
					// here even if they parse to the same number.
					List<AttrValueRangeConditions> conditions = valueRangeTable.get(idNode.getNodeValue());
					if(null ==	conditions)
					{
						conditions = new ArrayList<AttrValueRangeConditions>();
						valueRangeTable.put(idNode.getNodeValue(), conditions);
					}
					conditions.addAll(parseValueRange(child.getChildNodes())); 					
			}
			else if (child.getNodeName().equals("default_value"))
			{
						// Passes the value type set by define elements seen so far, so a define
						// placed after default_value does not affect how these values are parsed.
						parseAttrCondition(child, "value", attrMap.getDefaultStrValueMap(),attrMap.getValueType());
			}
			else if (child.getNodeName().equals("dm_access"))
			{
				// dm_access is read two ways. Child conditions carrying dm_type go to the matching
				// lists through fillSpecializedDMAccess. Then each IsUpLoad, IsDownLoad,
				// IsSynCheck, IsCopy or IsScrip flag on the tag itself adds a condition. When the
				// tag has no attributes, its children are not read either.
				if (child.hasAttributes())		   
				{
					fillSpecializedDMAccess(child, attrMap);					
					NamedNodeMap thrdNodeMap = child.getAttributes();
					List<TEIDCondition> pattrs = null;
					for (int k = 0, kSize = thrdNodeMap.getLength(); k < kSize; k++) 
					{
						Node tempNode = thrdNodeMap.item(k);
						String nodeName = tempNode.getNodeName();
						if ("IsUpLoad".equals(nodeName)) 
						{
							pattrs = attrMap.getUploadAttrs();
						} 
						else if ("IsDownLoad".equals(nodeName))
						{
							pattrs = attrMap.getDownloadAttrs();
						} 
						else if ("IsSynCheck".equals(nodeName)) 
						{
							pattrs = attrMap.getSyncCheckAttrs();
						} 
						else if ("IsCopy".equals(nodeName))
						{
							pattrs = attrMap.getCopyAttrs();
						}
						else if ("IsScrip".equals(nodeName)) 
						{
							pattrs = attrMap.getScriptAttrs();
						} 
						else
						{
							continue;
						}
						
						// Only the exact text "1" adds an entry; the entry gets no condition keys,
						// so it fits any equipment, and getAttrDataManage returns "1" for it.
						// Other attribute names are skipped by the continue above.
						if (tempNode.getNodeValue().equals("1"))
						{
							TEIDCondition condition = new TEIDCondition();
							condition.value = tempNode.getNodeValue();
							pattrs.add(condition);
						}
					}
				}
			}
		}
		
		// attributes saved in the NE are also listed for saving in the DB
		if(0 == attrMap.getSaveType()
				&& !m_attrListForSaveDB.containsKey(attrMap.getAttrName()))
		{
			m_attrListForSaveDB.put(attrMap.getAttrName(), attrMap.getAttrID());			
		}		
	}
	
	/**
	 *  read attribute xml node and parse
	 */
	public void initAttr(Document tag) 
	{
		if (null == tag || !tag.hasChildNodes()) 
		{
			return;
		}
		
		NodeList nodeList = tag.getElementsByTagName("attr");
		Node childTag = null;
		for (int i = 0, length = nodeList.getLength(); i < length; i++) 
		{
			childTag = nodeList.item(i);
			parseAttrNode(childTag);				
		}		
	}
	
	/**
	 * Returns the live map, not a copy.
	 */
	public Map<String, Integer> getM_attrListForSaveDB() 
	{
		return m_attrListForSaveDB;
	}

	/**
	 * Copies each define attribute that is present and non-empty onto the descriptor, so
	 * attributes left out keep the values from an earlier define of the same ID. type,
	 * supportType, saveType, FuncType, InitType and haveMO go through mgr.parseInt. NumUnit uses
	 * Integer.parseInt, so non-decimal text throws and aborts the whole initialize() loop.
	 */
	private void initAttrMap(NamedNodeMap secNodeMap, TEAttrDesc attrMap, TEGnlValueUnit valueUnit) 
	{
		if (null == secNodeMap || secNodeMap.getLength() == 0) 
		{
			return;
		}
		
		boolean bAttrNeedUnit = false;
		Node tempNode = null;

		if (isNodeValid(secNodeMap,"type"))
		{
			tempNode = secNodeMap.getNamedItem("type");
			attrMap.setValueType(mgr.parseInt(tempNode.getNodeValue()));
		}
		if (isNodeValid(secNodeMap,"supportType")) 
		{
			tempNode = secNodeMap.getNamedItem("supportType");
			attrMap.setSupportType(mgr.parseInt(tempNode.getNodeValue()));
		}
		if (isNodeValid(secNodeMap,"saveType"))
		{
			tempNode = secNodeMap.getNamedItem("saveType");
			attrMap.setSaveType(mgr.parseInt(tempNode.getNodeValue()));
		}
		if (isNodeValid(secNodeMap,"FuncType")) 
		{
			tempNode = secNodeMap.getNamedItem("FuncType");
			attrMap.setAttrFuncType(mgr.parseInt(tempNode.getNodeValue()));
		}
		if (isNodeValid(secNodeMap,"AttribObjectType")) 
		{
			tempNode = secNodeMap.getNamedItem("AttribObjectType");
			mgr.parseIntList(tempNode.getNodeValue(), attrMap.getAttrObjTypeList());
		}
		if (isNodeValid(secNodeMap,"InitType")) 
		{
			tempNode = secNodeMap.getNamedItem("InitType");
			attrMap.setInitType(mgr.parseInt(tempNode.getNodeValue()));
		}
		if (isNodeValid(secNodeMap,"haveMO")) {
			tempNode = secNodeMap.getNamedItem("haveMO");
			attrMap.setHaveMO(mgr.parseInt(tempNode.getNodeValue()));
		}
				
		if (isNodeValid(secNodeMap,"NumUnit")) 
		{
				tempNode = secNodeMap.getNamedItem("NumUnit");
				valueUnit.m_iUnit = Integer.parseInt(tempNode.getNodeValue());
				bAttrNeedUnit = true;
		}
		if (isNodeValid(secNodeMap,"StrUnit")) 
		{
				tempNode = secNodeMap.getNamedItem("StrUnit");
				valueUnit.m_strUnit = tempNode.getNodeValue();
				bAttrNeedUnit = true;
		}
		if (isNodeValid(secNodeMap,"NeedRes")) 
		{
				tempNode = secNodeMap.getNamedItem("NeedRes");
				// Only the exact text "1" turns the flag on; any other value turns it off.
				valueUnit.m_bNeedRes = tempNode.getNodeValue().equals(
						"1") ? true : false;
				bAttrNeedUnit = true;
		}

		// The unit is registered only when at least one of NumUnit, StrUnit or NeedRes was
		// present.
		if (bAttrNeedUnit) 
		{
			TEGnlValueSDMgr.getInstance().addUnitRecord(
					attrMap.getAttrID(), valueUnit);
		}
	}
			
	/**
	 * Builds one condition object per item child that has a value attribute. A value with exactly
	 * one "~" becomes a two-bound interval of type 1. Anything else becomes an explicit value list
	 * of type 0. Items without a value attribute and non-item children are skipped.
	 */
	private List<AttrValueRangeConditions> parseValueRange(NodeList valueRangeNodeList)
	{
		ArrayList<AttrValueRangeConditions> conditions = new ArrayList<>();
		Node child = null;
		
		String valueStr = "";
				
		for (int j = 0, secLength = valueRangeNodeList.getLength(); j < secLength; j++) 
		{
			child = valueRangeNodeList.item(j);
			if (child.getNodeName().equals("item"))
			{
					NamedNodeMap nodeMap = child.getAttributes();
					Node idNode = nodeMap.getNamedItem("value");
					if(idNode != null)
					{
						valueStr = idNode.getNodeValue();
							
						AttrValueRangeConditions rageCon = new AttrValueRangeConditions();
						List<String> attrValueRange = new ArrayList<String>();
						
						String[] valueStrs = valueStr.split("~");
						if(valueStrs.length == 2) {
							// The first and last character of each side are dropped whatever they
							// are, so "[1]~[99]" gives bounds "1" and "99". A side shorter than
							// two characters makes substring throw.
							attrValueRange.add(valueStrs[0].substring(1, valueStrs[0].length() -1));
							attrValueRange.add(valueStrs[1].substring(1, valueStrs[1].length() -1));
							rageCon.setAttrValueRange(attrValueRange);	  //Number interval
							rageCon.setValueType(1);
						}
						else {
							convertNodeValueToValueRangeList(idNode.getNodeValue(), attrValueRange);
							rageCon.setAttrValueRange(attrValueRange);
							rageCon.setValueType(0);
						}
						
						Node defaultMode = nodeMap.getNamedItem("default");
						// An attribute whose text equals its own name, such as default="default",
						// is treated as not set; the same rule holds for exclude, step, decimal
						// and untype.
						if (defaultMode != null && !defaultMode.getNodeValue().equals("default")) 
						{
							rageCon.setDefaultValue(defaultMode.getNodeValue());
						}
						Node exclude = nodeMap.getNamedItem("exclude");
						if (exclude != null && !exclude.getNodeValue().equals("exclude")) 
						{
							rageCon.setExclude(exclude.getNodeValue());

						}
						Node step = nodeMap.getNamedItem("step");
						if (step != null && !step.getNodeValue().equals("step")) 
						{
							rageCon.setStep(step.getNodeValue());
						}
						Node decimal = nodeMap.getNamedItem("decimal");
						if (decimal != null && !decimal.getNodeValue().equals("decimal")) 
						{
							rageCon.setDecimal(decimal.getNodeValue());
						}
						Node untypenode = nodeMap.getNamedItem("untype");
						if (untypenode != null && !untypenode.getNodeValue().equals("untype")) 
						{
							// Integer.parseInt, so untype must be decimal text or the exception
							// aborts initialize().
							rageCon.setUntypeFlag(Integer.parseInt(untypenode.getNodeValue()));
						}
						
						// Adds equipment conditions taken from the same item's attributes.
						addAttrCondition(nodeMap, rageCon);
					
							conditions.add(rageCon);
					}
			}
		}
		return conditions;
	}
	
	/**
	 * Each comma-separated entry becomes either a numeric range or a single value. For example,
	 * "[0-3],X" adds "0", "1", "2", "3" and then either the macro value of X or the text "X"
	 * itself.
	 */
	private void convertNodeValueToValueRangeList(String nodeValue, List<String> attrValueRange)
	{
		//comma separated entries, each a range like "0-3" or a single value or macro name
		String[] numString = this.splitIntString(nodeValue);
		for (int i = 0, size = numString.length; i < size; i++) 
		{
			String numberStr = numString[i].trim();
			//find the string "-"
			int indexSplit = numberStr.indexOf("-");	
			// indexOf must be greater than 0, so text that starts with "-", such as "-5", is
			// treated as a single value, not as a range.
			if(indexSplit > 0)
			{				
				String[] numSplitStr = numberStr.split("-");
				int start = 0;
				int end = 0;
				try
				{
					// Integer.decode accepts decimal, hex "0x" and octal forms. A range whose
					// start exceeds its end adds nothing, and in "1-2-3" only the first two parts
					// are used.
					start = Integer.decode(numSplitStr[0].trim());
					end = Integer.decode(numSplitStr[1].trim());
					for(int j = start; j <= end; j++)
					{
						attrValueRange.add(String.valueOf(j));
					}
				}
				catch  (NumberFormatException e)
				{
					// A malformed range is logged and skipped; later entries are still processed.
					TELogFactory.getNormalLogger().error(
							"Range: " + numberStr + " is invalid.");
					continue;					
				}
			}
			else
			{
				int macroValue = SDXMLInterpreterMgr.getInstance().getMacroValueByName(numberStr);
				// -1 from the macro lookup is taken as "no such macro", and the trimmed text is
				// kept as is.
				if(macroValue != -1){				
					attrValueRange.add(String.valueOf(macroValue));
				}
				else{
					attrValueRange.add(numberStr);
				}
				
			}				
		}				
	}
	
	/**
	 * Removes every "[" and "]" and splits on commas, so "[0-3],[5]" gives "0-3" and "5". Null or
	 * blank input gives an empty array; entries are not trimmed here.
	 */
	private String[] splitIntString(String numStr) 
	{
		String[] strResult = new String[0];

		if (null == numStr||"".equalsIgnoreCase(numStr.trim()))
		{
			return strResult;
		}

		numStr = numStr.replace("[", "");
		numStr = numStr.replace("]", "");

		strResult = numStr.split(",");

		return strResult;
	}
	
	/*
	 *  add the conditions given as item attributes to the value range
	 */
	private void addAttrCondition(NamedNodeMap nodeMap, AttrValueRangeConditions rageCon) 
	{
		Node neTypeNode = nodeMap.getNamedItem("neType");
        if (neTypeNode != null && !neTypeNode.getNodeValue().equals(""))
        {
        	NETypeCondition typeCon = new NETypeCondition();
        	typeCon.setSupportNE(neTypeNode.getNodeValue());
            rageCon.addCondition(typeCon);
        }
        
        Node shelfTypeNode = nodeMap.getNamedItem("shelfType");
        if (shelfTypeNode != null && !shelfTypeNode.getNodeValue().equals(""))
        {
        	ShelfTypeCondition boardCon = new ShelfTypeCondition();
        	boardCon.setShelfType(shelfTypeNode.getNodeValue());
            rageCon.addCondition(boardCon);
        }
        
        Node neversionNode = nodeMap.getNamedItem("neversion");
        if (neversionNode != null && !neversionNode.getNodeValue().equals(""))
        {
            VersionCondition verCon = new VersionCondition();
            verCon.setSupportVersion(neversionNode.getNodeValue());
            rageCon.addCondition(verCon);
        }
       
        Node cpTypeNode = nodeMap.getNamedItem("cpType");
        if (cpTypeNode != null && !cpTypeNode.getNodeValue().equals(""))
        {
        	BoardTypeCondition boardCon = new BoardTypeCondition();
            boardCon.setSupportBoard(cpTypeNode.getNodeValue());
            rageCon.addCondition(boardCon);
        }
        
        Node portNode = nodeMap.getNamedItem("port_no_list");
        if (portNode != null && !portNode.getNodeValue().equals(""))
        {
        	PortAndPathCondition portCon = new PortAndPathCondition();
        	portCon.setSupportPort(portNode.getNodeValue());
            
            Node pathNode = nodeMap.getNamedItem("path_list");
            if (pathNode != null && !pathNode.getNodeValue().equals(""))
            {
            	portCon.setSupportpatch(pathNode.getNodeValue());
            }
            
            rageCon.addCondition(portCon);
        }

        Node boardmodeNode = nodeMap.getNamedItem("boardmode");
        if (boardmodeNode != null && !boardmodeNode.getNodeValue().equals(""))
        {
        	BoardModeCondition boardModeCon = new BoardModeCondition();
            boardModeCon.setSupportBoardMode(boardmodeNode.getNodeValue());
            rageCon.addCondition(boardModeCon);
        }
        
        Node portModeNode = nodeMap.getNamedItem("portmode");
        if (portModeNode != null && !portModeNode.getNodeValue().equals(""))
        {
        	PortModeCondition portModeCon = new PortModeCondition();
            portModeCon.setSupportPortMode(portModeNode.getNodeValue());
            rageCon.addCondition(portModeCon);
        }
        
        Node portypeNode = nodeMap.getNamedItem("portype");
        if (portypeNode != null && !portypeNode.getNodeValue().equals(""))
        {
        	PortTypeCondition portypeCon = new PortTypeCondition();
            portypeCon.setSupportPortType(portypeNode.getNodeValue());
            rageCon.addCondition(portypeCon);
        }
        
        Node crossModeNode = nodeMap.getNamedItem("crossmode");
        if (crossModeNode != null && !crossModeNode.getNodeValue().equals(""))
        {
        	CrossModeCondition crossModeCon = new CrossModeCondition();
            crossModeCon.setSupportCrossMode(crossModeNode.getNodeValue());
            rageCon.addCondition(crossModeCon);
        }
        
	}
	
	/**
	 * True only when the attribute exists and its value is not empty.
	 */
	private boolean isNodeValid(NamedNodeMap secNodeMap, String nodeName)
	{
		Node tempNode = secNodeMap.getNamedItem(nodeName);
		if (tempNode != null && !tempNode.getNodeValue().equals(""))
		{
			return true;
		}
		return false;
	}

	/**
	 * Parses the conditions held by the child nodes of the tag; the attribute
	 * named attrName gives the value of each condition.
	 */
	public void parseAttrCondition(Node pXMLTag, String attrName, List<TEIDCondition> attrVect)
	{
		   // Field type 0 means every condition value goes through mgr.parseInt and is stored back
		   // as a decimal string.
		   parseAttrCondition(pXMLTag, attrName, attrVect,0);
	}

	/**
	 * Tries every child node; parseCondition returns 1 for nodes without attributes, which drops
	 * text and comment nodes, and only successful results are appended in document order.
	 */
	private void parseAttrCondition(Node pXMLTag, String attrName, List<TEIDCondition> attrVect,int fieldType) 
	{
		if (null == pXMLTag || !pXMLTag.hasChildNodes()) 
		{
			return;
		}
		
		TEIDCondition idCondition;
		Node tempNode = null;
		NodeList nodeList = pXMLTag.getChildNodes(); 
		int size = nodeList.getLength();
		for (int i = 0; i < size; i++) 
		{			
			tempNode = nodeList.item(i);
    		idCondition = new TEIDCondition();
			if (0 == parseCondition(tempNode, attrName,idCondition,fieldType))
			{
				attrVect.add(idCondition);				
			}		
		}
	}
	
	/**
	 * Turns one element's attributes into a TEIDCondition: the attribute named attrName becomes
	 * the value and every other attribute becomes a condition key. Returns 0 on success and 1 when
	 * the node has no attributes. A missing attrName attribute still returns 0, and value then
	 * keeps whatever TEIDCondition starts with.
	 */
	private int parseCondition(Node pXmlTag, String attrName, TEIDCondition idCondition,int fieldType)
	{
		if (null == pXmlTag || !pXmlTag.hasAttributes())
		{
			return 1; //error
		}
		
		NamedNodeMap nodeMap = pXmlTag.getAttributes(); 
		String itemName = null;
		String itemValue = null;
		
		ArrayList<String> tempList = null;	
	    int len = nodeMap.getLength();
		for (int i = 0; i < len; i ++)
		{
			itemName  = nodeMap.item(i).getNodeName();
			itemValue = nodeMap.item(i).getNodeValue();
			
			if(itemName.equals(attrName))
			{
				if (0 == fieldType)
				{
					 // With field type 0 the text is normalised through mgr.parseInt; any other
					 // field type keeps the raw text.
					 idCondition.value = String.valueOf(mgr.parseInt(itemValue));
				}
				else
				{
					idCondition.value = itemValue;
				}
			}
			else if("neVersion".equals(itemName)) {
				tempList = new ArrayList<String>();						
				// A malformed version range is not stored, so that condition then has no version
				// restriction at all.
				if(0==parseVerFromTo(itemValue, tempList))
				{
					idCondition.condition.put("neVersion", tempList);
				}				
			}
			else if ("neType".equals(itemName))
    		{
				// Entries are stored as decimal strings so isFitCondition can compare them with
				// String.valueOf(m_neType).
				tempList = parseStrNumList(itemValue);
				idCondition.condition.put("neType", tempList);				
    		}
			else if ("dependExistBd".equals(itemName))
			{
				// Unlike every other key, this one stores Integer values; isFitCondition compares
				// them with board types from the configuration data.
				ArrayList<Integer> list = new ArrayList<Integer>();
				SDXMLInterpreterMgr.getInstance().parseIntList(itemValue, list);
	    		idCondition.condition.put("dependExistBd", list);
			}
			else
			{
				// All other keys, such as cpType, slotID, pmuType, ttpID and dm_type, become lists
				// of decimal strings.
				tempList = new ArrayList<String>();					
				parseStrList(itemValue, tempList);					
				idCondition.condition.put(itemName, tempList);
			}
		}
		return 0;
	}
	
	/**
	 * Adds the conditions carrying a dm_type to the matching data manage lists.
	 */
	public void fillSpecializedDMAccess(Node pXMLTag, TEAttrDesc attrDesc) 
	{
		if (null == pXMLTag) 
		{
			return;
		}
		List<TEIDCondition> idAttrVector = new ArrayList<TEIDCondition>();
		parseAttrCondition(pXMLTag, "value", idAttrVector);
		TEIDCondition condition = null;	   
		int size = idAttrVector.size();
		for (int i = 0; i < size; i++)
		{
			condition = (TEIDCondition) idAttrVector.get(i);
			if (condition.condition.containsKey("dm_type")) 
			{
				ArrayList tempArr = (ArrayList) condition.condition.get("dm_type");
				for (int j = 0, len = tempArr.size(); j < len; j++) 
				{
					// Safe to parse because parseStrList stored each dm_type entry as a decimal
					// integer string.
					int itDM =  Integer.parseInt((String)tempArr.get(j));
					List<TEIDCondition> pattrs = null;
					switch (itDM) 
					{
					case 0:
						pattrs = attrDesc.getUploadAttrs();
						break;
					case 1:
						pattrs = attrDesc.getDownloadAttrs();
						break;
					case 2:
						pattrs = attrDesc.getCopyAttrs();
						break;
					case 3:
						pattrs = attrDesc.getSyncCheckAttrs();
						break;
					case 4:
						pattrs = attrDesc.getScriptAttrs();
						break;
					default:
						break;
					}
					if (null != pattrs) 
					{
						pattrs.add(condition);
					}
				}
			}
		}
	}
	/**
	 * parses a version range like "[from-to]"; an empty string is an error.
	 */
	private int parseVerFromTo(String str,ArrayList<String> tempList)
	{
		if("".equals(str))
		{
			// A non-zero result tells parseCondition not to store the version key.
			return 77589;
		}
		
		// The list is cleared only after the empty check, so an empty string leaves the caller's
		// list untouched.
		tempList.clear();
		if (str.indexOf('[') == -1 || str.indexOf(']') == -1) 
		{
			return 77585;
		}
		// This assumes the brackets are the first and last characters. For example, "[100-200]"
		// gives "100" and "200". A single version without '-' gives the same value for both bounds.
		str = str.substring(1, str.length() - 1);
		String[] tempArr = str.split("-");
		tempList.add(tempArr[0]);
		tempList.add(tempArr.length > 1 ? tempArr[1] : tempArr[0]);
		return 0;
	}
	
	/**
	 * parse special string ,it must accord with the rule: string formart
	 * "[200-202],[204-225]" , "[500]", "[100,103,104]"
	 */
	private void parseStrList(String st,ArrayList<String> result) 
	{
		if (null == st || 0 == st.length()) 
		{
			return ;
		}
		
		result.clear();
		
		TIntArrayList  intList = new TIntArrayList();
		mgr.parseIntList(st, intList);
		int m = intList.size();
		for (int i = 0; i < m; i ++ ) 
		{
			result.add(String.valueOf(intList.get(i)));
		}
	}
	/**
	 * Parses a bracketed, comma separated list of numbers or macros
	 * into their numeric values as strings.
	 */
	public ArrayList<String> parseStrNumList(String st) {
		ArrayList<String> resultList = new ArrayList<String>();
		String numStr = st;
		String[] strResult = new String[0];

		if (null == st || "".equalsIgnoreCase(st.trim())) {
			return resultList;
		}

		numStr = numStr.replace("[", "");
		numStr = numStr.replace("]", "");

		strResult = numStr.split(",");

		for (int i = 0, size = strResult.length; i < size; i++) {
			String numberStr = strResult[i].trim();		
			resultList.add(String.valueOf(mgr.parseInt(numberStr)));			
		}

		return resultList;
	}

	/**
	 * Groups every registered ID under its function type, for example IDs 5 and 7 with FuncType 2
	 * give m_attrTypeMap[2] = [5, 7]. The order within a list follows hash iteration, not ID
	 * order. Calling it twice without clearing m_attrTypeMap would add each ID again.
	 */
	private void classifyAttrID()
	{
		TIntObjectIterator<TEAttrDesc> iterDesc = m_attrMap.iterator(); 
		while(iterDesc.hasNext())
		{
			iterDesc.advance();
			int attrType = ((TEAttrDesc) iterDesc.value()).getAttrFuncType();
			if(m_attrTypeMap.containsKey(attrType))
			{
				m_attrTypeMap.get(attrType).add(iterDesc.key());
			}
			else
			{
				TIntArrayList tmpVec = new TIntArrayList();
				tmpVec.add(iterDesc.key());
				m_attrTypeMap.put(attrType, tmpVec);
			}
		}
	}
	

	/**
	 *  Reload attrib_transition.xml when not in integrated status.
	 */
	public void initAttrTransMapSingle()
	{
		if (!TESysManagerBean.getInstance().isIntegratedStatus())
		{
			initAttrTransMap();
		}
	}
	
	/**
	 *  Load attrib_transition.xml file
	 * 
	 */
	private synchronized void initAttrTransMap()
	{
		attrib_transition_inited = true;
		m_attrTransList.clear();
		try
		{			
			Document pRootTag = TEGnlScriptFileMgr.getInstance().getScriptDesc(9);
			if (!pRootTag.hasChildNodes()) 
			{
				return;
			}			
			initAttrTrans(pRootTag);
		} catch (Exception e) 
		{
			TELogFactory.getNormalLogger().error(
					"Parse the file 'attrib_transition.xml' failed:" + e);
		}
	}
	
	/**
	 *  Parse Node Attribute transition from XML 
	 */
	private void initAttrTrans(Document root)
	{
		if (null == root || !root.hasChildNodes())
		{
			return;
		}
		NodeList nodeList = root.getElementsByTagName("attrib");

		Node childTag = null;
		for (int i = 0, size = nodeList.getLength(); i < size; i++) 
		{
			childTag = nodeList.item(i);
			if (childTag.hasChildNodes())
			{
				NamedNodeMap attrMap = childTag.getAttributes();
				TEEMS2GnlAttrRecord record = new TEEMS2GnlAttrRecord();
				Node attr = null;
				for (int j = 0, len = attrMap.getLength(); j < len; j++) 
				{
					attr = attrMap.item(j);
					if (attr.getNodeName().equals("attrib_id"))
					{
						record.emsAttrID = mgr.parseInt(attr.getNodeValue());
					} 
					else if (attr.getNodeName().equals("type")) 
					{
						record.valueType = mgr.parseInt(attr.getNodeValue());
					}
				}
				
				NodeList secNodeList = childTag.getChildNodes();
				Node child;
				NamedNodeMap tempNodeMap;
				Node tempNode;
				for (int k = 0, kSize = secNodeList.getLength(); k < kSize; k++)
				{
					child = secNodeList.item(k);
					if (child.getNodeName().equals("object") && child.hasAttributes())
					{
						tempNodeMap = child.getAttributes();
						tempNode = null;					
						if (isNodeValid(tempNodeMap,"fb_type"))
						{
							tempNode = tempNodeMap.getNamedItem("fb_type");
							record.fbType = mgr.parseInt(tempNode.getNodeValue());
						}
						if (isNodeValid(tempNodeMap,"gencfg_attrib"))
						{
							tempNode = tempNodeMap.getNamedItem("gencfg_attrib");
							record.gnlAttrID = mgr.parseInt(tempNode.getNodeValue());
						}
						if (isNodeValid(tempNodeMap,"gencfg_object_type")) 
						{
							tempNode = tempNodeMap.getNamedItem("gencfg_object_type");
							record.objType = mgr.parseInt(tempNode.getNodeValue());
						}
						if (isNodeValid(tempNodeMap,"get_cmdcode"))
						{
							tempNode = tempNodeMap.getNamedItem("get_cmdcode");
							record.getCmdCode = mgr.parseInt(tempNode.getNodeValue());
						}
						if (isNodeValid(tempNodeMap,"set_cmdcode")) 
						{
							tempNode = tempNodeMap.getNamedItem("set_cmdcode");
							record.setCmdCode = mgr.parseInt(tempNode.getNodeValue());
						}
						if (isNodeValid(tempNodeMap,"used_flag")) 
						{
							tempNode = tempNodeMap.getNamedItem("used_flag");
							// Integer.parseInt, so used_flag must be decimal; a bad value throws,
							// ends the load in initAttrTransMap's catch, and keeps the records
							// already added.
							record.attrUsedFlag =  Integer.parseInt(tempNode.getNodeValue());
						}
						// Cloning keeps the stored record unchanged when the next object child
						// updates the working record.
						m_attrTransList.add((TEEMS2GnlAttrRecord) record.clone());
					}
				}
			}
		}
	}
		
	/**
	 * Returns the stored list, so changes by the caller change the registry; an unknown type gets
	 * a fresh empty list.
	 */
	public TIntArrayList getAttrIDList(int attrType)
	{
		if (m_attrTypeMap.containsKey(attrType))
		{
			return m_attrTypeMap.get(attrType);
		}
		else
		{
			return new TIntArrayList();
		}
	}
	
	/**
	 * attr data manipulate strings.
	 */
	public int getAttrDataManage(int attrID, int ucItem , XMLEquipmentInfo equipInfo, ArrayList<String> ucResult)
	{
		int errcode = 0;
		List<TEIDCondition> pattrs =null;
		
		if (m_attrMap.containsKey(attrID))
		{
			TEAttrDesc attrDesc = m_attrMap.get(attrID);
			switch (ucItem)
			{
			case 0:
				pattrs = attrDesc.getUploadAttrs();
				break;
			case 1:
				pattrs = attrDesc.getDownloadAttrs();
				break;
			case 2:
				pattrs = attrDesc.getCopyAttrs();
				break;
			case 3:
				pattrs = attrDesc.getSyncCheckAttrs();
				break;
			case 4:
				pattrs = attrDesc.getScriptAttrs();
				break;
			default:
				errcode = 1090646017;
				break;
			}
			
			// With an unknown ucItem the list stays null and the error set in the default branch
			// is returned.
			if (null == pattrs)
			{
				return errcode;
			}
			
			boolean isFound = false;
			int size = pattrs.size();
			for(int i = 0; i < size; i++) 
			{
				if(isFitCondition(pattrs.get(i).condition, equipInfo))
				{
					ucResult.add(pattrs.get(i).value);
					isFound = true;
					break;
				}
			}
			
			if (!isFound)
			{
				errcode = 1090646017;
			}
		}
		else
		{
			errcode = 1090646017;
		}
		return errcode;
	}
	
	/**
	 * Every key in the map must pass, so keys combine as AND, and keys it does not recognise are
	 * ignored. neType, slotID, pmuType and ttpID compare decimal strings. cpType first maps the
	 * circuit pack type to its board type and fails when no record exists. neVersion is an
	 * inclusive range: with bounds "100" and "200", version 150 fits and 201 does not.
	 */
	private boolean isFitCondition(HashMap conditionMap, XMLEquipmentInfo equipInfo) 
	{
		if (conditionMap.isEmpty())
		{
			return true;
		}
		
		Iterator itMap = conditionMap.entrySet().iterator();
		Map.Entry entry = null;
		
		while (itMap.hasNext()) 
		{
			entry = (Map.Entry) itMap.next();
			String tempStr = (String) entry.getKey();
			ArrayList result = (ArrayList) entry.getValue();
			if ("neType".equals(tempStr))
			{
				if (result.contains(String.valueOf(equipInfo.m_neType)))
				{
					continue;
				}
				else
				{
					return false;
				}
			}
			else if ("cpType".equals(tempStr)) 
			{
				TESDCircuitPackRecord record = TECircuitPackDescription.getInstance().getCPRecord(equipInfo.m_cpType);
				if (null != record && result.contains(String.valueOf(record.getBoardType())))
				{
					continue;
				}
				else
				{
					return false;
				}    
			}
			else if ("slotID".equals(tempStr)) 
			{
				// The list holds strings, so the slot is turned into a string before the lookup.
				if (result.contains(String.valueOf(equipInfo.m_slotID)))
				{
					continue;
				}
				else 
				{
					return false;
				}
			}
			else if ("pmuType".equals(tempStr)) 
			{
				if( result.contains(String.valueOf(equipInfo.m_pmuType)))
				{
					continue;
				}
				else 
				{
					return false;
				}
			}
			else if ("neVersion".equalsIgnoreCase(tempStr)) 
			{
				// The bounds are parsed with Integer.parseInt, so version bounds in the XML must
				// be decimal text.
				if(equipInfo.m_neVer <= Integer.parseInt((String)result.get(1))
						&& equipInfo.m_neVer >= Integer.parseInt((String)result.get(0)))
				{
					continue;
				}
				else 
				{
					return false;
				}
			}
			else if ("ttpID".equals(tempStr))
			{
				if(!result.contains(String.valueOf(equipInfo.m_ttpID)))
				{
					return false;
				}
			}
            else if ("dependExistBd".equalsIgnoreCase(tempStr))
            {
                // A board match returns true at once, so keys not yet reached in the map's
                // iteration order are never checked. When the NE has no boards at all, this key
                // counts as satisfied.
                List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(equipInfo.m_neID);
                int len = boardList.size();
                
                for (int i = 0; i < len; i++)
                {
                    if (result.contains(boardList.get(i).getBoardType()))
                    {
                        return true;
                    }
                }
                
                if (!boardList.isEmpty())
                {
                    return false;
                }
            }

		}
		return true;
	}
	
	/**
	 * 
	 * Determine with which kind of condition 
	 * the attribute will be read or write.
	 * 
	 */
	public int getAttrAccess(int attrID, XMLEquipmentInfo equipInfo)
	{
		if (m_attrMap.containsKey(attrID))
		{
			TEAttrDesc desc = m_attrMap.get(attrID);
			List m_accessAttrMap = desc.getAccessAttrMap();
			//Idscondition sort
			Collections.sort(m_accessAttrMap); 
			// set high priority idcondition first when get attribute access.
			int m = m_accessAttrMap.size();
			for (int i = 0; i < m; i++) 
			{
				TEIDCondition condition = (TEIDCondition) m_accessAttrMap.get(i);
				if (isFitCondition(condition.condition, equipInfo)) 
				{ 
					return Integer.parseInt(condition.value);
				}
			}
		}
		return 0;
	}

	/**
	 * Returns the first record in file order with this general ID; an objType of 0 matches any
	 * record's object type. On a match it copies emsAttrID, fbType and valueType and returns 0.
	 * Otherwise it sets emsAttrID to 0 and fbType to 0xFF, leaves valueType as passed in, and
	 * returns 1090596633.
	 */
	public int gnlAttrID2EMSAttrID(int gnlAttrID, int objType, TEEMS2GnlAttrRecord attrRecord)
	{	
		loadAttribTransitionFile(); 	
		
		TEEMS2GnlAttrRecord record = null;
		int m = m_attrTransList.size();
		for (int i = 0; i < m; i++)
		{
			record = m_attrTransList.get(i);
			if ((record.gnlAttrID == gnlAttrID) && ((record.objType == objType) || ((0 == objType)))) 
			{
				attrRecord.emsAttrID = record.emsAttrID;
				attrRecord.fbType = record.fbType;
				attrRecord.valueType = record.valueType;
				return 0;
			}
		}
		
		attrRecord.emsAttrID = 0;
		attrRecord.fbType = 0xFF; 
		
		return 1090596633;
	}
	
	/**
	 * If the attribute is used get-card , set-card, or get and set-card,   
	 * Put the corresponding attributes into the list 
	 * 
	 */
	public void getGnlAttrsByEmsAttr(List<TEEMS2GnlAttrRecord> attrList, int emsAttrID,int useFlag){
		loadAttribTransitionFile();  
		attrList.clear();
		
		TEEMS2GnlAttrRecord record = null;
		int m = m_attrTransList.size();
		
		for (int i = 0; i < m; i++)
		{
			record = m_attrTransList.get(i);
			if ((record.emsAttrID == emsAttrID) && (0 != (record.attrUsedFlag & useFlag))) 
			{
				attrList.add(record);
			}
		}
	}

	/**
	 * Return attribute to read or set or get-set  set-card
	 */
	public int getEmsAttrUsedFlag(int EMSAttrID, int fbType)
	{
		loadAttribTransitionFile();  
		int biFBType = TEFuncBlockDescription.getInstance().getBidirFBType(fbType);
		
		TEEMS2GnlAttrRecord record = null;
		int m = m_attrTransList.size();

		for (int i = 0; i < m; i++)
		{
			record = m_attrTransList.get(i);
			if (record.emsAttrID == EMSAttrID
					&& (record.fbType == fbType || record.fbType == biFBType))
			{
				return record.attrUsedFlag;
			}
		}
		
		return 0;
	}
	
	
	/**
	 * 
	 * Return ems attribute conversion table. 
	 * attrRocord::gnlAttrID, attrRocord::objType, attrRocord::getCmdCode, attrRocord::setCmdCode, attrRocord::valueType
	 * 
	 */
	public int emsAttrID2GnlAttrID(int EMSAttrID, int fbType, TEEMS2GnlAttrRecord attrRocord) 
	{
		loadAttribTransitionFile(); 
		
		int biFBType = TEFuncBlockDescription.getInstance().getBidirFBType(fbType);
		int size = m_attrTransList.size();
		TEEMS2GnlAttrRecord it = null;
		for (int i = 0; i < size; i++)
		{
			it = m_attrTransList.get(i);
			if (it.emsAttrID == EMSAttrID
					&& (it.fbType == fbType || it.fbType == biFBType))
			{
				attrRocord.gnlAttrID   = it.gnlAttrID;
				attrRocord.objType 	   = it.objType;
				attrRocord.getCmdCode  = it.getCmdCode;
				attrRocord.setCmdCode  = it.setCmdCode;
				attrRocord.valueType   = it.valueType;
				return 0;
			}
		}

		return 1090596633;
	}

	
	/**
	 * Returns a list of ems attribute identifiers corresponding to the bidirectional fBType.
	 * 
	 */

	public void getEMSAttrIDByTTPType(int fbType, List<Integer> attrIDList)
	{
		loadAttribTransitionFile();
		attrIDList.clear();
		int biFBType = TEFuncBlockDescription.getInstance().getBidirFBType(fbType);	
		
		TEEMS2GnlAttrRecord it = null;		
		int size = m_attrTransList.size();
		for (int i = 0; i < size; i++) 
		{
			it = m_attrTransList.get(i);
			if (it.fbType == fbType || it.fbType == biFBType) 
			{
				attrIDList.add(it.emsAttrID);
			}
		}
	}
	
	/*
	 * return the access right of Com Ne level.
	 * @param objectID:   Necessary 
	 * 	and has more such as subneid, moi.
	 * @param attrID:     attribute  
	 * @return
	 */
	public int getNeSupportAttrAccess( TEObjectID objectID, int attrID )
	{
		TEGnlNEAttrMgr pNEMgr = TEGnlNEAttrMgr.getInstance();
		TEGnlAttrMgr pGenMgr = TEGnlAttrMgr.getInstance();

		TENEPO pNE = TECPDBMgr.getNEPO(objectID.getNeId());
		int access = 2;
		if(pNEMgr.isSupport( pNE.getType(), attrID ) )
		{
			XMLEquipmentInfo equinfo = new XMLEquipmentInfo();
			equinfo.m_neType = pNE.getType();
			equinfo.m_neVer  = pNE.getVersion();
			access = pGenMgr.getAttrAccess( attrID, equinfo );				
		}
		else
		{
			access = 2;
		}
		return access;
	}

	/*
	 * return the access right of Com Cp level.
	 * @param objectID:   Necessary 
	 * 	and has more such as subneid, slotid, moi.
	 * @param attrID:    attribute
	 * @return
	 */
	public int getCpSupportAttrAccess( TEObjectID objectID, int attrID )
	{
		TENEPO pNE = TECPDBMgr.getNEPO(objectID.getNeId());
		TECircuitPack pBoard = TECPDBMgr.getBoardPO( objectID.getNeId() ,objectID.getSlotId() );
		return getCpSupportAttrAccess( pNE, pBoard, attrID );
	}
	
	/*
	 * return the access right of Com Cp level.
	 * @param pNE:   Necessary 
	 * @param pCP:    circuit pack, unsupported when null
	 * @param attrID:    attribute
	 * @return
	 */
	public int getCpSupportAttrAccess( TENEPO pNE, TECircuitPack pCP, int attrID )
	{		
		int access = 2;
		if (null == pNE) 
		{
			return access;
		}
		if (null == pCP) 
		{
			return access;
		}
		TEGnlCpAttrMgr pCpMgr = TEGnlCpAttrMgr.getInstance();
		TEGnlAttrMgr pGenMgr = TEGnlAttrMgr.getInstance();

		if( pCpMgr.isSupport(pCP.getTypeId(), attrID ) )
		{
			XMLEquipmentInfo equinfo = new XMLEquipmentInfo();
			equinfo.m_cpType = pCP.getTypeId();
			equinfo.m_neType = pNE.getType();
			equinfo.m_neVer  = pNE.getVersion();
			equinfo.m_slotID = pCP.getSlotId();

			List<TEOmniAttrib> value = new ArrayList<TEOmniAttrib>();
			TEOmniAttrib iter = null;
			pCP.getAttrib( ENVCTRL_PMU_PMUTYPE, value );
			
			int nTmp ;
			int m = value.size();
			for (int i = 0; i < m; i++) 
			{
				iter = value.get(i);
				nTmp = Integer.parseInt(iter.getValue());
				equinfo.m_pmuType = nTmp;
			}
			
			access = pGenMgr.getAttrAccess( attrID, equinfo );				
		}
		return access;
	}


	/*
	 * return the access right of Com Port level. 
	 * @param objectID:   Necessary 
	 * 	and has more such as subneid, slotid, portno, pathid, moi.
	 * @param attrID:     attribut 
	 * @return
	 */
	public int getPortSupportAttrAccess( TEObjectID objectID, int attrID )
	{
		int access = 2;
		TEGnlAttrMgr pGenMgr = TEGnlAttrMgr.getInstance();
		
		access = getCpSupportAttrAccess( objectID, attrID );
		if( access == 2 )
		{
			return access;
		}
		
		TENEPO pNE = TECPDBMgr.getNEPO(objectID.getNeId());
		if( null == pNE )
		{
			return access;
		}
		
		int slotID = objectID.get(2);
		TECircuitPack cp = TECPDBMgr.getBoardPO( objectID.getNeId(), slotID );
		
		int cpType = cp.getTypeId();

		if( TEGnlPortAttrMgr.getInstance().isPortSupportAttr( pNE, cpType, objectID.get( 3 ), attrID ) )
		{
			XMLEquipmentInfo equinfo = new XMLEquipmentInfo();
			equinfo.m_cpType = cpType;
			equinfo.m_neType = pNE.getType();
			equinfo.m_neVer =	 pNE.getVersion();
			equinfo.m_slotID =  slotID;
			
			access = pGenMgr.getAttrAccess( attrID, equinfo );				
		}
		else
		{
			access = 2;
		}
		return access;
	}
	
	/**
	 * Get the value range conditions of an attribute.
	 * 
	 * @param attrName
	 *            attribute name
	 * @return List<AttrValueRangeConditions>, or null when there are none
	 */
	public List<AttrValueRangeConditions> getAttrValueRangeConditions(String attrName) {
		List<AttrValueRangeConditions> conditions = valueRangeTable.get(attrName);
		if (conditions == null || conditions.isEmpty()) {
			return null;
		} else {
			// sort in descending order by condition priority
			Collections.sort(conditions);
			return conditions;
		}
	}

    @Override
    public void clear()
    {
        m_attrMap.clear();
        valueRangeTable.clear();
        m_attrListForSaveDB.clear();
        m_attrTypeMap.clear();
        this.attrib_description_inited = false;
    }
}
