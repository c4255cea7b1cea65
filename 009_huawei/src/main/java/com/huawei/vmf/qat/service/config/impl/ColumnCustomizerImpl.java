/*
 * Builds column providers that tell a configuration view which columns to show, and saves a user's
 * chosen columns back into stored per-feature or per-tab XML data. Each provider combines a schema
 * parsed from an XSD under the QAT root directory with a default column tree loaded from an XML
 * URL. Default trees are cached in one LRU map keyed by URL, which the plain path and the tab path
 * share. Saving builds a schema, fetches the stored column data through the custom column manager,
 * finds its root MO, and then for the target node deletes advanced paths, deletes normal paths and
 * re-adds the normal paths before writing that node back. Spring must call afterPropertiesSet
 * after the setters, because it resolves the manager and the first schema.
 */
package com.huawei.vmf.qat.service.config.impl;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.util.VMFLRUMap;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.app.DeploymentAdaptor;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.config.ColumnCustomizer;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.CustomColumnMgr;
import com.huawei.vmf.qat.service.util.ConfigFrameConstants;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

/**
 * Spring injects the collaborators through the setters below and then calls afterPropertiesSet,
 * which reads the injected provider and schema builder.
 */
public class ColumnCustomizerImpl implements ColumnCustomizer, InitializingBean {
    /**
     * Stays null until afterPropertiesSet resolves it from customColumnMgrProvider. Every provider
     * and save path depends on it.
     */
    private CustomColumnMgr customColumnMgr;

    /**
     * Shared schema. Each getColumnProvider call overwrites it, and the tab path falls back to it
     * when the tab schema cannot be parsed.
     */
    private Schema customColumnSchema;

    private MOXMLBuilder moXMLBuilder;

    private SchemaBuilder schemaBuilder;

    private DeploymentAdaptor<CustomColumnMgr> customColumnMgrProvider;

    /**
     * Cache of parsed default column trees keyed by their XML URL. A tree is built once per URL
     * and the same object is passed to every provider built for that URL until the entry is
     * evicted.
     */
    private Map<String, LightMOTree> defaultColumInfos = new VMFLRUMap(
        VmfCommonContants.LRUMAP_MAX_SIZE);

    private CustomTabMgr customTabMgr;

    private static final Logger logger = LoggerFactory
        .getLogger(ColumnCustomizerImpl.class);

    @Override
    public void afterPropertiesSet() throws Exception {
        // The provider must be injected before this runs, so this line depends on setter injection
        // having finished.
        customColumnMgr = customColumnMgrProvider.getService();
        String schemaPath = GlobalConstants.QAT_ROOT_DIR
            + File.separator + ConfigFrameConstants.PATH.CUSTOMSCHEMA_PATH
            + File.separator + "customColumn.xsd";
        // A parse failure here propagates out of afterPropertiesSet and fails bean initialisation.
        // The same parse in getColumnProvider is caught and logged instead.
        customColumnSchema = schemaBuilder.parseSchema(schemaPath, null);
    }

    @Override
    public ColumnProvider getColumnProvider(MOType moType,
        boolean isConfigurable) {

        // A null MO type yields a null provider rather than an exception, so callers of this
        // overload must check the result.
        if (null == moType) {
            logger.error("motype must not be null");
            return null;
        }
        return getColumnProvider(moType.getSchema().getSchemaId(),
            isConfigurable);
    }

    @Override
    public ColumnProvider getColumnProvider(SchemaId schemaId,
        boolean isConfigurable) {

        try {
            // The schema is reparsed on every call. If parsing fails, the error is logged and
            // whatever schema the field last held is used.
            String schemaPath = GlobalConstants.QAT_ROOT_DIR + File.separator
                + ConfigFrameConstants.PATH.CUSTOMSCHEMA_PATH + File.separator
                + "customColumn.xsd";
            customColumnSchema = schemaBuilder.parseSchema(schemaPath, null);
        }
        catch (Exception e) {
            logger.error("column tabcustom customColumnSchema not got!", e);
        }

        // The URL derived from the schema id is used both to load the default tree and as the
        // cache key.
        String defaultXmlUrl = Util.getSpecialColumnXMLPath(schemaId);

        LightMOTree defaultColumnMoXml = defaultColumInfos
            .get(defaultXmlUrl);
        // On a cache miss the tree is built with the schema parsed just above. If the build
        // returns null, the stored null still reads as a miss, so the next call builds it again.
        if (null == defaultColumnMoXml) {
            defaultColumnMoXml = moXMLBuilder.buildMOXMLByURL(
                defaultXmlUrl, customColumnSchema);
            defaultColumInfos.put(defaultXmlUrl, defaultColumnMoXml);
        }
        // The provider receives the schema held in the field at this moment, so a later call that
        // re-parses the schema does not change providers already returned.
        return new ColumnProviderImpl(schemaId, isConfigurable,
            customColumnMgr, moXMLBuilder, customColumnSchema,
            defaultColumnMoXml);
    }

    @Override
    public ColumnProvider getCurrencyColumnProvider(SchemaId schemaId,
        boolean isConfigurable, DeviceForm deviceForm,
        FeatureForm featureForm, boolean isDeaultConfig) {

        ColumnProvider columnProvider = null;
        // deviceForm must be non-null. Device type and version decide between the tab-based
        // provider and the schema-id provider.
        if (customTabMgr.hasCustomTabInfo(deviceForm.getDeviceType(),
            deviceForm.getDeviceVersion())) {
            columnProvider = getTabColumnProvider(deviceForm,
                featureForm, isConfigurable, isDeaultConfig);
        }
        else {
            columnProvider = getColumnProvider(schemaId, isConfigurable);
        }

        return columnProvider;
    }

    @Override
    public ColumnProvider getTabColumnProvider(DeviceForm deviceForm,
        FeatureForm featureForm, boolean isConfigurable,
        boolean isDeaultConfig) {

        // 是否自定义页签
        boolean isCustomTab = true;
        // The tab counts as custom only when the funcnode name is non-null, custom tab info exists
        // for that name, and it is not an interface tab without append columns. For example, a
        // tabId ending in "feature]/ifm/interfaces/interface" with an empty append list is treated
        // as an ordinary tab. In that case getTabId() must be non-null, because endsWith is called
        // on it.
        if (null == featureForm.getFuncnodeName()) {
            isCustomTab = false;
        }
        else if (customTabMgr.hasCustomTabInfoById(
            deviceForm.getDeviceType(),
            deviceForm.getDeviceVersion(), featureForm.getFuncnodeName())) {

            List<TabAppendColumnInfo> appendColumnInfos = customTabMgr
                .getAppendColumnInfos(deviceForm.getDeviceType(),
                    deviceForm.getDeviceVersion(),
                    featureForm.getFuncnodeName(),
                    featureForm.getTabId());

            // 接口页签无追加列时按普通页签处理
            if (CommonUtil.isEmpty(appendColumnInfos)
                && featureForm.getTabId().endsWith(
                    "feature]/ifm/interfaces/interface")) {
                isCustomTab = false;
            }
        }
        else {
            isCustomTab = false;
        }

        Schema tabColumnSchema = customColumnSchema;
        try {
            // The tab schema is held locally and does not replace the shared customColumnSchema
            // field. On a parse failure the shared schema is used.
            tabColumnSchema = schemaBuilder
                .parseSchema(getTabCommonColumnSchemaPath(), null);
        }
        catch (Exception e) {
            logger.error("column tabcustom customColumnSchema not got!",
                e);
        }

        // Ordinary tabs get a provider with no default column tree. Only custom tabs load one from
        // XML.
        if (!isCustomTab) {
            return new ColumnProviderImpl(featureForm, isConfigurable,
                customColumnMgr, moXMLBuilder, tabColumnSchema, null,
                isDeaultConfig);
        }

        LightMOTree defaultColumnMoXml = null;

        // The tab default-tree URL depends on the device and the funcnode name. It is stored in
        // the same cache as schema-id URLs.
        String defaultXmlUrl = Util.getSpecialTabColumnXMLPath(
            deviceForm, featureForm.getFuncnodeName());

        defaultColumnMoXml = defaultColumInfos.get(defaultXmlUrl);

        // A cache miss builds the tree with the tab schema, or with the shared schema if the tab
        // parse failed. A cached tree is reused whichever schema built it.
        if (null == defaultColumnMoXml) {
            defaultColumnMoXml = moXMLBuilder.buildMOXMLByURL(
                defaultXmlUrl, tabColumnSchema);
            defaultColumInfos.put(defaultXmlUrl, defaultColumnMoXml);
        }

        return new ColumnProviderImpl(featureForm, isConfigurable,
            customColumnMgr, moXMLBuilder, tabColumnSchema,
            defaultColumnMoXml, isDeaultConfig);

    }

    @Override
    public OperResult<String, Void> saveColumnInfoToXML(
        List<String> normalXpathList, List<String> advanceXpathList,
        String featureName, String targetXpath) {

        LightMOTree moXML;
        LightMO rootMO;
        OperResult<String, Void> result = new OperResult<String, Void>(
            null);

        // Both the feature name and the target xpath must pass checkPara. Otherwise the fixed
        // parameter error code is returned and nothing is read or written.
        if (!CommonUtil.checkPara(featureName, targetXpath)) {
            result.setResultType(OperResultType.OPER_NOK);
            result.addError(1107525749);
            return result;
        }

        // get the objectmodel and motype
        String schemaURL = Util.getColumnCustomSchemaPath();
        // The schema is built from the column-custom schema path on every save. The
        // "/column/motype" type is the node that is keyed by the target xpath.
        Schema schema = schemaBuilder.buildSchema(schemaURL);
        MOType motype = schema.getMOType("/column/motype");

        try {
            // get moXML by feature
            moXML = customColumnMgr.getCustomColumnData(featureName);

            // When no root MO is found, nothing is written and the result comes back without any
            // error added.
            rootMO = getRootMO(schema, moXML);
            if (rootMO != null) {
                updateXML(targetXpath, motype, moXML, rootMO,
                    featureName, normalXpathList, advanceXpathList);
            }
        }
        catch (QatOperException e) {
            // Only QatOperException is caught here. The target xpath is filtered before it is
            // logged, while both xpath lists are logged as they are.
            LoggerFactory.getLogger(ColumnCustomizerImpl.class).error(
                "saveColumnInfoToXML failed." + "targetXpath:"
                    + StringUtil.filterLog(targetXpath) + "normalXpathList:"
                    + normalXpathList + " advanceXpathList"
                    + advanceXpathList, e);
            result.setResultType(OperResultType.OPER_NOK);
            result.addError(e.getErrorCode());
            return result;
        }

        return result;

    }

    @Override
    public OperResult<String, Void> saveTabColumnInfoToXML(
        List<String> normalXpathList, List<String> advanceXpathList,
        String funcnodeName, String tabId) {
        LightMOTree moXML;
        LightMO rootMO;
        OperResult<String, Void> result = new OperResult<String, Void>(
            null);

        // Both funcnodeName and tabId are required. A failure returns the same parameter error
        // code as the non-tab save.
        if (!CommonUtil.checkPara(funcnodeName, tabId)) {
            result.setResultType(OperResultType.OPER_NOK);
            result.addError(1107525749);
            return result;
        }

        // get the objectmodel and motype
        String schemaURL = Util.getTabColumnCustomSchemaPath();
        Schema schema = schemaBuilder.buildSchema(schemaURL);
        // tabInfo nodes are keyed by tabId. Each motype child under a tabInfo is keyed by a
        // second-level path that changePathListToMap derives from the xpath lists.
        MOType motype = schema.getMOType("/column/tabInfos/tabInfo");
        MOType childMotype = schema
            .getMOType("/column/tabInfos/tabInfo/motypes/motype");

        try {
            // get moXML by feature
            moXML = customColumnMgr.getTabCustomColumnData(funcnodeName);

            rootMO = getRootMO(schema, moXML);
            if (rootMO != null) {
                updateTabXML(tabId, childMotype, motype, moXML, rootMO,
                    funcnodeName, normalXpathList, advanceXpathList);
            }
        }
        catch (QatOperException e) {
            LoggerFactory
                .getLogger(ColumnCustomizerImpl.class)
                .error(
                    "saveColumnInfoToXML failed."
                        + "tabId:"
                        + StringUtil.filterLog(tabId)
                        + "normalXpathList:"
                        + normalXpathList
                        + " advanceXpathList" + advanceXpathList, e);
            result.setResultType(OperResultType.OPER_NOK);
            result.addError(e.getErrorCode());
            return result;
        }

        return result;
    }

    private void updateXML(String targetXpath, MOType motype,
        LightMOTree moXML, LightMO rootMO, String featureName,
        List<String> normalXpathList, List<String> advanceXpathList)
        throws QatOperException {

        // Any null among the tree, root or type ends the update silently, so nothing is written
        // back.
        if (!CommonUtil.checkPara(moXML, rootMO, motype)) {
            return;
        }

        List<AttributeType> attrList = motype.getSelfAttrTypes();

        if (CommonUtil.isEmpty(attrList)) {
            return;
        }

        // The first self attribute of the motype is taken as the key attribute and compared with
        // targetXpath.
        AttributeType attType = attrList.get(0);

        List<LightMO> parentMOList = moXML.getMOList(motype);
        LightMO parentMO = null;

        for (LightMO tmpParentMO : parentMOList) {
            if (null != tmpParentMO
                && targetXpath.equals(tmpParentMO
                    .getAttributeValue(attType))) {
                parentMO = tmpParentMO;
                break;
            }
        }
        // 删除的xpath不存在则创建
        if (null == parentMO) {
            parentMO = moXMLBuilder.createMO(motype);
            parentMO.setAttributeValue(attType, targetXpath);
            // A newly created node is attached to the root so that it becomes part of the stored
            // tree before it is edited and written back.
            rootMO.addChild(parentMO);
        }

        // 删除非配置的数据
        // 删除高级属
        parentMO = deleteAdvChildMO(parentMO, advanceXpathList);

        // 删除普通属性
        parentMO = delEstNormalMO(parentMO, normalXpathList);

        // 添加普通属性
        parentMO = addChildrenMOList(parentMO, normalXpathList);

        // 更新XML,此处的XML只含有子结点
        customColumnMgr.updateCustomColumnData(featureName, parentMO);

    }

    /**
     * Does the same as updateXML, but one level deeper. A tabInfo node is found or created by
     * tabId, and then one motype child is found or created for each parent path of the given
     * xpaths before the delete and add steps run on that child.
     */
    private void updateTabXML(String tabId, MOType childMotype, MOType motype,
        LightMOTree moXML, LightMO rootMO, String funcnodeName,
        List<String> normalXpathList, List<String> advanceXpathList)
        throws QatOperException {

        if (!CommonUtil.checkPara(moXML, rootMO, motype, childMotype)) {
            return;
        }

        List<AttributeType> attrList = motype.getSelfAttrTypes();

        if (CommonUtil.isEmpty(attrList)) {
            return;
        }

        // 获取能一级页签结点
        AttributeType attType = attrList.get(0);

        List<LightMO> parentMOList = moXML.getMOList(motype);
        LightMO parentMO = null;

        for (LightMO tmpParentMO : parentMOList) {
            if (null != tmpParentMO
                && tabId.equals(tmpParentMO.getAttributeValue(attType))) {
                parentMO = tmpParentMO;
                break;
            }
        }

        // 删除的xpath不存在则创建
        if (null == parentMO) {
            parentMO = moXMLBuilder.createMO(motype);
            parentMO.setAttributeValue(attType, tabId);
            rootMO.addChild(parentMO);
        }

        // These existing children are searched by path. A match avoids creating a duplicate
        // second-level node.
        List<LightMO> motypeMoList = parentMO
            .getAllChildren();

        List<AttributeType> childAttrList = childMotype
            .getSelfAttrTypes();

        // 正常情况不可能出现这种情况
        if (CommonUtil.isEmpty(childAttrList)) {
            return;
        }

        // 获取二级页签的结点
        AttributeType child = childAttrList.get(0);

        // The normal and advanced lists are numbered separately, so each order counter restarts at
        // 0 for its own list.
        Map<String, List<String>> normalXpathMap = changePathListToMap(normalXpathList);
        Map<String, List<String>> advanceXpathMap = changePathListToMap(advanceXpathList);

        // The union of keys also visits paths that appear only in the advanced list. For such a
        // key normalXpathMap.get returns null, and both the normal delete and the add return early
        // on a null list.
        Set<String> keySet = new HashSet<String>();
        keySet.addAll(normalXpathMap.keySet());
        keySet.addAll(advanceXpathMap.keySet());
        // 删除非配置的数据
        if (0 != keySet.size()) {
            for (String path : keySet) {

                LightMO childMO = null;
                for (LightMO tmpMotypeMo : motypeMoList) {
                    if (null != tmpMotypeMo
                        && path.equals(tmpMotypeMo
                            .getAttributeValue(child))) {
                        childMO = tmpMotypeMo;
                        break;
                    }
                }
                // 删除的xpath不存在则创建
                if (null == childMO) {
                    childMO = moXMLBuilder.createMO(child);
                    childMO.setAttributeValue(child, path);
                    parentMO.addChild(childMO);
                }

                // 删除非配置的数据
                // 删除高级属
                childMO = deleteAdvChildMO(childMO,
                    advanceXpathMap.get(path));

                // 删除普通属性
                childMO = delEstNormalMO(childMO,
                    normalXpathMap.get(path));

                // 添加普通属性
                childMO = addChildrenMOList(childMO,
                    normalXpathMap.get(path));
            }
        }

        // 更新XML,此处的XML只含有子结点
        customColumnMgr.updateCustomTabColumnData(funcnodeName, parentMO);

    }

    /**
     * Takes the first root MO type in the schema and returns the first MO of that type in the
     * tree. It returns null when either is absent.
     */
    private LightMO getRootMO(Schema schema, LightMOTree moXML) {

        LightMO rootMO = null;

        MOType rootMOType = null;
        List<MOType> rootMOTypeList = null;

        rootMOTypeList = schema.getRootMOTypes();
        if ((null != rootMOTypeList) && (rootMOTypeList.size() > 0)) {
            rootMOType = rootMOTypeList.get(0);
            List<LightMO> rootMOList = null;

            rootMOList = moXML.getMOList(rootMOType);

            if (null != rootMOList && !rootMOList.isEmpty()) {
                rootMO = rootMOList.get(0);
            }
        }
        return rootMO;
    }

    /**
     * Works on the first direct child type only and uses that type's first self attribute as the
     * key when it calls addChild.
     */
    private LightMO addChildrenMOList(LightMO parentMO,
        List<String> normalXpathList) {

        MOType parentMOType = parentMO.getMOType();
        List<MOType> childMOTypeList = parentMOType
            .getDirectChildrenMOType();
        MOType childMOType = null;
        List<LightMO> childMOList = null;
        if ((null != childMOTypeList) && (childMOTypeList.size() > 0)) {
            childMOType = childMOTypeList.get(0);
            childMOList = parentMO.getChildren(childMOType);
            List<AttributeType> attributeList = childMOType
                .getSelfAttrTypes();
            AttributeType attributeType = null;
            if ((null != attributeList) && (attributeList.size() > 0)) {
                attributeType = attributeList.get(0);
            }
            addChild(normalXpathList, childMOList, childMOType,
                attributeType, parentMO);
        }
        return parentMO;
    }

    private void addChild(List<String> normalXpathList,
        List<LightMO> childMOList, MOType childMOType,
        AttributeType attributeType, LightMO parentMO) {
        if (null == normalXpathList) {
            return;
        }
        LightMO childMO = null;
        for (int i = 0; i < normalXpathList.size(); i++) {
            String[] pathOrder = normalXpathList.get(i).split(
                "@order@");

            String normalXpath = pathOrder[0];
            // j is declared outside the loop so that j == size afterwards can signal that no
            // existing child matched.
            int j = 0;
            for (; j < childMOList.size(); j++) {
                childMO = childMOList.get(j);
                String tempXpath = null;
                // With no key attribute, tempXpath stays null, nothing matches, and every entry
                // leads to a new child.
                if (attributeType != null) {
                    tempXpath = childMO
                        .getAttributeValue(attributeType);
                }
                if (tempXpath != null
                    && tempXpath.equals(normalXpath)) {
                    break;
                }
            }
            if (j == childMOList.size()) {
                childMO = moXMLBuilder.createMO(childMOType);
                childMO.setAttributeValue(attributeType, normalXpath);
                if (null != childMOType
                    && !CommonUtil.isEmpty(childMOType
                        .getDirectChildrenMOType())) {
                    List<AttributeType> attrbuteList = childMOType
                        .getDirectChildrenMOType().get(0)
                        .getSelfAttrTypes();
                    AttributeType attrType = null;

                    if (null != attrbuteList && attrbuteList.size() > 0) {
                        attrType = attrbuteList.get(0);
                        LightMO mo = moXMLBuilder.createMO(attrType);
                        mo.setAttributeValue(attrType, pathOrder[1]);
                        childMO.addChild(mo);
                    }

                }

                parentMO.addChild(childMO);
            }
        }
    }

    private Map<String, List<String>> changePathListToMap(
        List<String> pathList) {

        Map<String, List<String>> map = new HashMap<String, List<String>>();

        if (null == pathList || 0 == pathList.size()) {
            return map;
        }
        Integer columnOrder = 0;
        for (String path : pathList) {
            // Empty strings are skipped without using up an order number.
            if (path.length() == 0) {
                continue;
            }
            int index = path.lastIndexOf("/");
            String key = null;
            if (index >= 0) {
                key = path.substring(0, index);
            }
            else {
                key = path;
            }

            List<String> slist;
            if (map.get(key) == null) {
                slist = new ArrayList<String>();
                map.put(key, slist);
            }
            else {
                slist = map.get(key);
            }

            // Post-increment gives the first kept path order 0, and the count runs across all keys
            // rather than restarting for each group.
            slist.add(path + "@order@" + columnOrder++);

        }

        return map;
    }

    /**
     * Looks up the key attribute with getAllAttributeTypeList, while deleteAdvChildMO uses
     * getSelfAttrTypes. Both take the first entry of the first direct child type and delegate to
     * deleteChild.
     */
    private LightMO delEstNormalMO(LightMO parentMO,
        List<String> normalXpathList) {

        MOType parentMOType = parentMO.getMOType();
        List<MOType> childMOTypeList = parentMOType
            .getDirectChildrenMOType();
        MOType childMOType = null;
        List<LightMO> childMOList = null;
        if ((null != childMOTypeList) && (childMOTypeList.size() > 0)) {
            childMOType = childMOTypeList.get(0);
            childMOList = parentMO.getChildren(childMOType);
            List<AttributeType> attributeList = childMOType
                .getAllAttributeTypeList();
            AttributeType attributeType = null;
            if ((null != attributeList) && (attributeList.size() > 0)) {
                attributeType = attributeList.get(0);
            }
            deleteChild(parentMO, normalXpathList, childMOList,
                attributeType);
        }
        return parentMO;

    }

    /**
     * Removes the children whose key attribute matches an advanced xpath. This runs before the
     * normal delete and add, so advanced columns are dropped from the node.
     */
    private LightMO deleteAdvChildMO(LightMO parentMO,
        List<String> advanceXpathList) {
        MOType parentMOType = parentMO.getMOType();
        List<MOType> childMOTypeList = parentMOType
            .getDirectChildrenMOType();
        MOType childMOType = null;
        List<LightMO> childMOList = null;
        if ((null != childMOTypeList) && (childMOTypeList.size() > 0)) {
            childMOType = childMOTypeList.get(0);
            childMOList = parentMO.getChildren(childMOType);
            List<AttributeType> attributeList = childMOType
                .getSelfAttrTypes();
            AttributeType attributeType = null;
            if ((null != attributeList) && (attributeList.size() > 0)) {
                attributeType = attributeList.get(0);
            }
            deleteChild(parentMO, advanceXpathList, childMOList,
                attributeType);
        }
        return parentMO;
    }

    private void deleteChild(LightMO parentMO, List<String> xpathList,
        List<LightMO> childMOList, AttributeType attributeType) {

        if (null == xpathList) {
            return;
        }

        LightMO childMO = null;
        for (int i = 0; i < xpathList.size(); i++) {
            String[] pathOrder = xpathList.get(i).split(
                "@order@");

            String normalXpath = pathOrder[0];
            for (int j = 0; j < childMOList.size(); j++) {
                childMO = childMOList.get(j);
                String tempXpath = null;
                if (attributeType != null) {
                    tempXpath = childMO
                        .getAttributeValue(attributeType);
                }
                // The comparison is called on normalXpath, so a child with no key value gives
                // false instead of a NullPointerException.
                if (normalXpath.equals(tempXpath)) {
                    parentMO.deleteChild(childMO);

                    break;
                }
            }
        }
    }

    /**
     * Tab counterpart of the customColumn.xsd path built in afterPropertiesSet and
     * getColumnProvider. It is parsed on every getTabColumnProvider call.
     */
    private String getTabCommonColumnSchemaPath() {
        return GlobalConstants.QAT_ROOT_DIR + File.separator
            + ConfigFrameConstants.PATH.CUSTOMSCHEMA_PATH + File.separator
            + "tabCustomColumn.xsd";
    }

    // ///////////////////////////////////////////////////////////////////
    // setter-----------------------------------------------------------
    // ///////////////////////////////////////////////////////////////////

    public void setCustomColumnMgrProvider(
        DeploymentAdaptor<CustomColumnMgr> customColumnMgrProvider) {
        // Read only once, in afterPropertiesSet, so replacing it later does not change
        // customColumnMgr.
        this.customColumnMgrProvider = customColumnMgrProvider;
    }

    /**
     * Used only by getCurrencyColumnProvider and getTabColumnProvider to decide whether a tab is
     * custom and to read its append columns.
     */
    public void setCustomTabMgr(CustomTabMgr customTabMgr) {
        this.customTabMgr = customTabMgr;
    }

    /**
     * Used to build default column trees and to create every node added during saves.
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    /**
     * Used both to parse the XSD schemas for providers and to build the schemas used when saving.
     */
    public void setSchemaBuilder(SchemaBuilder schemaBuilder) {
        this.schemaBuilder = schemaBuilder;
    }

}
