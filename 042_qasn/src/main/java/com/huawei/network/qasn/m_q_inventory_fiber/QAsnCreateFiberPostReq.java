/*
 * Carries userID, a fiber info list and a needRsp integer as one SEQUENCE with a fixed field
 * order. serialize and deserialize walk the fields in that order between a sequence start and
 * finishedBy, and hand the list to QAsnFiberInfoList. print writes the fields as indented text,
 * and toString returns it.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateFiberPostReq implements FStruct {
    /**
     * This stays -1 when the decoder returns no integer for the field.
     */
    public int userID = -1;
    public QAsnFiberInfoList fiberInfoList;
    public BigInteger needRsp;

    public QAsnCreateFiberPostReq() {
        this.fiberInfoList = new QAsnFiberInfoList();
    }

    /**
     * The fiber list is rebuilt as a new QAsnFiberInfoList. needRsp is shared by reference, and
     * BigInteger values cannot be changed.
     */
    public QAsnCreateFiberPostReq(QAsnCreateFiberPostReq arg) {
        this.userID = arg.userID;
        this.fiberInfoList = new QAsnFiberInfoList(arg.fiberInfoList);
        this.needRsp = arg.needRsp;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.fiberInfoList.serialize(enc);
        enc.serializeInteger(this.needRsp);
        enc.finishedBy(seq_nr);
    }

    /**
     * Fields must be read in the same order serialize wrote them. If either side changes its
     * order, every later field is read from the wrong position.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a wider encoded number wraps around instead
            // of raising an error.
            this.userID = bi.intValue();
        }
        this.fiberInfoList.deserialize(dec);
        this.needRsp = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("fiberInfoList = ");
        // The nested list gets indent + 2, so its closing brace lines up under the field names.
        this.fiberInfoList.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("needRsp = ");
        os.print(this.needRsp.toString());
        os.println();

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
