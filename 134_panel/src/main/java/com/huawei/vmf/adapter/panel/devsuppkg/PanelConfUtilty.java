/*
 * Reads panel configuration XML: the panelInfo document in a device type's panel directory, the
 * picture names in its type elements, and the CCC frame type name from a fixed frames file.
 * prasePanelInfo finds and parses the panel document through DevSupPkgMgr.getFilePath and
 * XmlParser. getAllTypeOfPic and getPicFileName each parse it again on every call and then query
 * it. Failures are logged and surface as null returns instead of exceptions.
 */
package com.huawei.vmf.adapter.panel.devsuppkg;

import com.huawei.vmf.adapter.panel.data.GlobalData;
import com.huawei.vmf.adapter.panel.util.PanelConstants;
import com.huawei.vmf.adapter.panel.util.XmlParser;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.XPath;
import org.dom4j.io.SAXReader;
import org.jaxen.SimpleVariableContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class PanelConfUtilty
{
    /**
     * 日志记录器
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PanelConfUtilty.class);
    /**
     * Feature names for the SAXReader in getCCCFrameTypeName: the first two turn off external
     * general and parameter entities, and the third makes the parser reject any DOCTYPE
     * declaration.
     */
    private static final String SAX_FEATURE_1 = "http://xml.org/sax/features/external-general-entities";
    private static final String SAX_FEATURE_2 = "http://xml.org/sax/features/external-parameter-entities";
    private static final String SAX_FEATURE_3 = "http://apache.org/xml/features/disallow-doctype-decl";

    /**
     * 解析panelInfo文件
     * 
     * @param deviceType 父设备类型
     * @param deviceVersion 父设备版本
     * @return 解析出的文档，失败或未找到时为null
     */
    public static Document prasePanelInfo(String deviceType, String deviceVersion)
    {
        Document document = null;
        try
        {
            // 获取相应目录
            File directory = DevSupPkgMgr.getFilePath(deviceType);

            File[] files = directory.listFiles();
            // 读取panel文件
            if (files != null)
            {
                for (File file : files)
                {
                    // String.matches needs the whole name to match, so only a file named exactly
                    // panelInfo, with no extension, is parsed, and the loop stops at the first one
                    // found.
                    if (file.getName().matches("panelInfo"))
                    {
                        URL url = file.toURI().toURL();
                        document = XmlParser.parse(url);
                        break;
                    }
                }
            }
        }
        catch (Exception e)
        {
            LOGGER.error("getPkgInfo fail: ", e);
        }
        return document;
    }

    /**
     * Maps the name attribute of every type element in the panel document to its text; for
     * example, <type name="front">a.png</type> gives front -> a.png. A later element with the same
     * name overwrites an earlier one, a missing name attribute becomes a null key, and the result
     * is null when the document cannot be found or parsed.
     */
    public static Map<String, String> getAllTypeOfPic(String deviceType, String deviceVersion)
    {
        Document document = prasePanelInfo(deviceType,deviceVersion);
        if(null == document)
        {
            return null;
        }
        String path = ("//type");
        @SuppressWarnings("unchecked")
        List<Node> nodes = document.selectNodes(path);
        if (null == nodes)
        {
            return null;
        }
        Map<String, String> typeMap = new HashMap<String, String>();
        for (Node node : nodes)
        {
            Element element = (Element) node;
            typeMap.put(element.attributeValue("name"), element.getText());
        }
        
        return typeMap;
    }

    /**
     * Returns the text of the first type element whose name attribute equals type, or null when
     * either the document or the element is missing.
     */
    public static String getPicFileName(String type, String deviceType, String deviceVersion)
    {
        Document document = prasePanelInfo(deviceType,deviceVersion);
        if(null == document)
        {
            return null;
        }
        // type通过变量绑定传入，避免拼接进XPath表达式
        XPath xpath = document.createXPath("//type[@name=$name]");
        SimpleVariableContext variables = new SimpleVariableContext();
        // String.valueOf turns a null type into the string "null", which then matches only an
        // element with that literal name.
        variables.setVariableValue("name", String.valueOf(type));
        xpath.setVariableContext(variables);
        Node node = xpath.selectSingleNode(document);
        if (null == node)
        {
            return null;
        }
        return node.getStringValue();
    }

    /**
     * CCC帧类型
     * 
     * @return CCC帧类型名称，解析失败时为null
     */
    public static String getCCCFrameTypeName()
    {
        String typeName = null;
        String filePath = null;
        if (GlobalData.isIndependence())
        {
            // The frames file sits at
            // <root><CONFIGFILE_ROOT>/frames/frametype_ccc/frametype_ccc.xml, with the root chosen
            // the same way as in DevSupPkgMgr.getFilePath.
            filePath = PanelConstants.QATROOT_DL + PanelConstants.CONFIGFILE_ROOT + File.separator + "frames"
                    + File.separator + "frametype_ccc" + File.separator + "frametype_ccc.xml";
        }
        else
        {
            filePath = PanelConstants.QATROOT_JC + PanelConstants.CONFIGFILE_ROOT + File.separator + "frames"
                    + File.separator + "frametype_ccc" + File.separator + "frametype_ccc.xml";
        }
        File file = FileGenerator.generate(filePath);
        SAXReader reader = null;
        try
        {
            reader = new SAXReader();
            reader.setFeature(SAX_FEATURE_1, false);
            reader.setFeature(SAX_FEATURE_2, false);
            reader.setFeature(SAX_FEATURE_3, true);
        }
        catch (SAXException e)
        {
            // A feature the parser does not support is only logged at info level, and parsing goes
            // on with the features already set.
            LOGGER.info("Set SAXReader feature failed!", e);
        }
        try
        {
            Document doc = reader.read(file);
            // Only the first cccframeTypes/type element is read, and its text is trimmed; a
            // missing element or a parse error leaves the result null.
            Element e = (Element) doc.selectSingleNode("/cccframeTypes/type");
            if (null != e)
            {
                typeName = e.getText().trim();
            }
        }
        catch (DocumentException e)
        {
            LOGGER.error("parse ccc frame error. frame file name = {}.", CommonUtil.getRelativePath(filePath));
        }
        return typeName;
    }
}
