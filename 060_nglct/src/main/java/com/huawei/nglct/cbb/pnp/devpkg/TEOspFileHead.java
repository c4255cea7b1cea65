/*
 * Decodes a fixed 64-byte file header from a byte array into typed fields and exposes them through
 * plain getters and setters. readFromStream walks the buffer with a running offset. It reads
 * 4-byte and 2-byte integers through IOStreamConvertor and copies the magic, both 6-byte time
 * fields and the 8-byte reserved block with System.arraycopy. The fields are read in the same
 * order as the bytes, so resizing or inserting a field shifts every later offset. Checksums and
 * lengths are stored as read and are not verified here.
 */
package com.huawei.nglct.cbb.pnp.devpkg;

import com.huawei.nglct.util.io.IOStreamConvertor;

public class TEOspFileHead
{
    /**
     * Text of bytes 0-3, decoded with the platform default charset.
     */
    private String dwMagic;
    private int  dwHeadChecksum;
    private short wHeadVer;
    private short wFlag;
    /**
     * LastTime and DataTime hold the raw 6-byte values undecoded; setters and getters pass the
     * same array reference, so a caller that changes the array changes this header too.
     */
    private byte[] LastTime;
    private byte[] DataTime;
    private int  dwMemAddr;
    private int  dwFileVer;
    private short wFileType;
    private short wCompMethod;
    private int  dwUnCompLen;
    private int  dwCompLen;
    private short wMatchLen;
    private short wFileNameLen;
    private short wVerLen;
    private short wCommentLen;
    private byte[] byReserved;
    private int  dwDataChecksum;
    
    /**
     * A null or empty buffer returns at once and leaves every field as it was, so a reused
     * instance keeps its previous values. A non-empty buffer shorter than 64 bytes fails part-way.
     * For example, a 20-byte buffer gets through LastTime at 12-17, but the DataTime copy needs
     * bytes 18-23 and throws IndexOutOfBoundsException, with the earlier fields already set.
     */
    public void readFromStream(byte[] bufVec)
    {
        if (null == bufVec || bufVec.length == 0)
        {
            return;
        }
        byte[] temp = new byte[4];
        System.arraycopy(bufVec, 0, temp, 0, 4);
        String dwMagic = new String(temp);
        this.setDwMagic(dwMagic);
        int offset = 4;
        // The unsigned 32-bit result is narrowed by the cast, so a value above Integer.MAX_VALUE
        // is stored as a negative int; callers needing the unsigned value must mask it with
        // 0xFFFFFFFFL.
        this.setDwHeadChecksum((int)IOStreamConvertor.readUnsignedInt(bufVec, offset));
        offset += 4;
        
        // Same narrowing for 16-bit fields: an unsigned 65535 becomes -1 in the short.
        this.setwHeadVer((short)IOStreamConvertor.readUnsignedShort(bufVec, offset));
        offset += 2;
        
        this.setwFlag((short)IOStreamConvertor.readUnsignedShort(bufVec, offset));
        offset += 2;
        
        // Offset is 12 here; the two time fields take bytes 12-17 and 18-23.
        byte[] lastTime = new byte[6];
        System.arraycopy(bufVec, offset, lastTime, 0, 6);
        this.setLastTime(lastTime);
        offset += 6;
        
        byte[] dataTime = new byte[6];
        System.arraycopy(bufVec, offset, dataTime, 0, 6);
        this.setDataTime(dataTime);
        offset += 6;
        
        this.setDwMemAddr((int)IOStreamConvertor.readUnsignedInt(bufVec, offset));
        offset += 4;
        
        this.setDwFileVer((int)IOStreamConvertor.readUnsignedInt(bufVec, offset));
        offset += 4;
        
        this.setwFileType((short)IOStreamConvertor.readUnsignedShort(bufVec, offset));
        offset += 2;
        
        this.setwCompMethod((short)IOStreamConvertor.readUnsignedShort(bufVec, offset));
        offset += 2;
        
        this.setDwUnCompLen((int)IOStreamConvertor.readUnsignedInt(bufVec, offset));
        offset += 4;
        
        this.setDwCompLen((int)IOStreamConvertor.readUnsignedInt(bufVec, offset));
        offset += 4;
        
        this.setwMatchLen((short)IOStreamConvertor.readUnsignedShort(bufVec, offset));
        offset += 2;
        
        this.setwFileNameLen((short)IOStreamConvertor.readUnsignedShort(bufVec, offset));
        offset += 2;
        
        this.setwVerLen((short)IOStreamConvertor.readUnsignedShort(bufVec, offset));
        offset += 2;
        
        this.setwCommentLen((short)IOStreamConvertor.readUnsignedShort(bufVec, offset));
        offset += 2;

        // Offset is 52; the reserved bytes 52-59 are kept as a copy without interpretation.
        byte[] byReserved = new byte[8];
        System.arraycopy(bufVec, offset, byReserved, 0, 8);
        this.setByReserved(byReserved);
        offset += 8;
        
        // Bytes 60-63; after this the offset reaches 64, the full header length, but the method
        // returns nothing, so callers must know that size themselves.
        this.setDwDataChecksum((int)IOStreamConvertor.readUnsignedInt(bufVec, offset));
        offset += 4;
    }

    public String getDwMagic()
    {
        return dwMagic;
    }

    public void setDwMagic(String dwMagic)
    {
        this.dwMagic = dwMagic;
    }

    public int getDwHeadChecksum()
    {
        return dwHeadChecksum;
    }

    public void setDwHeadChecksum(int dwHeadChecksum)
    {
        this.dwHeadChecksum = dwHeadChecksum;
    }

    public short getwHeadVer()
    {
        return wHeadVer;
    }

    public void setwHeadVer(short wHeadVer)
    {
        this.wHeadVer = wHeadVer;
    }

    public short getwFlag()
    {
        return wFlag;
    }

    public void setwFlag(short wFlag)
    {
        this.wFlag = wFlag;
    }

    public byte[] getLastTime()
    {
        return LastTime;
    }

    public void setLastTime(byte[] lastTime)
    {
        LastTime = lastTime;
    }

    public byte[] getDataTime()
    {
        return DataTime;
    }

    public void setDataTime(byte[] dataTime)
    {
        DataTime = dataTime;
    }

    public int getDwMemAddr()
    {
        return dwMemAddr;
    }

    public void setDwMemAddr(int dwMemAddr)
    {
        this.dwMemAddr = dwMemAddr;
    }

    public int getDwFileVer()
    {
        return dwFileVer;
    }

    public void setDwFileVer(int dwFileVer)
    {
        this.dwFileVer = dwFileVer;
    }

    public short getwFileType()
    {
        return wFileType;
    }

    public void setwFileType(short wFileType)
    {
        this.wFileType = wFileType;
    }

    public short getwCompMethod()
    {
        return wCompMethod;
    }

    public void setwCompMethod(short wCompMethod)
    {
        this.wCompMethod = wCompMethod;
    }

    public int getDwUnCompLen()
    {
        return dwUnCompLen;
    }

    public void setDwUnCompLen(int dwUnCompLen)
    {
        this.dwUnCompLen = dwUnCompLen;
    }

    public int getDwCompLen()
    {
        return dwCompLen;
    }

    public void setDwCompLen(int dwCompLen)
    {
        this.dwCompLen = dwCompLen;
    }

    public short getwMatchLen()
    {
        return wMatchLen;
    }

    public void setwMatchLen(short wMatchLen)
    {
        this.wMatchLen = wMatchLen;
    }

    public short getwFileNameLen()
    {
        return wFileNameLen;
    }

    public void setwFileNameLen(short wFileNameLen)
    {
        this.wFileNameLen = wFileNameLen;
    }

    public short getwVerLen()
    {
        return wVerLen;
    }

    public void setwVerLen(short wVerLen)
    {
        this.wVerLen = wVerLen;
    }

    public short getwCommentLen()
    {
        return wCommentLen;
    }

    public void setwCommentLen(short wCommentLen)
    {
        this.wCommentLen = wCommentLen;
    }

    public byte[] getByReserved()
    {
        return byReserved;
    }

    public void setByReserved(byte[] byReserved)
    {
        this.byReserved = byReserved;
    }

    public int getDwDataChecksum()
    {
        return dwDataChecksum;
    }

    public void setDwDataChecksum(int dwDataChecksum)
    {
        this.dwDataChecksum = dwDataChecksum;
    }
}
