package com.huawei.uflight.tl1.tl1adapter;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The implementation of the parser to generate input message. 
 * The format of TL1 input message is
 * <verb>[-<modifier>[-<modifier>]...]:<tid>:<aid>:<ctag>:[<General Block>]:[<soft keys>]:[<paramblock>[,...]]:;
 */
public class TETL1InputMsgParserImpl extends TETL1ParseImplBase
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TETL1InputMsgParserImpl.class);

    private static final int MAX_TID_LENGTH = 20;

    private static final String INPUT_MSG_SEPARATOR = ":";

    /**
     * The method don't implement.
     * @param tl1bytes the whole array of byte TL1 message
     * @param tl1Data a list of tl1 data
     * @return it doesn't matter.
     * @throws UnsupportedOperationException
     * if the method is called.
     */
    @Override
    public boolean parse(byte[] tl1bytes, TETL1Data tl1Data)
    {
        throw new UnsupportedOperationException("not implement");
    }

    /**
     * The method to generate a TL1 message in accordance with 
     * the TETL1Data.
     * @param tl1data the TL1 data which must not null.
     * @return null if anything is wrong
     * with the data into message. otherwise,TL1 message 
     * string.
     */
    @Override
    public String toTL1String(TETL1Data tl1data)
    {
        StringBuilder strTL1 = new StringBuilder();

        // verb and modifiers
        String strValue = tl1data.getData(100);
        // Key 100 holds the verb and keys 201 onward the modifiers, up to the stored modifier
        // count.
        strTL1.append(strValue);

        for (int i = 1; i <= tl1data.getModifierCount(); i++)
        {
            strTL1.append('-');

            strValue = tl1data.getData(200 + i);
            strTL1.append(strValue);
        }

        // The whole command code, verb plus modifiers and dashes, must fit in 31 characters.
        if ( 31 < strTL1.length() )
        {
            LOGGER.error("The Command Code is too long,tid={}", strTL1);

            return null;
        }
        strTL1.append(INPUT_MSG_SEPARATOR);

        // tid
        strValue = tl1data.getData(101);
        if ( strValue.length() > MAX_TID_LENGTH )
        {
            LOGGER.error("The tid is too long,tid={}", strValue);

            return null;
        }
        strTL1.append(strValue).append(INPUT_MSG_SEPARATOR);

        // aid
        strValue = tl1data.getData(102);
        // The aid is copied as it is, with no length check.
        strTL1.append(strValue).append(INPUT_MSG_SEPARATOR);

        // ctag
        strValue = tl1data.getData(103);
        strTL1.append(strValue);

        String strParam = tl1data.getStrParamLine();
        List<List<TETL1ParamBlock>> params = tl1data.getParamLines();

        // A parameter section is written only with a raw parameter string or exactly one parameter
        // line; the raw string takes priority.
        if ( strParam != null || (1 == params.size() && null != params.get(0)) )
        {
            // Two separators leave the general block empty before the parameter block.
            strTL1.append(INPUT_MSG_SEPARATOR);
            strTL1.append(INPUT_MSG_SEPARATOR);
            if ( null != strParam )
            {
                strTL1.append(strParam);
            }
            else
            {
                strTL1.append(generateParamLines(params));
            }
        }
        strTL1.append(';');

        // The limit applies to the finished message, including the ';' terminator.
        if ( strTL1.length() > 8192 )
        {
            LOGGER.error("The length of input message is too long,msg={}", strTL1);

            return null;
        }

        return strTL1.toString();
    }

}
