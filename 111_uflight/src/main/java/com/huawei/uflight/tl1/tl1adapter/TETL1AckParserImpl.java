package com.huawei.uflight.tl1.tl1adapter;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The implementation of Ack message parse
 */
public class TETL1AckParserImpl extends TETL1ParseImplBase
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TETL1AckParserImpl.class);

    private static final int STRVCT_LENGTH = 2;

    /**
     * Parse the ack message of tl1bytes,and save the message into 
     * tl1Data.
     * @param tl1bytes the whole array of byte TL1 message
     *  the format of TL1 ack message ackcode ctag 
     *  @param tl1Data a reference of the object containing the result of
     *  parsing.
     *  @return true if parsed,false if parse failed.
     */
    @Override
    public boolean parse(byte[] tl1bytes, TETL1Data tl1Data)
    {
        // The whole frame is decoded as UTF-8 before any check, so an ack is judged on its text
        // form only.
        String strTL1 = new String(tl1bytes, StandardCharsets.UTF_8);
        // An ack must end with CR LF and the '<' prompt; anything else is rejected before
        // splitting.
        if ( !strTL1.endsWith("\r\n<") )
        {
            LoggerFactory.getLogger(getClass()).error("The ack msg is invalid,msg=" + strTL1);
            return false;
        }
        // Strips the three-character terminator so the last token is the bare ctag.
        strTL1 = strTL1.substring(0, strTL1.length() - "\r\n<".length());
        // Splits on single spaces only, so doubled spaces yield empty tokens and fail the length
        // check.
        String[] strVct = strTL1.split(" ");
        if ( strVct.length != STRVCT_LENGTH )
        {
            LOGGER.error("The ack msg is invalid,msg={}", strTL1);
            return false;
        }
        try
        {
            // The ctag is stored before the ack code is checked, so a message with a bad code
            // still leaves its ctag set.
            tl1Data.setCtag(Long.parseLong(strVct[1]));
        }
        catch (NumberFormatException e)
        {
            LOGGER.error("The ctag in ack message is invalid,msg={}", strTL1);
            return false;
        }

        return parseAckCode(strVct[0], tl1Data);
    }

    private boolean parseAckCode(String ackcode, TETL1Data tl1Data)
    {
        // IP and PF share code 0; OK, NA, NG and RL map to 1 to 4, and the default 5 from
        // TETL1Data stays when parsing fails.
        if ( "IP".equals(ackcode) || "PF".equals(ackcode) )
        {
            tl1Data.setAckCode(0);
            return true;
        }
        else if ( "OK".equals(ackcode) )
        {
            tl1Data.setAckCode(1);
            return true;
        }
        else if ( "NA".equals(ackcode) )
        {
            tl1Data.setAckCode(2);
            return true;
        }
        else if ( "NG".equals(ackcode) )
        {
            tl1Data.setAckCode(3);
            return true;
        }
        else if ( "RL".equals(ackcode) )
        {
            tl1Data.setAckCode(4);
            return true;
        }
        else
        {
            LOGGER.error("The ack code is invalid,ackcode = {}", ackcode);

            return false;
        }
    }

    @Override
    public String toTL1String(TETL1Data tl1Data)
    {
        throw new UnsupportedOperationException("doesnt implement");
    }

}
