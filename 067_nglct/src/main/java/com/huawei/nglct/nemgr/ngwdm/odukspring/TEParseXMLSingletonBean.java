/*
 * Supplies the board types that support ODUk SPRing at a given level, taken from an XML
 * configuration in the package's jar plus a map kept by TECircuitPackDescription. A single lazily
 * created instance parses the XML on first demand into a level-to-boards map, and later calls
 * reuse it. If parsing fails or yields no level, the map stays empty and the load is tried again
 * on the next call. Each query returns a new list, XML entries first, then those from
 * TECircuitPackDescription.
 */
package com.huawei.nglct.nemgr.ngwdm.odukspring;

import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.circuitpack.TESupportODUkSPRingBoardTypeBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 解析ODUkSPRingXML文件Bean
 * <pre>
 * 内部使用该类会加载boardtypeXML文件
 * 其中通过level区分不同级别的板卡类型，属于同一级别保护类型里，可存在不同板卡类型
 * 具体参考配置文件nemgr/ngwdm/conf/odukspring/odukspringboardtype.xml文件
 * </pre>
 *  
 */
public class TEParseXMLSingletonBean {
	
    /**
     * 维护不同级别的ODUkSPRing board类型, key：级别，value：board信息列表
     */
	private HashMap<Integer, List<TESupportODUkSPRingBoardTypeBean>> odukSPRingBoardType =
            new HashMap<Integer, List<TESupportODUkSPRingBoardTypeBean>>();
	
	/**
	 * Created on the first getInstance call; getInstance is synchronized so only one instance is
	 * built.
	 */
	private static TEParseXMLSingletonBean m_instance = null;
	
	/**
	 * Path of the board type XML, resolved inside this class's jar package.
	 */
	private static final String FILE_PATH = "nemgr" + File.separator + "ngwdm"
			 + File.separator + "conf" + File.separator +"odukspring" + File.separator + "odukspringboardtype.xml";
	
	public static synchronized TEParseXMLSingletonBean getInstance() {
        if (m_instance == null) {
            m_instance = new TEParseXMLSingletonBean();
        }
        return m_instance;
    }
	
    /**
     * 获取ODUkSPRingboard类型的值
     * 
     * @param neid
     *            网元ID
     * @param level
     *            ODUkSPRing级别
     * @return ODUkSPRing支持的板卡类型列表
     */
    public List<TESupportODUkSPRingBoardTypeBean> getBoardType(int neid, int level) {

        List<TESupportODUkSPRingBoardTypeBean> boardTypeList = new ArrayList<TESupportODUkSPRingBoardTypeBean>();

        // 解析odukspringboardtype.xml文件
        if (odukSPRingBoardType.isEmpty()) {
            loadBoardTypeData(neid);
        }

        // Used as the key into both maps, which are keyed by Integer level.
        Integer levelInteger = new Integer(level);

        if (odukSPRingBoardType.containsKey(levelInteger)) {

            boardTypeList.addAll(odukSPRingBoardType.get(levelInteger));
        }

        // Entries from this map are appended after the XML ones; a level found in neither gives an
        // empty list.
        Map<Integer, List<TESupportODUkSPRingBoardTypeBean>> boardMap = TECircuitPackDescription
                .getInstance().getOdukSpringMap();
        if (boardMap.containsKey(levelInteger)) {
            boardTypeList.addAll(boardMap.get(levelInteger));
        }

        return boardTypeList;
    }
    
    private TEParseXMLSingletonBean() {
    }
    
    /**
     * Fills the level map from the XML: each "level" child of the root gives one list, and each
     * "boardtype" child inside it gives one board bean. A parse error is logged and leaves the map
     * untouched.
     */
    private void loadBoardTypeData(int neid) {
		
        JarPackage jarPackage = TEJarPackageManager.getInstance().getJarPackage(
        		TEParseXMLSingletonBean.class);
        
        Document doc = null;
        try {
			doc = TEParseXMLFile.parseFile(jarPackage, FILE_PATH);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Parse XML File fail!", e);
			return;
		}
		
		// 此时只有一个根节点
		NodeList firstNodeList = doc.getChildNodes();  
		// The document's first child is treated as the root element.
		Node firstNode = firstNodeList.item(0);
		
		//根节点下的各级别节点
		NodeList secondNodeList = firstNode.getChildNodes();  
		
		for (int i=0, m=secondNodeList.getLength(); i < m; i++) {
			Node secondNode = secondNodeList.item(i);
			
			if (secondNode.getNodeName().equalsIgnoreCase("level")) {
				// A missing value attribute or non-numeric value throws here and is not caught;
				// levels put before that point stay in the map.
				Integer level = Integer.valueOf(secondNode.getAttributes().getNamedItem("value").getNodeValue());
				List<TESupportODUkSPRingBoardTypeBean> boardTypeList = 
						new ArrayList<TESupportODUkSPRingBoardTypeBean>();
				
				NodeList thirdNodeList = secondNode.getChildNodes();
				
				// 对每个级别下的具体板卡类型解析
				for (int j = 0, n = thirdNodeList.getLength(); j < n; j++) {
					Node thirdNode = thirdNodeList.item(j);
					
					if (thirdNode.getNodeName().equalsIgnoreCase("boardtype")) {
						NamedNodeMap namedNodeMap = thirdNode.getAttributes();
						
						String boardTypeName = namedNodeMap.getNamedItem("name").getNodeValue();
						int boardType = Integer.parseInt(namedNodeMap.getNamedItem("value").getNodeValue());
						String portStr = namedNodeMap.getNamedItem("portlist").getNodeValue();
						int pathNum = Integer.parseInt(namedNodeMap.getNamedItem("pathnum").getNodeValue());
						int pathBegin = 0;
						// pathbegin is optional and defaults to 0.
						if (namedNodeMap.getNamedItem("pathbegin") != null) {
							pathBegin = Integer.valueOf(namedNodeMap.getNamedItem("pathbegin").getNodeValue());
						}
						// 解析端口列表，支持逗号分隔及"起始-结束"形式的范围
						List<Integer> portList = new ArrayList<Integer>();
						// Tokens are single ports or ranges, e.g. "1-3,5" yields 1, 2, 3, 5.
						StringTokenizer token = new StringTokenizer(portStr, ",");
                        while (token.hasMoreTokens()) {
                        	String subStr = token.nextToken();
                        	int index = subStr.indexOf("-");
                        	// Only a dash after the first character marks a range, so a token
                        	// starting with "-" is parsed as one number.
                        	if (index > 0) {
                        		int min = Integer.parseInt(subStr.substring(0, index));
                            	int max = Integer.parseInt(subStr.substring(index + 1));
                            	// A range whose start exceeds its end adds no ports.
                            	while (min <= max) {
                            		portList.add(new Integer(min));
                            		min++;
                            	}
                        	} else {
                        		portList.add(Integer.valueOf(subStr));
                        	}
                            
                        }
						
						TESupportODUkSPRingBoardTypeBean boardTypeBean =
								new TESupportODUkSPRingBoardTypeBean(boardType, boardTypeName, portList,
										pathNum, pathBegin);
						boardTypeList.add(boardTypeBean);
					}
				}
				
				// 将级别对应的板卡信息加入到map中
				odukSPRingBoardType.put(level, boardTypeList);
				
			}
		}
	}
}
