/*
 * Decodes one QX packet from the start of a receive buffer: a 16-byte packet head followed by nLen
 * data bytes.
 */
package com.huawei.uflight.qxprotocol.qx5adapter;

import org.slf4j.LoggerFactory;

/**
 * 由HEAD和DATA组成
 * HEAD中是QX对数据包的标识
 * DATA为软交换、现场数据等通信内容
 */
public class TEQxPacket {
    public TEQxPacketHead packetHead;
    public byte[] dataBufVec;

    public TEQxPacket() {
        packetHead = new TEQxPacketHead();
    }

    /**
     * @param bufVec 当前缓存中的socket数据
     * @return 读取缓存中的数据：负数表示出错，其它正常，是读取的字节数
     */
    protected int readFromStream(byte[] bufVec) {
        int ret = packetHead.readFromStream(bufVec);
        //从已解码的包头中取数据长度和包头长度
        int packetLength = packetHead.nLen;
        int packetHeadSize = packetHead.getQxPacketHeadSize();
        // A head decode failure is passed straight back, and the length values read above are then
        // ignored.
        if (0 != ret) {
            return ret;
        }
        // The buffer length check comes before the 918-byte cap, so an oversized packet that has
        // not fully arrived returns -2, not -1.
        if (bufVec.length < packetHeadSize + packetLength) {
            LoggerFactory.getLogger(this.getClass()).info("data not enogh");
            return -2;
        }
        //数据区最大长度918字节
        if (packetHead.nLen > 918) {
            LoggerFactory.getLogger(this.getClass()).info("data exceed:" + packetLength);
            return -1;
        }
        if (packetHead.nLen > 0) {
            this.dataBufVec = new byte[packetHead.nLen];
            System.arraycopy(bufVec, packetHeadSize, dataBufVec, 0, packetLength);
        }
        // Returns the bytes consumed; for example, nLen 100 gives 116. With nLen 0, dataBufVec
        // keeps its earlier value.
        return packetHead.nLen + packetHeadSize;
    }

}
