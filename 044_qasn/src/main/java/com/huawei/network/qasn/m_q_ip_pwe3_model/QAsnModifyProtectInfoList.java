/*
 * Keeps QAsnModifyProtectInfo records in a raw Vector and encodes them as a sequence-of. serialize
 * writes each element in index order between opening the sequence and finishedBy. deserialize
 * appends decoded records until the decoder reports the sequence finished, and print and toString
 * give the text form.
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

/**
 * Elements are untyped, and serialize, print and the copy constructor cast each one, so any other
 * type stored here throws ClassCastException there.
 */
public class QAsnModifyProtectInfoList extends Vector implements FStruct {

/**
 * Default constructor
 */
public QAsnModifyProtectInfoList() {
    super();
}

/**
 * Copy constructor
 */
public QAsnModifyProtectInfoList(QAsnModifyProtectInfoList other) {
    // The new list holds the same element references as other, so a change to a record made
    // through either list is seen by both.
    super();
    Enumeration e = other.elements();
    while (e.hasMoreElements())
        addElement((QAsnModifyProtectInfo)e.nextElement());

}


public void serialize(Encoder enc) throws FStruException {

    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = elements();
    while (e.hasMoreElements()) {
        ((QAsnModifyProtectInfo)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
}

public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty sequence adds nothing; decoded
    // records are appended after any elements the list already holds.
    while (!(dec.finishedBy(seq_of_nr))) {
        QAsnModifyProtectInfo tmp = new QAsnModifyProtectInfo();
        tmp.deserialize(dec);
        addElement(tmp);
    }
}

public void print(PrintStream os, int indent) {
    boolean none_printed = true;

    os.println("{ -- SEQUENCE OF --");

    Enumeration e = elements();
    while (e.hasMoreElements()) {
        // Commas go only between elements, and a newline follows the last one; an empty list
        // prints the header line and then the indented closing brace.
        if (!none_printed) {
            os.println(',');
        }

        none_printed = false;
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        ((QAsnModifyProtectInfo)e.nextElement()).print(os, indent + 2);
        if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ii++)
        os.print(' ');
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
