/*
 * Carries a request of two integers, userID and neID, encoded and decoded as one sequence in that
 * order. print and toString show them as indented text.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOAMGlobalParamsReq implements FStruct {

    public int userID;

    public int neID;

    /**
     * Both fields start at -1, and that value survives deserialize when the decoder returns null
     * for a field.
     */
    public QAsnGetOAMGlobalParamsReq() {
        this.userID = -1;
        this.neID = -1;
    }

    public QAsnGetOAMGlobalParamsReq(QAsnGetOAMGlobalParamsReq arg) {
        this.userID = arg.userID;
        this.neID = arg.neID;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number from serializeSequence must go to finishedBy to close the sequence, and the
        // two integers in between must match the read order in deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userID = dec.deserializeInteger();
        // intValue keeps just the low 32 bits, so a decoded value outside the int range wraps
        // rather than failing.
        if (null != userID) {
            this.userID = userID.intValue();
        }
        BigInteger neID = dec.deserializeInteger();
        if (null != neID) {
            this.neID = neID.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * For indent 0, the output is the header, userID and neID each on a line indented by two
     * spaces, and a closing brace with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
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
     * Renders through print into an in-memory buffer and decodes it with the platform default
     * charset.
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
