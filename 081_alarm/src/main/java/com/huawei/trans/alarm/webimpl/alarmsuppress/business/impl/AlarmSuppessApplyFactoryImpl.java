/*
 * Pushes alarm-suppression settings to a device and mirrors them into the local suppression table.
 * applyAlarmSuppesses builds one alarm-config MO per AlarmSuppresses entry through
 * composeAlmSuppMolist, with one child MO per object. It commits the whole batch with the injected
 * CommitExecutor and writes an operation log. Only after a successful commit does saveDB expand
 * the entries into per-instance records, filter them through prePrepare, and replace rows through
 * TEAlmMoSvr. The schema manager, MO builder, GUI type, executor and log writer are all injected
 * through setters and must be set before applyAlarmSuppesses runs.
 */
package com.huawei.trans.alarm.webimpl.alarmsuppress.business.impl;

import com.huawei.core.alarm.overqx.content.ObjInstanceContent;
import com.huawei.core.alarm.overqx.mo.AlarmObjInstance;
import com.huawei.nglct.consts.TEVrpObjectTypeConstants;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.trans.alarm.db.TEAlmMoSvr;
import com.huawei.trans.alarm.db.po.TEAlmSuppressObj;
import com.huawei.trans.alarm.util.TransAlarmDataParser;
import com.huawei.trans.alarm.util.TransAlarmUtil;
import com.huawei.trans.alarm.webimpl.alarmsuppress.business.view.AlarmSuppessApplyFactory;
import com.huawei.trans.alarm.webimpl.alarmsuppress.domain.AlarmSuppObjInfo;
import com.huawei.trans.alarm.webimpl.alarmsuppress.domain.AlarmSuppresses;
import com.huawei.trans.alarm.webimpl.alarmsuppress.domain.BoardChildObj;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.RunLogger;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.common.xpath.XpathManager;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.CommitExecutor;
import com.huawei.vmf.qat.service.support.OperLoggerWritter;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;

/**
 * <功能说明>告警抑制实现接口
 *
 */
public class AlarmSuppessApplyFactoryImpl implements AlarmSuppessApplyFactory {

    private static final Logger LOGGER = RunLogger.getRunLogger();

    /**
     * 操作日志
     */
    private OperLoggerWritter operLoggerWritter;

    /**
     * 组装MO
     */
    public MOXMLBuilder moXMLBuilder;

    /**
     * 设备对外应用类型
     */
    private GUIType guiType = null;

    /**
     * schemaInfoMgr
     */
    private SchemaInfoMgr schemaInfoMgr = null;

    /**
     * 执行设置
     */
    private CommitExecutor setExecutor = null;

    /**
    * 应用告警抑制配置
    *
    */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> applyAlarmSuppesses(final DeviceForm deviceForm,
            final List<AlarmSuppresses> lstInfo) {
        // A null list sends nothing and touches no table; the returned result is freshly
        // constructed with no result type set here. An empty list still goes through commit and
        // saveDB.
        if (null == lstInfo) {
            // 空，不用下发
            return new OperResult<DataTableModel, ErrorTypeInfo>();
        }

        // Declared outside the try so the MO list can reach the commit and both log calls after
        // the catch.
        List<LightMO> applysMOList = null;
        try {
            // 组装下发的MO
            applysMOList = composeAlmSuppMolist(deviceForm, lstInfo);
        } catch (QatOperException e) {
            // Composition fails as a whole, for example when a schema MOType cannot be resolved.
            // In that case nothing is committed, no operation log is written and the database is
            // left as it was.
            LOGGER.error("Get deviceForm error. deviceForm=" + deviceForm, e);

            OperResult<DataTableModel, ErrorTypeInfo> operResult = new OperResult<DataTableModel, ErrorTypeInfo>();
            operResult.setResultType(OperResultType.OPER_NOK);

            return operResult;
        }

        // The feature form carries the LR domain and the fm_alarmCfg xpath for this device's type
        // and version, matching the root MO type used in composeAlmSuppMolist.
        final FeatureForm featureForm = new FeatureForm();
        featureForm.setDomain(DomainLayerType.LR);
        final SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "fm");
        String strDevVersion = schemaId.getDeviceVersion();
        String strDevType = schemaId.getDeviceType();
        String xpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_alarmCfg");
        featureForm.setXpath(xpath);

        // All alarm-config MOs go to the device in one batch, tied to the current browser session
        // id.
        OperResult<DataTableModel, ErrorTypeInfo> operResult =
                setExecutor.batchCommit(JSONRPCContextHolder.getBrowserId(), deviceForm, featureForm, applysMOList);

        // On any result other than OPER_OK, only the first error from the executor is copied into
        // a new NOK result. The local table is not updated, so it keeps the previous state.
        if (!OperResultType.OPER_OK.equals(operResult.getResultType())) {
            QatOperException exInfo = new QatOperException(((OperErrorInfo) operResult.getErrors().get(0)).getErrorCode(),
                    "Applay AlarmSuppress error.");
            LOGGER.error("Applay AlarmSuppress error. errorcode=" + exInfo.getErrorCode(), exInfo);

            OperResult<DataTableModel, ErrorTypeInfo> operResults = new OperResult<DataTableModel, ErrorTypeInfo>();
            operResults.setResultType(OperResultType.OPER_NOK);
            operResults.addError((OperErrorInfo) operResult.getErrors().get(0));

            // The log records the executor's own result type and full error list, while the caller
            // gets only the first error.
            operLoggerWritter.writeOperlogger(applysMOList, featureForm.getXpath(), deviceForm.getDeviceIp(),
                    deviceForm.getVrId(), deviceForm.getType(), operResult.getResultType(),
                    11544600L, operResult.getErrors());

            return operResults;
        }
        
        // The device id string must parse as a decimal int, or Integer.parseInt throws
        // NumberFormatException after the device has already accepted the commit.
        this.saveDB(Integer.parseInt(deviceForm.getDevId()), lstInfo);

        // The success log passes OPER_OK and no errors, with the same numeric constant as the
        // failure log.
        operLoggerWritter.writeOperlogger(applysMOList, featureForm.getXpath(), deviceForm.getDeviceIp(),
                deviceForm.getVrId(), deviceForm.getType(), OperResultType.OPER_OK,
                11544600L, null);
        // The executor's result is returned unchanged on success.
        return operResult;

    }

    /**
     * Turns the applied entries into TEAlmSuppressObj rows for device neID. Each resolved
     * instance's row is deleted first and re-added only when its state differs from the alarm's
     * default suppress state.
     */
    private void saveDB(int neID,List<AlarmSuppresses> lstInfo)
    {
    	// Stays true when the list is empty. The loop below then runs zero times, so both DB calls
    	// receive empty lists.
    	boolean isBoardApply = true;
    	int slotID = 0;
        // Needed only in board mode, where it maps each alarm object type to the instance names
        // found on the slot.
        HashMap<Integer, List<String>> objTypeMap = new HashMap<Integer, List<String>>();
    	if (lstInfo.size() > 0 )
    	{
    		// The whole batch is classified by the board of the first object of the first entry,
    		// so every entry is expected to share one slot. An entry with an empty object list
    		// fails here; a null board means no slot.
    		Integer board = lstInfo.get(0).getLstObjInfo().get(0).getBoardObj().getBoard();
    		// A slot of 0 or below, or a missing board, switches the whole batch to per-object
    		// mode. For example, board -1 gives slotID -1 and per-object mode, while board 3 loads
    		// all instances on slot 3.
    		slotID = (null == board) ? 0 : board.intValue();
    		if (slotID <= 0)
    		{
    			isBoardApply = false;
    		}
    		else
    		{
    			objTypeMap = new TransAlarmUtil().GetAllBoardInstance(neID, slotID);
    		}
    	}
        List<AlarmObjInstance> objInstances = new ArrayList<AlarmObjInstance>();
    	// Each record takes its alarm name and its monitoring state, converted by getSuppressInt,
    	// from its entry. Every entry uses the mode chosen from the first object.
    	for (AlarmSuppresses alarmsup : lstInfo)
        {
    		if (!isBoardApply)
    		{
	    		// Per-object mode: one record for the object itself plus one for each child in
	    		// otherObjs. An object with two children therefore yields three records.
	    		for (AlarmSuppObjInfo supObjInfo : alarmsup.getLstObjInfo())
	    		{
	    			AlarmObjInstance objIns = new AlarmObjInstance();
	    			// The device-facing type string is mapped to an integer type. An unknown
	    			// string leaves the type null, and such records may later be dropped by
	    			// prePrepare.
	    			objIns.setObjType( TEVrpObjectTypeConstants.getAlarmObjTypeMap().get(supObjInfo.getBoardObj().getObjAlmType()));
	    			objIns.setObjInstance( supObjInfo.getBoardObj().getObjAlmInst());
	    			objIns.setAlarmName(alarmsup.getStrAlmName());
	    			objIns.setDevID(neID);
	    			objIns.setObjMonState( TransAlarmUtil.getSuppressInt(alarmsup.getStrAlmMonInfo()));
	    			objInstances.add(objIns);
	    			// A null child list means only the object's own record is kept.
	    			if (supObjInfo.getBoardObj().getOtherObjs() == null )
	    			{
	    				continue;
	    			}
	    			for (BoardChildObj obj : supObjInfo.getBoardObj().getOtherObjs())
	    			{
	    				objIns = new AlarmObjInstance();
	    				objIns.setObjType(TEVrpObjectTypeConstants.getAlarmObjTypeMap().get(obj.getObjAlmType()));
	    				objIns.setObjInstance( obj.getObjAlmInst());
	    				objIns.setAlarmName(alarmsup.getStrAlmName());
	    				objIns.setDevID(neID);
	    				objIns.setObjMonState( TransAlarmUtil.getSuppressInt(alarmsup.getStrAlmMonInfo()));
	    				objInstances.add(objIns);
	    			}
	    		}
    		}
    		else
    		{
    			// Board mode ignores the object's own instance and its children. Each object type
    			// instead fans out to every instance of that type that GetAllBoardInstance
    			// returned for the slot.
    			for (AlarmSuppObjInfo supObjInfo : alarmsup.getLstObjInfo())
    			{
    				Integer objType = TEVrpObjectTypeConstants.getAlarmObjTypeMap().get(supObjInfo.getBoardObj().getObjAlmType());
    				// Types with no instance on the slot produce no record. Two objects of the
    				// same type each add the full instance list again.
    				if (!objTypeMap.containsKey(objType))
    				{
    					continue;
    				}
    				for (String instanceName : objTypeMap.get(objType))
    				{
    					AlarmObjInstance objIns = new AlarmObjInstance();
    	    			objIns.setObjType( objType );
    	    			objIns.setObjInstance( instanceName);
    	    			objIns.setAlarmName(alarmsup.getStrAlmName());
    	    			objIns.setDevID(neID);
    	    			objIns.setObjMonState( TransAlarmUtil.getSuppressInt(alarmsup.getStrAlmMonInfo()));
    	    			objInstances.add(objIns);
    				}
    				
    			}
    		}
    	}
    	
    	// Records whose content cannot be built are logged and dropped before any row is made.
    	List<ObjInstanceContent> contents = prePrepare(objInstances);
    	List<TEAlmSuppressObj> delobjs = new ArrayList<TEAlmSuppressObj>();
        List<TEAlmSuppressObj> addobjs = new ArrayList<TEAlmSuppressObj>();
        // Each content yields at most one delete row and at most one add row.
        for(ObjInstanceContent content : contents){
        	// A monitoring state of -1 is skipped entirely, so no row is deleted or added for it.
        	if (-1 ==  content.objMonState.intValue())
        	{
        		continue;
        	}
            try {
            	// Contents with a non-positive fbtype cannot be stored and are skipped.
            	if (content.obj.fbtype<= 0)
            	{
            		continue;
            	}
                TEAlmSuppressObj obj = new TEAlmSuppressObj();
                obj.setDevID(neID);
                obj.setSlotID(content.obj.slotID);
                // The port stored is the board-abstract port resolved from the content's cptype
                // and portID for this device.
                obj.setPortID(TEQueryPortForDataMgr.getBoardAbstractPortID(neID, content.obj.cptype, content.obj.portID));
                obj.setPathID(content.obj.nmPathID);
                obj.setEqType(1);
                obj.setFbType(content.obj.fbtype);
                obj.setEventID(content.alarmID);
                obj.setcSuppress(content.objMonState);
                
                // The state is compared with the default suppress state of the alarm data for this
                // event ID. Only non-default states are re-added as a copy, and a state equal to
                // the default just has its row removed.
                if (content.objMonState.intValue() !=  TransAlarmDataParser.getAlarmData(1, content.alarmID).getSuppressState())
                {
                	TEAlmSuppressObj addObj = new TEAlmSuppressObj(obj);
                	addObj.setcSuppress(content.objMonState);
                	addobjs.add(addObj);
                }
                
                // Every valid row is queued for deletion whether or not it is re-added, so a stale
                // row never survives the update.
                delobjs.add(obj);
            }
            catch(Exception ex)
            {
                // A failure in port lookup or alarm data lookup skips only that content. It is not
                // added to either list, and the loop continues.
                LOGGER.error(ex.toString());
            }
        }
        
        // The delete must run before the add, so that re-added rows replace the old ones instead
        // of being wiped out by the later delete.
        TEAlmMoSvr.getInstance().delSuppressObjListToDB(delobjs);
        TEAlmMoSvr.getInstance().addSuppressObjListToDB(addobjs);
    }
    
    
    /**
     * 预处理LIST<AlarmObjInstance>对象转化为ObjInstanceContent
     */
    private List<ObjInstanceContent> prePrepare(List<AlarmObjInstance> result) {
        // The list is sized to the input, but it may end up shorter because failed conversions are
        // left out.
        List<ObjInstanceContent> rst = new ArrayList<ObjInstanceContent>(result.size());
        for (AlarmObjInstance data : result) {
            try {
                // The ObjInstanceContent constructor resolves the fields that saveDB reads later:
                // slot, port, path, fbtype, cptype, alarm ID and state.
                ObjInstanceContent content = new ObjInstanceContent(data);
                rst.add(content);
            } catch (Exception ex) {
                // Only the record is logged, not the exception, and the record is dropped from the
                // result.
                LOGGER.error("ALM | prePrepare " + data.toString());
            }
        }
        
        return rst;
    }
    
    

    /**
     * Assigns the same field as setMOXMLBuilder; either setter alone is enough.
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    /**
     * Set MOXMLBuilder
     * 
     * @param oBuilder MOXMLBuilder
     */
    public void setMOXMLBuilder(MOXMLBuilder oBuilder) {
        this.moXMLBuilder = oBuilder;
    }

    /**
     * Builds one alarm-config MO per entry, with one alarm-object child per AlarmSuppObjInfo. Any
     * unresolved schema type aborts the whole list with QatOperException.
     */
    private List<LightMO> composeAlmSuppMolist(final DeviceForm deviceForm, final List<AlarmSuppresses> lstInfo)
            throws QatOperException {
        // A null list gives an empty list. applyAlarmSuppesses already filters null, so this guard
        // matters only for other callers.
        if (null == lstInfo) {
            return new ArrayList<LightMO>();
        }

        List<LightMO> lstMo = new ArrayList<LightMO>(lstInfo.size());
        for (AlarmSuppresses oAlmSuppInfo : lstInfo) {
            // The schema id and xpaths are resolved again for every entry and every object, always
            // from the same deviceForm.
            final SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "fm");
            String strDevVersion = schemaId.getDeviceVersion();
            String strDevType = schemaId.getDeviceType();
            String xpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_alarmCfg");
            MOType alarmcfgMoType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                    DomainLayerType.LR), xpath, guiType);
            // A missing config type stops composition before any MO is returned, so a partial
            // batch is never committed.
            if (null == alarmcfgMoType) {
                throw new QatOperException("alarmcfgMoType is null.");
            }
            // The root MO is keyed by alarm name; the objects it applies to are attached as
            // children below it.
            LightMO oAlmCfgMo = moXMLBuilder.createMO(alarmcfgMoType);
            String namexpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_alarmName");
            oAlmCfgMo.setAttributeValue(namexpath, oAlmSuppInfo.getStrAlmName());

            // An entry with an empty object list still produces a root MO that has no children.
            for (AlarmSuppObjInfo oInfo : oAlmSuppInfo.getLstObjInfo()) {
                final String xObjpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_almobj");
                MOType almObjMoType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                        DomainLayerType.LR), xObjpath, guiType);
                if (null == almObjMoType) {
                    throw new QatOperException("almObjMoType is null.");
                }

                // Every child receives the object's instance and type strings as given, without
                // the integer mapping used in saveDB.
                LightMO oAlmObjMo = moXMLBuilder.createMO(almObjMoType);
                String objInsXpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_objInstance");
                oAlmObjMo.setAttributeValue(objInsXpath, oInfo.getBoardObj().getObjAlmInst());

                String objTypeXpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_objType");
                oAlmObjMo.setAttributeValue(objTypeXpath, oInfo.getBoardObj().getObjAlmType());

                String monXpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_monEnable");
                // Monitoring, severity and report state are optional: an empty string leaves that
                // attribute unset on the child.
                if (!oAlmSuppInfo.getStrAlmMonInfo().isEmpty()) {
                    oAlmObjMo.setAttributeValue(monXpath, oAlmSuppInfo.getStrAlmMonInfo());
                }

                String levelXpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_instancelevel");
                // When the device schema gives no severity xpath, a fixed path under
                // alarmObjInstance is used. The report-state xpath below is handled the same way.
                if (levelXpath == null) {
                    levelXpath = "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/severity";
                }
                if (!oAlmSuppInfo.getStrAlmLevel().isEmpty()) {
                    oAlmObjMo.setAttributeValue(levelXpath, oAlmSuppInfo.getStrAlmLevel());
                }

                String reportXpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_reportState");
                if (reportXpath == null) {
                    reportXpath = "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/reportState";
                }
                if (!oAlmSuppInfo.getStrRepState().isEmpty()) {
                    oAlmObjMo.setAttributeValue(reportXpath, oAlmSuppInfo.getStrRepState());
                }
                
                // 添加抑制子板子字段
                if ((null != oInfo.getBoardObj().getBoard()) && (oInfo.getBoardObj().getBoard() >= 0)) {
                    // Board and chassis are written only for a non-null board of 0 or more. Board
                    // 0 is still sent here, while saveDB treats slot 0 as per-object mode.
                    oAlmObjMo.setAttributeValue("/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/board", oInfo
                            .getBoardObj().getBoard().toString());
                    oAlmObjMo.setAttributeValue("/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/chassis",
                            oInfo.getBoardObj().getChassis().toString());
                }
                // The child must be attached before the root is added, because the root is sent as
                // built.
                oAlmCfgMo.addChild(oAlmObjMo);
            }

            // Roots keep the order of the input entries.
            lstMo.add(oAlmCfgMo);
        }

        return lstMo;
    }

    public OperLoggerWritter getOperLoggerWritter() {
        return operLoggerWritter;
    }

    /**
     * The writer is used for both the failure log and the success log in applyAlarmSuppesses.
     */
    public void setOperLoggerWritter(OperLoggerWritter operLoggerWritter) {
        this.operLoggerWritter = operLoggerWritter;
    }

    /**
     * Set 设备对外应用类型
     * 
     * @param guiTypeValue GUIType
     */
    public void setGuiType(final GUIType guiTypeValue) {
        // Passed to every schemaInfoMgr.getMOType lookup during MO composition.
        this.guiType = guiTypeValue;
    }

    /**
     * Set schemaInfoMgr
     * 
     * @param schemaInfoMgrValue SchemaInfoMgr
     */
    public void setSchemaInfoMgr(final SchemaInfoMgr schemaInfoMgrValue) {
        // Used to resolve the alarm-config and alarm-object MO types; it must be set before MO
        // composition runs.
        this.schemaInfoMgr = schemaInfoMgrValue;
    }

    /**
     * Set执行设置
     * 
     * @param setExecutorValue CommitExecutor
     */
    public void setSetExecutor(final CommitExecutor setExecutorValue) {
        // The executor performs the single batch commit in applyAlarmSuppesses.
        this.setExecutor = setExecutorValue;
    }

}
