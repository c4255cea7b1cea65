package com.huawei.vmf.adapter.l3vpn.common;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.lang.reflect.Proxy;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * Proxy of {@link IMOChangeRecord} checking MO info before insert into Context.<br>
 * Following:<b>before the MO insert into the context, its identifier fields shall be checked. An MO with incomplete keys is dropped.</b><br>
 * <h4>Use with event listener</h4>
 * 
 * <pre>
 * &#64;VMFEventListener
 * class YourListener{
 * &#64;CudEventListener
 * public void onCreate(GtpVpn mo, Context ctx) {
 *   IMOChangeRecord<GtpVpn> imp = ((CheckedMOContext) ctx).addChangeRecord(GtpVpn.class);
 *   //filter the invalid record, drop immediately.
 *   imp.addCreate(filter(mo));
 * }
 *  }
 * </pre>
 * 
 * @param <T>
 */
public final class CheckedMOChangeRecord<T> extends MOChangeRecord<T>
{
    private static final OssLog logger = OssLogFactory.getLogger(CheckedMOChangeRecord.class);
    private final IMOChangeRecord<T> imp;
    
    /**
     * construction, wraps the given record
     * 
     * @param imp
     */
    private CheckedMOChangeRecord(IMOChangeRecord<T> imp)
    {
        this.imp = imp;
    }
    
    /**
     * create new proxy to check the MO for {@link #addCreate}, {@link #addDelete} and {@link #addModify}<br>
     * MOs failing the identifier check are logged and dropped.
     * 
     * @param imp
     * @return the checking proxy
     */
    @SuppressWarnings("unchecked")
    public static <T> IMOChangeRecord<T> newProxy(IMOChangeRecord<T> imp)
    {
        CheckedMOChangeRecord<T> wrapper = new CheckedMOChangeRecord<T>(imp);
        // The proxy exposes only IMOChangeRecord, so callers see the interface and never this
        // class; its class loader comes from the wrapped record.
        return (IMOChangeRecord<T>) Proxy.newProxyInstance(imp.getClass().getClassLoader(),
                new Class<?>[] {IMOChangeRecord.class},
                (proxy, method, args) ->
                {
                    String methodName = method.getName();
                    // Only the exact names addCreate, addDelete and addModify are routed through
                    // the check; every other call, such as isCreated, goes straight to the wrapped
                    // record.
                    if (!methodName.matches("add(Create|Delete|Modify)"))
                    {
                        //ONLY change addXxx operation
                        return method.invoke(imp, args);
                    }
                    // Calls with no arguments have nothing to check and are passed through
                    // unchanged.
                    if (args == null || args.length == 0)
                    {
                        //ONLY change addXxx operation with parameter exist
                        return method.invoke(imp, args);
                    }
                    // Overload choice is kept because the same Method object is invoked on the
                    // wrapper, which extends MOChangeRecord and so declares the same signatures.
                    return method.invoke(wrapper, args);
                });
    }
    
    @Override
    public void addCreate(Collection<T> mos)
    {
        // A null or empty collection records nothing.
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        for (T mo : mos)
        {
            try
            {
                // The cast assumes every MO is a VmfMO; any other type throws ClassCastException
                // rather than being dropped.
                MOIdentifierChecker.valid((VmfMO) mo);
            }
            catch (VMFException e)
            {
                logger.error(getLogInfo(mo), e);
                // One bad MO is logged and skipped; the rest of the collection is still recorded.
                continue;
            }
            
            imp.addCreate(mo);
        }
    }
    
    private String getLogInfo(T mo)
    {
        return String.format("mo[%s]'s keys are incomplete : %s", mo.getClass().getName(), mo.toString());
    }
    
    @Override
    public void addCreate(T mo)
    {
        // A null MO is ignored silently, without a log entry.
        if (mo == null)
        {
            return;
        }
        try
        {
            MOIdentifierChecker.valid((VmfMO) mo);
        }
        catch (VMFException e)
        {
            logger.error(getLogInfo(mo), e);
            return;
        }
        imp.addCreate(mo);
    }
    
    @Override
    public void addDelete(Collection<T> mos)
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        for (T mo : mos)
        {
            try
            {
                MOIdentifierChecker.valid((VmfMO) mo);
            }
            catch (VMFException e)
            {
                logger.error(getLogInfo(mo), e);
                continue;
            }
            
            imp.addDelete(mo);
        }
    }
    
    @Override
    public void addDelete(T mo)
    {
        if (mo == null)
        {
            return;
        }
        try
        {
            MOIdentifierChecker.valid((VmfMO) mo);
        }
        catch (VMFException e)
        {
            logger.error(getLogInfo(mo), e);
            return;
        }
        imp.addDelete(mo);
    }
    
    /** when MO is already added to context with the CREATE flag, do as follow :
     * it will dropped without checking whether propertyNames is null or not!
     */
    @Override
    public void addModify(T mo, Collection<String> propertyNames)
    {
        if (null == mo)
        {
            return;
        }
        
        try
        {
            MOIdentifierChecker.valid((VmfMO) mo);
        }
        catch (VMFException e)
        {
            logger.error(getLogInfo(mo), e);
            return;
        }
        
        // A MO already recorded as created keeps its CREATE entry, so the modify is dropped and
        // only logged.
        if (imp.isCreated(mo))
        {
            logger.error(String.format(
                    "mo[%s] %s is already added to context with CREATE flag, cancel MODIFY!",
                    mo.getClass().getName(),
                    mo.toString()));
            return;
        }
        imp.addModify(mo, propertyNames);
    }
    
    /** when MO is already added to context with the CREATE flag, do as follow :
     * the modification is dropped.
     */
    @Override
    public void addModify(T mo, PropertyChangeItem changedItem)
    {
        // Unlike the other overload, a null change item also drops the call.
        if (mo == null || changedItem == null)
        {
            return;
        }
        
        try
        {
            MOIdentifierChecker.valid((VmfMO) mo);
        }
        catch (VMFException e)
        {
            logger.error(getLogInfo(mo), e);
            return;
        }
        
        if (imp.isCreated(mo))
        {
            logger.error(String.format(
                    "mo[%s] %s is already added to context with CREATE flag, cancel MODIFY!",
                    mo.getClass().getName(),
                    mo.toString()));
            return;
        }
        
        imp.addModify(mo, changedItem);
    }
}
