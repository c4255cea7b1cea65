// Stand-in for network equipment: the management protocol one NE stand-in speaks (framing and answers).
package com.beldatra.stub.ne;

import java.util.Collections;
import java.util.List;

/**
 * One management protocol of the NE stand-in: how a packet is framed on the connection and what
 * the NE answers to it. Each connection gets its own session.
 */
public interface NeProtocol {
    /**
     * @return the fixed length of a packet head
     */
    int headLength();

    /**
     * @param head a complete packet head
     * @return the length of the packet body that follows the head, or -1 when the head is not in
     *         this protocol's framing (the NE then drops the connection)
     */
    int bodyLength(byte[] head);

    /**
     * @return the state of one connection
     */
    Session newSession();

    /**
     * The state of one connection, which answers the packets received on it.
     */
    interface Session {
        /**
         * @param packet head and body of one received packet
         * @return the packets to send back, in order (none when the NE does not answer)
         */
        List<byte[]> answer(byte[] packet);

        /**
         * @param message what the NE reports unasked on this connection (a trap PDU for Qx)
         * @return the packets to send (none when the protocol has no such report)
         */
        default List<byte[]> report(Object message) {
            return Collections.emptyList();
        }
    }
}
