/*
 * Builds a request from userID, emsID and two QAsnMPIndex values, source then sink, and encodes it
 * as one sequence. serialize writes the two integers and then lets each index encode itself into
 * the same stream. deserialize reads them back in that order into the existing index objects, and
 * print delegates the nested indexes to their own print.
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
public class QAsnPerformLBTestReq implements FStruct {
    public BigInteger userID;

    public BigInteger emsID;

    /**
     * Both indexes exist from construction, so deserialize can fill them in place and serialize
     * never meets a null index on a fresh object.
     */
    public QAsnMPIndex srcMPIndex = new QAsnMPIndex();

    public QAsnMPIndex snkMPIndex = new QAsnMPIndex();

    public QAsnPerformLBTestReq() {
    }

    /**
     * The integers are shared, while each index is rebuilt through the QAsnMPIndex constructor
     * that takes the source's index.
     */
    public QAsnPerformLBTestReq(QAsnPerformLBTestReq arg) {
        this.userID = arg.userID;
        this.emsID = arg.emsID;
        this.srcMPIndex = new QAsnMPIndex(arg.srcMPIndex);
        this.snkMPIndex = new QAsnMPIndex(arg.snkMPIndex);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);

        enc.serializeInteger(emsID);

        // Source goes before sink, and deserialize reads in this order, so changing the order on
        // one side alone would swap the two endpoints.
        srcMPIndex.serialize(enc);
        snkMPIndex.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeInteger();

        emsID = dec.deserializeInteger();

        srcMPIndex.deserialize(dec);
        snkMPIndex.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * userID and emsID must be set, since toString on null throws NullPointerException. Each
     * nested index prints at indent plus 2, and only the last field has no trailing comma.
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
