/*
 * Pairs a QAsnPortIndex with two BigInteger values, waveBand and waveLength, and converts them to
 * and from an encoder stream as one sequence. The port is written and read first, then waveBand,
 * then waveLength. serialize and deserialize must keep this order. print renders the three fields
 * as indented lines, and toString returns that text.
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

public class QAsnOMPBaseInfo implements FStruct {
    public QAsnOMPBaseInfo() {
        // Only portIndex is created here. waveBand and waveLength stay null until they are
        // assigned or decoded.
        portIndex = new QAsnPortIndex();
    }

    public QAsnOMPBaseInfo(QAsnOMPBaseInfo arg) {
        portIndex = new QAsnPortIndex(arg.portIndex);
        // The BigInteger references are shared with arg. Because BigInteger is immutable, neither
        // object can change the other's values.
        waveBand = arg.waveBand;
        waveLength = arg.waveLength;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        portIndex.serialize(enc);
        enc.serializeInteger(waveBand);
        enc.serializeInteger(waveLength);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        portIndex.deserialize(dec);
        // Whatever the decoder returns is stored directly, with no null check as the integer ids
        // in the request classes have.
        waveBand = dec.deserializeInteger();
        waveLength = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("portIndex = ");
        portIndex.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("waveBand = ");
        // print calls toString on waveBand and waveLength, so both must be non-null before
        // printing.
        os.print(waveBand.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("waveLength = ");
        os.print(waveLength.toString());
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

    public QAsnPortIndex portIndex;
    public java.math.BigInteger waveBand;
    public java.math.BigInteger waveLength;
}
