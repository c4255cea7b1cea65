/*
 * Reassembles NETCONF messages from SSH read buffers that may split one message or carry several.
 * Each decode call appends the buffer's readable bytes to any tail kept from the previous call. It
 * then splits the result on the end-of-message marker and on the chunked end marker, and returns
 * the complete pieces as strings with chunk-size headers removed. An unterminated last piece stays
 * in bytesNotProcess for the next call, so calls on one instance must follow the order in which
 * the bytes arrive.
 */
package com.huawei.vmf.netconf.util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.sshd.common.util.buffer.Buffer;

public class ByteToMsgDecoder {
    private static final String XML_END_FLAG = "]]>]]>";

    private static final String XML_END_FLAG_1_1 = "\n##\n";

    private static final byte[] XML_END_FLAG_BYTES = XML_END_FLAG.getBytes(Charset.defaultCharset());

    private static final byte[] XML_END_FLAG_1_1_BYTES = XML_END_FLAG_1_1.getBytes(Charset.defaultCharset());

    private static final String XML_1_1_REGEX = "\\n#\\d+\\n";

    private final ByteArrayOutputStream cachedStream = new ByteArrayOutputStream();

    /**
     * Returned by decode and cleared at the start of the next call, so a caller that keeps the
     * messages must copy them first.
     */
    private final List<String> messageList = new ArrayList<>();

    /**
     * Bytes already received that do not yet end in a marker; null when nothing is pending.
     */
    private byte[] bytesNotProcess;

    public List<String> decode(Buffer buffer, String charset) {
        try {
            messageList.clear();
            cachedStream.write(buffer.array(), buffer.rpos(), buffer.available());
            bytesNotProcess = ArrayUtils.addAll(bytesNotProcess, cachedStream.toByteArray());
            List<byte[]> bytes = split(bytesNotProcess, XML_END_FLAG_BYTES, XML_END_FLAG_1_1_BYTES);
            int number = bytes.size();
            boolean isCompletedEnd = endWith(bytesNotProcess, XML_END_FLAG_BYTES)
                    || endWith(bytesNotProcess, XML_END_FLAG_1_1_BYTES);
            // With no marker at the end and only one piece, no message is complete yet. Null is
            // returned and the accumulated bytes stay pending.
            if (!isCompletedEnd && number == 1) {
                return null;
            }
            // Example: accumulated bytes "<a/>]]>]]><b" split into "<a/>" and "<b". Then "<a/>" is
            // returned and "<b" is kept for the next read.
            if (!isCompletedEnd) {
                number = number - 1;
                bytesNotProcess = bytes.get(number);
            } else {
                clearDataNotProcess();
            }
            for (int i = 0; i < number; i++) {
                String msgXml = new String(bytes.get(i), Charset.forName(charset));
                // Strips chunk headers, such as a newline, #42 and a newline, from the decoded
                // text.
                messageList.add(msgXml.replaceAll(XML_1_1_REGEX, ""));
            }
            return messageList;
        } finally {
            cachedStream.reset();
            // Marks every readable byte as consumed even when decoding throws, then compacts the
            // buffer for reuse.
            buffer.rpos(buffer.rpos() + buffer.available());
            buffer.compact();
        }
    }

    private void clearDataNotProcess() {
        bytesNotProcess = null;
    }

    private List<byte[]> split(byte[] allBytes, byte[] splitBytes) {
        List<byte[]> list = new ArrayList<>();
        int startIndex = 0;
        for (int i = 0; i < allBytes.length - splitBytes.length + 1; i++) {
            boolean matches = true;
            for (int j = 0; j < splitBytes.length; j++) {
                byte splitByte = splitBytes[j];
                byte allByte = allBytes[i + j];
                if (allByte != splitByte) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                list.add(ArrayUtils.subarray(allBytes, startIndex, i));
                startIndex = i + splitBytes.length;
                // Resumes the scan just past the marker; setting i to startIndex - 1 offsets the
                // loop's own increment.
                i = startIndex - 1;
            }
        }
        // A trailing empty piece is not added. The two-marker split also drops empty pieces,
        // because splitting an empty array yields an empty list.
        if (startIndex != allBytes.length) {
            list.add(ArrayUtils.subarray(allBytes, startIndex, allBytes.length));
        }
        return list;
    }

    private List<byte[]> split(byte[] allBytes, byte[] splitBytes1, byte[] splitBytes2) {
        List<byte[]> list = new ArrayList<>();
        List<byte[]> allSplitList = split(allBytes, splitBytes1);
        for (byte[] splitBytes : allSplitList) {
            list.addAll(split(splitBytes, splitBytes2));
        }
        return list;
    }

    private boolean endWith(byte[] allBytes, byte[] splitBytes) {
        if (allBytes.length < splitBytes.length) {
            return false;
        }
        for (int i = 1; i <= splitBytes.length; i++) {
            if (splitBytes[splitBytes.length - i] != allBytes[allBytes.length - i]) {
                return false;
            }
        }
        return true;
    }
}
