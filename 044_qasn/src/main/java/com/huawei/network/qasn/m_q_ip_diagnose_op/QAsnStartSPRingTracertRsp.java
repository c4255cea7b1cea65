/*
 * Holds a test case ID and a nested result object, encoded as a two-element sequence and decoded
 * in the same order. print lays them out one per line with the result indented two columns deeper,
 * and toString returns that printed text as a string.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStartSPRingTracertRsp implements FStruct {
    /**
     * Defaults to -1, and deserialize keeps that value when no integer is returned.
     */
    public int testCaseID = -1;
    public QAsnSingleReturn result = new QAsnSingleReturn();

    public QAsnStartSPRingTracertRsp() {
    }

    /**
     * The result is rebuilt through its own copy constructor instead of sharing the reference.
     */
    public QAsnStartSPRingTracertRsp(QAsnStartSPRingTracertRsp arg) {
        this.testCaseID = arg.testCaseID;
        this.result = new QAsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        // Opens the sequence. finishedBy(seq_nr) closes it after the two fields are written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.testCaseID));
        this.result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null integer leaves testCaseID unchanged.
        if (null != bi) {
            this.testCaseID = bi.intValue();
        }
        // Fills the result instance created at field initialization.
        this.result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * indent is the column of the closing brace. The result line ends without a comma because it
     * is the last field.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("testCaseID = ");
        os.print(this.testCaseID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
