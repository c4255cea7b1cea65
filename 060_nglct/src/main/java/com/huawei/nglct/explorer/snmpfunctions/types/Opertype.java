package com.huawei.nglct.explorer.snmpfunctions.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * SNMP operation type.
 */
public class Opertype implements Serializable {

    private static final long serialVersionUID = -4218458411223340903L;

    /**
     * GET Function.
     */
    public static final int GET_TYPE = 0;

    public static final Opertype GET = new Opertype(GET_TYPE, "get");

    /**
     * GETNEXT Function.
     */
    public static final int GETNEXT_TYPE = 1;

    public static final Opertype GETNEXT = new Opertype(GETNEXT_TYPE, "getnext");

    /**
     * SET Function.
     */
    public static final int SET_TYPE = 2;

    public static final Opertype SET = new Opertype(SET_TYPE, "set");

    // ///////////////////////////////////////////////
    // core interface

    /**
     * ACTIVE Function.
     */
    public static final int ACTIVE_TYPE = 3;

    public static final Opertype ACTIVE = new Opertype(ACTIVE_TYPE, "active");

    /**
     * NOTINSERVICE Function.
     */
    public static final int NOTINSERVICE_TYPE = 4;

    public static final Opertype NOTINSERVICE = new Opertype(NOTINSERVICE_TYPE, "notInService");

    /**
     * NOTREADY Function.
     */
    public static final int NOTREADY_TYPE = 5;

    public static final Opertype NOTREADY = new Opertype(NOTREADY_TYPE, "notReady");

    /**
     * CREATEANDGO Function.
     */
    public static final int CREATEANDGO_TYPE = 6;

    public static final Opertype CREATEANDGO = new Opertype(CREATEANDGO_TYPE, "createAndGo");

    /**
     * CREATE Function.
     */
    public static final int CREATE_TYPE = 7;

    public static final Opertype CREATE = new Opertype(CREATE_TYPE, "create");

    /**
     * CREATEANDWAIT Function.
     */
    public static final int CREATEANDWAIT_TYPE = 8;

    public static final Opertype CREATEANDWAIT = new Opertype(CREATEANDWAIT_TYPE, "createAndWait");

    /**
     * DESTROY Function.
     */
    public static final int DESTROY_TYPE = 9;

    public static final Opertype DESTROY = new Opertype(DESTROY_TYPE, "destroy");

    /**
     * UP Function.
     */
    public static final int UP_TYPE = 10;

    public static final Opertype UP = new Opertype(UP_TYPE, "up");

    /**
     * DOWN Function.
     */
    public static final int DOWN_TYPE = 11;

    public static final Opertype DOWN = new Opertype(DOWN_TYPE, "down");

    /**
     * TESTING Function.
     */
    public static final int TESTING_TYPE = 12;

    public static final Opertype TESTING = new Opertype(TESTING_TYPE, "testing");

    // //////////////////////////////////////////
    // Foreign interface

    /**
     * RESET Function.
     */
    public static final int RESET_TYPE = 13;

    public static final Opertype RESET = new Opertype(RESET_TYPE, "reset");

    /**
     * GETALL Function.
     */
    public static final int GETALL_TYPE = 14;

    public static final Opertype GETALL = new Opertype(GETALL_TYPE, "getall");

    // ////////////////////////////////////////
    // Bulk interface

    /**
     * GETCOUNT Function.
     */
    public static final int GETCOUNT_TYPE = 15;

    public static final Opertype GETCOUNT = new Opertype(GETCOUNT_TYPE, "getcount");

    /**
     * GETTOINDEX Function.
     */
    public static final int GETTOINDEX_TYPE = 16;

    public static final Opertype GETTOINDEX = new Opertype(GETTOINDEX_TYPE, "gettoindex");

    /**
     * GETFROMTOINDEX Function.
     */
    public static final int GETFROMTOINDEX_TYPE = 17;

    public static final Opertype GETFROMTOINDEX = new Opertype(GETFROMTOINDEX_TYPE, "getfromtoindex");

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
     * @param type int
     * @param value String
     */
    private Opertype(int type, String value) {
        // Only the static constants above call this, so each operation has one shared instance and
        // == comparison holds within one class loader.
        this.type = type;
        stringValue = value;
    }

    /**
     * enumerate returns the obj.
     *
     * @return ret Enumeration
     */
    public static Enumeration enumerate() {
        // The returned enumeration walks the Hashtable, so the order of the constants is
        // unspecified.
        return _memberTable.elements();
    }

    /**
     * return the type.
     *
     * @return this.type int
     */
    public int getType() {
        return this.type;
    }

    /**
     * init Hashtable and return the mapping table.
     *
     * @return members Hashtable
     */
    private static Hashtable init() {

        @SuppressWarnings("rawtypes")
        Hashtable members = new Hashtable();

        // Each key must match the constant's string value exactly, case included, because valueOf
        // looks them up by that string.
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

        return this.stringValue;
    }

    /**
     * get the Opertype according to the type.
     * 
     * @param type String
     * @return ret Opertype
     */
    @SuppressWarnings("rawtypes")
    public static Opertype valueOf(String type) {

        Object obj = null;

        if (type != null) {

            // Lookup is case-sensitive; "GET" is not found and ends in the exception below.
            obj = _memberTable.get(type);
        }

        if (obj == null) {

            // A null name gives the message 'null' is not a valid Opertype.
            String err = "'" + type + "' is not a valid Opertype";

            throw new IllegalArgumentException(err);
        }

        // The table holds only Opertype values, so this cast cannot fail.
        return (Opertype) obj;
    }

}
