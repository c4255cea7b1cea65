package com.huawei.nglct.explorer.snmpfunctions.toperation.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Class Description: SNMP operation type.<br/>
 *
 */
public class Opertype implements Serializable {

    /**
     * Uid.
     */
    private static final long serialVersionUID = -5331680344798070673L;

    /**
     * GET Function.
     */
    public static final int GET_TYPE = 0;

    /**
     * GET Function.
     */
    public static final Opertype GET = new Opertype(GET_TYPE, "get");

    /**
     * GETNEXT Function.
     */
    public static final int GETNEXT_TYPE = 1;

    /**
     * GETNEXT Function.
     */
    public static final Opertype GETNEXT = new Opertype(GETNEXT_TYPE,
            "getnext");

    /**
     * SET Function.
     */
    public static final int SET_TYPE = 2;

    /**
     * SET Function.
     */
    public static final Opertype SET = new Opertype(SET_TYPE, "set");

    /**
     * ACTIVE Function.
     */
    public static final int ACTIVE_TYPE = 3;

    /**
     * ACTIVE Function.
     */
    public static final Opertype ACTIVE = new Opertype(ACTIVE_TYPE, "active");

    /**
     * NOTINSERVICE Function.
     */
    public static final int NOTINSERVICE_TYPE = 4;

    /**
     * NOTINSERVICE Function.
     */
    public static final Opertype NOTINSERVICE = new Opertype(
            NOTINSERVICE_TYPE, "notInService");

    /**
     * NOTREADY Function.
     */
    public static final int NOTREADY_TYPE = 5;

    /**
     * NOTREADY Function.
     */
    public static final Opertype NOTREADY = new Opertype(NOTREADY_TYPE,
            "notReady");

    /**
     * CREATEANDGO Function.
     */
    public static final int CREATEANDGO_TYPE = 6;

    /**
     * CREATEANDGO Function.
     */
    public static final Opertype CREATEANDGO = new Opertype(CREATEANDGO_TYPE,
            "createAndGo");

    /**
     * CREATE Function.
     */
    public static final int CREATE_TYPE = 7;

    /**
     * CREATE Function.
     */
    public static final Opertype CREATE = new Opertype(CREATE_TYPE, "create");

    /**
     * CREATEANDWAIT Function.
     */
    public static final int CREATEANDWAIT_TYPE = 8;

    /**
     * CREATEANDWAIT Function.
     */
    public static final Opertype CREATEANDWAIT = new Opertype(
            CREATEANDWAIT_TYPE, "createAndWait");

    /**
     * DESTROY Function.
     */
    public static final int DESTROY_TYPE = 9;

    /**
     * DESTROY Function.
     */
    public static final Opertype DESTROY = new Opertype(DESTROY_TYPE,
            "destroy");

    /**
     * UP Function.
     */
    public static final int UP_TYPE = 10;

    /**
     * UP Function.
     */
    public static final Opertype UP = new Opertype(UP_TYPE, "up");

    /**
     * DOWN Function.
     */
    public static final int DOWN_TYPE = 11;

    /**
     * DOWN Function.
     */
    public static final Opertype DOWN = new Opertype(DOWN_TYPE, "down");

    /**
     * TESTING Function.
     */
    public static final int TESTING_TYPE = 12;

    /**
     * TESTING Function.
     */
    public static final Opertype TESTING = new Opertype(TESTING_TYPE,
            "testing");

    /**
     * RESET Function.
     */
    public static final int RESET_TYPE = 13;

    /**
     * RESET Function.
     */
    public static final Opertype RESET = new Opertype(RESET_TYPE, "reset");

    /**
     * GETALL Function.
     */
    public static final int GETALL_TYPE = 14;

    /**
     * GETALL Function.
     */
    public static final Opertype GETALL = new Opertype(GETALL_TYPE, "getall");

    /**
     * GETCOUNT Function.
     */
    public static final int GETCOUNT_TYPE = 15;

    /**
     * GETCOUNT Function.
     */
    public static final Opertype GETCOUNT = new Opertype(GETCOUNT_TYPE,
            "getcount");

    /**
     * GETTOINDEX Function.
     */
    public static final int GETTOINDEX_TYPE = 16;

    /**
     * GETTOINDEX Function.
     */
    public static final Opertype GETTOINDEX = new Opertype(GETTOINDEX_TYPE,
            "gettoindex");

    /**
     * GETFROMTOINDEX Function.
     */
    public static final int GETFROMTOINDEX_TYPE = 17;

    /**
     * GETFROMTOINDEX Function.
     */
    public static final Opertype GETFROMTOINDEX = new Opertype(
            GETFROMTOINDEX_TYPE, "getfromtoindex");

    /**
     * return the function mapping.
     */
    private static Hashtable _memberTable = init();

    /**
     * the function type for this class.
     */
    private int type = -1;

    /**
     * the function string for this class.
     */
    private String stringValue = null;

    /**
     * constructor.
     *
     * @param type Int
     * @param value String
     */
    private Opertype(final int type, final String value) {
        // Instances are only built by the static constants above, so there is exactly one object
        // per operation and identity comparison with == is enough.
        this.type = type;
        this.stringValue = value;
    }

    /**
     * enumerate returns the obj.
     *
     * @return ret Enumeration
     */
    public static Enumeration enumerate() {

        // The returned enumeration walks the Hashtable, so the order of the constants is
        // unspecified and does not follow their type numbers.
        return _memberTable.elements();
    }

    /**
     * return the type.
     *
     * @return this.type int
     */
    public int getType() {

        // The numeric codes run from 0 to 17, one per constant, and have no gaps.
        return this.type;
    }

    /**
     * init Hashtable and return the mapping table.
     *
     * @return ret Hashtable
     */
    private static Hashtable init() {

        // The keys must equal each constant's string value exactly, including case, because
        // valueOf looks them up by that string; "notInService" and "notinservice" are different
        // keys.
        Hashtable members = new Hashtable();
        members.put("get", GET);
        members.put("getnext", GETNEXT);
        members.put("set", SET);
        // add core interface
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

        // add Foreign interface
        members.put("reset", RESET);
        members.put("getall", GETALL);

        // add Bulk interface
        members.put("getcount", GETCOUNT);
        members.put("gettoindex", GETTOINDEX);
        members.put("getfromtoindex", GETFROMTOINDEX);

        return members;
    }

    /**
     * return the function string.
     *
     * @return this.stringValue String
     */
    @Override
    public String toString() {

        // Returns the same name that serves as the table key, so valueOf(op.toString()) gives op
        // back.
        return this.stringValue;
    }

    /**
     * get the Opertype according to the type.
     *
     * @param type String
     * @return ret Opertype
     */
    public static Opertype valueOf(final String type) {

        // A null or unknown name is rejected with an IllegalArgumentException, never answered with
        // null.
        Object obj = null;
        if (type != null) {
            obj = _memberTable.get(type);
        }
        if (obj == null) {
            // The message quotes the name as given, so a null name prints as 'null'.
            String err = "'" + type + "' is not a valid Opertype";
            throw new IllegalArgumentException(err);
        }
        // Every value in the table is an Opertype, so this cast cannot fail.
        return (Opertype) obj;
    }

}
