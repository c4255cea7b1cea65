/*
 * Wraps one HFCP frame with the network element id it came from or goes to, its serial number and
 * its buffer length, so the frame can be cached and matched while packets are sent and received.
 * Both constructors read the serial number from the frame head and take the length from the
 * frame's buffer; they differ only in where the id comes from. equals and hashCode use all four
 * fields, so two sets holding the same frame but a different id or index are different keys.
 */
package com.huawei.nglct.neinterface.neadapter.hfcpadapter;

/**
 * HFCPFrame 缓存对象，用于报文收发
 * 
 */
public class TEHFCPFrameSet
{
    /**
     * Must be non-null when passed to a constructor, because both read its head and buffer
     * straight away; setFrame can replace it later without updating frameLen or frameIndex.
     */
    private TEHFCPFrame frame;
    
    private int frameLen;
    
    private int neid;
    
    private int frameIndex;
    
    /**
     * 构造函数
     * @param packet 报文
     * @param frame  Frame
     */
    public TEHFCPFrameSet(TEHFCPPacket packet, TEHFCPFrame frame)
    {
        this.frameIndex = frame.getM_FrameHead().getUsSerialNum();
        // The id is the packet head's source address narrowed to int, so only its low 32 bits are
        // kept.
        this.neid = (int)packet.getM_PacketHead().getM_ulSrcAddr();
        // A frame with no buffer gets a length of 0 instead of failing.
        if (null != frame.getM_BufVec())
        {
            this.frameLen = frame.getM_BufVec().length;
        }
        else
        {
            this.frameLen = 0;
        }
        this.frame = frame;
    }
    
    /**
     * 构造函数
     * @param neid neid
     * @param frame frame
     */
    public TEHFCPFrameSet(int neid, TEHFCPFrame frame)
    {
        this.frameIndex = frame.getM_FrameHead().getUsSerialNum();
        this.neid = neid;
        if (null == frame.getM_BufVec())
        {
            this.frameLen = 0;
        }
        else
        {
            this.frameLen = frame.getM_BufVec().length;
        }
        this.frame = frame;
        
    }
    
    public TEHFCPFrame getFrame()
    {
        return frame;
    }
    
    public void setFrame(TEHFCPFrame frame)
    {
        this.frame = frame;
    }
    
    public int getFrameLen()
    {
        return frameLen;
    }
    
    public void setFrameLen(int frameLen)
    {
        this.frameLen = frameLen;
    }
    
    public int getNeid()
    {
        return neid;
    }
    
    public void setNeid(int neid)
    {
        this.neid = neid;
    }
    
    public int getFrameIndex()
    {
        return frameIndex;
    }
    
    public void setFrameIndex(int frameIndex)
    {
        this.frameIndex = frameIndex;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        // Uses a 31-multiplier mix over the same four fields that equals compares. For example,
        // frame null, frameIndex 1, frameLen 0 and neid 2 step through 31, 962 and 29822 to
        // 924484.
        result = PRIME * result + ((frame == null) ? 0 : frame.hashCode());
        result = PRIME * result + frameIndex;
        result = PRIME * result + frameLen;
        result = PRIME * result + neid;
        return result;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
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
        TEHFCPFrameSet other = (TEHFCPFrameSet)obj;
        if (frame == null)
        {
            if (other.frame != null)
            {
                return false;
            }
        }
        else if (!frame.equals(other.frame))
        {
            return false;
        }
        if (frameIndex != other.frameIndex)
        {
            return false;
        }
        if (frameLen != other.frameLen)
        {
            return false;
        }
        if (neid != other.neid)
        {
            return false;
        }
        return true;
    }
    
}
