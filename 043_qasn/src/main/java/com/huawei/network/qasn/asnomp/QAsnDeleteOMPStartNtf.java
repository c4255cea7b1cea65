/*
 * Represents a notice made of one integer id and two QAsnPortIndex ports, and converts it to and
 * from an encoder stream as one sequence. The encoder and decoder both visit neID, srcPort and
 * snkPort in that order, inside one sequence marker. The port objects handle their own encoding
 * within that marker. print writes the three fields as indented lines, and toString returns the
 * same text.
 */
package com.huawei.network.qasn.asnomp;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteOMPStartNtf implements FStruct {
    public QAsnDeleteOMPStartNtf() {
        // neID defaults to -1 and keeps that value if a decode yields no integer.
        neID = -1;
        srcPort = new QAsnPortIndex();
        snkPort = new QAsnPortIndex();
    }

    public QAsnDeleteOMPStartNtf(QAsnDeleteOMPStartNtf arg) {
        neID = arg.neID;
        // Both ports are rebuilt through the QAsnPortIndex copy constructor instead of sharing
        // arg's references.
        srcPort = new QAsnPortIndex(arg.srcPort);
        snkPort = new QAsnPortIndex(arg.snkPort);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // neID is widened to BigInteger for the encoder, so -1 is written as the integer -1.
        enc.serializeInteger(java.math.BigInteger.valueOf(neID));
        srcPort.serialize(enc);
        snkPort.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi = dec.deserializeInteger();
        // A null decoded integer leaves neID unchanged.
        if (null != bi) {
            // intValue truncates to the low 32 bits if the encoded integer does not fit in an int.
            neID = bi.intValue();
        }

        srcPort.deserialize(dec);
        snkPort.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("srcPort = ");
        // The port prints at indent + 2, so its closing brace sits at the same depth as the field
        // names.
        srcPort.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("snkPort = ");
        snkPort.print(os, indent + 2);
        os.println();
        for(int ii = 0; ii < indent; ii++) {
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

    public int neID;
    public QAsnPortIndex srcPort;
    public QAsnPortIndex snkPort;
}
