/*
 * Loads AID translation rules once from tl1wdm_aid_tranlation.xml into a lazily created singleton.
 * It then translates between the TL1 path text in an AID and numeric paths, per board type. Each
 * rule row links a mod2 type, an AID prefix, a TL1 path and a numeric Path. aidRuleMap keeps rows
 * per board in file order, and each lookup is a linear scan where the first match wins.
 * pathModeMap indexes mod2 by "boardType-decimalPath". The TL1 path "0xFFFF" stands for "no path";
 * it is matched from the text "65535" and returned as "". If the file cannot be parsed both maps
 * stay empty, so no board counts as simple and every lookup falls back to its input.
 */
package com.huawei.nglct.ngwdm_pub;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TETL1AIDTranslateRuleMgr
{
    /**
     * Created on the first getInstance call; the synchronized method makes the XML parse happen
     * once.
     */
    private static TETL1AIDTranslateRuleMgr instance = null;
    /**
     * Board type → rule rows, in file order; only boards listed here are simple boards.
     */
    private HashMap<Integer, ArrayList<TEAIDPathRuleData>> aidRuleMap =
        new HashMap<Integer, ArrayList<TEAIDPathRuleData>>();
    /**
     * Key is board type, "-", then the decoded decimal Path, so Path "0x10" is stored under
     * "<type>-16". A later row with the same key overwrites the earlier mod2 here, while
     * aidRuleMap keeps both rows.
     */
    private HashMap<String, String> pathModeMap = 
    		new HashMap<String, String>();
    private TETL1AIDTranslateRuleMgr()
    {
        parseXML();
    }

    public synchronized static TETL1AIDTranslateRuleMgr getInstance()
    {
        if (instance == null)
        {
            instance = new TETL1AIDTranslateRuleMgr();
        }
        return instance;
    }

    /**
     * A parse exception is logged and leaves doc null, so the method returns with empty maps
     * rather than failing construction.
     */
    private void parseXML()
    {
        String filepath = "core" + File.separator + "conf" + File.separator + "xml"
            + File.separator + "ngwdm_pub" + File.separator
            + "tl1wdm_aid_tranlation.xml";
        Document doc = null;
        try 
        {
            // parse file
            doc = TEParseXMLFile.parseFile("com.huawei.weblct.common", 
                    TEResourceManager.getPath()+ File.separator + filepath);
        }catch (Exception e) 
        {            
            TELogFactory.getNormalLogger().error("TETL1AIDTranslateRuleMgr.parseXML fail!",e);
        }    
        
        if (null == doc)
        {
            TELogFactory.getNormalLogger().info("Parse XML Fail: " + filepath);
            return;
        }
        NodeList nodeList = doc.getElementsByTagName("param");
        SDXMLInterpreterMgr instance = SDXMLInterpreterMgr.getInstance();
        int size = nodeList.getLength();
        for (int i = 0; i < size; i++)
        {
            Element node = (Element) nodeList.item(i);
            String boardName = node.getAttribute("bdName");
            // The interpreter turns the board name into a board type; rows for which it yields 0
            // are skipped.
            int cptype = instance.parseInt(boardName);
            if (cptype != 0)
            {
            	StringBuffer keyPathSb = new StringBuffer();
            	String mod2Type = node.getAttribute("mod2Type");
                String aidPre = node.getAttribute("AIDPre");
                String tl1Path = node.getAttribute("TL1Path");

                String path = node.getAttribute("Path");

                // Integer.decode accepts decimal, 0x-hex and leading-zero octal; a Path it cannot
                // read throws NumberFormatException out of the constructor.
                int tenPathValue = Integer.decode(path);
                keyPathSb.append(cptype);
                keyPathSb.append("-");
                keyPathSb.append(tenPathValue);
                pathModeMap.put(keyPathSb.toString(), mod2Type);
                
                TEAIDPathRuleData aidData =
                    new TEAIDPathRuleData(mod2Type, aidPre, tl1Path, path);
                ArrayList tempList = aidRuleMap.get(cptype);
                if (tempList != null)
                {
                    tempList.add(aidData);
                }
                else
                {
                    ArrayList<TEAIDPathRuleData> list =
                        new ArrayList<TEAIDPathRuleData>();
                    list.add(aidData);
                    aidRuleMap.put(cptype, list);
                }
            }
        }
    }

    /**
     * Non-FAC prefixes and unknown boards use parsePath on the raw text. Otherwise the first row
     * matching mod2, prefix and TL1 path, all case-insensitively, gives its decoded Path. When
     * nothing matches, the result is -1.
     */
    public int getSimplePath(int boardType, String mod2, String aidPre, String tl1Path)
    {
        ArrayList<TEAIDPathRuleData> pathList = aidRuleMap.get(boardType);
        
        if (pathList == null||(!aidPre.equalsIgnoreCase("FAC")))
        {
        	return parsePath(tl1Path);
        }
  
        String hexTl1Path = tl1Path;
        // TETL1SimpleAID fills an AID without path fields with "65535", which the rule file writes
        // as "0xFFFF".
        if(tl1Path.equals("65535"))
        {
        	hexTl1Path = "0xFFFF";
        }
        
        // keep only the part of mod2 before "TCM"
        int tcmIndex = mod2.indexOf("TCM");
        if (tcmIndex != -1)
        {
        	mod2 = mod2.substring(0, tcmIndex);
        }
        
        int size = pathList.size();
        for (int i = 0; i < size; i++)
        {
            TEAIDPathRuleData data = pathList.get(i);
          
            if (data.getMod2Type().equalsIgnoreCase(mod2)
                    && data.getAidPre().equalsIgnoreCase(aidPre)
                    && data.getTL1Path().equalsIgnoreCase(hexTl1Path))
            {
            	int tenValue = Integer.decode(data.getPath());
            	return tenValue;
            }
        }
        return -1;
    }

    /**
     * "65535" and text that is not a plain decimal integer both give -1.
     */
    private int parsePath(String tl1Path)
    {
    	int path = -1;   	
    	
    	if(tl1Path.equals("65535"))
        {
        	return -1; 
        }
     
    	try
    	{  
    		path = Integer.parseInt(tl1Path); 
    	}
    	catch(Exception e)
    	{
    		path = -1; 
    	}
    	
    	return path;
    }
    
    /**
     * Reverse of getSimplePath: finds the first row with matching mod2 (cut at "TCM"), prefix and
     * numeric Path. It returns that row's TL1 path, or "" for "0xFFFF". With no match, or an
     * unknown board, the input is returned unchanged. Once a rule list exists, path must be a
     * decimal integer or Integer.parseInt throws.
     */
    public String getTL1Path(int boardType, String mod2, String aidPre, String path)
    {
        ArrayList<TEAIDPathRuleData> pathList = aidRuleMap.get(boardType);

        if (pathList == null)
        {

            return path;
        }
        
        // keep only the part of mod2 before "TCM"
        int tcmIndex = mod2.indexOf("TCM");
        if (tcmIndex != -1)
        {
            mod2 = mod2.substring(0, tcmIndex);
        }

        int size = pathList.size();

        for (int i = 0; i < size; i++)
        {
            TEAIDPathRuleData data = pathList.get(i);
            int tenValue = Integer.decode(data.getPath());
            
            if (data.getMod2Type().equalsIgnoreCase(mod2)
                    && data.getAidPre().equalsIgnoreCase(aidPre)
                    && tenValue == Integer.parseInt(path))
            {
                if (data.getTL1Path().equals("0xFFFF"))
                {
                	return "";
                }
                else
                {
                	return data.getTL1Path(); 
                }               
            }
        }
        return path;
    }

    /**
     * Ignores mod2 and prefix, so the first row in file order with that numeric Path wins even if
     * several mod2 types share it.
     */
    public String getTL1Path(int boardType, String path)
    {
        ArrayList<TEAIDPathRuleData> pathList = aidRuleMap.get(boardType);

        if (pathList == null)
        {

            return path;
        }

        int size = pathList.size();

        for (int i = 0; i < size; i++)
        {
            TEAIDPathRuleData data = pathList.get(i);
            int tenValue = Integer.decode(data.getPath());
            
            if (tenValue == Integer.parseInt(path))
            {
                if (data.getTL1Path().equals("0xFFFF"))
                {
                	return "";
                }
                else
                {
                	return data.getTL1Path(); 
                }               
            }
        }
        return path;
    }

    /**
     * The key uses path text as given, so it must be decimal: "16" finds a row written "0x10", but
     * "0x10" does not. A missing key gives "".
     */
    public String getCurMod2(int boardType, String path)
    {
		String key = boardType + "-" + path;
		String mod2 = pathModeMap.get(key);
		if(mod2 == null)
		{
			return "";
		}
		else
		{
			return mod2;
		}
    }
    
    /**
     * Returns every decoded Path whose mod2 matches case-insensitively, in file order. Unlike the
     * path lookups, mod2 is not cut at "TCM" here. An unknown board gives an empty list.
     */
    public List<Integer> getPathListFromMod2(int boardType, String mod2)
    {
    	ArrayList<Integer> tmpList = new ArrayList<Integer>();
        ArrayList<TEAIDPathRuleData> pathList = aidRuleMap.get(boardType);
        int tenValue = -1;
        
        if (pathList == null)
        {
            return tmpList;
        }

        int size = pathList.size();

        for (int i = 0; i < size; i++)
        {
            TEAIDPathRuleData data = pathList.get(i);
            tenValue = Integer.decode(data.getPath());
            
            if (data.getMod2Type().equalsIgnoreCase(mod2))
            {		 
                    tmpList.add(tenValue);                          
            }
        }

        return tmpList;

    }
    
    
    /**
     * True once the file had at least one row with a nonzero board type for this board.
     */
    public boolean isSimpleBoard(int boardType)
    {
    	ArrayList<TEAIDPathRuleData> pathList = aidRuleMap.get(boardType);

    	if (pathList == null)
        {
            return false;
        }
    	
    	return true;
    }
}
