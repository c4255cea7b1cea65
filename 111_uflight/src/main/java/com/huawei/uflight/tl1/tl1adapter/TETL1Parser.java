/*
 * Singleton that picks one of four parser implementations for each TL1 message, using the message
 * type as the array index. parse finds the type from markers in the decoded text, records the type
 * and the raw bytes in TETL1Data, then hands the message to that parser; toTL1String picks the
 * parser from the type already stored in the data.
 */
package com.huawei.uflight.tl1.tl1adapter;

import java.nio.charset.StandardCharsets;

import org.slf4j.LoggerFactory;

public final class TETL1Parser {
    private static TETL1Parser instance = new TETL1Parser();
    private TETL1ParseImplBase[] parseImplMap = new TETL1ParseImplBase[4];

    // 下标即消息类型：0 输入命令，1 响应，2 自主上报，3 确认
    private TETL1Parser() {
        parseImplMap[2] = new TETL1AutoMsgParserImpl();
        parseImplMap[0] = new TETL1InputMsgParserImpl();
        parseImplMap[3] = new TETL1AckParserImpl();
        parseImplMap[1] = new TETL1RspParserImpl();
    }

    public static TETL1Parser getInstance() {
        return instance;
    }

    boolean parse(final byte[] tl1bytes, TETL1Data tl1Data) {
        if (null == tl1bytes) {
            LoggerFactory.getLogger(getClass()).info("TETL1Parse.parse() fail,the tl1bytes is null.");
            return false;
        }

        TETL1ParseImplBase pImpl = null;
        
        String strTL1 = new String(tl1bytes, StandardCharsets.UTF_8);

        // Markers are checked in this order: CR LF '<' means acknowledgement, otherwise CR LF "M
        // " means response, otherwise autonomous message; type 0 (input) is never chosen here and
        // is reached only through toTL1String with a stored type.
        int index = strTL1.indexOf("\r\n<" );
        if (index != -1) {
        	// TL1 Acknowledge Message
            pImpl = parseImplMap[3];
            tl1Data.setMsgType(3);
        } else {
            index = strTL1.indexOf("\r\nM  " );
            if (index != -1) {
            	// TL1 Response Message
                pImpl = parseImplMap[1];
                tl1Data.setMsgType(1);
            } else {
            	// TL1 AutoMessage
                pImpl = parseImplMap[2];
                tl1Data.setMsgType(2);
            }
        }
        
        tl1Data.setRawBytes(tl1bytes);
        return pImpl.parse(tl1bytes, tl1Data);
  }

    String toTL1String(TETL1Data tl1data) {
        // A stored type outside 0..3 throws ArrayIndexOutOfBoundsException.
        TETL1ParseImplBase pImpl = parseImplMap[tl1data.getMsgType()];
        return pImpl.toTL1String(tl1data);
    }
}
