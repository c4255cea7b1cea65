/*
 * Holds one data point as a float gain and an int pos, each with a plain getter and setter.
 */
package com.huawei.nglct.otdr.appletgraph.graphics;

class TEOTDRDataPoint
{
    /**
     * 点的坐标值 以画板宽度为基准的像素
     */
    private float gain;

    /**
     * 点的坐标值 以画板高度为基准的像素
     */
    private int pos;

    public float getGain()
    {
        return gain;
    }

    public void setGain(float gain)
    {
        this.gain = gain;
    }

    public int getPos()
    {
        return pos;
    }

    public void setPos(int pos)
    {
        this.pos = pos;
    }
}
