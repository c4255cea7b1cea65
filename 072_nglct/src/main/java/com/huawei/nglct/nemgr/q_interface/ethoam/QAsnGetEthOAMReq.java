/*
 * Holds a request of a userID, a port identifier and an optional bestEffort integer, and encodes
 * or decodes them as one sequence. A null bestEffort means the field is absent. It is written only
 * when non-null, and it is read only when the decoder's isNextOptional check for its tag returns
 * false.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetEthOAMReq implements FStruct {

    public QAsnGetEthOAMReq() {

    }

    public QAsnGetEthOAMReq(QAsnGetEthOAMReq arg) {
        userID = arg.userID;
        portIndex = new QAsnUniResID(arg.portIndex);
        bestEffort = arg.bestEffort;
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        portIndex.serialize(enc);
        // A null bestEffort is left out of the encoding. When present, it is written under the
        // implicit tag built from 2 and 0, and deserialize checks for that same tag.
        if (bestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(bestEffort);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        portIndex.deserialize(dec);
        // If isNextOptional returns true, the field is skipped and bestEffort keeps its current
        // value: null on a new object, but possibly an earlier value on a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bestEffort = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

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
        os.print("portIndex = ");
        portIndex.print(os, indent + 2);
        os.println(',');
        // bestEffort is printed only when set, and print needs userID to be set because toString
        // is called on it.
        if (bestEffort != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
        }
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }

    public BigInteger userID;
    public QAsnUniResID portIndex = new QAsnUniResID();
    public BigInteger bestEffort = null;
}
