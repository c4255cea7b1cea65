/*
 * Eighteen operation values are held as shared instances, each carrying an int code and a
 * mixed-case name. They cover plain reads and writes, row-state names, up, down and testing
 * states, and bulk-read variants. A static table, filled once at class load from those constants,
 * maps each name back to its instance for valueOf and supplies the elements for enumerate. The
 * matching *_TYPE ints repeat each instance's code so callers can switch on getType().
 */
package com.huawei.nglct.explorer.mibsdef.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class Opertype implements Serializable
{

    private static final long serialVersionUID = 6692901217003150697L;
    public static final int GET_TYPE = 0;
    public static final Opertype GET = new Opertype(0, "get");
    public static final int GETNEXT_TYPE = 1;
    public static final Opertype GETNEXT = new Opertype(1, "getnext");
    public static final int SET_TYPE = 2;
    public static final Opertype SET = new Opertype(2, "set");
    public static final int ACTIVE_TYPE = 3;
    public static final Opertype ACTIVE = new Opertype(3, "active");
    public static final int NOTINSERVICE_TYPE = 4;
    public static final Opertype NOTINSERVICE = new Opertype(4, "notInService");
    public static final int NOTREADY_TYPE = 5;
    public static final Opertype NOTREADY = new Opertype(5, "notReady");
    public static final int CREATEANDGO_TYPE = 6;
    public static final Opertype CREATEANDGO = new Opertype(6, "createAndGo");
    public static final int CREATE_TYPE = 7;
    public static final Opertype CREATE = new Opertype(7, "create");
    public static final int CREATEANDWAIT_TYPE = 8;
    public static final Opertype CREATEANDWAIT = new Opertype(8, "createAndWait");
    public static final int DESTROY_TYPE = 9;
    public static final Opertype DESTROY = new Opertype(9, "destroy");
    public static final int UP_TYPE = 10;
    public static final Opertype UP = new Opertype(10, "up");
    public static final int DOWN_TYPE = 11;
    public static final Opertype DOWN = new Opertype(11, "down");
    public static final int TESTING_TYPE = 12;
    public static final Opertype TESTING = new Opertype(12, "testing");
    public static final int RESET_TYPE = 13;
    public static final Opertype RESET = new Opertype(13, "reset");
    public static final int GETALL_TYPE = 14;
    public static final Opertype GETALL = new Opertype(14, "getall");
    public static final int GETCOUNT_TYPE = 15;
    public static final Opertype GETCOUNT = new Opertype(15, "getcount");
    public static final int GETTOINDEX_TYPE = 16;
    public static final Opertype GETTOINDEX = new Opertype(16, "gettoindex");
    public static final int GETFROMTOINDEX_TYPE = 17;
    public static final Opertype GETFROMTOINDEX = new Opertype(17, "getfromtoindex");
    /**
     * This field is declared after every constant so init() reads fully built instances. Placed
     * earlier, it would see null constants, and Hashtable.put rejects null values with
     * NullPointerException.
     */
    private static Hashtable _memberTable = init();
    private int type;
    private String stringValue;

    /**
     * The order follows the Hashtable's hashing, not the code order 0 to 17, so callers that need
     * a stable order have to sort by getType().
     */
    public static Enumeration enumerate()
    {
        return _memberTable.elements();
    }

    public int getType()
    {
        return type;
    }

    private Opertype(int typeCode, String value)
    {
        type = -1;
        stringValue = null;
        type = typeCode;
        stringValue = value;
    }

    /**
     * Each key is the exact string passed to that member's constructor, so passing toString() of
     * any member to valueOf yields the same member again.
     */
    private static Hashtable init()
    {
        Hashtable members = new Hashtable();
        members.put("get", GET);
        members.put("getnext", GETNEXT);
        members.put("set", SET);
        members.put("active", ACTIVE);
        members.put("notInService", NOTINSERVICE);
        members.put("notReady", NOTREADY);
        members.put("createAndGo", CREATEANDGO);
        members.put("create", CREATE);
        members.put("createAndWait", CREATEANDWAIT);
        members.put("destroy", DESTROY);
        members.put("up", UP);
        members.put("down", DOWN);
        members.put("testing", TESTING);
        members.put("reset", RESET);
        members.put("getall", GETALL);
        members.put("getcount", GETCOUNT);
        members.put("gettoindex", GETTOINDEX);
        members.put("getfromtoindex", GETFROMTOINDEX);
        return members;
    }

    public String toString()
    {
        return stringValue;
    }

    /**
     * Case matters because the keys are mixed case: valueOf("notInService") returns NOTINSERVICE
     * with code 4, but "NOTINSERVICE" or "notinservice" throws IllegalArgumentException. A null
     * skips the lookup and fails with the message "'null' is not a valid Opertype".
     */
    public static Opertype valueOf(String value)
    {
        Object member = null;
        if(value != null)
            member = _memberTable.get(value);
        if(member == null)
        {
            String err = "'" + value + "' is not a valid Opertype";
            throw new IllegalArgumentException(err);
        } else
        {
            return (Opertype)member;
        }
    }

}
