/*
 * Turns a request to set alarm report state and severity into alarm-config objects, then maps the
 * device reply back into the old data interface. toVmtMO reads one slot for the whole request and
 * builds one alarm-config object per accepted row. Each object gets one child per object
 * type/instance pair that getObjInfoMap parses, and every object is created through
 * crtLightMoByXpath and the injected proxy. toVmtMO stores the NE and slot IDs in TaskContext.
 * toLctDataIF, which has to run after it, reads them back to name the NE and board in row errors,
 * then clears the context.
 */
package com.huawei.trans.impl.alarm;

import com.huawei.core.util.threadlocal.TaskContext;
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
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEBoardUtil;
import com.huawei.trans.inf.TEIQatMoToXmlSvcsProxy;
import com.huawei.trans.inf.TEIServiceBeanAdapter;
import com.huawei.trans.qat.TETransQatUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.xpath.XpathManager;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.util.StringUtils;

/**
 *  [设置告警参数]QAT平台适配
 */
public class TEApplyAlarmSRAdapter implements TEIServiceBeanAdapter<DataTableModel, ErrorTypeInfo> {
    
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    
    /**
     * Injected through setVmtProxy and used by crtLightMoByXpath without a null check, so it has
     * to be set before toVmtMO is called.
     */
    private TEIQatMoToXmlSvcsProxy vmtProxy;
    
    /**
     * Alarm table from the shared constant holder, read once per adapter instance; each row's
     * alarm ID is resolved against it through TETransQatUtil.getAlarmData to get the name written
     * into the alarm-config object.
     */
    private Map<TEAlarmKey, TEAlarmData> staticAlarmData = TENEListConstant.getInstance().getAlmData();

    @Override
    public int getFunctionID() {
        return 2100243;
    }

    @Override
    public List<LightMO> toVmtMO(DeviceForm devForm, FeatureForm featureForm, Datainterface input) {
        int neID = Integer.parseInt(devForm.getDevId());
        // The slot comes from the first row only and gives the board and chassis for every row, so
        // this line assumes the request has at least one row.
        int slotID = Integer.parseInt(input.getBussinessParams().getRowParams(0).getParam("slotID").getValue());
        // toLctDataIF has no other way to learn the NE and slot; it parses these two values back
        // from TaskContext and then clears it.
        TaskContext.setObject("neID", neID);
        TaskContext.setObject("slotID", slotID);
        List<LightMO> lstMo = new ArrayList<LightMO>();
        
        // 旧协议传过来的参数
        RowParams[] rowParams = input.getBussinessParams().getRowParams();
        // The schema for the "fm" domain is built once, and its device type and version drive
        // every xpath lookup in the loop.
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(devForm, "fm");
        String strDevVersion = schemaId.getDeviceVersion();
        String strDevType = schemaId.getDeviceType();
        for (RowParams rowParam : rowParams) {
            // Created before the row is checked; when no MO type is found this is null, and the
            // name and children are then not set on it.
            LightMO oAlmCfgMo = crtLightMoByXpath(devForm, schemaId, "fm_alarmCfg");
            
            int alarmID = Integer.parseInt(rowParam.getParam("alarmID").getValue());
            int reportState = Integer.parseInt(rowParam.getParam("reportState").getValue());
            int severity = Integer.parseInt(rowParam.getParam("alarmSeverity").getValue());
            
            TEAlarmData alarmData = TETransQatUtil.getAlarmData(staticAlarmData, alarmID);
            // An alarm ID missing from the table drops the row: continue skips adding its
            // alarm-config object to the result list.
            if (alarmData == null) {
                LOGGER.error("[TEApplyAlarmSRAdapter]alarmData is null for " + alarmID);
                continue;
            }
            String namexpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion,
                    "fm_alarmName");
            if (oAlmCfgMo != null) {
                oAlmCfgMo.setAttributeValue(namexpath, alarmData.getAeName());
            }
            
            // A severity of -1 drops the row even though the name was already set, so the object
            // built for it is discarded.
            if (severity == -1) {
                LOGGER.error("[TEApplyAlarmSRAdapter]alarm severity levle is invalid for " + alarmID);
                continue;
            }
            
            // For example, storeObj "port:1;port:2;vc4:5" yields {port=2, vc4=5}, giving two
            // children for this row.
            Map<String, String> objtype2instance = getObjInfoMap(rowParam, alarmID);
            for (Map.Entry<String, String> objtype2instanceEntry : objtype2instance.entrySet()) {
                String objType = objtype2instanceEntry.getKey();
                String objInst = objtype2instanceEntry.getValue();
                LightMO oAlmObjMo = crtLightMoByXpath(devForm, schemaId, "fm_almobj");
                String objInsXpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion,
                        "fm_objInstance");
                if (oAlmObjMo != null) {
                    oAlmObjMo.setAttributeValue(objInsXpath, objInst);
                    String objTypeXpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion,
                            "fm_objType");
                    oAlmObjMo.setAttributeValue(objTypeXpath, objType);
                    
                    // These are fixed xpaths rather than XpathManager keys. Board and chassis both
                    // come from the request-wide slot, so every child in every row gets the same
                    // location.
                    oAlmObjMo.setAttributeValue(
                            "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/board",
                        String.valueOf(TEBoardUtil.getSlotNo(slotID)));
                    oAlmObjMo.setAttributeValue(
                            "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/chassis",
                        String.valueOf(TEBoardUtil.getSubRackID(slotID)));
                    // Report state and severity are converted from old-protocol values to platform
                    // values by TETransQatUtil before they are written.
                    oAlmObjMo.setAttributeValue(
                            "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/reportState",
                        TETransQatUtil.repLct2Qat(reportState));
                    oAlmObjMo.setAttributeValue(
                            "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/severity",
                        TETransQatUtil.serLevelLct2Qat(severity));
                }
                
                // Children are attached in HashMap iteration order, which does not follow the
                // order of pairs in storeObj.
                if (oAlmCfgMo != null) {
                    oAlmCfgMo.addChild(oAlmObjMo);
                }
            }
            lstMo.add(oAlmCfgMo);
        }
        return lstMo;
    }

    private Map<String, String> getObjInfoMap(RowParams rowParam, int alarmID) {
        Map<String, String> objtype2instance = new HashMap<String, String>();
        
        // storeObj holds ';'-separated "type:instance" pairs. Empty pieces, such as the one
        // between ";;", are logged and skipped. A piece without ':' throws
        // ArrayIndexOutOfBoundsException, and any text after a second ':' is dropped.
        String almObjStr = rowParam.getParam("storeObj").getValue();
        String[] obj2Insts = almObjStr.split(";");
        for (String obj2Inst : obj2Insts) {
            if (StringUtils.isEmpty(obj2Inst)) {
                LOGGER.error("[TEApplyAlarmSuppressAdapter]alarm object instance is null for " + alarmID);
                continue;
            }
            String[] strs = obj2Inst.split(":");
            // A repeated type overwrites the earlier instance, so only the last one for each type
            // survives.
            objtype2instance.put(strs[0], strs[1]);
        }
        
        return objtype2instance;
    }
    
    @Override
    public void toLctDataIF(DeviceForm devForm, FeatureForm featureForm,
        OperResult<DataTableModel, ErrorTypeInfo> results, Datainterface outPut) {
        // These are the values toVmtMO stored for this request; they come back as objects and are
        // parsed again as ints.
        int neID = Integer.parseInt(TaskContext.getObject("neID").toString());
        int slotID = Integer.parseInt(TaskContext.getObject("slotID").toString());
        String neName = TEConfigurationDataMgr.getInstance().getNEName(neID);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardName(neID, slotID);
        
        BussinessParams buss = new BussinessParams();
        outPut.setBussinessParams(buss);
        // Code 0 is the default message; only OPER_POK or OPER_NOK replace it further down.
        outPut.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        
        // Any result type other than OPER_OK adds a single row holding one RowErrors entry per
        // error, each tagged with NE name, slot ID and board name.
        if (!OperResultType.OPER_OK.equals(results.getResultType())) {
            // 每个错误生成一个rowError
            RowParams rowLine = new RowParams();
            // Row errors are built, counted for the log and attached to the output.
            for (OperErrorInfo<ErrorTypeInfo> error : results.getErrors()) {
                RowErrors rowError = new RowErrors();
                ErrorMessage eMsg = new ErrorMessage();
                eMsg.setErrorcode(String.valueOf(error.getErrorCode()));
                eMsg.setErrorinfo(error.getNeErrorMsg());
                rowError.addParam(new Param("nename", neName));
                rowError.addParam(new Param("slotID", String.valueOf(slotID)));
                rowError.addParam(new Param("boardname", boardName));
                
                rowError.setErrorMessage(eMsg);
                rowLine.addRowErrors(rowError);
            }
            LOGGER.info("RowErrorsCount is " + rowLine.getRowErrorsCount());
            buss.addRowParams(rowLine);
        }
        if (OperResultType.OPER_POK.equals(results.getResultType())) {
            outPut.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        } else if (OperResultType.OPER_NOK.equals(results.getResultType())) {
            outPut.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090605056));
        }
        // Removes the neID and slotID set in toVmtMO so a later call does not read them.
        TaskContext.clear();
    }

    private LightMO crtLightMoByXpath(DeviceForm devForm, SchemaId schemaId, String xpathKey) {
        // The xpath uses the device type and version from devForm, while the MO type lookup uses
        // the schemaId passed in.
        String xpath = XpathManager.INSTANCE.getPnpXpath(devForm.getDeviceType(), devForm.getDeviceVersion(), xpathKey);
        MOType alarmcfgMoType = 
            vmtProxy.getMOType(schemaId, 
                new DevInstanceLayerInfo(devForm, DomainLayerType.LR), 
                xpath, GUIType.MODIFY);
        // Returns null when the platform has no MO type for the xpath; toVmtMO checks each result
        // for null before setting attributes or adding children.
        if (null == alarmcfgMoType) {
            LOGGER.error("[TEApplyAlarmSRAdapter]alarmcfgMoType is null.");
            return null;
        }
        return vmtProxy.createMO(alarmcfgMoType);
    }
    /**
     * @param vmtProxy the vmtProxy to set
     */
    public void setVmtProxy(TEIQatMoToXmlSvcsProxy vmtProxy) {
        this.vmtProxy = vmtProxy;
    }
}
