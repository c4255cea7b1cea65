/*
 * Converts a textual value and a syntax name into the matching SNMP4J Variable, for use in
 * variable bindings.
 */
package com.huawei.nglct.neinterface.neadapter.snmp;

import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;

public class SnmpUtil
{

    public static Variable getVariable(String sValue, String type)
            throws IllegalArgumentException
    {
        Variable result = null;
        // A null value returns null without looking at type. A non-null value needs a non-null
        // type, and an unknown type throws IllegalArgumentException.
        if (sValue != null)
        {
            if (type.equals("SYNTAX_INTEGER"))
            {
                // Number parse failures surface as NumberFormatException, which is an
                // IllegalArgumentException, so callers catching the declared type see them too.
                result = new Integer32(Integer.parseInt(sValue));
            }
            else if (type.equals("SYNTAX_GAUGE32"))
            {
                result = new UnsignedInteger32(Long.parseLong(sValue));
            }
            else if (type.equals("SYNTAX_OCTET_STRING"))
            {
                result = new OctetString(sValue);
            }
            else if (type.equals("HEXOctetString"))
            {
                // Hex bytes separated by colons; for example "0a:ff" gives the two bytes 10 and
                // 255.
                result = OctetString.fromString(sValue, ':', 16);
            }
            else if (type.equals("DECOctetString"))
            {
                // Decimal bytes separated by dots; for example "10.1" gives bytes 10 and 1.
                result = OctetString.fromString(sValue, '.', 10);
            }
            else if (type.equals("SYNTAX_OBJECT_IDENTIFIER"))
            {
                result = new OID(sValue);
            }
            else if (type.equals("BinaryOctetString"))
            {
                // Binary bytes separated by spaces; for example "00000001 00000010" gives bytes 1
                // and 2.
                result = OctetString.fromString(sValue, ' ', 2);
            }
            else if (type.equals("SYNTAX_NULL"))
            {
                // The text itself is ignored, so any non-null value yields an SNMP Null.
                result = new Null();
            }
            else if (type.equals("SYNTAX_TIMETICKS"))
            {
                result = new TimeTicks(Long.parseLong(sValue));
            }
            else if (type.equals("SYNTAX_IPADDRESS"))
            {
                result = new IpAddress(sValue);
            }
            else
            {
                throw new IllegalArgumentException("Variable type " + type
                        + " not supported");
            }
        }

        return result;
    }
}
