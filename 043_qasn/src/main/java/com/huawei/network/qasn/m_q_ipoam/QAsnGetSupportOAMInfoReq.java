/*
 * Carries a request of two integers, neID and slotID, encoded and decoded as one sequence in that
 * order. print and toString give an indented text view.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSupportOAMInfoReq implements FStruct {

    public int neID;

    public int slotID;

    /**
     * Both start at -1, which stays in place if the decoder later returns null for either field.
     */
    public QAsnGetSupportOAMInfoReq() {
        this.neID = -1;
        this.slotID = -1;
    }

    public QAsnGetSupportOAMInfoReq(QAsnGetSupportOAMInfoReq arg) {
        this.neID = arg.neID;
        this.slotID = arg.slotID;
    }

    public void serialize(Encoder enc) throws FStruException {
        // finishedBy with this sequence number closes the sequence opened here; the two writes in
        // between must keep the order that deserialize reads.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        enc.serializeInteger(BigInteger.valueOf(this.slotID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger neID = dec.deserializeInteger();
        // intValue keeps the low 32 bits, so a decoded 4294967296 becomes 0.
        if (null != neID) {
            this.neID = neID.intValue();
        }
        BigInteger slotID = dec.deserializeInteger();
        if (null != slotID) {
            this.slotID = slotID.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * slotID, the last member, ends with a plain newline instead of a comma, and the closing brace
     * is printed at the caller's indent with no newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * print writes into a memory buffer, and closing the stream flushes it before conversion with
     * the platform default charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
