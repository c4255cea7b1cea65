/*
 * Reads a board value from the cpType attribute of the first define element. For each
 * comma-separated function name in the value attribute of every support_attr element, it registers
 * that board value through TEPTNUtil as a filter board. A node with no children or no define
 * element is skipped, and the method returns 0 in every case.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.ptn_pub.TEPTNUtil;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * 描述: XML 节点解析器 <br>
 */
public class TEPTNDefineBoardsInterpreter extends XMLInterpreterImpl {

    @Override
    public int interpretXMLTag(Node node) {
        int elmIntVal = 0;
        if (!node.hasChildNodes())
        {
            return 0;
        }
        Element basicInfoElm = (Element) node;
        NodeList defineList = basicInfoElm.getElementsByTagName("define");
        if ((null == defineList) || defineList.getLength() == 0)
        {
        	return 0;
        }
    	Element defineEle = (Element) defineList.item(0);
        String boardName = defineEle.getAttribute("cpType");
        
        // SDXMLInterpreterMgr.parseInt turns the cpType text into one board value, and that value
        // is applied to every support_attr entry below.
        elmIntVal = SDXMLInterpreterMgr.getInstance().parseInt(boardName);
        
        int m = 0;
        NodeList nodeList = basicInfoElm.getElementsByTagName("support_attr");	// 取得属性列表
        m = nodeList.getLength(); 
        
        Element elm = null;
        
        for (int i = 0; i < m; i++) {			// 遍历支持的属性     
			elm = (Element) nodeList.item(i);
		
			String functionList = elm.getAttribute("value");		

			if (null != functionList) {
				// Example: value "a,b" registers the board value under "a" and under "b"; an empty
				// or missing value splits into one empty name, which is still registered.
				String[] functions = functionList.split(",");
				
				if (null != functions && functions.length > 0) {
					for (String func : functions) {
						TEPTNUtil.instance().setFilterBoards(func, elmIntVal);
					}
				}				
			}
		}
        
        return 0;
    }
}
