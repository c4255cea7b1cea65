/*
 * A request carrying a user number, a list of monitored object IDs and a list of event settings,
 * encoded as a SEQUENCE of userID, objs and objEvtSettings in that order. Unlike the int-based
 * messages, userID is a BigInteger, written with serializeInteger and read back with
 * deserializeInteger. Both nested lists encode and decode themselves into the same stream, and
 * serialize and deserialize must keep the same field order. print writes each field on its own
 * indented line.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN name    :AsnSetPtnRMONObjEventtSettingReq<p>
 *
 *  Attribute name   : userID
 *  Attribute name   : objs
 *  Attribute name   : objEvtSettings
 */
@Deprecated
public class AsnSetPtnRMONObjEventtSettingReq implements FStruct
{
    /**
     *   *  name   : userID
     *   *  need to set: mandatory
     */
    public BigInteger userID;
    /**
     *   *  name   : objs
     *   *  need to set: mandatory
     */
    public AsnPtnRMONMonObjIDList objs = new AsnPtnRMONMonObjIDList();
    /**
     *   *  name   : objEvtSettings
     *   *  need to set: mandatory
     */
    public AsnPtnRMONEventSettingList objEvtSettings = new AsnPtnRMONEventSettingList();

    /**
     * Initializes a AsnSetPtnRMONObjEventtSettingReq.
     */
    public AsnSetPtnRMONObjEventtSettingReq()
    {
    }

    /**
     * Initializes a AsnSetPtnRMONObjEventtSettingReq.
     * 
     * @param arg the AsnSetPtnRMONObjEventtSettingReq to copy.
     */
    public AsnSetPtnRMONObjEventtSettingReq(AsnSetPtnRMONObjEventtSettingReq arg)
    {
        // The BigInteger reference is shared, which is harmless because BigInteger is immutable.
        // The two lists are rebuilt through their own copy constructors.
        userID = arg.userID;
        objs = new AsnPtnRMONMonObjIDList(arg.objs);
        objEvtSettings = new AsnPtnRMONEventSettingList(arg.objEvtSettings);
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        objs.serialize(enc);
        objEvtSettings.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The decoded integer is kept whole as a BigInteger instead of being narrowed to int.
        userID = dec.deserializeInteger();
        objs.deserialize(dec);
        objEvtSettings.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // No asn file name header is printed here, unlike the RMON messages, so the output opens
        // directly with the sequence brace.
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
        os.print("userID = ");
        // userID must be set before printing: a new instance leaves it null, and toString() then
        // throws NullPointerException.
        os.print(userID.toString());
        os.println(',');
        for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
        os.print("objs = ");
        objs.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
        os.print("objEvtSettings = ");
        objEvtSettings.print(os, indent + 2);
        os.println();
        for(int ii = 0; ii < indent;ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
