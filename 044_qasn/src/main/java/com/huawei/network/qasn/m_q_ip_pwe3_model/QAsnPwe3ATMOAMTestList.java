/*
 * A raw Vector of QAsnPwe3ATMOAMTest records, encoded as a sequence-of in which each element
 * serializes itself in order, decoded one record per loop pass, and printed as an indented block.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwe3ATMOAMTestList extends Vector implements FStruct {

public QAsnPwe3ATMOAMTestList() {}

/**
 * The new list holds the same record objects as arg, not copies, so changing a record through one
 * list also changes it in the other.
 */
public QAsnPwe3ATMOAMTestList(QAsnPwe3ATMOAMTestList arg)
{
    QAsnPwe3ATMOAMTest tmp;
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
        tmp = (QAsnPwe3ATMOAMTest) e.nextElement();
        this.addElement(tmp);
    }
}
public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
       ((QAsnPwe3ATMOAMTest) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
}
public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty sequence yields no elements; decoded
    // records are appended after any already held.
    while (!dec.finishedBy(seq_of_nr)) {
        QAsnPwe3ATMOAMTest tmp = new QAsnPwe3ATMOAMTest();
        tmp.deserialize(dec);
        addElement(tmp);
    }
}
public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
        // The comma goes before every element but the first; two elements print as header, first
        // element, comma line, second element, newline, closing brace.
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        ((QAsnPwe3ATMOAMTest) e.nextElement()).print(os, indent + 2);
        if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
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
} // QAsnPwe3ATMOAMTestList
