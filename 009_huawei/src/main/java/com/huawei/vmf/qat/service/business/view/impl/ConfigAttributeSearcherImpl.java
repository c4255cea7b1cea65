/*
 * Searches the localized display strings of a configuration page for a keyword and returns the
 * attribute xpaths whose description matches, limited to attributes the page can configure. search
 * loads the page's resource map, resolves the MOType and builds the list of searchable xpaths.
 * That list holds ancestor keys plus the configurable attributes of the MOType, and of its
 * descendants when searchChildren is set and the MOType has a parent, narrowed by a custom Tab
 * definition when one applies. Unless advanced attributes are requested, a second list of
 * non-advanced xpaths, built from a column provider, further restricts the matches. The guiType
 * and searchChildren fields set through the setters decide which descendants are walked, so they
 * hold for every call on the instance.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.CustomColumnProvider;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.tab.CustomAccessLevel;
import com.huawei.vmf.qat.common.domain.tab.SubTabExtInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.domain.tab.TabInfo;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.business.view.ConfigAttributeSearcher;
import com.huawei.vmf.qat.service.config.ColumnCustomizer;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.search.SearchCondition;
import com.huawei.vmf.qat.service.domain.search.SearchResult;
import com.huawei.vmf.qat.service.support.MOTypeInfoMgr;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索配置属性实现类
 * 
 */
public class ConfigAttributeSearcherImpl implements ConfigAttributeSearcher
{

    /**
     * 属性定制化处理类
     */
    private ColumnCustomizer columnCustomizer;

    /**
     * Tab属性定制化处理类
     */
    private ColumnCustomizer tabColumnCustomizer;

    /**
     * 操作类型：编辑、创建
     */
    private GUIType guiType;

    /**
     * MOType管理类
     */
    private MOTypeInfoMgr moTypeInfoMgr;

    /**
     * 是否查询子节点信息 默认查询
     */
    private boolean searchChildren = true;

    /**
     * 自定义Tab配置信息对象
     */
    private CustomTabMgr customTabMgr;

    /**
     * 定制化Tab页的属性
     */
    private CustomColumnProvider tabColumnProvider;

    /**
     * The SearchResult holds three things: the matched xpaths in match order, a map from each
     * matched xpath to its description, and a map from an already used description to the further
     * xpaths that carry it. Only resource keys ending in "_d" are looked at, and genXpath turns
     * each one back into an xpath before the list checks.
     */
    @Override
    public OperResult<SearchResult, Void> search(DeviceForm deviceForm, FeatureForm featureForm,
            SearchCondition condition)
    {
        PerfLogger.debug("enter search");
        OperResult<SearchResult, Void> operResult = new OperResult<SearchResult, Void>();
        // 获取国际化信息
        Map<String, String> schemaResMap = MessageUtil.getI18NSchemaMsgCollection(
                ConfigFrameUtil.getSchemaResFileName(ConfigFrameUtil.genSchemaId(deviceForm, featureForm)) + ".xml",
                condition.getLanguage());

        // The guiType is written into the feature form before the MOType lookup, which receives
        // that form; the same field also decides which child MOTypes
        // getSelfAndDescendantConfAttributeXpaths skips.
        featureForm.setGuiType(guiType);
        // 获取motype对象
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, null);
        PerfLogger.debug("exit getMOType");
        List<String> resKeyList = new ArrayList<String>();
        // Insertion order is kept so that both result maps list their items in the order the
        // resource entries were matched.
        LinkedHashMap<String, String> validItemMap = new LinkedHashMap<String, String>();
        LinkedHashMap<String, List<String>> repeatItemMap = new LinkedHashMap<String, List<String>>();
        // Null when the form has a keyref xpath or no custom Tab is registered for it; in that
        // case the plain branch below runs with selAttribute and removeChildXpaths left null, so
        // every configurable attribute counts.
        TabInfo tabInfo = getCustomTabInfo(deviceForm, featureForm);

        // 有效配置项列表
        List<String> allConfXpathList = null;
        // Tab定制化属性
        List<AttributeType> selAttribute = null;
        // Tab上移除的子Tab
        List<String> removeChildXpaths = null;

        // Tab定制化
        if (null != tabInfo)
        {
            // 获取上级page页中未移除的属性
            selAttribute = tabColumnProvider.getPrimaryFeatureAttributes(moType, featureForm, deviceForm);
            // 查找Tab页移除的子Tab
            removeChildXpaths = getRemoveChilds(tabInfo, moType);

            // 获取所有有效配置项xpath
            allConfXpathList = getSearchConfAttributeXpaths(moType, searchChildren, selAttribute, removeChildXpaths);

            //获取Tab页附加属性
            List<TabAppendColumnInfo> tabAppendColumnInfos = getTabAppendColumnInfo(deviceForm, featureForm);

            //添加Tab附加属性
            allConfXpathList.addAll(getRelatedAttributes(deviceForm, featureForm, tabAppendColumnInfos));
            //附加属性的国际化设置
            schemaResMap.putAll(getRelatedResMap(deviceForm, featureForm, tabAppendColumnInfos, condition.getLanguage()));
        }
        else
        {
            // 获取所有有效配置项xpath
            allConfXpathList = getSearchConfAttributeXpaths(moType, searchChildren, selAttribute, removeChildXpaths);
        }

        // 该list中的Xpath属性均在页面非高级属性中
        List<String> allNormalXpathList = null;
        // 不显示高级属性时，获取所有非高级属性xpath
        if (!"true".equals(condition.isShowAdvance()))
        {
            // 获取页面非范畴属性
            SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
            // Built only when advanced attributes are hidden; when isShowAdvance is "true" the
            // list stays null and isAdvanceValid accepts every xpath without reading it.
            // removeChildXpaths is passed so that removed child Tabs stay out of the normal list
            // as well.
            allNormalXpathList = getAllNormalAttributeXpaths(schemaId, moType, deviceForm, featureForm,
                    removeChildXpaths);
        }

        for (Map.Entry<String, String> xpathEntry : schemaResMap.entrySet())
        {
            String resKey = xpathEntry.getKey();
            // Example: for the key "/aList_d" whose text contains the keyword, genXpath gives
            // "/a", which is kept only if "/a" is in allConfXpathList and, with advanced
            // attributes hidden, also in allNormalXpathList.
            String resXpath = genXpath(resKey);
            String resContent = xpathEntry.getValue();

            if (resKey.endsWith("_d") && isContentValid(resContent, condition.getKeyword())
                    && allConfXpathList.contains(resXpath)
                    && isAdvanceValid(resXpath, condition.isShowAdvance(), allNormalXpathList))
            {
                // 过滤重复字符串
                if (!isRepeatValid(resContent, validItemMap))
                {
                    // The description is already in validItemMap under an earlier match, so this
                    // xpath is filed under that text instead. The earlier xpath stays the only
                    // entry for it in resKeyList and does not appear in the repeat list. Which
                    // xpath counts as first follows the iteration order of schemaResMap.
                    List<String> xpathList = repeatItemMap.get(resContent);
                    xpathList = (xpathList != null) ? xpathList : new ArrayList<String>();
                    xpathList.add(resXpath);
                    repeatItemMap.put(resContent, xpathList);
                    continue;
                }
                // resKeyList and validItemMap are filled together, so both hold the same xpaths in
                // the same order.
                resKeyList.add(resXpath);
                validItemMap.put(resXpath, resContent);
            }
        }
        PerfLogger.debug("exit search");
        // Only the return object is set on the OperResult; a search with no matches returns empty
        // collections, not null.
        operResult.setReturnObj(new SearchResult(resKeyList, validItemMap, repeatItemMap));
        return operResult;
    }

    /**
     * 根据Tab的附加属性信息，获取相关联菜单的国际化文件信息
     * @param deviceForm
     * @param featureForm
     * @param tabAppendColumnInfos
     * @param language
     * @return
     */
    private Map<String, String> getRelatedResMap(DeviceForm deviceForm, FeatureForm featureForm,
                                                 List<TabAppendColumnInfo> tabAppendColumnInfos, String language)
    {
        // Mirrors getRelatedAttributes: it skips the same read-only entries and retargets a cloned
        // form the same way. Each appended xpath therefore gets its descriptions from the resource
        // file of its own schema. Keys loaded later overwrite equal keys loaded earlier in the
        // merged map, and search then merges this map into the page's.
        Map<String, String> relatedResMap = new HashMap<String, String>();

        //不存在附加属性信息，直接返回
        if (CommonUtil.isEmpty(tabAppendColumnInfos))
        {
            return relatedResMap;
        }

        for(TabAppendColumnInfo tabAppendColumnInfo:tabAppendColumnInfos)
        {
            // Entries with no custom access level are treated as editable; only an explicit
            // readOnly level is skipped.
            CustomAccessLevel customLevel = tabAppendColumnInfo.getCustomAccess();
            //如果是只读属性不处理
            if(null != customLevel && customLevel == CustomAccessLevel.readOnly)
            {
                continue;
            }

            String motypeXpath = tabAppendColumnInfo.getMotypeXpath();
            FeatureForm tempFeatureForm = featureForm.clone();
            // The feature name is derived from the appended MOType xpath, so genSchemaId resolves
            // that MOType's schema rather than the Tab's own.
            tempFeatureForm.setFeatureName(ConfigFrameUtil.getFeauterNameFromXpath(motypeXpath));
            tempFeatureForm.setXpath(motypeXpath);

            if (!featureForm.getXpath().equals(motypeXpath))
            {
                // The group xpath is cleared only when the appended column lies on a MOType other
                // than the page's; for the page's own xpath the group is kept.
                tempFeatureForm.setGroupXpath(null);
            }

            // 获取国际化信息
            relatedResMap.putAll(MessageUtil.getI18NSchemaMsgCollection(
                    ConfigFrameUtil.getSchemaResFileName(ConfigFrameUtil.genSchemaId(deviceForm, tempFeatureForm))
                            + ".xml", language));
        }
        return relatedResMap;
    }

    /**
     * 添加Tab的附加属性到结果中
     * @param deviceForm
     * @param featureForm
     * @param tabAppendColumnInfos
     * @return
     */
    private List<String> getRelatedAttributes(DeviceForm deviceForm, FeatureForm featureForm,
                                              List<TabAppendColumnInfo> tabAppendColumnInfos)
    {
        // For each editable appended column, collects the configurable xpaths of its MOType that
        // the column's attribute selection picks, together with ancestor keys. It does not descend
        // into children, because searchChildren is passed as false.
        List<String> attrList= new ArrayList<String>();

        //不存在附加属性信息，直接返回
        if (CommonUtil.isEmpty(tabAppendColumnInfos))
        {
            return attrList;
        }

        for(TabAppendColumnInfo tabAppendColumnInfo:tabAppendColumnInfos)
        {
            CustomAccessLevel customLevel = tabAppendColumnInfo.getCustomAccess();
            //如果是只读属性不处理
            if(null != customLevel && customLevel == CustomAccessLevel.readOnly)
            {
                continue;
            }

            String motypeXpath = tabAppendColumnInfo.getMotypeXpath();

            FeatureForm tempFeatureForm = featureForm.clone();
            tempFeatureForm.setFeatureName(ConfigFrameUtil.getFeauterNameFromXpath(motypeXpath));
            tempFeatureForm.setXpath(motypeXpath);

            if (!featureForm.getXpath().equals(motypeXpath))
            {
                tempFeatureForm.setGroupXpath(null);
            }

            // The MOType is looked up with the retargeted form, so the selection is applied to the
            // appended MOType and not to the page's.
            MOType tempMOType = moTypeInfoMgr.getMOType(deviceForm, tempFeatureForm, null);

            // 指定附加属性的展示
            List<AttributeType> tempSelAttribute = tabColumnProvider.getAttributes(tempMOType, tempFeatureForm,
                    tabAppendColumnInfo.getTabAttrSelInfo());
            // An empty selection list makes getSearchConfAttributeXpaths keep every configurable
            // attribute of the MOType.
            List<String> tempAttr = getSearchConfAttributeXpaths(tempMOType, false, tempSelAttribute, null);
            // 所有的可配信息加上附加属性的可配信息
            if(!CommonUtil.isEmpty(tempAttr))
            {
                attrList.addAll(tempAttr);
            }
        }

        return attrList;
    }

    /**
     * 获取Tab页移除的子Tab列表
     * @param tabInfo
     * @param moType
     * @return
     */
    private List<String> getRemoveChilds(TabInfo tabInfo, MOType moType)
    {
        // Returns the xpaths of the direct child MOTypes that the Tab hides. A MOType without a
        // parent yields no children here, which matches getSearchConfAttributeXpaths, since that
        // method only walks children when a parent exists.
        List<String> delChildXpaths = new ArrayList<String>();

        SubTabExtInfo subTabExtInfo = tabInfo.getSubTabExtInfo();

        List<String> allChildXpaths = (null == moType.getParent()) ? Collections.<String> emptyList() : moType
                .getDirectChildrenMOTypeXPath();

        if (null != subTabExtInfo && !CommonUtil.isEmpty(allChildXpaths))
        {
            List<String> selectChilds = subTabExtInfo.getChildXpaths();
            String selectChildType = subTabExtInfo.getSelectChildType();

            if (!CommonUtil.isEmpty(selectChilds))
            {
                // With "exclude" the listed children are the removed ones; with "include" they are
                // the kept ones and every other direct child is removed. Any other select type
                // removes nothing at this step.
                if ("exclude".equals(selectChildType))
                {
                    delChildXpaths.addAll(selectChilds);
                }
                else if ("include".equals(selectChildType))
                {
                    // Example: children [A, B, C] with include [B] leaves [A, C] to be removed.
                    allChildXpaths.removeAll(selectChilds);
                    delChildXpaths.addAll(allChildXpaths);
                }
            }

            List<String> addSubTabs = subTabExtInfo.getAddSubTabList();
            if (!CommonUtil.isEmpty(addSubTabs))
            {
                // Each added sub-Tab id is reduced to a child xpath and taken back out of the
                // removed list, using the part after the last comma and then the part after its
                // last "]". For example, "t1,x]/c" gives "/c". remove drops only the first equal
                // entry.
                for (String tabId : addSubTabs)
                {
                    String[] tabIds = tabId.split(",");
                    String tempTab = tabIds[tabIds.length - 1];
                    String[] xpaths = tempTab.split("]");
                    String xpath = xpaths[xpaths.length - 1];
                    delChildXpaths.remove(xpath);
                }
            }
            return delChildXpaths;
        }
        else
        {
            return delChildXpaths;
        }
    }

    /**
     * 获取Tab定制信息
     * @param deviceForm
     * @param featureForm
     * @return
     */
    private TabInfo getCustomTabInfo(DeviceForm deviceForm, FeatureForm featureForm)
    {
        TabInfo tabInfo = null;
        // A form with a keyref xpath never gets Tab customization; otherwise the Tab is looked up
        // by device type, device version, function node name and Tab id.
        if (CommonUtil.isEmpty(featureForm.getKeyrefXpath()))
        {
            tabInfo = customTabMgr.getTabInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                    featureForm.getFuncnodeName(), featureForm.getTabId());
        }
        return tabInfo;
    }

    /**
     * 获取Tab附加属性信息
     * 
     * @param deviceForm
     * @param featureForm
     * @return
     */
    private List<TabAppendColumnInfo> getTabAppendColumnInfo(DeviceForm deviceForm, FeatureForm featureForm)
    {
        List<TabAppendColumnInfo> tabAppendColumnInfo = null;
        // Repeats the lookup of getCustomTabInfo with the same key, so it finds the same TabInfo
        // that search already holds. It returns null when no Tab applies or when the Tab has no
        // appended columns.
        if (CommonUtil.isEmpty(featureForm.getKeyrefXpath()))
        {
            TabInfo tabInfo = customTabMgr.getTabInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                    featureForm.getFuncnodeName(), featureForm.getTabId());
            if(null != tabInfo)
            {
                tabAppendColumnInfo = tabInfo.getTabAppendColumnInfo();
            }
        }

        return tabAppendColumnInfo;
    }

    /**
     * 生成xpath
     * 
     * @param resKey 资源id
     * @return
     */
    private String genXpath(String resKey)
    {
        // Cuts the key at its last underscore and then drops a trailing "List", so "/aList_d"
        // becomes "/aList" and then "/a". A key without an underscore is kept whole before the
        // "List" check.
        String xpath = (resKey.lastIndexOf("_") > -1) ? resKey.substring(0, resKey.lastIndexOf("_")) : resKey;
        if (xpath.endsWith("List"))
        {
            xpath = xpath.substring(0, xpath.length() - "List".length());
        }

        return xpath;
    }

    /**
     * 获取当前页和后代的所有非高级属性
     */
    private List<String> getAllNormalAttributeXpaths(SchemaId schemaId, MOType moType, DeviceForm deviceForm,
            FeatureForm featureForm, List<String> removeChildXpaths)
    {
        List<String> xpaths = new ArrayList<String>();
        // Ancestor keys go in first, as in getSearchConfAttributeXpaths, so that key fields of
        // parents stay searchable when advanced attributes are hidden.
        getAncestorKeyXpaths(moType, xpaths);

        // The Tab branch is chosen by whether any custom Tab exists for the device and function
        // node, not by the Tab id, and only for forms without a keyref xpath. It can therefore run
        // while search holds no TabInfo and removeChildXpaths is null.
        if (customTabMgr.hasCustomTabInfoById(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                featureForm.getFuncnodeName()) && CommonUtil.isEmpty(featureForm.getKeyrefXpath()))
        {
            ColumnProvider columnProvider = tabColumnCustomizer.getTabColumnProvider(deviceForm, featureForm, true,
                    false);
            // Descendants are walked under the same rule as for the configurable list:
            // searchChildren must be set and the MOType must have a parent.
            if (searchChildren && null != moType.getParent())
            {
                getTabSelfAndDescendantNormalXpaths(deviceForm, featureForm, moType, xpaths, columnProvider,
                        removeChildXpaths);
            }
            else
            {
                // 获取Tab页上的非高级范畴属性的xpath
                List<AttributeType> tabNormalList = tabColumnProvider.getDisplayAttrTypes(moType, featureForm,
                        deviceForm, columnProvider);
                if (!CommonUtil.isEmpty(tabNormalList))
                {
                    for (AttributeType attr : tabNormalList)
                    {
                        xpaths.add(attr.getXPath());
                    }
                }
            }

        }
        else
        {
            // 获取页面非范畴属性
            ColumnProvider columnProvider = columnCustomizer.getColumnProvider(schemaId, true);
            if (searchChildren && null != moType.getParent())
            {
                getSelfAndDescendantNormalXpaths(moType, xpaths, columnProvider);
            }
            else
            {

                // Without a descendant walk, only the MOType's own normal attributes are added
                // after the ancestor keys.
                xpaths.addAll(columnProvider.getNormalAttributeXpaths(moType));
            }
        }
        return xpaths;
    }

    /**
     * 获取祖先key列表
     * 
     * @param moType 当前配置对象
     * @param xpaths 结果xpath
     */
    private void getAncestorKeyXpaths(MOType moType, List<String> xpaths)
    {
        // Walks the parent chain up to the root and reverses it so that keys are appended root
        // first. For a chain root > p > current, the keys of root come before those of p. The
        // current MOType's own keys are not added here.
        List<MOType> ancestors = new ArrayList<MOType>();

        MOType parent = moType.getParent();
        while (null != parent)
        {
            ancestors.add(parent);
            parent = parent.getParent();
        }

        Collections.reverse(ancestors);
        for (MOType ancestor : ancestors)
        {
            List<AttributeType> keyAttributeTypeList = ancestor.getKeyAttributeTypeList();
            for (AttributeType attribute : keyAttributeTypeList)
            {
                xpaths.add(attribute.getXPath());
            }
        }
    }

    /**
     * 获取当前配置项以及子节点的所有有效配置项列表
     * 
     * @param moType 当前配置项对象
     * @param searchChildren 是否搜索子节点
     * @param selAttrList Tab定制属性列表
     * @param removeChildXpaths Tab定制移除的子节点列表
     * @return 有效配置项列表
     */
    private List<String> getSearchConfAttributeXpaths(MOType moType, boolean searchChildren,
                                                      List<AttributeType> selAttrList, List<String> removeChildXpaths)
    {
        List<String> xpaths = new ArrayList<String>();

        // 查询key
        getAncestorKeyXpaths(moType, xpaths);

        // Without a descendant walk, only the MOType's own configurable attributes are taken. An
        // empty selection keeps them all; otherwise an attribute must be contained in selAttrList,
        // as decided by its equals.
        if (searchChildren && null != moType.getParent())
        {
            getSelfAndDescendantConfAttributeXpaths(moType, xpaths, selAttrList, removeChildXpaths);
        }
        else
        {
            List<AttributeType> atttributes = moType.getConfList();
            for (AttributeType atttribute : atttributes)
            {
                if (CommonUtil.isEmpty(selAttrList))
                {
                    xpaths.add(atttribute.getXPath());
                }
                else if (selAttrList.contains(atttribute))
                {
                    xpaths.add(atttribute.getXPath());
                }
            }
        }

        return xpaths;
    }

    /**
     * 获取当前配置项以及子节点的所有有效配置项列表
     * 
     * @param moType 当前配置项对象
     * @param attributeXpaths 结果list
     * @param selAttrList 定制Tab属性列表
     * @param removeChildXpaths Tab定制移除的子节点列表
     */
    private void getSelfAndDescendantConfAttributeXpaths(MOType moType, List<String> attributeXpaths,
                                                         List<AttributeType> selAttrList, List<String> removeChildXpaths)
    {
        // The selection and the removal list apply only at the level where they are given.
        // Children are recursed with both set to null, so deeper levels are filtered only by the
        // guiType rules.
        List<AttributeType> atttributes = moType.getConfList();
        for (AttributeType atttribute : atttributes)
        {
            if (CommonUtil.isEmpty(selAttrList))
            {
                attributeXpaths.add(atttribute.getXPath());
            }
            else if (selAttrList.contains(atttribute))
            {
                attributeXpaths.add(atttribute.getXPath());
            }
        }

        List<MOType> childMOTypes = moType.getDirectChildrenMOType();
        for (MOType childMOType : childMOTypes)
        {
            // Because && binds tighter than ||, a child is skipped if any of three conditions
            // holds: creating while isMoTypeAllowCreate is true, modifying while its whole subtree
            // is read-only, or its xpath is among the Tab's removed children. A skipped child
            // drops its whole subtree.
            if (GUIType.CREATE.equals(guiType) && isMoTypeAllowCreate(childMOType)
                    || GUIType.MODIFY.equals(guiType) && isMoTypeReadOnly(childMOType)
                    || !CommonUtil.isEmpty(removeChildXpaths) && removeChildXpaths.contains(childMOType.getXPath()))
            {
                continue;
            }
            getSelfAndDescendantConfAttributeXpaths(childMOType, attributeXpaths, null, null);
        }
    }

    /**
     * 获取当前配置项以及子节点的所有非高级范畴属性
     * 
     * @param moType 当前配置项对象
     * @param attributeXpaths 结果list
     * @param columnProvider 定制化属性列
     */
    private void getSelfAndDescendantNormalXpaths(MOType moType, List<String> attributeXpaths,
            ColumnProvider columnProvider)
    {
        // A null provider adds nothing, but the recursion still visits every descendant, with no
        // removal list and no guiType filter.
        if (null != columnProvider)
        {
            attributeXpaths.addAll(columnProvider.getNormalAttributeXpaths(moType));
        }
        List<MOType> childMOTypes = moType.getDirectChildrenMOType();
        for (MOType childMOType : childMOTypes)
        {
            getSelfAndDescendantNormalXpaths(childMOType, attributeXpaths, columnProvider);
        }
    }

    /**
     * 获取当前tab页配置项以及子节点的所有非高级范畴属性
     * 
     * @param deviceForm
     * @param featureForm
     * @param moType 当前配置项对象
     * @param attributeXpaths 结果list
     * @param columnProvider 定制化属性列
     * @param removeChildXpaths
     */
    private void getTabSelfAndDescendantNormalXpaths(DeviceForm deviceForm, FeatureForm featureForm, MOType moType,
            List<String> attributeXpaths, ColumnProvider columnProvider, List<String> removeChildXpaths)
    {
        if (null != columnProvider)
        {
            // Tab display attributes are requested for each MOType in the subtree, and removed
            // child Tabs are skipped with their descendants. Unlike the configurable walk, no
            // guiType rule applies here.
            List<AttributeType> tabNormalList = tabColumnProvider.getDisplayAttrTypes(moType, featureForm, deviceForm,
                    columnProvider);
            if (!CommonUtil.isEmpty(tabNormalList))
            {
                for (AttributeType attr : tabNormalList)
                {
                    attributeXpaths.add(attr.getXPath());
                }
            }
        }
        List<MOType> childMOTypes = moType.getDirectChildrenMOType();
        for (MOType childMOType : childMOTypes)
        {
            if (!CommonUtil.isEmpty(removeChildXpaths) && removeChildXpaths.contains(childMOType.getXPath()))
            {
                continue;
            }
            else
            {
                getTabSelfAndDescendantNormalXpaths(deviceForm, featureForm, childMOType, attributeXpaths,
                        columnProvider, removeChildXpaths);
            }
        }
    }

    /**
     * 是否高级属性
     * 
     * @param resXpath 属性xpath
     * @param isShowAdvance 是否高级标记
     * @param normalXpathList 非高级属性列表
     * @return
     */
    private boolean isAdvanceValid(String resXpath, String isShowAdvance, List<String> normalXpathList)
    {
        // search builds the list whenever isShowAdvance is not "true", so the final false is
        // reached only if a null list comes with advanced attributes hidden.
        if ("true".equals(isShowAdvance))
        {
            return true;
        }
        if (null != normalXpathList)
        {
            return normalXpathList.contains(resXpath);
        }
        return false;
    }

    /**
     * 搜索关键字是否有效
     * 
     * @param resContent 资源内容
     * @param keyword 关键字
     * @return
     */
    private boolean isContentValid(String resContent, String keyword)
    {
        // Case-insensitive substring test: both strings are lowercased in the default locale, so
        // the keyword "Vlan" matches the content "vlan id".
        return StringUtil.toDefaultLocaleLowerCase(resContent).indexOf(StringUtil.toDefaultLocaleLowerCase(keyword)) > -1;
    }

    /**
     * 返回true为高级属性页
     * 
     * @param moType
     */
    private boolean isMoTypeAllowCreate(MOType moType)
    {
        // Returns false when there are no key attributes. Otherwise the keys are checked in order
        // and the first decisive one wins: a READ_CREATE level gives false, and a CustomType whose
        // original level was READ_CREATE gives true; if neither occurs the result is true. For
        // keys [CustomType originally READ_CREATE, plain READ_CREATE] the result is true, because
        // the first key decides. A true result makes the create-mode walk skip the child.
        List<AttributeType> keyAttLst = moType.getKeyAttributeTypeList();
        if ((null == keyAttLst) || (0 == keyAttLst.size()))
        {
            return false;
        }
        else
        {
            for (AttributeType att : keyAttLst)
            {
                if (AccessLevel.READ_CREATE.equals(att.getAccessLevel()))
                {
                    return false;
                }
                else if (att instanceof CustomType && AccessLevel.READ_CREATE.equals(((CustomType) att)
                        .getOriginAccessLevel()))
                {
                    return true;
                }
            }
            return true;
        }
    }

    /**
     *  返回false，则高级属性页无有效属性
     * @param moType
     */
    private boolean isMoTypeReadOnly(MOType moType)
    {
        // Depth first over the subtree: any configurable attribute whose access level number is
        // above that of READ_ONLY makes the result false at once. A MOType with no configurable
        // attributes and no children counts as read-only, so in modify mode its subtree is
        // skipped.
        List<AttributeType> atttributes = moType.getConfList();
        for (AttributeType att : atttributes)
        {
            if (att.getAccessLevel().getAccessLevel() > (AccessLevel.READ_ONLY.getAccessLevel()))
            {
                return false;
            }
        }

        List<MOType> childMOTypes = moType.getDirectChildrenMOType();
        for (MOType childMOType : childMOTypes)
        {
            boolean res = isMoTypeReadOnly(childMOType);
            if (!res)
            {
                return res;
            }
        }
        return true;
    }

    /**
     * 是否重复
     * 
     * @param resContent 资源内容
     * @param validItemMap 有效结果MAP，用于判重
     * @return
     */
    private boolean isRepeatValid(String resContent, Map<String, String> validItemMap)
    {
        // containsValue scans every value, so the cost of this check grows with the number of
        // matches found so far. True means the description has not been used yet.
        return !validItemMap.containsValue(resContent);
    }

    /**
     * 设置 属性定制化处理类
     * 
     * @param columnCustomizer 属性定制化处理类
     */
    public void setColumnCustomizer(ColumnCustomizer columnCustomizer)
    {
        this.columnCustomizer = columnCustomizer;
    }

    /**
     * 设置 Tab属性定制化处理类
     * 
     * @param tabColumnCustomizer Tab属性定制化处理类
     */
    public void setTabColumnCustomizer(ColumnCustomizer tabColumnCustomizer)
    {
        this.tabColumnCustomizer = tabColumnCustomizer;
    }

    /**
     * 设置操作类型：编辑、创建
     * 
     * @param guiType 操作类型：编辑、创建
     */
    public void setGuiType(GUIType guiType)
    {
        // Stored on the instance and written into each feature form that search receives, so it
        // governs every later search.
        this.guiType = guiType;
    }

    /**
     * 设置 MOType管理类
     * 
     * @param moTypeInfoMgr MOType管理类
     */
    public void setMoTypeInfoMgr(MOTypeInfoMgr moTypeInfoMgr)
    {
        this.moTypeInfoMgr = moTypeInfoMgr;
    }

    /**
     * 设置 是否查询子节点信息 默认查询
     * 
     * @param searchChildren 是否查询子节点信息 默认查询
     */
    public void setSearchChildren(boolean searchChildren)
    {
        // False limits both the configurable and the normal lists to the MOType's own attributes
        // plus ancestor keys. True has effect only for MOTypes that have a parent; appended Tab
        // columns are never walked into children either way.
        this.searchChildren = searchChildren;
    }

    /**
     * 设置 自定义Tab配置信息对象
     * 
     * @param customTabMgr 自定义Tab配置信息对象
     */
    public void setCustomTabMgr(CustomTabMgr customTabMgr)
    {
        this.customTabMgr = customTabMgr;
    }

    /**
     * 设置 定制化Tab页的属性
     * 
     * @param tabColumnProvider the tabColumnProvider to set
     */
    public void setTabColumnProvider(CustomColumnProvider tabColumnProvider)
    {
        // Supplies the Tab's primary attributes, the selections of appended columns and the Tab
        // display attributes for the normal list.
        this.tabColumnProvider = tabColumnProvider;
    }

}
