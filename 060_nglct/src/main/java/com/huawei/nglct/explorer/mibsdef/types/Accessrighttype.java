/*
 * Five access-right values form a type-safe enumeration in which each public instance pairs an int
 * code with a name. A private name table, built when the class loads, lets callers turn a string
 * back into the shared instance through valueOf or walk every instance through enumerate.
 */
package com.huawei.nglct.explorer.mibsdef.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class Accessrighttype implements Serializable
{

    private static final long serialVersionUID = -4630402462963013088L;
    public static final int NOT_ACCESSIBLE_TYPE = 0;
    public static final Accessrighttype NOT_ACCESSIBLE = new Accessrighttype(0, "NOT_ACCESSIBLE");
    public static final int ACCESSIBLE_FOR_NOTIFY_TYPE = 1;
    public static final Accessrighttype ACCESSIBLE_FOR_NOTIFY = new Accessrighttype(1, "ACCESSIBLE_FOR_NOTIFY");
    public static final int READ_ONLY_TYPE = 2;
    public static final Accessrighttype READ_ONLY = new Accessrighttype(2, "READ_ONLY");
    public static final int READ_WRITE_TYPE = 3;
    public static final Accessrighttype READ_WRITE = new Accessrighttype(3, "READ_WRITE");
    public static final int READ_CREATE_TYPE = 4;
    public static final Accessrighttype READ_CREATE = new Accessrighttype(4, "READ_CREATE");
    /**
     * This field must stay below the constants. Static fields initialise top to bottom, so moving
     * it up would make init() put nulls, and Hashtable.put throws NullPointerException on a null
     * value.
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

    private Accessrighttype(int typeCode, String value)
    {
        type = -1;
        stringValue = null;
        type = typeCode;
        stringValue = value;
    }

    private static Hashtable init()
    {
        Hashtable members = new Hashtable();
        members.put("NOT_ACCESSIBLE", NOT_ACCESSIBLE);
        members.put("ACCESSIBLE_FOR_NOTIFY", ACCESSIBLE_FOR_NOTIFY);
        members.put("READ_ONLY", READ_ONLY);
        members.put("READ_WRITE", READ_WRITE);
        members.put("READ_CREATE", READ_CREATE);
        return members;
    }

    public String toString()
    {
        return stringValue;
    }

    /**
     * The match is exact and case sensitive against the names given to the constructor.
     * valueOf("READ_ONLY") returns READ_ONLY with getType() 2, while "read_only", null or any
     * other text throws IllegalArgumentException.
     */
    public static Accessrighttype valueOf(String value)
    {
        Object member = null;
        if(value != null)
            member = _memberTable.get(value);
        if(member == null)
        {
            String err = "'" + value + "' is not a valid Accessrighttype";
            throw new IllegalArgumentException(err);
        } else
        {
            return (Accessrighttype)member;
        }
    }

}
