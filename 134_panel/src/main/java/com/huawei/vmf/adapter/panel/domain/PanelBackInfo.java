/*
 * Describes which slots of a frame type count as back slots, using an inclusive number range plus
 * explicit include and exclude lists.
 */
package com.huawei.vmf.adapter.panel.domain;

import java.util.List;

public class PanelBackInfo
{
    private String frameType;

    private int minSlotNumber;

    private int maxSlotNumber;

    private List<Integer> includes;

    private List<Integer> excludes;

    /**
     * Includes are checked first, so a slot in both lists counts as a back slot, and null lists
     * are skipped. With range 1..10, includes [12] and excludes [5]: slot 12 gives true, 5 false,
     * 7 true and 11 false.
     */
    public boolean isSlotBack(int slotNumber)
    {
        if (null != includes && includes.contains(slotNumber))
        {
            return true;
        }

        if (null != excludes && excludes.contains(slotNumber))
        {
            return false;
        }

        return (slotNumber >= minSlotNumber && slotNumber <= maxSlotNumber);
    }

    public PanelBackInfo(String frameType, int minSlotNumber, int maxSlotNumber, List<Integer> includes,
            List<Integer> excludes)
    {
        this.frameType = frameType;
        this.minSlotNumber = minSlotNumber;
        this.maxSlotNumber = maxSlotNumber;
        this.includes = includes;
        this.excludes = excludes;
    }

    public String getFrameType()
    {
        return frameType;
    }

    public void setFrameType(String frameType)
    {
        this.frameType = frameType;
    }

    public int getMinSlotNumber()
    {
        return minSlotNumber;
    }

    public void setMinSlotNumber(int minSlotNumber)
    {
        this.minSlotNumber = minSlotNumber;
    }

    public int getMaxSlotNumber()
    {
        return maxSlotNumber;
    }

    public void setMaxSlotNumber(int maxSlotNumber)
    {
        this.maxSlotNumber = maxSlotNumber;
    }
}
