/*
 * Holds the numeric range, length range and pattern limits for a widget value, plus a four-bit
 * mask that records which limits apply. Each constructor zeroes any bound that CommonUtil flags as
 * infinite and clears that bound's bit through disableRestrict.
 */
package com.huawei.vmf.qat.autogui.widgetsdata;

import com.huawei.vmf.qat.common.CommonUtil;

public class Verification
{
    private static final int INT_VALUE_15 = 15;
    private static final int DISABLE_MIN_LENGTH = 13;
    private static final int DISABLE_MIN_VALUE = 14;
    private static final int DISABLE_MAX_LENGTH = 7;
    private static final int DISABLE_MAX_VALUE = 11;
    private double minValue;
    private double maxValue;
    private long minLength;
    private long maxLength;
    private String regexp;
    
    /**
     * Starts as binary 1111. The masks 14, 13, 11 and 7 each clear one bit: min value, min length,
     * max value and max length. For example, when both value bounds are flagged, 15 & 14 = 14,
     * then 14 & 11 = 10.
     */
    private int avaiableType = INT_VALUE_15;
    
    public Verification(double min, double max)
    {
        this.minValue = disableRestrict(min, DISABLE_MIN_VALUE) ? 0 : min;
        this.maxValue = disableRestrict(max, DISABLE_MAX_VALUE) ? 0 : max;
    }
    
    private boolean disableRestrict(double dbNum, int disableNumber)
    {
        if (CommonUtil.isInfiniteNumber(dbNum))
        {
            // 禁用该限制条件
            this.avaiableType = avaiableType & disableNumber;
            return true;
        }
        return false;
    }

    public Verification(long minLength, long maxLength, String regexp)
    {
        // The long lengths widen to double for the infinity check.
        this.minLength = disableRestrict(minLength, DISABLE_MIN_LENGTH) ? 0 : minLength;
        this.maxLength = disableRestrict(maxLength, DISABLE_MAX_LENGTH) ? 0 : maxLength;
        this.regexp = regexp;
    }
    
    /**
     * Leaves every bound at zero, regexp null and all four mask bits set.
     */
    public Verification()
    {
        
    }

    public int getAvaiableType()
    {
        return avaiableType;
    }

    public long getMaxLength()
    {
        return maxLength;
    }

    public double getMaxValue()
    {
        return maxValue;
    }

    public long getMinLength()
    {
        return minLength;
    }

    public double getMinValue()
    {
        return minValue;
    }

    public String getRegexp()
    {
        return regexp;
    }   
}
