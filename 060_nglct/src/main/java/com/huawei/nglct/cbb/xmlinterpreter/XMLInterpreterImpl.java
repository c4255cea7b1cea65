/*
 * Default interpreter for macro definitions and include directives among a node's direct children,
 * and the base class the other interpreters extend. macro_desc attributes become named integer
 * macros in SDXMLInterpreterMgr. Each include element has the referenced file parsed through the
 * same manager unless that file is already marked loaded. isSupportReload and appXMLParseFunc
 * return fixed defaults for subclasses to override.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.xml.TEResourceManager;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 实现一个节点的解析功能：宏定义与include文件
 * 
 * 
 */
public class XMLInterpreterImpl implements XMLInterpreter
{
    /**
     * 解析macro_desc和include子节点
     */
    public int interpretXMLTag(Node pRoot)
    {
        if (!pRoot.hasChildNodes())
        {
            return 0;
        }
        String strTemp = null;
        Node pAttr = null;

        /* Start to deal with detail attribute */
        NodeList nodeList = pRoot.getChildNodes();

        int m = nodeList.getLength();
        for (int i = 0; i < m; i++)
        {
            pRoot = nodeList.item(i);
            strTemp = pRoot.getNodeName();
            if ("macro_desc".equals(strTemp))
            {
                NamedNodeMap namedNodeMap = pRoot.getAttributes();
                String macroName = "";
                int iValue;
                int n = namedNodeMap.getLength();
                for (int j = 0; j < n; j++)
                {
                    pAttr = namedNodeMap.item(j);
                    macroName = pAttr.getNodeName();
                    // Every attribute of macro_desc is taken as a macro name with an integer
                    // value. A value that is not an integer after trimming makes Integer.parseInt
                    // throw NumberFormatException, which propagates out of the whole call.
                    iValue = Integer.parseInt(pAttr.getNodeValue().trim());
                    SDXMLInterpreterMgr.getInstance().addMacorValue(macroName, iValue);
                }
            }
            // 处理include
            else if ("include".equals(strTemp))
            {
                Element element = (Element)pRoot;
                String fileName = element.getAttribute("file");
                String bundleName = element.getAttribute("bundlename");
                // The file attribute is relative to the resource root; the prefixed path is also
                // the key used for the loaded check and for addLoadedFile.
                fileName = TEResourceManager.getPath() + fileName;

                // 判断文件是否加载过？
                boolean isLoaded = SDXMLInterpreterMgr.getInstance().isLoaded(fileName);
                if (!isLoaded)
                {
                    TELogFactory.getNormalLogger().info( "include bundlename is " + bundleName + ";include filename is " + fileName);
                    
                    int result=0;
                    // getAttribute returns an empty string for a missing attribute, so an absent
                    // bundlename takes this branch.
                    if (null == bundleName || "".equals(bundleName))
                    {
                        result = SDXMLInterpreterMgr.getInstance().parseXMLFile(fileName);
                        // when parsing failed, retry with the "abspath" attribute
                        if (element.hasAttribute("abspath") && result != 0)
                        {
                            String absPath = element.getAttribute("abspath");
                            result = SDXMLInterpreterMgr.getInstance().parseXMLfile(fileName, null, absPath);
                        }
                    }
                    else
                    {
                        // With a bundle name the file is parsed through the bundle overload, and
                        // no abspath retry is attempted.
                        result = SDXMLInterpreterMgr.getInstance().parseXMLFile(bundleName, fileName);
                    }
                    // Only a zero result marks the file as loaded, so a failed include is tried
                    // again if another include names the same file.
                    if (result == 0)
                    {
                        SDXMLInterpreterMgr.getInstance().addLoadedFile(fileName);
                    }
                }
            }
        }
        return 0;
    }

    /**
     * The base interpreter reports no reload support; subclasses may override this.
     */
    public boolean isSupportReload()
    {
        return false;
    }

	/**
	 * 支持应用程序解析拓展入口，如果应用程序需要解析有特殊要求的XML，那么自己实现子类，然后自动注册进解析器映射表，标签名为宏修改完以后的标签名。
	 * @param funKey 解析键
	 * @param tag 当前节点
	 * @param para 解析参数
	 * @return 0
	 */
	public int appXMLParseFunc(TEParserKey funKey, Node tag, TEParserPara para)
	{
		return 0;
	}
}
