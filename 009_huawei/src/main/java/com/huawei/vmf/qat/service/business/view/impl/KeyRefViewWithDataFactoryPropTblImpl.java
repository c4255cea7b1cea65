/*
 * Looks up one row of a keyref table by the value of its reference attribute and passes it through
 * the custom-type factory. getMOByKey builds the TableId for the domain-resolved device, queries
 * with an empty condition MO of the feature's type, and scans the returned rows for a reference
 * value equal to the key.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.List;

public class KeyRefViewWithDataFactoryPropTblImpl extends ViewWithDataFactoryPropTblImpl
{
    /**
     * The setter below stores the builder only in this field and does not call the base setter, so
     * getMOByKey creates its condition MO from this instance.
     */
    private MOXMLBuilder moXMLBuilder;

    @Override
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        this.moXMLBuilder = moXMLBuilder;
    }

    @Override
    protected LightMO getMOByKey(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, String key)
            throws QatOperException
    {
        // Appear-once features are keyed by parent xpath and group xpath, others by their own
        // xpath with no group, matching the property-table TableId.
        String parentXpath = featureForm.isAppearOnce() ? featureForm.getParentXpath() : featureForm.getXpath();
        String groupXpath = featureForm.isAppearOnce() ? featureForm.getGroupXpath() : null;
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm.getOfficeName(),
                domainDeviceForm.getDeviceIp(), Integer.valueOf(domainDeviceForm.getDevId()),
                domainDeviceForm.getVrId(), featureForm.getFeatureName(), frameForm.isWorkspace(),
                String.valueOf(domainDeviceForm.getType()), parentXpath, groupXpath, null,
                featureForm.getKeyrefXpath(), featureForm.getTabId(), ViewType.valueOf(domainDeviceForm.getViewType()),
                domainDeviceForm.getE2eViewId());
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        LightMO mo = null;
        ComplexType complextType = moTypeInfoMgr.getMOType(domainDeviceForm, featureForm, frameForm);
        // The condition MO has no attributes set, so the query is not narrowed by key. The match
        // is made by the scan below.
        LightMO conditionMO = moXMLBuilder.createMO(complextType);
        try
        {
            List<LightMO> mos = tableMgr.startQuery(tableId, conditionMO);

            // A null query result returns null directly, without going through the custom-type
            // factory.
            if (mos == null)
            {
                return null;
            }

            // When several rows match the last one wins; a row with no reference value is
            // skipped.
            for (LightMO tempMo : mos)
            {
                Object refValue = tempMo.getAttributeValue(featureForm.getRefAttributeXpath());
                // The reference value is compared with equals against the string key, so only a
                // value equal to that string matches.
                if (refValue != null && refValue.equals(key))
                {
                    mo = tempMo;
                }
            }
            // If no row matched, mo is still null and is handed to the factory as such.
            return getPubtypeCustomTypeFactory().customMO(deviceForm, featureForm, frameForm, mo);
        }
        catch (QatOperException e)
        {
            logger.error(" query failed!", e);
            // The rethrown error describes the empty condition MO by its type xpath.
            String operObj = Util.getOperObjectInfo(conditionMO, conditionMO.getMOType().getXPath());
            throw new QatOperException(e.getErrorCode(), e.getInitMessage(), e, operObj);
        }
    }

}
