/*
 * Turns a request to set alarm suppression/monitoring state into alarm-config objects, then maps
 * the device reply back into the old data interface. toVmtMO handles each row on its own, with its
 * own slot, schema and MO type lookup. For each object type/instance pair that getObjInfoMap
 * parses, it attaches a child whose monitoring flag comes from the converted suppress state.
 * toLctDataIF keeps no state from toVmtMO and tags each row error only with the NE name looked up
 * from the device ID.
 */
package com.huawei.trans.impl.alarm;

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
 * [设置告警屏蔽状态/监控开关] QAT平台适配
 */
public class TEApplyAlarmSuppressAdapter implements TEIServiceBeanAdapter<DataTableModel, ErrorTypeInfo> {
    
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    
    /**
     * Injected through setVmtProxy; toVmtMO calls it with no null check, so it has to be set
     * first.
     */
    private TEIQatMoToXmlSvcsProxy vmtProxy;
    
    /**
     * Alarm table from the shared constant holder; each row's alarm ID is resolved against it to
     * get the name written into the alarm-config object.
     */
    private Map<TEAlarmKey, TEAlarmData> staticAlarmData = TENEListConstant.getInstance().getAlmData();

    @Override
    public int getFunctionID() {
        return 2100245;
    }
    
    @Override
    public List<LightMO> toVmtMO(DeviceForm devForm, FeatureForm featureForm, Datainterface input) {
        
        List<LightMO> lstMo = new ArrayList<LightMO>();
        
        // 旧协议传过来的参数
        RowParams[] rowParams = input.getBussinessParams().getRowParams();
        for (RowParams rowParam : rowParams) {
            // Schema and MO type are looked up again for every row, though they depend only on
            // devForm; a missing MO type drops the row.
            SchemaId schemaId = ConfigFrameUtil.genSchemaId(devForm, "fm");
            String strDevVersion = schemaId.getDeviceVersion();
            String strDevType = schemaId.getDeviceType();
            String xpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_alarmCfg");
            MOType alarmcfgMoType = 
                vmtProxy.getMOType(schemaId, 
                    new DevInstanceLayerInfo(devForm, DomainLayerType.LR), 
                    xpath, GUIType.MODIFY); 
            if (null == alarmcfgMoType) {
                LOGGER.error("[TEApplyAlarmSuppressAdapter]alarmcfgMoType is null.");
                continue;
            }
            
            LightMO oAlmCfgMo = vmtProxy.createMO(alarmcfgMoType);
            
            // The slot is read per row, so rows in one request may target different boards.
            int slotID = Integer.parseInt(rowParam.getParam("slotID").getValue());
            int alarmID = Integer.parseInt(rowParam.getParam("alarmID").getValue());
            TEAlarmData alarmData = TETransQatUtil.getAlarmData(staticAlarmData, alarmID);
            // An alarm ID missing from the table drops the row; its object is never added to the
            // result list.
            if (alarmData == null) {
                LOGGER.error("[TEApplyAlarmSuppressAdapter]alarmData is null for " + alarmID);
                continue;
            }
            String namexpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion,
                    "fm_alarmName");
            oAlmCfgMo.setAttributeValue(namexpath, alarmData.getAeName());
            
            int suppressState = Integer.parseInt(rowParam.getParam("suppressState").getValue());
            // A suppress state of -1 drops the row after the name was already set, so the object
            // built for it is discarded.
            if (suppressState == -1) {
                LOGGER.error("[TEApplyAlarmSuppressAdapter]alarm suppress state is invalid for " + alarmID);
                continue;
            }
            
            Map<String, String> objtype2instance = getObjInfoMap(rowParam, alarmID);
            for (Map.Entry<String, String> objtype2instanceEntry : objtype2instance.entrySet()) {
                String objType = objtype2instanceEntry.getKey();
                String objInst = objtype2instanceEntry.getValue();
                String xObjpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_almobj");
                MOType almObjMoType = vmtProxy.getMOType(schemaId, new DevInstanceLayerInfo(devForm,
                    DomainLayerType.LR), xObjpath, GUIType.MODIFY);
                // A missing object MO type skips only this pair; the row and its other pairs are
                // kept.
                if (null == almObjMoType) {
                    LOGGER.error("[TEApplyAlarmSuppressAdapter]alarm object instance is null for " + xObjpath);
                    continue;
                }
                
                LightMO oAlmObjMo = vmtProxy.createMO(almObjMoType);
                String objInsXpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion,
                        "fm_objInstance");
                oAlmObjMo.setAttributeValue(objInsXpath, objInst);
                String objTypeXpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion,
                        "fm_objType");
                oAlmObjMo.setAttributeValue(objTypeXpath, objType);
                
                String monXpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_monEnable");
                // The monitoring flag is the old suppress state converted by
                // TETransQatUtil.spStateLct2Qat.
                oAlmObjMo.setAttributeValue(monXpath, TETransQatUtil.spStateLct2Qat(suppressState));
                
                // Board and chassis are set only when the instance is the literal string "NULL",
                // taken from this row's slot; any other instance carries no location.
                if (objInst.equals("NULL")) {
                    oAlmObjMo.setAttributeValue(
                            "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/board",
                        String.valueOf(TEBoardUtil.getSlotNo(slotID)));
                    oAlmObjMo.setAttributeValue(
                            "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/chassis",
                        String.valueOf(TEBoardUtil.getSubRackID(slotID)));
                }
                
                oAlmCfgMo.addChild(oAlmObjMo);
            }
            lstMo.add(oAlmCfgMo);
        }
        return lstMo;
    }

    private Map<String, String> getObjInfoMap(RowParams rowParam, int alarmID) {
        Map<String, String> objtype2instance = new HashMap<String, String>();
        
        // almObj uses the same ';'-separated "type:instance" format. Empty pieces are logged and
        // skipped, and a piece without ':' throws ArrayIndexOutOfBoundsException.
        String almObjStr = rowParam.getParam("almObj").getValue();
        String[] obj2Insts = almObjStr.split(";");
        for (String obj2Inst : obj2Insts) {
            if (StringUtils.isEmpty(obj2Inst)) {
                LOGGER.error("[TEApplyAlarmSuppressAdapter]alarm object instance is null for " + alarmID);
                continue;
            }
            String[] strs = obj2Inst.split(":");
            // A repeated type keeps only its last instance, e.g. "port:1;port:2" gives {port=2}.
            objtype2instance.put(strs[0], strs[1]);
        }
        
        return objtype2instance;
    }
    
    @Override
    public void toLctDataIF(DeviceForm devForm, FeatureForm featureForm,
            OperResult<DataTableModel, ErrorTypeInfo> results, 
            Datainterface outPut) {
        
        BussinessParams buss = new BussinessParams();
        outPut.setBussinessParams(buss);
        // Code 0 stays for OPER_OK, with empty business params; OPER_POK and OPER_NOK replace it
        // below.
        outPut.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        // Row errors are counted for logging and placed into the output.
        if (!OperResultType.OPER_OK.equals(results.getResultType())) {
            // 每个错误生成一个rowError
            RowParams rowLine = new RowParams();
            for (OperErrorInfo<ErrorTypeInfo> error : results.getErrors()) {
                RowErrors rowError = new RowErrors();
                ErrorMessage eMsg = new ErrorMessage();
                eMsg.setErrorcode(String.valueOf(error.getErrorCode()));
                eMsg.setErrorinfo(error.getNeErrorMsg());
                // The NE name is looked up again for each error from the device ID; no slot or
                // board name is added here.
                rowError.addParam(new Param("nename", TEConfigurationDataMgr
                        .getInstance().getNEName(Integer.parseInt(devForm.getDevId()))));
    
                rowError.setErrorMessage(eMsg);
                rowLine.addRowErrors(rowError);
            }
            LOGGER.info("RowErrorsCount is " + rowLine.getRowErrorsCount());
            buss.addRowParams(rowLine);
        }
        if(OperResultType.OPER_POK.equals(results.getResultType())){
            outPut.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        } else if(OperResultType.OPER_NOK.equals(results.getResultType())) {
            outPut.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090605056));
        }
    }
    
    public void setVmtProxy(TEIQatMoToXmlSvcsProxy vmtProxy) {
        this.vmtProxy = vmtProxy;
    }
}
