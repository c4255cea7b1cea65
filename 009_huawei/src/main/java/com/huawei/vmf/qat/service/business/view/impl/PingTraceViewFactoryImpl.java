/*
 * Turns a device's ping/trace feature configuration into a view model and then runs the test
 * lifecycle against that model. generateInitView builds and registers the model. sendStartTest,
 * queryTestResultInfo, sendStopTest and sendClearTest each fetch the model by mainKeyId and hand
 * the device commands to pingTraceOperProcess. The result status string is state shared across
 * these calls: sendStopTest sets it to "1", and both start and poll branch on that value. Start
 * and stop first run a platform rights check and log success or failure, and a failed command
 * becomes an OPER_NOK result carrying the exception's error code, message and parameters.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.OperLogType;
import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.business.view.PingTraceViewFactory;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.pingtrace.KeyData;
import com.huawei.vmf.qat.service.domain.pingtrace.MainKeyData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceConfigData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceDataModel;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceResultData;
import com.huawei.vmf.qat.service.support.PingTraceConfigDataFactory;
import com.huawei.vmf.qat.service.support.pingtrace.PingTraceCommonProcess;
import com.huawei.vmf.qat.service.support.pingtrace.PingTraceGuiViewGenerator;
import com.huawei.vmf.qat.service.support.pingtrace.PingTraceOperProcess;
import com.huawei.vmf.qat.service.support.pingtrace.QueryTestResultInfo;
import com.huawei.vmf.qat.service.support.pingtrace.TestParaUpdater;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.ZoneInfo;
import com.huawei.vmf.qat.service.web.PingTraceSaveAsAction;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the ping/trace view model for one session and drives its start, poll, stop and clear
 * commands. Each model lives in pingTraceDataModelMap under a random mainKeyId, and later calls
 * look it up by that key. Entries are added but never removed here, and the HashMap is wrapped
 * in a synchronized map.
 */
public class PingTraceViewFactoryImpl implements PingTraceViewFactory {

    private static final Logger LOGGER = LoggerFactory.getLogger(PingTraceViewFactoryImpl.class);

    /**
     * Writes the success and failure entries for start and stop, under the same code each of them
     * passes to its rights check.
     */
    private OperLogger operlogger;

    private PingTraceConfigDataFactory pingTraceConfigDataFactory;

    private QueryTestResultInfo<PingTraceDataModel> queryTestResultInfo;

    private PingTraceGuiViewGenerator pingTraceGuiViewGenerator;

    private PingTraceOperProcess pingTraceOperProcess;

    private PingTraceCommonProcess pingTraceCommonProcess;

    /**
     * Keyed by mainKeyId, so every call except generateInitView, saveAsTest and
     * getPingTraceFeatureName expects a key that generateInitView returned.
     */
    private final Map<String, PingTraceDataModel> pingTraceDataModelMap = Collections
            .synchronizedMap(new HashMap<String, PingTraceDataModel>());

    private PingTraceSaveAsAction pingTraceSaveAsAction;

    /**
     * The same updater is pushed into queryTestResultInfo and pingTraceGuiViewGenerator on each
     * init and is also passed to saveAs, so all of them share its per-key state.
     */
    private TestParaUpdater testParaUpdater;

    /**
     * 根据设备id返回模型信息
     */
    @Override
    public OperResult<PingTraceDataModel, ErrorTypeInfo> generateInitView(
            DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            List<List<NodeContent>> selectRowKeysLstLst, String id, String initParamInfo) {

        // Set again on every init, so both collaborators use whichever updater was last injected
        // into this factory.
        queryTestResultInfo.setTestParaUpdater(testParaUpdater);
        pingTraceGuiViewGenerator.setTestParaUpdater(testParaUpdater);
        OperResult<PingTraceDataModel, ErrorTypeInfo> operResult = new OperResult<PingTraceDataModel, ErrorTypeInfo>();
        PingTraceDataModel pingTraceDataModel = new PingTraceDataModel();
        PingTraceConfigData pingTraceConfig = null;
        // For the weblct and nemgr_webtrans apps the config is looked up by "devId@deviceType",
        // e.g. id 12 and type X give "12@X"; other apps use the device type alone.
        if ("weblct".equals(DefaultConstants.getAppName())
                || "nemgr_webtrans".equals(DefaultConstants.getAppName())) {
            String devIdAndDevType = deviceForm.getDevId() + "@"
                    + deviceForm.getDeviceType();
            pingTraceConfig = pingTraceConfigDataFactory.getPingTraceConfigData(devIdAndDevType,
                    deviceForm.getDeviceVersion(), id);
        } else {
            pingTraceConfig = pingTraceConfigDataFactory.getPingTraceConfigData(
                    deviceForm.getDeviceType(), deviceForm.getDeviceVersion(), id);
        }
        PingTraceConfigData pingTraceConfigData = pingTraceConfig;

        // 生成TestParmData
        pingTraceDataModel.setTestParmData(pingTraceGuiViewGenerator.genPingTraceTestParmData(deviceForm,
                featureForm, selectRowKeysLstLst, pingTraceConfigData, initParamInfo));

        // The config is stored on the model so that later start, stop and poll calls can read its
        // key data and operation object without looking it up again.
        pingTraceDataModel.setConfigData(pingTraceConfigData);

        // 生成ResultDetailData
        pingTraceDataModel.setResultDetailData(pingTraceGuiViewGenerator.genResultDetailData(
                deviceForm, pingTraceConfigData));

        // 生成ResultData
        PingTraceResultData pingTraceResultData = pingTraceGuiViewGenerator
                .genPingTraceResultData(deviceForm, pingTraceConfigData);
        pingTraceDataModel.setResultData(pingTraceResultData);

        SecureRandom random = new SecureRandom();
        int nextInt = random.nextInt();
        // Removing the minus sign leaves a digits-only key, e.g. -123456 becomes "123456".
        String mainKeyId = String.valueOf(nextInt).replaceAll("-", "");
        pingTraceDataModel.setMainKeyId(mainKeyId);
        // Registered before returning, so the client can pass this mainKeyId to the later calls.
        pingTraceDataModelMap.put(mainKeyId, pingTraceDataModel);

        operResult.setReturnObj(pingTraceDataModel);
        return operResult;
    }

    /**
     * 发送开始测试命令
     * @param deviceForm deviceForm
     * @param featureForm featureForm
     * @param frameForm frameForm
     * @param rowKeysLstLst rowKeysLstLst
     * @param nodes nodes
     * @param nodeLabels nodeLabels
     * @param id id
     * @param mainKeyId mainKeyId
     * @return operResult
     */
    @Override
    public OperResult<PingTraceDataModel, ErrorTypeInfo> sendStartTest(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm,
            List<List<NodeContent>> rowKeysLstLst, List<NodeContent> nodes,
            List<NodeLabel> nodeLabels, String id, String mainKeyId) {
        LOGGER.info("start Ping Trace test.DeviceForm is {},FeatureForm is {}", deviceForm,
                featureForm);
        // The same code is used for the rights check and for both operation log entries below.
        long optCode = 11544628L;
        // The device id doubles as the right value; a non-numeric id makes parseInt throw
        // NumberFormatException before any model lookup or command.
        int right = Integer.parseInt(deviceForm.getDevId());
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
                deviceForm.getDeviceIp(), right, (int) optCode, true);
        OperResult<PingTraceDataModel, ErrorTypeInfo> operResult = new OperResult<PingTraceDataModel, ErrorTypeInfo>();
        PingTraceDataModel pingTraceDataModel = pingTraceDataModelMap.get(mainKeyId);
        PingTraceConfigData configData = pingTraceDataModel.getConfigData();

        // 将输出信息区置空
        if ("1".equals(pingTraceDataModel.getResultData().getStatus())) {
            // Status "1" is set by a successful sendStopTest, so restarting a stopped test empties
            // the detail rows and flags this key in the updater for detail clearing.
            pingTraceDataModel.getResultDetailData().setRowDatas(new ArrayList<>());
            testParaUpdater.setNeedCearDetailByMainkey(mainKeyId);
        }

        // Runs on every start, whether or not the previous run was stopped.
        queryTestResultInfo.clearResultDetailRowData(mainKeyId);

        // 更新测试参数值
        testParaUpdater.updateTestParaValues(nodes, mainKeyId);

        // The detail data is cleared and the parameters are updated before the command is sent, so
        // those changes remain even when the command throws.
        try {
            pingTraceOperProcess.sendStartTest(deviceForm, featureForm, frameForm,
                    pingTraceDataModel, rowKeysLstLst, nodes, nodeLabels, id, mainKeyId);
            operResult.setReturnObj(pingTraceDataModel);
        } catch (QatOperException qatOperException) {
            // On failure no model is returned; the result carries the exception's code, message
            // and parameters, and the operation object is derived from the config.
            LOGGER.error("sendStartTest is error!", qatOperException);
            operResult.setResultType(OperResultType.OPER_NOK);
            ErrorTypeInfo errorTypeInfo = new ErrorTypeInfo();
            errorTypeInfo.setOperObject(pingTraceCommonProcess.getOperObj(configData));
            operResult.addError(qatOperException.getErrorCode(), errorTypeInfo,
                    qatOperException.getInitMessage());
            operResult.setErrorParas(qatOperException.getErrorCode(),
                    qatOperException.getErrorParas());

            // 记录操作日志
            operlogger.log(11544628L, "VMT", OperLogType.FAIL,
                    pingTraceCommonProcess.getOperDesc(deviceForm, configData, nodes,
                            qatOperException), qatOperException.getErrorCode());
            return operResult;
        }
        // 记录操作日志
        operlogger.log(11544628L, "VMT", OperLogType.SUCCESS,
                pingTraceCommonProcess.getOperDesc(deviceForm, configData, nodes, null), 0);
        return operResult;
    }

    @Override
    public OperResult<PingTraceDataModel, ErrorTypeInfo> queryTestResultInfo(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, String id, String mainKeyId,
            Integer remainTime) {
        OperResult<PingTraceDataModel, ErrorTypeInfo> operResult = new OperResult<PingTraceDataModel, ErrorTypeInfo>();
        // queryTestResultInfo fills this model from the device; status and remainTime then decide
        // which follow-up command, if any, is sent.
        PingTraceDataModel pingTraceDataModel = pingTraceDataModelMap.get(mainKeyId);
        try {
            queryTestResultInfo.queryTestResultInfo(deviceForm, featureForm, frameForm,
                    pingTraceDataModel);
            operResult.setReturnObj(pingTraceDataModel);
            PingTraceResultData resultData = pingTraceDataModel.getResultData();

            // A model without result data is returned as it is, and no follow-up command is sent.
            if (null == resultData) {
                return operResult;
            }

            String status = resultData.getStatus();
            // Status "1", which a successful stop sets, makes the poll delete the test on the
            // device and drop this key's detail-clear flag.
            if (status.equals("1")) {
                pingTraceOperProcess.sendDelTest(deviceForm, featureForm, frameForm,
                        pingTraceDataModel, id, mainKeyId);
                testParaUpdater.removeNeedCearDetailByMainkey(mainKeyId);
            } else if (status.equals("1") || remainTime >= 0) {
                LOGGER.info("do noting.");
            } else {
                // For a negative remainTime the test is cleared on the device and the
                // pingtrace.sendtimeout_d error is returned, with the model still attached from
                // above.
                pingTraceOperProcess.sendClearTest(deviceForm, featureForm, frameForm,
                        pingTraceDataModel, id, mainKeyId);
                testParaUpdater.removeNeedCearDetailByMainkey(mainKeyId);
                operResult.setResultType(OperResultType.OPER_NOK);
                ErrorTypeInfo errorTypeInfo = new ErrorTypeInfo();
                errorTypeInfo.setOperObject(pingTraceCommonProcess.getOperObj(pingTraceDataModel
                        .getConfigData()));
                operResult.addError(
                        1107525820,
                        errorTypeInfo,
                        MessageUtil.getI18NMsg("pingtrace.sendtimeout_d"));
                return operResult;
            }

        } catch (QatOperException qatOperException) {
            LOGGER.error("queryTestResultInfo is error!", qatOperException);
            operResult.setResultType(OperResultType.OPER_NOK);
            ErrorTypeInfo errorTypeInfo = new ErrorTypeInfo();
            errorTypeInfo.setOperObject(pingTraceCommonProcess.getOperObj(pingTraceDataModel
                    .getConfigData()));
            operResult.addError(qatOperException.getErrorCode(), errorTypeInfo,
                    qatOperException.getInitMessage());
            operResult.setErrorParas(qatOperException.getErrorCode(),
                    qatOperException.getErrorParas());
            // A failed poll still sends the clear command before it returns the error result.
            pingTraceOperProcess.sendClearTest(deviceForm, featureForm, frameForm,
                    pingTraceDataModel, id, mainKeyId);
            return operResult;
        }
        return operResult;
    }

    /**
     * 发送停止测试命令
     * @param deviceForm deviceForm
     * @param featureForm featureForm
     * @param frameForm frameForm
     * @param nodes nodes
     * @param id id 功能xml定义id
     * @param mainKeyId mainKeyId
     * @return operResult
     */
    @Override
    public OperResult<PingTraceDataModel, ErrorTypeInfo> sendStopTest(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, List<NodeContent> nodes, String id,
            String mainKeyId) {
        LOGGER.info("stop ping trace test,deviceForm is:{},featureForm is:{}", deviceForm,
                featureForm);
        // The same code is used for the rights check and for both log entries of the stop command.
        long optCode = 11544629L;
        int right = Integer.parseInt(deviceForm.getDevId());
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
                deviceForm.getDeviceIp(), right, (int) optCode, true);
        OperResult<PingTraceDataModel, ErrorTypeInfo> operResult = new OperResult<PingTraceDataModel, ErrorTypeInfo>();
        PingTraceDataModel pingTraceDataModel = pingTraceDataModelMap.get(mainKeyId);
        PingTraceConfigData configData = pingTraceDataModel.getConfigData();
        // keyMap pairs each key attribute xpath with the name that is looked up in mainKeyData,
        // together with the config's main key.
        MainKeyData mainKeyData = pingTraceDataModel.getMainKeyData();
        KeyData keyData = configData.getKeyData();
        Map<String, String> keyMap = keyData.getKeyMap();
        // Each node is given every keyMap attribute that none of its own attributes match by
        // xpath; a node that already has all keys keeps the same attributes in a new list.
        for (NodeContent node : nodes) {
            List<Attribute> attributes = node.getAttributes();
            List<Attribute> tmpAttributes = new ArrayList<Attribute>();
            for (Map.Entry<String, String> entry : keyMap.entrySet()) {
                String attrXpath = entry.getKey();
                boolean isAttrExist = false;
                for (Attribute attr : attributes) {
                    String attrRowId = attr.getRowId();
                    // Existing attributes are matched by the xpath that ConfigFrameUtil derives
                    // from their row id, and the scan goes on after a match.
                    String tmpAttrXpath = ConfigFrameUtil.getXpath(attrRowId);
                    if (attrXpath.equals(tmpAttrXpath)) {
                        isAttrExist = true;
                    }
                }
                if (!isAttrExist) {
                    Attribute attribute = new Attribute();
                    // Builds a row id from the xpath, e.g. "/a/b" becomes "_0a_0b@xp_la@_0".
                    String rowId = attrXpath.replaceAll("/", "_0") + "@xp_la@"
                            + "_0";
                    attribute.setRowId(rowId);
                    String value = mainKeyData.getKeyValue(entry.getValue(), keyData.getMainKey());
                    // A key that has no value in mainKeyData is left out rather than sent without
                    // a value.
                    if (null != value) {
                        attribute.setValue(value);
                        tmpAttributes.add(attribute);
                    }

                }
            }
            // The added key attributes come first, followed by the node's own attributes in their
            // original order.
            tmpAttributes.addAll(attributes);
            node.setAttributes(tmpAttributes);
        }
        try {
            pingTraceOperProcess.sendStopTest(deviceForm, featureForm, frameForm,
                    pingTraceDataModel, id, mainKeyId);
            // Setting status "1" here makes the next poll delete the test and the next start clear
            // the detail rows.
            pingTraceDataModel.getResultData().setStatus("1");
        } catch (QatOperException qatOperException) {
            LOGGER.error("sendStopAndDelTest is error!", qatOperException);
            operResult.setResultType(OperResultType.OPER_NOK);
            ErrorTypeInfo errorTypeInfo = new ErrorTypeInfo();
            errorTypeInfo.setOperObject(pingTraceCommonProcess.getOperObj(configData));
            operResult.addError(qatOperException.getErrorCode(), errorTypeInfo,
                    qatOperException.getInitMessage());
            operResult.setErrorParas(qatOperException.getErrorCode(),
                    qatOperException.getErrorParas());

            // 记录操作日志
            operlogger.log(11544629L, "VMT", OperLogType.FAIL,
                    pingTraceCommonProcess.getOperDesc(deviceForm, configData, nodes,
                            qatOperException), qatOperException.getErrorCode());
            return operResult;
        }
        // 记录操作日志
        operlogger.log(11544629L, "VMT", OperLogType.SUCCESS,
                pingTraceCommonProcess.getOperDesc(deviceForm, configData, nodes, null), 0);
        return operResult;
    }

    /**
     * 已经操作测试，则发送清除命令
     * @param deviceForm deviceForm
     * @param featureForm featureForm
     * @param frameForm frameForm
     * @param id  id 功能xml定义id
     * @param mainKeyId mainKeyId
     * @param remainTime remainTime
     * @return operResult
     */
    @Override
    public OperResult<PingTraceDataModel, ErrorTypeInfo> sendClearTest(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, String id, String mainKeyId,
            Integer remainTime) {
        OperResult<PingTraceDataModel, ErrorTypeInfo> operResult = new OperResult<PingTraceDataModel, ErrorTypeInfo>();
        queryTestResultInfo.clearResultDetailRowData(mainKeyId);
        // Local detail rows are cleared on every call, but the device clear command is sent only
        // when remainTime is positive; the result never carries a model.
        if (remainTime > 0) {
            PingTraceDataModel pingTraceDataModel = pingTraceDataModelMap.get(mainKeyId);
            pingTraceOperProcess.sendClearTest(deviceForm, featureForm, frameForm,
                    pingTraceDataModel, id, mainKeyId);
        }
        return operResult;
    }

    @Override
    public OperResult<String, String> saveAsTest(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, ZoneInfo zoneInfo, String viewLang, String mainKeyId) {
        // Passes along the same updater that the start and init calls fill.
        return pingTraceSaveAsAction.saveAs(deviceForm, featureForm, frameForm, this.testParaUpdater,
                zoneInfo, viewLang, mainKeyId);
    }

    /**
     * 获取功能Name
     * @param devType devType
     * @param devVersion devVersion
     * @param id  id 功能xml定义id
     * @return OperResult<String, ErrorTypeInfo>
     */
    @Override
    public OperResult<String, ErrorTypeInfo> getPingTraceFeatureName(String devType,
            String devVersion, String id) {
        OperResult<String, ErrorTypeInfo> operResult = new OperResult<String, ErrorTypeInfo>();
        // Looked up by device type alone, even for the apps where generateInitView prefixes the
        // device id.
        PingTraceConfigData pingTraceConfigData = pingTraceConfigDataFactory.getPingTraceConfigData(
                devType, devVersion, id);
        if (null == pingTraceConfigData) {
            LOGGER.error("pingTraceConfigData is null. id : " + id);
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }
        String featureName = pingTraceConfigData.getFeatureName();
        // A config without a feature name gives OPER_NOK, and the null name is still set as the
        // return object.
        if (null == featureName) {
            LOGGER.error("featureName is null. id :" + id);
            operResult.setResultType(OperResultType.OPER_NOK);
        }
        operResult.setReturnObj(featureName);
        return operResult;
    }

    public void setOperlogger(OperLogger operlogger) {
        this.operlogger = operlogger;
    }

    public void setPingTraceConfigDataFactory(
            PingTraceConfigDataFactory pingTraceConfigDataFactory) {
        this.pingTraceConfigDataFactory = pingTraceConfigDataFactory;
    }

    public void setQueryTestResultInfo(
            QueryTestResultInfo<PingTraceDataModel> queryTestResultInfo) {
        this.queryTestResultInfo = queryTestResultInfo;
    }

    public void setPingTraceGuiViewGenerator(
            PingTraceGuiViewGenerator pingTraceGuiViewGenerator) {
        this.pingTraceGuiViewGenerator = pingTraceGuiViewGenerator;
    }

    public void setPingTraceOperProcess(PingTraceOperProcess pingTraceOperProcess) {
        this.pingTraceOperProcess = pingTraceOperProcess;
    }

    public void setPingTraceCommonProcess(PingTraceCommonProcess pingTraceCommonProcess) {
        this.pingTraceCommonProcess = pingTraceCommonProcess;
    }

    public void setPingTraceSaveAsAction(PingTraceSaveAsAction pingTraceSaveAsAction) {
        this.pingTraceSaveAsAction = pingTraceSaveAsAction;
    }

    public TestParaUpdater getTestParaUpdater() {
        return testParaUpdater;
    }

    public void setTestParaUpdater(TestParaUpdater testParaUpdater) {
        this.testParaUpdater = testParaUpdater;
    }

}
