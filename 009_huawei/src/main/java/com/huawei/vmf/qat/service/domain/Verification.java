/*
 * Holds the limits for checking a value: a numeric range, a length range, a regular expression and
 * a value type. It also keeps a four-bit mask, avaiableType, that records which limits are in
 * force. The two- and three-argument constructors pass each bound through disableRestrict, which
 * clears the bit for that limit and stores 0 for the bound. The four-argument and empty
 * constructors store their inputs as given and leave the mask at 0x0f.
 */
package com.huawei.vmf.qat.service.domain;

import com.huawei.vmf.qat.common.CommonUtil;

public class Verification
{
    /**
     * All four limit bits are set. Each DISABLE_ constant is this mask with one bit cleared: min
     * value 0x01, max value 0x04, min length 0x02 and max length 0x08.
     */
    private static final int INIT_TYPE = 0x0f;

    private static final int DISABLE_MAX_VALUE = 0x0b;

    private static final int DISABLE_MIN_VALUE = 0x0e;

    private static final int DISABLE_MAX_LENGTH = 0x07;

    private static final int DISABLE_MIN_LENGTH = 0x0d;

    private int avaiableType = INIT_TYPE;

    private long maxLength;

    private double maxValue;

    private long minLength;

    private double minValue;

    private String regexp;

    private String valueType;

    public Verification(double minValue, double maxValue)
    {
        // Example: with CommonUtil.isInfiniteNumber true for minValue only, the mask becomes 0x0f
        // & 0x0e = 0x0e and minValue is stored as 0.
        this.minValue = disableRestrict(minValue, DISABLE_MIN_VALUE) ? 0 : minValue;
        this.maxValue = disableRestrict(maxValue, DISABLE_MAX_VALUE) ? 0 : maxValue;
    }

    public Verification(double minValue, double maxValue, String valueType)
    {
        this.minValue = disableRestrict(minValue, DISABLE_MIN_VALUE) ? 0 : minValue;
        this.maxValue = disableRestrict(maxValue, DISABLE_MAX_VALUE) ? 0 : maxValue;
        this.valueType = valueType;
    }

    public Verification(double minValue, double maxValue, String regexp, String valueType)
    {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.regexp = regexp;
        this.valueType = valueType;
    }

    public Verification(long minLenth, long maxLength, String regexp)
    {
        // The long bounds widen to double for the infinity check.
        this.minLength = disableRestrict(minLenth, DISABLE_MIN_LENGTH) ? 0 : minLenth;
        this.maxLength = disableRestrict(maxLength, DISABLE_MAX_LENGTH) ? 0 : maxLength;
        this.regexp = regexp;
    }

    public Verification(long minLenth, long maxLength, String regexp, String valueType)
    {
        this.minLength = minLenth;
        this.maxLength = maxLength;
        this.regexp = regexp;
        this.valueType = valueType;
    }

    /**
     * Returns true, and clears the limit's bit, only when CommonUtil.isInfiniteNumber accepts the
     * input.
     */
    private boolean disableRestrict(double input, int code)
    {
        if (CommonUtil.isInfiniteNumber(input))
        {
            // The AND keeps bits cleared by earlier calls, so disabling both value bounds gives
            // 0x0f & 0x0e & 0x0b = 0x0a.
            this.avaiableType &= code;
            return true;
        }
        return false;
    }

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

    public String getValueType()
    {
        return valueType;
    }

    public void setValueType(String valueType)
    {
        this.valueType = valueType;
    }

}
