/*
 * Turns committed MO changes into report events. Registrations map an MO class to one or more
 * EventReportRegisterInfo entries. handleChanges reads the change record for each registered class
 * from the transaction context and handles its creates, then its modifies, then its deletes. Each
 * phase groups the changed MOs by the registrations whose flag carries that phase's bit; a modify
 * also needs one of the registration's watched properties to have changed, and a matching
 * registration with the ignore bit stops later registrations from taking that MO. Each group then
 * passes through the registration's filter and handler, split into chunks when a maximum data size
 * is set.
 */
package com.huawei.vmf.adapter.framework.notify.reportfm;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Flag bits combine by OR. For example, 21 = CREATE_FLAG | DELETE_FLAG | IGNORE_NEXT_HANDLE_FLAG
 * reports creates and deletes non-reliably and keeps later registrations from seeing those MOs.
 */
public class EventReportFrameOnMoChanged extends AbstractMOChangeListener
{
    /*
     * 创建标志位
     */
    public static final long CREATE_FLAG = 1;

    /*
     * 删除标志位
     */
    public static final long DELETE_FLAG = 4;

    /*
     * 修改标志位
     */
    public static final long MODIFY_FLAG = 2;

    /*
     * 标志位
     * 可靠事件标志位
     */
    public static final long RELIABLE_EVENT_FLAG = 8;

    /*
     * 标志位
     * 可忽略后续事件标志位
     */
    public static final long IGNORE_NEXT_HANDLE_FLAG = 16;

    /**
     * Holds the registrations for each MO class, in registration order; that order decides which
     * registrations an ignore bit cuts off. Its key set is also the set of tracked MO types.
     */
    final ConcurrentMap<Class<? extends MO>, Collection<EventReportRegisterInfo>> eventForMo =
        new ConcurrentHashMap<Class<? extends MO>, Collection<EventReportRegisterInfo>>();

    private static final Logger LOGGER = LoggerFactory.getLogger(EventReportFrameOnMoChanged.class);

    @Override
    public Logger getLogger()
    {
        return LOGGER;
    }

    /**
     * Returns the live key set, so classes registered later also appear in it.
     */
    @Override
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        return eventForMo.keySet();
    }

    /**
     * One translation context, bound to this transaction, is shared by every class and every phase
     * of this call. registerEventHandler, the only method here that adds keys, accepts only VmfMO
     * subclasses, and the casts rely on that.
     */
    @Override
    public void handleChanges(Context context) throws VMFException
    {
        IAsnTranslationContext translatorContext = new AsnTranslationContext();
        translatorContext.setTransactionContext(context);
        for(Map.Entry<Class<? extends MO>, Collection<EventReportRegisterInfo>> classCollectionEntry : eventForMo
            .entrySet())
        {
            handleChangeForMo((Class<? extends VmfMO>)classCollectionEntry.getKey(),
                (IMOChangeRecord<VmfMO>)context.getChangeRecord(classCollectionEntry.getKey()),
                classCollectionEntry.getValue(),
                translatorContext);
        }
    }

    /**
     * 注册事件回调的方法,当Mo发生变化时,事件处理模块将触发事件回调
     * @param moClazz        注册监控MO的类型
     * @param eventRecord    注册的监控处理时间信息类
     */
    public void registerEventHandler(Class<? extends VmfMO> moClazz, EventReportRegisterInfo eventRecord)
    {
        // The first registration for a class creates its list and later ones are appended, so
        // matching for a class runs in registration order.
        Collection<EventReportRegisterInfo> events = eventForMo.get(moClazz);

        if(null == events)
        {
            events = new LinkedList<EventReportRegisterInfo>();
            eventForMo.put(moClazz, events);
        }

        events.add(eventRecord);
    }

    /**
     * 注册事件回调的方法,当Mo发生变化时,事件处理模块将触发事件回调
     * @param mo             注册监控MO的类型
     * @param flag           注册监控事件的类型
     * @param rptAsn         事件结构体
     * @param translator     MO对象转换为具体上报类型的处理类
     * @param evnetId    qasn对应的事件号
     */
    public void registerEventHandler(Class<? extends VmfMO> mo, long flag,
        Class<? extends FStruct> rptAsn, IAsnTranslator<? extends FStruct, ? extends VmfMO> translator, int evnetId)
    {
        // Passes null for the watched properties, the handler, the constructor and the final
        // argument.
        registerEventHandler(mo, new EventReportRegisterInfo(flag, rptAsn, translator,evnetId, null, null,
            null, null));
    }

    /**
     * 注册事件回调的方法,当Mo发生变化时,事件处理模块将触发事件回调
     * @param mo             注册监控MO的类型
     * @param flag           注册监控事件的类型
     * @param rptAsn         事件结构体
     * @param translator     MO对象转换为具体上报类型的处理类
     * @param evnetId    qasn对应的事件号
     * @param onChangedProperties 属性修改后触发事件处理
     * @param handler        事件处理类
     * @param asnConstructor MO转换后构建为上报消息的部分处理类实现
     */
    public void registerEventHandler(Class<? extends VmfMO> mo, long flag,
        Class<? extends FStruct> rptAsn, IAsnTranslator<? extends FStruct, ? extends VmfMO> translator, int evnetId,
        Collection<String> onChangedProperties, EventReportIf handler,
        AbstractRtpAsn1Constructor<? extends FStruct> asnConstructor)
    {
        // Uses the given handler and constructor as they are; the final argument stays null.
        registerEventHandler(mo, new EventReportRegisterInfo(flag, rptAsn, translator,evnetId, onChangedProperties,
            handler, asnConstructor, null));
    }

    /**
     * @param mo             注册监控MO的类型
     * @param flag           注册监控事件的类型
     * @param rptAsn         事件结构体
     * @param translator     MO对象转换为具体上报类型的处理类
     * @param itemPath       结构上报类型中存储上报列表成员的上层对象路径
     * @param evnetId    qasn对应的事件号
     * @param onChangedProperties 属性修改后触发事件处理
     */
    public void registerEventHandler(Class<? extends VmfMO> mo, long flag,
        Class<? extends FStruct> rptAsn, IAsnTranslator<? extends FStruct, ? extends VmfMO> translator,
        String itemPath, int evnetId, Collection<String> onChangedProperties)
    {
        // Same as the next overload, with a null handler.
        registerEventHandler(mo, flag, rptAsn, translator, itemPath, evnetId, onChangedProperties, null);
    }

    /**
     * @param mo             注册监控MO的类型
     * @param flag           注册监控事件的类型
     * @param rptAsn         事件结构体
     * @param translator     MO对象转换为具体上报类型的处理类
     * @param itemPath       结构上报类型中存储上报列表成员的上层对象路径
     * @param evnetId    qasn对应的事件号
     * @param onChangedProperties 属性修改后触发事件处理
     * @param handler        事件处理类
     */
    public void registerEventHandler(Class<? extends VmfMO> mo, long flag,
        Class<? extends FStruct> rptAsn, IAsnTranslator<? extends FStruct, ? extends VmfMO> translator,
        String itemPath, int evnetId, Collection<String> onChangedProperties, EventReportIf handler)
    {
        // Wraps itemPath in a DefaultRptAsn1constructor, so the encoded items are appended to the
        // collection found at that field path inside the report; a null or empty path means the
        // report object itself.
        registerEventHandler(mo, new EventReportRegisterInfo(flag, rptAsn, translator,evnetId, onChangedProperties,
            handler, new DefaultRptAsn1constructor(itemPath), null));
    }

    /**
     * A positive maximum data size selects the handler overload that splits the filtered MOs into
     * chunks of that size; zero or a negative value sends them in one call. The filter runs first
     * in both cases.
     */
    public void sendReport(EventReportRegisterInfo eventInfo, Collection<VmfMO> mos,
        IMOChangeRecord<VmfMO> changedRcd, IAsnTranslationContext translatorContext)
    {
        if(eventInfo.getMaxAsnDataSize() > 0)
        {
            eventInfo.getHandler().handle(eventInfo.getFilter().filte(mos, translatorContext),
                eventInfo.getMaxAsnDataSize(),
                changedRcd,
                translatorContext);
        }
        else
        {
            eventInfo.getHandler().handle(eventInfo.getFilter().filte(mos, translatorContext),
                changedRcd,
                translatorContext);
        }
    }

    /**
     * For each key found among the record's changes, returns the changed instance from the
     * transaction; the remaining keys are reloaded by key from the default DAO through a fresh
     * Context. Found MOs come first, then the loaded ones. If the query fails, the unresolved keys
     * themselves are added instead. A null or empty list is returned as given.
     */
    protected <T extends VmfMO> List<T> findVmfMos(Class<T> vmfMoClass, List<T> mos,
        Context context)
    {
        if(CollectionUtils.isEmpty(mos))
        {
            return mos;
        }
        IMOChangeRecord<T> record = context.getChangeRecord(vmfMoClass);
        List<T> result = new ArrayList<T>();
        List<T> notFinds = new ArrayList<T>();

        T findMO;
        for(T key : mos)
        {
            findMO = null;
            // A linear scan with equals for each key, so the cost grows as keys times changes.
            for(T mo : record.getAllChanges())
            {
                if(mo.equals((key)))
                {
                    findMO = mo;
                    break;
                }
            }
            if(findMO != null)
            {
                result.add(findMO);
            }
            else
            {
                notFinds.add(key);
            }
        }

        try
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(new Context());
            result.addAll(dao.queryByKey(vmfMoClass, notFinds, true));
        }
        catch(VMFException e)
        {
            this.getLogger().error("VplsEventHandler query mo failed!", e);
            result.addAll((Collection<T>)notFinds);
        }

        return result;
    }

    /**
     * Same lookup as the overload above, except that unresolved MOs are loaded with queryByFields,
     * with conditions passed through.
     */
    protected <T extends VmfMO> List<T> findVmfMos(Class<T> vmfMoClass, List<T> mos,
        String[] conditions, Context context)
    {
        if(CollectionUtils.isEmpty(mos))
        {
            return mos;
        }
        IMOChangeRecord<T> record = context.getChangeRecord(vmfMoClass);
        List<T> result = new ArrayList<T>();
        List<T> notFinds = new ArrayList<T>();
        T findMO;
        for(T key : mos)
        {
            findMO = null;
            for(T mo : record.getAllChanges())
            {
                if(mo.equals(key))
                {
                    findMO = mo;
                    break;
                }
            }
            if(findMO != null)
            {
                result.add(findMO);
            }
            else
            {
                notFinds.add(key);
            }
        }

        try
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(new Context());
            result.addAll(dao.queryByFields(vmfMoClass, conditions, notFinds, true));
        }
        catch(VMFException e)
        {
            this.getLogger().error("VplsEventHandler query mo failed!", e);
            result.addAll(notFinds);
        }

        return result;
    }

    /**
     * A null record sends nothing. Creates are reported before modifies, and modifies before
     * deletes.
     */
    protected void handleChangeForMo(Class<? extends VmfMO> moClazz,
        IMOChangeRecord<VmfMO> changedRcd, Collection<EventReportRegisterInfo> eventInfos,
         IAsnTranslationContext translatorContext)
    {
        if(changedRcd == null)
        {
            return;
        }

        handleCreateForMo(changedRcd.getCreates(), eventInfos, changedRcd,translatorContext);

        handleModifiedForMo(changedRcd.getModifies(), eventInfos, changedRcd,translatorContext);

        handleDeleteForMo(changedRcd.getDeletes(), eventInfos, changedRcd,translatorContext);
    }

    /**
     * Example: with registrations A (flag 17, create plus ignore) and B (flag 1) in that order,
     * every created MO goes to A only. If A's flag is 1 instead, each MO goes to both A and B.
     */
    private void handleCreateForMo(Collection<VmfMO> mos,
        Collection<EventReportRegisterInfo> eventInfos, IMOChangeRecord<VmfMO> changedRcd,
        IAsnTranslationContext translatorContext)
    {
        Map<EventReportRegisterInfo, Collection<VmfMO>> mosForEvent =
            new HashMap<EventReportRegisterInfo, Collection<VmfMO>>();

        for(VmfMO mo : mos)
        {
            for(EventReportRegisterInfo eventInfo : eventInfos)
            {
                if((eventInfo.getFlag() & CREATE_FLAG) == CREATE_FLAG)
                {
                    Collection<VmfMO> mosForEv = mosForEvent.get(eventInfo);
                    if(null == mosForEv)
                    {
                        mosForEv = new LinkedList<VmfMO>();
                        mosForEvent.put(eventInfo, mosForEv);
                    }
                    mosForEv.add(mo);

                    // The ignore bit acts only on a registration that matched, so a non-matching
                    // earlier registration never cuts off later ones.
                    if((eventInfo.getFlag() & IGNORE_NEXT_HANDLE_FLAG) == IGNORE_NEXT_HANDLE_FLAG)
                    {
                        // 忽略后续事件的处理,直接跳出循环
                        // 继续处理其他VMFMo数据
                        break;
                    }
                }
            }
        }

        // Sending waits until every MO is grouped, so each registration gets one sendReport call
        // per phase. The order between registrations follows HashMap iteration and is not fixed.
        for(Map.Entry<EventReportRegisterInfo, Collection<VmfMO>> mosForEventEntry : mosForEvent
            .entrySet())
        {
            EventReportRegisterInfo eventInfo = mosForEventEntry.getKey();
            Collection<VmfMO> tmpMos = mosForEventEntry.getValue();
            sendReport(eventInfo, tmpMos, changedRcd, translatorContext);
        }
    }

    /**
     * Same grouping as handleCreateForMo, keyed on DELETE_FLAG.
     */
    private void handleDeleteForMo(Collection<VmfMO> mos,
        Collection<EventReportRegisterInfo> eventInfos, IMOChangeRecord<VmfMO> changedRcd,
         IAsnTranslationContext translatorContext)
    {
        Map<EventReportRegisterInfo, Collection<VmfMO>> mosForEvent =
            new HashMap<EventReportRegisterInfo, Collection<VmfMO>>();
        for(VmfMO mo : mos)
        {
            for(EventReportRegisterInfo eventInfo : eventInfos)
            {
                if((eventInfo.getFlag() & DELETE_FLAG) == DELETE_FLAG)
                {
                    Collection<VmfMO> mosForEv = mosForEvent.get(eventInfo);
                    if(null == mosForEv)
                    {
                        mosForEv = new LinkedList<VmfMO>();
                        mosForEvent.put(eventInfo, mosForEv);
                    }
                    mosForEv.add(mo);

                    if((eventInfo.getFlag() & IGNORE_NEXT_HANDLE_FLAG) == IGNORE_NEXT_HANDLE_FLAG)
                    {
                        // 忽略后续事件的处理,直接跳出循环
                        // 继续处理其他VMFMo数据
                        break;
                    }
                }
            }
        }

        for(Map.Entry<EventReportRegisterInfo, Collection<VmfMO>> mosForEventEntry : mosForEvent
            .entrySet())
        {
            EventReportRegisterInfo eventInfo = mosForEventEntry.getKey();
            Collection<VmfMO> tmpMos = mosForEventEntry.getValue();
            sendReport(eventInfo, tmpMos, changedRcd,translatorContext);
        }
    }

    /**
     * Same grouping, but a registration matches only when it has MODIFY_FLAG and isChanged accepts
     * the MO. A registration that fails isChanged neither receives the MO nor applies its ignore
     * bit.
     */
    private void handleModifiedForMo(Collection<VmfMO> mos,
        Collection<EventReportRegisterInfo> eventInfos, IMOChangeRecord<VmfMO> changedRcd,
         IAsnTranslationContext translatorContext)
    {
        Map<EventReportRegisterInfo, Collection<VmfMO>> mosForEvent =
            new HashMap<EventReportRegisterInfo, Collection<VmfMO>>();

        for(VmfMO mo : mos)
        {
            for(EventReportRegisterInfo eventInfo : eventInfos)
            {
                if(((eventInfo.getFlag() & MODIFY_FLAG) == MODIFY_FLAG)
                    && (isChanged(mo, changedRcd, eventInfo)))
                {
                    Collection<VmfMO> mosForEv = mosForEvent.get(eventInfo);
                    if(null == mosForEv)
                    {
                        mosForEv = new LinkedList<VmfMO>();
                        mosForEvent.put(eventInfo, mosForEv);
                    }
                    mosForEv.add(mo);

                    if((eventInfo.getFlag() & IGNORE_NEXT_HANDLE_FLAG) == IGNORE_NEXT_HANDLE_FLAG)
                    {
                        // 忽略后续事件的处理,直接跳出循环
                        // 继续处理其他VMFMo数据
                        break;
                    }
                }
            }
        }

        for(Map.Entry<EventReportRegisterInfo, Collection<VmfMO>> mosForEventEntry : mosForEvent
            .entrySet())
        {
            EventReportRegisterInfo eventInfo = mosForEventEntry.getKey();
            Collection<VmfMO> tmpMos = mosForEventEntry.getValue();
            sendReport(eventInfo, tmpMos, changedRcd, translatorContext);;
        }
    }

    /**
     * With no watched properties, any modify counts; otherwise the MO counts as soon as any
     * watched property is modified. Example: when watching name and vlan, an MO whose only change
     * is vlan returns true.
     */
    private boolean isChanged(VmfMO mo, IMOChangeRecord<VmfMO> changedRcd,
        EventReportRegisterInfo event)
    {
        if(CollectionUtils.isEmpty(event.getOnChangedProperties()))
        {
            return true;
        }

        for(String propertyName : event.getOnChangedProperties())
        {
            if(changedRcd.isModified(mo, propertyName))
            {
                return true;
            }
        }
        return false;
    }
}
