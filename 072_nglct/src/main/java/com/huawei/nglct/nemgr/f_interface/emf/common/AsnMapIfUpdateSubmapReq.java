/*
 * Wraps a list of submap attribute updates together with the user ID and moves both through an
 * Encoder or Decoder inside one sequence, integer first, then the list. The list starts as an
 * empty instance, so it is always encoded, even when it has no entries.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <ul>
 * <li>Description: Request structure for updating submap information</li>
 * </ul>
 */
@Deprecated
@SuppressWarnings({ "unused", "PMD.AvoidThrowingRawExceptionTypes", "PMD.AvoidCatchingThrowable", "PMD.AssignmentInOperand" })
public class AsnMapIfUpdateSubmapReq implements FStruct
{

    // The ID of the user who updated the submaps
    public int iUserID;

    // List of Submap information to be updated
    public AsnMapIfUpdateSubmapReqSeqOf oSubmapSet = new AsnMapIfUpdateSubmapReqSeqOf();

    public AsnMapIfUpdateSubmapReq()
    {
        // NONE
    }

    // Copy constructor
    public AsnMapIfUpdateSubmapReq(AsnMapIfUpdateSubmapReq arg)
    {
        this.iUserID = arg.iUserID;
        // Only the list object is new; it holds the same AsnSubmapAttr elements as the argument's
        // list.
        this.oSubmapSet = new AsnMapIfUpdateSubmapReqSeqOf(arg.oSubmapSet);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iUserID);
        this.oSubmapSet.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.iUserID = dec.deserializeIntegerAsInt();
        // Decoded entries are added after whatever oSubmapSet already holds.
        this.oSubmapSet.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    // Prints a header, the user ID line ending in a comma, and the nested list at indent + 2. The
    // closing brace is printed at indent.
    public void print(PrintStream os, int indent)
    {
        int i;
        os.println("-- asn file name: AsnMapIfUpdateSubmapReq --");
        os.println("{ -- SEQUENCE --");
        for (i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');
        for (i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("oSubmapSet = ");
        this.oSubmapSet.print(os, indent + 2);
        os.println();
        for (i = 0; i < indent; i++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

}
