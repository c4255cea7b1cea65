/*
 * Reads device static data from an XML node handed over through XMLInterpreterImpl. Each dev child
 * of that node yields one TEPnpVersion, filled first from the dev attributes and then from its
 * version children. Each filled object is registered with the TEDeviceStaticDataMgr singleton
 * under the device type.
 */
package com.huawei.nglct.cbb.pnp.xmlparser;

import com.huawei.nglct.cbb.pnp.model.TEDeviceStaticDataMgr;
import com.huawei.nglct.cbb.pnp.model.TEPnpVersion;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.util.string.TEConvertUtil;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DeviceStaticDataInterpreter extends XMLInterpreterImpl
{
    /**
     * Only direct children named dev are handled, and other nodes such as whitespace text are
     * skipped. The result is 0 in every case, including a parent with no children.
     */
    @Override
    public int interpretXMLTag(Node nodeParent)
    {
        if(!nodeParent.hasChildNodes())
        {
            return 0;
        }


        Node node = null;

        NodeList nodeList = nodeParent.getChildNodes();

        final int m = nodeList.getLength();

        for(int i = 0;i < m;i++)
        {
            node = nodeList.item(i);

            String nodeName = node.getNodeName();

            if("dev".equals(nodeName))
            {
                InterpretXMLDevTag(node);
            }
        }
        return 0;
    }

    /**
     * devType stays 0 when the devtype attribute is missing, and a non-numeric value throws
     * NumberFormatException.
     */
    private void InterpretXMLDevTag(Node node)
    {
        Node attr = null;
        String name = "";
        String value = "";
        TEPnpVersion pnpVersion = new TEPnpVersion();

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


        // All dev attributes are read before this loop, so attribute order does not matter and the
        // version values join them before registration.
        NodeList nodeList = node.getChildNodes();
        final int n = nodeList.getLength();

        for(int j = 0;j < n;++j)
        {
            node = nodeList.item(j);

            if("version".equals(node.getNodeName()))
            {
                InterpretXMLVersionTag(pnpVersion,node);

                TEDeviceStaticDataMgr.getInstance().AddPnpVersion(devType,pnpVersion);
            }
        }
    }

    /**
     * PNPBaseVer is kept both as text and as the integer from TEConvertUtil.convertVerStrToInt.
     */
    private void InterpretXMLVersionTag(TEPnpVersion pnpVersion, Node node)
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
                // The format version may carry a fraction, and the cast truncates it, so "2.0"
                // gives 2 and "1.9" gives 1.
                int baseFormatVer = (int)Float.parseFloat(value);
                pnpVersion.setPnpBaseFormatVer(baseFormatVer);
            }
        }
    }
}
