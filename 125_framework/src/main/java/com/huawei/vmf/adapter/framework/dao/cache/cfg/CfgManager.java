/*
 * Loads the cache configuration XML into a map of ScopeModel objects keyed by scope name, and
 * pushes global settings into the CacheManager singleton. readCfgFile reads only the first cache
 * element. Its rate attribute goes to CacheManager.setRate. When onoroff is "on", each type child
 * becomes a ScopeModel filled with MoCfgModel entries built from its mo children. Caching is
 * switched on through CacheManager.enableCache only after at least one mo entry has been parsed.
 * Errors are logged rather than thrown, so a caller gets back a map that may be empty or partial.
 */
package com.huawei.vmf.adapter.framework.dao.cache.cfg;

import com.huawei.vmf.adapter.common.utilty.XmlParser;
import com.huawei.vmf.adapter.framework.dao.cache.CacheManager;
import com.huawei.vmf.common.common.FileGenerator;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Holds only static members, so the constructor is private.
 */
public final class CfgManager
{
    private static final Logger LOGGER = LoggerFactory.getLogger(CfgManager.class);
    
    private static final String ON = "on";
    
    private static final String OFF = "off";
    
    public static final String SCOPE = "scope";
    
    public static final String MO = "mo";
    
    public static final String CACHE = "cache";
    
    public static final String TYPE = "type";
    
    public static final String NAME = "name";
    
    public static final String CLONE = "clone";
    
    public static final String AN_OBJECT_0 = "0";
    
    public static final String ONOROFF = "onoroff";
    
    public static final String THRESHOLD = "threshold";
    
    public static final String BUCKET = "bucket";
    
    public static final String TIMEOUT = "timeout";
    
    public static final String RATE = "rate";
    
    private CfgManager()
    {
        // do nothing
    }
    
    /**
     * A null or empty path returns an empty map without touching CacheManager.
     */
    public static Map<String, ScopeModel> readCfgFile(String cfgFile)
    {
        Map<String, ScopeModel> rtnMap = new HashMap<String, ScopeModel>();
        try
        {
            if (null == cfgFile || cfgFile.isEmpty())
            {
                return rtnMap;
            }
            File configFile = FileGenerator.generate(cfgFile);
            if (!configFile.exists())
            {
                LOGGER.error("open cache file error.file name:{},APP={}", configFile.getName(),
                    System.getProperty("appName"));
                return rtnMap;
            }
            Document doc = XmlParser.parse(configFile);
            // The relative path is evaluated from the document node, so it matches the root
            // element only when that root is named cache.
            List<?> cacheNodes = doc.selectNodes(CACHE);
            // Becomes true only once an mo entry is added, and gates the enableCache call below.
            boolean isON = Boolean.FALSE;
            if (CollectionUtils.isEmpty(cacheNodes))
            {
                LOGGER.error("cache node is not exist");
                return rtnMap;
            }
            // Only the first cache element is read; any others are ignored.
            Element elem = (Element) cacheNodes.iterator().next();
            String rateStr = elem.attributeValue(RATE);
            try
            {
                float rate = Float.valueOf(rateStr);
                // Rates outside (0, 1] are stored as 0, so 1.5 or -0.2 become 0 while 0.5 is kept.
                // A non-numeric rate is logged and setRate is skipped.
                if (rate <= 0 || rate > 1)
                {
                    rate = 0;
                }
                CacheManager.getInstance().setRate(rate);
            }
            catch (NumberFormatException e)
            {
                LOGGER.error(e.getMessage(), e);
            }
            // When onoroff is anything but "on", no scopes are read and the map stays empty,
            // although the rate has already been applied.
            if (ON.equals(elem.attributeValue(ONOROFF)))
            {
                List<?> scopeNodes = elem.elements(TYPE);
                for (Object scopeElement : scopeNodes)
                {
                    Element element = (Element) scopeElement;
                    ScopeModel scope = new ScopeModel();
                    scope.setScope(element.attributeValue(SCOPE));
                    // bucket and timeout must be integers. A missing or bad value throws, which
                    // ends the whole load in the outer catch and leaves only the scopes added so
                    // far.
                    scope.setBucket(Integer.parseInt(element.attributeValue(BUCKET)));
                    scope.setTimeout(Integer.parseInt(element.attributeValue(TIMEOUT)));
                    List<?> moNodes = element.elements(MO);
                    // A type with no mo children is skipped and does not appear in the returned
                    // map.
                    if (null == moNodes || moNodes.isEmpty())
                    {
                        continue;
                    }
                    for (Object moElement : moNodes)
                    {
                        MoCfgModel mo = new MoCfgModel();
                        Element ele = (Element) moElement;
                        mo.setMo(ele.attributeValue(NAME));
                        String isCLone = ele.attributeValue(CLONE);
                        // Any clone value other than "0", such as "1" or "true", turns cloning on.
                        // An absent attribute or "0" leaves it off.
                        mo.setClone((null != isCLone && !isCLone.equals(AN_OBJECT_0)) ? Boolean.TRUE : Boolean.FALSE);
                        String threshold = ele.attributeValue(THRESHOLD);
                        // Without a threshold attribute the model keeps its default of 2.
                        if (null != threshold)
                        {
                            mo.setThreshold(Integer.parseInt(threshold));
                        }
                        scope.addMo(mo);
                        isON = Boolean.TRUE;
                    }
                    // A later type with the same scope attribute replaces an earlier one in the
                    // map.
                    rtnMap.put(scope.getScope(), scope);
                }
                if (isON)
                {
                    CacheManager.getInstance().enableCache();
                }
            }
            LOGGER.info("Cache cfg load success.");
        }
        catch (Exception e)
        {
            LOGGER.error("open cache file error.", e);
        }
        return rtnMap;
    }
}
