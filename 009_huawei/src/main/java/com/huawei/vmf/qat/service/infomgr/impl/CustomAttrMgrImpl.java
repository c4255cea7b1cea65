/*
 * Reads per-device custom attribute settings (attribute xpath, editable flag and url) from an XML
 * file and groups them by MO type xpath. Both public lookups go through a single-entry cache:
 * attrCustomInfos holds the last parse and attrCustomKey names its type, version and file. A
 * request for another key parses again and replaces that entry. Both lookups are synchronized so
 * the map and key are swapped together. Parsing uses the Dom4jProcessor injected through
 * setXmlUtil.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.xmlfile.Dom4jProcessor;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.tab.AttrCustomInfo;
import com.huawei.vmf.qat.common.file.FileProcessor;
import com.huawei.vmf.qat.common.infomgr.CustomAttrMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * custom attr manage class.
 */
public class CustomAttrMgrImpl implements CustomAttrMgr
{
    
    private static final Logger logger = LoggerFactory.getLogger(CustomAttrMgrImpl.class);

    /**
     * Maps moXpath to its list of custom attributes; it holds only the latest parse and is null
     * after a failed one.
     */
    private Map<String, ArrayList<AttrCustomInfo>> attrCustomInfos;

    /** Device type, version and file name of the cached attrCustomInfos. */
    private String attrCustomKey;

    private FileProcessor fileProcessor;

    private Dom4jProcessor xmlUtil;

    /**
     * The last successful parse is cached for later calls with the same device type, version and
     * file name; another one parses its own file. When the parse fails, null is returned and the
     * parse is tried again next time.
     */
    public synchronized List<AttrCustomInfo> getAttrCustomInfoList(String deviceType, String deviceVersion , String MOTypeXpath, String fileName)
    {
        // On a Unix separator, type "typeA", version "V1" and file "tab" give the key
        // "typeA/V1/tab".
        String key = deviceType + File.separator + deviceVersion + File.separator + fileName;
        Map<String, ArrayList<AttrCustomInfo>> attrCustomInfosTmp = key.equals(this.attrCustomKey) ? this.getAttrCustomInfos() : null;
        if (attrCustomInfosTmp == null)
        {
            attrCustomInfosTmp = this.parseAttrCustomInfo(deviceType, deviceVersion, fileName);
            // A failed parse stores null together with the key, so the next call for the same key
            // finds null and parses again.
            this.setAttrCustomInfos(attrCustomInfosTmp);
            this.attrCustomKey = key;
        }
        if (attrCustomInfosTmp == null)
        {
            return null;
        }
        // Also returns null when the MO type xpath is absent, or when its moType element had no
        // attrbute children.
        return attrCustomInfosTmp.get(MOTypeXpath);
    }
    
    /**
     * Returns the cached map itself, or null when parsing fails; changes made by a caller
     * therefore show up in later lookups for the same key.
     */
    public synchronized Map<String, ArrayList<AttrCustomInfo>> getAttrCustomInfoMap(String deviceType, String deviceVersion, String fileName)
    {
        String key = deviceType + File.separator + deviceVersion + File.separator + fileName;
        Map<String, ArrayList<AttrCustomInfo>> attrCustomInfosTmp = key.equals(this.attrCustomKey) ? this.getAttrCustomInfos() : null;
        if (attrCustomInfosTmp == null)
        {
            attrCustomInfosTmp = this.parseAttrCustomInfo(deviceType, deviceVersion, fileName);
            this.setAttrCustomInfos(attrCustomInfosTmp);
            this.attrCustomKey = key;
        }
        return attrCustomInfosTmp;
    }
    
    private String getCustomAttrPath(String deviceType, String deviceVersion)
    {
        StringBuffer buf = new StringBuffer();
        // No separator is added before "default", so the path from getCustomDevVersionPath must
        // already end with one.
        buf.append(PnpConstants.getCustomDevVersionPath(deviceType, deviceVersion)).append("default")
            .append(File.separator).append("guicustom").append(File.separator)
            .append("attrcustom");
        return buf.toString();
    }
    
    private Map<String, ArrayList<AttrCustomInfo>> parseAttrCustomInfo(String deviceType, String deviceVersion, String fileName)
    {
        // A null type or version throws IllegalArgumentException; fileName is not checked, and
        // null becomes "null.xml".
        Assert.notNull(deviceType, "deviceType must not be null.");
        Assert.notNull(deviceVersion, "deviceVersion must not be null.");
        
        Map<String, ArrayList<AttrCustomInfo>> attrCustomInfosTmp = new HashMap<String, ArrayList<AttrCustomInfo>>();
    	
        String fileDirPath = this.getCustomAttrPath(deviceType, deviceVersion);

        String filePath = fileDirPath + File.separator + fileName + ".xml";
        
        if (!CommonUtil.exists(filePath))
        {
            logger.error("The file don't exist,the file path is " + CommonUtil.getRelativePath((filePath)));
            return null;
        }
        
        Document funcnodeDoc = null;
        try
        {
            funcnodeDoc = xmlUtil.getDocument(filePath);
        }
        catch (DocumentException e)
        {
            logger.error("parse link file error.", e);
            return null;
        }

        // Every moType element at any depth is read; the child element names are matched as
        // spelled, "attrbutes" and "attrbute".
        List<Node> mOElements = funcnodeDoc.selectNodes("//moType");
        for (Node mONode : mOElements)
        {
            Element mOElement = (Element)mONode;
            String moXpath = mOElement.elementText("moXpath");
            List<Node> attrEles = mOElement.selectNodes(".//attrbutes//attrbute");
            // Stays null when a moType has no attrbute elements, so that moXpath maps to null
            // rather than to an empty list.
            ArrayList<AttrCustomInfo> attrList = null;
            for (Node attrEleNode : attrEles)
            {
                Element attrEle = (Element)attrEleNode;
                AttrCustomInfo attrCustomInfo = new AttrCustomInfo();
                String attrXpath = attrEle.elementText("xpath");
                String editable = attrEle.elementText("editable");
                // The url is prefixed through the common CommonUtil.addRootPathToPrefix before it
                // is stored.
                String attrUrl = com.huawei.vmf.common.commonutil.CommonUtil.addRootPathToPrefix(attrEle.elementText("url"));

                if (attrList == null)
                {
                    attrList = new ArrayList<AttrCustomInfo>();
                }
                attrCustomInfo.setAttrXpath(attrXpath);
                attrCustomInfo.setEditable(editable);
                attrCustomInfo.setUrl(attrUrl);
                attrList.add(attrCustomInfo);
            }
            
            // A repeated moXpath replaces the earlier list; a moType without a moXpath element is
            // stored under a null key.
            attrCustomInfosTmp.put(moXpath, attrList);
        }

        return attrCustomInfosTmp;
    }

    public Map<String, ArrayList<AttrCustomInfo>> getAttrCustomInfos()
    {
        return this.attrCustomInfos;
    }

    public void setAttrCustomInfos(Map<String, ArrayList<AttrCustomInfo>> attrCustomInfos)
    {
        this.attrCustomInfos = attrCustomInfos;
    }

    public FileProcessor getFileProcessor()
    {
        return this.fileProcessor;
    }

    public void setFileProcessor(FileProcessor fileProcessor)
    {
        this.fileProcessor = fileProcessor;
    }

    public Dom4jProcessor getXmlUtil()
    {
        return this.xmlUtil;
    }

    public void setXmlUtil(Dom4jProcessor xmlUtil)
    {
        this.xmlUtil = xmlUtil;
    }

}
