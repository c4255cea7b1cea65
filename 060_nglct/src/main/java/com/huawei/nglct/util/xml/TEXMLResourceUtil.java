/*
 * Looks up a key in XML resource files by finding an element whose tag name is the key and
 * returning its value attribute. An empty string stands for not found or unparsable. The list
 * overload searches several files under the resource path in reverse order.
 */
package com.huawei.nglct.util.xml;

import com.huawei.nglct.common.TEParseXMLFile;

import java.io.File;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 描述：资源的解析和封装
 *
 */
public class TEXMLResourceUtil
{
    /**
     * 解析指定文件，返回resourceID,message
     * 
     * @param fileName
     *            指定的文件名
     * @param key
     *            键值
     * @return 解析内容
     */
    public static String getString(String fileName, String key)
    {
        // fileName is parsed exactly as given, without the resource path prefix that the list
        // overload adds.
        Document doc = TEParseXMLFile.parseFile(fileName);
        if (null == doc)
        {
            return "";
        }

        // 获取ResourceID标签列表
        NodeList nodeList = doc.getElementsByTagName(key);
        if ((null == nodeList) || (0 == nodeList.getLength()))
        {
            return "";
        }

        // 获取ResourceID内的值
        Element node = null;
        node = (Element) nodeList.item(0);
        // Only the first matching element counts, and under the DOM API a missing value attribute
        // also gives "".
        return node.getAttribute("value");

    }

    /**
     * 解析指定文件，返回resourceID,message
     * 
     * @param fileNames
     *            指定的文件名（数组）
     * @param key
     *            键值
     * @return 解析内容
     */
    public static String getString(ArrayList<String> fileNames, String key)
    {
        String fullFileName;
        // 从后向前按照文件解析，返回第一个找到的值
        for (int i = fileNames.size() - 1; i >= 0; i--)
        {
            // Walking from the last index down means later files override earlier ones. For
            // ["base.xml", "extra.xml"], extra.xml is tried first, and base.xml only if extra.xml
            // fails to parse or lacks the key.
            fullFileName = fileNames.get(i);
            fullFileName = TEResourceManager.getPath() + File.separator + fullFileName;
            Document doc = TEParseXMLFile.parseFile(fullFileName);
            if (null == doc)
            {
                continue;
            }

            // 获取ResourceID标签列表
            NodeList nodeList = doc.getElementsByTagName(key);
            if ((null == nodeList) || (0 == nodeList.getLength()))
            {
                continue;
            }

            // 获取ResourceID内的值
            Element node = null;
            node = (Element) nodeList.item(0);
            return node.getAttribute("value");
        }
        return "";
    }
}
