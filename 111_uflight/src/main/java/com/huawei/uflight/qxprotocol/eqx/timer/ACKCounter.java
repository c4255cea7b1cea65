package com.huawei.uflight.qxprotocol.eqx.timer;

/**
 * Description: Counter for send the ACK packet.<br>
 */
class ACKCounter
{
    
    /**
     * Seconds this channel has waited in the ACK cache; advanced once per timer tick until it
     * reaches the limit in EQXTimerACK.
     */
    private int timeCounter = 0;
    
    /**
     * Packets received since the last ACK; the counter is discarded with its cache entry once the
     * ACK is sent.
     */
    private int packetCounter = 0;
    
    /**
     * inc the timeCounter.
     */
    void incTimeCounter()
    {
        // Both counters are read and written by the timer thread and by receiving threads, so
        // every access locks this object.
        synchronized (this)
        {
            timeCounter += 1;
        }
        
    }
    
    /**
     * inc the packetCounter.
     */
    void incPacketCounter()
    {
        synchronized (this)
        {
            packetCounter += 1;
        }
    }
    
    /**
     * get the TimerCounter.
     * 
     * @return TimerCounter
     */
    int getTimeCounter()
    {
        int iTimerCounter;
        synchronized (this)
        {
            iTimerCounter = this.timeCounter;
        }
        return iTimerCounter;
    }
    
    /**
     * get the PacketCounter.
     * 
     * @return PacketCounter
     */
    int getPacketCounter()
    {
        int iPacketCounter;
        synchronized (this)
        {
            iPacketCounter = this.packetCounter;
        }
        return iPacketCounter;
    }
}
