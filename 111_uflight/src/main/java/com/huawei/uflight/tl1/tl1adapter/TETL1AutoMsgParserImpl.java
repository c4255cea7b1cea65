/*
 * Parses an autonomous TL1 message from raw bytes into a TETL1Data. parse first runs the
 * base-class terminator and header checks, then reads the header end position from tl1Data and
 * cuts out the body between the header and the final three characters. The body's first CR LF line
 * is the auto-ID line, which is split on spaces into the alarm code, the atag, and the verb with
 * its modifiers. Any text after the next CR goes to the base text-block parser. Formatting back to
 * a TL1 string is not supported.
 */
package com.huawei.uflight.tl1.tl1adapter;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The implementation of TL1 UATOPRT
 */
public class TETL1AutoMsgParserImpl extends TETL1ParseImplBase
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TETL1AutoMsgParserImpl.class);

    /**
     * The array index is the stored alarm code: "*C" is 0, "**" is 1, "*" is 2 and "A" is 3.
     */
    private static final String[] ALRM_STR = { "*C", "**", "*", "A" };

    private static final int INDEX6 = 6;
    
    private static final int INDEX2 = 2;
    
    private static final int INDEX3 = 3;
    /**
     * Parse the TL1 message of tl1bytes
     *the format of TL1 mesage
     * [<alarm code>],<atag>:[<modifier>[,<modifier>]*:]<verb>[,<parameter list>][[ ]<text block>] ;
     * @param tl1bytes the whole array of byte TL1 message
     * @param tl1Data the result of parsing is stored in tl1Data. 
     * @return true if parsed,false if parse failed.
     */
    @Override
    public boolean parse(byte[] tl1bytes, TETL1Data tl1Data)
    {
        if ( !parseTerminator(tl1bytes, tl1Data) )
        {
            return false;
        }

        if ( !parseHead(tl1bytes, tl1Data) )
        {
            return false;
        }

        String strTL1 = new String(tl1bytes, StandardCharsets.UTF_8);
        // Skips the header plus the one character after it, and drops the last three characters of
        // the message.
        strTL1 = strTL1.substring(tl1Data.getHeaderEndPos() + 1, strTL1.length() - 3);

        // <CR><LF><auotmsg>/<CR><LF><auotmsgID>
        if ( !strTL1.startsWith("\r\n") )
        {
            LOGGER.error("The auto msg is invalid , msg={}", strTL1);
            return false;
        }
        boolean bHasTextBlock = true;
        // The search for the next CR starts past the leading CR LF, so the ID line's own line
        // break is not taken as its end.
        int index = 2;
        int pEnd = strTL1.indexOf('\r', index);

        String autoIDStr = null;
        if ( -1 == pEnd )
        {
            // With no further CR, the whole remainder is the ID line and there is no text block.
            bHasTextBlock = false;
            pEnd = strTL1.length();
        }
        // The ID string still starts with CR LF, and parseAutoID strips those two characters.
        autoIDStr = strTL1.substring(0, pEnd);

        // parse auto ID
        if ( !parseAutoID(autoIDStr, tl1Data) )
        {
            return false;
        }

        if ( bHasTextBlock )
        {
            // The text block is passed on with its leading CR still in place.
            strTL1 = strTL1.substring(pEnd);
            return parseTextBlock(strTL1.getBytes(StandardCharsets.UTF_8), tl1Data);
        }

        return true;
    }

    private boolean parseAutoID(String autoIDStr, TETL1Data tl1Data)
    {
        String tmpStr = autoIDStr.substring(2);
        String[] strVct = tmpStr.split(" ");
        // Between three and six space-separated tokens are accepted, for example "* X 17 REPT ALM"
        // has five.
        if ( strVct.length < 3 || strVct.length > INDEX6 )
        {
            LOGGER.error("The auto msg is invalid , msg{}", autoIDStr);
            return false;
        }
        int postion = 0;
        String alarmCode = strVct[postion];
        if ( !parseAlmCode(alarmCode, tl1Data) )
        {
            return false;
        }

        // TAO is supported
        if ( 2 == tl1Data.getAlrmCode() || 3 == tl1Data.getAlrmCode() )
        {
            postion++;
        }
        // atag
        postion++;
        String atag = strVct[postion];
        if ( !parseATag(atag, tl1Data) )
        {
            return false;
        }

        // verb[-modifier]
        String[] cmdCodeArr = new String[strVct.length - postion - 1];
        // Every token after the atag becomes the verb and its modifiers, for example ["REPT",
        // "ALM"].
        System.arraycopy(strVct, postion + 1, cmdCodeArr, 0, cmdCodeArr.length);

        return parseCmdCode(cmdCodeArr, tl1Data);
    }

    // parse alarm code
    private boolean parseAlmCode(String alarmCode, TETL1Data tl1Data)
    {
        if ( ALRM_STR[0].equals(alarmCode) )
        {
            tl1Data.setAlrmCode(0);
        }
        else if ( ALRM_STR[1].equals(alarmCode) )
        {
            tl1Data.setAlrmCode(1);
        }
        else if ( ALRM_STR[2].equals(alarmCode) )
        {
            tl1Data.setAlrmCode(2);
        }
        else if ( ALRM_STR[3].equals(alarmCode) )
        {
            tl1Data.setAlrmCode(3);
        }
        else
        {
            LOGGER.error("The alarm code is invalid , alarmCode={}", alarmCode);
            return false;
        }

        return true;
    }

    private boolean parseATag(String atag, TETL1Data tl1Data)
    {
        // The atag must be at most six characters long and parse as a non-negative int. The
        // original text is stored, so "0017" keeps its zeros.
        if ( atag.length() > INDEX6 )
        {
            LOGGER.error("The length of atag is too long , atag={}", atag);
            return false;
        }
        int atagValue = -1;
        try
        {
            atagValue = Integer.parseInt(atag);
        }
        catch (NumberFormatException e)
        {
            LOGGER.error("The atag is  invalid, atag={}", atag);
            return false;
        }
        if ( 0 > atagValue )
        {
            LOGGER.error("The atag is  invalid, atag={}", atag);
            return false;
        }
        tl1Data.getAtagVct().add(atag);
        return true;
    }

    private boolean parseCmdCode(String[] cmdCodeArr, TETL1Data tl1Data)
    {
        String verb = cmdCodeArr[0];
        StringBuilder cmdBuilder = new StringBuilder();
        cmdBuilder.append(verb);
        if ( verb.length() > 31 )
        {
            LOGGER.error("The length of verb is too long , verb={}", verb);
            return false;
        }
        // The verb goes under key 100 and modifier j under key 200+j. Given ["REPT", "ALM",
        // "ETH"], this stores 201 "ALM", 202 "ETH", a modifier count of 2, and 109 "REPT-ALM-ETH".
        tl1Data.addData(100, verb);
        for (int j = 1; j < cmdCodeArr.length; j++)
        {
            String strmodifer = cmdCodeArr[j];
            if ( strmodifer.length() > 31 )
            {
                LOGGER.error("The length of modifier is too long , modifier={}", strmodifer);
                return false;
            }
            tl1Data.addData(200 + j, strmodifer);
            cmdBuilder.append('-').append(strmodifer);
        }
        tl1Data.setModifierCount(cmdCodeArr.length - 1);
        // Key 109 holds the whole command code joined with hyphens.
        tl1Data.addData(109, cmdBuilder.toString());
        return true;
    }

    @Override
    public String toTL1String(TETL1Data tl1Data)
    {
        // Any call throws, because this parser only reads autonomous messages.
        throw new UnsupportedOperationException("doesnt implement");
    }
}
