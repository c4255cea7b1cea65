/*
 * Filters LAG performance objects, keeping only those whose LAG ID, cut from the resource ID, is
 * among the first row-key attribute values selected in the context.
 */
package com.huawei.trans.ptn.vmtcustom.performance.impl;

import com.huawei.trans.ptn.vmtcustom.performance.AbstractPerfObjTypeHandle;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObj;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjContext;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjType;

import java.util.Iterator;
import java.util.Set;

/**
 * 聚合组的性能过滤处理器
 * 
 */
public class LagPerfObjTypeHandle extends AbstractPerfObjTypeHandle
{

    /**
     * 直接过滤聚合组id是否存在
     * 
     * 
     * @param iterator
     * @param context
     */
    @Override
    public void filter(Iterator<PerfObj> iterator, PerfObjContext context)
    {
        Set<String> bussiessIdSet = context.getSelectRowKeyFirstAttrValue();
        while (iterator.hasNext())
        {
            PerfObj perfObj = iterator.next();
            String resId = perfObj.getResId();
            // 取LP=后第三段作为聚合组id
            String bussiessId = resId.replaceFirst(".*,LP=(.*?\\|){2}(.*?)\\|.*", "$2");
            // For example, "x,LP=a|b|c|d" skips "a|" and "b|" and yields "c". An ID without that
            // shape comes back unchanged, so it is removed unless it equals a selected value.
            if (!bussiessIdSet.contains(bussiessId))
            {
                iterator.remove();
                logger.info("remve res[" + perfObj.getResName() + "]");
            }
        }
    }

    @Override
    public PerfObjType supportPerfObjType()
    {
        return new PerfObjType("lag]ifmlag]/ifmlag/lags/lag", 4151, "Lag",7, 9);
    }

}
