package com.huawei.nglct.common.snmpfunctions.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A typesafe enum of spectrum Operations. In order to make a new type safe
 * enum you need to:
 * 
 * 1. make a type constant with the new type
 * 2. make a public static final instance I of the type
 * 3. initialize it with the constant and a string representation
 * 4. Put the new instance I in the Hashtable with a key equal to its toString()
 * 
 */
public class Opertype  implements Serializable
{

	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = -4218458411223340903L;
	
	

	/**
     * Get operation in MIB.
     */
    public static final int GET_TYPE = 0;

    /**
     * Get operation in MIB.
     */
    public static final Opertype GET = 
			new Opertype(GET_TYPE, "get");

    /**
     * GetNext operation in MIB.
     */
    public static final int GETNEXT_TYPE = 1;

    /**
     * GetNext operation in MIB.
     */
    public static final Opertype GETNEXT = 
			new Opertype(GETNEXT_TYPE, "getnext");

    /**
     * Set operation in MIB.
     */
    public static final int SET_TYPE = 2;

    /**
     * Set operation in MIB.
     */
    public static final Opertype SET = 
			new Opertype(SET_TYPE, "set");

    /**
     * Active operation in MIB.
     */
    public static final int ACTIVE_TYPE = 3;

    /**
     * Active operation in MIB.
     */
    public static final Opertype ACTIVE = 
			new Opertype(ACTIVE_TYPE, "active");

    /**
     * NotInService operation in MIB.
     */
    public static final int NOTINSERVICE_TYPE = 4;

    /**
     * NotInService operation in MIB.
     */
    public static final Opertype NOTINSERVICE = 
			new Opertype(NOTINSERVICE_TYPE, "notInService");

    /**
     * NotReady operation in MIB.
     */
    public static final int NOTREADY_TYPE = 5;

    /**
     * NotReady operation in MIB.
     */
    public static final Opertype NOTREADY = 
			new Opertype(NOTREADY_TYPE, "notReady");

    /**
     * CreateAndGo operation in MIB.
     */
    public static final int CREATEANDGO_TYPE = 6;

    /**
     * CreateAndGo operation in MIB.
     */
    public static final Opertype CREATEANDGO = 
			new Opertype(CREATEANDGO_TYPE, "createAndGo");

    /**
     * Create operation in MIB.
     */
    public static final int CREATE_TYPE = 7;

    /**
     * Create operation in MIB.
     */
    public static final Opertype CREATE = 
			new Opertype(CREATE_TYPE, "create");

    /**
     * CreateAndWait operation in MIB.
     */
    public static final int CREATEANDWAIT_TYPE = 8;

    /**
     * CreateAndWait operation in MIB.
     */
    public static final Opertype CREATEANDWAIT = 
			new Opertype(CREATEANDWAIT_TYPE, "createAndWait");

    /**
     * Destroy operation in MIB.
     */
    public static final int DESTROY_TYPE = 9;

    /**
     * Destroy operation in MIB.
     */
    public static final Opertype DESTROY = 
			new Opertype(DESTROY_TYPE, "destroy");

    /**
     * Up operation in MIB.
     */
    public static final int UP_TYPE = 10;

    /**
     * Up operation in MIB.
     */
    public static final Opertype UP = 
			new Opertype(UP_TYPE, "up");

    /**
     * Down operation in MIB.
     */
    public static final int DOWN_TYPE = 11;

    /**
     * Down operation in MIB.
     */
    public static final Opertype DOWN = 
			new Opertype(DOWN_TYPE, "down");

    /**
     * Testing operation in MIB.
     */
    public static final int TESTING_TYPE = 12;

    /**
     * Testing operation in MIB.
     */
    public static final Opertype TESTING = 
			new Opertype(TESTING_TYPE, "testing");

    /**
     * Reset operation in MIB.
     */
    public static final int RESET_TYPE = 13;

    /**
     * Reset operation in MIB.
     */
    public static final Opertype RESET = 
			new Opertype(RESET_TYPE, "reset");


    /**
     * Get All indetical Indexes operation in MIB.
     */
    public static final int GETALL_TYPE = 14;

    /**
     *  Get All indetical Indexes operation in MIB.
     */
    public static final Opertype GETALL = 
			new Opertype(GETALL_TYPE, "getall");

    /**
     * Get Count of indetical Indexes operation in MIB.
     */
    public static final int GETCOUNT_TYPE = 15;

    /**
     * Get Count of indetical Indexes operation in MIB.
     */
    public static final Opertype GETCOUNT = 
			new Opertype(GETCOUNT_TYPE, "getcount");

    /**
     * Get To Index operation in MIB.
     */
    public static final int GETTOINDEX_TYPE = 16;

    /**
     * Get To Index operation in MIB.
     */
    public static final Opertype GETTOINDEX = 
			new Opertype(GETTOINDEX_TYPE, "gettoindex");

    /**
     * Get From To Index operation in MIB.
     */
    public static final int GETFROMTOINDEX_TYPE = 17;

    /**
     * Get From To Index  operation in MIB.
     */
    public static final Opertype GETFROMTOINDEX = 
			new Opertype(GETFROMTOINDEX_TYPE, "getfromtoindex");


    /**
     * Strings representation of Opertype, used to lookup.
     */
    private static Hashtable _memberTable = init();

    /**
     * Current Opertype.
     */
    private int type = -1;

    /**
     * String value of Opertype.
     */
    private String stringValue = null;

    /**
     * Constructs a Opertype object.
     * 
     * @param type
     *            int value to represent Opertype object.
     * @param value
     *            String value to represent Opertype object.
     */
    private Opertype(int type, String value)
    {
        // The int code is what getType returns; the constants number the instances 0 through 17
        // with no gaps.
        this.type = type;
        // This string is both toString's result and the lookup key used by valueOf, so the two
        // must match.
        stringValue = value;
    }
            
    /**
     * Returns an enummeration of the Opertype objects in the Hashtable.
     * 
     * @return an enummeration of the Opertype objects in the Hashtable.
     */
    public static Enumeration enumerate()
    {
        // Hashtable gives no defined order, so callers must not rely on the enumeration following
        // the type codes.
        return (_memberTable.elements());
    }

    /**
     * Returns the int representation for this Opertype.
     * 
     * @return the int representation for this Opertype.
     */
    public int getType()
    {
        // Returns the code passed to the constructor, for example 0 for GET or 14 for GETALL.
        return type;
    }

    /**
     * Initializes the Hashtable of Opertype objects.
     * 
     * @return Hashtable of Strings rep. of Opertype objects to Opertype
     */
    private static Hashtable init()
    {
        // This runs from _memberTable's initializer, which is declared after every constant, so
        // all instances already exist here; moving that field above the constants would hand null
        // to Hashtable.put, which throws.
        Hashtable members = new Hashtable();
        
        // Each key must equal the instance's toString, or valueOf will not find the instance by
        // its own name.
        members.put("get", GET);
        members.put("getnext", GETNEXT);
        members.put("set", SET);
        members.put("active", ACTIVE);
        // Keys are case-sensitive, so only the exact mixed-case spelling "notInService" resolves.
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
        
        return (members);
    }

    /**
     * Returns the name of the operation corresponding to this Opertype.
     * 
     * @return the name of the operation corresponding to this Opertype.
     */
    @Override
    public String toString()
    {
        // Gives the same string that valueOf accepts, so valueOf(x.toString()) returns x.
        return (stringValue);
    }

    /**
     * Returns the Opertype object corresponding to its string representation,
     * or throws an IllegalArgumentException.
     * 
     * @param string
     *            valid string representation of a ME Opertype.
     * @return the Opertype object corresponding to its string representation,
     *         or throws an IllegalArgumentException.
     */
    public static Opertype valueOf(String string)
    {
        // A null argument skips the lookup and ends in the same exception as an unknown name, with
        // the text 'null' in the message.
        Object obj = null;
        if (string != null)
        {
            obj = _memberTable.get(string);
        }
            
        if (obj == null)
        {
            String err = "'" + string + "' is not a valid Opertype";
            throw new IllegalArgumentException(err);
        }

        // The cast cannot fail, since init only stores Opertype instances.
        return ((Opertype) obj);
    }

    
}
