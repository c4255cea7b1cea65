/*
 * Translates an alarm-configuration query for one board between the request data interface and
 * LightMO objects, in both directions. toVmtMO reads the NE and slot IDs from the request and
 * stores them in the thread-local TaskContext. It then builds one alarm-object MO per monitored
 * object type on the board, each parented to a single alarm-config MO. toLctDataIF folds the
 * returned MOs into one row per alarm name, and constructErrInfo reads the same IDs back from
 * TaskContext before it is cleared. So toVmtMO must run earlier on the same thread than
 * toLctDataIF.
 */
package com.huawei.trans.impl.alarm;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.TEServiceCenter;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.AlarmFBObjTypeMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.inf.TEIQatMoToXmlSvcsProxy;
import com.huawei.trans.inf.TEIServiceBeanAdapter;
import com.huawei.trans.qat.TETransQatUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.xpath.XpathManager;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.util.StringUtils;

/**
 * The request and response payloads are lists of LightMO, and each operation error carries a
 * String detail, matching OperResult<List<LightMO>, String>.
 */
public class TEQueryAlarmSRAdapter implements TEIServiceBeanAdapter<List<LightMO>, String> {
    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * Injected through setVmtProxy. It must be set before toVmtMO runs, or the first getMOType
     * call throws NullPointerException.
     */
    private TEIQatMoToXmlSvcsProxy vmtProxy;

    /**
     * Read once from the singleton when the adapter is built. toLctDataIF uses it to look up
     * default alarm metadata by alarm name.
     */
    private Map<TEAlarmKey, TEAlarmData> staticAlarmData = TENEListConstant.getInstance().getAlmData();

    @Override
    public int getFunctionID() {
        return 2100244;
    }

    @Override
    public List<LightMO> toVmtMO(DeviceForm devForm, FeatureForm featureForm, Datainterface input) {
        // parseInt throws NumberFormatException on a non-numeric device ID or slot. The slot comes
        // from the first request row only, so only one board is queried per call.
        int neID = Integer.parseInt(devForm.getDevId());
        int slotID = Integer.parseInt(input.getBussinessParams().getRowParams(0).getParam("slotID").getValue());

        // 插入白板，用于拼Name字符串（NEID/slotID）
        TaskContext.setObject("neID", neID);
        // Stored per thread so constructErrInfo, which only receives results and output, can
        // rebuild the NE and board names. toLctDataIF clears these values at its end.
        TaskContext.setObject("slotID", slotID);

        List<LightMO> lstMo = new ArrayList<LightMO>();
        // 构造出对应设备型号及版本的SchemaId
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(devForm, featureForm.getFeatureName());
        String strDevVersion = schemaId.getDeviceVersion();

        // 设备类型
        String strDevType = schemaId.getDeviceType();

        // 定义xpath变量（需要根据实际的sch.xml来修改）
        String xpath;

        // 获取MOType
        xpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_alarmCfg");
        MOType alarmcfgMoType = vmtProxy.getMOType(schemaId, new DevInstanceLayerInfo(devForm, DomainLayerType.LR), xpath, GUIType.QUERY);
        // A type that cannot be resolved makes the method return null rather than an empty list.
        if (null == alarmcfgMoType) {
            LOGGER.error("[TEQueryAlarmSRAdapter]alarmcfgMoType is null.");
            return null;
        }

        // 创建对应的moType节点
        LightMO oAlmCfgMo = vmtProxy.createMO(alarmcfgMoType);
        if (null == oAlmCfgMo) {
            LOGGER.error("[TEQueryAlarmSRAdapter]oAlmCfgMo is null.");
            return null;
        }

        // 设置告警名称
        String namexpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_alarmName");
        // The alarm-config node gets an empty name here. toLctDataIF later reads each returned
        // object's alarm name through its parent, which is this node.
        oAlmCfgMo.setAttributeValue(namexpath, "");

        // The set always holds "NEW_BOARD" and "board", so even a board with no monitored function
        // blocks yields at least two objects when the MO types resolve.
        Set<String> objTypeList = getAllObjTypeByBoard(neID, slotID);
        for (String objType : objTypeList) {

            String xObjpath;

            xObjpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_almobj");
            // A null type or MO only skips the current object type, so the result can be an empty
            // list that still goes back to the caller.
            MOType almObjMoType = vmtProxy.getMOType(schemaId, new DevInstanceLayerInfo(devForm, DomainLayerType.LR), xObjpath,
                    GUIType.QUERY);
            if (null == almObjMoType) {
                LOGGER.error("[TEQueryAlarmSRAdapter]almObjMoType is null.");
                continue;
            } else {
                LightMO oAlmObjMo = vmtProxy.createMO(almObjMoType);

                if (null == oAlmObjMo) {
                    LOGGER.error("[TEQueryAlarmSRAdapter]oAlmObjMo is null.");
                    continue;
                } else {
                    // 设置监控对象类型的值
                    String objTypeXpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_objType");
                    oAlmObjMo.setAttributeValue(objTypeXpath, objType);

                    // 设置监控对象实例的值
                    String objInsXpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_objInstance");
                    // Instance, severity and report state are left empty in the query; toLctDataIF
                    // reads their filled values from the response objects.
                    oAlmObjMo.setAttributeValue(objInsXpath, "");

                    // 设置监控等级的值
                    xpath = "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/severity";
                    oAlmObjMo.setAttributeValue(xpath, "");

                    // 设置chassis的值
                    xpath = "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/chassis";
                    // The chassis value is derived from the NE and slot by TEBoardUtil, not taken
                    // from the request.
                    oAlmObjMo.setAttributeValue(xpath, String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neID, slotID)));

                    // 设置slot的值
                    xpath = "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/board";
                    oAlmObjMo.setAttributeValue(xpath, String.valueOf(slotID));

                    // 设置是否上报监控对象状态的值
                    xpath = "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/reportState";
                    oAlmObjMo.setAttributeValue(xpath, "");

                    // Without this parent link, toLctDataIF could not reach the alarm name,
                    // because it calls getParent on every object.
                    oAlmObjMo.setParent(oAlmCfgMo);
                    lstMo.add(oAlmObjMo);
                }

            }
        }

        return lstMo;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void toLctDataIF(DeviceForm devForm, FeatureForm featureForm, OperResult<List<LightMO>, String> results, Datainterface output) {
        BussinessParams buss = new BussinessParams();
        output.setBussinessParams(buss);
        // 设置错误码，默认为成功
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        String strDevVersion = devForm.getDeviceVersion();
        // 设备类型
        String strDevType = devForm.getDeviceType();

        // Keyed by alarm name, so every object reporting the same alarm merges into one row.
        Map<String, RowParams> rowMap = new HashMap<String, RowParams>();

        // 设置返回结果
        for (LightMO mo : (List<LightMO>) (List) results.getReturnObj()) {
            // 上报等级
            String repState = mo.getAttributeValue("/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/reportState");
            // 监控等级
            String secLevel = mo.getAttributeValue("/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/severity");
            // 获取监控对象实例
            String monInstance = mo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_objInstance"));
            // 获取告警对象类型
            String objType = mo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_objType"));
            // 获取告警名
            LightMO almCfgMo = mo.getParent();
            // Every returned object must have a parent; a null parent throws NullPointerException
            // here.
            String alarmName = almCfgMo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_alarmName"));
            // 获取该告警名的信息
            TEAlarmData alarmData = TETransQatUtil.getAlarmData(staticAlarmData, alarmName);

            boolean isFromCache = rowMap.containsKey(alarmName);
            // The first object seen for a name builds a new row; later ones merge into the cached
            // row.
            RowParams row = isFromCache ? rowMap.get(alarmName) : new RowParams();
            if (isFromCache) {
                // 设置其他字段的值
                String cachedValue = row.getParam("alarmSeverity").getValue();
                // A severity that disagrees with the cached one turns the row's value into -1. For
                // example, if the first object maps to 2 and the second to 3, the row shows "-1",
                // and it stays "-1" for later objects unless one of them maps to -1.
                if (!(cachedValue.equals(String.valueOf(TETransQatUtil.serLevelQat2Lct(secLevel))))) {
                    row.getParam("alarmSeverity").setValue(String.valueOf(-1));
                }

                cachedValue = row.getParam("reportState").getValue();
                // Report state merges by the same rule: any mismatch sets the row's value to -1.
                if (!(cachedValue.equals(String.valueOf(TETransQatUtil.repQat2Lct(repState))))) {
                    row.getParam("reportState").setValue(String.valueOf(-1));
                }

                // 设置监控对象实例和名称的值
                cachedValue = row.getParam("storeObj").getValue();
                // storeObj collects "type:instance;" pairs and appends a type only if "type:" is
                // not already in the string. For example, "board:1;" plus a NEW_BOARD object with
                // instance 2 becomes "board:1;NEW_BOARD:2;", and a second board object adds
                // nothing.
                cachedValue = cachedValue.contains(objType + ":") ? cachedValue : cachedValue + objType + ":" + monInstance + ";";

                row.getParam("storeObj").setValue(cachedValue);

                // 替换缓存数据行
                for (Object objs : buss.getRowParamList()) {
                    RowParams rowRaram = (RowParams) objs;
                    if (rowRaram.getParam(alarmName) != null) {
                        buss.removeRowParams(rowRaram);
                        buss.addRowParams(row);
                    }
                }

            } else {
                // 设置其他字段的值
                if (alarmData != null) {

                    // The new row mixes configured defaults from staticAlarmData with the values
                    // converted from the device response.
                    row.addParam("alarmID", String.valueOf(alarmData.getAeID()));
                    row.addParam("alarmName", alarmName);
                    row.addParam("defaultReportState", String.valueOf(alarmData.getAutoReportState()));
                    row.addParam("defaultSeverity", String.valueOf(alarmData.getAeSeverity()));
                    row.addParam("reportState", String.valueOf(TETransQatUtil.repQat2Lct(repState)));
                    row.addParam("alarmSeverity", String.valueOf(TETransQatUtil.serLevelQat2Lct(secLevel)));

                    // 设置监控对象实例和名称的值
                    row.addParam("storeObj", objType + ":" + monInstance + ";");
                    row.addParam("index", "");

                    // 缓存数据行
                    rowMap.put(alarmName, row);

                    // 将该数据添加到数据行
                    buss.addRowParams(row);
                } else {
                    // With no metadata, the object is dropped and no row is cached. Later objects
                    // with the same name therefore also land here and are logged again.
                    LOGGER.error(" The alarm failed in the configuration file ,Discard it." + "alarmName:" + alarmName);
                }
            }

        }

        // This must run before TaskContext.clear, because constructErrInfo reads neID and slotID
        // from it.
        constructErrInfo(results, output);

        // 清除ThreadLocal数据
        TaskContext.clear();
    }

    /**
     * 构造错误码及错误消息
     *
     * @param results 执行结果
     * @param output 输出的执行结果
     */
    private void constructErrInfo(OperResult<List<LightMO>, String> results, Datainterface output) {
        // toString throws NullPointerException if toVmtMO did not store these values earlier on
        // this thread.
        int neID = Integer.parseInt(TaskContext.getObject("neID").toString());
        int slotID = Integer.parseInt(TaskContext.getObject("slotID").toString());

        // 通过网元ID获取网元名称
        String neName = TEConfigurationDataMgr.getInstance().getNEName(neID);

        // 通过网元ID和slotNo获取单板名称
        String boardName = TEConfigurationDataMgr.getInstance().getBoardName(neID, slotID);

        // For a non-OK result, each operation error becomes a RowErrors entry carrying its code,
        // message, NE name, slot and board name, and the number of entries is logged.
        if (!OperResultType.OPER_OK.equals(results.getResultType())) {

            RowParams rowLine = new RowParams();

            for (OperErrorInfo<String> error : results.getErrors()) {
                RowErrors rowError = new RowErrors();

                ErrorMessage eMsg = new ErrorMessage();
                eMsg.setErrorcode(String.valueOf(error.getErrorCode()));
                eMsg.setErrorinfo(error.getNeErrorMsg());

                rowError.setErrorMessage(eMsg);
                rowError.addParam(new Param("nename", neName));
                rowError.addParam(new Param("slotID", String.valueOf(slotID)));
                rowError.addParam(new Param("boardname", boardName));

                rowLine.addRowErrors(rowError);
            }

            LOGGER.info("RowErrorsCount is " + rowLine.getRowErrorsCount());
        }

        // 设置错误码及错误消息
        if (OperResultType.OPER_POK.equals(results.getResultType())) {
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));

        } else if (OperResultType.OPER_NOK.equals(results.getResultType())) {
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090605056));
        }

    }

    /**
     * 获取单板上所有告警对象类型（含默认的单板类型）
     */
    private Set<String> getAllObjTypeByBoard(int neID, int slotNo) {
        // The map works as a set of strings; its keys are returned, so insertion order is not kept
        // and the objects in toVmtMO come in HashMap order.
        Map<String, String> alarmObjTypeMap = new HashMap<String, String>();

        alarmObjTypeMap.put("NEW_BOARD", "NEW_BOARD");
        alarmObjTypeMap.put("board", "board");

        // The list of monitored function blocks must be non-null, or the loop throws
        // NullPointerException.
        List<TEAlmFBObj> almFBOjbs = TEServiceCenter.getV8AlarmModel().getV8AlmMonObjIDList(neID, slotNo);
        for (TEAlmFBObj almFbObj : almFBOjbs) {
            String objTypeStr = AlarmFBObjTypeMgr.getObjType((almFbObj.m_usFBType));
            // An empty or null primary type for a block type is skipped, but the block's other
            // types are still checked.
            if (!StringUtils.isEmpty(objTypeStr)) {
                if (!alarmObjTypeMap.containsKey(objTypeStr)) {
                    alarmObjTypeMap.put(objTypeStr, objTypeStr);
                }
            }

            String otherOBjType = AlarmFBObjTypeMgr.getOtherObjType((almFbObj.m_usFBType));
            if (StringUtils.isEmpty(otherOBjType)) {
                continue;
            }

            // The other types are a comma-separated list that is split without trimming. For
            // example, "a,b" adds "a" and "b", and a type already present is ignored by the
            // containsKey check.
            String[] arr = otherOBjType.split(",");
            for (String objType : arr) {
                if (!alarmObjTypeMap.containsKey(objType)) {
                    alarmObjTypeMap.put(objType, objType);
                }

            }
        }

        Set<String> almObjTypes = alarmObjTypeMap.keySet();
        return almObjTypes;
    }

    /**
     * Setter used to inject the proxy; this class does not check it for null.
     */
    public void setVmtProxy(TEIQatMoToXmlSvcsProxy vmtProxy) {
        this.vmtProxy = vmtProxy;
    }

}
