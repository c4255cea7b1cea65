package com.huawei.uflight.necomm;

/**
 * Protocol side of an IO handler: tells it how long the packet head is, how to read the frame
 * length from a head, and takes each complete packet read from the connection.
 */
public interface TEInputDataReceiver {
    /**
     * Checks and handles one packet.
     *
     * @return the length consumed, -1 if the data can't be recognized (the connection is then
     *         dropped), -2 if more data is expected
     */
    int checkMessageValid(byte[] data, int offset, int size, TECommInfo commInfo);

    /**
     * @return the size of the largest packet, head included
     */
    int getMaxPacketLength();

    /**
     * @return the length of the packet head
     */
    int getHeadLength();

    /**
     * @param buffer buffer starting with a complete packet head
     * @return the length of the packet data that follows the head
     */
    int getFrameLength(byte[] buffer);
}
