/*
 * Serves both as the fallback extension, whose doExtend adds no groups, and as the base class
 * whose helpers the concrete getters reuse. getTableId builds the query key from the device,
 * feature and frame forms. getNodeContent and getDataTblColumn build the filter nodes and
 * requested columns. addNEPanelAttrInfo reads one xpath from a returned DataPage, either as the
 * first non-null value or as all values joined by commas, and appends the result only when it is
 * non-null.
 */
package com.huawei.vmf.qat.service.extenal.nepanel.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NEPanelAttriInfo;
import com.huawei.vmf.qat.service.domain.NEPanelGroupInfo;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.extenal.nepanel.NePanelExtendGetter;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.QueryService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class DefaultExtendGetter implements NePanelExtendGetter {

    @Override
    public List<NEPanelGroupInfo> doExtend(MOType moType, DeviceForm domainDeviceForm, QueryService queryService,
            FeatureForm featureForm, FrameForm frameForm,String entityName) {
        // Returns an immutable empty list, so adding to the result throws
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    public TableId getTableId(DeviceForm domainDeviceForm, FeatureForm featureForm,
            FrameForm frameForm,String xpath) {
        // The session id is taken from JSONRPCContextHolder; the rest of the key mixes device
        // fields (office, IP, id, vr id, type, view, e2e view id) with feature fields (name,
        // keyref xpath, tab id), the frame's workspace flag and the target xpath.
        TableId tableIdForOptical =
                new TableId(JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm.getOfficeName(),
                        domainDeviceForm.getDeviceIp(), Integer.valueOf(domainDeviceForm.getDevId()),
                        domainDeviceForm.getVrId(), featureForm.getFeatureName(), frameForm.isWorkspace(),
                        domainDeviceForm.getType().toString(), xpath, null, null, featureForm.getKeyrefXpath(),
                        featureForm.getTabId(), ViewType.valueOf(domainDeviceForm.getViewType()),
                        domainDeviceForm.getE2eViewId());
        // Adds instance-layer info and source-attribute xpaths on top of the constructed key.
        tableIdForOptical.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        tableIdForOptical.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        return tableIdForOptical;
    }
    
    
    public NodeContent getNodeContent(String rowId, boolean isLinkageHide, List<Attribute> attributes) {
        NodeContent node = new NodeContent();
        node.setRowId(rowId);
        node.setIsLinkageHide(isLinkageHide);
        node.setAttributes(attributes);
        return node;
    }
    
    public DataTblColumn getDataTblColumn(String xpath, BasicType basicType) {
        DataTblColumn column = new DataTblColumn();
        column.setBasicType(basicType);
        column.setXpath(xpath);
        return column;
    }
    
    /**
     * Adds the attribute to attInfos only when its computed value is non-null. In join mode a
     * value is always produced, while in single mode a page where no MO has the xpath drops the
     * attribute.
     */
    public void addNEPanelAttrInfo(String xpath, BasicType basicType, DataPage dataPage, boolean needAppend, ArrayList<NEPanelAttriInfo> attInfos) {
        NEPanelAttriInfo attInfo = new NEPanelAttriInfo();
        attInfo.setBasicType(basicType);
        attInfo.setXpath(xpath);
        if (needAppend) {
            attInfo.setValue(formatValues(dataPage, xpath));
        } else {
            attInfo.setValue(parseValue(dataPage, xpath));
        }
        if (attInfo.getValue() != null) {
            attInfos.add(attInfo);
        }
    }
    
    /**
     * Maps each MO to its value at xPath and keeps the first non-null one in list order; e.g.
     * values null, "5", "7" give "5", and all-null values give null.
     */
    public String parseValue(DataPage dataPage, String xPath) {
        return dataPage.getMoList().stream().map(MOData::getMO).map(mo -> mo.getAttributeValue(xPath))
                .filter(item -> item != null).findFirst().orElse(null);
    }


    /**
     * Joins every MO's value in list order with commas without skipping nulls: values "1", null,
     * "3" give "1,null,3", and an empty list gives an empty string.
     */
    public String formatValues(DataPage dataPage, String xPath) {
        return dataPage.getMoList().stream().map(MOData::getMO).map(mo -> mo.getAttributeValue(xPath))
                .collect(Collectors.joining(","));
    }
}
