/*
 * Turns a hex dump, with or without colons, into a list of parameter strings. A 12-byte header
 * gives the body length in bytes 1-4 and the parameter count in bytes 9-12. Records of 4-byte
 * type, 4-byte length and value follow, each value converted by its type ID. Any mismatch between
 * the header and the parsed records gives an empty list.
 */
package com.huawei.vmf.adapter.framework.trapadmin.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ItutTrapParaParser
{
    
    private static final int HEX = 16;
    
    
    private static final int SNMP_TYPEID_INTEGER = 0x2;
    private static final int SNMP_TYPEID_UINTEGER = 0x47;
    private static final int SNMP_TYPEID_IPADDRESS = 0x40;
    private static final int SNMP_TYPEID_OCTETSTRING = 0x4;
    
    /**
     * All offsets below count hex characters, two per byte, so the header is 12 bytes.
     */
    private static final int HEAD_LENGTH = 24;
    private static final int FOUR_BYTE = 8;
    private static final int START_OF_NINE_BYTE = 16;
    private static final int END_OF_TWELEVE_BYTE = 23;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(ItutTrapParaParser.class);
    
    /**
     * Returns an empty list for null input, a short header, a wrong body length or a
     * parameter-count mismatch. Non-hex text or a record longer than the rest of the string throws
     * from parseInt or substring, which is not caught here.
     */
    public static List<String> parseTLVString(String TLVStrWithColon)
    {
        if (TLVStrWithColon == null)
        {
            LOGGER.error("Illegal TLVString.");
            return Collections.emptyList();
        }
        
        // With colons removed, "00:00:00:09" and "00000009" parse the same.
        String tlvString = TLVStrWithColon.replaceAll(":", "");
        
        if (tlvString.length() < HEAD_LENGTH)
        {
            LOGGER.error("TLVString is not complete.");
            return Collections.emptyList();
        }
        
        List<String> list = new ArrayList<String>();
        
        int totalLength = Integer.parseInt(tlvString.substring(0, FOUR_BYTE), HEX);
        // Example: one INTEGER record with a 1-byte value is 8 + 8 + 2 = 18 hex chars, so the
        // header must say 9 and the string be 42 chars long.
        if ((totalLength * 2) != tlvString.length() - HEAD_LENGTH)
        {
            return Collections.emptyList();
        }
        
        
        
        int flag = HEAD_LENGTH;
        while (flag < tlvString.length())
        {
            int type = Integer.parseInt(tlvString.substring(flag, flag + FOUR_BYTE), HEX);
            flag += FOUR_BYTE;
            
            int length = Integer.parseInt(tlvString.substring(flag, flag + FOUR_BYTE), HEX);
            flag += FOUR_BYTE;
            
            // Only an empty non-octet value gives null and is left out, which then fails the count
            // check below.
            String parsedStr = parseTLVString(type, tlvString.substring(flag, flag + length * 2));
            flag += length * 2;
            
            if (parsedStr != null)
            {
                list.add(parsedStr);
            }
        }
        
        // Example: header count 1 with the single record above gives a list of one, so it is kept.
        int paraNum = Integer.parseInt(tlvString.substring(START_OF_NINE_BYTE, END_OF_TWELEVE_BYTE + 1), HEX);
        if (paraNum != list.size())
        {
            LOGGER.error(list.size() + " parameters parsed, but the total number should be " + paraNum + ".");
            list = Collections.emptyList();
        }
        
        return list;
    }
    
    private static String parseTLVString(int type, String TLVSubstring)
    {
        // An empty value is only accepted for an octet string, which becomes "".
        if (TLVSubstring.isEmpty())
        {
            if (type != SNMP_TYPEID_OCTETSTRING)
            {
                return null;
            }
        }
        
        switch (type)
        {
            case SNMP_TYPEID_INTEGER:
                // Parsed as long and cut to int, so "FFFFFFFF" gives -1.
                return String.valueOf((int)Long.parseLong(TLVSubstring, HEX));
                
            case SNMP_TYPEID_UINTEGER:
                // Kept as long, so "FFFFFFFF" gives 4294967295.
                return Long.valueOf(Long.parseLong(TLVSubstring, HEX)).toString();
                
            case SNMP_TYPEID_OCTETSTRING:
                return hexStringToOctectString(TLVSubstring);
                
            case SNMP_TYPEID_IPADDRESS:
                return hexStringToIpAddr(TLVSubstring);
                
            default:
                // Unknown types still yield an entry, so they count towards the header's parameter
                // count.
                return "";
        }
    }
    
    private static String hexStringToIpAddr(String hexString)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hexString.length(); i += 2)
        {
            sb.append(Integer.parseInt(hexString.substring(i, i + 2), HEX));
            sb.append('.');
        }
        return sb.substring(0, sb.length() - 1);
    }
    
    private static String hexStringToOctectString(String hexString)
    {
        if ("".equals(hexString))
        {
            return "";
        }
        
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hexString.length(); i += 2)
        {
            // Each byte becomes one char of that code with no charset decoding: "4869" gives "Hi",
            // and a multi-byte UTF-8 sequence becomes several chars.
            sb.append((char)Integer.parseInt(hexString.substring(i, i + 2), HEX));
        }
        return sb.toString();
    }
    
}
