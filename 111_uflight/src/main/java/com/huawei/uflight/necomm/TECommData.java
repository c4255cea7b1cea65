package com.huawei.uflight.necomm;

import java.nio.charset.StandardCharsets;

/**
 * TECommData
 *
 */
public class TECommData {
    private String addr;

    /**
     * -1 means no port has been set.
     */
    private int port = -1;

    private byte[] data;

    private int offset;

    private int length;

    /**
     * construction method for TECommData
     *
     * @param iAddr
     *            IP address
     * @param iPort
     *            IP port
     * @param iData
     *            Communication data
     */
    public TECommData(String iAddr, int iPort, byte[] iData) {
        addr = iAddr;
        port = iPort;
        if (iData == null) {
            data = null;
        } else {
            // The array is copied, so later changes to the caller's array do not show up here.
            data = iData.clone();
        }
        offset = 0;
        // The length covers the whole array when it is given without an offset.
        length = (iData == null) ? 0 : iData.length;
    }

    /**
     * construction method for TECommData
     *
     * @param iAddr
     *            IP address
     * @param iPort
     *            IP port
     * @param iData
     *            Communication data
     * @param iOffset
     *            start offset
     * @param iLength
     *            length of data
     */
    public TECommData(String iAddr, int iPort, byte[] iData, int iOffset, int iLength) {
        addr = iAddr;
        port = iPort;
        if (iData == null) {
            data = null;
        } else {
            data = iData.clone();
        }
        // The offset and length are not checked against the array size here; toString will fail if
        // they are out of range.
        offset = iOffset;
        length = iLength;
    }

    /**
     * get a copy of the communication data
     *
     * @return a copy of the data, or an empty array if there is none
     */
    public byte[] getData() {
        // A copy of the whole array is returned, whatever the offset and length are.
        if (null != data) {
            int len = data.length;
            byte[] copyByte = new byte[len];
            System.arraycopy(data, 0, copyByte, 0, len);
            return copyByte;
        }
        return new byte[0];
    }

    /**
     * setData method for TECommData
     *
     * @param iData
     *            Communication data
     */
    public void setData(byte[] iData) {
        if (iData == null) {
            data = null;
        } else {
            data = iData.clone();
        }
    }

    @Override
    public String toString() {
        // Decodes only the bytes from offset to offset + length as UTF-8. Shows null when there is no
        // data.
        return "TECommData[" + addr + ":" + port + ","
                + (data == null ? "null" : new String(data, offset, length, StandardCharsets.UTF_8)) + "]";
    }

    /**
     * construction method for an empty TECommData
     */
    public TECommData() {
    }

    /**
     * return the addr
     *
     * @return the addr
     */
    public String getAddr() {
        return addr;
    }

    /**
     * @param iAddr
     *            the addr to set
     */
    public void setAddr(String iAddr) {
        this.addr = iAddr;
    }

    /**
     * return the port
     *
     * @return the port
     */
    public int getPort() {
        return port;
    }

    /**
     * @param iPort
     *            the port to set
     */
    public void setPort(int iPort) {
        this.port = iPort;
    }

    /**
     * return the offset
     *
     * @return the offset
     */
    public int getOffset() {
        return offset;
    }

    /**
     * @param iOffset
     *            the offset to set
     */
    public void setOffset(int iOffset) {
        this.offset = iOffset;
    }

    /**
     * return the length
     *
     * @return the length
     */
    public int getLength() {
        return length;
    }

    /**
     * @param iLength
     *            the length to set
     */
    public void setLength(int iLength) {
        this.length = iLength;
    }
}
