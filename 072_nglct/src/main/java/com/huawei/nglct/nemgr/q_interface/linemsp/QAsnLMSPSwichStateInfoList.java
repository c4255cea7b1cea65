/*
 * Holds an ordered list of QAsnLMSPSwichStateInfo records and encodes it as one SEQUENCE OF, with
 * each record encoding itself in vector order. deserialize builds a fresh record for each encoded
 * element until the decoder reports the sequence finished. print lists the records inside braces,
 * separated by commas.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN.1 SEQUENCE OF QAsnPGSwichStateInfo
 */
@Deprecated
public class QAsnLMSPSwichStateInfoList
    extends Vector
    implements FStruct
{
    public QAsnLMSPSwichStateInfoList() {}

    /**
     * Shallow copy: both lists reference the same record objects, so a field changed through one
     * list shows through the other.
     */
    public QAsnLMSPSwichStateInfoList(final QAsnLMSPSwichStateInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnLMSPSwichStateInfo)e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnLMSPSwichStateInfo)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // New records are appended after existing contents. Each starts with its constructor
        // defaults before deserialize overwrites the fields that are present.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnLMSPSwichStateInfo tmp = new QAsnLMSPSwichStateInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnPGSwichStateInfoList --");
        boolean firstElement = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();

        // A comma line goes before every element except the first and a newline after the last; an
        // empty list prints only the header line and the closing brace.
        while (e.hasMoreElements()) {
            if (!firstElement) {
                os.println(',');
            }
            firstElement = false;

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnLMSPSwichStateInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
