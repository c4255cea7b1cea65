/*
 * Holds one result row of a long-duration packet loss test: frame size, throughput, loss text,
 * sent and received packet counts, and optional start and end times. The packet counts are stored
 * as doubles but returned by their getters as whole-number strings. equals and hashCode compare
 * frame size, throughput, loss and both counts, and ignore the start and end times, so two rows
 * that differ only in their times are equal.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.autotest;

import java.text.DecimalFormat;

public class TELongPacketLossData
{
    private int frameSize;

    private int throughPut;

    /**
     * Kept as a double so large counts fit; getSendPkt returns it as text without a fraction.
     */
    private double sendPkt;
    
    private double recPkt;
    
    private String loss;

    private String starttime;

    private String endtime;
    
    public TELongPacketLossData()
    {
        
    }
    
    /**
     * Leaves starttime and endtime null, so getStartTime and getEndTime return null until their
     * setters are called.
     */
    public TELongPacketLossData(int frameSize, int throughPut, String loss, double sendPkt, double recPkt)
    {
        super();
        this.frameSize = frameSize;
        this.throughPut = throughPut;
        this.loss = loss;
        this.sendPkt = sendPkt;
        this.recPkt = recPkt;
    }
    
    public TELongPacketLossData(int frameSize, int throughPut, String loss, double sendPkt, double recPkt, String starttime, String endtime)
    {
        super();
        this.frameSize = frameSize;
        this.throughPut = throughPut;
        this.loss = loss;
        this.sendPkt = sendPkt;
        this.recPkt = recPkt;
        this.starttime = starttime;
        this.endtime = endtime;
    }



    public int getFrameSize()
    {
        return frameSize;
    }

    public void setFrameSize(int frameSize)
    {
        this.frameSize = frameSize;
    }

    public int getThroughPut()
    {
        return throughPut;
    }

    public void setThroughPut(int throughPut)
    {
        this.throughPut = throughPut;
    }

    public String getSendPkt()
    {
        // The pattern "0" prints no fraction digits and no grouping separators, and DecimalFormat
        // rounds half-even by default, so 1234567.5 becomes "1234568" and 2.5 becomes "2".
        DecimalFormat df=new DecimalFormat("0");
        return df.format(sendPkt);
    }

    public void setSendPkt(double sendPkt)
    {
        this.sendPkt = sendPkt;
    }

    public String getRecPkt()
    {
        // Uses the same half-even whole-number formatting as getSendPkt.
        DecimalFormat df=new DecimalFormat("0");
        return df.format(recPkt);
    }

    public void setRecPkt(double recPkt)
    {
        this.recPkt = recPkt;
    }

    public String getLoss()
    {
        return loss;
    }

    public void setLoss(String loss)
    {
        this.loss = loss;
    }

    public String getStartTime()
    {
        return starttime;
    }

    public void setStartTime(String starttime)
    {
        this.starttime = starttime;
    }

    public String getEndTime()
    {
        return endtime;
    }

    public void setEndTime(String endtime)
    {
        this.endtime = endtime;
    }

    /**
     * Uses exactly the fields that equals compares, so objects that are equal always get the same
     * hash.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + frameSize;
        result = prime * result + ((loss == null) ? 0 : loss.hashCode());
        long temp;
        // Folds the 64-bit pattern of the double into an int by xor-ing its high and low halves,
        // matching equals, which also compares bit patterns.
        temp = Double.doubleToLongBits(recPkt);
        result = prime * result + (int)(temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(sendPkt);
        result = prime * result + (int)(temp ^ (temp >>> 32));
        result = prime * result + throughPut;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TELongPacketLossData other = (TELongPacketLossData) obj;
        if (frameSize != other.frameSize)
            return false;
        if (loss == null)
        {
            if (other.loss != null)
                return false;
        }
        else if (!loss.equals(other.loss))
            return false;
        // Comparing bit patterns rather than using == makes NaN equal to NaN, and makes 0.0 differ
        // from -0.0.
        if (Double.doubleToLongBits(recPkt) != Double.doubleToLongBits(other.recPkt))
            return false;
        if (Double.doubleToLongBits(sendPkt) != Double.doubleToLongBits(other.sendPkt))
            return false;
        if (throughPut != other.throughPut)
            return false;
        return true;
    }
}
