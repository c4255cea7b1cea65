/*
 * Checks that ByteToMsgDecoder keeps partial input between calls and returns only whole messages.
 * The first read yields <a/> and holds back <b>. The second adds x and yields null. The third
 * completes <b>x</b> at the ]]>]]> end marker. The fourth drops the chunk headers #4 and ## and
 * yields <c/>.
 */
package com.huawei.vmf.netconf.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.sshd.common.util.buffer.ByteArrayBuffer;
import org.junit.jupiter.api.Test;

/**
 * The SSH transport's framing of the device's byte stream into messages.
 */
class ByteToMsgDecoderTest
{
    private static ByteArrayBuffer read(String text)
    {
        return new ByteArrayBuffer(text.getBytes(StandardCharsets.UTF_8));
    }
    
    @Test
    void messagesSplitAcrossReadsAreJoinedAndChunkHeadersDropped()
    {
        ByteToMsgDecoder decoder = new ByteToMsgDecoder();
        
        assertEquals(List.of("<a/>"), decoder.decode(read("<a/>]]>]]><b>"), "UTF-8"));
        assertNull(decoder.decode(read("x"), "UTF-8"));
        assertEquals(List.of("<b>x</b>"), decoder.decode(read("</b>]]>]]>"), "UTF-8"));
        assertEquals(List.of("<c/>"), decoder.decode(read("\n#4\n<c/>\n##\n"), "UTF-8"));
    }
}
