package com.huawei.nglct.nemgr.tl1necommon.staticdata;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * 
 * <p>
 * <b>Description: This class manages the map description. We can get the mapped string value according to the value of given
 * integer, or get the integer according to the string, or we can get one string value according to the other string</b>
 * 
 */

public class TL1MapDesMgr
{
    /**
     * map that includes all data which can get a map name, then get one string value by an integer value
     */
    private Map<String, Map<Integer, String>> intToStrValueMap = new Hashtable<String, Map<Integer, String>>();

    /**
     * map that includes all data which can get a map name, then get another string value by a string value
     */
    private Map<String, Map<String, String>> strToStrValueMap = new Hashtable<String, Map<String, String>>();

    /**
     * map that includes all data which can get a map name, then get another int value by a string value
     */
    private Map<String, Map<String, Integer>> strToIntValueMap = new Hashtable<String, Map<String, Integer>>();

    /**
     * map name, QX attribute id to TL1 attribute name
     */
    private static final String QXATTRIBID_TO_TL1ATTRIBID = "QXATTRIBID_TO_TL1ATTRIBID";

    /**
     * The path of the file contains the map description information
     */
    static final String mapDesFilePath = "nemgr" + File.separator + "tl1necommon"
            + File.separator + "conf" + File.separator + "tl1map" + File.separator
            + "map_decription.xml";

    /**
     * instance of TL1MapDesMgr used for the singleton mode
     */
    private static TL1MapDesMgr instance = null;

    /**
     * the map_decription.xml related xml document object
     */
    private static Document doc = TEParseXMLFile.parseFile(TEResourceManager
            .getFileByName("com.huawei.weblct.tl1necommon", mapDesFilePath));

    /**
     * gets the instance of TL1MapDesMgr
     * 
     * @return instance of TL1MapDesMgr
     */
    public static synchronized TL1MapDesMgr getInstance()
    {
        if (instance == null)
        {
            instance = new TL1MapDesMgr();
        }
        return instance;
    }

    /**
     * sets the fileName of xml file
     * 
     * @param fileName the fileName of the xml file which contains map description information.
     */
    public static void setXMLDocumnet(String fileName)
    {
        doc = TEParseXMLFile.parseFile(new File(fileName));
    }

    /**
     * the constructer of the map manager class
     */
    private TL1MapDesMgr()
    {
        initMap();
    }

    public final void initMap()
    {
        // Returns quietly when the file is missing or empty, leaving every lookup to return null.
        if (null == doc || false == doc.hasChildNodes())
        {
            return;
        }
        NodeList nodeList = doc.getElementsByTagName("para");
        Node childTag = null;
        int length = nodeList.getLength();
        for (int i = 0; i < length; i++)
        {
            childTag = nodeList.item(i);
            // A para with no child nodes is skipped, so it registers no map under its name.
            if (childTag.hasChildNodes())
            {
                String mapName = getNodeAttributeValue(childTag, "name");
                String type = getNodeAttributeValue(childTag, "type");
                // Despite its name, this dispatches on the type attribute to fill the int2str,
                // str2str or str2int table.
                addNewInt2StrMapToWholeMap(mapName, type, childTag.getChildNodes());
            }
        }
    }

    private void addStr2IntToMap(Map<String, Integer> Str2IntMapTemp, NodeList nodeList)
    {
        int length = nodeList.getLength();
        for (int i = 0; i < length; i++)
        {
            Node childTag = nodeList.item(i);
            if (childTag instanceof Element)
            {
                Element childElm = (Element) childTag;
                if (childElm.getNodeName().equalsIgnoreCase("item"))
                {
                    String itemKey = getNodeAttributeValue(childElm, "key");
                    // Integer parsing of map text goes through SDXMLInterpreterMgr rather than
                    // Integer.parseInt, in both the str2int and int2str loaders.
                    int strValue = SDXMLInterpreterMgr.getInstance().parseInt(
                            getNodeAttributeValue(childElm, "value"));
                    Str2IntMapTemp.put(itemKey, Integer.valueOf(strValue));
                }
            }
        }
    }

    private void addNewInt2StrMapToWholeMap(String name, String type, NodeList itemList)
    {
        // A para with no type attribute makes type null, and equalsIgnoreCase then throws.
        if (type.equalsIgnoreCase("int2str"))
        {
            Map<Integer, String> int2StrMapTemp = new HashMap<Integer, String>();
            addInt2StrToMap(int2StrMapTemp, itemList);
            // A later para with the same name replaces the earlier map of that type; the tables
            // are Hashtables, so a null name throws.
            intToStrValueMap.put(name, int2StrMapTemp);
        }
        else if (type.equalsIgnoreCase("str2str"))
        {
            Map<String, String> str2StrMapTemp = new HashMap<String, String>();
            addStr2StrToMap(str2StrMapTemp, itemList);
            strToStrValueMap.put(name, str2StrMapTemp);
        }
        else if (type.equalsIgnoreCase("str2int"))
        {
            Map<String, Integer> str2IntegerMapTemp = new HashMap<String, Integer>();
            addStr2IntToMap(str2IntegerMapTemp, itemList);
            strToIntValueMap.put(name, str2IntegerMapTemp);
        }
        else
        {
            // An unknown type is only logged at debug level, and its items are dropped.
            TELogFactory.getNormalLogger().debug("Unkown map type for " + type);
        }
    }

    private void addInt2StrToMap(Map<Integer, String> int2StrMapTemp, NodeList nodeList)
    {
        int length = nodeList.getLength();
        for (int i = 0; i < length; i++)
        {
            Node childTag = nodeList.item(i);
            if (childTag instanceof Element)
            {
                Element childElm = (Element) childTag;
                // Only child elements named item, in any letter case, are read; text and comment
                // nodes between them are ignored.
                if (childElm.getNodeName().equalsIgnoreCase("item"))
                {
                    int itemKey = SDXMLInterpreterMgr.getInstance().parseInt(
                            getNodeAttributeValue(childElm, "key"));
                    String strValue = getNodeAttributeValue(childElm, "value");
                    int2StrMapTemp.put(Integer.valueOf(itemKey), strValue);
                }
            }
        }
    }

    private void addStr2StrToMap(Map<String, String> str2StrMapTemp, NodeList nodeList)
    {
        int length = nodeList.getLength();
        for (int i = 0; i < length; i++)
        {
            Node childTag = nodeList.item(i);
            if (childTag instanceof Element)
            {
                Element childElm = (Element) childTag;
                if (childElm.getNodeName().equalsIgnoreCase("item"))
                {
                    String itemKey = getNodeAttributeValue(childElm, "key");
                    String strValue = getNodeAttributeValue(childElm, "value");
                    str2StrMapTemp.put(itemKey, strValue);
                }
            }
        }
    }

    private String getNodeAttributeValue(Node childTag, String itemName)
    {
        NamedNodeMap nodeMap = childTag.getAttributes();
        Node idNode = nodeMap.getNamedItem(itemName);
        if (idNode == null)
        {
            // A missing attribute gives null, which str2str and str2int keep as a null key or
            // value; a HashMap allows this.
            return null;
        }
        return idNode.getNodeValue();
    }

    /**
     * gets the mapped string by the integer and the map name.
     * 
     * @param intValue integer
     * @param mapName map name
     * @return the corresponding string
     */
    public String getStringValueByInt(int intValue, String mapName)
    {
        if (intToStrValueMap.containsKey(mapName))
        {
            Map<Integer, String> valueMap = intToStrValueMap.get(mapName);
            // A null result means either the map name or the key is unknown; the two cases cannot
            // be told apart.
            if (valueMap != null && valueMap.containsKey(intValue))
            {
                return valueMap.get(intValue);
            }
        }
        return null;
    }

    /**
     * gets the mapped integer by the string and the map name.
     * 
     * @param StrValue string
     * @param mapName map name
     * @return the corresponding integer value
     */
    public Integer getIntValueByStr(String StrValue, String mapName)
    {
        if (strToIntValueMap.containsKey(mapName))
        {
            Map<String, Integer> valueMap = strToIntValueMap.get(mapName);
            if (valueMap != null && valueMap.containsKey(StrValue))
            {
                return valueMap.get(StrValue);
            }
        }
        return null;
    }

    /**
     * gets the TL1 attribute name mapped to the given QX attribute id.
     * 
     * @param qxAttrName QX attribute id
     * @return the corresponding TL1 attribute name
     */
    public String getTL1AttributeNameFromQx(String qxAttrName)
    {
        if (strToStrValueMap.containsKey(QXATTRIBID_TO_TL1ATTRIBID))
        {
            Map<String, String> tl1Map = strToStrValueMap.get(QXATTRIBID_TO_TL1ATTRIBID);
            if (tl1Map != null)
            {
                // The map may hold a key whose value is null, which looks the same as a missing
                // key.
                return tl1Map.get(qxAttrName);
            }
        }
        return null;
    }

}
