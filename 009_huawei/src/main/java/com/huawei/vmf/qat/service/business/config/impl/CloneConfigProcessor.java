/*
 * Builds a clone request from a cached source MO, commits it, and then adds the resulting record
 * to the table caches. addHttpSessionCache pushes source MOs onto a stack held per HTTP session
 * and device. constructMO heavy-clones the top of that stack, converts bitmap and MAC values,
 * overlays the user's edited node, and sets "merge", "create" or "delete" operations. It then
 * prunes linkage-hidden nodes, non-creatable children and non-configurable attributes. After the
 * commit, fillResult re-reads the record from the NE, appends it to the H2 cache (and, under
 * column filtering, also to the unfiltered origin table), and returns a table model with the new
 * row index. Both getOriginMo and clearHttpSessionCache poll the shared static map until the key
 * appears.
 */
package com.huawei.vmf.qat.service.business.config.impl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.tool.BitMapUtil;
import com.huawei.vmf.common.tool.MacAddressUtil;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.OperationType;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityOperationType;
import com.huawei.vmf.qat.common.domain.view.AttrInfo;
import com.huawei.vmf.qat.common.domain.view.ColumnInfo;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.extendpoint.ifm.IInterCreatedSortedExtPoint;
import com.huawei.vmf.qat.service.business.config.ConfigProcessor;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.externalservice.CustomMoUtil;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.HttpSessionCacheOperer;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOMerger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.springframework.util.CollectionUtils;

/**
 * <p/>
 * Description: 克隆配置处理器<br/>
 * 适用于 merge/create mo 操作
 * <p/>
 */
public class CloneConfigProcessor extends AbstractConfigProcessor
    implements HttpSessionCacheOperer, ConfigProcessor {

    /**
     * 克隆操作MO HttpSession级缓存
     * <br/>
     * key的组成为 JSONRPCContextHolder.getHttpSessionId() +_+ DeviceForm.getOfficeName() + _ + DeviceForm.getDeviceIp()
     */
    private static Map<String, Stack<LightMO>> originMoMap = new HashMap<String, Stack<LightMO>>();

    /**
     * 等待克隆源的最大轮询次数
     */
    private static final int MAX_CACHE_NUM = 300;

    /**
     * Milliseconds slept between polls. Combined with MAX_CACHE_NUM of 300, a waiting caller gives
     * up after roughly 300 × 100 ms = 30 seconds.
     */
    private static final long SLEEP_TIME = 100;

    /**
     * Injected through setMoMerger. It must be set before constructMO runs, because
     * mergeByOperation is called on it without a null check.
     */
    protected MOMerger moMerger;

    /**
     * Pushes mo onto the stack for the session/device key, creating the stack on first use.
     * Duplicates are kept, and the most recently pushed MO is the one getOriginMo returns. Every
     * key in the map therefore maps to a stack holding at least one entry.
     */
    @Override
    public void addHttpSessionCache(String httpSessionId, DeviceForm deviceForm, LightMO mo) {
        String key = getCacheKey(httpSessionId, deviceForm);
        Stack<LightMO> stack;

        // One lock on the static map guards both the map and every stack inside it, across all
        // sessions and threads.
        synchronized (originMoMap) {
            if (originMoMap.containsKey(key)) {
                stack = originMoMap.get(key);
                stack.push(mo);
            } else {
                stack = new Stack<LightMO>();
                stack.push(mo);
            }

            // Registers a newly created stack. For an existing key it puts back the same stack
            // object.
            originMoMap.put(key, stack);
        }
    }

    /**
     * Removes one source entry, the most recent, for the current session's key. The session id
     * comes from JSONRPCContextHolder, not from a parameter. When the stack empties, the key is
     * removed, so a later getOriginMo waits again. If the key never appears within the polling
     * window, the method returns without changing anything.
     */
    @Override
    public void clearHttpSessionCache(DeviceForm deviceForm) {
        String key = getCacheKey(JSONRPCContextHolder.getHttpSessionId(), deviceForm);
        try {
            int i = 0;
            while (i < MAX_CACHE_NUM) {
                synchronized (originMoMap) {
                    if (originMoMap.containsKey(key)) {
                        Stack<LightMO> stack = originMoMap.get(key);
                        // Checking the size first avoids an EmptyStackException from pop.
                        if (stack.size() > 0) {
                            stack.pop();
                        }
                        if (stack.empty()) {
                            originMoMap.remove(key);
                        }
                        return;
                    }
                }

                // The sleep is outside the synchronized block, so addHttpSessionCache can insert
                // the key while this thread waits.
                Thread.sleep(SLEEP_TIME);
                i++;
            }

        } catch (InterruptedException e) {
            getLogger().error("CloneConfigProcessor.clearHttpSessionCache" + e.getMessage());
        }

    }

    /**
     * The LRVRType argument is not passed on. The commit MO is always built by constructMO with
     * the processor's own GUI type.
     */
    @Override
    protected LightMO constructCommitMO(DeviceForm deviceForm, FeatureForm featureForm, String xpath,
                                        SchemaId schemaID, LRVRType type, List<NodeContent> pathParameters, List<NodeLabel> nodeLables, List<NodeContent> parentKeyNodes) throws QatOperException {

        return constructMO(deviceForm, featureForm, xpath, schemaID, pathParameters, nodeLables, parentKeyNodes, getGuiType());
    }

    /**
     * Builds a fresh MO from the request with GUIType.QUERY, whatever the processor's GUI type is.
     * It then narrows the result to the node at xpath through selectSingleMo.
     */
    @Override
    protected LightMO constructQueryMO(DeviceForm deviceForm, FeatureForm featureForm, String xpath,
                                       SchemaId schemaID, LRVRType type, List<NodeContent> pathParameters, List<NodeLabel> nodeLables, List<NodeContent> parentKeyNodes,
                                       LightMO defaultMo) throws QatOperException {

        LightMO configMo = getRequestDataFactory().composeMoWithDefault(deviceForm, featureForm, schemaID,
            pathParameters, nodeLables, GUIType.QUERY);

        return selectSingleMo(configMo, xpath);
    }

    @Override
    protected void fillResult(
        FeatureForm featureForm,
        DeviceForm domainDeviceForm,
        FrameForm frameForm,
        List<DataTblColumn> columns,
        String indexInCacheTable,
        OperResult<DataTableModel, ErrorTypeInfo> operResult,
        LightMO mo, List<MultiMOData> multiMODatas) {
        // The result is filled in only after a successful commit. Any other result type is left as
        // it is.
        if (OperResultType.OPER_OK != operResult.getResultType()) {
            return;
        }
        TableId tableId = getTableId(domainDeviceForm, featureForm, frameForm, mo);

        //当处于全表过滤页面时, 表名需作相关标示
        tableId.setFilterTempTable(featureForm.getColumnFilter());

        // 创建设备实例图层
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        // Re-reads the record from the NE. OPER_NOK copies the error into operResult. OK with data
        // passes the MOs through CustomMoUtil.vmtExtendMOs. OK with an empty list is reported as
        // OPER_OK_QUERY_NODATA.
        OperResult<List<LightMO>, String> refreshOperResult = refreshFromNE(mo, domainDeviceForm, featureForm, columns);

        if (refreshOperResult.getResultType() == OperResultType.OPER_NOK) {
            adaptOperResult(operResult, refreshOperResult, mo, featureForm, domainDeviceForm);
            return;
        } else if (refreshOperResult.getResultType() == OperResultType.OPER_OK && !CommonUtil.isEmpty(refreshOperResult.getReturnObj())) {
            CustomMoUtil.vmtExtendMOs(domainDeviceForm, featureForm,  refreshOperResult.getReturnObj());
        } else {
            getLogger().error("The NE data is NULL Querying the record after VMT"
                    + " commit edit-config messages ");
            operErrorResult(operResult, OperResultType.OPER_OK_QUERY_NODATA,
                    1107525812);
            return;
        }

        // Only the first refreshed MO is used for the cache row and the returned model.
        LightMO refreshedMo = refreshOperResult.getReturnObj().get(0);

        String nextIndexInCacheTable;
        try {
            // Writes the row into the H2 cache and returns its index. When column filtering is on,
            // this may also set tableId's temp-table flag.
            nextIndexInCacheTable = getNextIndex(featureForm, tableId, refreshedMo);
        } catch (QatOperException e1) {
            getLogger().error("Failed to update cache table by clone operation ", e1);
            operErrorResult(operResult, OperResultType.OPER_NOK, 1107525822);
            return;
        }

        try {
            // Does nothing unless the table has a DB cache policy.
            updateDBCacheTable(tableId, refreshedMo);
        } catch (QatOperException e) {
            getLogger().error("Failed to update db cache table by modify operation ", e);
            operErrorResult(operResult, OperResultType.OPER_NOK,
                1107525825);
            return;
        }

        // Hands the new row's index back to the caller as the next operation object.
        operResult.addNextOperObj(nextIndexInCacheTable);

        // Page info is read with tableId as it stands after getNextIndex, including any temp-table
        // flag set there.
        PageInfo pageInfo = getTargetPageInfo(tableId);

        DataTableModel dataModel = getDataTableModelFactory().createModel(domainDeviceForm, featureForm, null, columns,
            refreshedMo.getMOType(),
            pageInfo);

        //全表过滤添加克隆成功后的新行
        if(featureForm.getColumnFilter()){
            // Under column filtering, the new row is also appended to the unfiltered origin table.
            // A false return means operResult already carries the error, so no data model is set.
            TableId originTableId = getOriginTableId(featureForm, domainDeviceForm, tableId);
            if(!dealOrigin(indexInCacheTable, operResult, refreshedMo, dataModel, originTableId)){
                return;
            }

        }
        operResult.setReturnObj(dataModel);
    }

    /**
     * Turns the MO into a query for a single record. It clears the properties of every ancestor,
     * drops the current node's children and properties, and then gives every non-key attribute an
     * empty value. Key attributes keep the values already set on the node.
     */
    @Override
    protected void reduceMoForQuery(LightMO mo, String currentXpath, List<DataTblColumn> columns) {
        LightMO currentMO = selectSingleMo(mo, currentXpath);

        LightMO parentMO = currentMO.getParent();

        // 将所有的父节点标记为全不下发
        while (parentMO != null) {
            parentMO.removeAllProperties();
            parentMO = parentMO.getParent();
        }

        // 去除currentMO的所有子节点
        currentMO.removeAllChildrenMO();

        // 将所有属性设置为不下发
        currentMO.removeAllProperties();

        // 关键字下发
        List<AttributeType> attrs = currentMO.getMOType().getAllAttributeTypeList();

        for (AttributeType attr : attrs) {
            if (!attr.isKey()) {
                currentMO.setAttributeValue(attr, "");
            }
        }
    }

    /**
     * indexInCacheTable is not used. addRow appends the MO as a new row and returns that row's
     * index.
     */
    @Override
    protected String updateCacheTable(TableId tableId, String indexInCacheTable, LightMO mo) throws QatOperException {
        return getTableManager().addRow(tableId, mo);
    }

    @Override
    protected void updateDBCacheTable(TableId tableId, LightMO mo) throws QatOperException {
        // The check keeps tables without a DB cache policy untouched.
        if (getTableManager().isExistDBCachePolicy(tableId)) {
            getTableManager().addRowToDBCache(tableId, mo);
        }
    }

    /**
     * 获取Clone的下一行的index
     */
    private String getNextIndex(FeatureForm featureForm, TableId tableId,
                                LightMO refreshedMo) throws QatOperException{
        // Has two branches. When H2 index mode applies, only the index column values are stored.
        // Otherwise the DB table is created if missing and the full row data is added. Under
        // column filtering, each branch inserts a second time after setting the temp-table flag,
        // and the index returned is the one from that later insert.
        ViewInfo viewInfo = getQueryService().getViewInfo(tableId);
        List<MultiMOData>  multiMOData = getMultiMOFromLightMO(refreshedMo);
        String nextIndexInCacheTable;
        if (getTableManager().isUseH2Indexs(tableId, viewInfo)) {
            Collection<?> rowIndexs = getRowIndexsFromMODatas(multiMOData, viewInfo);
            nextIndexInCacheTable = getTableManager().addRowIndex2H2DB(tableId, rowIndexs, viewInfo);
            //全表过滤时，添加新行到 TEMP 表
            if(featureForm.getColumnFilter()){
                // Setting the flag on the shared tableId points the second insert at the filter
                // temp table. fillResult keeps using the flag afterwards.
                tableId.setFilterTempTable(true);
                nextIndexInCacheTable = getTableManager().addRowIndex2H2DB(tableId, rowIndexs,
                        viewInfo);
            }
        } else {
            if(!getTableManager().isExisted(tableId)){
                getTableManager().createDBTable(tableId);
            }
            nextIndexInCacheTable = getTableManager().addRow2H2DB(tableId, multiMOData);
            //全表过滤时，添加新行到 TEMP 表
            if(featureForm.getColumnFilter()){
                tableId.setFilterTempTable(true);
                nextIndexInCacheTable = getTableManager().addRow2H2DB(tableId, multiMOData);
            }
        }
        return nextIndexInCacheTable;
    }

    /**
     * 将单个MO包装为行数据列表
     */
    private List<MultiMOData> getMultiMOFromLightMO(LightMO mo) {
        // Always returns exactly one row, keyed by the MO type's xpath. If the sorting extension
        // point is registered, it reorders port names on mo in place before wrapping.
        List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>();

        Object obj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
                IInterCreatedSortedExtPoint.class);
        if (null != obj) {
            IInterCreatedSortedExtPoint sortedExtPoint = (IInterCreatedSortedExtPoint) obj;
            sortedExtPoint.sortPortNameForPtn(mo);
        }
        // 主页面节点的xPath和主页面节点的mo
        MultiMOData rowData = new MultiMOData();
        rowData.addMOInfo(mo.getMOType().getXPath(), mo);
        multiMODatas.add(rowData);
        return multiMODatas;
    }

    /**
     * 根据MultiMODatas构造rowDataMap
     */
    private Collection<?> getRowIndexsFromMODatas(List<MultiMOData> multiMODatas,
                                                  ViewInfo viewInfo) {
        // Always returns a one-element list holding one column-to-value map. With empty input,
        // that map is empty. Only the first MultiMOData is read. Every index column must have an
        // entry in the column attribute map, otherwise getXpath is called on null.
        List<Map<?, ?>> indexsList = new ArrayList<Map<?, ?>>();
        Map<String, String> columnValueMap = new HashMap<String, String>();
        indexsList.add(columnValueMap);
        if (CollectionUtils.isEmpty(multiMODatas)) {
            return indexsList;
        }

        Map<String, LightMO> moInfos = multiMODatas.iterator().next().getMoInfos();
        List<ColumnInfo> indexColumnNamesList = viewInfo.getTempDBIndexList();
        Map<String, AttrInfo> attrMap = viewInfo.getColumnNameAttrMap();
        Map<String, String> enumMap = getEnumFieldFromViewInfo(viewInfo);
        if (null != moInfos && !moInfos.isEmpty()) {
            for (ColumnInfo columnInfo : indexColumnNamesList) {
                String columnName = columnInfo.getColumnName();
                String xpath = attrMap.get(columnName).getXpath();
                putColValue(columnValueMap, moInfos, enumMap, columnName, xpath);
            }
        }
        // A mismatch means some index column got no value. It is only logged, and the partial map
        // is still returned.
        if (columnValueMap.size() != indexColumnNamesList.size()) {
            getLogger().error(
                "get getRowIndexsFromMODatas failed. ViewIndexList : " + indexColumnNamesList.toString()
                        + "; MODatas columns : " + columnValueMap.keySet().toString());
        }
        return indexsList;
    }

    private void putColValue(Map<String, String> columnValueMap, Map<String, LightMO> moInfos,
                             Map<String, String> enumMap, String columnName, String xpath) {
        // Walks the MOs in map order. A null value is retried on the MO's parent, and a value
        // found there is stored without stopping, so later entries can overwrite it. A non-null
        // value, or a null on a parentless MO, is stored and ends the loop. Example: A is null and
        // its parent has "10", then B has "5", so "10" is stored first and then overwritten by
        // "5".
        for (Map.Entry<String, LightMO> entry : moInfos.entrySet()) {
            String columnValue = entry.getValue().getAttributeValue(xpath);
            if (null == columnValue && null != entry.getValue().getParent()) {
                columnValue = entry.getValue().getParent().getAttributeValue(xpath);
                if (null != columnValue) {
                    columnValue = translatorEnum(enumMap, columnName, columnValue);
                    columnValueMap.put(columnName, columnValue);
                }
            } else {
                columnValue = translatorEnum(enumMap, columnName, columnValue);
                columnValueMap.put(columnName, columnValue);
                break;
            }
        }
    }

    /**
     * 翻译枚举
     */
    private String translatorEnum(Map<String, String> enumMap, String columnName, String columnValue) {
        //获取枚举函数并翻译字段
        if (enumMap.containsKey(columnName)) {
            // Loads the class recorded for the column with VmfMO's class loader. It finds the
            // inner class named columnName + "_ENUM", for example "portType" becomes
            // "portType_ENUM", and converts the value to its integer form. A null conversion or a
            // missing class leaves the value unchanged.
            String className = enumMap.get(columnName);
            try {
                Class<?> clz = VmfMO.class.getClassLoader().loadClass(className);
                Class<?> innerClass = ConfigFrameUtil.getInnerClass(clz, columnName + "_ENUM");
                Integer enumObj = ConfigFrameUtil.defaultGetEnumValue(innerClass, columnValue);
                return enumObj == null ? columnValue : enumObj.toString();
            } catch (ClassNotFoundException e) {
                getLogger().error("ClassNotFoundException : {}", className);
            }
        }
        return columnValue;
    }

    /**
     * 获取所有为枚举的字段
     */
    private Map<String, String> getEnumFieldFromViewInfo(ViewInfo viewInfo) {
        // Collects column name → class path for columns whose isEnum is exactly the string "true".
        // The comparison is case-sensitive and tolerates null.
        Map<String, String> result = new HashMap<String, String>();
        for (String field : viewInfo.getColumnNameAttrMap().keySet()) {
            if ("true".equals(viewInfo.getColumnNameAttrMap().get(field).getIsEnum())) {
                result.put(field, viewInfo.getColumnNameAttrMap().get(field).getClassPath());
            }
        }
        return result;
    }

    /**
     * 调整MO中属性值,使其满足配置任务下发要求
     * 
     * @param destMO MO结构
     * @param configMO 编辑FRAME数据集
     */
    private void adjustAttributeForCommit(LightMO destMO, LightMO configMO) {
        // For each configurable attribute of the node's type, bitmaps are rebuilt. The edited
        // value is turned into NMS form with the attribute's bit length and then combined with
        // destMO's current value by revertBitMapID. MAC values are converted to NE format. Every
        // child is processed recursively against the same configMO.
        MOType moType = destMO.getMOType();
        List<AttributeType> confList = moType.getConfList();

        for (AttributeType attr : confList) {
            if (attr.isBitMap()) {
                String oldValue = BitMapUtil.convertToNmsValue(configMO.getAttributeValue(attr),
                    (int) attr.getBitMapLength());

                destMO.setAttributeValue(attr.getXPath(),
                    ConfigFrameUtil.revertBitMapID(destMO.getAttributeValue(attr), oldValue, attr));
            }

            // mac地址转换为NE格式
            if (attr.isMacAddress()) {
                destMO.setAttributeValue(attr.getXPath(), MacAddressUtil.convertToNeMac(destMO.getAttributeValue(attr)));
            }
        }

        List<LightMO> allChildren = destMO.getAllChildren();

        for (LightMO lightMO : allChildren) {
            adjustAttributeForCommit(lightMO, configMO);
        }
    }

    /**
     * 调整克隆副本为要下发的节点
     * @param standardMO 参照节点
     * @param destMO 克隆副本
     * @return 与参照节点类型相同的节点, 找不到时返回destMO
     */
    private LightMO adjustMOCurrentMOType(LightMO standardMO, LightMO destMO) {
        // Returns the first MO on the path from destMO up to the root whose type xpath equals
        // standardMO's. Example: dest at /a/b/c with standard at /a/b returns the /a/b ancestor.
        // When nothing matches, destMO itself is returned.
        if (destMO.getMOType().getXPath().equals(standardMO.getMOType().getXPath())) {
            return destMO;
        }

        LightMO parentMO = destMO.getParent();
        while (parentMO != null) {
            if (parentMO.getMOType().getXPath().equals(standardMO.getMOType().getXPath())) {
                return parentMO;
            }

            parentMO = parentMO.getParent();
        }

        return destMO;
    }
    
    /**
     * 构造clone页面下发的真实MO
     * 
     * @param deviceForm 设备数据
     * @param featureForm 功能特性数据
     * @param xpath MO节点的xpath
     * @param schemaID Schema数据
     * @param nodes 节点数据
     * @param nodeLabels 节点标签
     * @param pNodes 父节点关键字数据
     * @param guiType GUI类型
     * @return 当前下发节点
     * @throws QatOperException 克隆源不存在时
     */
    private LightMO constructMO(DeviceForm deviceForm, FeatureForm featureForm, String xpath, SchemaId schemaID,
        List<NodeContent> nodes, List<NodeLabel> nodeLabels, List<NodeContent> pNodes,
        GUIType guiType) throws QatOperException {
        
        LightMO configMO; // 只是当前节点
        LightMO destMO; // 返回的最终的MO
        
        // 取出过滤之外的节点
        List<NodeContent> realNodes = extractRealNodeContent(nodes);

        // Built only from node rows that carry attributes, so rows without user input do not
        // appear in the edited node.
        configMO =
            getRequestDataFactory().composeMoWithDefault(deviceForm, featureForm, schemaID, realNodes, nodeLabels,
                guiType);

        // Same key format as getCacheKey. It must match the key used by addHttpSessionCache, or no
        // source is found.
        String key = JSONRPCContextHolder.getHttpSessionId() + "_" + deviceForm.getOfficeName() + "_"
            + deviceForm.getDeviceIp();

        // 获取源MO
        LightMO tmpMO = getOriginMo(key);
        if (null == tmpMO) {
            throw new QatOperException(1107525662);
        }
        
        // 复制源MO，避免修改缓存中的源MO
        destMO = (LightMO) tmpMO.createHeavyClone();

        // 进行一些清楚,确保下发到NE正确
        adjustAttributeForCommit(destMO, configMO);

        LightMO parentMO = null;
        // Ancestor key MOs are composed only when parent key nodes are supplied. Attaching
        // configMO under them gives it the ancestor chain.
        if (null != pNodes) {
            parentMO = getRequestDataFactory().composeAncestorKeyMOs(deviceForm, featureForm, schemaID, pNodes,
                guiType);
        }

        if (null != parentMO) {
            parentMO.addChild(configMO);
        }

        // 调整destMO和configMO的当前节点类型
        destMO = adjustMOCurrentMOType(configMO, destMO);

        // 用configMO的属性补充destMO
        destMO.putAttributes(configMO.getAttributes());

        // 默认所有节点均做合并操作
        configMO.setPropertyValue("operation", "merge");

        // Applies the rows' own merge and delete operations to the matching clone nodes before the
        // two trees are merged.
        mergeMO(schemaID, realNodes, destMO);

        moMerger.mergeByOperation(configMO, destMO);

        // Marks every descendant of destMO as MERGE. The current node is then switched to
        // "create", and its ancestors to "merge".
        getRequestDataFactory().setOperationRecursively(destMO.getAllChildren(), OperationType.MERGE);

        LightMO currentConfigMo = selectSingleMo(configMO, xpath);
        currentConfigMo.setPropertyValue("operation", "create");

        // 根据currentMo, 调整当前下发节点需要的父节点属性
        LightMO currentMo = selectSingleMo(destMO, xpath);
        currentMo.setPropertyValue("operation", "create");
        LightMO ancestorMO = currentMo.getParent();
        while (ancestorMO != null) {
            ancestorMO.setPropertyValue("operation", "merge");
            ancestorMO = ancestorMO.getParent();
        }

        // Pruning uses the full node list, including rows without attributes, unlike mergeMO which
        // uses only realNodes.
        reduceMoByLinkage(nodes, destMO);
        reduceNotReadCreateMO(destMO);
        reduceNotConfAttributes(destMO);
        // Returns the current node inside destMO, not its root, so callers reach the rest of the
        // tree through its parents.
        return currentMo;
    }
    
    /**
     * 取出表格中的用户输入数据
     */
    private List<NodeContent> extractRealNodeContent(List<NodeContent> nodes){
    	// Keeps rows whose attribute list is non-empty, in their original order.
    	List<NodeContent> realNodes = new ArrayList<NodeContent>();
    	for(NodeContent nodeContent : nodes){
    		if(!CommonUtil.isEmpty(nodeContent.getAttributes())){
    			realNodes.add(nodeContent);
    		}
    	}
    	return realNodes;
    }
    
    /**
     * 组装key值
     */
    private String getCacheKey(String httpSessionId, DeviceForm deviceForm) {
        return httpSessionId + "_" + deviceForm.getOfficeName() + "_" + deviceForm.getDeviceIp();
    }

    /**
     * 获取克隆源
     */
    private LightMO getOriginMo(String key) {
        // Peeks without removing, so several calls see the same source until clearHttpSessionCache
        // pops it. Because a present key always holds a non-empty stack, peek does not throw. The
        // method returns null on timeout or interruption.
        try {
            int i = 0;
            while (i < MAX_CACHE_NUM) {
                synchronized (originMoMap) {
                    if (originMoMap.containsKey(key)) {
                        Stack<LightMO> stack = originMoMap.get(key);
                        return stack.peek();
                    }
                }

                Thread.sleep(SLEEP_TIME);
                i++;
            }
        } catch (InterruptedException e) {
            getLogger().error("CloneConfigProcessor.getOriginMo", e);
        }

        return null;
    }

    /**
     * 根据xpath, 获取xpath到mo的所有parent的xpath
     */
    private List<String> getParentXpaths(String xpath, LightMO mo) {
        // Uses the first descendant at xpath and collects its type xpath and then each ancestor's,
        // up to and including the root. The list is ordered deepest first, and is empty when no
        // descendant matches.
        List<LightMO> mos = mo.getDescendants(xpath);
        if (CollectionUtils.isEmpty(mos)) {
            return new ArrayList<String>(1);
        }

        List<String> xpaths = new ArrayList<String>(mos.size());
        LightMO pMO = mos.get(0);

        while (pMO != null) {
            xpaths.add(pMO.getMOType().getXPath());
            pMO = pMO.getParent();
        }

        return xpaths;
    }

    /**
     * 根据NodeContent的rowId, 获取此node的mo在各层中的位置
     */
    private List<Integer> getPos(NodeContent node) {
        // Takes the part of rowId after "@xp_la@", splits it on "_" and parses every token except
        // the first. Example: "a_0_2" gives [0, 2]. A rowId without the marker throws
        // ArrayIndexOutOfBoundsException, and a non-numeric token throws NumberFormatException.
        String labelString = node.getRowId().split("@xp_la@")[1];

        String[] labels = labelString.split("_");
        List<Integer> pos = new ArrayList<Integer>(labels.length);

        for (int i = 1; i < labels.length; i++) {
            pos.add(Integer.parseInt(labels[i]));
        }

        return pos;
    }

    /**
     * 获取rowId中的xpath部分
     */
    private String getXpath(String rowId) {
        // Keeps the part before "@xp_la@" and replaces each "_0" with "/". Example:
        // "_0a_0b@xp_la@x_1" gives "/a/b". Without the marker, the whole rowId is kept unchanged.
        // Null gives an empty path.
        String xPath = "";

        if (null != rowId) {
            int num = rowId.indexOf("@xp_la@");

            xPath = (-1 != num ? rowId.substring(0, num).replaceAll("_0", "/") : rowId);
        }

        return xPath;
    }

    /**
     * 判断此mo是否是需要删除的node
     */
    private boolean isTargetMo(LightMO mo, NodeContent node) {
        // Returns true only when every attribute value equals the MO's value at that attribute's
        // xpath. The first mismatch ends the check.
        boolean isChild = false;
        String moValue = null;
        String nodeValue = null;

        List<Attribute> attributes = node.getAttributes();
        for (Attribute attr : attributes) {
            moValue = mo.getAttributeValue(getXpath(attr.getRowId()));
            nodeValue = attr.getValue();

            if (nodeValue.equals(moValue)) {
                isChild = true;
            } else {
                isChild = false;
                break;
            }

        }

        // attributes为空时视为匹配
        if (CommonUtil.isEmpty(attributes)) {
            isChild = true;
        }
        return isChild;
    }

    /**
     * 判断此node的关键字值是否与descendant相同
     */
    private boolean matchMo(List<Attribute> attributes, LightMO descendant) {
        // Compares only the descendant type's key attributes against node attributes with the same
        // xpath. Non-key attributes are ignored. A key mismatch is still accepted for MAC keys
        // when the NE-format value matches. The break only leaves the inner loop, but once set,
        // matched stays false.
        boolean matched = true;

        List<AttributeType> keyAttributeTypeList = descendant.getMOType().getKeyAttributeTypeList();
        for (AttributeType keyAttr : keyAttributeTypeList) {
            for (Attribute attr : attributes) {
                if (getXpath(attr.getRowId()).equals(keyAttr.getXPath())) {
                    if (!descendant.getAttributeValue(keyAttr).equals(attr.getValue())) {
                        if (keyAttr.isMacAddress()) {
                            String neMac = MacAddressUtil.convertToNeMac(attr.getValue());

                            if (descendant.getAttributeValue(keyAttr).equals(neMac)) {
                                continue;
                            }
                        }

                        matched = false;

                        break;
                    }
                }
            }
        }
        return matched;
    }

    /**
     * 将作了merge,delete操作的node在mo中置为merge,delete操作
     * 
     * @param nodes 节点数据
     * @param mo 目标MO
     */
    private void mergeMO(SchemaId schemaID, List<NodeContent> nodes, LightMO mo) {
        // Skips rows marked "create". It walks down from the root by the row's position indices,
        // reading parentXpaths from the end so that it moves root-to-leaf. Example: xpaths [c, b,
        // root] with pos [0, 1] picks child 0 of type b, then child 1 of type c. If a level has
        // too few children, the walk stays one level up, and the operation applies there.
        LightMO rootMO = mo.getRootMO();
        for (NodeContent node : nodes) {
            if ("create".equals(node.getOperation())) {
                continue;
            }

            String xpath = getXpath(node.getRowId());
            List<Integer> pos = getPos(node);
            List<String> parentXpaths = getParentXpaths(xpath, mo);

            LightMO mergeMO = rootMO;
            if (!CollectionUtils.isEmpty(parentXpaths)) {
                int length = pos.size();

                for (int i = 0; i < length; i++) {
                    List<LightMO> children = mergeMO.getChildren(parentXpaths.get(length - 1 - i));

                    if (!children.isEmpty() && pos.get(i) < children.size()) {
                        mergeMO = children.get(pos.get(i));
                    }
                }
            }

            // "merge" copies the row's attribute values onto the node. "delete" only marks the
            // node's operation.
            if ("merge".equals(node.getOperation())) {
                setAttributeValue(mergeMO, node.getAttributes());
            } else if ("delete".equals(node.getOperation())) {
                mergeMO.setPropertyValue("operation", "delete");
            }
        }
    }

    /**
     * 去除与node的关键字值相同的mo的属性
     */
    private void reduceAttributeByLinkage(LightMO destMO, NodeContent node) {
        // Falls back to destMO itself when nothing matches the row's xpath. On each descendant
        // whose keys match the row, only the attributes flagged linkage-hide are removed.
        List<Attribute> attributes = node.getAttributes();
        List<LightMO> descendants = new ArrayList<LightMO>();
        descendants.add(destMO);

        descendants =
            destMO.getDescendants(getXpath(node.getRowId())).isEmpty() ? descendants : destMO.getDescendants(getXpath(node
                .getRowId()));
        for (LightMO descendant : descendants) {
            if (!matchMo(attributes, descendant)) {
                continue;
            }

            for (Attribute attribute : attributes) {
                if (attribute.getIsLinkageHide()) {
                    descendant.removeAttriubteValue(getXpath(attribute.getRowId()));
                }
            }
        }
    }

    /**
     * 根据联动隐藏去除节点或属性
     */
    private void reduceMoByLinkage(List<NodeContent> nodes, LightMO destMO) {
        // Rows hidden as a whole delete their matching MOs. Other rows only lose their hidden
        // attributes.
        for (NodeContent node : nodes) {
            if (node.isLinkageHide()) {
                reduceTargetMo(destMO, node);
            } else {
                reduceAttributeByLinkage(destMO, node);
            }
        }
    }

    /**
     * 去掉所有前台不可配置的属性值
     */
    private void reduceNotConfAttributes(LightMO destMO) {
        // Strips every attribute whose type is not configurable, recursively through the whole
        // subtree.
        List<AttributeType> attrs = destMO.getMOType().getAllAttributeTypeList();
        for (AttributeType attr : attrs) {
            if (!attr.isConf()) {
                destMO.removeAttributeValue(attr);
            }
        }

        List<LightMO> children = destMO.getAllChildren();
        for (LightMO child : children) {
            reduceNotConfAttributes(child);
        }
    }

    /**
     * load的对象为克隆复制标记为create的节点,如果该节点不允许create,在最后commit的时候要删除该节点
     */
    private void reduceNotReadCreateMO(LightMO destMO) {
        // Deletes direct children marked "create" whose access level is below READ_CREATE and
        // whose type is not a ZO type. Other children that have children of their own are
        // processed recursively.
        List<LightMO> children = destMO.getAllChildren();
        for (LightMO child : children) {
            String operType = child.getPropertyValue("operation");

            if (child.getMOType().getAccessLevel().getAccessLevel() < AccessLevel.READ_CREATE.getAccessLevel()
                && !child.getMOType().isZOType() && "create".equals(operType)) {

                destMO.delChildByKey(child);
            } else if (!child.getAllChildren().isEmpty()) {
                reduceNotReadCreateMO(child);
            }
        }
    }

    /**
     * 删除destMO下符合node关键字的所有节点
     */
    private void reduceTargetMo(LightMO destMO, NodeContent node) {
        // Deletes every MO at the row's xpath whose attributes match the row. An MO without a
        // parent is never deleted.
        LightMO parentMO = null;

        String xpath = getXpath(node.getRowId());
        List<LightMO> descendants = destMO.getDescendants(xpath);
        for (LightMO descendant : descendants) {
            parentMO = descendant.getParent();

            if (null != parentMO && isTargetMo(descendant, node)) {
                parentMO.delChildByKey(descendant);
            }
        }
    }

    /**
     * Writes each attribute's value at the xpath taken from its rowId, in list order, so a later
     * duplicate xpath wins.
     */
    private void setAttributeValue(LightMO mo, List<Attribute> attributes) {
        String rowId = null;
        String value = null;
        String xpath = null;

        for (Attribute attribute : attributes) {
            rowId = attribute.getRowId();
            value = attribute.getValue();
            xpath = getXpath(rowId);

            mo.setAttributeValue(xpath, value);
        }
    }
    /**
     * 全表过滤添加克隆成功后的新行
     *
     * @return 处理成功返回true
     */
    private boolean dealOrigin(String indexInCacheTable,
            OperResult<DataTableModel, ErrorTypeInfo> operResult, LightMO refreshedMo,
            DataTableModel dataModel, TableId originTableId) {
        // Appends the refreshed MO to the unfiltered origin table. On failure, it records the
        // error in operResult and returns false. On success, it attaches the origin table's page
        // info to the model.
        try {
            updateCacheTable(originTableId, indexInCacheTable, refreshedMo);
        } catch (QatOperException e) {
            getLogger().error("Failed to update cache column filter table by clone operation ",
                    e);
            operErrorResult(operResult, OperResultType.OPER_NOK,
                    1107525822);
            return false;
        }

        PageInfo originPageInfo = getTargetPageInfo(originTableId);
        dataModel.setColfilterOriginPageInfo(originPageInfo);
        return true;
    }

    private TableId getOriginTableId(FeatureForm featureForm, DeviceForm domainDeviceForm, TableId tableId) {
        // A copy with the temp-table flag cleared, so the filtered tableId keeps pointing at the
        // temp table. It gets its own instance layer.
        TableId originTableId = (TableId) tableId.clone();
        originTableId.setFilterTempTable(false);
        originTableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        return originTableId;
    }

    @Override
    protected long getCmdCode(String xpath) {
        // Looks up the fine-authority command code for the CREATE operation on the feature named
        // in xpath.
        return getFineAuthorityInfoMgr().getCmdCode(
            ConfigFrameUtil.getFeauterNameFromXpath(xpath), xpath, FineAuthorityOperationType.CREATE,
            11544599L);
    }

    /**
     * Setter method for property <tt>moMerger</tt>.
     * 
     * @param moMerger value to be assigned to property moMerger
     */
    public void setMoMerger(MOMerger moMerger) {
        // Must be called before any clone commit, since constructMO uses moMerger directly.
        this.moMerger = moMerger;
    }

}
