/*
 * Builds the property-table rows for one attribute group of a single managed object.
 * generatePropTblItems assembles a TableId that identifies the cached table for the device's
 * domain, feature and workspace, then hands off to getPropertyTableItems. That method fetches the
 * source row, either from the table cache or through the keyref lookup in the base class. It turns
 * the row's key chain into a condition MO and queries for the group's values. It merges those
 * values over the source row and renders the group's items. If the query returns nothing, it
 * renders the group's items with no MO, so they show no values.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.adapter.common.utilty.VMFAssertNull;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.view.PropertyTableItem;
import com.huawei.vmf.qat.common.CommonUtil;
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
import java.util.List;

public class GroupViewWithDataFactoryPropTblImpl extends ViewWithDataFactoryPropTblImpl
{
    @Override
    protected List<PropertyTableItem> generatePropTblItems(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, String key, ComplexType complextType, ColumnProvider columnProvider)
            throws QatOperException
    {
        // For a feature that appears once, the table is keyed by its parent's xpath plus its group
        // xpath; otherwise by its own xpath with no group.
        String parentXpath = featureForm.isAppearOnce() ? featureForm.getParentXpath() : featureForm.getXpath();
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        String groupXpath = featureForm.isAppearOnce() ? featureForm.getGroupXpath() : null;
        // The device fields come from the domain-resolved form, not the form passed in, so a
        // feature in another domain reads that domain's table.
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm.getOfficeName(),
                domainDeviceForm.getDeviceIp(), Integer.valueOf(domainDeviceForm.getDevId()),
                domainDeviceForm.getVrId(), featureForm.getFeatureName(), frameForm.isWorkspace(),
                domainDeviceForm.getType().toString(), parentXpath, groupXpath, null, featureForm.getKeyrefXpath(),
                featureForm.getTabId(), ViewType.valueOf(domainDeviceForm.getViewType()),
                domainDeviceForm.getE2eViewId());
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        tableId.setFilterTempTable(featureForm.getColumnFilter());
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        // The group xpath is passed here even when the feature is not appear-once, although the
        // TableId then carries null for it.
        return getPropertyTableItems(domainDeviceForm, featureForm, frameForm, tableId, key, complextType,
                columnProvider, featureForm.getGroupXpath());
    }

    /**
     * Copies the group's attributes into a fresh MO, normal values first and advanced values
     * second. A value present in both ends up as the advanced one, and a null in either leaves the
     * other's value in place.
     */
    private LightMO composeResultMO(LightMO norAttrLightMO, LightMO advAttrLightMO, ComplexType complexType,
            String groupXpath)
    {
        AttributeTypeGroup attributeTypeGroup = complexType.getAttributeTypeGroup(groupXpath);
        VMFAssertNull.validateNullObject(attributeTypeGroup);
        LightMO resultMO = moXMLBuilder.createMO(complexType);
        List<AttributeType> attrTypeList = attributeTypeGroup.getAllAttributeTypeList();
        setMOAttributeValue(norAttrLightMO, resultMO, attrTypeList);
        setMOAttributeValue(advAttrLightMO, resultMO, attrTypeList);
        return resultMO;
    }

    /**
     * Returns the leaf of a chain of condition MOs that mirrors the source MO's ancestry, each
     * holding only its own type's key values. The group's attributes are then set to empty strings
     * on the leaf. A null source MO yields a leaf with only those empty group attributes.
     * Reassigning complextType inside the loop does not affect the caller's reference.
     */
    private LightMO getConditionLightMO(LightMO sourceMO, ComplexType complextType,
            ColumnProvider columnProvider, String groupXpath, FeatureForm featureForm)
    {
        AttributeTypeGroup attributeTypeGroup = complextType.getAttributeTypeGroup(groupXpath);
        List<PropertyTableItem> noValueItemList = new ArrayList<>();
        if (null != attributeTypeGroup)
        {
            noValueItemList = propTblGuiService.genGroupPropTblItems(attributeTypeGroup, null, featureForm);
        }
        LightMO lightMO = moXMLBuilder.createMO(complextType);
        LightMO parentMO = null;
        LightMO tmpMO = lightMO;
        List<AttributeType> keyTypeList = null;
        String xpath = null;
        String keyValue = null;
        // copy the key attributes of the source MO and its ancestors into a matching chain of condition MOs
        while (null != sourceMO)
        {
            // The key list is read from the type of the current level, so for a child under a
            // parent, the leaf gets the child's keys and the next MO up gets the parent's keys.
            keyTypeList = complextType.getKeyAttributeTypeList();
            for (AttributeType attriType : keyTypeList)
            {
                xpath = attriType.getXPath();
                keyValue = sourceMO.getAttributeValue(xpath);
                tmpMO.setAttributeValue(xpath, keyValue);
            }

            sourceMO = sourceMO.getParent();
            complextType = complextType.getParent();
            // The chain stops at whichever runs out first, the data parents or the type parents,
            // so its top MO has no parent.
            if (sourceMO == null || complextType == null)
            {
                break;
            }
            parentMO = moXMLBuilder.createMO(complextType);
            tmpMO.setParent(parentMO);
            parentMO.addChild(tmpMO);
            tmpMO = parentMO;
        }

        // Only the leaf gets the empty group attributes, which marks them as the values the query
        // should return.
        for (PropertyTableItem item : noValueItemList)
        {
            lightMO.setAttributeValue(item.getId(), "");
        }
        return lightMO;
    }

    /**
     * attributeTypeGroup is checked by VMFAssertNull before it is used. The source row comes from
     * the plain table cache unless the feature names a reference attribute, in which case the base
     * class resolves it through the keyref.
     */
    private List<PropertyTableItem> getPropertyTableItems(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, TableId tableId, String moKey, ComplexType complextType,
            ColumnProvider columnProvider, String groupXpath) throws QatOperException
    {
        AttributeTypeGroup attributeTypeGroup = complextType.getAttributeTypeGroup(groupXpath);
        VMFAssertNull.validateNullObject(attributeTypeGroup);
        LightMO sourceMO = null;

        if (null == featureForm.getRefAttributeXpath())
        {
            sourceMO = tableMgr.getRow(tableId, moKey);
        }
        else
        {
            sourceMO = super.getKeyrefMO(deviceForm, featureForm, frameForm, tableId, moKey);
        }

        LightMO lightMO = getConditionLightMO(sourceMO, complextType, columnProvider, groupXpath, featureForm);
        try
        {
            LightMO resultMO = null;
            // A condition with no attributes, which means no keys and no group items, skips the
            // query and renders the source row itself.
            if (0 != lightMO.getAttributes().size())
            {
                List<LightMO> queryResultList = tableMgr.startQuery(tableId, moKey, lightMO);
                if (CommonUtil.isEmpty(queryResultList))
                {
                    return propTblGuiService.genGroupPropTblItems(attributeTypeGroup, null, featureForm);
                }
                // Only the first query result is used, merged over the source row through
                // composeResultMO.
                resultMO = composeResultMO(sourceMO, queryResultList.get(0), complextType, groupXpath);
            }
            else
            {
                resultMO = sourceMO;
            }
            LightMO customMO = getPubtypeCustomTypeFactory().customMO(deviceForm, featureForm, frameForm, resultMO);
            return propTblGuiService.genGroupPropTblItems(attributeTypeGroup, customMO, featureForm);
        }
        catch (QatOperException e)
        {
            logger.error(" query failed!", e);
            // The rethrown exception carries a description of the condition MO built from its
            // type's xpath, so the error names the object that was queried.
            String operObj = Util.getOperObjectInfo(lightMO, lightMO.getMOType().getXPath());
            throw new QatOperException(e.getErrorCode(), e.getInitMessage(), e, operObj);
        }
    }

    /**
     * Null source values are skipped, so a later call cannot blank out a value an earlier call
     * already set on destMO.
     */
    private void setMOAttributeValue(LightMO sourceMO, LightMO destMO, List<AttributeType> attrTypeList)
    {
        for (AttributeType attrType : attrTypeList)
        {
            String attrValue = sourceMO.getAttributeValue(attrType);
            if (attrValue != null)
            {
                destMO.setAttributeValue(attrType, attrValue);
            }
        }
    }
}
