/*
 * Mutable holder for the fields of a fixed-size packet header: destination, source, command,
 * length and a reserved word, set through the constructor or the setters.
 */
package com.huawei.nglct.nemmlconfig;

public class PacketHead
{
    private int dst;
    
    private int src;
    
    private short cmd;
    
    private short len;
    
    private int reserved;
    
    /**
     * 16 equals the field widths in bytes: 4 (dst) + 4 (src) + 2 (cmd) + 2 (len) + 4 (reserved).
     */
    public static final short headLength = 16;
    
    public short getHeadLength()
    {
        return headLength;
    }
    
    /**
     * Leaves every field at zero.
     */
    public PacketHead()
    {
    }
    
    public PacketHead(int dst, int src, short cmd, short len, int reserved)
    {
        this.dst = dst;
        this.src = src;
        this.cmd = cmd;
        this.len = len;
        this.reserved = reserved;
    }
    
    public short getCmd()
    {
        return cmd;
    }
    
    public void setCmd(short cmd)
    {
        this.cmd = cmd;
    }
    
    public int getDst()
    {
        return dst;
    }
    
    public void setDst(int dst)
    {
        this.dst = dst;
    }
    
    public short getLen()
    {
        return len;
    }
    
    public void setLen(short len)
    {
        this.len = len;
    }
    
    public int getReserved()
    {
        return reserved;
    }
    
    public void setReserved(int reserved)
    {
        this.reserved = reserved;
    }
    
    public int getSrc()
    {
        return src;
    }
    
    public void setSrc(int src)
    {
        this.src = src;
    }
}
