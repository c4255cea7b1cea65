/*
 * Builds the property-table items for one record of a feature in the advanced view.
 * generatePropTblItems stops any running table query for the session and device and builds a
 * TableId from the domain's device form and the feature. It then fetches the record either by key
 * from the table manager or through the inherited keyref lookup. getPropertyTableItems passes that
 * record to getConditionLightMO, which copies only key attributes up the parent chain and blanks
 * every other column. It runs a query with the result and builds items from the first returned row
 * after custom-type adjustment.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.view.PropertyTableItem;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Advance propTable Info
 */
public class AdvViewWithDataFactoryPropTblImpl extends ViewWithDataFactoryPropTblImpl
{
    @Override
    protected List<PropertyTableItem> generatePropTblItems(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, String inputMOKeyInfo, ComplexType complextType, ColumnProvider columnProvider)
            throws QatOperException
    {
        // Any query still running for this session and device is stopped before the new lookup
        // starts.
        tableMgr.stopQuery(JSONRPCContextHolder.getHttpSessionId(), deviceForm.getDeviceIp());
        // A feature that appears once is addressed by its parent xpath, with its group xpath as
        // group node; otherwise its own xpath is used with no group node.
        String xpath = featureForm.isAppearOnce() ? featureForm.getParentXpath() : featureForm.getXpath();
        DeviceForm deviceForm4Domain = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        String groupNode = featureForm.isAppearOnce() ? featureForm.getGroupXpath() : null;

        // Integer.parseInt on the device id and ViewType.valueOf throw unchecked exceptions on a
        // non-numeric id or unknown view type, and the catch below does not handle them.
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(), deviceForm4Domain.getOfficeName(),
                deviceForm4Domain.getDeviceIp(), Integer.parseInt(deviceForm4Domain.getDevId()),
                deviceForm4Domain.getVrId(), featureForm.getFeatureName(), frameForm.isWorkspace(), deviceForm4Domain
                        .getType().toString(), xpath, groupNode, null,
                featureForm.getKeyrefXpath(), featureForm.getTabId(), ViewType.valueOf(deviceForm4Domain.getViewType()),
                deviceForm4Domain.getE2eViewId());
        tableId.setInstanceLayer(new DevInstanceLayerInfo(deviceForm4Domain, featureForm));
        tableId.setFilterTempTable(featureForm.getColumnFilter());
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());

        LightMO mo = null;
        try
        {
            // Without a reference attribute xpath the row comes straight from the table manager by
            // key info; otherwise the parent class resolves it through the keyref.
            mo = featureForm.getRefAttributeXpath() == null ? tableMgr.getRow(tableId, inputMOKeyInfo) : super
                    .getKeyrefMO(deviceForm4Domain, featureForm, frameForm, tableId, inputMOKeyInfo);
            List<PropertyTableItem> list = getPropertyTableItems(deviceForm4Domain, tableId, mo, complextType,
                    columnProvider, featureForm, frameForm);

            return list;
        }
        catch (QatOperException e)
        {
            // Logged and rethrown unchanged, so callers see the original error code.
            logger.error("table manager getRow failed!", e);
            throw e;
        }
    }

    /**
     * 获取查询的条件
     * 
     * @param deviceForm
     * @param lightMO
     * @param complextType
     * @param columnProvider
     * @param featureForm
     * @return
     */
    private LightMO getConditionLightMO(DeviceForm deviceForm, LightMO lightMO, ComplexType complextType,
            ColumnProvider columnProvider, FeatureForm featureForm)
    {
        List<PropertyTableItem> propTableList = propTblGuiService.genPropTblItems(deviceForm, complextType,
                columnProvider, featureForm);

        LightMO propTableMO = moXMLBuilder.createMO(complextType);
        LightMO parentMO = null;
        LightMO myMO = propTableMO;
        List<AttributeType> keyAttrTypeList = null;
        String xpath = null;
        String keyValue = null;

        Set<String> xpathList = new HashSet<String>();

        // 主要是获取key值
        while (true)
        {
            // Each pass copies the current level's key values into the matching level of the
            // condition tree, then climbs one level in both record and type. For a record three
            // levels deep, keys of levels 3, 2 and 1 are copied and two parent MOs are created.
            keyAttrTypeList = complextType.getKeyAttributeTypeList();
            for (AttributeType attriType : keyAttrTypeList)
            {
                xpath = attriType.getXPath();
                keyValue = lightMO.getAttributeValue(xpath);
                xpathList.add(xpath);
                myMO.setAttributeValue(xpath, keyValue);
            }
            lightMO = lightMO.getParent();
            complextType = complextType.getParent();
            if (lightMO == null || complextType == null)
            {
                break;
            }
            // A parent is created only after the loop confirms both chains continue, so the
            // condition tree is never deeper than the shorter chain.
            parentMO = moXMLBuilder.createMO(complextType);
            myMO.setParent(parentMO);
            parentMO.addChild(myMO);
            myMO = parentMO;
        }

        // 非key属性置为空值
        for (PropertyTableItem item : propTableList)
        {
            if (xpathList.contains(item.getId()))
            {
                continue;
            }
            propTableMO.setAttributeValue(item.getId(), "");
        }

        // The leaf is returned; its ancestors are reachable through the parent links set above.
        return propTableMO;
    }

    /**
     * 获取 Property Table
     * 
     * @param deviceForm
     * @param tableId
     * @param lightMO
     * @param complextType
     * @param columnProvider
     * @param featureForm
     * @param frameForm
     * @return List<PropertyTableItem>
     * @throws QatOperException
     */
    private List<PropertyTableItem> getPropertyTableItems(DeviceForm deviceForm, TableId tableId, LightMO lightMO,
            ComplexType complextType, ColumnProvider columnProvider, FeatureForm featureForm, FrameForm frameForm)
            throws QatOperException
    {
        // lightMO即mo不为null，继续进行条件查询
        if (null == lightMO)
        {
            // With no record there is nothing to query, so items are built from the schema alone,
            // without values.
            List<PropertyTableItem> list = propTblGuiService.genPropTblItems(deviceForm, complextType, columnProvider,
                    featureForm);
            return list;
        }
        LightMO conditionMO = getConditionLightMO(deviceForm, lightMO, complextType, columnProvider, featureForm);
        List<LightMO> rows = null;
        try
        {
            rows = queryService.startQuery(tableId, conditionMO);

            // A null or empty result gives an empty list, not schema-only items as in the
            // no-record case.
            if (rows == null || rows.size() == 0)
            {
                return new ArrayList<PropertyTableItem>();
            }
            // Only the first matching row is used, even when the query returns several.
            LightMO customMO = getPubtypeCustomTypeFactory().customMO(deviceForm, featureForm, frameForm, rows.get(0));

            List<PropertyTableItem> list = propTblGuiService.genPropTblItems(deviceForm, complextType, columnProvider,
                    featureForm, customMO);
            return list;
        }
        catch (QatOperException e)
        {
            logger.error(" query failed!", e);
            // The rethrown exception keeps the error code and message and adds the condition MO as
            // the operation object.
            String operObj = Util.getOperObjectInfo(conditionMO, conditionMO.getMOType().getXPath());
            throw new QatOperException(e.getErrorCode(), e.getInitMessage(), e,operObj);
        }
    }
}
