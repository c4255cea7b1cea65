/*
 * Carries a batch position update: a user ID, a list of submap positions and a list of node
 * positions. serialize and deserialize handle the integer themselves and then pass the same
 * Encoder or Decoder to each list inside one enclosing sequence, so the order user ID, submap
 * list, node list must match on both sides. Both lists start as empty instances, so both are
 * always encoded, even with no entries.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <ul>
 * <li>Description: Request structure for updating submap position</li>
 * </ul>
 */
@Deprecated
@SuppressWarnings({ "unused", "PMD.AvoidThrowingRawExceptionTypes", "PMD.AvoidCatchingThrowable", "PMD.AssignmentInOperand" })
public class AsnMapIfUpdateSubmapPosReq implements FStruct
{

    // The ID of the user who updated the position
    public int iUserID;

    // List of Submap position information to be updated
    public AsnMapIfUpdateSubmapPosReqSeqOf aSubmapSet = new AsnMapIfUpdateSubmapPosReqSeqOf();

    // List of node location information to update
    public AsnMapIfUpdateSubmapPosReqSeqOf1 aNodeSet = new AsnMapIfUpdateSubmapPosReqSeqOf1();

    public AsnMapIfUpdateSubmapPosReq()
    {
        // NONE
    }

    // Copy constructor
    public AsnMapIfUpdateSubmapPosReq(AsnMapIfUpdateSubmapPosReq arg)
    {
        this.iUserID = arg.iUserID;
        // The new lists hold the same element objects as the argument's lists, because the list
        // copy constructors add references instead of cloning elements.
        this.aSubmapSet = new AsnMapIfUpdateSubmapPosReqSeqOf(arg.aSubmapSet);
        this.aNodeSet = new AsnMapIfUpdateSubmapPosReqSeqOf1(arg.aNodeSet);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iUserID);
        this.aSubmapSet.serialize(enc);
        this.aNodeSet.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.iUserID = dec.deserializeIntegerAsInt();
        // Decoded entries are appended to the existing lists without clearing them, so an instance
        // that already holds entries keeps the old ones ahead of the new ones.
        this.aSubmapSet.deserialize(dec);
        this.aNodeSet.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    // Fields print at indent + 2 with a comma between them, nested lists are indented two spaces
    // deeper, and the closing brace prints at indent.
    public void print(PrintStream os, int indent)
    {
        int i;
        os.println("-- asn file name: AsnMapIfUpdateSubmapPosReq --");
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
        os.print("aSubmapSet = ");
        this.aSubmapSet.print(os, indent + 2);
        os.println(',');
        for (i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("aNodeSet = ");
        this.aNodeSet.print(os, indent + 2);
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
