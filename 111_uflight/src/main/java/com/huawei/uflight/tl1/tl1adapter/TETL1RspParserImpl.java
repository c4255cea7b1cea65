/*
 * Parses a raw TL1 response into a TETL1Data. The base class first checks the terminator and the
 * header, then the bytes are decoded as UTF-8 and the part after the header must begin with the
 * response marker. The line up to the next carriage return gives the ctag and the completion code.
 * Anything from that carriage return on goes back to the base class as the text block. Building
 * TL1 text from a TETL1Data is not supported.
 */
package com.huawei.uflight.tl1.tl1adapter;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TETL1RspParserImpl extends TETL1ParseImplBase {

    private final static int MAX_CTAG_LENGTH = 6;
    /**
     * Order matters: a code's index here is the value stored as cmplCode.
     */
    private final static String[] COMPLT_STR = {"COMPLD", "DENY", "PRTL", "DELAY", "RTRV"};
    private final static int RSP_SYMBOL_LEN = 5;  //Msg前面的"\r\nM  ",长度为5
    
    private static Logger logger = LoggerFactory.getLogger(TETL1RspParserImpl.class);

    @Override
    public boolean parse(byte[] tl1bytes, TETL1Data tl1Data) {
        if (!parseTerminator(tl1bytes, tl1Data)) {
            return false;
        }        
        if (!parseHead(tl1bytes, tl1Data)){
            return false;
        }
        String strTL1 = new String(tl1bytes, StandardCharsets.UTF_8);
        // Keeps the text from just after the header end up to, but not including, the last three
        // characters.
        strTL1 = strTL1.substring(tl1Data.getHeaderEndPos() + 1, strTL1.length() - 3);
        //"\r\nM  "必须在最前面
        if (!strTL1.startsWith("\r\nM  ")) {
            logger.error("The response msg is invalid , msg=" + strTL1);
            return false;
        }

        boolean bHasTextBlock = true;
        // The search starts past the five-character marker, so the marker's own leading carriage
        // return is not taken as the line end.
        int pEnd = strTL1.indexOf('\r', RSP_SYMBOL_LEN); //结束标识符\r\n
        String rspIdentifStr = null;
        if (pEnd == -1) {
            bHasTextBlock = false;
            pEnd = strTL1.length();
        }
      
        rspIdentifStr = strTL1.substring(0, pEnd);
        if (!parseRspIdentif(rspIdentifStr, tl1Data)) {
            return false;
        }        
        //解析text block
        if (bHasTextBlock) {
            // The text block keeps its leading carriage return and is turned back into UTF-8 bytes
            // for the base-class parser.
            strTL1 = strTL1.substring(pEnd);
            return parseTextBlock(strTL1.getBytes(StandardCharsets.UTF_8), tl1Data);            
        }

        return true;
    }

    private boolean parseRspIdentif(String rspIdentifStr, TETL1Data tl1Data) {
        String tmpStr = rspIdentifStr.substring(RSP_SYMBOL_LEN);
        // For example, "\r\nM  123 COMPLD" gives ["123", "COMPLD"], so the ctag is 123 and the
        // cmplCode is 0. Two spaces in a row produce an empty token, which makes three elements,
        // so the line is rejected.
        String[] rspIdentArr = tmpStr.split(" ");
        if (rspIdentArr.length != 2) {
            logger.error("the response identification is invalidate, response identification is:" + rspIdentifStr);
            return false;
        }
        
        if (!parseCTag(rspIdentArr[0], tl1Data)) {
            return false;
        }
        return parseCompleteCode(rspIdentArr[1], tl1Data);
    }

    private boolean parseCTag(String cTag, TETL1Data tl1Data) {
        if (cTag.length() > MAX_CTAG_LENGTH) {
            LoggerFactory.getLogger(getClass()).error("The length of ctag in Response Identification"+"is too long,"+"cTag=" + cTag);
            return false;
        }
        try {
            // Long.parseLong also accepts a leading sign, so "-12" passes; letters fail and return
            // false.
            tl1Data.setCtag(Long.parseLong(cTag));
        } catch (NumberFormatException e) {
            LoggerFactory.getLogger(getClass()).error("The ctag is invalid in Response Identification" + System.lineSeparator());
            return false;
        }
        return true;
    }

    private boolean parseCompleteCode(String completeCode, TETL1Data tl1Data) {
        if (completeCode.equals(COMPLT_STR[0])) {
            tl1Data.setCmplCode(0);
        } else if (completeCode.equals(COMPLT_STR[1])) {
            tl1Data.setCmplCode(1);
        } else if (completeCode.equals(COMPLT_STR[2])) {
            tl1Data.setCmplCode(2);
        } else if (completeCode.equals(COMPLT_STR[3])) {
            tl1Data.setCmplCode(3);
        } else if (completeCode.equals(COMPLT_STR[4])) {
            tl1Data.setCmplCode(4);
        } else {
            logger.error("The complete code is invalid in Response Identification"+", complete code = " + completeCode);
            return false;
        }
        return true;
    }

    @Override
    public String toTL1String(TETL1Data tl1Data) {
        throw new UnsupportedOperationException("not implement");
    }
}
