/*
 * Decodes one received frame into a JSON message header and, for subscribed event ids, its content
 * bytes. The frame is read as two skipped bytes, a 2-byte header length, the JSON header, a 4-byte
 * content length and then the content. Any malformed length leaves empty content. parse does not
 * set packetType or channelMsg; the caller sets them through the setters before passing the
 * sub-packet to ProtocolPacket.add.
 */
package com.huawei.commextend.impl.reliableevent.receiver.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.huawei.commextend.impl.reliableevent.AbstractChannelMessage;
import com.huawei.commextend.reliableevent.model.MessageHeader;
import com.huawei.commextend.reliableevent.utils.CodecUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * receiver side sub packet of an event
 */
public class ProtocolSubPacket {

    private static Logger logger = LoggerFactory.getLogger(ProtocolSubPacket.class);

    private MessageHeader msgHeader = null;

    /**
     * Event ids this receiver subscribes to; the constructor copies the given set, so later
     * changes to the caller's set do not reach it.
     */
    private Set<Integer> eventLst = new HashSet<>();

    private byte[] content = null;

    private boolean bSubscribeEvent = false;

    private int packetType = -1;

    private AbstractChannelMessage channelMsg = null;

    public ProtocolSubPacket(Set<Integer> eventLst) {
        this.eventLst.addAll(eventLst);
    }

    public void parse(byte[] packet) {
        // Parsing starts at offset 2 and needs at least the 2-byte header length after it.
        int index = 2;
        if (null == packet || packet.length < index + 2) {
            logger.error("ProtocolSubPacket packet is too short.");
            content = new byte[0];
            return;
        }
        short hLength = CodecUtils.byte2Short(packet, index);
        index += 2;
        // The header must fit in the bytes after offset 4, which also rules out negative lengths.
        if (hLength < 0 || hLength > packet.length - index) {
            logger.error("ProtocolSubPacket header length is invalid: {}", hLength);
            content = new byte[0];
            return;
        }
        String header = CodecUtils.bytesToString(packet, index, index + hLength);
        // Unknown JSON fields are ignored, so headers with extra properties still parse; a parse
        // failure leaves msgHeader null, which gives empty content below.
        ObjectMapper mapper = new ObjectMapper();
        mapper.setSerializationInclusion(JsonInclude.Include.ALWAYS);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        try {
            msgHeader = mapper.readValue(header, MessageHeader.class);
        } catch (IOException e) {
            logger.error("ProtocolSubPacket read json Value failed.");
            logger.error("ProtocolSubPacket header: {}", header);
        }

        // only the content of subscribed events is kept
        if (null != msgHeader && eventLst.contains(msgHeader.getEid())) {
            // Events outside eventLst keep their header but get empty content and bSubscribeEvent
            // false, so they still count toward a packet's total. Example: with hLength 10, the
            // content length is read at offsets 14-17 and the content starts at 18.
            if (packet.length - (hLength + index) < 4) {
                logger.error("ProtocolSubPacket content length is missing.");
                content = new byte[0];
                return;
            }
            int cLength = CodecUtils.byte2Int(packet, hLength + index);
            index += 4;
            // Bounds the content by what remains after offset 4 + hLength + 4.
            if (cLength < 0 || cLength > packet.length - (hLength + index)) {
                logger.error("ProtocolSubPacket content length is invalid: {}", cLength);
                content = new byte[0];
                return;
            }
            content = CodecUtils.subBytes(packet, hLength + index, hLength + index + cLength);
            bSubscribeEvent = true;
        } else {
            content = new byte[0];
        }
    }

    /**
     * Needs a parsed header; msgHeader is null when the JSON could not be read.
     */
    public int getCurrentPacketNum() {
        return msgHeader.getCurPkg();
    }

    /**
     * Returns a copy, so callers cannot change the stored bytes.
     */
    public byte[] getContent() {
        return content == null ? new byte[0] : content.clone();
    }

    public boolean isbSubscribeEvent() {
        return bSubscribeEvent;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + Arrays.hashCode(content);
        result = prime * result + ((msgHeader == null) ? 0 : msgHeader.hashCode());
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
        ProtocolSubPacket other = (ProtocolSubPacket) obj;
        if (!Arrays.equals(content, other.content)) {
            return false;
        }
        if (msgHeader == null) {
            if (other.msgHeader != null) {
                return false;
            }
        } else if (!msgHeader.equals(other.msgHeader)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return msgHeader.toString();
    }

    public MessageHeader getMsgHeader() {
        return msgHeader;
    }

    public int getPacketType() {
        return packetType;
    }

    public void setPacketType(int packetType) {
        this.packetType = packetType;
    }

    public AbstractChannelMessage getChannelMsg() {
        return channelMsg;
    }

    public void setChannelMsg(AbstractChannelMessage channelMsg) {
        this.channelMsg = channelMsg;
    }

}
