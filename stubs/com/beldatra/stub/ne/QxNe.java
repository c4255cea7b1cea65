// Stand-in for network equipment: an NE that speaks Qx (NM port application, Qx5 commands, SNMP carried in Qx frames, HFCP file transfer).
package com.beldatra.stub.ne;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import com.beldatra.stub.netconf.NetconfDevice;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.PDU;
import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BERInputStream;
import org.snmp4j.asn1.BEROutputStream;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * A Qx NE with one physical NE ID and one interface version. Packets are a 16-byte head
 * (destination, source, type, length, reserved) and a body; data packets carry a 10-byte frame
 * head (ack flag, frame type, packet serial, frame serial, frame count, data length, checksum) and
 * at most 908 data bytes, and longer data is split into frames of one packet serial.
 * <ul>
 * <li>An NM port application (type 104) is granted (type 103, result 0); an NM recycle packet
 * (type 2) is echoed.</li>
 * <li>Frame type 0 holds a Qx5 message: the version, then commands (serial, control, command code,
 * parameter length, parameters) and a 0 end byte. The NE keeps one record per command code: a
 * command with parameters stores them and is answered with result 0; a command without parameters
 * is answered with the stored record, or with result {@link #RESULT_NO_DATA} when none was
 * stored.</li>
 * <li>An NE given its type's Qx description ({@code qxdescrib.xml}: operations by command code, their
 * input and output parts) answers the described commands from its values instead, kept per object:
 * the operation name without its verb ({@code NSCMD_DCN_SET_DCNIFENABLE} and
 * {@code NSCMD_DCN_GET_DCNIFENABLE} are one object). A command whose operation has no output parts is
 * a set: its parameters, read part by part, are kept as one record of the object, replacing the
 * record with the same key (the input parts of the object's get); a {@code _DEL_} set removes the
 * records that hold its parameters, and is refused with result {@link #RESULT_NO_DATA} when there
 * is none. A command whose operation has output parts is a get: it is answered with one reply per
 * record of the object that agrees with its parameters (when none does, a parameter of 0 or all ones
 * matches any value), each output part taken from the record's part of that name, else
 * the parameter of that name, else the record's part at its place; or with result
 * {@link #RESULT_NO_DATA} when no record fits. Parts are BYTE, INT and LONG (1, 2 and 4 bytes), VAR
 * (the rest, UTF-8), prototype (hex; its length or the rest) or fixed (UTF-8, its length).
 * {@link #hold} gives the NE records of its own (a board's data).</li>
 * <li>Frame type 49 holds an SNMPv2c message: GET, GETNEXT and SET on the NE's MIB, which starts
 * empty; a wrong community is not answered.</li>
 * <li>The NE reports an SNMPv2c trap or inform PDU unasked in a frame of type 49 to the NM that last
 * spoke to it on the connection ({@link NeStandIn#report}).</li>
 * <li>Frame type 48 holds an EQX packet (a 12-byte head: version, application, type, parameter, channel, reserved,
 * sequence number; then the data). An NE given a NETCONF device ({@link #carry}) grants a channel for NETCONF
 * (application 1) with a SYN of result 0 and its own sequence 0, acks each data packet in order (type 6, its sequence)
 * and carries the channel's data as one NETCONF session of the device: each message up to the end tag is answered
 * with what the device answers (its hello to the manager's hello), in data packets of at most 896 bytes; a FIN or
 * keep-alive is acked. Without a device, or for another application, a SYN is left unanswered.</li>
 * <li>A data frame asking for an ack (ack flag 0xFF) is acked with a frame of type 1 once its
 * packet is complete.</li>
 * <li>A data packet whose body starts with "@SBS" is an HFCP file-transfer frame: a 32-byte head
 * (marker, type, serial, result, end tag, data length, buffer address, buffer length, body and head
 * checksums, each a plain sum of bytes) and the data. A download (start with the NE file name at
 * 0, data packets of 800 bytes by serial, end) stores the file; an upload start answers the
 * file's length, or result 1 and {@link #HFCP_NO_FILE} when the NE lacks the file, and each upload
 * data request the bytes at its buffer address. Each request type is answered with the next type,
 * a download with the serial the NE expects next, an upload with the request's serial.</li>
 * </ul>
 */
public final class QxNe implements NeProtocol {
    /** Result of a command without parameters whose record was never stored. */
    public static final int RESULT_NO_DATA = 1;

    /** Error code of an HFCP upload start naming a file the NE lacks. */
    public static final int HFCP_NO_FILE = 0x8004;

    private static final Logger LOGGER = LoggerFactory.getLogger(QxNe.class);

    private static final int HEAD_LENGTH = 16;

    private static final int MAX_BODY_LENGTH = 918;

    private static final int DATA_PACKET = 0;

    private static final int NM_RECYCLE_PACKET = 2;

    private static final int NMID_RESPONSE_PACKET = 103;

    private static final int NMID_APPLY_PACKET = 104;

    private static final int FRAME_HEAD_LENGTH = 10;

    private static final int MAX_FRAME_DATA = 908;

    private static final int FRAME_QX5 = 0;

    private static final int FRAME_ACK = 1;

    private static final int FRAME_SNMP = 49;

    private static final int FRAME_EQX = 48;

    private static final int EQX_HEAD_LENGTH = 12;

    private static final int EQX_MAX_DATA = 896;

    private static final int EQX_DATA = 0;

    private static final int EQX_SYN = 1;

    private static final int EQX_KEEPALIVE = 4;

    private static final int EQX_FIN = 5;

    private static final int EQX_ACK = 6;

    private static final int EQX_NETCONF = 1;

    private static final String NETCONF_END_TAG = "]]>]]>";

    private static final int ACK_WANTED = 0xFF;

    /** Control word bit: more replies to this command follow. */
    private static final int MORE_REPLIES = 0x2000;

    private static final byte[] HFCP_MARKER = "@SBS".getBytes(StandardCharsets.US_ASCII);

    private static final int HFCP_HEAD_LENGTH = 32;

    private static final int HFCP_NAME_LENGTH = 255;

    private static final int HFCP_DATA_SIZE = 800;

    private static final int HFCP_DOWNLOAD_START = 0x40;

    private static final int HFCP_UPLOAD_START = 0x42;

    private static final int HFCP_DOWNLOAD_DATA = 0x44;

    private static final int HFCP_UPLOAD_DATA = 0x46;

    private static final int HFCP_DOWNLOAD_END = 0x48;

    private static final int HFCP_UPLOAD_END = 0x50;

    private static final int HFCP_END_TAG = 0xFF01;

    private final long neId;

    private final long version;

    private final String community;

    private final Map<Integer, byte[]> records = new ConcurrentHashMap<>();

    /** The described operations by command code. */
    private final Map<Integer, Described> described = new HashMap<>();

    /** The records the NE holds by object (operation name without its verb), part names in lower case. */
    private final Map<String, List<Map<String, String>>> values = new ConcurrentHashMap<>();

    private final NavigableMap<OID, Variable> mib = new ConcurrentSkipListMap<>();

    /** Files stored over HFCP, by their name on the NE. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** The NETCONF device whose sessions the NE's EQX channels carry, if any. */
    private volatile NetconfDevice netconf;

    /**
     * @param neId physical NE ID, the source address of every packet the NE sends
     * @param version interface version sent in every Qx5 reply
     * @param community SNMP community the NE answers to
     */
    public QxNe(long neId, long version, String community) {
        this.neId = neId;
        this.version = version;
        this.community = community;
    }

    /**
     * @param qxDescription the NE type's Qx description, whose operations the NE answers from its values
     */
    public QxNe(long neId, long version, String community, URL qxDescription) throws IOException {
        this(neId, version, community);
        try (InputStream in = qxDescription.openStream()) {
            NodeList operations = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                .getElementsByTagName("operation");
            for (int i = 0; i < operations.getLength(); i++) {
                Element operation = (Element) operations.item(i);
                described.put(Integer.parseInt(operation.getAttribute("cmdid")), new Described(
                    operation.getAttribute("name"), parts(operation, "input"), parts(operation, "output")));
            }
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException(e);
        }
    }

    /**
     * A described operation: its name, input parts and output parts (each part's name in lower case, type, length).
     */
    private record Described(String name, List<String[]> input, List<String[]> output) {
    }

    private static List<String[]> parts(Element operation, String direction) {
        List<String[]> parts = new ArrayList<>();
        NodeList holders = operation.getElementsByTagName(direction);
        NodeList list = (0 == holders.getLength()) ? null : ((Element) holders.item(0)).getElementsByTagName("part");
        for (int i = 0; null != list && i < list.getLength(); i++) {
            Element part = (Element) list.item(i);
            String length = part.getAttribute("length");
            parts.add(new String[] {part.getAttribute("name").trim().toLowerCase(Locale.ROOT), part.getAttribute("type"),
                length.isEmpty() ? "0" : length});
        }
        return parts;
    }

    /**
     * Gives the NE a record of its own (part name to value) of the object that the operation reads, such as a board's
     * data.
     */
    public void hold(String operation, Map<String, String> record) {
        Map<String, String> held = new LinkedHashMap<>();
        record.forEach((name, value) -> held.put(name.toLowerCase(Locale.ROOT), value));
        records(operation).add(held);
    }

    /**
     * Carries the NETCONF sessions of the NE's EQX channels to the device from now on (the NE's own NETCONF agent).
     */
    public void carry(NetconfDevice device) {
        netconf = device;
    }

    private List<Map<String, String>> records(String operation) {
        return values.computeIfAbsent(operation.replaceFirst("_(GET|SET|ADD|DEL|CRT)_", "_"),
            k -> new CopyOnWriteArrayList<>());
    }

    @Override
    public int headLength() {
        return HEAD_LENGTH;
    }

    @Override
    public int bodyLength(byte[] head) {
        int length = ByteBuffer.wrap(head).getShort(10) & 0xFFFF;
        return length > MAX_BODY_LENGTH ? -1 : length;
    }

    @Override
    public Session newSession() {
        return new QxSession();
    }

    private final class QxSession implements Session {
        /** Frames of packets not yet complete: packet serial -> frame serial -> data. */
        private final Map<Integer, TreeMap<Integer, byte[]>> partialPackets = new TreeMap<>();

        private int packetSerial = 0;

        /** The address of the NM that last sent a packet on this connection. */
        private long nmAddr = 0;

        /** The open EQX channels by channel number: the next sequence number expected, the one to send, the data. */
        private final Map<Integer, EqxChannel> channels = new HashMap<>();

        /** The HFCP download in progress: the file's name and its data packets by serial. */
        private String downloadName;

        private final TreeMap<Integer, byte[]> downloadPackets = new TreeMap<>();

        /** The file of the HFCP upload in progress. */
        private byte[] uploadFile = new byte[0];

        @Override
        public List<byte[]> answer(byte[] packet) {
            ByteBuffer buf = ByteBuffer.wrap(packet);
            long srcAddr = buf.getInt(4) & 0xFFFFFFFFL;
            nmAddr = srcAddr;
            int type = buf.getShort(8) & 0xFFFF;
            switch (type) {
                case NMID_APPLY_PACKET:
                    return Collections.singletonList(packet(srcAddr, NMID_RESPONSE_PACKET, new byte[4]));
                case NM_RECYCLE_PACKET:
                    return Collections.singletonList(packet(srcAddr, NM_RECYCLE_PACKET, new byte[0]));
                case DATA_PACKET:
                    return isHfcp(buf) ? answerHfcp(srcAddr, buf) : answerFrame(srcAddr, buf);
                default:
                    return Collections.emptyList();
            }
        }

        @Override
        public List<byte[]> report(Object message) {
            if (!(message instanceof PDU)) {
                return Collections.emptyList();
            }
            return frames(nmAddr, FRAME_SNMP,
                snmpMessage(new Integer32(SnmpConstants.version2c), new OctetString(community), (PDU) message));
        }

        private List<byte[]> answerFrame(long srcAddr, ByteBuffer buf) {
            if (buf.limit() < HEAD_LENGTH + FRAME_HEAD_LENGTH) {
                return Collections.emptyList();
            }
            int ackFlag = buf.get(HEAD_LENGTH) & 0xFF;
            int frameType = buf.get(HEAD_LENGTH + 1) & 0xFF;
            int serial = buf.getShort(HEAD_LENGTH + 2) & 0xFFFF;
            int frameSerial = buf.get(HEAD_LENGTH + 4) & 0xFF;
            int frameNum = buf.get(HEAD_LENGTH + 5) & 0xFF;
            int dataLen = buf.getShort(HEAD_LENGTH + 6) & 0xFFFF;
            if ((FRAME_QX5 != frameType && FRAME_SNMP != frameType && FRAME_EQX != frameType)
                || HEAD_LENGTH + FRAME_HEAD_LENGTH + dataLen > buf.limit()) {
                return Collections.emptyList();
            }
            byte[] frameData = new byte[dataLen];
            System.arraycopy(buf.array(), HEAD_LENGTH + FRAME_HEAD_LENGTH, frameData, 0, dataLen);
            TreeMap<Integer, byte[]> frames = partialPackets.computeIfAbsent(serial, k -> new TreeMap<>());
            frames.put(frameSerial, frameData);
            if (frames.size() < frameNum) {
                return Collections.emptyList();
            }
            partialPackets.remove(serial);
            ByteBuffer data = ByteBuffer.allocate(frames.values().stream().mapToInt(f -> f.length).sum());
            frames.values().forEach(data::put);

            List<byte[]> answers = new ArrayList<>();
            if (ACK_WANTED == ackFlag) {
                answers.add(frame(srcAddr, FRAME_ACK, serial, 0, 1, new byte[0]));
            }
            if (FRAME_EQX == frameType) {
                answerEqx(data.array()).forEach(eqx -> answers.addAll(frames(srcAddr, FRAME_EQX, eqx)));
                return answers;
            }
            byte[] reply = (FRAME_QX5 == frameType) ? answerQx5(data.array()) : answerSnmp(data.array());
            if (null != reply) {
                answers.addAll(frames(srcAddr, frameType, reply));
            }
            return answers;
        }

        /**
         * @return the EQX packets that answer one received from the NM
         */
        private List<byte[]> answerEqx(byte[] packet) {
            if (packet.length < EQX_HEAD_LENGTH) {
                return Collections.emptyList();
            }
            ByteBuffer in = ByteBuffer.wrap(packet);
            int type = in.get(2) & 0xFF;
            int channelId = in.getShort(4) & 0xFFFF;
            long seq = in.getInt(8) & 0xFFFFFFFFL;
            EqxChannel channel = channels.get(channelId);
            switch (type) {
                case EQX_SYN:
                    if (null == netconf || EQX_NETCONF != (in.get(1) & 0xFF)) {
                        return Collections.emptyList();
                    }
                    channels.put(channelId, new EqxChannel(in.get(0), in.get(1), channelId, seq + 1));
                    return Collections.singletonList(channels.get(channelId).packet(EQX_SYN, 0, new byte[0]));
                case EQX_KEEPALIVE:
                case EQX_FIN:
                    if (EQX_FIN == type) {
                        channels.remove(channelId);
                    }
                    return (null == channel) ? Collections.emptyList()
                        : Collections.singletonList(channel.packet(EQX_ACK, seq, new byte[0]));
                case EQX_DATA:
                    return (null == channel) ? Collections.emptyList()
                        : channel.answer(seq, Arrays.copyOfRange(packet, EQX_HEAD_LENGTH, packet.length));
                default:
                    return Collections.emptyList();
            }
        }

        private boolean isHfcp(ByteBuffer buf) {
            return buf.limit() >= HEAD_LENGTH + HFCP_HEAD_LENGTH
                && Arrays.equals(HFCP_MARKER, Arrays.copyOfRange(buf.array(), HEAD_LENGTH, HEAD_LENGTH + 4));
        }

        private List<byte[]> answerHfcp(long srcAddr, ByteBuffer buf) {
            int type = buf.getShort(HEAD_LENGTH + 4) & 0xFFFF;
            int serial = buf.getShort(HEAD_LENGTH + 6) & 0xFFFF;
            int dataLen = buf.getInt(HEAD_LENGTH + 12);
            int bufAddr = buf.getInt(HEAD_LENGTH + 16);
            int bufLen = buf.getInt(HEAD_LENGTH + 20);
            int body = HEAD_LENGTH + HFCP_HEAD_LENGTH;
            int result = 0;
            byte[] data = new byte[0];
            switch (type) {
                case HFCP_DOWNLOAD_START:
                    downloadName = hfcpName(buf.array(), body);
                    downloadPackets.clear();
                    break;
                case HFCP_DOWNLOAD_DATA:
                    downloadPackets.put(serial,
                        Arrays.copyOfRange(buf.array(), body, body + Math.min(dataLen, HFCP_DATA_SIZE)));
                    break;
                case HFCP_DOWNLOAD_END:
                    ByteArrayOutputStream file = new ByteArrayOutputStream();
                    downloadPackets.values().forEach(file::writeBytes);
                    files.put(downloadName, file.toByteArray());
                    break;
                case HFCP_UPLOAD_START:
                    byte[] stored = files.get(hfcpName(buf.array(), body));
                    uploadFile = (null == stored) ? new byte[0] : stored;
                    result = (null == stored) ? 1 : 0;
                    data = ByteBuffer.allocate(4).putInt((null == stored) ? HFCP_NO_FILE : stored.length).array();
                    break;
                case HFCP_UPLOAD_DATA:
                    int from = Math.min(bufAddr, uploadFile.length);
                    data = Arrays.copyOfRange(uploadFile, from, Math.min(from + bufLen, uploadFile.length));
                    break;
                case HFCP_UPLOAD_END:
                    break;
                default:
                    return Collections.emptyList();
            }
            int ackSerial = (HFCP_DOWNLOAD_START == type || HFCP_DOWNLOAD_DATA == type || HFCP_DOWNLOAD_END == type)
                ? serial + 1 : serial;
            return Collections.singletonList(packet(srcAddr, DATA_PACKET, hfcpFrame(type + 1, ackSerial, result, data)));
        }

        private byte[] hfcpFrame(int type, int serial, int result, byte[] data) {
            ByteBuffer frame = ByteBuffer.allocate(HFCP_HEAD_LENGTH + data.length);
            frame.put(HFCP_MARKER).putShort((short) type).putShort((short) serial).putShort((short) result)
                .putShort((short) HFCP_END_TAG).putInt(data.length).putInt(0).putInt(data.length)
                .putInt(byteSum(data, data.length)).putInt(0).put(data);
            frame.putInt(HFCP_HEAD_LENGTH - 4, byteSum(frame.array(), HFCP_HEAD_LENGTH - 4));
            return frame.array();
        }

        private List<byte[]> frames(long dstAddr, int frameType, byte[] data) {
            int serial = packetSerial;
            packetSerial = (packetSerial + 1) & 0xFFFF;
            int frameNum = (data.length + MAX_FRAME_DATA - 1) / MAX_FRAME_DATA;
            List<byte[]> frames = new ArrayList<>();
            for (int i = 0; i < frameNum; i++) {
                int from = i * MAX_FRAME_DATA;
                byte[] chunk = new byte[Math.min(MAX_FRAME_DATA, data.length - from)];
                System.arraycopy(data, from, chunk, 0, chunk.length);
                frames.add(frame(dstAddr, frameType, serial, i, frameNum, chunk));
            }
            return frames;
        }

        private byte[] frame(long dstAddr, int frameType, int serial, int frameSerial, int frameNum, byte[] data) {
            ByteBuffer body = ByteBuffer.allocate(FRAME_HEAD_LENGTH + data.length);
            body.put((byte) 0).put((byte) frameType).putShort((short) serial);
            body.put((byte) frameSerial).put((byte) frameNum).putShort((short) data.length).putShort((short) 0);
            body.put(data);
            return packet(dstAddr, DATA_PACKET, body.array());
        }

        private byte[] packet(long dstAddr, int type, byte[] body) {
            ByteBuffer packet = ByteBuffer.allocate(HEAD_LENGTH + body.length);
            packet.putInt((int) dstAddr).putInt((int) neId).putShort((short) type).putShort((short) body.length).putInt(0);
            packet.put(body);
            return packet.array();
        }
    }

    /**
     * One EQX channel of a NETCONF session: the NM's next sequence number, the NE's last one, the data not yet
     * answered.
     */
    private final class EqxChannel {
        private final byte version;

        private final byte application;

        private final int id;

        private long expected;

        private long sent = 0;

        private final ByteArrayOutputStream received = new ByteArrayOutputStream();

        EqxChannel(byte version, byte application, int id, long expected) {
            this.version = version;
            this.application = application;
            this.id = id;
            this.expected = expected;
        }

        /**
         * @return the ack of a data packet (again for one received before) and the device's answers to the messages
         *         it completes
         */
        List<byte[]> answer(long seq, byte[] data) {
            List<byte[]> answers = new ArrayList<>();
            if (seq != expected) {
                answers.add(packet(EQX_ACK, expected - 1, new byte[0]));
                return answers;
            }
            expected++;
            answers.add(packet(EQX_ACK, seq, new byte[0]));
            received.writeBytes(data);
            String text = received.toString(StandardCharsets.UTF_8);
            int end;
            while ((end = text.indexOf(NETCONF_END_TAG)) >= 0) {
                try {
                    byte[] reply = netconf.answer(text.substring(0, end)).getBytes(StandardCharsets.UTF_8);
                    for (int from = 0; from < reply.length; from += EQX_MAX_DATA) {
                        sent++;
                        answers.add(packet(EQX_DATA, sent,
                            Arrays.copyOfRange(reply, from, Math.min(from + EQX_MAX_DATA, reply.length))));
                    }
                } catch (IOException e) {
                    LOGGER.info("QxNe: NETCONF message not answered: {}", e.toString());
                }
                text = text.substring(end + NETCONF_END_TAG.length());
            }
            received.reset();
            received.writeBytes(text.getBytes(StandardCharsets.UTF_8));
            return answers;
        }

        byte[] packet(int type, long seq, byte[] data) {
            return ByteBuffer.allocate(EQX_HEAD_LENGTH + data.length).put(version).put(application).put((byte) type)
                .put((byte) 0).putShort((short) id).putShort((short) 0).putInt((int) seq).put(data).array();
        }
    }

    /**
     * @return the name in the HFCP name field at offset, up to its first 0 byte
     */
    private static String hfcpName(byte[] packet, int offset) {
        int end = offset;
        while (end < Math.min(offset + HFCP_NAME_LENGTH, packet.length) && 0 != packet[end]) {
            end++;
        }
        return new String(packet, offset, end - offset, StandardCharsets.UTF_8);
    }

    private static int byteSum(byte[] data, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += data[i] & 0xFF;
        }
        return sum;
    }

    /**
     * @return the Qx5 reply, or null when the message is not well formed (no 0 end byte where the
     *         last command ends)
     */
    private byte[] answerQx5(byte[] message) {
        ByteBuffer in = ByteBuffer.wrap(message);
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(reply);
        try {
            out.writeInt((int) version);
            in.position(4);
            while (in.remaining() > 1) {
                if (in.remaining() < 12) {
                    return null;
                }
                int serial = in.getInt();
                int control = in.getShort() & 0xFFFF;
                int code = in.getShort() & 0xFFFF;
                int paraLen = in.getInt();
                if (paraLen < 0 || paraLen > in.remaining()) {
                    return null;
                }
                byte[] params = new byte[paraLen];
                in.get(params);

                List<byte[]> replies = described.containsKey(code) ? answerDescribed(described.get(code), params)
                    : Collections.singletonList(answerStored(code, params));
                for (int i = 0; i < replies.size(); i++) {
                    out.writeInt(serial);
                    out.writeShort(i < replies.size() - 1 ? control | MORE_REPLIES : control & ~MORE_REPLIES);
                    out.writeShort(code);
                    out.writeInt(replies.get(i).length);
                    out.write(replies.get(i));
                }
            }
            if (in.remaining() != 1 || 0 != in.get()) {
                LOGGER.info("QxNe: Qx5 message without end byte, not answered");
                return null;
            }
            out.writeByte(0);
        } catch (IOException e) {
            // Writing to memory does not fail.
            throw new IllegalStateException(e);
        }
        return reply.toByteArray();
    }

    /**
     * @return the result (2 bytes) and data of a command answered by its command code's record
     */
    private byte[] answerStored(int code, byte[] params) {
        if (params.length > 0) {
            records.put(code, params);
            return new byte[2];
        }
        byte[] data = records.get(code);
        return (null == data) ? ByteBuffer.allocate(2).putShort((short) RESULT_NO_DATA).array()
            : ByteBuffer.allocate(2 + data.length).putShort((short) 0).put(data).array();
    }

    /**
     * @return the replies (result and data) of a described command: a set's one, a get's one per record
     */
    private List<byte[]> answerDescribed(Described operation, byte[] params) {
        String name = operation.name();
        List<Map<String, String>> held = records(name);
        Map<String, String> request = decode(operation.input(), params);
        List<String[]> output = operation.output();
        if (output.isEmpty()) {
            List<String> key = keyOf(name, request);
            boolean removed = held.removeIf(record -> name.contains("_DEL_")
                ? request.entrySet().stream().allMatch(e -> e.getValue().equals(record.get(e.getKey())))
                : key.stream().allMatch(part -> request.get(part).equals(record.get(part))));
            if (!name.contains("_DEL_")) {
                held.add(request);
            }
            return Collections.singletonList(name.contains("_DEL_") && !removed
                ? ByteBuffer.allocate(2).putShort((short) RESULT_NO_DATA).array() : new byte[2]);
        }
        List<byte[]> replies = answerGet(operation, held, request, false);
        if (replies.isEmpty()) {
            replies = answerGet(operation, held, request, true);
        }
        return replies.isEmpty() ? Collections.singletonList(ByteBuffer.allocate(2).putShort((short) RESULT_NO_DATA)
            .array()) : replies;
    }

    /**
     * @param any whether a parameter of 0 or all ones matches any value
     * @return a get's replies, one per record that agrees with its parameters
     */
    private static List<byte[]> answerGet(Described operation, List<Map<String, String>> held,
        Map<String, String> request, boolean any) {
        List<String[]> output = operation.output();
        List<byte[]> replies = new ArrayList<>();
        for (Map<String, String> record : held) {
            List<String> recorded = new ArrayList<>(record.values());
            boolean fits = request.entrySet().stream().allMatch(e -> (any && isAny(e.getValue(), operation.input(),
                e.getKey())) || !record.containsKey(e.getKey()) || record.get(e.getKey()).equals(e.getValue()));
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            reply.writeBytes(new byte[2]);
            for (int i = 0; fits && i < output.size(); i++) {
                String part = output.get(i)[0];
                String value = record.containsKey(part) ? record.get(part) : request.containsKey(part) ? request.get(part)
                    : (i < recorded.size()) ? recorded.get(i) : null;
                fits = null != value;
                reply.writeBytes(fits ? encode(output.get(i), value) : new byte[0]);
            }
            if (fits) {
                replies.add(reply.toByteArray());
            }
        }
        return replies;
    }

    /**
     * @return the input parts of the object's get that the set holds, else all the set's parts
     */
    private List<String> keyOf(String set, Map<String, String> request) {
        String get = set.replaceFirst("_(SET|ADD|CRT)_", "_GET_");
        return described.values().stream().filter(operation -> operation.name().equals(get)).findFirst()
            .map(operation -> operation.input().stream().map(part -> part[0]).filter(request::containsKey)
                .collect(Collectors.toList()))
            .orElse(new ArrayList<>(request.keySet()));
    }

    private static boolean isAny(String value, List<String[]> parts, String name) {
        String type = parts.stream().filter(part -> part[0].equals(name)).findFirst().map(part -> part[1]).orElse("");
        return ("BYTE".equalsIgnoreCase(type) || "INT".equalsIgnoreCase(type) || "LONG".equalsIgnoreCase(type))
            && ("0".equals(value) || ("BYTE".equalsIgnoreCase(type) && "255".equals(value))
            || ("INT".equalsIgnoreCase(type) && "65535".equals(value)) || "4294967295".equals(value));
    }

    /**
     * @return the parameters read part by part (name in lower case to value); parts past the data are left out
     */
    private static Map<String, String> decode(List<String[]> parts, byte[] params) {
        Map<String, String> request = new LinkedHashMap<>();
        ByteBuffer in = ByteBuffer.wrap(params);
        for (String[] part : parts) {
            String type = part[1];
            int length = Integer.parseInt(part[2]);
            int width = "BYTE".equalsIgnoreCase(type) ? 1 : "INT".equalsIgnoreCase(type) ? 2
                : "LONG".equalsIgnoreCase(type) ? 4 : ("VAR".equalsIgnoreCase(type) || 0 == length) ? in.remaining() : length;
            if (width > in.remaining() || 0 == in.remaining()) {
                break;
            }
            byte[] bytes = new byte[width];
            in.get(bytes);
            long number = 0;
            for (byte b : bytes) {
                number = (number << 8) | (b & 0xFF);
            }
            boolean numeric = "BYTE".equalsIgnoreCase(type) || "INT".equalsIgnoreCase(type)
                || "LONG".equalsIgnoreCase(type);
            request.put(part[0], numeric ? String.valueOf(number) : "prototype".equalsIgnoreCase(type) ? hex(bytes)
                : new String(bytes, StandardCharsets.UTF_8).replaceAll("\\x00+$", ""));
        }
        return request;
    }

    private static byte[] encode(String[] part, String value) {
        String type = part[1];
        int length = Integer.parseInt(part[2]);
        if ("BYTE".equalsIgnoreCase(type) || "INT".equalsIgnoreCase(type) || "LONG".equalsIgnoreCase(type)) {
            int width = "BYTE".equalsIgnoreCase(type) ? 1 : "INT".equalsIgnoreCase(type) ? 2 : 4;
            return Arrays.copyOfRange(ByteBuffer.allocate(8).putLong(Long.parseLong(value)).array(), 8 - width, 8);
        }
        byte[] bytes = "prototype".equalsIgnoreCase(type) ? unhex(value) : value.getBytes(StandardCharsets.UTF_8);
        return ("VAR".equalsIgnoreCase(type) || 0 == length) ? bytes : Arrays.copyOf(bytes, length);
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    private static byte[] unhex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * @return the SNMP response, or null for a message the NE does not answer
     */
    byte[] answerSnmp(byte[] message) {
        try {
            BERInputStream in = new BERInputStream(ByteBuffer.wrap(message));
            BER.MutableByte type = new BER.MutableByte();
            BER.decodeHeader(in, type);
            int snmpVersion = BER.decodeInteger(in, type);
            OctetString requestCommunity = new OctetString();
            requestCommunity.decodeBER(in);
            if (SnmpConstants.version2c != snmpVersion || !community.equals(requestCommunity.toString())) {
                LOGGER.info("QxNe: SNMP version {} or community not answered", snmpVersion);
                return null;
            }
            PDU request = new PDU();
            request.decodeBER(in);

            PDU response = new PDU();
            response.setType(PDU.RESPONSE);
            response.setRequestID(request.getRequestID());
            for (VariableBinding vb : request.getVariableBindings()) {
                response.add(answerBinding(request.getType(), vb));
            }

            return snmpMessage(new Integer32(snmpVersion), requestCommunity, response);
        } catch (IOException e) {
            LOGGER.info("QxNe: SNMP message not decoded: {}", e.toString());
            return null;
        }
    }

    /**
     * @return the SNMP message (version, community, PDU) in BER
     */
    private static byte[] snmpMessage(Integer32 version, OctetString community, PDU pdu) {
        try {
            int length = version.getBERLength() + community.getBERLength() + pdu.getBERLength();
            BEROutputStream out = new BEROutputStream(ByteBuffer.allocate(length + BER.getBERLengthOfLength(length) + 1));
            BER.encodeHeader(out, BER.SEQUENCE, length);
            version.encodeBER(out);
            community.encodeBER(out);
            pdu.encodeBER(out);
            return out.getBuffer().array();
        } catch (IOException e) {
            // Writing to memory does not fail.
            throw new IllegalStateException(e);
        }
    }

    private VariableBinding answerBinding(int pduType, VariableBinding vb) {
        OID oid = vb.getOid();
        switch (pduType) {
            case PDU.SET:
                mib.put(oid, vb.getVariable());
                return new VariableBinding(oid, vb.getVariable());
            case PDU.GETNEXT:
                Map.Entry<OID, Variable> next = mib.higherEntry(oid);
                return (null == next) ? new VariableBinding(oid, Null.endOfMibView)
                    : new VariableBinding(next.getKey(), next.getValue());
            default:
                Variable value = mib.get(oid);
                return new VariableBinding(oid, (null == value) ? Null.noSuchObject : value);
        }
    }
}
