/*
 * Fetches the cleared-statistics rates of one named interface and returns them as a single panel
 * group. doExtend temporarily switches the feature form's name to the ifm feature. It queries the
 * interface table filtered by ifName, requesting six rate columns, and then restores the original
 * name. The first non-null value of the name and of each rate becomes an attribute. The group is
 * returned only if more than one attribute was found, and a query failure is logged and yields an
 * empty list.
 */
package com.huawei.vmf.qat.service.extenal.nepanel.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NEPanelAttriInfo;
import com.huawei.vmf.qat.service.domain.NEPanelGroupInfo;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.board.BoardQueryProp;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.extenal.nepanel.NePanelExtendFactory;
import com.huawei.vmf.qat.service.support.QueryService;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class IfmStatRateExtendGetter extends DefaultExtendGetter{

    private static final Logger LOGGER = LoggerFactory.getLogger(IfmStatRateExtendGetter.class);
    /**
     * Feature name swapped into the shared feature form for the duration of the query.
     */
    private static final String IFM = "ifm";
    private static final String IFM_XPATH = "/ifm";
    /**
     * Key attribute the filter matches against entityName; it is also the first attribute read
     * back.
     */
    private static final String IFM_INTERFACE_IFNAME = "/ifm/interfaces/interface/ifName";
    private static final String IFM_INTERFACE_IN_BIT_RATE = "/ifm/interfaces/interface/ifClearedStat/inBitRate";
    private static final String IFM_INTERFACE_IN_PACKET_RATE = "/ifm/interfaces/interface/ifClearedStat/inPacketRate";
    private static final String IFM_INTERFACE_IN_USE_RATE = "/ifm/interfaces/interface/ifClearedStat/inUseRate";
    private static final String IFM_INTERFACE_OUT_BIT_RATE = "/ifm/interfaces/interface/ifClearedStat/outBitRate";
    private static final String IFM_INTERFACE_OUT_PACKET_RATE = "/ifm/interfaces/interface/ifClearedStat/outPacketRate";
    private static final String IFM_INTERFACE_OUT_USE_RATE = "/ifm/interfaces/interface/ifClearedStat/outUseRate";
    
    @Override
    public List<NEPanelGroupInfo> doExtend(MOType moType, DeviceForm domainDeviceForm, QueryService queryService,
            FeatureForm featureForm, FrameForm frameForm, String entityName) {
        List<NEPanelGroupInfo> result = new ArrayList<>();
        // Saves the caller's feature name, because the form is changed below and is restored once
        // the query is handled.
        String featureName = featureForm.getFeatureName();
        try {
            // Set before getTableId runs, so the table key carries the ifm feature name;
            // genSchemaId receives the same changed form.
            featureForm.setFeatureName(IFM);
            // Filter rows come from getNodeContents(entityName) and requested columns from
            // getDataTblColumns; the query property map is empty and both trailing flags are
            // false.
            DataPage data =
                    queryService.startQuery(getTableId(domainDeviceForm, featureForm, frameForm,NePanelExtendFactory.IFM_INTERFACE),
                            ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm), new BoardQueryProp(
                                    new HashMap<>()), getNodeContents(entityName), getDataTblColumns(), Boolean.valueOf(false),
                            Boolean.valueOf(false));
            // A null or empty page leaves result empty.
            if (data != null && !CollectionUtils.isEmpty(data.getMoList())) {
                NEPanelGroupInfo nePanelGroupInfo = new NEPanelGroupInfo();
                nePanelGroupInfo.setXpath(NePanelExtendFactory.IFM_INTERFACE);
                ArrayList<NEPanelAttriInfo> attInfos = new ArrayList<NEPanelAttriInfo>();
                // With needAppend false, each call keeps the first non-null value across the
                // returned MOs. With several rows, each attribute shows one value, and different
                // attributes may come from different rows when one row lacks a value.
                addNEPanelAttrInfo(IFM_INTERFACE_IFNAME, BasicType.STRING, data, false, attInfos);
                addNEPanelAttrInfo(IFM_INTERFACE_IN_BIT_RATE, BasicType.LONG, data, false, attInfos);
                addNEPanelAttrInfo(IFM_INTERFACE_IN_PACKET_RATE, BasicType.LONG, data, false, attInfos);
                addNEPanelAttrInfo(IFM_INTERFACE_IN_USE_RATE, BasicType.STRING, data, false, attInfos);
                addNEPanelAttrInfo(IFM_INTERFACE_OUT_BIT_RATE, BasicType.LONG, data, false, attInfos);
                addNEPanelAttrInfo(IFM_INTERFACE_OUT_PACKET_RATE, BasicType.LONG, data, false, attInfos);
                addNEPanelAttrInfo(IFM_INTERFACE_OUT_USE_RATE, BasicType.STRING, data, false, attInfos);
                // Requires more than one attribute: e.g. finding only ifName gives size 1 and no
                // group, while ifName plus inBitRate gives size 2 and the group is returned.
                if (attInfos.size() > 1) {
                    nePanelGroupInfo.setAttriInfoList(attInfos);
                    result.add(nePanelGroupInfo);
                }
            }
        } catch (QatOperException e) {
            LOGGER.error("ifm doExtend startQuery error. ", e);
        }
        // Puts back the name saved above, so the caller's form keeps its own feature name after a
        // normal return or a caught query error.
        featureForm.setFeatureName(featureName);
        return result;
    }

    /**
     * Builds one filter path of two nodes: the /ifm root with no attributes, then the interface
     * node carrying ifName equal to the given name.
     */
    private List<List<NodeContent>> getNodeContents(String ifName) {
        List<List<NodeContent>> nodeContents = new ArrayList<>();
        List<NodeContent> nodesList = new ArrayList<>();
        nodesList.add(getNodeContent(IFM_XPATH, false, null));
        List<Attribute> attributes = new ArrayList<>();
        Attribute attribute = new Attribute();
        attribute.setRowId(IFM_INTERFACE_IFNAME);
        attribute.setValue(ifName);
        attributes.add(attribute);
        nodesList.add(getNodeContent(NePanelExtendFactory.IFM_INTERFACE, false, attributes));
        nodeContents.add(nodesList);
        return nodeContents;
    }


    /**
     * Requests only the six rate columns; ifName is not listed here, though doExtend also reads it
     * from the result.
     */
    private List<DataTblColumn> getDataTblColumns() {
        List<DataTblColumn> dataTblColumns = new ArrayList<>();
        dataTblColumns.add(getDataTblColumn(IFM_INTERFACE_IN_BIT_RATE, BasicType.LONG));
        dataTblColumns.add(getDataTblColumn(IFM_INTERFACE_IN_PACKET_RATE, BasicType.LONG));
        dataTblColumns.add(getDataTblColumn(IFM_INTERFACE_IN_USE_RATE, BasicType.STRING));
        dataTblColumns.add(getDataTblColumn(IFM_INTERFACE_OUT_BIT_RATE, BasicType.LONG));
        dataTblColumns.add(getDataTblColumn(IFM_INTERFACE_OUT_PACKET_RATE, BasicType.LONG));
        dataTblColumns.add(getDataTblColumn(IFM_INTERFACE_OUT_USE_RATE, BasicType.STRING));
        return dataTblColumns;
    }
}
