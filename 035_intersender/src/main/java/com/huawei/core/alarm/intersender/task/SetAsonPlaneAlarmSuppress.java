/*
 * Turns a request to suppress or unsuppress alarms on the ASON plane into per-TTP change
 * transactions, and writes per-object results into the response. executeTask walks the request's
 * TTP list. For each TTP, getAlarmObj sorts the target into either a whole network element or one
 * object instance, and every known event ID in almSuppList is then expanded into AlarmCfg entries
 * for that target. decodeForTask wraps those entries in a fresh MODIFY transaction context, which
 * is then passed to service; the constructor registers AlarmSuppressServiceAson for Fm.
 * encodeForTask appends the outcome to the shared response, and decode and encode stay empty
 * because all the work happens per TTP inside executeTask.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.alarm.intersender.service.AlarmSuppressServiceAson;
import com.huawei.core.alarm.overqx.common.AlarmStaticInfo;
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
import com.huawei.vmf.adapter.fservice.fm.model.AlarmCfg;
import com.huawei.vmf.adapter.fservice.fm.model.AlarmObjInstance;
import com.huawei.vmf.adapter.fservice.fm.model.Fm;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * [功能描述]: ASON平面屏蔽指定告警<br/>
 * [功能详细描述]: <br/>
 *
 */
public class SetAsonPlaneAlarmSuppress extends AbstractConfigQTask<QAsnSetAlmSuppressReq, QAsnSetAlmSuppressRsp>
{   
    /**
     * 
     * 告警中AlarmName属性和其他平面一致。在SPTN/ASON平面，这部分属性通过查表获取。未获取到时，使用该值
     */
    public static final String UNKNOWN_ALARMNAME = "";
    
    private static final Logger LOGGER = LoggerFactory.getLogger(SetAsonPlaneAlarmSuppress.class);   
    
    /**
     * 
     * 构造函数<br/>
     * @param operType 操作码
     */
    public SetAsonPlaneAlarmSuppress(EOperationType operType)
    {
        // The operation code goes to the base task. The service registered next is attached to Fm,
        // the type whose change record encodeForTask later reads.
        super(operType);
        this.addMoCompositeService(Fm.class, new AlarmSuppressServiceAson());     
    }

    /**
     * 
     * 解码入口，只解析参数<br/>
     * @param req 北向网口请求消息
     * @param task 任务对象
     * @param asnTranslatorContext 资源
     */
    @Override
    protected void decode(QAsnSetAlmSuppressReq req, Task task, IAsnTranslationContext asnTranslatorContext)
    {
     // 本任务没有在这里解析的操作,允许为空
    }
    
    /**
     * 
     * 构造任务上下文，填写变更记录<br/>
     * @param iDevID 网元ID
     * @param mapObjInstance 带对象实例的告警配置
     * @param SingleInstanceForAlarm 整网元的告警配置
     * @return 任务用的资源
     */
    @SuppressWarnings("unchecked")
    protected IAsnTranslationContext decodeForTask(int iDevID, Collection<AlarmCfg> mapObjInstance, Collection<AlarmCfg> SingleInstanceForAlarm)
    {
        // A new context is built on every call, so each TTP in executeTask gets its own
        // transaction and change records, and nothing carries over between TTPs.
        IAsnTranslationContext asnTranslatorContext = (IAsnTranslationContext)new AsnTranslationContext();
        
        Context context = new Context();
        // 设置上下文
        asnTranslatorContext.setTransactionContext(context);
        
        /**
         * 该任务只设置操作码为修改
         */
        asnTranslatorContext.setOperType(EOperationType.MODIFY);
        // Object-level configs are recorded at three levels: the Fm on its AlarmCfg property, each
        // AlarmCfg on its AlarmObjInstance property, and each instance on objMonState. A null or
        // empty collection skips the whole block.
        if (mapObjInstance != null && !mapObjInstance.isEmpty())
        {
            Fm mo = new Fm();
            mo.setDevID(iDevID);
            mo.addAlarmCfgs(mapObjInstance);          
            IMOChangeRecord<Fm> record = asnTranslatorContext.getTransactionContext().addChangeRecord(Fm.class);
            IMOChangeRecord<AlarmCfg> almCfgrecord = asnTranslatorContext.getTransactionContext().addChangeRecord(AlarmCfg.class);
            IMOChangeRecord<AlarmObjInstance> instanceRecord = asnTranslatorContext.getTransactionContext().addChangeRecord(AlarmObjInstance.class);
            
            // The Fm change carries the AlarmCfg class name as its property, which marks its
            // config list as the changed part.
            record.addModify(mo, new PropertyChangeItem(AlarmCfg.class.getName()));
            // 遍历告警对象设备实例集合
            for (Object obj : mapObjInstance)
            {
                AlarmCfg almCfg = (AlarmCfg)obj;
                almCfgrecord.addModify(almCfg, new PropertyChangeItem(AlarmObjInstance.class.getName()));

                Collection<AlarmObjInstance> alarmObjInstances = almCfg.getAlarmObjInstances();
                for (Object objInst : alarmObjInstances)
                {
                    AlarmObjInstance almObjInst = (AlarmObjInstance)objInst;
                    instanceRecord.addModify(almObjInst, new PropertyChangeItem("objMonState"));
                }
            }  
        }
        
        // Whole-NE configs carry no instances, so only the Fm and each AlarmCfg are recorded, the
        // AlarmCfg on monState.
        if (SingleInstanceForAlarm != null && !SingleInstanceForAlarm.isEmpty())
        {
            Fm mo = new Fm();
            mo.setDevID(iDevID);
            mo.addAlarmCfgs(SingleInstanceForAlarm);
            IMOChangeRecord<Fm> record = asnTranslatorContext.getTransactionContext().addChangeRecord(Fm.class);
            IMOChangeRecord<AlarmCfg> almCfgrecord = asnTranslatorContext.getTransactionContext().addChangeRecord(AlarmCfg.class);
            record.addModify(mo, new PropertyChangeItem(AlarmCfg.class.getName()));
            
            // 遍历告警对象设备实例集合
            for (Object obj : SingleInstanceForAlarm)
            {
                AlarmCfg almCfg = (AlarmCfg)obj;
                almCfgrecord.addModify(almCfg, new PropertyChangeItem("monState"));
            }
        }       
        return asnTranslatorContext;
    }

	@Override
	protected void encode(QAsnSetAlmSuppressRsp rsp, IAsnTranslationContext asnTranslatorContext) {
      //本任务没有在这里编码的任务,允许为空
	}

    /**
     * 
     * 任务入口函数<br/>
     * @param req 请求消息
     * @param rsp 响应消息
     * @param task 任务对象
     */
    @Override
    protected void executeTask(QAsnSetAlmSuppressReq req, QAsnSetAlmSuppressRsp rsp, Task task)
    {
        // A null request only logs; rsp is left untouched.
        if (null == req)
        {
            LOGGER.error("SetAsonPlaneAlarmSuppress.executeTask failed,req=null !");
            return;
        }
        LOGGER.info("SetAsonPlaneAlarmSuppress executeTask");
        // 告警序列
        QAsnEventSuppressSeqOf almSuppList = req.almSuppList;
        QAsnTTPIndexList ttpIDs = req.ttpIDs;
        int j;
        // Each TTP is handled as an independent transaction. The four collections are recreated
        // per TTP, so targets from one TTP never leak into the next.
        for (Object obj : ttpIDs)
        {            
            Map<Integer, Collection<AlarmObjInstance>> alarmObjs = new HashMap<Integer, Collection<AlarmObjInstance>>();
            Collection<Integer> alarmSingleObjs = new ArrayList<Integer>();
            Collection<AlarmCfg> mapObjInstance = new ArrayList<AlarmCfg>();
            Collection<AlarmCfg> SingleInstanceForAlarm = new ArrayList<AlarmCfg>();
            QAsnTTPIndex ttpID = (QAsnTTPIndex)obj;            
            getAlarmObj(ttpID, alarmObjs, alarmSingleObjs);           
            Iterator<Map.Entry<Integer, Collection<AlarmObjInstance>>> it = alarmObjs.entrySet().iterator();
            // If the TTP yields no target, the parameter-error code is written and the method
            // returns at once. Later TTPs are then not processed, and entries that earlier TTPs
            // already added to errList stay in rsp.
            if (!it.hasNext() && alarmSingleObjs.isEmpty()) 
            {
                // 参数无效错误码
                rsp.result.result = 1107499878;
                return;
            }
            // j is re-read per TTP from the same almSuppList, so every TTP receives every
            // requested suppression entry.
            j = almSuppList.size();
            for (int i = 0; i < j; i++)
            {
                QAsnEventSuppressStru almSupp = (QAsnEventSuppressStru)almSuppList.get(i);
                int iEventID = almSupp.almEventID.eventID;
                // Event IDs whose name lookup returns UNKNOWN_ALARMNAME are logged and skipped,
                // and the remaining entries are still processed.
                String strAlarmName = AlarmStaticInfo.getAlarmNameByID(iEventID);
                if (UNKNOWN_ALARMNAME.equals(strAlarmName))
                {
                    LOGGER.error("invalid iEventID " + iEventID);
                }
                // 本侧告警ID一样由一个告警对象类型需要产生对象实例
                else
                {
                    // 遍历告警对象设备实例集合
                    for (Map.Entry<Integer, Collection<AlarmObjInstance>> entry : alarmObjs.entrySet())
                    {
                        // One AlarmCfg is built per event and per device entry. It holds new
                        // instances copied from the device's instances rather than the originals,
                        // so each event gets its own objMonState and possibly its own objType.
                        AlarmCfg almCfg = new AlarmCfg();
                        almCfg.setAlarmName(strAlarmName);
                        ArrayList<AlarmObjInstance> list = new ArrayList<AlarmObjInstance>(entry.getValue().size());
                        for (AlarmObjInstance almInst : entry.getValue())
                        {
                            AlarmObjInstance instance = new AlarmObjInstance();
                            // objMonState takes the suppress flag with its low bit flipped:
                            // suppress 1 gives 0 and suppress 0 gives 1. The whole-NE branch below
                            // stores suppress unchanged in monState.
                            instance.setObjMonState(almSupp.suppress ^ 1);
                            instance.setAlarmName(almInst.getAlarmName());
                            instance.setDevID(almInst.getDevID());
                            instance.setFdn(almInst.getFdn());
                            instance.setObjInstance(almInst.getObjInstance());
                            instance.setVrID(almInst.getVrID());
                            // An instance whose type from the TTP is 65 takes its type from the
                            // event ID through getObjType instead. For example, event 13040 with
                            // type 65 becomes type 185, and an event not listed there becomes 0.
                            if (almInst.getObjType().intValue() == 65){
                                instance.setObjType(getObjType(iEventID));
                            }else {
                                instance.setObjType(almInst.getObjType()); 
                            }                           
                            list.add(instance);
                        }
                        almCfg.addAlarmObjInstances(list);
                        mapObjInstance.add(almCfg);
                    }
                    // One AlarmCfg is added per NE entry without reading the entry itself.
                    // getAlarmObj adds a single neID in the NE case, so each valid event yields
                    // one whole-NE config.
                    for (Object almSingleObj : alarmSingleObjs)
                    {
                        AlarmCfg almCfg = new AlarmCfg();
                        almCfg.setAlarmName(strAlarmName);
                        almCfg.setMonState(almSupp.suppress);
                        SingleInstanceForAlarm.add(almCfg);
                    }
                }
            }
            // The TTP's neID becomes the device ID of the Fm objects built in decodeForTask.
            IAsnTranslationContext asnTranslatorContext = decodeForTask(ttpID.neID, mapObjInstance, SingleInstanceForAlarm);
            // service runs the transaction on this context, and encodeForTask then reads that
            // context's Fm change record and operation result.
            service(asnTranslatorContext);        
            // Each call appends to the same errList, and an error code set for an earlier TTP is
            // kept when a later TTP succeeds.
            encodeForTask(asnTranslatorContext, rsp);
        }       
    }
    
    /**
     * 
     * 根据告警ID获取告警对象类型，未匹配时返回0<br/>
     * @param alarmID 告警ID
     * @return 告警类型
     */
    private int getObjType(int alarmID){         
        // Event IDs 13038 and 13039 share one result, as do 13040 and 13041, while 13042 has its
        // own. Any other ID falls through to 0, which replaces the object type in executeTask.
        switch(alarmID){
        case 13038:
        case 13039:
            return 183;
        case 13040:
        case 13041:
            return 185;
        case 13042:
            return 180;
        default:
            return 0;
        }        
    }

	/**
     * 
     * 获取尽力而为标志，本任务固定返回0<br/>
     * 
     * @param req 北向网口请求消息
     * @return 返回0
     */
    @Override
    protected Integer getAsnBestEffort(QAsnSetAlmSuppressReq req)
    {
        return 0;
    }

    /**
     * 获取任务的标识，本任务返回空标识<br/>
     * @param req 北向网口请求消息
     * @return 返回用户自定义的TaskFlag
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnSetAlmSuppressReq req)
    {
        return "".getBytes();
    }
	
    /**
     * 
     * 任务编码函数<br/>
     * 
     * @param asnTranslatorContext 任务用的资源
     * @param rsp 响应消息
     */
    private void  encodeForTask(IAsnTranslationContext asnTranslatorContext, QAsnSetAlmSuppressRsp rsp)
    {
        // Only Fm-level changes are reported. The response gets one QAsnErrInfo per Fm in the
        // change record, however many AlarmCfg or instance changes that Fm holds.
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<Fm> RspRecord = context.getChangeRecord(Fm.class);
        Set<Fm> mos = RspRecord.getAllChanges();
        OperResult result = asnTranslatorContext.getTransactionContext().getOperResult();
        // The result starts at 0 before any entry is added and is overwritten by the error code of
        // each Fm that has one. If several fail, the last error code is kept.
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
            // The result is looked up by the Fm instance itself. A missing entry counts as success
            // and is reported with errCode 0.
            ErrorInfo err = result.getMoOperResult(sinlgemo);
            if (err != null)
            {
                asnErrInfo.errCode = err.getErrorCode();
                if (null != err.getErrorMessage())
                {
                    // The message is turned into bytes with the platform default charset, since
                    // getBytes is called without one.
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
    
    
    /**
     * 获取对象实例
     * @param singleTTP
     * @return
     */
    public static Map<Integer, String>  getObjInstanceByTTP(QAsnTTPIndex singleTTP)
    {      
        // The returned map always holds exactly one entry: the TTP's fbTpye mapped to its FDN,
        // which is decoded from the strFDN bytes with the default charset.
        Map<Integer, String> mapObjTypeAndInstance = new HashMap<Integer, String>();
        int objType = singleTTP.fbTpye;
        String strOjbInstance = new String(singleTTP.objID.strFDN);
        mapObjTypeAndInstance.put(objType, strOjbInstance);
        
        return mapObjTypeAndInstance;
    }
    
    /**
     * 解析ttpid相关参数
     * 解析出告警ID，及解析出对应具体告警设备
     * @param alarmObj
     */
    private void  getAlarmObj(QAsnTTPIndex ttpID, Map<Integer, Collection<AlarmObjInstance>> alarmObjs, Collection<Integer> alarmSingleObjs)
    {
        // Both output collections are cleared first, so the caller's contents are replaced rather
        // than added to.
        alarmObjs.clear();
        alarmSingleObjs.clear();
        
        AlarmObjInstance tmpInstance = new AlarmObjInstance();
        int iDevID = ttpID.neID;

        // The map from getObjInstanceByTTP has one entry, so only that first entry is examined.
        Map<Integer, String> mapObjTypeAndInstance = getObjInstanceByTTP(ttpID);
        Iterator<Map.Entry<Integer, String>> it = mapObjTypeAndInstance.entrySet().iterator(); 
        if (!it.hasNext())
        {
            return;
        }
        Map.Entry<Integer, String> entry = it.next();
        // An FDN of exactly "NE" selects the whole network element. The neID goes into
        // alarmSingleObjs, and no object instance is created.
        String strOjbInstance = entry.getValue();
        // 特例a：整网元
        if (("NE").equals(strOjbInstance))
        {
            // 添加网元
            alarmSingleObjs.add(iDevID);
            return;
        }
        // 普通情况
        else
        {
            // Otherwise one template instance is built with only the object instance string and
            // type set. executeTask later copies its other fields as they stand.
            tmpInstance.setObjInstance(strOjbInstance);
            tmpInstance.setObjType(entry.getKey());
            // Instances are grouped by neID. Because the map was just cleared, the first branch is
            // the one taken for a single TTP.
            Collection<AlarmObjInstance> tmpAlarmObjInstance = alarmObjs.get(iDevID);
            if (null == tmpAlarmObjInstance)
            {
                tmpAlarmObjInstance = new ArrayList<AlarmObjInstance>();
                tmpAlarmObjInstance.add(tmpInstance);
                alarmObjs.put(iDevID, tmpAlarmObjInstance);
            }
            else
            {
                tmpAlarmObjInstance.add(tmpInstance);
            }
        }
    }    
    
    
    /**
     * 设置告警表中对象监控属性
     * @param AlarmObjInstances
     * @param iFlag
     */
    private void  setObjInstanceSuppFlag(Collection<AlarmObjInstance> AlarmObjInstances, int iFlag)
    {
        // Writes the same monitor state onto every instance in place; an empty collection changes
        // nothing.
        for (AlarmObjInstance item : AlarmObjInstances)
        {
            item.setObjMonState(iFlag);
        }
    }
}
