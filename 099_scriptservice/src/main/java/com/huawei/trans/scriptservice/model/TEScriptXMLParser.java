/*
 * Loads script enum definitions from a fixed XML file under the iMap root into a map supplied by
 * the caller. For every Cmd element it registers the command name-to-ID mapping with
 * TECmdNameConvert. For each nested Para it then builds a key from the command ID, parameter name
 * and extendid, and stores the parsed list of number/string value pairs. connnect must supply the
 * map before parseScriptEnumXML runs.
 */
package com.huawei.trans.scriptservice.model;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.trans.scriptservice.util.TESysConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEScriptXMLParser {
	
	public static final String SCRIPT_ENUM_FILE_NAME = TESysConfiguration.getIMapRootPath()+File.separator+"rtsp"+File.separator+"CBBTrans/cbb/trans/core/conf/xml/script/script_enum.xml";
	
	protected Map<TEEnumMapKey, List<TEEnumPair>> enumMap;
	
	public void connnect(Map<TEEnumMapKey, List<TEEnumPair>> enumMap){
		this.enumMap  = enumMap;
	}
	
	
	/**
	 * Parse script enum xml 
	 */
	public void parseScriptEnumXML() {		
		// If the file is missing or cannot be parsed, the result is null and the map is left
		// unchanged.
		Document doc = TEParseXMLFile.parseFile(SCRIPT_ENUM_FILE_NAME);
		if(null == doc){
			return ;
		}
		NodeList cmds = doc.getElementsByTagName("Cmd");
		int iSize;
		iSize = cmds.getLength();
		for (int i = 0; i < iSize; i++) {
			Element cmdElement = (Element) cmds.item(i);
			// getAttribute returns an empty string for a missing attribute, so an absent or
			// non-numeric cmdid or extendid makes parseInt throw NumberFormatException and ends
			// the rest of the load.
			int curCmdID = Integer.parseInt(cmdElement.getAttribute("cmdid"));
			String curCmdName = cmdElement.getAttribute("name");
			TECmdNameConvert.addCmdNameIDMap(curCmdName, curCmdID);
			NodeList paras = cmdElement.getElementsByTagName("Para");

			int jSize = paras.getLength();
			for (int j = 0; j < jSize; j++) {
				Element paraElement = (Element) paras.item(j);
				NodeList values = paraElement.getElementsByTagName("Value");
				String paraName = paraElement.getAttribute("name");
				int extendid = Integer.parseInt(paraElement
						.getAttribute("extendid"));
				TEEnumMapKey enumMapKey = new TEEnumMapKey(curCmdID, paraName,
						extendid);
				List<TEEnumPair> valueList = parseScriptEumValue(values);
				// A repeated command/parameter/extendid key replaces the earlier value list.
				enumMap.put(enumMapKey, valueList);

			}
		}
	}
	
	/**
	 * Values whose num attribute is empty after trimming are skipped, not stored as zero.
	 */
	protected static List<TEEnumPair>  parseScriptEumValue(NodeList values){
		
		List<TEEnumPair>  valueList = new ArrayList<TEEnumPair>();
		
		int size = values.getLength();
		for (int i = 0; i < size; i++) {

			Element valueElement = (Element) values.item(i);
			
			String strNum = valueElement.getAttribute("num").trim();
			
			int numValue = 0;
			if(!"".equals(strNum)){
				// The prefix chooses the radix: "0x1F" gives 31, "017" is read as octal and gives
				// 15, and "0" on its own or "42" are read as decimal.
				if (strNum.startsWith("0x")||strNum.startsWith("0X")) {
					numValue = Integer.parseInt(strNum.substring(2), 16);
				} else if (strNum.startsWith("0") && strNum.length() > 1) {
					numValue = Integer.parseInt(strNum.substring(1), 8);
				} else {
					numValue = Integer.parseInt(strNum);
				}
			}else{
				continue;
			}
			String strValue = valueElement.getAttribute("str");
			TEEnumPair enumPair = new TEEnumPair(numValue, strValue);
			valueList.add(enumPair);

		}
		
		return valueList;
	}

}
