/*
 * Loads the NE domain-version table from ne_domain_version.xml under the resource path's
 * nemgr/device folder and answers lookups by NE type. Each ne element becomes one TEDomainVersion
 * stored by NE type, plus entries in two maps between NE type and device type. Every lookup first
 * tries its argument as an NE type key. On a miss it retries with getNeType(argument), so a device
 * type can be passed too. clear() discards the table and reloads it from the file.
 */
package com.huawei.nglct.util.device.ne;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import gnu.trove.map.hash.TIntIntHashMap;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEGetNEDomainVersionImpl extends AbstractSDMgrImpl
{
    /**
     * Maps each NE type to its entry; addDomain keeps the first entry for each type.
     */
    private TIntObjectHashMap<TEDomainVersion> domainVerMap = new TIntObjectHashMap<TEDomainVersion>();

    /** devType->NEType */
    private TIntIntHashMap devType2NEType = new TIntIntHashMap();

    /**
     * Reverse of devType2NEType. addDevAndNeTypeMap writes both maps together, and a later pair
     * for the same key overwrites the earlier one.
     */
    private TIntIntHashMap neType2DevType = new TIntIntHashMap();

    public static final String CNEMGR_DOMAIN_STR = "cnemgrDomain";

    public void loadData()
    {
        loadNeDomainVersion();
    }

    private void loadNeDomainVersion()
    {
        String filepath = TEResourceManager.getPath() + File.separator + "nemgr" + File.separator + "device"
                + File.separator + "ne_domain_version.xml";

        Document doc = TEParseXMLFile.parseFile(filepath);
        // If the file cannot be parsed, the table stays as it was, which is empty after clear().
        if (null == doc)
            return;
        NodeList nodeList = doc.getElementsByTagName("ne");
        int m = nodeList.getLength();
        for (int i = 0; i < m; i++)
        {
            Node node = nodeList.item(i);
            parseNENode(node);
        }
    }

    public void parseNENode(Node node)
    {
        String cnemgrDomain = null;
        Node cnemgrDomainNode = null;
        NamedNodeMap nodeMap = node.getAttributes();
        // type, devtype, domain, bundlename and licensename are required. getNamedItem returns
        // null for a missing attribute, which ends in a NullPointerException, and a non-numeric id
        // throws NumberFormatException.
        int neType = Integer.parseInt(nodeMap.getNamedItem("type").getNodeValue());
        int devType = Integer.parseInt(nodeMap.getNamedItem("devtype").getNodeValue());
        int isSupportSlaveShelf = 0;
        // issupportshelf is optional and defaults to 0, meaning no slave shelf.
        if (null != nodeMap.getNamedItem("issupportshelf")) {
            isSupportSlaveShelf = Integer.parseInt(nodeMap.getNamedItem("issupportshelf").getNodeValue());
        }

        // The type pair is mapped before the string attributes are read, so a row that fails later
        // still leaves its mapping behind.
        addDevAndNeTypeMap(neType, devType);

        String domain = nodeMap.getNamedItem("domain").getNodeValue();
        String bundlename = nodeMap.getNamedItem("bundlename").getNodeValue();
        String neTypeName = nodeMap.getNamedItem("licensename").getNodeValue();
        cnemgrDomainNode = nodeMap.getNamedItem(CNEMGR_DOMAIN_STR);

        if (null != cnemgrDomainNode)
        {
            cnemgrDomain = cnemgrDomainNode.getNodeValue();
        }
        // Passes licensename and devType to SDXMLInterpreterMgr.addMacorValue for every parsed
        // row.
        SDXMLInterpreterMgr.getInstance().addMacorValue(neTypeName, devType);
        // An absent or empty cnemgrDomain falls back to domain, so every parsed row carries a
        // non-null value here.
        if (null == cnemgrDomain || cnemgrDomain.isEmpty())
        {
            cnemgrDomain = domain;
        }
        addDomain(neType, new TEDomainVersion(neType, devType, domain, bundlename, neTypeName, cnemgrDomain, isSupportSlaveShelf));

    }

    public void addDevAndNeTypeMap(int neType, int devType)
    {
        devType2NEType.put(devType, neType);
        neType2DevType.put(neType, devType);
    }

    public void addDomain(int neType, TEDomainVersion domainVer)
    {
        // A duplicate NE type is ignored, so the first row wins for the entry, while
        // addDevAndNeTypeMap has already applied the later row's type pair.
        if (!domainVerMap.containsKey(neType))
            domainVerMap.put(neType, domainVer);
    }

    public String getDomain(int neType)
    {
        String domain = "";
        TEDomainVersion domainVersion = domainVerMap.get(neType);
        if (null != domainVersion)
        {
            domain = domainVersion.getDomain();
        }
        else
        {
            // Fallback that treats the argument as a device type. If device type 7 maps to NE type
            // 12 and no entry is keyed 7, getDomain(7) returns the domain stored under 12. With no
            // match either way, the result is an empty string.
            domainVersion = domainVerMap.get(getNeType(neType));
            if (null != domainVersion)
            {
                domain = domainVersion.getDomain();
            }
        }
        return domain;
    }

    public boolean isSupportSlaveShelf(int neType)
    {
        int isSupportSlaveShelf = 0;
        TEDomainVersion domainVersion = domainVerMap.get(neType);
        if (null != domainVersion)
        {
            isSupportSlaveShelf = domainVersion.getIsSupportSlaveShelf();
        }
        else
        {
            domainVersion = domainVerMap.get(getNeType(neType));
            if (null != domainVersion)
            {
                isSupportSlaveShelf = domainVersion.getIsSupportSlaveShelf();
            }
        }
        return isSupportSlaveShelf != 0;
    }

    public int getNeType(int devType)
    {
        // Trove's TIntIntHashMap returns 0 for a missing key, so an unmapped value comes back
        // unchanged; a mapping to 0 cannot be told apart from no mapping.
        int type = devType2NEType.get(devType);
        if (type == 0)
        {
            type = devType;
        }
        return type;
    }

    public int getDevType(int neType)
    {
        int type = neType2DevType.get(neType);
        if (type == 0)
        {
            type = neType;
        }
        return type;
    }

    public String getBundleName(int neType)
    {
        String bundlename = "";
        TEDomainVersion domainVersion = domainVerMap.get(neType);
        if (null != domainVersion)
        {
            bundlename = domainVersion.getBundlename();
        }
        else
        {
            domainVersion = domainVerMap.get(getNeType(neType));
            if (null != domainVersion)
            {
                bundlename = domainVersion.getBundlename();
            }
        }
        return bundlename;
    }

    public String getNETypeName(int neType)
    {
        String neTypeName = "";
        TEDomainVersion domainVersion = domainVerMap.get(neType);
        if (null != domainVersion)
        {
            neTypeName = domainVersion.getNeTypeName();
        }
        else
        {
            domainVersion = domainVerMap.get(getNeType(neType));
            if (null != domainVersion)
            {
                neTypeName = domainVersion.getNeTypeName();
            }
        }
        return neTypeName;
    }

    public String getCnemgrDomain(int neType)
    {
        // Starts at null, unlike the other string lookups that start at an empty string, so an
        // unknown type yields null here.
        String domain = null;
        TEDomainVersion domainVersion = domainVerMap.get(neType);
        if (null != domainVersion)
        {
            domain = domainVersion.getCnemgrDomain();
        }
        else
        {
            domainVersion = domainVerMap.get(getNeType(neType));
            if (null != domainVersion)
            {
                domain = domainVersion.getCnemgrDomain();
            }
        }
        return domain;
    }
    
    public boolean isNewPNPEquipment(int neType)
    {
        boolean isNewPNPFlag = false;
        TEDomainVersion domainVersion = domainVerMap.get(neType);
        if (null != domainVersion)
        {
            isNewPNPFlag = domainVersion.isNewPNPEquipment();
        }
        else
        {
            domainVersion = domainVerMap.get(getNeType(neType));
            if (null != domainVersion)
            {
                isNewPNPFlag = domainVersion.isNewPNPEquipment();
            }
        }
        return isNewPNPFlag;
    }

    @Override
    public void clear()
    {
        // Only domainVerMap is emptied; the two type maps keep their entries, and the reload
        // writes the file's pairs over them.
        domainVerMap.clear();
        loadNeDomainVersion();
    }

}
