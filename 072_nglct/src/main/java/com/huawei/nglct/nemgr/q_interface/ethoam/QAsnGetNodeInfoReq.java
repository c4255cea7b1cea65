/*
 * Holds a request of two BigInteger values, userID and isfromnet, followed by a node info list,
 * and encodes or decodes them as one sequence in that order. Neither integer is optional, so both
 * must be set before serialize or print is called.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetNodeInfoReq implements FStruct {

    public QAsnGetNodeInfoReq() {

    }

    /**
     * The BigInteger values are shared, which is harmless because BigInteger is immutable; the
     * node list is duplicated through its copy constructor.
     */
    public QAsnGetNodeInfoReq(QAsnGetNodeInfoReq arg) {
        userID = arg.userID;
        isfromnet = arg.isfromnet;
        nenodeInfoList = new QAsnNENodeInfoList(arg.nenodeInfoList);
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(isfromnet);
        nenodeInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Fields are read in the same order serialize wrote them: the two integers first, then the
        // list.
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        isfromnet = dec.deserializeInteger();
        nenodeInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 0, all three field lines start at two spaces and the list prints at indent 2;
     * toString is called on userID and isfromnet, so they must be non-null.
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
        os.print("isfromnet = ");
        os.print(isfromnet.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("nenodeInfoList = ");
        nenodeInfoList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }

    public BigInteger userID;
    public BigInteger isfromnet;
    public QAsnNENodeInfoList nenodeInfoList = new QAsnNENodeInfoList();
}
