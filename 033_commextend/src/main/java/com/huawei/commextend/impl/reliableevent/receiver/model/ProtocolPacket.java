/*
 * Reassembles one event on the receiver side from its sub-packets. Each sub-packet goes through
 * add, which keeps one slice per packet number, sums their content lengths and marks the packet
 * complete once the header's total count is reached. The first header and channel message are
 * kept, and every added sub-packet's channel key is gathered in offsets. getRelEventParam then
 * joins the slices in packet-number order into a ReliableEventParam, and packets sort by serial.
 */
package com.huawei.commextend.impl.reliableevent.receiver.model;

import com.huawei.commextend.impl.reliableevent.AbstractChannelMessage;
import com.huawei.commextend.reliableevent.ReliableEventParam;
import com.huawei.commextend.reliableevent.model.MessageHeader;
import com.huawei.commextend.reliableevent.model.TimestampOffset;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProtocolPacket implements Comparable<ProtocolPacket> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ProtocolPacket.class);

    private short type = -1;

    private long serial = -1;

    /**
     * Sum of the content lengths of the distinct sub-packets held, used to size the merged buffer.
     */
    private int cLength = 0;

    private boolean isComplete = false;

    private boolean isDataLost = false;

    private MessageHeader header = null;

    private boolean bSubscribeEvent = false;

    /**
     * Creation time in milliseconds, set in the constructor and replaceable through setTime.
     */
    private long time = -1;

    private int packetType = -1;

    private AbstractChannelMessage channelMsg = null;

    /**
     * key offset
     */
    private Set<TimestampOffset> offsets = new TreeSet<>();

    /**
     * Sub-packets keyed by their current packet number.
     */
    private Map<Integer, ProtocolSubPacket> subPackets = new HashMap<Integer, ProtocolSubPacket>();

    public ProtocolPacket(short type, long serial) {
        this.type = type;
        this.serial = serial;
        this.time = System.currentTimeMillis();
    }

    public void add(ProtocolSubPacket subPacket) {
        // sub packets of a different packet type cannot be merged
        if (this.packetType == -1) {
            packetType = subPacket.getPacketType();
        }

        if (this.packetType != subPacket.getPacketType()) {
            return;
        }

        // A repeated packet number is not stored again and does not grow cLength, but it still
        // runs the checks below. For example, with a total of 3, packets 0, 2, 2, 1 leave three
        // entries, and completion comes with packet 1.
        if (!subPackets.containsKey(subPacket.getCurrentPacketNum())) {
            this.cLength += subPacket.getContent().length;
            subPackets.put(subPacket.getCurrentPacketNum(), subPacket);
        }

        if (subPacket.getMsgHeader().getTotalPkg() == subPackets.size()) {
            isComplete = true;
        }

        // Header and channel message come from the first accepted sub-packet, while
        // bSubscribeEvent follows the latest one.
        if (header == null) {
            header = subPacket.getMsgHeader();
        }

        if (null == channelMsg) {
            channelMsg = subPacket.getChannelMsg();
        }
        // The sub-packet's channel message must be set before add, or this line throws.
        offsets.add(subPacket.getChannelMsg().getKey());
        this.bSubscribeEvent = subPacket.isbSubscribeEvent();
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isDataLost() {
        return isDataLost;
    }

    public void setDataLost(boolean isDataLost) {
        this.isDataLost = isDataLost;
    }

    public boolean isbSubscribeEvent() {
        return bSubscribeEvent;
    }

    public ReliableEventParam getRelEventParam() {
        // Slices are copied for keys 0 to size-1, so packet numbers are expected to run from 0
        // without gaps; a slice whose copy throws is logged and skipped. Example: slices of 5 and
        // 3 bytes fill offsets 0-4 and 5-7 of an 8-byte buffer.
        byte[] content = new byte[cLength];
        int index = 0;
        int length = subPackets.size();
        for (int i = 0; i < length; i++) {
            try {
                merge(content, subPackets.get(i).getContent(), index);
                index += subPackets.get(i).getContent().length;
            } catch (Exception e) {
                LOGGER.error("packet content is error" + e.getMessage());
            }
        }
        // At least one sub-packet is needed here; key, state, timestamp and serials are taken from
        // the header of whichever entry the map yields first.
        MessageHeader msgHeader = subPackets.values().iterator().next().getMsgHeader();
        ReliableEventParam eventParam = new ReliableEventParam(content, content.length, msgHeader.getKey(),
                msgHeader.getEventState(), msgHeader.getTimeStamp(), msgHeader.getSerial(), msgHeader.getLastPSerial());
        eventParam.setSender(msgHeader.getSender());
        return eventParam;
    }

    private void merge(byte[] src, byte[] target, int offset) {
        for (int i = 0; i < target.length; i++) {
            src[offset + i] = target[i];
        }
    }

    public MessageHeader getMessageHeader() {
        return header;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals; time, packetType, offsets, channelMsg and
        // bSubscribeEvent play no part in either.
        final int prime = 31;
        int result = 1;
        result = prime * result + cLength;
        result = prime * result + ((header == null) ? 0 : header.hashCode());
        result = prime * result + (isComplete ? 1231 : 1237);
        result = prime * result + (int) (serial ^ (serial >>> 32));
        result = prime * result + ((subPackets == null) ? 0 : subPackets.hashCode());
        result = prime * result + type;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ProtocolPacket other = (ProtocolPacket) obj;
        if (cLength != other.cLength) {
            return false;
        }
        if (header == null) {
            if (other.header != null) {
                return false;
            }
        } else if (!header.equals(other.header)) {
            return false;
        }
        if (isComplete != other.isComplete) {
            return false;
        }
        if (serial != other.serial) {
            return false;
        }
        if (subPackets == null) {
            if (other.subPackets != null) {
                return false;
            }
        } else if (!subPackets.equals(other.subPackets)) {
            return false;
        }
        if (type != other.type) {
            return false;
        }
        return true;
    }

    @Override
    public int compareTo(ProtocolPacket other) {
        if (null == other) {
            return 1;
        }

        return this.serial < other.serial ? -1 : this.serial == other.serial ? 0 : 1;
    }

    @Override
    public String toString() {
        return "ProtocolPacket(type=" + this.getType() + ", serial=" + this.getSerial() + ", cLength=" + cLength
                + ", isComplete=" + this.isComplete() + ", header=" + header + ", subPackets=" + subPackets + ")";
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public long getSerial() {
        return serial;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getPacketType() {
        return packetType;
    }

    public AbstractChannelMessage getChannelMsg() {
        return channelMsg;
    }

    public Set<TimestampOffset> getOffsets() {
        return offsets;
    }

}
