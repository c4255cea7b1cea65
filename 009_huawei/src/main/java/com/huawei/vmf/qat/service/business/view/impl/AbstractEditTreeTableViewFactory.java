/*
 * Builds tree-table rows for an editable configuration view when nodes are expanded. It queries
 * the device for child MOs through getExecutor and turns each MO into row data with the GUI
 * services. genExpandNodesAndDescendants expands several nodes with their whole subtrees and stops
 * with error 1107525819 when the query reports that code or when more than 500 attributes pile up.
 * genExpandSelfNode expands one node by a single level. Both build their query with
 * queryLimitedNumMOs and composeQueryMO. The workspace flag picks the configuration type sent with
 * every query. Both expand methods write the GUI type, and the multi-node one also writes the
 * xpath, onto the FeatureForm the caller passes in.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.ConfigTreeTableGuiService;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperErrorType;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.service.business.view.EditTreeTableViewFactory;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 介绍表格编辑画面的刷新服务的抽象类
 * 
 */
public abstract class AbstractEditTreeTableViewFactory extends AbstractTreeTableViewFactory implements
        EditTreeTableViewFactory {

    /** 支持查询SUT上数据的类 */
    private GetExecutor getExecutor;

    /** 支持展开节点的类 */
    private ConfigTreeTableGuiService treeTableExpandListGuiService;

    /** workspace */
    private boolean workspace = false;

    /**
     * {@inheritDoc}
     */
    @Override
    public OperResult<List<TreeTableRowsData>, Void> genExpandNodesAndDescendants(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, Map<String, List<NodeContent>> unExpandNodeInfos) {

        // The result type is set only on the error paths. On success just the return object is
        // filled, at the end.
        OperResult<List<TreeTableRowsData>, Void> result = new OperResult<List<TreeTableRowsData>, Void>();
        List<TreeTableRowsData> tableDataList = new ArrayList<TreeTableRowsData>();
        ColumnProvider columnProvider = null;
        List<TreeTableRowsData> moRowDatas = null;
        String rowId = null;
        List<NodeContent> ancestorKeyInfos = null;
        String posLabel = null;
        MOType moType = null;
        List<LightMO> mos = null;
        String childPosLabel = null;
        // The count runs across all nodes and MOs of one call, so the 500 limit applies to the
        // whole expansion, not to each node.
        int atrributesNum = 0;
        OperResult<List<LightMO>, String> queryResult;

        // Rows come out in the map's iteration order, so the row order depends on the Map
        // implementation the caller passes.
        for (Map.Entry<String, List<NodeContent>> unExpandNodeInfoEntry : unExpandNodeInfos.entrySet()) {
            rowId = unExpandNodeInfoEntry.getKey();
            ancestorKeyInfos = unExpandNodeInfoEntry.getValue();
            // Each row id carries both the position label and the xpath, which ConfigFrameUtil
            // splits apart.
            posLabel = ConfigFrameUtil.getPosLabel(rowId);
            // This changes the caller's FeatureForm. After the loop it holds the xpath of the last
            // entry.
            featureForm.setXpath(ConfigFrameUtil.getXpath(rowId));

            featureForm.setGuiType(getGuiType());
            // 根据设备类型、参数分支路径、和功能GUI类型获取子MO类型信息
            moType = getMoTypeInfoMgr().getMOType(deviceForm, featureForm, frameForm);
            // Passing true asks for the whole subtree under the node, not just its direct
            // children.
            queryResult = queryLimitedNumMOs(JSONRPCContextHolder.getHttpSessionId(), deviceForm, featureForm,
                    ancestorKeyInfos, moType, true);
            // Only error 1107525819 stops the expansion. Other failed queries go on, and their
            // node is skipped if no MOs come back.
            if (queryResult.getResultType() == OperResultType.OPER_NOK) {
                // 只检查第一个错误代码
                if (queryResult.getErrors().get(0).getErrorCode() == 1107525819) {
                    result.setResultType(OperResultType.OPER_NOK);
                    // Rows built for earlier nodes are dropped, and the caller gets only the
                    // error.
                    result.addError(1107525819);
                    return result;
                }
            }
            mos = queryResult.getReturnObj();
            if (null == mos) {
                // A node whose query returns no list adds no rows and causes no error.
                continue;
            }
            columnProvider = getColumnCustomizer().getColumnProvider(moType, true);
            int n = mos.size();
            for (int i = 0; i < n; ++i) {
                // 产生子节点所需的POSLabel
                childPosLabel = composePosLabel(posLabel, i);
                // 根据展开节点递归查询内部的所有子节点信息
                moRowDatas = treeTableExpandListGuiService.generateExpandAllRows(deviceForm, rowId, childPosLabel,
                        moType, mos.get(i), columnProvider, new String[] {"value" });

                for (TreeTableRowsData rowData : moRowDatas) {
                    // 计算展开节点的属性个数
                    atrributesNum += rowData.getAttributes().size();

                    // 如果超过500个则直接返回
                    if (atrributesNum > 500) {
                        result.setResultType(OperResultType.OPER_NOK);
                        result.addError(1107525819);
                        return result;
                    }
                }
                // Rows are added only after every one of them has passed the limit, so a partly
                // counted MO is never added.
                tableDataList.addAll(moRowDatas);
            }
        }

        result.setReturnObj(tableDataList);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OperResult<List<TreeTableRowsData>, Void> genExpandSelfNode(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, List<NodeContent> unExpandNodeAncestorKeyInfos) {
        OperResult<List<TreeTableRowsData>, Void> result = new OperResult<List<TreeTableRowsData>, Void>();

        // Must run before getMOType, because the MO type lookup depends on the GUI type.
        featureForm.setGuiType(getGuiType());
        // 根据设备类型、参数分支路径、和功能GUI类型获取子MO的类型信息
        MOType moType = getMoTypeInfoMgr().getMOType(deviceForm, featureForm, frameForm);
        ColumnProvider columnProvider = getColumnCustomizer().getColumnProvider(moType, true);
        // 查询展开节点的子MO
        OperResult<List<LightMO>, String> queryResult = queryLimitedNumMOs(JSONRPCContextHolder.getHttpSessionId(),
                deviceForm, featureForm, unExpandNodeAncestorKeyInfos, moType, false);
        // The same abort as in genExpandNodesAndDescendants. Any other failure falls through with
        // whatever the query returned.
        if (queryResult.getResultType() == OperResultType.OPER_NOK) {
            if (queryResult.getErrors().get(0).getErrorCode() == 1107525819) {
                result.setResultType(OperResultType.OPER_NOK);
                result.addError(1107525819);
                return result;
            }
        }
        List<LightMO> childMOs = queryResult.getReturnObj();
        // The parent row id is read from the FeatureForm, not from the arguments, so the caller
        // must set it before this call.
        String rowId = featureForm.getParentRowID();
        String posLabel = ConfigFrameUtil.getPosLabel(rowId);

        List<TreeTableRowsData> tableDataList = new ArrayList<TreeTableRowsData>();
        TreeTableRowsData tableData = null;
        String tmpChildPosLabel = null;
        // A null child list gives an empty row list in the result.
        if (null != childMOs) {
            int n = childMOs.size();
            for (int i = 0; i < n; ++i) {
                tmpChildPosLabel = composePosLabel(posLabel, i);
                // 根据查询的属性生成表格行的信息
                tableData = getGuiService().generateExpandSelfRows(deviceForm, rowId, tmpChildPosLabel, moType,
                        childMOs.get(i), columnProvider, new String[] {"value" });
                // Each row is stamped with the GUI type set above, so the client can tell which
                // view produced it.
                tableData.setGuiType(featureForm.getGuiType());
                tableDataList.add(tableData);
            }
        }

        result.setReturnObj(tableDataList);
        return result;
    }

    /**
     * @return 配置类型: workspace时为2, 否则为1
     */
    protected int getCfgType() {
        return workspace ? 2 : 1;
    }

    /**
     * 根据MO中的键属性、节点属性的值查询SUT上对应的MO
     * 
     * @param deviceForm
     *            设备信息
     * @param featureForm
     *            功能信息
     * @param ancestorAndNodeKeyInfos
     *            节点和其祖先节点的键属性和值
     * @return List<MO>
     */
    @Override
    protected OperResult<List<LightMO>, ErrorTypeInfo> getMOByKeyInfos(DeviceForm deviceForm, FeatureForm featureForm,
            List<NodeContent> ancestorAndNodeKeyInfos) {

        OperResult<List<LightMO>, ErrorTypeInfo> operResult = new OperResult<List<LightMO>, ErrorTypeInfo>();
        // An empty key list returns at once, without querying: no result type is set and the
        // return object stays null.
        if (CommonUtil.isEmpty(ancestorAndNodeKeyInfos)) {
            return operResult;
        }
        // Passing a null child type makes composeQueryMO build the query for the node's own
        // configuration attributes.
        OperResult<List<LightMO>, String> queryResult = queryMOs(JSONRPCContextHolder.getHttpSessionId(), deviceForm,
                featureForm, ancestorAndNodeKeyInfos, null, false);
        operResult.setResultType(queryResult.getResultType());
        operResult.setReturnObj(queryResult.getReturnObj());

        // A query that succeeds but matches no MO is turned into a failure with error 1107525808
        // of type ERROR_POSTPROCESS.
        if (queryResult.getResultType() == OperResultType.OPER_OK
                && CommonUtil.isEmpty((Collection) queryResult.getReturnObj())) {
            operResult.setResultType(OperResultType.OPER_NOK);
            OperErrorInfo<ErrorTypeInfo> operErrorInfo = getOperErrorInfo(ancestorAndNodeKeyInfos, deviceForm,
                    featureForm, 1107525808, OperErrorType.ERROR_POSTPROCESS, "");
            operResult.addError(operErrorInfo);
        }
        List<OperErrorInfo<String>> errors = queryResult.getErrors();
        // Each device error is rewrapped as ERROR_STOP with the network element's message and the
        // node's keys attached.
        if (queryResult.getResultType() == OperResultType.OPER_NOK && null != errors) {
            for (OperErrorInfo<String> errorInfo : errors) {
                OperErrorInfo<ErrorTypeInfo> operErrorInfo = getOperErrorInfo(ancestorAndNodeKeyInfos, deviceForm,
                        featureForm, errorInfo.getErrorCode(), OperErrorType.ERROR_STOP, errorInfo.getNeErrorMsg());
                operResult.addError(operErrorInfo);
            }
        }
        return operResult;
    }

    /**
     * 根据MO中的键属性、节点属性的值查询SUT上对应的MO
     * 
     * @param htttpSessionId
     *            字符串类型的SessionID
     * @param deviceForm
     *            设备信息
     * @param featureForm
     *            功能信息
     * @param ancestorKeyInfos
     *            节点的祖先键属性信息
     * @param childMoType
     *            父MO的子MO的类型
     * @param queryDescendant
     *          是否查询所有的后代
     * @return List<MO>
     */
    protected OperResult<List<LightMO>, String> queryMOs(String htttpSessionId, DeviceForm deviceForm,
            FeatureForm featureForm, List<NodeContent> ancestorKeyInfos, MOType childMoType, boolean queryDescendant) {

        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
        LightMO contentMO = null;

        // With no ancestor keys, the query asks for every attribute of the child MO type.
        if (CommonUtil.isEmpty(ancestorKeyInfos)) {
            contentMO = getRequestDataFactory().composeAllAttributesMO(childMoType);
        } else {
            contentMO = composeQueryMO(deviceForm, featureForm, schemaId, ancestorKeyInfos, childMoType, queryDescendant);
        }
        // 构造查询数据的MO,并获取返回的数据
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        // getCfgType sends 2 for a workspace view and 1 otherwise.
        return getExecutor.commitGetConfig(htttpSessionId, domainDeviceForm, featureForm, contentMO, getCfgType());
    }

    /**
     * 根据MO中的键属性、节点属性的值查询SUT上对应的MO
     * 
     * @param htttpSessionId
     *            字符串类型的SessionID
     * @param deviceForm
     *            设备信息
     * @param featureForm
     *            功能信息
     * @param ancestorKeyInfos
     *            节点的祖先键属性信息
     * @param childMoType
     *            父MO的子MO的类型
     * @param queryDescendant
     *          是否查询所有的后代
     * @return List<MO>
     */
    protected OperResult<List<LightMO>, String> queryLimitedNumMOs(String htttpSessionId, DeviceForm deviceForm,
            FeatureForm featureForm, List<NodeContent> ancestorKeyInfos, MOType childMoType, boolean queryDescendant) {

        // Builds the request the same way as queryMOs. It differs only in sending through
        // limitedCommitGetConfig, which also receives queryDescendant.
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
        LightMO contentMO = null;

        if (CommonUtil.isEmpty(ancestorKeyInfos)) {
            contentMO = getRequestDataFactory().composeAllAttributesMO(childMoType);
        } else {
            contentMO = composeQueryMO(deviceForm, featureForm, schemaId, ancestorKeyInfos, childMoType, queryDescendant);
        }
        // 构造查询数据的MO,并获取返回的数据
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        return getExecutor.limitedCommitGetConfig(htttpSessionId, domainDeviceForm, featureForm, contentMO,
                getCfgType(), queryDescendant);
    }

    /**
     * 构造子节点的positionLabel
     * 
     * @param parentPosLabel
     *            父节点的positionLabel
     * @param index
     *            子节点的序号
     * @return String
     */
    public String composePosLabel(String parentPosLabel, int index) {
        // Joins the parent's label and the child index with "_", for example "3" and 0 give "3_0".
        return parentPosLabel + "_" + index;
    }

    /**
     * 构造发送给SUT的获取数据的请求数据的MO
     * 
     * @param deviceForm
     *            设备信息
     * @param featureForm
     *            功能信息
     * @param schemaId
     *            SchemaId
     * @param ancestorKeyInfos
     *            节点的祖先键属性
     * @param childMoType
     *            子MO的类型信息
     * @param queryDescendant
     *          是否查询所有的后代
     * @return LightMO
     */
    private LightMO composeQueryMO(DeviceForm deviceForm, FeatureForm featureForm, SchemaId schemaId,
            List<NodeContent> ancestorKeyInfos, MOType childMoType, boolean queryDescendant) {

        // With no child type, one MO is built for the node itself, carrying its configuration
        // attributes.
        if (null == childMoType) {
            return getRequestDataFactory().composeConfigAttributesMO(deviceForm, featureForm, schemaId,
                    ancestorKeyInfos, getGuiType(), false);
        }
        // 构造祖先节点的MO
        LightMO ancestorMO = getRequestDataFactory().composeAncestorKeyMOs(deviceForm, featureForm, schemaId,
                ancestorKeyInfos, getGuiType());
        // 构造子节点MO
        LightMO childMo = queryDescendant ? getRequestDataFactory().composeEmptyMO(childMoType)
                : getRequestDataFactory().composeConfigAttributesMO(childMoType, false);

        // The child is returned, not the ancestor, and is what the executor receives as the
        // request content.
        ancestorMO.addChild(childMo);
        return childMo;
    }

    /**
     * 获取操作的错误信息
     * 
     * @param ancestorAndNodeKeyInfos
     *            节点及其祖先键属性信息
     * @param deviceForm
     *            设备信息
     * @param featureForm
     *            功能信息
     * @param errorCode
     *            错误代码
     * @param operErrorType
     *            错误类型
     * @param errorMsg
     *            错误消息
     * @return OperErrorInfo<ErrorTypeInfo>
     */
    private OperErrorInfo<ErrorTypeInfo> getOperErrorInfo(List<NodeContent> ancestorAndNodeKeyInfos,
            DeviceForm deviceForm, FeatureForm featureForm, int errorCode, OperErrorType operErrorType, String errorMsg) {
        Map<String, String> kvs = new HashMap<String, String>();
        // The last entry is taken as the node itself, so the list must be non-empty.
        // getMOByKeyInfos makes sure of this before any call reaches here.
        NodeContent nc = ancestorAndNodeKeyInfos.get(ancestorAndNodeKeyInfos.size() - 1);
        List<Attribute> attributes = nc.getAttributes();
        for (Attribute attribute : attributes) {
            // Keys are the attributes' row ids, so a repeated row id keeps only its last value.
            kvs.put(attribute.getRowId(), attribute.getValue());
        }
        // The error records the device type and version from the PnP form, along with the feature
        // name, xpath and key values.
        ErrorTypeInfo eti = new ErrorTypeInfo(deviceForm.getPnpForm().getDeviceType(), deviceForm.getPnpForm()
                .getDeviceVersion(), featureForm.getFeatureName(), featureForm.getXpath(), kvs);

        return new OperErrorInfo<ErrorTypeInfo>(eti, errorCode, errorMsg, operErrorType);
    }

    /**
     * @return GetExecutor
     */
    public GetExecutor getGetExecutor() {
        return getExecutor;
    }

    /**
     * @return ConfigTreeTableGuiService
     */
    public ConfigTreeTableGuiService getTreeTableExpandListGuiService() {
        return treeTableExpandListGuiService;
    }

    /**
     * @return boolean
     */
    public boolean isWorkspace() {
        return workspace;
    }

    /**
     * @param getExecutor
     *            GetExecutor
     */
    public void setGetExecutor(GetExecutor getExecutor) {
        this.getExecutor = getExecutor;
    }

    /**
     * @param treeTableExpandListGuiService
     *            ConfigTreeTableGuiService
     */
    public void setTreeTableExpandListGuiService(ConfigTreeTableGuiService treeTableExpandListGuiService) {
        this.treeTableExpandListGuiService = treeTableExpandListGuiService;
    }

    /**
     * @param workspace
     *            boolean
     */
    public void setWorkspace(boolean workspace) {
        // Changes the configuration type that getCfgType sends with every later query from this
        // factory.
        this.workspace = workspace;
    }
}
