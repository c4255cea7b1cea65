/*
 * Reads a version XML file into a TEPnpVersion supplied by the caller. It walks root, then the
 * first package child, then that package's first dev child, whose attributes and version children
 * fill the object. Each filled version is also passed to the TEDevSTask singleton through
 * AddTmpVersion under the device type. parse is the only public entry point: it returns 2 when the
 * file cannot be parsed or the root has no children, and 0 otherwise.
 */
package com.huawei.nglct.cbb.pnp.xmlparser;

import com.huawei.nglct.cbb.pnp.devpkg.TEDevSTask;
import com.huawei.nglct.cbb.pnp.model.TEPnpVersion;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.string.TEConvertUtil;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VersionXMLParser
{
    /**
     * Only static methods are offered, so instances are not created.
     */
    private VersionXMLParser()
    {
    }
    public static int parse(String filepath, TEPnpVersion pnpVersion)
    {
        Document doc = TEParseXMLFile.parseFile(filepath);

        if(null == doc)
        {
            return 2;
        }

        // Only the first root element is used.
        NodeList nodeList = doc.getElementsByTagName("root");
        Node node = nodeList.item(0);
        int res = interpretRootXMLTag(node,pnpVersion);
        if(res != 0)
        {
            return 2;
        }

        return 0;
    }

    /**
     * Stops at the first package child, and later package elements are ignored. A package without
     * children or without a dev still leads to 0.
     */
    private static int interpretRootXMLTag(Node nodeRoot, TEPnpVersion pnpVersion)
    {
        if(!nodeRoot.hasChildNodes())
        {
            return 2;
        }


        Node node = null;

        NodeList nodeList = nodeRoot.getChildNodes();

        final int m = nodeList.getLength();

        for(int i = 0;i < m;i++)
        {
            node = nodeList.item(i);

            String nodeName = node.getNodeName();

            if("package".equals(nodeName))
            {
                interpretPackageXMLTag(node,pnpVersion);
                break;
            }
        }

        return 0;
    }

    /**
     * Only the first dev child of the package is read.
     */
    private static int interpretPackageXMLTag(Node nodeRoot, TEPnpVersion pnpVersion)
    {
        if(!nodeRoot.hasChildNodes())
        {
            return 2;
        }

        Node node = null;

        NodeList nodeList = nodeRoot.getChildNodes();

        final int m = nodeList.getLength();

        for(int i = 0;i < m;i++)
        {
            node = nodeList.item(i);

            String nodeName = node.getNodeName();

            if("dev".equals(nodeName))
            {
                InterpretXMLDevTag(node,pnpVersion);
                break;
            }
        }

        return 0;
    }

    /**
     * Writes into the caller's object rather than a new one. devType stays 0 when the devtype
     * attribute is missing.
     */
    private static void InterpretXMLDevTag(Node node, TEPnpVersion pnpVersion)
    {
        Node attr = null;
        String name = "";
        String value = "";

        int devType = 0;

        NamedNodeMap namedNodeMap = node.getAttributes();

        final int m =namedNodeMap.getLength();

        for(int i = 0;i < m;++i)
        {
            attr = namedNodeMap.item(i);

            name = attr.getNodeName();
            value = attr.getNodeValue();

            if("devtype".equals(name))
            {
                devType = Integer.parseInt(value);
                pnpVersion.setDevType(devType);
            }
            else if("devdir".equals(name))
            {
                pnpVersion.setDevDir(value);
            }
            else if("devdirname".equals(name))
            {
                pnpVersion.setDevDirName(value);
            }
        }

        if(!node.hasChildNodes())
        {
            return;
        }

        NodeList nodeList = node.getChildNodes();
        final int n = nodeList.getLength();

        // Each version child updates the same pnpVersion before it is registered. After parsing,
        // the object holds the values of the last version element.
        for(int j = 0;j < n;++j)
        {
            node = nodeList.item(j);

            if("version".equals(node.getNodeName()))
            {
                InterpretXMLVersionTag(pnpVersion,node);

                TEDevSTask.getInstance().AddTmpVersion(devType,pnpVersion);
            }
        }
    }

    /**
     * PNPBaseVer is stored as text and as an integer, and PNPVersion as an int. PNPBaseFormatVer
     * is parsed as a float and truncated, e.g. "3.5" gives 3.
     */
    private static void InterpretXMLVersionTag(TEPnpVersion pnpVersion, Node node)
    {
        Node attr = null;
        String name = "";
        String value = "";

        NamedNodeMap namedNodeMap = node.getAttributes();
        final int m =namedNodeMap.getLength();

        for(int i = 0;i < m;++i)
        {
            attr = namedNodeMap.item(i);

            name = attr.getNodeName();
            value = attr.getNodeValue();

            if("PNPBaseVer".equals(name))
            {
                pnpVersion.setStrPnpBaseVer(value);
                pnpVersion.setPnpBaseVer(TEConvertUtil.convertVerStrToInt(value));
            }

            if("PNPVersion".equals(name))
            {
                pnpVersion.setPnpVersion(Integer.parseInt(value));
            }
            else if("PNPBaseFormatVer".equals(name))
            {
                int baseFormatVer = (int)Float.parseFloat(value);
                pnpVersion.setPnpBaseFormatVer(baseFormatVer);
            }
        }
    }
}
