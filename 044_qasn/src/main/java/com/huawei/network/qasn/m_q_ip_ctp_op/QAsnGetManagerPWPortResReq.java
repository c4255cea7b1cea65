/*
 * Carries a request of two integers, userID and neID, each defaulting to -1, and converts it to
 * and from one encoded sequence. deserialize reads the two integers in the order serialize wrote
 * them. It overwrites a field only when the decoder returns a value, so a missing integer leaves
 * the earlier value in place. print writes both fields on indented lines and toString collects
 * that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetManagerPWPortResReq
implements FStruct {
    public int userID = -1;
    public int neID = -1;

    public QAsnGetManagerPWPortResReq() {
    }

    public QAsnGetManagerPWPortResReq(QAsnGetManagerPWPortResReq arg) {
        this.userID = arg.userID;
        this.neID = arg.neID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            this.neID = bi1.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        // The last field ends with a bare newline instead of a comma, and the closing brace gets
        // no newline so an enclosing print can add its own separator.
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
