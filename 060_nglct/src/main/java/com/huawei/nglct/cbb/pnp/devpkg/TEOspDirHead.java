/*
 * Decodes a fixed 64-byte directory header field by field with one running offset and stores each
 * value through its setter without checking it. The magic is read as text in the platform charset.
 * LastTime and the 22 reserved bytes are kept as raw arrays, and the 16-bit and 32-bit numbers
 * come from IOStreamConvertor. Neither checksum is verified here.
 */
package com.huawei.nglct.cbb.pnp.devpkg;

import com.huawei.nglct.util.io.IOStreamConvertor;

public class TEOspDirHead {
    private String dwMagic;
    private int dwHeadChecksum;
    private short wHeadVer;
    private short wFlag;
    private int dwFileVer;
    private byte[] LastTime;
    private short wFileNum;
    private short wEncMethod;
    private short wEncInfoLen;
    private int dwFileLen;
    private short wDirNameLen;
    private short wVerLen;
    private short wCommentLen;
    private byte[] byReserved;
    private int dwDataChecksum;

    /**
     * Field offsets are: magic 0, head checksum 4, head version 8, flag 10, file version 12,
     * LastTime 16, file count 22, encryption method 24, encryption info length 26, file length 28,
     * directory name length 32, version length 34, comment length 36, reserved 38 and data
     * checksum 60. Null or empty input leaves every field unset. In a shorter input,
     * System.arraycopy throws when a copied block runs past the end.
     */
    public void readFromStream(byte[] bufVec) {
        if (null == bufVec || bufVec.length == 0) {
            return;
        }

        byte[] temp = new byte[4];
        int offset = 0;

        // dwMagic
        System.arraycopy(bufVec, offset, temp, 0, 4);
        String dwMagic = new String(temp);
        setDwMagic(dwMagic);
        offset += 4;

        // dwHeadChecksum
        setDwHeadChecksum((int)IOStreamConvertor.readUnsignedInt(bufVec, offset));
        offset += 4;

        // wHeadVer
        setwHeadVer((short)IOStreamConvertor.readUnsignedShort(bufVec, offset));
        offset += 2;

        // wFlag
        setwFlag((short)IOStreamConvertor.readUnsignedShort(bufVec, offset));
        offset += 2;

        // dwFileVer
        setDwFileVer((int)IOStreamConvertor.readUnsignedInt(bufVec, offset));
        offset += 4;

        // LastTime
        byte[] lastTime = new byte[6];
        System.arraycopy(bufVec, offset, lastTime, 0, 6);
        setLastTime(lastTime);
        offset += 6;

        // wFileNum
        setwFileNum((short)IOStreamConvertor.readUnsignedShort(bufVec, offset));
        offset += 2;

        // wEncMethod
        setwEncMethod((short)IOStreamConvertor.readUnsignedShort(bufVec, offset));
        offset += 2;

        // wEncInfoLen
        setwEncInfoLen((short)IOStreamConvertor.readUnsignedShort(bufVec, offset));
        offset += 2;

        // dwFileLen
        setDwFileLen((int)IOStreamConvertor.readUnsignedInt(bufVec, offset));
        offset += 4;

        // wDirNameLen
        setwDirNameLen((short)IOStreamConvertor.readUnsignedShort(bufVec, offset));
        offset += 2;

        // wVerLen
        setwVerLen((short)IOStreamConvertor.readUnsignedShort(bufVec, offset));
        offset += 2;

        // wCommentLen
        setwCommentLen((short)IOStreamConvertor.readUnsignedShort(bufVec, offset));
        offset += 2;

        // byReserved
        byte[] byReserved = new byte[22];
        System.arraycopy(bufVec, offset, byReserved, 0, 22);
        setByReserved(byReserved);
        offset += 22;

        // dwDataChecksum
        setDwDataChecksum((int)IOStreamConvertor.readUnsignedInt(bufVec, offset));
        offset += 4;
    }

    public String getDwMagic() {
        return dwMagic;
    }

    public void setDwMagic(String dwMagic) {
        this.dwMagic = dwMagic;
    }

    public int getDwHeadChecksum() {
        return dwHeadChecksum;
    }

    public void setDwHeadChecksum(int dwHeadChecksum) {
        this.dwHeadChecksum = dwHeadChecksum;
    }

    public short getwHeadVer() {
        return wHeadVer;
    }

    public void setwHeadVer(short wHeadVer) {
        this.wHeadVer = wHeadVer;
    }

    public short getwFlag() {
        return wFlag;
    }

    public void setwFlag(short wFlag) {
        this.wFlag = wFlag;
    }

    public int getDwFileVer() {
        return dwFileVer;
    }

    public void setDwFileVer(int dwFileVer) {
        this.dwFileVer = dwFileVer;
    }

    /**
     * The getter returns the stored array itself, and setLastTime keeps the caller's array, so an
     * edit through either reference changes this header. getByReserved and setByReserved share
     * their array in the same way.
     */
    public byte[] getLastTime() {
        return LastTime;
    }

    public void setLastTime(byte[] lastTime) {
        LastTime = lastTime;
    }

    public short getwFileNum() {
        return wFileNum;
    }

    public void setwFileNum(short wFileNum) {
        this.wFileNum = wFileNum;
    }

    public short getwEncMethod() {
        return wEncMethod;
    }

    public void setwEncMethod(short wEncMethod) {
        this.wEncMethod = wEncMethod;
    }

    public short getwEncInfoLen() {
        return wEncInfoLen;
    }

    public void setwEncInfoLen(short wEncInfoLen) {
        this.wEncInfoLen = wEncInfoLen;
    }

    public int getDwFileLen() {
        return dwFileLen;
    }

    public void setDwFileLen(int dwFileLen) {
        this.dwFileLen = dwFileLen;
    }

    public short getwDirNameLen() {
        return wDirNameLen;
    }

    public void setwDirNameLen(short wDirNameLen) {
        this.wDirNameLen = wDirNameLen;
    }

    public short getwVerLen() {
        return wVerLen;
    }

    public void setwVerLen(short wVerLen) {
        this.wVerLen = wVerLen;
    }

    public short getwCommentLen() {
        return wCommentLen;
    }

    public void setwCommentLen(short wCommentLen) {
        this.wCommentLen = wCommentLen;
    }

    public byte[] getByReserved() {
        return byReserved;
    }

    public void setByReserved(byte[] byReserved) {
        this.byReserved = byReserved;
    }

    public int getDwDataChecksum() {
        return dwDataChecksum;
    }

    public void setDwDataChecksum(int dwDataChecksum) {
        this.dwDataChecksum = dwDataChecksum;
    }
}
