/*
 * Loads per-device XML tab customisations from disk and answers lookups about the tabs of function
 * nodes. Each lookup joins deviceType and deviceVersion into a cache key and takes that key's map
 * of funcnode name to FuncnodeExtInfo. On a miss, the map is built by parsing every file under
 * tabcustom, then tabcustom_ext, then merging the app-wide default directory. The matching TabInfo
 * is then found by id. Up to 20 device versions stay parsed; their use order is kept in
 * tabInfoVersions, and one lock guards it together with customTabInfoMap. fileProcessor and
 * xmlUtil must be injected through the setters before any lookup that has to parse files.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.xmlfile.Dom4jProcessor;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.domain.tab.AttrSelInfo;
import com.huawei.vmf.qat.common.domain.tab.AttrSelType;
import com.huawei.vmf.qat.common.domain.tab.CustomAccessLevel;
import com.huawei.vmf.qat.common.domain.tab.CustomUrlInfo;
import com.huawei.vmf.qat.common.domain.tab.FeatureNodeType;
import com.huawei.vmf.qat.common.domain.tab.FilterType;
import com.huawei.vmf.qat.common.domain.tab.FuncnodeExtInfo;
import com.huawei.vmf.qat.common.domain.tab.SubTabExtInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAttrSelInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondition;
import com.huawei.vmf.qat.common.domain.tab.TabFuncMasksInfo;
import com.huawei.vmf.qat.common.domain.tab.TabInfo;
import com.huawei.vmf.qat.common.domain.tab.VmtToSwingInfo;
import com.huawei.vmf.qat.common.file.FileProcessor;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * One instance serves every device version; all parsed results live in its instance fields, so
 * lookups for different devices share one cache and one lock.
 */
public class CustomTabMgrImpl implements CustomTabMgr
{
    /**
     * Most device keys kept parsed at once; when a new key is stored with this many already held,
     * the least recently used key at the head of tabInfoVersions and its map are dropped first.
     */
    private static final int MAX_CACHESIZE = 20;

    /**
     * Guards customTabInfoMap and tabInfoVersions together, so the use order and the cached maps
     * change in step.
     */
    private final Object customTabInfoMapLock = new Object();

    /**
     * Lists the file names in the customisation directories; parsing calls it without a null
     * check, so it must be set before the first cache miss.
     */
    private FileProcessor fileProcessor;

    /**
     * Maps each FeatureNodeType description to its constant, filled in the constructor with
     * OBJECT, ATTRIBUTEGROUP and URL.
     */
    private Map<String, FeatureNodeType> featureTypeMap;

    /**
     * Reads each customisation file into a dom4j Document; it is injected through setXmlUtil and
     * must be set before parsing.
     */
    private Dom4jProcessor xmlUtil;

    /**
     * Cache keys in use order: the head is the least recently used and the tail the most recent.
     * This class reads and changes it only while holding customTabInfoMapLock.
     */
    LinkedList<String> tabInfoVersions = new LinkedList<String>();

    private static final Logger LOGGER = LoggerFactory.getLogger(CustomTabMgrImpl.class);

    /**
     * Cache from the getNEInfo key, for example "typeA_V1", to that device's map of funcnode name
     * to parsed info.
     */
    private Map<String, Map<String, FuncnodeExtInfo>> customTabInfoMap = new HashMap<String, Map<String, FuncnodeExtInfo>>();

    /**
     * Filter type looked up by the text of a filter's type element; only DEV and NM are present,
     * so any other text maps to null.
     */
    private Map<String, FilterType> filterTypeMap = new HashMap<String, FilterType>();

    /**
     * Selection type looked up by description text; holds only INCLUDE and EXCLUDE.
     */
    private Map<String, AttrSelType> attrVisibleMap;

    public CustomTabMgrImpl()
    {
        // Fill the description lookups that turn XML text into enum values while parsing.
        filterTypeMap.put(FilterType.DEV.getDescription(), FilterType.DEV);
        filterTypeMap.put(FilterType.NM.getDescription(), FilterType.NM);
        attrVisibleMap = new HashMap<String, AttrSelType>();
        attrVisibleMap.put(AttrSelType.INCLUDE.getDescription(), AttrSelType.INCLUDE);
        attrVisibleMap.put(AttrSelType.EXCLUDE.getDescription(), AttrSelType.EXCLUDE);
        featureTypeMap = new HashMap<String, FeatureNodeType>();
        // 对象类型
        featureTypeMap.put(FeatureNodeType.OBJECT.getDescription(), FeatureNodeType.OBJECT);
        // 属性组类型
        featureTypeMap.put(FeatureNodeType.ATTRIBUTEGROUP.getDescription(), FeatureNodeType.ATTRIBUTEGROUP);
        // 连接类型
        featureTypeMap.put(FeatureNodeType.URL.getDescription(), FeatureNodeType.URL);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<TabAppendColumnInfo> getAppendColumnInfos(String deviceType, String deviceVersion, String funcnodeName,
        String tabId)
    {
        // A null funcnode name yields null here instead of reaching the assertion in getTabInfo,
        // which would throw IllegalArgumentException.
        if (funcnodeName == null)
        {
            return null;
        }
        TabInfo tabInfo = getTabInfo(deviceType, deviceVersion, funcnodeName, tabId);
        if (null != tabInfo)
        {
            return tabInfo.getTabAppendColumnInfo();
        }
        return null;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList<CustomUrlInfo> getCustomUrlInfos(String deviceType, String deviceVersion, String funcnodeName,
        String tabId)
    {
        // A null funcnodeName is not screened here, so it fails the assertion in getTabInfo.
        TabInfo tabInfo = getTabInfo(deviceType, deviceVersion, funcnodeName, tabId);
        if (null != tabInfo)
        {
            return tabInfo.getCustomUrlinfos();
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> getExcludeColumnXpath(String deviceType, String deviceVersion, String funcnodeName,
        String tabId)
    {
        // Null stands for three cases: no selection info, an include-type selection, and any
        // exception raised during the lookup.
        List<String> excludeXpath = null;
        try
        {
            TabAttrSelInfo tabAttrSelInfo = getTabAtteSelInfo(deviceType, deviceVersion, funcnodeName, tabId);
            if (tabAttrSelInfo == null
                || !CommonUtil.checkPara(new Object[] {tabAttrSelInfo, tabAttrSelInfo.getAttrSelInfo(),
                    tabAttrSelInfo.getAttrSelInfo().getAttrSelType()}))
            {
                return excludeXpath;
            }
            // Only an exclude selection has columns to drop; an include selection leaves
            // excludeXpath null.
            if ("exclude".equals(tabAttrSelInfo.getAttrSelInfo().getAttrSelType().getDescription()))
            {
                excludeXpath = tabAttrSelInfo.getAttrSelInfo().getAttrInfo();
            }
            return excludeXpath;
        }
        catch (Exception e)
        {
            // Any failure is turned into null, including an assertion failure from getTabInfo on a
            // null argument.
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FuncnodeExtInfo getFuncnodeExtInfo(String deviceType, String deviceVersion, String funcnodeName)
    {
        Assert.notNull(deviceType, "deviceType must not be null.");
        Assert.notNull(deviceVersion, "deviceVersion must not be null.");
        Assert.notNull(funcnodeName, "funcnodeName must not be null.");

        // The key is checked under the lock; on a hit, refreshCacheSchemaIdList moves it to the
        // tail of the use order.
        String neInfo = getNEInfo(deviceType, deviceVersion);
        synchronized (customTabInfoMapLock)
        {
            Map<String, FuncnodeExtInfo> funcnodeCustomTabInfo = customTabInfoMap.get(neInfo);
            if (null != funcnodeCustomTabInfo)
            {
                refreshCacheSchemaIdList(neInfo);
                // A cached device whose files never named this funcnode returns null here without
                // reading the disk again.
                return funcnodeCustomTabInfo.get(funcnodeName);
            }
        }
        // On a miss the files are parsed outside the lock, so file reading does not block other
        // lookups; parseFuncnodeExtInfo checks the cache again and stores what it builds.
        Map<String, FuncnodeExtInfo> funcnodeCustomTabInfo = parseFuncnodeExtInfo(deviceType, deviceVersion);
        if (null != funcnodeCustomTabInfo)
        {
            return funcnodeCustomTabInfo.get(funcnodeName);
        }
        // Null when the device has no tabcustom directory; nothing is cached in that case, so each
        // later call checks the disk again.
        return null;
    }

    /**
     * Collects the group columns of an exclude selection whose selectGroupAttr is of include type,
     * each attribute xpath followed by its group xpaths. Example: excluded [A, B] with A mapped to
     * include [A1, A2] gives [A, A1, A2]. Returns an empty list when there is no usable selection
     * and null on any exception.
     */
    public List<String> getIncludeGroupAttrColumnXpath(String deviceType, String deviceVersion, String funcnodeName,
        String tabId)
    {
        List<String> includeXpath = null;
        List<String> excludeXpath = null;
        List<String> includeXpathList = new ArrayList<String>();
        try
        {
            TabAttrSelInfo tabAttrSelInfo = getTabAtteSelInfo(deviceType, deviceVersion, funcnodeName, tabId);
            if (null == tabAttrSelInfo
                || !CommonUtil.checkPara(new Object[] {tabAttrSelInfo, tabAttrSelInfo.getAttrSelInfo(),
                    tabAttrSelInfo.getAttrSelInfo().getAttrSelType()}))
            {
                return includeXpathList;
            }
            // Group columns are gathered only under an exclude selection; an include selection
            // returns the empty list.
            if ("exclude".equals(tabAttrSelInfo.getAttrSelInfo().getAttrSelType().getDescription()))
            {
                excludeXpath = tabAttrSelInfo.getAttrSelInfo().getAttrInfo();
                for (String selXpath : excludeXpath)
                {
                    // Only excluded attributes that carried a selectGroupAttr element have a
                    // selAttrMap entry, so the others are skipped.
                    if (tabAttrSelInfo.getSelAttrMap().containsKey(selXpath)
                        && tabAttrSelInfo.getSelAttrMap().get(selXpath).getAttrSelType().getDescription()
                            .equals("include"))
                    {
                        includeXpath = tabAttrSelInfo.getSelAttrMap().get(selXpath).getAttrInfo();
                        includeXpathList.add(selXpath);
                        includeXpathList.addAll(includeXpath);
                    }
                }
            }
            return includeXpathList;
        }
        catch (Exception e)
        {
            // Unlike the empty list for a missing selection, an exception yields null.
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SubTabExtInfo getSubTabExtInfo(String deviceType, String deviceVersion, String funcnodeName, String tabId)
    {
        TabInfo tabInfo = getTabInfo(deviceType, deviceVersion, funcnodeName, tabId);
        if (null != tabInfo)
        {
            return tabInfo.getSubTabExtInfo();
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TabAttrSelInfo getTabAtteSelInfo(String deviceType, String deviceVersion, String funcnodeName, String tabId)
    {
        TabInfo tabInfo = getTabInfo(deviceType, deviceVersion, funcnodeName, tabId);
        if (null != tabInfo)
        {
            return tabInfo.getTabAttrSelInfo();
        }
        return null;
    }
    
    @Override
    public TabFilterCondInfo getTabFilterConditionInfo(String deviceType, String deviceVersion, String funcnodeName,
        String tabId)
    {
        Assert.notNull(deviceType, "deviceType must not be null.");
        Assert.notNull(deviceVersion, "deviceVersion must not be null.");
        Assert.notNull(funcnodeName, "funcnodeName must not be null.");
        Assert.notNull(tabId, "tabId must not be null.");

        TabInfo tabInfo = getTabInfo(deviceType, deviceVersion, funcnodeName, tabId);

        if (null != tabInfo)
        {
            return tabInfo.getFilterCondition();
        }
        return null;
    }

    @Override
    public TabFuncMasksInfo getTabFuncMasksInfo(String deviceType, String deviceVersion, String funcnodeName,
        String tabId)
    {
        TabInfo tabInfo = getTabInfo(deviceType, deviceVersion, funcnodeName, tabId);
        if (null != tabInfo)
        {
            return tabInfo.getMaskCondition();
        }
        return null;
    }
    
    /**
     * Every per-tab getter goes through here. Stored tab ids have each '.' and '_' replaced by
     * '[', so tabId must be passed in that form: a file id "a.b_c" matches only "a[b[c". The first
     * match in list order wins, and tabs described in the file come before placeholder tabs.
     */
    @Override
    public TabInfo getTabInfo(String deviceType, String deviceVersion, String funcnodeName, String tabId)
    {
        Assert.notNull(deviceType, "deviceType must not be null.");
        Assert.notNull(deviceVersion, "deviceVersion must not be null.");
        Assert.notNull(funcnodeName, "funcnodeName must not be null.");
        Assert.notNull(tabId, "tabId must not be null.");

        // May trigger a full parse of the device's files and add the result to the cache.
        FuncnodeExtInfo funcnodeExtInfo = getFuncnodeExtInfo(deviceType, deviceVersion, funcnodeName);
        if (null != funcnodeExtInfo)
        {
            List<TabInfo> tabInfoList = funcnodeExtInfo.getCustomTabInfos();
            if (null != tabInfoList)
            {
                for (TabInfo tabInfo : tabInfoList)
                {
                    if (tabId.equals(tabInfo.getTabId()))
                    {
                        return tabInfo;
                    }
                }
            }
        }
        return null;
    }
    
    @Override
    public ArrayList<VmtToSwingInfo> getVmtToSwingInfos(String deviceType, String deviceVersion, String funcnodeName,
        String tabId)
    {
        TabInfo tabInfo = getTabInfo(deviceType, deviceVersion, funcnodeName, tabId);
        if (null != tabInfo)
        {
            return tabInfo.getVmtToSwingInfos();
        }
        return null;
    }

    @Override
    public boolean hasCustomTabInfo(String deviceType, String deviceVersion)
    {
        // Reports only that the device's tabcustom directory exists; it neither parses nor checks
        // that any file in it is usable.
        String fileDirPath = getCustomTabPath(deviceType, deviceVersion);
        return CommonUtil.exists(fileDirPath);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSupportRollback(String deviceType, String deviceVersion, String funcnodeName, String tabId,
        String guiType)
    {
        TabInfo tabInfo = getTabInfo(deviceType, deviceVersion, funcnodeName, tabId);
        if (null != tabInfo)
        {
            List<String> guis = tabInfo.getSupportRollbackGuiTypes();
            // An empty or missing GUI type list means no rollback; otherwise the given guiType
            // must appear in the list.
            return (CommonUtil.isEmpty(guis)) ? false : guis.contains(guiType);
        }
        return false;
    }

    /**
     * Moves an already cached key to the tail so it is evicted last; a key not in the list is not
     * added. Callers already hold the lock, which Java monitors allow to be taken again.
     */
    private void refreshCacheSchemaIdList(String key)
    {
        synchronized (customTabInfoMapLock)
        {
            if (this.tabInfoVersions.remove(key))
            {
                this.tabInfoVersions.addLast(key);
            }
        }
    }

    /**
     * Returns the device's funcnode map, from the cache when present or else built from disk. The
     * sources are tabcustom files, then tabcustom_ext files, then app defaults. The result is
     * stored under the device key and the same map object is returned.
     */
    public Map<String, FuncnodeExtInfo> parseFuncnodeExtInfo(String deviceType, String deviceVersion)
    {
        Assert.notNull(deviceType, "deviceType must not be null.");
        Assert.notNull(deviceVersion, "deviceVersion must not be null.");
        String ne = getNEInfo(deviceType, deviceVersion);
        synchronized (customTabInfoMapLock)
        {
            // Second check, since another call may have cached this device after the caller's own
            // check.
            if (null != customTabInfoMap.get(ne))
            {
                refreshCacheSchemaIdList(ne);
                return customTabInfoMap.get(ne);
            }
        }
        String fileDirPath = getCustomTabPath(deviceType, deviceVersion);
        // Without the base directory the method returns null and caches nothing; the ext and app
        // directories are then not read either.
        if(!CommonUtil.exists(fileDirPath))
        {
            if(LOGGER.isInfoEnabled())
            {
                LOGGER.info("The file don't exist,the file path is " + CommonUtil.getRelativePath(fileDirPath));
            }
            return null;
        }
        // Each name is joined to the directory; parseCustomTabFile skips names that do not end in
        // .xml.
        List<String> fileNameList = fileProcessor.getFileNameList(fileDirPath);
        Map<String, FuncnodeExtInfo> tabCustomInfo = new HashMap<String, FuncnodeExtInfo>();
        for (String fileName : fileNameList)
        {
            String filePath = fileDirPath + File.separator + fileName;
            FuncnodeExtInfo funcnodeExtInfo = parseCustomTabFile(filePath);
            if (null != funcnodeExtInfo)
            {
                // Keyed by funcnode name, so a later file naming the same funcnode replaces the
                // earlier entry whole.
                tabCustomInfo.put(funcnodeExtInfo.getFuncnodeName(), funcnodeExtInfo);
            }
        }
        
        // Files in tabcustom_ext are read after tabcustom, so an ext file for the same funcnode
        // name replaces the base entry entirely instead of merging with it.
        String fileDirPathExt = getCustomExtTabPath(deviceType, deviceVersion);
        
        if(CommonUtil.exists(fileDirPathExt))
        {
            List<String> fileNameListExt = fileProcessor.getFileNameList(fileDirPathExt);
            for (String fileName : fileNameListExt)
            {
                String filePath = fileDirPathExt + File.separator + fileName;
                FuncnodeExtInfo funcnodeExtInfo = parseCustomTabFile(filePath);
                if (null != funcnodeExtInfo)
                {
                    tabCustomInfo.put(funcnodeExtInfo.getFuncnodeName(), funcnodeExtInfo);
                }
            }
        }
        // App-wide defaults are merged last and only add to what the device files define.
        tabCustomInfo = mergeTabCustomInfo(tabCustomInfo);
        synchronized (customTabInfoMapLock)
        {
            // With 20 keys held, drop the head key and its map before appending the new key at the
            // tail.
            if (MAX_CACHESIZE == this.tabInfoVersions.size())
            {
                String versionInfo = this.tabInfoVersions.removeFirst();
                customTabInfoMap.remove(versionInfo);
            }
            this.tabInfoVersions.addLast(ne);
            customTabInfoMap.put(ne, tabCustomInfo);
        }
        return tabCustomInfo;
    }
    
    /**
     * Adds app-wide default files to the device map, changing that map and its TabInfo lists in
     * place and returning the same map. A funcnode absent from the device map is taken whole. For
     * one already present, app tabs are added only when no equal tab exists, and app
     * VmtToSwingInfo entries are appended only when no equal entry exists.
     */
    private Map<String, FuncnodeExtInfo> mergeTabCustomInfo(Map<String, FuncnodeExtInfo> tabCustomInfo)
    {
    	// The app default directory lies under GlobalConstants.DIR_APP_DEFAULT as
    	// guicustom/tabcustom, independent of device type and version.
    	String appFileDirPath = GlobalConstants.DIR_APP_DEFAULT + File.separator + "guicustom" + File.separator
                + "tabcustom";
    	if(!CommonUtil.exists(appFileDirPath))
        {
    		return tabCustomInfo;
        }
    	List<String> appFileNameList = fileProcessor.getFileNameList(appFileDirPath);
        for (String fileName : appFileNameList)
        {
            String filePath = appFileDirPath + File.separator + fileName;
            FuncnodeExtInfo funcnodeExtInfo = parseCustomTabFile(filePath);
            if (null == funcnodeExtInfo)
            {
            	continue;
            }
            String funcnodeName = funcnodeExtInfo.getFuncnodeName();
            // A funcnode that only the app directory names is added with all its tabs.
            if(!tabCustomInfo.containsKey(funcnodeName))
            {
            	tabCustomInfo.put(funcnodeExtInfo.getFuncnodeName(), funcnodeExtInfo);
            }
            else
            {
            	// Funcnode known from device files: its TabInfo list is extended in place, so
            	// device entries keep their position ahead of app entries.
            	List<TabInfo> customTabInfos = tabCustomInfo.get(funcnodeName).getCustomTabInfos();
            	List<TabInfo> appCustomTabInfos = funcnodeExtInfo.getCustomTabInfos();
            	for(TabInfo appCustomTabInfo : appCustomTabInfos)
            	{
            		// Matching relies on TabInfo equality; an app tab with no equal device tab is
            		// appended, and indexOf then finds either the equal device tab or the one just
            		// appended.
            		if(!customTabInfos.contains(appCustomTabInfo))
            		{
            			customTabInfos.add(appCustomTabInfo);
            		}
            		int index = customTabInfos.indexOf(appCustomTabInfo);
            		// For a matched device tab, the app tab's VmtToSwingInfo entries are appended
            		// after the device's own entries.
            		ArrayList<VmtToSwingInfo> vmtToSwingInfos = customTabInfos.get(index).getVmtToSwingInfos();
            		ArrayList<VmtToSwingInfo> appVmtToSwingInfos = appCustomTabInfo.getVmtToSwingInfos();
            		for(VmtToSwingInfo appVmtToSwingInfo : appVmtToSwingInfos)
            		{
            			if(!vmtToSwingInfos.contains(appVmtToSwingInfo))
            			{
            				vmtToSwingInfos.add(appVmtToSwingInfo);
            			}
            		}
            	}
            }
        }
        return tabCustomInfo;
    }

    /**
     * Case-insensitive match against the enum constant names; null, empty or unknown text falls
     * back to readCreate. For example, "READONLY" gives readOnly and "rw" gives readCreate.
     */
    private CustomAccessLevel formatAccess(String customAccess)
    {
        CustomAccessLevel tmpAccess = CustomAccessLevel.readCreate;
        if (CustomAccessLevel.readCreateClear.name().equalsIgnoreCase(customAccess))
        {
            tmpAccess = CustomAccessLevel.readCreateClear;
        }
        else if (CustomAccessLevel.readCreate.name().equalsIgnoreCase(customAccess))
        {
            tmpAccess = CustomAccessLevel.readCreate;
        }
        else if (CustomAccessLevel.readWrite.name().equalsIgnoreCase(customAccess))
        {
            tmpAccess = CustomAccessLevel.readWrite;
        }
        else if (CustomAccessLevel.readOnly.name().equalsIgnoreCase(customAccess))
        {
            tmpAccess = CustomAccessLevel.readOnly;
        }
        else
        {
            LOGGER.debug("do Nothing");
        }
        return tmpAccess;
    }
    
    private String getCustomTabPath(String deviceType, String deviceVersion)
    {
        StringBuffer buf = new StringBuffer();
        // "default" is appended straight after the device version path with no separator added,
        // then guicustom and tabcustom are joined with File.separator.
        buf.append(PnpConstants.getCustomDevVersionPath(deviceType, deviceVersion)).append("default").append(File.separator)
            .append("guicustom").append(File.separator).append("tabcustom");
        return buf.toString();
    }
    /**
     * Same layout as getCustomTabPath but ending in tabcustom_ext, the directory read second.
     */
    private String getCustomExtTabPath(String deviceType, String deviceVersion)
    {
        StringBuffer buf = new StringBuffer();
        buf.append(PnpConstants.getCustomDevVersionPath(deviceType, deviceVersion)).append("default").append(File.separator)
            .append("guicustom").append(File.separator).append("tabcustom_ext");
        return buf.toString();
    }

    /**
     * Cache key joining type and version with an underscore, for example "typeA" and "V1" give
     * "typeA_V1".
     */
    private String getNEInfo(String deviceType, String deviceVersion)
    {
        return deviceType + "_" + deviceVersion;
    }

    /**
     * Builds one TabAppendColumnInfo per attrExt/appendCols/appendCol child, in document order;
     * the list is empty when there are none.
     */
    private List<TabAppendColumnInfo> parseAppendColumnInfo(Element customTabInfoElement)
    {
        List<TabAppendColumnInfo> appendColumnInfoList = new ArrayList<TabAppendColumnInfo>();
        List<Node> appendColumnEles = customTabInfoElement.selectNodes("./attrExt/appendCols/appendCol");
        if (!CommonUtil.isEmpty(appendColumnEles))
        {
            for (Node appendColumnEleNode : appendColumnEles)
            {
                Element appendColumnEle = (Element) appendColumnEleNode;

                String objectXpath = appendColumnEle.elementText("objectXpath");
                String isMainFilterCondition = appendColumnEle.elementText("isMainFilterCondition");
                String customAccess = appendColumnEle.elementText("customAccess");
                TabAppendColumnInfo appendColumnInfo = new TabAppendColumnInfo();
                // Boolean.parseBoolean is true only for "true" in any case, so a missing element
                // leaves the flag at the TabAppendColumnInfo default.
                if (Boolean.parseBoolean(isMainFilterCondition))
                {
                    appendColumnInfo.setMainFilterCondition(true);
                }
                appendColumnInfo.setMotypeXpath(objectXpath);
                appendColumnInfo.setCustomAccess(formatAccess(customAccess));
                // Each appended column carries its own selectAttr and filter children, read
                // relative to the appendCol element, not the tab.
                appendColumnInfo.setTabAttrSelInfo(parseSelAttrInfo(appendColumnEle, "./selectAttr"));
                appendColumnInfo.setFilterCondition(parseFilterCondition(appendColumnEle));
                appendColumnInfoList.add(appendColumnInfo);
            }
        }
        return appendColumnInfoList;
    }

    /**
     * Text of each autoSelect/attrXpath child in document order; an empty list when none exist.
     */
    private ArrayList<String> parseAutoSelectXpaths(Element customTabInfoElement)
    {
        ArrayList<String> autoSelectXpaths = new ArrayList<String>();
        List<Node> autoSelectXpathsEles = customTabInfoElement.selectNodes("./autoSelect/attrXpath");
        if (!CommonUtil.isEmpty(autoSelectXpathsEles))
        {
            for (Node autoSelectXpathsEleNode : autoSelectXpathsEles)
            {
                Element autoSelectXpathsEle = (Element) autoSelectXpathsEleNode;
                autoSelectXpaths.add(autoSelectXpathsEle.getText());
            }
        }
        return autoSelectXpaths;
    }

    /**
     * Parses one customisation file into a FuncnodeExtInfo, or returns null when the file is
     * missing, is not .xml or fails to parse. Ids from funcnodeExt elements, tabInfo elements and
     * addSubTab entries are pooled. Each tabInfo becomes a full TabInfo. Each pooled id with no
     * tabInfo becomes a bare placeholder tab.
     */
    private FuncnodeExtInfo parseCustomTabFile(String filePath)
    {

        // Both existence and a .xml suffix are required; either failure is logged and the file
        // skipped.
        if (!CommonUtil.exists(filePath) || !filePath.endsWith(".xml"))
        {
            LOGGER.error("The file don't exist,the file path is " + CommonUtil.getRelativePath(filePath));
            return null;
        }
        Document funcnodeDoc = null;
        try
        {
            funcnodeDoc = xmlUtil.getDocument(filePath);
        }
        catch (DocumentException e)
        {
            // A parse error skips only this file; the directory loop in the callers goes on with
            // the rest.
            LOGGER.error("parse link file error.", e);
            return null;
        }
        FuncnodeExtInfo funcnodeExtInfo = new FuncnodeExtInfo();
        Element funcnodeNameEle = (Element) funcnodeDoc.selectSingleNode("/funcnode/funcnodeName");
        // A missing funcnodeName is logged but parsing continues with no name, so the callers'
        // HashMap stores the entry under a null key.
        if(null != funcnodeNameEle)
        {
            funcnodeExtInfo.setFuncnodeName(funcnodeNameEle.getText());
        }
        else
        {
            LOGGER.error("node:/funcnode/funcnodeName is not exist, customTabFile:"
                + CommonUtil.getRelativePath(filePath));
        }
        // The funcnode-level filter flag defaults to true; Boolean.valueOf gives true only for
        // "true" ignoring case, so any other text turns filtering off.
        boolean isSupportFilterForFuncnode = true;
        Element isSupportFilter = (Element) funcnodeDoc.selectSingleNode("/funcnode/isSupportFilterView");
        if(null != isSupportFilter)
        {
            isSupportFilterForFuncnode = Boolean.valueOf(isSupportFilter.getText());
        }
        boolean funcnodeFilter = isSupportFilterForFuncnode;
        
        // funcnodeExt elements anywhere in the document declare tab ids. tabExtList keeps them in
        // document order in '[' form. allTabIds keeps the raw ids so they compare with the raw
        // tabInfo ids below.
        List<Node> funcnodeTabExtEles = funcnodeDoc.selectNodes("//funcnodeExt");
        List<String> tabExtList = new ArrayList<String>(funcnodeTabExtEles.size());
        Set<String> allTabIds = new HashSet<String>(funcnodeTabExtEles.size());

        for (Node funcnodeTabEleNode : funcnodeTabExtEles)
        {
            Element funcnodeTabEle = (Element) funcnodeTabEleNode;
            String tabId = funcnodeTabEle.elementText("tabId");
            allTabIds.add(tabId);
            tabExtList.add(tabId.replaceAll("\\.", "[").replaceAll("_", "["));
        }
        funcnodeExtInfo.setFuncnodeTabList(tabExtList);

        // The // path matches tabInfo elements at any depth, not only directly under the root.
        List<Node> customTabInfoElements = funcnodeDoc.selectNodes("//tabInfo");
        Set<String> existTabIds = new HashSet<String>(customTabInfoElements.size());
        List<TabInfo> customTabInfoList = new ArrayList<TabInfo>(customTabInfoElements.size());

        String isSupportFilterForTab = null;
        for (Node customTabInfoNode : customTabInfoElements)
        {
            Element customTabInfoElement = (Element) customTabInfoNode;
            TabInfo customTabInfo = new TabInfo();

            String tabId = customTabInfoElement.elementText("tabId");
            // Each described id joins both the full id set and the described set; later, only ids
            // in the first set but not the second get placeholders.
            if (!allTabIds.contains(tabId))
            {
                allTabIds.add(tabId);
            }
            existTabIds.add(tabId);
            customTabInfo.setMoXpath(customTabInfoElement.elementText("moXpath"));
            isSupportFilterForTab = customTabInfoElement.elementText("isSupportFilterView");
            // A tab-level isSupportFilterView overrides the funcnode value; without it the tab
            // takes the funcnode setting.
            customTabInfo.setSupportFilterView(null == isSupportFilterForTab ? funcnodeFilter
                : Boolean.valueOf(isSupportFilterForTab));
            String needToQueryFromNEAfterModify = customTabInfoElement.elementText("needToQueryFromNEAfterModify");
            // Re-query after modify defaults to true when the element is absent; any text other
            // than "true" in any case gives false.
            customTabInfo.setNeedToQueryFromNEAfterModify(null == needToQueryFromNEAfterModify ? true
                : Boolean.valueOf(needToQueryFromNEAfterModify));
            
            // An id containing "@URL" makes a URL tab whose url is the text after the last "@URL":
            // "a@URLb@URLc" gives "c". Because split drops trailing empty strings, "a@URL" gives
            // "a".
            if(tabId.contains("@URL"))
            {
                customTabInfo.setTabType(featureTypeMap.get(FeatureNodeType.URL.getDescription()));
                String[] urlInfos=tabId.split("@URL");
                String url=urlInfos[urlInfos.length-1];
                customTabInfo.setTabUrl(com.huawei.vmf.common.commonutil.CommonUtil.addRootPathToPrefix(url));
            }
            else
            {
                // Otherwise the xpath is the text after the last ']': "m]n]attr" gives "attr". An
                // id with no ']' is used whole, and "abc]" gives "abc" since the trailing empty
                // part is dropped.
                String[] xpaths=tabId.split("]");
                String xpath=xpaths[xpaths.length-1];
                customTabInfo.setXpath(xpath);
                // Without moXpath the tab is an OBJECT tab; with one it is an ATTRIBUTEGROUP tab.
                if(null == customTabInfo.getMoXpath())
                {
                    customTabInfo.setTabType(featureTypeMap.get(FeatureNodeType.OBJECT.getDescription()));
                }
                else
                {
                    customTabInfo.setTabType(featureTypeMap.get(FeatureNodeType.ATTRIBUTEGROUP.getDescription()));
                }
            }
            // Stored id replaces each '.' and '_' with '[': "a.b_c" becomes "a[b[c", the form
            // getTabInfo callers must use.
            customTabInfo.setTabId(tabId.replaceAll("\\.", "[").replaceAll("_", "["));
            customTabInfo.setFilterCondition(parseFilterCondition(customTabInfoElement));
            customTabInfo.setTabAttrSelInfo(parseSelAttrInfo(customTabInfoElement, "./attrExt/selectAttr"));
            customTabInfo.setTabAppendColumnInfo(parseAppendColumnInfo(customTabInfoElement));
            customTabInfo.setFuncMaskInfo(parseFuncMaskInfo(customTabInfoElement));
            customTabInfo.setSupportRollbackGuiTypes(parseRollbackGuiTypes(customTabInfoElement));
            customTabInfo.setAutoSelectXpaths(parseAutoSelectXpaths(customTabInfoElement));
            SubTabExtInfo subTabExtInfo = parseSubNodeExts(customTabInfoElement);
            customTabInfo.setSubTabExtInfo(subTabExtInfo);
            customTabInfo.setCustomUrlinfos(parseCustomUrlinfo(customTabInfoElement));
            customTabInfo.setVmtToSwingInfos(parseVmtToSwinginfo(customTabInfoElement));
            // Ids listed under addSubTab also join the full set, so each gets a placeholder unless
            // some tabInfo element describes it.
            if (null != subTabExtInfo)
            {
                List<String> addTabs = subTabExtInfo.getAddSubTabList();
                if (!CommonUtil.isEmpty(addTabs))
                {
                    for (String addTabId : addTabs)
                    {
                        if (!allTabIds.contains(addTabId))
                        {
                            allTabIds.add(addTabId);
                        }
                    }
                }
            }
            customTabInfoList.add(customTabInfo);
        }

        // Placeholders follow HashSet iteration order, not file order, and are appended after all
        // described tabs.
        for (String tab : allTabIds)
        {
            if (!existTabIds.contains(tab))
            {
                TabInfo tabInfo = new TabInfo();
                // Placeholders use the same URL and xpath derivation as described tabs, but a
                // non-URL placeholder is always OBJECT since it has no moXpath.
                if(tab.contains("@URL"))
                {
                    tabInfo.setTabType(featureTypeMap.get(FeatureNodeType.URL.getDescription()));
                    String[] urlInfos=tab.split("@URL");
                    String url=urlInfos[urlInfos.length-1];
                    tabInfo.setTabUrl(com.huawei.vmf.common.commonutil.CommonUtil.addRootPathToPrefix(url));
                }
                else
                {
                    String[] xpaths=tab.split("]");
                    String xpath=xpaths[xpaths.length-1];
                    tabInfo.setXpath(xpath);
                    tabInfo.setTabType(featureTypeMap.get(FeatureNodeType.OBJECT.getDescription()));
                }
                // A placeholder records the filter flag only when the funcnode disables filtering;
                // otherwise the TabInfo default stands. The re-query flag is not set on
                // placeholders.
                if (!funcnodeFilter)
                {
                    tabInfo.setSupportFilterView(funcnodeFilter);
                }
                tabInfo.setTabId(tab.replaceAll("\\.", "[").replaceAll("_", "["));
                customTabInfoList.add(tabInfo);
            }
        }
        funcnodeExtInfo.setCustomTabInfos(customTabInfoList);

        return funcnodeExtInfo;

    }
    
    /**
     * One CustomUrlInfo per menuExt/urlExts/urlExt in document order; each urlPath goes through
     * addRootPathToPrefix, and the other fields are copied as text, null when absent.
     */
    private ArrayList<CustomUrlInfo> parseCustomUrlinfo(Element customTabInfoElement)
    {
        List<Node> urlExtElements = customTabInfoElement.selectNodes("./menuExt/urlExts/urlExt");
        ArrayList<CustomUrlInfo> customUrlInfos = new ArrayList<CustomUrlInfo>(urlExtElements.size());
        for (Node oneUrlExtNode : urlExtElements)
        {
            Element oneUrlExtElement = (Element) oneUrlExtNode;
            CustomUrlInfo customUrlInfo = new CustomUrlInfo();

            customUrlInfo.setUrlPath(com.huawei.vmf.common.commonutil.CommonUtil.addRootPathToPrefix(oneUrlExtElement
                .elementText("urlPath")));
            customUrlInfo.setUrlResKey(oneUrlExtElement.elementText("urlResKey"));
            customUrlInfo.setDialogHeight(oneUrlExtElement.elementText("dialogHeight"));
            customUrlInfo.setDialogWeith(oneUrlExtElement.elementText("dialogWeith"));
            customUrlInfo.setDialogTitleKey(oneUrlExtElement.elementText("dialogTitleKey"));

            customUrlInfos.add(customUrlInfo);
        }
        return customUrlInfos;
    }

    /**
     * Returns null when the tab has no filter element. A missing or empty type defaults to DEV,
     * while unknown type text yields a null filter type.
     */
    private TabFilterCondInfo parseFilterCondition(Element customTabInfoElement)
    {
        Element filterElement = (Element) customTabInfoElement.selectSingleNode("./filter");
        TabFilterCondInfo filterCondition = null;
        if (null != filterElement)
        {
            filterCondition = new TabFilterCondInfo();
            String filterType = filterElement.elementText("type");
            if (StringUtils.isEmpty(filterType))
            {
                filterType = FilterType.DEV.getDescription();
            }

            filterCondition.setFilterType(filterTypeMap.get(filterType));
            // The outer list has one entry per condition element, and each inner list one entry
            // per attrMap in that condition, both in document order.
            List<Node> orConditionsEles = customTabInfoElement.selectNodes("./filter/conditions/condition");
            List<List<TabFilterCondition>> orConditions = new ArrayList<List<TabFilterCondition>>(orConditionsEles
                .size());
            for (Node orConditionsEleNode : orConditionsEles)
            {
                Element orConditionsEle = (Element) orConditionsEleNode;
                List<Node> andConditionEles = orConditionsEle.selectNodes("./attrMaps/attrMap");
                List<TabFilterCondition> andConditions = new ArrayList<TabFilterCondition>(andConditionEles.size());

                for (Node condNode : andConditionEles)
                {
                    Element condElement = (Element) condNode;
                    TabFilterCondition condition = new TabFilterCondition();
                    condition.setAttrXpath(condElement.elementText("attrXpath"));
                    condition.setValue(condElement.elementText("value"));
                    condition.setSrcAttrXpath(condElement.elementText("srcAttrXpath"));
                    condition.setSrcTabId(condElement.elementText("srcTabId"));
                    Map<String, String> srcPropMap = new HashMap<String, String>();
                    List<Node> srcPropMapEles = condElement.selectNodes("./srcPropMaps/srcPropMap");
                    for (Node srcPropMapEleNode : srcPropMapEles)
                    {
                        Element srcPropMapEle = (Element) srcPropMapEleNode;
                        String srcPropName = srcPropMapEle.elementText("srcPropName");
                        String propName = srcPropMapEle.elementText("propName");
                        // Pairs missing either name are skipped, and a repeated srcPropName keeps
                        // the last propName.
                        if (null != srcPropName && null != propName)
                        {
                            srcPropMap.put(srcPropName, propName);
                        }
                    }
                    condition.setSrcPropMap(srcPropMap);
                    andConditions.add(condition);
                }
                orConditions.add(andConditions);
            }
            filterCondition.setConditions(orConditions);
        }
        return filterCondition;
    }

    /**
     * Non-null whenever a cutFunc element exists, even with no masks or actions inside. The mask
     * list passed to the constructor is the one filled below.
     */
    private TabFuncMasksInfo parseFuncMaskInfo(Element customTabInfoElement)
    {
        Element maskElement = (Element) customTabInfoElement.selectSingleNode("./cutFunc");
        TabFuncMasksInfo maskCondition = null;
        if (null != maskElement)
        {
            List<String> mask = new ArrayList<String>();
            maskCondition = new TabFuncMasksInfo(mask);
            List<Node> maskElements = customTabInfoElement.selectNodes("./cutFunc/funcMasks/funcMask");
            if (!CommonUtil.isEmpty(maskElements))
            {
                for (Node oneMaskNode : maskElements)
                {
                    Element oneMaskElement = (Element) oneMaskNode;
                    mask.add(oneMaskElement.elementText("func"));
                }
                maskCondition.setMaskList(mask);
            }

            List<Node> actionElements = customTabInfoElement.selectNodes("./cutFunc/action");
            if (!CommonUtil.isEmpty(actionElements))
            {
                // Only the first action element is read; any further ones are ignored.
                Element elem = (Element) actionElements.get(0);
                String popXpaths = elem.elementText("popActionXpaths");
                String cutXpaths = elem.elementText("cutActionXpaths");
                if (null != popXpaths)
                {
                    // Comma lists are split without trimming, so "a, b" yields "a" and " b";
                    // Arrays.asList returns fixed-size lists.
                    maskCondition.setPopActionList(Arrays.asList(popXpaths.split(",")));
                }
                if (null != cutXpaths)
                {
                    maskCondition.setCutActionList(Arrays.asList(cutXpaths.split(",")));
                }
            }
        }
        return maskCondition;
    }

    /**
     * GUI type names under supportCommitRollback in document order; an empty list makes
     * isSupportRollback answer false.
     */
    private ArrayList<String> parseRollbackGuiTypes(Element customTabInfoElement)
    {
        ArrayList<String> guiTypes = new ArrayList<String>();
        List<Node> guiTypesEles = customTabInfoElement.selectNodes("./supportCommitRollback/guiTypes/guiType");
        if (!CommonUtil.isEmpty(guiTypesEles))
        {
            for (Node guiTypesNode : guiTypesEles)
            {
                Element guiTypesEle = (Element) guiTypesNode;
                guiTypes.add(guiTypesEle.getText());
            }
        }
        return guiTypes;
    }

    /**
     * Reads the selection block at elementRelativePath, returning null when it is absent. The
     * result holds the selection type, every attribute xpath in order, per-attribute group
     * selections keyed by xpath, and per-attribute position text keyed by xpath.
     */
    private TabAttrSelInfo parseSelAttrInfo(Element element, String elementRelativePath)
    {
        TabAttrSelInfo tabAttrSelInfo = null;
        Element selAttrEle = (Element) element.selectSingleNode(elementRelativePath);
        if (null != selAttrEle)
        {
            String selType = selAttrEle.elementText("type");
            AttrSelInfo attrSelInfo = new AttrSelInfo();

            // Missing or unknown top-level type text falls back to INCLUDE.
            attrSelInfo.setAttrSelType(attrVisibleMap.get(selType) == null ? AttrSelType.INCLUDE : attrVisibleMap
                .get(selType));
            Map<String, AttrSelInfo> selAttrMap = new HashMap<String, AttrSelInfo>();
            Map<String, String> positionMap = new HashMap<String, String>();

            List<Node> attrSelEles = selAttrEle.selectNodes("./attributes/attribute");
            List<String> attrXpaths = new ArrayList<String>(attrSelEles.size());
            for (Node attrEleNode : attrSelEles)
            {
                Element attrEle = (Element) attrEleNode;
                String xpath = attrEle.elementText("xpath");
                attrXpaths.add(xpath);
                // A group selection's type gets no INCLUDE fallback; unknown text leaves its
                // selection type null.
                Element attrCustomEle = (Element) attrEle.selectSingleNode("./selectGroupAttr");
                if (null != attrCustomEle)
                {
                    String type = attrCustomEle.elementText("type");
                    List<Node> xpathEles = attrCustomEle.selectNodes("./xpath");
                    List<String> xpaths = new ArrayList<String>(xpathEles.size());
                    for (Node xpathEleNode : xpathEles)
                    {
                        Element xpathEle = (Element) xpathEleNode;
                        xpaths.add(xpathEle.getText());
                    }
                    AttrSelInfo customSelInfo = new AttrSelInfo(attrVisibleMap.get(type), xpaths);
                    // Keyed by the attribute's xpath, so a repeated xpath keeps the last group
                    // selection, though attrXpaths lists it each time.
                    selAttrMap.put(xpath, customSelInfo);
                }
                Element postionElement = (Element) attrEle.selectSingleNode("./position");
                if (null != postionElement)
                {
                    String position = postionElement.getText();
                    // Position is stored as raw text, keyed by xpath like the group selections.
                    positionMap.put(xpath, position);
                }
            }
            attrSelInfo.setAttrInfo(attrXpaths);

            tabAttrSelInfo = new TabAttrSelInfo(attrSelInfo);

            tabAttrSelInfo.setSelAttrMap(selAttrMap);
            tabAttrSelInfo.setPositionMap(positionMap);
        }
        return tabAttrSelInfo;
    }

    /**
     * Returns null without a subExt element; otherwise each list is present but may be empty, and
     * the child selection type defaults to "exclude".
     */
    private SubTabExtInfo parseSubNodeExts(Element customTabInfoElement)
    {
        Element subExtEle = (Element) customTabInfoElement.selectSingleNode("./subExt");
        if (null == subExtEle)
        {
            return null;
        }
        SubTabExtInfo subTabExtInfo = new SubTabExtInfo();
        List<Node> subTabSeqEles = subExtEle.selectNodes("./subTabSeq/firstN/tabId");
        List<String> subTabSeq = new ArrayList<String>(subTabSeqEles.size());
        for (Node subTabSeqNode : subTabSeqEles)
        {
            Element subTabSeqEle = (Element) subTabSeqNode;
            subTabSeq.add(subTabSeqEle.getText());
        }
        subTabExtInfo.setSubTabSeq(subTabSeq);
        Element selectChildTypeEle = ((Element) subExtEle.selectSingleNode("./selectChild/type"));
        if (null != selectChildTypeEle)
        {
            subTabExtInfo.setSelectChildType(selectChildTypeEle.getText());
        }
        else
        {
            subTabExtInfo.setSelectChildType("exclude");
        }

        List<Node> selectChildEles = subExtEle.selectNodes("./selectChild/childs/child");
        List<String> seleteChilds = new ArrayList<String>(selectChildEles.size());
        for (Node selectChildNode : selectChildEles)
        {
            Element selectChildEle = (Element) selectChildNode;
            seleteChilds.add(selectChildEle.elementText("xpath"));
        }
        subTabExtInfo.setChildXpaths(seleteChilds);

        // Ids listed here feed back into parseCustomTabFile, which makes a placeholder tab for
        // each one no tabInfo describes.
        List<Node> addTabEles = subExtEle.selectNodes("./addSubTab/subTab");
        List<String> addTabList = new ArrayList<String>(addTabEles.size());
        for (Node addTabEleNode : addTabEles)
        {
            Element addTabEle = (Element) addTabEleNode;
            addTabList.add(addTabEle.elementText("tabId"));
        }
        subTabExtInfo.setAddSubTabList(addTabList);
        return subTabExtInfo;
    }

    /**
     * Title id and bean name of each vmtToSwingInfo child in document order; mergeTabCustomInfo
     * appends app entries to these lists.
     */
    private ArrayList<VmtToSwingInfo> parseVmtToSwinginfo(Element vmtToSwingInfoInfoElement)
    {
        List<Node> vmtToSwingElements = vmtToSwingInfoInfoElement.selectNodes("./vmtToSwingInfos/vmtToSwingInfo");
        ArrayList<VmtToSwingInfo> vmtToSwingInfos = new ArrayList<VmtToSwingInfo>(vmtToSwingElements.size());
        for (Node oneVmtToSwingNode : vmtToSwingElements)
        {
            Element oneVmtToSwingElement = (Element) oneVmtToSwingNode;
            VmtToSwingInfo vmtToSwingInfo = new VmtToSwingInfo();

            vmtToSwingInfo.setTitleId(oneVmtToSwingElement.elementText("titleId"));
            vmtToSwingInfo.setSwingBeanName(oneVmtToSwingElement.elementText("swingBeanName"));

            vmtToSwingInfos.add(vmtToSwingInfo);
        }
        return vmtToSwingInfos;
    }

    @Override
    public boolean hasCustomTabInfoById(String deviceType, String deviceVersion, String funcnodeName)
    {
        Assert.notNull(deviceType, "deviceType must not be null.");
        Assert.notNull(deviceVersion, "deviceVersion must not be null.");
        Assert.notNull(funcnodeName, "funcnodeName must not be null.");

        // True when the funcnode appears in the device's parsed files; the check may parse and
        // cache the whole device.
        FuncnodeExtInfo funcnodeExtInfo = getFuncnodeExtInfo(deviceType, deviceVersion, funcnodeName);
        return (null != funcnodeExtInfo);
    }

    /**
     * @param fileProcessor
     *            the fileProcessor to set
     */
    public void setFileProcessor(FileProcessor fileProcessor)
    {
        // Must be set before any call that misses the cache.
        this.fileProcessor = fileProcessor;
    }

    /**
     * @param xmlUtil the xmlUtil to set
     */
    public void setXmlUtil(Dom4jProcessor xmlUtil)
    {
        // Must be set before any call that misses the cache.
        this.xmlUtil = xmlUtil;
    }
}
