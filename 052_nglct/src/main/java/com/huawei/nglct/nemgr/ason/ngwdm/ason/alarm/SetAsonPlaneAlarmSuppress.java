/*
 * Applies alarm-report suppression settings to ASON plane objects and fills a set-suppress
 * response with a per-object result. executeTask walks the request's TTP list. For each TTP it
 * classifies the target with getAlarmObj as either a whole-NE target or an object instance. It
 * then builds one AlarmCfg per known event ID, turns them into Fm, AlarmCfg and AlarmObjInstance
 * change records in a new translation context (decodeForTask), and runs service on that context.
 * encodeForTask then appends the outcome to the shared response, so results from every TTP
 * accumulate in one errList. executeTaskPersonal takes the same decode, service and encode path
 * for a ready-made list of alarm instances; it reads the objType field, so setObjType must be
 * called first.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.alarm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnEventSuppressSeqOf;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnEventSuppressStru;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSetAlmSuppressReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSetAlmSuppressRsp;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SetAsonPlaneAlarmSuppress
    extends AbstractConfigQTask<QAsnSetAlmSuppressReq, QAsnSetAlmSuppressRsp>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(SetAsonPlaneAlarmSuppress.class);
    
    /**
     * Value that AlarmStaticInfo.getAlarmNameByID is compared against to detect an event ID with
     * no known alarm name; such events are skipped in both execute paths.
     */
    public static final String UNKNOWN_ALARMNAME = "";
    
    /**
     * Stays -1 until setObjType is called; executeTaskPersonal passes it to
     * GetAsonPlaneAlarmSuppressTask.getRealObjType for every instance it builds.
     */
    private int objType = -1;
    
    /**
     * Registers an AlarmSuppressServiceAson under Fm.class; the change records that decodeForTask
     * builds are rooted at Fm.
     */
    public SetAsonPlaneAlarmSuppress(EOperationType operType)
    {
        super(operType);
        addMoCompositeService(Fm.class, new AlarmSuppressServiceAson());
    }

    /**
     * Left empty because the request is split per TTP in executeTask, and each TTP gets its own
     * context from decodeForTask.
     */
    @Override
    protected void decode(QAsnSetAlmSuppressReq req, Task task, IAsnTranslationContext asnTranslatorContext)
    {
    }
    
    /**
     * Builds a fresh MODIFY-type context holding up to two independent groups of changes for one
     * device. Object-level configs modify objMonState and severity on each of their
     * AlarmObjInstances. NE-level configs modify only monState on the AlarmCfg. Either collection
     * may be null or empty, in which case its group is skipped. If both are skipped, the context
     * holds no Fm changes at all.
     */
    protected IAsnTranslationContext decodeForTask(int iDevID, Collection<AlarmCfg> mapObjInstance, Collection<AlarmCfg> SingleInstanceForAlarm)
    {
    	IAsnTranslationContext asnTranslatorContext = new AsnTranslationContext();
        Context context = new Context();
        asnTranslatorContext.setTransactionContext(context);
        asnTranslatorContext.setOperType(EOperationType.MODIFY);     
        if ((null != mapObjInstance) && (!mapObjInstance.isEmpty()))
        {
        	 Fm mo = new Fm();
             mo.setDevID(iDevID);
             mo.addAlarmCfgs(mapObjInstance);
             IMOChangeRecord<Fm> record = asnTranslatorContext.getTransactionContext()
                 .addChangeRecord(Fm.class);
             IMOChangeRecord<AlarmCfg> almCfgrecord = asnTranslatorContext.getTransactionContext()
                 .addChangeRecord(AlarmCfg.class);
             IMOChangeRecord<AlarmObjInstance> instanceRecord =
                 asnTranslatorContext.getTransactionContext().addChangeRecord(AlarmObjInstance.class);
             // The Fm record is keyed to the AlarmCfg property, and each AlarmCfg record is keyed
             // to its AlarmObjInstance children, so the change tree runs Fm to AlarmCfg to
             // instance.
             record.addModify(mo, new PropertyChangeItem(AlarmCfg.class.getName()));
             for (AlarmCfg almCfg : mapObjInstance)
             {
                 almCfgrecord.addModify(almCfg, new PropertyChangeItem(AlarmObjInstance.class.getName()));
                 Collection<AlarmObjInstance> alarmObjInstances = almCfg.getAlarmObjInstances();
                 for (AlarmObjInstance almObjInst : alarmObjInstances)
                 {
                     /* 设置对象的上报状态和级别属性 */
                     Collection<String> changes = new ArrayList<String>();
                     changes.add("objMonState");
                     changes.add("severity");
                     instanceRecord.addModify(almObjInst,changes);                
                 }
            }
        }
        // When both collections are non-empty, a second Fm for the same device is added alongside
        // the first, and addChangeRecord is called again for Fm and AlarmCfg on the same context.
        if ((null != SingleInstanceForAlarm) && (!SingleInstanceForAlarm.isEmpty()))
        {
        	Fm mo = new Fm();
            mo.setDevID(iDevID);
            mo.addAlarmCfgs(SingleInstanceForAlarm);
        	IMOChangeRecord<Fm> record = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(Fm.class);
            IMOChangeRecord<AlarmCfg> almCfgrecord = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(AlarmCfg.class);
            record.addModify(mo, new PropertyChangeItem(AlarmCfg.class.getName()));
            for (AlarmCfg almCfg : SingleInstanceForAlarm )
            {
            	almCfgrecord.addModify(almCfg, new PropertyChangeItem("monState"));
            }
        }
        return asnTranslatorContext;
    }
    
    @Override
    protected void encode(QAsnSetAlmSuppressRsp rsp, IAsnTranslationContext asnTranslatorContext) {
    }

    /**
     * Appends one QAsnErrInfo per Fm in the context's Fm change record, using the per-MO result
     * from the operation result. A failing Fm overwrites rsp.result.result with its error code.
     * With several failures, the last one iterated wins. For example, a successful Fm followed by
     * one failing with code 5 leaves result 5 and an errList of codes 0 and 5.
     */
    private void encodeForTask(IAsnTranslationContext asnTranslatorContext, QAsnSetAlmSuppressRsp rsp)
    {
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<Fm> RspRecord = context.getChangeRecord(Fm.class);
        Set<Fm> mos = RspRecord.getAllChanges();
        OperResult result = asnTranslatorContext.getTransactionContext().getOperResult();
        // Reset only before any entry has been added, so an error code set by an earlier TTP is
        // kept when this TTP succeeds.
        if (null == rsp.result.errList)
        {
            rsp.result.result = 0;
        }
        for (Fm sinlgemo : mos)
        {
            if (null == rsp.result.errList)
            {
                rsp.result.errList = new QAsnErrInfoList();
            }
            QAsnErrInfo asnErrInfo = new QAsnErrInfo();
            ErrorInfo err = result.getMoOperResult(sinlgemo);
            if (err != null)
            {
                asnErrInfo.errCode = err.getErrorCode();
                if (null != err.getErrorMessage())
                {
                    // The message is converted with the platform default charset.
                    asnErrInfo.strOperDesc = err.getErrorMessage().getBytes();
                }
                rsp.result.result = err.getErrorCode();
            }
            else
            {
                asnErrInfo.errCode = 0;
            }
            rsp.result.errList.add(asnErrInfo);
        }
    }
    
    @Override
    protected void executeTask(QAsnSetAlmSuppressReq req, QAsnSetAlmSuppressRsp rsp, Task task)
    {
        // A null request is only logged; rsp is left untouched.
        if (null == req)
        {
            LOGGER.error("SetAsonPlaneAlarmSuppress.executeTask failed,req=null !");
            return;
        }
        LOGGER.info("SetAsonPlaneAlarmSuppress executeTask");
        
        QAsnEventSuppressSeqOf almSuppList = req.almSuppList;
        
        QAsnTTPIndexList ttpIDs = req.ttpIDs;
        
        // Each TTP is processed separately and ends with its own service call; rsp is the only
        // state carried between iterations.
        for(Object obj : ttpIDs)
        {
            /*[[以网元ID为索引，存放对象]]*/
            Map<Integer ,Collection<AlarmObjInstance>> alarmObjs = new HashMap<Integer, Collection<AlarmObjInstance>>();
            
            /*[[存放网元ID]]*/
            Collection<Integer> alarmSingleObjs = new ArrayList<Integer>();
            /*[[有Object的AlarmCfg参数]]*/
            Collection<AlarmCfg> mapObjInstance = new ArrayList<AlarmCfg>();
            /*[[无Object的AlarmCfg参数]]*/
            Collection<AlarmCfg> SingleInstanceForAlarm = new ArrayList<AlarmCfg>();
            
            QAsnTTPIndex ttpID = (QAsnTTPIndex)obj;
            /*[[获取网元和对应的Object List]]*/
            getAlarmObj(ttpID,alarmObjs,alarmSingleObjs);

            Iterator<Map.Entry<Integer, Collection<AlarmObjInstance>>> it =
                alarmObjs.entrySet().iterator();
            // If the TTP yielded neither an object nor an NE entry, a fixed error code is stored
            // and the method returns, so later TTPs in the list are not handled.
            if(!it.hasNext() && alarmSingleObjs.isEmpty())
            {
            	rsp.result.result = 0x42031B66;
            	return;
            }
            int j = almSuppList.size();
            int i = 0;
            for (i = 0; i < j; i++) {
                QAsnEventSuppressStru almSupp = (QAsnEventSuppressStru)almSuppList.get(i);
                int iEventID = almSupp.almEventID.eventID;
                String strAlarmName = AlarmStaticInfo.getAlarmNameByID(iEventID);
                // Unknown event IDs are logged and skipped; the remaining events are still
                // processed.
                if(UNKNOWN_ALARMNAME.equals(strAlarmName))
                {
                    LOGGER.error("invalid iEventID " + iEventID);
                    continue;
                }


                // Builds one AlarmCfg per device entry for this event. The instances are copied
                // rather than reused, so the templates in alarmObjs stay unchanged for the next
                // event. For example, two events against one object TTP produce two AlarmCfgs,
                // each holding one copied instance.
                for (Map.Entry<Integer, Collection<AlarmObjInstance>> entry : alarmObjs.entrySet()) 
                {

                    AlarmCfg almCfg = new AlarmCfg();
                    almCfg.setAlarmName(strAlarmName);
                    ArrayList<AlarmObjInstance> list = new ArrayList<AlarmObjInstance>(entry.getValue().size());
                    Iterator<AlarmObjInstance> almObjInstIter = entry.getValue().iterator();
                    while(almObjInstIter.hasNext())
                    {
                        AlarmObjInstance almInst = almObjInstIter.next();
                        AlarmObjInstance instance = new AlarmObjInstance();
                        // The suppress flag is inverted into a monitoring state: suppress 1 gives
                        // objMonState 0, and suppress 0 gives 1.
                        instance.setObjMonState(almSupp.suppress ^ 1);
                        instance.setAlarmName(almInst.getAlarmName());
                        instance.setDevID(almInst.getDevID());
                        instance.setFdn(almInst.getFdn());
                        instance.setObjInstance(almInst.getObjInstance());
                        instance.setVrID(almInst.getVrID());
                        // A template type of 65 is replaced by the type mapped from the event ID.
                        // For example, event 13040 yields 185, and an unmapped event yields 0.
                        if (almInst.getObjType().intValue() == 65) {
                            instance.setObjType(getObjType(iEventID));
                        } else {
                            instance.setObjType(almInst.getObjType());
                        }
                        list.add(instance);
                    }
                    almCfg.addAlarmObjInstances(list);

                    mapObjInstance.add(almCfg);
  
                }
                
                // Each NE-level target gets its own AlarmCfg per event. Here the raw suppress
                // value is stored as monState, with no per-object instances.
                for(Object almSingleObj : alarmSingleObjs)
                {
                    AlarmCfg almCfg = new AlarmCfg();
                    almCfg.setAlarmName(strAlarmName);
                    almCfg.setMonState(almSupp.suppress);
            	    SingleInstanceForAlarm.add(almCfg);
                }                
            }
            IAsnTranslationContext asnTranslatorContext = decodeForTask(ttpID.neID, mapObjInstance, SingleInstanceForAlarm);
            service(asnTranslatorContext);
            encodeForTask(asnTranslatorContext, rsp);
            
        } 
    }

    /* 根据告警ID获取对应的对象类型 */
    private int getObjType(int alarmID) {
        switch (alarmID) {
            case 13038:
                return 183;
            case 13039:
                return 183;
            case 13040:
                return 185;
            case 13041:
                return 185;
            case 13042:
                return 180;
            default:
                return 0;
        }        
    }
    
    /**
     * Converts caller-supplied instances into one AlarmCfg each on device neid, skipping unknown
     * event IDs, and submits them through the object-level path only. The instances are modified
     * in place: alarm name, device ID, type, instance name and severity are overwritten. A null or
     * empty list is logged and leaves rsp unchanged.
     */
    protected void executeTaskPersonal(List<AlarmObjInstance> alarmInstances, QAsnSetAlmSuppressRsp rsp, int neid, String instanceName)
    {
    	if ((null == alarmInstances) || (alarmInstances.isEmpty()))
        {
            LOGGER.error("SetAsonPlaneAlarmSuppress.executeTaskPersonal failed,alarmInstances=null or alarmInstances is empty!");
            return;
        }
        LOGGER.info("SetAsonPlaneAlarmSuppress executeTaskPersonal");
        Collection<AlarmCfg> mapObjInstance = new ArrayList<AlarmCfg>(alarmInstances.size());
        Iterator<AlarmObjInstance> alarmObjIterator = alarmInstances.iterator();
        while(alarmObjIterator.hasNext())
        {
            AlarmObjInstance obj = (AlarmObjInstance)alarmObjIterator.next();
            
            int iEventID = obj.getAlarmId();
            String strAlarmName = AlarmStaticInfo.getAlarmNameByID(iEventID);
            if (UNKNOWN_ALARMNAME.equals(strAlarmName))
            {
                LOGGER.error("invalid iEventID" );
                continue;
            }
            
            AlarmCfg almCfg = new AlarmCfg();
            almCfg.setAlarmName(strAlarmName);
            almCfg.setMonState(obj.getObjMonState());
            Collection<AlarmObjInstance> alarmObjInstances = new ArrayList<AlarmObjInstance>();
            obj.setAlarmId(iEventID);
            obj.setAlarmName(strAlarmName);
            obj.setDevID(neid);
            /*[[修正对象类型]]*/
            obj.setObjType(GetAsonPlaneAlarmSuppressTask.getRealObjType(objType));
            obj.setObjInstance(instanceName);
            // The stored severity string is parsed as an integer and lowered by one before
            // translation; for example "3" is passed as 2. A non-numeric severity throws
            // NumberFormatException.
            obj.setSeverity(obj.translateSeverityToStr(Integer.parseInt(obj.getSeverity()) - 1));
            alarmObjInstances.add(obj);
            almCfg.setMonState(obj.getObjMonState());
            almCfg.addAlarmObjInstances(alarmObjInstances);
            mapObjInstance.add(almCfg);
            
        }
        // The NE-level collection is null, so decodeForTask builds only the object-level group.
        IAsnTranslationContext asnTranslatorContext = decodeForTask(neid, mapObjInstance,null);
        service(asnTranslatorContext);
        encodeForTask(asnTranslatorContext, rsp);
        
    }
    
    @Override
	protected Integer getAsnBestEffort(QAsnSetAlmSuppressReq req) {
		return 0;
	}
	@Override
	protected byte[] getAsnTaskFlag(QAsnSetAlmSuppressReq req) {
		return "".getBytes();
	}
    
    /**
     * <p>[根据TTPID 获取对象类型和实例]</p>
     * @param singleTTP
     * @return 对象类型/实例
     */
    public static Map<Integer,String> getObjInstanceByTTP(QAsnTTPIndex singleTTP)
    {
        
        Map<Integer,String> mapObjTypeAndInstance = new HashMap<Integer,String>();
        /* [[获取对象类型和实例FDN]] */
        int objType = singleTTP.fbTpye;
        String strOjbInstance = new String(singleTTP.objID.strFDN);
        mapObjTypeAndInstance.put(objType, strOjbInstance);
        return mapObjTypeAndInstance;
    }
    
    /**
     * Clears both output collections, then places the single TTP target either in alarmSingleObjs,
     * when its instance name is "NE", or in alarmObjs under the TTP's NE ID as a template instance
     * carrying type and instance name. Because the map was just cleared, the lookup below always
     * starts from no entry for this device.
     */
    private void getAlarmObj(QAsnTTPIndex ttpID,Map<Integer, Collection<AlarmObjInstance>> alarmObjs, Collection<Integer> alarmSingleObjs)
    {
        /*[[网元ID为索引]]*/
        
        alarmObjs.clear();
        alarmSingleObjs.clear();
        
        AlarmObjInstance tmpInstance = new AlarmObjInstance();
        int iDevID = ttpID.neID;
        
        /*[[根据TTP获取实例名]]*/
		Map<Integer,String> mapObjTypeAndInstance =  getObjInstanceByTTP(ttpID);
        Iterator<Map.Entry<Integer,String>> it =
            mapObjTypeAndInstance.entrySet().iterator();
        
        if(!it.hasNext()){
            return;
        }
        Map.Entry<Integer,String> entry = (Map.Entry<Integer,String>)it.next();
        String strOjbInstance = entry.getValue();
        if("NE".equals(strOjbInstance))
        {
            alarmSingleObjs.add(iDevID);
            return;
        }
        tmpInstance.setObjInstance(strOjbInstance);
        tmpInstance.setObjType(entry.getKey());
        
        /*[[查找网元下所有OBJECT，若有，放置链表]]*/
        Collection<AlarmObjInstance> tmpAlarmObjInstance = alarmObjs.get(iDevID);
        if (null == tmpAlarmObjInstance)
        {
            tmpAlarmObjInstance = new ArrayList<AlarmObjInstance>();
            tmpAlarmObjInstance.add(tmpInstance);
            alarmObjs.put(iDevID, tmpAlarmObjInstance);
        }/*[["未找到指定网元FDN对应的OBJECT列表，新加;找到，加到ObjetList列表中]]*/
        else
        {
            tmpAlarmObjInstance.add(tmpInstance);
        }
        
        return;
    }
    /**
     * 获取对象类型
     * @return
     */
    public int getObjType()
    {
        return objType;
    }
    /**
     * 设置对象类型
     * @param objType
     */
    public void setObjType(int objType)
    {
        this.objType = objType;
    }
    
    
    /**
     * Overwrites objMonState on every given instance with iFlag.
     */
    private void setObjInstanceSuppFlag(Collection<AlarmObjInstance> AlarmObjInstances, int iFlag)
    {
        for(AlarmObjInstance item: AlarmObjInstances)
        {
            item.setObjMonState(iFlag);
        }    
    }
}
