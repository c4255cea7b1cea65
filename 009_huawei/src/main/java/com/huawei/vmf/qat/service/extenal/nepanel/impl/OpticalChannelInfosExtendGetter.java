/*
 * Reads the per-channel optical information of a device port and returns it as one panel group.
 * doExtend queries the optical channel info table only when the given MO type has that path as a
 * direct child. The query filters the port by position using the feature form's condition and
 * requests the channel number with its transmit and receive power. For each attribute, the values
 * of all returned rows are joined with commas, and a query failure is logged and yields an empty
 * list.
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
import com.huawei.vmf.qat.service.support.QueryService;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class OpticalChannelInfosExtendGetter extends DefaultExtendGetter {
    private static final Logger LOGGER = LoggerFactory.getLogger(OpticalChannelInfosExtendGetter.class);
    /**
     * Attribute xpaths read from each channel row of the result.
     */
    private static final String OPTICAL_CHANNEL_INFO_OPTICAL_CHANNEL =
            "/devm/ports/port/opticalInfo/opticalChannelInfos/opticalChannelInfo/opticalChannel";
    private static final String OPTICAL_CHANNEL_INFO_CHANNEL_TX_POWER =
            "/devm/ports/port/opticalInfo/opticalChannelInfos/opticalChannelInfo/channelTxPower";
    private static final String OPTICAL_CHANNEL_INFO_CHANNEL_RX_POWER =
            "/devm/ports/port/opticalInfo/opticalChannelInfos/opticalChannelInfo/channelRxPower";

    private static final String DEVM_PORTS_PORT_POSITION = "/devm/ports/port/position";
    private static final String DEVM_PORTS_PORT = "/devm/ports/port";
    private static final String DEVM = "/devm";



    /**
     * Table path that is queried; its presence as a direct child of the MO type gates the query.
     */
    private static final String OPTICAL_CHANNEL_INFOS_OPTICAL_CHANNEL_INFO = "/devm/ports/port/opticalInfo/opticalChannelInfos/opticalChannelInfo";

    @Override
    public List<NEPanelGroupInfo> doExtend(MOType moType, DeviceForm domainDeviceForm, QueryService queryService,
            FeatureForm featureForm, FrameForm frameForm, String entityName) {
        List<NEPanelGroupInfo> rtnList = new ArrayList<>();
        try {

            // Skips the query when the MO type has no optical channel info child, so an empty list
            // is returned.
            if (null != moType.getDirectChildMOType(OPTICAL_CHANNEL_INFOS_OPTICAL_CHANNEL_INFO)) {
                // Unlike the interface getter, this passes the feature form unchanged, so the
                // table key uses the caller's feature name.
                resultAnalis(
                        rtnList,
                        queryService.startQuery(
                                getTableId(domainDeviceForm, featureForm, frameForm, OPTICAL_CHANNEL_INFOS_OPTICAL_CHANNEL_INFO),
                                ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm), new BoardQueryProp(
                                        new HashMap<>()), getNodeContents(featureForm), getDataTblColumns(), Boolean.valueOf(false),
                                Boolean.valueOf(false)));
            }
        } catch (QatOperException e) {
            // Only QatOperException is caught; the error is logged and rtnList stays empty.
            LOGGER.error(e.getMessage(), e);
        }
        return rtnList;
    }

    /**
     * Adds one group for a non-empty page; a null or empty page adds nothing.
     */
    private void resultAnalis(List<NEPanelGroupInfo> rtnList, DataPage dataPage) {
        if (dataPage == null || CollectionUtils.isEmpty(dataPage.getMoList())) {
            return;
        }

        NEPanelGroupInfo nePanelGroupInfo = new NEPanelGroupInfo();
        nePanelGroupInfo.setXpath(OPTICAL_CHANNEL_INFOS_OPTICAL_CHANNEL_INFO);
        ArrayList<NEPanelAttriInfo> attInfos = new ArrayList<NEPanelAttriInfo>();

        // With needAppend true, values are joined across rows, so three channels give e.g. "1,2,3"
        // for opticalChannel and matching comma lists for the powers, where position i in each
        // list belongs to row i.
        addNEPanelAttrInfo(OPTICAL_CHANNEL_INFO_OPTICAL_CHANNEL, BasicType.STRING, dataPage, true, attInfos);
        addNEPanelAttrInfo(OPTICAL_CHANNEL_INFO_CHANNEL_TX_POWER, BasicType.STRING, dataPage, true, attInfos);
        addNEPanelAttrInfo(OPTICAL_CHANNEL_INFO_CHANNEL_RX_POWER, BasicType.STRING, dataPage, true, attInfos);

        // Joined values are never null, so all three attributes are present whenever this point is
        // reached.
        nePanelGroupInfo.setAttriInfoList(attInfos);
        rtnList.add(nePanelGroupInfo);
    }

    /**
     * Builds the filter path: the /devm root, then the port node whose position equals
     * featureForm.getCondition().
     */
    private List<List<NodeContent>> getNodeContents(FeatureForm featureForm) {
        List<List<NodeContent>> nodeContents = new ArrayList<>();
        List<NodeContent> nodesList = new ArrayList<>();
        nodesList.add(getNodeContent(DEVM, false, null));
        List<Attribute> attributes = new ArrayList<>();
        Attribute attribute = new Attribute();
        attribute.setRowId(DEVM_PORTS_PORT_POSITION);
        attribute.setValue(featureForm.getCondition());
        attributes.add(attribute);
        nodesList.add(getNodeContent(DEVM_PORTS_PORT, false, attributes));
        nodeContents.add(nodesList);
        return nodeContents;
    }


    /**
     * The channel is requested as UNSIGNEDINT, while resultAnalis records its joined value as a
     * STRING attribute.
     */
    private List<DataTblColumn> getDataTblColumns() {
        List<DataTblColumn> dataTblColumns = new ArrayList<>();
        dataTblColumns.add(getDataTblColumn(OPTICAL_CHANNEL_INFO_OPTICAL_CHANNEL, BasicType.UNSIGNEDINT));
        dataTblColumns.add(getDataTblColumn(OPTICAL_CHANNEL_INFO_CHANNEL_TX_POWER, BasicType.STRING));
        dataTblColumns.add(getDataTblColumn(OPTICAL_CHANNEL_INFO_CHANNEL_RX_POWER, BasicType.STRING));
        return dataTblColumns;
    }


}
