/*
 * Immutable description of one event-report registration. It holds the flag bits, event ID, report
 * struct class, translator, watched properties, an optional handler and the builder that creates
 * the report. EventReportFrameOnMoChanged stores these per MO class, uses them as keys when
 * batching MOs, and reads them when sending. Neither equals nor hashCode is overridden, so two
 * registrations with equal values are still batched and reported separately.
 */
package com.huawei.vmf.adapter.framework.notify;

import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;

import net.quarania.fstru.FStruct;

public class EventReportRegisterInfo
{
    /**
     * Builds one report for a batch of MOs from the given translator, context and report class. It
     * is package-private, so implementations live in this package.
     */
    interface RptAsn1Constructor
    {
        public FStruct construct(IAsnTranslator<? extends FStruct, ? extends VmfMO> translator,
                IAsnTranslationContext translatorContext, Collection<VmfMO> mos, Class<? extends FStruct> clazz) throws Exception;
    }

    private final RptAsn1Constructor asnConstructor;

    private final int eventId;

    /**
     * Bit mask of EventReportFrameOnMoChanged's CREATE, MODIFY, DELETE, RELIABLE_EVENT,
     * IGNORE_NEXT_HANDLE and NOBULK_SEND flags.
     */
    private final long flag;

    private final EventReportIf handler;

    /**
     * Only the deprecated constructor stores a path here. The main constructor stores null.
     */
    private final String itemPath;

    /**
     * Null or empty means any modification of the MO triggers a modify report.
     */
    private final Collection<String> onChangedProperties;

    private final Class<? extends FStruct> reportAsn;

    private final IAsnTranslator<? extends FStruct, ? extends VmfMO> translator;

    /**
     * <br/>
     * @param flag
     * @param rptAsn
     * @param translator
     * @param evnetId
     * @param onChangedProperties
     * @param eventHandler
     * @param asnConstructor
     */
    public EventReportRegisterInfo(long flag, Class<? extends FStruct> rptAsn,
            IAsnTranslator<? extends FStruct, ? extends VmfMO> translator, int evnetId,
            Collection<String> onChangedProperties, EventReportIf eventHandler,
            RptAsn1Constructor asnConstructor)
    {

        super();

        this.flag = flag;

        reportAsn = rptAsn;

        this.translator = translator;

        // Any field path lives inside the supplied builder, so getItemPath returns null for
        // registrations made this way.
        itemPath = null;

        this.onChangedProperties = onChangedProperties;

        eventId = evnetId;

        handler = eventHandler;

        this.asnConstructor = asnConstructor;

    }

    /**
     * @param flag
     * @param rptAsn
     * @param translator
     * @param itemPath
     * @param evnetId
     * @param onChangedProperties
     * @param eventHandler
     */
    @Deprecated
    public EventReportRegisterInfo(long flag, Class<? extends FStruct> rptAsn,
            IAsnTranslator<? extends FStruct, ? extends VmfMO> translator, String itemPath, int evnetId,
            Collection<String> onChangedProperties, EventReportIf eventHandler)
    {

        super();

        this.flag = flag;

        reportAsn = rptAsn;

        this.translator = translator;

        this.itemPath = itemPath;

        this.onChangedProperties = onChangedProperties;

        eventId = evnetId;

        handler = eventHandler;

        // The deprecated constructor builds the default path-based builder, so the path is kept
        // both here and in the builder.
        asnConstructor = new EventReportFrameOnMoChanged.DefaultRptAsn1constructor(itemPath);

    }

    /**
     * <br/>
     * @return
     */
    public RptAsn1Constructor getAsnConstructor()
    {

        return this.asnConstructor;

    }

    /**
     * @return the eventId
     */
    public int getEventId()
    {
        return eventId;
    }

    /**
     * @return the flag
     */
    public long getFlag()
    {
        return flag;
    }

    /**
     * @return the handler
     */
    public EventReportIf getHandler()
    {
        return handler;
    }

    /**
     * 获取事件上报的mo或者属性的路径
     * <br/>
     * 
     * @return the itemPath
     */
    public String getItemPath()
    {
        return itemPath;
    }

    /**
     * 获取被跟踪监控修改的属性
     * <br/>
     * 
     * @return the onChangedProperties
     */
    public Collection<String> getOnChangedProperties()
    {
        return onChangedProperties;
    }

    /**
     * @return the reportAsn
     */
    public Class<? extends FStruct> getReportAsn()
    {
        return reportAsn;
    }

    public IAsnTranslator<? extends FStruct, ? extends VmfMO> getTranslator()
    {
        return translator;
    }
}
