/*
 * Holds the registration for one reported event type: its flag, event id, ASN struct class,
 * translator, onChanged property names, handler, struct constructor, size limit and MO filter.
 * Callers read the filter and the handler through getters that fall back to defaults when none was
 * set. Those defaults are built anew on each call, so setter changes made earlier are reflected in
 * what a later getter returns.
 */
package com.huawei.vmf.adapter.framework.notify.reportfm;

import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;

import net.quarania.fstru.FStruct;

/**
 * 表示一个事件上报注册信息，用于上报信息和上报类型的关联
 *
 */
public class EventReportRegisterInfo
{

    // 事件类型标识
    private long             flag;

    // 上报结构体
    private Class<? extends FStruct> reportAsnClazz;

    // 上报Asn1转换器
    private IAsnTranslator<? extends FStruct, ? extends VmfMO> translator;

    // onChanged属性
    private Collection<String>  onChangedProperties;

    // 上报类型号
    private int               eventId;

    // 上报处理器
    private EventReportIf      handler;

    // asn1结构构造器，当上报结构体为超长时需要该构造器
    private RptAsn1Constructor asnConstructor;

    // 单条事件最大ASN大小，只在上报数据为超长时有效，大于0才有效
    private int               maxAsnDataSize = -1;

    /**
     * May be null; getFilter then supplies a default in its place.
     */
    private MOFilter<VmfMO>    filter;

    /**
     * 获取上报对象过滤条件
     * @return 上报对象过滤条件
     */
    public MOFilter<VmfMO> getFilter()
    {
        // While the field is null, each call returns a new DefaultMOFilter and the field itself
        // stays null.
        if(this.filter == null)
        {
            return new DefaultMOFilter();
        }
        
        return this.filter;
    }

    /**
     * The constructor does not set maxAsnDataSize, so it stays -1. The filter is stored through an
     * unchecked cast to MOFilter<VmfMO>, so the given filter must accept whatever VmfMO collection
     * is later passed to it.
     */
    public EventReportRegisterInfo(long flag, Class<? extends FStruct> rptAsn,
            IAsnTranslator<? extends FStruct, ? extends VmfMO> translator,
            int evnetId, Collection<String> onChangedProperties,
            EventReportIf handler, RptAsn1Constructor asnConstructor, MOFilter<? extends VmfMO> filter)
    {
        super();
        this.flag = flag;
        this.reportAsnClazz = rptAsn;
        this.translator = translator;
        this.onChangedProperties = onChangedProperties;
        this.eventId = evnetId;
        this.handler = handler;
        this.asnConstructor = asnConstructor;
        this.filter = (MOFilter<VmfMO>)filter;
    }

    /**
     * With no handler registered, a fresh DefaultEventReport is built from the current
     * constructor, struct class, translator, flag and event id. Setter calls made before this call
     * are therefore picked up.
     */
    public EventReportIf getHandler()
    {
        if(this.handler == null)
        {
            return new DefaultEventReport(this.asnConstructor,
                    this.reportAsnClazz, this.getTranslator(), this.flag,
                    this.eventId);
        }
        else
        {
            return handler;
        }
    }
    
    public void setFilter(MOFilter<? extends VmfMO> filter)
    {
    	this.filter=(MOFilter<VmfMO>)filter;
    }

    /**
     * Leaves every field at its default (null, 0, and -1 for maxAsnDataSize), so getHandler and
     * getFilter return their defaults until setters are called.
     */
    public EventReportRegisterInfo()
    {
    	
    }
    public RptAsn1Constructor getAsnConstructor()
    {
        return asnConstructor;
    }

    public void setAsnConstructor(RptAsn1Constructor asnConstructor)
    {
        this.asnConstructor = asnConstructor;
    }

    public int getEventId()
    {
        return eventId;
    }

    public void setEventId(int eventId)
    {
        this.eventId = eventId;
    }

    public long getFlag()
    {
        return flag;
    }

    public void setFlag(long flag)
    {
        this.flag = flag;
    }

    public void setHandler(EventReportIf handler)
    {
        this.handler = handler;
    }

    /**
     * Returns -1 unless setMaxAsnDataSize was called; only values above 0 take effect.
     */
    public int getMaxAsnDataSize()
    {
        return maxAsnDataSize;
    }

    public void setMaxAsnDataSize(int maxAsnDataSize)
    {
        this.maxAsnDataSize = maxAsnDataSize;
    }

    public Collection<String> getOnChangedProperties()
    {
        return onChangedProperties;
    }

    public void setOnChangedProperties(Collection<String> onChangedProperties)
    {
        this.onChangedProperties = onChangedProperties;
    }

    public Class<? extends FStruct> getReportAsnClazz()
    {
        return reportAsnClazz;
    }

    public void setReportAsnClazz(Class<? extends FStruct> reportAsnClazz)
    {
        this.reportAsnClazz = reportAsnClazz;
    }

    public IAsnTranslator<? extends FStruct, ? extends VmfMO> getTranslator()
    {
        return translator;
    }

    public void setTranslator(
            IAsnTranslator<? extends FStruct, ? extends VmfMO> translator)
    {
        this.translator = translator;
    }
}
