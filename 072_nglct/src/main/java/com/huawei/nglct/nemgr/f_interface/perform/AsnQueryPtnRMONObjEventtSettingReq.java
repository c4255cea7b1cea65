/*
 * A request message carrying a user ID and a list of monitored-object IDs, encoded as a SEQUENCE
 * of an INTEGER followed by the nested list. serialize and deserialize handle the two fields in
 * the same order, and that order must stay in step for the encoded form to round-trip. print
 * renders both fields as indented "name = value" lines inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQueryPtnRMONObjEventtSettingReq implements FStruct
{
    /**
     * Stays null until it is set or decoded; print needs it to be non-null because it calls
     * toString on it.
     */
    public BigInteger userID;
    /**
     * Starts as an empty list so that deserialize can append the decoded IDs into it directly.
     */
    public AsnPtnRMONMonObjIDList objs = new AsnPtnRMONMonObjIDList();
    /**
    * Creates a new AsnQueryPtnRMONObjEventtSettingReq.
    */
    public AsnQueryPtnRMONObjEventtSettingReq()   { }
    /**
    * Creates an AsnQueryPtnRMONObjEventtSettingReq from the given AsnQueryPtnRMONObjEventtSettingReq.
    */
    public AsnQueryPtnRMONObjEventtSettingReq(AsnQueryPtnRMONObjEventtSettingReq arg)
    {
        this.userID = arg.userID;
        // Gets its own list object built from arg's list, not a reference to arg's list.
        this.objs = new AsnPtnRMONMonObjIDList(arg.objs);
    }
    /**
    * Serializes the AsnQueryPtnRMONObjEventtSettingReq.
    */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.objs.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    /**
    * Deserializes the AsnQueryPtnRMONObjEventtSettingReq.
    */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Read order matches the write order in serialize: userID first, then objs.
        this.userID = dec.deserializeInteger();
        this.objs.deserialize(dec);
        // Closes the SEQUENCE opened above, using the number deserializeSequence returned.
        dec.finishedBy(seq_nr);
    }
    /**
    * Prints the AsnQueryPtnRMONObjEventtSettingReq.
    */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("objs = ");
        this.objs.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    /**
    * Prints the AsnQueryPtnRMONObjEventtSettingReq.
    */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
