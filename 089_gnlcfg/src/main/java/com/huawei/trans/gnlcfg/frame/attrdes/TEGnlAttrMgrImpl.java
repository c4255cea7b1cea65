/*
 * Holds attribute metadata parsed from XML scripts and answers lookups against it. initialize
 * reads script 3 and parses the attr elements of each included document into TEAttrDesc entries
 * keyed by integer ID. It also records value ranges, default values, access and data-manage
 * conditions and the save-to-database names, then groups IDs by function type. A second table of
 * EMS-to-GNL attribute records comes from script 9 and is loaded lazily by most conversion
 * lookups. Queries return the first stored condition that isFitCondition accepts for an
 * XMLEquipmentInfo, and fall back to fixed values for unknown IDs.
 */
package com.huawei.trans.gnlcfg.frame.attrdes;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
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
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.AttrValueRangeConditions;
import com.huawei.trans.gnlcfg.frame.model.TEObjectID;
import com.huawei.trans.gnlcfg.frame.valueparser.TEValueParserMgr;
import com.huawei.trans.gnlcfg.fservice.depinterface.ITEGenValueParser;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;
import com.huawei.trans.util.sysmanager.TESysManagerBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.collections.api.block.procedure.primitive.IntObjectProcedure;
import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEGnlAttrMgrImpl extends AbstractSDMgrImpl
{
    
	Logger log = LoggerFactory.getLogger(TEGnlAttrMgrImpl.class);
    private static final int COMMON_ENVCTRL_ATTRIB_BASE  = 0x15000;
    
    
    private static final int  ENVCTRL_PMU_PMUTYPE           = 0x1500A;
    
    /** 属性列表信息 */
    private IntObjectHashMap<TEAttrDesc> m_attrMap = new IntObjectHashMap<TEAttrDesc>();
    /**
     * Value-range conditions are keyed by the attr element's raw id text, not by the parsed
     * integer. Each list is kept sorted, and CopyOnWriteArrayList lets readers iterate while
     * addValueRangeConditions appends.
     */
    private Map<String,List<AttrValueRangeConditions>> valueRangeTable = new ConcurrentHashMap<String,List<AttrValueRangeConditions>>();
    /** 数据入库的属性名称列表 */
    private Map<String, Integer> m_attrListForSaveDB = new ConcurrentHashMap<String, Integer>();
    
    /** 属性特征列表信息（分类）--key为大类属性值,特征id列表信息 */
    private IntObjectHashMap<IntArrayList> m_attrTypeMap  = new IntObjectHashMap<IntArrayList>();
    
    /** EMS和GNL属性特征对照列表信息 */
    private List<TEEMS2GnlAttrRecord> m_attrTransList = new ArrayList<TEEMS2GnlAttrRecord>();
    
    /**
     * Shared interpreter used for the integer, integer-list and macro parsing in this class.
     * Attribute text therefore follows its parse rules, except where Integer.parseInt is called
     * directly.
     */
    private SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
    
     /**
     * 属性描述是否初始化
     */
    private boolean attrib_description_inited = false;
    
    /**
     * 属性转换表是否初始化
     */
    private boolean attrib_transition_inited = false;
    
    /**
     * The instance maps are already empty at this point. Clearing the TEGnlAttrNameMgr singleton,
     * however, drops names registered by any earlier instance, so name lookups return null until
     * attributes are parsed again.
     */
    public TEGnlAttrMgrImpl()
    {
        super();
        m_attrMap.clear();
        m_attrTransList.clear();
        TEGnlAttrNameMgr.getInstance().clear();
    }
    
    
    
    /**
     * Guards the lazy load of the transition table. It is synchronized like initAttrTransMap, so
     * concurrent first callers load it once. Later calls return at once even after a failed load,
     * because initAttrTransMap sets the flag before parsing.
     */
    private synchronized void loadAttribTransitionFile()
    {
	    if(attrib_transition_inited)
	    	return ;
	    this.initAttrTransMap();
	    attrib_transition_inited = true;
    }

    /**
     * Null for any ID not yet loaded through initialize or parseAttrNode.
     */
    public TEAttrDesc getAttrDesc(int attrID)
    {
        return m_attrMap.get(attrID);
    }    

    public String getAttrName(int attrID)
    {
    	// A custom name from TEGnlAttrNameMgr takes precedence. Otherwise the descriptor's name is
    	// used, which parseAttrNode sets to the id text as written in the XML. The result is null
    	// when the ID is neither converted nor loaded.
    	String name = TEGnlAttrNameMgr.getInstance().getAttrNameFromCustomConvert(attrID);
    	if(name==null && m_attrMap.get(attrID)!=null)
    		name = m_attrMap.get(attrID).getAttrName();
    	return name;
    }
    
    public TEAttrDesc getAttrDesc(String attrName){
    	// Resolves through the name-to-ID table that parseAttrNode fills, so the name to pass is
    	// the id text as written in the XML. Unknown names give null.
    	Integer id = TEGnlAttrNameMgr.getInstance().getAttrIDFromName(attrName);
    	if(id==null)
    		return null;
        else
        	return getAttrDesc(id);
    }
    /** 
     * 查看给定属性项的支持范围  <br>
     * @param attrID 属性项ID
     * @return int   取值范围对应的具体枚举值
     */
    public int getSupportType(int attrID)
    {
        // Unknown IDs report 0.
        if(m_attrMap.containsKey(attrID))
        {
            return m_attrMap.get(attrID).getSupportType();
        }
        
        return 0;
    }   
    
    /**
     * Returns the first default whose condition fits equipInfo, parsed as an int, or 0 when the ID
     * is unknown or nothing fits. Integer.parseInt throws NumberFormatException if the matched
     * default was kept as non-decimal raw text, which happens for value types other than 0.
     */
    public int getAttrDefaultIntValue(int attrID, XMLEquipmentInfo equipInfo)
    {
        TEAttrDesc attrDesc = null;
        if(m_attrMap.containsKey(attrID))
        {
            attrDesc = m_attrMap.get(attrID);
            List<TEIDCondition> defaultValueList = attrDesc.getDefaultStrValueMap();            
            int size = defaultValueList.size();
            for(int i = 0; i < size; i++)
            {
                // Conditions are tried in the order they were parsed; the first fit wins and later
                // ones are never consulted.
                if(isFitCondition(defaultValueList.get(i).condition, equipInfo))
                {
                    return Integer.parseInt(defaultValueList.get(i).value);
                }
            }
        }
        
        return 0;
    }
    
    /**
     * Same first-match walk as getAttrDefaultIntValue, but returns the stored text unparsed, and
     * an empty string instead of 0 when nothing applies.
     */
    public String getAttrDefaultStringValue(int attrID, XMLEquipmentInfo equipInfo)
    {
        TEAttrDesc attrDesc = null;
        if(m_attrMap.containsKey(attrID))
        {
            attrDesc = m_attrMap.get(attrID);
            List<TEIDCondition> defaultValueList = attrDesc.getDefaultStrValueMap();            
            int size = defaultValueList.size();
            for(int i = 0; i < size; i++)
            {
                if(isFitCondition(defaultValueList.get(i).condition, equipInfo))
                {
                    return defaultValueList.get(i).value;
                }
            }
        }
        
        return "";
    }
    
    
    /** 
     * 得到给定属性项的过滤类型信息   <br>
     * @param attrID 属性项ID
     * @return IntArrayList 过滤类型
     */
    public IntArrayList getAttrObjType(int attrID)
    {
    	// Returns the descriptor's own list. An unknown ID gets a fresh empty list, so changes
    	// made to that list are not kept anywhere.
    	if(m_attrMap.containsKey(attrID))
        {        
    		return m_attrMap.get(attrID).getAttrObjTypeList();
        }
    	return new IntArrayList();
    }

    /** 根据输入属性项ID，得到对应的属性内容类型    <br>
     * 
     * @param attrID 属性项ID
     * @return int 属性内容类型定义
     */
    public int getAttrValueType(int attrID)
    {
    	// Unknown IDs fall back to value type 2.
    	if(m_attrMap.containsKey(attrID))
        {
    		return m_attrMap.get(attrID).getValueType();
        }
    	return 2;
    }
    
    /** 根据输入属性项ID，得到对应的属性保存类型    <br>
     * 
     * @param attrID 属性项ID
     * @return int 属性保存类型
     */
    public int getSaveType(int attrID)
    {
    	// Unknown IDs fall back to save type 1. parseAttrNode never puts that type into the
    	// save-to-database list.
    	if(m_attrMap.containsKey(attrID))
        {
    		return m_attrMap.get(attrID).getSaveType();
        }
    	return 1;
    }

    /**
     * 解析XML文件，初始化属性相关数据
     */
    public void initialize()
    {
        // Runs once per instance. The flag is set at the end even when parsing threw, so a failed
        // load is not retried.
        if(attrib_description_inited)
        	return ;
        
        // Only the description and classification maps are reset. valueRangeTable,
        // m_attrListForSaveDB and the name manager keep their entries.
        m_attrMap.clear();
        m_attrTypeMap.clear();
        try
        {
        	TEGnlScriptFileMgr pGnlMgr = TEGnlScriptFileMgr.getInstance();
        	// mainTag记录xml文件内的最顶层元素
        	Document m_pRootTag = pGnlMgr.getScriptDesc(3);
        	
        	// Only the documents named by include elements are scanned for attr elements below.
        	// attr elements placed directly in the root script are not parsed.
        	List<Document> expandNodeList = new ArrayList<Document>();        	
			if (null != m_pRootTag)
			{
				gnlExpandScript(m_pRootTag, expandNodeList);
			}
			
			Document tempNode = null; 
			int length = expandNodeList.size();
			for (int i = 0; i < length; i++)
			{
				tempNode = expandNodeList.get(i);
				// Documents are parsed in include order. A later document whose attr id was
				// already seen merges into the existing descriptor instead of replacing it.
				initAttr(tempNode);
			}
			// 根据属性大、小类对属性ID分类
			classifyAttrID();
        }
        catch (Exception e)
        {
           // Any exception ends the load here, for example Integer.parseInt on a non-decimal
           // NumUnit or untype. Attributes parsed so far stay in m_attrMap, but classifyAttrID is
           // skipped, so getAttrIDList then returns only empty lists.
           log.error("Parse the file 'attrib_description.xml' failed:"+e);
        }
        
        attrib_description_inited = true;
    }

    
    /**
     * 解析XML文件，获取其中包含的其他文件
     * 
     * @param pRoot Document
     * @param expandList 包含文件解析结果列表
     */
    public void gnlExpandScript(Document pRoot, List<Document> expandList)
    {
        // getElementsByTagName finds include elements at any depth of the root, but includes
        // inside the included files are not followed. Each name is appended to getScriptDir() with
        // no separator inserted, and the resulting documents are collected in document order.
        if (pRoot != null && pRoot.hasChildNodes())
        {
            Document subRoot = null;
            NodeList nodeList = pRoot.getElementsByTagName("include");
            Node tempNode = null;
            int size = nodeList.getLength();
            for (int i = 0; i < size; i++)
            {
                tempNode = nodeList.item(i);                
                boolean bExpand = false;
                if (tempNode != null)
                {
                    // An include element without a name attribute does not open a new file.
                    Node nameNode = tempNode.getAttributes().getNamedItem("name");
                    if (null != nameNode)
                    {
                        String sValue = nameNode.getNodeValue();
                        String strFile = TEGnlScriptFileMgr.getInstance().getScriptDir();
                        strFile += sValue;
                        log.info(strFile);

                        subRoot = TEParseXMLFile.parseFile(strFile);
                    }
                    bExpand = true;
                }

                // A null parse result is not added to the list.
                if (bExpand && subRoot != null)
                {
                    expandList.add(subRoot);
                }
            }
        }
    }
    
    /**
     * <p>
     * 解析Node
     * </p>
     * 
     * @param attrNode Node
     */
    public void parseAttrNode(Node attrNode )
    {
        // An attr element is processed only when it has child nodes and an id other than empty or
        // "0"; otherwise it is ignored without a log entry. Repeated ids, within one file or
        // across included files, reuse the same TEAttrDesc, so their children accumulate.
        if ( attrNode!=null && attrNode.hasChildNodes() )
        {
            TEGnlValueUnit valueUnit = new TEGnlValueUnit();
            NamedNodeMap nodeMap =  attrNode.getAttributes();
            Node idNode = nodeMap.getNamedItem("id");
            if (null != idNode && !idNode.getNodeValue().equals("") && !idNode.getNodeValue().equals("0"))
            {
                // The parsed integer keys m_attrMap, while the raw text becomes the attribute
                // name. Only the spelling seen first is registered with the name manager. Value
                // ranges, however, are stored under each element's own id text.
                int attrID = mgr.parseInt(idNode.getNodeValue());
                TEAttrDesc attrMap =  m_attrMap.get(attrID);
                if (null == attrMap)
                {
                    attrMap = new TEAttrDesc();
                   
                    attrMap.setAttrID(attrID);
                    attrMap.setAttrName(idNode.getNodeValue());
                    m_attrMap.put(attrID, attrMap);
                    TEGnlAttrNameMgr.getInstance().addNameAndID(idNode.getNodeValue(), attrID);
                }
                
                
                NodeList secNodeList = attrNode.getChildNodes();
                Node child = null;
				NamedNodeMap secNodeMap = null;
				for (int j = 0, secLength = secNodeList.getLength(); j < secLength; j++)
				{
					child = secNodeList.item(j);
					// define children set the descriptor fields. One valueUnit object is shared by
					// all define children of this element, so unit settings from several of them
					// combine.
					if (child.getNodeName().equals("define"))
					{
						secNodeMap = child.getAttributes();
						initAttrMap(secNodeMap, attrMap, valueUnit);
					}
					else if (child.getNodeName().equals("attr_access"))
					{
						// Access conditions are appended, never replaced, so getAttrAccess sees
						// entries from every attr element with this id. getAttrAccess sorts them
						// before matching.
						List<TEIDCondition> conditions = new ArrayList<TEIDCondition>();
						parseAttrCondition(child, "value", conditions);
						attrMap.getAccessAttrMap().addAll(conditions);
					}
					else if (child.getNodeName().equals("value_range"))
					{
						// The list is keyed by id text and re-sorted after every batch, so
						// getAttrValueRangeConditions returns it in compareTo order.
						List<AttrValueRangeConditions> conditions = valueRangeTable.get(idNode.getNodeValue());
						if(null == conditions)
						{
							conditions = new CopyOnWriteArrayList<AttrValueRangeConditions>();
							valueRangeTable.put(idNode.getNodeValue(), conditions);
						}					
						conditions.addAll(parseValueRange(child.getChildNodes()));						
						Collections.sort(conditions);						
					}
					else if (child.getNodeName().equals("default_value"))
					{
						// Uses the value type set so far. For type 0, each value is normalized
						// through mgr.parseInt into a decimal string; for any other type the text
						// is kept as is. A define child placed after default_value therefore has
						// no effect on this parse.
						parseAttrCondition(child, "value", attrMap.getDefaultStrValueMap(), attrMap.getValueType());
					}
					else if(child.getNodeName().equals("dm_access")&&child.hasAttributes())
					{
						// The child elements are first routed by their dm_type. The element's own
						// IsUpLoad, IsDownLoad, IsSynCheck, IsCopy and IsScrip attributes are
						// handled afterwards, so child conditions come ahead of flag conditions in
						// each list.
						fillSpecializedDMAccess(child,attrMap);
						NamedNodeMap thrdNodeMap = child.getAttributes();
						List<TEIDCondition> pattrs=null;
						for (int k = 0, kSize=thrdNodeMap.getLength(); k < kSize; k++)
						{
							Node tempNode =thrdNodeMap.item(k);
							String nodeName =tempNode.getNodeName();
							
							if( "IsUpLoad".equals(nodeName))
							{
								pattrs=attrMap.getUploadAttrs();
							}
							else if("IsDownLoad".equals(nodeName))
							{
								pattrs=attrMap.getDownloadAttrs();
							}
							
							else if("IsSynCheck".equals(nodeName))
							{
								pattrs=attrMap.getSyncCheckAttrs();
							}
							else if("IsCopy".equals(nodeName))
							{
								pattrs=attrMap.getCopyAttrs();
							}
							else if("IsScrip".equals(nodeName))
							{
								pattrs=attrMap.getScriptAttrs();
							}
							else
							{
								continue;
							}
							// A flag equal to "1" appends a condition whose value is "1", with its
							// condition map left untouched. Any other flag value, including "0",
							// adds nothing.
							if (tempNode.getNodeValue().equals("1"))
							{
								TEIDCondition condition=new TEIDCondition();
								condition.value=tempNode.getNodeValue();
								pattrs.add(condition);
							}
							
						}
					}
					
				}
				
				
				//记录需要入库的属性名称列表
				if (attrMap.getSaveType() == 0
						&& !m_attrListForSaveDB.containsKey(attrMap.getAttrName()))
				{
					// Save type 0 always qualifies. The first name registered keeps its ID. The
					// check runs after each attr element, so it uses the save type in force at
					// that point.
					m_attrListForSaveDB.put(attrMap.getAttrName(), attrMap.getAttrID());
				}
				else if (TESysManagerBean.getInstance().isV8Status()
						&& attrMap.getSaveType() == 2
						&& !m_attrListForSaveDB.containsKey(attrMap.getAttrName())) 
				{
					// Save type 2 qualifies only while TESysManagerBean reports isV8Status,
					// evaluated at parse time rather than at lookup time.
					m_attrListForSaveDB.put(attrMap.getAttrName(), attrMap.getAttrID());
				}
            }
        }
    }
    /**
     * 解析给定属性节点的子信息进行处理
     * 
     * @param tag Document
     */
    public void initAttr(Document tag)
    {
        if (null != tag && tag.hasChildNodes())
        {
            // getElementsByTagName returns every attr element at any depth in document order, so
            // nested attr elements are parsed too.
            NodeList nodeList = tag.getElementsByTagName("attr");
            Node childTag = null;
            for (int i = 0, length = nodeList.getLength(); i < length; i++)
            {
                childTag = nodeList.item(i);
                parseAttrNode(childTag );
            }            
        }
    }
    /**
	 * m_attrListForSaveDB的Getter方法
	 *
	 * @return the m_attrListForSaveDB
	 */
	public Map<String, Integer> getM_attrListForSaveDB()
	{
		// Returns the live map, not a copy. It maps the attr id text to its integer ID.
		return m_attrListForSaveDB;
	}
    
    /**
     * <p>
     * 初始化属性信息字符串表信息
     * </p>
     * 
     * @param secNodeMap NamedNodeMap
     */
    private void initAttrMap(NamedNodeMap secNodeMap, TEAttrDesc attrMap, TEGnlValueUnit valueUnit)
    {
        // Each recognised attribute of a define element overwrites its descriptor field only when
        // present and non-empty. A later define for the same id therefore changes only the fields
        // it names.
        if (null == secNodeMap || secNodeMap.getLength() == 0)
        {
            return;
        }
        boolean bAttrNeedUnit = false; //属性是否含有资源或单位信息
        Node tempNode = null;
        if (isNodeValid(secNodeMap, "type"))
        {
        	tempNode = secNodeMap.getNamedItem("type");
        	// The type text is used twice: as the key for the value parser, and through
        	// mgr.parseInt as the numeric value type that getAttrValueType and default_value
        	// parsing read.
        	ITEGenValueParser parser = TEValueParserMgr.getInstance().getParser(tempNode.getNodeValue());
        	attrMap.setValueParser(parser);
        	attrMap.setValueType(mgr.parseInt(tempNode.getNodeValue()));
        }
        if (isNodeValid(secNodeMap, "supportType"))
        {
        	tempNode = secNodeMap.getNamedItem("supportType");
        	attrMap.setSupportType(mgr.parseInt(tempNode.getNodeValue()));
        }
        if (isNodeValid(secNodeMap, "saveType"))
        {
        	tempNode = secNodeMap.getNamedItem("saveType");
        	attrMap.setSaveType(mgr.parseInt(tempNode.getNodeValue()));
        }
        
        if ( isNodeValid(secNodeMap, "FuncType") )
        {
        	tempNode = secNodeMap.getNamedItem("FuncType");
        	attrMap.setAttrFuncType(mgr.parseInt(tempNode.getNodeValue()));
        }
        if (isNodeValid(secNodeMap, "AttribObjectType"))
        {
        	tempNode = secNodeMap.getNamedItem("AttribObjectType");
        	mgr.parseIntList(tempNode.getNodeValue(), attrMap.getAttrObjTypeList());
        } 
        if (isNodeValid(secNodeMap, "InitType"))
        {
        	tempNode = secNodeMap.getNamedItem("InitType");
        	attrMap.setInitType(mgr.parseInt(tempNode.getNodeValue()));
        }
        if (isNodeValid(secNodeMap, "haveMO"))
        {//是否自己维护MO的特征
        	tempNode = secNodeMap.getNamedItem("haveMO");
        	attrMap.setHaveMO(mgr.parseInt(tempNode.getNodeValue()));
        }
        
        if (isNodeValid(secNodeMap, "NumUnit"))
        {
            //针对数值型属性使用该字段
        	tempNode = secNodeMap.getNamedItem("NumUnit");
            // Unlike most fields, this uses Integer.parseInt. A non-decimal NumUnit throws
            // NumberFormatException, which ends the whole parse in initialize.
            valueUnit.m_iUnit = Integer.parseInt(tempNode.getNodeValue());
            bAttrNeedUnit = true;
        }
        if ( isNodeValid(secNodeMap, "StrUnit") )
        {
            //针对字符串类型属性使用该字段
            tempNode = secNodeMap.getNamedItem("StrUnit");
            valueUnit.m_strUnit = tempNode.getNodeValue();
            bAttrNeedUnit = true;
        }
        if ( isNodeValid(secNodeMap, "NeedRes") )
        {
            //用来表明该属性是否为资源
            tempNode = secNodeMap.getNamedItem("NeedRes");
            // Only the exact text "1" marks a resource; any other non-empty text clears the flag.
            // Either way, the field counts as unit information.
            valueUnit.m_bNeedRes = tempNode.getNodeValue().equals("1");
            bAttrNeedUnit = true;
        }

        //初始化属性单位信息表
        if(bAttrNeedUnit)
        {
            // A unit record is added each time a define element carries NumUnit, StrUnit or
            // NeedRes, passing the same valueUnit object each time.
            TEGnlValueSDMgr.getInstance().addUnitRecord(attrMap.getAttrID(), valueUnit);
        }
    }

    /**
	 * <p>
	 *  解析值域使用范围
	 * </p>
	 * @param valueRangeNodeList 值域节点列表
	 * @return 值域条件列表
	 */
	private List<AttrValueRangeConditions> parseValueRange(NodeList valueRangeNodeList)
	{
		// Each item child with a value attribute becomes one condition. Items without value, and
		// children that are not item elements, are skipped. Results come back in file order; the
		// caller sorts them.
		List<AttrValueRangeConditions> conditions = new ArrayList<AttrValueRangeConditions>();

		Node child = null;
		NamedNodeMap nodeMap = null;
		String valueStr = "";
		for (int j = 0, secLength = valueRangeNodeList.getLength(); j < secLength; j++)
		{
			child = valueRangeNodeList.item(j);
			if (child.getNodeName().equals("item"))
			{
				nodeMap = child.getAttributes();
				Node idNode = nodeMap.getNamedItem("value");
				
				if(idNode!=null)
				{
					valueStr = idNode.getNodeValue();
					AttrValueRangeConditions rageCon = new AttrValueRangeConditions();
					List<String> attrValueRange = new ArrayList<String>();
					// A value with exactly one tilde is a two-ended range. The first and last
					// character of each side are dropped, so "[0]~[100]" gives "0" and "100" with
					// value type 1. Any other form, including values with two tildes, is an
					// enumerated list with value type 0.
					String[] valueStrs = valueStr.split("~");
					if(valueStrs.length == 2)
					{
						attrValueRange.add(valueStrs[0].substring(1, valueStrs[0].length() - 1));
						attrValueRange.add(valueStrs[1].substring(1, valueStrs[1].length() - 1));
						rageCon.setAttrValueRange(attrValueRange);
						rageCon.setValueType(1);
					}
					else
					{
						this.convertNodeValueToValueRangeList(idNode.getNodeValue(), attrValueRange);
						rageCon.setAttrValueRange(attrValueRange);
						rageCon.setValueType(0);
					}
					Node defaultMode = nodeMap.getNamedItem("default");
					// For default, exclude, step, decimal and untype, an attribute whose text
					// equals its own name is a placeholder and is ignored.
					if(defaultMode!=null && !defaultMode.getNodeValue().equals("default"))
					{
						rageCon.setDefaultValue(defaultMode.getNodeValue());
					}
					Node exclude = nodeMap.getNamedItem("exclude");
					if(exclude!=null && !exclude.getNodeValue().equals("exclude"))
					{
						rageCon.setExclude(exclude.getNodeValue());
					}
					Node step = nodeMap.getNamedItem("step");
					if(step!=null && !step.getNodeValue().equals("step"))
					{
						rageCon.setStep(step.getNodeValue());
					}
					//根据属性xml文件中decimal属性设置精度值
					Node decimal = nodeMap.getNamedItem("decimal");
					if(decimal!=null && !decimal.getNodeValue().equals("decimal"))
					{
						rageCon.setDecimal(decimal.getNodeValue());
					}
					Node untypenode = nodeMap.getNamedItem("untype");
					if(untypenode!=null && !untypenode.getNodeValue().equals("untype"))
					{
						// untype must be a decimal integer. Other text throws
						// NumberFormatException, which ends the whole parse.
						rageCon.setUntypeFlag(Integer.parseInt(untypenode.getNodeValue()));
					}
					
					// Restrictions on the item, such as NE type, shelf, version, board, port or
					// modes, are attached as separate condition objects.
					this.addAttrCondition(nodeMap, rageCon);
					
					conditions.add(rageCon);
				}
				
			}
		}
		
		return conditions;
	}
	
	
	 /**
		 * 针对"20,30"或"20-30"格式的节点值进行转换，得到对应的值列表
		 * @param nodeValue String
		 * @param attrValueRange List
		 */
		private void convertNodeValueToValueRangeList(String nodeValue, List<String> attrValueRange)
		{
			// Splits the bracket-free text on commas. Each token becomes either an expanded
			// numeric range or a single value. Example: "[1-3, X, 7]" yields "1", "2", "3", then
			// X's macro value if the interpreter knows it or "X" itself, then "7".
			String[] numString = splitIntString(nodeValue);
			int size = numString.length;
			
			for (int i = 0; i < size; i++)
			{
				String numberStr = numString[i].trim();
				int indexSplit = numberStr.indexOf("-");
				// Only a hyphen after the first character marks a range, so a leading minus such
				// as "-5" is treated as a single value.
				if (indexSplit > 0)
				{
					String[] numSplitStr = numberStr.split("-");
					int start = 0, end = 0;

					try
					{
						// Integer.decode accepts 0x hex and reads a leading 0 as octal, so
						// "010-012" expands to 8, 9 and 10. A start above the end yields no
						// values. A malformed bound logs an error and drops only that token. Parts
						// after a second hyphen are ignored.
						start = Integer.decode(numSplitStr[0].trim());
						end = Integer.decode(numSplitStr[1].trim());
						for (int j = start; j <= end; j++)
						{
							attrValueRange.add(String.valueOf(j));
						}
					}
					catch (NumberFormatException e)
					{
						log.error("Range: " + numberStr + " is invalid.");
					}
				}
				else
				{
					// 获取宏的值，如获取"TP_AL_PASS_THIRD" 的值
					int macroValue = SDXMLInterpreterMgr.getInstance().getMacroValueByName(numberStr);
					// A result of -1 means the name is not a known macro, and the token is kept
					// verbatim.
					if(macroValue != -1)
					{
						attrValueRange.add(String.valueOf(macroValue));
					}
					else
					{
						attrValueRange.add(numberStr);
					}
				}
			}
		}
		
		/**
		 * Null or blank input gives an empty array. Otherwise every square bracket anywhere in the
		 * text is removed before splitting on commas, so "[1,2-4]" gives "1" and "2-4". Tokens are
		 * not trimmed here.
		 */
		private String[] splitIntString(String numStr)
		{
			String[] strResult = new String[0];
			if (null == numStr || "".equalsIgnoreCase(numStr.trim()))
			{
				return strResult;
			}
			numStr = numStr.replace("[", "");
			numStr = numStr.replace("]", "");
			strResult = numStr.split(",");
			return strResult;
		}
	
	 /**
	  * Each present, non-empty restriction attribute adds one condition object. The text is passed
	  * on unparsed, so its format is interpreted by the condition class.
	  */
	 private void addAttrCondition(NamedNodeMap nodeMap, AttrValueRangeConditions rageCon)
		{
			Node neTypeNode = nodeMap.getNamedItem("neType");
			if(neTypeNode!=null && !neTypeNode.getNodeValue().equals(""))
			{
				NETypeCondition typeCon = new NETypeCondition();
				typeCon.setSupportNE(neTypeNode.getNodeValue());
				rageCon.addCondition(typeCon);
			}
			
			Node shelfTypeNode = nodeMap.getNamedItem("shelfType");
			if(shelfTypeNode!=null && !shelfTypeNode.getNodeValue().equals(""))
			{
				ShelfTypeCondition boardCon = new ShelfTypeCondition();
				boardCon.setShelfType(shelfTypeNode.getNodeValue());
				rageCon.addCondition(boardCon);
			}
			
			Node neversionNode = nodeMap.getNamedItem("neversion");
			if(neversionNode!=null && !neversionNode.getNodeValue().equals(""))
			{
				VersionCondition verCon = new VersionCondition();
				verCon.setSupportVersion(neversionNode.getNodeValue());
				rageCon.addCondition(verCon);
			}
			
			Node cpTypeNode = nodeMap.getNamedItem("cpType");
			if(cpTypeNode!=null && !cpTypeNode.getNodeValue().equals(""))
			{
				BoardTypeCondition boardCon = new BoardTypeCondition();
				boardCon.setSupportBoard(cpTypeNode.getNodeValue());
				rageCon.addCondition(boardCon);
			}
			
			Node portNode = nodeMap.getNamedItem("port_no_list");
			if(portNode!=null && !portNode.getNodeValue().equals(""))
			{
				PortAndPathCondition portCon = new PortAndPathCondition();
				portCon.setSupportPort(portNode.getNodeValue());
				// path_list is read only together with a non-empty port_no_list; on its own it is
				// ignored.
				Node pathNode = nodeMap.getNamedItem("path_list");
				if(pathNode!=null && !pathNode.getNodeValue().equals(""))
				{
					portCon.setSupportpatch(pathNode.getNodeValue());
				}
				rageCon.addCondition(portCon);
			}
			
			Node boardmodeNode = nodeMap.getNamedItem("boardmode");
			if(boardmodeNode!=null && !boardmodeNode.getNodeValue().equals(""))
			{
				BoardModeCondition boardModeCon = new BoardModeCondition();
				boardModeCon.setSupportBoardMode(boardmodeNode.getNodeValue());
				rageCon.addCondition(boardModeCon);
			}
			
			Node portModeNode = nodeMap.getNamedItem("portmode");
			if(portModeNode!=null && !portModeNode.getNodeValue().equals(""))
			{
				PortModeCondition portModeCon = new PortModeCondition();
				portModeCon.setSupportPortMode(portModeNode.getNodeValue());
				rageCon.addCondition(portModeCon);
			}
			
			Node portypeNode = nodeMap.getNamedItem("portype");
			if(portypeNode!=null && !portypeNode.getNodeValue().equals(""))
			{
				PortTypeCondition portypeCon = new PortTypeCondition();
				portypeCon.setSupportPortType(portypeNode.getNodeValue());
				rageCon.addCondition(portypeCon);
			}
			
			Node crossModeNode = nodeMap.getNamedItem("crossmode");
			if(crossModeNode!=null && !crossModeNode.getNodeValue().equals(""))
			{
				CrossModeCondition crossModeCon = new CrossModeCondition();
				crossModeCon.setSupportCrossMode(crossModeNode.getNodeValue());
				rageCon.addCondition(crossModeCon);
			}
		}
    
    /**
     * <p>
     * 判断指定节点值是否有效
     * </p>
     * 
     * @param secNodeMap 节点属性集合
     * @param nodeName 节点名称
     * @return true:节点值有效，false:节点值无效
     */
    private boolean isNodeValid(NamedNodeMap secNodeMap, String nodeName)
    {
        // True only when the attribute exists and its text is non-empty. Whitespace-only text
        // still counts as valid.
        Node tempNode = secNodeMap.getNamedItem(nodeName);
        if (null != tempNode && !tempNode.getNodeValue().equals(""))
        {
            return true;
        }
        
        return false;
    }  
    
    /**
     * Always uses field type 0, so each condition's value is normalized through mgr.parseInt into
     * a decimal string.
     */
    public void parseAttrCondition(Node pXMLTag, String attrName, List<TEIDCondition> attrVect)
    {
        parseAttrCondition(pXMLTag, attrName, attrVect, 0);
    }

	/**
     * 获取给定Node中的属性
     * 
     * @param pXMLTag 给定的Node
     * @param attrName 属性名称
     * @param attrVect 属性条件列表
     * @param fieldType 属性条件的类型
     */
    private void parseAttrCondition(Node pXMLTag, String attrName, List<TEIDCondition> attrVect, int fieldType)
    {
        if (null == pXMLTag)
        {
            return;
        }
        
        // Every child node is examined. Nodes without attributes make parseCondition return 1 and
        // are skipped. Every child that has attributes is appended in document order.
        if ( pXMLTag.hasChildNodes() )
        {
            Node tempNode = null;
            TEIDCondition  idCondition = null;
            NodeList nodeList = pXMLTag.getChildNodes();
            int size = nodeList.getLength();
			for (int i = 0; i < size; i++)
			{
                tempNode = nodeList.item(i);
                //获取属性的条件信息
                idCondition = new TEIDCondition();
                if ( 0 == parseCondition(tempNode, attrName, idCondition,fieldType) )
                {
                    attrVect.add(idCondition);
                }
            }
        }
    }

	/**
     * 获取给定Node的条件
     * 
     * @param pXmlTag 给定的Node
     * @param attrName 属性名称
     * @param idCondition 条件描述
     * @param fieldType 条件描述类型
     * @return 0：获取条件成功
     */
    private int parseCondition(Node pXmlTag, String attrName, TEIDCondition idCondition,int fieldType)
    {
        // Returns nonzero only for a null node or one without attributes. Any node with attributes
        // returns 0, even when it lacks attrName, in which case value is not set here.
        if (null == pXmlTag || !pXmlTag.hasAttributes())
        {
            return 1;
        }
        
        NamedNodeMap nodeMap = pXmlTag.getAttributes();
        String itemName = null;
        String itemValue = null;
        ArrayList<String> tempList = null;
        int len = nodeMap.getLength();
        // Each attribute is classified by name. The one equal to attrName becomes the value,
        // neVersion becomes a [from, to] pair, and all other names become lists of decimal
        // strings. isFitCondition can then compare these with String.valueOf of the equipment
        // fields.
        for (int i = 0; i < len; i++)
        {
        	itemName = nodeMap.item(i).getNodeName();
        	itemValue = nodeMap.item(i).getNodeValue();
            if (itemName.equals(attrName))
            {
                if(0==fieldType)
                {
                    // Hex or macro spellings collapse to one decimal form here, so later
                    // Integer.parseInt calls on value read text this method produced.
                    int value = mgr.parseInt(itemValue);
                    idCondition.value = String.valueOf(value);
                    
                }
                else
                {
                    idCondition.value = itemValue;
                }
            }
            else if ("neVersion".equals(itemName))
            {
                tempList = new ArrayList<String>();
                // The neVersion key is stored only when parseVerFromTo succeeds. A malformed
                // version leaves the condition with no version restriction at all.
                if ( 0 ==parseVerFromTo(itemValue,tempList))
                {
                    idCondition.condition.put("neVersion", tempList);
                }                
            }
            else if ("neType".equals(itemName))
            {
            	//NE类型配置为数值，解析为数值字符串列表
            	tempList = parseStrNumList(itemValue);
                idCondition.condition.put("neType", tempList);
            }
            else if ("dependExistBd".equals(itemName))
            {
                //依赖存在的单板类型列表，转换为字符串列表保存
                ArrayList<Integer> list1 = new ArrayList<Integer>();
                // dependExistBd values go through parseIntList into Integer objects and back to
                // decimal strings, matching String.valueOf of board types at check time.
                mgr.parseIntList(itemValue, list1);
                ArrayList<String> list = new ArrayList<String>();
                for(Integer item : list1)
                {
                	list.add(String.valueOf(item));
                }
                idCondition.condition.put("dependExistBd", list);
            }
            else
            {
                // Other keys such as cpType, slotID, pmuType, ttpID or dm_type become integer
                // lists. Empty attribute text leaves the list empty, which the contains checks in
                // isFitCondition can never satisfy.
                tempList = new ArrayList<String>();
                parseStrList(itemValue, tempList);
                idCondition.condition.put(itemName, tempList);
            }
        }
        
        return 0;
    }
    
    
    /**
     * 根据条件中的dm_type，将条件加入对应的DM访问类型列表
     */
    public void fillSpecializedDMAccess(Node pXMLTag, TEAttrDesc attrDesc)
    {
        if (null == pXMLTag)
        {
            return;
        }
        List<TEIDCondition> idAttrVector = new ArrayList<TEIDCondition>();
        // Child conditions are parsed with value normalization. Those without a dm_type key are
        // dropped. A condition listing several dm_type numbers is added to several lists as the
        // same shared object.
        parseAttrCondition(pXMLTag, "value", idAttrVector); 		
        TEIDCondition condition = null;
        int size = idAttrVector.size();
        for(int i = 0; i < size; i++)
        {
        	condition  = idAttrVector.get(i);
            if(condition.condition.containsKey("dm_type"))
            { //针对dm_type
                ArrayList<?> tempArr = condition.condition.get("dm_type");
                int len = tempArr.size();
                for(int j = 0; j < len; j++)
                {
                    // The dm_type strings were produced by parseStrList from integers, so
                    // Integer.parseInt reads decimal text this class produced.
                    int itDM = Integer.parseInt((String)tempArr.get(j));
                    List<TEIDCondition> pattrs=null;
                    // Uses the same numbering as getAttrDataManage: 0 upload, 1 download, 2 copy,
                    // 3 sync check, 4 script. Other numbers are ignored.
                    switch(itDM)
                    {
                        case 0:
                        	pattrs=attrDesc.getUploadAttrs();
                            break;
                        case 1:
                        	pattrs=attrDesc.getDownloadAttrs();
                            break;
                        case 2:
                        	pattrs=attrDesc.getCopyAttrs();
                            break;
                        case 3:
                        	pattrs=attrDesc.getSyncCheckAttrs();
                            break; 
                        case 4:
                        	pattrs=attrDesc.getScriptAttrs();
                        	break; 
                        default:
                            break;
                    } 
                    if(null!=pattrs)
                    {
                    	pattrs.add(condition);
                    }
                }
            }           
        }
    }
    
    /**
     * 获取版本号字符串包含的版本号
     * 
     * @param str 给定的版本号字符串
     * @param tempList 版本号信息列表
     * @return 0：解析版本号信息成功
     */
    private int parseVerFromTo(String str, ArrayList<String> tempList)
    {
        // Returns 0 with tempList holding [from, to]; "[100-200]" gives 100 and 200, while "[150]"
        // gives 150 twice. Empty text and missing brackets return two different nonzero codes.
        if ("".equals(str))
        {
            return 1090596629;
        }
        
        tempList.clear();
        
        if (str.indexOf('[') == -1
		        || str.indexOf(']') == -1)
		{
        	return 1090596625;
		}
		else
		{
			// The first and last characters are dropped whatever they are. The check above only
			// requires both brackets to appear somewhere in the text.
			str = str.substring(1, str.length() - 1);
			String[] tempArr = str.split("-");
			tempList.add(tempArr[0]);
			tempList.add(tempArr.length > 1 ? tempArr[1] : tempArr[0]);
		}

        return 0;
    }
    
    /**
     * 获取字符串包含的属性信息
     * 
     * @param str 给定字符串
     * @param result 字符串包含的属性项
     */
    private void parseStrList(String str, ArrayList<String> result)
    {
        // Null or empty text leaves result untouched. Otherwise result is cleared and refilled
        // with decimal strings of the integers that mgr.parseIntList finds.
        if(null==str || str.length()==0)
        {
            return;
        }
        
        result.clear();
        IntArrayList intList = new IntArrayList();        
        mgr.parseIntList(str, intList);
        int m = intList.size();
		for (int i = 0; i < m; i++)
		{
			result.add(String.valueOf(intList.get(i)));
		}
    }
    
    /**
	 * <p>
	 * 数值列表字符串转换为列表(xml属性中特征项类型转换)
	 * </p>
	 * 
	 * @param st
	 * @return
	 */
	public ArrayList<String> parseStrNumList(String st)
	{
		// Null or blank input gives an empty list. Otherwise brackets are removed, the text is
		// split on commas, and each trimmed token goes through mgr.parseInt, so "[1, 2]" gives "1"
		// and "2".
		String numStr = st;
		String[] strResult = new String[0];
		if (null != st && !"".equalsIgnoreCase(st.trim()))
		{
			numStr = numStr.replace("[", "");
			numStr = numStr.replace("]", "");
			strResult = numStr.split(",");
		}

		int size = strResult.length;
		ArrayList<String> resultList = new ArrayList<String>(size);

		for (int i = 0; i < size; i++)
		{
			String numberStr = strResult[i].trim();
			resultList.add(String.valueOf(mgr.parseInt(numberStr)));
		}

		return resultList;
	}
    
    /**
     * 根据属性功能类型对属性ID进行分类
     */
    private void classifyAttrID()
    {
    	// Appends every loaded ID to the list for its function type, creating the list on first
    	// use. Order within a list follows the hash map's iteration, not the file. m_attrTypeMap
    	// is cleared only by initialize, so a repeated call would add each ID again.
    	m_attrMap.forEachKeyValue((IntObjectProcedure<TEAttrDesc> & Serializable)(key, value)->
    	{
    		int attrType = value.getAttrFuncType();
            if (m_attrTypeMap.containsKey(attrType))
            {
            	m_attrTypeMap.get(attrType).add(key);
            }
            else
            {
                IntArrayList tmpVec = new IntArrayList(); 
                tmpVec.add(key);
                m_attrTypeMap.put(attrType, tmpVec);
            }
    	});
    }
    
    
    
    public void initAttrTransMapSingle()
    {
    	// Reparses the transition script directly, bypassing the loaded flag. This happens only
    	// when TESysManagerBean does not report integrated status; otherwise the table is left for
    	// the lazy load.
    	if( !TESysManagerBean.getInstance().isIntegratedStatus() )
    		this.initAttrTransMap();
    }
    
    private synchronized void initAttrTransMap()
    {
    	// Setting the flag before parsing means loadAttribTransitionFile does not retry a failed
    	// or empty load.
    	this.attrib_transition_inited = true;
    
        // Emptying the list first makes a reload replace the table rather than append to it. The
        // list stays empty when the script is missing or has no children.
        m_attrTransList.clear();
        
        try
        {
            Document pRootTag = TEGnlScriptFileMgr.getInstance().getScriptDesc(9);
            if (pRootTag == null || !pRootTag.hasChildNodes())
            {
                return;
            }
            
            initAttrTrans(pRootTag);
        }
        catch (Exception e)
        {
            log.error("Parse the file 'attrib_transition.xml' failed:"+e);
            return;
        }
        
        return;
    }
    
    /**
     * 解析传递进来的配置文件内容，获取E层与I层属性特征的对应关系
     * 
     * @param root Document
     */
    private void initAttrTrans(Document root)
    {
        if (null != root && root.hasChildNodes())
        {
            // Each attrib element with children yields one record per attributed object child.
            // attrib_id and type come from the attrib element; all other fields come from each
            // object.
            NodeList nodeList = root.getElementsByTagName("attrib");
            Node childTag = null;
            NamedNodeMap  attrMap = null;
            TEEMS2GnlAttrRecord record = null;
            int size = nodeList.getLength();
			for (int i = 0; i < size; i++)
            {
				
				childTag = nodeList.item(i);
                if (childTag.hasChildNodes())
                {
                    attrMap = childTag.getAttributes(); 
                    // One record is shared by all object children of an attrib. A field absent
                    // from a later object keeps the value an earlier object set, and the clone
                    // stored below captures the state at that point.
                    record  = new TEEMS2GnlAttrRecord();
                    
                    Node attr = null;
                    for (int j = 0, len = attrMap.getLength(); j < len; j++)
                    {
                        attr = attrMap.item(j);
                        if(attr.getNodeName().equals("attrib_id"))
                        {
                            record.emsAttrID = mgr.parseInt(attr.getNodeValue());
                        }
                        else if(attr.getNodeName().equals("type"))
                        {
                            record.valueType = mgr.parseInt(attr.getNodeValue());
                        }
                    }
                    NodeList secNodeList = childTag.getChildNodes();
                    Node child = null;
                    for (int k = 0, kSize=secNodeList.getLength(); k < kSize; k++)
                    {
                        child = secNodeList.item(k);
                        // Object children without attributes are skipped and produce no record.
                        if    (child.getNodeName().equals("object") && child.hasAttributes() )
                        {
                        	NamedNodeMap tempNodeMap = child.getAttributes();
                            
                        	Node tempNode = null;
                            if (isNodeValid(tempNodeMap, "fb_type"))
                            {
                                tempNode = tempNodeMap.getNamedItem("fb_type");
                                record.fbType = mgr.parseInt(tempNode.getNodeValue());
                            }
                            if (isNodeValid(tempNodeMap, "gencfg_attrib"))
                            {
                                tempNode = tempNodeMap.getNamedItem("gencfg_attrib");
                                record.gnlAttrID = mgr.parseInt(tempNode.getNodeValue());
                            }
                            if (isNodeValid(tempNodeMap, "gencfg_object_type"))
                            {
                                tempNode = tempNodeMap.getNamedItem("gencfg_object_type");
                                record.objType = mgr.parseInt(tempNode.getNodeValue());
                            }

                            if (isNodeValid(tempNodeMap, "get_cmdcode"))
                            {
                                tempNode = tempNodeMap.getNamedItem("get_cmdcode");
                                record.getCmdCode = mgr.parseInt(tempNode.getNodeValue());
                            }

                            if (isNodeValid(tempNodeMap, "set_cmdcode"))
                            {
                                tempNode = tempNodeMap.getNamedItem("set_cmdcode");
                                record.setCmdCode = mgr.parseInt(tempNode.getNodeValue());
                            }
                            
                            if (isNodeValid(tempNodeMap, "used_flag"))
                            {
                                tempNode = tempNodeMap.getNamedItem("used_flag");
                                // used_flag is read as a decimal integer and later tested bit by
                                // bit in getGnlAttrsByEmsAttr.
                                record.attrUsedFlag = Integer.parseInt(tempNode.getNodeValue());
                            }
                            m_attrTransList.add((TEEMS2GnlAttrRecord)record.clone());
                        }
                    }
                    
                }
            }
        }
    }

    /** 获取指定属性类型的属性项ID列表<br>
     * 
     * @param attrType 属性类型
     * @return 属性ID列表
     */
    public IntArrayList getAttrIDList(int attrType)
    {        
        // Returns the stored list itself, so changes made by a caller alter the classification. An
        // unknown type, or a call before classification has run, gives a new empty list.
        if (m_attrTypeMap.containsKey(attrType))
        {
            return m_attrTypeMap.get(attrType);   
        }
        
        return new IntArrayList();
    }

    /**
     * 根据任务类型（上载、下载、复制、同步比较、脚本）获取属性的数据管理访问值
     * @param attrID NG属性id
     * @param ucItem 任务类型
     * @param equipInfo 属性适用对象信息对象 @see XMLEquipmentInfo
     * @param ucResult 结果集
     * @return 0：成功，其他：错误码
     */
    public int getAttrDataManage(int attrID, int ucItem, XMLEquipmentInfo equipInfo, ArrayList<String> ucResult)
    { 
    	// ucItem selects one of the five lists filled from dm_access. The value of the first
    	// condition that fits equipInfo is appended to ucResult, which is not cleared, and 0 is
    	// returned. An unknown ID, an ucItem outside 0 to 4, or no fitting condition leaves
    	// ucResult unchanged and returns the same nonzero code.
    	int errcode = 0;
    	List<TEIDCondition> pattrs=null;
        if(m_attrMap.containsKey(attrID))
        {
            TEAttrDesc attrDesc = m_attrMap.get(attrID);
		    switch(ucItem)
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
	                errcode= 1090646017;
	                break;
	        }
		    // After the default branch pattrs is null, so the error code set there is returned
		    // without searching.
		    if(null==pattrs)
		    {
		    	return errcode;
		    }
		    boolean isFound = false;
            int size = pattrs.size();
			for (int i = 0; i < size; i++)
			{
				if (isFitCondition(pattrs.get(i).condition, equipInfo))
				{
					ucResult.add(pattrs.get(i).value);
					isFound = true;
					break;
				}
			}
			
			if(!isFound)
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
     * 判断是否适合条件
     * 
     * @param conditionMap HashMap
     * @return true:适合条件，false:不适合条件
     */
    private boolean isFitCondition(HashMap<String, ArrayList<String>> conditionMap, 
    		                       XMLEquipmentInfo  equipInfo )
    {
        // An empty condition map fits any equipment.
        if (conditionMap.isEmpty())
        {
            return true;
        }
        
        Iterator<Map.Entry<String, ArrayList<String>>> itMap = conditionMap.entrySet().iterator();
        Map.Entry<String, ArrayList<String>> entry = null;
        String  tempStr = null;
        ArrayList<?> result = null;
        while (itMap.hasNext())
        {
        	entry = itMap.next();
        	tempStr = entry.getKey();
            result = entry.getValue();    
            // Every key must match, or the method returns false at once. Keys other than the seven
            // handled here, such as dm_type, are ignored and never block a match. The same check
            // serves access, default and data-manage lookups.
            if ("neType".equals(tempStr))
            {
                if ( !result.contains(String.valueOf(equipInfo.m_neType)) )
                {
                    return false;
                }
            }
            else if ("cpType".equals(tempStr))
            {
            	// cpType is compared with the board type of the circuit-pack record found for
            	// m_cpType, not with m_cpType itself. The condition fails when no record exists.
            	TESDCircuitPackRecord record = TECircuitPackDescription.getInstance().getCPRecord(equipInfo.m_cpType);
                if (null == record || !result.contains(String.valueOf(record.getBoardType()) ))
                {
                	return false;
                }
            }
            else if ("slotID".equals(tempStr))
            {
                if (!result.contains(String.valueOf(equipInfo.m_slotID)))
                {
                    return false;
                }
            }
            else if ("pmuType".equals(tempStr))
            {
                if (!result.contains(String.valueOf(equipInfo.m_pmuType)))
                {
                    return false;
                }
            }
            else if ("neVersion".equalsIgnoreCase(tempStr))
            {
                // Inclusive range check: a stored pair "100", "200" accepts any m_neVer from 100
                // to 200. The key comparison ignores case here, as it does for dependExistBd.
                if (!(equipInfo.m_neVer <= Integer.parseInt((String)result.get(1))
                      && equipInfo.m_neVer >= Integer.parseInt((String)result.get(0))))
                {
                    return false;
                }
            }
            else if ("ttpID".equals(tempStr))
            {
                if (!result.contains(String.valueOf(equipInfo.m_ttpID)))
                {
                    return false;
                }
            }
            else if ("dependExistBd".equalsIgnoreCase(tempStr))
            {
                boolean isExist = false;
               
            	// Passes when any board on the NE named by m_neID has a board type in the list.
            	// The loop continues after the first hit.
            	List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(equipInfo.m_neID);
                // 遍历网元单板，判断是否存在依赖的单板类型
            	for (int i = 0, len = boardList.size(); i < len; i++)
    			{
    				if (result.contains(String.valueOf(boardList.get(i).getBoardType())))
    				{
    					isExist = true;
    				}
    			}
            	
                if (!isExist) 
                {
                    return false;
                }
            }           
        }
        
        return true;
    }
    
    /**
     * 根据具体的配置条件，获取当前属性项针对给定设备信息的访问类型 <br>
     * @param attrID 属性项ID
     * @param equipInfo 所在板的信息节点
     * @return int 访问类型，未匹配时为0
     */
    public int getAttrAccess(int attrID, XMLEquipmentInfo equipInfo)
    {
        
        // Sorts the descriptor's stored access list in place on every call, so its order
        // afterwards follows TEIDCondition's compareTo rather than the file. The value of the
        // first fitting condition is returned; 0 when the ID is unknown or nothing fits.
        if (m_attrMap.containsKey(attrID))
        {
            TEAttrDesc desc = m_attrMap.get(attrID);
            List<TEIDCondition> m_accessAttrMap = desc.getAccessAttrMap();
            Collections.sort(m_accessAttrMap);
            int m = m_accessAttrMap.size();
			for (int i = 0; i < m; i++)
			{
				TEIDCondition condition = m_accessAttrMap.get(i);
				if (isFitCondition(condition.condition, equipInfo))
				{
					// The value was normalized to a decimal string by mgr.parseInt during parsing,
					// so Integer.parseInt reads it directly.
					return Integer.parseInt(condition.value);
				}
			}
        }

        return 0;
    }

    /** 根据GNL属性ID和对象类型(如有)，获取EMS属性ID，及属性的FB类型
     * @param gnlAttrID   GNL属性ID
     * @param objType     GNL对象类型，如果没有为0
     * @param attrRecord  返回结构信息
     * @return 0：成功，其他：错误码
     */
    public int gnlAttrID2EMSAttrID(int gnlAttrID, int objType, TEEMS2GnlAttrRecord attrRecord)
    {
        // Loads the transition table on first use, then takes the first record with the GNL ID
        // whose object type matches. An objType of 0 acts as a wildcard that takes whichever
        // record comes first. Only emsAttrID, fbType and valueType are copied into attrRecord.
        TEEMS2GnlAttrRecord record = null;

        loadAttribTransitionFile();
		int m = m_attrTransList.size();
		for (int i = 0; i < m; i++)
		{
			record = m_attrTransList.get(i);
            if (record.gnlAttrID == gnlAttrID
                && (record.objType == objType || 0 == objType))
            {
                attrRecord.emsAttrID = record.emsAttrID;
                attrRecord.fbType  = record.fbType;
                attrRecord.valueType = record.valueType;
                return 0;
            }
        }
        
        // On a miss, emsAttrID becomes 0 and fbType 255, while valueType keeps whatever the caller
        // set. The nonzero code signals the miss.
        attrRecord.emsAttrID = 0;
        attrRecord.fbType    = 255;
        return 1090596633;
    }    
    
    
    /**
     * 根据EMS属性ID获取对应的公共属性记录
     * @param attrList  存储gnl属性记录列表，这些记录反映了同一个EMS属性ID所对应的多个gnl属性
     * @param emsAttrID EMS属性ID
     * @param useFlag  EMS属性ID/gnl属性ID使用标识
     */
    public void getGnlAttrsByEmsAttr(List<TEEMS2GnlAttrRecord> attrList, int emsAttrID, int useFlag)
    {    	
    	loadAttribTransitionFile();
    	// attrList is cleared and refilled with the stored records themselves, not clones.
    	attrList.clear();
        TEEMS2GnlAttrRecord record = null;
		int m = m_attrTransList.size(); 
		for (int i = 0; i < m; i++)
		{
			record = m_attrTransList.get(i);
         
			if (record.emsAttrID == emsAttrID)
			{
				// Records are selected by any shared bit. A used flag of 3 with useFlag 2 gives 3
				// & 2 = 2 and is included; a useFlag of 0 selects nothing.
				if ((record.attrUsedFlag & useFlag) != 0)
					attrList.add(record);
			}
		}
    }
    /**
     * 根据EMS属性ID和TTP类型获取对应的公共属性标识
     * @param EMSAttrID
     * @param fbType
     * @return
     */
    public int getEmsAttrUsedFlag(int EMSAttrID, int fbType)
    {
    	loadAttribTransitionFile();
        // A record matches on the EMS ID together with either the given FB type or its
        // bidirectional counterpart from TEFuncBlockDescription. The first match's flag is
        // returned, or 0 when none matches.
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

    
    /** 根据EMS属性ID以及FB类型，获取GNL属性ID、对象类型、命令字和属性值类型
     * @param EMSAttrID     EMS属性ID
     * @param fbType        FB类型
     * @param attrRocord    返回结构信息
     * @return 0：成功，其他：错误码
     */
    public int emsAttrID2GnlAttrID(int EMSAttrID, int fbType, TEEMS2GnlAttrRecord attrRocord)
    {
        // Matches in the same way as getEmsAttrUsedFlag, but copies the GNL ID, object type, both
        // command codes and value type into attrRocord. The fields are left untouched on a miss,
        // which the nonzero code signals.
        loadAttribTransitionFile(); 
    	int biFBType = TEFuncBlockDescription.getInstance().getBidirFBType(fbType);
        
        // WDM类型的Port统一按200类型匹配
        if (isWDMPort(biFBType))
        {
        	// Only the alternate type is replaced. When the bidirectional type is one that
        	// isWDMPort lists, records of FB type 200 match instead, and records with the exact
        	// fbType still match.
        	biFBType = 200;
        }         
        
        int size = m_attrTransList.size();
		for (int i = 0; i < size; i++)
		{
			TEEMS2GnlAttrRecord  it = m_attrTransList.get(i);
			if (it.emsAttrID == EMSAttrID
					&& (it.fbType == fbType || it.fbType == biFBType))
			{
				attrRocord.gnlAttrID = it.gnlAttrID;
				attrRocord.objType = it.objType;
				attrRocord.getCmdCode = it.getCmdCode;
				attrRocord.setCmdCode = it.setCmdCode;
				attrRocord.valueType = it.valueType;
				return 0;
			}          
		}
        
        return 1090596633;
    }
    
    /** 判断类型是否为WDM类型的Port <br>
     * @param fbtype FB类型
     * @return TRUE：WDM类型，FALSE：非WDM类型
     */
    public static boolean isWDMPort(int fbtype)
    {
        // Membership test over the seven FB type codes listed. Any other value returns false.
        if (fbtype == 832
            || fbtype == 829
            || fbtype == 823
            || fbtype == 820
            || fbtype == 838
            || fbtype == 841
            || fbtype == 844)
        {
            return true;
        }

        return false;
    }

	/**根据EMS属性ID，获得属性的值类型
	 * @param EMSAttrID
	 * @return 值类型，未找到时为-1
	 */
	public int getValueType(int EMSAttrID) {
		// Scans the transition table without triggering the lazy load. It returns -1 for every ID
		// until a loading lookup or initAttrTransMapSingle has filled the table; after that, the
		// first record with the EMS ID decides.
		int size = m_attrTransList.size();
		for (int i = 0; i < size; i++) {
			TEEMS2GnlAttrRecord  it = m_attrTransList.get(i);
			if (it.emsAttrID == EMSAttrID) {
				return it.valueType;
			}
		}
		// 未找到
		return -1;
	}

	// 根据FB类型（含双向类型），获取对应的EMS属性ID列表
	public void getEMSAttrIDByTTPType(int fbType, List<Integer> attrIDList)
	{
		// Loads the table if needed and clears attrIDList. It then appends the EMS ID of every
		// record whose FB type equals fbType or its bidirectional counterpart, so an ID shared by
		// several records appears several times. No WDM remapping is applied here.
		loadAttribTransitionFile();
		attrIDList.clear();
		int biFBType = TEFuncBlockDescription.getInstance().getBidirFBType(
				fbType);
		TEEMS2GnlAttrRecord  it = null;
		int size = m_attrTransList.size();
		for (int i = 0; i < size; i++)
		{
			it = m_attrTransList.get(i);
			if (it.fbType == fbType
			    || it.fbType == biFBType)
			{
			    attrIDList.add(it.emsAttrID);
			}			
		}
	}
    
    /**
     * 判断网元是否支持针对指定属性项的访问，并返回访问支持类型
     * @param objectID 对象实体ID
     * @param attrID 属性ID
     * @return 访问支持类型
     */
    public int getNeSupportAttrAccess(TEObjectID objectID,  int attrID)
    {
    	TEGnlNEAttrMgr pNEMgr = TEGnlNEAttrMgr.getInstance();
    	
    	TENE pNE = TENEListMgr.getInstance().getNE(objectID.getNeId());
		// Access 2 is returned when TEGnlNEAttrMgr reports that the NE type lacks the attribute.
		// Otherwise only NE type and version are set in the equipment info, so board, slot or
		// other fields keep the values they have on construction.
		int access = 2;
        if (pNEMgr.isSupport( pNE.getNEType(), attrID))
        {
			XMLEquipmentInfo equinfo = new XMLEquipmentInfo();
			equinfo.m_neType = pNE.getNEType();
			equinfo.m_neVer = pNE.getNEVersion();
			access = getAttrAccess(attrID, equinfo);
		}
		else
		{
			access = 2;
		}
    	
    	return access;
    }
    
    /**
     * 根据objectID判断该对象是否支持attrID属性，并返回该属性关于该对象实例的访问属性
     * @param objectID 某个单板或端口对象
     * @param attrID 属性ID
     * @return
     */
    public int getCpSupportAttrAccess(TEObjectID objectID, int attrID) 
    {
    	// Looks up the NE and the board at the object's slot, then delegates to the board-level
    	// check.
    	TENE pNE = TENEListMgr.getInstance().getNE(objectID.getNeId());
    	TEBoard pBoard = pNE.getBoard(objectID.getSlotId());	
    	return getCpSupportAttrAccess(pNE, pBoard, attrID);
    }

    /**
     * 根据单板判断是否支持指定属性，并且返回该属性访问类型
     * @param pNE 网元
     * @param pCP 单板
     * @param attrID 属性Id
     * @return 
     */
    public int getCpSupportAttrAccess(TENE pNE, TEBoard pCP, int attrID)
    {
    	// A missing NE or board also yields 2, the same result as an unsupported attribute.
    	int access = 2;
    	if(null == pNE
    			||null== pCP)
    	{
    		return access;
    	}
    	TEGnlCpAttrMgr pCpMgr = TEGnlCpAttrMgr.getInstance();
    	if (pCpMgr.isSupport(pCP.getBoardType(),attrID))
    	{			
			// Board-level matching sets board type, NE type, NE version and slot. pmuType, ttpID
			// and m_neID, which dependExistBd uses, are not set here.
			XMLEquipmentInfo equinfo = new XMLEquipmentInfo();
			equinfo.m_cpType = pCP.getBoardType();
			equinfo.m_neType = pNE.getNEType();
			equinfo.m_neVer  = pNE.getNEVersion();
			equinfo.m_slotID = pCP.getSlotID();
			access = getAttrAccess(attrID,equinfo);
		}
    	return access;
    }
   
    /**
     * 根据objectID判断该对象是否支持attrID属性，并返回该属性关于该对象实例的访问属性(**_access)
     * @param objectID 对象实体ID
     * @param attrID 属性ID
     * @return 访问支持类型
     */
    public int getPortSupportAttrAccess(TEObjectID objectID, int attrID)
    {
    	int access = 2;
    	// Board support is checked first, and a board-level 2 is returned without asking about the
    	// port. Otherwise the board-level result is discarded and recomputed after the port-level
    	// support check.
    	access = getCpSupportAttrAccess(objectID, attrID);
	    if(access==2)
    	{
	       	return access;
	    }
    	
    	TENE pNE = TENEListMgr.getInstance().getNE(objectID.getNeId());
    	if(null==pNE)
    	{
	       	return access;
    	}
    	// The slot in the equipment info comes from component 2 of the object ID, while the board
    	// is fetched by getSlotId(). Component 3 is passed to the port support check.
    	int slotID = objectID.get(2);
    	TEBoard cp = pNE.getBoard(objectID.getSlotId());
    	int cpType=cp.getBoardType();
    	if(TEGnlPortAttrMgr.getInstance().isPortSupportAttr(pNE,cpType, objectID.get(3), attrID)) 
		{	
			XMLEquipmentInfo equinfo = new XMLEquipmentInfo();
			equinfo.m_cpType = cpType;
			equinfo.m_neType = pNE.getNEType();
			equinfo.m_neVer  = pNE.getNEVersion();
			equinfo.m_slotID = slotID;
			access = getAttrAccess(attrID,equinfo);
		}
		else
		{
			access = 2;
		}
	
		return access;
    }
    
    public List<AttrValueRangeConditions> getAttrValueRangeConditions(String attrName)
    {
    	// Returns the live stored list. It returns null both when the name has no entry and when
    	// its list is empty. The key is the attr id text used by parseAttrNode.
    	List<AttrValueRangeConditions> conditions = valueRangeTable.get(attrName);
    	if(conditions!=null && !conditions.isEmpty())
    		return conditions;
    	return null;
    }
    
    public void addValueRangeConditions(String attrName, AttrValueRangeConditions condition)
    {
    	// A new name gets a fresh list holding only this condition. For an existing name, the
    	// condition is added only if no equal one is present, and the list is then re-sorted so
    	// its order matches what parseAttrNode keeps.
    	List<AttrValueRangeConditions> conditions = valueRangeTable.get(attrName);
    	if(null == conditions)
		{
			conditions = new CopyOnWriteArrayList<AttrValueRangeConditions>();
			conditions.add(condition);
			valueRangeTable.put(attrName, conditions);
		}					
		else
		{
			if(!conditions.contains(condition))
			{
				conditions.add(condition);
			}
			Collections.sort(conditions);
		}		
    	
    }
    
    
}
