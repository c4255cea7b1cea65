/*
 * Carries userID, emsID and a source and a sink QAsnMPIndex as one encoded sequence. The two
 * integers are written first, then each index encodes itself into the same Encoder. deserialize
 * mirrors this order and fills the index objects the fields already hold.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.network.qasn.m_q_ipoam.QAsnMPIndex;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPerformLTTestReq implements FStruct {
    public BigInteger userID;

    public BigInteger emsID;

    /**
     * Allocated up front, so deserialize reads into these objects instead of replacing them.
     */
    public QAsnMPIndex srcMPIndex = new QAsnMPIndex();

    public QAsnMPIndex snkMPIndex = new QAsnMPIndex();

    public QAsnPerformLTTestReq() {
    }

    /**
     * The userID and emsID references are shared, which cannot cause aliasing changes because
     * BigInteger is immutable. Each QAsnMPIndex is rebuilt through the QAsnMPIndex constructor
     * that takes the source's index.
     */
    public QAsnPerformLTTestReq(QAsnPerformLTTestReq arg) {
        this.userID = arg.userID;
        this.emsID = arg.emsID;
        this.srcMPIndex = new QAsnMPIndex(arg.srcMPIndex);
        this.snkMPIndex = new QAsnMPIndex(arg.snkMPIndex);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The handle returned here closes the sequence in finishedBy after snkMPIndex, so both
        // nested indexes lie inside it.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);

        enc.serializeInteger(emsID);

        srcMPIndex.serialize(enc);
        snkMPIndex.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Must read userID, emsID, srcMPIndex and snkMPIndex in exactly the order serialize wrote
        // them.
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeInteger();

        emsID = dec.deserializeInteger();

        srcMPIndex.deserialize(dec);
        snkMPIndex.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 the output opens with '{ -- SEQUENCE --' and prints each field two spaces in
     * with a trailing comma, except snkMPIndex. It closes with '}' and no newline, and the nested
     * indexes use indent 2 for their inner lines.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("userID = ");
            os.print(userID.toString());
            os.println(',');
        }

        {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("emsID = ");
            os.print(emsID.toString());
            os.println(',');
        }

        {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }

            os.print("srcMPIndex = ");
            srcMPIndex.print(os, indent + 2);
            os.println(',');
        }

        {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }

            os.print("snkMPIndex = ");
            snkMPIndex.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
