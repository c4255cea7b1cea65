/*
 * Queries a loop-detection test's result from a device and turns it into table rows for the GUI.
 * queryTestResultInfo builds a nested condition MO: the result object, with a result-detail object
 * as its child. It sends that MO through the get executor that also returns children. It then
 * passes the returned result MO to getResult, which sets the status, and to getResultDetail, which
 * builds the detail rows and the middle-node rows. Detail rows already built for a main key are
 * kept in resultDetailRowDataMap and skipped on later queries until clearResultDetailRowData drops
 * that key. Collaborators are injected through setters and must all be set before a query runs.
 */
package com.huawei.ptn.loopdetect;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.autogui.guiservice.DataTblCell;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.DataTblGuiService;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.RowData;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.pingtrace.GuiData;
import com.huawei.vmf.qat.service.domain.pingtrace.KeyData;
import com.huawei.vmf.qat.service.domain.pingtrace.MainKeyData;
import com.huawei.vmf.qat.service.domain.pingtrace.OtherKey;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceConfigData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceDataModel;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceResultData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceResultDetailData;
import com.huawei.vmf.qat.service.domain.pingtrace.Result;
import com.huawei.vmf.qat.service.domain.pingtrace.ResultAttr;
import com.huawei.vmf.qat.service.domain.pingtrace.ResultDetail;
import com.huawei.vmf.qat.service.domain.pingtrace.ResultDetailAttr;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.pingtrace.PingTraceCommonProcess;
import com.huawei.vmf.qat.service.support.pingtrace.QueryTestResultInfo;
import com.huawei.vmf.qat.service.support.pingtrace.TestParaUpdater;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class LpdQueryTestResultInfoImpl implements QueryTestResultInfo<LpdPingTraceDataModel> {

    private static final Logger LOGGER = LoggerFactory
            .getLogger(LpdQueryTestResultInfoImpl.class);

    private MOXMLBuilder moXMLBuilder;
    private SchemaInfoMgr schemaInfoMgr;
    private GetExecutor getExecutor;
    private GetExecutor getExecutorWithChildren;
    private DataTblGuiService guiService;
    private PingTraceCommonProcess pingTraceCommonProcess;

    /**
     * Row cache keyed first by main key id, then by the row key from getKeyValue. A row whose key
     * is already here is not rebuilt, so each detail row is produced once per main key until
     * clearResultDetailRowData is called.
     */
    private final Map<String, Map<String, RowData>> resultDetailRowDataMap =
            new HashMap<String, Map<String, RowData>>();

    /**
     * Maps a device's physical ID, as text, to its device name; initDevMap fills it.
     */
    private final Map<String, String> devMap = new HashMap<String, String>();

    private TestParaUpdater testParaUpdater;

    private IDeviceService deviceService;

    /**
     * Twenty-four zero characters are put in front of the binary text in parseNeID, so the last 24
     * characters can always be taken, even for a small ID.
     */
    private static final String NEID_DEFAULTBANK = "000000000000000000000000";

    /**
     * The steps run in a fixed order. The condition MO must exist before the get runs. The result
     * is stored on the model before updateResult reads its cell map. Detail parsing comes last.
     * The method is synchronized, so whole queries on this instance, which share the row cache, do
     * not interleave.
     */
    @Override
    public synchronized void queryTestResultInfo(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, LpdPingTraceDataModel pingTraceDataModel) throws QatOperException {
        // 查询测试结果， 所需要查询的数据条件下发的mo
        LightMO resultDetailConditionMo = buildResultDetailMo(deviceForm, pingTraceDataModel);
        // 查询测试参数及结果明细
        LightMO queryResultDetailMo =
                queryTestInfoMo(deviceForm, featureForm, pingTraceDataModel,
                        resultDetailConditionMo, true);
        // 更新测试参数值
        testParaUpdater.updatePingTraceNodeParas(pingTraceDataModel.getTestParmData()
                .getTableRowsDataMap(), pingTraceDataModel.getTestParmData().getFeatureSequences(),
                pingTraceDataModel.getMainKeyId());
        // 解析命令（结果）
        PingTraceResultData resultData =
                getResult(deviceForm, featureForm, pingTraceDataModel, queryResultDetailMo);
        // Stored before the updater call, so the model already holds the parsed status when the
        // result cells are updated.
        pingTraceDataModel.setResultData(resultData);
        // 更新结果
        testParaUpdater.updateResult(resultData.getCellDataMap());

        // 解析明细结果
        PingTraceResultDetailData resultDetailData =
                getResultDetail(deviceForm, featureForm, pingTraceDataModel, queryResultDetailMo);
        pingTraceDataModel.setResultDetailData(resultDetailData);
    }

    /**
     * <br>
     * 
     * 指定mo查询信息
     */
    private LightMO queryTestInfoMo(DeviceForm deviceForm, FeatureForm featureForm,
            PingTraceDataModel pingTraceDataModel, LightMO conditionMo, boolean isQueryChild)
            throws QatOperException {
        // Runs a get for the configured result object path, using a new FeatureForm that keeps
        // only the caller's domain. When isQueryChild is true, the executor that also returns
        // children is used. A non-OK result throws the first error's code, NE message and object,
        // or a generic message if the error list is empty. An empty MO list throws a fixed error
        // code with the operation object from pingTraceCommonProcess.
        PingTraceConfigData pingTraceConfigData = pingTraceDataModel.getConfigData();
        GuiData guiData = pingTraceConfigData.getGuiData();
        Result result = guiData.getResult();
        String objXpath = result.getObjXpath();
        FeatureForm newFeatureForm = new FeatureForm();
        newFeatureForm.setDomain(featureForm.getDomain());
        newFeatureForm.setXpath(objXpath);
        // The device form is looked up by the feature's domain, so the get goes to the device that
        // serves that domain.
        DeviceForm domainDeviceForm =
                ConfigFrameUtil.getDeviceFormByDomain(deviceForm, newFeatureForm.getDomain());
        LOGGER.info("start getExecutor.");
        GetExecutor tmpGetExecutor = isQueryChild ? getExecutorWithChildren
                : getExecutor;
        OperResult<List<LightMO>, String> operResult =
                tmpGetExecutor.commitGet(JSONRPCContextHolder.getHttpSessionId(),
                        domainDeviceForm, newFeatureForm, conditionMo);
        LOGGER.info("end getExecutor.");
        if (operResult.getResultType() != OperResultType.OPER_OK) {
            List<OperErrorInfo<String>> errors = operResult.getErrors();
            if (!CommonUtil.isEmpty(errors)) {
                OperErrorInfo<String> error = errors.iterator().next();
                throw new QatOperException(error.getErrorCode(), error.getNeErrorMsg(),
                        error.getOperObj());
            } else {
                throw new QatOperException("commitGet error.");
            }
        }
        List<LightMO> mos = operResult.getReturnObj();
        if (CommonUtil.isEmpty(mos)) {
            String operObj = pingTraceCommonProcess.getOperObj(pingTraceConfigData);
            throw new QatOperException(1107525821,
                    MessageUtil.getI18NError(1107525821),
                    operObj);
        }
        // Only the first returned MO is looked at. Its parent is returned, and callers treat that
        // parent as the result MO holding the detail children.
        return mos.iterator().next().getParent();
    }

    private LightMO buildResultDetailMo(DeviceForm deviceForm,
            PingTraceDataModel pingTraceDataModel) {
        // Passing false requests every result attribute as well as the keys. The detail condition
        // is then attached as a child, which forms the nested condition sent to the device.
        LightMO resultConditionMo =
                buildResultConditionMo(deviceForm, pingTraceDataModel, false);
        LightMO resultDetailConditionMo =
                buildResultDetailConditionMo(deviceForm, pingTraceDataModel);
        resultConditionMo.addChild(resultDetailConditionMo);
        return resultConditionMo;
    }

    /**
     * <br>
     * 只创建结果查询条件部分的mo
     */
    private LightMO buildResultConditionMo(DeviceForm deviceForm,
            PingTraceDataModel pingTraceDataModel, boolean isOnlyContainKey) {
        // Creates a query MO for the result path. Unless isOnlyContainKey is set, each result
        // attribute and the status attribute are added with an empty value so they are fetched.
        // Key attributes are then filled from the main key data through the alias names in the key
        // config. A key with no alias, or with no value for that alias, is left unset.
        PingTraceConfigData pingTraceConfigData = pingTraceDataModel.getConfigData();
        MainKeyData mainKeyData = pingTraceDataModel.getMainKeyData();
        GuiData guiData = pingTraceConfigData.getGuiData();
        Result result = guiData.getResult();
        String objXpath = result.getObjXpath();
        String featureName = ConfigFrameUtil.getFeauterNameFromXpath(objXpath);
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureName);
        MOType moType = schemaInfoMgr.getMOType(schemaId, objXpath, GUIType.QUERY);
        LightMO mo = moXMLBuilder.createMO(moType);
        if (!isOnlyContainKey) {
            List<ResultAttr> resultAttrs = result.getResultAttrs();
            for (ResultAttr resultAttr : resultAttrs) {
                String attrXpath = resultAttr.getAttrXpath();
                // An empty value requests the attribute without filtering on it.
                mo.setAttributeValue(attrXpath, "");
            }
            ResultAttr stausAttr = result.getStausAttr();
            if (null != stausAttr) {
                mo.setAttributeValue(stausAttr.getAttrXpath(), "");
            }
        }
        KeyData keyData = pingTraceConfigData.getKeyData();

        List<AttributeType> keyAttrs = moType.getKeyAttributeTypeList();
        for (AttributeType keyAttr : keyAttrs) {
            String xpath = keyAttr.getXPath();
            String aliasName = keyData.getAliasName(xpath);
            if (null == aliasName) {
                continue;
            }
            // The value is picked by alias within the configured main key, so only keys of this
            // test's main key narrow the query.
            String value = mainKeyData.getKeyValue(aliasName, keyData.getMainKey());
            if (null != value) {
                mo.setAttributeValue(xpath, value);
            }
        }
        return mo;
    }

    /**
     * <br>
     * 创结果明细查询条件部分的mo
     */
    private LightMO buildResultDetailConditionMo(DeviceForm deviceForm,
            PingTraceDataModel pingTraceDataModel) {
        PingTraceConfigData pingTraceConfigData = pingTraceDataModel.getConfigData();
        GuiData guiData = pingTraceConfigData.getGuiData();
        ResultDetail resultDetail = guiData.getResultDetail();
        String objXpath = resultDetail.getObjXpath();
        String featureName = ConfigFrameUtil.getFeauterNameFromXpath(objXpath);
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureName);
        MOType moType = schemaInfoMgr.getMOType(schemaId, objXpath, GUIType.QUERY);
        // The MO is built from the first direct child type of the detail path's type, so that type
        // needs at least one child type.
        LightMO mo = moXMLBuilder.createMO((Type) moType.getDirectChildrenMOType().get(0));
        List<ResultDetailAttr> resultDetailAttrs = resultDetail.getResultDetailAttrs();
        for (ResultDetailAttr resultDetailAttr : resultDetailAttrs) {
            String attrXpath = resultDetailAttr.getAttrXpath();
            mo.setAttributeValue(attrXpath, "");
        }
        // also query the original result detail attributes that are neither deleted nor hidden
        for (ResultDetailAttr resultDetailAttr : resultDetail.getOriginalResultDetailAttrs()) {
            // Original attributes marked deleted or hidden are not requested.
            if (!resultDetailAttr.isDelete() && !resultDetailAttr.isHide()) {
                mo.setAttributeValue(resultDetailAttr.getAttrXpath(), "");
            }
        }
        ResultDetailAttr delAttr = resultDetail.getDeleteAttr();
        if (null != delAttr) {
            // Unlike the requested attributes, the delete attribute carries the value "true" as a
            // condition.
            mo.setAttributeValue(delAttr.getAttrXpath(), String.valueOf(Boolean.TRUE));
        }
        return mo;
    }

    @Override
    public void clearResultDetailRowData(String mainKeyId) {
        // After this, the next query rebuilds every detail row for that main key.
        resultDetailRowDataMap.remove(mainKeyId);
    }

    /**
     * <br>
     * 结果明细格式化显示
     */
    private PingTraceResultDetailData getResultDetail(DeviceForm deviceForm,
            FeatureForm featureForm, LpdPingTraceDataModel pingTraceDataModel, LightMO queryMo) {
        // A null query MO gives null instead of detail data.
        if (null == queryMo) {
            return null;
        }
        // Reuses the model's own detail and middle-node data objects, filling their rows in place.
        // Each detail MO yields one detail row. Its child MOs, when it has any, yield the
        // middle-node rows stored under the same row key.
        String mainKeyId = pingTraceDataModel.getMainKeyId();
        PingTraceConfigData pingTraceConfigData = pingTraceDataModel.getConfigData();
        PingTraceResultDetailData pingTraceResultDetailData = pingTraceDataModel.getResultDetailData();
        List<DataTblColumn> columns = pingTraceResultDetailData.getColumns();
        
        LpdPingTraceMiddleNodesData pingTraceMiddleNodesData = pingTraceDataModel.getMiddleNodesData();
        List<DataTblColumn> middleColumns = pingTraceMiddleNodesData.getColumns();
        GuiData guiData = pingTraceConfigData.getGuiData();
        ResultDetail resultDetail = guiData.getResultDetail();
        String objXpath = resultDetail.getObjXpath();
        MOType moType = queryMo.getMOType();
        SchemaId id = moType.getSchema().getSchemaId();
        // Detail MOs are taken from the result MO's children by the detail object path.
        List<LightMO> moList = queryMo.getChildren(objXpath);
        List<RowData> rowDatas;
        // With no detail MOs, the model's existing detail rows are left as they were.
        if (!CollectionUtils.isEmpty(moList)) {
            // Holds only the rows built in this call; rows skipped as cached are not added.
            rowDatas = new ArrayList<RowData>(moList.size());
            Map<String, RowData> resultDetailRowData = resultDetailRowDataMap.get(mainKeyId);
            if (null == resultDetailRowData) {
                resultDetailRowData = new HashMap<String, RowData>();
                resultDetailRowDataMap.put(mainKeyId, resultDetailRowData);
            }
            // 更新结果明细参数值
            testParaUpdater.updateResultDetailParas(moList, columns, mainKeyId);
            for (LightMO resultDetailMo : moList) {
                String key =
                        getKeyValue(resultDetailMo, pingTraceConfigData.getKeyData()
                                .getOtherKey());
                // A null key never counts as cached, so rows without a key are rebuilt on each
                // call.
                if (isContainResultDetailRowData(key, mainKeyId)) {
                    continue;
                }
                List<LightMO> middleList = resultDetailMo.getAllChildren();
                // Each child MO becomes one middle-node row with the detail row's key as its row
                // ID. The whole list is then stored in the middle-node map under that key.
                if (middleList != null && middleList.size() > 0) {
                    List<RowData> middleRowDatas = new ArrayList<RowData>(middleList.size());
                    for (LightMO middleMO : middleList) {
                        RowData rowData = new RowData();
                        rowData.setRowID(key);
                        List<DataTblCell> cells =
                                guiService.genDataTblRow(deviceForm, featureForm, moType, middleColumns, middleMO);
                        for (DataTblCell dataTblCell : cells) {
                            for (DataTblColumn column : middleColumns) {
                                // Cells come back with the column xpath as their ID; it is
                                // replaced with the column's ID so the cell matches the GUI
                                // column.
                                if (column.getXpath().equals(dataTblCell.getColumnId())) {
                                    dataTblCell.setColumnId(column.getColumnID());
                                    // Every matched middle-node cell is read as a decimal NE ID.
                                    // For example, "65536" becomes "1-0". A value that is not a
                                    // number throws NumberFormatException from parseNeID.
                                    String parseValue = parseNeID(dataTblCell.getCellValue());
                                    // replaceAll reads the raw value as a regular expression and
                                    // swaps each match in the display script for the formatted ID,
                                    // so the script shows the same text as the cell.
                                    dataTblCell.setCellValueScript(
                                            dataTblCell.getCellValueScript().replaceAll(
                                                dataTblCell.getCellValue(), parseValue));
                                    dataTblCell.setCellValue(parseValue);
                                }
                            }
                        }
                        rowData.setCells(cells);
                        middleRowDatas.add(rowData);
                    }
                    pingTraceMiddleNodesData.getRowDataMap().put(key, middleRowDatas);
                }
                RowData rowData = new RowData();
                rowData.setRowID(key);
                List<DataTblCell> cells =
                        guiService.genDataTblRow(deviceForm, featureForm, moType, columns, resultDetailMo);
                for (DataTblCell dataTblCell : cells) {
                    for (DataTblColumn column : columns) {
                        if (column.getXpath().equals(dataTblCell.getColumnId())) {
                            dataTblCell.setColumnId(column.getColumnID());
                            // For a choice column, the raw value selects an xpath from the combo
                            // items. The display text is then read from the schema message file
                            // named deviceType_deviceVersion_featureName.xml, using that xpath
                            // plus "_d" as the key.
                            if (column.isChoice()) {
                                String xpath = column.getComboItems().get(dataTblCell.getCellValue());
                                String resFile = id.getDeviceType()
                                        + "_" + id.getDeviceVersion() + "_" + featureForm.getFeatureName();
                                String msg = MessageUtil.getI18NSchemaMsg(resFile + ".xml", xpath + "_d");
                                dataTblCell.setCellValue(msg);
                            }
                        }
                    }
                }
                rowData.setCells(cells);
                rowDatas.add(rowData);
                // Caching the row here is what makes isContainResultDetailRowData skip this key on
                // later queries.
                resultDetailRowData.put(key, rowData);
            }
            // Replaces the detail rows with only the rows that are new in this call.
            pingTraceResultDetailData.setRowDatas(rowDatas);
        }
        return pingTraceResultDetailData;
    }

    /**
     * A null key never matches, and a main key with no cache entry matches nothing.
     */
    private boolean isContainResultDetailRowData(String key, String mainKeyId) {
        if (null == key) {
            return false;
        }
        Map<String, RowData> resultDetailRowData = resultDetailRowDataMap.get(mainKeyId);
        return (null != resultDetailRowData && resultDetailRowData.containsKey(key));
    }

    private String getKeyValue(LightMO mo, OtherKey keyMap) {
        // With no delete-test key configured every row gets a null key, so no row is treated as
        // already cached.
        if (CollectionUtils.isEmpty(keyMap.getDelTestKeyMap())) {
            return null;
        }
        // Only the first key in the map is used. A missing attribute also gives null.
        String vaule =
                mo.getAttributeValue(keyMap.getDelTestKeyMap().keySet().iterator().next());
        return vaule;
    }

    /**
     * <br>
     * 结果格式化
     */
    private PingTraceResultData getResult(DeviceForm deviceForm, FeatureForm featureForm,
            PingTraceDataModel pingTraceDataModel, LightMO queryMo) {
        // A null query MO gives null. With no status attribute configured, the model's result data
        // is returned unchanged.
        if (null == queryMo) {
            return null;
        }
        PingTraceConfigData pingTraceConfigData = pingTraceDataModel.getConfigData();
        PingTraceResultData pingTraceResultData = pingTraceDataModel.getResultData();
        GuiData guiData = pingTraceConfigData.getGuiData();
        Result result = guiData.getResult();
        ResultAttr stausAttr = result.getStausAttr();
        if (stausAttr == null) {
            return pingTraceResultData;
        }
        List<String> finishedItems = stausAttr.getFinishedItems();
        String attrXpath = stausAttr.getAttrXpath();
        List<LightMO> childMOs = queryMo.getAllChildren();
        // Each child overwrites the status, so the last child decides it. If its value is in
        // finishedItems the status is "1", otherwise "0". With no children, the status is left
        // unchanged.
        for (LightMO childMO : childMOs) {
            String attrValue = childMO.getAttributeValue(attrXpath);
            if (finishedItems.contains(attrValue)) {
                pingTraceResultData.setStatus("1");
            } else {
                pingTraceResultData.setStatus("0");
            }
        }
        return pingTraceResultData;
    }

    /**
     * init the deviceId and deviceName mapping
     */
    public void initDevMap() {
        // Only the counts are compared: if the map already holds as many entries as there are
        // devices, nothing is reloaded. Otherwise entries are added or overwritten, and none are
        // removed.
        try {
            List<DevSysInfo> devList = deviceService.getAllDevices();
            if (devMap.size() == devList.size()) {
                return;
            }
            for (DevSysInfo devInfo : devList) {
                devMap.put(devInfo.getDevPhyID().toString(), devInfo.getDevName());
            }
        } catch (VMFException e) {
            // Errors are logged and not rethrown, so the map may be left partly filled.
            LOGGER.error("get devName by devID error. Error Info: {}", e.getErrorMessage());
        } catch (NumberFormatException e) {
            LOGGER.error("parse devID to String error.");
        }
    }

    /**
     * <br>
     * 将10进制的Global NE ID换算成INE-Extended ID和INE ID，
     * 取二进制的低24位，其中高8位为INE Extended ID，低16位为INE ID
     * 
     * @param neID
     * @return String
     */
    private String parseNeID(String neID) {
        // neID must be a decimal long. Worked example: 65536 is a 1 followed by 16 zeros in
        // binary. Padded and cut to 24 bits, that is 00000001 then sixteen zeros, giving "1-0".
        // Bits above the lowest 24 are dropped.
        String gne = NEID_DEFAULTBANK + BigInteger.valueOf(Long.parseLong(neID)).toString(2);
        // Keeps the low 24 bits: the 8 high bits are the extended ID and the 16 low bits are the
        // INE ID.
        gne = gne.substring(gne.length() - 24);
        // upper 8 bits of the 24
        String neextendedID = new BigInteger(gne.substring(0, 8), 2).toString();
        // lower 16 bits
        String neid = new BigInteger(gne.substring(8), 2).toString();
        // Both parts are decimal numbers joined by a hyphen.
        return neextendedID + "-" + neid;
    }

    @Override
    public void setTestParaUpdater(TestParaUpdater testParaUpdater) {
        // The updater is called three times in each queryTestResultInfo: for test parameters,
        // result cells and detail parameters.
        this.testParaUpdater = testParaUpdater;
    }

    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {
        this.schemaInfoMgr = schemaInfoMgr;
    }

    public void setGetExecutor(GetExecutor getExecutor) {
        this.getExecutor = getExecutor;
    }

    public void setGetExecutorWithChildren(GetExecutor getExecutorWithChildren) {
        // queryTestResultInfo always passes true, so this executor performs its get, and the
        // children it returns hold the detail MOs.
        this.getExecutorWithChildren = getExecutorWithChildren;
    }

    public void setGuiService(DataTblGuiService guiService) {
        this.guiService = guiService;
    }

    public void setPingTraceCommonProcess(PingTraceCommonProcess pingTraceCommonProcess) {
        this.pingTraceCommonProcess = pingTraceCommonProcess;
    }

    public void setDeviceService(IDeviceService deviceService) {
        // initDevMap reads the device list from this service.
        this.deviceService = deviceService;
    }

}
