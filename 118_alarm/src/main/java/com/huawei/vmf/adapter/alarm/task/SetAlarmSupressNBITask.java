/*
 * Applies the alarm suppression settings in a northbound request to the alarm configuration of the
 * devices behind each TTP. executeTask handles the TTPs one at a time. getAlarmObj resolves a TTP
 * either to its device as a whole or to one typed object instance, and each known event ID in the
 * suppression list becomes an AlarmCfg that carries the suppress flag. decodeForTask wraps those
 * configs in a fresh MODIFY transaction context, service runs that context through the service
 * registered for Fm, and encodeForTask appends each Fm's outcome to the shared response. Because
 * every TTP gets its own context, each TTP is applied before the next one is looked at.
 */
package com.huawei.vmf.adapter.alarm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnEventSuppressSeqOf;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnEventSuppressStru;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSetAlmSuppressReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSetAlmSuppressRsp;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;
import com.huawei.vmf.adapter.alarm.common.AlarmCommon;
import com.huawei.vmf.adapter.alarm.common.AlarmStaticInfo;
import com.huawei.vmf.adapter.alarm.service.AlarmSupressServiceNBI;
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

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class SetAlarmSupressNBITask extends AbstractConfigQTask<QAsnSetAlmSuppressReq, QAsnSetAlmSuppressRsp>
{
    /**
     * Compared against the result of AlarmStaticInfo.getAlarmNameByID; an event ID whose name
     * equals this constant is logged and skipped, and no AlarmCfg is built for it.
     */
    public static final String UNKNOWN_ALARMNAME = "";

    private static final Logger LOGGER = LoggerFactory.getLogger(SetAlarmSupressNBITask.class);

    public SetAlarmSupressNBITask(EOperationType operType)
    {
        super(operType);
        // Registers AlarmSupressServiceNBI as the composite service for Fm, the root type under
        // which decodeForTask records every change.
        addMoCompositeService(Fm.class, new AlarmSupressServiceNBI());
    }

    /**
     * Does nothing; executeTask builds one context per TTP through decodeForTask instead of
     * relying on a single decoded context.
     */
    @Override
    protected void decode(QAsnSetAlmSuppressReq req, Task task, IAsnTranslationContext asnTranslatorContext)
    {

    }

    /**
     * Builds a MODIFY context for one device from two groups of configs. Object-scoped configs are
     * recorded as a modified Fm, each AlarmCfg as modified in its object instances, and each
     * instance as modified in objMonState. Device-scoped configs are recorded as a modified Fm
     * plus each AlarmCfg modified in monState. A null or empty group adds nothing, so when both
     * groups are empty the context carries no changes.
     */
    protected IAsnTranslationContext decodeForTask(int iDevID, Collection<AlarmCfg> mapObjInstance,
            Collection<AlarmCfg> SingleInstanceForAlarm)
    {
        IAsnTranslationContext asnTranslatorContext = new AsnTranslationContext();

        // 创建事务上下文
        Context context = new Context();
        asnTranslatorContext.setTransactionContext(context);
        asnTranslatorContext.setOperType(EOperationType.MODIFY);
        // 对象映射
        if (!CollectionUtils.isEmpty(mapObjInstance))
        {
            // Fm is the parent object for this device; the changed-property name given to it is
            // the AlarmCfg class name, which marks its alarm configs as what changed.
            Fm mo = new Fm();
            mo.setDevID(iDevID);
            mo.addAlarmCfgs(mapObjInstance);

            // 添加到修改列表
            IMOChangeRecord<Fm> record = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(Fm.class);

            IMOChangeRecord<AlarmCfg> almCfgrecord = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(AlarmCfg.class);

            IMOChangeRecord<AlarmObjInstance> instanceRecord = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(AlarmObjInstance.class);
            record.addModify(mo, new PropertyChangeItem(AlarmCfg.class.getName()));
            for (Object obj : mapObjInstance)
            {
                AlarmCfg almCfg = (AlarmCfg) obj;
                almCfgrecord.addModify(almCfg, new PropertyChangeItem(AlarmObjInstance.class.getName()));
                Collection<AlarmObjInstance> alarmObjInstances = almCfg.getAlarmObjInstances();
                for (Object objInst : alarmObjInstances)
                {
                    AlarmObjInstance almObjInst = (AlarmObjInstance) objInst;
                    instanceRecord.addModify(almObjInst, new PropertyChangeItem("objMonState"));
                }
            }

        }

        if (!CollectionUtils.isEmpty(SingleInstanceForAlarm))
        {
            Fm mo = new Fm();
            mo.setDevID(iDevID);
            mo.addAlarmCfgs(SingleInstanceForAlarm);

            // 添加到修改列表
            IMOChangeRecord<Fm> record = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(Fm.class);

            IMOChangeRecord<AlarmCfg> almCfgrecord = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(AlarmCfg.class);

            record.addModify(mo, new PropertyChangeItem(AlarmCfg.class.getName()));

            for (Object obj : SingleInstanceForAlarm)
            {
                AlarmCfg almCfg = (AlarmCfg) obj;
                almCfgrecord.addModify(almCfg, new PropertyChangeItem("monState"));
            }
        }
        return asnTranslatorContext;
    }

    @Override
    protected void encode(QAsnSetAlmSuppressRsp rsp,
            IAsnTranslationContext asnTranslatorContext)
    {

    }

    @Override
    protected void executeTask(QAsnSetAlmSuppressReq req, QAsnSetAlmSuppressRsp rsp, Task task)
    {
        // A null request returns without touching rsp, so rsp.result.result stays at whatever the
        // caller set.
        if (null == req)
        {
            LOGGER.error("SetAlarmSupressNBITask.executeTask failed,req=null !");
            return;
        }
        LOGGER.info("SetAlarmSupressNBITask executeTask");

        QAsnEventSuppressSeqOf almSuppList = req.almSuppList;
        QAsnTTPIndexList ttpIDs = req.ttpIDs;
        // Each TTP is decoded, serviced and encoded on its own, so a later failed TTP's
        // encodeForTask overwrites rsp.result.result, and every TTP adds to the same errList.
        rsp.result.result = 0;
        for (Object obj : ttpIDs)
        {
            // New collections for every TTP, so no config built for one TTP is carried into the
            // next.
            Map<Integer, Collection<AlarmObjInstance>> alarmObjs = new HashMap<Integer, Collection<AlarmObjInstance>>();
            Collection<Integer> alarmSingleObjs = new ArrayList<Integer>();
            Collection<AlarmCfg> mapObjInstance = new ArrayList<AlarmCfg>();
            Collection<AlarmCfg> SingleInstanceForAlarm = new ArrayList<AlarmCfg>();

            QAsnTTPIndex ttpID = (QAsnTTPIndex) obj;
            // Fills at most one of the two outputs, and neither when the TTP resolves to no
            // object.
            getAlarmObj(ttpID, alarmObjs, alarmSingleObjs);
            if (!alarmObjs.entrySet().iterator().hasNext() && alarmSingleObjs.isEmpty())
            {
                // A TTP with no resolvable object sets this code and returns at once, so any later
                // TTPs in the request are not processed, while earlier TTPs have already been
                // serviced.
                rsp.result.result =1107499878;
                return;
            }
            int j = almSuppList.size();
            for (int i = 0; i < j; i++)
            {
                QAsnEventSuppressStru almSupp = (QAsnEventSuppressStru) almSuppList.get(i);

                int iEventID = almSupp.almEventID.eventID;
                String strAlarmName = AlarmStaticInfo.getAlarmNameByID(iEventID);
                if (SetAlarmSupressNBITask.UNKNOWN_ALARMNAME.equals(strAlarmName))
                {
                    LOGGER.error("invalid iEventID");
                    continue;
                }
                // alarmObjs holds at most one key, the TTP's neID. This loop therefore builds one
                // AlarmCfg per known event for an object-scoped TTP and does nothing for a
                // device-scoped one.
                for (Map.Entry<Integer, Collection<AlarmObjInstance>> entry : alarmObjs.entrySet())
                {
                    AlarmCfg almCfg = new AlarmCfg();
                    almCfg.setAlarmName(strAlarmName);
                    Map<Integer, Collection<AlarmObjInstance>> eventObjs = new HashMap<Integer, Collection<AlarmObjInstance>>();
                    // Resolves the TTP again only to obtain instance objects for this event; the
                    // list passed in for device-scoped targets is thrown away.
                    getAlarmObj(ttpID, eventObjs, new ArrayList<Integer>());
                    Collection<AlarmObjInstance> eventInsts = eventObjs.get(entry.getKey());
                    almCfg.addAlarmObjInstances(eventInsts);
                    for (AlarmObjInstance almInst : eventInsts)
                    {
                        // Each event gets its own instance objects, so its suppress flag is kept
                        // apart from the other events' flags.
                        almInst.setObjMonState(almSupp.suppress);
                    }
                    mapObjInstance.add(almCfg);
                }

                // A device-scoped TTP carries the flag on the AlarmCfg itself as monState, with no
                // object instances.
                if (!alarmSingleObjs.isEmpty())
                {
                    AlarmCfg almCfg = new AlarmCfg();
                    almCfg.setAlarmName(strAlarmName);
                    almCfg.setMonState(almSupp.suppress);
                    SingleInstanceForAlarm.add(almCfg);
                }
            }

            // Decode, service and encode must run in this order, because encodeForTask reads the
            // per-Fm results that service stores in the context's OperResult.
            IAsnTranslationContext asnTranslatorContext = decodeForTask(ttpID.neID, mapObjInstance,
                    SingleInstanceForAlarm);
            service(asnTranslatorContext);
            encodeForTask(asnTranslatorContext, rsp);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnSetAlmSuppressReq req)
    {
        return 0;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnSetAlmSuppressReq req)
    {
        return "".getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Reports one error entry per changed Fm. result takes the code of any failed Fm, so the
     * last failure seen wins.
     */
    private void encodeForTask(IAsnTranslationContext asnTranslatorContext, QAsnSetAlmSuppressRsp rsp)
    {
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<Fm> RspRecord = context.getChangeRecord(Fm.class);
        Set<Fm> mos = RspRecord.getAllChanges();

        OperResult result = asnTranslatorContext.getTransactionContext().getOperResult();
        for (Fm sinlgemo : mos)
        {

            if (null == rsp.result.errList)
            {
                rsp.result.errList = new QAsnErrInfoList();
            }
            QAsnErrInfo asnErrInfo = new QAsnErrInfo();
            // An Fm with no ErrorInfo counts as a success and is reported with errCode 0 and no
            // description.
            ErrorInfo err = result.getMoOperResult(sinlgemo);
            if (err != null)
            {
                // 失败
                asnErrInfo.errCode = err.getErrorCode();
                // strOperDesc stays unset when the error carries no message.
                if (null != err.getErrorMessage())
                {
                    asnErrInfo.strOperDesc = err.getErrorMessage().getBytes(StandardCharsets.UTF_8);
                }
                rsp.result.result = err.getErrorCode();
            }
            else
            {
                // 成功
                asnErrInfo.errCode = 0;
            }
            rsp.result.errList.add(asnErrInfo);
        }
    }

    /**
     * Resolves a TTP to its alarm target, first clearing both outputs so the caller can reuse
     * them. Only the first entry of the type-to-instance map from AlarmCommon.getObjInstanceByTTP
     * is used. An instance of "NE" puts the TTP's neID into alarmSingleObjs. Any other instance
     * becomes one AlarmObjInstance of that type, stored under the neID key in alarmObjs. An empty
     * map leaves both outputs empty.
     */
    private void getAlarmObj(QAsnTTPIndex ttpID, Map<Integer, Collection<AlarmObjInstance>> alarmObjs,
            Collection<Integer> alarmSingleObjs)
    {
        alarmObjs.clear();
        alarmSingleObjs.clear();
        AlarmObjInstance tmpInstance = new AlarmObjInstance();
        int iDevID = ttpID.neID;
        Map<Integer, String> mapObjTypeAndInstance = AlarmCommon.getObjInstanceByTTP(ttpID);

        Iterator<Map.Entry<Integer, String>> it = mapObjTypeAndInstance.entrySet().iterator();
        if (!it.hasNext())
        {
            return;
        }
        Map.Entry<Integer, String> entry = it.next();
        String strOjbInstance = entry.getValue();
        if ("NE".equals(strOjbInstance))
        {
            alarmSingleObjs.add(iDevID);
            return;
        }
        tmpInstance.setObjInstance(strOjbInstance);
        tmpInstance.setObjType(entry.getKey());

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
