/*
 * Loads the extended property descriptions for one object xpath from the Properties_Extend.xml in
 * the guicustom folder of the device type and version, and returns them as a PropertiesExtendDesc.
 * The file is read again on every call. The first XPATH element whose name attribute equals the
 * requested xpath supplies the property map, which setExProperties builds. One shared instance is
 * handed out through getInstance.
 */
package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("rawtypes")
public class PropertiesExtendXmlUtil
{

    private static final Logger logger = LoggerFactory.getLogger(PropertiesExtendXmlUtil.class);

    /**
     * The holder class is initialised on the first call, so the instance is created lazily and
     * only once, and class initialisation makes that thread-safe.
     */
    public static PropertiesExtendXmlUtil getInstance()
    {
        return PropertiesExtendXmlUtilSingleton.INSTANCE;
    }

    private static final class PropertiesExtendXmlUtilSingleton
    {
        private static final PropertiesExtendXmlUtil INSTANCE = new PropertiesExtendXmlUtil();
    }


    public PropertiesExtendDesc getxPathPropertiesExDesc(SchemaId schemaId, String xPath)
    {
        // A null or empty xpath returns null, as does a file that fails to parse; an xpath with no
        // matching XPATH element instead yields a result with an empty map.
        if ((null == xPath) || "".equals(xPath))
        {
            return null;
        }

        PropertiesExtendDesc result = new PropertiesExtendDesc();

        result.setXPath(xPath);

        // Only the schema's device type and version choose the folder.
        String file = ConfigFrameUtil.getDefaultFolderPath(schemaId.getDeviceType(), schemaId.getDeviceVersion(), null)
                + File.separator + "guicustom" + File.separator + "Properties_Extend.xml";
        File fileTmp = FileGenerator.generate(file);
        SAXReader reader = XmlUtil.newSAXReader();
        
        Document doc = null;
        try
        {
            doc = reader.read(fileTmp);
        }
        catch (DocumentException e)
        {
            if (logger.isErrorEnabled())
            {
                logger.error("Read dynamic menu config file:" +CommonUtil.getRelativePath(file) + "fail.", e);
            }
            return null;
        }
        
        Element root = doc.getRootElement();
        Element xpathElement = null;
        Iterator<?> xpathIterator = null;
        String xpathtmp = null;

        Map<String, Map<String, String>> proExMap = new HashMap<String, Map<String, String>>();
        xpathIterator = root.elementIterator("XPATH");
        while (xpathIterator.hasNext())
        {
            xpathElement = (Element) xpathIterator.next();
            xpathtmp = xpathElement.attributeValue("name");

            // Only the first matching XPATH element is used; any later element with the same name
            // is ignored.
            if (xPath.equals(xpathtmp))
            {
                setExProperties(xpathElement, proExMap);
                break;
            }

        }

        result.setExDescMap(proExMap);

        return result;
    }

    @SuppressWarnings("unchecked")
    private void setExProperties(Element xpathElement, Map<String, Map<String, String>> proExMap)
    {
        Element property = null;
        Element prodes = null;
        Iterator extendIterator = null;

        String proName = null;
        Map<String, String> singleproExMap = null;

        // Expects a PROPERTIES child holding PROPERTY elements, and maps each property name to its
        // EXTENDDES name/value pairs. A property name that repeats keeps only its last occurrence,
        // as does a repeated EXTENDDES name within one property.
        Iterator propertyIterator = xpathElement.element("PROPERTIES").elementIterator("PROPERTY");

        while (propertyIterator.hasNext())
        {
            property = (Element) propertyIterator.next();
            proName = property.attributeValue("name");
            singleproExMap = new HashMap<String, String>();

            extendIterator = property.elementIterator("EXTENDDES");

            while (extendIterator.hasNext())
            {
                prodes = (Element) extendIterator.next();
                singleproExMap.put(prodes.attributeValue("name"), prodes.attributeValue("value"));
            }

            proExMap.put(proName, singleproExMap);
        }
    }
}
