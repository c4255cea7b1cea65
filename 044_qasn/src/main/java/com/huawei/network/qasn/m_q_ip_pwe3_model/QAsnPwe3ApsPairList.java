/*
 * A raw Vector of QAsnPwe3ApsPair records that encodes as a sequence-of, decodes one record per
 * loop pass until the sequence ends, and prints as an indented block with comma-separated entries.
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

public class QAsnPwe3ApsPairList extends Vector implements FStruct {

public QAsnPwe3ApsPairList() {}

/**
 * The new list holds the same record objects as arg, not copies; elements must be QAsnPwe3ApsPair
 * or the cast throws ClassCastException.
 */
public QAsnPwe3ApsPairList(QAsnPwe3ApsPairList arg)
{
    QAsnPwe3ApsPair tmp;
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
        tmp = (QAsnPwe3ApsPair) e.nextElement();
        this.addElement(tmp);
    }
}
public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
       ((QAsnPwe3ApsPair) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
}
public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // An empty sequence yields no records; decoded records are appended after existing ones, which
    // are not cleared first.
    while (!dec.finishedBy(seq_of_nr)) {
        QAsnPwe3ApsPair tmp = new QAsnPwe3ApsPair();
        tmp.deserialize(dec);
        addElement(tmp);
    }
}
public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        ((QAsnPwe3ApsPair) e.nextElement()).print(os, indent + 2);
        // The last element gets a newline instead of a comma, so the closing brace starts on its
        // own line.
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
} // QAsnPwe3ApsPairList
