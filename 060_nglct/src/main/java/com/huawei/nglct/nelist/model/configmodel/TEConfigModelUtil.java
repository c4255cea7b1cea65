/*
 * Turns configuration-model XML elements into per-function attribute descriptions and answers
 * whether a feature or a board dependency applies to a network element. parseFunctionDescrib walks
 * each support_function element and builds a TEFunctionDescrib. Conditions come from the element's
 * attributes through parseNodeCondition, and the private helpers fill the descriptor's support,
 * not-support and attribute-description lists in place. Results are grouped by function ID.
 * Version ranges written like "[100-200]" become start and end numbers. isSupportFeature combines
 * the element's own feature check with the system-level filter in isSupportUnderSystem, which
 * caches the L3VPN decision in a static map shared by all callers.
 */
package com.huawei.nglct.nelist.model.configmodel;

import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.gencfg.frame.attrvaluernge.ConditionInterface;
import com.huawei.nglct.gencfg.frame.attrvaluernge.NETypeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.ShelfTypeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.VersionCondition;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 配置模型工具类
 * 
 */
public class TEConfigModelUtil
{
    /**
     * XML tag and attribute names read by the parsers below.
     */
    public static String SUPPORT_CPTYPE = "support_cptype";
    
    public static String SUPPORT_NETYPE = "support_netype";
    
    public static String CPTYPE = "cptype";
    
    public static String SUPPORT_FUNCTION = "support_function";
    
    public static String FUNCTIONID = "functionID";
    
    public static String NETYPE = "netype";
    
    public static String SHELFTYPE = "shelftype";
    
    public static String NEVERSION = "neversion";
    
    public static String ATTR_DESCRIP = "attr_descrip";
    
    public static String ATTR_ID = "attr_id";
    
    public static String ATTR_TYPE = "attr_type";
    
    public static String ATTR_VALUE = "attr_value";
    
    public static String SUPPORT_ATTRIBID = "support_attribID";

    public static String NOT_SUPPORT_ATTRIBID = "not_support_attribID";

    public static String NE_OPT_FEATUREID = "neOptFeatureId";
    
    public static String DEPEND_EXIST_BD = "dependExistBd";

    public static String ATTRID = "attrID";

    /**
     * Shared interpreter used to parse integers, integer lists and macro names throughout this
     * class.
     */
    private static SDXMLInterpreterMgr sdXMLMgr = SDXMLInterpreterMgr.getInstance();
    /**
     * Cache keyed by feature macro name. Only the L3VPN entry is ever written, on its first
     * lookup, and this class never clears it, so later changes to the stored user setting are not
     * seen by isSupportUnderSystem.
     */
    private static Map<String, Boolean> supportFeaturMap = new HashMap<>();
    /**
     * Separator between start and end version; the brackets are stripped before splitting.
     */
    public static String VERSION_SPLIT = "-";
    public static String BRACKET_START = "[";
    public static String BRACKET_END = "]";

    /**
     * Only static members are used, so no instances are created.
     */
    private TEConfigModelUtil()
    {
    }
    
    

    /**
     * Creates one condition for each recognised, non-empty netype, shelftype or neversion
     * attribute, in attribute order. Other attributes such as functionID are only logged at debug
     * level and skipped. An element with no attributes yields an empty list, never null.
     */
    public static List<ConditionInterface> parseNodeCondition(NamedNodeMap namedNodeMap)
    {
    	List<ConditionInterface> list = new ArrayList<ConditionInterface>();
        if (namedNodeMap.getLength() > 0)
        {
            Node attr = null;
            String name = "";
            String value = "";
            
            for (int i = 0, m = namedNodeMap.getLength(); i < m; i++)
            {
                attr = namedNodeMap.item(i);
                name = attr.getNodeName();
                value = attr.getNodeValue();
                if (NETYPE.equals(name) && !value.isEmpty())
                {
                	NETypeCondition neType = new NETypeCondition();
                	neType.setSupportNE(value);
                	list.add(neType);
                }
                else if (SHELFTYPE.equals(name) && !value.isEmpty())
                {
                	ShelfTypeCondition shelfType = new ShelfTypeCondition();
                	shelfType.setShelfType(value);
                	list.add(shelfType);
                }
                else if (NEVERSION.equals(name) && !value.isEmpty())
                {
                    // Example: "[3-7]" becomes "3-7" and gives versions 3 to 7, while "5" gives 5
                    // to 5. A non-numeric part throws NumberFormatException, which is not caught
                    // here.
                    value = value.replace(BRACKET_START, "");
                    value = value.replace(BRACKET_END, "");
                    String[] tempArr = value.split(VERSION_SPLIT);
                	int startVersion = Integer.parseInt(tempArr[0]);
                	int endVersion = startVersion; 
                	if(tempArr.length > 1)
                	{
                		endVersion = Integer.parseInt(tempArr[1]);
                	}
                	VersionCondition version = new VersionCondition(startVersion, endVersion);
                	list.add(version);
                }
                else
                {
                	TELogFactory.getNormalLogger().debug("TEConfigModelUtil.parseNodeCondition no config!" + attr + "," + name + "," + value);//lint !e550
                }

            }
        }
        return list;
    }
    
    
    
    /**
     * Maps each function ID to every description carrying it. Several support_function elements
     * with the same functionID share one list and keep document order. getElementsByTagName
     * searches all descendants, not only direct children. A null or childless element yields an
     * empty map.
     */
    public static Map<Integer, List<TEFunctionDescrib>> parseFunctionDescrib(Element node)
    {
        Map<Integer, List<TEFunctionDescrib>> map = new HashMap<Integer, List<TEFunctionDescrib>>();
        if (node != null && node.hasChildNodes())
        {
            NodeList nodeList = node.getElementsByTagName(SUPPORT_FUNCTION);
            Element elm = null;
            int funID = -1;
            TEFunctionDescrib funDescrib = null;
            
			for (int i = 0, m = nodeList.getLength(); i < m; i++) {
                elm = (Element) nodeList.item(i);
                funID = sdXMLMgr.parseInt(elm.getAttribute(FUNCTIONID));
                funDescrib = new TEFunctionDescrib();
                funDescrib.setFunID(funID);
                
                List<ConditionInterface> conditionList = parseNodeCondition(elm.getAttributes());
                // Conditions are set only when at least one was parsed, so an element without any
                // leaves getConditions null, and isSupport then treats it as matching everything.
                if(conditionList != null && !conditionList.isEmpty())
                {
                	funDescrib.setConditions(conditionList);
                }
                
                // The descriptor's own lists are passed in and filled in place, so the order of
                // these calls does not matter.
                parseSupportAttrList(elm, funDescrib.getSupportSpecailAttrList());
                parseNotSupportAttrList(elm, funDescrib.getNotSupportSpecailAttrList());
                
                
                parseAttrDescribList(elm, funDescrib.getAttrDescripList());
                
                List<TEFunctionDescrib> funList = map.get(funID);
                if (funList == null)
                {
                    funList = new ArrayList<TEFunctionDescrib>();
                    map.put(funID, funList);
                }
                
                funList.add(funDescrib);
            }

        }
        return map;
    }
    
    



	/**
	 * Appends one TESpecialAttrDescrip for each attr_descrip descendant that has a non-empty
	 * attr_id, with its value normalised by type and optional version, feature and board
	 * constraints attached.
	 */
	private static void parseAttrDescribList(Element node,
			 List<TESpecialAttrDescrip> attrDescripList)
	{
        if (node != null && node.hasChildNodes())
        {
            NodeList nodeList = node.getElementsByTagName(ATTR_DESCRIP);
            String attrID = null;
            String attrType = null;
            String attrValue = null;
            TESpecialAttrDescrip attrDescrip = null;
            Element elm = null;
            
            for (int i = 0, m = nodeList.getLength(); i < m; i++) {
            	elm = (Element) nodeList.item(i);
            	attrID = elm.getAttribute(ATTR_ID);
            	// DOM getAttribute returns an empty string for a missing attribute, so the isEmpty
            	// test is what skips elements without an ID.
            	if(attrID == null || attrID.isEmpty())
            	{
            		continue;
            	}
            	
            	attrDescrip = new TESpecialAttrDescrip();
            	// The ID is stored both parsed and as the raw attribute text.
            	attrDescrip.setId(SDXMLInterpreterMgr.getInstance().parseInt(attrID));
            	attrDescrip.setName(attrID);
            	
            	attrType = elm.getAttribute(ATTR_TYPE);
            	attrValue = elm.getAttribute(ATTR_VALUE);
            	
            	attrDescrip.setType(attrType);
            	
            	// INTLIST values are parsed and rejoined with commas, INT values are parsed and
            	// printed back, and LIST values only lose their brackets. Any other type keeps the
            	// raw text.
            	if("INTLIST".equals(attrType))
            	{
            		List<Integer> list = new ArrayList<Integer>();
            		sdXMLMgr.parseIntList(attrValue, list);
            		attrValue = TEStringUtils.joinListAsComma(list);
            	}
            	
            	if("INT".equals(attrType)) {
            		attrValue = String.valueOf(sdXMLMgr.parseInt(attrValue));
            	}
            	if("LIST".equals(attrType)) {
            		attrValue = attrValue.replace(BRACKET_START, "");
            		attrValue = attrValue.replace(BRACKET_END, "");
            	}
            	
            	attrDescrip.setValue(attrValue);
            	
                // The version range is set only when the attribute is present; otherwise the
                // descriptor keeps the start and end values it was created with.
                String neversion = elm.getAttribute(NEVERSION);
                if(neversion != null && !neversion.isEmpty())
                {  
                	int[] versions = convertVersionStr(neversion);
                	attrDescrip.setStartVersion(versions[0]);
                	attrDescrip.setEndVersion(versions[1]);
                }
                
                handleNeOptFeature(attrDescrip, elm);
                handleDependExistBd(attrDescrip, elm);
            	
            	attrDescripList.add(attrDescrip);
            }
        }
		
	}

	/**
	 * Records the optional feature ID that must be supported for this attribute to apply; an empty
	 * attribute leaves it unset.
	 */
	private static void handleNeOptFeature(TESpecialAttrDescrip attrDescrip, Element elm) {
        String neoptfeatureid = elm.getAttribute(NE_OPT_FEATUREID);
        if(null == neoptfeatureid){
        	return;
		}
        else if (neoptfeatureid.isEmpty() == false){
			attrDescrip.setNeOptFeatureId(sdXMLMgr.parseInt(neoptfeatureid));
		}
	}
	
	/**
	 * Parses the optional list of board types whose presence the attribute depends on;
	 * isExistBoardType checks it later.
	 */
	private static void handleDependExistBd(TESpecialAttrDescrip attrDescrip, Element elm) {
        String dependexistbd = elm.getAttribute(DEPEND_EXIST_BD);
        if(null != dependexistbd && !dependexistbd.isEmpty()){
        	List<Integer> list = new ArrayList<Integer>();
        	sdXMLMgr.parseIntList(dependexistbd, list);
			attrDescrip.setDependExistBd(list);
		}
	}

	/**
	 * Shared parser for support_attribID and not_support_attribID. Each element with a non-empty
	 * attrID yields one TESpecailAttr holding the comma-split IDs as strings, for example "[a,b]"
	 * gives "a" and "b". Spaces are not trimmed, so "[a, b]" gives " b". The optional version
	 * range, feature ID and board dependency are attached the same way as for attribute
	 * descriptions.
	 */
	private static List<TESpecailAttr> parseSupportOrNotAttrList(Element node, String tagName)
	{
		List<TESpecailAttr> result = new ArrayList<TESpecailAttr>();
		// A null or childless element returns an empty list rather than null, which the two
		// callers rely on.
		if (null == node || false == node.hasChildNodes())
		{
			return result;
		}
			
			
		NodeList nodeList = node.getElementsByTagName(tagName);
		int len = nodeList.getLength();
		for (int i = 0; i < len; i++)
		{
			Element elm = (Element) nodeList.item(i);
			String attrIDs = elm.getAttribute(ATTRID);
			if (attrIDs == null || attrIDs.isEmpty())
			{
				continue;
			}

			attrIDs = attrIDs.replace(BRACKET_START, "");
			attrIDs = attrIDs.replace(BRACKET_END, "");
			String[] strResult = attrIDs.split(",");
			List<String> attrList = Arrays.asList(strResult);

			TESpecailAttr attr = new TESpecailAttr();
			attr.getAttrList().addAll(attrList);

			String neversion = elm.getAttribute(NEVERSION);
			if (neversion != null && !neversion.isEmpty())
			{
				int[] versions = convertVersionStr(neversion);

				attr.setStartVersion(versions[0]);
				attr.setEndVersion(versions[1]);
			}


			String neoptfeatureid = elm.getAttribute(NE_OPT_FEATUREID);
			if (null != neoptfeatureid && !neoptfeatureid.isEmpty())
			{
				attr.setNeOptFeatureId(sdXMLMgr.parseInt(neoptfeatureid));
			}

			String dependexistbd = elm.getAttribute(DEPEND_EXIST_BD);
			if (null != dependexistbd && !dependexistbd.isEmpty())
			{
				List<Integer> list = new ArrayList<Integer>();
				sdXMLMgr.parseIntList(dependexistbd, list);
				attr.setDependExistBd(list);
			}
			result.add(attr);
		}

		return result;
	}

	/**
	 * Adds the parsed support entries to the descriptor's list. Nothing is added when there are no
	 * entries or the target list is null.
	 */
	private static void parseSupportAttrList(Element node, List<TESpecailAttr> supportAttrList)
	{
		List<TESpecailAttr> attrList = parseSupportOrNotAttrList(node, SUPPORT_ATTRIBID);
		
		if(null == attrList || attrList.isEmpty())
			return;
		
		if(null == supportAttrList)
			return;
		
		supportAttrList.addAll(attrList);
	}

	/**
	 * Same as parseSupportAttrList, but for not_support_attribID entries.
	 */
	private static void parseNotSupportAttrList(Element node, List<TESpecailAttr> nosupportAttrList)
	{
		List<TESpecailAttr> attrList = parseSupportOrNotAttrList(node, NOT_SUPPORT_ATTRIBID);
		
		if(null == attrList || attrList.isEmpty())
			return;
		
		if(null == nosupportAttrList)
			return;
		
		nosupportAttrList.addAll(attrList);
		
	}

	/**
	 * Example: "[100-200]" gives {100, 200} and "[150]" gives {150, 150}. Parts after a second
	 * hyphen are ignored, and non-numeric text throws NumberFormatException.
	 */
	private static int[] convertVersionStr(String version) {
		version = version.replace(BRACKET_START, "").replace(BRACKET_END,
				"");
		String[] tempArr = version.split(VERSION_SPLIT);
		int[] versions = new int[2];
		versions[0] = Integer.parseInt(tempArr[0]);
		versions[1] = versions[0];
		if (tempArr.length > 1) {
			versions[1] = Integer.parseInt(tempArr[1]);
		}
		return versions;
	}



	/** 
	* @Description:判断参数是不是<code>null</code>，或者其中的值是不是<code>null</code>或空
	* @param param
	* @return boolean
	*/
	
	public static boolean isParamValid(Param param)
	{
		return (null != param && null != param.getValue() && !param.getValue().isEmpty());
		
	}
	
	//获取网元,并判断功能是否可见
	public static boolean isSupportFeature(int neID, long featureID)
	{
	    // An unknown NE logs an error and counts as unsupported. Otherwise the NE's own capability
	    // and the system-level filter must both allow the feature.
	    TENE ne = TENEListMgr.getInstance().getNE(neID);
        if(null != ne)
        {
            return ne.isSupportFeature(featureID) && isSupportUnderSystem(featureID);
        }else
        {
            TELogFactory.getNormalLogger().error("get ne failed! neid:" + neID + ", featureID:" + featureID);
            return false;
        }
	}

	//判断屏蔽功能是否不显示
	public static boolean isSupportUnderSystem(long featurID)
	{
		// Outside integrated status every feature passes the system filter.
		if(!TESysManagerBean.getInstance().isIntegratedStatus())
		{
			return true;
		}
		// In integrated, non-V8 status, the L3VPN feature depends on the SupportL3VPN user
		// setting. "1" allows it; any other number, or a failed lookup that leaves the value null,
		// refuses it. The answer is cached. A non-numeric setting makes Integer.valueOf throw,
		// because that call is outside the try.
		if(!(TESysManagerBean.getInstance().isV8Status())
				&&featurID == sdXMLMgr.parseInt("FEATURE_ATTR_L3VPN"))
		{
			TELogFactory.getNormalLogger().info("isSupportUnderSystem  featurID = "+featurID);
			if(supportFeaturMap.containsKey("FEATURE_ATTR_L3VPN"))
			{
				return supportFeaturMap.get("FEATURE_ATTR_L3VPN");
			}
			String supportL3VPN = null;
			try
			{
				supportL3VPN = CommonDBInfoUtil.getUserCfgInfo("NEMGR_WEBTRANS", "SupportL3VPN");
				TELogFactory.getNormalLogger().info("supportL3VPN = "+supportL3VPN);
			} catch (Exception e)
			{
				TELogFactory.getNormalLogger().error("getUserCfgInfo failed:" + e);
			}
			int issup = 0;
			if(supportL3VPN != null)
			{
				issup = Integer.valueOf(supportL3VPN);
			}
			TELogFactory.getNormalLogger().info("issup = "+issup);
			if(issup == 1){
				supportFeaturMap.put("FEATURE_ATTR_L3VPN", true);
				return true;
			}else
			{
				supportFeaturMap.put("FEATURE_ATTR_L3VPN", false);
				return false;
			}
		}
		
		// In every other case a feature is refused only if it equals one of the macros named in
		// the comma-separated notSupportFeatureList property; without that property everything
		// passes.
		String notSupportFeatureList = TESysManagerBean.getInstance().getProperty("notSupportFeatureList");
		if(null != notSupportFeatureList)
		{
			String[] notSupportArr = notSupportFeatureList.split(",");
			for(int i=0;i<notSupportArr.length;i++)
			{
				long notSupportID = SDXMLInterpreterMgr.getInstance().getMacroValueByName(notSupportArr[i]);
				if(featurID == notSupportID)
				{
					return false;
				}
			}
			
		}
			
		return true;
	}


	/**
	 * No dependency (a null or empty list) passes, and so does an NE with no known boards.
	 * Otherwise at least one board's type must be in the list. Example: with the list [5, 9] and
	 * boards of types 3 and 9, the result is true.
	 */
	public static boolean isExistBoardType(int neID, List<Integer> bdList)
	{
		if(null == bdList || bdList.isEmpty())
		{
			return true;
		}
		
		List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neID);
		if(null == boardList || boardList.isEmpty())
		{
			return true;
		}
		
		int len = boardList.size();
		for(int i=0; i<len; i++)
		{
			if(null != boardList.get(i) && bdList.contains(boardList.get(i).getBoardType()))
			{
				return true;
			}
		}
		
		return false;
	}

	
    /**
     * String form of the board list: it is parsed into integers and passed to the list overload,
     * and null or empty text passes.
     */
    public static boolean isExistBoardType(int neID, String bdList)
    {
        if(null == bdList || bdList.isEmpty())
        {
            return true;
        }
        List<Integer> list = new ArrayList<Integer>();
        sdXMLMgr.parseIntList(bdList, list);
        return isExistBoardType(neID, list);
    }


	/**
	 * A null or empty feature ID means no requirement and passes; otherwise it is parsed and
	 * checked like the long overload.
	 */
	public static boolean isSupportFeature(int neID, String featureID)
	{
		if(null != featureID && !featureID.isEmpty())
		{
			return isSupportFeature(neID, sdXMLMgr.parseInt(featureID));
		}
		
		return true;
	}
	
	/**
	 * Checks only the NE's own capability and skips isSupportUnderSystem. An unknown NE logs an
	 * error and returns false.
	 */
	public static boolean isNeSupportL3VPN(int neID, String featureID)
	{
	    TENE ne = TENEListMgr.getInstance().getNE(neID);
        if(null != ne)
        {
            return ne.isSupportFeature(sdXMLMgr.parseInt(featureID));
        }else
        {
            TELogFactory.getNormalLogger().error("get ne failed! neid:" + neID + ", featureID:" + featureID);
            return false;
        }
	}
}
