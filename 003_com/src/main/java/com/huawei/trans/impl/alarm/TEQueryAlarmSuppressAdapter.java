/*
 * Turns a request to read alarm suppression states into query managed objects, and turns the query
 * results back into one output row per alarm. toVmtMO reads the request rows through
 * getAlmObjInsts. It then builds a single alarm-config parent object and one alarm-object child
 * per instance. After the query, toLctDataIF groups the returned children by their parent's alarm
 * name, merging their states and object lists. constructErrInfo then sets the overall error
 * message from the result type. setVmtProxy must be called before toVmtMO, because every object
 * type and object is created through that proxy.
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
import com.huawei.nglct.nelist.model.alarm.TEV8AlarmObjInstance;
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

import org.slf4j.Logger;

/**
 * Queries the alarm suppression states of alarm objects.
 */
public class TEQueryAlarmSuppressAdapter implements
        TEIServiceBeanAdapter<List<LightMO>, String> {
    
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    
    /**
     * Injected through setVmtProxy and null until then; toVmtMO dereferences it without a check.
     */
    private TEIQatMoToXmlSvcsProxy vmtProxy;
    
    /**
     * Alarm table taken from the TENEListConstant singleton when the adapter is constructed;
     * toLctDataIF looks up alarm ID and default suppression state in it by alarm name.
     */
    private Map<TEAlarmKey, TEAlarmData> staticAlarmData = TENEListConstant.getInstance()
            .getAlmData();
    
    @Override
    public int getFunctionID() {
        return 2100246;
    }
    
    @Override
    public List<LightMO> toVmtMO(DeviceForm deviceForm, FeatureForm featureForm,
            Datainterface paras) {
        List<LightMO> lstMo = new ArrayList<LightMO>();
        // The schema ID comes from the device and the feature name, and its device type and
        // version key every xpath lookup below.
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm.getFeatureName());
        String strDevVersion = schemaId.getDeviceVersion();
        String strDevType = schemaId.getDeviceType();
        String xpath = XpathManager.INSTANCE.getPnpXpath(strDevType,
                strDevVersion, "fm_alarmCfg");
        MOType alarmcfgMoType = vmtProxy.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                DomainLayerType.LR), xpath, GUIType.QUERY);
        // A failure on the parent object returns null rather than an empty list, so callers must
        // handle null.
        if (null == alarmcfgMoType) {
            LOGGER.error("[TEQueryAlarmSuppressAdapter]alarmcfgMoType is null.");
            return null;
        }
        LightMO oAlmCfgMo = vmtProxy.createMO(alarmcfgMoType);
        if (null == oAlmCfgMo) {
            LOGGER.error("[TEQueryAlarmSuppressAdapter]oAlmCfgMo is null.");
            return null;
        }
        String namexpath = XpathManager.INSTANCE.getPnpXpath(strDevType,
                strDevVersion, "fm_alarmName");
        // Every child created below is linked to this one parent, and toLctDataIF later reads the
        // alarm name back from each returned child's parent.
        oAlmCfgMo.setAttributeValue(namexpath, "");    
        // The device ID must be numeric, otherwise parseInt throws NumberFormatException.
        List<TEV8AlarmObjInstance> objList = getAlmObjInsts(Integer.parseInt(deviceForm.getDevId()), paras);
        for (TEV8AlarmObjInstance oObjInfo : objList) {
            String xObjpath = XpathManager.INSTANCE.getPnpXpath(strDevType,
                    strDevVersion, "fm_almobj");
            // The object type is resolved again for each instance; a null type or object skips
            // only that instance, unlike the parent failure above, which aborts the whole call.
            MOType almObjMoType = vmtProxy.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                    DomainLayerType.LR), xObjpath, GUIType.QUERY);
            if (null == almObjMoType) {
                LOGGER.error("[TEQueryAlarmSuppressAdapter]almObjMoType is null.");
                continue;
            }
            LightMO oAlmObjMo = vmtProxy.createMO(almObjMoType);
            if (null == oAlmObjMo) {
                LOGGER.error("[TEQueryAlarmSuppressAdapter]oAlmObjMo is null.");
                continue;
            }
            String objTypeXpath = XpathManager.INSTANCE.getPnpXpath(strDevType,
                    strDevVersion, "fm_objType");
            oAlmObjMo.setAttributeValue(objTypeXpath, oObjInfo.getObjType());
            String objInsXpath = XpathManager.INSTANCE.getPnpXpath(strDevType,
                    strDevVersion, "fm_objInstance");
            // A null instance is written as an empty string.
            oAlmObjMo.setAttributeValue(objInsXpath,
                    oObjInfo.getObjInstance() == null ? "" : oObjInfo.getObjInstance());
            // Chassis and board are written only for a positive slot; getAlmObjInsts sets the slot
            // only when the request holds more than one row, and the chassis is derived from the
            // NE ID and that slot.
            if(oObjInfo.getSlotID() > 0 ) {
                oAlmObjMo.setAttributeValue("/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/chassis",
                        String.valueOf(TEBoardUtil.getSubrackIDFromSlot(oObjInfo.getNeID(),oObjInfo.getSlotID())));
                oAlmObjMo.setAttributeValue("/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/board",
                        String.valueOf(oObjInfo.getSlotID()));
            }
            
            String monXpath = XpathManager.INSTANCE.getPnpXpath(strDevType,
                    strDevVersion, "fm_monEnable");
            oAlmObjMo.setAttributeValue(monXpath,
                    oObjInfo.getObjMonState() == null ? "" : oObjInfo.getObjMonState());
            oAlmObjMo.setParent(oAlmCfgMo);
            lstMo.add(oAlmObjMo);
        }
        return lstMo;
    }
    
    @Override
    public void toLctDataIF(DeviceForm deviceForm, FeatureForm featureForm,
            OperResult<List<LightMO>, String> results, Datainterface lctDataIF) {
        // Error code 0 is set first as the default; constructErrInfo may overwrite it after the
        // rows are built.
        BussinessParams buss = new BussinessParams();
        lctDataIF.setBussinessParams(buss);
        lctDataIF.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        String strDevVersion = deviceForm.getDeviceVersion();
        String strDevType = deviceForm.getDeviceType();
        // Keyed by alarm name, so all returned objects of the same alarm collapse into a single
        // row.
        Map<String, RowParams> rowMap = new HashMap<String, RowParams>();
        for (LightMO mo : results.getReturnObj()) {
        	String monState=mo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(strDevType,strDevVersion,"fm_monEnable"));
        	String monInstance=mo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(strDevType,strDevVersion,"fm_objInstance"));
        	String objType =mo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(strDevType,strDevVersion,"fm_objType"));
            LightMO almCfgMo = mo.getParent();
            String alarmName = almCfgMo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(strDevType,strDevVersion,"fm_alarmName"));
            // May return null for a name missing from the static table; the else branch below
            // handles that.
            TEAlarmData alarmData = TETransQatUtil.getAlarmData(staticAlarmData, alarmName);
            
            boolean isFromCache = rowMap.containsKey(alarmName);
            RowParams row = isFromCache ? rowMap.get(alarmName) : new RowParams();
            if (isFromCache) {
                String monStateCached =row.getParam("suppressState").getValue();
                // If a later object's converted state differs from the stored one, the row's state
                // becomes -1. Example: the first object converts to 1 and the second to 0, so the
                // row shows -1, and it stays -1 unless a later object also converts to -1.
                if (!monStateCached.equals(String.valueOf(TETransQatUtil.spStateQat2Lct(monState)))) {
                	// objects of the same alarm disagree, so no common state
                	row.getParam("suppressState").setValue(String.valueOf(-1));
                }
                String objTypeCached=row.getParam("almObj").getValue();
                // Appends "type:instance;" only when no "type:" is already present. Example:
                // starting from "board:0 3;", another board object adds nothing, while a port
                // object adds "port:...;".
                objTypeCached=objTypeCached.contains(objType+":")? objTypeCached:objTypeCached+objType+":"+monInstance+";";
                row.getParam("almObj").setValue(objTypeCached);
                // Scans the rows already added to buss and replaces any row that has a parameter
                // keyed by this alarm name with the cached row.
                for(Object objs : buss.getRowParamList()){
                   RowParams rowRaram = (RowParams)objs;
                   if(rowRaram.getParam(alarmName)!= null){
                      buss.removeRowParams(rowRaram);
                      buss.addRowParams(row);
                   }  
                  
               }
                
            } else {
                // Rows are created only for alarms known to the static table. An unknown alarm is
                // logged and dropped, and since it is never cached, each of its objects is logged
                // again.
                if (alarmData != null) {
                    row.addParam("alarmID", String.valueOf(alarmData.getAeID()));
                    row.addParam("alarmName", alarmName);
                    row.addParam("defaultSuppressState",
                            String.valueOf(alarmData.getSuppressState()));
                    row.addParam("suppressState", String.valueOf(TETransQatUtil
                            .spStateQat2Lct(monState)));
                    row.addParam("almObj", objType+":"+monInstance+";");
                    row.addParam("index", "");
                    rowMap.put(alarmName, row);
                    buss.addRowParams(row);
                } else {
                    LOGGER
                            .error(" The alarm failed in the configuration file ,Discard it.alarmName:"
                                    + alarmName);
                }
            }
        }
        // Runs after all rows are built, so it can replace the default error message set at the
        // start.
        constructErrInfo(Integer.parseInt(deviceForm.getDevId()), results, lctDataIF);
    }
    
    private void constructErrInfo(int neID,
            OperResult<List<LightMO>, String> results, Datainterface output) {
        // For any result that is not fully OK, each error becomes one entry holding the error
        // code, the NE's error text and the NE name.
        if (!OperResultType.OPER_OK.equals(results.getResultType())) {
            RowParams rowLine = new RowParams();

            for (OperErrorInfo<String> error : results.getErrors()) {
                RowErrors rowError = new RowErrors();
                ErrorMessage eMsg = new ErrorMessage();
                eMsg.setErrorcode(String.valueOf(error.getErrorCode()));
                eMsg.setErrorinfo(error.getNeErrorMsg());
                rowError.setErrorMessage(eMsg);
                rowError.addParam(new Param("nename", TEConfigurationDataMgr.getInstance().getNEName(neID)));
                rowLine.addRowErrors(rowError);
            }
            LOGGER.info("RowErrorsCount is " + rowLine.getRowErrorsCount());
        }
        // A partial OK and a NOK each replace the default message with their own code; a plain OK
        // keeps the code 0 set in toLctDataIF.
        if (OperResultType.OPER_POK.equals(results.getResultType())) {
            output.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1));
        } else if (OperResultType.OPER_NOK.equals(results.getResultType())) {
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090605056));
        }
    }
    
    /**
     * Assemble the alarm objects for the vmt interface call.
     * 
     * @param neID
     * @param bussIF
     * @return TEV8AlarmObjInstance list
     */
    
    private List<TEV8AlarmObjInstance> getAlmObjInsts(int neID, Datainterface bussIF) {
        List<TEV8AlarmObjInstance> almObjInsts = new ArrayList<TEV8AlarmObjInstance>();
        BussinessParams buss = bussIF.getBussinessParams();
        // with several rows, objects are identified by slot instead of by instance
        boolean isAllFlag = buss.getRowParams().length > 1;
        
        for (RowParams row : buss.getRowParams()) {
            Param objParam = row.getParam("objectType");
            // Rows with no objectType, or only whitespace in it, are skipped with a warning.
            if (objParam == null || "".equals(objParam.getValue().trim())) {
                LOGGER.warn("[TEQueryAlarmSuppressAdapter]find an recored have no objtype!");
                continue;
            }
            // objectType is a comma-separated list, and each entry yields its own instance.
            // Example: "board,NEW_BOARD" with slot 3 gives "0 3" and "board=3".
            String[] objTypes = objParam.getValue().trim().split(",");
            // slotID, opticalID and pathID must be present and numeric, otherwise this throws.
            int slotID = Integer.parseInt(row.getParam("slotID").getValue());
            int wdmSubCard = 255;
            int port = Integer.parseInt(row.getParam("opticalID").getValue());
            int path = Integer.parseInt(row.getParam("pathID").getValue());
            
            for (String objType : objTypes) {
                TEV8AlarmObjInstance almObjInst = new TEV8AlarmObjInstance();
                almObjInst.setNeID(neID);
                almObjInst.setObjType(objType);
                
                String objInstStr = "";
                if ("NEW_BOARD".equals(objType)) {
                    objInstStr = "board=" + slotID;
                }
                else if ("board".equals(objType)) {
                    objInstStr = "0 " + slotID;
                }
                else if ("LASER_GROUP".equals(objType)) {
                    // The subcard is always 255. Example: slot 5, port 2, path 1 gives
                    // "board=5,subcard=255,port=2,group=1".
                    objInstStr = String.format("board=%d,subcard=%d,port=%d,group=%d",
                            slotID, 255,
                            port, path);
                }
                else {
                    // Any other object type uses the same format, with path in place of group.
                    objInstStr = String.format("board=%d,subcard=%d,port=%d,path=%d",
                            slotID, 255,
                            port, path);
                }
                
                // With a single row the instance string is kept; with several rows only the slot
                // is stored and the built string is discarded.
                if (!isAllFlag) {
                    almObjInst.setObjInstance(objInstStr);
                }else{
                    almObjInst.setSlotID(slotID);
                }
                // Duplicates are dropped through List.contains, which relies on
                // TEV8AlarmObjInstance's equals.
                if (!almObjInsts.contains(almObjInst)) {
                    almObjInsts.add(almObjInst);
                }
            }
            
        }
        return almObjInsts;
    }
    
    /**
     * Must be called before toVmtMO; the adapter holds no proxy until then.
     */
    public void setVmtProxy(TEIQatMoToXmlSvcsProxy vmtProxy) {
        this.vmtProxy = vmtProxy;
    }
    
}
