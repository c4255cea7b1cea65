/*
 * Decodes VRP SNMP payloads in two steps. parseSnmpMessage splits a frame into length-prefixed
 * chunks. parse turns one chunk into a SnmpMessage by reading the BER sequence header, the version
 * integer and the community string, then handing the rest to an snmp4j PDU. parse tries each PDU
 * class in order, rewinding before each try, and returns null on empty input or when none decodes.
 * The only shared state is the static class list filled once at load time.
 */
package com.huawei.uflight.qxprotocol;

import com.huawei.uflight.necomm.IOStreamConvertor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BERInputStream;

/**
 * vrp版本snmp解析
 */
public class SnmpMessageParser {

    private static Logger logger = LoggerFactory.getLogger(TENEInfo.class);

    /**
     * Order matters: the generic PDU is tried before PDUv1, so bytes that both accept decode as
     * PDU.
     */
    private static List<Class<? extends PDU>> supportPduTypes = new ArrayList<Class<? extends PDU>>();

    static {
        supportPduTypes.add(PDU.class);
        supportPduTypes.add(PDUv1.class);
    }

    public static SnmpMessage parse(byte[] snmpBytes) {
        // Null and zero-length input both log and return null rather than throwing.
        if (null == snmpBytes || 0 == snmpBytes.length) {
            logger.error("snmpBytes is empty:" + Arrays.toString(snmpBytes));
            return null;
        }

        BERInputStream inputStream = new BERInputStream(ByteBuffer.wrap(snmpBytes));
        for (Class<? extends PDU> supportPduType : supportPduTypes) {
            try {
                // Rewinds so bytes consumed by a failed earlier attempt do not shift the next one.
                inputStream.reset();
                BER.MutableByte pduType = new BER.MutableByte();
                // Reads only the outer SEQUENCE tag and length; the tag left in pduType is not
                // checked.
                BER.decodeHeader(inputStream, pduType);
                SnmpHeader snmpHeader = new SnmpHeader();
                snmpHeader.setVersion(decodeInteger(inputStream));
                snmpHeader.setCommunity(decodeString(inputStream));
                // newInstance needs a public no-arg constructor. Any exception from here or from
                // decodeBER is caught, and the next class is tried.
                PDU pdu = supportPduType.newInstance();
                pdu.decodeBER(inputStream);
                return new SnmpMessage(snmpHeader, pdu);
            } catch (Exception e) {
                logger.warn("pdu type not compatible. pduClass=" + supportPduType.getName());
            }
        }

        // Reached only when every class in supportPduTypes threw.
        logger.error("parse snmpBytes failed. snmpBytes=" + Arrays.toString(snmpBytes));
        return null;
    }


    /**
     * qx8390数据帧解析
     * 
     * @param msgvec 原始帧数据
     * @return 解析后的多帧数据
     */
    public static List<byte[]> parseSnmpMessage(byte[] msgvec) {
        // 如果参数为空，返回空的链表
        if (null == msgvec) {
            logger.error("parse Snmp Message, msgvec is null.");
            return Collections.emptyList();
        }

        // An empty array skips the loop and yields an empty list.
        int nOffset = 0;
        // Each chunk starts with a two-byte unsigned length. For example, if the prefix reads 3,
        // the next three bytes form one chunk and the offset moves to 5.
        int dataLengthOffset = 2;
        byte[] dataLengthBytes = new byte[dataLengthOffset];
        // Capacity msgvec.length is only an upper bound, because every chunk takes at least its
        // two prefix bytes.
        List<byte[]> msgList = new ArrayList<byte[]>(msgvec.length);
        int dataLength = 0;
        byte[] data = null;

        try {
            while (nOffset < msgvec.length) {
                // 获取消息中数据的长度
                System.arraycopy(msgvec, nOffset, dataLengthBytes, 0, dataLengthOffset);
                nOffset += dataLengthOffset;
                dataLength = IOStreamConvertor.readUnsignedShort(dataLengthBytes, 0);

                // 获取数据部分
                data = new byte[dataLength];
                System.arraycopy(msgvec, nOffset, data, 0, dataLength);
                nOffset += dataLength;

                // 将获取到的snmp响应添加到链表
                msgList.add(data);
            }
        } catch (Exception e) {
            // A truncated prefix or a length beyond the array makes arraycopy throw. The chunks
            // read before that point are still returned.
            logger.error("parse Snmp Message Exception, ", e);
        }

        return msgList;
    }

    private static int decodeInteger(BERInputStream inputStream) throws IOException {
        BER.MutableByte type = new BER.MutableByte();
        return BER.decodeInteger(inputStream, type);
    }

    private static String decodeString(BERInputStream inputStream) throws IOException {
        BER.MutableByte type = new BER.MutableByte();
        // Community bytes are decoded as UTF-8.
        return new String(BER.decodeString(inputStream, type),
                StandardCharsets.UTF_8);
    }
}
