/*
 * Carries six integers for one tunnel, including its source-end and sink-end in and out labels,
 * encoded as one sequence of integers in declaration order. deserialize must read them in that
 * same order, and print and toString render them as indented "name = value" lines. Every field
 * starts at -1 and keeps that value when the decoder returns null for it.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelLabelAccord implements FStruct {

    public int iTunnelOID = -1;
    public int iAccord = -1;
    public int iSourceTunnelInLabel = -1;
    public int iSourceTunnelOutLabel = -1;
    public int iSinkTunnelInLabel = -1;
    public int iSinkTunnelOutLabel = -1;

    public QAsnTunnelLabelAccord() {
    }

    /**
     * Copies all six ints by value; there is nothing nested to deep-copy.
     */
    public QAsnTunnelLabelAccord(QAsnTunnelLabelAccord arg) {
        this.iTunnelOID = arg.iTunnelOID;
        this.iAccord = arg.iAccord;
        this.iSourceTunnelInLabel = arg.iSourceTunnelInLabel;
        this.iSourceTunnelOutLabel = arg.iSourceTunnelOutLabel;
        this.iSinkTunnelInLabel = arg.iSinkTunnelInLabel;
        this.iSinkTunnelOutLabel = arg.iSinkTunnelOutLabel;
    }

    /**
     * Each int becomes a BigInteger, so a value of -1 is encoded as the negative integer -1.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iTunnelOID));
        enc.serializeInteger(BigInteger.valueOf(iAccord));
        enc.serializeInteger(BigInteger.valueOf(iSourceTunnelInLabel));
        enc.serializeInteger(BigInteger.valueOf(iSourceTunnelOutLabel));
        enc.serializeInteger(BigInteger.valueOf(iSinkTunnelInLabel));
        enc.serializeInteger(BigInteger.valueOf(iSinkTunnelOutLabel));
        enc.finishedBy(seq_nr);
    }

    /**
     * intValue keeps the low 32 bits of each decoded integer, so an out-of-range value such as
     * 2^31 turns into -2147483648 instead of failing.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger __iTunnelOID = dec.deserializeInteger();
        if (null != __iTunnelOID) {
            iTunnelOID = __iTunnelOID.intValue();
        }
        BigInteger __iAccord = dec.deserializeInteger();
        if (null != __iAccord) {
            iAccord = __iAccord.intValue();
        }
        BigInteger __iSourceTunnelInLabel = dec.deserializeInteger();
        if (null != __iSourceTunnelInLabel) {
            iSourceTunnelInLabel = __iSourceTunnelInLabel.intValue();
        }
        BigInteger __iSourceTunnelOutLabel = dec.deserializeInteger();
        if (null != __iSourceTunnelOutLabel) {
            iSourceTunnelOutLabel = __iSourceTunnelOutLabel.intValue();
        }
        BigInteger __iSinkTunnelInLabel = dec.deserializeInteger();
        if (null != __iSinkTunnelInLabel) {
            iSinkTunnelInLabel = __iSinkTunnelInLabel.intValue();
        }
        BigInteger __iSinkTunnelOutLabel = dec.deserializeInteger();
        if (null != __iSinkTunnelOutLabel) {
            iSinkTunnelOutLabel = __iSinkTunnelOutLabel.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 4, each field line starts with 6 spaces and the closing brace with 4. The last
     * field ends its line without a comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iTunnelOID = ");
        os.print(iTunnelOID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iAccord = ");
        os.print(iAccord);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iSourceTunnelInLabel = ");
        os.print(iSourceTunnelInLabel);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iSourceTunnelOutLabel = ");
        os.print(iSourceTunnelOutLabel);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iSinkTunnelInLabel = ");
        os.print(iSinkTunnelInLabel);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iSinkTunnelOutLabel = ");
        os.print(iSinkTunnelOutLabel);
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
     * The PrintStream is closed so its output is flushed into the byte buffer before that buffer
     * is read as a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
