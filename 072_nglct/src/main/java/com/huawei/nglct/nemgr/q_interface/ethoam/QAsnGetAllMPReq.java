/*
 * Holds a request of two BigInteger values, userID and emsID, followed by a nested index list, and
 * converts it to and from an Encoder or Decoder as one sequence. serialize and deserialize walk
 * the fields in the same order, so a change to one must be mirrored in the other.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetAllMPReq implements FStruct {

    public QAsnGetAllMPReq() {

    }

    /**
     * The BigInteger fields are shared, which is harmless because BigInteger is immutable; the
     * index list is duplicated through its own copy constructor.
     */
    public QAsnGetAllMPReq(QAsnGetAllMPReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        mstpTPIndexList = new QAsnMstpTPIndexList(arg.mstpTPIndexList);
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned when the sequence is opened is passed back to finishedBy to end the
        // sequence after the last field.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(emsID);
        mstpTPIndexList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        emsID = dec.deserializeInteger();
        mstpTPIndexList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, field lines start at two spaces and the nested list prints at indent 2;
     * userID and emsID must be set first, since toString is called on them.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("emsID = ");
        os.print(emsID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("mstpTPIndexList = ");
        mstpTPIndexList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }

    public BigInteger userID;
    public BigInteger emsID;
    public QAsnMstpTPIndexList mstpTPIndexList = new QAsnMstpTPIndexList();
}
