/*
 * Wraps a single device ID integer as a one-element sequence for the Encoder and Decoder, and also
 * gives it a copy constructor and an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>Java class for QAsnMcTrunkDevLacpSysInfoQueryReq complex type.</p>
 */
public class QAsnMcTrunkDevLacpSysInfoQueryReq implements FStruct {
    /**
     * -1 is the value sent when nothing was assigned, and for a new object decoding a null integer
     * also leaves it at -1.
     */
    public int iDevID = -1;

    public QAsnMcTrunkDevLacpSysInfoQueryReq() {
    }

    public QAsnMcTrunkDevLacpSysInfoQueryReq(QAsnMcTrunkDevLacpSysInfoQueryReq arg) {
        iDevID = arg.iDevID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iDevID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            iDevID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 and iDevID 5, the output is the header line, then two spaces, "iDevID = 5" and
     * a newline, then "}" with no trailing newline, so a caller that nests this object can
     * continue on the same line.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(iDevID);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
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
