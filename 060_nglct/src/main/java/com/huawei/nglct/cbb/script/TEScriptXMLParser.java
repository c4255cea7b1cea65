/*
 * Loads the script enumeration XML into a map shared with the caller. Each key combines command
 * ID, parameter name and extend ID, and holds the ordered number-to-string pairs declared for that
 * parameter. connnect must hand over the map before parseScriptEnumXML runs, because parsing
 * writes straight into it.
 */
package com.huawei.nglct.cbb.script;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.system.TESystemUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEScriptXMLParser {

    /**
     * The path is resolved once, when the class loads, from the environment prefix followed by a
     * fixed relative location.
     */
    public static final String SCRIPT_ENUM_FILE_NAME = TESystemUtil.getIMAPEnvironment()
            + "rtsp" + File.separator + "cbb_trans/cbb/trans/core/conf/xml/script/script_enum.xml";

    protected Map<TEEnumMapKey, List<TEEnumPair>> enumMap;

    public void connnect(Map enumMap) {
        // 与调用方共享同一个enumMap对象
        this.enumMap = enumMap;
    }

    /**
     * 
     * 描述：解析脚本枚举文件
     */
    public void parseScriptEnumXML() {
        // 获得XML对象
        Document doc = TEParseXMLFile.parseFile(SCRIPT_ENUM_FILE_NAME);
        // 解析xmlScript文件
        if (null == doc) {
            // When the file cannot be parsed, the map is left unchanged.
            return;
        }

        // 得到Cmd节点列表
        NodeList cmds = doc.getElementsByTagName("Cmd");
        // 处理Cmd列表
        // 获得Cmd列表长度
        int iSize = cmds.getLength();
        for (int i = 0; i < iSize; i++) {
            Element cmdElement = (Element) cmds.item(i);
            // 获得命令的ID
            int curCmdID = Integer.valueOf(cmdElement.getAttribute("cmdid"));

            // 获得Cmd节点中的Para列表
            NodeList paras = cmdElement.getElementsByTagName("Para");

            // 处理Para列表
            int jSize = paras.getLength();
            for (int j = 0; j < jSize; j++) {
                Element paraElement = (Element) paras.item(j);
                // 获得Para中的所有Value列表
                NodeList values = paraElement.getElementsByTagName("Value");
                // 获得Para节点的name 和 extendid
                String paraName = paraElement.getAttribute("name");
                int extendid = Integer.valueOf(paraElement.getAttribute("extendid"));
                // 生成枚举映射键
                TEEnumMapKey enumMapKey = new TEEnumMapKey(curCmdID, paraName, extendid);
                // 解析单个Value，获取其num和str的值
                List valueList = parseScriptEumValue(values);
                // A repeated (cmdid, name, extendid) key replaces the list stored earlier, so the
                // last declaration wins.
                enumMap.put(enumMapKey, valueList);
            }
        }
    }

    /**
     * 
     * 描述：单个value节点，用于获取其num和str的值
     */
    protected static List parseScriptEumValue(NodeList values) {
        List<TEEnumPair> valueList = new ArrayList<TEEnumPair>();
        // 处理Value列表
        int size = values.getLength();
        for (int i = 0; i < size; i++) {
            Element valueElement = (Element) values.item(i);
            // 检索Value的num值，可能是十进制、十六进制和八进制
            String strNum = valueElement.getAttribute("num").trim();
            int numValue = 0;
            // A Value with an empty num is skipped, so the returned list can be shorter than the
            // Value list.
            if (strNum == null || "".equals(strNum)) {
                continue;
            }
            // num accepts three bases: "0x1F" or "0X1F" gives 31, "017" is octal and gives 15, and
            // "0" alone or "12" are decimal, giving 0 and 12.
            if (strNum.startsWith("0x") || strNum.startsWith("0X")) {
                numValue = Integer.parseInt(strNum.substring(2), 16);
            } else if (strNum.startsWith("0") && strNum.length() > 1) {
                // A leading zero followed by a non-octal digit, such as "08", throws
                // NumberFormatException.
                numValue = Integer.parseInt(strNum.substring(1), 8);
            } else {
                numValue = Integer.parseInt(strNum);
            }
            // 获取Value str的值
            String strValue = valueElement.getAttribute("str");
            // 生成枚举值对
            TEEnumPair enumPair = new TEEnumPair(numValue, strValue);
            // 加到列表中
            valueList.add(enumPair);
        }
        return valueList;
    }

}
