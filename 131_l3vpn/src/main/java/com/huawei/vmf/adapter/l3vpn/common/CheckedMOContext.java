/*
 * Overrides the four change-record accessors of Context so that each record it hands out, whether
 * newly added or looked up, is wrapped by CheckedMOChangeRecord.newProxy; addCreate, addDelete and
 * addModify calls made through those records then pass the MO identifier check before they reach
 * the underlying record.
 */
package com.huawei.vmf.adapter.l3vpn.common;

import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;

/**
 * Context that always wraps its change records into {@link CheckedMOChangeRecord} proxies
 * 
 */
public class CheckedMOContext extends Context
{
    
    @Override
    public <T> IMOChangeRecord<T> addChangeRecord(Class<? extends T> type)
    {
        IMOChangeRecord<T> ret = super.addChangeRecord(type);
        return CheckedMOChangeRecord.newProxy(ret);
    }
    
    @Override
    public <T> IMOChangeRecord<T> addDBChangeRecord(Class<? extends T> type)
    {
        IMOChangeRecord<T> ret = super.addDBChangeRecord(type);
        return CheckedMOChangeRecord.newProxy(ret);
    }
    
    @Override
    public <T> IMOChangeRecord<T> getChangeRecord(Class<? extends T> type)
    {
        IMOChangeRecord<T> ret = super.getChangeRecord(type);
        // A missing record is returned as null without wrapping, because newProxy reads the class
        // loader of the record it wraps and so needs a non-null record.
        if (ret == null)
        {
            return ret;
        }
        return CheckedMOChangeRecord.newProxy(ret);
    }
    
    @Override
    public <T> IMOChangeRecord<T> getDBChangeRecord(Class<? extends T> type)
    {
        IMOChangeRecord<T> ret = super.getDBChangeRecord(type);
        if (ret == null)
        {
            return ret;
        }
        return CheckedMOChangeRecord.newProxy(ret);
    }
    
}
