/*
 * Registers a board type under each function name it supports. interpretXMLTag parses the cpType
 * attribute of the first define element into a board value. It then splits every support_attr
 * value on commas and passes each name, with that value, to TEPTNUtil.setFilterBoards. It returns
 * 0 whether or not anything was registered.
 */
package com.huawei.nglct.nemgr.ptn.model.ptn_pub;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEPTNDefineBoardsInterpreter extends XMLInterpreterImpl
{
    public TEPTNDefineBoardsInterpreter()
    {
        super();
    }

    public int interpretXMLTag(Node node)
    {
        if (!node.hasChildNodes())
            return 0;

        Element element = (Element) node;
        NodeList defineList = element.getElementsByTagName("define");

        if (null == defineList || defineList.getLength() == 0)
            return 0;

        Element defineEle = (Element) defineList.item(0);
        String boardName = defineEle.getAttribute("cpType");
        int boardValue = SDXMLInterpreterMgr.getInstance().parseInt(boardName);

        NodeList nodeList = element.getElementsByTagName("support_attr");
        Element elm = null;
        int m = nodeList.getLength();

        for (int i = 0; i < m; i++)
        {
            elm = (Element) nodeList.item(i);
            String functionList = elm.getAttribute("value");
            // getAttribute returns an empty string for a missing attribute, so such a support_attr
            // registers the board once under an empty name; the split parts are not trimmed.
            if (null != functionList)
            {
                String[] functions = functionList.split(",");
                if (null != functions && functions.length > 0)
                {
                    for (String func : functions)
                    {
                        TEPTNUtil.instance().setFilterBoards(func, boardValue);
                    }
                }
            }
        }
        return 0;
    }
}
