/*
 * Handles northbound threshold settings by overriding two methods of SetThresholdTask. getThr maps
 * each non-empty threshold byte array in the request to a Thr, keyed by 15-minute or 24-hour task
 * name. checkValue turns one Thr's low and high strings into rounded long values. It flags each
 * value as valid only when it was already whole, and it marks the result as NBI.
 */
package com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset;

import com.huawei.network.qasn.m_q_performance.QAsnExPfmBsThreshold;

import java.util.HashMap;
import java.util.Map;

/**
 * NBI类门限设置类<br>
 * [功能简述]
 */
public class SetThresholdNBITask extends SetThresholdTask
{

    /**
     * Each bound is parsed as a double and rounded with Math.round. For example, "12" gives 12
     * with the flag true, while "12.5" gives 13 with the flag false. A null bound is skipped and
     * leaves its fields as ThrObject sets them. Text that is not numeric throws
     * NumberFormatException.
     */
    @Override
    public ThrObject checkValue(Thr thr)
    {
        ThrObject thrObject = new ThrObject();
        long lThresholdLowVal;
        long lThresholdHighVal;

        if (thr.low != null)
        {
            // 获取门限值
            double dThresholdLowVal = Double.parseDouble(thr.low);

            // 门限值四舍五入
            lThresholdLowVal = Math.round(dThresholdLowVal);

            thrObject.low = lThresholdLowVal;
            thrObject.isLow = true;

            if (dThresholdLowVal != lThresholdLowVal)
            {
                thrObject.isLow = false;
            }
        }

        if (thr.high != null)
        {
            double dThresholdHighVal = Double.parseDouble(thr.high);

            lThresholdHighVal = Math.round(dThresholdHighVal);
            thrObject.high = lThresholdHighVal;
            thrObject.isHigh = true;
            if (dThresholdHighVal != lThresholdHighVal)
            {
                thrObject.isHigh = false;
            }
        }
        thrObject.isNBI = true;
        return thrObject;
    }

    @Override
    public Map<String, Thr> getThr(QAsnExPfmBsThreshold asnThr)
    {
        // Later puts replace earlier ones under the same key, so the order matters. A 15-minute
        // high joins a 15-minute low in one entry, and a CSES value replaces both the 15-minute and 24-hour
        // entries.
        Map<String, Thr> taskThr = new HashMap<String, Thr>();

        // An array counts only if it is non-null and non-empty; absent fields add no entry.
        if (null != asnThr.thr15mLow && 0 != asnThr.thr15mLow.length)
        {
            Thr thr = new Thr();
            thr.low = new String(asnThr.thr15mLow);
            taskThr.put("sdh_15minute_default", thr);
        }
        if (null != asnThr.thr15mHigh && 0 != asnThr.thr15mHigh.length)
        {
            Thr thr = taskThr.containsKey("sdh_15minute_default") ? taskThr.get("sdh_15minute_default") : new Thr();
            thr.high = new String(asnThr.thr15mHigh);
            taskThr.put("sdh_15minute_default", thr);
        }
        if (null != asnThr.thr24h && 0 != asnThr.thr24h.length)
        {
            // A single 24-hour value fills both bounds of the 24-hour entry.
            Thr thr = new Thr();
            thr.low = new String(asnThr.thr24h);
            thr.high = new String(asnThr.thr24h);
            taskThr.put("sdh_24hour_default", thr);
        }
        if (null != asnThr.thrCSES && 0 != asnThr.thrCSES.length)
        {
            Thr thr = new Thr();
            thr.low = new String(asnThr.thrCSES);
            thr.high = new String(asnThr.thrCSES);
            // The same Thr object is stored under both keys, so a later change to one entry's
            // fields also shows in the other.
            taskThr.put("sdh_15minute_default", thr);
            taskThr.put("sdh_24hour_default", thr);
        }

        return taskThr;
    }
}
