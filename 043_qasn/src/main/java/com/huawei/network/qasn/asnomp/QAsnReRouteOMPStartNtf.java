/*
 * Carries a reroute start notification: a network-element id, source and sink port indexes and a
 * reroute kind, encodable as one sequence. serialize and deserialize handle the four fields in the
 * same order with no optional parts. print writes an indented text form, and toString returns it
 * as a string.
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

public class QAsnReRouteOMPStartNtf implements FStruct {
    public int neID;
    public QAsnPortIndex srcPort;
    public QAsnPortIndex snkPort;
    public BigInteger rerouteKind;

    /**
     * The ports are created so deserialize can fill them in place. rerouteKind stays null until
     * set or decoded, and print needs it non-null.
     */
    public QAsnReRouteOMPStartNtf() {
        neID = -1;
        srcPort = new QAsnPortIndex();
        snkPort = new QAsnPortIndex();
    }

    /// clone
    public QAsnReRouteOMPStartNtf(QAsnReRouteOMPStartNtf arg) {
        neID = arg.neID;
        srcPort = new QAsnPortIndex(arg.srcPort);
        snkPort = new QAsnPortIndex(arg.snkPort);
        rerouteKind = arg.rerouteKind;
    }

    /// encode
    public void serialize(Encoder enc) throws FStruException {
        // The fields are written in the order neID, srcPort, snkPort, rerouteKind, which
        // deserialize reads back exactly. finishedBy closes the sequence opened here.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(neID));
        srcPort.serialize(enc);
        snkPort.serialize(enc);
        enc.serializeInteger(rerouteKind);
        enc.finishedBy(seq_nr);
    }

    /// decode
    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr = dec.deserializeSequence();
        // If the decoder yields null, neID keeps its current value, which is -1 on a fresh object.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }
        srcPort.deserialize(dec);
        snkPort.deserialize(dec);
        // The decoded value is stored directly, so a null result overwrites rerouteKind.
        rerouteKind = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field sits on its own line, indented _ilevel + 2 spaces. Ports print at _ilevel + 2, so
     * at level 0 their contents start at column 4. Only the last field lacks a comma, and the
     * closing brace has no newline.
     */
    public void print(PrintStream _printer, int _ilevel) {
        int i;
        _printer.println("{ -- SEQUENCE --");

        for (i = 0; i < (_ilevel + 2); i++) {
            _printer.print(' ');
        }
        _printer.print("neID = ");
        _printer.print(neID);
        _printer.println(',');

        for (i = 0; i < (_ilevel + 2); i++) {
            _printer.print(' ');
        }
        _printer.print("srcPort = ");
        srcPort.print(_printer, _ilevel + 2);
        _printer.println(',');

        for (i = 0; i < (_ilevel + 2); i++) {
            _printer.print(' ');
        }
        _printer.print("snkPort = ");
        snkPort.print(_printer, _ilevel + 2);
        _printer.println(',');

        for (i = 0; i < (_ilevel + 2); i++) {
            _printer.print(' ');
        }
        _printer.print("rerouteKind = ");
        _printer.print(rerouteKind.toString());
        _printer.println();

        for (i = 0; i < _ilevel; i++) {
            _printer.print(' ');
        }
        _printer.print('}');
    }

    public void print(PrintStream _printer) {
        print(_printer, 0);
    }

    /**
     * print output is captured in memory. Closing the stream flushes it before conversion with the
     * default charset.
     */
    public String toString() {
        ByteArrayOutputStream _out = new ByteArrayOutputStream();
        PrintStream _printer = new PrintStream(_out);
        print(_printer);
        _printer.close();
        return _out.toString();
    }
}
