/*
 * Builds a request with a userID and a required fiberIDList, encoded as one SEQUENCE in that order
 * and decoded in the same order. Neither field is tagged or optional. The list is created by both
 * constructors, and serialize, deserialize and print call it directly. toString captures the
 * brace-wrapped listing written by print.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetFiberInfoByIDReq implements FStruct {
    public QAsnTinyIntList fiberIDList;
    public int userID;

    public QAsnGetFiberInfoByIDReq() {
        this.userID = -1;
        // The list must exist before deserialize runs, because decoding fills the current
        // fiberIDList instead of creating one.
        this.fiberIDList = new QAsnTinyIntList();
    }

    public QAsnGetFiberInfoByIDReq(QAsnGetFiberInfoByIDReq arg) {
        this.userID = -1;
        this.fiberIDList = new QAsnTinyIntList();
        this.userID = arg.userID;
        // The copy builds its own QAsnTinyIntList from arg's, so the two requests do not share a
        // list container.
        this.fiberIDList = new QAsnTinyIntList(arg.fiberIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The int is widened to long for BigInteger.valueOf, and on decode intValue narrows it
        // back, dropping any bits above 32.
        enc.serializeInteger(BigInteger.valueOf((long) this.userID));
        this.fiberIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null integer from the decoder leaves userID at -1, or at whatever value it held
        // before.
        if (null != bi) {
            this.userID = bi.intValue();
        }
        // fiberIDList is read right after userID with no presence check, so the encoded data must
        // contain it.
        this.fiberIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        // The comma after userID is always correct here because fiberIDList always prints next.
        os.println(',');
        for (int ii2 = 0; ii2 < indent + 2; ii2++) {
            os.print(' ');
        }
        os.print("fiberIDList = ");
        this.fiberIDList.print(os, indent + 2);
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
