/*
 * Keeps the settings that bound a trace view: an int scale, the start-point distance, the visible
 * range and the current status. The status starts at -1, and the others start at 0. Plain setters
 * change each value, and equality and hashing compare all four, so two objects with the same
 * settings match.
 */
package com.huawei.nglct.otdr.sor;

public class TEOTDRViewConstrainObject {
    /*
     * 缩放比例
     */
    private int precision = 0;

    /*
     * 绘制图形的起始点对应的距离
     */
    private float startPointDistance = 0;

    /*
     * 视图范围
     */
    private float viewRange = 0;

    /*
     * 当前的装填 
     */
    private int currentViewStatus = -1;

    /**
     * @return the currentViewStatus
     */
    public int getCurrentViewStatus()
    {
        return currentViewStatus;
    }

    /**
     * @param currentViewStatus the currentViewStatus to set
     */
    public void setCurrentViewStatus(int currentViewStatus)
    {
        this.currentViewStatus = currentViewStatus;
    }

    /**
     * @return the precision
     */
    public int getPrecision() {
        return precision;
    }

    /**
     * @param precision
     *            the precision to set
     */
    public void setPrecision(int precision) {
        this.precision = precision;
    }

    /**
     * @return the startPointDistance
     */
    public float getStartPointDistance() {
        return startPointDistance;
    }

    /**
     * @param startPointDistance
     *            the startPointDistance to set
     */
    public void setStartPointDistance(float startPointDistance) {
        this.startPointDistance = startPointDistance;
    }

    /**
     * @return the viewRange
     */
    public float getViewRange() {
        return viewRange;
    }

    /**
     * @param viewRange
     *            the viewRange to set
     */
    public void setViewRange(float viewRange) {
        this.viewRange = viewRange;
    }

    /**
     * Combines the four fields with multiplier 31, starting from 1. The defaults give ((30*31 +
     * 0)*31 + 0)*31 + 0 = 893730, where 30 is 31*1 + -1 from the status.
     */
    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + currentViewStatus;
        result = PRIME * result + precision;
        // Floats enter as their raw bit patterns, so 0.0f hashes as 0 but -0.0f as 0x80000000.
        result = PRIME * result + Float.floatToIntBits(startPointDistance);
        result = PRIME * result + Float.floatToIntBits(viewRange);
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEOTDRViewConstrainObject other = (TEOTDRViewConstrainObject) obj;
        if (currentViewStatus != other.currentViewStatus)
        {
            return false;
        }
        if (precision != other.precision)
        {
            return false;
        }
        // Bit comparison keeps equals consistent with hashCode: 0.0f and -0.0f differ here, and
        // NaN equals NaN.
        if (Float.floatToIntBits(startPointDistance) != Float.floatToIntBits(other.startPointDistance))
        {
            return false;
        }
        if (Float.floatToIntBits(viewRange) != Float.floatToIntBits(other.viewRange))
        {
            return false;
        }
        return true;
    }
}
