/*
 * Carries an int neID and a BigInteger fiberCount and encodes them as one SEQUENCE, neID first, so
 * deserialize must read them in that same order. print writes a brace-wrapped listing with one
 * field per line indented by two spaces, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFiberStatistic implements FStruct {
    public int neID;
    public BigInteger fiberCount;

    public QAsnFiberStatistic() {
        // neID starts at -1 and keeps that value when deserialize receives a null integer for it.
        this.neID = -1;
    }

    public QAsnFiberStatistic(QAsnFiberStatistic arg) {
        this.neID = -1;
        // fiberCount is shared with arg rather than rebuilt, which is harmless because BigInteger
        // is immutable.
        this.neID = arg.neID;
        this.fiberCount = arg.fiberCount;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The int is widened to long before BigInteger.valueOf, so negative ids such as the -1
        // default encode as negative integers.
        enc.serializeInteger(BigInteger.valueOf((long) this.neID));
        enc.serializeInteger(this.fiberCount);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
            this.neID = bi.intValue();
        }
        // Unlike neID, there is no null check here, so whatever the decoder returns replaces the
        // previous fiberCount.
        this.fiberCount = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (int ii2 = 0; ii2 < indent + 2; ii2++) {
            os.print(' ');
        }
        os.print("fiberCount = ");
        os.print(this.fiberCount.toString());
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
