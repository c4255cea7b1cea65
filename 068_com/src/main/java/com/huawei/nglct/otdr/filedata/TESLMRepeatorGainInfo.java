/*
 * Holds one repeater's gain on one date, both as strings. The repeater ID is fixed at
 * construction, while the date and gain stay null until they are set.
 */
package com.huawei.nglct.otdr.filedata;

/**
 * The gain of a repeater on one test date.
 */
public class TESLMRepeatorGainInfo
{
    private int repeatorID;

    private String date;

    private String repeatorGain;

    public TESLMRepeatorGainInfo(int repeatorID)
    {
        this.repeatorID = repeatorID;
    }

    public int getRepeatorID()
    {
        return repeatorID;
    }

    public String getDate()
    {
        return date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public String getRepeatorGain()
    {
        return repeatorGain;
    }

    public void setRepeatorGain(String repeatorGain)
    {
        this.repeatorGain = repeatorGain;
    }
}
