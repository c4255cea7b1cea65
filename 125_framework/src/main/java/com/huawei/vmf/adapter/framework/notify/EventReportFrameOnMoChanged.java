/*
 * Turns the create, modify and delete changes recorded in a transaction into report events for
 * registered MO classes. Registrations are kept per MO class in eventForMo. handleChanges walks
 * every registered class, takes that class's change record from the context, and processes
 * creates, then modifies, then deletes. For each kind, MOs are grouped by the registrations whose
 * flags match, and each group goes to sendReport. sendReport either hands the group to a custom
 * EventReportIf handler or builds a report struct by encoding each MO into a field path of a new
 * report instance. The report is then sent as a reliable event to the devices involved, or as an
 * unreliable one.
 */
package com.huawei.vmf.adapter.framework.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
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

/**
 * 事件上报处理mo
 * <br/>
 */
public class EventReportFrameOnMoChanged extends AbstractMOChangeListener
{
    /**
     * The flags are bit masks OR-ed into EventReportRegisterInfo's flag, with values 1, 2, 4, 8,
     * 16 and 32. For example, CREATE_FLAG | RELIABLE_EVENT_FLAG = 0x01 | 0x08 = 9 reports
     * creations as reliable events.
     */
    public static final long CREATE_FLAG = 0x01;

    /**
     * 修改标记
     */
    public static final long MODIFY_FLAG = 0x01 << 1;

    /**
     * 删除标记
     */
    public static final long DELETE_FLAG = 0x01 << 2;

    /**
     * 可靠事件
     */
    public static final long RELIABLE_EVENT_FLAG = 0x01 << 3;

    /**
     * 匹配后不再继续匹配后续事件
     */
    public static final long IGNORE_NEXT_HANDLE_FLAG = 0x01 << 4;

    /**
     * 不批量发送
     */
    public static final long NOBULK_SEND_FLAG = 0x01 << 5;

    /**
     * Registrations per tracked MO class are kept in a list in registration order. That order
     * matters because IGNORE_NEXT_HANDLE_FLAG stops matching at the first hit. The map's key set
     * is what getTrackMoType exposes.
     */
    final ConcurrentMap<Class<? extends MO>, Collection<EventReportRegisterInfo>> eventForMo = new ConcurrentHashMap<Class<? extends MO>, Collection<EventReportRegisterInfo>>();

    /**
     * A translator's encode may throw this to reject one MO. translate catches it and skips only
     * that MO instead of failing the whole report.
     */
    public static class UnsupportedMoException extends VMFException
    {
        private static final long serialVersionUID = 7416383984392626815L;

        /**
         * 构造函数
         */
        public UnsupportedMoException()
        {
            super(0);
            this.addTrackerInfo(UnsupportedMoException.class);
        }
    }

    /**
     * 构造一个RPT包
     * <br/>
     */
    abstract static class AbstractRtpAsn1Constructor<RptAnsType extends FStruct>
            implements EventReportRegisterInfo.RptAsn1Constructor
    {
        private static final Logger LOGGER = RunLogger
                .getLogger(AbstractRtpAsn1Constructor.class);

        /**
         * 构造一个RPT包
         * <br/>
         */
        @Override
        public FStruct construct(final IAsnTranslator<? extends FStruct, ? extends VmfMO> translator,
                final IAsnTranslationContext translatorContext, final Collection<VmfMO> mos,
                final Class<? extends FStruct> clazz) throws Exception
        {
            // The report class must have an accessible no-argument constructor. Data is filled in
            // before the task flag is set. The task flag is the transaction context's flag
            // converted to bytes by StringUtil.globalByte.
            RptAnsType rptAsn = (RptAnsType) clazz.newInstance();
            setDataAsn(translate((IAsnTranslator<? extends FStruct, VmfMO>) translator, translatorContext, mos),
                    rptAsn);
            String taskFlag = translatorContext.getTransactionContext()
                    .getTaskFlag();
            setTaskFlag(rptAsn, StringUtil.globalByte(taskFlag));
            return rptAsn;
        }

        /**
         * <br/>
         * @return
         */
        public final Logger getLogger()
        {
            return LOGGER;
        }

        /**
         * Subclasses decide where the encoded structs go inside the report. The collection may be
         * empty when every MO was rejected.
         */
        public abstract void setDataAsn(
                Collection<? extends FStruct> dataAsns, final RptAnsType rptAsn)
                throws Exception;

        /**
         * Subclasses decide which field of the report receives the transaction's task flag.
         */
        public abstract void setTaskFlag(final RptAnsType rptAsn,
                final byte[] taskFlag);

        /**
         * MOs are encoded in iteration order. MOs rejected with UnsupportedMoException are logged
         * at debug level and left out, so the result can be shorter than mos or empty. Any other
         * VMFException propagates out of construct.
         */
        private Collection<? extends FStruct> translate(
                final IAsnTranslator<? extends FStruct, VmfMO> translator,
                final IAsnTranslationContext translatorContext,
                final Collection<? extends VmfMO> mos) throws VMFException
        {
            FStruct dasn;
            Collection<FStruct> ret = new LinkedList<FStruct>();

            for (VmfMO mo : mos)
            {
                try
                {
                    dasn = translator.encode(mo, translatorContext);
                    ret.add(dasn);
                }
                catch (UnsupportedMoException e)
                {
                    getLogger().debug("IAsnTranslator encode mo not support.");
                }
            }

            return ret;
        }
    }

    /**
     * Default report builder. It finds the data collection by a slash-separated field path and the
     * task-flag field by its name.
     */
    static class DefaultRptAsn1constructor
            extends
            AbstractRtpAsn1Constructor<FStruct>
    {
        /**
         * Each segment names a field of the previous object. For example, "a/b" reads field a of
         * the report, then field b of that value. A null or empty path means the report itself.
         */
        private final String dataAsnPath;

        /**
         * @param dataAsnPath
         */
        public DefaultRptAsn1constructor(final String dataAsnPath)
        {
            super();
            this.dataAsnPath = dataAsnPath;
        }

        @Override
        public void setDataAsn(final Collection<? extends FStruct> dataAsns,
                FStruct rptAsn) throws Exception
        {
            Object itemObject = getItemPath(rptAsn, this.dataAsnPath);

            // Only a Collection at the end of the path receives the encoded structs. Any other
            // value, null included, leaves the report unchanged.
            if (itemObject instanceof Collection)
            {
                Collection<FStruct> item = (Collection<FStruct>) itemObject;
                item.addAll(dataAsns);
            }

        }

        @Override
        public void setTaskFlag(FStruct rptAsn, byte[] taskFlag)
        {
            // getFields lists public fields, inherited ones included. The first field whose type
            // can hold a byte[] and whose name matches one of the spellings case-insensitively
            // gets the flag. If no field matches, the report carries no task flag.
            Field[] fields = rptAsn.getClass().getFields();
            for (Field field : fields)
            {
                if (field.getType().isAssignableFrom(byte[].class)
                        && Modifier.isPublic(field.getModifiers())
                        && field.getName().matches("(?i)(taskflag|tskflag|strTaskFlag|TaskFlag|poTaskFlag|taskFlag)"))
                {
                    try
                    {
                        // A failure here is only logged, and the following break still ends the
                        // search.
                        field.set(rptAsn, taskFlag);
                    }
                    catch (Exception e)
                    {
                        this.getLogger().error("set task-flag error", e);
                    }
                    break;
                }
            }
        }

        /**
         * Recurses one segment at a time until index passes the end. Empty segments are skipped,
         * so "/items" splits into ["", "items"] and reads only the field items. Each segment must
         * name a field declared on the current object's exact runtime class that is reachable
         * without setAccessible, and every intermediate value must be non-null. Otherwise a
         * reflection exception or NullPointerException propagates to sendReport.
         */
        private Object getItemByPath(final Object ob, final String[] paths,
                int index) throws SecurityException, NoSuchFieldException,
                IllegalArgumentException, IllegalAccessException
        {
            if (index >= paths.length)
            {
                return ob;
            }
            String itemName = paths[index];

            if (itemName.isEmpty())
            {
                return getItemByPath(ob, paths, index + 1);
            }

            Field field = ob.getClass().getDeclaredField(itemName);

            return getItemByPath(field.get(ob), paths, index + 1);
        }

        private Object getItemPath(final FStruct rptAsn, final String itemPath)
                throws SecurityException, IllegalArgumentException,
                NoSuchFieldException, IllegalAccessException
        {
            if (null == itemPath || StringUtil.isEmpty(itemPath))
            {
                return rptAsn;
            }

            // String.split drops trailing empty strings, so "items/" behaves like "items".
            String[] paths = itemPath.split("/");

            return getItemByPath(rptAsn, paths, 0);

        }
    }

    private static final Logger LOGGER = RunLogger
            .getLogger(EventReportFrameOnMoChanged.class);

    @Override
    public Logger getLogger()
    {
        return LOGGER;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.framework.notify.INotifyListener#getTrackMoType()
     */
    @Override
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        // This is a live view of the map's keys, so classes registered later show up in
        // collections already handed out.
        return eventForMo.keySet();
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.framework.notify.INotifyListener#handleChanges(com.huawei.vmf.adapter.framework.transaction.Context)
     */
    @Override
    public void handleChanges(final Context context) throws VMFException
    {
        // One translation context serves every class and report in this pass. It is bound to the
        // transaction so report builders can read its task flag.
        IAsnTranslationContext translatorContext = new AsnTranslationContext();
        translatorContext.setTransactionContext(context);
        for (Map.Entry<Class<? extends MO>, Collection<EventReportRegisterInfo>> classCollectionEntry : eventForMo
                .entrySet())
        {
            // The cast matches how keys are added: every registerEventHandler overload takes a
            // VmfMO subclass.
            handleChangeForMo(
                    context.getChangeRecord((Class<? extends VmfMO>) classCollectionEntry.getKey()),
                    classCollectionEntry.getValue(), translatorContext);
        }
    }

    /**
     * <br/>
     * @param mo
     * @param eventInfo
     */
    public void registerEventHandler(Class<? extends VmfMO> mo,
            EventReportRegisterInfo eventInfo)
    {
        // The first registration for a class creates its list; later registrations are appended
        // behind it, which decides their matching priority.
        Collection<EventReportRegisterInfo> events = eventForMo.get(mo);
        if (null == events)
        {
            events = new LinkedList<EventReportRegisterInfo>();
            eventForMo.put(mo, events);
        }
        events.add(eventInfo);
    }

    /**
     * <br/>
     * @param mo
     * @param flag
     * @param rptAsn
     * @param translator
     * @param evnetId
     * @param onChangedProperties
     * @param handler
     * @param asnConstructor
     */
    public void registerEventHandler(Class<? extends VmfMO> mo, long flag,
            Class<? extends FStruct> rptAsn,
            IAsnTranslator<? extends FStruct, ? extends VmfMO> translator,
            int evnetId, Collection<String> onChangedProperties,
            EventReportIf handler,
            EventReportFrameOnMoChanged.AbstractRtpAsn1Constructor<? extends FStruct> asnConstructor)
    {
        // Uses the caller's report builder instead of the default path-based one.
        this.registerEventHandler(mo, new EventReportRegisterInfo(flag,
                rptAsn, translator, evnetId, onChangedProperties, handler,
                asnConstructor));
    }

    /**
     * <br/>
     * @param mo
     * @param flag
     * @param rptAsn
     * @param translator
     * @param itemPath
     * @param evnetId
     * @param onChangedProperties
     */
    public void registerEventHandler(Class<? extends VmfMO> mo, long flag,
            Class<? extends FStruct> rptAsn,
            IAsnTranslator<? extends FStruct, ? extends VmfMO> translator,
            String itemPath, int evnetId, Collection<String> onChangedProperties)
    {
        // Passes no handler, so matching changes always go through report building and sending.
        registerEventHandler(mo, flag, rptAsn, translator, itemPath, evnetId,
                onChangedProperties, null);
    }

    /**
     * <br/>
     * @param mo
     * @param flag
     * @param rptAsn
     * @param translator
     * @param itemPath
     * @param evnetId
     * @param onChangedProperties
     * @param handler
     */
    public void registerEventHandler(Class<? extends VmfMO> mo, long flag,
            Class<? extends FStruct> rptAsn,
            IAsnTranslator<? extends FStruct, ? extends VmfMO> translator,
            String itemPath, int evnetId,
            Collection<String> onChangedProperties, EventReportIf handler)
    {
        // itemPath is held only by the new DefaultRptAsn1constructor. The registration's own
        // itemPath stays null, because this EventReportRegisterInfo constructor does not store it.
        this.registerEventHandler(mo, new EventReportRegisterInfo(flag,
                rptAsn, translator, evnetId, onChangedProperties, handler,
                new DefaultRptAsn1constructor(itemPath)));
    }

    /**
     * Every exception is caught and logged here, so a failing registration does not stop the
     * remaining reports of the same change pass.
     */
    public void sendReport(EventReportRegisterInfo eventInfo,
            Collection<VmfMO> mos, IMOChangeRecord<VmfMO> changedRcd,
            IAsnTranslationContext translatorContext)
    {
        try
        {
            sendReportImp(eventInfo, mos, changedRcd, translatorContext);
        }
        catch (Exception e)
        {
            LOGGER.error("sendReport exception", e);
        }
    }

    /**
     * 
     * 将收集起来的已经转化为ASN的mo打包起来
     * 
     * @param eventInfo
     * @param mos
     * @param translator
     * @param translatorContext
     * @return
     * @throws Exception 
     */
    private FStruct combineAsnReport(EventReportRegisterInfo eventInfo,
            Collection<VmfMO> mos,
            IAsnTranslator<? extends FStruct, ? extends VmfMO> translator,
            IAsnTranslationContext translatorContext) throws Exception
    {

        // Delegates to the registration's builder, passing the registration's report class as the
        // type to instantiate.
        return eventInfo.getAsnConstructor().construct(translator,
                translatorContext, mos, eventInfo.getReportAsn());
    }

    /**
     * <br/>
     * @param eventInfo
     * @return
     */
    private IAsnTranslator<? extends FStruct, ? extends VmfMO> getTranslator(
            EventReportRegisterInfo eventInfo)
    {
        return eventInfo.getTranslator();
    }

    /**
     * <br/>
     * @param changedRcd
     * @param eventInfos
     * @param translatorContext
     *            
     */
    private void handleChangeForMo(IMOChangeRecord<VmfMO> changedRcd,
            Collection<EventReportRegisterInfo> eventInfos,
            IAsnTranslationContext translatorContext)
    {
        // creates
        handleCreateForMo(changedRcd.getCreates(), eventInfos, changedRcd,
                translatorContext);

        // modifies
        handleModifiedForMo(changedRcd.getModifies(), eventInfos, changedRcd,
                translatorContext);

        // deletes
        handleDeleteForMo(changedRcd.getDeletes(), eventInfos, changedRcd,
                translatorContext);
    }

    /**
     * <br/>
     * @param mos
     * @param eventInfos
     * @param changedRcd
     * @param translatorContext
     */
    private void handleCreateForMo(Collection<VmfMO> mos,
            Collection<EventReportRegisterInfo> eventInfos,
            IMOChangeRecord<VmfMO> changedRcd,
            IAsnTranslationContext translatorContext)
    {
        // Each created MO is offered to the registrations in registration order, and every one
        // with CREATE_FLAG collects it. The exception is a matching registration that also has
        // IGNORE_NEXT_HANDLE_FLAG, which stops matching for that MO only. For example, with A
        // (CREATE|IGNORE_NEXT) registered before B (CREATE), every created MO goes to A and B
        // collects nothing. An empty mos sends nothing.
        Map<EventReportRegisterInfo, Collection<VmfMO>> mosForEvent = new HashMap<EventReportRegisterInfo, Collection<VmfMO>>();
        for (VmfMO mo : mos)
        {
            for (EventReportRegisterInfo eventInfo : eventInfos)
            {
                if ((eventInfo.getFlag() & CREATE_FLAG) == CREATE_FLAG)
                {
                    Collection<VmfMO> mosForEv = mosForEvent.get(eventInfo);
                    if (null == mosForEv)
                    {
                        mosForEv = new LinkedList<VmfMO>();
                        mosForEvent.put(eventInfo, mosForEv);
                    }
                    mosForEv.add(mo);
                    // 不在继续响应本条上报
                    if ((eventInfo.getFlag() & IGNORE_NEXT_HANDLE_FLAG) == IGNORE_NEXT_HANDLE_FLAG)
                    {
                        break;
                    }
                }

            }
        }

        // One report goes out per registration, carrying its whole batch. HashMap order decides
        // the sending order, not registration order.
        for (EventReportRegisterInfo eventInfo : mosForEvent.keySet())
        {
            sendReport(eventInfo, mosForEvent.get(eventInfo), changedRcd, translatorContext);
        }

    }

    /**
     * <br/>
     * @param mos
     * @param eventInfos
     * @param changedRcd 
     * @param translatorContext
     */
    private void handleDeleteForMo(Collection<VmfMO> mos,
            Collection<EventReportRegisterInfo> eventInfos,
            IMOChangeRecord<VmfMO> changedRcd,
            IAsnTranslationContext translatorContext)
    {
        // This mirrors handleCreateForMo, but matches on DELETE_FLAG.
        Map<EventReportRegisterInfo, Collection<VmfMO>> mosForEvent = new HashMap<EventReportRegisterInfo, Collection<VmfMO>>();
        for (VmfMO mo : mos)
        {
            for (EventReportRegisterInfo eventInfo : eventInfos)
            {
                if ((eventInfo.getFlag() & DELETE_FLAG) == DELETE_FLAG)
                {
                    Collection<VmfMO> mosForEv = mosForEvent.get(eventInfo);
                    if (null == mosForEv)
                    {
                        mosForEv = new LinkedList<VmfMO>();
                        mosForEvent.put(eventInfo, mosForEv);
                    }
                    mosForEv.add(mo);
                    // 不在继续响应本条上报
                    if ((eventInfo.getFlag() & IGNORE_NEXT_HANDLE_FLAG) == IGNORE_NEXT_HANDLE_FLAG)
                    {
                        break;
                    }
                }
            }
        }

        for (EventReportRegisterInfo eventInfo : mosForEvent.keySet())
        {
            sendReport(eventInfo, mosForEvent.get(eventInfo), changedRcd, translatorContext);
        }
    }

    /**
     * <br/>
     * @param mos
     * @param eventInfos
     * @param changedRcd
     * @param translatorContext
     */
    private void handleModifiedForMo(Collection<VmfMO> mos,
            Collection<EventReportRegisterInfo> eventInfos,
            IMOChangeRecord<VmfMO> changedRcd,
            IAsnTranslationContext translatorContext)
    {
        // Unlike creates and deletes, a registration must also pass isChanged. A registration
        // whose watched properties are unchanged does not collect the MO, so its
        // IGNORE_NEXT_HANDLE_FLAG has no effect for that MO.
        Map<EventReportRegisterInfo, Collection<VmfMO>> mosForEvent = new HashMap<EventReportRegisterInfo, Collection<VmfMO>>();
        for (VmfMO mo : mos)
        {
            for (EventReportRegisterInfo eventInfo : eventInfos)
            {
                // 有修改标记
                if ((eventInfo.getFlag() & MODIFY_FLAG) == MODIFY_FLAG
                // 且字段有变化
                        && isChanged(mo, changedRcd, eventInfo))
                {
                    Collection<VmfMO> mosForEv = mosForEvent.get(eventInfo);
                    if (null == mosForEv)
                    {
                        mosForEv = new LinkedList<VmfMO>();
                        mosForEvent.put(eventInfo, mosForEv);
                    }
                    mosForEv.add(mo);
                    // 不在继续响应本条上报
                    if ((eventInfo.getFlag() & IGNORE_NEXT_HANDLE_FLAG) == IGNORE_NEXT_HANDLE_FLAG)
                    {
                        break;
                    }
                }
            }

        }

        for (EventReportRegisterInfo eventInfo : mosForEvent.keySet())
        {
            sendReport(eventInfo, mosForEvent.get(eventInfo), changedRcd, translatorContext);
        }

    }

    /**
     * <br/>
     * @param mo
     * @param changedRcd
     * @param event
     * @return
     */
    private boolean isChanged(VmfMO mo,
            IMOChangeRecord<VmfMO> changedRcd,
            EventReportRegisterInfo event)
    {
        // A null or empty property list accepts any modified MO. Otherwise one modified listed
        // property is enough. For example, with ["name", "state"] and only state changed, the
        // result is true.
        if (event.getOnChangedProperties() == null
                || event.getOnChangedProperties().isEmpty())
        {
            return true;
        }
        for (String propertyName : event.getOnChangedProperties())
        {
            if (changedRcd.isModified(mo, propertyName))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * <br/>
     * @param eventInfo
     * @param mos
     * @param changedRcd
     * @param translatorContext
     * @throws Exception
     */
    private void sendReportImp(EventReportRegisterInfo eventInfo,
            Collection<VmfMO> mos, IMOChangeRecord<VmfMO> changedRcd,
            IAsnTranslationContext translatorContext) throws Exception
    {
        FStruct rptAsn;
        IAsnTranslator<? extends FStruct, ? extends VmfMO> translator = this
                .getTranslator(eventInfo);
        // 不批量发送
        if ((eventInfo.getFlag() & NOBULK_SEND_FLAG) == NOBULK_SEND_FLAG)
        {
            // Registrations with NOBULK_SEND_FLAG end here, so neither the handler is called nor a
            // report is sent.
            return;
        }
        else
        // 如果注册了EventReportIf，调EventReportIf
        if (eventInfo.getHandler() != null)
        {
            // A handler takes precedence: it gets the raw MOs, and no report struct is built or
            // sent.
            eventInfo.getHandler().handle(mos, changedRcd, translatorContext);
            return;
        }
        else
        {
            rptAsn = this.combineAsnReport(eventInfo, mos, translator,
                    translatorContext);
        }
        if ((eventInfo.getFlag() & RELIABLE_EVENT_FLAG) == RELIABLE_EVENT_FLAG)
        {
            // Collects distinct device IDs in first-seen order. For example, MOs on devices 5, 7
            // and 5 give [5, 7].
            List<Integer> neids = new ArrayList<>();
            for (VmfMO mo : mos)
            {
                if (!neids.contains(mo.getDevID()))
                {
                    neids.add(mo.getDevID());
                }
            }

            this.sendReliableEvent(eventInfo.getEventId(), rptAsn, neids);
        }
        else
        {
            LOGGER.debug("sendNoReliableEvent{}", rptAsn);
            // An unreliable event carries only the event ID and report, with no device list.
            this.sendNoReliableEvent(eventInfo.getEventId(), rptAsn);
        }
    }
}
