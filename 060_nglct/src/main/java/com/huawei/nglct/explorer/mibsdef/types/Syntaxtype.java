/*
 * Sixteen value kinds form a type-safe enumeration. Codes 0 to 12 name data syntaxes such as
 * integers, octet strings, object identifiers, counters and bits, and codes 13 to 15 name
 * exception outcomes (no such object, no such instance, end of MIB view) held in the same set.
 * Each shared instance pairs its int code with an upper-case name equal to the constant's own
 * field name. A static table built at class load from the constants serves valueOf lookups by name
 * and enumerate.
 */
package com.huawei.nglct.explorer.mibsdef.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class Syntaxtype implements Serializable
{

    /**
     * This is set explicitly so serialized instances do not depend on the default UID the JVM
     * would otherwise compute from the class's members.
     */
    private static final long serialVersionUID = -8855861852232731514L;
    public static final int SYNTAX_INTEGER_TYPE = 0;
    public static final Syntaxtype SYNTAX_INTEGER = new Syntaxtype(0, "SYNTAX_INTEGER");
    public static final int SYNTAX_OCTET_STRING_TYPE = 1;
    public static final Syntaxtype SYNTAX_OCTET_STRING = new Syntaxtype(1, "SYNTAX_OCTET_STRING");
    public static final int SYNTAX_NULL_TYPE = 2;
    public static final Syntaxtype SYNTAX_NULL = new Syntaxtype(2, "SYNTAX_NULL");
    public static final int SYNTAX_OBJECT_IDENTIFIER_TYPE = 3;
    public static final Syntaxtype SYNTAX_OBJECT_IDENTIFIER = new Syntaxtype(3, "SYNTAX_OBJECT_IDENTIFIER");
    public static final int SYNTAX_IPADDRESS_TYPE = 4;
    public static final Syntaxtype SYNTAX_IPADDRESS = new Syntaxtype(4, "SYNTAX_IPADDRESS");
    public static final int SYNTAX_INTEGER32_TYPE = 5;
    public static final Syntaxtype SYNTAX_INTEGER32 = new Syntaxtype(5, "SYNTAX_INTEGER32");
    public static final int SYNTAX_COUNTER32_TYPE = 6;
    public static final Syntaxtype SYNTAX_COUNTER32 = new Syntaxtype(6, "SYNTAX_COUNTER32");
    public static final int SYNTAX_GAUGE32_TYPE = 7;
    public static final Syntaxtype SYNTAX_GAUGE32 = new Syntaxtype(7, "SYNTAX_GAUGE32");
    public static final int SYNTAX_UNSIGNED_INTEGER32_TYPE = 8;
    public static final Syntaxtype SYNTAX_UNSIGNED_INTEGER32 = new Syntaxtype(8, "SYNTAX_UNSIGNED_INTEGER32");
    public static final int SYNTAX_TIMETICKS_TYPE = 9;
    public static final Syntaxtype SYNTAX_TIMETICKS = new Syntaxtype(9, "SYNTAX_TIMETICKS");
    public static final int SYNTAX_OPAQUE_TYPE = 10;
    public static final Syntaxtype SYNTAX_OPAQUE = new Syntaxtype(10, "SYNTAX_OPAQUE");
    public static final int SYNTAX_COUNTER64_TYPE = 11;
    public static final Syntaxtype SYNTAX_COUNTER64 = new Syntaxtype(11, "SYNTAX_COUNTER64");
    public static final int SYNTAX_BITS_TYPE = 12;
    public static final Syntaxtype SYNTAX_BITS = new Syntaxtype(12, "SYNTAX_BITS");
    /**
     * The exception kinds share one code space with the data syntaxes, so a switch on getType()
     * sees 13 to 15 alongside the real value types.
     */
    public static final int EXCEPTION_NO_SUCH_OBJECT_TYPE = 13;
    public static final Syntaxtype EXCEPTION_NO_SUCH_OBJECT = new Syntaxtype(13, "EXCEPTION_NO_SUCH_OBJECT");
    public static final int EXCEPTION_NO_SUCH_INSTANCE_TYPE = 14;
    public static final Syntaxtype EXCEPTION_NO_SUCH_INSTANCE = new Syntaxtype(14, "EXCEPTION_NO_SUCH_INSTANCE");
    public static final int EXCEPTION_END_OF_MIB_VIEW_TYPE = 15;
    public static final Syntaxtype EXCEPTION_END_OF_MIB_VIEW = new Syntaxtype(15, "EXCEPTION_END_OF_MIB_VIEW");
    /**
     * This must follow all sixteen constants, because static initialisers run in declaration
     * order. Earlier, init() would pass null members to Hashtable.put, which throws
     * NullPointerException.
     */
    private static Hashtable _memberTable = init();
    private int type;
    private String stringValue;

    public static Enumeration enumerate()
    {
        return _memberTable.elements();
    }

    public int getType()
    {
        return type;
    }

    /**
     * The constructor is private, so the only members built in this code are the sixteen constants
     * above. getType() and toString() return the code and name passed here.
     */
    private Syntaxtype(int typeCode, String value)
    {
        type = -1;
        stringValue = null;
        type = typeCode;
        stringValue = value;
    }

    private static Hashtable init()
    {
        Hashtable members = new Hashtable();
        members.put("SYNTAX_INTEGER", SYNTAX_INTEGER);
        members.put("SYNTAX_OCTET_STRING", SYNTAX_OCTET_STRING);
        members.put("SYNTAX_NULL", SYNTAX_NULL);
        members.put("SYNTAX_OBJECT_IDENTIFIER", SYNTAX_OBJECT_IDENTIFIER);
        members.put("SYNTAX_IPADDRESS", SYNTAX_IPADDRESS);
        members.put("SYNTAX_INTEGER32", SYNTAX_INTEGER32);
        members.put("SYNTAX_COUNTER32", SYNTAX_COUNTER32);
        members.put("SYNTAX_GAUGE32", SYNTAX_GAUGE32);
        members.put("SYNTAX_UNSIGNED_INTEGER32", SYNTAX_UNSIGNED_INTEGER32);
        members.put("SYNTAX_TIMETICKS", SYNTAX_TIMETICKS);
        members.put("SYNTAX_OPAQUE", SYNTAX_OPAQUE);
        members.put("SYNTAX_COUNTER64", SYNTAX_COUNTER64);
        members.put("SYNTAX_BITS", SYNTAX_BITS);
        members.put("EXCEPTION_NO_SUCH_OBJECT", EXCEPTION_NO_SUCH_OBJECT);
        members.put("EXCEPTION_NO_SUCH_INSTANCE", EXCEPTION_NO_SUCH_INSTANCE);
        members.put("EXCEPTION_END_OF_MIB_VIEW", EXCEPTION_END_OF_MIB_VIEW);
        return members;
    }

    public String toString()
    {
        return stringValue;
    }

    /**
     * valueOf("SYNTAX_COUNTER64") returns SYNTAX_COUNTER64 with getType() 11. "COUNTER64", a
     * lower-case spelling or null finds no key and throws IllegalArgumentException quoting the
     * input.
     */
    public static Syntaxtype valueOf(String value)
    {
        Object member = null;
        if(value != null)
            member = _memberTable.get(value);
        if(member == null)
        {
            String err = "'" + value + "' is not a valid Syntaxtype";
            throw new IllegalArgumentException(err);
        } else
        {
            return (Syntaxtype)member;
        }
    }

}
