/*
 * Declares builders that turn request context or a bare MOType into LightMO objects, plus verify
 * methods that check LightMO data against an OperResult. Most builders come in two shapes: one
 * taking device, feature, SchemaId, node contents and GUIType, and a shorter one taking only an
 * MOType. The verify methods return void, so the OperResult they are handed is the only result
 * channel their signatures offer.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.OperationType;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public interface RequestDataFactory {
    /**
     * Takes the same arguments as the list form of composeMO that follows, yet is a separate
     * method.
     */
    public LightMO composeMoWithDefault(DeviceForm requestDevice,
                                              FeatureForm requestFeature, SchemaId moKey,
                                              List<NodeContent> nodeContentList, List<NodeLabel> nodeLabelList,
                                              GUIType guitype);

    public LightMO composeMO(DeviceForm requestDevice,
            FeatureForm requestFeature, SchemaId moKey,
            List<NodeContent> nodeContentList,
            List<NodeLabel> nodeLabelList, GUIType guitype);


    /**
     * Single-NodeContent variant of composeMO; it takes no NodeLabel list.
     */
    public LightMO composeMO(DeviceForm requestDevice,
            FeatureForm requestFeature, SchemaId moKey,
            NodeContent nodeContent, GUIType guitype);


    public LightMO composeAllAttributesMO(DeviceForm requestDevice,
            FeatureForm feature, SchemaId moKey,
            List<NodeContent> nodeContentList, GUIType guitype);

    /**
     * isGetAll is a primitive boolean; the MOType overload on the next line takes the same flag
     * without the request context.
     */
    LightMO composeConfigAttributesMO(DeviceForm requestDevice, FeatureForm feature,
                                              SchemaId moKey, List<NodeContent> nodeContentList, GUIType guitype,
                                              boolean isGetAll);
    LightMO composeConfigAttributesMO(MOType moType, boolean isGetAll);

    LightMO composeAncestorKeyMOs(DeviceForm requestDevice, FeatureForm feature, SchemaId moKey,
                                    List<NodeContent> nodeContentList, GUIType guitype);
    LightMO composeAllAttributesMO(MOType moType);
    LightMO composeAncestorKeyMOs(MOType moType);
    /**
     * Built from a DevInstanceLayerInfo and a bdIndex string together with the ancestor node
     * contents and the column list, with no FeatureForm or GUIType.
     */
    LightMO composeSynQueryCommitMO(SchemaId schemaId,
                                    DevInstanceLayerInfo devInstanceLayerInfo, String bdIndex,
                                    List<NodeContent> ancestorNodeContents,
                                    List<DataTblColumn> colList);

    LightMO composeQueryMo(SchemaId rMoId,
                        DevInstanceLayerInfo devInstanceLayerInfo, String bdIndex,
                        List<NodeContent> ancestorMoNodes,
                        List<DataTblColumn> colList);
    /**
     * Same as the previous composeQueryMo except that the columns come from a ColumnProvider
     * instead of a DataTblColumn list.
     */
    LightMO composeQueryMo(SchemaId rMoId,
            DevInstanceLayerInfo devInstanceLayerInfo, String bdIndex,
            List<NodeContent> ancestorMoNodes,
            ColumnProvider columnProvider);
    /**
     * The plural form takes a list of LightMO where the single form takes one; both take the same
     * OperResult<DataTableModel, ErrorTypeInfo> type.
     */
    void verifyMOsAttributeValue(OperResult<DataTableModel, ErrorTypeInfo> result,
                                        List<LightMO> appDataList);
    void verifyMOAttributeValue(OperResult<DataTableModel, ErrorTypeInfo> result,
                                        LightMO appData);

    public LightMO composeEmptyMO(MOType moType);


    /**
     * Takes a LightMO and an ordered column list and returns a LightMO.
     */
    public LightMO removeAndaddEmptyAttributes(LightMO appData, List<DataTblColumn> orderedColumnList);

    void verifyMOLinkageValue(
            OperResult<DataTableModel, ErrorTypeInfo> operResult, DeviceForm deviceForm,
            FeatureForm feature, LightMO appData, TableId key, String userCacheId);

    /**
     * Batch counterpart of verifyMOLinkageValue, taking a list of LightMO and a list of
     * userCacheId strings in place of single values.
     */
    void batchVerifyMOLinkageValue(OperResult<DataTableModel, ErrorTypeInfo> operResult,
            DeviceForm deviceForm, FeatureForm feature, List<LightMO> appDataList,
            TableId key, List<String> userCacheIdList);

    /**
     * Takes one OperationType for the whole list of LightMO and returns nothing.
     */
    void setOperationRecursively(List<LightMO> moList, OperationType operation);
}
