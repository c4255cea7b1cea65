/*
 * Loads persistence policies per device type and version from XML "cached" files into an in-memory
 * map keyed by DTV. parseDTVPolicy skips keys that are already present. Otherwise it lists the PNP
 * directory for that type and version, falling back to the application's conf/qat/cached directory
 * when that directory cannot be listed, and parses every regular file found. Each object element
 * in a file becomes an ObjPolicy stored under its normalised xpath inside the DTV's DevPolicy. The
 * policies map is read and written only from the two synchronized public methods and the private
 * helpers they call, so the instance lock guards it.
 */
package com.huawei.vmf.qat.persistence.devmgr;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.persistence.domain.PersistenceException;
import com.huawei.vmf.qat.persistence.service.PolicyQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Policy Manager
 * 
 * 
 */
public final class PolicyMgr
{
    /**
     * Relative tail appended under PNP_DIR/type/version to form the per-DTV policy directory.
     */
    private static String CACHED_DIR = "default" + File.separator + "cached";
    
    private static PolicyMgr inst = new PolicyMgr();

    private static final Logger logger = LoggerFactory.getLogger(PolicyMgr.class.getName());

    private Map<PolicyQuery.DTV, DevPolicy> policies = new HashMap<PolicyQuery.DTV, DevPolicy>();

    private PolicyMgr()
    {

    }

    /**
     * instance policy
     * 
     * @return PolicyMgr
     */
    public static PolicyMgr instance()
    {
        return inst;
    }

    /**
     * get DevPolicy
     *
     * @param dtv 
     * @return DevPolicy */
    public synchronized DevPolicy getPolicy(PolicyQuery.DTV dtv)
    {
        return policies.get(dtv);
    }

    /**
     * @param dtv dtv 
     */
    public synchronized void parseDTVPolicy(PolicyQuery.DTV dtv)
    {
        logger.info("start parseDTVPolicy : " + dtv);
        // Only DTVs that produced at least one object get an entry. A DTV whose files are missing,
        // or whose first object fails, is scanned again on every call.
        if (policies.get(dtv) != null)
        {
            logger.info("the policy is aready in the policies, dtv :  " + dtv);
            return;
        }

        parseDTVPolicyFromPNPP(dtv);

    }

    private void parseDTVPolicyFromFile(PolicyQuery.DTV dtv, String fn)
    {
        if (!FileGenerator.generate(fn).exists())
        {
            logger.error("file not exists {}.", CommonUtil.getRelativePath(fn));
            return;
        }
        
        logger.info("start parseDTVPolicyFromFile, dtv : " + dtv);

        try
        {
            SAXReader saxReader = XmlUtil.newSAXReader();
            Document doc = saxReader.read(FileGenerator.generate(fn));
            String objNodeXpath = "/cached/objects/object";
            // Expected layout: root cached, then objects/object. Each object has an xpath,
            // cfgAttrs/cfgAttr entries with xpath, type and props/prop (name, type), and keys/key
            // elements whose text is the key.
            List<Node> objNodes = doc.selectNodes(objNodeXpath);

            for (Node objNode : objNodes)
            {
                List<String> props = new ArrayList<>();
                List<String> propTypes = new ArrayList<>();
                String objXpath = ((Element)objNode).elementText("xpath");
                // Normalises with a trailing slash, so "/a/b" becomes "/a/b/" and both spellings
                // map to the same xpath2Policy key.
                if (!objXpath.endsWith("/"))
                {
                    objXpath += "/";
                }

                // parse cfgAttrs
                List<Node> attrNodes = objNode.selectNodes("./cfgAttrs/cfgAttr");
                List<String> cfgAttrs = new ArrayList<>(attrNodes.size());
                List<String> cfgAttrTypes = new ArrayList<>(attrNodes.size());
                for (Node attrNode : attrNodes)
                {
                    String attrXpath = ((Element)attrNode).elementText("xpath");
                    String attrType = ((Element)attrNode).elementText("type");
                    // cfgAttrs and cfgAttrTypes are filled together, so index i in both lists
                    // refers to the same attribute.
                    cfgAttrs.add(attrXpath);
                    cfgAttrTypes.add(attrType);
                    
                    // parse props
                    List<Node> propNodes = attrNode.selectNodes("./props/prop");
                    if (null != propNodes && propNodes.size() > 0)
                    {
                        for (Node propNode : propNodes)
                        {
                            String propName = ((Element)propNode).elementText("name");
                            String propType = ((Element)propNode).elementText("type");
                            // Props from every attribute of the object are flattened into one
                            // list, each stored as "attrXpath]propName", with propTypes kept
                            // index-aligned.
                            String propStr = ObjPolicy.constructProp(attrXpath, propName);
                            props.add(propStr);
                            propTypes.add(propType);
                        }
                    }
                    
                }

                // parse keys
                List<Node> keyNodes = objNode.selectNodes("./keys/key");
                List<String> keys = new ArrayList<String>(keyNodes.size());
                for (Node keyNode : keyNodes)
                {
                    String keyXpath = ((Element)keyNode).getTextTrim();
                    keys.add(keyXpath);
                }

                // add obj persist policy
                DevPolicy dp = policies.get(dtv);
                if (dp == null)
                {
                    dp = new DevPolicy();
                    policies.put(dtv, dp);
                }

                // Throws PersistenceException when the object has neither cfgAttrs nor props. The
                // catch below then abandons the rest of this file, while objects already stored
                // are kept.
                ObjPolicy objpl = new ObjPolicy(objXpath, cfgAttrs, cfgAttrTypes, props, propTypes, keys);
                // An object whose xpath matches one stored earlier, from this file or another,
                // replaces it.
                dp.xpath2Policy.put(objXpath, objpl);
                policies.put(dtv, dp);
            }
        }
        catch (PersistenceException | DocumentException e)
        {
            logger.error("cacheDTVPolicyFromFile error.", e);
        }
    }

    private void parseDTVPolicyFromPNPP(PolicyQuery.DTV dtv) {
        logger.info("start parseDTVPolicyFromPNPP, dtv : " + dtv);
        
        // For example, type T1 and version V2 give PNP_DIR/T1/V2/default/cached.
        String cachedFileDir = PnpConstants.PNP_DIR + File.separator + dtv.getType()
            + File.separator + dtv.getVer() + File.separator + CACHED_DIR;
        
        File[] files  = getFiles(cachedFileDir);
        
        // listFiles returns null only when the path is not a readable directory. An existing but
        // empty directory yields an empty array and therefore no fallback.
        if (files == null) {
            //若在pnp目录找不到对应的配置文件，则到VMF/conf目录下再找一遍
            String localCachedFileDir = VmfCommonContants.APP_PATH + File.separator + "conf" + File.separator + "qat" + File.separator + "cached";
            File[] localFiles = getFiles(localCachedFileDir);
            if (localFiles == null) {
                return;
            }
            
            // The fallback directory does not depend on the DTV, so every DTV without its own
            // files gets the same policies, stored under its own key.
            parseDTVPolicyFromFiles(dtv, localFiles);
            return;
        }
        
        parseDTVPolicyFromFiles(dtv, files);
    }
    

    private void parseDTVPolicyFromFiles(PolicyQuery.DTV dtv, File[] files)
    {
        for (File f : files)
        {
            // Subdirectories are skipped without recursion. listFiles gives no guaranteed order,
            // which decides the winner when two files define the same object xpath.
            if (!f.isDirectory())
            {
                parseDTVPolicyFromFile(dtv, f.getPath());
            }
        }
    }
    
    
    private File[] getFiles(String cachedFileDir) {
        File file = FileGenerator.generate(cachedFileDir);
        return file.listFiles();
    }

    /**
     * define Dev Policy include the map:key is xpath,value is ObjPolicy
     * 
     * 
     */
    public static class DevPolicy
    {
        //obj xpath -> ObjPolicy
        private Map<String, ObjPolicy> xpath2Policy = new HashMap<String, ObjPolicy>();

        /**
         * get xPath to Policy
         * 
         * @return Map<String, ObjPolicy>
         */
        public Map<String, ObjPolicy> getXpath2Policy()
        {
            return xpath2Policy;
        }

        /**
         * set xPath to Policy
         * 
         * @param xpath2Policy
         *            xpath2Policy
         */
        public void setXpath2Policy(Map<String, ObjPolicy> xpath2Policy)
        {
            // Replaces the whole map; later parsing writes into whichever map is set at that time.
            this.xpath2Policy = xpath2Policy;
        }
    }

    /**
     * define Persist Policy
     * 
     * 
     */
    public static class ObjPolicy
    {
        /**
         * props string split charater for attr's props
         */
        public static final String PROPERTY_SPLITSTR = "]";

        /** xpath for obj */
        public final String xpath;

        /**
         * cfgAttrs is the cfgAttr's xpath in this obj
         */
        public final List<String> cfgAttrs;

        /**
         * cfgAttrTypes is the cfgAttr's type in this obj
         */
        public final List<String> cfgAttrTypes;

        /**
         * the cfgAttr's props, format is attrXpathPROPERTY_SPLITSTRpropName
         */
        public final List<String> props;

        /**
         * attr props type
         */
        public final List<String> propTypes;

        /**
         * keys is the keys in this obj, to unique the obj
         */
        public final List<String> keys;

        /**
         * constructor
         * 
         * @param xpath xpath
         * @param cfgAttrs cfgAttrs
         * @param props props
         * @param keys key
         * @param cfgAttrTypes cfgAttrTypes
         * @param propTypes propTypes
         * @throws PersistenceException PersistenceException
         */
        public ObjPolicy(String xpath, List<String> cfgAttrs, List<String> cfgAttrTypes,
            List<String> props, List<String> propTypes, List<String> keys)
            throws PersistenceException
        {
            this.xpath = xpath;
            // An object is valid when either list is non-empty, for example props only with no
            // cfgAttrs; an empty keys list is accepted.
            if (cfgAttrs.size() == 0 && props.size() == 0)
            {
                throw new PersistenceException("Policy(xpath=" + xpath + ") with no cfgAttr");
            }
            this.cfgAttrs = cfgAttrs;
            this.cfgAttrTypes = cfgAttrTypes;
            this.props = props;
            this.propTypes = propTypes;
            this.keys = keys;
        }

        /**
         * For example, xpath "/a/b" and propName "p" give "/a/b]p"; getPropXpath and getPropName
         * split it back apart.
         */
        public static String constructProp(String xpath, String propName)
        {
            return xpath + PROPERTY_SPLITSTR + propName;
        }

        public static String getPropName(String propStr)
        {
            // split takes a regular expression, and a lone "]" matches literally. For example,
            // "/a/b]p" splits into "/a/b" and "p".
            String[] split = propStr.split(PROPERTY_SPLITSTR);
            if (split.length < 2)
            {
                // A string without the separator has no property name, so null is returned.
                return null;
            }
            return split[1];
        }

        public static String getPropXpath(String propStr)
        {
            // Without a separator, the whole string is returned as the xpath.
            return propStr.split(PROPERTY_SPLITSTR)[0];
        }
    }
}
