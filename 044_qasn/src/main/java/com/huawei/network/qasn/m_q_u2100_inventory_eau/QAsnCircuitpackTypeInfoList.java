package com.huawei.network.qasn.m_q_u2100_inventory_eau;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A growable list of circuit-pack type records that encodes itself as a SEQUENCE OF nested record
 * sequences. Each record's serialize and deserialize handle its fields. deserialize appends one
 * freshly built record per encoded element. print lists the records one after another, separated
 * by commas.
 */
public class QAsnCircuitpackTypeInfoList
    extends Vector
    implements FStruct {
    public QAsnCircuitpackTypeInfoList() {}

    public QAsnCircuitpackTypeInfoList(QAsnCircuitpackTypeInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement(((QAsnCircuitpackTypeInfo) e.nextElement()));
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnCircuitpackTypeInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop condition is checked before each read, so an empty SEQUENCE OF adds no records.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCircuitpackTypeInfo tmp;
            tmp = new QAsnCircuitpackTypeInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnCircuitpackTypeInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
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
