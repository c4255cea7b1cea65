/*
 * Builds a request with a userID and a required fiberList, encoded as one SEQUENCE in that order
 * and decoded in the same order. The constructors always create fiberList, so serialize,
 * deserialize and print use it with no presence check. print lists both fields inside braces, and
 * toString captures that output.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetFiberIDListReq implements FStruct {
    public QAsnFiberInfoList fiberList;
    public int userID;

    public QAsnGetFiberIDListReq() {
        this.userID = -1;
        // fiberList is created up front because deserialize reads into the existing list instead
        // of making one, and serialize and print call it directly.
        this.fiberList = new QAsnFiberInfoList();
    }

    public QAsnGetFiberIDListReq(QAsnGetFiberIDListReq arg) {
        this.userID = -1;
        this.fiberList = new QAsnFiberInfoList();
        this.userID = arg.userID;
        // The copy builds a new QAsnFiberInfoList from arg's, so the list container is not shared
        // with arg.
        this.fiberList = new QAsnFiberInfoList(arg.fiberList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf((long) this.userID));
        this.fiberList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // userID keeps -1, or its earlier value, when the decoder returns null.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        }
        // Decodes into the current fiberList, so a request that is decoded twice relies on that
        // list's own deserialize to decide whether old entries remain.
        this.fiberList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii2 = 0; ii2 < indent + 2; ii2++) {
            os.print(' ');
        }
        os.print("fiberList = ");
        this.fiberList.print(os, indent + 2);
        os.println();
        for (int ii3 = 0; ii3 < indent; ii3++) {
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
