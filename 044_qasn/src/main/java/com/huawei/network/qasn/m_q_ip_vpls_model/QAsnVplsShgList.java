/*
 * A Vector of QAsnVplsSHG records that encodes as a sequence-of, calling each record's serialize
 * in Vector order. Decoding creates a new record for each entry until the decoder reports the
 * sequence-of finished. Records are cast on serialize and print, so the Vector must hold only
 * QAsnVplsSHG objects. print nests each record's own output, indented by two more spaces, inside
 * braces.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsShgList
        extends Vector
        implements FStruct {

    public QAsnVplsShgList() {
    }

    public QAsnVplsShgList(QAsnVplsShgList arg) {
        // The records are added as the same objects, so editing a record through one list changes
        // it in the other.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(
                    (QAsnVplsSHG) ((QAsnVplsSHG) (e.nextElement())));
        }
    }

    public void serialize(Encoder enc)
            throws FStruException{
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
	    ((QAsnVplsSHG)(e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException{
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each entry is read into a fresh QAsnVplsSHG, so its optional fields start out null and
        // become set only when present in the input. New records are appended after existing ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnVplsSHG tmp = new QAsnVplsSHG();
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
                int ii = 0;
            for (ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
	    ((QAsnVplsSHG)(e.nextElement())).print(os, indent + 2);
            // A newline follows only the last record. Between records, the comma is printed at the
            // start of the next pass.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
            int ii = 0;
        for (ii=0; ii < indent; ii++) {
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
